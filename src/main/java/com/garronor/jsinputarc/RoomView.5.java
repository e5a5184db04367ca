package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Draws every full-screen panel of the input method; the panel is picked by mMethod.m_iShowFunc.
 * Most positions are scaled from a 480x800 reference layout, so x = getWidth()*n/480 and y =
 * getHeight()*n/800. For example, n = 90 on a 720-wide view gives x = 135.
 */
class RoomView extends View
{
	/**
	 * Zero-based page shown by the paged panels; each panel turns it into its own first row
	 * (page*3, page*8, page*9 or page*10).
	 */
	int mPageIndex = 0;
	
	JSArc mMethod = null;
	Rect mTmpRect1 = null;
	Rect mTmpRect2 = null;
	/**
	 * Touch rectangles for the buttons, kept by slot so input handling can hit-test them after a
	 * draw. Slot 2 is previous page, 4 next page, 7 back, 5 generate or confirm, 6 copy, and 3
	 * direct send; 0 and 1 are select-all and clear. A slot keeps its last value until a later
	 * draw overwrites it.
	 */
	Rect mTmpArrRect[] = new Rect[30];
	
	/**
	 * Per-target share flags. 0 draws the unselected box and 1 the selected one; any other value
	 * draws no box.
	 */
	int   mShareList[] = new int[10];
	/**
	 * Index into mMethod.mShowAna of the entry whose detail is shown on panel 12.
	 */
	int   mAnaIndex = 0;
		
	/**
	 * Set by the text-flow panels (14 and 3) to the number of 14-line pages the text needs. It is
	 * one more than the last page index reached.
	 */
	int mTotalLine = (0);
	Paint mPaint = new Paint();


	/**
	 * Clears the view, then draws the panel for the current m_iShowFunc. Each branch also
	 * refreshes the touch rectangles its buttons use.
	 */
	void DrawFunc(Canvas canvas)
	{	
		if(canvas != null)
		{			
			mPaint.setStyle( Paint.Style.FILL ); 
			mPaint.setColor( Color.WHITE );
			
			// Panel 27 skips the white clear, so what is already on the canvas stays beneath it.
			if( mMethod.m_iShowFunc != 27 )
			{
				Rect rect = new Rect(0, 0, this.getWidth(), this.getHeight());
				canvas.drawRect(rect, mPaint);
			}
			
			// These values and 100 go to their own methods; everything else is drawn inline below.
			if( (mMethod.m_iShowFunc == 15)  || (mMethod.m_iShowFunc == 16) || (mMethod.m_iShowFunc == 17) || (mMethod.m_iShowFunc == 20) || (mMethod.m_iShowFunc == 21) )
			{
				DrawFunc_state( canvas );
			}
			else if( (mMethod.m_iShowFunc == 22)  || (mMethod.m_iShowFunc == 23) || (mMethod.m_iShowFunc == 24) || (mMethod.m_iShowFunc == 25) || (mMethod.m_iShowFunc == 26) || (mMethod.m_iShowFunc == 27) || (mMethod.m_iShowFunc == 28) || (mMethod.m_iShowFunc == 29) || (mMethod.m_iShowFunc == 30) )
			{
				DrawFunc_diary( canvas );
			}
			else if ( mMethod.m_iShowFunc == 100 )
			{
				DrawFunc_switch( canvas );
			}
			else
			{
				StringBuffer newStr = null;
				StringBuffer newStr1 = null;
				StringBuffer newStr2 = null;
				StringBuffer newStr3 = null;
				StringBuffer newStr4 = null;
				
				String sTmp = "";
				String sTmp1 = "";
				String sTmp2 = "";
				String sTmp3 = "";
				int i = 0;
				char c = '0';	
				int nRight = 0;
				int nTop = 0;
				int nHeight = 0;
				int iTmpWidth = 0;
				int iTotalPow = 0;
				int iSign = 0;
				int iFeelIndex = 0;
				int iSearchIndex = 0;
				
				int iDiaryHeight = 0;
				int iDiaryWidth = 0;
				
				Rect rect = null;
				Rect rect1 = null;
				Rect rect2 = null;
				Rect rect3 = null;
				Rect rect4 = null;
				Rect rect5 = null;
			
				String str = "";
				int iColorStep = 0;
				
				int nPercent = 0;
				int nSLen = 0;
				
				String str1 = null;
				String str2 = null;
				
				int iTmpHeight = 0;
				
				Bitmap tmpBitmap = null;
				String searchword = null;
				String priseword = null;
				int tmpwidth = 0;
				String tmp = null;
				int x =0;
				int y = 0;
				String titleList[] = null;
				int iGrayIndex = 0;
				int iRedIndex = 0;
				int iWordWidth = 0;
				int iWordWidth2 = 0;
				int iTmpWidth1 = 0;
				int iStrWidth = 0;
				
				float fTitleX = 0;
				int strHeight = 0;
				String strTitle = null;
				String strBody = null;
				String sEditWord = "";
				String sNightWord = "";
				
				int iNight = 0;
				
				// size of the diary button on the 480x800 reference layout
				iDiaryHeight = 30;
				iDiaryWidth = 102;
				
//字母字介绍
				if ( mMethod.m_iShowFunc == 14 )
				{
					Bitmap bitmap = null;
					BitmapDrawable back;
					mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.feelstat);
					bitmap = back.getBitmap();
					bitmap = Bitmap.createScaledBitmap(bitmap, this.getWidth(), this.getHeight(), false);

					canvas.drawBitmap( bitmap, 0, 0, mPaint);
									
					// Text size follows view height: 30/800 of an 800-pixel view is 30 px.
					mPaint.setTextSize(this.getHeight()*30/800);
					mPaint.setColor(Color.rgb(90,164,255));
					canvas.drawText("劲手彩虹字母字介绍", this.getWidth()*90/480, this.getHeight()*53/800, mPaint);
					mPaint.setColor(Color.rgb(255, 255, 255) ); 

					mPaint.setTextSize(this.getHeight()*25/800);
					sTmp = "确定";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					// Button rectangle 33..163 on the 480-wide reference; a copy goes into the
					// slot so later reuse of rect does not move the hit area.
					rect = new Rect(this.getWidth()*33/480, this.getHeight()*721/800, this.getWidth()*163/480, this.getHeight()*771/800);
					mTmpArrRect[5] = new Rect( rect );
					// Centres the label. x = left + (width - textWidth)/2, for example 33 + (130 -
					// 50)/2 = 73. The baseline is the box middle pushed down by half a 26/800 text
					// height.
					canvas.drawText(sTmp, rect.left+(rect.right-rect.left-iTmpWidth)/2, rect.top+(rect.bottom-rect.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "返回";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect1 = new Rect(this.getWidth()*320/480, this.getHeight()*721/800, this.getWidth()*450/480, this.getHeight()*771/800);
					mTmpArrRect[7] = new Rect( rect1 );
					canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+this.getHeight()*26/800)/2, mPaint);
					
					mPaint.setColor( Color.rgb(30,141,195) ); 
					mPaint.setStyle( Paint.Style.STROKE ); 
					// Left margin for the text flow: 50/480 of the width.
					nRight = this.getWidth()*50/480;

					// Page counting starts again on every draw; only characters whose page equals
					// mPageIndex are drawn.
					mTotalLine = 0;
					nTop = 0;
					
					String tmpStr = "按《确定》可输入任意字母，将打过的字转成字母。\n样例展示（输入L）：\n \n按\n《\n确\n定\n》\n可\n输\n入任意字母，\n";
					// Lays the text out one character at a time. A newline or form feed starts a
					// new line; a character that would cross the right margin wraps. Every 14
					// lines start a new page.
					for ( i=0; i<tmpStr.length(); i++ )
					{
						c = tmpStr.charAt(i);
    				
						newStr = new StringBuffer();
						newStr.append(c);
						iTmpWidth=(int)mPaint.measureText(newStr.toString());
						if((c=='\n')||(c=='\f'))
						{						
							nRight = this.getWidth()*50/480;
							nTop++;
							// Fourteen lines per page; the line counter restarts on the next page.
							if ( nTop >= 14 )
							{
								mTotalLine++;
								nTop = 0;
							}
						}				
						else if((nRight+iTmpWidth)<this.getWidth()-this.getWidth()*50/480)
						{					
							if ( mTotalLine == mPageIndex )
								canvas.drawText(newStr.toString(), nRight, this.getHeight()*127/800+(nTop+1)*30*this.getHeight()/800, mPaint);
							nRight += iTmpWidth;					
						}
						else
						{
							// Wrapped lines restart at a fixed 30 px, not at the scaled margin
							// used after a newline.
							nRight = 30;
							nTop++;
							if ( nTop >= 14 )
							{
								mTotalLine++;
								nTop = 0;
							}

							if ( mTotalLine == mPageIndex )
								canvas.drawText(newStr.toString(), nRight, this.getHeight()*127/800+(nTop+1)*30*this.getHeight()/800, mPaint);
							nRight += iTmpWidth;					
						}						
					}
					// Converts the last page index into a page count.
					mTotalLine++;
				}
				
//人格属性分析
				else if ( mMethod.m_iShowFunc == 10 )
				{		
					Bitmap bitmap = null;
					BitmapDrawable back;
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.newfeelback);
					bitmap = back.getBitmap();
					bitmap = Bitmap.createScaledBitmap(bitmap, this.getWidth(), this.getHeight(), false);
					
					canvas.drawBitmap( bitmap, 0, 0, mPaint);
					// Row height for the list panels, taken from the candidate font dimension.
					int iStateWidth = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.click);
					// Density mode 2 scales the icon by dpi/160, for example 40 px at 240 dpi
					// becomes 60 px. Other modes use the bitmap as loaded.
					if ( mMethod.mDensity == 0 )
						bitmap = back.getBitmap();
					else if ( mMethod.mDensity == 2 )
						bitmap = Bitmap.createScaledBitmap(back.getBitmap(), back.getBitmap().getWidth()*mMethod.mDensityDpi/160, back.getBitmap().getHeight()*mMethod.mDensityDpi/160, false);
					else
						bitmap = back.getBitmap();
					
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(this.getHeight()*40/800);
					mPaint.setColor(Color.rgb(30, 141, 195));
					canvas.drawText("劲手彩虹人格属性分析", this.getWidth()*100/480, this.getHeight()*53/800, mPaint);
				
					mPaint.setColor(Color.rgb(30, 141, 195));
					mPaint.setTextSize(this.getHeight()*26/800);
					canvas.drawText("把内容发给朋友，看看准不准", this.getWidth()*199/480, this.getHeight()*88/800, mPaint);
												
					mPaint.setColor(Color.WHITE);
			
					sTmp = "上一页";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect = new Rect(this.getWidth()*1/480,this.getHeight()*743/800,this.getWidth()*156/480,this.getHeight()*788/800);
					mTmpArrRect[2] = new Rect( rect );
					canvas.drawText(sTmp, rect.left+(rect.right-rect.left-iTmpWidth)/2, rect.top+(rect.bottom-rect.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "返回";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect1 = new Rect(this.getWidth()*160/480, this.getHeight()*743/800, this.getWidth()*315/480, this.getHeight()*788/800);
					mTmpArrRect[7] = new Rect( rect1 );
					canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "下一页";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect2 = new Rect(this.getWidth()*320/480, this.getHeight()*743/800, this.getWidth()*475/480, this.getHeight()*788/800);
					mTmpArrRect[4] = new Rect(rect2);
					canvas.drawText(sTmp, rect2.left+(rect2.right-rect2.left-iTmpWidth)/2, rect2.top+(rect2.bottom-rect2.top+this.getHeight()*26/800)/2, mPaint);
					
					mPaint.setTextSize(this.getHeight()*20/800);
					mPaint.setColor(Color.rgb(90, 164, 255));
					
					// This value is opaque black, the same colour as Color.BLACK.
					mPaint.setColor(-16777216);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(iStateWidth*2/3);
					
					int mIndex;
					
					// The percentage base is the sum of the first three entries' counts, whatever
					// page is shown.
					for ( iSign = 0; iSign < 3 && iSign < mMethod.mShowAna.length; iSign++ )
					{
						iTotalPow += mMethod.mShowAna[iSign].iTimesList[0];
					}

					// Three entries per page. The loop stops at the first entry whose count is not
					// positive, so entries after a zero are never shown.
					for ( iSign = mPageIndex*3; ( iSign < mMethod.mShowAna.length) && ( iSign < mPageIndex*3+3 )&& ( mMethod.mShowAna[iSign].iTimesList[0] > 0 ) ; iSign++ )
					{
						newStr = new StringBuffer();
						newStr.append("人格属性第");
						newStr.append(iSign+1);
						newStr.append("位:");
						// Each entry takes three rows: title, match figures and keywords, offset
						// by 0.1 of the height.
						canvas.drawText(newStr.toString(), 30, (int)(iStateWidth*2+iStateWidth*5/6+iStateWidth*3*(iSign-mPageIndex*3)+0.1*this.getHeight()), mPaint);
			
						canvas.drawBitmap(bitmap, this.getWidth()*376/480, (int)(iStateWidth*2+iStateWidth*1/6+iStateWidth*3*(iSign-mPageIndex*3)+0.1*this.getHeight()), mPaint);

						mPaint.setColor(Color.rgb(250, 115, 8));

						iWordWidth=(int)mPaint.measureText(newStr.toString());
						newStr1 = new StringBuffer();
						newStr1.append("”");
						newStr1.append(mMethod.mShowAna[iSign].Title.toString());
						newStr1.append("“");
						canvas.drawText(newStr1.toString(), iWordWidth+30, (int)(iStateWidth*2+iStateWidth*5/6+iStateWidth*3*(iSign-mPageIndex*3) + 0.1*this.getHeight()), mPaint);
			
						mPaint.setColor(Color.BLACK);

						newStr2 = new StringBuffer();
						newStr2.append("吻合指数:");
						canvas.drawText(newStr2.toString(), 30	, (int)(iStateWidth*2+iStateWidth*5/6+iStateWidth+iStateWidth*3*(iSign-mPageIndex*3)+0.1*this.getHeight()), mPaint);
            
						iWordWidth=(int)mPaint.measureText(newStr2.toString());
						newStr3 = new StringBuffer();
						// Share of the three-entry total. For counts 6, 3 and 1 this gives 60%,
						// 30% and 10%, truncated by integer division.
						nPercent = mMethod.mShowAna[iSign].iTimesList[0] * 100 / iTotalPow;
				
						newStr3.append(nPercent+"%");
						newStr3.append(",吻合值:"+mMethod.mShowAna[iSign].iTimesList[0]);
				
						canvas.drawText(newStr3.toString(), iWordWidth+30,   (int)(iStateWidth*2+iStateWidth*5/6+iStateWidth+iStateWidth*3*(iSign-mPageIndex*3)+0.1*this.getHeight()), mPaint);

						newStr4 = new StringBuffer();
            
						newStr4.append("人格关键词:");
						canvas.drawText(newStr4.toString(), 30, (int)(iStateWidth*2+iStateWidth*5/6+iStateWidth*2+iStateWidth*3*(iSign-mPageIndex*3) + 0.1*this.getHeight()), mPaint);

						iWordWidth = 0;
            
						// At most three keywords are drawn, and drawing stops at the first keyword
						// whose show count is not positive.
						for ( mIndex = 0; mIndex < mMethod.mShowAna[iSign].wordlist.length; mIndex++ )
						{
							// The x position builds up by the width of the previously drawn piece,
							// so each keyword follows the one before it.
							iWordWidth += (int)mPaint.measureText(newStr4.toString());
                
							if ( (mIndex >= 3) ||  ( mMethod.mShowAna[iSign].iShowTimeList[mIndex] <= 0 ) )
							{
								newStr3 = new StringBuffer();
								canvas.drawText(newStr3.toString(), iWordWidth+30,   (int)(iStateWidth*2+iStateWidth*5/6+iStateWidth*2+iStateWidth*3*(iSign-mPageIndex*3)+0.1*this.getHeight()), mPaint);
								break;
							}

							newStr4 = new StringBuffer();

							if (mIndex>0)
								newStr4.append("、");
							newStr4.append(mMethod.mShowAna[iSign].wordlist[mIndex]);
							mPaint.setColor(Color.rgb(250, 115, 8));
							canvas.drawText(newStr4.toString(), iWordWidth+30,  (int) (iStateWidth*2+iStateWidth*5/6+iStateWidth*2+iStateWidth*3*(iSign-mPageIndex*3)+0.1*this.getHeight()), mPaint);
						
							mPaint.setColor(Color.BLACK);
						}
            
						mPaint.setStyle(Paint.Style.STROKE);
					}

					mPaint.setColor(Color.rgb(30, 141, 195) ); 
					mPaint.setStyle( Paint.Style.STROKE ); 
					mPaint.setTextSize(this.getHeight()*25/800);
				
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.diary);
					bitmap = null;
					bitmap = back.getBitmap();
					// One diary-button bitmap is reused for every share button on this panel.
					bitmap = Bitmap.createScaledBitmap(bitmap, this.getWidth()*iDiaryWidth/480, this.getHeight()*iDiaryHeight/800, false);

					iTmpHeight = 573;
			
					sTmp = "可以将当前文字直接发到";
					iWordWidth = (int)mPaint.measureText(sTmp);
					canvas.drawText(sTmp, this.getWidth()*35/480, this.getHeight()*599/800, mPaint);
				
					canvas.drawBitmap(bitmap, this.getWidth()*35/480+iWordWidth, this.getHeight()*iTmpHeight/800, mPaint);
					sTmp1 = "新浪微博";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int)mPaint.measureText(sTmp1);
			
					canvas.drawText(sTmp1, this.getWidth()*35/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*585/800+bitmap.getHeight()/2, mPaint);
					// Slot 19 holds the hit area for the first share button; it matches the bitmap
					// position exactly.
					mTmpArrRect[19] = new Rect(this.getWidth()*35/480 + iWordWidth, this.getHeight()*iTmpHeight/800, this.getWidth()*35/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*iTmpHeight/800+bitmap.getHeight());
			
					mPaint.setColor( Color.rgb(30,141,195) ); 

					iTmpHeight = 678;
			
					sTmp = "想把内容发送给朋友？选择";
					iWordWidth = (int)mPaint.measureText(sTmp);
					canvas.drawText(sTmp, this.getWidth()*35/480, this.getHeight()*704/800, mPaint);
				
					canvas.drawBitmap(bitmap, this.getWidth()*35/480+iWordWidth, this.getHeight()*iTmpHeight/800, mPaint);
					sTmp1 = "复制内容";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int)mPaint.measureText(sTmp1);
			
