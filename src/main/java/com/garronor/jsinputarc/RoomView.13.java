package com.garronor.jsinputarc;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import java.util.Calendar;

/**
 * Touch handling for the candidate room view: it hit-tests the touch point
 * against the English-type buttons, the candidate cells and the side buttons,
 * runs the matching paging, candidate and input actions, and commits the
 * character of a touched key cell. The input method state is reached through
 * mMethod.
 */
class RoomView extends View {

	int mUpdate = 0;

	int mUpdateWord = 0;

	int mTouchX = 0;

	int mTouchY = 0;

	int mLineNum = 4;

	int mRowNum = 4;

	int mTouchIndex = 0;

	int mPageIndex = 0;

	// 当前的运行函数入口指针

	JSArc mMethod = null;

	public void onTouchEventPhase4(MotionEvent me) {

		int width = this.getWidth();

		int height = this.getHeight();

		int x1 = (int) (0.19 * width);

		int i = (int) (0.2 * height);

		int xgap = (int) (0.02 * height);

		int ygap = (int) (0.01 * (width));

		Rect rect = new Rect(0, 0, 0, 0);

		int iIndex = 0;

		int i1 = 4 * (x1 + xgap) + xgap;

		int i2 = (int) (0.14 * width);

		x1 = (int) (0.16 * width);

		int i3 = (int) (0.13 * height);

		int y2 = (int) (0.85 * height);

		xgap = (int) (0.005 * width);

		int i4 = 0;

		for (i4 = 0; i4 < 6; i4++) {

			// Each bottom button is x1 wide with an xgap margin. For a width of 1000, x1 is 160
			// and xgap is 5, so button i4 spans 165*i4+5 to 165*i4+165, in the bottom 15% of the
			// height.
			rect = new Rect((x1 + xgap) * i4 + xgap, y2 + ygap,
					(x1 + xgap) * i4 + xgap + x1, height - ygap);

			if (rect.left < mTouchX && mTouchX < rect.right
					&& rect.bottom > mTouchY && mTouchY > rect.top) {

				// Only a hit on one of the six bottom buttons sets iIndex, to 22..27. The buttons
				// at i4 1..4 (iIndex 23..26) choose the English type. The first and last buttons
				// fall through to the rest of the handler.
				iIndex = i4 + 22;

				break;

			}

		}

		if (iIndex > 22) {

			if (iIndex < 27) {

				// This maps the buttons to English types 0..3 and resets paging to the first page
				// before the candidates are rebuilt.
				mMethod.m_iEngType = iIndex - 23;

				mPageIndex = 0;

				mMethod.mGetWord.ProcessEngKey(0);

				mMethod.updateCandidates();

				invalidate();

				return;

			}

		}

		// 再比较拼音键盘

		mRowNum = 2;

		mLineNum = 4;

		width = this.getWidth();

		height = this.getHeight();

		// Six sevenths of the height is split into mLineNum rows. For a height of 700 and 4 rows,
		// each row is 150 pixels.
		int subHeight = (height * 6 / 7) / mLineNum;

		int subWidth = (int) (width * 0.057);

		int nLeftDiff = (int) (width * 0.17);

		int iX = 0;

		int iY = 0;

		for (i4 = 0; i4 < mLineNum * mRowNum; i4++) {

			iX = i4 % mRowNum;

			iY = i4 / mRowNum;

			// Each candidate cell is six subWidths wide, starting at nLeftDiff. For a width of
			// 1000, subWidth is 57, so cells are 342 wide and begin at 170. A 1-pixel inset on
			// every side keeps the borders between cells from matching two cells at once.
			rect = new Rect(iX * subWidth * 6 + 1 + nLeftDiff, iY * subHeight
					+ 1, iX * subWidth * 6 + subWidth * 6 - 1 + nLeftDiff, iY
					* subHeight + subHeight - 1);

			if (rect.left < mTouchX && mTouchX < rect.right
					&& rect.bottom > mTouchY && mTouchY > rect.top) {

				// Cells are numbered 1..mLineNum*mRowNum in row-major order, so 0 stays free.
				// mTouchIndex is not reset before these loops, so a touch that hits nothing keeps
				// the previous value.
				mTouchIndex = i4 + 1;

			}

		}

		for (i4 = 0; i4 < mLineNum; i4++) {

			// The side column to the right of the cells gives negative indexes, -1 for the top row
			// down to -mLineNum for the bottom row.
			rect = new Rect(mRowNum * subWidth * 6 + 1 + nLeftDiff, i4
					* subHeight + 1, this.getWidth() - 1, i4 * subHeight
					+ subHeight - 1);

			if (rect.left < mTouchX && mTouchX < rect.right
					&& rect.bottom > mTouchY && mTouchY > rect.top) {

				mTouchIndex = 0 - i4 - 1;

			}

		}

		if (mTouchIndex == -6) {

			if ((mMethod.mGetWord.m_iPinyinPhase == 1)
					&& (mMethod.mGetWord.m_iIsQwerty == 1)) {

				// 点中了QWERTY键盘的按钮

				mMethod.mCandidateView.mLineIndex = 0;

				mMethod.mCandidateView.m_iCurXIndex = 0;

				mMethod.mCandidateView.m_iCurYIndex = 0;

				mPageIndex = 0;

				// 设置状态，切换键盘

				mMethod.jnisetMark(6, 0);

				// 97 is the ASCII code of 'a'. It is sent as a key after the mark is set.
				byte bText = 97;

				mMethod.MakeKey(bText);

			}

		} else if (mTouchIndex == -7) {

			if (mMethod.mGetWord.m_iPinyinPhase != 4) {

				if (mPageIndex > 0){

					mPageIndex--;
				}

				else if (mMethod.mGetWord.m_iPinyinPhase == 1) {

					mMethod.popupWindow.setWidth(0);

					mMethod.popupWindow.setHeight(0);

					mMethod.popupWindow.showAtLocation(mMethod.mInputView,
							Gravity.LEFT | Gravity.BOTTOM, 100, 100);

					mMethod.popupWindow.dismiss();

					mMethod.m_iIsZoom = 0;

					mMethod.mEditPin = 1;

					// The scan starts at position 1. If no upper-case letter follows, the position
					// becomes the input length.
					int iTmp = 1;

					// find the first upper-case letter in the pinyin buffer
					for (; iTmp < mMethod.mGetWord.inputList.iInputList[0].iLen; iTmp++) {

						if ((mMethod.mGetWord.m_cPinyin26_temp[iTmp] >= 'A')
								&& (mMethod.mGetWord.m_cPinyin26_temp[iTmp] <= 'Z'))

						{

							break;

						}

					}

					mMethod.mGetWord.m_iPinyinPos = iTmp;

					mMethod.mRoomView.onDraw(null);

					mMethod.mRoomView.invalidate();

					mMethod.mRoomView.requestLayout();

					mMethod.mInvalidID = 0;

					if (mMethod.mKeyboardOut == 1) {
						mMethod.mCandidateView.invalidate();
					}

					else {

						mMethod.mKeyboardCand = 1;
						mMethod.mKeyboardSig = 1;

						int ii;

						for (ii = 0; ii < 22; ii++)

							mMethod.mKeyboardNum[ii] = 1;

						for (ii = 0; ii < 37; ii++)

							mMethod.mKeyboardNum2[ii] = 1;

						mMethod.mInputView.invalidate();

						mMethod.mCandidateView.ShowPinyin();

					}

				}

			}

		} else if (mTouchIndex == -8) {

			if (mMethod.mGetWord.m_iPinyinPhase != 4) {

				if (mMethod.mGetWord.m_iPinyinPhase == 1) {

					// This is the index of the first candidate on the current page. With 8 per
					// page, page 2 gives 16.
					mMethod.pickSuggestionManually(mPageIndex * mRowNum
							* mLineNum + 1 - 1);

					mMethod.pickSuggest();

					mUpdate = 0;

					mTouchX = 0;

					mTouchY = 0;

					mUpdateWord = 1;

					this.invalidate();

				}

			}

		} else if (mTouchIndex == -9) {

			if (mMethod.mGetWord.m_iPinyinPhase != 4) {

				int nMix = 0;

				short nPinyinNum = mMethod.mGetWord.ziListEx[0].ziList[0].nPinyinNum;

				// Paging forward only happens while the next page would still start inside the
				// list. For example, with 8 per page and 20 entries, page 2 is the last page.
				if ((mPageIndex) * mRowNum * mLineNum + mRowNum * mLineNum
						+ nMix < mMethod.mGetWord.ziListEx[0].iLen)

					mPageIndex++;

			}

		} else if (mTouchIndex == -2) {

			mMethod.popupWindow.setWidth(0);

			mMethod.popupWindow.setHeight(0);

			mMethod.popupWindow.showAtLocation(mMethod.mInputView,
					Gravity.LEFT | Gravity.BOTTOM, 100, 100);

			mMethod.popupWindow.dismiss();

			mMethod.m_iIsZoom = 0;

			{

				mMethod.mRoomView.onDraw(null);

				mMethod.mRoomView.invalidate();

				mMethod.mRoomView.requestLayout();

				mMethod.mInvalidID = 0;

				if (mMethod.mKeyboardOut == 1 && mMethod.mGetWord.m_iIsQwerty == 1) {
				} else {

					mMethod.mKeyboardCand = 1;
					mMethod.mKeyboardSig = 1;

					int ii;

					for (ii = 0; ii < 22; ii++)

						mMethod.mKeyboardNum[ii] = 1;
					for (ii = 0; ii < 37; ii++)

						mMethod.mKeyboardNum2[ii] = 1;

					mMethod.mInputView.invalidate();

				}
			}

		} else if (mTouchIndex == -3) {

			if (mMethod.mGetWord.m_iPinyinPhase == 4) {

				// This uses the same bound as the other forward-paging button, but it applies in
				// phase 4.
				if ((mPageIndex) * mRowNum * mLineNum + mRowNum * mLineNum < mMethod.mGetWord.ziListEx[0].iLen){

					mPageIndex++;
				}

				this.invalidate();

			} else if (mMethod.mGetWord.m_iPinyinPhase == 1) {

				mMethod.ChangeSentense();

			}

		}

		else if (mTouchIndex == -1) {

			if (mMethod.mGetWord.m_iPinyinPhase != 4) {

				if (mMethod.mGetWord.m_iPinyinPhase == 1) {

					if (mMethod.mInPinyin == 0) {

						mMethod.mGetWord.GetWordlist(-1);

						mPageIndex = 0;

						if (mMethod.mCandidateView != null) {

							mMethod.mCandidateView.mLineIndex = 0;

							mMethod.mCandidateView.m_iCurXIndex = 0;

							mMethod.mCandidateView.m_iCurYIndex = 0;

						}

						mMethod.list.clear();

						mMethod.updateCandidates();

					}

					else {

						mMethod.jnisetMark(4, 1);

						// 切换到单字/词组选择状态

						if (mMethod.mDanziCizu == 0)

							mMethod.mDanziCizu = 1;

						else

							mMethod.mDanziCizu = 0;

						mMethod.mGetWord.GetWordlist2(mMethod.mPinyinIndex);

						mPageIndex = 0;

						if (mMethod.mCandidateView != null) {

							mMethod.mCandidateView.mLineIndex = 0;

							mMethod.mCandidateView.m_iCurXIndex = 0;

							mMethod.mCandidateView.m_iCurYIndex = 0;

						}

						mMethod.list.clear();

						mMethod.updateCandidates();

					}

				}

			} else {

				if (mPageIndex > 0)

					mPageIndex--;

				this.invalidate();

			}

		}

		else if (mTouchIndex == -4) {

			if (mMethod.mGetWord.m_iPinyinPhase == 1) {

				if (((mMethod.mAppType == 1) && (mMethod.mIsQQSend == 1))
						|| (((mMethod.mAppType == 3) || (mMethod.mAppType == 6)
								|| (mMethod.mAppType == 9)
								|| (mMethod.mAppType == 10) || (mMethod.mAppType == 11)) && (mMethod.mIsQQSend2 == 1))) {

					mMethod.MySendQQ(0);

					mTouchX = 0;

					mTouchY = 0;

				}

			} else if (mMethod.mGetWord.m_iPinyinPhase == 4) {

				mMethod.Stop();

				// 输入法显示

				mMethod.mKeyboardCand = 1;
				mMethod.mKeyboardSig = 1;

				int ii;

				for (ii = 0; ii < 22; ii++)

					mMethod.mKeyboardNum[ii] = 1;

				for (ii = 0; ii < 37; ii++)

					mMethod.mKeyboardNum2[ii] = 1;

				mMethod.mInputView.invalidate();

			}

		}

		else if (mTouchIndex == -5) {

			mMethod.Stop();

			if (mMethod.mKeyboardOut == 1 && mMethod.mGetWord.m_iIsQwerty == 1) {

			}

			else {

				// 输入法显示

				mMethod.mKeyboardCand = 1;
				mMethod.mKeyboardSig = 1;

				int ii;

				for (ii = 0; ii < 22; ii++)

					mMethod.mKeyboardNum[ii] = 1;

				for (ii = 0; ii < 37; ii++)

					mMethod.mKeyboardNum2[ii] = 1;

				mMethod.mInputView.invalidate();

			}

		}

		else {

			if (mTouchIndex > 0) {

				Calendar c1 = Calendar.getInstance();

				int mMini1 = c1.get(Calendar.MILLISECOND);

				// The page offset plus the 1-based cell number minus one gives the absolute
				// candidate index.
				mMethod.pickSuggestionManually(mPageIndex * mRowNum * mLineNum
						+ mTouchIndex - 1);

				Calendar c3 = Calendar.getInstance();

				int mMini3 = c3.get(Calendar.MILLISECOND);

				if (mMini3 < mMini1)

					mMini3 += 1000;

				mMethod.pickSuggest();

				mUpdate = 0;

				mTouchX = 0;

				mTouchY = 0;

				mUpdateWord = 1;

				this.invalidate();

			}

		}

		int iYMix = 0;

		iYMix = 0;

		// The left column is laid out against the input view, not this view. It has 5 rows over
		// six sevenths of that view's height, and 16.5% of its width.
		height = ((mMethod.mInputView.getHeight()) - iYMix);

		width = mMethod.mInputView.getWidth();

		subHeight = (height * 6 / 7) / 5;

		subWidth = (int) (width * 0.165);

		// left column: the letters and digit of the current numeric key
		for (i4 = 0; i4 < 5; i4++) {

			rect = new Rect(1, i4 * subHeight + iYMix, subWidth - 1, i4
					* subHeight + subHeight + iYMix);

			if (rect.contains(mTouchX, mTouchY)) {

				StringBuffer s1 = new StringBuffer();

				if (mMethod.mGetWord.inputList.iInputList[0].iLen > 0) {

					// The first key of the input picks the letters shown in the column. Keys 7 and
					// 9 have four letters plus the digit in row 4. Other keys leave rows without a
					// character empty, and the touch is then ignored.
					if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 0) {

						if (i4 == 0)

							s1.append('0');

						else if (i4 == 1)

							s1.append(' ');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 1) {

						if (i4 == 0)

							s1.append('1');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 2) {

						if (i4 == 0)

							s1.append('a');

						else if (i4 == 1)

							s1.append('b');

						else if (i4 == 2)

							s1.append('c');

						else if (i4 == 3)

							s1.append('2');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 3) {

						if (i4 == 0)

							s1.append('d');

						else if (i4 == 1)

							s1.append('e');

						else if (i4 == 2)

							s1.append('f');

						else if (i4 == 3)

							s1.append('3');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 4) {

						if (i4 == 0)

							s1.append('g');

						else if (i4 == 1)

							s1.append('h');

						else if (i4 == 2)

							s1.append('i');

						else if (i4 == 3)

							s1.append('4');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 5) {

						if (i4 == 0)

							s1.append('j');

						else if (i4 == 1)

							s1.append('k');

						else if (i4 == 2)

							s1.append('l');

						else if (i4 == 3)

							s1.append('5');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 6) {

						if (i4 == 0)

							s1.append('m');

						else if (i4 == 1)

							s1.append('n');

						else if (i4 == 2)

							s1.append('o');

						else if (i4 == 3)

							s1.append('6');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 7) {

						if (i4 == 0)

							s1.append('p');

						else if (i4 == 1)

							s1.append('q');

						else if (i4 == 2)

							s1.append('r');

						else if (i4 == 3)

							s1.append('s');

						else if (i4 == 4)

							s1.append('7');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 8) {

						if (i4 == 0)

							s1.append('t');

						else if (i4 == 1)

							s1.append('u');

						else if (i4 == 2)

							s1.append('v');

						else if (i4 == 3)

							s1.append('8');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 9) {

						if (i4 == 0)

							s1.append('w');

						else if (i4 == 1)

							s1.append('x');

						else if (i4 == 2)

							s1.append('y');

						else if (i4 == 3)

							s1.append('z');

						else if (i4 == 4)

							s1.append('9');

					}

					if (s1.length() > 0) {

						// Any nonzero English type capitalises the letter. Type 1 is cleared right
						// away, so it capitalises only one letter, while the other types keep
						// capitalising.
						if (mMethod.m_iEngType != 0) {

							if (mMethod.m_iEngType == 1) {

								mMethod.m_iEngType = 0;

							}

							char c = s1.charAt(0);

							if (c >= 'a' && c <= 'z') {

								c = (char) (c - 'a' + 'A');

								s1.setCharAt(0, c);

							}

						}

					}

				}

				// On the QWERTY and ABC keyboards, the numeric mapping above is replaced. Row 0
				// gives the first pinyin letter and row 1 gives its upper-case form. Other rows
				// give nothing.
				if (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard
						|| mMethod.mCurKeyboard == mMethod.mAbcBKeyboard
						|| mMethod.mCurKeyboard == mMethod.mAbcSKeyboard) {

					s1 = new StringBuffer();

					if (i4 == 0)

						s1.append(mMethod.mGetWord.m_cPinyin26[0]);

					else

					if (i4 == 1)

						s1.append((char) (mMethod.mGetWord.m_cPinyin26[0]
								- 'a' + 'A'));

				}

				if (s1.length() > 0) {

					// The chosen character overwrites candidate slot 0 in the view, the word list
					// source and the list. Slot 0 is then picked, so it is committed like a normal
					// candidate.
					mMethod.mCandidateView.mSuggestions.set(0, s1.toString());

					mMethod.mGetWord.ziListEx[0].ziList[0].iFrom = 21;

					mMethod.list.set(0, s1.toString());

					mMethod.pickSuggestionManually(0);

					mMethod.pickSuggest();

					this.invalidate();

				}

				// A hit in the left column ends handling here, whether or not a character was
				// committed.
				return;

			}

		}

	}

}
