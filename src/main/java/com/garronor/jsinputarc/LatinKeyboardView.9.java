package com.garronor.jsinputarc;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.inputmethodservice.KeyboardView;
import android.util.DisplayMetrics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;

/**
 * Keyboard view that composes every frame into an off-screen ARGB_8888 bitmap (mBitmapBoard via
 * mCanvas) and then copies that bitmap to the screen canvas; the cached bitmaps below are reloaded
 * lazily after being set to null.
 */
public class LatinKeyboardView extends KeyboardView
{
	/**
	 * Releases cached bitmaps. Only mBitmapBoard and mBitmapBoard3 are recycled; every other field
	 * is just set to null, so those bitmaps are freed only once nothing else references them. Safe
	 * to call repeatedly because each field is null-checked first.
	 */
	public void CleanBitmap()
	{
		if(mBitmapBoard != null)
		{
			
			mBitmapBoard.recycle();
			mBitmapBoard = null;
		}
		
		if(mBitmapBoard3 != null)
		{
			
			mBitmapBoard3.recycle();
			mBitmapBoard3 = null;
		}
		
		if(mWordpullBack1 != null)
		{
			
			
			mWordpullBack1 = null;
		}
		
		if(mWordpullBack2 != null)
		{
			
			
			mWordpullBack2 = null;
		}
		
		if(mWordpullBack3 != null)
		{
			
			
			mWordpullBack3 = null;
		}
		
		
		
		if(mFuhaoBitmap1 != null)
		{
			
			
			mFuhaoBitmap1 = null;
		}
		
		if(mKeyBitmap1 != null)
		{
			
			
			mKeyBitmap1 = null;
		}
		
		if(mKeyBitmap2 != null)
		{
			
			
			mKeyBitmap2 = null;
		}
		
		if(mKeyBitmap3 != null)
		{
			
			
			mKeyBitmap3 = null;
		}
		
		if(mKeyBitmap4 != null)
		{
			
			
			mKeyBitmap4 = null;
		}
		
		if(mKeyBitmap5 != null)
		{
			
			
			mKeyBitmap5 = null;
		}
		
		if(mKeyBitmap6 != null)
		{
			
			
			mKeyBitmap6 = null;
		}
		
		if(mKeyBitmap7 != null)
		{
			
			
			mKeyBitmap7 = null;
		}
		
		if(mKeyBitmap8 != null)
		{
			
			
			mKeyBitmap8 = null;
		}
		
		if(mAbcBack != null)
		{
			
			
			mAbcBack= null;
		}
		
		if(mAbcBack1 != null)
		{
			
			
			mAbcBack1= null;
		}
		
		if(mKeyQwertyBack1 != null)
		{
			
			
			mKeyQwertyBack1= null;
		}
		
		if(mKeyQwertyBack2 != null)
		{
			
			
			mKeyQwertyBack2= null;
		}
		
		if(mKeyQwertyBack3 != null)
		{
			
			
			mKeyQwertyBack3= null;
		}
		
		if(mKeyQwertyBack4 != null)
		{
			
			
			mKeyQwertyBack4= null;
		}
		
		if(mKeyQwertyBack5 != null)
		{
			
			mKeyQwertyBack5= null;
		}
		
		if(mKeyQwertyBack6 != null)
		{
			
			
			mKeyQwertyBack6= null;
		}
		
		if(mKeyQwertyBack7 != null)
		{
			
			
			mKeyQwertyBack7= null;
		}
		
		if(mKeyQwertyBack8 != null)
		{
			
			
			mKeyQwertyBack8= null;
		}
		
		if(mKeyQwertyGrid0 != null)
		{	
			mKeyQwertyGrid0= null;
		}
		
		if(mKeyQwertyGrid1 != null)
		{
			
			
			mKeyQwertyGrid1= null;
		}

		if(mBitmapFetionSendGray != null)
		{
			
			mBitmapFetionSendGray= null;
		}
		
		if(mBitmapFetionSendBlack != null)
		{
			
			
			mBitmapFetionSendBlack= null;
		}
		
		if(mBitmapFetionPullSendGray != null)
		{
			
			mBitmapFetionPullSendGray= null;
		}
		
		if(mBitmapFetionPullSendBlack != null)
		{
			
			
			mBitmapFetionPullSendBlack= null;
		}
	
		
	
		if(mWordpullShouzi != null)
		{
			
			
			mWordpullShouzi= null;
		}
		
		if(mWordpullShouziW != null)
		{	
			
			
			mWordpullShouziW= null;
		}
		
		
		if(mWordpullSen != null)
		{	
			
			
			mWordpullSen= null;
		}
		
	
		if(mWordpullSenW != null)
		{
			
			mWordpullSenW= null;
		}
		
		
		if(mWordpullNone != null)
		{
			
			
			mWordpullNone= null;
		}
		
	
		if(mWordpullSpace != null)
		{
			
			
			mWordpullSpace= null;
		}
		
		
		if(mWordpullSpaceW != null)
		{
			
			mWordpullSpaceW= null;
		}
		
		if(mWordpullSend != null)
		{
			
			
			mWordpullSend= null;
		}
		
		if(mWordpullSend2 != null)
		{
			
			
			mWordpullSend2= null;
		}
		
		
		if(mWordpullSendW != null)
		{
			
			
			mWordpullSendW= null;
		}
		
		
		if(mWordpullEdit != null)
		{
			
			
			mWordpullEdit= null;
		}
		
		
		if(mWordpullEditW != null)
		{
			
			
			mWordpullEditW= null;
		}
		
	
		if(mWordpullBack1 != null)
		{
			
			
			mWordpullBack1= null;
		}
		
		
		if(mWordpullBack2 != null)
		{
			
			
			mWordpullBack2= null;
		}
		
	
		if(mWordpullBack3 != null)
		{
			
		
			mWordpullBack3= null;
		}
		
	
		if(mDanziBitmap != null)
		{
			
			mDanziBitmap= null;
		}
		
	
		if(mCizuBitmap != null)
		{
			
			
			mCizuBitmap= null;
		}
		
		
		if(mQQSendBitmap != null)
		{
			
			
			mQQSendBitmap= null;
		}
		
	
		if(mLajitongBitmap != null)
		{
			
			
			mLajitongBitmap= null;
		}
		
		if(mEngLajitongBitmap != null)
		{
			
			
			mEngLajitongBitmap= null;
		}
		
	
		if(mFanhuiBitmap != null)
		{
			
			mFanhuiBitmap= null;
		}
		
	
		if(mEngFanhuiBitmap != null)
		{
			
	
			mEngFanhuiBitmap= null;
		}
		
		if(mShangBitmap != null)
		{
			
	
			mShangBitmap= null;
		}
		
	
		if(mEngShangBitmap != null)
		{
			
		
			mEngShangBitmap= null;
		}
		
		
		if(mXiaBitmap != null)
		{
			
	
			mXiaBitmap= null;
		}
		
		if(mEngXiaBitmap != null)
		{
			
		
			mEngXiaBitmap= null;
		}
		
		if(mFanhui != null)
		{
			
		
			mFanhui= null;
		}
		
		
		
	}
	