					canvas.drawText(sTmp1, this.getWidth()*35/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*690/800+bitmap.getHeight()/2, mPaint);
					mTmpArrRect[6] = new Rect(this.getWidth()*35/480 + iWordWidth, this.getHeight()*iTmpHeight/800, this.getWidth()*35/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*iTmpHeight/800+bitmap.getHeight());
				
					mPaint.setColor( Color.rgb(30,141,195) ); 
			
					sTmp = "也可以";
					iWordWidth = (int)mPaint.measureText(sTmp);
					canvas.drawText(sTmp, this.getWidth()*31/480, this.getHeight()*670/800, mPaint);
				
					canvas.drawBitmap(bitmap, this.getWidth()*31/480+iWordWidth, this.getHeight()*645/800, mPaint);
					sTmp2 = "生成文字";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int)mPaint.measureText(sTmp2);
			
					canvas.drawText(sTmp2, this.getWidth()*31/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*657/800+bitmap.getHeight()/2, mPaint);
					mTmpArrRect[5] = new Rect(this.getWidth()*31/480 + iWordWidth, this.getHeight()*645/800, this.getWidth()*31/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*645/800+bitmap.getHeight());		
					mPaint.setColor( Color.rgb(30,141,195) ); 
					sTmp3 = "编辑后分享给当前对话的朋友";
					canvas.drawText(sTmp3, this.getWidth()*31/480 + iWordWidth + bitmap.getWidth(), this.getHeight()*671/800, mPaint);	
			
					// Only app types 1 to 8 have a direct-send label, so slot 3 is refreshed only
					// for them.
					if( ( mMethod.mAppType > 0 ) && ( mMethod.mAppType < 9 ) )
					{
						sTmp = null;
						sTmp1 = null;
				
						if ( mMethod.mAppType == 1 )
						{
							sTmp = "QQ中直接发送给当前朋友，只需";
							sTmp1 = "QQ直发";
						}
						else if ( mMethod.mAppType == 2 )
						{
							sTmp = "短信中直接发送给当前朋友，只需";
							sTmp1 = "短信直发";
						}
						else if ( mMethod.mAppType == 3 )
						{
							sTmp = "微信中直接发送给当前朋友，只需";
							sTmp1 = "微信直发";
						}
						else if ( mMethod.mAppType == 4 )
						{
							sTmp = "微博中直接发送给当前朋友，只需";
							sTmp1 = "微博直发";
						}
						else if ( mMethod.mAppType == 5 )
						{
							sTmp = "空间中直接发送给当前朋友，只需";
							sTmp1 = "空间直发";
						}
						else if ( mMethod.mAppType == 6 )
						{
							sTmp = "飞信中直接发送给当前朋友，只需";
							sTmp1 = "飞信直发";
						}
						else if ( mMethod.mAppType == 7 )
						{
							sTmp = "微博中直接发送给当前朋友，只需";
							sTmp1 = "微博直发";
						}
						else if ( mMethod.mAppType == 8 )
						{
							sTmp = "人人中直接发送给当前朋友，只需";
							sTmp1 = "人人直发";
						}
						iTmpHeight = 612;
			
						iWordWidth = (int)mPaint.measureText(sTmp);
						canvas.drawText(sTmp, this.getWidth()*31/480, this.getHeight()*637/800, mPaint);				
						canvas.drawBitmap(bitmap, this.getWidth()*31/480+iWordWidth, this.getHeight()*iTmpHeight/800, mPaint);					
						mPaint.setColor(Color.WHITE);
						iWordWidth2 = (int)mPaint.measureText(sTmp1);
					
						// Adds half of the 25/800 text size so the label sits centred in the
						// button.
						canvas.drawText(sTmp1, this.getWidth()*31/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*iTmpHeight/800+bitmap.getHeight()/2+this.getHeight()*25/800/2, mPaint);
						mTmpArrRect[3] = new Rect(this.getWidth()*31/480 + iWordWidth, this.getHeight()*iTmpHeight/800, this.getWidth()*31/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*iTmpHeight/800+bitmap.getHeight());
						mPaint.setColor( Color.rgb(30,141,195) ); 
					}					
				}
