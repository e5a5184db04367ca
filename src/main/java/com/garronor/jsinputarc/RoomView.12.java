package com.garronor.jsinputarc;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/*
 * Touch handling for the symbol panel: the candidate grid, the side controls and the
 * category tabs, acting on the region that was hit.
 */
class RoomView extends View {
	int mTouchX = 0;
	int mTouchY = 0;
	int mLineNum = 4;
	int mRowNum = 4; 
	int mPageIndex = 0;
	int mSigTypeIndex = 0;
	int mSigMarkIndex = 0;
	JSArc mMethod = null;
	
	// Hit regions: 1-16 candidate grid, 17-21 side buttons, 22-27 bottom tabs.
	public void onTouchEventPhase3(MotionEvent event) 
	{
		int iWidth = getWidth();
		int iHeight = getHeight();				
		int x1=0, y1=0, y2=0, xgap=0, ygap=0, iIndex = 0;
		
		x1 = (int)(iWidth * 0.19);
		y1 = (int)(iHeight * 0.2);
		xgap = (int)(iHeight * 0.02);
		ygap = (int)(iWidth * 0.01);
		Rect rect = new Rect(0, 0, 0, 0);
		
		for(int i=0; i<mLineNum*mRowNum; i++)
		{
			int iX = i%mRowNum;
			int iY = i/mRowNum;
			// A single-column layout stretches each row across the full four-cell width, ending at
			// the right edge of the fourth column.
			if(mRowNum==1) rect = new Rect(xgap+iX*(x1+xgap), ygap+iY*(y1+ygap), xgap+3*(x1+xgap)+x1, ygap+iY*(y1+ygap)+y1);
			else rect = new Rect(xgap+iX*(x1+xgap), ygap+iY*(y1+ygap), xgap+iX*(x1+xgap)+x1, ygap+iY*(y1+ygap)+y1);
			// Bounds are strict on every side, so a touch on a rectangle edge or in a gap between
			// cells hits nothing.
			if(rect.left<mTouchX && mTouchX<rect.right && rect.bottom>mTouchY && mTouchY>rect.top) 
			{
				iIndex = i+1;
				break;
			}
		}
		
		// The side buttons start right after the fourth grid column, whatever mRowNum is.
		x1 = xgap+(x1+xgap)*4;
		y1 = (int)(iWidth * 0.14);
		for(int i=0; i<5; i++)
		{
			// The five side buttons have unequal heights, with their top edges at 0, 0.17, 0.3,
			// 0.46 and 0.62 of the view height plus a growing ygap.
			if(i==0) rect = new Rect(x1, ygap, x1+y1, (int)(ygap+iHeight * 0.17));
			else if(i==1) rect = new Rect(x1, (int)(ygap*2+iHeight * 0.17), x1+y1, (int)(ygap*2+iHeight * 0.3));
			else if(i==2) rect = new Rect(x1, (int)(ygap*3+iHeight * 0.3), x1+y1, (int)(ygap*3+iHeight * 0.46));
			else if(i==3) rect = new Rect(x1, (int)(ygap*4+iHeight * 0.46), x1+y1, (int)(ygap*4+iHeight * 0.62));
			else if(i==4) rect = new Rect(x1, (int)(ygap*5+iHeight * 0.62), x1+y1, (int)(ygap*5+iHeight * 0.79));
			// This loop has no break, and a side-button hit replaces any grid index found earlier.
			if(rect.left<mTouchX && mTouchX<rect.right && rect.bottom>mTouchY && mTouchY>rect.top) 
			{
				iIndex = i+17;
			}
		}			
		
		x1 = (int)(iWidth * 0.16);
		y1 = (int)(iHeight * 0.13);
		y2 = (int)(iHeight * 0.85);
		xgap = (int)(iWidth * 0.005);
		// The bottom tabs run across the lowest 15% of the view with a narrower gap; a tab hit
		// replaces any earlier index.
		for(int i=0; i<6; i++)
		{
			Rect rect1 = new Rect(xgap+i*(x1+xgap), y2+ygap, xgap+i*(x1+xgap)+x1, iHeight-ygap);	
			if(rect1.left<mTouchX && mTouchX<rect1.right && rect1.bottom>mTouchY && mTouchY>rect1.top) 
			{
				iIndex = i+22;
				break;
			}
		}	
		
		if(iIndex>0 && iIndex<17) 
		{
			// Candidate index is page offset plus cell; for example page 1, 4x4 grid, cell 3 gives
			// 1*16+2 = 18. Cells past the end of the active list do nothing.
			if(mPageIndex*mRowNum*mLineNum + iIndex-1 >= mMethod.mGetWord.mSigList[mSigMarkIndex+mSigTypeIndex].sig.iLen) 
				return;

			String tmp = new String(mMethod.mGetWord.mSigList[mSigMarkIndex+mSigTypeIndex].sig.strList[mPageIndex*mRowNum*mLineNum + iIndex-1]);
			if(mMethod.mGetWord.mSigList[mSigMarkIndex+mSigTypeIndex].iType==2) 
			{									
				StringBuffer tmpStr = new StringBuffer();					
				char c = tmp.charAt(tmp.length()-1);
				int nPos = tmp.length();
				// drop a trailing "[...]" part
				if(c==']') {
					// The search goes back from the end, so only the last '[' is cut; with no '[',
					// nPos stays at the full length and nothing is dropped.
					for(int i=tmp.length()-1; i>=0; i--) {
						if(tmp.charAt(i)=='[') {
							nPos = i;
							break;
						}
					}				
				}    					    			
    				
				for(int i=0; i<nPos; i++) tmpStr.append(tmp.charAt(i));
				
				// usage counter stored as two bytes at offset 85 of profile2.bin
				int nTimes = 0;
				byte data[] = new byte[6];
				// If the file is missing or unreadable, nTimes stays 0 and the selection is still
				// output without any suffix.
				try {
					RandomAccessFile outputFile = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/profile2.bin", "rw");
					outputFile.seek(18+67);
					outputFile.read(data, 0, 2);
					int nLow = data[0];
					int nHigh = data[1];
					if(nLow<0) nLow+= 256;
					if(nHigh<0) nHigh+=256;
					// Bytes are little-endian and Java bytes are signed, so each is shifted into
					// 0-255 first; low 44 and high 1 give 44 + 256 = 300.
					nTimes = nLow + nHigh*256;
					int nNext = nTimes + 1;
					// The incremented count is written back in the same two-byte order, so it
					// wraps to 0 past 65535.
					data[0]=(byte)(nNext%256);
					data[1]=(byte)(nNext/256);	
					outputFile.seek(18+67);
					outputFile.write(data, 0, 2);
					outputFile.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}	
				
				// The suffix rules are tested on the count before this use; the every-20 rule is
				// checked first, so 20 and 40 get the long suffix rather than the short one.
				if(nTimes>=5 && nTimes%20==0) 
				{
		    			tmpStr.append("（Android劲手颜文字）");				    	    		    				    	    			
				} 
				else if(nTimes>=5 && (nTimes-5)%5==0) 
				{
					tmpStr.append("（劲手颜文字）");
				}
				
				mMethod.mGetWord.AutoRecordEng();									            																																

				mMethod.output(tmpStr.toString(), tmpStr.length());
				mMethod.mBackListSize = 0;
				mMethod.mKeyboardCand = 1;
				mMethod.mKeyboardSig = 1; 
				for(int ii=0; ii<22; ii++) mMethod.mKeyboardNum[ii] = 1;	
				for(int ii=0; ii<37; ii++) mMethod.mKeyboardNum2[ii] = 1;                                                            	            						
				invalidate();  																					
			}
			else
			{
				mMethod.mGetWord.AutoRecordEng();
				
				mMethod.output(tmp, tmp.length());
	    	    			mMethod.CalcPreSentense(0);
				mMethod.mBackListSize = 0;
				mMethod.mKeyboardCand = 1;
				mMethod.mKeyboardSig = 1; 
				for(int ii=0; ii<22; ii++) mMethod.mKeyboardNum[ii] = 1;	
				for(int ii=0; ii<37; ii++) mMethod.mKeyboardNum2[ii] = 1;                                                            	            				
				invalidate(); 						
			}
			
			// Unless the panel is locked, the popup is closed once a symbol is chosen.
			if(mMethod.mSigLocked==0)
			{
				mMethod.mGetWord.m_iPinyinPhase = 0;
				mMethod.popupWindow.setWidth(0);
				mMethod.popupWindow.setHeight(0);
				mMethod.popupWindow.showAtLocation(mMethod.mInputView, Gravity.BOTTOM|Gravity.LEFT, 100, 100);				         
				mMethod.popupWindow.dismiss();
				mMethod.m_iIsZoom = 0;
				mMethod.mRoomView.onDraw(null);
				mMethod.mRoomView.invalidate();
				mMethod.mRoomView.requestLayout();
				mMethod.mInvalidID = 0;
				if(mMethod.mKeyboardOut!=1) 
				{
					mMethod.mKeyboardCand = 1;
			            	mMethod.mKeyboardSig = 1;
					for(int ii=0; ii<22; ii++) mMethod.mKeyboardNum[ii] = 1;
					for(int ii=0; ii<37; ii++) mMethod.mKeyboardNum2[ii] = 1;
					mMethod.mInputView.invalidate();
				}					
			}							
		}			
		else if(iIndex>16 && iIndex<22)
		{
			if(iIndex==17)
			{
				mMethod.handleBackspace();
			}
			else if(iIndex==18)
			{
				if(mMethod.mSigLocked==0) mMethod.mSigLocked = 1;
				else mMethod.mSigLocked = 0;
				invalidate();
			}
			else if(iIndex==19)
			{
				if(mPageIndex>0) 
				{
					mPageIndex--;
					invalidate();
				}
				else
				{
					// On the first page, a back tap returns to the list start that matches the
					// kind of list: 0 for type-2 lists, 11 otherwise.
					if(mMethod.mGetWord.mSigList[mSigMarkIndex+mSigTypeIndex].iType==2) mSigMarkIndex = 0;
					else mSigMarkIndex = 11;
					mSigTypeIndex = 0;
					invalidate();
				}
			}
			else if(iIndex==20)
			{
				// Type-2 lists show 4 entries per page, the others 16; the page advances only
				// while more entries remain.
				int mPageNum = 16;
				if(mMethod.mGetWord.mSigList[mSigMarkIndex+mSigTypeIndex].iType==2) mPageNum = 4;
				if(mPageIndex*mPageNum+mPageNum<mMethod.mGetWord.mSigList[mSigMarkIndex+mSigTypeIndex].sig.iLen) mPageIndex++;
				invalidate();
			}
			else if(iIndex==21)
			{	
				mMethod.mGetWord.m_iPinyinPhase = 0;
				mMethod.popupWindow.setWidth(0);
				mMethod.popupWindow.setHeight(0);
				if(mMethod.mKeyboardOut==1) mMethod.popupWindow.showAtLocation(mMethod.mCandidateView, Gravity.BOTTOM|Gravity.LEFT, 100, 100);
				else  mMethod.popupWindow.showAtLocation(mMethod.mInputView, Gravity.BOTTOM|Gravity.LEFT, 100, 100);				         
				mMethod.popupWindow.dismiss();
				mMethod.m_iIsZoom = 0;
				mMethod.mRoomView.onDraw(null);
				mMethod.mRoomView.invalidate();
				mMethod.mRoomView.requestLayout();
				mMethod.mInvalidID = 0;
				if(mMethod.mKeyboardOut!=1) 
				{
					mMethod.mKeyboardCand = 1;
			            	mMethod.mKeyboardSig = 1;
					for(int ii=0; ii<22; ii++) mMethod.mKeyboardNum[ii] = 1;
					for(int ii=0; ii<37; ii++) mMethod.mKeyboardNum2[ii] = 1;
					mMethod.mInputView.invalidate();
				}						
			}
		}
		else if(iIndex>21 && iIndex<28)
		{	
			if(iIndex==22)
			{
				// In these app modes the first tab on the first group opens the category popup
				// instead of stepping back through groups.
				if((mMethod.mAppType==1 || (mMethod.mEnlarge==1 && mMethod.mPreAppType2==1) || mMethod.mAppType==3 || mMethod.mAppType==4 || (mMethod.mEnlarge==1 && mMethod.mPreAppType2==4) || mMethod.mAppType==5) && mSigMarkIndex==0) 
				{
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
	    	    				mMethod.Stop();
					mMethod.m_iShowFunc = 6;
					mPageIndex = 0;
					mMethod.mEditPin = 0;									
						   							
					if(mMethod.mAppType==4 || (mMethod.mEnlarge==1 && mMethod.mPreAppType2==4)) mMethod.mQQSigCategary = 3;
					else mMethod.mQQSigCategary = 0;
					mMethod.popupWindow.showAtLocation(mMethod.mInputView, Gravity.BOTTOM|Gravity.LEFT, 0, 0);						
						
					mMethod.mRoomView.onDraw(null);
					mMethod.mRoomView.invalidate();
					mMethod.mRoomView.requestLayout();
					mMethod.mInvalidID = 0;															
				}
				else
				{	
					// Stepping back from group 0 wraps to the last group at length-4; stepping
					// forward from the end wraps to 0.
					if(mSigMarkIndex==0) {mPageIndex = 0; mSigTypeIndex = 0; mSigMarkIndex=mMethod.mGetWord.mSigList.length-4;}
					else if(mSigMarkIndex>0) {mSigMarkIndex--;mPageIndex = 0; }
				}
			}
			else if(iIndex==27)
			{
				if(mSigMarkIndex<mMethod.mGetWord.mSigNum-4) {mSigMarkIndex++; mPageIndex = 0;}
				else {mSigMarkIndex = 0;mSigTypeIndex = 0;mPageIndex = 0;}
			}
			else
			{
				// Tabs 23-26 choose offsets 0-3 within the current group, and any group or tab
				// change resets the page to 0.
				mSigTypeIndex = iIndex-23;
				mPageIndex = 0;
			}
			invalidate();
		}
	}
}
