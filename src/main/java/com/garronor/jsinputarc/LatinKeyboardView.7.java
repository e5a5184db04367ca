package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.inputmethodservice.KeyboardView;

public class LatinKeyboardView extends KeyboardView {
	/**
	 * Picks the key-face bitmap for a key position on the current keyboard. The index runs across
	 * the rows: 0-9 is the top row (q..p), 10-18 the middle row (a..l), and 20-26 the bottom row
	 * (z..m). Index 19 and anything outside 0-26 match no branch, so the method returns null for
	 * them. Callers must handle that null.
	 */
	Bitmap GetQwertyNum(int iKeyIndex, String sDir) {
		Bitmap bBmp = null;
		// The keyboards are told apart by reference (==), not by equals. So a keyboard only
		// matches if mCurKeyboard is the very same object as mQwertyKeyboard, mAbcSKeyboard or
		// mAbcBKeyboard. If mCurKeyboard is any other keyboard, every branch is skipped and the
		// method returns null.
		if (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard) {
			// The order of these branches must stay in line with the key order in the qwerty
			// layout. If the layout gains or loses a key, each index after that point will get the
			// wrong letter's bitmap.
			if (iKeyIndex == 0) {
				// Each call passes GetBitmap the drawable id, the matching resource name, and
				// sDir. The name has to match the id; for example, index 0 pairs R.drawable.q1
				// with "q1".
				bBmp = GetBitmap(R.drawable.q1, "q1", sDir);
			} else if (iKeyIndex == 1) {
				bBmp = GetBitmap(R.drawable.w1, "w1", sDir);
			} else if (iKeyIndex == 2) {
				bBmp = GetBitmap(R.drawable.e1, "e1", sDir);
			} else if (iKeyIndex == 3) {
				bBmp = GetBitmap(R.drawable.r1, "r1", sDir);
			} else if (iKeyIndex == 4) {
				bBmp = GetBitmap(R.drawable.t1, "t1", sDir);
			} else if (iKeyIndex == 5) {
				bBmp = GetBitmap(R.drawable.y1, "y1", sDir);
			} else if (iKeyIndex == 6) {
				bBmp = GetBitmap(R.drawable.u1, "u1", sDir);
			} else if (iKeyIndex == 7) {
				bBmp = GetBitmap(R.drawable.i1, "i1", sDir);
			} else if (iKeyIndex == 8) {
				bBmp = GetBitmap(R.drawable.o1, "o1", sDir);
			} else if (iKeyIndex == 9) {
				bBmp = GetBitmap(R.drawable.p1, "p1", sDir);
			} else if (iKeyIndex == 10) {
				bBmp = GetBitmap(R.drawable.a1, "a1", sDir);
			} else if (iKeyIndex == 11) {
				bBmp = GetBitmap(R.drawable.s1, "s1", sDir);
			} else if (iKeyIndex == 12) {
				bBmp = GetBitmap(R.drawable.d1, "d1", sDir);
			} else if (iKeyIndex == 13) {
				bBmp = GetBitmap(R.drawable.f1, "f1", sDir);
			} else if (iKeyIndex == 14) {
				bBmp = GetBitmap(R.drawable.g1, "g1", sDir);
			} else if (iKeyIndex == 15) {
				bBmp = GetBitmap(R.drawable.h1, "h1", sDir);
			} else if (iKeyIndex == 16) {
				bBmp = GetBitmap(R.drawable.j1, "j1", sDir);
			} else if (iKeyIndex == 17) {
				bBmp = GetBitmap(R.drawable.k1, "k1", sDir);
			} else if (iKeyIndex == 18) {
				bBmp = GetBitmap(R.drawable.l1, "l1", sDir);
			} else if (iKeyIndex == 20) {
				bBmp = GetBitmap(R.drawable.z1, "z1", sDir);
			} else if (iKeyIndex == 21) {
				bBmp = GetBitmap(R.drawable.x1, "x1", sDir);
			} else if (iKeyIndex == 22) {
				bBmp = GetBitmap(R.drawable.c1, "c1", sDir);
			} else if (iKeyIndex == 23) {
				bBmp = GetBitmap(R.drawable.v1, "v1", sDir);
			} else if (iKeyIndex == 24) {
				bBmp = GetBitmap(R.drawable.b1, "b1", sDir);
			} else if (iKeyIndex == 25) {
				bBmp = GetBitmap(R.drawable.n1, "n1", sDir);
			} else if (iKeyIndex == 26) {
				bBmp = GetBitmap(R.drawable.m1, "m1", sDir);
			}
		} else if (mMethod.mCurKeyboard == mMethod.mAbcSKeyboard) {
			// This keyboard uses the "2" set of drawables (q2..m2). The other two keyboards use
			// the "1" set. The index-to-letter mapping is the same here as in the qwerty branch,
			// including the gap at 19.
			if (iKeyIndex == 0) {
				bBmp = GetBitmap(R.drawable.q2, "q2", sDir);
			} else if (iKeyIndex == 1) {
				bBmp = GetBitmap(R.drawable.w2, "w2", sDir);
			} else if (iKeyIndex == 2) {
				bBmp = GetBitmap(R.drawable.e2, "e2", sDir);
			} else if (iKeyIndex == 3) {
				bBmp = GetBitmap(R.drawable.r2, "r2", sDir);
			} else if (iKeyIndex == 4) {
				bBmp = GetBitmap(R.drawable.t2, "t2", sDir);
			} else if (iKeyIndex == 5) {
				bBmp = GetBitmap(R.drawable.y2, "y2", sDir);
			} else if (iKeyIndex == 6) {
				bBmp = GetBitmap(R.drawable.u2, "u2", sDir);
			} else if (iKeyIndex == 7) {
				bBmp = GetBitmap(R.drawable.i2, "i2", sDir);
			} else if (iKeyIndex == 8) {
				bBmp = GetBitmap(R.drawable.o2, "o2", sDir);
			} else if (iKeyIndex == 9) {
				bBmp = GetBitmap(R.drawable.p2, "p2", sDir);
			} else if (iKeyIndex == 10) {
				bBmp = GetBitmap(R.drawable.a2, "a2", sDir);
			} else if (iKeyIndex == 11) {
				bBmp = GetBitmap(R.drawable.s2, "s2", sDir);
			} else if (iKeyIndex == 12) {
				bBmp = GetBitmap(R.drawable.d2, "d2", sDir);
			} else if (iKeyIndex == 13) {
				bBmp = GetBitmap(R.drawable.f2, "f2", sDir);
			} else if (iKeyIndex == 14) {
				bBmp = GetBitmap(R.drawable.g2, "g2", sDir);
			} else if (iKeyIndex == 15) {
				bBmp = GetBitmap(R.drawable.h2, "h2", sDir);
			} else if (iKeyIndex == 16) {
				bBmp = GetBitmap(R.drawable.j2, "j2", sDir);
			} else if (iKeyIndex == 17) {
				bBmp = GetBitmap(R.drawable.k2, "k2", sDir);
			} else if (iKeyIndex == 18) {
				bBmp = GetBitmap(R.drawable.l2, "l2", sDir);
			} else if (iKeyIndex == 20) {
				bBmp = GetBitmap(R.drawable.z2, "z2", sDir);
			} else if (iKeyIndex == 21) {
				bBmp = GetBitmap(R.drawable.x2, "x2", sDir);
			} else if (iKeyIndex == 22) {
				bBmp = GetBitmap(R.drawable.c2, "c2", sDir);
			} else if (iKeyIndex == 23) {
				bBmp = GetBitmap(R.drawable.v2, "v2", sDir);
			} else if (iKeyIndex == 24) {
				bBmp = GetBitmap(R.drawable.b2, "b2", sDir);
			} else if (iKeyIndex == 25) {
				bBmp = GetBitmap(R.drawable.n2, "n2", sDir);
			} else if (iKeyIndex == 26) {
				bBmp = GetBitmap(R.drawable.m2, "m2", sDir);
			}
		} else if (mMethod.mCurKeyboard == mMethod.mAbcBKeyboard) {
			// This keyboard reuses exactly the same "1" drawables and names as the qwerty
			// keyboard, so both show the same key faces. If either one should change its look,
			// this branch has to be edited apart from the qwerty one.
			if (iKeyIndex == 0) {
				bBmp = GetBitmap(R.drawable.q1, "q1", sDir);
			} else if (iKeyIndex == 1) {
				bBmp = GetBitmap(R.drawable.w1, "w1", sDir);
			} else if (iKeyIndex == 2) {
				bBmp = GetBitmap(R.drawable.e1, "e1", sDir);
			} else if (iKeyIndex == 3) {
				bBmp = GetBitmap(R.drawable.r1, "r1", sDir);
			} else if (iKeyIndex == 4) {
				bBmp = GetBitmap(R.drawable.t1, "t1", sDir);
			} else if (iKeyIndex == 5) {
				bBmp = GetBitmap(R.drawable.y1, "y1", sDir);
			} else if (iKeyIndex == 6) {
				bBmp = GetBitmap(R.drawable.u1, "u1", sDir);
			} else if (iKeyIndex == 7) {
				bBmp = GetBitmap(R.drawable.i1, "i1", sDir);
			} else if (iKeyIndex == 8) {
				bBmp = GetBitmap(R.drawable.o1, "o1", sDir);
			} else if (iKeyIndex == 9) {
				bBmp = GetBitmap(R.drawable.p1, "p1", sDir);
			} else if (iKeyIndex == 10) {
				bBmp = GetBitmap(R.drawable.a1, "a1", sDir);
			} else if (iKeyIndex == 11) {
				bBmp = GetBitmap(R.drawable.s1, "s1", sDir);
			} else if (iKeyIndex == 12) {
				bBmp = GetBitmap(R.drawable.d1, "d1", sDir);
			} else if (iKeyIndex == 13) {
				bBmp = GetBitmap(R.drawable.f1, "f1", sDir);
			} else if (iKeyIndex == 14) {
				bBmp = GetBitmap(R.drawable.g1, "g1", sDir);
			} else if (iKeyIndex == 15) {
				bBmp = GetBitmap(R.drawable.h1, "h1", sDir);
			} else if (iKeyIndex == 16) {
				bBmp = GetBitmap(R.drawable.j1, "j1", sDir);
			} else if (iKeyIndex == 17) {
				bBmp = GetBitmap(R.drawable.k1, "k1", sDir);
			} else if (iKeyIndex == 18) {
				bBmp = GetBitmap(R.drawable.l1, "l1", sDir);
			} else if (iKeyIndex == 20) {
				bBmp = GetBitmap(R.drawable.z1, "z1", sDir);
			} else if (iKeyIndex == 21) {
				bBmp = GetBitmap(R.drawable.x1, "x1", sDir);
			} else if (iKeyIndex == 22) {
				bBmp = GetBitmap(R.drawable.c1, "c1", sDir);
			} else if (iKeyIndex == 23) {
				bBmp = GetBitmap(R.drawable.v1, "v1", sDir);
			} else if (iKeyIndex == 24) {
				bBmp = GetBitmap(R.drawable.b1, "b1", sDir);
			} else if (iKeyIndex == 25) {
				bBmp = GetBitmap(R.drawable.n1, "n1", sDir);
			} else if (iKeyIndex == 26) {
				bBmp = GetBitmap(R.drawable.m1, "m1", sDir);
			}
		}
		// The result is null when no keyboard or index matched. It is also null when GetBitmap
		// itself returns null.
		return bBmp;
	}

	/**
	 * This is the owning input method. Its mCurKeyboard and keyboard fields decide which bitmap
	 * set GetQwertyNum uses. It must be set before GetQwertyNum is called, or that call throws
	 * NullPointerException.
	 */
	JSArc mMethod;
}