//人格详细分析
				else if ( mMethod.m_iShowFunc == 12 )
				{		
					Bitmap bitmap = null;
					BitmapDrawable back;
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.newfeelback);
					bitmap = back.getBitmap();
					bitmap = Bitmap.createScaledBitmap(bitmap, this.getWidth(), this.getHeight(), false);
					
					canvas.drawBitmap( bitmap, 0, 0, mPaint);
					int iStateWidth = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.select);
					Bitmap select = Bitmap.createScaledBitmap(back.getBitmap(), iStateWidth*2/3, iStateWidth*2/3, false);

					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.unselect);
					Bitmap unselect = Bitmap.createScaledBitmap(back.getBitmap(), iStateWidth*2/3, iStateWidth*2/3, false);

					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(this.getHeight()*30/800);
					mPaint.setColor(Color.rgb(90, 164, 255) );

					// Uses mAnaIndex, so that entry must exist in mShowAna before this panel is
					// shown.
					strTitle = "”"+mMethod.mShowAna[mAnaIndex].Title.toString()+"“人格详细分析";
					canvas.drawText(strTitle, this.getWidth()*90/480, this.getHeight()*53/800, mPaint);

					mPaint.setTextSize(this.getHeight()*16/800);
					mPaint.setColor(Color.rgb(90, 164, 255) );

					strTitle = "您在”"+mMethod.mShowAna[mAnaIndex].Title.toString()+"“领域中，最擅长的有：";
					canvas.drawText(strTitle, this.getWidth()*28/480, this.getHeight()*112/800, mPaint);		
				
					mPaint.setTextSize(this.getHeight()*20/800);
					mPaint.setColor(Color.rgb(90, 164, 255) );
				
					mPaint.setColor(Color.BLACK);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(iStateWidth*2/3);

					iTotalPow = 0;
					// The percentage base is the sum of all show counts of the chosen entry.
					for ( iSign = 0; iSign < mMethod.mShowAna[mAnaIndex].iShowTimeList.length; iSign++ )
					{
						iTotalPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[iSign];
					}

					// Nine words per page, stopping at the first word whose show count is not
					// positive.
					for ( iSign = mPageIndex*9; (iSign < mMethod.mShowAna[mAnaIndex].iTimesList.length) && (iSign < mPageIndex*9+9) && (mMethod.mShowAna[mAnaIndex].iShowTimeList[iSign] > 0);iSign++ )
					{	
						// For show counts 5, 3 and 2 this gives 50%, 30% and 20%.
						nPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[iSign] * 100 / iTotalPow;
						sTmp1 = new StringBuilder(String.valueOf(iSign+1)).append("、").append(mMethod.mShowAna[mAnaIndex].wordlist[iSign].toString()).append("，").append(nPercent).append("%").append(",吻合值:").append(mMethod.mShowAna[mAnaIndex].iShowTimeList[iSign]).toString();
						
						canvas.drawText(sTmp1.toString(), 30, (int)(iStateWidth*2+iStateWidth*5/6+(iSign-mPageIndex*9)*iStateWidth + 0.1*this.getHeight()), mPaint);
						
						mPaint.setStyle(Paint.Style.STROKE);
					}

					mPaint.setTextSize(this.getHeight()*26/800);
					mPaint.setColor(Color.WHITE);
			
					sTmp = "上一页";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect = new Rect(this.getWidth()*1/480,this.getHeight()*743/800,this.getWidth()*156/480,this.getHeight()*788/800);
					mTmpArrRect[2] = new Rect( rect );
					canvas.drawText(sTmp, rect.left+(rect.right-rect.left-iTmpWidth)/2, rect.top+(rect.bottom-rect.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "返回";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect1 = new Rect(this.getWidth()*160/480, this.getHeight()*743/800, this.getWidth()*315/480, this.getHeight()*788/800);
					mTmpArrRect[7] = new Rect( rect1 );
					canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "下一页";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect2 = new Rect(this.getWidth()*320/480, this.getHeight()*743/800, this.getWidth()*475/480, this.getHeight()*788/800);
					mTmpArrRect[4] = new Rect(rect2);
					canvas.drawText(sTmp, rect2.left+(rect2.right-rect2.left-iTmpWidth)/2, rect2.top+(rect2.bottom-rect2.top+this.getHeight()*26/800)/2, mPaint);

					mPaint.setColor( Color.rgb(30,141,195) ); 
					mPaint.setStyle( Paint.Style.STROKE ); 
					mPaint.setTextSize(this.getHeight()*25/800);
				
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.diary);
					bitmap = null;
					bitmap = back.getBitmap();
					bitmap = Bitmap.createScaledBitmap(bitmap, this.getWidth()*iDiaryWidth/480, this.getHeight()*iDiaryHeight/800, false);

					iTmpHeight = 678;
			
					sTmp = "想把内容发送给朋友？选择";
					iWordWidth = (int)mPaint.measureText(sTmp);
					canvas.drawText(sTmp, this.getWidth()*35/480, this.getHeight()*704/800, mPaint);
				
					canvas.drawBitmap(bitmap, this.getWidth()*35/480+iWordWidth, this.getHeight()*iTmpHeight/800, mPaint);
					sTmp1 = "复制内容";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int)mPaint.measureText(sTmp1);
			
					canvas.drawText(sTmp1, this.getWidth()*35/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*690/800+bitmap.getHeight()/2, mPaint);
					mTmpArrRect[6] = new Rect(this.getWidth()*35/480 + iWordWidth, this.getHeight()*iTmpHeight/800, this.getWidth()*35/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*iTmpHeight/800+bitmap.getHeight());
				
					mPaint.setColor( Color.rgb(30,141,195) ); 
			
					sTmp = "也可以";
					iWordWidth = (int)mPaint.measureText(sTmp);
					canvas.drawText(sTmp, this.getWidth()*31/480, this.getHeight()*670/800, mPaint);
				
					canvas.drawBitmap(bitmap, this.getWidth()*31/480+iWordWidth, this.getHeight()*645/800, mPaint);
					sTmp2 = "生成文字";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int)mPaint.measureText(sTmp2);
			
					canvas.drawText(sTmp2, this.getWidth()*31/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*657/800+bitmap.getHeight()/2, mPaint);

					mTmpArrRect[5] = new Rect(this.getWidth()*31/480 + iWordWidth, this.getHeight()*645/800, this.getWidth()*31/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*645/800+bitmap.getHeight());
				
					mPaint.setColor( Color.rgb(30,141,195) ); 
					sTmp3 = "编辑后分享给当前对话的朋友";
					canvas.drawText(sTmp3, this.getWidth()*31/480 + iWordWidth + bitmap.getWidth(), this.getHeight()*671/800, mPaint);	

					if( ( mMethod.mAppType > 0 ) && ( mMethod.mAppType < 9 ) )
					{
						sTmp = null;
						sTmp1 = null;
				
						if ( mMethod.mAppType == 1 )
						{
							sTmp = "QQ中直接发送给当前朋友，只需";
							sTmp1 = "QQ直发";
						}
						else if ( mMethod.mAppType == 2 )
						{
							sTmp = "短信中直接发送给当前朋友，只需";
							sTmp1 = "短信直发";
						}
						else if ( mMethod.mAppType == 3 )
						{
							sTmp = "微信中直接发送给当前朋友，只需";
							sTmp1 = "微信直发";
						}
						else if ( mMethod.mAppType == 4 )
						{
							sTmp = "微博中直接发送给当前朋友，只需";
							sTmp1 = "微博直发";
						}
						else if ( mMethod.mAppType == 5 )
						{
							sTmp = "空间中直接发送给当前朋友，只需";
							sTmp1 = "空间直发";
						}
						else if ( mMethod.mAppType == 6 )
						{
							sTmp = "飞信中直接发送给当前朋友，只需";
							sTmp1 = "飞信直发";
						}
						else if ( mMethod.mAppType == 7 )
						{
							sTmp = "微博中直接发送给当前朋友，只需";
							sTmp1 = "微博直发";
						}
						else if ( mMethod.mAppType == 8 )
						{
							sTmp = "人人中直接发送给当前朋友，只需";
							sTmp1 = "人人直发";
						}
						iTmpHeight = 612;
			
						iWordWidth = (int)mPaint.measureText(sTmp);
						canvas.drawText(sTmp, this.getWidth()*31/480, this.getHeight()*637/800, mPaint);				
						canvas.drawBitmap(bitmap, this.getWidth()*31/480+iWordWidth, this.getHeight()*iTmpHeight/800, mPaint);					
						mPaint.setColor(Color.WHITE);
						iWordWidth2 = (int)mPaint.measureText(sTmp1);
					
						canvas.drawText(sTmp1, this.getWidth()*31/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*iTmpHeight/800+bitmap.getHeight()/2+this.getHeight()*25/800/2, mPaint);
						mTmpArrRect[3] = new Rect(this.getWidth()*31/480 + iWordWidth, this.getHeight()*iTmpHeight/800, this.getWidth()*31/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*iTmpHeight/800+bitmap.getHeight());
						mPaint.setColor( Color.rgb(30,141,195) ); 
					}
				}
