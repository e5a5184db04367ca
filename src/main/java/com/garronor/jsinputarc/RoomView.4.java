package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Draws the full-screen analysis pages picked by mMethod.m_iShowFunc. All layout is given in
 * 480x800 design units and scaled to the view, so x*getWidth()/480 and y*getHeight()/800 turn a
 * design point into pixels. At 960x1600, design x 33 becomes 66.
 */
class RoomView extends View {
	int mPageIndex = 0;
	JSArc mMethod = null;
	/**
	 * Hit rectangles live in fixed slots that only the drawing code fills. Slots 2, 4 and 7 hold
	 * the previous-page, next-page and back labels. Slot 0 is the history/current toggle and 9 is
	 * the diary label. Slots 3, 5, 6, 15, 18 and 19 are the share buttons, and 20 to 23 are the
	 * four category tabs. A slot keeps whatever rectangle was last stored, even after the screen
	 * changes.
	 */
	Rect[] mTmpArrRect = new Rect[30];
	int mAnaIndex = 0;
	int mAnaIndex2 = 0;
	/**
	 * This is written as a side effect of drawing. It holds the number of text pages that screens
	 * 21 and 17 need, so it is only valid after a draw of one of those screens.
	 */
	int mTotalLine = 0;
	Paint mPaint = new Paint();

