package com.garronor.jsinputarc;

import android.content.Context;
import android.inputmethodservice.Keyboard;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The pinyin/word engine behind JSArc.mGetWord. Its dictionary is in the assets: zi.txt (a
 * character and its pinyin per line, common first; the line number is the character's index),
 * ci.txt (words and their pinyin, common first), eng.txt (English words), sig.txt (symbol and
 * kaomoji lists). Committed words are learnt into files/userword.txt.
 */
class GetWord {
	static final int ENG_BASE = 10000; // the index of an ASCII character c is ENG_BASE + c
	static final String T9 = "22233344455566677778889999"; // the nine-key digit of 'a'..'z'

	Context mContext;
	int m_iPinyinPhase;
	INPUT_LIST_STRUCT inputList;
	ZI_EX_STRUCT[] ziListEx;
	int m_iIsQwerty;
	int m_iPinyinPos;
	int m_iCalPos;
	int m_iTotalPinyinNum;
	char[] m_cPinyin26_temp = new char[80];
	char[] m_cPinyin26 = new char[80];
	PINYIN_LIST_STRUCT[] m_pinyinList;
	short[] m_pwPin = new short[9508];
	int[] mHelpList = new int[40];
	int[] mHelpRealList;
	int mHelpIndex;
	int mHelpLength;
	int mHelpOK;
	SIGLIST_STRUCT[] mSigList;
	int mSigNum;
	int m_iIsStartCus;
	int m_iHintSenLen;
	int m_iHintSMark;
	int m_iComPinyinState;
	int m_iComPinyinState2;
	int mBackState;
	int mBackLandScape;

	String[] mSyl; // pinyin id -> syllable
	String[] mSylOrder; // the syllables with a vowel, longest first: "Zhuang" ...
	char[] mZi = new char[9508];
	HashMap<String, Integer> mZiIndex = new HashMap<String, Integer>(); // "中zhong" -> index
	ArrayList<ZI_STRUCT> mDict = new ArrayList<ZI_STRUCT>(); // characters and words, nPow = rank
	ArrayList<String> mDictSpell = new ArrayList<String>(); // "ZhongGuo" for each mDict entry
	ArrayList<ZI_STRUCT> mEng = new ArrayList<ZI_STRUCT>();
	ArrayList<ZI_STRUCT> mUser = new ArrayList<ZI_STRUCT>(); // learnt words, nPow = use count
	boolean[] mSplit = new boolean[82]; // mSplit[p]: a syllable starts at key p
	int mDanzi; // 1: single characters only
	short[] mCus = new short[20]; // characters picked so far for the word being typed
	int mCusLen;
	String mLastEng;
	ArrayList<ZI_STRUCT> mFound = new ArrayList<ZI_STRUCT>();
	ArrayList<Long> mScore = new ArrayList<Long>();
	HashSet<String> mFoundText = new HashSet<String>();
	byte[] mLastInput = new byte[80]; // the keys as the engine last left them
	char[] mLast26 = new char[80];
	int mLastLen;
	byte[] mBackInput = new byte[80]; // state saved by SaveTypeState
	char[] mBack26 = new char[80];
	boolean[] mBackSplit = new boolean[82];
	int mBackLen, mBackPos, mBackPhase;

	GetWord(Context context) {
		mContext = context;
		inputList = new INPUT_LIST_STRUCT();
		inputList.iInputList = new INPUT_STRUCT[1];
		inputList.iInputList[0] = new INPUT_STRUCT();
		inputList.iInputList[0].iInput = new byte[80];
		inputList.iLen = 1;
		ziListEx = new ZI_EX_STRUCT[1];
		ziListEx[0] = new ZI_EX_STRUCT();
		ziListEx[0].ziList = new ZI_STRUCT[200];
		for (int i = 0; i < 200; i++) {
			ziListEx[0].ziList[i] = new ZI_STRUCT();
			ziListEx[0].ziList[i].iIndexList = new short[80];
		}
		m_pinyinList = new PINYIN_LIST_STRUCT[40];
		for (int i = 0; i < 40; i++) {
			m_pinyinList[i] = new PINYIN_LIST_STRUCT();
			m_pinyinList[i].szPinyin = new char[80];
		}

		ArrayList<String> syl = new ArrayList<String>();
		HashMap<String, Integer> sylId = new HashMap<String, Integer>();
		int n = 0;
		for (String l : ReadLines(Asset(mContext, "zi.txt"))) {
			String s = l.substring(2);
			if (!sylId.containsKey(s)) {
				sylId.put(s, syl.size());
				syl.add(s);
			}
			mZi[n] = l.charAt(0);
			m_pwPin[n] = (short) (int) sylId.get(s);
			mZiIndex.put(l.charAt(0) + s, n++);
		}
		mSyl = syl.toArray(new String[0]);
		for (int i = 0; i < n; i++) {
			AddDict(new short[] { (short) i }, i);
		}
		mSylOrder = Arrays.stream(mSyl).filter(s -> s.matches(".*[aeiouv].*"))
				.map(s -> Character.toUpperCase(s.charAt(0)) + s.substring(1)).toArray(String[]::new);
		Arrays.sort(mSylOrder, (a, b) -> b.length() - a.length());
		n = 0;
		for (String l : ReadLines(Asset(mContext, "ci.txt"))) {
			AddDict(Indexes(l.substring(0, l.indexOf(' ')), l.substring(l.indexOf(' ') + 1)), n++);
		}
		n = 0;
		for (String l : ReadLines(Asset(mContext, "eng.txt"))) {
			mEng.add(Zi(Indexes(l, ""), n++, 3));
		}
		File f = new File(mContext.getFilesDir(), "userword.txt");
		if (f.exists()) {
			try {
				for (String l : ReadLines(new FileInputStream(f))) {
					String[] p = l.split("\t", -1);
					short[] idx = Indexes(p[1], p[2]);
					if (idx != null) {
						mUser.add(Zi(idx, Integer.parseInt(p[0]), 2));
					}
				}
			} catch (IOException e) {
			}
		}
		Reset();
	}

	static InputStream Asset(Context context, String name) {
		try {
			return context.getAssets().open(name);
		} catch (IOException e) {
			return null;
		}
	}

	static ArrayList<String> ReadLines(InputStream in) {
		ArrayList<String> lines = new ArrayList<String>();
		if (in == null) {
			return lines;
		}
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			for (String l = r.readLine(); l != null; l = r.readLine()) {
				if (l.length() > 0) {
					lines.add(l);
				}
			}
			r.close();
		} catch (IOException e) {
		}
		return lines;
	}

	static ZI_STRUCT Zi(short[] idx, int nPow, int iFrom) {
		ZI_STRUCT zi = new ZI_STRUCT();
		zi.iIndexList = idx;
		zi.iLen = (byte) idx.length;
		zi.nPow = nPow;
		zi.iFrom = (byte) iFrom;
		return zi;
	}

	void AddDict(short[] idx, int rank) {
		ZI_STRUCT zi = Zi(idx, rank, 0);
		mDict.add(zi);
		mDictSpell.add(Spell(zi));
	}

	/** The indexes of a text with its pinyin ("zhong'guo"); an empty pinyin gives ASCII indexes. */
	short[] Indexes(String text, String pinyin) {
		short[] idx = new short[text.length()];
		String[] p = pinyin.split("'");
		for (int i = 0; i < idx.length; i++) {
			if (pinyin.length() == 0) {
				idx[i] = (short) (ENG_BASE + text.charAt(i));
			} else {
				Integer k = i < p.length ? mZiIndex.get(text.charAt(i) + p[i]) : null;
				if (k == null) {
					return null;
				}
				idx[i] = (short) (int) k;
			}
		}
		return idx;
	}

	String GetText(ZI_STRUCT zi) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < zi.iLen; i++) {
			int k = zi.iIndexList[i];
			sb.append(k >= ENG_BASE ? (char) (k - ENG_BASE) : mZi[k]);
		}
		return sb.toString();
	}

	/** The pinyin of a Chinese entry, each syllable's first letter in upper case: "ZhongGuo". */
	String Spell(ZI_STRUCT zi) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < zi.iLen; i++) {
			String s = mSyl[m_pwPin[zi.iIndexList[i]]];
			sb.append(Character.toUpperCase(s.charAt(0))).append(s, 1, s.length());
		}
		return sb.toString();
	}

	int GetPinLen(int iPin) {
		return iPin >= 0 && iPin < mSyl.length ? mSyl[iPin].length() : 0;
	}

	/** The typed keys: letters on 26 keys, digits on nine keys. */
	String Keys() {
		INPUT_STRUCT in = inputList.iInputList[0];
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < in.iLen; i++) {
			sb.append(m_iIsQwerty == 1 ? m_cPinyin26[i] : (char) ('0' + in.iInput[i]));
		}
		return sb.toString();
	}

	/**
	 * How many keys from off on the spelling sp covers: all of them when sp begins with them and
	 * they end inside sp's last syllable, sp's length when they begin with sp, else -1. A split
	 * must fall on a syllable start of sp.
	 */
	int Cover(String sp, String keys, int off) {
		int n = Math.min(sp.length(), keys.length() - off);
		for (int i = 0; i < n; i++) {
			char c = Character.toLowerCase(sp.charAt(i));
			if (c < 'a' || c > 'z' || (m_iIsQwerty == 1 ? c : T9.charAt(c - 'a')) != keys.charAt(off + i)) {
				return -1;
			}
			if (i > 0 && mSplit[off + i] && !Character.isUpperCase(sp.charAt(i))) {
				return -1;
			}
		}
		if (sp.length() <= n) {
			return n;
		}
		for (int i = sp.length() - 1; i >= n; i--) {
			if (Character.isUpperCase(sp.charAt(i))) {
				return -1;
			}
		}
		return n;
	}

	/**
	 * How many keys from pos on the syllable s ("Zhong") takes (all of it, or the rest of the
	 * keys), or -1. As in written pinyin, a syllable that starts with a, o or e follows another
	 * only at a split.
	 */
	int Step(String s, String keys, int pos) {
		if (pos > 0 && !mSplit[pos] && "AOE".indexOf(s.charAt(0)) >= 0) {
			return -1;
		}
		int c = Cover(s, keys, pos);
		return c > 0 && (c == s.length() || pos + c == keys.length()) ? c : -1;
	}

	/** ends[p]: the keys from p on can be spelled. */
	boolean[] Ends(String keys) {
		boolean[] ends = new boolean[keys.length() + 1];
		ends[keys.length()] = true;
		for (int pos = keys.length() - 1; pos >= 0; pos--) {
			for (String s : mSylOrder) {
				int c = Step(s, keys, pos);
				ends[pos] |= c > 0 && ends[pos + c];
			}
		}
		return ends;
	}

	/** Adds to out (up to 40) the spellings of the keys from pos on, after sp. */
	void Segment(String keys, int pos, String sp, ArrayList<String> out, boolean[] ends) {
		if (pos == keys.length() && !out.contains(sp)) {
			out.add(sp);
		}
		for (int i = 0; i < mSylOrder.length && pos < keys.length() && out.size() < 40; i++) {
			String s = mSylOrder[i];
			int c = Step(s, keys, pos);
			if (c > 0 && ends[pos + c]) {
				Segment(keys, pos + c, sp + s.substring(0, c), out, ends);
			}
		}
	}

	void Add(ZI_STRUCT zi, long score) {
		if (mFoundText.add(GetText(zi))) {
			mFound.add(zi);
			mScore.add(score);
		}
	}

	/** Sorts the found entries by score into ziListEx[0] and the help list. */
	void Fill() {
		Integer[] order = new Integer[mFound.size()];
		for (int i = 0; i < order.length; i++) {
			order[i] = i;
		}
		Arrays.sort(order, (a, b) -> Long.compare(mScore.get(a), mScore.get(b)));
		ZI_EX_STRUCT ex = ziListEx[0];
		ex.iLen = Math.min(order.length, 200);
		mHelpList[0] = 0;
		for (int i = 0; i < ex.iLen; i++) {
			ex.ziList[i].Copy(mFound.get(order[i]));
			if (ex.ziList[i].iLen == 1 && mHelpList[0] < 39) {
				mHelpList[++mHelpList[0]] = i;
			}
		}
		mHelpOK = 0;
		mFound.clear();
		mScore.clear();
		mFoundText.clear();
	}

	/**
	 * Chinese candidates: those covering all keys first, then shorter ones; those whose pinyin
	 * ends with the keys before those that go on; learnt words, then fewer characters, then
	 * common ones first. filter: the spelling they must agree with, or null.
	 */
	void Build(String filter) {
		String keys = Keys();
		int n = keys.length();
		boolean[] ends = Ends(keys.substring(0, Math.min(m_iCalPos, n)));
		for (int pass = 0; pass < 2 && n > 0; pass++) {
			ArrayList<ZI_STRUCT> list = pass == 0 ? mUser : mDict;
			for (int i = 0; i < list.size(); i++) {
				ZI_STRUCT zi = list.get(i);
				if (zi.iIndexList[0] >= ENG_BASE || (mDanzi == 1 && zi.iLen != 1)) {
					continue;
				}
				String sp = pass == 0 ? Spell(zi) : mDictSpell.get(i);
				int c = Cover(sp, keys, 0);
				if (c <= 0 || (c < n && (c > m_iCalPos || !ends[c])) || (filter != null && !(filter.startsWith(sp.substring(0, c))
						&& (c == n || Character.isUpperCase(filter.charAt(c)))))) {
					continue;
				}
				Add(zi, ((long) (80 - c) << 40) | (sp.length() > c ? 1L << 38 : 0) | (pass == 0 ? 0x100000 - zi.nPow : (1L << 30) | (zi.iLen << 20) | zi.nPow));
			}
		}
		Fill();
	}

	/**
	 * Recomputes the spellings and the candidates after the keys changed. Keys that cannot be
	 * spelled are decoded up to the longest start that can (m_iCalPos), the rest kept as typed.
	 */
	void Calc() {
		String keys = Keys();
		int n = keys.length();
		m_iCalPos = n;
		while (m_iCalPos > 0 && !Ends(keys.substring(0, m_iCalPos))[0]) {
			m_iCalPos--;
		}
		Build(null);
		ArrayList<String> spells = new ArrayList<String>();
		for (int i = 0; i < ziListEx[0].iLen && m_iCalPos == n && spells.size() < 40; i++) {
			String sp = Spell(ziListEx[0].ziList[i]);
			if (sp.length() >= n && Cover(sp, keys, 0) == n && !spells.contains(sp.substring(0, n))) {
				spells.add(sp.substring(0, n));
			}
		}
		Segment(keys.substring(0, m_iCalPos), 0, "", spells, Ends(keys.substring(0, m_iCalPos)));
		m_iTotalPinyinNum = m_iCalPos == n && n > 0 ? spells.size() : 0;
		for (int i = 0; i < m_iTotalPinyinNum; i++) {
			spells.get(i).getChars(0, n, m_pinyinList[i].szPinyin, 0);
			m_pinyinList[i].icLen = (byte) n;
		}
		String sp = spells.get(0);
		for (int i = 0; i < n; i++) {
			m_cPinyin26_temp[i] = i < sp.length() ? sp.charAt(i)
					: m_iIsQwerty == 1 ? m_cPinyin26[i] : "  adgjmptw".charAt(keys.charAt(i) - '0');
		}
	}

	/** Applies a key at the cursor, unless the caller has put back keys of its own (undo): then only those count. */
	void Key(int key) {
		INPUT_STRUCT in = inputList.iInputList[0];
		boolean restored = in.iLen != mLastLen;
		for (int i = 0; i < 80; i++) {
			restored |= in.iInput[i] != mLastInput[i] || (m_iIsQwerty == 1 && m_cPinyin26[i] != mLast26[i]);
		}
		m_iPinyinPos = Math.max(0, Math.min(m_iPinyinPos, in.iLen));
		int p = m_iPinyinPos;
		if (restored) {
			Arrays.fill(mSplit, false);
		} else if (key == Keyboard.KEYCODE_DELETE && p > 0) {
			for (int i = p - 1; i < in.iLen; i++) {
				in.iInput[i] = i + 1 < 80 ? in.iInput[i + 1] : 0;
				m_cPinyin26[i] = i + 1 < 80 ? m_cPinyin26[i + 1] : 0;
				mSplit[i] = mSplit[i + 1];
			}
			in.iLen--;
			m_iPinyinPos--;
		} else if (key == '1') {
			mSplit[p] = true;
		} else if (((key >= '2' && key <= '9') || (key >= 'a' && key <= 'z')) && in.iLen < 79) {
			m_iIsQwerty = key >= 'a' ? 1 : 0;
			for (int i = in.iLen; i > p; i--) {
				in.iInput[i] = in.iInput[i - 1];
				m_cPinyin26[i] = m_cPinyin26[i - 1];
				mSplit[i + 1] = mSplit[i];
			}
			mSplit[p + 1] = false;
			in.iInput[p] = (byte) ((key >= 'a' ? T9.charAt(key - 'a') : key) - '0');
			m_cPinyin26[p] = key >= 'a' ? (char) key : 0;
			in.iLen++;
			m_iPinyinPos++;
		}
		Sync();
	}

	void Sync() {
		INPUT_STRUCT in = inputList.iInputList[0];
		mLastLen = in.iLen;
		System.arraycopy(in.iInput, 0, mLastInput, 0, 80);
		System.arraycopy(m_cPinyin26, 0, mLast26, 0, 80);
	}

	/**
	 * A key: '2'..'9' on nine keys, 'a'..'z' on 26 keys, '1' splits at the cursor, -5 deletes the
	 * key before the cursor, anything else only recomputes. Keys go in at m_iPinyinPos.
	 */
	void ProcessKey(int key) {
		Key(key);
		m_iPinyinPhase = inputList.iInputList[0].iLen > 0 ? 1 : 0;
		Calc();
	}

	/** An English key (as ProcessKey; 0 only recomputes): English words for the keys, exact length first. */
	void ProcessEngKey(int key) {
		Key(key);
		m_iPinyinPhase = 4;
		String keys = Keys();
		for (int pass = 0; pass < 2 && keys.length() > 0; pass++) {
			for (ZI_STRUCT zi : pass == 0 ? mUser : mEng) {
				String w = GetText(zi);
				if (zi.iIndexList[0] >= ENG_BASE && w.length() >= keys.length() && Cover(w, keys, 0) == keys.length()) {
					Add(zi, ((long) (w.length() - keys.length()) << 40) | (pass == 0 ? 0x100000 - zi.nPow : (1L << 30) | zi.nPow));
				}
			}
		}
		Fill();
	}

	/** -1: toggles single characters against words for all keys. */
	void GetWordlist(int iPinyinIndex) {
		if (iPinyinIndex < 0) {
			mDanzi ^= 1;
		}
		GetWordlist2(iPinyinIndex);
	}

	/** Candidates that agree with spelling i of m_pinyinList (all of them for a bad i). */
	void GetWordlist2(int iPinyinIndex) {
		String filter = null;
		if (iPinyinIndex >= 0 && iPinyinIndex < m_iTotalPinyinNum) {
			filter = new String(m_pinyinList[iPinyinIndex].szPinyin, 0, m_pinyinList[iPinyinIndex].icLen);
			filter.getChars(0, filter.length(), m_cPinyin26_temp, 0);
		}
		Build(filter);
	}

	/** Mark 1 splits the keys at iValue; mark 4 gives words (0) or toggles single characters (1). */
	void SetMark(int iMark, int iValue) {
		if (iMark == 1) {
			mSplit[iValue] = true;
		} else if (iMark == 4) {
			mDanzi = iValue == 0 ? 0 : mDanzi ^ 1;
		}
	}

	/**
	 * Commits candidate i: its keys leave the input; once no key is left, the characters picked
	 * since the start are learnt as one word. In English mode the word is kept for AutoRecordEng.
	 */
	void SelectWord(int i) {
		ZI_EX_STRUCT ex = ziListEx[0];
		if (i < 0 || i >= ex.iLen) {
			return;
		}
		ZI_STRUCT zi = ex.ziList[i];
		if (m_iPinyinPhase == 2) {
			Reset(); // an association: the rest of a word the lists hold already
			return;
		}
		if (m_iPinyinPhase == 4 || zi.iFrom == 21 || zi.iIndexList[0] >= ENG_BASE) {
			mLastEng = zi.iFrom == 21 ? null : GetText(zi);
			Reset();
			return;
		}
		if (m_iIsStartCus == 0) {
			mCusLen = 0;
		}
		for (int k = 0; k < zi.iLen && mCusLen < mCus.length; k++) {
			mCus[mCusLen++] = zi.iIndexList[k];
		}
		INPUT_STRUCT in = inputList.iInputList[0];
		int n = Math.min(in.iLen, Spell(zi).length());
		for (int k = 0; k < 80; k++) {
			in.iInput[k] = k + n < 80 ? in.iInput[k + n] : 0;
			m_cPinyin26[k] = k + n < 80 ? m_cPinyin26[k + n] : 0;
			mSplit[k] = k + n < 82 && mSplit[k + n];
		}
		in.iLen -= n;
		m_iPinyinPos = in.iLen;
		Sync();
		if (in.iLen == 0) {
			Learn(Arrays.copyOf(mCus, mCusLen));
			Reset();
		} else {
			m_iIsStartCus = 1;
			Calc();
		}
	}

	/** Association (phase 2, else 0 when there is none): the rest of every word that begins with text, learnt words first. */
	void Associate(String text) {
		Reset();
		for (int pass = 0; pass < 2 && text.length() > 0; pass++) {
			for (ZI_STRUCT zi : pass == 0 ? mUser : mDict) {
				if (zi.iLen > text.length() && zi.iIndexList[0] < ENG_BASE && GetText(zi).startsWith(text)) {
					Add(Zi(Arrays.copyOfRange(zi.iIndexList, text.length(), zi.iLen), zi.nPow, zi.iFrom), pass == 0 ? 0x100000 - zi.nPow : (1L << 30) | zi.nPow);
				}
			}
		}
		Fill();
		m_iPinyinPhase = ziListEx[0].iLen > 0 ? 2 : 0;
	}

	/** Counts a committed word up (adding it when new) and writes the learnt words. */
	void Learn(short[] idx) {
		ZI_STRUCT zi = null;
		for (ZI_STRUCT u : mUser) {
			if (Arrays.equals(u.iIndexList, idx)) {
				zi = u;
			}
		}
		if (zi == null) {
			mUser.add(zi = Zi(idx, 0, 2));
		}
		zi.nPow++;
		try {
			Writer w = new OutputStreamWriter(new FileOutputStream(new File(mContext.getFilesDir(), "userword.txt")), "UTF-8");
			for (ZI_STRUCT u : mUser) {
				String sp = u.iIndexList[0] >= ENG_BASE ? "" : Spell(u).replaceAll("(?<=.)(?=[A-Z])", "'").toLowerCase();
				w.write(u.nPow + "\t" + GetText(u) + "\t" + sp + "\n");
			}
			w.close();
		} catch (IOException e) {
		}
	}

	/** Learns the English word just committed. */
	void AutoRecordEng() {
		if (mLastEng != null && mLastEng.length() > 1) {
			Learn(Indexes(mLastEng, ""));
		}
		mLastEng = null;
	}

	void Reset() {
		inputList.iInputList[0].iLen = 0;
		Arrays.fill(inputList.iInputList[0].iInput, (byte) 0);
		Arrays.fill(m_cPinyin26, (char) 0);
		Arrays.fill(mSplit, false);
		m_iPinyinPos = 0;
		m_iCalPos = 0;
		m_iTotalPinyinNum = 0;
		m_iPinyinPhase = 0;
		m_iIsStartCus = 0;
		mCusLen = 0;
		mDanzi = 0;
		ziListEx[0].iLen = 0;
		mHelpList[0] = 0;
		mHelpOK = 0;
		Sync();
	}

	/** Symbol lists (type 1, 0-10) and kaomoji lists (type 2, from 11) from sig.txt. */
	void ReadSig() {
		if (mSigList != null) {
			return;
		}
		ArrayList<SIGLIST_STRUCT> lists = new ArrayList<SIGLIST_STRUCT>();
		ArrayList<ArrayList<StringBuffer>> items = new ArrayList<ArrayList<StringBuffer>>();
		for (String l : ReadLines(Asset(mContext, "sig.txt"))) {
			if (l.startsWith("@")) {
				SIGLIST_STRUCT s = new SIGLIST_STRUCT();
				s.iType = l.charAt(1) - '0';
				s.iID = lists.size();
				s.sName = new StringBuffer(l.substring(3));
				s.sig = new SIG_STRUCT();
				lists.add(s);
				items.add(new ArrayList<StringBuffer>());
			} else if (lists.get(lists.size() - 1).iType == 2) {
				items.get(items.size() - 1).add(new StringBuffer(l));
			} else {
				for (String t : l.split(" ")) {
					items.get(items.size() - 1).add(new StringBuffer(t));
				}
			}
		}
		for (int i = 0; i < lists.size(); i++) {
			lists.get(i).sig.strList = items.get(i).toArray(new StringBuffer[0]);
			lists.get(i).sig.iLen = items.get(i).size();
		}
		mSigNum = lists.size();
		mSigList = lists.toArray(new SIGLIST_STRUCT[0]);
	}

	/** Saves the typing state, for RestoreTypeState once the view is made again. */
	void SaveTypeState(int iLandScape) {
		mBackLen = inputList.iInputList[0].iLen;
		System.arraycopy(inputList.iInputList[0].iInput, 0, mBackInput, 0, 80);
		System.arraycopy(m_cPinyin26, 0, mBack26, 0, 80);
		System.arraycopy(mSplit, 0, mBackSplit, 0, 82);
		mBackPos = m_iPinyinPos;
		mBackPhase = m_iPinyinPhase;
		mBackLandScape = iLandScape;
		mBackState = 1;
	}

	void RestoreTypeState(int i) {
		if (mBackState == 0) {
			return;
		}
		mBackState = 0;
		inputList.iInputList[0].iLen = mBackLen;
		System.arraycopy(mBackInput, 0, inputList.iInputList[0].iInput, 0, 80);
		System.arraycopy(mBack26, 0, m_cPinyin26, 0, 80);
		Sync();
		System.arraycopy(mBackSplit, 0, mSplit, 0, 82);
		m_iPinyinPos = mBackPos;
		if (mBackPhase == 4) {
			ProcessEngKey(0);
		} else if (mBackLen > 0) {
			ProcessKey(0);
		}
		m_iPinyinPhase = mBackPhase;
	}
}