//关心的人和事排名，带说明
				else if ( mMethod.m_iShowFunc == 9 )
				{
					Bitmap bitmap = null;
					BitmapDrawable back;
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.feelstat);
					bitmap = back.getBitmap();
					bitmap = Bitmap.createScaledBitmap(bitmap, this.getWidth(), this.getHeight(), false);
					
					canvas.drawBitmap( bitmap, 0, 0, mPaint);
					int iStateWidth = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.select);
					Bitmap select = Bitmap.createScaledBitmap(back.getBitmap(), iStateWidth*2/3, iStateWidth*2/3, false);

					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.unselect);
					Bitmap unselect = Bitmap.createScaledBitmap(back.getBitmap(), iStateWidth*2/3, iStateWidth*2/3, false);

					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(this.getHeight()*26/800);
					mPaint.setColor(Color.rgb(90, 164, 255));
					canvas.drawText("近期我最关心的人和事排名", this.getWidth()*90/480, this.getHeight()*53/800, mPaint);

					mPaint.setTextSize(this.getHeight()*16/800);
					mPaint.setColor(Color.rgb(90, 164, 255));
					canvas.drawText("选择不同的词语发给不同的人", this.getWidth()*28/480, this.getHeight()*112/800, mPaint);		
				
					mPaint.setTextSize(this.getHeight()*20/800);
					mPaint.setColor(Color.rgb(90, 164, 255));
					canvas.drawText("全选", this.getWidth()*338/480, this.getHeight()*116/800, mPaint);
				
					// Hit area for the select-all text: the text width by 20/800 of the height,
					// starting at the text's top.
					mTmpArrRect[0] = new Rect(this.getWidth()*338/480, this.getHeight()*96/800, (int)((this.getWidth()*338/480)+mPaint.measureText("全选")), this.getHeight()*96/800 + this.getHeight()*20/800);

					canvas.drawText("清空", this.getWidth()*396/480, this.getHeight()*116/800, mPaint);
				
					mTmpArrRect[1] = new Rect(this.getWidth()*396/480, this.getHeight()*96/800, (int)((this.getWidth()*396/480)+mPaint.measureText("清空")), this.getHeight()*96/800 + this.getHeight()*20/800);

					mPaint.setColor(Color.BLACK);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(iStateWidth*2/3);

					// Ten items per page on this panel, bounded by mAdStringSize.
					for ( iSign = mPageIndex*10; (iSign < mPageIndex*10+10) && (iSign < mMethod.mAdStringSize); iSign++ )
					{
						newStr = new StringBuffer();
						newStr.append(mMethod.mAdString[iSign].toString());
						newStr.append("  "+mMethod.mAdStringTimes[iSign]+"次");

						canvas.drawText(newStr.toString(), 30, (int)(iStateWidth*2+iStateWidth*5/6+(iSign-mPageIndex*10)*iStateWidth + 0.1*this.getHeight()), mPaint);	
						rect = new Rect((int)(0.8*this.getWidth()),(int)(iStateWidth*2+iStateWidth/6+(iSign-mPageIndex*10)*iStateWidth + 0.1*this.getHeight()),(int)(0.8*this.getWidth()+iStateWidth*2/3),(int)(iStateWidth*2+iStateWidth*5/6+(iSign-mPageIndex*10)*iStateWidth + 0.1*this.getHeight()));

						// A selection flag of 1 draws the selected box; any other value draws the
						// unselected one.
						if ( mMethod.mAdStringSelect[iSign] == 1 )
							canvas.drawBitmap(select, (int)(0.8*this.getWidth()), (int)(iStateWidth*2+iStateWidth/6+(iSign-mPageIndex*10)*iStateWidth + 0.1*this.getHeight()), mPaint);
						else
							canvas.drawBitmap(unselect, (int)(0.8*this.getWidth()), (int)(iStateWidth*2+iStateWidth/6+(iSign-mPageIndex*10)*iStateWidth + 0.1*this.getHeight()), mPaint);

						canvas.drawRect(rect, mPaint);
						mPaint.setStyle(Paint.Style.STROKE);
					}
				
					mPaint.setTextSize(this.getHeight()*26/800);
					mPaint.setColor(Color.rgb(90, 164, 255) );
					sTmp = "上一页";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect1 = new Rect(this.getWidth()*33/480,this.getHeight()*645/800,this.getWidth()*163/480,this.getHeight()*695/800);
					mTmpArrRect[2] = new Rect( rect1 );
					canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "ＱＱ直发";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect2 = new Rect(this.getWidth()*176/480, this.getHeight()*645/800, this.getWidth()*306/480, this.getHeight()*695/800);
					mTmpArrRect[3] = new Rect( rect2 );
					// The direct-send rectangle is stored for every app type, but its label is
					// drawn only when mAppType is 1.
					if ( mMethod.mAppType == 1 )
						canvas.drawText(sTmp, rect2.left+(rect2.right-rect2.left-iTmpWidth)/2, rect2.top+(rect2.bottom-rect2.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "下一页";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect3 = new Rect(this.getWidth()*320/480, this.getHeight()*645/800, this.getWidth()*450/480, this.getHeight()*695/800);
					mTmpArrRect[4] = new Rect(rect3);
					canvas.drawText(sTmp, rect3.left+(rect3.right-rect3.left-iTmpWidth)/2, rect3.top+(rect3.bottom-rect3.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "生成文字";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect4 = new Rect(this.getWidth()*33/480,this.getHeight()*721/800,this.getWidth()*163/480,this.getHeight()*771/800);
					mTmpArrRect[5] = new Rect( rect4 );
					canvas.drawText(sTmp, rect4.left+(rect4.right-rect4.left-iTmpWidth)/2, rect4.top+(rect4.bottom-rect4.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "分享真情";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect5 = new Rect(this.getWidth()*176/480, this.getHeight()*721/800, this.getWidth()*306/480, this.getHeight()*771/800);
					mTmpArrRect[6] = new Rect( rect5 );
					canvas.drawText(sTmp, rect5.left+(rect5.right-rect5.left-iTmpWidth)/2, rect5.top+(rect5.bottom-rect5.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "返回";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect5 = new Rect(this.getWidth()*320/480, this.getHeight()*721/800, this.getWidth()*450/480, this.getHeight()*771/800);
					mTmpArrRect[7] = new Rect(rect5);
					canvas.drawText(sTmp, rect5.left+(rect5.right-rect5.left-iTmpWidth)/2, rect5.top+(rect5.bottom-rect5.top+this.getHeight()*26/800)/2, mPaint);
					
					strTitle = "以后不再显示";
					String sTip = "";
					strBody = new StringBuilder("特别的词给特别的他/她！坚决抵制穿帮！\n为了讨好不同的朋友，您也许需要仅仅发送某些词给某个朋友。比如您选择").append(sTip).append("后，将只发送这三个词给某一个人。").toString();

					mPaint.setTextSize(iStateWidth*2/3);
					mPaint.setColor(Color.BLACK);
					mPaint.setStyle( Paint.Style.FILL ); 
				
					// The notice box covers the middle third of the view.
					rect = new Rect(1, this.getHeight()/3, this.getWidth()-1, this.getHeight()*2/3);
					canvas.drawRect(rect, mPaint);
				
					nTop = 0;
					// every character of the notice goes on its own line
					for ( i=0; i<strBody.length(); i++ )
					{
						c = strBody.charAt(i);
						newStr = new StringBuffer();
						newStr.append(c);
						iTmpWidth1=(int)mPaint.measureText(newStr.toString());
        
						if(c=='\n')
						{	
							nTop++;
						}
						else
						{
							// At most nine lines of the notice are drawn.
							if ( nTop >= 9 )
								break;
								
							nRight = 30;
							nTop++;
							
							canvas.drawText(newStr.toString(), nRight, rect.top+iStateWidth+nTop*iStateWidth, mPaint);
						}
					}
				
					// The label is placed to the right of the checkbox drawn at x = 30.
					fTitleX = iStateWidth+35;
				
					canvas.drawText(strTitle, fTitleX, rect.top+iStateWidth+(nTop+2)*iStateWidth, mPaint);
				
					// Hit area for the never-show option, covering the checkbox and its label;
					// input handling reads it from mTmpRect1.
					mTmpRect1 = new Rect(30, rect.top+iStateWidth+(nTop+1)*iStateWidth+iStateWidth/3, (int)(iStateWidth+35+mPaint.measureText(strTitle)), rect.top+iStateWidth+(nTop+2)*iStateWidth+iStateWidth/3);	
					// The checkbox shows mNeverShow. 0 means unchecked, 1 means checked, and any
					// other value draws nothing.
					if ( mMethod.mNeverShow == 0 )
					{
						canvas.drawBitmap(((BitmapDrawable)this.getResources().getDrawable(R.drawable.unselect)).getBitmap(), 30, rect.top+iStateWidth+(nTop+1)*iStateWidth+iStateWidth/3, mPaint);
					}
					else if ( mMethod.mNeverShow == 1 )
					{
						canvas.drawBitmap(((BitmapDrawable)this.getResources().getDrawable(R.drawable.select)).getBitmap(), 30, rect.top+iStateWidth+(nTop+1)*iStateWidth+iStateWidth/3, mPaint);
					}
				
					rect1 = new Rect((int)(0.7 * this.getWidth()), rect.top+iStateWidth+(nTop+1)*iStateWidth, (int)(0.9 * this.getWidth()), rect.top+iStateWidth+(nTop+2)*iStateWidth+iStateWidth/3);
					// The continue button's hit area is kept in mTmpRect2.
					mTmpRect2 = new Rect(rect1);
					tmpBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)this.getResources().getDrawable(R.drawable.grid_0)).getBitmap(), rect1.width(), rect1.height(), false);
					canvas.drawBitmap(tmpBitmap, rect1.left, rect1.top, mPaint);
					tmp = "继续";
					tmpwidth = (int)mPaint.measureText(tmp);
					canvas.drawText(tmp, rect1.left+(rect1.right-rect1.left-tmpwidth)/2, rect1.top+(rect1.bottom-rect1.top+iStateWidth*2/3)/2, mPaint);
				}
//真情统计说明
				else if ( mMethod.m_iShowFunc == 8 )
				{
					strTitle = "以后不再显示";
					strBody = "谁说真情很难展示？劲手彩虹量化你的真情！劲手彩虹会对您经常提到的人和物的词汇进行统计，从这些词语中挑选出合适的发给不同的朋友，并且配上劲手彩虹的真实认证链接，证明你对他们的重视哦，让朋友真正感受到你对他们的关心。";
					strHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);

					mPaint.setTextSize(strHeight*2/3);
					mPaint.setColor(Color.BLACK);
					mPaint.setStyle( Paint.Style.STROKE ); 
				
					rect = new Rect(1, 1, this.getWidth()-1, this.getHeight()-1);
					canvas.drawRect(rect, mPaint);
				
					nRight = 30;
					nTop = 0;
					// Wraps at 30 px from each edge. Only wrapped lines count toward the nine-line
					// limit, so newlines can push text further down.
					for ( i=0; i<strBody.length(); i++ )
					{
						c = strBody.charAt(i);
    					newStr = new StringBuffer();
						newStr.append(c);
						iTmpWidth=(int)mPaint.measureText(newStr.toString());
        
						if(c=='\n')
						{	
							nRight = 30;
							nTop++;
						}
						else if((iTmpWidth + nRight)<this.getWidth()-30)
						{	
							canvas.drawText(newStr.toString(), nRight, (int)(0.1*this.getHeight())+nTop*strHeight, mPaint);
							nRight += iTmpWidth;	
						}
						else
						{
							if ( nTop >= 9 )
								break;
								
							nRight = 30;
							nTop++;
							
							canvas.drawText(newStr.toString(), nRight, (int)(0.1*this.getHeight())+nTop*strHeight, mPaint);
							nRight += iTmpWidth;					
						}
					}
				
					fTitleX = strHeight+35;
				
					// The option row goes two lines below the last text line.
					canvas.drawText(strTitle, fTitleX, (int)(0.1*this.getHeight())+(nTop+2)*strHeight, mPaint);
				
					mTmpRect1 = new Rect(30, (int)(0.1*this.getHeight())+(nTop+1)*strHeight+strHeight/3, (int)(strHeight+35+mPaint.measureText(strTitle)), (int)(0.1*this.getHeight())+(nTop+2)*strHeight+strHeight/3);	
					if ( mMethod.mNeverShow == 0 )
					{
						canvas.drawBitmap(((BitmapDrawable)this.getResources().getDrawable(R.drawable.unselect)).getBitmap(), 30, (int)(0.1*this.getHeight())+(nTop+1)*strHeight+strHeight/3, mPaint);
					}
					else if ( mMethod.mNeverShow == 1 )
					{
						canvas.drawBitmap(((BitmapDrawable)this.getResources().getDrawable(R.drawable.select)).getBitmap(), 30, (int)(0.1*this.getHeight())+(nTop+1)*strHeight+strHeight/3, mPaint);
					}
				
					rect1 = new Rect((int)(0.7 * this.getWidth()), (int)(0.1*this.getHeight()+(nTop+1)*strHeight), (int)(0.9 * this.getWidth()), (int)(0.1*this.getHeight()+(nTop+2)*strHeight+strHeight/3));
					mTmpRect2 = new Rect(rect1);
					tmpBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)this.getResources().getDrawable(R.drawable.grid_0)).getBitmap(), rect1.width(), rect1.height(), false);
					canvas.drawBitmap(tmpBitmap, rect1.left, rect1.top, mPaint);
					tmp = "继续";
					tmpwidth = (int)mPaint.measureText(tmp);
					canvas.drawText(tmp, rect1.left+(rect1.right-rect1.left-tmpwidth)/2, rect1.top+(rect1.bottom-rect1.top+strHeight*2/3)/2, mPaint);
				}