	float mDensity;
	Bitmap mBitmapBoard;
	Bitmap mBitmapBoard1;
	Bitmap mBitmapBoard3;
	Bitmap mBitmapArc;
	Bitmap mFuhaoBitmap1 = null;
	Bitmap mKeyBitmap3 = null;
	Bitmap mKeyBitmap4 = null;
	Bitmap mKeyBitmap5 = null;
	Bitmap mKeyBitmap6 = null;
	Bitmap mKeyBitmap1 = null;
	Bitmap mKeyBitmap2 = null;
	Bitmap mKeyBitmap7 = null;
	Bitmap mKeyBitmap8 = null;
	Bitmap mAbcBack = null;
	Bitmap mAbcBack1 = null;
	Bitmap mKeyQwertyBack1 = null;
	Bitmap mKeyQwertyBack2 = null;
	Bitmap mKeyQwertyBack3 = null;
	Bitmap mKeyQwertyBack4 = null;
	Bitmap mKeyQwertyBack5 = null;
	Bitmap mKeyQwertyBack6 = null;
	Bitmap mKeyQwertyBack7 = null;
	Bitmap mKeyQwertyBack8 = null;
	Bitmap mKeyQwertyGrid0 = null;
	Bitmap mKeyQwertyGrid1 = null;
	Bitmap mBitmapFetionSendGray = null;
	Bitmap mBitmapFetionSendBlack= null;
	Bitmap mBitmapFetionPullSendGray= null;
	Bitmap mBitmapFetionPullSendBlack= null;
	
