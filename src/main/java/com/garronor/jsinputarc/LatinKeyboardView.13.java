package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import java.util.Calendar;
import java.util.List;

public class LatinKeyboardView extends KeyboardView {

	float mDensity;
	JSArc mMethod;
	int mRightEdge;
	int mUpdate;
	int mPageDirect = 0;
	int mPageIndex = 0;
	int mTouchX = 0;
	int mTouchY = 0;
	int mDownX = 0;
	int mDownY = 0;
	int mArcTouchIndex = 0;
	int mPrePinyinIndex = 0;
	int mPrePinyinRect = 0;
	Point mPrePinyinPoint = new Point();
	int mPressed = 0;
	int mPullAbled = 0;
	int mPullLeft = 0;
	int mPullRight = 0;
	int mX1 = 0;
	int mX2 = 0;
	int mX3 = 0;
	int mY1 = 0;
	int mY2 = 0;
	int mY3 = 0;
	PSTRUCT[] mPointList = null;
	int mPointSize = 0;
	PSTRUCT[] mPointList1 = null;
	int mPointSize1 = 0;
	int mSearchWordHeight = 0;
	int mX4 = 0;
	int mY4 = 0;
	int mLastKey = -1;
	int mState = 0;
	long mLastTime = 0L;
	int mInitKey = 0;
	int mProcess = 0;
	int mProcessKey = 0;
	Bitmap mBitmapBoard = null;
	Bitmap mBitmapBoard1 = null;
	Vertex[] mArrArcPoint = new Vertex[30];
	Vertex mArcPinRect = null;
	int mCandidateUpdate = 0;
	int[] mColorNum2 = new int[37];
	int mFirstDownX = 0;
	int mFirstDownY = 0;
	int mFirstDownY2 = 0;
	int mStartDragLeft = 0;
	int mDragX = 0;
	int mDragY = 0;
	int mStartDragTop = 0;
	int mStartDragTopAble = 0;
	long mLastTouchTime = 0L;
	int mPreMaxIndex = -1;
	int mPreKey = 0;

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		mMethod = (JSArc)getOnKeyboardActionListener();	
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			
			// 当按下时
			mLastTouchTime = System.currentTimeMillis();
		}
		else if (me.getAction() == MotionEvent.ACTION_UP) {
			
			// 当离开时
			System.currentTimeMillis();
		}
		
		int iLeftWidth = 0;
		if (mMethod.mKeyboardLeftMode == 1) {
		
			// This is the width of the empty area left of a keyboard shrunk in left mode. For
			// example, with mKeyboardLeftPercent 85 on a 1000-pixel view it is 150 pixels. Touches
			// left of it are consumed further down.
			iLeftWidth = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100;
		}		
		
		int action = me.getAction();
		int x = (int) me.getX();
		int y = (int) me.getY();
		boolean Processed = false;

		// 当按下时，记录初始位置
		if (action == MotionEvent.ACTION_DOWN) {
			
			mFirstDownX = x;
			mFirstDownY = y;
			mStartDragTopAble = 0;
			if (mMethod.mGetWord.m_iPinyinPhase == 0) {

				mStartDragTopAble = 1;
			}
			mFirstDownY2 = getHeight() - mFirstDownY;
		}
		
		if (mMethod.mGetWord.m_iPinyinPhase == 1) {
			if (mMethod.mKeyboardLeftMode == 1 || mMethod.mKeyboardLeftMode == 2) {
				
				int nWidthAble = 0;
				// The left or right gap beside the shrunk keyboard is measured in widths of one
				// CJK glyph at two thirds of the candidate font size. nWidthAble is 1 if one glyph
				// fits, 2 if two fit, and 0 if the gap is too narrow to show the help list at all.
				int iFontSize2 = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height) * 2 / 3;			
				int iCandLeftWidth = getWidth() * 19 / 20 - mMethod.mKeyboardWidth;
				Paint mPaint = new Paint();
				mPaint.setTextSize(iFontSize2);
				int iFontWidth = (int)mPaint.measureText("我");
				int iFontWidth2 = (int)mPaint.measureText("我我");
				if (iCandLeftWidth > iFontWidth + 1 && iCandLeftWidth <= iFontWidth2 + 1) {
					
					nWidthAble = 1;
				}
				else if (iCandLeftWidth > iFontWidth2 + 1) {
					
					nWidthAble = 2;				
				}
				
				if (nWidthAble > 0 && action == MotionEvent.ACTION_UP) {
					
					int iNum2 = -1;
					if (mMethod.mKeyboardLeftMode == 1) {
						
						if (x < (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100) {
							
							if (mFirstDownX < (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100) {
								
								// Inside the gap, a vertical swipe of more than 60 pixels that
								// both starts and ends in the gap pages the help list by 6
								// entries. Swiping up moves forward only while another page
								// exists. Swiping down steps back and clamps at 0.
								if (y < mFirstDownY && mFirstDownY - y > 60) {
									
									if (mMethod.mGetWord.mHelpIndex + 6 < mMethod.mGetWord.mHelpLength) {
										
										mMethod.mGetWord.mHelpIndex += 6;
										mMethod.mKeyboardCand = 1;
										invalidate();
									}
									return true;
								}
								
								if (y > mFirstDownY && y - mFirstDownY > 60) {
									
									if (mMethod.mGetWord.mHelpIndex >= 6) {
										
										mMethod.mGetWord.mHelpIndex -= 6;
										mMethod.mKeyboardCand = 1;
										invalidate();
									}
									else {
										
										mMethod.mGetWord.mHelpIndex = 0;
										mMethod.mKeyboardCand = 1;
										invalidate();										
									}
									return true;
								}
							}

							// Otherwise the gap is split into six equal horizontal bands, one per
							// help entry. The strict comparisons mean a release exactly on a band
							// border selects nothing.
							for (int i = 0; i < 6; i++) {
								
								if (y > getHeight() * i / 6 && y < getHeight() * (i + 1) / 6) {
									
									iNum2 = i;
									break;
								}
							}							
						}
					}
					else if (mMethod.mKeyboardLeftMode == 2) {
						
						if (x > mMethod.mKeyboardWidth && x < getWidth()) {
							
							if (mFirstDownX > mMethod.mKeyboardWidth && mFirstDownX < getWidth()) {
								if (y < mFirstDownY && mFirstDownY - y > 60) {
									
									if (mMethod.mGetWord.mHelpIndex + 6 < mMethod.mGetWord.mHelpLength) {
										
										mMethod.mGetWord.mHelpIndex += 6;
										mMethod.mKeyboardCand = 1;
										invalidate();
									}
									return true;
								}
								
								if (y > mFirstDownY && y - mFirstDownY > 60) {
									
									if (mMethod.mGetWord.mHelpIndex >= 6) {
										
										mMethod.mGetWord.mHelpIndex -= 6;
										mMethod.mKeyboardCand = 1;
										invalidate();
									}
									else {
										
										mMethod.mGetWord.mHelpIndex = 0;
										mMethod.mKeyboardCand = 1;
										invalidate();										
									}
									return true;
								}								
							}		

							for (int i = 0; i < 6; i++) {
								
								if (y > getHeight() * i / 6 && y < getHeight() * (i + 1) / 6) {
									
									iNum2 = i;
									break;
								}
							}		
						}
					}
					
					if (iNum2 >= 0) {
						
						{
							
							// Entries of mHelpRealList outside the suggestion list are ignored, so
							// a stale help index cannot pick a nonexistent suggestion.
							if (mMethod.mGetWord.mHelpRealList[mMethod.mGetWord.mHelpIndex + iNum2] >= 0 && mMethod.mGetWord.mHelpRealList[mMethod.mGetWord.mHelpIndex + iNum2] < mMethod.mCandidateView.mSuggestions.size()) {
								
								mMethod.pickSuggestionManually(mMethod.mGetWord.mHelpRealList[mMethod.mGetWord.mHelpIndex + iNum2]);
								mMethod.pickSuggest();
								mUpdate = 0;										
								mTouchX = 0;
								mTouchY = 0;										
								invalidate();
								return true;
							}
						}
					}
				}
			}
		}
		
		if (mMethod.mGetWord.m_iPinyinPhase == 0 && mUpdate == 0) {
			
			if (action == MotionEvent.ACTION_DOWN) {
				
				if (mPullAbled == 1 && mFirstDownX > mPullLeft && mFirstDownX < mPullRight && mStartDragTopAble == 1) {
					
					// A press in the top 18 percent of the view, inside the pull handle span, only
					// shows the drag hint. The drag itself starts on ACTION_MOVE.
					if (mFirstDownY < 0.18 * (double)getHeight()) {
						
						mMethod.PopHint("拖动可以调整键盘高度");
					}
				}
			}
					
			if (action == MotionEvent.ACTION_UP) {
								
				if (mStartDragTop == 1) {
					
					mStartDragTop = 0;
				
					mMethod.mKeyboardHeight = getHeight();
					
					// The current keyboard is recorded as a type number before
					// UpdateKeyboardHeight and looked up again afterwards. This way mCurKeyboard
					// points to whichever object each field holds after the height change, not to
					// the one it held before.
					int iKeyboardType = 0;
					if (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard) {
						
						iKeyboardType = 1;
					}
					else if (mMethod.mCurKeyboard == mMethod.mAbcSKeyboard) {
						
						iKeyboardType = 2;
					}						
					else if (mMethod.mCurKeyboard == mMethod.mAbcBKeyboard) {
						
						iKeyboardType = 3;
					}						
					else if (mMethod.mCurKeyboard == mMethod.mNumKeyboard) {
						
						iKeyboardType = 4;
					}									
					else if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard) {
						
						iKeyboardType = 5;
					}			
					else if (mMethod.mCurKeyboard == mMethod.mAbc2Keyboard) {
						
						iKeyboardType = 6;
					}								
					else if (mMethod.mCurKeyboard == mMethod.mArcKeyboard) {
						
						iKeyboardType = 7;
					}											
					
					mMethod.UpdateKeyboardHeight();
					
					if (iKeyboardType == 1) {

						mMethod.mCurKeyboard = mMethod.mQwertyKeyboard;
					}
					else if (iKeyboardType == 2) {
						
						mMethod.mCurKeyboard = mMethod.mAbcSKeyboard;
					}						
					else if (iKeyboardType == 3) {
						
						mMethod.mCurKeyboard = mMethod.mAbcBKeyboard;
					}						
					else if (iKeyboardType == 4) {
						
						mMethod.mCurKeyboard = mMethod.mNumKeyboard;
					}									
					else if (iKeyboardType == 5) {
						
						mMethod.mCurKeyboard = mMethod.mAbcKeyboard;
					}			
					else if (iKeyboardType == 6) {
						
						mMethod.mCurKeyboard = mMethod.mAbc2Keyboard;
					}								
					else if (iKeyboardType == 7) {
						
						mMethod.mCurKeyboard = mMethod.mArcKeyboard;
					}																
				           							
					mMethod.mKeyboardCand = 1;
					mMethod.mKeyboardSig = 1;
					// The flags for all 22 mKeyboardNum and all 37 mKeyboardNum2 entries are set,
					// so that every key is drawn again at the new size.
					for (int ii = 0; ii < 22; ii++) {
						
						mMethod.mKeyboardNum[ii] = 1;
					}
					for (int ii = 0; ii < 37; ii++) {
						
						mMethod.mKeyboardNum2[ii] = 1;
					}
					mMethod.mInputView.setKeyboard(mMethod.mCurKeyboard);
					mMethod.mInputView.invalidate();
					return true;
				}
				else {
										
					if (mMethod.mKeyboardLeftMode == 1 || mMethod.mKeyboardLeftMode == 2) {
						
						if (mStartDragLeft == 1) {
							
							mStartDragLeft = 0;
							
							// While the drag is released, the new keyboard width percent is taken
							// from the lift x. In left mode x is clamped to at least a twentieth
							// of the width; for example, x 300 on a 1000-pixel view gives percent
							// 70. In right mode x is clamped to at most nineteen twentieths, and x
							// 700 also gives 70.
							int iX = x;
							if (mMethod.mKeyboardLeftMode == 1) {
								
								if (iX < getWidth() / 20) {
									
									iX = getWidth() / 20;
								}
									
								mMethod.mKeyboardLeftPercent = (getWidth() - iX) * 100 / getWidth();
								UpdateKeyboard();
								return true;
							}
							else if (mMethod.mKeyboardLeftMode == 2) {
							
								if (iX > getWidth() * 19 / 20) {
									
									iX = getWidth() * 19 / 20;
								}								
								mMethod.mKeyboardLeftPercent = iX * 100 / getWidth();
								UpdateKeyboard();
								return true;
							}				
						}
						
						if (mMethod.mKeyboardLeftMode == 1) {
														
							// Above 85 percent, the strip beside the keyboard is too thin for
							// buttons. A tap that starts and ends in it (keeping 2 pixels off the
							// edge) just shrinks the keyboard to 85 percent.
							if (mMethod.mKeyboardLeftPercent > 85) {
								
								if (x > 0 && x < getWidth() * (100 - mMethod.mKeyboardLeftPercent) / 100 - 2) {
									
									if (mFirstDownX > 0 && mFirstDownX < getWidth() * (100 - mMethod.mKeyboardLeftPercent) / 100 - 2) {
										
										mMethod.mKeyboardLeftPercent = 85;
										UpdateKeyboard();										
										return true;
									}
								}								
							}
							else {
								
								// The side button column is a fifth of the width. Above 75 percent
								// it is whatever is left beside the keyboard, minus 5 percent. The
								// column is split into four equal bands.
								int iButtonWidth = getWidth() / 5;
								if (mMethod.mKeyboardLeftPercent > 75) {
									
									iButtonWidth = getWidth() * (100 - mMethod.mKeyboardLeftPercent - 5) / 100;
								}
								
								if (x > 0 && x < iButtonWidth && y > 0 && y < getHeight() / 4) {
									
									// Each band needs a double tap. The first tap stores the band
									// id in mDoubleLeftId, posts message 102 with a 2000 ms delay
									// and shows a hint. The action only runs if the next tap hits
									// the same band while the id is still set.
									if (mMethod.mDoubleLeftId == 4) {
										
										// 切换至全键盘
										mMethod.mDoubleLeftId = 0;
										mMethod.ChangeState(0);
									}
									else {
										
										mMethod.mDoubleLeftId = 4;
										mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(102), 2000);
										mMethod.PopHint("双击切换全键盘");
									}
									return true;									
								}
								else if (x > 0 && x < iButtonWidth && y > getHeight() / 4 && y < getHeight() * 2 / 4) {
									
									if (mMethod.mDoubleLeftId == 1) {
										
										// 切换左右手
										mMethod.mDoubleLeftId = 0;
										mMethod.mKeyboardLeftMode = 2;
										UpdateKeyboard();
									}
									else {

										mMethod.mDoubleLeftId = 1;
										mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(102), 2000);	
										mMethod.PopHint("双击切换左右手");
									}
									return true;
								}
								else if (x > 0 && x < iButtonWidth && y > getHeight() * 2 / 4 && y < getHeight() * 3 / 4) {
									
									if (mMethod.mDoubleLeftId == 2) {
										
										// 恢复至初始状态
										mMethod.mDoubleLeftId = 0;
										// Restoring sets the width back to 95 percent, the same
										// value the narrow layouts start from here.
										mMethod.mKeyboardLeftPercent = 95;
										UpdateKeyboard();
									}
									else {

										mMethod.mDoubleLeftId = 2;
										mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(102), 2000);					
										mMethod.PopHint("双击缩小至初始状态");
									}
									return true;
								}
								else if (x > 0 && x < iButtonWidth && y > getHeight() * 3 / 4 && y < getHeight()) {
									
									if (mMethod.mDoubleLeftId == 3) {
										
										// 关闭窄键盘
										mMethod.mDoubleLeftId = 0;
										// Closing sets both the percent and the mode to 0, so
										// iLeftWidth and the right-side offsets computed later in
										// this method become 0.
										mMethod.mKeyboardLeftPercent = 0;
										mMethod.mKeyboardLeftMode = 0;
										UpdateKeyboard();
									}
									else {

										mMethod.mDoubleLeftId = 3;
										mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(102), 2000);
										mMethod.PopHint("双击关闭窄键盘");
									}									
									return true;
								}
							}
						}
						else if (mMethod.mKeyboardLeftMode == 2) {
							
							if (mMethod.mKeyboardLeftPercent > 85) {
								
								if (x < getWidth() && x > getWidth() * mMethod.mKeyboardLeftPercent / 100 + 2
								|| mFirstDownX < getWidth() && mFirstDownX > getWidth() * mMethod.mKeyboardLeftPercent / 100 + 2) {
									
									mMethod.mKeyboardLeftPercent = 85;
									UpdateKeyboard();					
									return true;
								}								
							}
							else {
								
								int iButtonWidth = getWidth() / 5;
								if (mMethod.mKeyboardLeftPercent > 75) {
									
									iButtonWidth = getWidth() * (100 - mMethod.mKeyboardLeftPercent - 5) / 100;
								}								
								// In right mode the button column sits at the right edge, so
								// iButtonWidth is turned into the column's left x coordinate.
								// Unlike left mode, the top band switches to the full keyboard on
								// a single tap.
								iButtonWidth = getWidth() - iButtonWidth;
								
								if (x > iButtonWidth && x < getWidth() && y > getHeight() * 0 / 4 && y < getHeight() * 1 / 4) {
									
									// 切换为全键盘
									mMethod.ChangeState(0);
									return true;
									
								}
								else if (x > iButtonWidth && x < getWidth() && y > getHeight() * 1 / 4 && y < getHeight() * 2 / 4) {
									
									if (mMethod.mDoubleLeftId == 1) {
										
										// 切换左右手
										mMethod.mDoubleLeftId = 0;
										mMethod.mKeyboardLeftMode = 1;
										UpdateKeyboard();
									}
									else {
										
										mMethod.mDoubleLeftId = 1;
										mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(102), 2000);					
										mMethod.PopHint("双击切换左右手");
									}
									return true;									
								}
								else if (x > iButtonWidth && x < getWidth() && y > getHeight() * 2 / 4 && y < getHeight() * 3 / 4) {
									
									if (mMethod.mDoubleLeftId == 2) {
										
										// 恢复至初始状态
										mMethod.mDoubleLeftId = 0;
										mMethod.mKeyboardLeftPercent = 95;
										UpdateKeyboard();
									}
									else {
										
										mMethod.mDoubleLeftId = 2;
										mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(102), 2000);					
										mMethod.PopHint("双击缩小至初始状态");
									}
									return true;
								}	
								else if (x > iButtonWidth && x < getWidth() && y > getHeight() * 3 / 4 && y < getHeight() * 4 / 4) {
									
									if (mMethod.mDoubleLeftId == 3) {
										
										// 关闭窄键盘
										mMethod.mDoubleLeftId = 0;
										mMethod.mKeyboardLeftPercent = 0;
										mMethod.mKeyboardLeftMode = 0;
										UpdateKeyboard();
									}
									else {
										
										mMethod.mDoubleLeftId = 3;
										mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(102), 2000);					
										mMethod.PopHint("双击关闭窄键盘");
									}
									return true;
								}																
							}
						}						
					}
				}
			}
			else if (action == MotionEvent.ACTION_MOVE) {
				
				// The height drag only starts from the top 18 percent, after at least 4 pixels of
				// movement, and only within the pull handle span. mBitmapBoard1 keeps a copy of
				// the current board so it can be drawn while the view is resized by requestLayout.
				if (mFirstDownY < 0.18 * (double)getHeight()) {
					
					if (y - mFirstDownY >= 4 || mFirstDownY - y >= 4) {
						
						// 开启键盘高度调整
						if (mPullAbled == 1 && mFirstDownX > mPullLeft && mFirstDownX < mPullRight && mStartDragTopAble == 1 && mStartDragTop == 0) {
							
							mStartDragTop = 1;									

							mBitmapBoard1 = Bitmap.createBitmap(mBitmapBoard);
						}
					}	
				
					if (mStartDragTop == 1) {
						
						mDragY = y - mFirstDownY;
						
						requestLayout();
						invalidate();
						return true;
					}
				}

				if (mMethod.mKeyboardLeftMode == 1) {
					
					// The width grip is the 5 percent strip at the inner edge of the keyboard. A
					// drag starts after 3 pixels. The keyboard part of the board bitmap is cropped
					// and stretched to the full bitmap size for drawing during the drag. mDragX is
					// clamped like the final percent and only invalidates when it changes.
					if (mFirstDownX > getWidth() * (100 - mMethod.mKeyboardLeftPercent - 5) / 100 && mFirstDownX < getWidth() * (100 - mMethod.mKeyboardLeftPercent) / 100) {
						
						if (x - mFirstDownX >= 3 || mFirstDownX - x >= 3) {
							
							if (mStartDragLeft == 0) {
								
								mDragX = 0;
								mStartDragLeft = 1;

								mBitmapBoard1 = Bitmap.createBitmap(mBitmapBoard, getWidth() * (100 - mMethod.mKeyboardLeftPercent) / 100, 0, getWidth() * mMethod.mKeyboardLeftPercent / 100, mBitmapBoard.getHeight());
								mBitmapBoard1 = Bitmap.createScaledBitmap(mBitmapBoard1, mBitmapBoard.getWidth(), mBitmapBoard.getHeight(), false);
							}
						}
						
						if (mStartDragLeft == 1) {
							
							int mPreDrawX = mDragX;
							
							int iX = x;
							if (x < getWidth() / 20) {
								
								iX = getWidth() / 20;
							}								
							
							if (iX != mPreDrawX) {
								
								mDragX = iX;									

								invalidate();							
							}
						}						
						return true;
					}
				}
				else if (mMethod.mKeyboardLeftMode == 2) {
					
					if (mFirstDownX > getWidth() * mMethod.mKeyboardLeftPercent / 100 && mFirstDownX < getWidth() * (mMethod.mKeyboardLeftPercent + 5) / 100) {
						
						if (x - mFirstDownX >= 3 || mFirstDownX - x >= 3) {
							
							if (mStartDragLeft == 0) {
								
								mDragX = 0;
								mStartDragLeft = 1;
								
								mBitmapBoard1 = Bitmap.createBitmap(mBitmapBoard, 0, 0, getWidth() * mMethod.mKeyboardLeftPercent / 100, mBitmapBoard.getHeight());
								mBitmapBoard1 = Bitmap.createScaledBitmap(mBitmapBoard1, mBitmapBoard.getWidth(), mBitmapBoard.getHeight(), false);
							}
						}	
						
						if (mStartDragLeft == 1) {
							
							int mPreDrawX = mDragX;
							
							int iX = x;
							if (x > getWidth() * 19 / 20) {
								
								iX = getWidth() * 19 / 20;
							}							
							
							if (iX != mPreDrawX) {
								
								mDragX = iX;									

								invalidate();							
							}
						}							
						return true;
					}
				}
			}			
		}	
		
		// Touches in the empty area beside the left-mode keyboard are consumed without action.
		if (me.getX() < iLeftWidth) {
			
			Processed = true;
		}
		else {

			// In zoom mode, touches right of the 17 percent left column, or any touch on qwerty,
			// go to TouchZoom and skip the rest of the handling.
			if (mMethod.m_iIsZoom == 1 && (me.getX() >= iLeftWidth + 0.17 * mMethod.mKeyboardWidth || mMethod.mGetWord.m_iIsQwerty == 1)) {
				
				TouchZoom(me);
				Processed = true;
			}
			else {
				
				// By default the candidate strip is the top 18 percent of the view. On the arc
				// keyboard it ends at the y of the first key.
				int iSubHeight = (int)(0.18 * (double)getHeight());
				if (mMethod.mCurKeyboard == mMethod.mArcKeyboard) {
					
					Keyboard tmpBoard = getKeyboard();
					List<Keyboard.Key> tmpKeys = tmpBoard.getKeys();
					Keyboard.Key a = tmpKeys.get(0);
					iSubHeight = a.y;
				}
				
				if (mMethod.mGetWord.m_iPinyinPhase == 1 && mMethod.m_iIsZoom == 1) {
					
					;	
				}
				else if (y < iSubHeight || mMethod.mCandidateView.mUseFul == 1 && action == MotionEvent.ACTION_UP) {
					
					// A release in the strip from a press that began below it is a slide off a
					// key. The pending long press is cancelled and the event is moved back to the
					// press point.
					if (action == MotionEvent.ACTION_UP && mDownY > 0.18 * (double)getHeight()) {
						
						mMethod.MyLog("longpress2");
						mMethod.mHandler.removeMessages(1);
						me.offsetLocation(mDownX - x, mDownY - y);
					}
					else {					
					
						if (mMethod.mGetWord.m_iPinyinPhase == 0 && mMethod.mCandidateView.mUseFul != 1) {
							
							if (action == MotionEvent.ACTION_UP) {
								
								if (mMethod.mCandidateView.mBitmapClose != null) {
									
									if (mMethod.mSearchSwitch == 0 && mMethod.mNumMode == 0 && mMethod.mSearchWord != null && mMethod.mCurKeyboard != mMethod.mEditKeyboard && !(mMethod.mNumMode == 1 && (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard || mMethod.mCurKeyboard == mMethod.mAbcSKeyboard))) {									
										
										if (mMethod.mSearchWord.length() > 0) {
																							
											Paint mPaint = new Paint();
											mPaint.setTextSize(mSearchWordHeight);											
											String strSearch;
											// Search words longer than 9 characters are shown as
											// their first 7 characters plus an ellipsis. The tap
											// area is that text's width, placed left of the close
											// bitmap with a 10-pixel margin.
											if (mMethod.mSearchWord.length() > 9) {
												
												strSearch = String.valueOf(mMethod.mSearchWord.toString().substring(0, 7)) + "…";
											}
											else {
												
												strSearch = mMethod.mSearchWord.toString();
											}
											int iWordWidth = (int)mPaint.measureText(strSearch);
											int i = getWidth() - mMethod.mCandidateView.mBitmapClose.getWidth() - iWordWidth - 10;
											
											int iRightWidth = 0;
											if (mMethod.mKeyboardLeftMode == 2) {
												
												iRightWidth = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100;
											}
											
											if (i - iRightWidth < me.getX() && getWidth() - iRightWidth - mMethod.mCandidateView.mBitmapClose.getWidth() - 10 > me.getX()) {
												
												int nFlag = 0;
												// A full-width space splits the word into two
												// separately tappable halves. A space at index 0 or
												// at the last index does not split, and the whole
												// word is opened.
												for (int ii = 0; ii < mMethod.mSearchWord.length(); ii++) {
													
													char c = mMethod.mSearchWord.charAt(ii);
													if (c == '　') {
														
														nFlag = ii;
														break;
													}
												}												
												if (nFlag > 0 && nFlag < mMethod.mSearchWord.length() - 1) {
													
													String str1 = mMethod.mSearchWord.toString().substring(0, nFlag);
													String str2 = mMethod.mSearchWord.toString().substring(nFlag + 1);
													int iWordWidth1 = (int)mPaint.measureText(str1);
													int iBlankWidth = (int)mPaint.measureText("　");
													if (me.getX() >= i - iRightWidth && me.getX() <= i - iRightWidth + iWordWidth1) {
														
														mMethod.OpenSearchWord(str1, 0);
													}
													else if (me.getX() >= i - iRightWidth + iWordWidth1 + iBlankWidth) {
														
														mMethod.OpenSearchWord(str2, 0);
													}
												}
												else {
													
													mMethod.OpenSearchWord(mMethod.mSearchWord.toString(), 0);
												}
												return true;
											}										
										}
									}
									if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mQwertyKeyboard) {
										
										if (me.getX() > iLeftWidth + mMethod.mCandidateView.mBitmapClose.getWidth() && me.getX() < iLeftWidth + mMethod.mCandidateView.mBitmapClose.getWidth() * 2) {
											
											if (mMethod.mBackListSize > 0) {
												
												mMethod.mTmpAdListLen = 0;
												mMethod.mGetWord.m_iIsStartCus = 0;
												mMethod.BackText(mMethod.mBackLen[0]);
												// Undo restores entry 0 of the backup stack. Each
												// backup entry occupies 160 chars of mBackPinyin:
												// chars 0–79 go back to m_cPinyin26 and chars 80–159
												// go back to m_cPinyin26_temp. Both arrays, and
												// iInput, are copied as 80 elements.
												mMethod.mGetWord.inputList.iInputList[0].iLen = mMethod.mBackInputList.iInputList[0].iLen;
												for (int i = 0; i < 80; i++) {
													
													mMethod.mGetWord.inputList.iInputList[0].iInput[i] = mMethod.mBackInputList.iInputList[0].iInput[i];
													mMethod.mGetWord.m_cPinyin26[i] = mMethod.mBackPinyin[i];
													mMethod.mGetWord.m_cPinyin26_temp[i] = mMethod.mBackPinyin[i + 80];
												}
												
												// This pops entry 0 by shifting every later entry
												// down one slot, in both mBackInputList and the
												// 160-char blocks of mBackPinyin. For example, with
												// mBackListSize 3, entries 1 and 2 move to 0 and 1
												// and the size becomes 2.
												for (int i = 0; i < mMethod.mBackListSize - 1; i++) {
													
													mMethod.mBackLen[i] = mMethod.mBackLen[i + 1];
													mMethod.mBackInputList.iInputList[i].iLen = mMethod.mBackInputList.iInputList[i + 1].iLen;
													for (int j = 0; j < 80; j++) {
														
														mMethod.mBackInputList.iInputList[i].iInput[j] = mMethod.mBackInputList.iInputList[i + 1].iInput[j];
														mMethod.mBackPinyin[i * 160 + j] = mMethod.mBackPinyin[(i + 1) * 160 + j];
														mMethod.mBackPinyin[i * 160 + 80 + j] = mMethod.mBackPinyin[(i + 1) * 160 + 80 + j];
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
												// The phase is set to 1 between the two
												// OutputPinyinState calls, so the state is written
												// once for the old phase and again for composing.
												mMethod.mGetWord.m_iPinyinPhase = 1;
												mMethod.OutputPinyinState();
												mMethod.OutputPinyinState();
												
												// A key is fed to ProcessKey ('2' on the nine-key
												// layout, 'a' on qwerty) after the restore, so that
												// candidates are recomputed from the restored input.
												if (mMethod.mGetWord.m_iIsQwerty == 0) {
													
													mMethod.mGetWord.ProcessKey('2');
												}
												else {
													
													mMethod.mGetWord.ProcessKey('a');
												}
												
												mMethod.updateCandidates();	
												
												mMethod.mPinyinShow = 0;
												
												mMethod.mCandidateView.ShowPinyin();
												mMethod.mCandidateView.BeginZoom();
												return true;
											}
										}
									}
									
									int iRightWidth = 0;
									if (mMethod.mKeyboardLeftMode == 2) {
										
										iRightWidth = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100;
									}
									if (mMethod.mCurKeyboard == mMethod.mEditKeyboard) {
										
										if (me.getX() > getWidth() - mMethod.mCandidateView.mBitmapClose.getWidth()) {
									
											if (mMethod.mIC != null) {
												
												if (mMethod.mAppType == 16 && mMethod.mAppSubType == 1 && mMethod.mLandscape == 1) {
													
													mMethod.mIC.performEditorAction(6);
													mMethod.hideWindow();
												}
												else {
											
													mMethod.onKey(-3, null);
												}
											}
											else {
											
												mMethod.onKey(-3, null);
											}
										}
										else {
											
											int iX = getWidth() - mMethod.mCandidateView.mBitmapClose.getWidth();
											// In the edit keyboard strip, the width left of the
											// close button is split into thirds. Only one cell,
											// two ninths wide and starting at one third, is
											// tested.
											iX /= 3;
											int iX2 = iX * 2 / 3;
											for (int i = 0; i < 1; i++) {
												
												if (me.getX() > iX + iX2 * i && me.getX() < iX + iX2 * (i + 1)) {
													
													if (i == 0) {
														
														if (mMethod.mPreAppType2 == 4) {										
															
															ExtractedTextRequest a = new ExtractedTextRequest();
															int iEnd = 0;
															if (mMethod.mIC != null) {
																
																ExtractedText text = mMethod.mIC.getExtractedText(a, 0);
																if (text != null && text.text != null) {
																	
																	iEnd = text.text.length();
																}
															}
															// For app type 4, text longer than 140 characters
															// opens dialog 0 instead.
															if (iEnd > 140) {
																
																mMethod.ShowDialog(0);
																return true;
															}
														}
													}
													return true;
												}
											}
											return true;
										}
									}
									else if (mMethod.mNumMode == 1 && (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard || mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)) {
										
										if (me.getX() > getWidth() - iRightWidth - mMethod.mCandidateView.mBitmapClose.getWidth()) {
									
											if (mMethod.mIC != null) {
												
												if (mMethod.mAppType == 16 && mMethod.mAppSubType == 1 && mMethod.mLandscape == 1) {
													
													mMethod.mIC.performEditorAction(6);
													mMethod.hideWindow();
												}
												else {
											
													mMethod.onKey(-3, null);
												}
											}
											else {
											
												mMethod.onKey(-3, null);
											}
										}
										else {
											
											int iX = getWidth() - mMethod.mCandidateView.mBitmapClose.getWidth();
											// The number strip is split into 11 equal cells: cells
											// 0–9 output their digit and cell 10 outputs a period.
											// For example, a 1100-pixel span gives 100-pixel
											// cells, and x 350 outputs "3".
											iX /= 11;
											for (int i = 0; i < 11; i++) {
												
												if (me.getX() > iX * i && me.getX() < iX * (i + 1)) {
													
													if (i == 10) {
														
														mMethod.output(".", 1);
														return true;
													}
													else {
														
														mMethod.output(i + "", 1);
														return true;
													}
												}
											}
											
											return true;
										}										
									}
									else if (me.getX() > (getWidth() - iRightWidth) - mMethod.mCandidateView.mBitmapClose.getWidth() * 2 - 5 && me.getX() < (getWidth() - iRightWidth) - mMethod.mCandidateView.mBitmapClose.getWidth() - 5) {
											
										if (mMethod.mPreAppType2 == 4) {										

											ExtractedTextRequest a = new ExtractedTextRequest();
											int iEnd = 0;
											if (mMethod.mIC != null) {
												
												ExtractedText text = mMethod.mIC.getExtractedText(a, 0);
												if (text != null && text.text != null) {
													
													iEnd = text.text.length();
												}
											}
											if (iEnd > 140) {
												
												mMethod.ShowDialog(0);
											}																	
										}												
									}
									else if (me.getX() > iLeftWidth + mMethod.mKeyboardWidth - mMethod.mCandidateView.mBitmapClose.getWidth() && me.getX() < iLeftWidth + mMethod.mKeyboardWidth) {
										
										if (mMethod.mIC != null) {
											
											if (mMethod.mAppType == 16 && mMethod.mAppSubType == 1 && mMethod.mLandscape == 1) {
												
												mMethod.mIC.performEditorAction(6);
												mMethod.hideWindow();
											}
											else {
										
												mMethod.onKey(-3, null);
											}
										}
										else {
										
											mMethod.onKey(-3, null);
										}
									}
									else {

										// The leftmost area, as wide as the switch bitmap, stops
										// the current function when mDrawFunc is 2 and otherwise
										// opens the switch panel.
										if (me.getX() > iLeftWidth && me.getX() < mMethod.mCandidateView.mBitmapSwitch.getWidth() + iLeftWidth) {
											
											if (mMethod.mDrawFunc == 2) {

												mMethod.Stop();												
											}
											else {

												mMethod.ShowSwitch();
											}
										}
										else if (mMethod.mHintType == 9) {
											
											mMethod.ShowFunc();
										}
										else if (mMethod.mHintType == 10) {
											
											mMethod.DrawMyState(0);
										}
									}
								}
							}
							else {
								
								// The down position is stored so that a later release outside the
								// strip can be mapped back to it.
								if (action == MotionEvent.ACTION_DOWN) {
									
									mDownX = x;
									mDownY = y;
								}
							}

							return true;
						}
						
						mTouchX = x;
						mTouchY = y;
						if (mMethod.m_iIsZoom == 0) {
							
							if (action == MotionEvent.ACTION_DOWN) {
	
								Calendar c = Calendar.getInstance();
								int mMini1 = c.get(Calendar.SECOND) * 1000 + c.get(Calendar.MILLISECOND);									
								
								mDownX = x;
								mDownY = y;
								mMethod.m_iSwiped = 0;
								mMethod.mCandidateView.mIsRoom = 0;
								mMethod.mCandidateView.mIsTouching = 0;
								for (int i = 0; i < mMethod.mGetWord.ziListEx[0].iLen; i++) {
									
									if (mTouchX < mMethod.mCandidateView.mRectList[i].right && mTouchX > mMethod.mCandidateView.mRectList[i].left && mTouchY > mMethod.mCandidateView.mRectList[i].bottom && mTouchY < mMethod.mCandidateView.mRectList[i].top) {
										
										mMethod.mCandidateView.mSelectedIndex = i;
										break;
									}
								}
								
								// The right-edge hot zone is 40 dp wide. If mRightEdge is larger,
								// the zone is the average of the two; for example, at density 2
								// with mRightEdge 120, the zone is (120+80)/2 = 100 pixels.
								int nTmp = (int) (40 * mDensity);
								if (mRightEdge > 40 * mDensity) {
									
									nTmp = (mRightEdge + nTmp) / 2;
								}
								
								int iRightWidth = 0;
								if (mMethod.mKeyboardLeftMode == 2) {
									
									iRightWidth = getWidth() - mMethod.mKeyboardWidth;
								}								
								if (me.getX() > getWidth() - iRightWidth - nTmp && me.getX() < getWidth() - iRightWidth) {
									
									// mSelectedIndex is used as a code here: -4 marks the
									// right-edge zone, values of 0 and above are candidates, and
									// values below -4 are pinyin entries. It is reset to -1 after
									// use.
									mMethod.mCandidateView.mSelectedIndex = -4;
								}
								
								c = Calendar.getInstance();
								int mMini2 = c.get(Calendar.SECOND) * 1000 + c.get(Calendar.MILLISECOND);		
								mMethod.MyLog("ontouchevent_downtime:" + (mMini2 - mMini1)); 								
								
								// Nothing is picked if the candidate view reports that it has
								// scrolled, so a scroll gesture does not choose a candidate.
								if (mMethod.mCandidateView.mScrolled == false) {
									
									if (mMethod.mCandidateView.mSelectedIndex >= 0) {
										
										mMethod.pickSuggestionManually(mMethod.mCandidateView.mSelectedIndex);
										mMethod.mCandidateView.mUseFul = 1;
										mCandidateUpdate = 1;																						
									}
									else if (mMethod.mCandidateView.mSelectedIndex < -4) {
										
										mMethod.pickPinyinmanually(mMethod.mCandidateView.mSelectedIndex);
									}
								}								

								mMethod.mCandidateView.mSelectedIndex = -1;							

								c = Calendar.getInstance();
								int mMini3 = c.get(Calendar.SECOND) * 1000 + c.get(Calendar.MILLISECOND);		
								mMethod.MyLog("ontouchevent_downtime:" + (mMini3 - mMini2)); 									
							}
							else if (action == MotionEvent.ACTION_UP) {
								
								Calendar c = Calendar.getInstance();
								int mMini1 = c.get(Calendar.SECOND) * 1000 + c.get(Calendar.MILLISECOND);

								int nTmp = (int) (40 * mDensity);
								if (mRightEdge > 40 * mDensity) {
									
									nTmp = (mRightEdge + nTmp) / 2;
								}
								
								int iRightWidth = 0;
								if (mMethod.mKeyboardLeftMode == 2) {
									
									iRightWidth = getWidth() - mMethod.mKeyboardWidth;
								}									
								if (me.getX() > getWidth() - iRightWidth - nTmp && me.getX() < getWidth() - iRightWidth) {
									
									// Releasing in the right-edge zone on the nine-key layout
									// while composing sends key 1 with mark 8 set around it, then
									// clears the mark.
									if (mMethod.mGetWord.m_iIsQwerty == 0 && mMethod.mGetWord.m_iPinyinPhase == 1) {
										
										mMethod.jnisetMark(8, 1);
										mMethod.MakeKey(1);
										mMethod.jnisetMark(8, 0);												
									}
									
									mMethod.ChangeFirst();
									mMethod.CheckSentense();	

									mMethod.mCandidateView.BeginZoom();
									
									if (mMethod.mGetWord.m_iPinyinPhase != 4) {
										
										mMethod.mKeyboardCand = 1;
										mMethod.mKeyboardSig = 1;
										for (int ii = 0; ii < 22; ii++) {
											
											mMethod.mKeyboardNum[ii] = 1;
										}																
										for (int ii = 0; ii < 37; ii++) {
											
											mMethod.mKeyboardNum2[ii] = 1;
										}		
										invalidate();
									}
								}
								
								mTouchX = 0;
								mTouchY = 0;	
								if (mMethod.mCandidateView.mUseFul == 1) {
									
									mMethod.mCandidateView.mUseFul = 0;
									mMethod.pickSuggest();
								}
								
								c = Calendar.getInstance();
								int mMini2 = c.get(Calendar.SECOND) * 1000 + c.get(Calendar.MILLISECOND);		
								mMethod.MyLog("ontouchevent_uptime:" + (mMini2 - mMini1)); 									
							}
							else if (action == MotionEvent.ACTION_MOVE) {
								
								if (mDownY > 0.18 * (double)getHeight()) {
									
									if (mMethod.mCurKeyboard != mMethod.mQwertyKeyboard) {
										
										mMethod.MyLog("longpress1");
										mMethod.mHandler.removeMessages(1);
									}
									me.offsetLocation(mDownX - x, mDownY - y);
								}
								else {
									
									mTouchX = 0;	
									mTouchY = 0;	
								}
							}
						}
						return true;
					}
				}								

				if (mMethod.mCurKeyboard == mMethod.mArcKeyboard && mMethod.m_iIsZoom == 0) {
	            	
	            	if(action == MotionEvent.ACTION_UP){  
				
	            		mArcTouchIndex = 0;
	            		
	            		mMethod.mHandler.removeMessages(1);
	            		mMethod.mHandler.removeMessages(8);
	            		
	            		// The arc keyboard has 30 polygon regions, and the first region containing
	            		// the point wins. Keys 11, 16 and 23 are only committed on release, and
	            		// only if the finger lifts inside the same region where it went down.
	            		for(int i = 0;i<30;i++){
	    				    PointF vec_point[] = new PointF[mArrArcPoint[i].pointList.size()];
	    		    		
	    		    		for(int j = 0;j < mArrArcPoint[i].pointList.size();j++){
	    		    			vec_point[j] = new PointF();
	    		    			vec_point[j].x = (float) mArrArcPoint[i].pointList.get(j).x; 
	    		    			vec_point[j].y = (float) mArrArcPoint[i].pointList.get(j).y;
	    		    		}
	    		    		
	    		    		PointF tempPoint = new PointF(); 
	    		    		tempPoint.x = me.getX();
	    		           	tempPoint.y = me.getY();
	    					boolean iRes = isPolygonContainPoint(tempPoint,vec_point);
	    					
	    					if(iRes == true){
	    				
	    						if(mPrePinyinIndex == 11){
	    					
	    							if(i == 11){
	    								
	    								mMethod.ProcessArcKey(11);
	    								mPrePinyinRect = 0;
	    							}
	    						}
	    						else if(mPrePinyinIndex == 16){
	    					
	    							if(i == 16){
	    					
	    								mMethod.ProcessArcKey(16);
	    								mPrePinyinRect = 0;	    		    					
	    							}
	    						}
	    						else if(mPrePinyinIndex == 23){
	    					
	    							if(i == 23){
	    					
	    								mMethod.ProcessArcKey(23);
	    								mPrePinyinRect = 0;	    		    					
	    							}
	    						}
	    						break;
	    					}				
	    				}
	            		
	            		if(mPrePinyinRect ==1 && mMethod.mGetWord.m_iPinyinPhase ==1){
							int NowInPIn = 0;
							PointF vec_point[] = new PointF[mArcPinRect.pointList.size()];
				    		    		
				    		for(int j = 0;j < mArcPinRect.pointList.size();j++){
				    				vec_point[j] = new PointF();
				    				vec_point[j].x = (float) mArcPinRect.pointList.get(j).x; 
				    		    	vec_point[j].y = (float) mArcPinRect.pointList.get(j).y;
				    		    }	
				    		    		
				    		PointF tempPoint = new PointF(); 
				    	    tempPoint.x = me.getX();
				    		tempPoint.y = me.getY();
				    			    	
				    		boolean iRes = isPolygonContainPoint(tempPoint,vec_point);
				    		if(iRes){
				    		       NowInPIn = 1;    
				    		}
				    		 		    		
				    		if(NowInPIn == 1){
				    	    	 // A slide inside the pinyin area that ends more than 40 pixels
				    	    	 // per 480 of width from its start pages the pinyin list. For
				    	    	 // example, on a 1080-pixel view the threshold is 90 pixels.
				    	    	 int iDistance = (int) Math.sqrt((me.getX() - mPrePinyinPoint.x) * (me.getX() - mPrePinyinPoint.x) + 
				    	    			 (me.getY() - mPrePinyinPoint.y) * (me.getY() - mPrePinyinPoint.y));
				    	    	 if(iDistance > (40 * getWidth() / 480)){
				    	    		 
				    	    		 if(me.getY() > mPrePinyinPoint.y){
				    	    			 
				    	    			 if(mMethod.mGetWord.m_iPinyinPhase == 1){
				    	    				 
				    	    				 // The first direction of the slide sets mPageDirect
				    	    				 // and then means forward; the opposite direction
				    	    				 // means back. Pages hold 3 entries and wrap at both
				    	    				 // ends. For example, 7 entries give last page (7-1)/3
				    	    				 // = 2.
				    	    				 if(mPageDirect == 0){
				    	    					 
				    	    					 mPageDirect = 1;
				    	    				 }
				    	    				 
				    	    				 if(mPageDirect == 1){
				    	    					 
				    	    					 if(mPageIndex * 3 + 3 < mMethod.mGetWord.m_iTotalPinyinNum){
				    	    						 
				    	    						 mPageIndex++;
				    	    					 }
				    	    					 else{
				    	    					
				    	    						 mPageIndex =0;
				    	    					 }
				    	    				 }
				    	    				 else{
													
				    	    					 if(mPageIndex > 0){
														
				    	    						 mPageIndex--;
				    	    					 }
				    	    					 else{
				    	    						 
				    	    						 mPageIndex = (mMethod.mGetWord.m_iTotalPinyinNum - 1)/3;
				    	    						 if(mPageIndex <0){
				    	    							 
				    	    							 mPageIndex = 0;
				    	    						 }
				    	    					 }
				    	    				 }	    	    				 
				    	    			 }
				    	    		 }
				    	    		 else{
				    	    			 
				    	    			 if(mMethod.mGetWord.m_iPinyinPhase == 1){
				    	    				 
				    	    				 if(mPageDirect == 0){
				    	    					 
				    	    					 mPageDirect = 2;
				    	    				 }
				    	    				 
				    	    				 if(mPageDirect == 2){
				    	    					 
				    	    					 if(mPageIndex * 3 + 3 < mMethod.mGetWord.m_iTotalPinyinNum){
				    	    						 
				    	    						 mPageIndex++;
				    	    					 }
				    	    					 else{
				    	    						 mPageIndex =0;
				    	    					 }
				    	    				 }
				    	    				 else{
														
				    	    					 if(mPageIndex > 0){
														
				    	    						 mPageIndex--;
				    	    					 }
				    	    					 else{
				    	    						 
				    	    						 mPageIndex = (mMethod.mGetWord.m_iTotalPinyinNum - 1)/3;
				    	    						 if(mPageIndex <0){
				    	    							 
				    	    							 mPageIndex = 0;
				    	    						 }
				    	    					 }	    	    							    				 
				    	    				 }
				    	    			 }
				    	    		 }
				    	    	 }
				    	     }
	            		}
	            		
	            		mMethod.mKeyboardCand = 1;
	                	mMethod.mKeyboardSig = 1;
	                	for (int ii = 0; ii < 22; ii++) {
	            				
	            			mMethod.mKeyboardNum[ii] = 1;
	                    }	
	            		
	                    for (int ii = 0; ii < 37; ii++) {
	            				
	            				 mMethod.mKeyboardNum2[ii] = 1;
	                    }	    				     					
	    				invalidate();
	            	}
	            	else if(action == MotionEvent.ACTION_DOWN){
	            		
	            		mArcTouchIndex = 0;
	            		mPrePinyinIndex = 0;
	            		mPrePinyinRect = 0;
	            		
	            		PointF vec_point[] = new PointF[mArcPinRect.pointList.size()];
    		    		
			    		for(int j = 0;j < mArcPinRect.pointList.size();j++){
			    			vec_point[j] = new PointF();
			    			vec_point[j].x = (float) mArcPinRect.pointList.get(j).x; 
			    		    vec_point[j].y = (float) mArcPinRect.pointList.get(j).y;
			    		}
			    		
			    		PointF tempPoint = new PointF(); 
			    	    tempPoint.x = me.getX();
			    		tempPoint.y = me.getY();
			    			    	
			    		boolean iRes = isPolygonContainPoint(tempPoint,vec_point);
			    		if(iRes){
			    			
			    			mPrePinyinRect =1;
			    			mPrePinyinPoint.x = (int) me.getX();
			    			mPrePinyinPoint.y = (int) me.getY();
			    		}
	            		
	            		for(int i = 0;i<30;i++){
		    				 PointF vec_point1[] = new PointF[mArrArcPoint[i].pointList.size()];
		    		    		
		    		    	 for(int j = 0;j < mArrArcPoint[i].pointList.size();j++){
		    		    			vec_point1[j] = new PointF();
		    		    			vec_point1[j].x = (float) mArrArcPoint[i].pointList.get(j).x; 
		    		    			vec_point1[j].y = (float) mArrArcPoint[i].pointList.get(j).y;
		    		    	 }
		    		    		
		    		    	 PointF tempPoint1 = new PointF(); 
		    		    	 tempPoint1.x = me.getX();
		    		    	 tempPoint1.y = me.getY();
		    					
		    					boolean iRes1 = isPolygonContainPoint(tempPoint1,vec_point1);
	    					
	    					if(iRes1 == true){
	    				
	    						mArcTouchIndex = i + 1;

	                        	// Keys 11, 16 and 23 are deferred to release. Key 14 also posts
	                        	// long-press message 8 after 500 ms.
	                        	if(i == 16 || i == 11 || i == 23){
	                        		
	                        		mPrePinyinIndex = i;
	                        	}
	                        	else{
	                        		
	                        		mMethod.ProcessArcKey(i);
	                        		
	                        		if (i == 14) {
	                        			
	                        			mMethod.mArcLongKey = 14;
	                        			mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(8), 500);
	                        		}
	                        	}
	    						break;
	    					}				
	    				}

			    		
	                	mMethod.mKeyboardCand = 1;
	                	mMethod.mKeyboardSig = 1;
	                	for (int ii = 0; ii < 22; ii++) {
	            				
	            			mMethod.mKeyboardNum[ii] = 1;
	                    }	
	            		
	                    for (int ii = 0; ii < 37; ii++) {
	            				
	            				 mMethod.mKeyboardNum2[ii] = 1;
	                    }	    				     					
	    				invalidate();
	            	}

					// In zoom mode the arc touch also goes through the generic handling below;
					// otherwise it ends here.
					boolean nFlag = false;
					if (mMethod.m_iIsZoom == 1) {
						
						nFlag = true;
					}
					
					if (!nFlag) {
						
						return true;
					}
				}
				
	            if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mNumKeyboard || mMethod.mCurKeyboard == mMethod.mAbc2Keyboard) {
	 					
	            	// 左列按键（0、5、10、15）交给后面的处理
	            	boolean nFlag = false;
		             				
	            	if(action == MotionEvent.ACTION_UP){  
	    						
	            		mMethod.mHandler.removeMessages(8);
	
	    				Keyboard tmpBoard = getKeyboard();
	    				List<Keyboard.Key> tmpKeys = tmpBoard.getKeys();
	    				for (int i = 0; i < tmpKeys.size(); i++) {
	    					
	    					Keyboard.Key tmpK = tmpKeys.get(i);
	    					
	    					// Any key still shown as pressed is released and only its rectangle is
	    					// redrawn. Key 18 also clears the touch point.
	    					if (tmpK.pressed) {
	    						
	    						mMethod.MyLog("pressedkey:" + tmpK);
	    						
	    						tmpK.pressed = false;
		                    	mMethod.mKeyboardNum[i] = 1;	                    				
	    						
	    						if (i == 18) {
	    						
	    							mTouchX = 0;
	    							mTouchY = 0;	
	    						}					
	    						invalidate(tmpK.x, tmpK.y + tmpK.gap, tmpK.x + tmpK.width, tmpK.y + tmpK.gap + tmpK.height);
	    					}	    							    					
	    		
	    	            	if(tmpK.x <= x && tmpK.x +tmpK.width >= x && tmpK.y + tmpK.gap <= y && tmpK.y + tmpK.gap +tmpK.height >= y){
	    	            		
	    	            		// The left column keys 0, 5, 10 and 15 are left to the side-column
	    	            		// logic further down.
	    	            		if(i == 0 || i==5 || i==10|| i==15){
	    	            			
	    	            			nFlag = true;
	    	            			break;
	    	            		}
	    	            		else{
	    	            			
								if ((tmpK.codes[0] >= '2' && tmpK.codes[0] <= '9') || (tmpK.codes[0] == -111) || tmpK.codes[0] == 32) {
	    	            			
	    	            				mMethod.onRelease(tmpK.codes[0]);			
								}	    	            				    	            				
	    	            		}
	    	            	}
	    				}
	    				
	                	if (mDownX - x > -40 &&  mDownX - x < 40) {
	                		
	                		if (mDownY - y > 30 || y - mDownY > 30) {
	                			
	                			// 说明滑动了
	                			if (mInitKey >=0) {
	                			}
	                		}
	                	}
	                	// mProcess counts the state of a tap: 1 means a key was pressed on down,
	                	// and 2 means it is being committed on up. On the letter keyboards, digit
	                	// keys (and in phase 4 also -111 and space) go through onPress instead of
	                	// onKey.
	                	if (mProcess == 1) {
	                		
		            		mProcess = 2;
		            		
		            		if (mMethod.mCurKeyboard != mMethod.mNumKeyboard ) {
			                	
			                	if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard ) {
			                		
			                		if ((mProcessKey >= '2' && mProcessKey <= '9') || (mMethod.mGetWord.m_iPinyinPhase == 4 && (mProcessKey == -111 || mProcessKey == ' '))) {
			                		
				                		mProcess = 0;

					            		Calendar t1 = Calendar.getInstance();
					            		int s1 = t1.get(Calendar.SECOND) * 1000 + t1.get(Calendar.MILLISECOND);
					            		mMethod.onPress(mProcessKey);
					            		Calendar t2 = Calendar.getInstance();
					            		int s2 = t2.get(Calendar.SECOND) * 1000 + t2.get(Calendar.MILLISECOND);		            		
					            		mMethod.MyLog("onpress2:" + (s2 - s1));

					            		return true;		            			
			                		}
			                		else if (mMethod.mGetWord.m_iPinyinPhase == 0 && (mProcessKey == -111 || mProcessKey == ' ')) {
			                			
				                		mMethod.MyLog("longpress3");
			                			mMethod.mHandler.removeMessages(1);
			                		}
			                	}
			                	else if (mMethod.mCurKeyboard == mMethod.mAbc2Keyboard) {
			                		
			                		if ((mProcessKey >= '0' && mProcessKey <= '9') || (mMethod.mGetWord.m_iPinyinPhase == 4 && (mProcessKey == -111 || mProcessKey == '0'))) {
			                		
				                		mProcess = 0;
				                		
					            		mMethod.onPress(mProcessKey);
					            		return true;		            			
			                		}			    		
			                	}
		            		}
	                	}
	                	
	                	if (mProcess == 2) {
	                		
	                		mProcess = 0;
	                		mTouchX = 0;
	   					 	mTouchY = 0;	                		
							mMethod.onKey(mProcessKey, null);	 
							return true;
	                	}
	    				
	            	}
	            	else if(action == MotionEvent.ACTION_DOWN){
	            		
	            		mTouchX = (int) me.getX();
	            		mTouchY = (int) me.getY();		
	            		mDownX = mTouchX;
	            		mDownY = mTouchY;
	            		
	            		mMethod.m_iSwiped = 0;
	            		
	    				Keyboard tmpBoard = getKeyboard();
	    				List<Keyboard.Key> tmpKeys = tmpBoard.getKeys();
	    				
	    				mInitKey = -1;
	    				for (int i = 0; i < tmpKeys.size(); i++) {
	    		            
	    					Keyboard.Key tmpK = tmpKeys.get(i);
	    					if(tmpK.x <= x && tmpK.x +tmpK.width >= x && tmpK.y + tmpK.gap <= y && tmpK.y + tmpK.gap +tmpK.height >= y){

	    						// Parts of some keys are dead zones that only alert when
	    						// composing: the left quarter of key 9, the left fifth of key 14,
	    						// and the top tenth of keys 16–20.
	    						if(i == 0 || i==5 || i==10|| i==15){
		    	            			
	    							nFlag = true;
	    							break;
	    						}
	    						else if (i == 9 && x - tmpK.x < tmpK.width * 1 / 4) {
	    							
	    							if (mMethod.mGetWord.m_iPinyinPhase == 1) {
	    								
	    								mMethod.AlertType(2);									
	    							}
	    							break;
	    						}
	    						else if (i == 14 && x - tmpK.x < tmpK.width * 1 / 5) {
	    							
	    							if (mMethod.mGetWord.m_iPinyinPhase == 1) {
	    							
		    							mMethod.AlertType(2);										
	    							}
	    							break;
	    						}
	    						else if (i >= 16 && i <= 20 && y - tmpK.y - tmpK.gap < tmpK.height * 1 / 10) {
	    							
	    							if (mMethod.mGetWord.m_iPinyinPhase == 1) {
	    							
		    							mMethod.AlertType(2);										
	    							}										
	    							break;
	    						}
	    						else {
	    						
	    							if (mMethod.mGetWord.m_iPinyinPhase == 0) {
	    								
	    								mInitKey = i;
	    								if (mInitKey >= 1 && mInitKey <= 3) {
	    									
	    									mInitKey = mInitKey;
	    								}
	    								else if (mInitKey >= 6 && mInitKey <= 8) {
	    									
	    									mInitKey = mInitKey - 2;
	    								}
	    								else if (mInitKey >= 11 && mInitKey <= 13) {
	    									
	    									mInitKey = mInitKey - 4;
	    								}		    				
	    								else if (mInitKey == 18) {
	    				    				
	    									mInitKey = 0;
	    				    			}	
	    								else {
	    									
	    									mInitKey = -1;
	    								}
	    							}
	    							
				                	tmpK.onPressed();
			                		mMethod.mKeyboardNum[i] = 1;

			                		mProcess = 1;
									mProcessKey = tmpK.codes[0];
									
									if (mMethod.mKeyFlash == 1) {
										
										mMethod.mKeyFlash = 0;	
										
										mMethod.mKeyboardCand = 1;
										mMethod.mKeyboardSig = 1;
										for (int ii = 0; ii < 22; ii++) {
											
											mMethod.mKeyboardNum[ii] = 1;
										}				
										for (int ii = 0; ii < 37; ii++) {
											
											mMethod.mKeyboardNum2[ii] = 1;
										}	
									}

						    	    invalidate(tmpK.x, tmpK.y + tmpK.gap, tmpK.x + tmpK.width, tmpK.y + tmpK.gap + tmpK.height);
						    	    
			                		// Repeatable keys post message 8 after 500 ms; the release
			                		// removes it.
			                		if (tmpK.repeatable) {
			                			
			                			mMethod.mLongpressKey = tmpK;
										mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(8), 500);			       
			                		}
	    						}
	    	            	}
	    				}
	            	}
	            	
	            	if (mMethod.m_iIsZoom == 1) {
						
						nFlag = true;
					}
					
					if (!nFlag) {
						
						return true;
					}					
	            }
        		
        		// A new touch clears the stroke buffer. The second buffer (mPointList1) is only
        		// cleared when no pinyin is being composed, so it can hold several strokes across
        		// a composition.
        		if(action==MotionEvent.ACTION_DOWN){
        			
        			mPointSize = 0;
        		}
        		
        		if(action==MotionEvent.ACTION_DOWN && mMethod.mGetWord.m_iPinyinPhase == 0){
        			
        			mPointSize1 = 0;
        		}
        		
        		mX1 = x;
                mY1 = y;
                mState = 1;
                if(action==MotionEvent.ACTION_DOWN){  
                	
                	mPressed = 0;
                }

                if(mMethod.mCurKeyboard == mMethod.mQwertycKeyboard || mMethod.mCurKeyboard == mMethod.mQwertyKeyboard){	
                	
                	if(me.getAction()==MotionEvent.ACTION_DOWN){
                		
                		mProcess = 0;
                		for (int ii = 0; ii < 37; ii++) {
                			
                			mColorNum2[ii] = 0;
                		}	    		            			
                	}
                	
                	if (mProcess == 0) {
    					
                		// Historical samples batched into this MotionEvent are added before the
                		// current point, so fast strokes keep their intermediate path. The buffer
                		// holds at most 1000 entries, and samples past that are dropped.
                		int i = me.getHistorySize();
                		for(int m=0; m<i; m++)
                		{
                			if(mPointSize<1000){
                       		
                				mPointList[mPointSize].iX = (int)me.getHistoricalX(m);
                				mPointList[mPointSize].iY = (int)me.getHistoricalY(m);
                				mPointList[mPointSize].action = -1;	    	            		
                				mPointSize++;
                			}
                		}
                		
                		int nFlag = 0;
                		int iMaxGap = 0;
                		int iMaxIndex = -1;

                		
                		if (mPointSize > 0 && action == MotionEvent.ACTION_UP) {
                			
                			// The walk runs backwards from the newest point and stops at the
                			// ACTION_DOWN entry, so only points of the current stroke count, even
                			// though the buffer is shared.
                			for (i = mPointSize - 1; i >= 0; i--) {
                				
                				int xgap = Math.abs(x - mPointList[i].iX);
                				int ygap = Math.abs(y - mPointList[i].iY);
                				if (xgap * xgap + ygap * ygap > iMaxGap) {
                					
                					iMaxGap = xgap * xgap + ygap * ygap;
                				}
                				
                				if(mPointList[i].action == MotionEvent.ACTION_DOWN){
	                			
                					break;
                				}
                			}
                			
                			// iMaxGap is a squared distance, so 900 means the finger moved more
                			// than 30 pixels from some recorded point back to the lift point.
                			// Below that, the release is treated as a tap and no extra keys are
                			// emitted.
                			if (iMaxGap > 900) {
                				
                				nFlag = 1;
                			}
                			int maxDis = 0;                			
                			// The search uses calPos against the line from the first buffered
                			// point to the lift point. The point with the largest value becomes
                			// the corner candidate, iMaxIndex. If no point reaches 15, there is no
                			// corner (iMaxIndex -1). Otherwise the candidate is chosen again using
                			// calDis.
                			for (i = 0; i < mPointSize; i++) {
                				
                				int dis = calPos(mPointList[0].iX, mPointList[0].iY, x, y, mPointList[i].iX, mPointList[i].iY);
                				if (dis > maxDis) {
                					
                					iMaxIndex = i;
                					maxDis = dis;
                				}	                				
                			}
                			
                			if (maxDis < 15) {
                				
                				iMaxIndex = -1;
                			}
                			else {
                    			
                				maxDis = 0;
                    			for (i = 0; i < mPointSize; i++) {
                    				
                    				int dis = calDis(mPointList[0].iX, mPointList[0].iY, x, y, mPointList[i].iX, mPointList[i].iY);
                    				if (dis > maxDis) {
                    					
                    					iMaxIndex = i;
                    					maxDis = dis;
                    				}	                				
                    			}                				
                			}
                		}  
                		
                		// 按下或滑动抬起时：按下点，或者拐点加抬起点，逐个作为按键
                		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP && nFlag == 1) {
                			
                    		int iLen = 0;
                    		int[] iXList = new int[3];
                    		int[] iYList = new int[3];
                    		
                			// A down event or a corner-less swipe emits one key at the current
                			// point. A swipe with a corner emits two keys in order: the corner
                			// point, then the lift point.
                			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP && iMaxIndex < 0) {
                				
                				iXList[0] = x;
                				iYList[0] = y;
                				iLen = 1;
                			}
                			else {
                				
                				iXList[0] = mPointList[iMaxIndex].iX;
                				iYList[0] = mPointList[iMaxIndex].iY;
                				iXList[1] = x;
                				iYList[1] = y;
                				iLen = 2;
                			}                			
                			
        					int iKeyboardWidth = getWidth();                	    	        		               		    	            
	                		
        					Keyboard tmpBoard = getKeyboard();
	            			List<Keyboard.Key> tmpKeys = tmpBoard.getKeys();
	            			int iLen2 = tmpKeys.size();
	            			int ax = 0;
	            			int ay = 0;
	            			int aheight = 0;
	            			int awidth = 0;
	            			int tmpKey = 0;
		                				
	            			for (int t = 0; t < iLen; t++) {
	            				
	            				for (i = 0; i < iLen2; i++) {
	            					
	            					Keyboard.Key a = tmpKeys.get(i);
	            					// Hit boxes are wider than the drawn keys: one pixel to the
	            					// left and 12 pixels taller. In pinyin phase 1, bottom-row
	            					// keys 20–26 get another 13 pixels of height, so touches just
	            					// below that row still count.
	            					ax = a.x - 1;
	            					ay = a.y;
	            					awidth = a.width + 1;
	            					aheight = a.height + 12;
	            					if ((i >= 20 && i <= 26) && mMethod.mGetWord.m_iPinyinPhase == 1) {
	        	                		            	                			
	        	                		aheight = aheight + 13;
	        	                	}
	            						            					
	            					// Key 10 (the first key of the middle row) is stretched to the
	            					// left edge, and key 18 (the last key of the middle row) to
	            					// the right edge, so taps in the margins beside the middle row
	            					// still hit a key. Key 10 also gets 10 extra pixels of height
	            					// when the touch lies within the left tenth of the width.
	            					if (i == 10) {
	            						
	            						awidth = awidth + ax;
	            						ax = 0;	            						
	            						if (iXList[t] >= ax && iXList[t] <= 0.1 * iKeyboardWidth && iYList[t] >= ay && iYList[t] <= ay + aheight + 10) {
	            							
	            							aheight = aheight + 10;
	            						}
	            					}
	            					else if (i == 18) {
	            						
	            						awidth = iKeyboardWidth - ax;
	            					}		            					            					
	                					
	            					if (iXList[t] >= ax && iXList[t] <= ax + awidth && iYList[t] >= ay && iYList[t] <= ay + aheight) {
	            						
	            						break;
	            					}
	            				}
	            				
	            				// When the inner loop finishes without a break, i equals iLen2 and
	            				// the point hit no key, so nothing is emitted for it.
	            				if (i != iLen2) {
	            		
	            					tmpKey = i;
	            					int nnFlag = 0;
	            					
					            	if(mLastKey == tmpKey){
					            		
					            		nnFlag = 1;
					            	}
									
					            	// Adjacency filter for the qwerty grid, where key indices run
					            	// 0–9 on the top row, 10–18 on the middle row and 20–26 on the
					            	// bottom row. If the new key is the same as mLastKey, or a
					            	// horizontal or diagonal neighbour of it, it is not emitted
					            	// again, so a slide only produces a letter when it lands on a
					            	// non-adjacent key. For example, for tmpKey 12 the blocked
					            	// last keys are 11 and 13 (same row), 2 and 3 (row above,
					            	// 12-10 and 12-9) and 21 and 22 (row below, 12+9 and 12+10).
					            	if(tmpKey < 10){
					            		
					            		if(tmpKey > 0){
					            			
					            			if(mLastKey == tmpKey -1){
						            			
					            				nnFlag = 1;
					            			}
					            			if(mLastKey == tmpKey + 9){
					            				
					            				nnFlag = 1;
					            			}   			           			
					            		}
					            		
					            		if(tmpKey < 9){
					            			
					            			if(mLastKey == tmpKey + 1){
					            				
					            				nnFlag = 1;
					            			}
					            			if(mLastKey == tmpKey + 10){
					            				
					            				nnFlag = 1;
					            			}   
					            		}
					            	}
					            	else if(tmpKey < 19){
					            		
					            		if(mLastKey == tmpKey - 9){
					            			
					            			nnFlag = 1;
					            		}
					            		if(mLastKey == tmpKey - 10){
					            			
					            			nnFlag = 1;
					            		}
					            		
					            		if(tmpKey > 10){
					            			
					            			if(mLastKey == tmpKey -1){
						            			
					            				nnFlag = 1;
					            			}
					            			if(mLastKey == tmpKey + 9){
					            				
					            				nnFlag = 1;
					            			}   			           			
					            		}
					            		
					            		if(tmpKey < 18){
					            			
					            			if(mLastKey == tmpKey + 1){
					            				
					            				nnFlag = 1;
					            			}
					            			if(mLastKey == tmpKey + 10){
					            				
					            				nnFlag = 1;
					            			}   
					            		}
					            	}
					            	else{
					            		
					            		if(mLastKey == tmpKey - 9){
					            			
					            			nnFlag = 1;
					            		}
					            		if(mLastKey == tmpKey - 10){
					            			
					            			nnFlag = 1;
					            		}
					            		
					            		if(tmpKey > 20){
					            			
					            			if(mLastKey == tmpKey -1){
						            			
					            				nnFlag = 1;
					            			}			           			
					            		}
					            		
					            		if(tmpKey < 26){
					            			
					            			if(mLastKey == tmpKey + 1){
					            				
					            				nnFlag = 1;
					            			}
					            		}
					            	}
					            	
					            	if(nnFlag == 0){
		            					if (action != MotionEvent.ACTION_UP) {
		            						
		            						// On a non-up event the action is rewritten to
		            						// ACTION_DOWN, so later handling of this event treats
		            						// the newly reached key as a fresh press.
		            						me.setAction(MotionEvent.ACTION_DOWN);
		            					}
					            		mLastKey = tmpKey;
					            		int code = 0;
										// The index-to-letter map follows the qwerty rows. Index
										// 19 has no letter, so code stays 0 and nothing is
										// emitted.
										if (mLastKey == 0) {
											code = 'q';
										}
										else if (mLastKey == 1) {
											code = 'w';
										}	            								
										else if (mLastKey == 2) {
											code = 'e';
										}	            								
										else if (mLastKey == 3) {
											code = 'r';
										}	            								
										else if (mLastKey == 4) {
											code = 't';
										}	            								
										else if (mLastKey == 5) {
											code = 'y';
										}	            								
										else if (mLastKey == 6) {
											code = 'u';
										}	            								
										else if (mLastKey == 7) {
											code = 'i';
										}	            								
										else if (mLastKey == 8) {
											code = 'o';
										}	            								
										else if (mLastKey == 9) {
											code = 'p';
										}	            								
										else if (mLastKey == 10) {
											code = 'a';
										}	            								
										else if (mLastKey == 11) {
											code = 's';
										}	            								
										else if (mLastKey == 12) {
											code = 'd';
										}	            								
										else if (mLastKey == 13) {
											code = 'f';
										}	            								
										else if (mLastKey == 14) {
											code = 'g';
										}	            								
										else if (mLastKey == 15) {
											code = 'h';
										}	            								
										else if (mLastKey == 16) {
											code = 'j';
										}	            								
										else if (mLastKey == 17) {
											code = 'k';
										}	            								
										else if (mLastKey == 18) {
											code = 'l';
										}	            								
										else if (mLastKey == 20) {
											code = 'z';
										}	            								
										else if (mLastKey == 21) {
											code = 'x';
										}	            								
										else if (mLastKey == 22) {
											code = 'c';
										}	            								
										else if (mLastKey == 23) {
											code = 'v';
										}	            								
										else if (mLastKey == 24) {
											code = 'b';
										}	            								
										else if (mLastKey == 25) {
											code = 'n';
										}	            								
										else if (mLastKey == 26) {
											code = 'm';
										}	
										
										if (code != 0) {

											// The first point of a gesture is skipped if it
											// produces the same letter as the last emitted one
											// (mPreKey). This keeps the down-time letter from
											// being typed a second time on release. mPreKey is
											// only updated from the last point of the gesture.
											if (!(t == 0 && mPreKey == code)) {
												
												if (t == iLen - 1) {
													
													mPreKey = code;
												}
											
												mMethod.mKeyboardNum2[mLastKey] = 1;
												mMethod.OnPressC(code);
					    		            	
												mPressed = 1;
											}	
										}
					            	}	            	
	            				}
	            			}
                		}

	            		mX4 = x;
	            		mY4 = y;                				
                	}
                }				
                
				int iKeyboardHeight = getHeight();
	    		Keyboard tmpBoard = getKeyboard();
				List<Keyboard.Key> tmpKeys = tmpBoard.getKeys();
				Keyboard.Key a = tmpKeys.get(0);
				int iYMix = a.y;
				iKeyboardHeight = iKeyboardHeight - iYMix;
				mLastTime = me.getEventTime();
				 
				switch (action) {
				case MotionEvent.ACTION_DOWN: 
                	mMethod.m_iSwiped = 0;
                	mInitKey = -1;
                    if(mMethod.mGetWord.m_iPinyinPhase == 0){	    					
    	
    					int i = 0;
    					int iLen2 = tmpKeys.size();
    	            	for (i = 0; i < iLen2; i++) {
	
    	            		Keyboard.Key tmpKey = tmpKeys.get(i);
    	                    boolean iRes = tmpKey.isInside(x, y);
    	                    if(iRes == true){
	
    	                    	mInitKey = i;
    	                    	break;
    	                    }
    	            	}
    	            	// mInitKey maps the nine-key grid to a digit-like index: keys 1–3 stay
    	            	// 1–3, keys 6–8 become 4–6, keys 11–13 become 7–9, and key 18 becomes 0.
    	            	// Any other key gives -1. For example, key 7 gives 5 and key 12 gives 8.
    	            	if (mInitKey >= 1 && mInitKey <= 3) {
							
    	            		mInitKey = mInitKey;
						}
						else if (mInitKey >= 6 && mInitKey <= 8) {
							
							mInitKey = mInitKey - 2;
						}
						else if (mInitKey >= 11 && mInitKey <= 13) {
							
							mInitKey = mInitKey - 4;
						}		    				
						else if (mInitKey == 18) {
		    				
							mInitKey = 0;
		    			}	
						else {
							
							mInitKey = -1;
						}
    	            	
    				}	                   	

					if(mPointSize<1000){
	       		
						mPointList[mPointSize].iX = x;
						mPointList[mPointSize].iY = y;
						mPointList[mPointSize].action = MotionEvent.ACTION_DOWN;	    	            		
						mPointSize++;
	    			}
					
					if(mPointSize1<1000){

						mPointList1[mPointSize1].iX = x;
						mPointList1[mPointSize1].iY = y;
						mPointList1[mPointSize1].action = MotionEvent.ACTION_DOWN;
						mPointSize1++;
	    			}
					
					mTouchX = x;
					mTouchY = y;	

					mDownX = x;
					mDownY = y;
                	
                	if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mNumKeyboard || mMethod.mCurKeyboard == mMethod.mAbc2Keyboard) {
                					
                    	// On the letter and number boards, the left 17 percent is the side column,
                    	// which is handled on release.
                    	if (mTouchX < getWidth() * 0.17) {
                    		
                			return true;
						}

	                	if (mMethod.mGetWord.m_iPinyinPhase == 1 && mTouchX > 0.83 * getWidth() && mTouchX < 0.96 * getWidth() && mTouchY < 0.82 * iKeyboardHeight + iYMix) {
	        			}
               		}

                	if(mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard || mMethod.mCurKeyboard == mMethod.mAbcSKeyboard){
			    			
			    		mProcess = 0;
	            		
	    				for (int i = 0; i < tmpKeys.size(); i++) {
	    					
	    					Keyboard.Key tmpK = tmpKeys.get(i);
	    					
	    	            	if(tmpK.x <= x && tmpK.x +tmpK.width >= x && tmpK.y + tmpK.gap <= y && tmpK.y + tmpK.gap +tmpK.height >= y){

	    	            		mMethod.mKeyboardNum2[i] = 1;
	    	            		
	    	            		invalidateKey(i);
	    	            		
								if (mPressed == 0 && (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard || mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)) {	
									
									// Delete fires immediately on press and arms the repeat
									// message. mProcess keeps its code, so the release does not
									// send it again.
									if (tmpK.codes[0] == Keyboard.KEYCODE_DELETE) {
										
										mProcess = tmpK.codes[0];
										
										mMethod.onKey(tmpK.codes[0], null);
				            		
					            		mMethod.mLongpressKey = tmpK;
										mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(8), 500);
									}	    				            			
	    	            		}
							}
	    				}
			    	}   
	            	
		    	    break;

				case MotionEvent.ACTION_UP:
				{
					mPreKey = 0;
					mPreMaxIndex = -1;
					// The release is also reported at the down position. Per-touch state is reset
					// so the next touch starts with no last key, no previous letter and no corner.
					me.offsetLocation(mDownX - x, mDownY - y);
					mLastKey = -1;
					mX4 = 0;
					mY4 = 0;

					if(mPointSize1<1000){

						mPointList1[mPointSize1].iX = x;
						mPointList1[mPointSize1].iY = y;
						mPointList1[mPointSize1].action = MotionEvent.ACTION_UP;
						mPointSize1++;
					}

					if(mPointSize<1000){

						mPointList[mPointSize].iX = x;
						mPointList[mPointSize].iY = y;
						mPointList[mPointSize].action = MotionEvent.ACTION_UP;
						mPointSize++;
					}

					if (mState == 1) {

						mState = 0;
						mX1 = 0;
						mX2 = 0;
						mY1 = 0;
						mY2 = 0;
						mX3 = 0;
						mY3 = 0;
					}

					int i;
					// A vertical swipe of more than 60 pixels that stays in the left column pages
					// the pinyin list 5 entries at a time and wraps. For example, with 12 entries
					// on page 2, 12 > 15 is false, so the next page is 0.
					if (mDownX < 0.17 * getWidth() && x < 0.17 * getWidth() && (mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mAbc2Keyboard)) {

						if ((mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mAbc2Keyboard) && mMethod.mGetWord.m_iPinyinPhase == 1) {

							if (y - mDownY > 60) {

								if (mMethod.mGetWord.m_iTotalPinyinNum > mPageIndex * 5 + 5) {

									mPageIndex++;
									mTouchX = 0;
									mTouchY = 0;
									return true;
								}
								mPageIndex = 0;
								mTouchX = 0;
								mTouchY = 0;
								return true;
							}

							if (mDownY - y > 60) {

								if (mPageIndex > 0) {

									mPageIndex--;
									mTouchX = 0;
									mTouchY = 0;
									return true;
								}
								mPageIndex = (mMethod.mGetWord.m_iTotalPinyinNum - 1) / 5;
								mTouchX = 0;
								mTouchY = 0;
								return true;
							}
						}
					}
					else if (mPressed == 0 && (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard || mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)) {

						if (action == MotionEvent.ACTION_UP) {

							mMethod.mHandler.removeMessages(8);
							// Keys highlighted in mColorNum2 are cleared and only their rectangles
							// are redrawn.
							for (i = 0; i < 37; i++) {

								if (mColorNum2[i] == 1) {

									mColorNum2[i] = 0;
									mMethod.mKeyboardNum2[i] = 1;
									Keyboard.Key tmpK = tmpKeys.get(i);
									invalidate(new Rect(tmpK.x, tmpK.y + tmpK.gap, tmpK.x + tmpK.width, tmpK.y + tmpK.gap + tmpK.height));
								}
							}

							for (i = 0; i < tmpKeys.size(); i++) {

								Keyboard.Key tmpK = tmpKeys.get(i);
								if(tmpK.x <= x && tmpK.x +tmpK.width >= x && tmpK.y + tmpK.gap <= y && tmpK.y + tmpK.gap +tmpK.height >= y){

									System.currentTimeMillis();
									if (tmpK.codes[0] >= 'a' && tmpK.codes[0] <= 'z') {

										// On the Abc boards a letter gets onPress at release if
										// nothing was processed on press. It always gets
										// onRelease.
										if ((mMethod.mCurKeyboard == mMethod.mAbcBKeyboard || mMethod.mCurKeyboard == mMethod.mAbcSKeyboard) && mProcess == 0) {

											mMethod.onPress(tmpK.codes[0]);
										}
										mTouchX = 0;
										mTouchY = 0;
										invalidateKey(i);
										mMethod.onRelease(tmpK.codes[0]);
										return true;
									}

									if (mProcess == 0) {

										mMethod.onKey(tmpK.codes[0], null);
									}
									mTouchX = 0;
									mTouchY = 0;
									invalidateKey(i);
									mMethod.onRelease(tmpK.codes[0]);
									return true;
								}
							}
						}
					}
					else if (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard || mMethod.mCurKeyboard == mMethod.mAbcSKeyboard) {

						System.currentTimeMillis();
						mMethod.mHandler.removeMessages(8);
						for (i = 0; i < 37; i++) {

							if (mColorNum2[i] == 1) {

								mColorNum2[i] = 0;
								mMethod.mKeyboardNum2[i] = 1;
								Keyboard.Key tmpK = tmpKeys.get(i);
								invalidate(new Rect(tmpK.x, tmpK.y + tmpK.gap, tmpK.x + tmpK.width, tmpK.y + tmpK.gap + tmpK.height));
							}
						}

						for (i = 0; i < tmpKeys.size(); i++) {

							Keyboard.Key tmpK = tmpKeys.get(i);
							if(tmpK.x <= x && tmpK.x +tmpK.width >= x && tmpK.y + tmpK.gap <= y && tmpK.y + tmpK.gap +tmpK.height >= y){

								mTouchX = 0;
								mTouchY = 0;
								invalidateKey(i);
								mMethod.onRelease(tmpK.codes[0]);
								return true;
							}
						}
					}

					if (mDownX - x > -40 && mDownX - x < 40 && (mDownY - y > 30 || y - mDownY > 30) && mInitKey >= 0) {
					}
					if (mDownX - x <= 60 && x - mDownX <= 60 || mDownY - y < 30) {
					}

					if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mNumKeyboard || mMethod.mCurKeyboard == mMethod.mAbc2Keyboard || mMethod.mCurKeyboard == mMethod.mArcKeyboard && mMethod.m_iIsZoom == 1) {

						if (mMethod.mGetWord.m_iPinyinPhase == 1 && mTouchX > 0.83 * getWidth() && mTouchX < 0.96 * getWidth() && mTouchY < 0.82 * iKeyboardHeight + iYMix) {
						}

						// 左侧功能栏
						if (mTouchX < iLeftWidth + mMethod.mKeyboardWidth * 0.17 && mTouchX > iLeftWidth + 0) {

							// The side column is split into 5 bands below the first key row, or 6
							// bands over the full height when composing in zoom mode. The loop
							// leaves i as the number of band tops above the touch, so band numbers
							// start at 1. A value of 0 means the touch is above the first band.
							int subHeight = iKeyboardHeight / 5;
							if (mMethod.mGetWord.m_iPinyinPhase == 1 && mMethod.m_iIsZoom == 1) {

								subHeight = getHeight() / 6;
								for (i = 0; i < 6 && i * subHeight <= mTouchY; i++) {
								}
							}
							else {

								for (i = 0; i < 5 && i * subHeight + iYMix <= mTouchY; i++) {
								}
							}

							if (i <= 0) {

								return true;
							}

							// With no composition, the bands output punctuation. The Abc board
							// uses full-width marks and first finishes the pending sentence hint.
							// The backup stack is cleared because committed text cannot be undone
							// from here.
							if (mMethod.mGetWord.m_iPinyinPhase == 0 || mMethod.mGetWord.m_iPinyinPhase == 2) {

								mMethod.mGetWord.AutoRecordEng();
								if (mMethod.mCurKeyboard != mMethod.mAbcKeyboard && mMethod.mCurKeyboard != mMethod.mAbc2Keyboard) {

									if (i == 1) {
										mMethod.output(",", 1);
									}
									else if (i == 2) {
										mMethod.output(".", 1);
									}
									else if (i == 3) {
										mMethod.output("?", 1);
									}
									else if (i == 4) {
										mMethod.output("!", 1);
									}
									else if (i == 5) {
										mMethod.output("%", 1);
									}
								}
								else if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard) {

									if (i == 1) {

										mMethod.mGetWord.m_iIsStartCus = 0;
										mMethod.MakeSenHint();
										mMethod.mGetWord.m_iHintSenLen = 0;
										mMethod.mGetWord.m_iHintSMark = 0;
										mMethod.output("，", 1);
									}
									else if (i == 2) {

										mMethod.mGetWord.m_iIsStartCus = 0;
										mMethod.MakeSenHint();
										mMethod.mGetWord.m_iHintSenLen = 0;
										mMethod.mGetWord.m_iHintSMark = 0;
										mMethod.output("。", 1);
									}
									else if (i == 3) {

										mMethod.mGetWord.m_iIsStartCus = 0;
										mMethod.MakeSenHint();
										mMethod.mGetWord.m_iHintSenLen = 0;
										mMethod.mGetWord.m_iHintSMark = 0;
										mMethod.output("？", 1);
									}
									else if (i == 4) {

										mMethod.mGetWord.m_iIsStartCus = 0;
										mMethod.MakeSenHint();
										mMethod.mGetWord.m_iHintSenLen = 0;
										mMethod.mGetWord.m_iHintSMark = 0;
										mMethod.output("！", 1);
									}
									else if (i == 5) {

										mMethod.mGetWord.m_iIsStartCus = 0;
										mMethod.MakeSenHint();
										mMethod.mGetWord.m_iHintSenLen = 0;
										mMethod.mGetWord.m_iHintSMark = 0;
										mMethod.output("…", 1);
									}
								}
								else if (i == 1) {
									mMethod.output(",", 1);
								}
								else if (i == 2) {
									mMethod.output(".", 1);
								}
								else if (i == 3) {
									mMethod.output("?", 1);
								}
								else if (i == 4) {
									mMethod.output("@", 1);
								}
								else if (i == 5) {
									mMethod.output(" ", 1);
								}

								if (mMethod.mGetWord.m_iPinyinPhase == 2) {

									mMethod.Stop();
								}
								mMethod.CalcPreSentense(0);
								mMethod.AddAllWords();
								if (i == 1 && mMethod.mAppType == 12) {

									mMethod.ShowSearchCand();
									invalidate();
								}
								mMethod.mBackListSize = 0;
								mMethod.mKeyboardCand = 1;
								mMethod.mKeyboardSig = 1;
								for (int ii = 0; ii < 22; ii++) {

									mMethod.mKeyboardNum[ii] = 1;
								}
								for (int ii = 0; ii < 37; ii++) {

									mMethod.mKeyboardNum2[ii] = 1;
								}
								invalidate();
							}
							else if (mMethod.mGetWord.m_iPinyinPhase == 4) {

								if (mMethod.mGetWord.inputList.iInputList[0].iLen > 0) {

									// In phase 4, i becomes 0-based and picks a character of the
									// first input key in phone keypad order, ending with the digit
									// itself. For example, key 7 with band 3 gives 's' and band 4
									// gives '7'. The character is uppercased when mCase is not 0,
									// and mCase 1 is cleared after one character.
									i--;
									StringBuffer s1 = new StringBuffer();
									int iFirstKey = mMethod.mGetWord.inputList.iInputList[0].iInput[0];
									if (iFirstKey == 0) {

										if (i == 0) {
											s1.append('0');
										}
										else if (i == 1) {
											s1.append(' ');
										}
									}
									else if (iFirstKey == 1) {

										if (i == 0) {
											s1.append('1');
										}
									}
									else if (iFirstKey == 2) {

										if (i == 0) {
											s1.append('a');
										}
										else if (i == 1) {
											s1.append('b');
										}
										else if (i == 2) {
											s1.append('c');
										}
										else if (i == 3) {
											s1.append('2');
										}
									}
									else if (iFirstKey == 3) {

										if (i == 0) {
											s1.append('d');
										}
										else if (i == 1) {
											s1.append('e');
										}
										else if (i == 2) {
											s1.append('f');
										}
										else if (i == 3) {
											s1.append('3');
										}
									}
									else if (iFirstKey == 4) {

										if (i == 0) {
											s1.append('g');
										}
										else if (i == 1) {
											s1.append('h');
										}
										else if (i == 2) {
											s1.append('i');
										}
										else if (i == 3) {
											s1.append('4');
										}
									}
									else if (iFirstKey == 5) {

										if (i == 0) {
											s1.append('j');
										}
										else if (i == 1) {
											s1.append('k');
										}
										else if (i == 2) {
											s1.append('l');
										}
										else if (i == 3) {
											s1.append('5');
										}
									}
									else if (iFirstKey == 6) {

										if (i == 0) {
											s1.append('m');
										}
										else if (i == 1) {
											s1.append('n');
										}
										else if (i == 2) {
											s1.append('o');
										}
										else if (i == 3) {
											s1.append('6');
										}
									}
									else if (iFirstKey == 7) {

										if (i == 0) {
											s1.append('p');
										}
										else if (i == 1) {
											s1.append('q');
										}
										else if (i == 2) {
											s1.append('r');
										}
										else if (i == 3) {
											s1.append('s');
										}
										else if (i == 4) {
											s1.append('7');
										}
									}
									else if (iFirstKey == 8) {

										if (i == 0) {
											s1.append('t');
										}
										else if (i == 1) {
											s1.append('u');
										}
										else if (i == 2) {
											s1.append('v');
										}
										else if (i == 3) {
											s1.append('8');
										}
									}
									else if (iFirstKey == 9) {

										if (i == 0) {
											s1.append('w');
										}
										else if (i == 1) {
											s1.append('x');
										}
										else if (i == 2) {
											s1.append('y');
										}
										else if (i == 3) {
											s1.append('z');
										}
										else if (i == 4) {
											s1.append('9');
										}
									}

									if (s1.length() > 0) {

										if (mMethod.mCase != 0) {

											char c1 = s1.charAt(0);
											if (c1 >= 'a' && c1 <= 'z') {

												c1 = (char) (c1 - 'a' + 'A');
												s1.setCharAt(0, c1);
											}
										}
										mMethod.mCandidateView.mSuggestions.set(0, s1.toString());
										mMethod.mGetWord.ziListEx[0].ziList[0].iFrom = 21;
										mMethod.list.set(0, s1.toString());
										mMethod.pickSuggestionManually(0);
										mMethod.pickSuggest();
										if (mMethod.mCase == 1) {

											mMethod.mCase = 0;
										}
									}
								}
							}
							else if (mMethod.mEditPin == 1) {

								// In pinyin edit mode, bands 1 and 2 move the cursor one step and
								// wrap between 0 and the input length.
								if (i == 1) {

									if (mMethod.mGetWord.m_iPinyinPos > 0) {

										mMethod.mGetWord.m_iPinyinPos--;
									}
									else {

										mMethod.mGetWord.m_iPinyinPos = mMethod.mGetWord.inputList.iInputList[0].iLen;
									}
									mMethod.updateCandidates();
									mMethod.mInvalidID = -1;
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
								else if (i == 2) {

									if (mMethod.mGetWord.m_iPinyinPos < mMethod.mGetWord.inputList.iInputList[0].iLen) {

										mMethod.mGetWord.m_iPinyinPos++;
									}
									else {

										mMethod.mGetWord.m_iPinyinPos = 0;
									}
									mMethod.updateCandidates();
									mMethod.mInvalidID = -1;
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
								else if (i == 3) {

									// Band 3 jumps back to the nearest earlier uppercase mark in
									// m_cPinyin26_temp. If there is none, or it is directly before
									// the cursor, it moves back two steps, clamped at 0. For
									// example, position 5 with no marks goes to 3.
									int iSpecPos = -1;
									for (int j = mMethod.mGetWord.m_iPinyinPos - 1; j >= 0; j--) {

										if (mMethod.mGetWord.m_cPinyin26_temp[j] >= 'A' && mMethod.mGetWord.m_cPinyin26_temp[j] <= 'Z') {

											iSpecPos = j;
											break;
										}
									}
									if (iSpecPos == -1 || iSpecPos == mMethod.mGetWord.m_iPinyinPos - 1) {

										iSpecPos = mMethod.mGetWord.m_iPinyinPos - 2;
										if (iSpecPos < 0) {

											iSpecPos = 0;
										}
									}
									mMethod.mGetWord.m_iPinyinPos = iSpecPos;
									mMethod.updateCandidates();
									mMethod.mInvalidID = -1;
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
								else if (i == 4) {

									int iSpecPos = -1;
									// Band 4 is the same rule going forward, clamped at the input
									// length.
									for (int j = mMethod.mGetWord.m_iPinyinPos + 1; j < mMethod.mGetWord.inputList.iInputList[0].iLen; j++) {

										if (mMethod.mGetWord.m_cPinyin26_temp[j] >= 'A' && mMethod.mGetWord.m_cPinyin26_temp[j] <= 'Z') {

											iSpecPos = j;
											break;
										}
									}
									if (iSpecPos == -1 || iSpecPos == mMethod.mGetWord.m_iPinyinPos + 1) {

										iSpecPos = mMethod.mGetWord.m_iPinyinPos + 2;
										if (iSpecPos > mMethod.mGetWord.inputList.iInputList[0].iLen) {

											iSpecPos = mMethod.mGetWord.inputList.iInputList[0].iLen;
										}
									}
									mMethod.mGetWord.m_iPinyinPos = iSpecPos;
									mMethod.updateCandidates();
									mMethod.mInvalidID = -1;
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
								else if (i == 5 && mMethod.mGetWord.m_iPinyinPos < mMethod.mGetWord.inputList.iInputList[0].iLen) {

									mMethod.mGetWord.m_iPinyinPos++;
									mMethod.handleBackspace();
								}
							}
							else if (mMethod.m_iIsZoom == 0) {

								if (i == 5) {

									// Without zoom, bands 1–4 pick from pages of 4 pinyin entries
									// and band 5 pages forward, wrapping to 0.
									if (mMethod.mGetWord.m_iTotalPinyinNum > mPageIndex * 4 + 4) {

										mPageIndex++;
										mTouchX = 0;
										mTouchY = 0;
									}
									else {

										mPageIndex = 0;
										mTouchX = 0;
										mTouchY = 0;
									}
									mMethod.mCandidateView.BeginZoom();
								}
								else if (i - 1 + mPageIndex * 4 < mMethod.mGetWord.m_iTotalPinyinNum) {

									mMethod.mInPinyin = 1;
									mMethod.mPinyinIndex = i - 1 + mPageIndex * 4;
									if (mMethod.mDanziCizu == 1) {

										mMethod.jnisetMark(4, 0);
										mMethod.jnisetMark(4, 1);
									}
									mMethod.mGetWord.GetWordlist2(i - 1 + mPageIndex * 4);
									if (mMethod.mCandidateView != null) {

										mMethod.mCandidateView.mLineIndex = 0;
										mMethod.mCandidateView.m_iCurXIndex = 0;
										mMethod.mCandidateView.m_iCurYIndex = 0;
									}
									mMethod.list.clear();
									mMethod.mRoomView.mPageIndex = 0;
									mMethod.updateCandidates();
									if (mMethod.m_iIsZoom == 1) {

										mMethod.mKeyboardSig = 1;
										invalidate();
									}
									else if (mMethod.mCandidateView != null) {

										mMethod.mCandidateView.BeginZoom();
									}
								}
							}
							else if (i == 1) {

								// In zoom mode, band 1 pages back (wrapping to the last page) and
								// band 6 pages forward. Bands 2–5 select entry i-2 of the page.
								// Only the side column is redrawn.
								if (mPageIndex > 0) {

									mPageIndex--;
								}
								else {

									mPageIndex = (mMethod.mGetWord.m_iTotalPinyinNum - 1) / 4;
								}
								mTouchX = 0;
								mTouchY = 0;
								mMethod.mKeyboardSig = 1;
								if (mMethod.mKeyboardLeftMode == 1) {

									invalidate((100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100, 0, (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100 + (int) (mMethod.mKeyboardWidth * 0.165), getHeight());
								}
								else if (mMethod.mKeyboardLeftMode == 2) {

									invalidate(0, 0, (int) (mMethod.mKeyboardWidth * 0.165), getHeight());
								}
								else {

									invalidate(0, 0, (int) (getWidth() * 0.165), getHeight());
								}
							}
							else if (i == 6) {

								if (mMethod.mGetWord.m_iTotalPinyinNum > mPageIndex * 4 + 4) {

									mPageIndex++;
									mTouchX = 0;
									mTouchY = 0;
									mMethod.mKeyboardSig = 1;
									if (mMethod.mKeyboardLeftMode == 1) {

										invalidate((100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100, 0, (100 - mMethod.mKeyboardLeftPercent) * getWidth() + (int) (mMethod.mKeyboardWidth * 0.165), getHeight());
									}
									else if (mMethod.mKeyboardLeftMode == 2) {

										invalidate(0, 0, (int) (mMethod.mKeyboardWidth * 0.165), getHeight());
									}
									else {

										invalidate(0, 0, (int) (getWidth() * 0.165), getHeight());
									}
								}
								else {

									mPageIndex = 0;
									mTouchX = 0;
									mTouchY = 0;
									mMethod.mKeyboardSig = 1;
									if (mMethod.mKeyboardLeftMode == 1) {

										invalidate((100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100, 0, (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100 + (int) (mMethod.mKeyboardWidth * 0.165), getHeight());
									}
									else if (mMethod.mKeyboardLeftMode == 2) {

										invalidate(0, 0, (int) (mMethod.mKeyboardWidth * 0.165), getHeight());
									}
									else {

										invalidate(0, 0, (int) (getWidth() * 0.165), getHeight());
									}
								}
							}
							else if (i - 1 - 1 + mPageIndex * 4 < mMethod.mGetWord.m_iTotalPinyinNum) {

								mMethod.mInPinyin = 1;
								mMethod.mPinyinIndex = i - 1 + mPageIndex * 4 - 1;
								if (mMethod.mDanziCizu == 1) {

									mMethod.jnisetMark(4, 0);
									mMethod.jnisetMark(4, 1);
								}
								mMethod.mGetWord.GetWordlist2(i - 1 + mPageIndex * 4 - 1);
								if (mMethod.mCandidateView != null) {

									mMethod.mCandidateView.mLineIndex = 0;
									mMethod.mCandidateView.m_iCurXIndex = 0;
									mMethod.mCandidateView.m_iCurYIndex = 0;
								}
								mMethod.list.clear();
								mMethod.mRoomView.mPageIndex = 0;
								mMethod.updateCandidates();
								if (mMethod.m_iIsZoom == 1) {

									mMethod.mKeyboardSig = 1;
									invalidate();
								}
								else if (mMethod.mCandidateView != null) {

									mMethod.mCandidateView.BeginZoom();
								}
							}
							mTouchX = 0;
							mTouchY = 0;
							return true;
						}
					}
					mTouchX = 0;
					mTouchY = 0;
					break;
				}
		    	    
				case MotionEvent.ACTION_MOVE:
				{
				    if(mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard || mMethod.mCurKeyboard == mMethod.mAbcSKeyboard){

	    				for (int i = 0; i < tmpKeys.size(); i++) {
	    					
	    					Keyboard.Key tmpK = tmpKeys.get(i);
	    					
	    	            	if(tmpK.x <= x && tmpK.x +tmpK.width >= x && tmpK.y + tmpK.gap <= y && tmpK.y + tmpK.gap +tmpK.height >= y){

	    	            		if ((mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcSKeyboard || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard) && tmpK.codes[0] != Keyboard.KEYCODE_DELETE) {
	    	            		
	    	            			mMethod.mHandler.removeMessages(8);
	    	            		}
	    	            	}
	    				}
			    	}
				    
					int iLen2 = tmpKeys.size();
	            	int tmpKey = -1;
	            	for (int i = 0; i < iLen2; i++) {

	            		Keyboard.Key tmpK = tmpKeys.get(i);
	                    boolean iRes = tmpK.isInside(x, y);
	                    if(iRes == true){

	                    	tmpKey = i;
	                    	break;
	                    }
	            	}	
	            	// This is the same grid mapping, applied to the key under the finger while
	            	// moving. If the result differs from mInitKey, the finger has left the pressed
	            	// key and the pending long-press message 1 is cancelled. On the qwerty
	            	// keyboard it is kept.
	            	if (tmpKey >= 1 && tmpKey <= 3) {
						
	            		tmpKey = tmpKey;
					}
					else if (tmpKey >= 6 && tmpKey <= 8) {
						
						tmpKey = tmpKey - 2;
					}
					else if (tmpKey >= 11 && tmpKey <= 13) {
						
						tmpKey = tmpKey - 4;
					}		    				
					else if (tmpKey == 17) {
	    				
						tmpKey = 0;
	    			}	
					else {
						
						tmpKey = -1;
					}    	            	
            	
            		if(mInitKey != tmpKey){

            			mMethod.MyLog("longpress4");
            			if(mMethod.mCurKeyboard != mMethod.mQwertyKeyboard){
            				
            				mMethod.mHandler.removeMessages(1);
            			}
            		}
                	
                	// The event is moved back to the down point, so the base KeyboardView never
                	// sees the finger slide off its key.
                	me.offsetLocation(mDownX - x, mDownY - y);
                	
					int i = me.getHistorySize();
            		for(int m=0; m<i; m++)
            		{
            			if(mPointSize1<1000){
                       		
            				mPointList1[mPointSize1].iX = (int)me.getHistoricalX(m);
            				mPointList1[mPointSize1].iY = (int)me.getHistoricalY(m);
            				mPointList1[mPointSize1].action = -1;	    	            		
            				mPointSize1++;
            			}
            		}
	

					if(mPointSize1<1000){
	            		
						mPointList1[mPointSize1].iX = x;
						mPointList1[mPointSize1].iY = y;
						mPointList1[mPointSize1].action = MotionEvent.ACTION_MOVE;
						mPointSize1++;
	    			}
	    	            	    			
					if(mPointSize<1000){
	            		
						mPointList[mPointSize].iX = x;
						mPointList[mPointSize].iY = y;
						mPointList[mPointSize].action = MotionEvent.ACTION_MOVE;
						mPointSize++;
	    			}
					
					mTouchX = x;
					mTouchY = y;
					
					if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mNumKeyboard || mMethod.mCurKeyboard == mMethod.mAbc2Keyboard) {	

                    	if (mTouchX < getWidth() * 0.17) {
                    					
                			return true;
						}

	                	if (mMethod.mGetWord.m_iPinyinPhase == 1 && mTouchX > 0.83 * getWidth() && mTouchX < 0.96 * getWidth() && mTouchY < 0.82 * iKeyboardHeight + iYMix) {
	        			}
					}
				    
                	break;
				}

				default:
					break;
				} 

				// Only the edit keyboard passes events to the base KeyboardView. On the other
				// boards the event is consumed here.
				if (mMethod.mCurKeyboard == mMethod.mEditKeyboard) {
					
					Processed = super.onTouchEvent(me);
				}
				else {
					
					Processed = true;
				}
        	}
    	}
		
		return Processed;
	}
}
