package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import java.util.List;

public class LatinKeyboardView extends KeyboardView {

	JSArc mMethod;
	int mPageIndex = 0;
	int mTouchX = 0;
	int mTouchY = 0;

	Bitmap mFuhaoBitmap1 = null;
	Bitmap mKeyBitmap3= null;
	Bitmap mKeyBitmap4= null;
	Bitmap mKeyBitmap5= null;
	Bitmap mKeyBitmap6= null;
	Bitmap mKeyBitmap1= null;
	Bitmap mKeyBitmap2= null;
	Bitmap mKeyBitmap7= null;
	Bitmap mKeyBitmap8= null;
	Bitmap mAbcBack= null;
	Bitmap mAbcBack1= null;
	Bitmap mBitmapFetionSendBlack = null;
	Canvas mCanvas = null;

	
	/**
	 * Paints the parts of the keyboard that this view draws over the stock key images: the left
	 * column (punctuation, pinyin choices or editing icons), the nine character keys and the nine
	 * function keys. Each part is repainted only when its flag in mMethod is set, and the flag is
	 * cleared here, so a second call with no flags set draws nothing.
	 */
	public void DrawNum(Canvas canvas)
	{
		String skinPathPrefix = null;
		// Skin types 1 to 4 choose a folder under the app's files directory. Any other value
		// leaves the prefix null, and StringBuilder.append then writes the text "null" into the
		// path. The file lookup below only runs when mSkinType > 0.
		if (mMethod.mSkinType == 1) {
			skinPathPrefix = "/blue";
		} else if (mMethod.mSkinType == 2) {
			skinPathPrefix = "/green";
		} else if (mMethod.mSkinType == 3) {
			skinPathPrefix = "/pink";
		} else if (mMethod.mSkinType == 4) {
			skinPathPrefix = "/black";
		}
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);
		Keyboard tmpBoard = getKeyboard();

		//获取按键
		List<Keyboard.Key> tmpKeys = tmpBoard.getKeys();
		//列表
		Keyboard.Key k = tmpKeys.get(0);
		// The key area starts at the top of the first key plus its gap. All row heights below are
		// measured from this offset, not from the top of the view.
		int iYMix = k.y + k.gap; 

		// For example, a view 500 px high whose first key sits at y 50 with a gap of 10 gives
		// iYMix 60 and height 440.
		int height = getHeight() - iYMix;  //按键区域的高度
		int width = getWidth();  //键盘的宽度
		// The left column has five rows. With height 440, each row is 88 px high.
		int subHeight = height / 5;  //每一个键帽的高度。
		// On a 720 px wide view this is (int)(720 * 0.165) = 118.
		int subWidth = (int) (getWidth() * 0.165);  //左边一列的宽度

		if (mMethod.mKeyboardLeftMode == 1 || mMethod.mKeyboardLeftMode == 2) {
			// In left modes 1 and 2 the keyboard is narrowed, so the column shrinks with it. For
			// example, 118 * 80 / 100 = 94 at 80 percent.
			subWidth = subWidth * mMethod.mKeyboardLeftPercent / 100;
		}

		BitmapDrawable drawable7;
		// The column background is built only once, while the field is null. Its size comes from
		// subWidth and subHeight of the call that builds it, so later calls with a different view
		// size reuse the old scaled image.
		if (mFuhaoBitmap1 ==null) {
			
			// The arc keyboard always uses its own bundled image and ignores skins.
			if (mMethod.mCurKeyboard == mMethod.mArcKeyboard) {
				drawable7 = (BitmapDrawable) mMethod.mResource
						.getDrawable(R.drawable.arc_fuhao_0as);
				
				mFuhaoBitmap1 = Bitmap.createScaledBitmap(
						drawable7.getBitmap(), 
						subWidth,
						subHeight, false);
			} else if (mMethod.mSkinType > 0) {
				// Density 1 reads from the "drawableh" skin folder; every other density reads from
				// "drawable".
				if (mMethod.mDensity == 1) {
					mFuhaoBitmap1 = BitmapFactory.decodeFile(new StringBuilder()
							.append(mMethod.mGetWord.mContext.getFilesDir()).append(skinPathPrefix)
							.append("/drawableh/fuhao_0as.png").toString());

				} else {
					mFuhaoBitmap1 = BitmapFactory.decodeFile(new StringBuilder()
							.append(mMethod.mGetWord.mContext.getFilesDir()).append(skinPathPrefix)
							.append("/drawable/fuhao_0as.png").toString());
				}
				// BitmapFactory.decodeFile returns null when the file is missing or cannot be
				// decoded. In that case the bundled image is used instead, so a missing skin file
				// never leaves this field null.
				if (mFuhaoBitmap1 == null) {
					mFuhaoBitmap1 = ((BitmapDrawable) mMethod.mResource
							.getDrawable(R.drawable.fuhao_0as)).getBitmap();
				}
				// Skin images are loaded at their file size and must be scaled to the cell here,
				// just like the other two branches.
				mFuhaoBitmap1 = Bitmap.createScaledBitmap(
						mFuhaoBitmap1, subWidth,
						subHeight, false);

			} else {
				mFuhaoBitmap1 = Bitmap.createScaledBitmap(
						((BitmapDrawable) mMethod.mResource
								.getDrawable(R.drawable.fuhao_0as))
								.getBitmap(), subWidth,
						subHeight, false);	
				
			}
		}

