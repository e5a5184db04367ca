package com.garronor.jsinputarc;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.view.MotionEvent;
import android.view.View;
import java.util.Calendar;
import java.util.List;

class RoomView extends View
					
{	
	int mTouchX = 0;
	int mTouchY = 0;
	int mLineNum = 4;
	int mRowNum = 4; // number of cells in each line of the candidate board

	int mTouchIndex = 0;
	int mPageIndex = 0;
	int mSigTypeIndex = 0;
	int mSigMarkIndex = 0;
	
	JSArc mMethod = null;	

	Rect []mTmpArrRect = 			new Rect[30];				
	int   mNeedClearBitmap = 0; // whether the bitmap needs to be cleared

	Paint mPaint = 					new Paint();

	@Override
	protected void onDraw(Canvas canvas) 
	{
		String strSkin = null;
		if(mMethod.mSkinType == 1){
			strSkin = "/blue";	
		}
		else if(mMethod.mSkinType == 2){
			strSkin = "/green";
		}
		else if(mMethod.mSkinType == 3){
			strSkin = "/pink";
		}
		else if(mMethod.mSkinType == 4){
			strSkin = "/black";
		}
		
		// Only the first 20 of the 30 slots are filled, and only when empty, so repeated draws
		// reuse the same Rect objects.
		for(int i = 0; i < 20; i++){
			if(mTmpArrRect[i] == null)
				mTmpArrRect[i] = new Rect(0,0,0,0);
		}
		
		// When a function panel is showing, it is drawn instead and nothing below runs.
		if(mMethod.m_iShowFunc > 0){
			DrawFunc(canvas);
			return ;
		}
		Calendar c1 = Calendar.getInstance();
		c1.get(Calendar.MILLISECOND);
		mPaint.setAntiAlias(true);
		if(mNeedClearBitmap == 1)
		{	
			mNeedClearBitmap = 0;
		}
		
		// Drawing is skipped before the view is laid out, since every size below is a fraction of
		// the view size.
		if(canvas == null || this.getHeight() <= 0 || this.getWidth() <= 0)
			return;
		
		if(mMethod.mGetWord.m_iPinyinPhase == 3)
		{
			mLineNum = 4;
			mRowNum = 4;			
			// A list whose iType is 2 is laid out as one full-width cell per line, so the grid
			// becomes 4 lines of 1 instead of 4 by 4.
			if(mMethod.mGetWord.mSigList[mSigMarkIndex+mSigTypeIndex].iType == 2)
			{
				mRowNum = 1;
			}
			int height = this.getHeight();
			int width = this.getWidth();
			int iIsArc = 0;
			if(mMethod.mCurKeyboard == mMethod.mArcKeyboard) 
				iIsArc = 1;
			Bitmap sig_bitmap = null;

			if(iIsArc == 1)
			{
				BitmapDrawable draw = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_anniu);
				sig_bitmap = draw.getBitmap();
			}
			else{
				sig_bitmap = GetBitmap(R.drawable.sig_anniu, "sig_anniu", strSkin);
			}
			// Each image is scaled to a fraction of the view size, so the layout follows the view
			// rather than the image resolution.
			sig_bitmap = Bitmap.createScaledBitmap(sig_bitmap, (int)(0.19*width), (int)(0.2*height), false);
			
			Bitmap sig_bitmap2 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw2 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_yanwenzi_anniu);
				sig_bitmap2 = draw2.getBitmap();
			}
			else{
				sig_bitmap2 = GetBitmap(R.drawable.sig_yanwenzi_anniu, "sig_yanwenzi_anniu", strSkin);
			}			

			Bitmap sig_bitmap3 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw3 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_fenlei);
				sig_bitmap3 = draw3.getBitmap();
			}
			else{
				sig_bitmap3 = GetBitmap(R.drawable.sig_fenlei, "sig_fenlei", strSkin);		
			}
			sig_bitmap3 = Bitmap.createScaledBitmap(sig_bitmap3, (int)(0.16*width), (int)(0.13*height), false);

			Bitmap sig_bitmap4 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw4 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_fenlei_select);
				sig_bitmap4 = draw4.getBitmap();
			}
			else{
				sig_bitmap4 = GetBitmap(R.drawable.sig_fenlei_select, "sig_fenlei_select", strSkin);		
			}

			sig_bitmap4 = Bitmap.createScaledBitmap(sig_bitmap4, (int)(0.16*width), (int)(0.13*height), false);

			Bitmap sig_bitmap5 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw5 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_shang);
				sig_bitmap5 = draw5.getBitmap();
			}
			else{
				sig_bitmap5 = GetBitmap(R.drawable.sig_shang, "sig_shang", strSkin);		
			}			

			sig_bitmap5 = Bitmap.createScaledBitmap(sig_bitmap5, (int)(0.14*width), (int)(0.16*height), false);
			
			Bitmap sig_bitmap6 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw6 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_yanwenzi);
				sig_bitmap6 = draw6.getBitmap();
			}
			else{
				sig_bitmap6 = GetBitmap(R.drawable.sig_yanwenzi, "sig_yanwenzi", strSkin);		
			}						
			sig_bitmap6 = Bitmap.createScaledBitmap(sig_bitmap6, (int)(0.14*width), (int)(0.16*height), false);
			
			Bitmap sig_bitmap7 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw7 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_fuhao);
				sig_bitmap7 = draw7.getBitmap();
			}
			else{
				sig_bitmap7 = GetBitmap(R.drawable.sig_fuhao, "sig_fuhao", strSkin);		
			}									
			sig_bitmap7 = Bitmap.createScaledBitmap(sig_bitmap7, (int)(0.14*width), (int)(0.16*height), false);
			
			Bitmap sig_bitmap8 = null;
			
			if(iIsArc == 1)
			{
				BitmapDrawable draw8 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_xia);
				sig_bitmap8 = draw8.getBitmap();
			}
			else{
				sig_bitmap8 = GetBitmap(R.drawable.sig_xia, "sig_xia", strSkin);		
			}												
			sig_bitmap8 = Bitmap.createScaledBitmap(sig_bitmap8, (int)(0.14*width), (int)(0.16*height), false);
			
			Bitmap sig_bitmap9 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw9 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_fanhui);
				sig_bitmap9 = draw9.getBitmap();
			}
			else{
				sig_bitmap9 = GetBitmap(R.drawable.sig_fanhui, "sig_fanhui", strSkin);		
			}															
				
			sig_bitmap9 = Bitmap.createScaledBitmap(sig_bitmap9, (int)(0.14*width), (int)(0.17*height), false);
		
			Bitmap sig_bitmap10 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw10 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_shanchu);
				sig_bitmap10 = draw10.getBitmap();
			}
			else{
				sig_bitmap10 = GetBitmap(R.drawable.sig_shanchu, "sig_shanchu", strSkin);		
			}															
			sig_bitmap10 = Bitmap.createScaledBitmap(sig_bitmap10, (int)(0.14*width), (int)(0.17*height), false);
									
			Bitmap sig_bitmap11 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw11 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_you);
				sig_bitmap11 = draw11.getBitmap();
			}
			else{
				sig_bitmap11 = GetBitmap(R.drawable.sig_you, "sig_you", strSkin);		
			}															
			sig_bitmap11 = Bitmap.createScaledBitmap(sig_bitmap11, (int)(0.16*width), (int)(0.13*height), false);
									
			Bitmap sig_bitmap12 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw12 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_zuo);
				sig_bitmap12 = draw12.getBitmap();
			}
			else{
				sig_bitmap12 = GetBitmap(R.drawable.sig_zuo, "sig_zuo", strSkin);		
			}															
			
			sig_bitmap12 = Bitmap.createScaledBitmap(sig_bitmap12, (int)(0.16*width), (int)(0.13*height), false);
				
			Bitmap sig_bitmap13 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw13 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_zuo1);
				sig_bitmap13 = draw13.getBitmap();
			}
			else{
				sig_bitmap13 = GetBitmap(R.drawable.sig_zuo1, "sig_zuo1", strSkin);		
			}															
			
			Bitmap.createScaledBitmap(sig_bitmap13, (int)(0.16*width), (int)(0.13*height), false);
			
			Bitmap sig_bitmap14 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw14 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_suo_guan);
				sig_bitmap14 = draw14.getBitmap();
			}
			else{
				sig_bitmap14 = GetBitmap(R.drawable.sig_suo_guan, "sig_suo_guan", strSkin);		
			}
			sig_bitmap14 = Bitmap.createScaledBitmap(sig_bitmap14, (int)(0.14*width), (int)(0.13*height), false);
		
			Bitmap sig_bitmap15 = null;
			if(iIsArc == 1)
			{
				BitmapDrawable draw15 = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_suo_kai);
				sig_bitmap15 = draw15.getBitmap();
			}
			else{
				sig_bitmap15 = GetBitmap(R.drawable.sig_suo_kai, "sig_suo_kai", strSkin);		
			}									
			
			sig_bitmap15 = Bitmap.createScaledBitmap(sig_bitmap15, (int)(0.14*width), (int)(0.13*height), false);

			mPaint.setStyle(Paint.Style.FILL);
			if(mMethod.mCurKeyboard == mMethod.mArcKeyboard){
				mPaint.setColor(Color.rgb(227, 227, 227));				
			}
			else
				mPaint.setColor(0xEE000000);
			// The whole view is filled first so every cell and button draws over one background.
			Rect r = new Rect(0, 0, this.getWidth(), this.getHeight());
			canvas.drawRect(r, mPaint);
					
			mPaint.setStyle(Paint.Style.STROKE);
			
			int nMix = 0;
			short nPinyinNum = mMethod.mGetWord.ziListEx[0].ziList[0].nPinyinNum;
			// symbol grid
			int h1 = (int)(0.19*width) + 2;
			int w1 = (int)(0.2*height);
			int iWidth2 = (int)(0.02*height);
			int iHeight2 = (int)(0.01*width);
			// Cell j sits at column j % mRowNum and line j / mRowNum; with 4 by 4, j = 6 lands in
			// column 2 of line 1.
			for(int j = 0; j < mLineNum*mRowNum; j++){
				int x = j % mRowNum;
				int y = j / mRowNum;
				
				// In single-column mode the cell spans from the left margin to the right edge of
				// the fourth column, so one entry fills the width of the whole grid.
				if(mRowNum == 1)
					r = new Rect(x*(h1+iWidth2)+iWidth2, y*(w1+iHeight2)+iHeight2, 3*(h1+iWidth2)+h1+iWidth2, y*(w1+iHeight2)+w1+iHeight2);
				else
					r = new Rect(x*(h1+iWidth2)+iWidth2, y*(w1+iHeight2)+iHeight2, x*(h1+iWidth2)+h1+iWidth2, y*(w1+iHeight2)+w1+iHeight2);
					
				mPaint.setStyle(Paint.Style.FILL);
				mPaint.setColor(0xFFFFFFFF);
				// The touch test uses strict bounds, so a point exactly on a cell edge matches no
				// cell and mTouchIndex keeps its earlier value.
				if(r.left < mTouchX && mTouchX < r.right && r.bottom > mTouchY && mTouchY > r.top)
				{
					// Grid cells report positive indices starting at 1, while the function column
					// and tabs report negatives, so the sign tells the caller which area was hit.
					mTouchIndex = j+1;
					mPaint.setColor(0xFF888888);
					if(mRowNum == 1)
						canvas.drawBitmap(sig_bitmap2, ((h1+iWidth2)*4+iWidth2 - sig_bitmap2.getWidth())/2, r.top, mPaint);
					else
						canvas.drawBitmap(sig_bitmap, r.left, r.top, mPaint);					
				}
				else{
					if(mRowNum == 1)
						canvas.drawBitmap(sig_bitmap2, ((h1+iWidth2)*4+iWidth2 - sig_bitmap2.getWidth())/2, r.top, mPaint);
					else
						canvas.drawBitmap(sig_bitmap, r.left, r.top, mPaint);
				}												
				mPaint.setStyle(Paint.Style.STROKE);
				mPaint.setColor(0xFF000000);
				// The entry index is page offset plus cell; with 16 cells per page, page 2 cell 3
				// reads entry 35.
				if(mPageIndex*mLineNum*mRowNum+j+nMix < mMethod.mGetWord.mSigList[mSigTypeIndex+mSigMarkIndex].sig.iLen)
				{
					String str = new String(mMethod.mGetWord.mSigList[mSigTypeIndex+mSigMarkIndex].sig.strList[mPageIndex*mLineNum*mRowNum+j]);
					int tmpTextSize = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					// Entries longer than two characters shrink to two thirds of the font height
					// in single-column cells and to one third in grid cells, to fit the narrower
					// box.
					if(str.length() > 2)
					{
						if(mRowNum == 1)
							tmpTextSize = tmpTextSize*2/3;
						else
							tmpTextSize = tmpTextSize/3;
					}

					mPaint.setTextSize(tmpTextSize);
					int nWidth = (int)mPaint.measureText(str);
					// Text is centred horizontally by its measured width, and the baseline is
					// lifted by half the leftover height so the glyphs sit mid-cell.
					canvas.drawText(str, r.left+(r.right-r.left-nWidth)/2, r.bottom-(r.bottom-r.top-tmpTextSize)/2, mPaint);
				}					
			}
			
			// function column on the right of the grid
			int xOffset = (h1+iWidth2)*4 + iWidth2;
			int colWidth = (int)(0.14*width);
			// The five buttons stack in fixed height bands (0-0.17, 0.17-0.3, 0.3-0.46, 0.46-0.62,
			// 0.62-0.79 of the height), each pushed down by one more gap.
			for(int j = 0; j < 5; j++){
				if(j == 0){
					r = new Rect(xOffset, iHeight2, xOffset+colWidth, (int)(0.17*height + iHeight2));
				}
				else if(j == 1){
					r = new Rect(xOffset, (int)(0.17*height + iHeight2*2), xOffset+colWidth, (int)(0.3*height + iHeight2*2));
				}
				else if(j == 2){
					r = new Rect(xOffset, (int)(0.3*height + iHeight2*3), xOffset+colWidth, (int)(0.46*height + iHeight2*3));
				}
				else if(j == 3){
					r = new Rect(xOffset, (int)(0.46*height + iHeight2*4), xOffset+colWidth, (int)(0.62*height + iHeight2*4));
				}
				else if(j == 4){
					r = new Rect(xOffset, (int)(0.62*height + iHeight2*5), xOffset+colWidth, (int)(0.79*height + iHeight2*5));
				}
				
				mPaint.setStyle(Paint.Style.FILL);
				mPaint.setColor(0xFFFFFFFF);
				if(r.left < mTouchX && mTouchX < r.right && r.bottom > mTouchY && mTouchY > r.top)
				{
					// Function buttons report -1 to -5; the bottom tabs also report -1 to -6, so
					// the two areas share negative indices.
					mTouchIndex = 0 - j - 1;
					mPaint.setColor(0xFF888888);
				}
				
				mPaint.setStyle(Paint.Style.STROKE);
				mPaint.setColor(0xFF000000);
														
				mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));

				if(j == 0){
					canvas.drawBitmap(sig_bitmap10, r.left, r.top, mPaint);	
				}
				else if(j == 1){	
					// The second button shows the locked or the unlocked image depending on
					// mSigLocked being 1.
					if(mMethod.mSigLocked == 1){
						canvas.drawBitmap(sig_bitmap14, r.left, r.top, mPaint);
					}
					else{
						canvas.drawBitmap(sig_bitmap15, r.left, r.top, mPaint);
					}
				}
				else if(j == 2){
					mPaint.setTextSize((int)(r.height()*0.4));
					mPaint.setColor(0xFF000000);
														
					// The third button shows one of two images on the first page, chosen by the
					// list type, and a different image on any later page.
					if(mPageIndex == 0){
						if(mMethod.mGetWord.mSigList[mSigMarkIndex+mSigTypeIndex].iType == 2){
							canvas.drawBitmap(sig_bitmap7, r.left, r.top, mPaint);	
						}
						else{
							canvas.drawBitmap(sig_bitmap6, r.left, r.top, mPaint);	
						}
					}
					else{
						canvas.drawBitmap(sig_bitmap5, r.left, r.top, mPaint);	
					}
				}
				else if(j == 3){
					canvas.drawBitmap(sig_bitmap8, r.left, r.top, mPaint);	
				}
				else if(j == 4){
					canvas.drawBitmap(sig_bitmap9, r.left, r.top, mPaint);	
				}
			}										
			
			// category tabs along the bottom
			int tabWidth = (int)(0.16*width);
			int tabTop = (int)(0.85*height);
			int tabGap = (int)(0.005*width);
			
			// Six tabs run left to right, each tabWidth wide with a tabGap before it.
			for(int j = 0; j < 6; j++){
				r = new Rect((tabWidth+tabGap)*j + tabGap, tabTop + iHeight2, (tabWidth+tabGap)*j + tabGap, height - iHeight2);
				mPaint.setStyle(Paint.Style.FILL);
				mPaint.setColor(0xFFFFFFFF);
				if(r.left < mTouchX && mTouchX < r.right && r.bottom > mTouchY && mTouchY > r.top)
				{
					// Tabs report -1 to -6 in tab order.
					mTouchIndex = 0 - j - 1;
					mPaint.setColor(0xFF888888);
				}
														
				mPaint.setStyle(Paint.Style.STROKE);
				mPaint.setColor(0xFF000000);
														
				mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));
				
				if(mMethod.mCurKeyboard == mMethod.mArcKeyboard){
					mPaint.setColor(Color.rgb(92, 163, 208));
				}
				else
					mPaint.setColor(0xFFFFFFFF);

				// The first tab shows a labelled image only when mSigMarkIndex is 0 and the app
				// type matches; otherwise it shows the plain image.
				if(j == 0){
					if(mSigMarkIndex == 0 && (mMethod.mAppType == 1
							|| mMethod.mAppType == 3
							|| mMethod.mAppType == 5
							|| (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 1 ))){
						canvas.drawBitmap(sig_bitmap3, r.left, r.top, mPaint);
						int tmpTextSize = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
						tmpTextSize = tmpTextSize/2;
						mPaint.setTextSize(tmpTextSize);
						// The second label is placed using the width of the first one, so both
						// lines share the same left edge.
						int nWidth = (int)mPaint.measureText("ＱＱ");
						canvas.drawText("ＱＱ", r.left + (tabWidth-nWidth)/2, r.top+r.height()/2-1, mPaint);
						canvas.drawText("组图", r.left + (tabWidth-nWidth)/2, r.top+r.height()/2+1+tmpTextSize, mPaint);
					}
					else if(mSigMarkIndex == 0 && (mMethod.mAppType == 4 
							|| (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 4 ))){
						canvas.drawBitmap(sig_bitmap3, r.left, r.top, mPaint);
						int tmpTextSize = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
						tmpTextSize = tmpTextSize/2;
						mPaint.setTextSize(tmpTextSize);
						mPaint.setColor(0xFFFFFFFF);
						int nWidth = (int)mPaint.measureText("ＱＱ");
						canvas.drawText("微博", r.left + (tabWidth-nWidth)/2, r.top+r.height()/2-1, mPaint);	
						canvas.drawText("组图", r.left + (tabWidth-nWidth)/2, r.top+r.height()/2+1+tmpTextSize, mPaint);									
					}
					else
						canvas.drawBitmap(sig_bitmap12, r.left, r.top, mPaint);
				}
				else if(j >= 1 && j <= 4){
					// Tabs 1 to 4 map to lists mSigMarkIndex+0 to +3; the one equal to
					// mSigTypeIndex+1 is drawn with the selected image.
					if(j == mSigTypeIndex+1)
						canvas.drawBitmap(sig_bitmap4, r.left, r.top, mPaint);
					else
						canvas.drawBitmap(sig_bitmap3, r.left, r.top, mPaint);
				}												
				else if(j == 5){
					canvas.drawBitmap(sig_bitmap11, r.left, r.top, mPaint);
				}
				
				if(j > 0 && j < 5){
					String strTmp = new String(mMethod.mGetWord.mSigList[j-1+mSigMarkIndex].sName);
					int tmpTextSize = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					// Dividing before multiplying truncates first; a height of 40 gives 13*2 = 26,
					// not 26.67 rounded.
					tmpTextSize = tmpTextSize/3*2;
					mPaint.setTextSize(tmpTextSize);
					if(mMethod.mCurKeyboard == mMethod.mArcKeyboard){
						mPaint.setColor(Color.rgb(92, 163, 208));
					}
					else
						mPaint.setColor(0xFFFFFFFF);

					int nWidth = (int)mPaint.measureText(strTmp);
					canvas.drawText(strTmp, r.left + (tabWidth-nWidth)/2, height - iHeight2 - (r.height() - tmpTextSize)/2, mPaint);	
				}
			}
		}
		else if(mMethod.mGetWord.m_iPinyinPhase == 4)
		{
			// This phase uses a 2-column by 4-line candidate grid.
			mRowNum = 2;
			mLineNum = 4;	
			
			int height = this.getHeight();
			int width = this.getWidth();
			// The grid takes six sevenths of the height split across the lines; a height of 280
			// gives 280*6/7/4 = 60 per line.
			int h1 = height*6/7/mLineNum;
			int w1 = (int)(width*0.057);
			int iIsArc = 0;
			if(mMethod.mCurKeyboard == mMethod.mArcKeyboard) 
				iIsArc = 1;
			Bitmap cang_bitmap = null;
			if(iIsArc == 1)
				cang_bitmap = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_engback)).getBitmap();
			else
				cang_bitmap = GetBitmap(R.drawable.engback, "engback", strSkin);	
			cang_bitmap = Bitmap.createScaledBitmap(cang_bitmap, w1*6-2, h1-2, false);

			Bitmap cang_bitmap1 = null;
			if(iIsArc == 1)
				cang_bitmap1 = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_engback)).getBitmap();
			else
				cang_bitmap1 = GetBitmap(R.drawable.engback1, "engback1", strSkin);	
			
			cang_bitmap1 = Bitmap.createScaledBitmap(cang_bitmap1, w1*6-2, h1-2, false);

			Bitmap cang_bitmap2 = null;
			if(iIsArc == 1)
				cang_bitmap2 = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_key_0)).getBitmap();
			else
				cang_bitmap2 = GetBitmap(R.drawable.key_0, "key_0", strSkin);	
			// The side button width is whatever remains after twelve column units, so it absorbs
			// rounding from w1.
			cang_bitmap2 = Bitmap.createScaledBitmap(cang_bitmap2, width-w1*3*4-2, h1-2, false);
			
			Bitmap shang_bitmap = null;
			if(iIsArc == 1)
				shang_bitmap = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_up)).getBitmap();
			else
				shang_bitmap = GetBitmap(R.drawable.num_pull_up, "num_pull_up", strSkin);						
			
			Bitmap xia_bitmap = null;
			if(iIsArc == 1)
				xia_bitmap = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_down)).getBitmap();
			else
				xia_bitmap = GetBitmap(R.drawable.num_pull_down, "num_pull_down", strSkin);
			
			Bitmap fanhui_bitmap = null;
			if(iIsArc == 1)
				fanhui_bitmap = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_fanhui)).getBitmap();
			else
				fanhui_bitmap = GetBitmap(R.drawable.num_pull_fanhui, "num_pull_fanhui", strSkin);
			
			Bitmap shanchu_bitmap = null;
			if(iIsArc == 1)
				shanchu_bitmap = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_quanshan)).getBitmap();
			else
				shanchu_bitmap = GetBitmap(R.drawable.num_pull_quanshan, "num_pull_quanshan", strSkin);
																											
			Bitmap sig_bitmap3 = null;
			if(iIsArc == 1){
				sig_bitmap3 = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_sig_fenlei)).getBitmap();
			}
			else
				sig_bitmap3 = GetBitmap(R.drawable.sig_fenlei, "sig_fenlei", strSkin);		
		
			sig_bitmap3 = Bitmap.createScaledBitmap(sig_bitmap3, (int)(0.16*width), (int)(0.13*height), false);
			
			mPaint.setStyle(Paint.Style.FILL);
			// With no suggestions the background is drawn fully transparent, unless the arc
			// keyboard is current, which always fills light grey.
			if(mMethod.mCandidateView.mSuggestions == null)
				mPaint.setColor(0x00FFFFFF);
			else
				mPaint.setColor(0xEE000000);
			if(iIsArc == 1){
				mPaint.setColor(Color.rgb(227, 227, 227));
			}
			Rect r = new Rect(0, 0, this.getWidth(), this.getHeight());
			canvas.drawRect(r, mPaint);
			
			mPaint.setStyle(Paint.Style.STROKE);
			// Grid, buttons, tabs and the letter column are all drawn only when suggestions exist.
			if(mMethod.mCandidateView.mSuggestions != null)
			{
				
				int nMix = 0;
				short nPinyinNum = mMethod.mGetWord.ziListEx[0].ziList[0].nPinyinNum;
				int w2 = (int)(0.17*width);
				for(int j = 0; j < mLineNum*mRowNum; j++){
					int x = j % mRowNum;
					int y = j / mRowNum;
					// Each cell is six column units wide and shifted right by w2, leaving room for
					// the letter column at the left; the 1-pixel insets leave a gap between cells.
					r = new Rect(x*w1*6 + 1 + w2, y*h1+1, x*w1*6+w1*6-1+w2, y*h1+h1-1);
					
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(0xFFFFFFFF);
					if(r.left < mTouchX && mTouchX < r.right && r.bottom > mTouchY && mTouchY > r.top)
					{
						mTouchIndex = j+1;
						mPaint.setColor(0xFF888888);
						canvas.drawBitmap(cang_bitmap1, r.left, r.top, mPaint);
					}
					else
						canvas.drawBitmap(cang_bitmap, r.left, r.top, mPaint);
																											
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(0xFF000000);
					// Suggestions are read past the end of none; cells beyond the list size stay
					// blank.
					if(mPageIndex*mLineNum*mRowNum+j+nMix < mMethod.mCandidateView.mSuggestions.size())
					{
						String str = mMethod.mCandidateView.mSuggestions.get(mPageIndex*mLineNum*mRowNum+j+nMix);
						int tmpTextSize = (int)(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*0.6);
						mPaint.setTextSize(tmpTextSize);
						int nWidth = (int)mPaint.measureText(str);
						canvas.drawText(str, x*w1*6 + (w1*6-nWidth)/2+w2, y*h1-2+h1-(h1-2-tmpTextSize)/2, mPaint);
					}
				}
				
				// One button per line in the right-hand column; they report -1 to -4.
				for(int j = 0; j < mLineNum; j++){
					r = new Rect(mRowNum*w1*6 + 1 + w2, j*h1+1, getWidth()-1, j*h1+h1-1);
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(0xFFFFFFFF);
					if(r.left < mTouchX && mTouchX < r.right && r.bottom > mTouchY && mTouchY > r.top)
					{
						mTouchIndex = 0 - j - 1;
						mPaint.setColor(0xFF888888);
					}
																											
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(0xFF000000);
							
					mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));
					canvas.drawBitmap(cang_bitmap2, r.left, r.top, mPaint);
			
					if(j == 0){
						// Icons are centred in the button using their unscaled size.
						canvas.drawBitmap(shang_bitmap, r.left+(r.right-r.left-shang_bitmap.getWidth())/2, r.top+(r.bottom-r.top-shang_bitmap.getHeight())/2, mPaint);
					}
					else if(j == 1){
						canvas.drawBitmap(fanhui_bitmap, r.left+(r.right-r.left-fanhui_bitmap.getWidth())/2, r.top+(r.bottom-r.top-fanhui_bitmap.getHeight())/2, mPaint);
					}
					else if(j == 2){
						canvas.drawBitmap(xia_bitmap, r.left+(r.right-r.left-xia_bitmap.getWidth())/2, r.top+(r.bottom-r.top-xia_bitmap.getHeight())/2, mPaint);
					}
					else if(j == 3){
						canvas.drawBitmap(shanchu_bitmap, r.left+(r.right-r.left-shanchu_bitmap.getWidth())/2, r.top+(r.bottom-r.top-shanchu_bitmap.getHeight())/2, mPaint);
					}
				}	
				
				// letter case tabs along the bottom
				int tabWidth = (int)(0.16*width);
				int tabTop = (int)(0.85*height);
				int tabGap = (int)(0.005*width);
				int iHeight2 = (int)(0.01*width);
				for(int j = 0; j < 6; j++){
					r = new Rect((tabWidth+tabGap)*j + tabGap, tabTop + iHeight2, (tabWidth+tabGap)*j + tabGap, height - iHeight2);
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(0xFFFFFFFF);
					if(r.left < mTouchX && mTouchX < r.right && r.bottom > mTouchY && mTouchY > r.top)
					{
						mTouchIndex = 0 - j - 1;
						mPaint.setColor(0xFF888888);
					}
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(0xFF000000);
					mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));
					canvas.drawBitmap(sig_bitmap3, r.left, r.top, mPaint);
					// Only tabs 1 to 4 carry a label; tabs 0 and 5 show the image alone.
					if(j > 0 && j < 5){
						StringBuffer strTmp = new StringBuffer();
						if(j == 1){
							strTmp.append("默认");
						}
						else if(j == 2){
							strTmp.append("Ab");
						}
						else if(j == 3){
							strTmp.append("AB");
						}
						else if(j == 4){
							strTmp.append("选字母");
						}
						int tmpTextSize = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
						tmpTextSize = tmpTextSize/3*2;
						mPaint.setTextSize(tmpTextSize);
						if(mMethod.mCurKeyboard == mMethod.mArcKeyboard){
							mPaint.setColor(Color.rgb(92, 163, 208));
						}
						else
							mPaint.setColor(0xFFFFFFFF);
						int nWidth = (int)mPaint.measureText(strTmp.toString());
						canvas.drawText(strTmp.toString(), r.left + (tabWidth-nWidth)/2, height - iHeight2 - (r.height() - tmpTextSize)/2, mPaint);
					}
				}
				
				// letters of the pressed key, drawn in a column sized after the input view
				List<Keyboard.Key> tmpKeys = mMethod.mInputView.getKeyboard().getKeys();
				Keyboard.Key key = tmpKeys.get(0);
				int iYMix = 0;
				height = mMethod.mInputView.getHeight() - iYMix;
				width = mMethod.mInputView.getWidth();
				// Five rows share six sevenths of the input view height; a height of 350 gives 60
				// per row.
				h1 = height*6/7/5;
				w1 = (int)(width*0.165);
				
				cang_bitmap2 = null;
				if(iIsArc == 1)
				{
					cang_bitmap2 = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_fuhao_0as)).getBitmap();
				}
				else
					cang_bitmap2 = GetBitmap(R.drawable.fuhao_0as, "fuhao_0as", strSkin);	
				cang_bitmap2 = Bitmap.createScaledBitmap(cang_bitmap2, w1, h1, false);
			
				for(int j = 0; j < 5; j++){
					r = new Rect(1, j*h1+iYMix, w1-1, j*h1+h1+iYMix);
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(mMethod.mPinyinColor);
					
					canvas.drawBitmap(cang_bitmap2, r.left, r.top, mPaint);
					
					mPaint.setStyle(Paint.Style.STROKE);

					StringBuffer strbuffer = new StringBuffer();

					// The letters follow the first entered digit as on a phone keypad: 2 gives a,
					// b, c, 2 and 7 and 9 carry four letters plus the digit. Rows with no entry
					// stay empty.
					if(mMethod.mGetWord.inputList.iInputList[0].iLen > 0){
						if(mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 0){
							if(j == 0){
								strbuffer.append('0');
							}
							else if(j == 1){
								strbuffer.append("┗┛");
							}
							
						}
						else if(mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 1){
							if(j == 0){
								strbuffer.append('1');
							}
							
						}
						else if(mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 2){
							if(j == 0){
								strbuffer.append('a');
							}
							else if(j == 1){
								strbuffer.append('b');
							}
							else if(j == 2){
								strbuffer.append('c');
							}
							else if(j == 3){
								strbuffer.append('2');
							}
						}
						else if(mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 3){
							if(j == 0){
								strbuffer.append('d');
							}
							else if(j == 1){
								strbuffer.append('e');
							}
							else if(j == 2){
								strbuffer.append('f');
							}
							else if(j == 3){
								strbuffer.append('3');
							}
						}
						else if(mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 4){
							if(j == 0){
								strbuffer.append('g');
							}
							else if(j == 1){
								strbuffer.append('h');
							}
							else if(j == 2){
								strbuffer.append('i');
							}
							else if(j == 3){
								strbuffer.append('4');
							}
						}
						else if(mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 5){
							if(j == 0){
								strbuffer.append('j');
							}
							else if(j == 1){
								strbuffer.append('k');
							}
							else if(j == 2){
								strbuffer.append('l');
							}
							else if(j == 3){
								strbuffer.append('5');
							}
						}
						else if(mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 6){
							if(j == 0){
								strbuffer.append('m');
							}
							else if(j == 1){
								strbuffer.append('n');
							}
							else if(j == 2){
								strbuffer.append('o');
							}
							else if(j == 3){
								strbuffer.append('6');
							}	
						}
						else if(mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 7){
							if(j == 0){
								strbuffer.append('p');
							}
							else if(j == 1){
								strbuffer.append('q');
							}
							else if(j == 2){
								strbuffer.append('r');
							}
							else if(j == 3){
								strbuffer.append('s');
							}
							else if(j == 4){
								strbuffer.append('7');
							}
						}
						else if(mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 8){
							if(j == 0){
								strbuffer.append('t');
							}
							else if(j == 1){
								strbuffer.append('u');
							}
							else if(j == 2){
								strbuffer.append('v');
							}
							else if(j == 3){
								strbuffer.append('8');
							}
					
						}
						else if(mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 9){
							if(j == 0){
								strbuffer.append('w');
							}
							else if(j == 1){
								strbuffer.append('x');
							}
							else if(j == 2){
								strbuffer.append('y');
							}
							else if(j == 3){
								strbuffer.append('z');
							}
							else if(j == 4){
								strbuffer.append('9');
							}
						}
						
						// When m_iEngType is non-zero only the first character is upper-cased;
						// digits and symbols are left as they are.
						if(strbuffer.length() > 0&&mMethod.m_iEngType != 0)
						{
							int iTmp = strbuffer.charAt(0);
							
							if(iTmp >= 'a' && iTmp <= 'z')
							{
								iTmp = iTmp - 'a' + 'A';
								strbuffer.setCharAt(0, (char)iTmp);
							}
						}
					}
					
					
					// On the full letter keyboards the keypad mapping is replaced: row 0 shows the
					// first pinyin letter and row 1 its capital, all other rows are blank.
					if(mMethod.mCurKeyboard == mMethod.mQwertyKeyboard
						|| mMethod.mCurKeyboard == mMethod.mAbcBKeyboard
						|| mMethod.mCurKeyboard == mMethod.mAbcSKeyboard){
						strbuffer = new StringBuffer();
						if(j == 0){
							strbuffer.append(mMethod.mGetWord.m_cPinyin26[0]);
						}
						else if(j == 1){
							// The capital is found by shifting the code by the distance from 'a'
							// to 'A', which holds only for a lower-case ASCII letter.
							strbuffer.append((char)(mMethod.mGetWord.m_cPinyin26[0]- 'a' + 'A'));
						}
					}									
					
					// Text is a third of the row height; a 60-pixel row gives 20-pixel text.
					int tmpTextSize = h1/3;
					mPaint.setTextSize(tmpTextSize);
					int nWidth = (int)mPaint.measureText(strbuffer.toString());
					// Empty rows draw no text, though the key image is still painted.
					if(strbuffer.length() > 0)
						canvas.drawText(strbuffer.toString(), (w1 - nWidth)/2, j*h1+h1-(h1-2-tmpTextSize)/2+iYMix, mPaint);
				}
			}
		}
	}

	public void onTouchEventSwitch(MotionEvent me){

	}
}