//ＱＱ表情组图分类
				else if ( mMethod.m_iShowFunc == 6 )
				{
					int iStateWidth = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
	
					mPaint.setStyle( Paint.Style.FILL ); 
					mPaint.setColor( Color.rgb(214, 199, 181) ); 
					rect = new Rect(0, 0, this.getWidth(), this.getHeight());
					canvas.drawRect(rect, mPaint);
				
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(1*iStateWidth);
					mPaint.setColor(Color.BLACK);
				
					// Nine equal rows. Each category set fills some of them, and rows without a
					// label stay empty.
					nHeight = this.getHeight() / 9;

					for (  i=0; i<9; i++ )
					{
						mPaint.setColor(Color.rgb(100, 100, 100) );
						rect = new Rect(1, nHeight*i, this.getWidth()-1, (i+1)*nHeight );
						canvas.drawRect(rect, mPaint);
            
						mPaint.setColor(Color.rgb(0, 0, 0) );
            
						newStr = new StringBuffer();
					
						if ( mMethod.mQQSigCategary == 0 )
						{
							if ( i == 0 )
							{
								newStr.append("单行表情组图");
							}
							else if ( i == 1 )
							{
								newStr.append("多行表情组图");
							}
							else if ( i == 2 )
							{
								newStr.append("关闭");
							}						
						}
						else if ( mMethod.mQQSigCategary == 1 )
						{
							if ( i == 0 )
							{
								newStr.append("开心");
							}
							else if ( i == 1 )
							{
								newStr.append("难过");
							}
							else if ( i == 2 )
							{
								newStr.append("生气");
							}
							else if ( i == 3 )
							{
								newStr.append("搞怪");
							}
							else if ( i == 4 )
							{
								newStr.append("爱情");
							}
							else if ( i == 5 )
							{
								newStr.append("返回");
							}
						}
						else if ( mMethod.mQQSigCategary == 2 )
						{
							if ( i == 0 )
							{
								newStr.append("心情");
							}
							else if ( i == 1 )
							{
								newStr.append("表情");
							}
							else if ( i == 2 )
							{
								newStr.append("恶搞");
							}
							else if ( i == 3 )
							{
								newStr.append("爱情");
							}
							else if ( i == 4 )
							{
								newStr.append("特殊字");
							}
							else if ( i == 5 )
							{
								newStr.append("数字大全");
							}
							else if ( i == 6 )
							{
								newStr.append("其他");
							}
							else if ( i == 7 )
							{
								newStr.append("返回");
							}
						}
						else if ( mMethod.mQQSigCategary == 3 )
						{
							if ( i == 0 )
							{
								newStr.append("难过");
							}
							else if ( i == 1 )
							{
								newStr.append("开心");
							}
							else if ( i == 2 )
							{
								newStr.append("生气");
							}
							else if ( i == 3 )
							{
								newStr.append("恶搞");
							}
							else if ( i == 4 )
							{
								newStr.append("爱情");
							}
							else if ( i == 5 )
							{
								newStr.append("祝福");
							}
							else if ( i == 6 )
							{
								newStr.append("其他");
							}
							else if ( i == 7 )
							{
								newStr.append("向偶像献花");
							}
							else if ( i == 8 )
							{
								newStr.append("返回");
							}
						}
            
						// Rows with no label for the current category set get only their border.
						if (newStr.length()>0)
						{
							iTmpWidth = (int)mPaint.measureText(newStr.toString());
							canvas.drawText(newStr.toString(), rect.left+(rect.right-rect.left-iTmpWidth)/2, rect.top+(rect.bottom-rect.top+iStateWidth)/2, mPaint);
						}
					}
				}
				else if ( mMethod.m_iShowFunc == 7 )
				{
					DrawFunc_diary( canvas );
				}
//功能菜单
				else if ( mMethod.m_iShowFunc == 4 )
				{
					// Menu text size is two thirds of the candidate font height.
					int iStateWidth = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3;
	
					mPaint.setStyle( Paint.Style.FILL ); 
					mPaint.setColor( Color.BLACK );
					rect = new Rect(0, 0, this.getWidth(), this.getHeight());
					canvas.drawRect(rect, mPaint);
				
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(1*iStateWidth);
					mPaint.setColor(Color.BLACK);
				
					i = this.getHeight() / 12;

					// Button label: offers the full keyboard unless one of the full or ABC
					// keyboards is already active.
					if ( mMethod.mCurKeyboard != mMethod.mQwertyKeyboard && mMethod.mCurKeyboard != mMethod.mAbcSKeyboard && mMethod.mCurKeyboard != mMethod.mAbcBKeyboard )
						priseword = "切换全键盘";
					else
						priseword = "切换数字键盘";
				
					searchword = "搜索";

					// night mode flag is stored at offset 325 of profile.bin
					try 
					{
						// Opening with "rw" creates the file if it is absent. A missing or failing
						// file leaves iNight at 0, so the night-mode label is shown.
						RandomAccessFile mReadPro = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/profile.bin", "rw");
						byte mSetParam[] = new byte[4];
					 
						mReadPro.seek(325);
						// Only one byte is read; a value of 1 means night mode is on.
						mReadPro.read(mSetParam, 0, 1);
						if ( mSetParam[0] == 1 )
							iNight = 1;
					 
						mReadPro.close();
					} 
					catch (FileNotFoundException e) 
					{
						e.printStackTrace();
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}

					if ( iNight == 0 )
						sNightWord = "夜间模式";
					else
						sNightWord = "日间模式";

					sEditWord = "进入大屏";

					int iMenuItem = 12;
					
					// Two orderings of the same twelve items. With the full or ABC keyboards the
					// beautify item moves to the front, and every index below shifts by one.
					if ( mMethod.mCurKeyboard != mMethod.mQwertyKeyboard && mMethod.mCurKeyboard != mMethod.mAbcBKeyboard && mMethod.mCurKeyboard != mMethod.mAbcSKeyboard )
					{
						String tempstr[] = new String[iMenuItem];
						tempstr[0]="人格分析";
						tempstr[1]=sNightWord;
						tempstr[2]="恢复上一次打字";
						tempstr[3]="我的属性";
						tempstr[4]="ＱＱ组图";
						tempstr[5]="窥探微博好友";
						tempstr[6]=priseword;
						tempstr[7]=searchword;
						tempstr[8]="美化文字";
						tempstr[9]= sEditWord;
						tempstr[10]="输入法设置";
						tempstr[11]="关闭";

						titleList = tempstr;
						// These indexes must match the positions in tempstr above: the picture-set
						// item, the next item, the analysis item and search.
						iGrayIndex = 4;
						iRedIndex = 5;
						iFeelIndex = 1;
						iSearchIndex = 7;
					}
					else
					{
						String tempstr[] = new String[iMenuItem];
						tempstr[0]="美化文字";
						tempstr[1]="人格分析";
						tempstr[2]=sNightWord;
						tempstr[3]="恢复上一次打字";
						tempstr[4]="我的属性";
						tempstr[5]="ＱＱ组图";
						tempstr[6]="窥探微博好友";
						tempstr[7]=priseword;
						tempstr[8]=searchword;
						tempstr[9]=sEditWord;
						tempstr[10]= "输入法设置";
						tempstr[11]="关闭";

						titleList = tempstr;
						iGrayIndex = 5;
						iRedIndex = 6;
						iFeelIndex = 2;
						iSearchIndex = 8;
					}
					 
					int button_width = 0,button_height = 0;
					// Four columns by three rows fill the view with twelve buttons.
					button_height = this.getHeight()/3;
					button_width = this.getWidth()/4;
				
					Bitmap tmpGrid = null;
					BitmapDrawable back = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.sig_anniu);
					tmpGrid = back.getBitmap(); 
					// The button image is 4 px smaller than the cell, leaving a 2 px gap on every
					// side.
					tmpGrid = Bitmap.createScaledBitmap(tmpGrid, button_width-4, button_height-4, false);

					int iCell = 0;
					for ( iCell=0; iCell<iMenuItem; iCell++ )
					{
						// Row-major grid. For example, cell 6 is column 2, row 1.
						x =(int)(iCell%4); 
						y =(int)(iCell/4); 

						rect = new Rect(2+x*button_width,2+y*button_height,(x+1)*button_width-2 ,(y+ 1)*button_height-2);
						canvas.drawBitmap(tmpGrid, rect.left, rect.top, mPaint);
						mPaint.setColor(Color.BLACK);
            
						newStr = new StringBuffer();
						newStr.append(titleList[iCell]);
						iWordWidth=(int)mPaint.measureText(newStr.toString());
						
						if ( iCell != iRedIndex && iCell == iGrayIndex )
						{
							// The picture-set item is orange for these app types and gray for the
							// rest.
							if((mMethod.mAppType == 1)||(mMethod.mAppType == 3)||(mMethod.mAppType == 4)||(mMethod.mAppType == 5)||(mMethod.mAppType == 13)||(mMethod.mAppType == 7)
									|| (mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 1) || (mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 4))
							{
								mPaint.setColor(Color.rgb(250, 115, 8));
							}
							else
							{
								mPaint.setColor(Color.GRAY);
							}
						}
						// When mSearchSwitch is 1, the analysis and search items are gray;
						// otherwise search is red.
						if ( iCell == iFeelIndex && mMethod.mSearchSwitch == 1 )
						{
							mPaint.setColor(Color.GRAY);
						}
						if ( iCell == iSearchIndex && mMethod.mSearchSwitch == 1 )
						{
							mPaint.setColor(Color.GRAY);
						}
						else if ( iCell == iSearchIndex )
						{
							mPaint.setColor(Color.RED);
						}
					
						if ( iCell == iGrayIndex )
						{
							String tmpStr = "";
							// The picture-set label depends on the app type. Any type not listed
							// keeps the default label.
							if ( (mMethod.mAppType == 1)||(mMethod.mAppType == 3)||(mMethod.mAppType == 13) ||(mMethod.mAppType == 5)||(mMethod.mAppType == 7) || (mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 1) )
								tmpStr = "ＱＱ组图";
							else if ( (mMethod.mAppType == 4) || (mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 4) )
								tmpStr = "微博组图";							
							else if((mMethod.mAppType == 3))
								tmpStr = "微信组图";
							else
								tmpStr = "ＱＱ组图";

							if ( tmpStr.length()> 3 )
							{
								// Splits the label into halves with the first half rounded up:
								// ceil(len/2). A 7-character title gives lines of 4 and 3.
								nSLen = (tmpStr.length()-1)/2+1;
								str1 = tmpStr.toString().substring(0, nSLen);
								iWordWidth=(int)mPaint.measureText(str1);
								canvas.drawText(str1.toString(), rect.left+(rect.right-rect.left-iWordWidth)/2, rect.top+(rect.bottom-rect.top)/2-1, mPaint);

								str2 = tmpStr.toString().substring(nSLen);
								iWordWidth=(int)mPaint.measureText(str2);
								canvas.drawText(str2.toString(), rect.left+(rect.right-rect.left-iWordWidth)/2, rect.top+(rect.bottom-rect.top)/2+1+iStateWidth, mPaint);
							}
							else
							{
								canvas.drawText(tmpStr.toString(), rect.left+(rect.right-rect.left-iWordWidth)/2, rect.top+(rect.bottom-rect.top+iStateWidth)/2, mPaint);
							}
						}
						else 
						{
							// long titles are split over two lines
							if ( newStr.length()> 3 )
							{
								nSLen = (newStr.length()-1)/2+1;
								str1 = newStr.toString().substring(0, nSLen);
								iWordWidth=(int)mPaint.measureText(str1);
								canvas.drawText(str1.toString(), rect.left+(rect.right-rect.left-iWordWidth)/2, rect.top+(rect.bottom-rect.top)/2-1, mPaint);

								str2 = newStr.toString().substring(nSLen);
								iWordWidth=(int)mPaint.measureText(str2);
								canvas.drawText(str2.toString(), rect.left+(rect.right-rect.left-iWordWidth)/2, rect.top+(rect.bottom-rect.top)/2+1+iStateWidth, mPaint);
							}
							else
							{
								canvas.drawText(newStr.toString(), rect.left+(rect.right-rect.left-iWordWidth)/2, rect.top+(rect.bottom-rect.top+iStateWidth)/2, mPaint);
							}
						}
					
						// Resets the colour after a coloured cell; cell 2 is always reset to
						// black.
						if ( iCell == 2 )
						{
							mPaint.setColor(Color.BLACK);
						}
						else if ( iCell == iGrayIndex )
						{
							if((mMethod.mAppType == 1)||(mMethod.mAppType == 3)||(mMethod.mAppType == 4)||(mMethod.mAppType == 5)||(mMethod.mAppType == 7)||(mMethod.mAppType == 13)
									 || (mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 4) || (mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 1) )
							{
								mPaint.setColor(Color.BLACK);
							}
							else
							{
								mPaint.setColor(Color.BLACK);
							}
						}
						else if ( iCell == iFeelIndex )
						{
							if ( mMethod.mSearchSwitch == 1 )
								mPaint.setColor(Color.BLACK);
						}
						else if ( iCell == iSearchIndex )
						{
							if ( mMethod.mSearchSwitch == 1 )
							{
								mPaint.setColor(Color.GRAY);
							}
						}
					}
				}	
