package com.garronor.jsinputarc;
import android.graphics.Rect;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import java.util.Calendar;

public class LatinKeyboardView extends KeyboardView {
	JSArc mMethod;
	int mUpdate;
	int mUpdateWord;
	int mUsefulTouch;

	int mTouchX = 0;
	int mTouchY = 0;
	int mTouchIndex = 0;
	int mLineNum = 4;
	int mRowNum = 4;
	int mArrLine[] = new int[mLineNum];
	int mFirstPageNum = 0;
	
	/**
	 * Handles touches on the candidate board: on press the touch point is
	 * mapped to a candidate cell (positive index) or a control cell (negative
	 * index), on release the pending action stored in mUpdate is carried out.
	 */
	void TouchZoom(MotionEvent me) {
			int x, y;
			int action = me.getAction();
			x = (int) me.getX();
			y = (int) me.getY();
			mTouchX = x;
			mTouchY = y;
			int nLeftWidth = 0;

			switch (action) {
			case MotionEvent.ACTION_MOVE:
				mTouchIndex = 0;
				break;
			case MotionEvent.ACTION_DOWN:
				mTouchIndex = 0;
				mUsefulTouch = 1;

				if (mMethod.m_iIsZoom == 1) {
					if (mMethod.mGetWord.m_iIsQwerty == 0) {
						// In non-QWERTY layout the candidate grid starts 17% of the keyboard width
						// in, so the touch is shifted into grid coordinates; the grid itself is
						// then 83% wide.
						mTouchX -= (0.17*mMethod.mKeyboardWidth);
					}
					if (mMethod.mKeyboardLeftMode == 1)
					{
						// In left mode the keyboard is pushed right by the unused percentage of
						// the view width, e.g. 70% and width 1000 gives an offset of 300.
						nLeftWidth = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100;
					}
					
					int nKeyboardHeight = getHeight();
					int nKeyboardWidth = (int) (0.83*(mMethod.mKeyboardWidth));
					if (mMethod.mGetWord.m_iIsQwerty == 1) {
						nKeyboardWidth = mMethod.mKeyboardWidth;
					}

					// Rows: phase 4 uses four rows scaled by 6/7 with no bottom control row; other
					// phases split the height into five, four candidate rows plus one control row.
					int nheight = nKeyboardHeight / mLineNum;
					if (mMethod.mGetWord.m_iPinyinPhase == 4) {
						nheight = nheight*6/7;
					}
					else
					{
						nheight = nKeyboardHeight/5;
					}
					// The width is cut into mRowNum*3+2 units; each ordinary cell is 3 units, so
					// with mRowNum 4 there are 14 units, 12 for candidates and the rest for the
					// right column.
					int nwidth = nKeyboardWidth / (mRowNum * 3 + 2);
					// Set when the first suggestion is long (over 8 characters, or over 4 in left
					// mode); a touch that lands on no cell then still picks on later pages.
					int m_iJImode = 0;
					if (mMethod.mCandidateView.mSuggestions.size() > 0
							&& mMethod.mGetWord.m_iIsQwerty == 0
							&& (mMethod.mGetWord.m_iPinyinPhase == 1 || mMethod.mGetWord.m_iPinyinPhase == 2)) {
						if (mMethod.mKeyboardLeftMode == 0) { 
							if (mMethod.mCandidateView.mSuggestions.get(0)
									.length() > 8)
								m_iJImode = 1;
						} 
						else {
							if (mMethod.mCandidateView.mSuggestions.get(0)
									.length() > 4)
								m_iJImode = 1;
						}
					}
					
					if (mMethod.mGetWord.m_iIsQwerty == 0) {
						int index = 0;
						for (int i = 0; i < 4; i++) {
							if (i == 0) {
								index = 0;	
								if (mMethod.mRoomView.mPageIndex > 0) {
									// Past the first page, the first row starts at mFirstPageNum
									// plus 12 per later page; the other rows start where mArrLine
									// says the previous row ended.
									index = mFirstPageNum + (mMethod.mRoomView.mPageIndex - 1) * 12;
								}
							} else {
								index = mArrLine[i - 1];
							}
		
							// mArrLine holds the exclusive end index of each row, so every row
							// covers [previous end, mArrLine[i]).
							int indexEnd = mArrLine[i];
							for (int j = index; j < indexEnd; j++) {
								Rect keyBounds;
								// Cell width depends on how many candidates share the row: one
								// fills 9 units, two take 4.5 each, otherwise 3 each.
								if ((indexEnd - index) == 1) {
									keyBounds = new Rect(nLeftWidth + 3, i * nheight + 1,
											9 * nwidth - 3 + nLeftWidth, i * nheight + nheight - 1);
								} else if ((indexEnd - index) == 2) {
									keyBounds = new Rect((int) ((j - index) * nwidth * 4.5 + 1) + nLeftWidth, 
											i * nheight + 1,
											(int) ((j - index) * nwidth * 4.5 + 4.5 * nwidth - 1) + nLeftWidth,
											i * nheight + nheight - 1);
								} else {
									keyBounds = new Rect((j - index) * nwidth * 3 + 1 + nLeftWidth, 
											i * nheight + 1,
											(j - index) * nwidth * 3 + 3 * nwidth - 1 + nLeftWidth, 
											i * nheight + nheight - 1);
								}
		
								// Cells past the end of the suggestion list are laid out but never
								// hit.
								if (j < mMethod.mCandidateView.mSuggestions.size()) {
									if (keyBounds.left < mTouchX
											&& mTouchX < keyBounds.right
											&& keyBounds.bottom > mTouchY
											&& mTouchY > keyBounds.top) {
										// Candidate hits are stored one-based so that 0 keeps
										// meaning no hit and negatives mean control cells.
										mTouchIndex = j + 1;
									}
								}
							}
						}
					} else {
						int index = 0;
						for (int i = 0; i < 4; i++) {
							if (i == 0) {
								index = 0;
								if (mMethod.mRoomView.mPageIndex > 0) {
									index = mFirstPageNum + (mMethod.mRoomView.mPageIndex - 1) * 12;
								}
							} else {
								index = mArrLine[i - 1];
							}
		
							int indexEnd = mArrLine[i];
							for (int j = index; j < indexEnd; j++) {
								Rect keyBounds;
								// QWERTY rows: two candidates take 6 units each; with three, the
								// first takes 6 and the other two take 3 each from unit 6 on.
								if ((indexEnd-index) == 2) {
									keyBounds = new Rect((j - index) * nwidth * 6 + 2 + nLeftWidth
											, i * nheight + 1,
											(j - index) * nwidth * 6 + 6 * nwidth - 2 + nLeftWidth
											, i * nheight + nheight - 1);
								} else if ((indexEnd - index) == 3) {
									if (j == index) {
										keyBounds = new Rect((j - index) * nwidth * 6 + 2 + nLeftWidth
												, i * nheight + 1,
												(j - index) * nwidth * 6 + 6 * nwidth - 2 + nLeftWidth
												, i * nheight + nheight - 1);
									} else {
										keyBounds = new Rect((j - index + 1) * nwidth * 3 + 1 + nLeftWidth,
												i * nheight + 1,
												(j - index + 1) * nwidth * 3 + 3 * nwidth - 1 + nLeftWidth,
												i * nheight + nheight - 1);
									}
								} else {
									keyBounds = new Rect((j - index) * nwidth * 3 + 1 + nLeftWidth,
											i * nheight + 1,
											(j - index) * nwidth * 3 + 3 * nwidth - 1 + nLeftWidth,
											i * nheight + nheight - 1);
								}
		
								if (j < mMethod.mCandidateView.mSuggestions.size()) {
									if (keyBounds.left < mTouchX
											&& mTouchX < keyBounds.right
											&& keyBounds.bottom > mTouchY
											&& mTouchY > keyBounds.top) {
										mTouchIndex = j + 1;
									}
								}
							}
						}
					}

					// Right-hand column of control cells: -1 .. -(mLineNum + 1)
					for (int i = 0; i < mLineNum + 1; i++) {
						// Phase 4 has only mLineNum rows, so the fifth control cell in the right
						// column is skipped there.
						if (i == mLineNum
								&& mMethod.mGetWord.m_iPinyinPhase == 4)
							continue;

						Rect keyBounds = new Rect(mRowNum * 3 * nwidth + 1
								+ nLeftWidth, 
								i * nheight + 1, 
								mRowNum * 3 * nwidth + 3 * nwidth - 1
										- 0 + nLeftWidth, 
								i * nheight + nheight - 1);

						if (keyBounds.left < mTouchX
								&& mTouchX < keyBounds.right
								&& keyBounds.bottom > mTouchY
								&& mTouchY > keyBounds.top) {

							mTouchIndex = 0 - i - 1;
						}
					}

					// Bottom row of control cells: -6 and below
					if ((mMethod.mGetWord.m_iPinyinPhase != 4)) {
						for (int i = 0; i < mRowNum; i++) {
							{
								Rect keyBounds = new Rect(i * 3 * nwidth + 1
										+ nLeftWidth, 
										(mLineNum) * nheight
												+ 1, 
												i * 3 * nwidth + 3
														* nwidth - 1 - 0 + nLeftWidth,
														(mLineNum) * nheight + nheight - 1);

								if (keyBounds.left < mTouchX
										&& mTouchX < keyBounds.right
										&& keyBounds.bottom > mTouchY
										&& mTouchY > keyBounds.top) {
									// Bottom row ids count down from -6; in non-QWERTY mode they
									// shift one further, so the first cell is -7, which the -6
									// branch below never sees.
									mTouchIndex = -6 - i;
									if (mMethod.mGetWord.m_iIsQwerty == 0)
									{
										mTouchIndex--;
									}
								}
							}
						}
					}
					
					// Hits are acted on at press time; work that must wait for release is recorded
					// in mUpdate and done on ACTION_UP.
					if (mTouchIndex == -6
							&& mMethod.mGetWord.m_iPinyinPhase == 1
							&& mMethod.mGetWord.m_iIsQwerty == 1) {
						mMethod.mCandidateView.mLineIndex = 0;
						mMethod.mCandidateView.m_iCurXIndex = 0;
						mMethod.mCandidateView.m_iCurYIndex = 0;
						mMethod.mRoomView.mPageIndex = 0;
						mMethod.jnisetMark(6, 0);
						mMethod.MakeKey(97);
					} else if (mTouchIndex == -7
							&& mMethod.mGetWord.m_iPinyinPhase != 4) {
						if (mMethod.mRoomView.mPageIndex > 0) {
							mMethod.mRoomView.mPageIndex--;
						} else if (mMethod.mGetWord.m_iPinyinPhase == 1) {
							// Paging back from the first page in phase 1 switches to pinyin
							// editing on release.
							mUpdate = 7;
						}
					} else if (mTouchIndex == -8
							&& mMethod.mGetWord.m_iPinyinPhase != 4) {
						if (mMethod.mGetWord.m_iPinyinPhase == 1) {
							mMethod.pickSuggestionManually((mMethod.mRoomView.mPageIndex
									* mRowNum * mLineNum + 1 - 1));
							mUpdate = 1;
						}
					} else if (mTouchIndex == -9
							&& mMethod.mGetWord.m_iPinyinPhase != 4) {
						int temp = 0;
						// A first entry with nPinyinNum -11 counts as one extra item, so the next
						// page opens only if items remain beyond it.
						if (mMethod.mGetWord.ziListEx[0].ziList[0].nPinyinNum == -11) {
							temp = 1;
						}
						
						if (mMethod.mRoomView.mPageIndex * mRowNum * mLineNum
								+ mRowNum * mLineNum + temp 
								< mMethod.mGetWord.ziListEx[0].iLen) {
							mMethod.mRoomView.mPageIndex++;
						}
					} else if (mTouchIndex == -2) {
						mUpdate = 4;
						// Leaves the switch at once, so mUsefulTouch stays 1 for this press.
						break;
					} else if (mTouchIndex == -3) {
						mUpdate = 3;
					} else if (mTouchIndex == -1) {
						if (mMethod.mGetWord.m_iPinyinPhase != 4) {
							if (mMethod.mGetWord.m_iPinyinPhase == 1) {
								if (mMethod.mGetWord.m_iIsQwerty == 1) {
									if (mMethod.mPinyinSwitch > 1) {
										mMethod.ChangePinyin();
										}

								} else if (mMethod.mInPinyin == 0) {
									mMethod.mGetWord.GetWordlist(-1);
									mMethod.mRoomView.mPageIndex = 0;
									if (mMethod.mCandidateView != null) {
										mMethod.mCandidateView.mLineIndex = 0;
										mMethod.mCandidateView.m_iCurXIndex = 0;
										mMethod.mCandidateView.m_iCurYIndex = 0;
									}

									// The list is cleared before updateCandidates so it is rebuilt
									// for the new word list; mDanziCizu flips each time.
									mMethod.list.clear();
									mMethod.updateCandidates();
									if (mMethod.mDanziCizu == 0) {
										mMethod.mDanziCizu = 1;
									} else {
										mMethod.mDanziCizu = 0;
									}
								} else {
									mMethod.jnisetMark(4, 1);
									if (mMethod.mDanziCizu == 0) {
										mMethod.mDanziCizu = 1;
									} else {
										mMethod.mDanziCizu = 0;
									}

									mMethod.mGetWord
											.GetWordlist2(mMethod.mPinyinIndex);
									mMethod.mRoomView.mPageIndex = 0;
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
							if (mMethod.mRoomView.mPageIndex > 0) {
								mMethod.mRoomView.mPageIndex--;
							}

							mMethod.mKeyboardSig = 1;
							invalidate();
						}
					} else if (mTouchIndex == -4) {
						if (mMethod.mGetWord.m_iPinyinPhase == 4) {
							// Pages hold mRowNum*mLineNum items (16 with the defaults); go forward
							// only when the next page would start before iLen.
							if (mMethod.mRoomView.mPageIndex * mRowNum
									* mLineNum + mRowNum * mLineNum
									< mMethod.mGetWord.ziListEx[0].iLen) {
								mMethod.mRoomView.mPageIndex++;
							}
							invalidate();
						}
						else  {
							if (mMethod.mGetWord.m_iPinyinPhase == 1) {
								mMethod.ChangeSentense();
							}
						}
					} else if (mTouchIndex == -5) {
						mUpdate = 2;
						mMethod.StopSearch();
					} else if (mTouchIndex > 0 ||
							(mMethod.mRoomView.mPageIndex > 0 && mTouchIndex == 0 
							&& m_iJImode ==1)) {					
						// Millisecond readings around the pick; the difference is not used
						Calendar t1 = Calendar.getInstance();
						int mini1 = t1.get(Calendar.MILLISECOND);
						int mini2;

						mUpdate = 1;
						// The stored index is one-based, so one is subtracted to get the candidate
						// position.
						mMethod.pickSuggestionManually(mTouchIndex - 1);

						Calendar t3 = Calendar.getInstance();
						mini2 = t3.get(Calendar.MILLISECOND);
						if (mini2 < mini1) {
							 mini2+= 1000;
						}
					}
					mUsefulTouch = 0;
				}
				break;
			case MotionEvent.ACTION_UP:
				// Release carries out the action recorded at press time and clears mUpdate so it
				// runs once.
				if (mUpdate == 1) {
					mMethod.pickSuggest();
					mUpdate = 0;
					mTouchX = 0;
					mTouchY = 0;
					mUpdateWord = 1;
					if (mMethod.m_iIsZoom != 1) {
						mMethod.mKeyboardCand = 1;
						mMethod.mKeyboardSig = 1;
						// Marks all 22 keys of mKeyboardNum and 37 of mKeyboardNum2 for redraw.
						for (int ii = 0; ii < 22; ii++) {
							mMethod.mKeyboardNum[ii] = 1;
						}

						for (int ii = 0; ii < 37; ii++) {
							mMethod.mKeyboardNum2[ii] = 1;
						}
					} else {
						mMethod.mKeyboardSig = 1;
						mMethod.mKeyboardRefresh = 1;
					}
					invalidate();
					break;
				} else if (mUpdate == 2) {
					mUpdate = 0;
					mMethod.Stop();
					if (mMethod.mKeyboardOut != 1
							|| mMethod.mGetWord.m_iIsQwerty != 1) {
						mMethod.mKeyboardCand = 1;
						mMethod.mKeyboardSig = 1;
						for (int ii = 0; ii < 22; ii++) {
							mMethod.mKeyboardNum[ii] = 1;
						}

						for (int ii = 0; ii < 37; ii++) {
							mMethod.mKeyboardNum2[ii] = 1;
						}
						mMethod.mInputView.invalidate();
					}
				} else if (mUpdate == 3) {
					mUpdate = 0;
					if ((mMethod.mGetWord.m_iPinyinPhase == 1) && 
							((mMethod.mAppType == 1 && mMethod.mIsQQSend == 1)
							|| ((mMethod.mAppType == 3 || 
							mMethod.mAppType == 6 || 
							mMethod.mAppType == 9 ||
							mMethod.mAppType == 10 ||
							mMethod.mAppType == 11) 
							&& mMethod.mIsQQSend2 == 1))) {
						mMethod.MySendQQ(mMethod.mRoomView.mPageIndex
								* mRowNum * mLineNum + 1 - 1);
						mTouchX = 0;
						mTouchY = 0;
					} else if ((mMethod.mGetWord.m_iPinyinPhase == 1 ||
							mMethod.mGetWord.m_iPinyinPhase == 2)) {
						mMethod.pickSuggestionManually(mMethod.mRoomView.mPageIndex
								* mRowNum * mLineNum + 1 - 1);
						mMethod.pickSuggest();
						mUpdate = 0;
						mTouchX = 0;
						mTouchY = 0;
						mUpdateWord = 1;
						if (mMethod.m_iIsZoom != 1) {
							mMethod.mKeyboardCand = 1;
							mMethod.mKeyboardSig = 1;
							for (int ii = 0; ii < 22; ii++) {
								mMethod.mKeyboardNum[ii] = 1;
							}

							for (int ii = 0; ii < 37; ii++) {
								mMethod.mKeyboardNum2[ii] = 1;
							}
						} else {
							mMethod.mKeyboardSig = 1;
							mMethod.mKeyboardRefresh = 1;
						}
						invalidate();
					}
					
				else if (mMethod.mGetWord.m_iPinyinPhase == 4) {
						mMethod.Stop();
						mMethod.mKeyboardCand = 1;
						mMethod.mKeyboardSig = 1;
						for (int ii = 0; ii < 22; ii++) {
							mMethod.mKeyboardNum[ii] = 1;
						}

						for (int ii = 0; ii < 37; ii++) {
							mMethod.mKeyboardNum2[ii] = 1;
						}
						mMethod.mInputView.invalidate();
					}				
				} else if (mUpdate == 4) {
					// Undo: restore the newest saved input and pinyin from the back buffers, then
					// shift the older entries down one slot.
					if (mMethod.mBackListSize > 0) {
						mUpdate = 0;
						mMethod.mTmpAdListLen = 0;
						mMethod.mGetWord.m_iIsStartCus = 0;
						mMethod.BackText(mMethod.mBackLen[0]);
						mMethod.mGetWord.inputList.iInputList[0].iLen = mMethod.mBackInputList.iInputList[0].iLen;

						int ii;
						int jj;
						for (ii = 0; ii < 80; ii++) {
							mMethod.mGetWord.inputList.iInputList[0].iInput[ii] = mMethod.mBackInputList.iInputList[0].iInput[ii];
							mMethod.mGetWord.m_cPinyin26[ii] = mMethod.mBackPinyin[ii];
							// mBackPinyin keeps 160 chars per saved entry: 80 for m_cPinyin26
							// followed by 80 for m_cPinyin26_temp.
							mMethod.mGetWord.m_cPinyin26_temp[ii] = mMethod.mBackPinyin[ii + 80];
						}

						for (ii = 0; ii < (mMethod.mBackListSize - 1); ii++) {
							mMethod.mBackLen[ii] = mMethod.mBackLen[ii + 1];
							mMethod.mBackInputList.iInputList[ii].iLen = mMethod.mBackInputList.iInputList[ii + 1].iLen;
							for (jj = 0; jj < 80; jj++) {
								mMethod.mBackInputList.iInputList[ii].iInput[jj] = mMethod.mBackInputList.iInputList[ii + 1].iInput[jj];
								mMethod.mBackPinyin[ii * 160 + jj] = mMethod.mBackPinyin[(ii + 1) * 160 + jj];
								mMethod.mBackPinyin[ii * 160 + 80 + jj] = mMethod.mBackPinyin[(ii + 1) * 160 + 80 + jj];
							}
						}

						mMethod.mBackListSize--;

						mMethod.mGetWord.m_iPinyinPos = mMethod.mGetWord.inputList.iInputList[0].iLen;
						mMethod.OutputPinyinState();
						if (mMethod.mCandidateView != null) {
							mMethod.mCandidateView.mLineIndex = 0;
							mMethod.mCandidateView.m_iCurXIndex = 0;
							mMethod.mCandidateView.m_iCurYIndex = 0;
						}

						mMethod.OutputPinyinState();

						if (mMethod.mGetWord.m_iIsQwerty == 0) {
							// Sends a key to the engine so candidates are rebuilt from the
							// restored input: 50 in non-QWERTY, 97 in QWERTY.
							mMethod.mGetWord.ProcessKey(50);
						} else {
							mMethod.mGetWord.ProcessKey(97);
						}

						mMethod.updateCandidates();
						if (mMethod.mKeyboardOut == 1) {
							mMethod.mCandidateView.invalidate();
							if (mMethod.mGetWord.inputList.iInputList[0].iLen > 1) {
								mMethod.mCandidateView.DrawFunc();
							}
						} else {
							mMethod.mKeyboardCand = 1;
							mMethod.mKeyboardSig = 1;
							for (ii = 0; ii < 22; ii++) {
								mMethod.mKeyboardNum[ii] = 1;
							}

							for (ii = 0; ii < 37; ii++) {
								mMethod.mKeyboardNum2[ii] = 1;
							}

							// Only the top 18% of the input view is redrawn, where the pinyin line
							// is shown.
							int dd = (int) (mMethod.mInputView.getHeight() * 0.18);
							int dd2 = mMethod.mInputView.getWidth();

							mMethod.mInputView.invalidate(0, 0, dd2, dd);

							mMethod.mCandidateView.ShowPinyin();
						}

					} else {
						mMethod.BackFirst();

						mUpdate = 0;
						// The popup is shown at zero size and closed at once; the 83 is passed as
						// the gravity argument.
						mMethod.popupWindow.setWidth(0);
						mMethod.popupWindow.setHeight(0);

						int locationy = 83;

						mMethod.popupWindow.showAtLocation(mMethod.mInputView,
								locationy, 100, 100);

						mMethod.popupWindow.dismiss();

						mMethod.m_iIsZoom = 0;
						mMethod.mInvalidID = 0;
						if (mMethod.mKeyboardOut != 1
								|| mMethod.mGetWord.m_iIsQwerty != 1) {
							mMethod.mKeyboardCand = 1;
							mMethod.mKeyboardSig = 1;
							for (int ii = 0; ii < 22; ii++) {
								mMethod.mKeyboardNum[ii] = 1;
							}

							for (int ii = 0; ii < 37; ii++) {
								mMethod.mKeyboardNum2[ii] = 1;
							}
							mMethod.mInputView.invalidate();
						}
					}

				} else if (mUpdate == 7) {
					mUpdate = 0;
					mMethod.m_iIsZoom = 0;
					mMethod.mEditPin = 1;
					int iTmp;
					// Finds the first position from 1 that holds an uppercase letter, or stops at
					// the input length, and places the pinyin cursor there.
					for (iTmp = 1; iTmp < mMethod.mGetWord.inputList.iInputList[0].iLen
							&& (mMethod.mGetWord.m_cPinyin26_temp[iTmp] < 'A' || mMethod.mGetWord.m_cPinyin26_temp[iTmp] > 'Z'); iTmp++) {
					}

					mMethod.mGetWord.m_iPinyinPos = iTmp;
					mMethod.mInvalidID = 0;
					if (mMethod.mKeyboardOut == 1) {
						mMethod.mCandidateView.invalidate();
					} else {
						mMethod.mKeyboardCand = 1;
						mMethod.mKeyboardSig = 1;
						for (int ii = 0; ii < 22; ii++) {
							mMethod.mKeyboardNum[ii] = 1;
						}

						for (int ii = 0; ii < 37; ii++) {
							mMethod.mKeyboardNum2[ii] = 1;
						}
						mMethod.mInputView.invalidate();
						mMethod.mCandidateView.ShowPinyin();
					}
				} else if (mMethod.mGetWord.m_iPinyinPhase == 4) {
					int nKeyboardWidth = mMethod.mKeyboardWidth;
					nLeftWidth = 0;
					if (mMethod.mKeyboardLeftMode == 1)
					{
						nLeftWidth = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100;
					}
				
					int m_iKeyboardHeight = getHeight();
					int m_iMaxBigSigY = (int) (0.13 * m_iKeyboardHeight);
					int m_iBigSigY = (int) (0.20 * m_iKeyboardHeight);
					int m_iKeyBorder = (int) (0.02 * m_iKeyboardHeight);
					int m_iKeyBorder2 = (int) (0.01 * nKeyboardWidth);

					int m_iMaxBigSigX = (int) (0.19 * nKeyboardWidth);
					int m_iBigSigRowWidth = (m_iMaxBigSigX + m_iKeyBorder) * 4 + m_iKeyBorder;
					int m_iSmallSigX = (int) (0.14 * nKeyboardWidth);

					Rect keyBounds2 = new Rect(0, 0, 0, 0);
					
					// Bottom row of six mode keys; ids 23..26 select the English type
					int iBrokenX = (int) (0.16 * nKeyboardWidth);
					int iBrokenY = (int) (0.85 * getHeight());
					int iKey2Border = (int) (0.005 * nKeyboardWidth);
					int iKeyID = 0;
					for (int i = 0; i < 6; i++) {
							keyBounds2 = new Rect((iKey2Border + iBrokenX)
									* i + iKey2Border + nLeftWidth,
									iBrokenY + m_iKeyBorder2, (iKey2Border + iBrokenX)
									* i + iKey2Border + nLeftWidth + iBrokenX,
									m_iKeyboardHeight  - m_iKeyBorder2);
							
							
							if (keyBounds2.left < mTouchX
									&& mTouchX < keyBounds2.right
									&& keyBounds2.bottom > mTouchY
									&& mTouchY > keyBounds2.top) {
								iKeyID = i + 22;
								break;
							}
					}
							
					// Keys with ids 23 to 26 set m_iEngType to 0..3 and restart the English word
					// list on the first page.
					if (iKeyID > 22 && iKeyID < 27) {
						mMethod.m_iEngType = iKeyID - 23;
						mMethod.mRoomView.mPageIndex = 0;
						mMethod.mGetWord.ProcessEngKey(0);
						mMethod.updateCandidates();
						mMethod.mKeyboardCand = 1;
						mMethod.mKeyboardSig = 1;
						for (int ii = 0; ii < 22; ii++) {
							mMethod.mKeyboardNum[ii] = 1;
						}

						for (int ii = 0; ii < 37; ii++) {
							mMethod.mKeyboardNum2[ii] = 1;
						}
						
						invalidate();
						break;
					}
				}
				// Every release that did not break out early ends here, resetting the touch point
				// and redrawing the whole keyboard; this loop marks 36 entries of mKeyboardNum2,
				// not 37.
				mTouchX = 0;
				mTouchY = 0;
				mMethod.mKeyboardCand = 1;
				mMethod.mKeyboardSig = 1;
				for (int ii = 0; ii < 22; ii++) {
					mMethod.mKeyboardNum[ii] = 1;
				}

				for (int ii = 0; ii < 36; ii++) {
					mMethod.mKeyboardNum2[ii] = 1;
				}
				invalidate();
				requestLayout();
				break;
			default:
				break;
			}
	}
}
