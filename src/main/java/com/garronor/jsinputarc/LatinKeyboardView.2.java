package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.KeyboardView;

public class LatinKeyboardView extends KeyboardView {
	JSArc mMethod;
	int mTouchX=0;
	int mTouchY=0;
	int mTouchIndex=0;
	Bitmap mDanziBitmap=null;
	Bitmap mCizuBitmap=null;
	Bitmap mLajitongBitmap=null;
	Bitmap mFanhuiBitmap=null;
	Bitmap mShangBitmap=null;
	Bitmap mXiaBitmap=null;
	Bitmap mWordpullShouzi=null;
	Bitmap mWordpullSen=null;
	Bitmap mWordpullSpace=null;
	Bitmap mWordpullSend=null;
	Bitmap mWordpullSend2=null;
	Bitmap mWordpullEdit=null;
	Bitmap mWordpullBack1=null;
	Bitmap mWordpullBack2 = null;
	Bitmap mWordpullBack3=null;
	Bitmap mBitmapFetionPullSendBlack=null;
	
	Canvas mCanvas=null;
	int mLineNum=4;
	int mRowNum=4;
	int mArrLine[]=new int[4];
	int mFirstPageNum=0;
	/**
	 * Draws the enlarged candidate panel over the keyboard when m_iIsZoom is 1. The panel has a
	 * grid of candidate words, a bottom row of function keys and a right column of function keys.
	 * It may also draw a side strip of helper words. Touch hits on function keys are written to
	 * mTouchIndex as negative values.
	 */
	public void DrawZoom(Canvas canvas)
	{
		// Only skin types 1 to 4 set a folder prefix. Skin files are read only when mSkinType > 0.
		// Each skin file that fails to decode falls back to the built-in resource of the same
		// name.
		String skinPathPrefix=null;
		if(mMethod.mSkinType==1)
			skinPathPrefix="/blue";
		else if(mMethod.mSkinType==2)
			skinPathPrefix="/green";
		else if(mMethod.mSkinType==3)
			skinPathPrefix="/pink";
		else if(mMethod.mSkinType==4)
			skinPathPrefix="/black";
		if(mMethod.m_iIsZoom==1)
		{
			Paint mPaint;
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mLineNum=4;
			int iNormWordColor=0xff000000;
			int height=this.getHeight();
			// In the T9 layout the panel uses the right 83% of the keyboard and leaves the left
			// 17% uncovered. Example: mKeyboardWidth 1000 gives width 830, with the panel starting
			// 170 px in.
			int width=(int)(mMethod.mKeyboardWidth*0.83);
			int nLeftDiff=(int)(0.17*this.getWidth());
			// Mode 1 right-aligns a keyboard of mKeyboardLeftPercent of the view width, so the
			// offset adds the empty left margin. Example: view 1000, percent 80, keyboard width
			// 800 gives 200 + 136 = 336. Mode 2 keeps the keyboard at the left edge.
			if(mMethod.mKeyboardLeftMode==1)
				nLeftDiff=(100- mMethod.mKeyboardLeftPercent)*this.getWidth()/100+(int)(mMethod.mKeyboardWidth*0.17);
			else if(mMethod.mKeyboardLeftMode==2)
				nLeftDiff=(int)(mMethod.mKeyboardWidth*0.17);
			// The qwerty layout uses the full view width with four cells per row. T9 uses three
			// cells per row.
			if(mMethod.mGetWord.m_iIsQwerty==0)
			{
				mRowNum=3;
			}
			else
			{
				mRowNum=4;
				width=this.getWidth();
				nLeftDiff=0;
			}
			// The height is split into mLineNum candidate rows plus one function-key row. Example:
			// height 500 with 4 lines gives subHeight 100.
			int subHeight=height/(mLineNum+1);
			// Each candidate cell is 3 units wide, and the right column gets the 2 leftover units.
			// Example: width 830 with 3 cells gives 830/11 = 75 per unit. The cells then take 675
			// px and the right column about 155 px. Integer division pushes any remainder into the
			// right column.
			int subWidth=width/(mRowNum*3+2);
			Bitmap mGridBitmap;
			int iIsArc=0;
			if(this.mMethod.mCurKeyboard==mMethod.mArcKeyboard)
				iIsArc=1;
			if(iIsArc==1)
			{
				BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_gridas);
				// All grid backgrounds are scaled to a cell size minus 2 px, so a 1 px gap shows
				// on each side of every cell.
				mGridBitmap=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), subWidth*3-2, subHeight-2, false);
			}
			else if(mMethod.mSkinType>0)
			{
				if(mMethod.mDensity==1)
					mGridBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/gridas.png");
				else
					mGridBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/gridas.png");
				if(mGridBitmap==null)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.gridas);
					mGridBitmap=tmpDrawable1.getBitmap();
				}
				mGridBitmap=Bitmap.createScaledBitmap(mGridBitmap, subWidth*3-2, subHeight-2, false);
			}
			else
			{
				BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.gridas);
				mGridBitmap=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), subWidth*3-2, subHeight-2, false);
			}
			Bitmap mGrid3Bitmap;
			if(iIsArc==1)
			{
				BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_gridas);
				// The 4.5-unit cell lets two candidates share one 9-unit T9 row.
				mGrid3Bitmap=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), (int)(subWidth*4.5-3), subHeight-2, false);
			}
			else if(mMethod.mSkinType>0)
			{
				if(mMethod.mDensity==1)
					mGrid3Bitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/gridas.png");
				else
					mGrid3Bitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/gridas.png");
				if(mGrid3Bitmap==null)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.gridas);
					mGrid3Bitmap=tmpDrawable1.getBitmap();
				}
				mGrid3Bitmap=Bitmap.createScaledBitmap(mGrid3Bitmap, (int)(subWidth*4.5-3), subHeight-2, false);
			}
			else
			{
				BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.gridas);
				mGrid3Bitmap=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), (int)(subWidth*4.5-3), subHeight-2, false);
			}
			Bitmap mGrid5Bitmap;
			if(iIsArc==1)
			{
				BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_gridas);
				// The 9-unit cell holds a single candidate spanning a whole T9 row.
				mGrid5Bitmap=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), subWidth*9-6, subHeight-2, false);
			}
			else if(mMethod.mSkinType>0)
			{
				if(mMethod.mDensity==1)
					mGrid5Bitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/gridas.png");
				else
					mGrid5Bitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/gridas.png");
				if(mGrid5Bitmap==null)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.gridas);
					mGrid5Bitmap=tmpDrawable1.getBitmap();
				}
				mGrid5Bitmap=Bitmap.createScaledBitmap(mGrid5Bitmap, subWidth*9-6, subHeight-2, false);
			}
			else
			{
				BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.gridas);
				mGrid5Bitmap=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), subWidth*9-6, subHeight-2, false);
			}
			Bitmap mGrid6Bitmap;
			if(iIsArc==1)
			{
				BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_gridas);
				// The 6-unit cell is a double-width qwerty cell, used when a row holds only two or
				// three words.
				mGrid6Bitmap=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), subWidth*6-4, subHeight-2, false);
			}
			else if(mMethod.mSkinType>0)
			{
				if(mMethod.mDensity==1)
					mGrid6Bitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/gridas.png");
				else
					mGrid6Bitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/gridas.png");
				if(mGrid6Bitmap==null)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.gridas);
					mGrid6Bitmap=tmpDrawable1.getBitmap();
				}
				mGrid6Bitmap=Bitmap.createScaledBitmap(mGrid6Bitmap, subWidth*6-4, subHeight-2, false);
			}
			else
			{
				BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.gridas);
				mGrid6Bitmap=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), subWidth*6-4, subHeight-2, false);
			}
		      // From here on, icon bitmaps are loaded only while the field is still null. After
		      // the first call they are reused as they are, even if the skin, density or keyboard
		      // type changes later.
		      if(mShangBitmap==null)
		      {
		      	if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_up);
					mShangBitmap=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mShangBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/num_pull_up.png");
					else
						mShangBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/num_pull_up.png");
					if(mShangBitmap==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_up);
						mShangBitmap=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_up);
					mShangBitmap=tmpDrawable1.getBitmap();
				}
		      }
		      if(mXiaBitmap==null)
		      {
				if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_down);
					mXiaBitmap=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mXiaBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/num_pull_down.png");
					else
						mXiaBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/num_pull_down.png");
					if(mXiaBitmap==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_down);
						mXiaBitmap=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_down);
					mXiaBitmap=tmpDrawable1.getBitmap();
				}
		      }
		      if(mFanhuiBitmap==null)
		      {
			      	if(iIsArc==1)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_fanhui);
						mFanhuiBitmap=tmpDrawable1.getBitmap();
					}
					else if(mMethod.mSkinType>0)
					{
						if(mMethod.mDensity==1)
							mFanhuiBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/num_pull_fanhui.png");
						else
							mFanhuiBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/num_pull_fanhui.png");
						if(mFanhuiBitmap==null)
						{
							BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_fanhui);
							mFanhuiBitmap=tmpDrawable1.getBitmap();
						}
					}
					else
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_fanhui);
						mFanhuiBitmap=tmpDrawable1.getBitmap();
					}
				}
		      if(mLajitongBitmap==null)
		      {
		      	if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_quanshan2);
					mLajitongBitmap=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), tmpDrawable1.getBitmap().getWidth(), tmpDrawable1.getBitmap().getHeight(), false);
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mLajitongBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/num_pull_quanshan.png");
					else
						mLajitongBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/num_pull_quanshan.png");
					if(mLajitongBitmap==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_quanshan);
						mLajitongBitmap=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_quanshan);
					mLajitongBitmap=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), tmpDrawable1.getBitmap().getWidth(), tmpDrawable1.getBitmap().getHeight(), false);
				}
		      }
		      mMethod.MyLog("lajingtongsize:"+(width-subWidth*3*mRowNum-2)+" "+(subHeight-2));
		      if(mWordpullBack2==null)
		      {
		      	if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_key_0);
					mWordpullBack2=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mWordpullBack2=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_0.png");
					else
						mWordpullBack2=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_0.png");
					if(mWordpullBack2==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.key_0);
						mWordpullBack2=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.key_0);
					// Unlike the other branches, only the plain-skin background here is scaled to
					// the right-column size.
					mWordpullBack2=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), width-subWidth*3*mRowNum-2, subHeight-2, false);
				}

		      	}
		      if(mDanziBitmap==null)
		      {
		      	if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_danzi);
					mDanziBitmap=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mDanziBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/num_pull_danzi.png");
					else
						mDanziBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/num_pull_danzi.png");
					if(mDanziBitmap==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_danzi);
						mDanziBitmap=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_danzi);
					mDanziBitmap=tmpDrawable1.getBitmap();
				}
		      }
		      if(mCizuBitmap==null)
		      {
		      	if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_cizu);
					mCizuBitmap=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mCizuBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/num_pull_cizu.png");
					else
						mCizuBitmap=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/num_pull_cizu.png");
					if(mCizuBitmap==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_cizu);
						mCizuBitmap=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_cizu);
					mCizuBitmap=tmpDrawable1.getBitmap();
				}
		      }
	    	if(mWordpullShouzi==null)
	    	{
	    		if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_wordpull_shouzi);
					mWordpullShouzi=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mWordpullShouzi=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/wordpull_shouzi.png");
					else
						mWordpullShouzi=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/wordpull_shouzi.png");
					if(mWordpullShouzi==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.wordpull_shouzi);
						mWordpullShouzi=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.wordpull_shouzi);
					mWordpullShouzi=tmpDrawable1.getBitmap();
				}
	    	}
			if(mWordpullSen==null)
	    	{
	    		if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_wordpull_sen);
					mWordpullSen=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mWordpullSen=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/wordpull_sen.png");
					else
						mWordpullSen=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/wordpull_sen.png");
					if(mWordpullSen==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.wordpull_sen);
						mWordpullSen=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.wordpull_sen);
					mWordpullSen=tmpDrawable1.getBitmap();
				}
	    	}

		      if(mWordpullBack1==null)
		      {
		      	if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_key_0);
					// The right-column key background uses whatever width the candidate cells
					// leave over. Example: 830 - 75*3*3 - 2 = 153.
					mWordpullBack1=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), width-subWidth*3*mRowNum-2, subHeight-2, false);
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mWordpullBack1=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_0.png");
					else
						mWordpullBack1=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_0.png");
					if(mWordpullBack1==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.key_0);
						mWordpullBack1=tmpDrawable1.getBitmap();
					}
					mWordpullBack1=Bitmap.createScaledBitmap(mWordpullBack1, width-subWidth*3*mRowNum-2, subHeight-2, false);
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.key_0);
					mWordpullBack1=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), width-subWidth*3*mRowNum-2, subHeight-2, false);
				}

		      	}
	    	if(mWordpullSend==null)
	    	{
	    		if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_wordpull_send);
					mWordpullSend=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mWordpullSend=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/wordpull_send.png");
					else
						mWordpullSend=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/wordpull_send.png");
					if(mWordpullSend==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.wordpull_send);
						mWordpullSend=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.wordpull_send);
					mWordpullSend=tmpDrawable1.getBitmap();
				}
	    	}
	    	if(mWordpullSend2==null)
	    	{
				if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_confirm);
					mWordpullSend2=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mWordpullSend2=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/num_pull_confirm.png");
					else
						mWordpullSend2=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/num_pull_confirm.png");
					if(mWordpullSend2==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_confirm);
						mWordpullSend2=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_confirm);
					mWordpullSend2=tmpDrawable1.getBitmap();
				}
	    	}
	    	if(mWordpullSpace==null)
	    	{
	    		if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_kongge1);
					mWordpullSpace=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mWordpullSpace=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/num_pull_kongge1.png");
					else
						mWordpullSpace=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/num_pull_kongge1.png");
					if(mWordpullSpace==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_kongge1);
						mWordpullSpace=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.num_pull_kongge1);
					mWordpullSpace=tmpDrawable1.getBitmap();
				}
	    	}
	    	if(mWordpullBack3==null)
	    	{

				if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_key_0);
					// The bottom-row key background has the size of one 3-unit candidate cell.
					mWordpullBack3=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), subWidth*3-2, subHeight-2, false);
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mWordpullBack3=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_0.png");
					else
						mWordpullBack3=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_0.png");
					if(mWordpullBack3==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.key_0);
						mWordpullBack3=tmpDrawable1.getBitmap();
					}
					mWordpullBack3=Bitmap.createScaledBitmap(mWordpullBack3, subWidth*3-2, subHeight-2, false);
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.key_0);
					mWordpullBack3=Bitmap.createScaledBitmap(tmpDrawable1.getBitmap(), subWidth*3-2, subHeight-2, false);
				}

	    	}

	    	if(mWordpullEdit==null)
	    	{
 
				if(iIsArc==1)
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_s_pulleditpin);
					mWordpullEdit=tmpDrawable1.getBitmap();
				}
				else if(mMethod.mSkinType>0)
				{
					if(mMethod.mDensity==1)
						mWordpullEdit=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/s_pulleditpin.png");
					else
						mWordpullEdit=BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/s_pulleditpin.png");
					if(mWordpullEdit==null)
					{
						BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.s_pulleditpin);
						mWordpullEdit=tmpDrawable1.getBitmap();
					}
				}
				else
				{
					BitmapDrawable tmpDrawable1=(BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.s_pulleditpin);
					mWordpullEdit=tmpDrawable1.getBitmap();
				}

	    	}

	    	mPaint.setStyle(Paint.Style.FILL);

	    	 // With no suggestions the fill colour is fully transparent, so the rectangle paints
	    	 // nothing visible.
	    	 if(mMethod.mCandidateView.mSuggestions == null)
	 		{
		      	mPaint.setColor(0x00ffffff);
	 		}
	    	 else
	    	 {
	    		 mPaint.setColor(mMethod.mKeyboardColor);
	    	 }
 		    // This rectangle repeats the left-offset rules used for nLeftDiff. In mode 2 it also
 		    // stops at the keyboard's right edge instead of the view edge.
 		    Rect rect=new Rect((int)(0.17*this.getWidth()), 0, this.getWidth(), this.getHeight());
 		    if(mMethod.mKeyboardLeftMode==1)
			{
 		    	rect.left=(100- mMethod.mKeyboardLeftPercent)*this.getWidth()/100+(int)(mMethod.mKeyboardWidth*0.17);
 		    	rect.right=this.getWidth();
			}
 		    else if(mMethod.mKeyboardLeftMode==2)
 		    {
 		    	rect.left=(int)(mMethod.mKeyboardWidth*0.17);
 		    	rect.right=mMethod.mKeyboardLeftPercent*this.getWidth()/100;
 		    }
			 canvas.drawRect(rect, mPaint);
	        mPaint.setStyle(Paint.Style.STROKE);

		if (mMethod.mCandidateView.mSuggestions != null) {
			int iFontHeight=0;
			int iFontSize1=0;
			int iFontSize2=0;
			int iMaxWidth=0;
			short nPinyinNum=0;
			String testStr=null;
			int iWordWidth=0;
			int iFontThre1=0;
			int iFontThre2=0;
			int iFontThre3=0;
			int iFontThre4=0;
			StringBuffer sWord;
			int iSubMaxWidth=0;
			// This assumes ziListEx[0].ziList holds at least one entry whenever suggestions exist.
			nPinyinNum=mMethod.mGetWord.ziListEx[0].ziList[0].nPinyinNum;
				if(mMethod.mGetWord.m_iIsQwerty==0)
				{
					iFontHeight=mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
		  			iFontSize1=iFontHeight;
		  			iFontSize2=iFontHeight*2/3;
		  			// Fonts are fitted to one 3-unit cell. iFontSize1 is shrunk until two
		  			// characters fit, and iFontSize2 until three fit at two-thirds height.
		  			// Example: font 30, cell 50, "我我" measures 60. Then iFontSize1 = 30*50/60 =
		  			// 25.
		  			iMaxWidth=mGridBitmap.getWidth()-2;
		  			testStr="我我";
		  			mPaint.setTextSize(iFontHeight);
		  			iWordWidth = (int)mPaint.measureText(testStr);
		  			if(iWordWidth>iMaxWidth)
		  			{
		  				iFontSize1=iFontHeight*iMaxWidth/iWordWidth;
		  			}
		  			testStr="我我我";
		  			mPaint.setTextSize(iFontHeight*2/3);
		  			iWordWidth = (int)mPaint.measureText(testStr);
		  			if(iWordWidth>iMaxWidth)
		  			{
		  				iFontSize2=iFontHeight*2/3*iMaxWidth/iWordWidth;
		  				
		  			}
		  			// Length thresholds for choosing the font: up to iFontThre1 characters use the
		  			// large font. Up to iFontThre2 use the small font on one line. Longer words
		  			// are split into two lines.
		  			iFontThre1=2;
		  			iFontThre2=4;
					testStr="我我我我";
					mPaint.setTextSize(iFontSize2);
					iWordWidth=(int)mPaint.measureText(testStr);
					// If four characters overflow a cell at the small size, single-line words are
					// limited to three characters.
					if(iWordWidth>iMaxWidth)
					{
						iFontThre2=3;
					}
					iFontThre3=iFontThre2*2;
					iFontThre4=12;
					sWord=new StringBuffer();
					iSubMaxWidth=mGrid3Bitmap.getWidth()-2;
					mPaint.setTextSize(iFontSize2);
					// iFontThre4 is twice the number of characters that fit on one line of a
					// 4.5-unit cell. When the string reaches i+1 characters and overflows, i
					// characters fit per line, so two lines hold i*2. It stays 12 if twenty
					// characters still fit.
					for(int i=0;i<20;i++)
					{
						sWord.append("我");
						iWordWidth = (int)mPaint.measureText(sWord.toString());
						if(iWordWidth>iSubMaxWidth)
						{
							iFontThre4=i*2;
							break;
						}
					}
					if(mMethod.mRoomView.mPageIndex==0)
					{
						// the first page packs words into rows of 6 units by their length
						int iLineIndex=0;
						// mArrLine[r] holds the exclusive end index of the candidates in row r, so
						// row r covers mArrLine[r-1] up to mArrLine[r].
						mArrLine[0]=0;
						mArrLine[1]=0;
						mArrLine[2]=0;
						mArrLine[3]=0;
						int iLineTest=0;
						for(int i=0; i < mMethod.mCandidateView.mSuggestions.size();i++)
						{
							String suggestion = mMethod.mCandidateView.mSuggestions.get(i);
							// Each word costs 2, 4 or 6 units of a 6-unit row, meaning 1, 1.5 or 3
							// cells. A row closes once it reaches 6 units. Example: lengths 5 and
							// 9 with iFontThre3 8 cost 4 + 4 = 8, so that row holds two words.
							if(suggestion.length()>iFontThre4)
							{
								iLineTest+=6;
							}
							else if(suggestion.length()>iFontThre3)
							{
								iLineTest+=4;
							}
							else if(suggestion.length()>iFontThre2)
								{
								iLineTest+=2;
								}
							else if(suggestion.length()>iFontThre1)
							{
								iLineTest+=2;
							}
							else
							{
								iLineTest+=2;
							}
							if(iLineTest>=6)
							{
								
								mArrLine[iLineIndex]=i+1;
								iLineIndex++;
								iLineTest=0;
								// mFirstPageNum is updated only when all four rows fill. With
								// fewer candidates it keeps the value from the previous call.
								if(iLineIndex==mLineNum)
								{
									mFirstPageNum=i+1;
									break;
								}
							}
							else if(i==mMethod.mCandidateView.mSuggestions.size()-1)
							{
								// When the list ends mid-row, that row is padded to three slots.
								// The loop below gives every remaining empty row three more slots.
								if(iLineIndex==0)
									mArrLine[iLineIndex]=3;
								else
									mArrLine[iLineIndex]=mArrLine[iLineIndex-1]+3;
							}
						}
						for(int i=0;i<mLineNum;i++)
						{
							if(mArrLine[i]==0)
							{
								if(i==0)
									mArrLine[i]=3;
								else
									mArrLine[i]=mArrLine[i-1]+3;
							}
						}
					}
					else
					{
							// Pages after the first hold a fixed 12 candidates, 3 per row, counted
							// from the end of the first page. Example: mFirstPageNum 10, page 2
							// gives rows ending at 25, 28, 31 and 34.
							mArrLine[0]=mFirstPageNum+(mMethod.mRoomView.mPageIndex-1)*12+3;
							mArrLine[1]=mFirstPageNum+(mMethod.mRoomView.mPageIndex-1)*12+6;
							mArrLine[2]=mFirstPageNum+(mMethod.mRoomView.mPageIndex-1)*12+9;
							mArrLine[3]=mFirstPageNum+(mMethod.mRoomView.mPageIndex-1)*12+12;
					}
					int iBeginIndex;
					int iEndIndex;
			  		if(mMethod.mArcKeyboard==mMethod.mCurKeyboard)
			  		{
			  			iNormWordColor=Color.rgb(0x66,0x66,0x66);
			  		}
					  for(int i=0;i<mLineNum;i++)
					  {
						iBeginIndex=0;
						if(i==0)
						{
							if(mMethod.mRoomView.mPageIndex>0)
								iBeginIndex=mFirstPageNum+(mMethod.mRoomView.mPageIndex-1)*12;
						}
						else
							iBeginIndex=mArrLine[i-1];
						iEndIndex=mArrLine[i];
						for(int j=iBeginIndex;j<iEndIndex;j++)
						{	
							{
								Rect rect2;
								// Cell width follows the number of words in the row: one word
								// spans 9 units, two words get 4.5 each, and otherwise each gets
								// 3.
								if(iEndIndex-iBeginIndex==1)
								{
									 rect2=new Rect(nLeftDiff+3, i*subHeight+1, subWidth*9-3+nLeftDiff, i*subHeight+subHeight-1);
									mPaint.setStyle(Paint.Style.FILL);
					    		     mPaint.setColor(0xffffffff);
									canvas.drawBitmap(mGrid5Bitmap,rect2.left,rect2.top,mPaint);
								}
								else if(iEndIndex-iBeginIndex==2)
								{
									 rect2=new Rect((int)((j-iBeginIndex)*subWidth*4.5+1+nLeftDiff), i*subHeight+1, (int)((j-iBeginIndex)*subWidth*4.5+subWidth*4.5-1+nLeftDiff), i*subHeight+subHeight-1);
									mPaint.setStyle(Paint.Style.FILL);
					    		     mPaint.setColor(0xffffffff);
									canvas.drawBitmap(mGrid3Bitmap,rect2.left,rect2.top,mPaint);
								}
						   		else
						   		{
						   			 rect2=new Rect((j-iBeginIndex)*subWidth*3+1+nLeftDiff, i*subHeight+1, (j-iBeginIndex)*subWidth*3+subWidth*3-1+nLeftDiff, i*subHeight+subHeight-1);
						   			mPaint.setStyle(Paint.Style.FILL);
					    		     mPaint.setColor(0xffffffff);
						   			canvas.drawBitmap(mGridBitmap,rect2.left,rect2.top,mPaint);
						   		}

								// Padded slots past the end of the list draw an empty cell
								// background only.
								if(j < mMethod.mCandidateView.mSuggestions.size())
								{
									String suggestion = mMethod.mCandidateView.mSuggestions.get(j);
							        mPaint.setStyle(Paint.Style.STROKE);
	
									mPaint.setColor(iNormWordColor);
									// ziList is indexed by the same position as mSuggestions.
									// Entries whose iFrom is 2, 6, 8 or 14, or 25 with iProperty
									// 1, use mCusWord2Color.
									if(mMethod.mGetWord.ziListEx[0].ziList[j].iFrom==2||mMethod.mGetWord.ziListEx[0].ziList[j].iFrom==8||mMethod.mGetWord.ziListEx[0].ziList[j].iFrom==6||mMethod.mGetWord.ziListEx[0].ziList[j].iFrom==14||(mMethod.mGetWord.ziListEx[0].ziList[j].iFrom==25&&mMethod.mGetWord.ziListEx[0].ziList[j].iProperty==1))
						        		mPaint.setColor(mMethod.mCusWord2Color);
									int iFontWidth3;
								
					                if(suggestion.length()<=iFontThre1)
					                {
					                	mPaint.setTextSize(iFontSize1);
						                
						                int iFontWidth=(int)mPaint.measureText(suggestion);
					   		            canvas.drawText(suggestion,(rect2.left+rect2.right)/2-iFontWidth/2,(rect2.top+rect2.bottom)/2+iFontSize1/2,mPaint);
					                }
					                else if(suggestion.length()>iFontThre1&&suggestion.length()<=iFontThre2)
					                {
					                	mPaint.setTextSize(iFontSize2);
						               
						                int iFontWidth=(int)mPaint.measureText(suggestion);
					   		            canvas.drawText(suggestion,(rect2.left+rect2.right)/2-iFontWidth/2,(rect2.top+rect2.bottom)/2+iFontSize2/2,mPaint);
					                }
					                else if(suggestion.length()>iFontThre2)
					                {
					                	iFontHeight = iFontHeight*2/3;
						                	
										StringBuffer s1=new StringBuffer();
	
											StringBuffer s2=new StringBuffer();
	
										// The first line gets half the characters, rounded up, and
										// at least 4 when four characters fit per line. Example: 9
										// characters gives 5 + 4. A word here always has more
										// characters than iFontThre2, so nStep never exceeds its
										// length.
										int nStep=(suggestion.length()-1)/2+1;
										if(iFontThre2>=4&&nStep<4)
											nStep=4;
										int k;
										for(k=0;k<nStep;k++)
										{
											s1.append(suggestion.charAt(k));
										}
										for(k=nStep;k<suggestion.length();k++)
										{
											s2.append(suggestion.charAt(k));
										}
										mPaint.setTextSize(iFontSize2);
		
										iFontWidth3=(int)mPaint.measureText(s1.toString());
										canvas.drawText(s1.toString(),(rect2.left+rect2.right)/2-iFontWidth3/2,(rect2.top+rect2.bottom)/2-1,mPaint);
										iFontWidth3=(int)mPaint.measureText(s2.toString());
										canvas.drawText(s2.toString(),(rect2.left+rect2.right)/2-iFontWidth3/2,(rect2.top+rect2.bottom)/2+1+iFontSize2,mPaint);
					                }
								}
							}
						}
					}
					// side strip with helper words when the keyboard is shifted to one side
					if(mMethod.mKeyboardLeftMode==1||mMethod.mKeyboardLeftMode==2)
					{
						int nWidthAble=0;
						// The strip width is the space to the side of the shifted keyboard, minus
						// a 1/20 margin. It takes words of one character, or two if two characters
						// fit.
						int iWidth=this.getWidth()*19/20-mMethod.mKeyboardWidth;
						mPaint.setTextSize(iFontSize2);
						int iWidth1=(int)mPaint.measureText("我");
						int iWidth2=(int)mPaint.measureText("我我");
						if(iWidth>iWidth1+1&&iWidth<=iWidth2+1)
							nWidthAble=1;
						else if(iWidth>iWidth2+1)
							nWidthAble=2;
						// The strip is drawn only in pinyin phase 1. It is drawn onto mCanvas, not
						// the canvas passed in.
						if(nWidthAble>0&&mMethod.mGetWord.m_iPinyinPhase==1)
						{
							int iLeftPos=0;
							if(mMethod.mKeyboardLeftMode==2)
								iLeftPos=mMethod.mKeyboardWidth+this.getWidth()/20;
							Bitmap grid=GetBitmap(R.drawable.left_word_back,"left_word_back",skinPathPrefix);
							Bitmap mGrid=Bitmap.createScaledBitmap(grid, this.getWidth()*19/20-mMethod.mKeyboardWidth, this.getHeight()/6, false);
							for(int i=0;i<6;i++)
							{
								mCanvas.drawBitmap(mGrid, iLeftPos, this.getHeight()*i/6, mPaint);
							}
							// mHelpRealList is rebuilt only while mHelpOK is 0. After that it is
							// reused until mHelpOK is cleared elsewhere.
							if(mMethod.mGetWord.mHelpOK==0)
							{
								mMethod.mGetWord.mHelpIndex=0;
								if(mMethod.mGetWord.mHelpList!=null)
								{
									// The list has 40 fixed slots with -1 marking a free slot.
									// Entries past 40 are dropped.
									mMethod.mGetWord.mHelpRealList=new int[40];
									for(int i=0;i<40;i++)
										mMethod.mGetWord.mHelpRealList[i]=-1;
									mMethod.mGetWord.mHelpOK=1;
									// mHelpList[0] is the entry count, and the entries follow from
									// index 1.
									for(int i=0;i<mMethod.mGetWord.mHelpList[0];i++)
									{
										int iOtherIndex=-1;
										// The one allowed first-page index is the first
										// single-character candidate on that page whose nWareNum
										// is -10.
										for(int j=0;j<mFirstPageNum&&j<mMethod.mGetWord.ziListEx[0].iLen;j++)
										{
											if(mMethod.mGetWord.ziListEx[0].ziList[j].iLen==1&&mMethod.mGetWord.ziListEx[0].ziList[j].nWareNum==-10)
											{
												iOtherIndex=j;
												break;
											}
										}
										// An entry is kept if it is beyond the first page, or is
										// that special index. It must also be within the
										// suggestion list and short enough for the strip.
										if((mMethod.mGetWord.mHelpList[i+1]>=mFirstPageNum||mMethod.mGetWord.mHelpList[i+1]==iOtherIndex)&&mMethod.mGetWord.mHelpList[i+1]<mMethod.mCandidateView.mSuggestions.size()&&mMethod.mCandidateView.mSuggestions.get(mMethod.mGetWord.mHelpList[i+1]).length()<=nWidthAble)
										{
											for(int j=0;j<40;j++)
											{
												if(mMethod.mGetWord.mHelpRealList[j]<0)
												{
													mMethod.mGetWord.mHelpRealList[j]=mMethod.mGetWord.mHelpList[i+1];
													break;
												}
											}
										}
									}
									mMethod.mGetWord.mHelpLength=40;
									// mHelpLength becomes the number of filled slots, or 40 when
									// all are used.
									for(int i=0;i<40;i++)
									{
										if(mMethod.mGetWord.mHelpRealList[i]<0)
										{
											mMethod.mGetWord.mHelpLength=i;
											break;
										}
									}
								}
							}
							if(mMethod.mGetWord.mHelpRealList!=null&&mMethod.mGetWord.mHelpOK==1)
							{
								mPaint.setTextSize(iFontSize2);
								if(mMethod.mKeyboardLeftMode==2) {}
								for(int i=0;i<6;i++)
								{
									// Six consecutive slots are read from mHelpIndex onward, so
									// mHelpIndex must stay at or below 34.
									if(mMethod.mGetWord.mHelpRealList[mMethod.mGetWord.mHelpIndex+i]>=0)
									{
										String suggestion=mMethod.mCandidateView.mSuggestions.get(mMethod.mGetWord.mHelpRealList[mMethod.mGetWord.mHelpIndex+i]);
										iWordWidth=(int)mPaint.measureText(suggestion);
										mPaint.setColor(0xff000000);
										if(mMethod.mKeyboardLeftMode==1)
											mCanvas.drawText(suggestion, mGrid.getWidth()+iLeftPos-iWordWidth+2, this.getHeight()*i/6+mGrid.getHeight()/2+iFontSize2/2, mPaint);
										else
											mCanvas.drawText(suggestion, iLeftPos+2, this.getHeight()*i/6+mGrid.getHeight()/2+iFontSize2/2, mPaint);
									}
								}
							}
						}
					}
				}
				else
				{
					iFontHeight=mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
		  			iFontSize1=iFontHeight;
		  			iFontSize2=iFontHeight*2/3;
		  			iMaxWidth=mGridBitmap.getWidth()-2;
		  			testStr="我我";
		  			mPaint.setTextSize(iFontHeight);
		  			iWordWidth = (int)mPaint.measureText(testStr);
		  			if(iWordWidth>iMaxWidth)
		  			{
		  				iFontSize1=iFontHeight*iMaxWidth/iWordWidth;
		  			}
		  			testStr="我我我";
		  			mPaint.setTextSize(iFontHeight*2/3);
		  			iWordWidth = (int)mPaint.measureText(testStr);
		  			if(iWordWidth>iMaxWidth)
		  			{
		  				iFontSize2=iFontHeight*2/3*iMaxWidth/iWordWidth;
		  			}
		  			iFontThre1=2;
		  			iFontThre2=4;
					testStr="我我我我";
					mPaint.setTextSize(iFontSize2);
					iWordWidth=(int)mPaint.measureText(testStr);
					if(iWordWidth>iMaxWidth)
					{
						iFontThre2=3;
					}
					iFontThre3=iFontThre2*2;
					iFontThre4=12;
					sWord=new StringBuffer();
					iSubMaxWidth=mGrid3Bitmap.getWidth()-2;
					mPaint.setTextSize(iFontSize2);
					for(int i=0;i<20;i++)
					{
						sWord.append("我");
						iWordWidth = (int)mPaint.measureText(sWord.toString());
						if(iWordWidth>iSubMaxWidth)
						{
							iFontThre4=i*2;
							break;
						}
					}
					if(mMethod.mRoomView.mPageIndex==0)
					{
						// long words among the first two take up more of the first row
						mArrLine[0]=4;
						mArrLine[1]=0;
						mArrLine[2]=0;
						mArrLine[3]=0;
						for(int i=0;i<mMethod.mCandidateView.mSuggestions.size()&&i<2;i++)
						{
							String suggestion = mMethod.mCandidateView.mSuggestions.get(i);
							if(suggestion.length()>iFontThre4)
								mArrLine[0]--;
							else if(suggestion.length()>iFontThre3)
								mArrLine[0]--;
						}
						for(int i=0;i<4;i++)
						{
							if(mArrLine[i]==0)
							{
								if(i==0)
									mArrLine[i]=4;
								else
									mArrLine[i]=mArrLine[i-1]+4;
							}
						}
						// In the qwerty layout mFirstPageNum is always recomputed on page 0. Later
						// pages hold 16 candidates, 4 per row.
						mFirstPageNum=mArrLine[3];
					}
					else
					{
						mArrLine[0]=mFirstPageNum+(mMethod.mRoomView.mPageIndex-1)*16+4;
						mArrLine[1]=mFirstPageNum+(mMethod.mRoomView.mPageIndex-1)*16+8;
						mArrLine[2]=mFirstPageNum+(mMethod.mRoomView.mPageIndex-1)*16+12;
						mArrLine[3]=mFirstPageNum+(mMethod.mRoomView.mPageIndex-1)*16+16;
					}
					for(int i=0;i<4;i++)
					{
						int iBeginIndex=0;
						if(i==0)
						{
							if(mMethod.mRoomView.mPageIndex>0)
								iBeginIndex=mFirstPageNum+(mMethod.mRoomView.mPageIndex-1)*16;
						}
						else
							iBeginIndex=mArrLine[i-1];
						int iEndIndex=mArrLine[i];
						for(int j=iBeginIndex;j<iEndIndex;j++)
						{
							Rect rect2;
							// Two words in a row each get 6 units. With three words, the first
							// gets 6 units and the next two get 3 each, shifted one cell right.
							if(iEndIndex-iBeginIndex==2)
							{
								rect2=new Rect((j-iBeginIndex)*subWidth*6+2+nLeftDiff, i*subHeight+1, (j-iBeginIndex)*subWidth*6+subWidth*6-2+nLeftDiff, i*subHeight+subHeight-1);
								mPaint.setStyle(Paint.Style.FILL);
								mPaint.setColor(0xffffffff);
								canvas.drawBitmap(mGrid6Bitmap,rect2.left,rect2.top,mPaint);
							}
							else if(iEndIndex-iBeginIndex==3)
							{
								if(j==iBeginIndex)
								{
									rect2=new Rect((j-iBeginIndex)*subWidth*6+2+nLeftDiff, i*subHeight+1, (j-iBeginIndex)*subWidth*6+subWidth*6-2+nLeftDiff, i*subHeight+subHeight-1);
									mPaint.setStyle(Paint.Style.FILL);
									mPaint.setColor(0xffffffff);
									canvas.drawBitmap(mGrid6Bitmap,rect2.left,rect2.top,mPaint);
								}
								else
								{
									rect2=new Rect((j-iBeginIndex+1)*subWidth*3+1+nLeftDiff, i*subHeight+1, (j-iBeginIndex+1)*subWidth*3+subWidth*3-1+nLeftDiff, i*subHeight+subHeight-1);
									mPaint.setStyle(Paint.Style.FILL);
									mPaint.setColor(0xffffffff);
									canvas.drawBitmap(mGridBitmap,rect2.left,rect2.top,mPaint);
								}
							}
							else
							{
								rect2=new Rect((j-iBeginIndex)*subWidth*3+1+nLeftDiff, i*subHeight+1, (j-iBeginIndex)*subWidth*3+subWidth*3-1+nLeftDiff, i*subHeight+subHeight-1);
								mPaint.setStyle(Paint.Style.FILL);
								mPaint.setColor(0xffffffff);
								canvas.drawBitmap(mGridBitmap,rect2.left,rect2.top,mPaint);
							}
							if(j < mMethod.mCandidateView.mSuggestions.size())
							{
								String suggestion = mMethod.mCandidateView.mSuggestions.get(j);
								mPaint.setStyle(Paint.Style.STROKE);
								mPaint.setColor(0xff000000);
								if(mMethod.mGetWord.ziListEx[0].ziList[j].iFrom==2||mMethod.mGetWord.ziListEx[0].ziList[j].iFrom==8||mMethod.mGetWord.ziListEx[0].ziList[j].iFrom==6||mMethod.mGetWord.ziListEx[0].ziList[j].iFrom==14||(mMethod.mGetWord.ziListEx[0].ziList[j].iFrom==25&&mMethod.mGetWord.ziListEx[0].ziList[j].iProperty==1))
									mPaint.setColor(mMethod.mCusWord2Color);
								// This branch order matches the T9 rules: large font up to
								// iFontThre1, two lines above iFontThre2, and the small font on
								// one line otherwise.
								if(suggestion.length()<=iFontThre1)
								{
									mPaint.setTextSize(iFontSize1);
									int iFontWidth=(int)mPaint.measureText(suggestion);
									canvas.drawText(suggestion,(rect2.left+rect2.right)/2-iFontWidth/2,(rect2.top+rect2.bottom)/2+iFontSize1/2,mPaint);
								}
								else if(suggestion.length()>iFontThre2)
								{
									iFontHeight=iFontHeight*2/3;
									StringBuffer s1=new StringBuffer();
									StringBuffer s2=new StringBuffer();
									int nStep=(suggestion.length()-1)/2+1;
									if(iFontThre2>=4&&nStep<4)
										nStep=4;
									int k;
									for(k=0;k<nStep;k++)
									{
										s1.append(suggestion.charAt(k));
									}
									for(k=nStep;k<suggestion.length();k++)
									{
										s2.append(suggestion.charAt(k));
									}
									mPaint.setTextSize(iFontSize2);
									int iFontWidth=(int)mPaint.measureText(s1.toString());
									canvas.drawText(s1.toString(),(rect2.left+rect2.right)/2-iFontWidth/2,(rect2.top+rect2.bottom)/2-1,mPaint);
									iFontWidth=(int)mPaint.measureText(s2.toString());
									canvas.drawText(s2.toString(),(rect2.left+rect2.right)/2-iFontWidth/2,(rect2.top+rect2.bottom)/2+1+iFontSize2,mPaint);
								}
								else
								{
									mPaint.setTextSize(iFontSize2);
									int iFontWidth=(int)mPaint.measureText(suggestion);
									canvas.drawText(suggestion,(rect2.left+rect2.right)/2-iFontWidth/2,(rect2.top+rect2.bottom)/2+iFontSize2/2,mPaint);
								}
							}
						}
					}
				}
			// bottom row of function keys; touched keys are reported as negative indexes
			for(int i=0;i<mRowNum;i++)
			{
				Rect rect2 = new Rect(i*subWidth*3+1+nLeftDiff, mLineNum*subHeight+1, i*subWidth*3+subWidth*3-1+nLeftDiff, mLineNum*subHeight+subHeight-1);
	    		mPaint.setStyle(Paint.Style.FILL);
	    		mPaint.setColor(0xffffffff);
				// A hit sets mTouchIndex to -(i+1). When nothing is hit, mTouchIndex keeps its
				// earlier value. The right column below writes the same -(i+1) codes.
				if(rect2.left < mTouchX&&mTouchX< rect2.right && rect2.bottom > mTouchY && mTouchY > rect2.top )
					{
	    			mTouchIndex=0-i-1;
					mPaint.setColor(0xff888888);
					}
				mPaint.setStyle(Paint.Style.STROKE);
				mPaint.setColor(0xff000000);
				mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));
				if(mMethod.mGetWord.m_iIsQwerty==0)
				{
					if(i==0)
					{
						if(mMethod.mRoomView.mPageIndex==0)
						{
							if(mMethod.mCandidateView.mMode==0)
							{
								canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
								canvas.drawBitmap(mWordpullEdit, rect2.left+(rect2.right-rect2.left-mWordpullEdit.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mWordpullEdit.getHeight())/2, mPaint);
							}
							else
							{
								canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
								mPaint.setColor(0xFFFFFFFF);
								iFontHeight=mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
								iFontHeight=iFontHeight*2/3;
								// The label font shrinks in proportion to the keyboard's share of
								// the view when that share is above 70%. Otherwise it is scaled to
								// 70%.
								if(100*this.mMethod.mKeyboardWidth/this.getWidth()>70)
								{
									iFontHeight=this.mMethod.mKeyboardWidth*iFontHeight/getWidth();
								}
								else
									iFontHeight=iFontHeight*7/10;
								String str="编辑拼音";
								mPaint.setTextSize(iFontHeight);
								int iFontWidth=(int)mPaint.measureText(str);
								canvas.drawText(str,rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.bottom-(rect2.bottom-rect2.top-iFontHeight)/2,mPaint);
							}
						}
						else
						{
							canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
							canvas.drawBitmap(mShangBitmap, rect2.left+(rect2.right-rect2.left-mShangBitmap.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mShangBitmap.getHeight())/2, mPaint);
						}
					}
					else if(i==1)
					{
						canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
						canvas.drawBitmap(mWordpullSpace, rect2.left+(rect2.right-rect2.left-mWordpullSpace.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mWordpullSpace.getHeight())/2, mPaint);
					}
					else if(i==2)
					{
						canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
						canvas.drawBitmap(mXiaBitmap, rect2.left+(rect2.right-rect2.left-mXiaBitmap.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mXiaBitmap.getHeight())/2, mPaint);
					}
				}
				else if(i==0)
				{
					if(mMethod.mCandidateView.mMode==0)
					{
						canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
						mPaint.setColor(0xFFFFFFFF);
						iFontHeight=mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
						iFontHeight=iFontHeight*2/3;
						iFontHeight=this.mMethod.mKeyboardWidth*iFontHeight/getWidth();
						// Labels longer than two characters are split into two lines, with the
						// first two characters on top.
						String str="首字筛选";
						if(str.length()>2)
						{
							StringBuffer s1=new StringBuffer();
							StringBuffer s2=new StringBuffer();
							for(int j=0;j<2;j++)
							{
								s1.append(str.charAt(j));
							}
							for(int j=2;j<str.length();j++)
							{
								s2.append(str.charAt(j));
							}
							mPaint.setTextSize(iFontHeight);
							int iFontWidth=(int)mPaint.measureText(s1.toString());
							canvas.drawText(s1.toString(),rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.top-2+(rect2.bottom-rect2.top)/2,mPaint);
							iFontWidth=(int)mPaint.measureText(s2.toString());
							canvas.drawText(s2.toString(),rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.top+2+(rect2.bottom-rect2.top)/2+iFontHeight,mPaint);
						}
						else
						{
							mPaint.setTextSize(iFontHeight);
							int iFontWidth=(int)mPaint.measureText(str);
							canvas.drawText(str,rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.bottom-(rect2.bottom-rect2.top-iFontHeight)/2,mPaint);
						}
					}
					else
					{
						canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
						mPaint.setColor(0xFFFFFFFF);
						iFontHeight=mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
						iFontHeight=iFontHeight*2/3;
						iFontHeight=this.mMethod.mKeyboardWidth*iFontHeight/getWidth();
						String str="首字筛选";
						mPaint.setTextSize(iFontHeight);
						int iFontWidth=(int)mPaint.measureText(str);
						canvas.drawText(str,rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.bottom-(rect2.bottom-rect2.top-iFontHeight)/2,mPaint);
					}
				}
				else if(i==1)
				{
					if(mMethod.mRoomView.mPageIndex==0)
					{
						if(mMethod.mCandidateView.mMode==0)
						{
							canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
							mPaint.setColor(0xFFFFFFFF);
							iFontHeight=mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
							iFontHeight=iFontHeight*2/3;
							if(100*this.mMethod.mKeyboardWidth/this.getWidth()>70)
							{
								iFontHeight=this.mMethod.mKeyboardWidth*iFontHeight/getWidth();
							}
							else
								iFontHeight=iFontHeight*7/10;
							String str="编辑拼音";
							if(str.length()>2)
							{

								StringBuffer s1=new StringBuffer();
	
								StringBuffer s2=new StringBuffer();
								for(int j=0;j<2;j++)
								{
									s1.append(str.charAt(j));
								}
								for(int j=2;j<str.length();j++)
								{
									s2.append(str.charAt(j));
								}
								mPaint.setTextSize(iFontHeight);
	
								int iFontWidth=(int)mPaint.measureText(s1.toString());
								canvas.drawText(s1.toString(),rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.top-2+(rect2.bottom-rect2.top)/2,mPaint);
								iFontWidth=(int)mPaint.measureText(s2.toString());
								canvas.drawText(s2.toString(),rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.top+2+(rect2.bottom-rect2.top)/2+iFontHeight,mPaint);
							}
							else
							{
								mPaint.setTextSize(iFontHeight);
								int iFontWidth=(int)mPaint.measureText(str);
								canvas.drawText(str,rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.bottom-(rect2.bottom-rect2.top-iFontHeight)/2,mPaint);
							}
						}
						else
						{
							canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
							mPaint.setColor(0xFFFFFFFF);
							iFontHeight=mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
							iFontHeight=iFontHeight*2/3;
							
							String str="编辑拼音";
							mPaint.setTextSize(iFontHeight);
	
							int iFontWidth=(int)mPaint.measureText(str);
							canvas.drawText(str,rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.bottom-(rect2.bottom-rect2.top-iFontHeight)/2,mPaint);
						}
					}
					else
					{
						canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
						canvas.drawBitmap(mShangBitmap, rect2.left+(rect2.right-rect2.left-mShangBitmap.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mShangBitmap.getHeight())/2, mPaint);
					}
				}
				else if(i==2)
				{
					if(mMethod.mCandidateView.mMode==0)
					{
						canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
						canvas.drawBitmap(mWordpullSpace, rect2.left+(rect2.right-rect2.left-mWordpullSpace.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mWordpullSpace.getHeight())/2, mPaint);
					}
					else
					{
						canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
						mPaint.setColor(0xFFFFFFFF);
						iFontHeight=mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
						iFontHeight=iFontHeight*2/3;
						
						iFontHeight=this.mMethod.mKeyboardWidth*iFontHeight/getWidth();
					
						String str="确定";
						mPaint.setTextSize(iFontHeight);
						int iFontWidth=(int)mPaint.measureText(str);
						canvas.drawText(str,rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.bottom-(rect2.bottom-rect2.top-iFontHeight)/2,mPaint);
					}
				}
				else if(i==3)
				{
					canvas.drawBitmap(mWordpullBack3, rect2.left, rect2.top, mPaint);
					canvas.drawBitmap(mXiaBitmap, rect2.left+(rect2.right-rect2.left-mXiaBitmap.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mXiaBitmap.getHeight())/2, mPaint);
				}
			}
			// right column of function keys
			for(int i=0;i<mLineNum+1;i++)
			{
	
				// The right column has mLineNum+1 keys, one per row including the function row.
				// Each spans from the end of the candidate cells to the panel's right edge.
				Rect rect2 = new Rect(mRowNum*subWidth*3+1+nLeftDiff, i*subHeight+1, width-1+nLeftDiff, i*subHeight+subHeight-1);
	
	    		 mPaint.setStyle(Paint.Style.FILL);
	    		 
		    		 mPaint.setColor(0xffffffff);
		    	   	if(rect2.left < mTouchX&&mTouchX< rect2.right && rect2.bottom > mTouchY && mTouchY > rect2.top )
		    		{
		    			mTouchIndex=0-i-1;
			    		mPaint.setColor(0xff888888);
		    		}
	    		mPaint.setStyle(Paint.Style.STROKE);
	    		mPaint.setColor(0xff000000);
	    		mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));
	    		if(i==0)
	    		{
	    			
	    				if(mMethod.mGetWord.m_iIsQwerty==0&&mMethod.mInPinyin==1&&mMethod.mDanziCizu==1)
						{
							canvas.drawBitmap(mWordpullBack1, rect2.left, rect2.top, mPaint);
							canvas.drawBitmap(mCizuBitmap, rect2.left+(rect2.right-rect2.left-mCizuBitmap.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mCizuBitmap.getHeight())/2, mPaint);
						}
						else if(mMethod.mGetWord.m_iIsQwerty==1)
						{
							Bitmap tmpBit;
							canvas.drawBitmap(mWordpullBack1, rect2.left, rect2.top, mPaint);
							// When mPinyinSwitch is above 1 a different icon is chosen. It is
							// centred using the size of mCizuBitmap, not the size of the chosen
							// icon.
							if(mMethod.mPinyinSwitch>1)
							{
								tmpBit= GetBitmap(R.drawable.correctpinyin_pullb,"correctpinyin_pullb",skinPathPrefix);
							}
							else
							{
								tmpBit= GetBitmap(R.drawable.correctpinyin_pullg,"correctpinyin_pullg",skinPathPrefix);
							}
							canvas.drawBitmap(tmpBit, rect2.left+(rect2.right-rect2.left-mCizuBitmap.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mCizuBitmap.getHeight())/2, mPaint);
						}
						else
						{
		    				canvas.drawBitmap(mWordpullBack1, rect2.left, rect2.top, mPaint);
		    				canvas.drawBitmap(mDanziBitmap, rect2.left+(rect2.right-rect2.left-mDanziBitmap.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mDanziBitmap.getHeight())/2, mPaint);
						}
	    		}
	    		else if(i==1)
	    		{
	    			
					canvas.drawBitmap(mWordpullBack1, rect2.left, rect2.top, mPaint);
					canvas.drawBitmap(mFanhuiBitmap, rect2.left+(rect2.right-rect2.left-mFanhuiBitmap.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mFanhuiBitmap.getHeight())/2, mPaint);
				}
				else if(i==2)
				{
					// A send icon appears only for the app types and send flags listed here. All
					// other cases show the confirm icon.
					if(mMethod.mAppType == 1 && mMethod.mIsQQSend == 1||(mMethod.mAppType==3||mMethod.mAppType==6||mMethod.mAppType==9||mMethod.mAppType==10||mMethod.mAppType==11)&&mMethod.mIsQQSend2==1) {

						canvas.drawBitmap(mWordpullBack1, rect2.left, rect2.top, mPaint);
						if(mMethod.mSendAble != 0&&mMethod.mRoomView.mPageIndex<=0||mMethod.mGetWord.m_iIsQwerty!=0) {
							if(mMethod.mAppType==3)
							{
								if(this.mMethod.mCurKeyboard==mMethod.mArcKeyboard)
								{
									canvas.drawBitmap(mWordpullSend, rect2.left+(rect2.right-rect2.left-mWordpullSend.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mWordpullSend.getHeight())/2, mPaint);
								}
								else
								{
									Bitmap tmpBit=GetBitmap(R.drawable.pull_qqsendblack,"pull_qqsendblack",skinPathPrefix);
									canvas.drawBitmap(tmpBit, rect2.left+(rect2.right-rect2.left-tmpBit.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-tmpBit.getHeight())/2, mPaint);
								}
							}
							else if(mMethod.mAppType==6||mMethod.mAppType==9||mMethod.mAppType==10||mMethod.mAppType==11)
							{
								canvas.drawBitmap(mBitmapFetionPullSendBlack, rect2.left+(rect2.right-rect2.left-mBitmapFetionPullSendBlack.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mBitmapFetionPullSendBlack.getHeight())/2, mPaint);
							}
							else
							{


								if(this.mMethod.mCurKeyboard==mMethod.mArcKeyboard)
								{
									canvas.drawBitmap(mWordpullSend, rect2.left+(rect2.right-rect2.left-mWordpullSend.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mWordpullSend.getHeight())/2, mPaint);
								}
								else
								{
									Bitmap tmpBit=GetBitmap(R.drawable.pull_qqsendblack,"pull_qqsendblack",skinPathPrefix);
									canvas.drawBitmap(tmpBit, rect2.left+(rect2.right-rect2.left-tmpBit.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-tmpBit.getHeight())/2, mPaint);
								}
							}
						} else {

							if(mMethod.mAppType==3)
								canvas.drawBitmap(mWordpullSend2, rect2.left+(rect2.right-rect2.left-mWordpullSend2.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mWordpullSend2.getHeight())/2, mPaint);
							else if(mMethod.mAppType==6||mMethod.mAppType==9||mMethod.mAppType==10||mMethod.mAppType==11)
							{
								canvas.drawBitmap(mWordpullSend2, rect2.left+(rect2.right-rect2.left-mWordpullSend2.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mWordpullSend2.getHeight())/2, mPaint);
							}
							else
							{

								canvas.drawBitmap(mWordpullSend2, rect2.left+(rect2.right-rect2.left-mWordpullSend2.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mWordpullSend2.getHeight())/2, mPaint);
							}
						}
					} else {
						canvas.drawBitmap(mWordpullBack1, rect2.left, rect2.top, mPaint);
						canvas.drawBitmap(mWordpullSend2, rect2.left+(rect2.right-rect2.left-mWordpullSend2.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mWordpullSend2.getHeight())/2, mPaint);
					}
				}
	    		else if(i==3)
	    		{
						canvas.drawBitmap(mWordpullBack1, rect2.left, rect2.top, mPaint);
						mPaint.setColor(0xFFFFFFFF);
						iFontHeight=mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					if(mMethod.mCandidateView.mMode==0)
					{
						iFontHeight=iFontHeight*2/3;
						if(100*mMethod.mKeyboardWidth/this.getWidth()>70)
						{
							iFontHeight=mMethod.mKeyboardWidth*iFontHeight/getWidth();
						}
						else
							iFontHeight=iFontHeight*7/10;
					}
					else
					{
						iFontHeight=iFontHeight*1/2;
						
					}
					StringBuffer newStr=new StringBuffer();
					
						// The code-to-label mapping differs between layouts: codes 8 to 10 map to
						// different pairs in T9 and qwerty. The qwerty layout has no code 11.
						if(mMethod.mCheckSentense>=0)
						{
					if(mMethod.mGetWord.m_iIsQwerty==0)
					{
						if(mMethod.mCheckSentense==1)
							newStr.append("他/她");
						else if(mMethod.mCheckSentense==2)
							newStr.append("买/卖");
						else if(mMethod.mCheckSentense==3)
							newStr.append("那/哪");
						else if(mMethod.mCheckSentense==4)
							newStr.append("有/又");
						else if(mMethod.mCheckSentense==5)
							newStr.append("想/像");
						else if(mMethod.mCheckSentense==6)
							newStr.append("在/再");
						else if(mMethod.mCheckSentense==7)
							newStr.append("是/时");
						else if(mMethod.mCheckSentense==8)
							newStr.append("和/个");
						else if(mMethod.mCheckSentense==9)
							newStr.append("这/着");
						else if(mMethod.mCheckSentense==10)
							newStr.append("会/回");
						else if(mMethod.mCheckSentense==11)
							newStr.append("的/得");
					}
					else
					{

						if(mMethod.mCheckSentense==1)
							newStr.append("他/她");
						else if(mMethod.mCheckSentense==2)
							newStr.append("买/卖");
						else if(mMethod.mCheckSentense==3)
							newStr.append("那/哪");
						else if(mMethod.mCheckSentense==4)
							newStr.append("有/又");
						else if(mMethod.mCheckSentense==5)
							newStr.append("想/像");
						else if(mMethod.mCheckSentense==6)
							newStr.append("在/再");
						else if(mMethod.mCheckSentense==7)
							newStr.append("是/时");
						else if(mMethod.mCheckSentense==8)
							newStr.append("这/着");
						else if(mMethod.mCheckSentense==9)
							newStr.append("会/回");
						else if(mMethod.mCheckSentense==10)
							newStr.append("的/得");
					}

						}
						if(newStr.length()>0)
						{
							String str=newStr.toString();
							// Labels here are split only above three characters, so the
							// three-character pairs stay on one line.
							if(str.length()>3)
							{
	
									StringBuffer s1=new StringBuffer();
	
									StringBuffer s2=new StringBuffer();
									for(int j=0;j<2;j++)
									{
										s1.append(str.charAt(j));
									}
									for(int j=2;j<str.length();j++)
									{
										s2.append(str.charAt(j));
									}
									mPaint.setTextSize(iFontHeight);
		
									int iFontWidth=(int)mPaint.measureText(s1.toString());
									canvas.drawText(s1.toString(),rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.top-2+(rect2.bottom-rect2.top)/2,mPaint);
									iFontWidth=(int)mPaint.measureText(s2.toString());
									canvas.drawText(s2.toString(),rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.top+2+(rect2.bottom-rect2.top)/2+iFontHeight,mPaint);
	
							}
							else
							{
								mPaint.setTextSize(iFontHeight);
								int iFontWidth=(int)mPaint.measureText(str);
								canvas.drawText(str,rect2.left+(rect2.right-rect2.left-iFontWidth)/2,rect2.bottom-(rect2.bottom-rect2.top-iFontHeight)/2,mPaint);
	
							}
						}
						else
						{
							// With no label for the current mCheckSentense, the sentence icon is
							// drawn instead.
							canvas.drawBitmap(mWordpullSen, rect2.left+(rect2.right-rect2.left-mWordpullSen.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mWordpullSen.getHeight())/2, mPaint);
						}
	
				}
				else if(i==4)
	    		{
					canvas.drawBitmap(mWordpullBack1, rect2.left, rect2.top, mPaint);
					canvas.drawBitmap(mLajitongBitmap, rect2.left+(rect2.right-rect2.left-mLajitongBitmap.getWidth())/2, rect2.top+(rect2.bottom-rect2.top-mLajitongBitmap.getHeight())/2, mPaint);
				}
			}
		}
	}
}
}