	// Draws the analysis screens selected by mMethod.m_iShowFunc (21, 20, 15, 16, 17).
	void DrawFunc_state(Canvas canvas){
		// Screen 21 shows mResultStr as paged plain text, with 16 lines per page.
		if( mMethod.m_iShowFunc==21){
			int Height = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
			BitmapDrawable tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.feelstat);	
			Bitmap MybgBitmap = Bitmap.createScaledBitmap( tmpDraw.getBitmap(), getWidth(), getHeight(), false);
			canvas.drawBitmap(MybgBitmap, 0, 0, mPaint);
			mPaint.setTextSize(getHeight()*30/800);
			mPaint.setColor(Color.rgb(90, 164, 255));


			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.select);
			Bitmap b2 = tmpDraw.getBitmap();
			b2 = Bitmap.createScaledBitmap(b2, Height*2/3, Height*2/3, false);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.unselect);
			Bitmap b3 = tmpDraw.getBitmap();
			b3 = Bitmap.createScaledBitmap(b3, Height*2/3, Height*2/3, false);
			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.forward);	
			Bitmap b1 = tmpDraw.getBitmap();
			String sTmp = "上一页";
			int iTmpWidth = (int) mPaint.measureText(sTmp);
			// Buttons centre their label in the rectangle. The baseline formula is top + (rect
			// height + text size)/2. At height 800 this gives 645 + (50 + 26)/2 = 683.
			Rect RectId = new Rect(getWidth()*33/480, getHeight()*645/800,getWidth()*163/480, getHeight()*695/800);
			mTmpArrRect[2] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			sTmp = "下一页";
			iTmpWidth = (int) mPaint.measureText(sTmp);
			RectId = new Rect(getWidth()*320/480, getHeight()*645/800,getWidth()*450/480, getHeight()*695/800);
			mTmpArrRect[4] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			sTmp = "返回";
			iTmpWidth = (int) mPaint.measureText(sTmp);
			RectId = new Rect(getWidth()*176/480, getHeight()*721/800,getWidth()*306/480, getHeight()*771/800);
			mTmpArrRect[7] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setTextSize(getHeight() * 25 / 800);


			// This layout pass runs over every character on every draw. It counts pages into
			// mTotalLine and draws only the characters whose page equals mPageIndex.
			int left = getWidth() * 50 / 480;
			int height = 0;
			mTotalLine = 0;
			for (int i = 0; i < mMethod.mResultStr.length(); i++) {
				char tmp = mMethod.mResultStr.charAt(i);
				StringBuffer tmpstr = new StringBuffer();
				tmpstr.append(tmp);

				int twidth = (int) mPaint.measureText(tmpstr.toString());
				// A '\n' or '\f' starts a new line. After 16 lines, the line counter wraps to 0
				// and the page count moves on.
				if (tmp == '\n' || tmp == '\f') {
					left = getWidth() * 50 / 480;
					height++;
					if (height >= 16) {
						height = 0;
						mTotalLine++;
					}
				} else if (left + twidth < getWidth() - getWidth() * 50 / 480) {
					if (mTotalLine == mPageIndex)
						canvas.drawText(tmpstr.toString(), left,
								getHeight() * 127 / 800 + (height + 1) * 30 * getHeight() / 800, mPaint);
					left += twidth;
				} else {
					// A wrapped line restarts at a raw 30 pixels, not at the scaled left margin
					// that explicit line breaks use.
					left = 30;
					height++;
					if (height >= 16) {
						height = 0;
						mTotalLine++;
					}
					if (mTotalLine == mPageIndex)
						canvas.drawText(tmpstr.toString(), left,
								getHeight() * 127 / 800 + (height + 1) * 30 * getHeight() / 800, mPaint);
					left += twidth;
				}
			}
			// This counts the last, partly filled page. With 20 lines of text, the loop leaves
			// mTotalLine at 1, and after this step it is 2.
			mTotalLine++;
		}
		else if( mMethod.m_iShowFunc==20){
			int Height = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
			BitmapDrawable tmpBg = (BitmapDrawable)getResources().getDrawable(R.drawable.newfeelback);
			Bitmap backgroundBitmap = Bitmap.createScaledBitmap(tmpBg.getBitmap(),	getWidth(), getHeight(), false);
			canvas.drawBitmap(backgroundBitmap, 0, 0, mPaint);
			
			BitmapDrawable bitdrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bar);	
			Bitmap feelstatBitmap = bitdrawable.getBitmap();
			
			bitdrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.diary);	
			Bitmap buttonBitmap = Bitmap.createScaledBitmap(bitdrawable.getBitmap(), getWidth()*102/480,	getHeight()*30/800, false);
			
			mPaint.setTextSize(getHeight()*40/800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			canvas.drawText("劲手彩虹人格标签", getWidth()*100/480, getHeight()*53/800, mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setTextSize(getHeight()*27/800);

			BitmapDrawable tmpDraw = null;
			int iWordWidth ;
			// The toggle label shows the mode the user can switch to. It reads the history label
			// when mFeelHistroy is 0 and the current label otherwise.
			if(mMethod.mFeelHistroy == 0){
				String sTmp = "历史数据";
				iWordWidth =(int) mPaint.measureText(sTmp);
				mTmpArrRect[0]  = new Rect(getWidth()*395/480-iWordWidth/2, getHeight()*106/800,getWidth()*395/480+iWordWidth/2, getHeight()*133/800);
				canvas.drawText(sTmp, getWidth()*395/480-iWordWidth/2, getHeight()*133/800, mPaint);	
			}
			else{
				String sTmp = "当前数据";
				iWordWidth =(int) mPaint.measureText(sTmp);
				mTmpArrRect[0]  = new Rect(getWidth()*395/480-iWordWidth/2, getHeight()*106/800,getWidth()*395/480+iWordWidth/2, getHeight()*133/800);
				canvas.drawText(sTmp, getWidth()*395/480-iWordWidth/2, getHeight()*133/800, mPaint);
			}

			String sTmp = "我的日记";
			iWordWidth =(int) mPaint.measureText(sTmp);
			mTmpArrRect[9]  = new Rect(getWidth()*81/480-iWordWidth/2, getHeight()*106/800,getWidth()*81/480+iWordWidth/2, getHeight()*133/800);			
			canvas.drawText(sTmp, getWidth()*81/480-iWordWidth/2, getHeight()*133/800, mPaint);

			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize(getHeight()*26/800);
			canvas.drawText("转给朋友看看自己的真面目", getWidth()*199/480, getHeight()*88/800, mPaint);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.select);
			Bitmap b2 = tmpDraw.getBitmap();
			b2 = Bitmap.createScaledBitmap(b2, Height*2/3, Height*2/3, false);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.unselect);
			Bitmap b3 = tmpDraw.getBitmap();
			b3 = Bitmap.createScaledBitmap(b3, Height*2/3, Height*2/3, false);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.forward);
			Bitmap b1 = tmpDraw.getBitmap();
			mPaint.setColor(Color.WHITE);
			sTmp = "上一页";
			int iTmpWidth = (int) mPaint.measureText(sTmp);
			Rect RectId = new Rect(getWidth()*1/480, getHeight()*743/800,getWidth()*156/480, getHeight()*788/800);
			mTmpArrRect[2] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			sTmp = "返回";
			iTmpWidth = (int) mPaint.measureText(sTmp);
			RectId = new Rect(getWidth()*160/480, getHeight()*743/800,getWidth()*315/480, getHeight()*788/800);
			mTmpArrRect[7] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			sTmp = "下一页";
			iTmpWidth = (int) mPaint.measureText(sTmp);
			RectId = new Rect(getWidth()*320/480, getHeight()*743/800,getWidth()*475/480, getHeight()*788/800);
			mTmpArrRect[4] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			mPaint.setTextSize(getHeight()*30/800);
			mPaint.setColor(Color.rgb(250, 115, 8));
			Bitmap tmpFeel = null;
			
			for(int ii=0;ii<3;ii++){			
				for(int i=0;i<10;i++){
					// The node index is mPageIndex*30 + ii*10 + i, so page 1, block 2, cell 3 is
					// node 53. Indices past the end of mFeelTree are skipped, so the last page may
					// be only partly filled.
					if(mPageIndex*30+ii*10+i>=mMethod.mFeelTree.length)
						continue;
					// Type 0 nodes leave an empty cell.
					if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType == 0)
						continue;
					int tmpIndex = -1;
					// A type 1 node refers to an mAnalyseTree entry through iDomainID. If no entry
					// has that id, the cell is left blank.
					if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType ==1){
						for(int j=0;j< mMethod.mAnalyseTree.length;j++){
							if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iDomainID == mMethod.mAnalyseTree[j].iID){
								tmpIndex = j;
								break;
							}
						}
						if(tmpIndex <0)
							continue;
						
						
						// The cell centre is in design units. Columns are 82 apart, starting at
						// 33. Rows in block 0 are 81 apart, starting at 127, and blocks 1 and 2
						// start at 290 and 460 with a pitch of 85. For i=7, the centre is x =
						// 33+82*2.5 = 238 and y = 127+81*1.5 = 248.
						int iDrawX = i%5;
						int iDrawY = i/5;						
						int iDx = (int) (33+82*(iDrawX+0.5));
						int iDy = (int) (127+81*(iDrawY+0.5));
						if(ii==1){
							iDy = (int) (290+85*(iDrawY+0.5));
						}
						else if(ii==2){
							iDy = (int) (460+85*(iDrawY+0.5));
						}
						
						// An entry below its iShrehold gets the greyed bitmap.
						if(mMethod.mAnalyseTree[tmpIndex].iTotalPow< mMethod.mAnalyseTree[tmpIndex].iShrehold){
							tmpFeel = Bitmap.createScaledBitmap( ((BitmapDrawable)getResources().getDrawable(R.drawable.no_other)).getBitmap(),	getWidth()*80/480, getHeight()*53/800, false);							
							canvas.drawBitmap(tmpFeel, getWidth()*iDx/480-tmpFeel.getWidth()/2, getHeight()*iDy/800-tmpFeel.getHeight()/2, mPaint);
						}
						else{
							tmpFeel = Bitmap.createScaledBitmap( ((BitmapDrawable)getResources().getDrawable(R.drawable.other)).getBitmap(),	getWidth()*80/480, getHeight()*53/800, false);							
							canvas.drawBitmap(tmpFeel, getWidth()*iDx/480-tmpFeel.getWidth()/2, getHeight()*iDy/800-tmpFeel.getHeight()/2, mPaint);
							
						}
						// Titles of up to 3 characters use size 30 and longer ones use size 20, so
						// the text fits the 80-unit-wide cell. The baseline is lowered by half the
						// text size, which centres the text roughly on the cell.
						if( mMethod.mAnalyseTree[tmpIndex].Title.length()<=3){
							mPaint.setTextSize(getHeight()*30/800);
							iWordWidth =(int) mPaint.measureText(mMethod.mAnalyseTree[tmpIndex].Title.toString());
							mPaint.setColor(Color.WHITE);
							canvas.drawText(mMethod.mAnalyseTree[tmpIndex].Title.toString(), getWidth()*iDx/480-iWordWidth/2, getHeight()*iDy/800+getHeight()*30/800/2, mPaint);
						}
						else{
							mPaint.setTextSize(getHeight()*20/800);
							iWordWidth =(int) mPaint.measureText(mMethod.mAnalyseTree[tmpIndex].Title.toString());
							mPaint.setColor(Color.WHITE);
							canvas.drawText(mMethod.mAnalyseTree[tmpIndex].Title.toString(), getWidth()*iDx/480-iWordWidth/2, getHeight()*iDy/800+getHeight()*20/800/2, mPaint);
						}
					}
					else if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType ==2){
						for(int j=0;j< mMethod.mShowAna.length;j++){
							if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iDomainID == mMethod.mShowAna[j].iID){
								tmpIndex = j;
								break;
							}
						}
						if(tmpIndex <0)
							continue;
						

						int iDrawX = i%5;
						int iDrawY = i/5;						
						int iDx = (int) (33+82*(iDrawX+0.5));
						int iDy = (int) (127+81*(iDrawY+0.5));
						if(ii==1){
							iDy = (int) (290+85*(iDrawY+0.5));
						}
						else if(ii==2){
							iDy = (int) (460+85*(iDrawY+0.5));
						}
						
						// A count of zero or less shows the no-data bitmap. A count below
						// iThrehold shows other4, and anything else shows the normal bitmap.
						if(mMethod.mShowAna[tmpIndex].iTimesList[0]<=0){
							mPaint.setColor(Color.rgb(153, 153, 153));
							tmpFeel = Bitmap.createScaledBitmap( ((BitmapDrawable)getResources().getDrawable(R.drawable.no_other)).getBitmap(),	getWidth()*80/480, getHeight()*53/800, false);							
							canvas.drawBitmap(tmpFeel, getWidth()*iDx/480-tmpFeel.getWidth()/2, getHeight()*iDy/800-tmpFeel.getHeight()/2, mPaint);
							mPaint.setColor(Color.rgb(250, 115, 8));
						}
						else if(mMethod.mShowAna[tmpIndex].iTimesList[0]<mMethod.mShowAna[tmpIndex].iThrehold){
							tmpFeel = Bitmap.createScaledBitmap( ((BitmapDrawable)getResources().getDrawable(R.drawable.other4)).getBitmap(),	getWidth()*80/480, getHeight()*53/800, false);							
							canvas.drawBitmap(tmpFeel, getWidth()*iDx/480-tmpFeel.getWidth()/2, getHeight()*iDy/800-tmpFeel.getHeight()/2, mPaint);
						}
						else{
							tmpFeel = Bitmap.createScaledBitmap( ((BitmapDrawable)getResources().getDrawable(R.drawable.other)).getBitmap(),	getWidth()*80/480, getHeight()*53/800, false);							
							canvas.drawBitmap(tmpFeel, getWidth()*iDx/480-tmpFeel.getWidth()/2, getHeight()*iDy/800-tmpFeel.getHeight()/2, mPaint);
						}
						
						if( mMethod.mShowAna[tmpIndex].Title.length()<=3){
							mPaint.setTextSize(getHeight()*30/800);
							iWordWidth =(int) mPaint.measureText(mMethod.mShowAna[tmpIndex].Title.toString());
							mPaint.setColor(Color.WHITE);
							canvas.drawText(mMethod.mShowAna[tmpIndex].Title.toString(), getWidth()*iDx/480-iWordWidth/2, getHeight()*iDy/800+getHeight()*30/800/2, mPaint);
						}
						else{
							mPaint.setTextSize(getHeight()*20/800);
							iWordWidth =(int) mPaint.measureText(mMethod.mShowAna[tmpIndex].Title.toString());
							mPaint.setColor(Color.WHITE);
							canvas.drawText(mMethod.mShowAna[tmpIndex].Title.toString(), getWidth()*iDx/480-iWordWidth/2, getHeight()*iDy/800+getHeight()*20/800/2, mPaint);
						}						
					}
					else if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType ==3 || mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType ==4  ){

						
						int iDrawX = i%5;
						int iDrawY = i/5;						
						int iDx = (int) (33+82*(iDrawX+0.5));
						int iDy = (int) (127+81*(iDrawY+0.5));
						if(ii==1){
							iDy = (int) (290+85*(iDrawY+0.5));
						}
						else if(ii==2){
							iDy = (int) (460+85*(iDrawY+0.5));
						}
						if(mMethod.mFeelTree[mPageIndex*30+ii*10+i].iNodeType ==3){
							tmpFeel = Bitmap.createScaledBitmap( ((BitmapDrawable)getResources().getDrawable(R.drawable.other)).getBitmap(),	getWidth()*80/480, getHeight()*53/800, false);							
							canvas.drawBitmap(tmpFeel, getWidth()*iDx/480-tmpFeel.getWidth()/2, getHeight()*iDy/800-tmpFeel.getHeight()/2, mPaint);							
						}
						else{
							tmpFeel = Bitmap.createScaledBitmap( ((BitmapDrawable)getResources().getDrawable(R.drawable.no_other)).getBitmap(),	getWidth()*80/480, getHeight()*53/800, false);							
							canvas.drawBitmap(tmpFeel, getWidth()*iDx/480-tmpFeel.getWidth()/2, getHeight()*iDy/800-tmpFeel.getHeight()/2, mPaint);
						}

						if( mMethod.mFeelTree[mPageIndex*30+ii*10+i].Title.length()<=3){
							mPaint.setTextSize(getHeight()*30/800);
							iWordWidth =(int) mPaint.measureText(mMethod.mFeelTree[mPageIndex*30+ii*10+i].Title.toString());
							mPaint.setColor(Color.WHITE);
							canvas.drawText(mMethod.mFeelTree[mPageIndex*30+ii*10+i].Title.toString(), getWidth()*iDx/480-iWordWidth/2, getHeight()*iDy/800+getHeight()*30/800/2, mPaint);
						}
						else{
							mPaint.setTextSize(getHeight()*20/800);
							iWordWidth =(int) mPaint.measureText(mMethod.mFeelTree[mPageIndex*30+ii*10+i].Title.toString());
							mPaint.setColor(Color.WHITE);
							canvas.drawText(mMethod.mFeelTree[mPageIndex*30+ii*10+i].Title.toString(), getWidth()*iDx/480-iWordWidth/2, getHeight()*iDy/800+getHeight()*20/800/2, mPaint);
						}						
					}
				}
			}
		}
		else if( mMethod.m_iShowFunc ==15){
			int Height = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
			BitmapDrawable tmpBg = (BitmapDrawable)getResources().getDrawable(R.drawable.newfeelback);
			Bitmap backgroundBitmap = Bitmap.createScaledBitmap(tmpBg.getBitmap(),	getWidth(), getHeight(), false);
			canvas.drawBitmap(backgroundBitmap, 0, 0, mPaint);

			BitmapDrawable bitdrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bar);
			Bitmap feelstatBitmap = bitdrawable.getBitmap();

			bitdrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.diary);
			Bitmap buttonBitmap = Bitmap.createScaledBitmap(bitdrawable.getBitmap(), getWidth()*80/480,	getHeight()*30/800, false);


			mPaint.setTextSize(getHeight()*40/800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			canvas.drawText("劲手彩虹人格标签", getWidth()*100/480, getHeight()*53/800, mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setTextSize(getHeight()*23/800);

			BitmapDrawable tmpDraw = null;
			int iWordWidth ;

			// The five tab backgrounds match the hit rectangles stored below. The tab rectangles
			// are padded by 5 pixels above and below, which makes them easier to tap.
			canvas.drawBitmap(buttonBitmap, getWidth()*16/480, getHeight()*105/800, mPaint);//心情
			canvas.drawBitmap(buttonBitmap, getWidth()*106/480, getHeight()*105/800, mPaint);//气质
			canvas.drawBitmap(buttonBitmap, getWidth()*198/480, getHeight()*105/800, mPaint);//生活
			canvas.drawBitmap(buttonBitmap, getWidth()*290/480, getHeight()*105/800, mPaint);//工作
			canvas.drawBitmap(buttonBitmap, getWidth()*381/480, getHeight()*105/800, mPaint);//历史数据/当前数据

			if(mMethod.mFeelHistroy == 0){
				String sTmp = "历史数据";
				iWordWidth =(int) mPaint.measureText(sTmp);
				mTmpArrRect[0]  = new Rect(getWidth()*381/480, getHeight()*105/800,getWidth()*461/480, getHeight()*135/800);
				canvas.drawText(sTmp, getWidth()*421/480-iWordWidth/2, getHeight()*135/800-2, mPaint);
			}
			else{
				String sTmp = "当前数据";
				iWordWidth =(int) mPaint.measureText(sTmp);
				mTmpArrRect[0]  = new Rect(getWidth()*381/480, getHeight()*105/800,getWidth()*461/480, getHeight()*135/800);
				canvas.drawText(sTmp, getWidth()*421/480-iWordWidth/2, getHeight()*135/800-2, mPaint);
			}

			String sTmp = "心情";
			iWordWidth =(int) mPaint.measureText(sTmp);
			mTmpArrRect[20]  = new Rect(getWidth()*16/480, getHeight()*105/800-5,getWidth()*96/480, getHeight()*135/800+5);
			canvas.drawText(sTmp, getWidth()*56/480-iWordWidth/2, getHeight()*135/800-2, mPaint);

			sTmp = "气质";
			iWordWidth =(int) mPaint.measureText(sTmp);
			mTmpArrRect[21]  = new Rect(getWidth()*106/480, getHeight()*105/800-5,getWidth()*186/480, getHeight()*135/800+5);
			canvas.drawText(sTmp, getWidth()*146/480-iWordWidth/2, getHeight()*135/800-2, mPaint);

			sTmp = "生活";
			iWordWidth =(int) mPaint.measureText(sTmp);
			mTmpArrRect[22]  = new Rect(getWidth()*198/480, getHeight()*105/800-5,getWidth()*278/480, getHeight()*135/800+5);
			canvas.drawText(sTmp, getWidth()*238/480-iWordWidth/2, getHeight()*135/800-2, mPaint);

			sTmp = "工作";
			iWordWidth =(int) mPaint.measureText(sTmp);
			mTmpArrRect[23]  = new Rect(getWidth()*290/480, getHeight()*105/800-5,getWidth()*370/480, getHeight()*135/800+5);
			canvas.drawText(sTmp, getWidth()*330/480-iWordWidth/2, getHeight()*135/800-2, mPaint);

			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize(getHeight()*26/800);
			canvas.drawText("与朋友分享真实的自己", getWidth()*199/480, getHeight()*88/800, mPaint);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.select);
			Bitmap b2 = tmpDraw.getBitmap();
			b2 = Bitmap.createScaledBitmap(b2, Height*2/3, Height*2/3, false);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.unselect);
			Bitmap b3 = tmpDraw.getBitmap();
			b3 = Bitmap.createScaledBitmap(b3, Height*2/3, Height*2/3, false);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.forward);
			Bitmap b1 = tmpDraw.getBitmap();
			mPaint.setColor(Color.WHITE);
			String sTmp1 = "上一页";
			int iTmpWidth = (int) mPaint.measureText(sTmp1);
			Rect RectId = new Rect(getWidth()*1/480, getHeight()*743/800,getWidth()*156/480, getHeight()*788/800);
			mTmpArrRect[2] = new Rect(RectId);
			canvas.drawText(sTmp1,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			sTmp1 = "返回";
			iTmpWidth = (int) mPaint.measureText(sTmp1);
			RectId = new Rect(getWidth()*160/480, getHeight()*743/800,getWidth()*315/480, getHeight()*788/800);
			mTmpArrRect[7] = new Rect(RectId);
			canvas.drawText(sTmp1,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			sTmp1 = "下一页";
			iTmpWidth = (int) mPaint.measureText(sTmp1);
			RectId = new Rect(getWidth()*320/480, getHeight()*743/800,getWidth()*475/480, getHeight()*788/800);
			mTmpArrRect[4] = new Rect(RectId);
			canvas.drawText(sTmp1,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setStyle(Paint.Style.STROKE);		
			if(mPageIndex == 0){
				mPaint.setColor(Color.WHITE);
				mPaint.setTextSize(getHeight()*32/800);
				Bitmap tmpBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.n1st)).getBitmap(),	getWidth()*110/480, getHeight()*110/800, false);							
				canvas.drawBitmap(tmpBitmap, getWidth()*43/480, getHeight()*150/800, mPaint);
				// The featured title is drawn only when mShowAna is not empty and its count is
				// positive.
				if(mMethod.mShowAna.length>0){
					if(mMethod.mShowAna[0].iTimesList[0]>0){
						iWordWidth =(int) mPaint.measureText(mMethod.mShowAna[0].Title.toString());
						canvas.drawText(mMethod.mShowAna[0].Title.toString(), getWidth()*43/480+tmpBitmap.getWidth()/2-iWordWidth/2, getHeight()*150/800+tmpBitmap.getHeight()/2+getWidth()*16/800, mPaint);
					}
				}

				tmpBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.more)).getBitmap(),	getWidth()*110/480, getHeight()*110/800, false);							
				canvas.drawBitmap(tmpBitmap, getWidth()*43/480, getHeight()*260/800, mPaint);

				iWordWidth =(int) mPaint.measureText("更多".toString());
				canvas.drawText("更多", getWidth()*43/480+tmpBitmap.getWidth()/2-iWordWidth/2, getHeight()*260/800+tmpBitmap.getHeight()/2+getWidth()*16/800, mPaint);

				tmpBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.more)).getBitmap(),	getWidth()*110/480, getHeight()*110/800, false);							
				canvas.drawBitmap(tmpBitmap, getWidth()*43/480, getHeight()*370/800, mPaint);

				iWordWidth =(int) mPaint.measureText("分类".toString());
				canvas.drawText("分类", getWidth()*43/480+tmpBitmap.getWidth()/2-iWordWidth/2, getHeight()*370/800+tmpBitmap.getHeight()/2+getWidth()*16/800, mPaint);

				tmpBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.more)).getBitmap(),	getWidth()*110/480, getHeight()*110/800, false);							
				canvas.drawBitmap(tmpBitmap, getWidth()*43/480, getHeight()*480/800, mPaint);

				iWordWidth =(int) mPaint.measureText("生活".toString());
				// This two-line tile is centred using the width of a different two-character
				// string. That works only while both strings measure the same.
				canvas.drawText("心理", getWidth()*43/480+tmpBitmap.getWidth()/2-iWordWidth/2, getHeight()*480/800+tmpBitmap.getHeight()/2-1, mPaint);
				canvas.drawText("医生", getWidth()*43/480+tmpBitmap.getWidth()/2-iWordWidth/2, getHeight()*480/800+tmpBitmap.getHeight()/2+1+getWidth()*32/800, mPaint);

				tmpBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.more)).getBitmap(),	getWidth()*110/480, getHeight()*110/800, false);							
				canvas.drawBitmap(tmpBitmap, getWidth()*43/480, getHeight()*590/800, mPaint);

				iWordWidth =(int) mPaint.measureText("安卓".toString());
				canvas.drawText("安卓", getWidth()*43/480+tmpBitmap.getWidth()/2-iWordWidth/2, getHeight()*590/800+tmpBitmap.getHeight()/2+getWidth()*16/800, mPaint);

				mPaint.setTextSize(getHeight()*26/800);
				Bitmap _n2 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.n2nd)).getBitmap(),	getWidth()*79/480, getHeight()*53/800, false);
				Bitmap _n3 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.n3rd)).getBitmap(),	getWidth()*79/480, getHeight()*53/800, false);
				Bitmap _normal = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.other)).getBitmap(),	getWidth()*79/480, getHeight()*53/800, false);
				Bitmap _new = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.other3)).getBitmap(),	getWidth()*79/480, getHeight()*53/800, false);
				Bitmap _nodata = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.no_other)).getBitmap(),	getWidth()*79/480, getHeight()*53/800, false);
				// Grid entry i shows mShowAna[i+1], in 3 columns and 6 rows. Entries that do not
				// exist are skipped.
				for (int i = 0; i <18; i++) {
					if( mMethod.mShowAna.length<= i+1)
						continue;
					int iPow1 = mMethod.mShowAna[i+1].iTimesList[0];
					int iPow2 = mMethod.mShowAna[i+1].iThrehold;
					int x = i%3;
					int y = i/3;
					Rect thisRect = new Rect((193+95*x)*getWidth()/480, (182+89*y)*getHeight()/800, (192+79+95*x)*getWidth()/480, (182+53+89*y)*getHeight()/800);
					// An entry below threshold shows no-data. Otherwise grid slots 0 and 1 get the
					// 2nd and 3rd place bitmaps, entries with iNew set to 1 get the new bitmap,
					// and the rest get the normal bitmap.
					if (mMethod.mShowAna[i+1].iTimesList[0] < mMethod.mShowAna[i+1].iThrehold)
						canvas.drawBitmap(_nodata,thisRect.left,thisRect.top,mPaint);
					else {
						if(i==0)
							canvas.drawBitmap(_n2, thisRect.left, thisRect.top,mPaint);
						else if(i==1)
							canvas.drawBitmap(_n3, thisRect.left, thisRect.top,mPaint);
						else if(mMethod.mShowAna[i+1].iNew ==1)
							canvas.drawBitmap(_new, thisRect.left, thisRect.top,mPaint);
						else
							canvas.drawBitmap(_normal, thisRect.left, thisRect.top,mPaint);
					}
					if( mMethod.mShowAna[i+1].Title.length()<=3 ){
						mPaint.setTextSize(getHeight() * 26 / 800);
						iWordWidth = (int) mPaint.measureText(mMethod.mShowAna[i+1].Title.toString());
						canvas.drawText(mMethod.mShowAna[i+1].Title.toString(), (thisRect.left + thisRect.right) / 2 - iWordWidth / 2, (thisRect.top + thisRect.bottom) / 2 + getHeight() * 26 / 2 / 800, mPaint);
					}
					else{
						mPaint.setTextSize(getHeight()*20/800);
						iWordWidth =(int) mPaint.measureText(mMethod.mShowAna[i+1].Title.toString());
						canvas.drawText(mMethod.mShowAna[i+1].Title.toString(), (thisRect.left + thisRect.right) / 2 - iWordWidth / 2, (thisRect.top + thisRect.bottom) / 2 + getHeight() * 20 / 2 / 800, mPaint);
					}
				}
			}
			else{
				mPaint.setColor(Color.WHITE);
				mPaint.setTextSize(getHeight()*26/800);
				Bitmap _normal = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.other)).getBitmap(),	getWidth()*79/480, getHeight()*53/800, false);
				for (int i = 0; i <30; i++) {
					// Page p shows entries (p-1)*30+19 onward. The first later page therefore
					// starts at index 19, right after the 19 entries on page 0. Only entries that
					// reach their threshold are drawn, so cells can stay empty.
					if((mPageIndex-1)*30+19+i>=mMethod.mShowAna.length)
						continue;
					if(mMethod.mShowAna[(mPageIndex-1)*30+19+i].iTimesList[0]>=mMethod.mShowAna[(mPageIndex-1)*30+19+i].iThrehold){
						int x = i%5;
						int y = i/5;
						// Columns use the same centres as screen 20, and the bitmap is centred on
						// that x.
						Rect thisRect = new Rect((int) (33+82*(x+0.5))*getWidth()/480-_normal.getWidth()/2, (182+89*y)*getHeight()/800, (int) (33+82*(x+0.5))*getWidth()/480+_normal.getWidth()/2, (182+53+89*y)*getHeight()/800);
						canvas.drawBitmap(_normal, thisRect.left, thisRect.top, mPaint);
						if( mMethod.mShowAna[(mPageIndex-1)*30+19+i].Title.length()<=3 ){
							mPaint.setTextSize(getHeight() * 26 / 800);
							iWordWidth = (int) mPaint.measureText(mMethod.mShowAna[(mPageIndex-1)*30+19+i].Title.toString());
							canvas.drawText(mMethod.mShowAna[(mPageIndex-1)*30+19+i].Title.toString(), (thisRect.left + thisRect.right) / 2 - iWordWidth / 2, (thisRect.top + thisRect.bottom) / 2 + getHeight() * 26 / 2 / 800, mPaint);
						}
						else{
							mPaint.setTextSize(getHeight()*20/800);
							iWordWidth =(int) mPaint.measureText(mMethod.mShowAna[(mPageIndex-1)*30+19+i].Title.toString());
							canvas.drawText(mMethod.mShowAna[(mPageIndex-1)*30+19+i].Title.toString(), (thisRect.left + thisRect.right) / 2 - iWordWidth / 2, (thisRect.top + thisRect.bottom) / 2 + getHeight() * 20 / 2 / 800, mPaint);
						}
					}
				}
			}
		}
		else if( mMethod.m_iShowFunc ==16){
			int Height = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
			BitmapDrawable tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.newfeelback);
			Bitmap backgroundBitmap = Bitmap.createScaledBitmap( tmpDraw.getBitmap(), getWidth(), getHeight(), false);
			canvas.drawBitmap(backgroundBitmap, 0, 0, mPaint);

			mPaint.setTextSize(getHeight()*30/800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			StringBuffer title = new StringBuffer();
			StringBuffer guidestr;
			// A tree with several domains takes its guide from the tree itself. A tree with one
			// domain takes it from that single mShowAna entry. Either way, arrDomainList must not
			// be empty.
			if( mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length>1)
				guidestr = mMethod.GetGuide(0, mMethod.mAnalyseTree[mAnaIndex].iID, 1, mMethod.mAnalyseTree[mAnaIndex].iTotalPow);
			else
				guidestr = mMethod.GetGuide(1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[0]].iID, 1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[0]].iTimesList[0]);
			if(guidestr.length()>0){
				StringBuffer newstr = new StringBuffer();
				newstr.append(guidestr);
				// Placeholders are replaced at their last occurrence only. A test of split>0
				// leaves a token that sits at index 0 unreplaced.
				int split= newstr.toString().lastIndexOf("$shu$");
				if(  split>0 ){
					StringBuffer str = new StringBuffer();
					str.append(mMethod.mAnalyseTree[mAnaIndex].iTotalPow);
					newstr.replace(split, split+5, str.toString());
				}	
				split= newstr.toString().lastIndexOf("$shi$");
				if(  split>0 ){
					StringBuffer strreplace = new StringBuffer();
					int nTime = mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[0]].iRecentTime;
					// $shi$ becomes minutes, hours or days, using integer division. 45 gives 45分钟,
					// 90 gives 1小时, and 3000 gives 2天.
					if( nTime<60 )
						strreplace.append(nTime+"分钟");
					else if( nTime<60*24 )
						strreplace.append((nTime/60)+"小时");
					else
						strreplace.append((nTime/60/24)+"天");
					newstr.replace(split, split+5, strreplace.toString());
				}
				split= newstr.toString().lastIndexOf("$ci$");
				if(  split>0 ){
					newstr.replace(split, split+4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[0]].wordlist[0].toString());
				}
				int split1=-1,split2=-1,color1,color2;


				split1 = newstr.toString().lastIndexOf("$dayu$");
				split2 = newstr.toString().lastIndexOf("$yu$");
				// $dayu$ and $yu$ are replaced one at a time, and the second one is searched for
				// again. This is needed because the first replacement changes the string's length,
				// so an index found earlier could point to the wrong place.
				if( (split1>0 && split1<split2) || (split1>0 && split2<=0) ){
					color1 = split1;
					color2 = color1+mMethod.mAnalyseTree[mAnaIndex].Title.length();
					newstr.replace(split1, split1+6, mMethod.mAnalyseTree[mAnaIndex].Title.toString());	
					split2 = newstr.toString().lastIndexOf("$yu$");
					if( split2>0 ){
						color1 = split2;
						color2 = color1+mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[0]].Title.length();
						newstr.replace(split2, split2+4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[0]].Title.toString());	
					}	
				}
				else if( (split2>0 && split2<split1 ) || (split2>0 && split1<=0)){
					color1 = split2;
					color2 = color1+mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[0]].Title.length();
					newstr.replace(split2, split2+4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[0]].Title.toString());
					split1 = newstr.toString().lastIndexOf("$dayu$");
					if( split1>0 ){
						color1 = split1;
						color2 = color1+mMethod.mAnalyseTree[mAnaIndex].Title.length();
						newstr.replace(split1, split1+6, mMethod.mAnalyseTree[mAnaIndex].Title.toString());
					}
				}
				// Only the text before $fenge$ becomes the title. Without that marker, or without
				// any guide, a default title is built from the tree title.
				split= newstr.toString().lastIndexOf("$fenge$");
				if(  split>0 ){
					title.append(newstr.toString().substring(0,split));
				}
				else
					title.append("我今天的"+mMethod.mAnalyseTree[mAnaIndex].Title.toString());
			}
			else {
				title.append("我今天的"+mMethod.mAnalyseTree[mAnaIndex].Title.toString());
			}
			mPaint.setTextSize(getHeight()*40/800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			canvas.drawText(title.toString(),getWidth()*100/480,getHeight()*53/800,mPaint);
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize(getHeight()*26/800);
			canvas.drawText("与朋友分享真实的自己", getWidth()*199/480, getHeight()*88/800, mPaint);
			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.select);
			Bitmap b2 = tmpDraw.getBitmap();
			b2 = Bitmap.createScaledBitmap(b2, Height*2/3, Height*2/3, false);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.unselect);
			Bitmap b3 = tmpDraw.getBitmap();
			b3 = Bitmap.createScaledBitmap(b3, Height*2/3, Height*2/3, false);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.forward);	
			Bitmap b1 = tmpDraw.getBitmap();
			mPaint.setColor(Color.rgb(90, 164, 255));
			String sTmp;
			mPaint.setColor(Color.WHITE);
			sTmp = "上一页";
			int iTmpWidth = (int) mPaint.measureText(sTmp);
			Rect RectId = new Rect(getWidth()*1/480, getHeight()*743/800,getWidth()*156/480, getHeight()*788/800);
			mTmpArrRect[2] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			sTmp = "返回";
			iTmpWidth = (int) mPaint.measureText(sTmp);
			RectId = new Rect(getWidth()*160/480, getHeight()*743/800,getWidth()*315/480, getHeight()*788/800);
			mTmpArrRect[7] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			sTmp = "下一页";
			iTmpWidth = (int) mPaint.measureText(sTmp);
			RectId = new Rect(getWidth()*320/480, getHeight()*743/800,getWidth()*475/480, getHeight()*788/800);
			mTmpArrRect[4] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
					RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
					mPaint);

			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(Color.rgb(90, 164, 255));

			int iTotalPow = 0;
			// This sums the scores of the first three mAnalyseTree entries. It is the divisor for
			// the fallback percentage below, so that sum must be nonzero whenever the fallback is
			// used.
			for(int i=0;i<3&&i<mMethod.mAnalyseTree.length;i++){
				iTotalPow+=mMethod.mAnalyseTree[i].iTotalPow;
			}
			Bitmap diaryButton = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.diary)).getBitmap(),	getWidth()*102/480, getHeight()*30/800, false);							
			int iWordWidth;
			int iWordWidth2;
			for(int i=0;i<2;i++){
				// The loop stops at the end of the domain list or at the first domain whose count
				// is not positive. The second slot is drawn only when the first one was drawn.
				if(mPageIndex+i>=mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length)
					break;
				if(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].iTimesList[0]<=0)
					break;
				mPaint.setColor(Color.rgb(30, 141, 195));
				mPaint.setTextSize(getHeight()*25/800);
				int iTmpHeight;
				String sTmp1;
				if(i==0){					
					iTmpHeight = 293;
					sTmp = "可以将当前文字直接发到";
					iWordWidth = (int) mPaint.measureText(sTmp);
					canvas.drawText(sTmp,getWidth()*35/480,getHeight()*319/800,mPaint);
					canvas.drawBitmap(diaryButton, getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, mPaint);
					sTmp1  ="新浪微博";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int) mPaint.measureText(sTmp1);
					canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth()/2-iWordWidth2/2,getHeight()*305/800+diaryButton.getHeight()/2,mPaint);

					mTmpArrRect[18] = new Rect(getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, getWidth()*35/480+iWordWidth+diaryButton.getWidth(), getHeight()*iTmpHeight/800+diaryButton.getHeight());

					mPaint.setColor(Color.rgb(30, 141, 195));
					iTmpHeight = 410;
					sTmp = "想把内容发送给朋友？选择";
					iWordWidth = (int) mPaint.measureText(sTmp);
					canvas.drawText(sTmp,getWidth()*35/480,getHeight()*436/800,mPaint);
					canvas.drawBitmap(diaryButton, getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, mPaint);
					sTmp1  ="复制内容";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int) mPaint.measureText(sTmp1);
					canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth()/2-iWordWidth2/2,getHeight()*422/800+diaryButton.getHeight()/2,mPaint);

					mTmpArrRect[6] = new Rect(getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, getWidth()*35/480+iWordWidth+diaryButton.getWidth(), getHeight()*iTmpHeight/800+diaryButton.getHeight());

					mPaint.setColor(Color.rgb(30, 141, 195));
					sTmp = "也可以";
					iWordWidth = (int) mPaint.measureText(sTmp);
					canvas.drawText(sTmp,getWidth()*35/480,getHeight()*396/800,mPaint);
					canvas.drawBitmap(diaryButton, getWidth()*35/480+iWordWidth, getHeight()*371/800, mPaint);
					sTmp1  ="生成文字";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int) mPaint.measureText(sTmp1);
					canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth()/2-iWordWidth2/2,getHeight()*383/800+diaryButton.getHeight()/2,mPaint);

					mTmpArrRect[5] = new Rect(getWidth()*35/480+iWordWidth, getHeight()*371/800, getWidth()*35/480+iWordWidth+diaryButton.getWidth(), getHeight()*371/800+diaryButton.getHeight());

					mPaint.setColor(Color.rgb(30, 141, 195));
					sTmp1  ="编辑后分享给当前对话的朋友";
					canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth(),getHeight()*397/800,mPaint);

					// The direct-send button appears only for mAppType 1 to 8, and its label
					// depends on the type. For any other value, slot 3 keeps its previous
					// rectangle.
					if(mMethod.mAppType > 0 && mMethod.mAppType < 9) {
						sTmp = null;
						sTmp1 = null;
						if (mMethod.mAppType == 1) {
							sTmp = "QQ中直接发送给当前朋友，只需";
							sTmp1 = "QQ直发";

						} else if (mMethod.mAppType == 2) {
							sTmp = "短信中直接发送给当前朋友，只需";
							sTmp1 = "短信直发";
						} else if (mMethod.mAppType == 3) {
							sTmp = "微信中直接发送给当前朋友，只需";
							sTmp1 = "微信直发";
						} else if (mMethod.mAppType == 4) {
							sTmp = "微博中直接发送给当前朋友，只需";
							sTmp1 = "微博直发";
						} else if (mMethod.mAppType == 5) {
							sTmp = "空间中直接发送给当前朋友，只需";
							sTmp1 = "空间直发";
						} else if (mMethod.mAppType == 6) {
							sTmp = "飞信中直接发送给当前朋友，只需";
							sTmp1 = "飞信直发";
						} else if (mMethod.mAppType == 7) {
							sTmp = "微博中直接发送给当前朋友，只需";
							sTmp1 = "微博直发";
						} else if (mMethod.mAppType == 8) {
							sTmp = "人人中直接发送给当前朋友，只需";
							sTmp1 = "人人直发";
						}
						iTmpHeight = 332;
						iWordWidth = (int) mPaint.measureText(sTmp);
						canvas.drawText(sTmp, getWidth() * 31 / 480, getHeight() * 357 / 800, mPaint);
						canvas.drawBitmap(diaryButton, getWidth() * 31 / 480 + iWordWidth, getHeight() * iTmpHeight / 800, mPaint);
						mPaint.setColor(Color.WHITE);
						iWordWidth2 = (int) mPaint.measureText(sTmp1);
						canvas.drawText(sTmp1, getWidth() * 31 / 480 + iWordWidth + diaryButton.getWidth() / 2 - iWordWidth2 / 2, getHeight() * iTmpHeight / 800 + diaryButton.getHeight() / 2 + 10, mPaint);

						mTmpArrRect[3] = new Rect(getWidth() * 31 / 480 + iWordWidth, getHeight() * iTmpHeight / 800, getWidth() * 31 / 480 + iWordWidth + diaryButton.getWidth(), getHeight() * 357 / 800);
						mPaint.setColor(Color.rgb(30, 141, 195));
					}
				}
				else if(i==1){
					iTmpHeight=583;
					sTmp = "可以将当前文字直接发到";
					iWordWidth = (int) mPaint.measureText(sTmp);
					canvas.drawText(sTmp,getWidth()*35/480,getHeight()*609/800,mPaint);
					canvas.drawBitmap(diaryButton, getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, mPaint);
					sTmp1  ="新浪微博";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int) mPaint.measureText(sTmp1);
					canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth()/2-iWordWidth2/2,getHeight()*595/800+diaryButton.getHeight()/2,mPaint);

					mTmpArrRect[19] = new Rect(getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, getWidth()*35/480+iWordWidth+diaryButton.getWidth(), getHeight()*iTmpHeight/800+diaryButton.getHeight());

					mPaint.setColor(Color.rgb(30, 141, 195));
					iTmpHeight = 704;
					sTmp = "想把内容发送给朋友？选择";
					iWordWidth = (int) mPaint.measureText(sTmp);
					canvas.drawText(sTmp,getWidth()*35/480,getHeight()*730/800,mPaint);
					canvas.drawBitmap(diaryButton, getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, mPaint);
					sTmp1  ="复制内容";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int) mPaint.measureText(sTmp1);
					canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth()/2-iWordWidth2/2,getHeight()*716/800+diaryButton.getHeight()/2,mPaint);

					mTmpArrRect[6] = new Rect(getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, getWidth()*35/480+iWordWidth+diaryButton.getWidth(), getHeight()*iTmpHeight/800+diaryButton.getHeight());

					mPaint.setColor(Color.rgb(30, 141, 195));
					sTmp = "也可以";
					iWordWidth = (int) mPaint.measureText(sTmp);
					canvas.drawText(sTmp,getWidth()*35/480,getHeight()*688/800,mPaint);
					canvas.drawBitmap(diaryButton, getWidth()*35/480+iWordWidth, getHeight()*663/800, mPaint);
					sTmp1  ="生成文字";
					mPaint.setColor(Color.WHITE);
					iWordWidth2 = (int) mPaint.measureText(sTmp1);
					canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth()/2-iWordWidth2/2,getHeight()*675/800+diaryButton.getHeight()/2,mPaint);

					mTmpArrRect[15] = new Rect(getWidth()*35/480+iWordWidth, getHeight()*663/800, getWidth()*35/480+iWordWidth+diaryButton.getWidth(), getHeight()*663/800+diaryButton.getHeight());

					mPaint.setColor(Color.rgb(30, 141, 195));
					sTmp1  ="编辑后分享给当前对话的朋友";
					canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth(),getHeight()*689/800,mPaint);

					if(mMethod.mAppType > 0 && mMethod.mAppType < 9) {
						sTmp = null;
						sTmp1 = null;
						if (mMethod.mAppType == 1) {
							sTmp = "QQ中直接发送给当前朋友，只需";
							sTmp1 = "QQ直发";

						} else if (mMethod.mAppType == 2) {
							sTmp = "短信中直接发送给当前朋友，只需";
							sTmp1 = "短信直发";
						} else if (mMethod.mAppType == 3) {
							sTmp = "微信中直接发送给当前朋友，只需";
							sTmp1 = "微信直发";
						} else if (mMethod.mAppType == 4) {
							sTmp = "微博中直接发送给当前朋友，只需";
							sTmp1 = "微博直发";
						} else if (mMethod.mAppType == 5) {
							sTmp = "空间中直接发送给当前朋友，只需";
							sTmp1 = "空间直发";
						} else if (mMethod.mAppType == 6) {
							sTmp = "飞信中直接发送给当前朋友，只需";
							sTmp1 = "飞信直发";
						} else if (mMethod.mAppType == 7) {
							sTmp = "微博中直接发送给当前朋友，只需";
							sTmp1 = "微博直发";
						} else if (mMethod.mAppType == 8) {
							sTmp = "人人中直接发送给当前朋友，只需";
							sTmp1 = "人人直发";
						}
						iTmpHeight = 622;
						iWordWidth = (int) mPaint.measureText(sTmp);
						canvas.drawText(sTmp, getWidth() * 31 / 480, getHeight() * 647 / 800, mPaint);
						canvas.drawBitmap(diaryButton, getWidth() * 31 / 480 + iWordWidth, getHeight() * iTmpHeight / 800, mPaint);
						mPaint.setColor(Color.WHITE);
						iWordWidth2 = (int) mPaint.measureText(sTmp1);
						canvas.drawText(sTmp1, getWidth() * 31 / 480 + iWordWidth + diaryButton.getWidth() / 2 - iWordWidth2 / 2, getHeight() * 634 / 800 + diaryButton.getHeight() / 2, mPaint);

						mTmpArrRect[3] = new Rect(getWidth() * 31 / 480 + iWordWidth, getHeight() * iTmpHeight / 800, getWidth() * 31 / 480 + iWordWidth + diaryButton.getWidth(), getHeight() * iTmpHeight / 800 + diaryButton.getHeight());
						mPaint.setColor(Color.rgb(30, 141, 195));
					}
				}

				mPaint.setColor(Color.rgb(90, 164, 255));
				StringBuffer newstr = new StringBuffer();
				guidestr = mMethod.GetGuide(1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].iID, 1,
						mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].iTimesList[0]);
				if(guidestr.length()>0){
					newstr.append(guidestr);
					int wtidindex =0;
					// wtidindex is the first word with iMarkList set to 1, looking only at the
					// leading words whose iShowTimeList is positive. If none is marked, it is 0.
					for(int ti=0;ti<mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].wordlist.length&&
						mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].iShowTimeList[ti]>0;ti++){
					        if(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].iMarkList[ti]==1){
						        wtidindex = ti;
						        break;
					        }
				     }

					int split= newstr.toString().lastIndexOf("$shu$");
					if(  split>0 ){
						StringBuffer str = new StringBuffer();
						str.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].iTimesList[0]);
						newstr.replace(split, split+5, str.toString());
					}
					split= newstr.toString().lastIndexOf("$fenge$");
					if(  split>0 ){
						newstr.replace(split, split+7, "");
					}
					split= newstr.toString().lastIndexOf("$shi$");
					if(  split>0 ){
						StringBuffer strreplace = new StringBuffer();
						int nTime = mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].iRecentTimeList[wtidindex];
						if( nTime<60 )
							strreplace.append(nTime+"分钟");
						else if( nTime<60*24 )
							strreplace.append((nTime/60)+"小时");
						else
							strreplace.append((nTime/60/24)+"天");
						newstr.replace(split, split+5, strreplace.toString());
					}
					split = newstr.toString().lastIndexOf("$yu$");
					if( split>=0 ){
						// The token is replaced by the value wrapped in '$'. The render loop below
						// treats each '$' as a highlight toggle, so the value is drawn in the
						// accent colour.
						newstr.replace(split,  split+4, "$"+mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].Title.toString()+"$");

					}
					split = newstr.toString().lastIndexOf("$ci$");
					if( split>=0 ){
						newstr.replace(split,  split+4, "$"+mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].wordlist[wtidindex].toString()+"$");
					}
				}
				else {
					newstr.append("我近期的“");

					newstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].Title);
					newstr.append("”是“");
					newstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].wordlist[0].toString());
					newstr.append("”，吻合程度");
					// nPercent is this domain's share of the summed score. A count of 12 against a
					// total of 48 gives 25.
					int nPercent = (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].iTimesList[0]*100)/iTotalPow;
					newstr.append(nPercent);
					newstr.append("%。吻合度：");
					newstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].iTimesList[0]);
					int[] classified =new int[newstr.length()];
					for(int j=0;j<classified.length;j++){
						if(j>=5&&j<=mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].Title.length()+5)
							classified[j] = 1;
						else if(j>=mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex+i]].Title.length()+5+3&&
								j<=mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].wordlist[0].length()+5)
							classified[j] = 1;
						else
							classified[j] = 0;
					}
				}
				int iLeft = 36,iTop = 0;
				if(i==0){
					iTop = 201;
				}
				else if(i==1){
					iTop = 484;
				}
				if(i==0){
					mPaint.setColor(Color.WHITE);
					canvas.drawBitmap(diaryButton, getWidth()*353/480, getHeight()*217/800, mPaint);
					iWordWidth = (int) mPaint.measureText("心理详解");
					canvas.drawText("心理详解",getWidth()*353/480+diaryButton.getWidth()/2-iWordWidth/2,getHeight()*230/800+diaryButton.getHeight()/2,mPaint);
				}
				else{
					mPaint.setColor(Color.WHITE);
					canvas.drawBitmap(diaryButton, getWidth()*353/480, getHeight()*501/800, mPaint);
					iWordWidth = (int) mPaint.measureText("心理详解");
					canvas.drawText("心理详解",getWidth()*353/480+diaryButton.getWidth()/2-iWordWidth/2,getHeight()*514/800+diaryButton.getHeight()/2,mPaint);
				}
				mPaint.setColor(Color.rgb(30, 141, 195));
				iLeft = getWidth()*iLeft/480;
				iTop = getHeight()*iTop/800;
				char tmp;
				StringBuffer tmpstr;
				// Each '$' switches highlighting on or off and is never drawn. An odd number of
				// '$' signs leaves the rest of the text highlighted.
				int startShow = 0;//'$'之间的文字高亮显示
				for(int j=0;j<newstr.length();j++){
					tmp = newstr.charAt(j);
					if(tmp=='$'){
						startShow = 1-startShow;
						continue;
					}
					tmpstr = new StringBuffer();
					tmpstr.append(newstr.charAt(j));
					iWordWidth = (int) mPaint.measureText(tmpstr.toString());
					// This text wraps at design x 300, which keeps it clear of the detail button
					// on the right. Continuation lines start at design x 50.
					if(iLeft+iWordWidth>getWidth()*300/480){
						iTop += getHeight()*34/800;
						iLeft = getWidth()*50/480;
					}
					if(startShow==0){
						mPaint.setColor(Color.rgb(90, 164, 255));
					}
					else{
						mPaint.setColor(Color.rgb(250, 115, 8));
					}
					canvas.drawText(tmpstr.toString(), iLeft, iTop, mPaint);
					// tmpstr always holds one character, so this adds that character's width.
					iLeft += (tmpstr.length()*iWordWidth);
				}
			}
		}
		else if (mMethod.m_iShowFunc == 17) {
			int Height = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
			BitmapDrawable tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.newfeelback2);
			Bitmap backgroundBitmap = Bitmap.createScaledBitmap(tmpDraw.getBitmap(), getWidth(), getHeight(), false);
			canvas.drawBitmap(backgroundBitmap, 0, 0, mPaint);
			String sTmp;
			// This index is reset to -1 on every draw of this screen.
			mMethod.mNotifyAdIndex=-1;
			// The search-ad line is drawn only for iAdTitle values 2, 3, 5 and 6, and only when
			// GetSearchAd returns text.
			if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iAdTitle == 2 || mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iAdTitle == 3 || mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iAdTitle == 5 || mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iAdTitle == 6) {
				Rect RectId = new Rect(getWidth() * 15 / 480, getHeight() * 92 / 800, getWidth() * 465 / 480, getHeight()*144/800);
				mPaint.setTextSize(getHeight()*26/800);
				mPaint.setColor(Color.rgb(255, 255, 255));
				StringBuffer sAdStr = mMethod.GetSearchAd(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iID);
				if(sAdStr.length()>0){
					int iTmpWidth = (int) mPaint.measureText(sAdStr.toString());
					canvas.drawText(sAdStr.toString(),
						RectId.left + (RectId.right - RectId.left - iTmpWidth)/2,
						RectId.top + (RectId.bottom - RectId.top + getHeight()*26/800)/2,
						mPaint);
				}
			}

			mPaint.setTextSize(getHeight()*33/800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			StringBuffer title = new StringBuffer();
			StringBuffer titleGuide = mMethod.GetGuide(1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iID, 1,
					mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iTimesList[0]);
			if(titleGuide.length()>0){
				StringBuffer newstr = new StringBuffer();
				newstr.append(titleGuide);
				int split1 = newstr.toString().lastIndexOf("$yu$");
				if( split1>=0 ){
					newstr.replace(split1, split1+4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].Title.toString());
				}
				split1 = newstr.toString().lastIndexOf("$ci$");
				if( split1>=0 ){
					newstr.replace(split1, split1+4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].wordlist[0].toString());
				}
				split1 = newstr.toString().lastIndexOf("$fenge$");
				if( split1>0 ){
					title.append(newstr.toString().substring(0,split1));
				}
				else
					title.append("我今天的"+mMethod.mAnalyseTree[mAnaIndex].Title.toString()+"是"+mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].Title.toString());
			}
			else {
				title.append("我今天的"+mMethod.mAnalyseTree[mAnaIndex].Title.toString()+"是"+mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].Title.toString());
			}
			canvas.drawText(title.toString(),getWidth()*100/480,getHeight()*53/800,mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setTextSize(getHeight()*26/800);
			canvas.drawText("与朋友分享真实的自己", getWidth()*199/480, getHeight()*88/800, mPaint);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.select);
			Bitmap b2 = tmpDraw.getBitmap();
			b2 = Bitmap.createScaledBitmap(b2, Height * 2 / 3, Height * 2 / 3, false);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.unselect);
			Bitmap b3 = tmpDraw.getBitmap();
			b3 = Bitmap.createScaledBitmap(b3, Height * 2 / 3, Height * 2 / 3, false);

			tmpDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.forward);
			Bitmap b1 = tmpDraw.getBitmap();
			sTmp = "上一页";
			int iTmpWidth = (int) mPaint.measureText(sTmp);
			Rect RectId = new Rect(getWidth() * 1 / 480, getHeight() * 743 / 800, getWidth() * 156 / 480, getHeight() * 788 / 800);
			mTmpArrRect[2] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth) / 2,
					RectId.top + (RectId.bottom - RectId.top + getHeight() * 26 / 800) / 2,
					mPaint);

			sTmp = "返回";
			iTmpWidth = (int) mPaint.measureText(sTmp);
			RectId = new Rect(getWidth() * 160 / 480, getHeight() * 743 / 800, getWidth() * 315 / 480, getHeight() * 788 / 800);
			mTmpArrRect[7] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth) / 2,
					RectId.top + (RectId.bottom - RectId.top + getHeight() * 26 / 800) / 2,
					mPaint);

			sTmp = "下一页";
			iTmpWidth = (int) mPaint.measureText(sTmp);
			RectId = new Rect(getWidth() * 320 / 480, getHeight() * 743 / 800, getWidth() * 475 / 480, getHeight() * 788 / 800);
			mTmpArrRect[4] = new Rect(RectId);
			canvas.drawText(sTmp,
					RectId.left + (RectId.right - RectId.left - iTmpWidth) / 2,
					RectId.top + (RectId.bottom - RectId.top + getHeight() * 26 / 800) / 2,
					mPaint);

			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setStyle(Paint.Style.STROKE);

			StringBuffer text2 = new StringBuffer();
			mPaint.setTextSize(getHeight()*30/800);
			StringBuffer guidestr = mMethod.GetGuide(1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iID, 3, 0);
			int split= guidestr.toString().lastIndexOf("$dayu$");
			if(  split>=0 ){				
				guidestr.replace(split, split+6, "$"+mMethod.mAnalyseTree[mAnaIndex].Title.toString()+"$");	
			}
			split= guidestr.toString().lastIndexOf("$yu$");
			if(  split>=0 ){				
				guidestr.replace(split, split+4, "$"+mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].Title.toString()+"$");	
			}
			// The combined token $ci$$fenge1$, which is 12 characters, becomes every shown word,
			// comma-separated, with each word highlighted. The list stops at the first word whose
			// iShowTimeList is not positive.
			split = guidestr.toString().lastIndexOf("$ci$$fenge1$");
			if( split>=0 ){
				StringBuffer tmpstr = new StringBuffer();
				for(int iii=0;iii<mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].wordlist.length&&
						mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iShowTimeList[iii]>0;iii++){
					if( iii != 0 )
						tmpstr.append('，');
					tmpstr.append("$"+mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].wordlist[iii]+"$");
				}
				guidestr.replace(split,  split+12, tmpstr.toString());
			}
			split= guidestr.toString().lastIndexOf("$shu$");
			if(  split>=0 ){
				StringBuffer strshu = new StringBuffer();
				// This uses iTimes, not iTimesList[0] as the title does.
				strshu.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iTimes);
				guidestr.replace(split, split+5, strshu.toString());	
			}
			text2.append(guidestr.toString());

			mTotalLine = 0;
			int left = getWidth() * 50 / 480;
			int height2 = 0;
			int startShow = 0;//'$'之间的文字高亮显示
			// This uses the same paging as screen 21, but with 10 lines per page, starting at
			// design y 295. '$' toggles highlighting here as well.
			for (int ii = 0; ii < text2.length(); ii++) {
				char tmp = text2.charAt(ii);
				if( tmp=='$'){
					startShow = 1-startShow;
					continue;
				}

				if(startShow==0){
					mPaint.setColor(Color.rgb(90, 164, 255));
				}
				else{
					mPaint.setColor(Color.rgb(250, 115, 8));
				}

				StringBuffer tmp1 = new StringBuffer();
				tmp1.append(tmp);

				int twidth = (int) mPaint.measureText(tmp1.toString());
				if (tmp == '\n' || tmp == '\f') {
					left = getWidth() * 50 / 480;
					height2++;
					if( height2>=10 ){
						height2 = 0;
						mTotalLine++;
					}
				}
				else if(left + twidth < getWidth()-getWidth()*50/480){
					if( mTotalLine == mPageIndex )
						canvas.drawText(tmp1.toString(), left, getHeight()*295/800+ (height2 + 1) * 30*getHeight()/800, mPaint);
					left += twidth;
				}
				else{
					left = 30;
					height2++;
					if( height2>=10 ){
						height2 = 0;
						mTotalLine++;
					}
					if( mTotalLine == mPageIndex )
						canvas.drawText(tmp1.toString(), left, getHeight()*295/800+ (height2 + 1) * 30*getHeight()/800, mPaint);
					left += twidth;
				}
			}
			++mTotalLine;
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize(getHeight()*25/800);
			Bitmap diaryButton = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.diary)).getBitmap(),	getWidth()*102/480, getHeight()*30/800, false);
			int iTmpHeight;
			String sTmp1;
			int iWordWidth;
			int iWordWidth2;
			iTmpHeight=581;
			sTmp = "可以将当前文字直接发到";
			iWordWidth = (int) mPaint.measureText(sTmp);
			canvas.drawText(sTmp,getWidth()*35/480,getHeight()*607/800,mPaint);
			canvas.drawBitmap(diaryButton, getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, mPaint);
			sTmp1  ="新浪微博";
			mPaint.setColor(Color.WHITE);
			iWordWidth2 = (int) mPaint.measureText(sTmp1);
			canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth()/2-iWordWidth2/2,getHeight()*593/800+diaryButton.getHeight()/2,mPaint);

			mTmpArrRect[19] = new Rect(getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, getWidth()*35/480+iWordWidth+diaryButton.getWidth(), getHeight()*iTmpHeight/800+diaryButton.getHeight());

			mPaint.setColor(Color.rgb(30, 141, 195));
			iTmpHeight = 704;
			sTmp = "想把内容发送给朋友？选择";
			iWordWidth = (int) mPaint.measureText(sTmp);
			canvas.drawText(sTmp,getWidth()*35/480,getHeight()*730/800,mPaint);
			canvas.drawBitmap(diaryButton, getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, mPaint);
			sTmp1  ="复制内容";
			mPaint.setColor(Color.WHITE);
			iWordWidth2 = (int) mPaint.measureText(sTmp1);
			canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth()/2-iWordWidth2/2,getHeight()*716/800+diaryButton.getHeight()/2,mPaint);

			mTmpArrRect[6] = new Rect(getWidth()*35/480+iWordWidth, getHeight()*iTmpHeight/800, getWidth()*35/480+iWordWidth+diaryButton.getWidth(), getHeight()*iTmpHeight/800+diaryButton.getHeight());

			mPaint.setColor(Color.rgb(30, 141, 195));
			sTmp = "也可以";
			iWordWidth = (int) mPaint.measureText(sTmp);
			canvas.drawText(sTmp,getWidth()*35/480,getHeight()*688/800,mPaint);
			canvas.drawBitmap(diaryButton, getWidth()*35/480+iWordWidth, getHeight()*663/800, mPaint);
			sTmp1  ="生成文字";
			mPaint.setColor(Color.WHITE);
			iWordWidth2 = (int) mPaint.measureText(sTmp1);
			canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth()/2-iWordWidth2/2,getHeight()*675/800+diaryButton.getHeight()/2,mPaint);

			mTmpArrRect[5] = new Rect(getWidth()*35/480+iWordWidth, getHeight()*663/800, getWidth()*35/480+iWordWidth+diaryButton.getWidth(), getHeight()*663/800+diaryButton.getHeight());

			mPaint.setColor(Color.rgb(30, 141, 195));
			sTmp1  ="编辑后分享给当前对话的朋友";
			canvas.drawText(sTmp1,getWidth()*35/480+iWordWidth+diaryButton.getWidth(),getHeight()*689/800,mPaint);

			if(mMethod.mAppType > 0 && mMethod.mAppType < 9) {
				sTmp = null;
				sTmp1 = null;
				if (mMethod.mAppType == 1) {
					sTmp = "QQ中直接发送给当前朋友，只需";
					sTmp1 = "QQ直发";

				} else if (mMethod.mAppType == 2) {
					sTmp = "短信中直接发送给当前朋友，只需";
					sTmp1 = "短信直发";
				} else if (mMethod.mAppType == 3) {
					sTmp = "微信中直接发送给当前朋友，只需";
					sTmp1 = "微信直发";
				} else if (mMethod.mAppType == 4) {
					sTmp = "微博中直接发送给当前朋友，只需";
					sTmp1 = "微博直发";
				} else if (mMethod.mAppType == 5) {
					sTmp = "空间中直接发送给当前朋友，只需";
					sTmp1 = "空间直发";
				} else if (mMethod.mAppType == 6) {
					sTmp = "飞信中直接发送给当前朋友，只需";
					sTmp1 = "飞信直发";
				} else if (mMethod.mAppType == 7) {
					sTmp = "微博中直接发送给当前朋友，只需";
					sTmp1 = "微博直发";
				} else if (mMethod.mAppType == 8) {
					sTmp = "人人中直接发送给当前朋友，只需";
					sTmp1 = "人人直发";
				}
				iTmpHeight = 622;
				iWordWidth = (int) mPaint.measureText(sTmp);
				canvas.drawText(sTmp, getWidth() * 31 / 480, getHeight() * 647 / 800, mPaint);
				canvas.drawBitmap(diaryButton, getWidth() * 31 / 480 + iWordWidth, getHeight() * iTmpHeight / 800, mPaint);
				mPaint.setColor(Color.WHITE);
				iWordWidth2 = (int) mPaint.measureText(sTmp1);
				canvas.drawText(sTmp1, getWidth() * 31 / 480 + iWordWidth + diaryButton.getWidth() / 2 - iWordWidth2 / 2, getHeight() * iTmpHeight / 800 + diaryButton.getHeight() / 2 + getHeight() * 25 / 800 / 2, mPaint);

				mTmpArrRect[3] = new Rect(getWidth() * 31 / 480 + iWordWidth, getHeight() * iTmpHeight / 800, getWidth() * 31 / 480 + iWordWidth + diaryButton.getWidth(), getHeight() * iTmpHeight / 800 + diaryButton.getHeight());
				mPaint.setColor(Color.rgb(30, 141, 195));
			}
		}
	}
}