//美化文字菜单
				else if ( mMethod.m_iShowFunc == 5 )
				{
					int iStateWidth = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
	
					mPaint.setStyle( Paint.Style.FILL ); 
					mPaint.setColor( Color.rgb(214, 199, 181) ); 
					rect = new Rect(0, 0, this.getWidth(), this.getHeight());
					canvas.drawRect(rect, mPaint);
				
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(iStateWidth*2/3);
					mPaint.setColor(Color.BLACK);
				
					// Eleven equal rows, one per menu entry.
					nHeight = this.getHeight() / 11;

					for (  i=0; i<11; i++ )
					{
						mPaint.setColor(Color.rgb(100, 100, 100) );
						rect = new Rect(1, nHeight*i, this.getWidth()-1, (i+1)*nHeight );
						canvas.drawRect(rect, mPaint);
            
						mPaint.setColor(Color.rgb(0, 0, 0) );
            
						newStr = new StringBuffer();
					
						if ( i == 0 ) 
						{
							// Row 0's label depends on the app type; with any type other than 1,
							// 3, 4, 5 and 7 it is drawn gray.
							if ( (mMethod.mAppType != 1)&&(mMethod.mAppType != 3)&&(mMethod.mAppType != 5)&&(mMethod.mAppType != 7) )
							{
								if ( mMethod.mAppType == 4 )
								{
									newStr.append("微博单行组图");
								}
								else
								{
									newStr.append("ＱＱ单行组图");
								}
							}
							else
							{
								newStr.append("ＱＱ单行组图");
							}
						}
						else if ( i == 1 ) 
						{
							newStr.append("转换成流行语");
						}
						else if ( i == 2 ) 
						{
							newStr.append("转换成东北话");
						}
						else if ( i == 3 ) 
						{
							newStr.append("转换成竖版古体字 ");
						}
						else if ( i == 4 )
						{
							newStr.append("转换成火星文");
						}
						else if ( i == 5 ) 
						{
							newStr.append("转换成华丽拼音");
						}
						else if ( i == 6 ) 
						{
							newStr.append("转换成宽体字");
						}
						else if ( i == 7 ) 
						{
							newStr.append("转换成繁体字");
						}
						else if ( i == 8 ) 
						{
							newStr.append("转换成字母字");
						}
						else if ( i == 9 ) 
						{
							newStr.append("恢复上一次打字");
						}
						else if ( i == 10 ) 
						{
							newStr.append("关闭");
						}
            
						iWordWidth=(int)mPaint.measureText(newStr.toString());
						if ( i == 0 )
						{
							if ( (mMethod.mAppType != 1)&&(mMethod.mAppType != 3)&&(mMethod.mAppType != 5)&&(mMethod.mAppType != 7) && (mMethod.mAppType != 4))
								mPaint.setColor(Color.GRAY);
							else
								mPaint.setColor(Color.BLACK);
						}
						else
						{
							mPaint.setColor(Color.BLACK);
						}
            
						canvas.drawText(newStr.toString(), rect.left+(rect.right-rect.left-iWordWidth)/2, rect.top+(rect.bottom-rect.top+iStateWidth)/2, mPaint);
					}
				}
