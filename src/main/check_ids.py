"""Fails the build when aapt gives a resource another id than the committed R.java does.

Usage: check_ids.py <committed R.java> <aapt R.java>. Entries only in the committed R.java
(resources not shipped) are fine.
"""
import re, sys


def ids(path):
    text = open(path, encoding="utf-8").read()
    return {(t, n): v for t, body in re.findall(r"class (\w+) \{(.*?)\}", text, re.S)
            for n, v in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+);", body)}


committed, generated = ids(sys.argv[1]), ids(sys.argv[2])
bad = ["R.%s.%s: R.java %s, aapt %s" % (t, n, committed.get((t, n), "none"), v)
       for (t, n), v in sorted(generated.items()) if committed.get((t, n)) != v]
if bad:
    sys.exit("resource ids differ from R.java:\n  " + "\n  ".join(bad))