	Bitmap mWordpullBack1;
	Bitmap mWordpullBack2;
	Bitmap mWordpullBack3;
	
	Bitmap mWordpullShouzi = null;
	Bitmap mWordpullShouziW = null;
	Bitmap mWordpullSen = null;
	Bitmap mWordpullSenW = null;
	Bitmap mWordpullNone = null;
	Bitmap mWordpullSpace = null;
	Bitmap mWordpullSpaceW = null;
	Bitmap mWordpullSend = null;
	Bitmap mWordpullSend2 = null;
	Bitmap mWordpullSendW = null;
	Bitmap mWordpullEdit = null;
	Bitmap mWordpullEditW = null;
	
	int mSearchWordHeight = 0;
	int mKeyboardHeight = -1;
	int mSkinType = -1;
	int mKeyboardLeftMode = -1;
	int mKeyboardLeftPercent = -1;
	int mProcess = 0;
	int mProcessKey = 0;

	Bitmap mFanhui = null;
	Bitmap mDanziBitmap = null;
	Bitmap mCizuBitmap = null;
	Bitmap mQQSendBitmap = null;
	Bitmap mLajitongBitmap = null;
	Bitmap mEngLajitongBitmap = null;
	Bitmap mFanhuiBitmap = null;
	Bitmap mEngFanhuiBitmap = null;
	Bitmap mShangBitmap = null;
	
	Bitmap mEngShangBitmap = null;
	Bitmap mXiaBitmap = null;
	Bitmap mEngXiaBitmap = null;
	/**
	 * Draws the image from GetBitmap scaled to fit inside rect with its aspect ratio kept, centred
	 * in rect. A fresh scaled bitmap is created on every call.
	 */
	void DrawRectBitmap(Canvas canvas,int iID,String sID,String sPath,Rect rect,Paint mPaint)
	{
		Bitmap tmpBit = GetBitmap(iID,sID,sPath);
		int iUp=0;
		
		// Compares aspect ratios by cross-multiplying to avoid float division: 200x100 into a
		// 100x100 rect gives 200*100 > 100*100, so the image is wider than the rect and is scaled
		// by width (0.5), giving 100x50 centred vertically.
		if(tmpBit.getWidth()*rect.height()>rect.width()*tmpBit.getHeight())
		{
			iUp=1;
		}
		if(iUp==0)
		{
			Matrix matrix = new Matrix();
			// Image is relatively taller than the rect (or equal), so height decides the scale and
			// the width stays within the rect.
			float scale = (float)rect.height()/tmpBit.getHeight();
			matrix.postScale(scale,scale);
			Bitmap bitmap = Bitmap.createBitmap(tmpBit, 0, 0,tmpBit.getWidth(),tmpBit.getHeight(), matrix, true);
			canvas.drawBitmap(bitmap,(rect.left+rect.right)/2-bitmap.getWidth()/2,(rect.top+rect.bottom)/2-bitmap.getHeight()/2,mPaint);
		}
		else
		{
			Matrix matrix = new Matrix();
			float scale = (float)rect.width()/tmpBit.getWidth();
			matrix.postScale(scale,scale);
			Bitmap bitmap = Bitmap.createBitmap(tmpBit, 0, 0,tmpBit.getWidth(),tmpBit.getHeight(), matrix, true);
			canvas.drawBitmap(bitmap,(rect.left+rect.right)/2-bitmap.getWidth()/2,(rect.top+rect.bottom)/2-bitmap.getHeight()/2,mPaint);
		}
	}