//关心的人和事排名
				else if ( mMethod.m_iShowFunc == 1 )
				{
					Bitmap bitmap = null;
					BitmapDrawable back;
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.newfeelback);
					bitmap = back.getBitmap();
					bitmap = Bitmap.createScaledBitmap(bitmap, this.getWidth(), this.getHeight(), false);
					
					canvas.drawBitmap( bitmap, 0, 0, mPaint);
					int iStateWidth = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.select);
					Bitmap select = Bitmap.createScaledBitmap(back.getBitmap(), iStateWidth*2/3, iStateWidth*2/3, false);

					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.unselect);
					Bitmap unselect = Bitmap.createScaledBitmap(back.getBitmap(), iStateWidth*2/3, iStateWidth*2/3, false);

					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(this.getHeight()*26/800);
					mPaint.setColor(Color.rgb(90, 164, 255));
					canvas.drawText("近期我最关心的人和事排名", this.getWidth()*90/480, this.getHeight()*53/800, mPaint);

					mPaint.setTextSize(this.getHeight()*16/800);
					mPaint.setColor(Color.rgb(90, 164, 255));
					canvas.drawText("选择不同的词语发给不同的人", this.getWidth()*28/480, this.getHeight()*112/800, mPaint);		
				
					mPaint.setTextSize(this.getHeight()*20/800);
					mPaint.setColor(Color.rgb(90, 164, 255));
					canvas.drawText("全选", this.getWidth()*338/480, this.getHeight()*116/800, mPaint);
				
					mTmpArrRect[0] = new Rect(this.getWidth()*338/480, this.getHeight()*96/800, (int)((this.getWidth()*338/480)+mPaint.measureText("全选")), this.getHeight()*96/800 + this.getHeight()*20/800);

					canvas.drawText("清空", this.getWidth()*396/480, this.getHeight()*116/800, mPaint);
				
					mTmpArrRect[1] = new Rect(this.getWidth()*396/480, this.getHeight()*96/800, (int)((this.getWidth()*396/480)+mPaint.measureText("清空")), this.getHeight()*96/800 + this.getHeight()*20/800);

					mPaint.setColor(Color.BLACK);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(iStateWidth*2/3);

					// Eight items per page on this panel.
					for ( iSign = mPageIndex*8; (iSign < mPageIndex*8+8) && (iSign < mMethod.mAdStringSize); iSign++ )
					{
						newStr = new StringBuffer();
						newStr.append(mMethod.mAdString[iSign].toString());
						newStr.append("  "+mMethod.mAdStringTimes[iSign]+"次");

						canvas.drawText(newStr.toString(), 30, (int)(iStateWidth*2+iStateWidth*5/6+(iSign-mPageIndex*8)*iStateWidth + 0.1*this.getHeight()), mPaint);	
						rect = new Rect((int)(0.8*this.getWidth()),(int)(iStateWidth*2+iStateWidth/6+(iSign-mPageIndex*8)*iStateWidth + 0.1*this.getHeight()),(int)(0.8*this.getWidth()+iStateWidth*2/3),(int)(iStateWidth*2+iStateWidth*5/6+(iSign-mPageIndex*8)*iStateWidth + 0.1*this.getHeight()));

						if ( mMethod.mAdStringSelect[iSign] == 1 )
							canvas.drawBitmap(select, (int)(0.8*this.getWidth()), (int)(iStateWidth*2+iStateWidth/6+(iSign-mPageIndex*8)*iStateWidth + 0.1*this.getHeight()), mPaint);
						else
							canvas.drawBitmap(unselect, (int)(0.8*this.getWidth()), (int)(iStateWidth*2+iStateWidth/6+(iSign-mPageIndex*8)*iStateWidth + 0.1*this.getHeight()), mPaint);

						canvas.drawRect(rect, mPaint);
						mPaint.setStyle(Paint.Style.STROKE);
					}

					mPaint.setTextSize(this.getHeight()*26/800);
					mPaint.setColor(Color.rgb(90, 164, 255) );
					mPaint.setTextSize(this.getHeight()*26/800);
					mPaint.setColor(Color.WHITE);
			
					sTmp = "上一页";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect = new Rect(this.getWidth()*1/480,this.getHeight()*743/800,this.getWidth()*156/480,this.getHeight()*788/800);
					mTmpArrRect[2] = new Rect( rect );
					canvas.drawText(sTmp, rect.left+(rect.right-rect.left-iTmpWidth)/2, rect.top+(rect.bottom-rect.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "返回";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect1 = new Rect(this.getWidth()*160/480, this.getHeight()*743/800, this.getWidth()*315/480, this.getHeight()*788/800);
					mTmpArrRect[7] = new Rect( rect1 );
					canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "下一页";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect2 = new Rect(this.getWidth()*320/480, this.getHeight()*743/800, this.getWidth()*475/480, this.getHeight()*788/800);
					mTmpArrRect[4] = new Rect(rect2);
					canvas.drawText(sTmp, rect2.left+(rect2.right-rect2.left-iTmpWidth)/2, rect2.top+(rect2.bottom-rect2.top+this.getHeight()*26/800)/2, mPaint);

					mPaint.setColor( Color.rgb(30,141,195) ); 
					mPaint.setStyle( Paint.Style.STROKE ); 
					mPaint.setTextSize(this.getHeight()*25/800);
				
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.diary);
					bitmap = null;
					bitmap = back.getBitmap();
					bitmap = Bitmap.createScaledBitmap(bitmap, this.getWidth()*iDiaryWidth/480, this.getHeight()*iDiaryHeight/800, false);

					// Here the first share row sits 6/800 lower than on panel 10.
					iTmpHeight = 579;
			
					sTmp = "可以将当前文字直接发到";
					iWordWidth = (int)mPaint.measureText(sTmp);
					canvas.drawText(sTmp, this.getWidth()*35/480, this.getHeight()*605/800, mPaint);
				
					canvas.drawBitmap(bitmap, this.getWidth()*35/480+iWordWidth, this.getHeight()*iTmpHeight/800, mPaint);
					sTmp1 = "新浪微博";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int)mPaint.measureText(sTmp1);
			
					canvas.drawText(sTmp1, this.getWidth()*35/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*591/800+bitmap.getHeight()/2, mPaint);
					mTmpArrRect[19] = new Rect(this.getWidth()*35/480 + iWordWidth, this.getHeight()*iTmpHeight/800, this.getWidth()*35/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*iTmpHeight/800+bitmap.getHeight());
			
					mPaint.setColor( Color.rgb(30,141,195) ); 

					iTmpHeight = 678;
			
					sTmp = "想把内容发送给朋友？选择";
					iWordWidth = (int)mPaint.measureText(sTmp);
					canvas.drawText(sTmp, this.getWidth()*35/480, this.getHeight()*704/800, mPaint);
				
					canvas.drawBitmap(bitmap, this.getWidth()*35/480+iWordWidth, this.getHeight()*iTmpHeight/800, mPaint);
					sTmp1 = "复制内容";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int)mPaint.measureText(sTmp1);
			
					canvas.drawText(sTmp1, this.getWidth()*35/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*690/800+bitmap.getHeight()/2, mPaint);
					mTmpArrRect[6] = new Rect(this.getWidth()*35/480 + iWordWidth, this.getHeight()*iTmpHeight/800, this.getWidth()*35/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*iTmpHeight/800+bitmap.getHeight());
				
					mPaint.setColor( Color.rgb(30,141,195) ); 
			
					sTmp = "也可以";
					iWordWidth = (int)mPaint.measureText(sTmp);
					canvas.drawText(sTmp, this.getWidth()*31/480, this.getHeight()*670/800, mPaint);
				
					canvas.drawBitmap(bitmap, this.getWidth()*31/480+iWordWidth, this.getHeight()*645/800, mPaint);
					sTmp2 = "生成文字";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int)mPaint.measureText(sTmp2);
			
					canvas.drawText(sTmp2, this.getWidth()*31/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*657/800+bitmap.getHeight()/2, mPaint);
					mTmpArrRect[5] = new Rect(this.getWidth()*31/480 + iWordWidth, this.getHeight()*645/800, this.getWidth()*31/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*645/800+bitmap.getHeight());
				
					mPaint.setColor( Color.rgb(30,141,195) ); 
					sTmp3 = "编辑后分享给当前对话的朋友";
					canvas.drawText(sTmp3, this.getWidth()*31/480 + iWordWidth + bitmap.getWidth(), this.getHeight()*671/800, mPaint);	

					if( ( mMethod.mAppType > 0 ) && ( mMethod.mAppType < 9 ) )
					{
						sTmp = null;
						sTmp1 = null;
				
						if ( mMethod.mAppType == 1 )
						{
							sTmp = "QQ中直接发送给当前朋友，只需";
							sTmp1 = "QQ直发";
						}
						else if ( mMethod.mAppType == 2 )
						{
							sTmp = "短信中直接发送给当前朋友，只需";
							sTmp1 = "短信直发";
						}
						else if ( mMethod.mAppType == 3 )
						{
							sTmp = "微信中直接发送给当前朋友，只需";
							sTmp1 = "微信直发";
						}
						else if ( mMethod.mAppType == 4 )
						{
							sTmp = "微博中直接发送给当前朋友，只需";
							sTmp1 = "微博直发";
						}
						else if ( mMethod.mAppType == 5 )
						{
							sTmp = "空间中直接发送给当前朋友，只需";
							sTmp1 = "空间直发";
						}
						else if ( mMethod.mAppType == 6 )
						{
							sTmp = "飞信中直接发送给当前朋友，只需";
							sTmp1 = "飞信直发";
						}
						else if ( mMethod.mAppType == 7 )
						{
							sTmp = "微博中直接发送给当前朋友，只需";
							sTmp1 = "微博直发";
						}
						else if ( mMethod.mAppType == 8 )
						{
							sTmp = "人人中直接发送给当前朋友，只需";
							sTmp1 = "人人直发";
						}
						iTmpHeight = 612;
			
						iWordWidth = (int)mPaint.measureText(sTmp);
						canvas.drawText(sTmp, this.getWidth()*31/480, this.getHeight()*637/800, mPaint);				
						canvas.drawBitmap(bitmap, this.getWidth()*31/480+iWordWidth, this.getHeight()*iTmpHeight/800, mPaint);					
						mPaint.setColor(Color.WHITE);
						iWordWidth2 = (int)mPaint.measureText(sTmp1);
					
						canvas.drawText(sTmp1, this.getWidth()*31/480 + iWordWidth + bitmap.getWidth()/2-iWordWidth2/2, this.getHeight()*iTmpHeight/800+bitmap.getHeight()/2+this.getHeight()*25/800/2, mPaint);
						mTmpArrRect[3] = new Rect(this.getWidth()*31/480 + iWordWidth, this.getHeight()*iTmpHeight/800, this.getWidth()*31/480 + iWordWidth+bitmap.getWidth(), this.getHeight()*iTmpHeight/800+bitmap.getHeight());
						mPaint.setColor( Color.rgb(30,141,195) ); 
					}
				}
//分享方式
				else if ( mMethod.m_iShowFunc == 2 )
				{
					int iStateWidth = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					BitmapDrawable back;
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.select);
					Bitmap select = Bitmap.createScaledBitmap(back.getBitmap(), iStateWidth*5/6, iStateWidth*5/6, false);

					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.unselect);
					Bitmap unselect = Bitmap.createScaledBitmap(back.getBitmap(), iStateWidth*5/6, iStateWidth*5/6, false);

					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(iStateWidth);
					mPaint.setColor(Color.BLUE);
					if ( mMethod.m_iShowFunc == 2 )
						canvas.drawText("劲手彩虹情感统计", (int)(0.2*this.getWidth()), (int)(0.1*this.getHeight()), mPaint);
					else
						canvas.drawText("劲手彩虹人格分析", (int)(0.2*this.getWidth()), (int)(0.1*this.getHeight()), mPaint);

					mPaint.setTextSize(iStateWidth*1/2);
					canvas.drawText("分享方式", 10, (int)(0.1*this.getHeight()+iStateWidth/2), mPaint);
					iWordWidth = (int)mPaint.measureText("全选");
					canvas.drawText("全选", this.getWidth()-iWordWidth*2, (int)(0.1*this.getHeight()+iStateWidth/2), mPaint);

					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(Color.BLACK);
					rect = new Rect(1, (int)(0.1*this.getHeight()+iStateWidth*2), this.getWidth()-1, (int)(0.6*this.getHeight()+iStateWidth*2));
					canvas.drawRect(rect, mPaint);

					mPaint.setColor(Color.BLUE);
					mPaint.setTextSize(iStateWidth*2/3);
					// Five share targets, each with a flag in mShareList[i]. Rows step by 0.1 of
					// the height.
					for ( i=0; i<5; i++ )
					{
						if ( i == 0 )
							canvas.drawText("分享到新浪微博", 10, (int)(0.1*this.getHeight()*(i+2)+iStateWidth*1.5), mPaint);
						else if ( i == 1 )
							canvas.drawText("分享到QQ空间", 10, (int)(0.1*this.getHeight()*(i+2)+iStateWidth*1.5), mPaint);
						else if ( i == 2 )
							canvas.drawText("分享到腾讯微博", 10, (int)(0.1*this.getHeight()*(i+2)+iStateWidth*1.5), mPaint);
						else if ( i == 3 )
							canvas.drawText("分享到人人网", 10, (int)(0.1*this.getHeight()*(i+2)+iStateWidth*1.5), mPaint);
						else if ( i == 4 )
							canvas.drawText("分享到开心网", 10, (int)(0.1*this.getHeight()*(i+2)+iStateWidth*1.5), mPaint);

						rect1 = new Rect((int)(0.8*this.getWidth()), (int)(0.1*this.getHeight()*(i+2)+iStateWidth*5/6), (int)(0.8*this.getWidth()+iStateWidth*5/6), (int)(0.1*this.getHeight()*(i+2)+iStateWidth*1.5));
						if ( mShareList[i] == 0 )
							canvas.drawBitmap(unselect, (int)(0.8*this.getWidth()), (int)(0.1*this.getHeight()*(i+2)+iStateWidth*5/6), mPaint);
						else if ( mShareList[i] == 1 )
							canvas.drawBitmap(select, (int)(0.8*this.getWidth()), (int)(0.1*this.getHeight()*(i+2)+iStateWidth*5/6), mPaint);
					}

					rect1 = new Rect((int)(0.1*this.getWidth()), (int)(0.8*this.getHeight()-iStateWidth), (int)(0.3*this.getWidth()), (int)(0.8*this.getHeight()));
					mPaint.setColor(Color.GRAY);
					mPaint.setStyle(Paint.Style.FILL);
					canvas.drawRect(rect1, mPaint);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(Color.BLACK);
					str = "发送";
					iStrWidth = (int)mPaint.measureText(str);
					canvas.drawText(str, rect1.left+(rect1.right-rect1.left-iStrWidth)/2, rect1.top+(rect1.bottom-rect1.top+iStateWidth*2/3)/2, mPaint);

					rect2 = new Rect((int)(0.7*this.getWidth()), (int)(0.8*this.getHeight()-iStateWidth), (int)(0.9*this.getWidth()), (int)(0.8*this.getHeight()));
					mPaint.setColor(Color.GRAY);
					mPaint.setStyle(Paint.Style.FILL);
					canvas.drawRect(rect2, mPaint);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(Color.BLACK);
					str = "返回";
					iStrWidth = (int)mPaint.measureText(str);
					canvas.drawText(str, rect2.left+(rect2.right-rect2.left-iStrWidth)/2, rect2.top+(rect2.bottom-rect2.top+iStateWidth*2/3)/2, mPaint);
				}
				else if ( mMethod.m_iShowFunc == 11 || mMethod.m_iShowFunc == 13 )
				{
					int iStateWidth = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					BitmapDrawable back;
					
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.select);
					Bitmap select = Bitmap.createScaledBitmap(back.getBitmap(), iStateWidth*5/6, iStateWidth*5/6, false);

					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.unselect);
					Bitmap unselect = Bitmap.createScaledBitmap(back.getBitmap(), iStateWidth*5/6, iStateWidth*5/6, false);

					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setTextSize(iStateWidth);
					mPaint.setColor(Color.BLUE);
					if ( mMethod.m_iShowFunc == 2 )
						canvas.drawText("劲手彩虹情感统计", (int)(0.2*this.getWidth()), (int)(0.1*this.getHeight()), mPaint);
					else
						canvas.drawText("劲手彩虹人格分析", (int)(0.2*this.getWidth()), (int)(0.1*this.getHeight()), mPaint);

					mPaint.setTextSize(iStateWidth*1/2);
					canvas.drawText("分享方式", 10, (int)(0.1*this.getHeight()+iStateWidth/2), mPaint);
					iWordWidth = (int)mPaint.measureText("全选");

					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(Color.BLACK);
					rect = new Rect(1, (int)(0.1*this.getHeight()+iStateWidth*2), this.getWidth()-1, (int)(0.6*this.getHeight()+iStateWidth*2));
					canvas.drawRect(rect, mPaint);

					mPaint.setColor(Color.BLUE);
					mPaint.setTextSize(iStateWidth*2/3);
					// This panel lists only two targets, so only mShareList[0] and [1] are read.
					for ( i=0; i<2; i++ )
					{
						if ( i == 0 )
							canvas.drawText("分享到新浪微博", 10, (int)(0.1*this.getHeight()*(i+2)+iStateWidth*1.5), mPaint);
						else if ( i == 1 )
							canvas.drawText("分享到腾讯微博", 10, (int)(0.1*this.getHeight()*(i+2)+iStateWidth*1.5), mPaint);

						rect1 = new Rect((int)(0.8*this.getWidth()), (int)(0.1*this.getHeight()*(i+2)+iStateWidth*5/6), (int)(0.8*this.getWidth()+iStateWidth*5/6), (int)(0.1*this.getHeight()*(i+2)+iStateWidth*1.5));
						if ( mShareList[i] == 0 )
							canvas.drawBitmap(unselect, (int)(0.8*this.getWidth()), (int)(0.1*this.getHeight()*(i+2)+iStateWidth*5/6), mPaint);
						else if ( mShareList[i] == 1 )
							canvas.drawBitmap(select, (int)(0.8*this.getWidth()), (int)(0.1*this.getHeight()*(i+2)+iStateWidth*5/6), mPaint);
					}

					rect1 = new Rect((int)(0.1*this.getWidth()), (int)(0.8*this.getHeight()-iStateWidth), (int)(0.3*this.getWidth()), (int)(0.8*this.getHeight()));
					mPaint.setColor(Color.GRAY);
					mPaint.setStyle(Paint.Style.FILL);
					canvas.drawRect(rect1, mPaint);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(Color.BLACK);
					str = "发送";
					iStrWidth = (int)mPaint.measureText(str);
					canvas.drawText(str, rect1.left+(rect1.right-rect1.left-iStrWidth)/2, rect1.top+(rect1.bottom-rect1.top+iStateWidth*2/3)/2, mPaint);

					rect2 = new Rect((int)(0.7*this.getWidth()), (int)(0.8*this.getHeight()-iStateWidth), (int)(0.9*this.getWidth()), (int)(0.8*this.getHeight()));
					mPaint.setColor(Color.GRAY);
					mPaint.setStyle(Paint.Style.FILL);
					canvas.drawRect(rect2, mPaint);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(Color.BLACK);
					str = "返回";
					iStrWidth = (int)mPaint.measureText(str);
					canvas.drawText(str, rect2.left+(rect2.right-rect2.left-iStrWidth)/2, rect2.top+(rect2.bottom-rect2.top+iStateWidth*2/3)/2, mPaint);
				}