		// This default clip covers the full view height. It is replaced inside both column loops
		// before it is used for drawing.
		Rect clip = new Rect(0, 0, subWidth, getHeight());
		if (mMethod.mKeyboardLeftMode == 1)
		{
			// In mode 1 the narrowed keyboard is pushed to the right, so the column starts at the
			// unused left share of mKeyboardWidth. For example, at 80 percent and 720 px it starts
			// at 20 * 720 / 100 = 144.
			clip.left = (100 - mMethod.mKeyboardLeftPercent) * mMethod.mKeyboardWidth / 100;
		}
		
		
		// mKeyboardSig is a one-shot request to redraw the left column. It is cleared before
		// drawing, so the column is painted once for each time the flag is set.
		if (mMethod.mKeyboardSig == 1) {
			mMethod.mKeyboardSig = 0;

			
			// 绘画左边的拼音列
			if (mMethod.mGetWord.m_iPinyinPhase == 1
					&& mMethod.m_iIsZoom == 1) {
				// The zoomed pinyin list uses six rows over the whole view height instead of five
				// rows below iYMix. Row 0 holds the up arrow, row 5 holds the down arrow, and rows
				// 1 to 4 hold the pinyin entries.
				subHeight = getHeight() / 6;

				// The background strip is 0.17 of the width, slightly wider than the 0.165 cells
				// drawn on top of it, so the strip shows at the right edge of the cells.
				Rect clip2 = new Rect(0, 0, (int) (getWidth() * 0.17),
						getHeight());
				if (mMethod.mKeyboardLeftMode == 1 ) {
					// Here the mode 1 offset uses getWidth(), while the default clip above uses
					// mKeyboardWidth. The two only line up when those values are equal.
					clip2.left = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100;
					clip2.right = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100
							+ (int) (0.17 * mMethod.mKeyboardWidth);
				} else if (mMethod.mKeyboardLeftMode == 2) {
					clip2.left = 0;
					clip2.right = (int) (0.17 * mMethod.mKeyboardWidth);
				}
				
				// 绘画背景
				mPaint.setColor(mMethod.mKeyboardColor);
				mPaint.setStyle(Paint.Style.FILL);
				canvas.drawRect(clip2, mPaint);
				mPaint.setStyle(Paint.Style.STROKE);
				for (int i = 0; i < 6; i++) {
					// Each cell starts at x 0 and is only shifted in mode 1. In mode 2 the column
					// already starts at 0.
					clip = new Rect(0, i * subHeight, subWidth, i* subHeight + subHeight);
					if (mMethod.mKeyboardLeftMode == 1) {
						clip.left = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100;
						clip.right = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100
								+ subWidth;
					}
					mPaint.setStyle(Paint.Style.FILL);
					// The cell image is centred. If the cached image is larger than the cell, the
					// offset goes negative and the image spills past the cell.
					canvas.drawBitmap(mFuhaoBitmap1, clip.left
									+ (clip.right- clip.left- mFuhaoBitmap1.getWidth()) / 2,
							clip.top
									+ (clip.bottom- clip.top- mFuhaoBitmap1.getHeight()) / 2,
							mPaint);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(mMethod.mPinyinColor);
					StringBuffer pinyinStr = new StringBuffer();
					if (i == 0) {
						Bitmap tmpBit = GetBitmap(R.drawable.s_pinup,
								 "s_pinup",skinPathPrefix);
						canvas.drawBitmap(tmpBit, clip.left
										+ (clip.right - clip.left - tmpBit.getWidth()) / 2,
								clip.top
										+ (clip.bottom- clip.top- tmpBit.getHeight()) / 2,
								mPaint);
					} else if (i== 5) {
						Bitmap tmpBit = GetBitmap(R.drawable.s_pindown,
								 "s_pindown",skinPathPrefix);
						canvas.drawBitmap(tmpBit, clip.left
										+ (clip.right - clip.left - tmpBit.getWidth()) / 2,
								clip.top
										+ (clip.bottom - clip.top- tmpBit.getHeight()) / 2,
								mPaint);
					} else {
						// 获取拼音
						if (i - 1 + mPageIndex * 4 < mMethod.mGetWord.m_iTotalPinyinNum) {

							// Only the first icLen characters of szPinyin are used, so any data
							// after that count is ignored.
							for (int j = 0; j < mMethod.mGetWord.m_pinyinList[i- 1 + mPageIndex
									* 4].icLen; j++) {
								pinyinStr.append(mMethod.mGetWord.m_pinyinList[i- 1 + mPageIndex
										* 4].szPinyin[j]);
							}
						} else {
							// Blank rows get four spaces rather than an empty string, so the width
							// measured below is never zero.
							pinyinStr.append("    ");
						}
					}

					// 绘制中间文字
					int iFontHeight = subHeight / 3;
					mPaint.setTextSize(iFontHeight);
					int iFontWidth = (int) mPaint.measureText(pinyinStr.toString());

					canvas.drawText(
							pinyinStr.toString(),
							((clip.left + clip.right) / 2 - iFontWidth / 2),
							(int) ((clip.top + clip.bottom) / 2 + iFontHeight / 2),
							mPaint);

				}
			} else {
				// 绘画左边一列的背景
				Keyboard.Key k1 = getKeyboard().getKeys().get(0);
				// Unlike the zoomed branch, the background here starts at the top of the first
				// key, so the strip above the keys is not repainted.
				Rect clip2 = new Rect(0, k1.y, (int) (getWidth() * 0.17),
						getHeight());
				if (mMethod.mKeyboardLeftMode == 1) {
					clip2.left = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100;
					clip2.right = (int) (0.17 * mMethod.mKeyboardWidth)
							+ (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100;
				} else if (mMethod.mKeyboardLeftMode == 2) {
					clip2.right = (int) (0.17 * mMethod.mKeyboardWidth);
				}
				mPaint.setColor(mMethod.mKeyboardColor);
				mPaint.setStyle(Paint.Style.FILL);
				canvas.drawRect(clip2, mPaint);
				mPaint.setStyle(Paint.Style.STROKE);

				for (int i = 0; i < 5; i++) {
					// Each cell is inset by 1 px on both sides, which keeps the neighbouring
					// separators visible.
					clip = new Rect(1, i * subHeight + iYMix, subWidth - 1, i* subHeight + subHeight + iYMix);
					if (mMethod.mKeyboardLeftMode == 1) {
						clip.left = (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100 + 1;
						clip.right = subWidth - 1
								+ (100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100;
					}
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(mMethod.mPinyinColor);
					canvas.drawBitmap(mFuhaoBitmap1, clip.left, clip.top,
							mPaint);
					mPaint.setStyle(Paint.Style.STROKE);
					StringBuffer pinyinStr = new StringBuffer();
					if (mMethod.mGetWord.m_iPinyinPhase == 0
							|| mMethod.mGetWord.m_iPinyinPhase == 2) {
						// In phases 0 and 2 there is no pinyin list to page through, so the page
						// index is reset. Pinyin paging later starts again from the first page.
						mPageIndex = 0;
						if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard
								|| mMethod.mCurKeyboard == mMethod.mAbc2Keyboard) {
							if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard) {
								if (i == 0) {
									// mAbcKeyboard gets full-width punctuation, and the other
									// keyboards get ASCII punctuation.
									pinyinStr.append('，');
								} else if (i == 1) {
									pinyinStr.append('。');
								} else if (i == 2) {
									pinyinStr.append('？');
								} else if (i == 3) {
									pinyinStr.append('！');
								} else if (i == 4) {
									pinyinStr.append('…');
								}
							} else {
								if (i == 0) {
									pinyinStr.append(',');
								} else if (i == 1) {
									pinyinStr.append('.');
								} else if (i == 2) {
									pinyinStr.append('?');
								} else if (i == 3) {
									pinyinStr.append('@');
								} else if (i == 4) {
									pinyinStr.append("┗┛");
								}
							} 
						} else {
							if (i == 0) {
								pinyinStr.append(',');
							} else if (i == 1) {
								pinyinStr.append('.');
							} else if (i == 2) {
								pinyinStr.append('?');
							} else if (i == 3) {
								pinyinStr.append('!');
							} else if (i == 4) {
								pinyinStr.append('%');
							}
						}
					} else if (mMethod.mGetWord.m_iPinyinPhase == 4) {
						// In phase 4 the column lists the characters of the first key typed: its
						// letters followed by its digit. Rows with nothing to show stay empty. A
						// key code outside 0 to 9 leaves all five rows empty.
						if (mMethod.mGetWord.inputList.iInputList[0].iLen > 0) {
							// This test runs only after iLen > 0 has been checked, so iInput[0] is
							// read only when at least one input exists.
							if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 0) {
								if (i == 0) {
									pinyinStr.append('0');
								} else if (i == 1) {
									pinyinStr.append("┗┛");
								}
							} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 1) {
								if (i == 0) {
									pinyinStr.append('1');
								}
							} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 2) {
								if (i == 0) {
									pinyinStr.append('a');
								} else if (i == 1) {
									pinyinStr.append('b');
								} else if (i == 2) {
									pinyinStr.append('c');
								} else if (i == 3) {
									pinyinStr.append('2');
								}
							} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 3) {
								if (i == 0) {
									pinyinStr.append('d');
								} else if (i == 1) {
									pinyinStr.append('e');
								} else if (i == 2) {
									pinyinStr.append('f');
								} else if (i == 3) {
									pinyinStr.append('3');
								}
							} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 4) {
								if (i == 0) {
									pinyinStr.append('g');
								} else if (i == 1) {
									pinyinStr.append('h');
								} else if (i == 2) {
									pinyinStr.append('i');
								} else if (i == 3) {
									pinyinStr.append('4');
								}

							} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 5) {
								if (i == 0) {
									pinyinStr.append('j');
								} else if (i == 1) {
									pinyinStr.append('k');
								} else if (i == 2) {
									pinyinStr.append('l');
								} else if (i == 3) {
									pinyinStr.append('5');
								}

							} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 6) {
								if (i == 0) {
									pinyinStr.append('m');
								} else if (i == 1) {
									pinyinStr.append('n');
								} else if (i == 2) {
									pinyinStr.append('o');
								} else if (i == 3) {
									pinyinStr.append('6');
								}
							} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 7) {
								if (i == 0) {
									pinyinStr.append('p');
								} else if (i == 1) {
									pinyinStr.append('q');
								} else if (i == 2) {
									pinyinStr.append('r');
								} else if (i == 3) {
									pinyinStr.append('s');
								} else if (i == 4) {
									pinyinStr.append('7');
								}
							} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 8) {
								if (i == 0) {
									pinyinStr.append('t');
								} else if (i == 1) {
									pinyinStr.append('u');
								} else if (i == 2) {
									pinyinStr.append('v');
								} else if (i == 3) {
									pinyinStr.append('8');
								}
							} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 9) {
								if (i == 0) {
									pinyinStr.append('w');
								} else if (i == 1) {
									pinyinStr.append('x');
								} else if (i == 2) {
									pinyinStr.append('y');
								} else if (i == 3) {
									pinyinStr.append('z');
								} else if (i == 4) {
									pinyinStr.append('9');
								}
							}
							// When mCase is not 0, only the first character is capitalised. Digits
							// and the other symbols are left as they are.
							if (pinyinStr.length() > 0 && mMethod.mCase != 0) {
								char char1 = pinyinStr.charAt(0);
								if (char1 >= 'a' && char1 <= 'z') {
									// Adding 65 - 97 = -32 turns ASCII lowercase into uppercase.
									// For example, 'c' (99) becomes 'C' (67).
									char1 += 65 - 97;
									pinyinStr.setCharAt(0, char1);
								}
							}
						}
					} else if (mMethod.mEditPin == 1) {
						if (i == 0) {
							pinyinStr.append("left");
						} else if (i == 1) {
							pinyinStr.append("right");
						}else if (i == 2) {
							pinyinStr.append("del");
						} else if (i == 3) {
							pinyinStr.append("tobegin");
						} else if (i == 4) {
							pinyinStr.append("toend");
						}
					} else {
						// In the normal pinyin column, row 4 is kept for the page-down control.
						// Rows 0 to 3 show entries page * 4 + i.
						if (i == 4) {
							pinyinStr.append("down");
						} else if (mPageIndex * 4 + i < mMethod.mGetWord.m_iTotalPinyinNum) {
							for (int j = 0; j < mMethod.mGetWord.m_pinyinList[mPageIndex
									* 4 + i].icLen; j++) {
								pinyinStr.append(mMethod.mGetWord.m_pinyinList[mPageIndex
										* 4 + i].szPinyin[j]);
							}
						} else {
							pinyinStr.append("    ");
						}
					}

					// 绘制中间文字
					int iFontHeight = subHeight / 3;
					mPaint.setTextSize(iFontHeight);
					int iFontWidth = (int) mPaint.measureText(pinyinStr.toString());
					// In edit mode during phase 1, icons replace the text labels. Because i runs
					// from 0 to 4, every row gets an image and tmpBit is never null when drawn.
					if (mMethod.mEditPin == 1
							&& mMethod.mGetWord.m_iPinyinPhase == 1) {
						Bitmap tmpBit = null;
						if (i == 0) {
							tmpBit = GetBitmap(R.drawable.s_pinleft,
									 "s_pinleft",skinPathPrefix);
						} else if (i == 1) {
							tmpBit = GetBitmap(R.drawable.s_pinright,
									 "s_pinright",skinPathPrefix);
						} else if (i == 2) {
							tmpBit = GetBitmap(R.drawable.s_pinbegin,
									 "s_pinbegin",skinPathPrefix);
						}else if (i == 3) {
							tmpBit = GetBitmap(R.drawable.s_pinend,
									 "s_pinend",skinPathPrefix);
						}else if (i == 4) {
							tmpBit = GetBitmap(R.drawable.s_pindel,
									"s_pindel",skinPathPrefix);
						}

						canvas.drawBitmap(tmpBit, clip.left
								+ (clip.right - clip.left - tmpBit.getWidth()) / 2,
								clip.top + (clip.bottom - clip.top - tmpBit.getHeight()) / 2,
								mPaint);
					} else if (mMethod.mGetWord.m_iPinyinPhase == 1 && i == 4) {
						Bitmap tmpBit = GetBitmap(R.drawable.s_pindown,
								 "s_pindown",skinPathPrefix);
						canvas.drawBitmap(tmpBit, clip.left
								+ (clip.right - clip.left - tmpBit.getWidth()) / 2,
								clip.top + (clip.bottom - clip.top - tmpBit.getHeight()) / 2,
								mPaint);
					} else {
						// The baseline is placed so the glyph sits vertically centred in the row.
						// For a row 88 px high with a 29 px font, it falls 29 px above the row's
						// bottom edge.
						canvas.drawText(pinyinStr.toString(), clip.left
								+ (subWidth - iFontWidth) / 2, i* subHeight + subHeight
								- (subHeight - 2 - iFontHeight) / 2+iYMix,
								mPaint);
					}

				}
			}
		}

		// From this point, subHeight is the height of a main key rather than a column row. For
		// example, 440 * 60 / 220 = 120, which is the size passed to LoadBitmap.
		subHeight=height*60/220;
		// iKeyRight, iKeyLeft and iEdge are computed here but not read in this method.
		int iKeyRight = (int) (getWidth() * 0.835);
		int iKeyLeft =(int) (getWidth() * 0.22)+1;

		// The key grid is painted whenever the view is not zoomed. When it is zoomed, it is
		// painted only after mKeyboardShuzi requests it, and that request is cleared here as a
		// one-shot.
		if (mMethod.m_iIsZoom != 1
				|| mMethod.mKeyboardShuzi == 1) {
			mMethod.mKeyboardShuzi = 0;
			LoadBitmap(subWidth, subHeight);
			int iEdge = (int) (getWidth() * 0.835);
			
			

			//绘制原本静止的数字按钮
			for (int i = 0; i < 9; i++) {
				// The nine character keys sit at key list indices 1-3, 6-8 and 11-13. The step of
				// 5 between rows matches a layout of five keys per row. A change to the keyboard
				// XML must keep these positions.
				int t4index=0;
				if(i==0){
					t4index=1;
				}
				else if(i==1){
					t4index=2;
				}
				else if(i==2){
					t4index=3;
				}
				else if(i==3){
					t4index=6;
				}
				else if(i==4){
					t4index=7;
				}
				else if(i==5){
					t4index=8;
				}
				else if(i==6){
					t4index=11;
				}
				else if(i==7){
					t4index=12;
				}
				else if(i==8){
					t4index=13;
				}
				// mKeyboardNum holds one dirty flag per key index. It is cleared before drawing,
				// so each key is repainted once for each request.
				if(mMethod.mKeyboardNum[t4index]==1){
					mMethod.mKeyboardNum[t4index]=0;
					Keyboard.Key t4key = tmpKeys.get(t4index);
					if (t4key.pressed) {
						// Both backgrounds are positioned using mAbcBack's size. The pressed image
						// is therefore expected to have the same size as the normal one.
						canvas.drawBitmap(mAbcBack1,
								t4key.x + (t4key.width - mAbcBack.getWidth()) / 2,
								t4key.y + t4key.gap + (t4key.height - mAbcBack.getHeight()) / 2,
								mPaint);
					} else {
						canvas.drawBitmap(
								mAbcBack,
								t4key.x
										+ (t4key.width - mAbcBack.getWidth()) / 2,
								t4key.y + t4key.gap
										+ (t4key.height - mAbcBack.getHeight()) / 2,
								mPaint);
					}

					//绘制静止按钮
					if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard) {
						Bitmap tmpBit = null;
						if (i == 0) {
							tmpBit = GetBitmap(R.drawable.abc1,
									 "abc1",skinPathPrefix);
						} else if (i == 1) {
							tmpBit = GetBitmap(R.drawable.abc2,
									 "abc2",skinPathPrefix);
						} else if (i == 2) {
							tmpBit = GetBitmap(R.drawable.abc3,
									 "abc3",skinPathPrefix);
						} else if (i == 3) {
							tmpBit = GetBitmap(R.drawable.abc4,
									 "abc4",skinPathPrefix);
						} else if (i == 4) {
							tmpBit = GetBitmap(R.drawable.abc5,
									 "abc5",skinPathPrefix);
						} else if (i == 5) {
							tmpBit = GetBitmap(R.drawable.abc6,
									 "abc6",skinPathPrefix);
						} else if (i == 6) {
							tmpBit = GetBitmap(R.drawable.abc7,
									 "abc7",skinPathPrefix);
						} else if (i == 7) {
							tmpBit = GetBitmap(R.drawable.abc8,
									 "abc8",skinPathPrefix);
						} else if (i == 8) {
							tmpBit = GetBitmap(R.drawable.abc9,
									 "abc9",skinPathPrefix);
						}

						canvas.drawBitmap(tmpBit,
								t4key.x
										+ (t4key.width - tmpBit.getWidth())
										/ 2,
								t4key.y + t4key.gap
										+ (t4key.height - tmpBit.getHeight())
										/ 2, mPaint);
					} else if (mMethod.mCurKeyboard == mMethod.mNumKeyboard) {
						Bitmap tmpBit = null;
						if (i == 0) {
							tmpBit = GetBitmap(R.drawable.num1,
									 "num1",skinPathPrefix);
						} else if (i == 1) {
							tmpBit = GetBitmap(R.drawable.num2,
									 "num2",skinPathPrefix);
						} else if (i == 2) {
							tmpBit = GetBitmap(R.drawable.num3,
									 "num3",skinPathPrefix);
						} else if (i == 3) {
							tmpBit = GetBitmap(R.drawable.num4,
									 "num4",skinPathPrefix);
						} else if (i == 4) {
							tmpBit = GetBitmap(R.drawable.num5,
									 "num5",skinPathPrefix);
						} else if (i == 5) {
							tmpBit = GetBitmap(R.drawable.num6,
									 "num6",skinPathPrefix);
						} else if (i == 6) {
							tmpBit = GetBitmap(R.drawable.num7,
									 "num7",skinPathPrefix);
						} else if (i == 7) {
							tmpBit = GetBitmap(R.drawable.num8,
									 "num8",skinPathPrefix);
						} else if (i == 8) {
							tmpBit = GetBitmap(R.drawable.num9,
									 "num9",skinPathPrefix);
						}

						canvas.drawBitmap(tmpBit,
								t4key.x
										+ (t4key.width - tmpBit.getWidth())
										/ 2,
								t4key.y+t4key.gap
										+ (t4key.height - tmpBit.getHeight())
										/ 2, mPaint);
					} else if (mMethod.mCurKeyboard == mMethod.mAbc2Keyboard) {
						// On mAbc2Keyboard, only key index 1 shows the num1 label. The other eight
						// keys use the letter labels.
						if(t4index==1){
							Bitmap tmpBit = GetBitmap(R.drawable.num1,
									 "num1",skinPathPrefix);

							canvas.drawBitmap(tmpBit,
									t4key.x
											+ (t4key.width - tmpBit.getWidth())
											/ 2,
									t4key.y+t4key.gap
											+ (t4key.height - tmpBit.getHeight())
											/ 2, mPaint);
						}
						else{
							Bitmap tmpBit = null;
							if (i == 0) {
								tmpBit = GetBitmap(R.drawable.abc1,
										 "abc1",skinPathPrefix);
							} else if (i == 1) {
								tmpBit = GetBitmap(R.drawable.abc2,
										 "abc2",skinPathPrefix);
							} else if (i == 2) {
								tmpBit = GetBitmap(R.drawable.abc3,
										 "abc3",skinPathPrefix);
							} else if (i == 3) {
								tmpBit = GetBitmap(R.drawable.abc4,
										 "abc4",skinPathPrefix);
							} else if (i == 4) {
								tmpBit = GetBitmap(R.drawable.abc5,
										 "abc5",skinPathPrefix);
							} else if (i == 5) {
								tmpBit = GetBitmap(R.drawable.abc6,
										 "abc6",skinPathPrefix);
							} else if (i == 6) {
								tmpBit = GetBitmap(R.drawable.abc7,
										 "abc7",skinPathPrefix);
							} else if (i == 7) {
								tmpBit = GetBitmap(R.drawable.abc8,
										 "abc8",skinPathPrefix);
							} else if (i == 8) {
								tmpBit = GetBitmap(R.drawable.abc9,
										 "abc9",skinPathPrefix);
							}

							canvas.drawBitmap(tmpBit,
									t4key.x
											+ (t4key.width - tmpBit.getWidth())
											/ 2,
									t4key.y+t4key.gap
											+ (t4key.height - tmpBit.getHeight())
											/ 2, mPaint);
						}
					}
				}
			}

			//绘制功能按钮
			if (mMethod.mCurKeyboard == mMethod.mAbc2Keyboard) {
				// The function keys sit at indices 4, 9, 14, 21, 19, 18, 17, 16 and 20. Position i
				// here decides both the icon and the background group below, so the two tables
				// must stay aligned.
				for (int i = 0; i < 9; i++) {
					int t4index=0;
					if(i==0){
						t4index=4;
					}
					else if(i==1){
						t4index=9;
					}
					else if(i==2){
						t4index=14;
					}
					else if(i==3){
						t4index=21;
					}
					else if(i==4){
						t4index=19;
					}
					else if(i==5){
						t4index=18;
					}
					else if(i==6){
						t4index=17;
					}
					else if(i==7){
						t4index=16;
					}
					else if(i==8){
						t4index=20;
					}
					if(mMethod.mKeyboardNum[t4index]==1){
						mMethod.mKeyboardNum[t4index]=0;
						Keyboard.Key t4key = tmpKeys.get(t4index);
						clip = new Rect(t4key.x,
								t4key.y + t4key.gap, t4key.x+t4key.width,
								t4key.y + t4key.gap
										+ t4key.height);
						mPaint.setStyle(Paint.Style.FILL);

						// The touch test uses strict comparisons, so a touch exactly on a key edge
						// is drawn as not touched.
						if ((clip.left < this.mTouchX && this.mTouchX < clip.right)
								&& (clip.bottom > this.mTouchY && this.mTouchY > clip.top)) {
							// Backgrounds come in four groups: slots 0 to 2, slot 3, slot 5, and
							// everything else (4, 6, 7 and 8). Each group has a normal and a
							// touched image.
							if (i < 3) {
								canvas.drawBitmap(
										mKeyBitmap2,
										clip.left
												+ (clip.right - clip.left - mKeyBitmap2
														.getWidth()) / 2,
										clip.top
												+ (clip.bottom - clip.top - mKeyBitmap2
														.getHeight()) / 2,
										mPaint);
							} else if (i == 3) {
								canvas.drawBitmap(
										mKeyBitmap4,
										clip.left
												+ (clip.right - clip.left - mKeyBitmap4
														.getWidth()) / 2,
										clip.top
												+ (clip.bottom - clip.top - mKeyBitmap4
														.getHeight()) / 2,
										mPaint);
							} else if (i == 5) {
								canvas.drawBitmap(
										mKeyBitmap6,
										clip.left
												+ (clip.right - clip.left - mKeyBitmap6
														.getWidth()) / 2,
										clip.top
												+ (clip.bottom - clip.top - mKeyBitmap6
														.getHeight()) / 2,
										mPaint);
							} else {
								canvas.drawBitmap(
										mKeyBitmap8,
										clip.left
												+ (clip.right - clip.left - mKeyBitmap8
														.getWidth()) / 2,
										clip.top
												+ (clip.bottom - clip.top - mKeyBitmap8
														.getHeight()) / 2,
										mPaint);
							}
						} else {
							if (i < 3) {
								canvas.drawBitmap(
										mKeyBitmap1,
										clip.left
												+ (clip.right - clip.left - mKeyBitmap1
														.getWidth()) / 2,
										clip.top
												+ (clip.bottom - clip.top - mKeyBitmap1
														.getHeight()) / 2,
										mPaint);
							} else if (i == 3) {
								canvas.drawBitmap(
										mKeyBitmap3,
										clip.left
												+ (clip.right - clip.left - mKeyBitmap3
														.getWidth()) / 2,
										clip.top
												+ (clip.bottom - clip.top - mKeyBitmap3
														.getHeight()) / 2,
										mPaint);
							} else if (i == 5) {
								canvas.drawBitmap(
										mKeyBitmap5,
										clip.left
												+ (clip.right - clip.left - mKeyBitmap5
														.getWidth()) / 2,
										clip.top
												+ (clip.bottom - clip.top - mKeyBitmap5
														.getHeight()) / 2,
										mPaint);
							} else {
								canvas.drawBitmap(
										mKeyBitmap7,
										clip.left
												+ (clip.right - clip.left - mKeyBitmap7
														.getWidth()) / 2,
										clip.top
												+ (clip.bottom - clip.top - mKeyBitmap7
														.getHeight()) / 2,
										mPaint);
							}
						}

						if (i ==0) {
							Bitmap tmpBit = GetBitmap(R.drawable.shanchuas,
									 "shanchuas",skinPathPrefix);
							int iDrawX = (clip.right - clip.left - tmpBit
									.getWidth()) / 2;
							int iDrawY = (clip.bottom - clip.top - tmpBit.getHeight()) / 2;

							canvas.drawBitmap(tmpBit, clip.left + iDrawX,
									clip.top + iDrawY, mPaint);
						} else if (i == 1) {
							// The send icon replaces the symbols icon only for the app types
							// listed, and only when the matching mIsQQSend flag is 1.
							if ((mMethod.mAppType == 1 && mMethod.mIsQQSend == 1)
									|| ((mMethod.mAppType == 3
											|| mMethod.mAppType == 6
											|| mMethod.mAppType == 9
											|| mMethod.mAppType == 10 
											|| mMethod.mAppType == 11)
											&& mMethod.mIsQQSend2 == 1)) {
								if (mMethod.mGetWord.m_iPinyinPhase == 1
										|| mMethod.mGetWord.m_iPinyinPhase == 4) {
									// While pinyin is being composed on the non-qwerty layout and
									// sending is not allowed, the key keeps its symbols icon.
									if (mMethod.mSendAble == 0
											&& mMethod.mGetWord.m_iPinyinPhase == 1
											&& mMethod.mGetWord.m_iIsQwerty == 0) {
										Bitmap tmpBit = GetBitmap(R.drawable.fuhao123as,
												 "fuhao123as",skinPathPrefix);
										int iDrawX = (clip.right - clip.left - tmpBit
												.getWidth()) / 2;
										int iDrawY = (clip.bottom - clip.top - tmpBit
												.getHeight()) / 2;
										if (mMethod.mAppType == 3) {
											canvas.drawBitmap(tmpBit, clip.left
													+ iDrawX, clip.top + iDrawY, mPaint);
										} else if (mMethod.mAppType == 6
												|| mMethod.mAppType == 9
												|| mMethod.mAppType == 10
												|| mMethod.mAppType == 11) {
											canvas.drawBitmap(tmpBit, clip.left
													+ iDrawX, clip.top + iDrawY, mPaint);
										} else {
											canvas.drawBitmap(tmpBit, clip.left
													+ iDrawX, clip.top + iDrawY, mPaint);
										}
									} else {
										if (mMethod.mAppType == 3) {
											Bitmap tmpBit = GetBitmap(R.drawable.weixinsendblack,
													 "weixinsendblack",skinPathPrefix);
											int iDrawX = (clip.right - clip.left - tmpBit.getWidth()) / 2;
											int iDrawY = (clip.bottom - clip.top - tmpBit.getHeight()) / 2;
											canvas.drawBitmap(tmpBit, clip.left + iDrawX,
													clip.top + iDrawY, mPaint);
										} else if (mMethod.mAppType == 6
												|| mMethod.mAppType == 9
												|| mMethod.mAppType == 10
												|| mMethod.mAppType == 11) {
											// mBitmapFetionSendBlack is a field and is not loaded
											// through GetBitmap here, so it must be set before
											// these app types reach this branch.
											int iDrawX = (clip.right - clip.left - mBitmapFetionSendBlack
													.getWidth()) / 2;
											int iDrawY = (clip.bottom
													- clip.top - mBitmapFetionSendBlack
													.getHeight()) / 2;
											canvas.drawBitmap(mBitmapFetionSendBlack, clip.left
													+ iDrawX, clip.top + iDrawY, mPaint);
										} else {
											Bitmap tmpBit = GetBitmap(R.drawable.qqsendblack,
													 "qqsendblack",skinPathPrefix);
											int iDrawX = (clip.right - clip.left - tmpBit.getWidth()) / 2;
											int iDrawY = (clip.bottom - clip.top - tmpBit.getHeight()) / 2;
											canvas.drawBitmap(tmpBit, clip.left + iDrawX,
													clip.top + iDrawY, mPaint);
										}
									}
								} else {
									Bitmap tmpBit = GetBitmap(R.drawable.fuhao123as,
											 "fuhao123as",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								}
							} else
							{
								Bitmap tmpBit = GetBitmap(R.drawable.fuhao123as,
										 "fuhao123as",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							}
						} else if (i == 2) {
							// In phase 4, the enter slot shows the digit-choice icon instead.
							if (mMethod.mGetWord.m_iPinyinPhase == 4) {
								Bitmap tmpBit = GetBitmap(R.drawable.choosenum,
										 "choosenum",skinPathPrefix);
								canvas.drawBitmap(
										tmpBit,
										(clip.left + clip.right) / 2
												- tmpBit.getWidth() / 2,
										(clip.top + clip.bottom) / 2
												- tmpBit.getHeight() / 2, mPaint);
							} 
							else{
								Bitmap tmpBit = GetBitmap(R.drawable.huicheas,
										 "huicheas",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							}
						} else if (i == 3) {
							if (mMethod.mGetWord.m_iPinyinPhase == 0) {
								Bitmap tmpBit = GetBitmap(R.drawable.eng_bianji,
										 "eng_bianji",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else {
								Bitmap tmpBit = GetBitmap(R.drawable.quanshanas,
										 "quanshanas",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							}
						}
						else if (i == 4) {
							Bitmap tmpBit = GetBitmap(R.drawable.zhong2,
									 "zhong2",skinPathPrefix);
							int iDrawX = (clip.right - clip.left - tmpBit
									.getWidth()) / 2;
							int iDrawY = (clip.bottom - clip.top - tmpBit
									.getHeight()) / 2;
							canvas.drawBitmap(tmpBit, clip.left + iDrawX,
									clip.top + iDrawY, mPaint);
						} else if (i == 5) {
							if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard) {
								Bitmap tmpBit = GetBitmap(R.drawable.konggeas,
										 "konggeas",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else {
								Bitmap tmpBit = null;
								if (mMethod.mGetWord.m_iPinyinPhase == 4) {
									tmpBit = GetBitmap(R.drawable.konggeas,
											 "konggeas",skinPathPrefix);
								} else {
									tmpBit = GetBitmap(R.drawable.num0,
											 "num0",skinPathPrefix);
								}
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							}
						} else if (i == 6) {
							if (mMethod.mT9 == 0) {
								Bitmap tmpBit = GetBitmap(R.drawable.eng1_1as,
										 "eng1_1as",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else {
								Bitmap tmpBit = GetBitmap(R.drawable.eng1_2as,
										 "eng1_2as",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							}
						} else if (i == 7) {
							// mCase values 0, 1 and 2 each have their own icon. Any other value
							// leaves only the background.
							if (mMethod.mCase == 0) {
								Bitmap tmpBit = GetBitmap(R.drawable.eng1_3,
										 "eng1_3",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if (mMethod.mCase == 1) {
								Bitmap tmpBit = GetBitmap(R.drawable.eng1_4,
										 "eng1_4",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if (mMethod.mCase == 2) {
								Bitmap tmpBit = GetBitmap(R.drawable.eng1_5,
										 "eng1_5",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							}
						} else if (i == 8) {
							Bitmap tmpBit = GetBitmap(R.drawable.s123as,
									 "s123as",skinPathPrefix);
							int iDrawX = (clip.right - clip.left - tmpBit
									.getWidth()) / 2;
							int iDrawY = (clip.bottom - clip.top - tmpBit
									.getHeight()) / 2;
							canvas.drawBitmap(tmpBit, clip.left + iDrawX,
									clip.top + iDrawY, mPaint);
						}

					}
				}
				
			} else {
				for (int i = 0; i < 9; i++)	{
					int t4index=0;
					if(i==0){
						t4index=4;
					}
					else if(i==1){
						t4index=9;
					}
					else if(i==2){
						t4index=14;
					}
					else if(i==3){
						t4index=21;
					}
					else if(i==4){
						t4index=19;
					}
					else if(i==5){
						t4index=18;
					}
					else if(i==6){
						t4index=17;
					}
					else if(i==7){
						t4index=16;
					}
					else if(i==8){
						t4index=20;
					}
					if(mMethod.mKeyboardNum[t4index]==1){
						mMethod.mKeyboardNum[t4index]=0;
						Keyboard.Key t4key = tmpKeys.get(t4index);
						clip = new Rect(t4key.x,
								t4key.y + t4key.gap, t4key.x+t4key.width,
								t4key.y + t4key.gap
										+ t4key.height);


						//绘制按钮
						if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard) {
							mPaint.setStyle(Paint.Style.FILL);
							if ((clip.left < this.mTouchX && this.mTouchX < clip.right)
									&& (clip.bottom > this.mTouchY && this.mTouchY > clip.top)
							) {
								if (i < 3) {
									canvas.drawBitmap(
											mKeyBitmap2,
											clip.left
													+ (clip.right - clip.left - mKeyBitmap2
															.getWidth()) / 2,
											clip.top
													+ (clip.bottom - clip.top - mKeyBitmap2
															.getHeight()) / 2,
											mPaint);
								} else if (i == 3) {
									canvas.drawBitmap(
											mKeyBitmap4,
											clip.left
													+ (clip.right - clip.left - mKeyBitmap4
															.getWidth()) / 2,
											clip.top
													+ (clip.bottom - clip.top - mKeyBitmap4
															.getHeight()) / 2,
											mPaint);
								} else if (i == 5) {
									canvas.drawBitmap(
											mKeyBitmap6,
											clip.left
													+ (clip.right - clip.left - mKeyBitmap6
															.getWidth()) / 2,
											clip.top
													+ (clip.bottom - clip.top - mKeyBitmap6
															.getHeight()) / 2,
											mPaint);
								} else {
									canvas.drawBitmap(
											mKeyBitmap8,
											clip.left
													+ (clip.right - clip.left - mKeyBitmap8
															.getWidth()) / 2,
											clip.top
													+ (clip.bottom - clip.top - mKeyBitmap8
															.getHeight()) / 2,
											mPaint);
								}
							} else {
								if (i < 3) {
									canvas.drawBitmap(
											mKeyBitmap1,
											clip.left
													+ (clip.right - clip.left - mKeyBitmap1
															.getWidth()) / 2,
											clip.top
													+ (clip.bottom - clip.top - mKeyBitmap1
															.getHeight()) / 2,
											mPaint);
								} else if (i == 3) {
									canvas.drawBitmap(
											mKeyBitmap3,
											clip.left
													+ (clip.right - clip.left - mKeyBitmap3
															.getWidth()) / 2,
											clip.top
													+ (clip.bottom - clip.top - mKeyBitmap3
															.getHeight()) / 2,
											mPaint);
								} else if (i == 5) {
									canvas.drawBitmap(
											mKeyBitmap5,
											clip.left
													+ (clip.right - clip.left - mKeyBitmap5
															.getWidth()) / 2,
											clip.top
													+ (clip.bottom - clip.top - mKeyBitmap5
															.getHeight()) / 2,
											mPaint);
								} else {
									canvas.drawBitmap(
											mKeyBitmap7,
											clip.left
													+ (clip.right - clip.left - mKeyBitmap7
															.getWidth()) / 2,
											clip.top
													+ (clip.bottom - clip.top - mKeyBitmap7
															.getHeight()) / 2,
											mPaint);
								}

							}

							if (i == 0) {
								Bitmap tmpBit = GetBitmap(R.drawable.shanchuas,
										 "shanchuas",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;

								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if  (i == 1) {
								// This uses the same send conditions as the mAbc2Keyboard branch,
								// but with different icons.
								if ((mMethod.mAppType == 1 && mMethod.mIsQQSend == 1)
										|| ((mMethod.mAppType == 3
												|| mMethod.mAppType == 6
												|| mMethod.mAppType == 9
												|| mMethod.mAppType == 10
												|| mMethod.mAppType == 11)
												&& mMethod.mIsQQSend2 == 1)) {
									if (mMethod.mGetWord.m_iPinyinPhase == 1
											|| mMethod.mGetWord.m_iPinyinPhase == 4) {
										if (mMethod.mSendAble == 0
												&& mMethod.mGetWord.m_iPinyinPhase == 1
												&& mMethod.mGetWord.m_iIsQwerty == 0) {
											Bitmap tmpBit = GetBitmap(R.drawable.newconfirm,
													"newconfirm",skinPathPrefix);
											int iDrawX = (clip.right - clip.left - tmpBit
													.getWidth()) / 2;
											int iDrawY = (clip.bottom - clip.top - tmpBit
													.getHeight()) / 2;
											if (mMethod.mAppType == 3) {
												canvas.drawBitmap(tmpBit, clip.left
														+ iDrawX, clip.top + iDrawY, mPaint);
											} else if (mMethod.mAppType == 6
													|| mMethod.mAppType == 9
													|| mMethod.mAppType == 10
													|| mMethod.mAppType == 11) {
												canvas.drawBitmap(tmpBit, clip.left
														+ iDrawX, clip.top + iDrawY, mPaint);
											} else {
												canvas.drawBitmap(tmpBit, clip.left
														+ iDrawX, clip.top + iDrawY, mPaint);
											}
										} else {
											if (mMethod.mAppType == 3) {
												Bitmap tmpBit = GetBitmap(R.drawable.pull_weixinsendblack,
														"pull_weixinsendblack",skinPathPrefix);
												canvas.drawBitmap(
														tmpBit,
														(clip.left + clip.right)/ 2
																- tmpBit.getWidth() / 2,
														(clip.top + clip.bottom)/ 2
																- tmpBit.getHeight() / 2,
														mPaint);
											} else if (mMethod.mAppType == 6
													|| mMethod.mAppType == 9
													|| mMethod.mAppType == 10
													|| mMethod.mAppType == 11) {
												canvas.drawBitmap(
														mBitmapFetionSendBlack,
														(clip.left + clip.right)/ 2
																- mBitmapFetionSendBlack
																		.getWidth() / 2,
														(clip.top + clip.bottom)/ 2
																- mBitmapFetionSendBlack
																		.getHeight() / 2,
														mPaint);
											} else {
												Bitmap tmpBit = GetBitmap(R.drawable.qqsendblack,
														"qqsendblack",skinPathPrefix);
												canvas.drawBitmap(
														tmpBit,
														(clip.left + clip.right)/ 2
																- tmpBit.getWidth() / 2,
														(clip.top + clip.bottom)/ 2
																- tmpBit.getHeight() / 2,
														mPaint);
											}
										}
									} else {
										Bitmap tmpBit = GetBitmap(R.drawable.newsend,
												"newsend",skinPathPrefix);
										int iDrawX = (clip.right - clip.left - tmpBit
												.getWidth()) / 2;
										int iDrawY = (clip.bottom - clip.top - tmpBit
												.getHeight()) / 2;
										canvas.drawBitmap(tmpBit, clip.left + iDrawX,
												clip.top + iDrawY, mPaint);
									}
								} else if (mMethod.mGetWord.m_iPinyinPhase == 0
										&& (mMethod.mAppType == 4
										|| (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 4)
										|| mMethod.mAppType == 7)
										&& mMethod.mWeiboSwitch == 0)
								{
									// mShowShan140 swaps the send icon for the del_140 icon.
									if (mMethod.mShowShan140 == 0) {
										if (mMethod.mAppSubType == 3) {
											Bitmap tmpBit = GetBitmap(R.drawable.newconfirm,
													"newconfirm",skinPathPrefix);
											canvas.drawBitmap(
													tmpBit,
													(clip.left + clip.right)/ 2
															- tmpBit.getWidth() / 2,
													(clip.top + clip.bottom)/ 2
															- tmpBit.getHeight() / 2,
													mPaint);
										} else {
											Bitmap tmpBit = GetBitmap(R.drawable.newweibo,
													"newweibo",skinPathPrefix);
											canvas.drawBitmap(
													tmpBit,
													(clip.left + clip.right)/ 2
															- tmpBit.getWidth() / 2,
													(clip.top + clip.bottom)/ 2
															- tmpBit.getHeight() / 2,
													mPaint);
										}
									} else {
										Bitmap tmpBit = GetBitmap(R.drawable.del_140,
												"del_140",skinPathPrefix);
										canvas.drawBitmap(
												tmpBit,
												(clip.left + clip.right) / 2
														- tmpBit.getWidth() / 2,
												(clip.top + clip.bottom) / 2
														- tmpBit.getHeight() / 2,
												mPaint);
									}
								} else if (mMethod.mGetWord.m_iPinyinPhase == 0
										&& (mMethod.mAppType == 5
										|| (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 5))
										&& mMethod.mWeiboSwitch == 0
										) {
									Bitmap tmpBit = GetBitmap(R.drawable.kongjiansend,
											"kongjiansend",skinPathPrefix);
									canvas.drawBitmap(tmpBit, (clip.left + clip.right)
													/ 2 - tmpBit.getWidth() / 2,
											(clip.top + clip.bottom) / 2
													- tmpBit.getHeight() / 2, mPaint);
								} else if (mMethod.mGetWord.m_iPinyinPhase == 0
										&& (mMethod.mAppType == 8
										|| (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 8))
										&& mMethod.mWeiboSwitch == 0
										) {
									Bitmap tmpBit = GetBitmap(R.drawable.renrensend,
											"renrensend",skinPathPrefix);
									canvas.drawBitmap(tmpBit, (clip.left + clip.right)
													/ 2 - tmpBit.getWidth() / 2,
											(clip.top + clip.bottom) / 2
													- tmpBit.getHeight() / 2, mPaint);
								} else if (mMethod.mGetWord.m_iPinyinPhase == 0
										&& (mMethod.mAppType == 15 || (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 15))
										&& mMethod.mWeiboSwitch == 0
										) {
									Bitmap tmpBit = GetBitmap(R.drawable.sendtieba,
											"sendtieba",skinPathPrefix);
									canvas.drawBitmap(tmpBit, (clip.left + clip.right)
													/ 2 - tmpBit.getWidth() / 2,
											(clip.top + clip.bottom) / 2
													- tmpBit.getHeight() / 2, mPaint);
								} else if (mMethod.mGetWord.m_iPinyinPhase == 0
										&& (mMethod.mAppType == 7
										|| (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 7))
										&& mMethod.mWeiboSwitch == 0
										) {
									Bitmap tmpBit = GetBitmap(R.drawable.newweibo,
											"newweibo",skinPathPrefix);
									canvas.drawBitmap(tmpBit, (clip.left + clip.right)
													/ 2 - tmpBit.getWidth() / 2,
											(clip.top + clip.bottom) / 2
													- tmpBit.getHeight() / 2, mPaint);
								} else {
									Bitmap tmpBit = GetBitmap(R.drawable.newconfirm,
											"newconfirm",skinPathPrefix);
									canvas.drawBitmap(tmpBit, (clip.left + clip.right) / 2
													- tmpBit.getWidth() / 2,
											(clip.top + clip.bottom) / 2
													- tmpBit.getHeight() / 2, mPaint);
								}
							} else if (i == 2) {
								if (mMethod.mGetWord.m_iPinyinPhase == 1) {
									Bitmap tmpBit = GetBitmap(R.drawable.s_senas,
											 "s_senas",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit.getHeight()) / 2;
									mPaint.setTextSize((clip.bottom - clip.top)/ 3);
									StringBuffer newStr = new StringBuffer();
									// Values 1 to 11 show a pair of easily confused characters as
									// text instead of the icon. Negative values, 0, and values
									// above 11 show the icon.
									if (mMethod.mCheckSentense >= 0) {
										mPaint.setAntiAlias(true);
										mPaint.setStyle(Paint.Style.FILL);
										if (mMethod.mCheckSentense == 1) {
											newStr.append("他/她");
										} else if (mMethod.mCheckSentense== 2) {
											newStr.append("买/卖");
										} else if (mMethod.mCheckSentense== 3) {
											newStr.append("那/哪");
										} else if (mMethod.mCheckSentense== 4) {
											newStr.append("有/又");
										} else if (mMethod.mCheckSentense== 5) {
											newStr.append("想/像");
										} else if (mMethod.mCheckSentense== 6) {
											newStr.append("在/再");
										} else if (mMethod.mCheckSentense== 7) {
											newStr.append("是/时");
										} else if (mMethod.mCheckSentense== 8) {
											newStr.append("和/个");
										} else if (mMethod.mCheckSentense== 9) {
											newStr.append("这/着");
										} else if (mMethod.mCheckSentense== 10) {
											newStr.append("会/回");
										} else if (mMethod.mCheckSentense==11) {
											newStr.append("的/得");
										} else {
											canvas.drawBitmap(tmpBit, clip.left+ iDrawX,
													clip.top + iDrawY, mPaint);
										}
										if (mMethod.mCheckSentense <= 11&& mMethod.mCheckSentense > 0) {
											mPaint.setColor(mMethod.mPinyinColor);
											// This text is sized from the candidate font
											// dimension, at two thirds of it, not from the key
											// height. Its baseline sits half a font height below
											// the middle of the key.
											int iFontHeight = mMethod.mCandidateView.r
													.getDimensionPixelSize(R.dimen.candidate_font_height)* 2 / 3;
											mPaint.setTextSize(iFontHeight);
											int iFontWidth = (int) mPaint.measureText(newStr.toString());

											canvas.drawText(newStr.toString(), clip.left+ (clip.right - clip.left- iFontWidth) / 2,
													clip.top+ (clip.bottom - clip.top+ iFontHeight) / 2, mPaint);
										}
									} else {
										canvas.drawBitmap(tmpBit, clip.left + iDrawX,
												clip.top + iDrawY, mPaint);
									}
								} else if (mMethod.mGetWord.m_iPinyinPhase == 4) {
									Bitmap tmpBit = GetBitmap(R.drawable.choosenum,
											 "choosenum",skinPathPrefix);
									canvas.drawBitmap(tmpBit, (clip.left + clip.right)
											/ 2 - tmpBit.getWidth() / 2,
											(clip.top + clip.bottom) / 2
													- tmpBit.getHeight() / 2, mPaint);
								} else if (mMethod.mShowZhuanfa == 1) {
									Bitmap tmpBit = GetBitmap(R.drawable.zhuanfa,
											 "zhuanfa",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								} else if (mMethod.mShowZhuanfa == 2) {
									Bitmap tmpBit = GetBitmap(R.drawable.zhuanfa,
											 "zhuanfa",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								} else if (mMethod.mWeiboAd == 1) {
									// The text colour is set here, and the paint keeps it for the
									// keys drawn after this one.
									mPaint.setColor(Color.rgb(247, 147, 30));
									int iFontHeight = mMethod.mCandidateView.r
											.getDimensionPixelSize(R.dimen.candidate_font_height) / 2;
									mPaint.setTextSize(iFontHeight);
									String str1 = "发图给";
									String str2;
									// Longer labels are cut to two characters plus an ellipsis.
									// For example, "abcd" becomes "ab…". Labels of three
									// characters or fewer are shown whole.
									if (mMethod.mWeiboAdStr.length() > 3) {
										str2 = new StringBuilder(String
												.valueOf(mMethod.mWeiboAdStr
														.toString()
														.substring(0, 2)))
												.append('…').toString();
									} else {
										str2 = mMethod.mWeiboAdStr.toString();
									}
									int iFontWidth = (int) mPaint.measureText(str1);

									// These two lines are drawn to mCanvas, not to the canvas
									// passed in, so mCanvas must be set before this branch runs.
									// The first line sits just above the centre of the key and the
									// second just below it.
									mCanvas.drawText(str1,
											(clip.right + clip.left) / 2
													- iFontWidth / 2,
											(clip.top + clip.bottom) / 2 - 1,
											mPaint);
									iFontWidth = (int) mPaint.measureText(str2);
									mCanvas.drawText(str2,
											(clip.right + clip.left) / 2
													- iFontWidth / 2,
											(clip.top + clip.bottom) / 2 + 1
													+ iFontHeight, mPaint);
									mPaint.setTextSize(iFontHeight);
								} else {
									Bitmap tmpBit = GetBitmap(R.drawable.huicheas,
											 "huicheas",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								}
							} else if (i == 3) {
								// Any phase above 0 shows the clear-all icon. Phase 0 shows the
								// search icon.
								if (mMethod.mGetWord.m_iPinyinPhase > 0) {
									Bitmap tmpBit = GetBitmap(R.drawable.quanshanas,
											 "quanshanas",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								} else {
									Bitmap tmpBit = GetBitmap(R.drawable.searchicon,
											 "searchicon",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								}
							} else if (i == 4) {
								// mWordState values 0, 1 and 2 each have their own icon. Any other
								// value leaves only the background.
								if (mMethod.mWordState == 0) {
									Bitmap tmpBit = GetBitmap(R.drawable.zhongas,
											 "zhongas",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								} else if (mMethod.mWordState == 1) {
									Bitmap tmpBit = GetBitmap(R.drawable.mas2,
											"mas2",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								} else if (mMethod.mWordState == 2) {
									Bitmap tmpBit = GetBitmap(R.drawable.tran2,
											"tran2",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								}
							} else if (i == 5) {
								if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard) {
									if (mMethod.mGetWord.m_iPinyinPhase == 1) {
										Bitmap tmpBit = GetBitmap(R.drawable.konggeas1,
												 "konggeas1",skinPathPrefix);
										int iDrawX = (clip.right - clip.left - tmpBit
												.getWidth()) / 2;
										int iDrawY = (clip.bottom - clip.top - tmpBit
												.getHeight()) / 2;
										canvas.drawBitmap(tmpBit, clip.left
												+ iDrawX, clip.top + iDrawY, mPaint);
									} else {
										Bitmap tmpBit = GetBitmap(R.drawable.konggeas,
												 "konggeas",skinPathPrefix);
										int iDrawX = (clip.right - clip.left - tmpBit
												.getWidth()) / 2;
										int iDrawY = (clip.bottom - clip.top - tmpBit
												.getHeight()) / 2;
										canvas.drawBitmap(tmpBit, clip.left
												+ iDrawX, clip.top + iDrawY, mPaint);
									}
								} else {
									Bitmap tmpBit = GetBitmap(R.drawable.num0,
											 "num0",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								}
							} else if (i == 6) {
								if (mMethod.mGetWord.m_iPinyinPhase == 1) {
									Bitmap tmpBit = GetBitmap(R.drawable.s_editpinas,
											 "s_editpinas",skinPathPrefix);
									int iDrawX = (clip.right - clip.left
											- tmpBit.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top
											- tmpBit.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								} else {
									// num and et are only filled when mIC is set. A null
									// connection or null text leaves num at 0. Neither value
									// changes the icon drawn below.
									ExtractedTextRequest etr = new ExtractedTextRequest();
									ExtractedText et = null;
									int num = 0;
									if (mMethod.mIC != null) {
										et = mMethod.mIC.getExtractedText(etr, 0);
										if (et != null) {
											if (et.text != null) {
												num = et.text.length();
											}
										}
									}
									Bitmap tmpBit = GetBitmap(R.drawable.s_bianjias,
											 "s_bianjias",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									if (mMethod.mWeiboState == 1) {
										canvas.drawBitmap(tmpBit, clip.left + iDrawX,
												clip.top + iDrawY, mPaint);
									} else {
										canvas.drawBitmap(tmpBit, clip.left + iDrawX,
												clip.top + iDrawY, mPaint);
									}
								}
							} else if (i == 7) {
								if (mMethod.mGetWord.m_iPinyinPhase == 1) {
									Bitmap tmpBit = GetBitmap(R.drawable.danzi_func,
											 "danzi_func",skinPathPrefix);
									canvas.drawBitmap(
											tmpBit,
											(clip.left + clip.right) / 2
													- tmpBit.getWidth() / 2,
											(clip.top + clip.bottom) / 2
													- tmpBit.getHeight() / 2, mPaint);
								} else {
									Bitmap tmpBit = GetBitmap(R.drawable.gongneng,
											 "gongneng",skinPathPrefix);
									int iDrawX = (clip.right - clip.left - tmpBit
											.getWidth()) / 2;
									int iDrawY = (clip.bottom - clip.top - tmpBit
											.getHeight()) / 2;
									canvas.drawBitmap(tmpBit, clip.left + iDrawX,
											clip.top + iDrawY, mPaint);
								}
							} else if (i == 8) {
								Bitmap tmpBit = GetBitmap(R.drawable.s123as,
										 "s123as",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							}
						} else if (mMethod.mCurKeyboard == mMethod.mNumKeyboard) {
							// On the number keyboard the background images are drawn at the key's
							// top-left corner without centring, so they are expected to be
							// key-sized.
							mPaint.setStyle(Paint.Style.FILL);
							if ((clip.left < this.mTouchX && this.mTouchX < clip.right)
									&& (clip.bottom > this.mTouchY && this.mTouchY > clip.top)) {
								if (i < 3) {
									canvas.drawBitmap(mKeyBitmap2, clip.left,
											clip.top, mPaint);
								} else if (i == 3) {
									canvas.drawBitmap(mKeyBitmap4, clip.left,
											clip.top, mPaint);
								} else if (i == 5) {
									canvas.drawBitmap(mKeyBitmap6, clip.left,
											clip.top, mPaint);
								} else {
									canvas.drawBitmap(mKeyBitmap8, clip.left,
											clip.top, mPaint);
								}
							} else {
								if (i < 3) {
									canvas.drawBitmap(mKeyBitmap1, clip.left,
											clip.top, mPaint);
								} else if (i == 3) {
									canvas.drawBitmap(mKeyBitmap3, clip.left,
											clip.top, mPaint);
								} else if (i == 5) {
									canvas.drawBitmap(mKeyBitmap5, clip.left,
											clip.top, mPaint);
								} else {
									canvas.drawBitmap(mKeyBitmap7, clip.left,
											clip.top, mPaint);
								}
							}
							if (i == 0) {
								Bitmap tmpBit = GetBitmap(R.drawable.shanchuas,
										 "shanchuas",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if (i == 1) {
								Bitmap tmpBit = GetBitmap(R.drawable.fuhao123as,
										 "fuhao123as",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if (i == 2) {
								Bitmap tmpBit = GetBitmap(R.drawable.fanhui123as,
										 "fanhui123as",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if (i == 3) {
								Bitmap tmpBit = GetBitmap(R.drawable.searchicon,
										"searchicon",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if (i == 4) {
								Bitmap tmpBit = GetBitmap(R.drawable.kongge1as,
										 "kongge1as",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if (i == 5) {
								Bitmap tmpBit = GetBitmap(R.drawable.num0,
										 "num0",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if (i == 6) {
								Bitmap tmpBit = GetBitmap(R.drawable.s_bianjias,
										 "s_bianjias",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if (i == 7) {
								Bitmap tmpBit = GetBitmap(R.drawable.gongneng,
										 "gongneng",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							} else if (i == 8) {
								Bitmap tmpBit = GetBitmap(R.drawable.huicheas,
										 "huicheas",skinPathPrefix);
								int iDrawX = (clip.right - clip.left - tmpBit
										.getWidth()) / 2;
								int iDrawY = (clip.bottom - clip.top - tmpBit
										.getHeight()) / 2;
								canvas.drawBitmap(tmpBit, clip.left + iDrawX,
										clip.top + iDrawY, mPaint);
							}
						}
					}
				}
			}
		}

	}
	
}