	JSArc mMethod;
	LatinKeyboard mCurKeyboard = null;
	Canvas mCanvas = null;
	int mStartDragLeft = 0;
	int mDragX = 0;
	int mStartDragTop = 0;
	@Override
	public void onDraw(Canvas canvas) 
	{	
		Calendar c = Calendar.getInstance();
		// Milliseconds within the current minute only; a draw that crosses a minute boundary logs
		// a negative duration.
		int mMini1 = c.get(Calendar.MILLISECOND) + c.get(Calendar.SECOND) * 1000;
		
		if(canvas == null)
			return;
		
		
		// The listener must be a JSArc, otherwise this cast throws on every draw.
		mMethod = (JSArc)getOnKeyboardActionListener();
		
	
		// The arc keyboard always resets the left mode to 0 before the skin type is read.
		if (mMethod.mCurKeyboard == mMethod.mArcKeyboard)
		{
			mMethod.mKeyboardLeftMode = 0;
			// the arc skin type is stored as one byte at offset 304 of profile5.bin
			try
			{
				byte buf[] = new byte[8];
				RandomAccessFile rfile = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile5.bin", "rw");
				rfile.seek(304);
		    	rfile.read(buf, 0, 1);
		    	mMethod.mArcSkinType = buf[0];
		    	rfile.close();
			} catch (FileNotFoundException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		
		
		// Stays null for any skin type other than 1 to 4, and that null is passed to GetBitmap as
		// the path.
		String skinPathPrefix = null;
		if (mMethod.mSkinType == 1)
			skinPathPrefix = "/blue";
		else if (mMethod.mSkinType == 2)
			skinPathPrefix = "/green";
		else if (mMethod.mSkinType == 3)
			skinPathPrefix = "/pink";
		else if (mMethod.mSkinType == 4)
			skinPathPrefix = "/black";
		
		// Top drag: allocates a new full-size board each frame and stretches mBitmapBoard1 over
		// it.
		if (mStartDragTop == 1)
		{
			mBitmapBoard = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmapBoard);
			
			Paint mPaint = new Paint();
			
			Bitmap mTmpBoard = Bitmap.createScaledBitmap(mBitmapBoard1, getWidth(), getHeight(), false);
			mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
			
			
			
			canvas.drawBitmap(mBitmapBoard, 0, 0, mPaint);	
		}
		else 	if (mStartDragLeft == 1)
		{
	
			
			// Left drag draws onto the existing mCanvas, so a full draw must have created it
			// first.
			Paint mPaint = new Paint();
			
			Bitmap mGrid;
			
			
		
			// Mode 1: grid fills 0..mDragX, the pull strip (width/20 wide) ends exactly at mDragX,
			// and the keyboard image is squeezed into the remaining width to the right.
			if (mMethod.mKeyboardLeftMode == 1)
			{
			
				
				mGrid = GetBitmap(R.drawable.left, "left", skinPathPrefix);
				mGrid = Bitmap.createScaledBitmap(mGrid, mDragX, getHeight(), false);
				mCanvas.drawBitmap(mGrid, 0, 0, mPaint);
				
	            Bitmap pull;
				if (mMethod.mGetWord.m_iPinyinPhase == 0)
				{
					
					if (mMethod.mLandscape == 1)
					{
						pull = GetBitmap(R.drawable.left_w, "left_w", skinPathPrefix);
					}
					else
					{
						pull = GetBitmap(R.drawable.left_arrow, "left_arrow", skinPathPrefix);
					}
				}	
				else
				{
					pull = GetBitmap(R.drawable.left_groove, "left_groove", skinPathPrefix);
				}
				
			
				Bitmap mPull = Bitmap.createScaledBitmap(pull, getWidth()/20, getHeight(), false);
				mCanvas.drawBitmap(mPull, mDragX - mPull.getWidth(), 0, mPaint);
			
				
				Bitmap mTmpBoard = Bitmap.createScaledBitmap(mBitmapBoard1, getWidth() - mDragX, getHeight(), false);
	
				mCanvas.drawBitmap(mTmpBoard, mDragX, 0, mPaint);
	
			
			}
			else if (mMethod.mKeyboardLeftMode == 2)
			{
				mGrid = GetBitmap(R.drawable.left, "left", skinPathPrefix);
				mGrid = Bitmap.createScaledBitmap(mGrid, getWidth() - mDragX, getHeight(), false);
				mCanvas.drawBitmap(mGrid, mDragX, 0, mPaint);
				
			    Bitmap pull;
				if (mMethod.mGetWord.m_iPinyinPhase == 0)
				{
					if (mMethod.mLandscape == 1)
					{
						pull = GetBitmap(R.drawable.left_w, "left_w", skinPathPrefix);
					}
					else
					{
						pull = GetBitmap(R.drawable.left_arrow, "left_arrow", skinPathPrefix);
					}						
				}	
				else
				{
					pull = GetBitmap(R.drawable.left_groove, "left_groove", skinPathPrefix);
				}
				
				Bitmap mPull = Bitmap.createScaledBitmap(pull, getWidth()/20, getHeight(), false);
				
				mCanvas.drawBitmap(mPull, mDragX, 0, mPaint);
				
				
				Bitmap mTmpBoard = Bitmap.createScaledBitmap(mBitmapBoard1, mDragX, getHeight(), false);
			
				mCanvas.drawBitmap(mTmpBoard, 0, 0, mPaint);
			
				
			}
			
			canvas.drawBitmap(mBitmapBoard, 0, 0, mPaint);	
		}
		else
		{
			
		
			// Canvas density relative to the 160 dpi baseline, so a 320 dpi canvas gives 2.0.
			mDensity = ((float)(canvas.getDensity())) / ((float)(DisplayMetrics.DENSITY_DEFAULT));
			
			mMethod = (JSArc)getOnKeyboardActionListener();
			
			
			// Any change to height, skin, left mode or left percent drops the composed board and
			// the left panel so they are rebuilt at the new layout.
			if (mMethod.mKeyboardHeight != mKeyboardHeight || mMethod.mSkinType != mSkinType || 
					mMethod.mKeyboardLeftMode != mKeyboardLeftMode || mMethod.mKeyboardLeftPercent != mKeyboardLeftPercent)
			{
				mCanvas = null;
				mBitmapBoard3 = null;
				if (mMethod.mRoomView != null)
				{
					mMethod.mRoomView.mNeedClearBitmap = 1;
				}
				mSearchWordHeight = 0;
			}
			
			
	
			
			if (mCurKeyboard != mMethod.mCurKeyboard)
			{
				mCurKeyboard = mMethod.mCurKeyboard;
			}
			
	
			
			
			// A null mCanvas means the layout changed or this is the first draw: all cached key
			// images are dropped so they are reloaded for the new size or skin, including the
			// candidate view's close, switch and pull bitmaps.
			if (mCanvas == null)
			{
				mWordpullBack1 = null;
				mWordpullBack2 = null;
				mWordpullBack3 = null;
				mFuhaoBitmap1 = null;
				mKeyBitmap1 = null;
				mKeyBitmap2 = null;
				mKeyBitmap3 = null;
				mKeyBitmap4 = null;
				mKeyBitmap5 = null;
				mKeyBitmap6 = null;
				mKeyBitmap7 = null;
				mKeyBitmap8 = null;
				mAbcBack = null;
				mAbcBack1 = null;
				mBitmapBoard = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
				mCanvas = new Canvas(mBitmapBoard);
				mBitmapArc = null;
				mKeyQwertyBack1 = null;
				mKeyQwertyBack2 = null;
				mKeyQwertyBack3 = null;
				mKeyQwertyBack4 = null;
				mKeyQwertyBack5 = null;
				mKeyQwertyBack6 = null;
				mKeyQwertyBack7 = null;
				mKeyQwertyBack8 = null;
				mKeyQwertyGrid0 = null;
				mKeyQwertyGrid1 = null;
				
				mBitmapFetionSendGray = null;
				mBitmapFetionSendBlack= null;
				mBitmapFetionPullSendGray= null;
				mBitmapFetionPullSendBlack= null;
				

			
				mWordpullShouzi = null;
				mWordpullShouziW = null;
				mWordpullSen = null;
				mWordpullSenW = null;
				mWordpullNone = null;
				mWordpullSpace = null;
				mWordpullSpaceW = null;
				mWordpullSend = null;
				mWordpullSend2 = null;
				mWordpullSendW = null;
				mWordpullEdit = null;
				mWordpullEditW = null;
				mWordpullBack1 = null;
				mWordpullBack2 = null;
				mWordpullBack3 = null;
				

				mDanziBitmap = null;
				mCizuBitmap = null;
				mQQSendBitmap = null;
				mLajitongBitmap = null;
				mEngLajitongBitmap = null;
				mFanhuiBitmap = null;
				
				mEngFanhuiBitmap = null;
				mShangBitmap = null;
				
				mEngShangBitmap = null;
				mXiaBitmap = null;
				mEngXiaBitmap = null;
				mMethod.mCandidateView.mBitmapClose = null;
				mMethod.mCandidateView.mBitmapSwitch = null;
				mMethod.mCandidateView.mBitmapPull = null;
	
				mFanhui = null;
			}
			
			if (mBitmapBoard == null)
			{
				
				mBitmapBoard = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
				mCanvas = new Canvas(mBitmapBoard);
			}
	
			mMethod.MyLog("mMethod.mGetWord.mBackState:"+mMethod.mGetWord.mBackState+" mMethod.mGetWord.mBackLandScape:"+mMethod.mGetWord.mBackLandScape+" mMethod.mLandscape:"+mMethod.mLandscape);
	
			
			// Saved typing state is restored only if it was saved in the same orientation as now.
			if (mMethod.mGetWord.mBackState == 1)
			{
				if (mMethod.mGetWord.mBackLandScape == mMethod.mLandscape)
				{
					mMethod.mGetWord.RestoreTypeState(1);
				}
			}
	
			Paint mPaint = new Paint();
			
			if (mCanvas != null)
			{
				// mBitmapBoard3 is null after the layout check above cleared it; DrawLeft must
				// rebuild it before it is drawn below.
				if (mBitmapBoard3 == null)
				{
					DrawLeft();
				}
				
				
				if (mMethod.mKeyboardLeftMode == 1)
				{
					// Outside pinyin phase 1 the left panel is drawn; in phase 1 only the groove
					// strip is drawn.
					if (mMethod.mGetWord.m_iPinyinPhase != 1)
					{
						mCanvas.drawBitmap(mBitmapBoard3, 0, 0, mPaint);	
					}
					
					if (mMethod.mGetWord.m_iPinyinPhase == 1)
					{
						Bitmap pull;
						pull = GetBitmap(R.drawable.left_groove, "left_groove", skinPathPrefix);
						Bitmap mPull = Bitmap.createScaledBitmap(pull, getWidth()/20, getHeight(), false);
						// Places the groove so its right edge sits on the panel boundary: with
						// width 1000 and percent 30, x = 700 - 50 = 650.
						mCanvas.drawBitmap(mPull, (100 - mMethod.mKeyboardLeftPercent)*getWidth()/100 - getWidth()/20, 0, mPaint);
						
					}
	
	
				}
				else 	if (mMethod.mKeyboardLeftMode == 2)
				{
					if (mMethod.mGetWord.m_iPinyinPhase != 1)
					{
						// Mode 2 shifts the panel right by percent of the width: 30% of 1000 puts
						// it at x = 300.
						mCanvas.drawBitmap(mBitmapBoard3, mMethod.mKeyboardLeftPercent*getWidth()/100, 0, mPaint);	
	
					}
					
					if (mMethod.mGetWord.m_iPinyinPhase == 1)
					{
						Bitmap pull;
						pull = GetBitmap(R.drawable.left_groove, "left_groove", skinPathPrefix);
						Bitmap mPull = Bitmap.createScaledBitmap(pull, getWidth()/20, getHeight(), false);
	
						mCanvas.drawBitmap(mPull, mMethod.mKeyboardLeftPercent*getWidth()/100, 0, mPaint);
	
					}
				}
			}
			
			// The refresh flag suppresses DrawAll for exactly one frame and is cleared here, so
			// that frame shows whatever the board already held.
			if (mMethod.mKeyboardRefresh == 1)
			{
				mMethod.mKeyboardRefresh = 0;
			}
			else
			{
				DrawAll(mCanvas);
			}
	
		
			canvas.drawBitmap(mBitmapBoard, 0, 0, mPaint);
	
			
			
		    Calendar c2 = Calendar.getInstance();
		    int mMini2 = c2.get(Calendar.MILLISECOND) + c2.get(Calendar.SECOND) * 1000;
		    mMethod.MyLog("longlonglonglonglongkeyboarddraw:"+(mMini2-mMini1));
		    
			// A key stored in mProcessKey is replayed after the frame is on screen. mProcess is
			// cleared before onPress so a redraw triggered from onPress does not replay it again.
			if (mProcess == 1 && mMethod.mCurKeyboard != mMethod.mNumKeyboard)
			{
				if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard)
				{
					if ((mProcessKey >= 50  && mProcessKey <= 57) || 
							(mMethod.mGetWord.m_iPinyinPhase == 4 && (mProcessKey ==  -111 || mProcessKey == 32)))
					{
						mProcess = 0;
						Calendar t1 = Calendar.getInstance();
					    int s1 = t1.get(Calendar.MILLISECOND) + t1.get(Calendar.SECOND) * 1000;
						mMethod.onPress(mProcessKey);
						Calendar t2 = Calendar.getInstance();
					    int s2 = t2.get(Calendar.MILLISECOND) + t2.get(Calendar.SECOND) * 1000;
					    mMethod.MyLog("onpress1:"+(s2-s1));
					}		
					else if (mMethod.mGetWord.m_iPinyinPhase == 0 && (mProcessKey ==  -111 || mProcessKey == 32))
					{
						// Replaces any pending message 1 with a new one 400 ms from now; mLongKey
						// records which of the two keys started it.
						mMethod.mHandler.removeMessages(1);
						mMethod.mHandler.sendMessageDelayed(mMethod.mHandler.obtainMessage(1), 400);
						if (mProcessKey ==  -111)
							mMethod.mLongKey = 49;
						else 
							mMethod.mLongKey = 48;
					}
				}
				else if (mMethod.mCurKeyboard == mMethod.mAbc2Keyboard)
				{
					// This keyboard accepts the range starting at 48, while the other ABC keyboard
					// starts at 50.
					if ((mProcessKey >= 48 && mProcessKey <= 57) || 
							(mMethod.mGetWord.m_iPinyinPhase == 4 && (mProcessKey ==  -111 || mProcessKey == 48)))
					{
						
						mProcess = 0;
						mMethod.onPress(mProcessKey);
					}
				}
			}
			
		    Calendar c3 = Calendar.getInstance();
		    int mMini3 = c3.get(Calendar.MILLISECOND) + c3.get(Calendar.SECOND) * 1000;
		    mMethod.MyLog("longlonglonglonglongkeyboarddraw222:"+(mMini3-mMini2));
		}
		
	}


}