//美化预览
				else if ( mMethod.m_iShowFunc == 3 )
				{
					mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					
					Bitmap bitmap = null;
					BitmapDrawable back;
				
					back = (BitmapDrawable)this.getResources().getDrawable(R.drawable.feelstat);
					bitmap = back.getBitmap();
					bitmap = Bitmap.createScaledBitmap(bitmap, this.getWidth(), this.getHeight(), false);
				
					canvas.drawBitmap( bitmap, 0, 0, mPaint);
				
					mPaint.setTextSize(this.getHeight()*30/800);
					mPaint.setColor(Color.rgb(90,164,255) ); 
					canvas.drawText("劲手彩虹美化预览", this.getWidth()*90/480, this.getHeight()*53/800, mPaint);
					mPaint.setColor(Color.rgb(255, 255, 255) ); 
					mPaint.setTextSize(this.getHeight()*25/800);
					sTmp = "上一页";
					iTmpWidth = (int)mPaint.measureText(sTmp);
					rect = new Rect(this.getWidth()*33/480,this.getHeight()*645/800,this.getWidth()*163/480,this.getHeight()*695/800);
					mTmpArrRect[2] = new Rect( rect );
					canvas.drawText(sTmp, rect.left+(rect.right-rect.left-iTmpWidth)/2, rect.top+(rect.bottom-rect.top+this.getHeight()*26/800)/2, mPaint);

					if ( mMethod.mAppType == 1 )
						sTmp = "QQ直发";
					else if ( mMethod.mAppType == 2 )
						sTmp = "短信直发";
					else if ( mMethod.mAppType == 3 )
						sTmp = "微信直发";
					else if ( mMethod.mAppType == 4 )
						sTmp = "微博直发";
					else if ( mMethod.mAppType == 5 )
						sTmp = "空间直发";
					else if ( mMethod.mAppType == 6 )
						sTmp = "飞信直发";
					else if ( mMethod.mAppType == 7 )
						sTmp = "微博直发";
					else if ( mMethod.mAppType == 8 )
						sTmp = "人人直发";
					else 
						sTmp = "";

					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect1 = new Rect(this.getWidth()*176/480, this.getHeight()*645/800, this.getWidth()*306/480, this.getHeight()*695/800);
					mTmpArrRect[3] = new Rect( rect1 );
					// The direct-send rectangle is stored even when there is no label. With
					// mAppType 0 or below, the hit area stays in slot 3 but nothing is drawn
					// there.
					if ( mMethod.mAppType > 0 )
						canvas.drawText(sTmp, rect1.left+(rect1.right-rect1.left-iTmpWidth)/2, rect1.top+(rect1.bottom-rect1.top+this.getHeight()*26/800)/2, mPaint);
				
					sTmp = "发送微博";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect5 = new Rect(this.getWidth()*176/480, this.getHeight()*721/800, this.getWidth()*306/480, this.getHeight()*771/800);
					// On this panel, slot 19 is the lower middle button.
					mTmpArrRect[19] = new Rect( rect5 );
					canvas.drawText(sTmp, rect5.left+(rect5.right-rect5.left-iTmpWidth)/2, rect5.top+(rect5.bottom-rect5.top+this.getHeight()*26/800)/2, mPaint);
				
					sTmp = "下一页";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect2 = new Rect(this.getWidth()*320/480, this.getHeight()*645/800, this.getWidth()*450/480, this.getHeight()*695/800);
					mTmpArrRect[4] = new Rect(rect2);
					canvas.drawText(sTmp, rect2.left+(rect2.right-rect2.left-iTmpWidth)/2, rect2.top+(rect2.bottom-rect2.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "生成文字";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect3 = new Rect(this.getWidth()*33/480,this.getHeight()*721/800,this.getWidth()*163/480,this.getHeight()*771/800);
					mTmpArrRect[5] = new Rect( rect3 );
					canvas.drawText(sTmp, rect3.left+(rect3.right-rect3.left-iTmpWidth)/2, rect3.top+(rect3.bottom-rect3.top+this.getHeight()*26/800)/2, mPaint);

					sTmp = "返回";
					iTmpWidth=(int)mPaint.measureText(sTmp);
					rect5 = new Rect(this.getWidth()*320/480, this.getHeight()*721/800, this.getWidth()*450/480, this.getHeight()*771/800);
					mTmpArrRect[7] = new Rect(rect5);
					canvas.drawText(sTmp, rect5.left+(rect5.right-rect5.left-iTmpWidth)/2, rect5.top+(rect5.bottom-rect5.top+this.getHeight()*26/800)/2, mPaint);
					
					mPaint.setColor( Color.rgb(30,141,195) ); 
					mPaint.setStyle( Paint.Style.STROKE ); 
					nRight = this.getWidth()*50/480;

					// The same 14-line pagination as panel 14, run over mMethod.mConvertStr.
					mTotalLine = 0;
					iColorStep = 0;
					nTop = 0;
					// '$' toggles the highlight colour
					for ( i=0; i<mMethod.mConvertStr.length(); i++ )
					{
						c = mMethod.mConvertStr.charAt(i);
					
						if ( c == '$' )
						{
							if ( iColorStep == 0 )
							{
								iColorStep = 1;
								mPaint.setColor(Color.rgb(255, 153, 0));
							}
							else
							{
								iColorStep = 0;
								mPaint.setColor(Color.rgb( 30,  141, 195 ));
							}
						}
						else
						{						
							newStr = new StringBuffer();
							newStr.append(c);
							iTmpWidth=(int)mPaint.measureText(newStr.toString());
    				
							if((c=='\n')||(c=='\f'))
							{	
								nRight = this.getWidth()*50/480;
								nTop++;
								if ( nTop >= 14 )
								{
									mTotalLine++;
									nTop = 0;
								}
							}				
							else if((nRight+iTmpWidth)<this.getWidth()-this.getWidth()*50/480)
							{					
								if ( mTotalLine == mPageIndex )
									canvas.drawText(newStr.toString(), nRight, this.getHeight()*127/800+(nTop+1)*30*this.getHeight()/800, mPaint);
								nRight += iTmpWidth;					
							}
							else
							{
								nRight = 30;
								nTop++;
								if ( nTop >= 14 )
								{
									mTotalLine++;
									nTop = 0;
								}

								if ( mTotalLine == mPageIndex )
									canvas.drawText(newStr.toString(), nRight, this.getHeight()*127/800+(nTop+1)*30*this.getHeight()/800, mPaint);
								nRight += iTmpWidth;					
							}
						}
					}
					mTotalLine++;
				}
			}
		}
	}
		

	/**
	 * Loads a skin image when a skin is active. Density mode 1 reads from drawableh and the others
	 * from drawable, both under the files directory plus skinPathPrefix. If that decode returns
	 * null, the built-in resource iID is used instead.
	 */
	public Bitmap GetBitmap( int iID, String sName, String skinPathPrefix )
	{
		Bitmap tmpBit;
		if ( mMethod.mSkinType > 0 )
		{
			if ( mMethod.mDensity == 1 )
				tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + skinPathPrefix + "/drawableh/" + sName + ".png" );
			else
				tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + skinPathPrefix + "/drawable/" + sName + ".png" );

			if ( tmpBit == null )
			{
				BitmapDrawable back;
				back = (BitmapDrawable)mMethod.mResource.getDrawable(iID);
				tmpBit = back.getBitmap();
			}
			// In skin mode, density mode 2 scales the image by dpi/160, for example 30 px at 320
			// dpi becomes 60 px. This also applies to the resource fallback; without a skin the
			// resource bitmap is returned unscaled.
			if ( mMethod.mDensity == 2 )
			{
				tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
			}
		}
		else
		{
			BitmapDrawable tmpDraw = (BitmapDrawable)(mMethod.mResource.getDrawable( iID ));
			tmpBit = tmpDraw.getBitmap();
		}
		return tmpBit;
	}
}
