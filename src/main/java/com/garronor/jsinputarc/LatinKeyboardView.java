package com.garronor.jsinputarc;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class LatinKeyboardView extends KeyboardView {
    /**
     * Negative key code kept apart from character codes.
     */
    static final int KEYCODE_OPTIONS = -100;
    float mDensity;
    /**
     * This is the owning input method. Its mCurKeyboard and keyboard fields decide which bitmap
     * set GetQwertyNum uses. It must be set before GetQwertyNum is called, or that call throws
     * NullPointerException.
     */
    JSArc mMethod;
    int mRightEdge;
    int mUpdate;
    int mUsefulTouch;
    int mPageDirect = 0;
    int mPageIndex = 0;
    int mTouchX = 0; //记录触摸坐标
    int mTouchY = 0; //记录触摸坐标
    int mDownX = 0;
    int mDownY = 0;
    int mTouchIndex = 0; //记录触摸的键值
    int mArcTouchIndex = 0;
    int mPrePinyinIndex = 0;
    int mPrePinyinRect = 0;
    Point mPrePinyinPoint = new Point();
    int mPressed = 0;
    int mPullAbled = 0; //上拉功能是否可用
    int mPullLeft = 0; //上拉图标显示的位置
    int mPullRight = 0; //上拉图标显示的位置
    Bitmap mFuhaoBitmap1 = null; //记录符号
    //九宫键盘按键位图缓存
    Bitmap mKeyBitmap3 = null;
    Bitmap mKeyBitmap4 = null;
    Bitmap mKeyBitmap5 = null;
    Bitmap mKeyBitmap6 = null;
    Bitmap mKeyBitmap1 = null;
    Bitmap mKeyBitmap2 = null;
    Bitmap mKeyBitmap7 = null;
    Bitmap mKeyBitmap8 = null;
    Bitmap mAbcBack = null; //记录九宫键盘背景
    Bitmap mAbcBack1 = null; //记录九宫键盘背景点击高亮显示
    //记录全键盘背景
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
    int mSearchWordHeight = 0; //记录搜索词条的字体高度
    int[] mTouchedPoint = new int[10];
    int mTouchedPointSize = 0;
    int mX4 = 0;
    int mY4 = 0;
    int mLastKey = -1;
    int mState = 0;
    int mLargeGap = 0;
    long mLastTime = 0;
    int mRepeat = 0;
    int mInitKey = 0;
    int mKeyboardHeight = -1;
    int mSkinType = -1;
    int mKeyboardLeftMode = -1;
    int mKeyboardLeftPercent = -1;
    int mProcess = 0;
    int mProcessKey = 0;
    //恢复按钮位图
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
    Bitmap mEngbackBitmap = null;
    //上拉相关位图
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
    Bitmap mWordpullBack1 = null;
    Bitmap mWordpullBack2 = null;
    Bitmap mWordpullBack3 = null;
    Bitmap mBitmapBoard = null;
    Bitmap mBitmapBoard1 = null;
    Bitmap mBitmapBoard3 = null;
    Bitmap mBitmapArc = null;
    Bitmap mBitmapFetionSendGray = null;
    Bitmap mBitmapFetionSendBlack = null;
    Bitmap mBitmapFetionPullSendGray = null;
    Bitmap mBitmapFetionPullSendBlack = null;
    Vertex[] mArrArcPoint = new Vertex[30];
    Vertex mArcPinRect = null;
    Canvas mCanvas = null;
    Canvas mCanvas1 = null;
    Canvas mCanvas2 = null;
    int mLineNum = 4;
    int mRowNum = 4;
    int mCandidateUpdate = 0;
    LatinKeyboard mCurKeyboard = null;
    int[] mColorNum2 = new int[37];
    int[] mArrLine = new int[4];
    int mFirstPageNum = 0;
    int mFirstDownX = 0;
    int mFirstDownY = 0;
    int mFirstDownY2 = 0;
    int mStartDragLeft = 0;
    int mDragX = 0;
    int mDragY = 0;
    int mStartDragTop = 0;
    int mStartDragTopAble = 0;
    int mUpdateWord = 0;
    long mLastTouchTime = 0;
    int mPreMaxIndex = -1;
    int mPreKey = 0;

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both point buffers hold 1000 preallocated entries, so callers index them without null
        // checks; any index must stay below 1000.
        mPointList = new PSTRUCT[1000];
        for (int i = 0; i < 1000; ++i) {
            mPointList[i] = new PSTRUCT();
        }
        mPointList1 = new PSTRUCT[1000];
        for (int i = 0; i < 1000; ++i) {
            mPointList1[i] = new PSTRUCT();
        }
    }

    public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Same buffer setup as the two-argument constructor; both must stay in step.
        mPointList = new PSTRUCT[1000];
        for (int i = 0; i < 1000; ++i) {
            mPointList[i] = new PSTRUCT();
        }
        mPointList1 = new PSTRUCT[1000];
        for (int i = 0; i < 1000; ++i) {
            mPointList1[i] = new PSTRUCT();
        }
    }

    // Distance from (x3, y3) to the line through (x1, y1) and (x2, y2), written as A*x + B*y + 1 = 0.
    int calPos(int x1, int y1, int x2, int y2, int x3, int y3) {
        // The line is put in the form A*x + B*y + 1 = 0, so it must not pass through the origin:
        // when x1*y2 == x2*y1 the shared denominator is zero and A and B become infinite or NaN.
        float B = (float) (x2 - x1) / (x1 * y2 - x2 * y1);
        float A = (float) (y1 - y2) / (x1 * y2 - x2 * y1);
        // d1 / d2 is the usual point-to-line distance |A*x3 + B*y3 + 1| / sqrt(A*A + B*B); the
        // result is truncated toward zero by the int cast.
        float d1 = Math.abs(x3 * A + y3 * B + 1);
        float d2 = (float) Math.sqrt(A * A + B * B);
        return (int) (d1 / d2);
    }

    // Square root of the summed squared distances from (x3, y3) to both end points.
    int calDis(int x1, int y1, int x2, int y2, int x3, int y3) {
        // Each squared distance is held in int, so the gap in x or y must stay well under 32768 or
        // the sum overflows.
        int d1 = (x3 - x1) * (x3 - x1) + (y3 - y1) * (y3 - y1);
        int d2 = (x3 - x2) * (x3 - x2) + (y3 - y2) * (y3 - y2);
        // This returns sqrt(d1 + d2), not d1 + d2 or the sum of the two distances; example: (0,0),
        // (6,0), (3,4) gives d1 = 25, d2 = 25, result (int) sqrt(50) = 7.
        float F2 = (float) Math.sqrt(d1 + d2);
        return (int) F2;
    }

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

	/*
	 * Keyboard view that caches skin bitmaps sized to individual keys; the cached fields stay null
	 * until LoadBitmap2 fills them, and each is built only once.
	 */
	// 加载皮肤图片，皮肤文件缺失时使用内置资源；键背景按对应键的尺寸缩放并铺上键盘底色
	public void LoadBitmap2()
	{
		String strParent = null;
		// Only skin types 1 to 4 map to a folder; any other value leaves strParent null, and a
		// positive type outside 1 to 4 would build a path containing "null".
		if(mMethod.mSkinType == 1)
		{
			strParent = "/blue";
		}
		else if(mMethod.mSkinType == 2)
		{
			strParent = "/green";
		}
		else if(mMethod.mSkinType == 3)
		{
			strParent = "/pink";
		}
		else if(mMethod.mSkinType == 4)
		{
			strParent = "/black";
		}
		
		
		// Fixed indexes 1, 19, 27, 32 and 36 are read below, so the keyboard must hold at least 37
		// keys or get() throws IndexOutOfBoundsException.
		Keyboard tmpBoard = getKeyboard();
		List<Keyboard.Key> tmpKeys = tmpBoard.getKeys();
			
		// Each bitmap is created only while its field is null, so a second call keeps the earlier
		// bitmaps even if the skin or the keyboard colour has changed since then.
		if(mBitmapFetionPullSendBlack == null)
		{
			if(mMethod.mSkinType > 0)
			{
				// mDensity 1 reads from the skin's drawableh folder; any other value reads from
				// drawable.
				if(mMethod.mDensity == 1)
				{
					mBitmapFetionPullSendBlack = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + strParent + "/drawableh/pull_fetionsendblack.png");
				}else
				{
					mBitmapFetionPullSendBlack = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + strParent + "/drawable/pull_fetionsendblack.png");
				}
			
				// decodeFile returns null when the skin file is missing or cannot be decoded, so
				// the packaged resource is used in its place.
				if(mBitmapFetionPullSendBlack == null){
					BitmapDrawable back = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_fetionsendblack);
					mBitmapFetionPullSendBlack = back.getBitmap();
				}
				// For mDensity 2 the image is scaled by mDensityDpi / 160 using integer
				// arithmetic; for example, a 40x30 image at 240 dpi becomes 60x45, and at 200 dpi
				// a width of 41 becomes 51 because the remainder is dropped.
				if(mMethod.mDensity == 2)
				{
					mBitmapFetionPullSendBlack = Bitmap.createScaledBitmap(mBitmapFetionPullSendBlack, mBitmapFetionPullSendBlack.getWidth() * mMethod.mDensityDpi / 160
							, mBitmapFetionPullSendBlack.getHeight() * mMethod.mDensityDpi / 160, false);
				}
			}else
			{
				// With no skin selected, the packaged resource is used unscaled.
				BitmapDrawable back = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_fetionsendblack);
				mBitmapFetionPullSendBlack = back.getBitmap();
			}
		}

		if(mBitmapFetionPullSendGray == null)
		{
				
			if(mMethod.mSkinType > 0)
			{
				if(mMethod.mDensity == 1)
				{
					mBitmapFetionPullSendGray = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + strParent + "/drawableh/pull_fetionsendgray.png");
				}else
				{
					mBitmapFetionPullSendGray = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + strParent + "/drawable/pull_fetionsendgray.png");
				}
								
				if(mBitmapFetionPullSendGray == null){
					BitmapDrawable back = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_fetionsendgray);
					mBitmapFetionPullSendGray = back.getBitmap();
				}
				if(mMethod.mDensity == 2)
				{
					mBitmapFetionPullSendGray = Bitmap.createScaledBitmap(mBitmapFetionPullSendGray, mBitmapFetionPullSendGray.getWidth() * mMethod.mDensityDpi / 160
							, mBitmapFetionPullSendGray.getHeight() * mMethod.mDensityDpi / 160, false);
				}
			}else
			{
				BitmapDrawable back = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_fetionsendgray);
				mBitmapFetionPullSendGray = back.getBitmap();
			}
		}
		
		
		
		if(mKeyQwertyGrid0 == null)
		{
			Keyboard.Key a = tmpKeys.get(1);
			
			// GetBitmap receives the resource id, a file base name and the skin folder, so one
			// call covers both a skin file and the built-in fallback; strParent is null when
			// mSkinType is not 1 to 4.
			Bitmap tmpBit = GetBitmap(R.drawable.background2, "background2", strParent);
			
			// Scaling to the width and height of key 1 makes the grid bitmap match that key's size
			// exactly; a key of width or height 0 would make createScaledBitmap throw.
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyGrid0 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			// The mKeyboardColor fill goes down first and the skin image is drawn over it, so
			// transparent pixels in the image show the keyboard colour rather than nothing.
			Canvas tmpCanvas = new Canvas(mKeyQwertyGrid0);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			// Switching to STROKE after the fill does not change how drawBitmap draws; only the
			// FILL setting matters, and only for the rectangle.
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyGrid1 == null)
		{
			Keyboard.Key a = tmpKeys.get(1);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background22, "background22", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyGrid1 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyGrid1);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyBack1 == null)
		{
			// Back1 and Back2 are sized to key 19, Back3 and Back4 to key 32, Back5 and Back6 to
			// key 27, and Back7 and Back8 to key 36; the odd-numbered fields use background1 or
			// background2 and the even-numbered ones use background21 or background22.
			Keyboard.Key a = tmpKeys.get(19);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background1, "background1", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack1 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack1);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyBack2 == null)
		{
			Keyboard.Key a = tmpKeys.get(19);
			Bitmap tmpBit = GetBitmap(R.drawable.background21, "background21", strParent);
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack2 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack2);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		// key is assigned here and again further on but is never read in this method.
		Keyboard.Key key = tmpKeys.get(19);
		
		if(mKeyQwertyBack3 == null)
		{
			Keyboard.Key a = tmpKeys.get(32);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background2, "background2", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack3 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack3);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyBack4 == null)
		{
			Keyboard.Key a = tmpKeys.get(32);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background22, "background22", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack4 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack4);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		key = tmpKeys.get(31);

		if(mKeyQwertyBack5 == null)
		{
			Keyboard.Key a = tmpKeys.get(27);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background2, "background2", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack5 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack5);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyBack6 == null)
		{
			Keyboard.Key a = tmpKeys.get(27);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background22, "background22", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack6 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack6);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		key = tmpKeys.get(27);

		if(mKeyQwertyBack7 == null)
		{
			Keyboard.Key a = tmpKeys.get(36);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background2, "background2", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack7 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack7);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyBack8 == null)
		{
			Keyboard.Key a = tmpKeys.get(36);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background22, "background22", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack8 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack8);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}

	}

	/*
	 * Loads the skin bitmaps used by the keyboard keys, scaled to the key sizes. Skin files are read
	 * from the app's files directory; the built-in drawables are the fallback.
	 */
	public void LoadBitmap(int subWidth, int subHeight)
	{
		// Stays null when mSkinType is not 1 to 4. String concatenation then puts the literal text
		// "null" into every skin path below. Whenever a decode yields null, the built-in drawable
		// is used instead.
		String skinPathPrefix = null;
		if (mMethod.mSkinType == 1) {
			skinPathPrefix = "/blue";
		} else if (mMethod.mSkinType == 2) {
			skinPathPrefix = "/green";
		} else if (mMethod.mSkinType == 3) {
			skinPathPrefix = "/pink";
		}else if (mMethod.mSkinType == 4) {
			skinPathPrefix = "/black";
		}
		
		// getKeyboard() must already hold the keyboard before this method is called, because
		// getKeys() is read from it directly.
		Keyboard mTmpKB = getKeyboard();
		List<Keyboard.Key> mTmpKeys = mTmpKB.getKeys(); 
		if (mFuhaoBitmap1 == null) {
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					// A density of 1 reads from the "drawableh" folder; every other value reads
					// from "drawable". The same rule is used for every skin file in this method
					// and in GetBitmap.
					mFuhaoBitmap1 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/fuhao_0as.png");
				}else{
					mFuhaoBitmap1 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/fuhao_0as.png");
				}
				if(mFuhaoBitmap1 == null){
					// The cast requires the resource to decode to a BitmapDrawable; any other
					// drawable type throws ClassCastException here.
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.fuhao_0as));
					mFuhaoBitmap1 = back.getBitmap();
				}
				// This is the only bitmap sized from the caller's subWidth and subHeight rather
				// than from a key. Both must be positive, or createScaledBitmap throws.
				mFuhaoBitmap1 = Bitmap.createScaledBitmap(mFuhaoBitmap1, subWidth,subHeight, false);
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.fuhao_0as));
				mFuhaoBitmap1 = Bitmap.createScaledBitmap(back.getBitmap(), subWidth,subHeight, false);
			}
		}

		Keyboard.Key keyShap;
		// Every bitmap is loaded only while its field is still null, so later calls keep the
		// bitmaps already loaded. To switch skins, these fields must be cleared to null before
		// this method is called again.
		if (mKeyBitmap1 == null) {
			// Key sizes come from fixed positions in getKeys(). Keys 4, 21, 18, 16 and 1 must
			// exist, so the keyboard needs at least 22 keys or get() throws
			// IndexOutOfBoundsException. Each pair of bitmaps below shares one key's size, so the
			// two images in a pair come out the same dimensions.
			keyShap = mTmpKeys.get(4);
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mKeyBitmap1 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_0.png");
				}else{
					mKeyBitmap1 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_0.png");
				}
				if(mKeyBitmap1 == null){
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_0));
					mKeyBitmap1 = back.getBitmap();
				}
				// Passing false turns filtering off, so scaling uses nearest-neighbour sampling.
				// The result replaces the decoded or fallback bitmap, so the field ends up holding
				// the scaled copy.
				mKeyBitmap1 = Bitmap.createScaledBitmap(mKeyBitmap1, keyShap.width,keyShap.height, false);
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_0));
				mKeyBitmap1 = Bitmap.createScaledBitmap(back.getBitmap(), keyShap.width,keyShap.height, false);
			}
		}
		if (mKeyBitmap2 == null) {
			keyShap = mTmpKeys.get(4);
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mKeyBitmap2 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_1.png");
				}else{
					mKeyBitmap2 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_1.png");
				}
				if(mKeyBitmap2 == null){
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_1));
					mKeyBitmap2 = back.getBitmap();
				}
				mKeyBitmap2 = Bitmap.createScaledBitmap(mKeyBitmap2, keyShap.width,keyShap.height, false);
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_1));
				mKeyBitmap2 = Bitmap.createScaledBitmap(back.getBitmap(), keyShap.width,keyShap.height, false);
			}
		}
		if (mKeyBitmap3 == null) {
			keyShap = mTmpKeys.get(21);
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mKeyBitmap3 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_2.png");
				}else{
					mKeyBitmap3 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_2.png");
				}
				if(mKeyBitmap3 == null){
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_2));
					mKeyBitmap3 = back.getBitmap();
				}
				mKeyBitmap3 = Bitmap.createScaledBitmap(mKeyBitmap3, keyShap.width,keyShap.height, false);
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_2));
				mKeyBitmap3 = Bitmap.createScaledBitmap(back.getBitmap(), keyShap.width,keyShap.height, false);
			}
		}
		if (mKeyBitmap4 == null) {
			keyShap = mTmpKeys.get(21);
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mKeyBitmap4 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_3.png");
				}else{
					mKeyBitmap4 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_3.png");
				}
				if(mKeyBitmap4 == null){
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_3));
					mKeyBitmap4 = back.getBitmap();
				}
				mKeyBitmap4 = Bitmap.createScaledBitmap(mKeyBitmap4, keyShap.width,keyShap.height, false);
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_3));
				mKeyBitmap4 = Bitmap.createScaledBitmap(back.getBitmap(), keyShap.width,keyShap.height, false);
			}
		}
		if (mKeyBitmap5 == null) {
			keyShap = mTmpKeys.get(18);
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mKeyBitmap5 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_4.png");
				}else{
					mKeyBitmap5 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_4.png");
				}
				if(mKeyBitmap5 == null){
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_4));
					mKeyBitmap5 = back.getBitmap();
				}
				mKeyBitmap5 = Bitmap.createScaledBitmap(mKeyBitmap5, keyShap.width,keyShap.height, false);
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_4));
				mKeyBitmap5 = Bitmap.createScaledBitmap(back.getBitmap(), keyShap.width,keyShap.height, false);
			}
		}
		if (mKeyBitmap6 == null) {
			keyShap = mTmpKeys.get(18);
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mKeyBitmap6 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_5.png");
				}else{
					mKeyBitmap6 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_5.png");
				}
				if(mKeyBitmap6 == null){
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_5));
					mKeyBitmap6 = back.getBitmap();
				}
				mKeyBitmap6 = Bitmap.createScaledBitmap(mKeyBitmap6, keyShap.width,keyShap.height, false);
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_5));
				mKeyBitmap6 = Bitmap.createScaledBitmap(back.getBitmap(), keyShap.width,keyShap.height, false);
			}
		}
		if (mKeyBitmap7 == null) {
			keyShap = mTmpKeys.get(16);
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mKeyBitmap7 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_6.png");
				}else{
					mKeyBitmap7 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_6.png");
				}
				if(mKeyBitmap7 == null){
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_6));
					mKeyBitmap7 = back.getBitmap();
				}
				mKeyBitmap7 = Bitmap.createScaledBitmap(mKeyBitmap7, keyShap.width,keyShap.height, false);
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_6));
				mKeyBitmap7 = Bitmap.createScaledBitmap(back.getBitmap(), keyShap.width,keyShap.height, false);
			}
		}
		if (mKeyBitmap8 == null) {
			keyShap = mTmpKeys.get(16);
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mKeyBitmap8 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/key_7.png");
				}else{
					mKeyBitmap8 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/key_7.png");
				}
				if(mKeyBitmap8 == null){
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_7));
					mKeyBitmap8 = back.getBitmap();
				}
				mKeyBitmap8 = Bitmap.createScaledBitmap(mKeyBitmap8, keyShap.width,keyShap.height, false);
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.key_7));
				mKeyBitmap8 = Bitmap.createScaledBitmap(back.getBitmap(), keyShap.width,keyShap.height, false);
			}
		}

		if (mAbcBack == null) {
				keyShap = mTmpKeys.get(1);
				if(mMethod.mSkinType > 0){
					if(mMethod.mDensity == 1){
						mAbcBack = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/grid_0.png");
					}else{
						mAbcBack = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/grid_0.png");
					}
					if(mAbcBack == null){
						BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.grid_0));
						mAbcBack = back.getBitmap();
					}
					mAbcBack = Bitmap.createScaledBitmap(mAbcBack, keyShap.width,keyShap.height, false);
				} else {
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.grid_0));
					mAbcBack = Bitmap.createScaledBitmap(back.getBitmap(), keyShap.width,keyShap.height, false);
				}
		}		
		if (mAbcBack1 == null) {
				keyShap = mTmpKeys.get(1);
				if(mMethod.mSkinType > 0){
					if(mMethod.mDensity == 1){
						mAbcBack1 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/grid_1.png");
					}else{
						mAbcBack1 = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/grid_1.png");
					}
					if(mAbcBack1 == null){
						BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.grid_1));
						mAbcBack1 = back.getBitmap();
					}
					mAbcBack1 = Bitmap.createScaledBitmap(mAbcBack1, keyShap.width,keyShap.height, false);
				} else {
					BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.grid_1));
					mAbcBack1 = Bitmap.createScaledBitmap(back.getBitmap(), keyShap.width,keyShap.height, false);
				}				
		}
		
		if(mBitmapFetionSendGray == null){
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mBitmapFetionSendGray = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/fetionsendgray.png");
				}else{
					mBitmapFetionSendGray = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/fetionsendgray.png");
				}
				if(mBitmapFetionSendGray == null){
					 BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.fetionsendgray));
					 mBitmapFetionSendGray = back.getBitmap();
				}
				// Only skin files are scaled here, and only when mDensity is 2. The size is
				// multiplied before dividing so integer division does not lose the fraction.
				// Example: 40x30 at 240 dpi becomes 40*240/160 = 60 by 30*240/160 = 45. The four
				// send bitmaps are never resized to a key.
				if(mMethod.mDensity == 2){
					mBitmapFetionSendGray = Bitmap.createScaledBitmap(mBitmapFetionSendGray, 
							mBitmapFetionSendGray.getWidth()*mMethod.mDensityDpi/160, mBitmapFetionSendGray.getHeight()*mMethod.mDensityDpi/160,
							false);		 
				}				
			} else {
				// With no skin, the drawable's own bitmap is stored unscaled, unlike the key
				// bitmaps, which are always copied at key size.
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.fetionsendgray));
				mBitmapFetionSendGray  = back.getBitmap();				
			}
		}
		if(mBitmapFetionSendBlack == null){
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mBitmapFetionSendBlack = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/fetionsendblack.png");
				}else{
					mBitmapFetionSendBlack = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/fetionsendblack.png");
				}
				if(mBitmapFetionSendBlack == null){
					 BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.fetionsendblack));
					 mBitmapFetionSendBlack = back.getBitmap();
				}
				if(mMethod.mDensity == 2){
					mBitmapFetionSendBlack = Bitmap.createScaledBitmap(mBitmapFetionSendBlack, 
							mBitmapFetionSendBlack.getWidth()*mMethod.mDensityDpi/160, mBitmapFetionSendBlack.getHeight()*mMethod.mDensityDpi/160,
							false);		 
				}				
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.fetionsendblack));
				mBitmapFetionSendBlack  = back.getBitmap();				
			}
		}
		
		if(mBitmapFetionPullSendBlack == null){
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mBitmapFetionPullSendBlack = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/pull_fetionsendblack.png");
				}else{
					mBitmapFetionPullSendBlack = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/pull_fetionsendblack.png");
				}
				if(mBitmapFetionPullSendBlack == null){
					 BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.pull_fetionsendblack));
					 mBitmapFetionPullSendBlack = back.getBitmap();
				}
				if(mMethod.mDensity == 2){
					mBitmapFetionPullSendBlack = Bitmap.createScaledBitmap(mBitmapFetionPullSendBlack, 
							mBitmapFetionPullSendBlack.getWidth()*mMethod.mDensityDpi/160, mBitmapFetionPullSendBlack.getHeight()*mMethod.mDensityDpi/160,
							false);		 
				}				
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.pull_fetionsendblack));
				mBitmapFetionPullSendBlack  = back.getBitmap();				
			}
		}
		
		if(mBitmapFetionPullSendGray == null){
			if(mMethod.mSkinType > 0){
				if(mMethod.mDensity == 1){
					mBitmapFetionPullSendGray = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/pull_fetionsendgray.png");
				}else{
					mBitmapFetionPullSendGray = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/pull_fetionsendgray.png");
				}
				if(mBitmapFetionPullSendGray == null){
					 BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.pull_fetionsendgray));
					 mBitmapFetionPullSendGray = back.getBitmap();
				}
				if(mMethod.mDensity == 2){
					mBitmapFetionPullSendGray = Bitmap.createScaledBitmap(mBitmapFetionPullSendGray, 
							mBitmapFetionPullSendGray.getWidth()*mMethod.mDensityDpi/160, mBitmapFetionPullSendGray.getHeight()*mMethod.mDensityDpi/160,
							false);		 
				}				
			} else {
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(R.drawable.pull_fetionsendgray));
				mBitmapFetionPullSendGray  = back.getBitmap();				
			}
		}
 		// Runs on every call, even when no bitmap needed loading, and only after all bitmaps above
 		// have been assigned.
 		ChangeZhifa();		
	}

	/*
	 * Fetches one bitmap by skin file name, falling back to the drawable with the given resource id.
	 */
	public Bitmap GetBitmap(int iID, String sName, String skinPathPrefix)
	{
		Bitmap tmpBit;
		if(mMethod.mSkinType > 0){
			if(mMethod.mDensity == 1){
				tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawableh/" + sName + ".png");
			}else{
				tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir()+skinPathPrefix+"/drawable/" + sName + ".png");
			}
			if(tmpBit == null){
				BitmapDrawable back = (BitmapDrawable)(mMethod.mResource.getDrawable(iID));
				tmpBit = back.getBitmap();
			}
			// Applies the same dpi/160 scaling as LoadBitmap. Example: a 32-pixel-wide image at
			// 320 dpi becomes 64 pixels wide.
			if(mMethod.mDensity == 2){
				tmpBit = Bitmap.createScaledBitmap(tmpBit, 
						tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160,
						false);		 
			}
		} else {
			// With no skin, the drawable's bitmap is returned as is, with no density scaling.
			BitmapDrawable tmpDraw = (BitmapDrawable)(mMethod.mResource.getDrawable(iID));
			tmpBit = tmpDraw.getBitmap();
		}
		return tmpBit;
	}

	/**
	 * Draws the arc keyboard. The first call with mBitmapArc null builds the background bitmap and
	 * the polygons of all 30 touch regions in mArrArcPoint. Every call then copies that bitmap,
	 * shades the touched region and draws each region's icon or pinyin text at the centre of its
	 * polygon.
	 */
	public void DrawArc(Canvas canvas) {
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);

		int iLeftHand = 0;
		RandomAccessFile profile5;
		try {
			// Byte 306 of profile5.bin is read on every draw. A value of 1 mirrors the whole
			// layout horizontally; any other value, a missing file or a failed read leaves the
			// layout right-handed.
			profile5 = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/profile5.bin", "rw");
			byte[] arr = new byte[8];
			profile5.seek(306);
			profile5.read(arr, 0, 1);
			if( arr[0] == 1 )
				iLeftHand = 1;
			else
				iLeftHand = 0;
			profile5.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		int x = 0, y = 0;
		int wordWidth, fontHeight;
		int i;

		// Geometry and the cached bitmap are built only while mBitmapArc is null. Later calls
		// reuse both, so a change of size, skin or hand setting takes effect only after mBitmapArc
		// is set back to null.
		if( mBitmapArc == null ){
			if(mMethod.mCandidateView != null) {
				// The candidate view's three bitmaps are cleared in the same step as the arc
				// bitmap is rebuilt, so both are created again together.
				mMethod.mCandidateView.mBitmapClose = null;
				mMethod.mCandidateView.mBitmapSwitch = null;
				mMethod.mCandidateView.mBitmapPull = null;
			}
			mBitmapArc = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			
			Canvas mCanvasArc = new Canvas(mBitmapArc);
			
			Rect rect = new Rect(0, 0, getWidth(), getHeight());
			mPaint.setStyle(Paint.Style.FILL);
			
			mPaint.setStyle(Paint.Style.STROKE);
			
			int iHalfCircleHeight = (int)(getHeight() * 0.18);
			List<Keyboard.Key> tmpKeys = getKeyboard().getKeys();
			// iSubHeight is the y of the first key; all arc geometry is laid out in the band from
			// that y to the bottom of the view, and iHeight is the height of that band.
			int iSubHeight = tmpKeys.get(0).y;
			int iHeight = getHeight() - iSubHeight;
			int iWidth = getWidth();
			
			mPaint.setStyle(Paint.Style.FILL);
			
			DisplayMetrics dm = new DisplayMetrics();  
			((WindowManager)mMethod.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);   
	        int screenWidth = dm.widthPixels;   
	        int screenHeight = dm.heightPixels; 
	 
	        // The radius is scaled by screen diagonal against sqrt(870400), the diagonal of a
	        // 480x800 screen, then halved. A 480x800 screen gives 1000/2 = 500. A 1080x1920 screen
	        // has a diagonal of about 2202.9, which gives 2361 and then a radius of 1180.
	        int iRadius = (int)(Math.sqrt(screenWidth*screenWidth+screenHeight*screenHeight)*1000f/Math.sqrt(870400));
	        iRadius = iRadius / 2;
	        
			// Skins 1 to 3 fill the whole bitmap with one flat colour. Any other skin draws a
			// single gradient circle near the top-left, so the rest of the bitmap stays
			// transparent.
			if( mMethod.mArcSkinType == 1 ) {
				mPaint.setColor(Color.rgb(78, 168, 222));
				mCanvasArc.drawRect(rect, mPaint);
			} else if( mMethod.mArcSkinType == 2 ) {
				mPaint.setColor(Color.rgb(140, 206, 206));
				mCanvasArc.drawRect(rect, mPaint);
			} else if( mMethod.mArcSkinType == 3 ) {
				mPaint.setColor(Color.rgb(35, 35, 35));
				mCanvasArc.drawRect(rect, mPaint);
			} else {
				mPaint.setStyle(Paint.Style.FILL);
				RadialGradient lg = new RadialGradient((int)(x + iRadius*0.7), (int)(iSubHeight + iRadius*0.7), iRadius, new int[]{Color.rgb(206, 134, 117), Color.rgb(206, 134, 117), Color.rgb(206, 134, 117), Color.rgb(175, 57, 30)}, null, android.graphics.Shader.TileMode.MIRROR);
				mPaint.setShader(lg);
				mCanvasArc.drawCircle((int)(x + iRadius*0.7), (int)(iSubHeight + iRadius*0.7), iRadius, mPaint);
				mPaint.setShader(null);
			}
			
			int[] iCircleX = new int[6];
			int[] iCircleY = new int[6];
			int[] iCircleTopX = new int[6];
			int[] iCircleTopY = new int[6];
			int[] iCircleBottomX = new int[6];
			int[] iCircleBottomY = new int[6];
	        
			// Horizontal offset added to every circle centre. Byte 302 is the magnitude and byte
			// 303 the sign: a 0 in byte 303 makes it negative. For example, bytes 20,0 give -20
			// and bytes 20,1 give +20. A missing file or a failed read leaves it at 0.
			int iLeftDiff = 0;
			
			RandomAccessFile profile;
			try {
				profile = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/profile5.bin", "rw");
				byte[] arr = new byte[2];
				profile.seek(302);
				profile.read(arr, 0, 2);
				iLeftDiff = arr[0];
				if( arr[1] == 0 )
				   iLeftDiff = 0-iLeftDiff;
	            profile.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			int iX1, iY1, iX2, iY2;
			double tx;
			
			// Each of the six coloured circles passes through two points on a 480x355 design grid.
			// Those points are scaled to iWidth by iHeight and shifted down by iSubHeight. The
			// scaling uses integer division, so iWidth*101/480 truncates; with iWidth 1080 it
			// gives 227.
			mPaint.setColor(Color.rgb(217, 144, 56));

			iX1 = iWidth*  101/480;
			iY1 = iHeight*  0/355 + iSubHeight; 
			iX2 = iWidth*  0/480;
			iY2 = iHeight*  155/355 + iSubHeight; 
			
			// tx is the distance from the chord's midpoint to the centre of a circle of radius
			// iRadius through both points. When the chord is longer than 2*iRadius the square root
			// is NaN, and the (int) casts below turn the result into 0.
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        // The + sign picks the centre on the side where y grows. The lower-left family at line
	        // 365 uses - to pick the centre on the other side of its chords. The formula divides
	        // by iX1-iX2, so the two points of a chord must never share an x.
	        y = (int)((iY2+iY1)/2 + tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 + (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iCircleX[0] = x;
	        iCircleY[0] = y;
	        
			mPaint.setColor(Color.rgb(221, 231, 74));

			iX1 = iWidth*  205/480;
			iY1 = iHeight*  0/355 + iSubHeight; 
			iX2 = iWidth*  33/480;
			iY2 = iHeight*  355/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 + tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 + (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iCircleX[1] = x;
	        iCircleY[1] = y;
	        
			mPaint.setColor(Color.rgb(82, 200, 72));

			iX1 = iWidth*  361/480;
			iY1 = iHeight*  0/355 + iSubHeight; 
			iX2 = iWidth*  130/480;
			iY2 = iHeight*  355/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 + tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 + (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iCircleX[2] = x;
	        iCircleY[2] = y;
	        
			mPaint.setColor(Color.rgb(255, 153, 0));
			
			iX1 = iWidth*  480/480;
			iY1 = iHeight*  17/355 + iSubHeight; 
			iX2 = iWidth*  227/480;
			iY2 = iHeight*  355/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 + tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 + (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iCircleX[3] = x;
	        iCircleY[3] = y;
	        
			mPaint.setColor(Color.rgb(80, 170, 234));
			
			iX1 = iWidth*  480/480;
			iY1 = iHeight*  104/355 + iSubHeight; 
			iX2 = iWidth*  317/480;
			iY2 = iHeight*  355/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 + tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 + (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iCircleX[4] = x;
	        iCircleY[4] = y;
	        
			mPaint.setColor(Color.rgb(124, 191, 239));
			
			iX1 = iWidth*  480/480;
			iY1 = iHeight*  227/355 + iSubHeight; 
			iX2 = iWidth*  406/480;
			iY2 = iHeight*  355/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 + tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 + (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iCircleX[5] = x;
	        iCircleY[5] = y;
	        
	        // For each coloured circle, find where its arc leaves the key band. The bottom point
	        // is on the bottom edge, or on the left edge (x = 0) when the bottom crossing lies
	        // outside the view. The top point is on the right edge, or on the top edge when the
	        // right-edge crossing lies outside the band. These points close the polygons of the
	        // border regions.
	        for( i = 0; i < 6; i++ ) {
	        	
	        	x = iCircleX[i];
	        	y = iCircleY[i];
	        	if( x > iRadius ) {
	        		iCircleBottomY[i] = iSubHeight + iHeight;
	        		iCircleBottomX[i] = (int)(x - Math.sqrt(iRadius*iRadius - ((y-iCircleBottomY[i])*(y-iCircleBottomY[i]))));
	        	} else {
	        		int tmpX, tmpY;
	        		tmpY = iSubHeight + iHeight;
	        		tmpX = (int)(x - Math.sqrt(iRadius*iRadius - ((y-tmpY)*(y-tmpY))));
        			if( tmpX < 0 || tmpX > iWidth ) {
        				tmpX = 0;
        				// Left-edge crossing. This is valid only while the circle reaches x = 0,
        				// that is x <= iRadius, which is the branch being taken here.
        				tmpY = (int)(y - Math.sqrt(iRadius*iRadius - x*x));
        				iCircleBottomX[i] = tmpX;
        				iCircleBottomY[i] = tmpY;	        				
        			}  else {
        				iCircleBottomX[i] = tmpX;
    	        		iCircleBottomY[i] = tmpY;
        			}
	        	}
	        	
	        	if( y > iRadius + iSubHeight ) {
	        		iCircleTopX[i] = iWidth;
	        		iCircleTopY[i] = (int)(y - Math.sqrt(iRadius*iRadius - ((x-iWidth)*(x-iWidth))));
	        	} else {
	        		int tmpX, tmpY;
	        		tmpX = iWidth;
	        		tmpY = (int)(y - Math.sqrt(iRadius*iRadius - ((x-tmpX)*(x-tmpX))));
	        		if( tmpY < iSubHeight || tmpY > iSubHeight + iHeight ) {
	        			tmpY = iSubHeight;
	        			tmpX = (int)(x - Math.sqrt(iRadius*iRadius - ((y-tmpY)*(y-tmpY))));
	        			iCircleTopX[i] = tmpX;
		        		iCircleTopY[i] = tmpY;
	        		} else {
		        		iCircleTopX[i] = tmpX;
		        		iCircleTopY[i] = tmpY;
	        		}
	        	}
	        }
	        
	        // Mirroring for left-handed mode is applied here only so the circles are drawn
	        // mirrored. Lines 508 to 513 undo it, so the region arithmetic below runs in
	        // right-handed coordinates and is mirrored once, at line 1246.
	        for( i = 0; i < 6; i++ ) {
				if(iLeftHand  == 1) {
					iCircleTopX[i] = this.getWidth() - iCircleTopX[i];
					iCircleBottomX[i] = this.getWidth() - iCircleBottomX[i];
					iCircleX[i] = this.getWidth() - iCircleX[i];
				}
	        }
			
	        for( i = 0; i < 6; i++ ) {
		          if( i == 0 ) {
		        	  if( mMethod.mArcSkinType == 1 ) {
							mPaint.setColor(Color.rgb(20, 116, 171));
					  } else if( mMethod.mArcSkinType == 2 ) {
							mPaint.setColor(Color.rgb(72, 185, 183));
					  } else if( mMethod.mArcSkinType == 3 ) {
							mPaint.setColor(Color.rgb(78, 78, 78));
					  } else {
						    mPaint.setStyle(Paint.Style.FILL);
							RadialGradient lg = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, new int[]{Color.rgb(229, 180, 121), Color.rgb(229, 180, 121), Color.rgb(229, 180, 121), Color.rgb(229, 180, 121), Color.rgb(229, 180, 121), Color.rgb(229, 180, 121), Color.rgb(229, 180, 121), Color.rgb(217, 144, 56)}, null, android.graphics.Shader.TileMode.MIRROR);
							mPaint.setShader(lg);
					  }
		          }	else if( i == 1 ) {
		        	  if( mMethod.mArcSkinType == 1 ) {
							mPaint.setColor(Color.rgb(44, 122, 166));
					  } else if( mMethod.mArcSkinType == 2 ) {
							mPaint.setColor(Color.rgb(43, 165, 166));
					  } else if( mMethod.mArcSkinType == 3 ) {
							mPaint.setColor(Color.rgb(48, 48, 48));
					  } else {
						    mPaint.setStyle(Paint.Style.FILL);
							RadialGradient lg = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, new int[]{Color.rgb(255, 255, 133), Color.rgb(255, 255, 133), Color.rgb(255, 255, 133), Color.rgb(255, 255, 133), Color.rgb(255, 255, 133), Color.rgb(255, 255, 133), Color.rgb(255, 255, 133), Color.rgb(225, 208, 95)}, null, android.graphics.Shader.TileMode.MIRROR);
							mPaint.setShader(lg);
					  }
		          }	else if( i == 2 ) { 
		        	  if( mMethod.mArcSkinType == 1 ) {
							mPaint.setColor(Color.rgb(54, 114, 156));
					  } else if( mMethod.mArcSkinType == 2 ) {
							mPaint.setColor(Color.rgb(26, 146, 147));
					  } else if( mMethod.mArcSkinType == 3 ) {
							mPaint.setColor(Color.rgb(78, 78, 78));
					  } else {
						    mPaint.setStyle(Paint.Style.FILL);
							RadialGradient lg = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, new int[]{Color.rgb(188, 234, 122), Color.rgb(188, 234, 122), Color.rgb(188, 234, 122), Color.rgb(188, 234, 122), Color.rgb(188, 234, 122), Color.rgb(188, 234, 122), Color.rgb(188, 234, 122), Color.rgb(82, 200, 72)}, null, android.graphics.Shader.TileMode.MIRROR);
							mPaint.setShader(lg);
					  }
		          }	else if( i == 3 ) { 
		        	  if( mMethod.mArcSkinType == 1 ) {
							mPaint.setColor(Color.rgb(52, 99, 133));
					  } else if( mMethod.mArcSkinType == 2 ) {
							mPaint.setColor(Color.rgb(17, 124, 118));
					  } else if( mMethod.mArcSkinType == 3 ) {
							mPaint.setColor(Color.rgb(48, 48, 48));
					  } else {
						    mPaint.setStyle(Paint.Style.FILL);
							RadialGradient lg = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, new int[]{Color.rgb(155, 223, 173), Color.rgb(155, 223, 173), Color.rgb(155, 223, 173), Color.rgb(155, 223, 173), Color.rgb(155, 223, 173), Color.rgb(155, 223, 173), Color.rgb(155, 223, 173), Color.rgb(102, 204, 255)}, null, android.graphics.Shader.TileMode.MIRROR);
							mPaint.setShader(lg);
					  }
		          }	else if( i == 4 ) { 
		        	  if( mMethod.mArcSkinType == 1 ) {
							mPaint.setColor(Color.rgb(28, 69, 98));
					  } else if( mMethod.mArcSkinType == 2 ) {
							mPaint.setColor(Color.rgb(32, 115, 110));
					  } else if( mMethod.mArcSkinType == 3 ) {
							mPaint.setColor(Color.rgb(78, 78, 78));
					  } else {
						    mPaint.setStyle(Paint.Style.FILL);
							RadialGradient lg = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, new int[]{Color.rgb(80, 164, 213), Color.rgb(80, 164, 213), Color.rgb(80, 164, 213), Color.rgb(80, 164, 213), Color.rgb(80, 164, 213), Color.rgb(80, 164, 213), Color.rgb(80, 164, 213), Color.rgb(0, 102, 255)}, null, android.graphics.Shader.TileMode.MIRROR);
							mPaint.setShader(lg);
					  }
		          }	else if( i == 5 ) { 
		        	  if( mMethod.mArcSkinType == 1 ) {
							mPaint.setColor(Color.rgb(39, 69, 92));
					  } else if( mMethod.mArcSkinType == 2 ) {
							mPaint.setColor(Color.rgb(37, 107, 113));
					  } else if( mMethod.mArcSkinType == 3 ) {
							mPaint.setColor(Color.rgb(48, 48, 48));
					  } else {
						    mPaint.setStyle(Paint.Style.FILL);
							RadialGradient lg = new RadialGradient(iCircleX[i], iCircleY[i], iRadius, new int[]{Color.rgb(0, 0, 255), Color.rgb(0, 0, 255), Color.rgb(0, 0, 255), Color.rgb(0, 0, 255), Color.rgb(0, 0, 255), Color.rgb(0, 0, 255), Color.rgb(0, 0, 255), Color.rgb(0, 0, 160)}, null, android.graphics.Shader.TileMode.MIRROR);
							mPaint.setShader(lg);
					  }
		          }
		          // The shader is cleared after each circle so the next circle's flat colour is
		          // not overridden by this gradient.
		          mCanvasArc.drawCircle(iCircleX[i], iCircleY[i], iRadius, mPaint);
		          mPaint.setShader(null);
	        }
			
            // Second family of six circles, the white ones. They cross the coloured circles, and
            // their intersections are the corners of the touch regions.
            int[] iLCircleX = new int[6];
            int[] iLCircleY = new int[6];
            int[] iLCircleTopX = new int[6];
            int[] iLCircleTopY = new int[6];
	        int[] iLCircleBottomX = new int[6];
	        int[] iLCircleBottomY = new int[6];
	        
	        mPaint.setStyle(Paint.Style.FILL);
	        mPaint.setColor(Color.WHITE);
	        
			iX1 = iWidth*  0/480;
			iY1 = iHeight*  146/355 + iSubHeight; 
			iX2 = iWidth*  137/480;
			iY2 = iHeight*  355/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 - tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 - (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iLCircleX[0] = x;
	        iLCircleY[0] = y;
	        
			iX1 = iWidth*  45/480;
			iY1 = iHeight*  0/355 + iSubHeight; 
			iX2 = iWidth*  243/480;
			iY2 = iHeight*  355/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 - tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 - (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iLCircleX[1] = x;
	        iLCircleY[1] = y;
	        
			iX1 = iWidth*  116/480;
			iY1 = iHeight*  0/355 + iSubHeight; 
			iX2 = iWidth*  344/480;
			iY2 = iHeight*  355/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 - tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 - (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iLCircleX[2] = x;
	        iLCircleY[2] = y;
	        
			iX1 = iWidth*  195/480;
			iY1 = iHeight*  0/355 + iSubHeight; 
			iX2 = iWidth*  476/480;
			iY2 = iHeight*  355/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 - tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 - (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iLCircleX[3] = x;
	        iLCircleY[3] = y;
	        
			iX1 = iWidth*  272/480;
			iY1 = iHeight*  0/355 + iSubHeight; 
			iX2 = iWidth*  480/480;
			iY2 = iHeight*  272/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 - tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 - (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iLCircleX[4] = x;
	        iLCircleY[4] = y;
	        
			iX1 = iWidth*  360/480;
			iY1 = iHeight*  0/355 + iSubHeight; 
			iX2 = iWidth*  480/480;
			iY2 = iHeight*  151/355 + iSubHeight; 
			
			tx = Math.sqrt(iRadius*iRadius- ((iX1-iX2)*(iX1-iX2)+(iY1-iY2)*(iY1-iY2))/4);
	        y = (int)((iY2+iY1)/2 - tx/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)));
	        x = (int)((iX1+iX2)/2 - (iY2-iY1)*tx/(iX1-iX2)/Math.sqrt(1+(double)(iY2-iY1)*(iY2-iY1)/(iX1-iX2)/(iX1-iX2)))+iLeftDiff;
	        
	        iLCircleX[5] = x;
	        iLCircleY[5] = y;
	        
	        // mArcPinRect is built while the coloured circles are still mirrored for drawing, and
	        // line 1246 does not touch it. In left-handed mode its four points therefore stay in
	        // mirrored coordinates.
	        mArcPinRect = new Vertex();
        	mArcPinRect.pointList = new Vector<Point>();
	        mArcPinRect.pointList.add(new Point(iCircleTopX[0], iCircleTopY[0]));
	        mArcPinRect.pointList.add(new Point(iCircleTopX[1], iCircleTopY[1]));
	        mArcPinRect.pointList.add(new Point(iCircleBottomX[1], iCircleBottomY[1]));
	        mArcPinRect.pointList.add(new Point(iCircleBottomX[0], iCircleBottomY[0]));
	        
	        // For the white circles, the top point is where the arc meets the top edge of the band
	        // (or the left edge, x = 0, when that crossing lies outside the view). The bottom
	        // point is on the right edge, or on the bottom edge when the circle reaches below the
	        // band.
	        for( i = 0; i < 6; i++ ) {
	        	
	        	x = iLCircleX[i];
	        	y = iLCircleY[i];
	        	if( x > iRadius ) {
	        		iLCircleTopY[i] = iSubHeight;
	        		iLCircleTopX[i] = (int)(x - Math.sqrt(iRadius*iRadius - ((y-iLCircleTopY[i])*(y-iLCircleTopY[i]))));
	        	} else {
	        		int tmpX, tmpY;
	        		tmpY = iSubHeight;
	        		tmpX = (int)(x - Math.sqrt(iRadius*iRadius - ((y-tmpY)*(y-tmpY))));
        			if( tmpX < 0 || tmpX > iWidth ) {
        				tmpX = 0;
        				// Here tmpX is 0, so (x+tmpX) is just the centre's distance to the left
        				// edge, and + takes the lower crossing.
        				tmpY = (int)(y + Math.sqrt(iRadius*iRadius - ((x+tmpX)*(x+tmpX))));
        				iLCircleTopX[i] = tmpX;
        				iLCircleTopY[i] = tmpY;
        			}  else {
        				iLCircleTopX[i] = tmpX;
    	        		iLCircleTopY[i] = tmpY;
        			}
	        	}
	        	
	        	if( y + iRadius < iSubHeight + iHeight ) {
	        		iLCircleBottomX[i] = iWidth;
	        		iLCircleBottomY[i] = (int)(y + Math.sqrt(iRadius*iRadius - ((x-iWidth)*(x-iWidth))));
	        	} else {
	        		int tmpX, tmpY;
	        		tmpX = iWidth;
	        		tmpY = (int)(y + Math.sqrt(iRadius*iRadius - ((x-tmpX)*(x-tmpX))));
	        		if( tmpY < iSubHeight || tmpY > iSubHeight + iHeight ) {
	        			tmpY = iSubHeight+iHeight;
	        			tmpX = (int)(x - Math.sqrt(iRadius*iRadius - ((y-tmpY)*(y-tmpY))));
	        			iLCircleBottomX[i] = tmpX;
		        		iLCircleBottomY[i] = tmpY;
	        		} else {
		        		iLCircleBottomX[i] = tmpX;
		        		iLCircleBottomY[i] = tmpY;
	        		}
	        	}
	        }
	        
	        for( i = 0; i < 6; i++ ) {
				if(iLeftHand  == 1) {
					iLCircleTopX[i] = this.getWidth() - iLCircleTopX[i];
					iLCircleBottomX[i] = this.getWidth() - iLCircleBottomX[i];
					iLCircleX[i] = this.getWidth() - iLCircleX[i];
				}
	        }
			
	        for( i = 0; i < 6; i++ ) {
	        	// The gradient runs from fully transparent white at the centre to 0x44 white at
	        	// twice the radius, mirrored beyond that. Each white circle is then outlined with
	        	// a faint grey stroke; the style and colour are restored to white FILL for the
	        	// next pass of the loop.
	        	RadialGradient lg = new RadialGradient(iLCircleX[i], iLCircleY[i], iRadius*2, 0xffffff, 0x44ffffff, android.graphics.Shader.TileMode.MIRROR);
		        mPaint.setShader(lg);
	        	mCanvasArc.drawCircle(iLCircleX[i], iLCircleY[i], iRadius, mPaint);
	        	mPaint.setShader(null);
	        	mPaint.setStyle(Paint.Style.STROKE);
	        	mPaint.setColor(0x30999999);
	        	mCanvasArc.drawCircle(iLCircleX[i], iLCircleY[i], iRadius, mPaint);
	        	mPaint.setColor(Color.WHITE);
	        	mPaint.setStyle(Paint.Style.FILL);
	        }
	        
	        // Undo the drawing mirror on both families. Without this, the region corners computed
	        // below would be mirrored twice by line 1246.
	        for( i = 0; i < 6; i++ ) {
				if(iLeftHand  == 1) {
					iLCircleTopX[i] = this.getWidth() - iLCircleTopX[i];
					iLCircleBottomX[i] = this.getWidth() - iLCircleBottomX[i];
					iLCircleX[i] = this.getWidth() - iLCircleX[i];
				}
	        }
	        
	        for( i = 0; i < 6; i++ ) {
				if(iLeftHand  == 1) {
					iCircleTopX[i] = this.getWidth() - iCircleTopX[i];
					iCircleBottomX[i] = this.getWidth() - iCircleBottomX[i];
					iCircleX[i] = this.getWidth() - iCircleX[i];
				}
	        }
	        
	        // Build the 30 region polygons. Regions 0 to 11 are quadrilaterals between two
	        // adjacent coloured circles and two adjacent white circles. Regions 12 to 23 touch the
	        // border and mix intersections with edge points. Regions 24 to 29 keep empty point
	        // lists, so they get no icon and cannot be drawn as a highlight.
	        for( i = 0; i < 30; i++ )
	        {
	        	mArrArcPoint[i] = new Vertex();
	        	mArrArcPoint[i].pointList = new Vector<Point>();
	        	
				if( i >= 0 && i <= 11 ) {
					int j;
					for( j = 0; j < 4; j++ )
					{
						int x0, x1, y0, y1;
			        	x0 = 0;
			        	x1 = 0;
			        	y0 = 0;
			        	y1 = 0;
			        	
						// Each j picks one pair: a coloured circle and a white circle. Their
						// intersection becomes the j-th corner, and the corners go round the
						// quadrilateral in order so the path at line 1263 does not cross itself.
						if( i == 0 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[1];
			        			y0 = iCircleY[1];
			        			x1 = iLCircleX[0];
			        			y1 = iLCircleY[0];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[1];
			        			y0 = iCircleY[1];
			        			x1 = iLCircleX[1];
			        			y1 = iLCircleY[1];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[1];
			        			y1 = iLCircleY[1];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[0];
			        			y1 = iLCircleY[0];
			        		}
			        	} else if( i == 1 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[1];
			        			y0 = iCircleY[1];
			        			x1 = iLCircleX[1];
			        			y1 = iLCircleY[1];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[1];
			        			y0 = iCircleY[1];
			        			x1 = iLCircleX[2];
			        			y1 = iLCircleY[2];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[2];
			        			y1 = iLCircleY[2];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[1];
			        			y1 = iLCircleY[1];
			        		}
			        	} else if( i == 2 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[1];
			        			y0 = iCircleY[1];
			        			x1 = iLCircleX[2];
			        			y1 = iLCircleY[2];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[1];
			        			y0 = iCircleY[1];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[2];
			        			y1 = iLCircleY[2];
			        		}
			        	} else if( i == 3 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[1];
			        			y0 = iCircleY[1];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[1];
			        			y0 = iCircleY[1];
			        			x1 = iLCircleX[4];
			        			y1 = iLCircleY[4];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[4];
			        			y1 = iLCircleY[4];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		}
			        	}
			        	
			        	if( i == 4 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[1];
			        			y1 = iLCircleY[1];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[2];
			        			y1 = iLCircleY[2];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[2];
			        			y1 = iLCircleY[2];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[1];
			        			y1 = iLCircleY[1];
			        		}
			        	}
			        	
			        	if( i == 5 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[2];
			        			y1 = iLCircleY[2];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[2];
			        			y1 = iLCircleY[2];
			        		}
			        	}
			        	
			        	if( i == 6 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[4];
			        			y1 = iLCircleY[4];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[4];
			        			y1 = iLCircleY[4];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		}
			        	}
			        	
			        	if( i == 7 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[4];
			        			y1 = iLCircleY[4];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[2];
			        			y0 = iCircleY[2];
			        			x1 = iLCircleX[5];
			        			y1 = iLCircleY[5];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[5];
			        			y1 = iLCircleY[5];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[4];
			        			y1 = iLCircleY[4];
			        		}
			        	}
			        	
			        	if( i == 8 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[2];
			        			y1 = iLCircleY[2];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[4];
			        			y0 = iCircleY[4];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[4];
			        			y0 = iCircleY[4];
			        			x1 = iLCircleX[2];
			        			y1 = iLCircleY[2];
			        		}
			        	}
			        	
			        	if( i == 9 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[4];
			        			y1 = iLCircleY[4];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[4];
			        			y0 = iCircleY[4];
			        			x1 = iLCircleX[4];
			        			y1 = iLCircleY[4];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[4];
			        			y0 = iCircleY[4];
			        			x1 = iLCircleX[3];
			        			y1 = iLCircleY[3];
			        		}
			        	}
			        	
			        	if( i == 10 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[4];
			        			y1 = iLCircleY[4];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[3];
			        			y0 = iCircleY[3];
			        			x1 = iLCircleX[5];
			        			y1 = iLCircleY[5];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[4];
			        			y0 = iCircleY[4];
			        			x1 = iLCircleX[5];
			        			y1 = iLCircleY[5];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[4];
			        			y0 = iCircleY[4];
			        			x1 = iLCircleX[4];
			        			y1 = iLCircleY[4];
			        		}
			        	}
			        	
			        	if( i == 11 ) {	        		
			        		if( j == 0 ) {
			        			x0 = iCircleX[0];
			        			y0 = iCircleY[0];
			        			x1 = iLCircleX[0];
			        			y1 = iLCircleY[0];
			        		} else if( j == 1 ) {
			        			x0 = iCircleX[0];
			        			y0 = iCircleY[0];
			        			x1 = iLCircleX[1];
			        			y1 = iLCircleY[1];
			        		} else if( j == 2 ) {
			        			x0 = iCircleX[1];
			        			y0 = iCircleY[1];
			        			x1 = iLCircleX[1];
			        			y1 = iLCircleY[1];
			        		} else if( j == 3 ) {
			        			x0 = iCircleX[1];
			        			y0 = iCircleY[1];
			        			x1 = iLCircleX[0];
			        			y1 = iLCircleY[0];
			        		}
			        	}
			        	
			        	// This is the intersection of two circles of equal radius iRadius centred
			        	// at (x0,y0) and (x1,y1). s1 and s2 are half of the centre offsets, taken
			        	// with integer division before widening to double. Starting from the
			        	// midpoint, the code moves along the perpendicular toward smaller x. The
			        	// formula divides by s2, so the two centres must not share a y.
			        	double s1, s2;
			        	s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        Point tmpPoint = new Point(); 
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);		        
				        mArrArcPoint[i].pointList.add(tmpPoint);
					}
				} else if( i == 12 ) {
					Point tmpPoint = new Point();
					tmpPoint.x = iCircleTopX[0];
					tmpPoint.y = iCircleTopY[0];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleBottomX[0];
					tmpPoint.y = iCircleBottomY[0];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = 0;
					tmpPoint.y = iSubHeight;
					mArrArcPoint[i].pointList.add(tmpPoint);
					
				} else if( i == 13 ) {
					Point tmpPoint = new Point();
					tmpPoint.x = iCircleTopX[5];
					tmpPoint.y = iCircleTopY[5];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = this.getWidth();
					tmpPoint.y = this.getHeight();
					mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleBottomX[5];
					tmpPoint.y = iCircleBottomY[5];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
				} else if( i == 14 ) {
					{
						int x0, y0, x1, y1;
						x0 = iCircleX[3];
						y0 = iCircleY[3];
						x1 = iLCircleX[5];
						y1 = iLCircleY[5];
						double s1, s2;
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        Point tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        mArrArcPoint[i].pointList.add(tmpPoint);
					}
					
					{
						int x0, y0, x1, y1;
						x0 = iCircleX[4];
		    			y0 = iCircleY[4];
		    			x1 = iLCircleX[5];
		    			y1 = iLCircleY[5];
						double s1, s2;
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        Point tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        mArrArcPoint[i].pointList.add(tmpPoint);
					}
					
			        Point tmpPoint = new Point();
					tmpPoint.x = iCircleTopX[4];
					tmpPoint.y = iCircleTopY[4];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleTopX[3];
					tmpPoint.y = iCircleTopY[3];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
				} else if( i == 15 ) {
					int x0, y0, x1, y1;
					x0 = iCircleX[3];
	    			y0 = iCircleY[3];
	    			x1 = iLCircleX[2];
	    			y1 = iLCircleY[2];
					double s1, s2;
					s1 = (x0-x1)/2;
			        s2 = (y0-y1)/2;
			        Point tmpPoint = new Point();
			        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
			        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
			        mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleBottomX[3];
					tmpPoint.y = iCircleBottomY[3];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleBottomX[4];
					tmpPoint.y = iCircleBottomY[4];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
				} else if( i == 16 ) {
					int x0, y0, x1, y1;
					x0 = iCircleX[1];
	    			y0 = iCircleY[1];
	    			x1 = iLCircleX[1];
	    			y1 = iLCircleY[1];
					double s1, s2;
					s1 = (x0-x1)/2;
			        s2 = (y0-y1)/2;
			        Point tmpPoint = new Point();
			        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
			        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
			        mArrArcPoint[i].pointList.add(tmpPoint);
					
			        {
			        	x0 = iCircleX[0];
						y0 = iCircleY[0];
						x1 = iLCircleX[1];
						y1 = iLCircleY[1];
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        mArrArcPoint[i].pointList.add(tmpPoint);
			        }
			        
			        tmpPoint = new Point();
					tmpPoint.x = iCircleTopX[0];
					tmpPoint.y = iCircleTopY[0];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iLCircleTopX[2];
					tmpPoint.y = iLCircleTopY[2];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
					{
						x0 = iCircleX[1];
						y0 = iCircleY[1];
						x1 = iLCircleX[2];
						y1 = iLCircleY[2];
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        mArrArcPoint[i].pointList.add(tmpPoint);
					}
			        
				} else if( i == 17 ) {
					int x0, y0, x1, y1;
					x0 = iCircleX[5];
	    			y0 = iCircleY[5];
	    			x1 = iLCircleX[3];
	    			y1 = iLCircleY[3];
					double s1, s2;
					s1 = (x0-x1)/2;
			        s2 = (y0-y1)/2;
			        Point tmpPoint = new Point();
			        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
			        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
			        mArrArcPoint[i].pointList.add(tmpPoint);
			        
			        {
			        	x0 = iCircleX[4];
						y0 = iCircleY[4];
						x1 = iLCircleX[3];
						y1 = iLCircleY[3];
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        mArrArcPoint[i].pointList.add(tmpPoint);
			        }
			        
			        tmpPoint = new Point();
					tmpPoint.x = iCircleBottomX[4];
					tmpPoint.y = iCircleBottomY[4];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleBottomX[5];
					tmpPoint.y = iCircleBottomY[5];
					mArrArcPoint[i].pointList.add(tmpPoint);
					
				} else if( i == 18 ) {
					int x0, y0, x1, y1;
					x0 = iCircleX[5];
	    			y0 = iCircleY[5];
	    			x1 = iLCircleX[3];
	    			y1 = iLCircleY[3];
					double s1, s2;
					s1 = (x0-x1)/2;
			        s2 = (y0-y1)/2;
			        Point tmpPoint = new Point();
			        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
			        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
			        mArrArcPoint[i].pointList.add(tmpPoint);
					
			        {
			        	x0 = iCircleX[4];
						y0 = iCircleY[4];
						x1 = iLCircleX[3];
						y1 = iLCircleY[3];
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        mArrArcPoint[i].pointList.add(tmpPoint);
			        }
			        
			        {
			        	x0 = iCircleX[4];
						y0 = iCircleY[4];
						x1 = iLCircleX[4];
						y1 = iLCircleY[4];
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        mArrArcPoint[i].pointList.add(tmpPoint);
			        }
			        
			        {
			        	x0 = iCircleX[5];
						y0 = iCircleY[5];
						x1 = iLCircleX[4];
						y1 = iLCircleY[4];
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        mArrArcPoint[i].pointList.add(tmpPoint);
			        }
			        
				} else if( i == 19 ) {
					int x0, y0, x1, y1;
					x0 = iCircleX[5];
	    			y0 = iCircleY[5];
	    			x1 = iLCircleX[4];
	    			y1 = iLCircleY[4];
					double s1, s2;
					s1 = (x0-x1)/2;
			        s2 = (y0-y1)/2;
			        Point tmpPoint = new Point();
			        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
			        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
			        mArrArcPoint[i].pointList.add(tmpPoint);
			        
			        {
			        	x0 = iCircleX[4];
						y0 = iCircleY[4];
						x1 = iLCircleX[4];
						y1 = iLCircleY[4];
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        mArrArcPoint[i].pointList.add(tmpPoint);
			        }
			        
			        {
			        	x0 = iCircleX[4];
						y0 = iCircleY[4];
						x1 = iLCircleX[5];
						y1 = iLCircleY[5];
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        mArrArcPoint[i].pointList.add(tmpPoint);
			        }
			        
			        {
			        	x0 = iCircleX[5];
						y0 = iCircleY[5];
						x1 = iLCircleX[5];
						y1 = iLCircleY[5];
						s1 = (x0-x1)/2;
				        s2 = (y0-y1)/2;
				        tmpPoint = new Point();
				        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
				        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
				        // If the last intersection falls beyond the right edge, it is replaced by
				        // the white circle's edge crossing and the coloured circle's top crossing.
				        // This keeps the polygon inside the view.
				        if( tmpPoint.x <= iWidth )
				          mArrArcPoint[i].pointList.add(tmpPoint);
				        else {
				        	tmpPoint = new Point();
    						tmpPoint.x = iLCircleBottomX[5];
    						tmpPoint.y = iLCircleBottomY[5];
    						mArrArcPoint[i].pointList.add(tmpPoint);
    						
    				        tmpPoint = new Point();
    						tmpPoint.x = iCircleTopX[5];
    						tmpPoint.y = iCircleTopY[5];
    						mArrArcPoint[i].pointList.add(tmpPoint);
				        }
			        }
			        
				} else if( i == 20 ) {
					int x0, y0, x1, y1;
					x0 = iCircleX[1];
	    			y0 = iCircleY[1];
	    			x1 = iLCircleX[0];
	    			y1 = iLCircleY[0];
					double s1, s2;
					s1 = (x0-x1)/2;
			        s2 = (y0-y1)/2;
			        Point tmpPoint = new Point();
			        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
			        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
			        
			        mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleBottomX[1];
					tmpPoint.y = iCircleBottomY[1];		        
					
					mArrArcPoint[i].pointList.add(tmpPoint);
					// A bottom point at x = 0 means the arc left through the left edge, so the
					// bottom-left corner of the band is added to close the polygon along the
					// border.
					if( tmpPoint.x == 0 ) {
						tmpPoint = new Point();
						tmpPoint.x = 0;
						tmpPoint.y = iSubHeight + iHeight;		        
						mArrArcPoint[i].pointList.add(tmpPoint);
					}
					
			        tmpPoint = new Point();
					tmpPoint.x = iLCircleBottomX[0];
					tmpPoint.y = iLCircleBottomY[0];		        
					
					mArrArcPoint[i].pointList.add(tmpPoint);
					
				} else if( i == 21 ) {
					int x0, y0, x1, y1;
					x0 = iCircleX[3];
	    			y0 = iCircleY[3];
	    			x1 = iLCircleX[5];
	    			y1 = iLCircleY[5];
					double s1, s2;
					s1 = (x0-x1)/2;
			        s2 = (y0-y1)/2;
			        Point tmpPoint = new Point();
			        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
			        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
			        
			        mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleTopX[2];
					tmpPoint.y = iCircleTopY[2];		        
					
					mArrArcPoint[i].pointList.add(tmpPoint);
					
					// When the two top points lie at different heights, one of them is on the
					// right edge, so the top-right corner of the band is inserted between them.
					if( iCircleTopY[2] != iCircleTopY[3] ) {
						tmpPoint = new Point();
						tmpPoint.x = iWidth;
						tmpPoint.y = iSubHeight;		        
						mArrArcPoint[i].pointList.add(tmpPoint);
					}
			        tmpPoint = new Point();
					tmpPoint.x = iCircleTopX[3];
					tmpPoint.y = iCircleTopY[3];		        
					
					mArrArcPoint[i].pointList.add(tmpPoint);
					
				} else if( i == 22 ) {
					int x0, y0, x1, y1;
					x0 = iCircleX[2];
	    			y0 = iCircleY[2];
	    			x1 = iLCircleX[1];
	    			y1 = iLCircleY[1];
					double s1, s2;
					s1 = (x0-x1)/2;
			        s2 = (y0-y1)/2;
			        Point tmpPoint = new Point();
			        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
			        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
			        
			        mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleBottomX[2];
					tmpPoint.y = iCircleBottomY[2];		        
					
					mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iLCircleBottomX[1];
					tmpPoint.y = iLCircleBottomY[1];		        
					
					mArrArcPoint[i].pointList.add(tmpPoint);
					
				} else if( i == 23 ) {
					int x0, y0, x1, y1;
					x0 = iCircleX[1];
	    			y0 = iCircleY[1];
	    			x1 = iLCircleX[2];
	    			y1 = iLCircleY[2];
					double s1, s2;
					s1 = (x0-x1)/2;
			        s2 = (y0-y1)/2;
			        Point tmpPoint = new Point();
			        tmpPoint.x = (int)((x0+x1)/2 - Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2)));
			        tmpPoint.y = (int)((y0+y1)/2 + Math.sqrt((iRadius*iRadius-s1*s1-s2*s2)/(1+s1*s1/s2/s2))*s1/s2);
			        
			        mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleTopX[1];
					tmpPoint.y = iCircleTopY[1];		        
					
					mArrArcPoint[i].pointList.add(tmpPoint);
					
			        tmpPoint = new Point();
					tmpPoint.x = iCircleTopX[0];
					tmpPoint.y = iCircleTopY[0];		        
					
					mArrArcPoint[i].pointList.add(tmpPoint);
					
				}
			}
	        
	        // The single left-hand mirror for all region polygons. Touch hit-testing against
	        // mArrArcPoint therefore sees the same coordinates as what is drawn.
	        for( i = 0; i < 30; i++ )
	        {
				int j;
				for( j = 0; j < mArrArcPoint[i].pointList.size(); j++ )
				{
					  if(iLeftHand  == 1)
						  mArrArcPoint[i].pointList.get(j).x = this.getWidth() - mArrArcPoint[i].pointList.get(j).x;
				}
	        }
		}
		
		// The cached background is drawn first, and highlights and icons are drawn over it on
		// every call.
		canvas.drawBitmap(mBitmapArc, 0, 0, mPaint);
		
		for( i = 0; i < 30; i++ ) {
			
			// Draw highlight
			if( mArcTouchIndex == i + 1 ) {
				Path path = new Path();		
				path.moveTo(mArrArcPoint[i].pointList.get(0).x, mArrArcPoint[i].pointList.get(0).y);
				int j;
				for( j = 1; j < mArrArcPoint[i].pointList.size(); j++ ) {
					path.lineTo(mArrArcPoint[i].pointList.get(j).x, mArrArcPoint[i].pointList.get(j).y);
				}
				path.close();
				mPaint.setColor(0x88888888);
				mPaint.setStyle(Paint.Style.FILL);
				canvas.drawPath(path, mPaint);
				mPaint.setColor(Color.BLACK);
			}
			
			// 画中心点
			if( mArrArcPoint[i].pointList.size() > 0 ) {
				// 计算中心点
				int j;
				x = 0;
				y = 0;
				for( j = 0; j < mArrArcPoint[i].pointList.size(); j++ )
				{
					x += mArrArcPoint[i].pointList.get(j).x;
					y += mArrArcPoint[i].pointList.get(j).y;
				}
				x = x/mArrArcPoint[i].pointList.size();
				y = y/mArrArcPoint[i].pointList.size();
				
				Bitmap tmpBit = null;
			
				// Regions 0 to 7 carry digit or letter-group icons. In left-handed mode each
				// region takes the icon of its mirror position (region 0 gets 9/abc8 instead of
				// 4/abc7), so the labels keep the same on-screen order. mArcType 2 selects the
				// digit set, and skins 1 to 3 use the arc2_ image variants.
				if( i == 0 )
				{
					if(iLeftHand  == 1) {
					  if( mMethod.mArcType == 2 ) {
						  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num9)).getBitmap();
					      else
						      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num9)).getBitmap();
				      } else {
				    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc8)).getBitmap();
				          else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc8)).getBitmap();
				      }
					} else {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num4)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num4)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc7)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc7)).getBitmap();
					      }
						
					}
				}
				else if( i == 1 )
				{
					if(iLeftHand  == 1) {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num8)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num8)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc9)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc9)).getBitmap();
					      }
					} else {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num3)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num3)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc4)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc4)).getBitmap();
					      }
						
					}
				}
				else if( i == 2 )
				{
					if(iLeftHand  == 1) {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num7)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num7)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc6)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc6)).getBitmap();
					      }
					  } else {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num2)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num2)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc5)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc5)).getBitmap();
					      }
						
					}
				}
				else if( i == 3 )
				{
					if(iLeftHand  == 1) {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num6)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num6)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc3)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc3)).getBitmap();
					      }
					} else {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num1)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num1)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc2)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc2)).getBitmap();
					      }
						
					}
				}
				else if( i == 4 )
				{
					if(iLeftHand  == 1) {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num4)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num4)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc7)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc7)).getBitmap();
					      }
					} else {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num9)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num9)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc8)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc8)).getBitmap();
					      }
						
					}
				}
				else if( i == 5 )
				{
					if(iLeftHand  == 1) {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num3)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num3)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc4)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc4)).getBitmap();
					      }
					} else {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num8)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num8)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc9)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc9)).getBitmap();
					      }
						
					}
				}
				else if( i == 6 )
				{
					if(iLeftHand  == 1) {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num2)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num2)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc5)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc5)).getBitmap();
					      }
					} else {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num7)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num7)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc6)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc6)).getBitmap();
					      }
					}
				}
				else if( i == 7 )
				{
					if(iLeftHand  == 1) {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num1)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num1)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc2)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc2)).getBitmap();
					      }
					} else {
						if( mMethod.mArcType == 2 ) {
							  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num6)).getBitmap();
						      else
							      tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num6)).getBitmap();
					      } else {
					    	  if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_abc3)).getBitmap();
					          else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_abc3)).getBitmap();
					      }
					}
				}
				else if( i == 8 )
				{
					// Region 8's icon depends on m_iPinyinPhase: one icon for phase 4, another for
					// phase 1, and a third for every other phase.
					if( mMethod.mGetWord.m_iPinyinPhase == 4 )
					{
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_choosenum)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_choosenum)).getBitmap();
					} else 
					if( mMethod.mGetWord.m_iPinyinPhase == 1 )
					{
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_s_editpin)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_s_editpin)).getBitmap();
					} else {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_huiche)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_huiche3)).getBitmap();
					}
				}
				else if( i == 9 )
				{
					if( mMethod.mGetWord.m_iPinyinPhase == 4
							|| mMethod.mGetWord.m_iPinyinPhase == 1 )
					{
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_newconfirm)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_newconfirm)).getBitmap();
					} else {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_kongge1)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_kongge13)).getBitmap();
					}
				}
				else if( i == 10 )
				{
					if( mMethod.mArcType == 0 )
			        {
						if( mMethod.mGetWord.m_iPinyinPhase == 4
								|| mMethod.mGetWord.m_iPinyinPhase == 1 )
						{
							// The send icon is shown only for the listed mAppType values with the
							// matching send flag set. For any other app in phases 4 or 1, region
							// 10 has no icon.
							if( mMethod.mAppType == 1 && mMethod.mIsQQSend == 1
									|| ( mMethod.mAppType == 3 || mMethod.mAppType == 6 || mMethod.mAppType == 9 || mMethod.mAppType == 10 || mMethod.mAppType == 11 ) && mMethod.mIsQQSend2 == 1 )
							{
								if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_s_qqsendas)).getBitmap();
						        else
							          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_s_qqsendas)).getBitmap();
							}
		        			
						} else {
							if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_d)).getBitmap();
					        else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_d)).getBitmap();
						}
	      				
					} else if( mMethod.mArcType == 1 ) {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_dot)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_dot)).getBitmap();
					} else if( mMethod.mArcType == 2 ) {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_dot)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_dot)).getBitmap();
					}
				}
				else if( i == 11 )
				{
					if( mMethod.mArcType == 1 )
					{
						if( mMethod.mCase == 0 )
						{
							if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_eng1_3)).getBitmap();
					        else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_eng1_3)).getBitmap();
						} else 
							if( mMethod.mCase == 1 )
						{
							if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_eng1_4)).getBitmap();
					        else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_eng1_4)).getBitmap();
						} else
						if( mMethod.mCase == 2 )
						{
							if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_eng1_5)).getBitmap();
					        else
						          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_eng1_5)).getBitmap();
						  
						} 
					} else if( mMethod.mArcType == 0 && mMethod.mGetWord.m_iPinyinPhase == 1 ) {
						// Regions 11, 16 and 23 show the first, second and third pinyin of the
						// current page, which holds three entries. mPageIndex 2 shows entries 6, 7
						// and 8. Each entry is drawn only while its index is below
						// m_iTotalPinyinNum.
						if( mPageIndex*3+0 < mMethod.mGetWord.m_iTotalPinyinNum )
						{	
							mPaint.setStyle(Paint.Style.STROKE);
							StringBuffer s1 = new StringBuffer();
							// j is the loop variable declared for the centroid above; it is reused
							// here to copy icLen characters of szPinyin.
							for( j = 0; j < mMethod.mGetWord.m_pinyinList[mPageIndex*3+0].icLen; j++ )
							{
								char ch;
								ch = mMethod.mGetWord.m_pinyinList[mPageIndex*3+0].szPinyin[j];
								s1.append(ch);
							}
							
							wordWidth = (int)mPaint.measureText(s1.toString());
							
							{
								// The text size is half of the candidate font dimension. The text
								// is centred horizontally on the anchor and pushed down by half
								// its size to sit near the vertical centre.
								fontHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)/2;
								mPaint.setTextSize(fontHeight);
								canvas.drawText(s1.toString(), x -wordWidth/2, y + fontHeight/2, mPaint);
							}
						}
					}
				}
				else if( i == 12 )
				{
					// no icon for this region
				} 
				else if( i == 13 )
				{
					if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
			              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_s)).getBitmap();
			        else
				          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_s)).getBitmap();
				}
				else if( i == 14 )
				{
					if( mMethod.mArcType == 0 )
			        {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_shanchuas)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_shanchuas3)).getBitmap();
	      				
					} else if( mMethod.mArcType == 1 ) {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_shanchuas)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_shanchuas3)).getBitmap();
					} else if( mMethod.mArcType == 2 ) {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_shanchuas)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_shanchuas3)).getBitmap();
					}

				}
				else if( i == 15 )
				{
					// The edit-left and edit-right arrows swap between regions 15 and 17 in
					// left-handed mode, so each arrow stays on the side it points to.
					if(iLeftHand  == 1) {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_edit_right)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_edit_right2)).getBitmap();
					} else {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
							tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_edit_left)).getBitmap();
					    else
							tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_edit_left2)).getBitmap();
					}
				}
				else if( i == 16 )
				{
					if( mMethod.mGetWord.m_iPinyinPhase == 1 )
					{
						if( mPageIndex*3+1 < mMethod.mGetWord.m_iTotalPinyinNum )
						{	
							mPaint.setStyle(Paint.Style.STROKE);
							StringBuffer s1 = new StringBuffer();
							for( j = 0; j < mMethod.mGetWord.m_pinyinList[mPageIndex*3+1].icLen; j++ )
							{
								char ch;
								ch = mMethod.mGetWord.m_pinyinList[mPageIndex*3+1].szPinyin[j];
								s1.append(ch);
							}
					
							wordWidth = (int)mPaint.measureText(s1.toString());
					
					        {
								fontHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)/2;
								mPaint.setTextSize(fontHeight);
								canvas.drawText(s1.toString(), x -wordWidth/2, y + fontHeight/2, mPaint);
						    }
				        }
					} else {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_fuhao123as)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_fuhao123as)).getBitmap();
					}
				}
				else if( i == 17 )
				{
					if(iLeftHand  == 1) {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_edit_left)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_edit_left2)).getBitmap();
					} else {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
							tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_edit_right)).getBitmap();
					    else
							tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_edit_right2)).getBitmap();
					}
				}
				else if( i == 18 )
				{
					if( mMethod.mArcType == 0 || mMethod.mArcType == 1 )
					{
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_s123)).getBitmap();
				        else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_s123)).getBitmap();
					}
					else if( mMethod.mArcType == 2 )
					{
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 ) {
				            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_zhongas)).getBitmap();
				        } else {
					        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_zhongas)).getBitmap();
				        }
					}
				}
				else if( i == 19 )
				{
					if( mMethod.mArcType == 0 || mMethod.mArcType == 2 )
					{
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_zhong3as)).getBitmap();
				        else
					        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_zhong3as)).getBitmap();
					} else if( mMethod.mArcType == 1 ) {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_zhongas)).getBitmap();
				        else
					        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_zhongas)).getBitmap();
					}
				}
				else if( i == 20 )
				{
					if( mMethod.mArcType == 0 )
					{
						if( mMethod.mGetWord.m_iPinyinPhase == 1 || mMethod.mGetWord.m_iPinyinPhase == 2 ) {
							if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num_pull_quanshan)).getBitmap();
					        else
						        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num_pull_quanshan)).getBitmap();
						} else if( mMethod.mGetWord.m_iPinyinPhase == 4 ) {
							if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				                tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num1)).getBitmap();
				            else
					            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num1)).getBitmap();
						} else {
							if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_w)).getBitmap();
					        else
						        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_w)).getBitmap();
						}
					}
					else if( mMethod.mArcType == 1 )
					{
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num1)).getBitmap();
				        else
					        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num1)).getBitmap();
					} else if( mMethod.mArcType == 2 ) {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num5)).getBitmap();
				        else
					        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num5)).getBitmap();
					}
					
				}
				else if( i == 21 )
				{
					if( mMethod.mArcType == 0 )
					{
						if( mMethod.mGetWord.m_iPinyinPhase != 4
							 && mMethod.mGetWord.m_iPinyinPhase != 1 ) {
								 if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
						              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_j)).getBitmap();
						         else
							          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_j)).getBitmap();
						}
					}
					else if( mMethod.mArcType == 1 )
					{
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_at)).getBitmap();
				         else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_at)).getBitmap();
					} else if( mMethod.mArcType == 2 ) {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				              tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_percent)).getBitmap();
				         else
					          tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_percent)).getBitmap();
					}
				}
				else if( i == 22 )
				{
					if( mMethod.mArcType == 0 )
					{
						if( mMethod.mGetWord.m_iPinyinPhase == 4 ) {
							if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num0)).getBitmap();
					        else
						        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num0)).getBitmap();
						}
					}
					else if( mMethod.mArcType == 1 )
					{
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num0)).getBitmap();
				        else
					        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num0)).getBitmap();
					} else if( mMethod.mArcType == 2 ) {
						if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
				            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_num0)).getBitmap();
				        else
					        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_num0)).getBitmap();	
					}
					
				}
				else if( i == 23 )
				{
					if( mMethod.mGetWord.m_iPinyinPhase == 1 )
					{
						if( mPageIndex*3+2 < mMethod.mGetWord.m_iTotalPinyinNum )
						{	
							mPaint.setStyle(Paint.Style.STROKE);
							StringBuffer s1 = new StringBuffer();
							for( j = 0; j < mMethod.mGetWord.m_pinyinList[mPageIndex*3+2].icLen; j++ )
							{
								char ch;
								ch = mMethod.mGetWord.m_pinyinList[mPageIndex*3+2].szPinyin[j];
								s1.append(ch);
							}
					
							wordWidth = (int)mPaint.measureText(s1.toString());
					
					        {
								fontHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)/2;
								mPaint.setTextSize(fontHeight);
								canvas.drawText(s1.toString(), x -wordWidth/2, y + fontHeight/2, mPaint);
						    }
				        }
					} else if( mMethod.mArcType == 1)
					{
						if( mMethod.mT9 == 0 )
						{
							if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_eng1_1as)).getBitmap();
					         else
						        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_eng1_1as)).getBitmap();
						} else {
							if( mMethod.mArcSkinType == 1 || mMethod.mArcSkinType == 2 || mMethod.mArcSkinType == 3 )
					            tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc2_eng1_2as)).getBitmap();
					         else
						        tmpBit = ((BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.arc_eng1_2as)).getBitmap();
						}
					}
				}
				
				// A region whose branch chose no bitmap (region 12, and the text or empty cases)
				// draws nothing more. Bitmaps are centred on the anchor.
				if( tmpBit != null )
				{
					mPaint.setStyle(Paint.Style.STROKE);
				    canvas.drawBitmap(tmpBit, x - tmpBit.getWidth()/2, y - tmpBit.getHeight()/2, mPaint);
				}
			}
			
		}
	}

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
							(clip.top + clip.bottom) / 2 + iFontHeight / 2,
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

	/**
	 * Picks the key-face bitmap for a key position on the current keyboard. The index runs across
	 * the rows: 0-9 is the top row (q..p), 10-18 the middle row (a..l), and 20-26 the bottom row
	 * (z..m). Index 19 and anything outside 0-26 match no branch, so the method returns null for
	 * them. Callers must handle that null.
	 */
	Bitmap GetQwertyNum(int iKeyIndex, String sDir) {
		Bitmap bBmp = null;
		// The keyboards are told apart by reference (==), not by equals. So a keyboard only
		// matches if mCurKeyboard is the very same object as mQwertyKeyboard, mAbcSKeyboard or
		// mAbcBKeyboard. If mCurKeyboard is any other keyboard, every branch is skipped and the
		// method returns null.
		if (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard) {
			// The order of these branches must stay in line with the key order in the qwerty
			// layout. If the layout gains or loses a key, each index after that point will get the
			// wrong letter's bitmap.
			if (iKeyIndex == 0) {
				// Each call passes GetBitmap the drawable id, the matching resource name, and
				// sDir. The name has to match the id; for example, index 0 pairs R.drawable.q1
				// with "q1".
				bBmp = GetBitmap(R.drawable.q1, "q1", sDir);
			} else if (iKeyIndex == 1) {
				bBmp = GetBitmap(R.drawable.w1, "w1", sDir);
			} else if (iKeyIndex == 2) {
				bBmp = GetBitmap(R.drawable.e1, "e1", sDir);
			} else if (iKeyIndex == 3) {
				bBmp = GetBitmap(R.drawable.r1, "r1", sDir);
			} else if (iKeyIndex == 4) {
				bBmp = GetBitmap(R.drawable.t1, "t1", sDir);
			} else if (iKeyIndex == 5) {
				bBmp = GetBitmap(R.drawable.y1, "y1", sDir);
			} else if (iKeyIndex == 6) {
				bBmp = GetBitmap(R.drawable.u1, "u1", sDir);
			} else if (iKeyIndex == 7) {
				bBmp = GetBitmap(R.drawable.i1, "i1", sDir);
			} else if (iKeyIndex == 8) {
				bBmp = GetBitmap(R.drawable.o1, "o1", sDir);
			} else if (iKeyIndex == 9) {
				bBmp = GetBitmap(R.drawable.p1, "p1", sDir);
			} else if (iKeyIndex == 10) {
				bBmp = GetBitmap(R.drawable.a1, "a1", sDir);
			} else if (iKeyIndex == 11) {
				bBmp = GetBitmap(R.drawable.s1, "s1", sDir);
			} else if (iKeyIndex == 12) {
				bBmp = GetBitmap(R.drawable.d1, "d1", sDir);
			} else if (iKeyIndex == 13) {
				bBmp = GetBitmap(R.drawable.f1, "f1", sDir);
			} else if (iKeyIndex == 14) {
				bBmp = GetBitmap(R.drawable.g1, "g1", sDir);
			} else if (iKeyIndex == 15) {
				bBmp = GetBitmap(R.drawable.h1, "h1", sDir);
			} else if (iKeyIndex == 16) {
				bBmp = GetBitmap(R.drawable.j1, "j1", sDir);
			} else if (iKeyIndex == 17) {
				bBmp = GetBitmap(R.drawable.k1, "k1", sDir);
			} else if (iKeyIndex == 18) {
				bBmp = GetBitmap(R.drawable.l1, "l1", sDir);
			} else if (iKeyIndex == 20) {
				bBmp = GetBitmap(R.drawable.z1, "z1", sDir);
			} else if (iKeyIndex == 21) {
				bBmp = GetBitmap(R.drawable.x1, "x1", sDir);
			} else if (iKeyIndex == 22) {
				bBmp = GetBitmap(R.drawable.c1, "c1", sDir);
			} else if (iKeyIndex == 23) {
				bBmp = GetBitmap(R.drawable.v1, "v1", sDir);
			} else if (iKeyIndex == 24) {
				bBmp = GetBitmap(R.drawable.b1, "b1", sDir);
			} else if (iKeyIndex == 25) {
				bBmp = GetBitmap(R.drawable.n1, "n1", sDir);
			} else if (iKeyIndex == 26) {
				bBmp = GetBitmap(R.drawable.m1, "m1", sDir);
			}
		} else if (mMethod.mCurKeyboard == mMethod.mAbcSKeyboard) {
			// This keyboard uses the "2" set of drawables (q2..m2). The other two keyboards use
			// the "1" set. The index-to-letter mapping is the same here as in the qwerty branch,
			// including the gap at 19.
			if (iKeyIndex == 0) {
				bBmp = GetBitmap(R.drawable.q2, "q2", sDir);
			} else if (iKeyIndex == 1) {
				bBmp = GetBitmap(R.drawable.w2, "w2", sDir);
			} else if (iKeyIndex == 2) {
				bBmp = GetBitmap(R.drawable.e2, "e2", sDir);
			} else if (iKeyIndex == 3) {
				bBmp = GetBitmap(R.drawable.r2, "r2", sDir);
			} else if (iKeyIndex == 4) {
				bBmp = GetBitmap(R.drawable.t2, "t2", sDir);
			} else if (iKeyIndex == 5) {
				bBmp = GetBitmap(R.drawable.y2, "y2", sDir);
			} else if (iKeyIndex == 6) {
				bBmp = GetBitmap(R.drawable.u2, "u2", sDir);
			} else if (iKeyIndex == 7) {
				bBmp = GetBitmap(R.drawable.i2, "i2", sDir);
			} else if (iKeyIndex == 8) {
				bBmp = GetBitmap(R.drawable.o2, "o2", sDir);
			} else if (iKeyIndex == 9) {
				bBmp = GetBitmap(R.drawable.p2, "p2", sDir);
			} else if (iKeyIndex == 10) {
				bBmp = GetBitmap(R.drawable.a2, "a2", sDir);
			} else if (iKeyIndex == 11) {
				bBmp = GetBitmap(R.drawable.s2, "s2", sDir);
			} else if (iKeyIndex == 12) {
				bBmp = GetBitmap(R.drawable.d2, "d2", sDir);
			} else if (iKeyIndex == 13) {
				bBmp = GetBitmap(R.drawable.f2, "f2", sDir);
			} else if (iKeyIndex == 14) {
				bBmp = GetBitmap(R.drawable.g2, "g2", sDir);
			} else if (iKeyIndex == 15) {
				bBmp = GetBitmap(R.drawable.h2, "h2", sDir);
			} else if (iKeyIndex == 16) {
				bBmp = GetBitmap(R.drawable.j2, "j2", sDir);
			} else if (iKeyIndex == 17) {
				bBmp = GetBitmap(R.drawable.k2, "k2", sDir);
			} else if (iKeyIndex == 18) {
				bBmp = GetBitmap(R.drawable.l2, "l2", sDir);
			} else if (iKeyIndex == 20) {
				bBmp = GetBitmap(R.drawable.z2, "z2", sDir);
			} else if (iKeyIndex == 21) {
				bBmp = GetBitmap(R.drawable.x2, "x2", sDir);
			} else if (iKeyIndex == 22) {
				bBmp = GetBitmap(R.drawable.c2, "c2", sDir);
			} else if (iKeyIndex == 23) {
				bBmp = GetBitmap(R.drawable.v2, "v2", sDir);
			} else if (iKeyIndex == 24) {
				bBmp = GetBitmap(R.drawable.b2, "b2", sDir);
			} else if (iKeyIndex == 25) {
				bBmp = GetBitmap(R.drawable.n2, "n2", sDir);
			} else if (iKeyIndex == 26) {
				bBmp = GetBitmap(R.drawable.m2, "m2", sDir);
			}
		} else if (mMethod.mCurKeyboard == mMethod.mAbcBKeyboard) {
			// This keyboard reuses exactly the same "1" drawables and names as the qwerty
			// keyboard, so both show the same key faces. If either one should change its look,
			// this branch has to be edited apart from the qwerty one.
			if (iKeyIndex == 0) {
				bBmp = GetBitmap(R.drawable.q1, "q1", sDir);
			} else if (iKeyIndex == 1) {
				bBmp = GetBitmap(R.drawable.w1, "w1", sDir);
			} else if (iKeyIndex == 2) {
				bBmp = GetBitmap(R.drawable.e1, "e1", sDir);
			} else if (iKeyIndex == 3) {
				bBmp = GetBitmap(R.drawable.r1, "r1", sDir);
			} else if (iKeyIndex == 4) {
				bBmp = GetBitmap(R.drawable.t1, "t1", sDir);
			} else if (iKeyIndex == 5) {
				bBmp = GetBitmap(R.drawable.y1, "y1", sDir);
			} else if (iKeyIndex == 6) {
				bBmp = GetBitmap(R.drawable.u1, "u1", sDir);
			} else if (iKeyIndex == 7) {
				bBmp = GetBitmap(R.drawable.i1, "i1", sDir);
			} else if (iKeyIndex == 8) {
				bBmp = GetBitmap(R.drawable.o1, "o1", sDir);
			} else if (iKeyIndex == 9) {
				bBmp = GetBitmap(R.drawable.p1, "p1", sDir);
			} else if (iKeyIndex == 10) {
				bBmp = GetBitmap(R.drawable.a1, "a1", sDir);
			} else if (iKeyIndex == 11) {
				bBmp = GetBitmap(R.drawable.s1, "s1", sDir);
			} else if (iKeyIndex == 12) {
				bBmp = GetBitmap(R.drawable.d1, "d1", sDir);
			} else if (iKeyIndex == 13) {
				bBmp = GetBitmap(R.drawable.f1, "f1", sDir);
			} else if (iKeyIndex == 14) {
				bBmp = GetBitmap(R.drawable.g1, "g1", sDir);
			} else if (iKeyIndex == 15) {
				bBmp = GetBitmap(R.drawable.h1, "h1", sDir);
			} else if (iKeyIndex == 16) {
				bBmp = GetBitmap(R.drawable.j1, "j1", sDir);
			} else if (iKeyIndex == 17) {
				bBmp = GetBitmap(R.drawable.k1, "k1", sDir);
			} else if (iKeyIndex == 18) {
				bBmp = GetBitmap(R.drawable.l1, "l1", sDir);
			} else if (iKeyIndex == 20) {
				bBmp = GetBitmap(R.drawable.z1, "z1", sDir);
			} else if (iKeyIndex == 21) {
				bBmp = GetBitmap(R.drawable.x1, "x1", sDir);
			} else if (iKeyIndex == 22) {
				bBmp = GetBitmap(R.drawable.c1, "c1", sDir);
			} else if (iKeyIndex == 23) {
				bBmp = GetBitmap(R.drawable.v1, "v1", sDir);
			} else if (iKeyIndex == 24) {
				bBmp = GetBitmap(R.drawable.b1, "b1", sDir);
			} else if (iKeyIndex == 25) {
				bBmp = GetBitmap(R.drawable.n1, "n1", sDir);
			} else if (iKeyIndex == 26) {
				bBmp = GetBitmap(R.drawable.m1, "m1", sDir);
			}
		}
		// The result is null when no keyboard or index matched. It is also null when GetBitmap
		// itself returns null.
		return bBmp;
	}

    // Redraws the Qwerty keys marked in mKeyboardNum2: picks each key's bitmap from the
    // skin directory or the default resources, paints the key background and draws the icon.
    public void DrawQwerty(Canvas canvas)
    {
        Bitmap tmpBit = null;
        List<Keyboard.Key> tmpKeys = null;
        
        String mDirPre = null;
		if(mMethod.mSkinType == 1)
		{
			mDirPre = "/blue";
		}
		else if(mMethod.mSkinType == 2)
		{
			mDirPre = "/green";
		}
		else if(mMethod.mSkinType == 3)
		{
			mDirPre = "/pink";
		}
		else if(mMethod.mSkinType == 4)
		{
			mDirPre = "/black";
		}

        Paint mPaint = new Paint();
		Keyboard.Key keyItem;
		Keyboard tmpBoard = null;
		tmpBoard = this.getKeyboard();
		tmpKeys = tmpBoard.getKeys();
		// Both mKeyboardNum2 and mColorNum2 are indexed by this count, and the current keyboard
		// must hold at least 37 keys, or tmpKeys.get(i) throws.
		final int keySize = 37;
		// The background and grid bitmaps drawn below are expected to be loaded by this call, so
		// it has to run before the loop.
		LoadBitmap2();		

        Keyboard.Key key = tmpKeys.get(35);
			
		for(int i = 0; i < keySize; i++)
		{

			if(mMethod.mKeyboardNum2[i] != 1)
			{
				continue;
			}
			// The flag is cleared before drawing, so a key whose drawing fails partway is not
			// retried on the next pass unless it is flagged again.
			mMethod.mKeyboardNum2[i] = 0;
			tmpBit = null;
			Keyboard.Key curKey = null;
			Rect dst;

			// Key 19 shows a different icon depending on the active keyboard, the pinyin phase
			// and, on the lowercase ABC board, mCase. If the keyboard matches none of the three,
			// tmpBit stays null.
			if(i == 19)
			{
				if(mMethod.mCurKeyboard == mMethod.mQwertyKeyboard)
				{

					if(mMethod.mGetWord.m_iPinyinPhase == 1)
					{
						if(mMethod.mPinyinSwitch > 1)
						{
							tmpBit = GetBitmap(R.drawable.pinyinchange, "pinyinchange", mDirPre);
						}
						else
						{
							if(mMethod.mSkinType > 0)
							{
								if(mMethod.mDensity == 1)
								{
									// Density 1 reads the skin's "drawableh" folder, and any other
									// density reads "drawable".
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/q_sen.png");
									
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/q_sen.png");
								}
								// A missing or undecodable skin file makes decodeFile return null,
								// so the icon bundled in the resources is used instead.
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_sen);
									tmpBit = back.getBitmap();
								}
						
								// Density 2 scales the icon from 160 dpi to the device dpi with
								// integer math. For example, a 40 by 30 icon at 240 dpi becomes 60
								// by 45, and any remainder is dropped.
								if(mMethod.mDensity == 2)
								{
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_sen);
								tmpBit = tmp.getBitmap();
							}
						}
					}
					else
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/shezhi.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/shezhi.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.shezhi);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.shezhi);
							tmpBit = tmp.getBitmap();
						}

					}
					
					
				}
				else if(mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)
				{
					if(mMethod.mCase == 0)
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/daxie_1.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/daxie_1.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_1);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_1);
							tmpBit = tmp.getBitmap();
						}
					}
					else if(mMethod.mCase == 1)
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/daxie_3.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/daxie_3.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_3);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_3);
							tmpBit = tmp.getBitmap();
						}
					}
					else if(mMethod.mCase == 2)
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/daxie_2.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/daxie_2.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_2);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_2);
							tmpBit = tmp.getBitmap();
						}
					}
				}
				else if(mMethod.mCurKeyboard == mMethod.mAbcBKeyboard)
				{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/daxie_2.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/daxie_2.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_2);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_2);
							tmpBit = tmp.getBitmap();
						}

				}
			}
			else if(i == 27)
			{	
				// Key 27 shows the split icon while the pinyin phase is 1 and the symbol icon
				// otherwise.
				if(mMethod.mGetWord.m_iPinyinPhase == 1)
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/split.png");
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/split.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.split);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}				
					}
					else
					{
						BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.split);
						tmpBit = tmp.getBitmap();
					}
				}
				else
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/fuhao.png");							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/fuhao.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.fuhao);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
					
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.fuhao);
							tmpBit = tmp.getBitmap();
					}
				}
			}
			else if(i == 28)
			{	
				// Key 28 shows the clear icon in pinyin phase 1 or 4 and the 123 icon in every
				// other phase.
				if((mMethod.mGetWord.m_iPinyinPhase == 1) || (mMethod.mGetWord.m_iPinyinPhase == 4))
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/quanshan.png");							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/quanshan.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.quanshan);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
						BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.quanshan);
						tmpBit = tmp.getBitmap();
					}
				}
				else
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/s123.png");							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/s123.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.s123);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
						BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.s123);
						tmpBit = tmp.getBitmap();
					}
				}
			}
			else if(i == 29)
			{
				// In pinyin phase 1, key 29 shows a left arrow while pinyin editing is on and the
				// restore icon otherwise. Outside that phase, the icon depends on the keyboard
				// and, on Qwerty, on mWordState 0, 1 or 2.
				if(mMethod.mGetWord.m_iPinyinPhase == 1)
				{
					if(mMethod.mEditPin == 1)//编辑拼音
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/zuo1.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/zuo1.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zuo1);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zuo1);
							tmpBit = tmp.getBitmap();
						}
					}
					else
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/restore_q.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/restore_q.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.restore_q);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.restore_q);
								tmpBit = tmp.getBitmap();
						}
					}
					
				}
				else
				{
					if(mMethod.mCurKeyboard == mMethod.mQwertyKeyboard)
					{
						if(mMethod.mWordState == 0)
						{
							if(mMethod.mSkinType > 0)
							{
								if(mMethod.mDensity == 1)
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/zhong.png");
									
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/zhong.png");
								}
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong);
									tmpBit = back.getBitmap();
								}
						
								if(mMethod.mDensity == 2)
								{
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong);
								tmpBit = tmp.getBitmap();
							}
						}
						else if(mMethod.mWordState == 1)
						{
							if(mMethod.mSkinType > 0)
							{
					
								if(mMethod.mDensity == 1)
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/q_mas2.png");
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/q_mas2.png");
								}
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_mas2);
									tmpBit = back.getBitmap();
								}
						
								if(mMethod.mDensity == 2)
								{
								
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_mas2);
								tmpBit = tmp.getBitmap();
							}
						}
						else if(mMethod.mWordState == 2)
						{
							if(mMethod.mSkinType > 0)
							{
					
								if(mMethod.mDensity == 1)
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/q_tran2.png");
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/q_tran2.png");
								}
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_tran2);
									tmpBit = back.getBitmap();
								}
						
								if(mMethod.mDensity == 2)
								{
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_tran2);
								tmpBit = tmp.getBitmap();
							}
						}
					}
					else 
					{
						if(mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)
						{
							if(mMethod.mSkinType > 0)
							{
					
								if(mMethod.mDensity == 1)
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/zhong3.png");
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/zhong3.png");
								}
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong3);
									tmpBit = back.getBitmap();
								}
						
								if(mMethod.mDensity == 2)
								{
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong3);
								tmpBit = tmp.getBitmap();
							}
						}
						// This check is separate from the one above it; the two keyboard
						// references are different objects, so at most one of them matches.
						if(mMethod.mCurKeyboard == mMethod.mAbcBKeyboard)
						{
					
							if(mMethod.mSkinType > 0)
							{
								if(mMethod.mDensity == 1)
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/zhong2.png");
									
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/zhong2.png");
								}
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong2);
									tmpBit = back.getBitmap();
								}
						
								if(mMethod.mDensity == 2)
								{
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong2);
								tmpBit = tmp.getBitmap();
							}
						}
					}
				}
			}
			else if(i == 30)
			{
				// The branches for key 30 are tested in order: the per-app send icons need pinyin
				// phase 1 or 4 plus the matching switch, and only after them does the ABC keyboard
				// case apply. Reordering the branches changes which icon wins.
				if(((mMethod.mGetWord.m_iPinyinPhase == 1) || (mMethod.mGetWord.m_iPinyinPhase == 4)) && (mMethod.mAppType == 1) && (mMethod.mIsQQSend == 1))
				{
					tmpBit = GetBitmap(R.drawable.q_qqsend, "q_qqsend", mDirPre);
				}
				
				else if(((mMethod.mGetWord.m_iPinyinPhase == 1) || (mMethod.mGetWord.m_iPinyinPhase == 4)) && ((mMethod.mAppType == 3) || (mMethod.mAppType == 6) || (mMethod.mAppType == 9) || (mMethod.mAppType == 10) || (mMethod.mAppType == 11)) && (mMethod.mIsQQSend2 == 1))
				{
					if(mMethod.mAppType == 3)
					{
						tmpBit = GetBitmap(R.drawable.q_wxsend, "q_wxsend", mDirPre);
					}
					else if(mMethod.mAppType == 6)
					{
						tmpBit = GetBitmap(R.drawable.q_fxsend, "q_fxsend", mDirPre);
					}
					else if(mMethod.mAppType == 9)
					{
						tmpBit = GetBitmap(R.drawable.q_mlsend, "q_mlsend", mDirPre);
					}
					else if(mMethod.mAppType == 10)
					{
						tmpBit = GetBitmap(R.drawable.q_tksend, "q_tksend", mDirPre);
					}
					else if(mMethod.mAppType == 11)
					{
						tmpBit = GetBitmap(R.drawable.q_wwsend, "q_wwsend", mDirPre);
					}
				}
				else if((mMethod.mCurKeyboard == mMethod.mAbcBKeyboard) ||  (mMethod.mCurKeyboard == mMethod.mAbcSKeyboard))//中英文切换到非中文
				{
					if(mMethod.mT9 == 1)
					{
						tmpBit = GetBitmap(R.drawable.qwertyabcblack, "qwertyabcblack", mDirPre);
					}
					else
					{
						tmpBit = GetBitmap(R.drawable.qwertyabcgray, "qwertyabcgray", mDirPre);
					}
				}
				else
				{
					if((mMethod.mAppType == 1) && (mMethod.mIsQQSend == 1))
					{
						tmpBit = GetBitmap(R.drawable.q_qqsend, "q_qqsend", mDirPre);
					}
					
					else
					{
						// This branch always ends by showing the edit icon, whatever the extracted
						// text holds.
						ExtractedTextRequest r = new ExtractedTextRequest();
						
						if(mMethod.mIC != null)
						{
							ExtractedText nEt = mMethod.mIC.getExtractedText(r, 0);
							if(nEt != null)
							{
								if(nEt.text != null)
								{
									nEt.text.length();
								}
							}
						}
						
						tmpBit = GetBitmap(R.drawable.bianji, "bianji", mDirPre);
					}
					
			
				}

			
			}
			else if(i == 31)
			{
				if(mMethod.mSkinType > 0)
				{
					if(mMethod.mDensity == 1)
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/douhao.png");
						
					}
					else
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/douhao.png");
					}
					if(tmpBit == null)
					{
						BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.douhao);
						tmpBit = back.getBitmap();
					}
				
					if(mMethod.mDensity == 2)
					{
						tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
					}
				}
				else
				{
					
					BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.douhao);
					tmpBit = tmpDraw.getBitmap();
				}

			}
			else if(i == 32)
			{
				if(mMethod.mSkinType > 0)
				{
					if(mMethod.mDensity == 1)
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/sym_keyboard_space.png");
						
					}
					else
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/sym_keyboard_space.png");
					}
					if(tmpBit == null)
					{
						BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.sym_keyboard_space);
						tmpBit = back.getBitmap();
					}
				
					if(mMethod.mDensity == 2)
					{
						tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
					}
				}
				else
				{
					BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.sym_keyboard_space);
					tmpBit = tmpDraw.getBitmap();
				}

			}
			else if(i == 33)
			{
				if(mMethod.mGetWord.m_iPinyinPhase == 1)
				{
					tmpBit = GetBitmap(R.drawable.danzi1, "danzi1", mDirPre);
				}
				else if(mMethod.mCurKeyboard == mMethod.mQwertyKeyboard)
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/juhao.png");
							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/juhao.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.juhao);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
						BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.juhao);
						tmpBit = tmpDraw.getBitmap();
					}
				}
				else 
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/dot.png");
							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/dot.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.dot);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
						BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.dot);
						tmpBit = tmpDraw.getBitmap();
					}
				}
			
			}
			else if(i == 34)
			{
						
				// Key 34 shows a right arrow only while pinyin phase 1 and pinyin editing are both
				// active. Otherwise it starts from the return icon, and the block below may swap
				// in a send icon.
				if((mMethod.mGetWord.m_iPinyinPhase == 1) && (mMethod.mEditPin == 1))//编辑拼音
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/you1.png");
							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/you1.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.you1);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
						BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.you1);
						tmpBit = tmpDraw.getBitmap();
					}
				}
				else
				{
					tmpBit = GetBitmap(R.drawable.sym_keyboard_return, "sym_keyboard_return", mDirPre);
					
					// A send icon replaces the return icon only in pinyin phase 0 with the weibo
					// switch off, for the listed app types. With mEnlarge set to 1, the app types
					// 4, 5, 7 and 8 are also matched through mPreAppType2, while 15 is matched
					// through mPreAppType2 even when mEnlarge is not 1.
					if((mMethod.mGetWord.m_iPinyinPhase == 0) && ((mMethod.mAppType == 4) || ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 4))
						|| (mMethod.mAppType == 5) || (mMethod.mAppType == 7) || (mMethod.mAppType == 8) || (mMethod.mAppType == 15)
						|| ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 5)) 
						|| ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 7))
						|| ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 8))
						|| (mMethod.mPreAppType2 == 15))
						&& (mMethod.mWeiboSwitch == 0))
					{
						if((mMethod.mAppType == 5) || ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 5)))
						{
							tmpBit = GetBitmap(R.drawable.q_qzonesend, "q_qzonesend", mDirPre);
						}
						else if((mMethod.mAppType == 8) || ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 8)))
						{
							tmpBit = GetBitmap(R.drawable.q_qzonesend, "q_qzonesend", mDirPre);
						}
						else if((mMethod.mAppType == 15) || ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 15)))
						{
							tmpBit = GetBitmap(R.drawable.q_baidusend, "q_baidusend", mDirPre);
						}
						else
						{
							// App type 4 with subtype 3 keeps the plain return icon even though it
							// passed the send test above.
							if((mMethod.mAppType == 4) && (mMethod.mAppSubType == 3))
							{
								tmpBit = GetBitmap(R.drawable.sym_keyboard_return, "sym_keyboard_return", mDirPre);
							}
							else
							{
								tmpBit = GetBitmap(R.drawable.qwert_weibosend_low, "qwert_weibosend_low", mDirPre);
							}
						}							
					}
					
				}
			}
			else if(i == 35)
			{	
				// Key 35 switches between the pinyin edit icon in phase 1 and the search icon in
				// every other phase.
				if(mMethod.mGetWord.m_iPinyinPhase == 1)
				{
					tmpBit = GetBitmap(R.drawable.q_editpin, "q_editpin", mDirPre);
				}
				else
				{
					tmpBit = GetBitmap(R.drawable.qsearchicon, "qsearchicon", mDirPre);
				}
			}
			else if(i == 36)
			{
				if(mMethod.mSkinType > 0)
				{
					if(mMethod.mDensity == 1)
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/sym_keyboard_delete.png");
						
					}
					else
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/sym_keyboard_delete.png");
					}
					if(tmpBit == null)
					{
						BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.sym_keyboard_delete);
						tmpBit = back.getBitmap();
					}
				
					if(mMethod.mDensity == 2)
					{
						tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
					}
				}
				else
				{
					BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.sym_keyboard_delete);
					tmpBit = tmpDraw.getBitmap();
				}
			}
			else
			{
				// The letter and number keys are painted here in full and then skip the shared
				// drawing after the if chain through continue. In this path they get the grid
				// backgrounds instead of the Back bitmaps.
				if(mMethod.mSkinType > 0)
				{
					keyItem = tmpKeys.get(i);
					
					// Key 10 takes its y, gap and height from key 11. The change is written into
					// the Key object itself, so it also affects touch handling and later draws.
					if((i == 10))
					{
						keyItem.y = tmpKeys.get(11).y;
						keyItem.gap = tmpKeys.get(11).gap;
						keyItem.height = tmpKeys.get(11).height;
					}
					
					tmpBit = GetQwertyNum(i, mDirPre);
					Rect dst2 = new Rect();
					dst2.left = keyItem.x;
					dst2.top = keyItem.y + keyItem.gap;
					dst2.right = keyItem.x + keyItem.width;
					dst2.bottom = keyItem.y + keyItem.gap + keyItem.height;

					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(mMethod.mKeyboardColor);
					canvas.drawRect(dst2, mPaint);
					mPaint.setStyle(Paint.Style.STROKE);
					// The inequalities are strict, so a touch lying exactly on the key's edge does
					// not highlight it. A highlighted key is also recorded in mColorNum2.
					if(((mTouchX > dst2.left) && (mTouchX < dst2.right) && (mTouchY < dst2.bottom) && (mTouchY > dst2.top)))
					{
						mColorNum2[i] = 1;
						canvas.drawBitmap(mKeyQwertyGrid1, keyItem.x, keyItem.y + keyItem.gap, mPaint);
					}
					else
					{
						canvas.drawBitmap(mKeyQwertyGrid0, keyItem.x, keyItem.y + keyItem.gap, mPaint);
					}					
					// The icon is centred inside the key below its gap, and integer halving drops
					// odd pixels. For example, a 100 wide key with a 37 wide icon puts the icon at
					// x + 31.
					canvas.drawBitmap(tmpBit, keyItem.x + (keyItem.width - tmpBit.getWidth())/2, keyItem.y + keyItem.gap + (keyItem.height - tmpBit.getHeight())/2, mPaint);
					continue;
				}
				else
				{
					curKey = tmpKeys.get(i);

					if((i == 10))
					{
						curKey.y = tmpKeys.get(11).y;
						curKey.gap = tmpKeys.get(11).gap;
						curKey.height = tmpKeys.get(11).height;
					}					
					if(mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)
					{
						if(mMethod.mCase == 0)
						{
							tmpBit = ((BitmapDrawable)curKey.icon).getBitmap();
						}
						else
						{
							// In the lowercase ABC board with mCase not 0, the icon is taken from
							// the uppercase board at the same index, which relies on both boards
							// listing their keys in the same order.
							tmpBit = ((BitmapDrawable)mMethod.mAbcBKeyboard.getKeys().get(i).icon).getBitmap();
						}
					}
					else
					{
						tmpBit = ((BitmapDrawable)curKey.icon).getBitmap();
					}

					dst = new Rect();
					dst.left = curKey.x;
					dst.top = curKey.y + curKey.gap;
					dst.right = curKey.x + curKey.width;
					dst.bottom = curKey.y + curKey.gap + curKey.height;
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(mMethod.mKeyboardColor);
					canvas.drawRect(dst, mPaint);
					mPaint.setStyle(Paint.Style.STROKE);
					if(((mTouchX > dst.left) && (mTouchX < dst.right) && (mTouchY < dst.bottom) && (mTouchY > dst.top)))
					{
						mColorNum2[i] = 1;
						canvas.drawBitmap(mKeyQwertyGrid1, curKey.x, curKey.y + curKey.gap, mPaint);
					}
					else
					{
						canvas.drawBitmap(mKeyQwertyGrid0, curKey.x, curKey.y + curKey.gap, mPaint);
					}
					canvas.drawBitmap(tmpBit, curKey.x + (curKey.width - tmpBit.getWidth())/2, curKey.y + curKey.gap + (curKey.height - tmpBit.getHeight())/2, mPaint);
					continue;
				}
			}
				
			// Keys 19 and 27 to 36 reach this shared drawing code. Keys 32, 27 and 36 get their
			// own background pair, and every other key uses Back1 and Back2.
			curKey = tmpKeys.get(i);
			dst = new Rect();
			dst.left = curKey.x;
			dst.top = curKey.y + curKey.gap;
			dst.right = curKey.x + curKey.width;
			dst.bottom = curKey.y + curKey.gap + curKey.height;
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mMethod.mKeyboardColor);
			canvas.drawRect(dst, mPaint);
			mPaint.setStyle(Paint.Style.STROKE);

			// When highlighted, each key uses the second bitmap of its pair: Back4, Back6 or Back8
			// for the three special keys and Back2 otherwise.
			if(((mTouchX > dst.left) && (mTouchX < dst.right) && (mTouchY < dst.bottom) && (mTouchY > dst.top)))
			{
				mColorNum2[i] = 1;
			
				if(i == 32)
				{
					canvas.drawBitmap(mKeyQwertyBack4, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else if(i == 27)
				{
					canvas.drawBitmap(mKeyQwertyBack6, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else if(i == 36)
				{
					canvas.drawBitmap(mKeyQwertyBack8, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else
				{
					canvas.drawBitmap(mKeyQwertyBack2, curKey.x, curKey.y + curKey.gap, mPaint);
				}
			}
			else
			{
		
				if(i == 32)
				{
					canvas.drawBitmap(mKeyQwertyBack3, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else if(i == 27)
				{
					canvas.drawBitmap(mKeyQwertyBack5, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else if(i == 36)
				{
					canvas.drawBitmap(mKeyQwertyBack7, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else
				{
					canvas.drawBitmap(mKeyQwertyBack1, curKey.x, curKey.y + curKey.gap, mPaint);
				}
			}
			
			int tx = 0;
			tx = curKey.x + (curKey.width - tmpBit.getWidth())/2;
			int ty = 0;
			ty = curKey.y + (curKey.height - tmpBit.getHeight())/2;
			// In pinyin phase 1, values 1 to 10 of mCheckSentense draw a two-character hint on key
			// 19 instead of its icon. Any other value of 0 or more draws the icon at tx, ty, and
			// negative values use the normal centred drawing in the final else.
			if((i == 19) && (mMethod.mGetWord.m_iPinyinPhase == 1) && (mMethod.mCheckSentense >= 0))//画提示的文字
			{
				StringBuffer newStr = new StringBuffer();
				mPaint.setAntiAlias(true);
				mPaint.setStyle(Paint.Style.FILL);
				if(mMethod.mCheckSentense == 1)
				{
					newStr.append("他/她");
				}
				else if(mMethod.mCheckSentense == 2)
				{
					newStr.append("买/卖");
				}
				else if(mMethod.mCheckSentense == 3)
				{
					newStr.append("那/哪");
				}
				else if(mMethod.mCheckSentense == 4)
				{
					newStr.append("有/又");
				}
				else if(mMethod.mCheckSentense == 5)
				{
					newStr.append("想/像");
				}
				else if(mMethod.mCheckSentense == 6)
				{
					newStr.append("在/再");
				}		
				else if(mMethod.mCheckSentense == 7)
				{
					newStr.append("是/时");
				}
				else if(mMethod.mCheckSentense == 8)
				{
					newStr.append("这/着");
				}
				else if(mMethod.mCheckSentense == 9)
				{
					newStr.append("会/回");
				}
				else if(mMethod.mCheckSentense == 10)
				{
					newStr.append("的/得");
				}
				else
				{
					canvas.drawBitmap(tmpBit, tx, ty, mPaint);
				}
				if(newStr.length() > 0)
				{
					mPaint.setColor(mMethod.mPinyinColor);
					// The hint text is half the candidate font height. Its baseline sits at key.y
					// + (height + half) / 2, so an 80 px key with a 20 px font puts the baseline
					// 50 px below the key top.
					final int iFontHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					int iFontHeight2 = iFontHeight/2;
					mPaint.setTextSize(iFontHeight2);
					// The measured width centres the text horizontally, and a hint wider than the
					// key starts left of the key's x.
					int iFontWidth = (int)mPaint.measureText(newStr.toString());
					canvas.drawText(newStr.toString(), curKey.x + (curKey.width - iFontWidth)/2, curKey.y + (curKey.height + iFontHeight2)/2, mPaint);
				}
			}
			else
			{
				canvas.drawBitmap(tmpBit, curKey.x + (curKey.width - tmpBit.getWidth())/2, curKey.y + curKey.gap + (curKey.height - tmpBit.getHeight())/2, mPaint);
			}
			
		}
    }

	/*
	 * Keyboard view that composes every frame into an off-screen ARGB_8888 bitmap (mBitmapBoard via
	 * mCanvas) and then copies that bitmap to the screen canvas; the cached bitmaps below are reloaded
	 * lazily after being set to null.
	 */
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

    /*
     * Custom keyboard view that paints its own backgrounds, key highlights, the candidate strip above
     * the first key row, and the side panels used in one-handed mode. Most state is read from and
     * written back to the JSArc listener held in mMethod.
     */
    /**
     * Draws the whole keyboard surface for one frame. It also has side effects on mMethod: it
     * clears one-shot flags, consumes queued search words, recomputes colours, and rebuilds the
     * candidate line layout used for hit testing. Steps run in a fixed order because later steps
     * overwrite colours and text sizes set by earlier ones.
     */
    void DrawAll(Canvas canvas)
    {
    	// A view with no size yet cannot be laid out. Returning here also keeps the divisions by
    	// getWidth() and getHeight() below from working on zero.
    	if (getWidth() <= 0 || getHeight() <= 0)
    	{
    		return;
    	}
    	    	
		mMethod.MyLog("drawall:"+mMethod.mGetWord.m_iPinyinPhase);

		// One-shot flag. It is reset before the dialog is shown, so the dialog appears once per
		// request even if the next frame arrives before the dialog closes.
		if (mMethod.mShowForceSDCard == 1)
    	{
    		mMethod.mShowForceSDCard = 0;
    		mMethod.ShowDialog(20);
    	}
		
		// Queued search words are consumed by the first frame that sees them. Both slots and their
		// types are cleared together so they are not queued twice.
		if (mMethod.mSmsSearchWord1 != null || mMethod.mSmsSearchWord2 != null)
		{
			mMethod.GetQueueWord(mMethod.mSmsSearchWord1,mMethod.mSmsSearchType1,mMethod.mSmsSearchWord2,mMethod.mSmsSearchType2);
			mMethod.mSmsSearchWord1 = null;
			mMethod.mSmsSearchType1 = 0;
			mMethod.mSmsSearchWord2 = null;
			mMethod.mSmsSearchType2 = 0;
		}
		
		// For app types 4 and 7 the text is measured against a limit of 140. mShowShan140 is reset
		// on every frame, so it reflects only the current text.
		if (mMethod.mAppType == 4 || mMethod.mAppType == 7)
		{
			mMethod.mShowShan140 = 0;
			int iEnd = 0;
			ExtractedTextRequest r = new ExtractedTextRequest();
			ExtractedText text;		
			if (mMethod.mIC != null)
			{
				text = mMethod.mIC.getExtractedText(r, 0);		
				if (text != null && text.text != null)
				{
					iEnd = text.text.length();
										
					int nLen = 0;
					// With sub type 0, characters in 1..255 count as one unit and every other
					// character, including char 0, counts as two. The total is then halved,
					// rounding up.
					if (mMethod.mAppSubType == 0)    //双字节字符按两个计算
					{
					    for (int j=0;j<iEnd;j++)
					    {
					    	char ch = text.text.charAt(j);
					    	if (ch < 256 && ch > 0)
					    	{
					    		nLen++;
					    	}
					    	else
					    	{
					    		nLen += 2;
					    	}
					    }
					    
					    // Rounds up to whole double-byte units. For example, "ab中" gives 1+1+2 =
					    // 4, so 2, and a single "a" gives 1, so 1.
					    iEnd = (nLen+1)/2;
					}
					
					if (iEnd > 140)
					{
				        //提示超过140
						mMethod.mShowShan140 = 1; 
					}				
				}
			}
		}	

		// Every use of mMethod above this line relies on the value it already held. From here on,
		// the current action listener is used, which must be a JSArc or the cast fails.
		mMethod = (JSArc) getOnKeyboardActionListener(); 
		// mSendAble is recomputed on every frame. It only becomes 1 when the first candidate
		// covers the whole input.
		mMethod.mSendAble = 0;
	    	
    	String skinPathPrefix = null;
  		if(mMethod.mSkinType == 1)
  		{
  			skinPathPrefix = "/blue";
  		}
  		else if(mMethod.mSkinType == 2)
  		{
  			skinPathPrefix = "/green";
  		}
  		else if(mMethod.mSkinType == 3)
  		{
  			skinPathPrefix = "/pink";
  		}
  		else if(mMethod.mSkinType == 4)
  		{
  			skinPathPrefix = "/black";
  		}
   		
	    if (mMethod.mGetWord.m_iPinyinPhase == 1 && mMethod.mGetWord.ziListEx[0].iLen > 0)
	    {
	    	int iFirstLen = 0;
    		// Candidates from source 21 carry their own length. Other sources are measured by
    		// summing the pinyin length of each syllable index.
    		if (mMethod.mGetWord.ziListEx[0].ziList[0].iFrom == 21)
    		{
    			iFirstLen = mMethod.mGetWord.ziListEx[0].ziList[0].iLen;
    		}
    		else
    		{
	        	for (int nn=0;nn<mMethod.mGetWord.ziListEx[0].ziList[0].iLen;nn++)
	        	{
	        		// Only indexes 0..9507 are looked up in m_pwPin. Indexes outside that range
	        		// add nothing to the length.
	        		if (mMethod.mGetWord.ziListEx[0].ziList[0].iIndexList[nn] >= 0 && 
	        				mMethod.mGetWord.ziListEx[0].ziList[0].iIndexList[nn] <= 9507)
	        		{
	                    iFirstLen += mMethod.mGetWord.GetPinLen(mMethod.mGetWord.m_pwPin[mMethod.mGetWord.ziListEx[0].ziList[0].iIndexList[nn]]);    			
	        		}
	        	}
    		}
	        
	        // The first candidate counts as complete when its pinyin length reaches the length of
	        // the first input entry.
	        if (iFirstLen >= mMethod.mGetWord.inputList.iInputList[0].iLen)
	        {
	        	mMethod.mSendAble = 1;
	        }        
	    }
	    
	    // State 10 is promoted to 11 on the first frame. Both states re-run AnalyseFeel, and a
	    // positive first count switches the hint type to 10.
	    if (mMethod.mForceHint == 10)
	    {
	    	mMethod.mForceHint = 11;
	    	mMethod.AnalyseFeel();
	    	if (mMethod.mShowAna[0].iTimesList[0] > 0)
	    	{
	    		mMethod.mHintType = 10;
	    	}    	
	    }
	    else if (mMethod.mForceHint == 11)
	    {
	    	mMethod.AnalyseFeel();
	    	if (mMethod.mShowAna[0].iTimesList[0] > 0)
	    	{
	    		mMethod.mHintType = 10;
	    	}    	
	    }
	    
        DisplayMetrics dm = new DisplayMetrics();
        dm = mMethod.getApplicationContext().getResources().getDisplayMetrics();
        // Converts 30 dp to pixels. For example, densityDpi 240 gives 30*240/160 = 45 px.
        mMethod.mCandidateView.mSuggestLineHeight = 30*dm.densityDpi / 160;
                
        
    	if (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard
    			|| mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)
    	{
    		mMethod.mKeyboardCand = 1;
    	}

    	mMethod.mKeyboardDrawType = 0;
        mMethod.mKeyboardDrawIndex = 0;
		// The four copies start at -1, so the first frame always enters this block. Any later
		// change to height, skin or one-handed layout resets the colours and drops every cached
		// bitmap so they are rebuilt for the new look.
		if(mMethod.mKeyboardHeight != mKeyboardHeight || mMethod.mSkinType != mSkinType || mMethod.mKeyboardLeftMode !=
				mKeyboardLeftMode || mMethod.mKeyboardLeftPercent != mKeyboardLeftPercent)
		{
			mKeyboardHeight = mMethod.mKeyboardHeight;
			mSkinType = mMethod.mSkinType;			
			mKeyboardLeftMode = mMethod.mKeyboardLeftMode;
			mKeyboardLeftPercent = mMethod.mKeyboardLeftPercent;
    		
			// Skin types 1 to 4 have their own palettes. Any other value falls through to the dark
			// palette at the end.
			if(mSkinType == 1)
    		{
    			mMethod.mPinyinBack = Color.rgb(100, 100, 100);    			
    			mMethod.mKeyboardColor = Color.rgb(183, 206, 238); //键盘背景
    			mMethod.mPinyinColor = Color.rgb(240,230,204);
    			
    			mMethod.mCandBack = Color.rgb(183, 206, 238);      //候选词背景色
    			mMethod.mSelectWordColor = Color.rgb(0, 126, 255);
    			mMethod.mNormWordColor = Color.rgb(0, 126, 255);
    			mMethod.mCusWordColor = Color.rgb(13, 63, 3);
    			mMethod.mCusWord2Color = Color.rgb(28, 125, 6);
    			mMethod.mSearchColor = Color.rgb(77, 126, 180);
    			mMethod.mSearchColor2 = Color.rgb(9, 49, 101);
    		}  
    		else if(mSkinType == 2)
    		{
    			mMethod.mPinyinBack = Color.rgb(100, 100, 100);    
    			mMethod.mKeyboardColor = Color.rgb(156, 182, 111);
    			mMethod.mPinyinColor = Color.rgb(77, 133, 43);
    			
    			mMethod.mCandBack = Color.rgb(219, 238, 208);
    			mMethod.mSelectWordColor = Color.rgb(1, 174, 50);
    			mMethod.mNormWordColor = Color.rgb(134, 171, 55);
    			mMethod.mCusWordColor = Color.rgb(13, 63, 3);
    			mMethod.mCusWord2Color = Color.rgb(28, 125, 6);
    			mMethod.mSearchColor = Color.rgb(81, 131, 71);
    			mMethod.mSearchColor2 = Color.rgb(13, 63, 3);
    		}
    		else if(mSkinType == 3)
    		{
    			mMethod.mPinyinBack = Color.rgb(100, 100, 100);
    			mMethod.mKeyboardColor = Color.rgb(250, 221, 223);
    			mMethod.mPinyinColor = Color.rgb(196, 88, 114);

    			mMethod.mCandBack = Color.rgb(255, 243, 247);   
    			mMethod.mSelectWordColor = Color.rgb(212, 62, 90);
    			mMethod.mNormWordColor = Color.rgb(186, 91, 111);
    			mMethod.mCusWordColor = Color.rgb(145, 0, 0);
    			mMethod.mCusWord2Color = Color.rgb(196, 88, 114);
     			mMethod.mSearchColor = Color.rgb(245, 182, 190);
    			mMethod.mSearchColor2 = Color.rgb(186, 91, 111);
    		}
    		else if(mSkinType == 4)
    		{
    			mMethod.mPinyinBack = Color.rgb(100, 100, 100);    			
    			mMethod.mKeyboardColor = Color.rgb(40, 40, 40);
    			mMethod.mPinyinColor = Color.rgb(251, 251, 251);

    			mMethod.mCandBack = Color.rgb(57, 57, 57);
    			mMethod.mSelectWordColor = Color.rgb(255, 255, 255);
    			mMethod.mNormWordColor = Color.rgb(235, 235, 235);
    			mMethod.mCusWordColor = Color.rgb(196, 206, 171);
    			mMethod.mCusWord2Color = Color.rgb(196, 206, 171);
    			mMethod.mSearchColor = Color.rgb(235, 235, 235);
    			mMethod.mSearchColor2 = Color.rgb(196, 206, 171);
    		}				
    		else //深色                            
    		{
    			mMethod.mPinyinBack = Color.rgb(100, 100, 100);    			
    			mMethod.mKeyboardColor = Color.rgb(100, 100, 100);
    			mMethod.mPinyinColor = Color.rgb(240,230,204);
    			
    			mMethod.mCandBack = Color.rgb(100, 100, 100);  
    			mMethod.mSelectWordColor = Color.rgb(255,255,255);
    			mMethod.mNormWordColor = Color.rgb(240,230,204);
    			mMethod.mCusWordColor = Color.rgb(203, 174, 88);
    			mMethod.mCusWord2Color = Color.rgb(217, 130, 0);    			
    			mMethod.mSearchColor = Color.rgb(202, 202, 202);
    			mMethod.mSearchColor2 = Color.rgb(187, 187, 0);
    		}				

    		//清空缓存位图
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
			
			//飞信专用
			mBitmapFetionSendGray = null;
			mBitmapFetionSendBlack = null;
			mBitmapFetionPullSendGray = null;
			mBitmapFetionPullSendBlack = null;
			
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
    	}    	
    	
    	// The arc keyboard always overrides the skin palette on every frame. This must stay after
    	// the cache block above, or the skin colours would win.
    	if (mMethod.mCurKeyboard == mMethod.mArcKeyboard)
    	{
    		//拱弧键盘默认颜色
    		mMethod.mPinyinBack = Color.rgb(100, 100, 100);    			
			mMethod.mKeyboardColor = Color.rgb(255, 255, 255);
			mMethod.mPinyinColor = Color.rgb(119, 177, 215);
			mMethod.mCandBack = Color.rgb(121, 195, 249);
			mMethod.mSelectWordColor = Color.rgb(0, 0, 0);
			mMethod.mNormWordColor = Color.rgb(68, 68, 68);
			mMethod.mCusWordColor = Color.rgb(23, 122, 189);
			mMethod.mCusWord2Color = Color.rgb(23, 122, 189);
			mMethod.mSearchColor = Color.rgb(255, 255, 255);
			mMethod.mSearchColor2 = Color.rgb(23, 122, 189);
			
    		// Arc skin types 1 to 3 replace the arc defaults just set. Any other value keeps those
    		// defaults.
    		if(mMethod.mArcSkinType == 1)
    		{
    			//拱弧皮肤1
    			mMethod.mPinyinBack = Color.rgb(100, 100, 100);    			
    			mMethod.mKeyboardColor = Color.rgb(255, 255, 255);
    			mMethod.mPinyinColor = Color.rgb(119, 177, 215);
    			
    			mMethod.mCandBack = Color.rgb(255, 255, 255);      
    			mMethod.mSelectWordColor = Color.rgb(127, 127, 177);
    			mMethod.mNormWordColor = Color.rgb(127, 127, 177);
    			mMethod.mCusWordColor = Color.rgb(12, 82, 151);
    			mMethod.mCusWord2Color = Color.rgb(23, 122, 189);
    			mMethod.mSearchColor = Color.rgb(178, 203, 223);
    			mMethod.mSearchColor2 = Color.rgb(12, 82, 151);
    		}
    		else if(mMethod.mArcSkinType == 2)
    		{
    			//拱弧皮肤2
    			mMethod.mPinyinBack = Color.rgb(100, 100, 100);    			
    			mMethod.mKeyboardColor = Color.rgb(255, 255, 255);
    			mMethod.mPinyinColor = Color.rgb(119, 177, 215);
    			
    			mMethod.mCandBack = Color.rgb(102, 255, 204);      
    			mMethod.mSelectWordColor = Color.rgb(29, 178, 222);
    			mMethod.mNormWordColor = Color.rgb(29, 178, 222);
    			mMethod.mCusWordColor = Color.rgb(102, 153, 255);
    			mMethod.mCusWord2Color = Color.rgb(23, 122, 189);
    			mMethod.mSearchColor = Color.rgb(29, 178, 222);
    			mMethod.mSearchColor2 = Color.rgb(102, 153, 255);
    		}
    		else if(mMethod.mArcSkinType == 3)
    		{
    			//拱弧皮肤3
    			mMethod.mPinyinBack = Color.rgb(100, 100, 100);    			
    			mMethod.mKeyboardColor = Color.rgb(255, 255, 255);
    			mMethod.mPinyinColor = Color.rgb(119, 177, 215);
    			
    			mMethod.mCandBack = Color.rgb(120, 120, 120);      
    			mMethod.mSelectWordColor = Color.rgb(204, 204, 204);
    			mMethod.mNormWordColor = Color.rgb(204, 204, 204);
    			mMethod.mCusWordColor = Color.rgb(255, 255, 255);
    			mMethod.mCusWord2Color = Color.rgb(23, 122, 189);
    			mMethod.mSearchColor = Color.rgb(204, 204, 204);
    			mMethod.mSearchColor2 = Color.rgb(255, 255, 255);
    		}
    	}
    	
    	Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);

        int iBorder = 0;
    	// The keypad-style keyboards read mKeyboardNum and all others read mKeyboardNum2. The
    	// background is only filled when entries 1 and 2 of the chosen array are both 1.
    	if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mNumKeyboard
        		|| mMethod.mCurKeyboard == mMethod.mAbc2Keyboard)
    	{
    	    if (mMethod.mKeyboardNum[1] != 1 || mMethod.mKeyboardNum[2] != 1)
    	    {
	        	iBorder = 1;
    	    }
    	}
		else
		{
    	    if (mMethod.mKeyboardNum2[1] != 1 || mMethod.mKeyboardNum2[2] != 1)
    	    {
    	    	iBorder = 1;
    	    }
		}
        
    	//填充键盘背景
    	if (iBorder == 0)
    	{
    		if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mNumKeyboard
    	    		|| mMethod.mCurKeyboard == mMethod.mAbc2Keyboard)
        	{
    	        if (mMethod.mKeyboardNum[1] == 1 && mMethod.mKeyboardNum[2] == 1)
    	        {
    				mPaint.setStyle(Paint.Style.FILL);

    		        Rect rect3 = null;
    				// On the keypad layouts the leftmost 16.5% of the width is not filled. For
    				// example, a width of 480 gives a left edge of 79.
    				rect3 = new Rect((int)(0.165*getWidth()),0,getWidth(),getHeight());
    						        
    		        if (mMethod.mKeyboardLeftMode == 1)
    				{
    			        // In mode 1 the keyboard sits on the right. Its left edge is the unused
    			        // (100-percent)% of the view plus the 16.5% skip of the keyboard width.
    			        // For example, width 480, percent 80 and keyboard width 384 give 96 + 63 =
    			        // 159.
    			        rect3.left = (100-mMethod.mKeyboardLeftPercent)*getWidth()/100+(int)(0.165*mMethod.mKeyboardWidth);
    			        rect3.right = getWidth();
    				}
    			    else if (mMethod.mKeyboardLeftMode == 2)
    				{
    					// In mode 2 the keyboard sits on the left, so the fill stops at
    					// mKeyboardWidth.
    					rect3.left = (int)(0.165*mMethod.mKeyboardWidth);
    					rect3.right = mMethod.mKeyboardWidth;
    				}

    		        //键盘背景    
    		        mPaint.setColor(mMethod.mKeyboardColor);	
    				canvas.drawRect(rect3, mPaint);
    			}
        	}
        	else
        	{
    	        if (mMethod.mKeyboardNum2[1] == 1 && mMethod.mKeyboardNum2[2] == 1)
    	        {
    				mPaint.setStyle(Paint.Style.FILL);

    		        Rect rect3 = null;
    				rect3 = new Rect(0,0,getWidth(),getHeight());
    		        	
    		        //键盘背景    
    		        mPaint.setColor(mMethod.mKeyboardColor);	
    				canvas.drawRect(rect3, mPaint);
    			}
        	}
    	}

        //编辑模式背景色
		if (mMethod.m_iIsZoom != 1)
		{
			if (canvas != null)
			{
				// The edit keyboard gets a flat background, and then the standard key drawing is
				// done by the superclass.
				if (mMethod.mCurKeyboard == mMethod.mEditKeyboard)
				{
			        mPaint.setStyle(Paint.Style.FILL);

			        //键盘背景    
			        Rect rect1 = new Rect(0,0,getWidth(),getHeight());
			        mPaint.setColor(mMethod.mKeyboardColor);
			        canvas.drawRect(rect1, mPaint);	  
			        
					super.onDraw(canvas);
				}
			}
		}
		
    	List<Keyboard.Key> tmpKeys;
    	// A non-zero value is the code of a key to redraw highlighted. It is consumed here so the
    	// highlight is drawn on one frame only.
    	if (mMethod.mKeyboardLongdis != 0)
    	{
    		// This local variable hides the field of the same name, so the field is not changed.
    		int mTouchIndex = mMethod.mKeyboardLongdis;
    		mMethod.mKeyboardLongdis = 0;
    		
    		tmpKeys = getKeyboard().getKeys();
            for (int i=0;i<tmpKeys.size();i++)
            {
           	    // These key positions are never highlighted here, even if their code matches.
           	    if (i == 0 || i == 4 || i == 5 || i== 9 || i== 10 || i == 14 || i== 15 || i == 16
           	    		|| i == 17 || i == 18 || i == 19  || i == 20)
           	    {
           	    	continue;
           	    }
            	
            	Keyboard.Key key = tmpKeys.get(i);
            	if ( key.codes[0] == mTouchIndex)
            	{
            		// The key icon must be a BitmapDrawable. It is drawn vertically centred over a
            		// grid_1 background stretched to the key size.
            		BitmapDrawable m = (BitmapDrawable) key.icon;        				
            		Drawable dd2 = mMethod.mResource.getDrawable(R.drawable.grid_1);    
            		BitmapDrawable bd2 = (BitmapDrawable) dd2;
            		Bitmap resizeBmp = Bitmap.createScaledBitmap(bd2.getBitmap(), 
            				key.width, key.height, false);
            		
            		canvas.drawBitmap(resizeBmp,key.x,key.y+key.gap,mPaint);
        	    	
       			    canvas.drawBitmap(m.getBitmap(),key.x,key.y+key.gap+(key.height-m.getBitmap().getHeight())/2,mPaint);
            		break;
            	}
            }
    	}
    	
    	if (mMethod.m_iIsZoom == 0)
    	{
    		if (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard
    				|| mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)
    		{
    			DrawQwerty(canvas);
    		}
    	}
    
        // The keypad painter also handles the arc keyboard when it is zoomed. The arc painter is
        // used only when it is not zoomed.
        if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mNumKeyboard
        		|| mMethod.mCurKeyboard == mMethod.mAbc2Keyboard || 
        		(mMethod.mCurKeyboard == mMethod.mArcKeyboard && mMethod.m_iIsZoom == 1)
    			)
    	{
        	DrawNum(canvas);
    	}
    	
        if (mMethod.mCurKeyboard == mMethod.mArcKeyboard && mMethod.m_iIsZoom == 0)
    	{
        	DrawArc(canvas);
    	}
    
        // The candidate strip is drawn only when requested or on the edit keyboard, and never in
        // pinyin phase 3. The request flag is cleared so the next frame does not redraw the strip
        // unless asked again.
        if (mMethod.mKeyboardCand == 1 || mMethod.mCurKeyboard == mMethod.mEditKeyboard)
    	{
    		if (mMethod.mGetWord.m_iPinyinPhase != 3)
    		{
            	mMethod.mKeyboardCand = 0;	
            
            	int i,j,nn,m,k;
            	int nMix = (int)(getHeight()*0.18);
                int iLineHeight;
                List<Keyboard.Key> tmpKeys4 = getKeyboard().getKeys();
                Keyboard.Key tmpKey4 = tmpKeys4.get(0);
                // The strip height is the y of the first key, so the space above the top key row
                // is the candidate area.
                iLineHeight = tmpKey4.y;                    
            	
                //键盘比标准键盘高时,按钮图标使用标准行高
                int iLogoHeight = iLineHeight;
                // On keyboards taller than standard, icons keep the standard line height instead
                // of growing with the strip.
                if (getHeight() > mMethod.mKeyboardStandardHeight)
                {
            	    iLogoHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_line_height);
                }
                	
                int iKeyboardWidth = mMethod.mKeyboardWidth;
            	// Mode 0 is full width. In modes 1 and 2 the keyboard is mKeyboardWidth wide.
            	if (mMethod.mKeyboardLeftMode == 0)
            	{
            		iKeyboardWidth = getWidth();
            	}
            	
        		int iLeftWidth = 0;
        		if (mMethod.mKeyboardLeftMode == 1)
            	{
        			// Only mode 1 shifts content right, by the unused left part. For example,
        			// percent 75 on a width of 480 gives a shift of 120.
        			iLeftWidth = (100-mMethod.mKeyboardLeftPercent)*getWidth()/100;
            	}
            		
            	//实际候选词所在高亮条数
            	mMethod.mCandidateView.mSuggestLine = 1; 

                //画笔定义
                mPaint = new Paint();
                mPaint.setAntiAlias(true);

            	int mTotalWidth = 0;    //一行总宽度
            	        	
            	// Phase 0 means nothing is being composed, so the strip shows buttons and the
            	// search word. Other phases show candidate words.
            	if (mMethod.mGetWord.m_iPinyinPhase == 0)
            	{
    			    //画矩形背景
                    mPaint.setStyle(Paint.Style.FILL);            	    
    		        mPaint.setColor(mMethod.mCandBack);
    	        	 
    		        Rect rect = new Rect(0,0,iKeyboardWidth,iLineHeight);
                    if (mMethod.mKeyboardLeftMode == 1)
                	{
                		rect.left = (100-mMethod.mKeyboardLeftPercent)*getWidth()/100;
                		rect.right = getWidth();
                	}
                    else if (mMethod.mKeyboardLeftMode == 2)
                	{
                		rect.left = 0;
                		rect.right = mMethod.mKeyboardLeftPercent*getWidth()/100;
                	}

                    canvas.drawRect(rect, mPaint);
                
                    //关闭按钮
                    mPaint.setStyle(Paint.Style.STROKE);                
                    // Icons are built once and cached on the candidate view. They stay until
                    // something else there clears them.
                    if (mMethod.mCandidateView.mBitmapClose == null)
                    {    		    
    		            if (mMethod.mCurKeyboard == mMethod.mArcKeyboard)
    		            {
        		            if (mMethod.mArcSkinType != 1 && mMethod.mArcSkinType != 2 && mMethod.mArcSkinType != 3)
        		            {
        		                Drawable dd13 = mMethod.mResource.getDrawable(R.drawable.arc_default_close2);    
        		                BitmapDrawable bd13 = (BitmapDrawable) dd13;
        		                Bitmap bitmap33 = bd13.getBitmap();
                                // Keeps the aspect ratio at the logo height. For example, a 60x40
                                // source at height 30 becomes 45x30.
                                int iTmpWidth = bitmap33.getWidth() * iLogoHeight / bitmap33.getHeight();
        				        mMethod.mCandidateView.mBitmapClose = Bitmap.createScaledBitmap(bitmap33, iTmpWidth,iLogoHeight,false);
        		            }
        		            else
        		            {
        		                Drawable dd13 = mMethod.mResource.getDrawable(R.drawable.arc2_default_close);    
        		                BitmapDrawable bd13 = (BitmapDrawable) dd13;
        		                Bitmap bitmap33 = bd13.getBitmap();
                                int iTmpWidth = bitmap33.getWidth() * iLogoHeight / bitmap33.getHeight();
        				        mMethod.mCandidateView.mBitmapClose = Bitmap.createScaledBitmap(bitmap33, iTmpWidth,iLogoHeight,false);
        		            }        		            
    		            }
    		            else
    		            {
                            Bitmap bitmapTmp = GetBitmap(R.drawable.default_close,"default_close",skinPathPrefix);
                            int iTmpWidth = bitmapTmp.getWidth() * iLogoHeight / bitmapTmp.getHeight();
                            mMethod.mCandidateView.mBitmapClose = Bitmap.createScaledBitmap(bitmapTmp, iTmpWidth,iLogoHeight,false);
    		            }
                    }
                    
                    //切换键盘按钮
                    if (mMethod.mCandidateView.mBitmapSwitch == null)
                    {
    		            if (mMethod.mCurKeyboard == mMethod.mArcKeyboard)
    		            {
        		            if (mMethod.mArcSkinType != 1 && mMethod.mArcSkinType != 2 && mMethod.mArcSkinType != 3)
        		            {
        		                Drawable dd13 = mMethod.mResource.getDrawable(R.drawable.arc_default_switch2);    
        		                BitmapDrawable bd13 = (BitmapDrawable) dd13;
        		                Bitmap drawable1 = bd13.getBitmap();
                                Matrix matrix2 = new Matrix();
                                // The scale is uniform, so the width follows the height. Filtering
                                // is enabled here, unlike the other scaled icons.
                                float scale2 = (float) iLogoHeight / drawable1.getHeight();
                                matrix2.postScale(scale2, scale2);
                                mMethod.mCandidateView.mBitmapSwitch = Bitmap.createBitmap(drawable1, 0, 
                                          0, drawable1.getWidth(), drawable1.getHeight(), matrix2, true);
        		            }
        		            else
        		            {
        		                Drawable dd13 = mMethod.mResource.getDrawable(R.drawable.arc2_default_switch);    
        		                BitmapDrawable bd13 = (BitmapDrawable) dd13;
        		                Bitmap drawable1 = bd13.getBitmap();
                                Matrix matrix2 = new Matrix();
                                float scale2 = (float) iLogoHeight / drawable1.getHeight();
                                matrix2.postScale(scale2, scale2);
                                mMethod.mCandidateView.mBitmapSwitch = Bitmap.createBitmap(drawable1, 0, 
                                          0, drawable1.getWidth(), drawable1.getHeight(), matrix2, true);
        		            }        		            
    		            }
    		            else
    		            {
                            Bitmap drawable1 = GetBitmap(R.drawable.switch_logo,"switch_logo",skinPathPrefix);
                    	    Matrix matrix2 = new Matrix();
                    	    float scale2 = (float) iLogoHeight / drawable1.getHeight();
                    	    matrix2.postScale(scale2, scale2);
                    	    mMethod.mCandidateView.mBitmapSwitch = Bitmap.createBitmap(drawable1, 0, 
                    	                              0, drawable1.getWidth(), drawable1.getHeight(),
                    	                              matrix2, true);
    		            }    		            
                    }	
                    
                    //恢复按钮
                    if(mFanhui == null)
                    {
                    	Bitmap fanhui = GetBitmap(R.drawable.restore,"restore",skinPathPrefix);
            		    mFanhui = Bitmap.createScaledBitmap(fanhui, fanhui.getWidth()*iLogoHeight/fanhui.getHeight(), iLogoHeight,false);
                    }
                   
                	mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));
                	if (mMethod.mCurKeyboard != mMethod.mEditKeyboard)
                	{
                		// The close button is right-aligned inside the keyboard area. The mode 2
                		// branch computes the same value.
                		int iDrawX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth();
                		if (mMethod.mKeyboardLeftMode == 2)
                		{
                			iDrawX = 0;
                			iDrawX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth();
                		}
                		canvas.drawBitmap(mMethod.mCandidateView.mBitmapClose, 
               		         iDrawX, 0, mPaint);

               		    int iSearchLeft = 0;
                		if (mMethod.mEnlarge == 0)
                		{               		                		
                            if ((mMethod.mSearchSwitch == 0) && (mMethod.mNumMode == 0) && mMethod.mSearchWord != null)
                            {
                       	        if (mMethod.mSearchWord.length() > 0)
                       	        {
                       	        	// A height of 0 means it has not been worked out yet. Once
                       	        	// set, the value is reused on every later frame until this
                       	        	// object is recreated.
                       	        	if (mSearchWordHeight == 0)   //缓存没取到,按公式计算
                       	        	{
                       		            mSearchWordHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3;
                       	        		//判断是否能显示全
                       		            mPaint.setTextSize(mSearchWordHeight);
                    			        int iWordWidth = (int) mPaint.measureText(mMethod.mSearchWord.toString());
                       		            // If the word, placed left of the close button with a 10
                       		            // px gap, would reach past the switch button minus 5 px,
                       		            // the font is shrunk in proportion to the width that still
                       		            // fits.
                       		            int iX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth() - iWordWidth- 10;
                       		            if (iX <= iLeftWidth+mMethod.mCandidateView.mBitmapSwitch.getWidth() - 5)
                       		            {
                       		            	int iRealWordWidth = iWordWidth - (iLeftWidth+mMethod.mCandidateView.mBitmapSwitch.getWidth() - 5 - iX);
                            	        	mSearchWordHeight = mSearchWordHeight*iRealWordWidth/iWordWidth;
                       		            }
                       	        	}
                       	        	
                            	    mPaint.setTextSize(mSearchWordHeight);
                            	    
                        			String strSearch = "";
                       		        int iWordHeight = mSearchWordHeight;
                       		        // Words over 9 characters are cut to their first 7 plus an
                       		        // ellipsis, so they show as 8 characters.
                       		        if (mMethod.mSearchWord.length() > 9) //太长,只显示前面的部分
                   		        	{
                       		        	strSearch = mMethod.mSearchWord.toString().substring(0, 7) + "…";
                   		        	}
                       		        else
                       		        {
                       		        	strSearch = mMethod.mSearchWord.toString();
                       		        }
                    			    int iWordWidth = (int) mPaint.measureText(strSearch);
                       		        int iX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth() - iWordWidth- 10;
                       		        iSearchLeft = iX;
                       		        // The baseline is the middle of the close icon plus one third
                       		        // of the candidate font height.
                       		        int iY = mMethod.mCandidateView.mBitmapClose.getHeight()/2 + mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*1/3;
                       		        if (mMethod.mSearchWordColor == 0)
                       		        {
                            		    mPaint.setColor(mMethod.mSearchColor);
                    			        canvas.drawText(strSearch, iX, iY, mPaint);                        		            
                       		        }
                       		        else
                       		        {                        		            
                       		        	if (mMethod.mAddSearchType == 0)
                       		        	{
                                		    mPaint.setColor(mMethod.mSearchColor2);
                   			                canvas.drawText(strSearch, iX, iY, mPaint); 
                       		        	}
                       		        	else
                       		        	{
                       		        		//分若干部分显示不同颜色
                                		    mPaint.setColor(mMethod.mSearchColor2);
                                		    if (mMethod.mAddSearchType == 2)
                                		    {
                                    		    mPaint.setColor(mMethod.mSearchColor);
                                		    }
                                		    
                                		    // 12288 is the ideographic space. The first part runs
                                		    // up to and including that space, and the second part
                                		    // is the rest, each drawn in its own colour.
                                		    int nPos = -1;
                                		    for (int pp=0;pp<strSearch.length();pp++)
                                		    {
                                		    	if (strSearch.charAt(pp) == 12288)
                                		    	{
                                		    		nPos = pp+1;
                                		    		break;
                                		    	}
                                		    }
                                		    
                                		    String sTmp1 = strSearch.substring(0,nPos);
                                		    String sTmp2 = strSearch.substring(nPos);
                           			        canvas.drawText(sTmp1, iX, iY, mPaint);
                           			        int iTmpWidth = (int)mPaint.measureText(sTmp1);
                                		    mPaint.setColor(mMethod.mSearchColor2);
                                		    // Type 2 uses mSearchColor for the first part and type
                                		    // 3 uses it for the second part. Otherwise both parts
                                		    // use mSearchColor2.
                                		    if (mMethod.mAddSearchType == 3)
                                		    {
                                    		    mPaint.setColor(mMethod.mSearchColor);
                                		    }
                           			        canvas.drawText(sTmp2, iX + iTmpWidth, iY, mPaint);
                       		        	}
                       		        }

                       		        // With a separator, each part is underlined separately and the
                       		        // separator itself is skipped. Without one, a single line
                       		        // spans the whole word.
                       		        if (strSearch.indexOf((char)12288) >= 0)
                       		        {
                       		        	//两部分分别画下划线
                       		        	int nPos = strSearch.indexOf((char)12288);
                       		        	String str1 = strSearch.substring(0,nPos);
                    		    	    String str2 = strSearch.substring(nPos+1);
                    		    	    String str3 = strSearch.substring(0,nPos+1);
                            	    	if (str1 != null)
                            	        {
                            	    	    int iTmpWidth = (int)mPaint.measureText(str1);
                            	    		if (mMethod.mSearchWordColor == 0)
                            	    		{
                            		    	    mPaint.setColor(mMethod.mSearchColor);
                            	    		}
                            	    		else
                            	    		{
                            	    		    if (mMethod.mAddSearchType == 0)
                            	    		    {
                                		    	    mPaint.setColor(mMethod.mSearchColor2);
                            	    		    }
                            	    		    else
                            	    		    {
                                    		    	mPaint.setColor(mMethod.mSearchColor2);
                                    		    	if (mMethod.mAddSearchType == 2)
                                    		    	{
                                        		    	mPaint.setColor(mMethod.mSearchColor);                    		    		
                                    		    	}
                                		        }
                            	    		}
                            	    	    // Underlines sit one sixth of the word height below
                            	    	    // the baseline.
                            	    	    canvas.drawLine(iX, iWordHeight/6+iY, iX+iTmpWidth, iWordHeight/6+iY, mPaint);
                            	        }
                            	    	
                            	    	if (str2 != null)
                            	        {
                            	    		int iBeginWidth = 0;
                            	    		if (str3 != null)
                            	    		{
                            	    		    iBeginWidth = (int)mPaint.measureText(str3);
                            	    		}
                            	    		int iTmpWidth = (int)mPaint.measureText(str2);
                            	    		if (mMethod.mSearchWordColor == 0)
                            	    		{
                            		    	    mPaint.setColor(mMethod.mSearchColor);
                            	    		}
                            	    		else
                            	    		{
                                    		    mPaint.setColor(mMethod.mSearchColor2);
                                    		    if (mMethod.mAddSearchType == 3)
                                    		    {
                                        		    mPaint.setColor(mMethod.mSearchColor);                    		    		
                                    		    }
                            	    		}
                            	    	    canvas.drawLine(iX+iBeginWidth, iWordHeight/6+iY, iX+iBeginWidth+iTmpWidth, iWordHeight/6+iY, mPaint);
                            	        }
                       		        }
                       		        else
                       		        {
                       		        	if (mMethod.mSearchWordColor == 0)
                       		        	{
                           		            mPaint.setColor(mMethod.mSearchColor);
                       		        	}
                       		        	else
                       		        	{
                           		            mPaint.setColor(mMethod.mSearchColor2);
                       		        	}
                       		        	canvas.drawLine(iX, iWordHeight/6+iY, iX+iWordWidth, iWordHeight/6+iY, mPaint);
                       		        }

            		                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));

            			            // mPullAbled, mPullLeft and mPullRight record where the pull
            			            // icon was drawn, so touches can be matched to it. They are
            			            // reset first so a frame without the icon leaves it disabled.
            			            mPullAbled = 0;
            				        //根据上下滑设置,画上拉图标,位置不够时不画
            				        if (mMethod.mPullAllowed == 1)            			        
            				        {
            				    	    // The pull icon starts right after the close button and
            				    	    // one restore-button width.
            				    	    int iLeftBeginPos = mMethod.mCandidateView.mBitmapClose.getWidth()+iLeftWidth;
            				    	    iLeftBeginPos+=mFanhui.getWidth();
            				            Bitmap pullheight= GetBitmap(R.drawable.height_pull,"height_pull",skinPathPrefix);
            				            int tmpHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_line_height);
            				            if (getHeight() < mMethod.mKeyboardStandardHeight)
            				            {
            				        	    // On keyboards shorter than standard, the icon height
            				        	    // shrinks in the same ratio. For example, a 60 px line
            				        	    // at 3/4 of standard height becomes 45.
            				        	    tmpHeight = getHeight()*tmpHeight/mMethod.mKeyboardStandardHeight;
            				            }
            				    	    pullheight = Bitmap.createScaledBitmap(pullheight, pullheight.getWidth()*tmpHeight/pullheight.getHeight(), 
            				    			    pullheight.getHeight()*tmpHeight/pullheight.getHeight(), false);
            				            // The icon is drawn only if it ends left of the search
            				            // word, unless mObligedPull forces it.
            				            if (pullheight.getWidth()+iLeftBeginPos < iX || mMethod.mObligedPull == 1)
            				            {
            				        	    mPullAbled = 1;
            				        	    mPullLeft = iLeftBeginPos;
            				        	    mPullRight = pullheight.getWidth()+iLeftBeginPos;
                            	            canvas.drawBitmap(pullheight, iLeftBeginPos, 0, mPaint);
                            	        
                            	            // The drag hint is shown once. The flag is cleared
                            	            // before showing it.
                            	            if (mMethod.mPopPullHint == 1)
                            	            {
                            	        	    mMethod.mPopPullHint = 0;
                            	        	    mMethod.PopHint("拖动可以调整键盘高度");
                            	            }
            				            }
            				        }
                       	        }
                                else
                                {
                		            mPullAbled = 0;
                				    //根据上下滑设置,画上拉图标
                				    if (mMethod.mPullAllowed == 1)            			        
                				    {
                				    	int iLeftBeginPos = mMethod.mCandidateView.mBitmapClose.getWidth()+iLeftWidth;
                				    	iLeftBeginPos+=mFanhui.getWidth();
                				        Bitmap pullheight= GetBitmap(R.drawable.height_pull,"height_pull",skinPathPrefix);
                				        int tmpHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_line_height);
                				        if (getHeight() < mMethod.mKeyboardStandardHeight)
                				        {
                				        	tmpHeight = getHeight()*tmpHeight/mMethod.mKeyboardStandardHeight;
                				        }
                				        pullheight = Bitmap.createScaledBitmap(pullheight, pullheight.getWidth()*tmpHeight/pullheight.getHeight(), 
                				    			pullheight.getHeight()*tmpHeight/pullheight.getHeight(), false);
                                		
                				    	mPullAbled = 1;
                                	    mPullLeft = iLeftBeginPos;
                                	    mPullRight = pullheight.getWidth()+iLeftBeginPos;
                                	    canvas.drawBitmap(pullheight, iLeftBeginPos, 0, mPaint);
                            	        
                            	        if (mMethod.mPopPullHint == 1)
                            	        {
                            	        	mMethod.mPopPullHint = 0;
                            	        	mMethod.PopHint("拖动可以调整键盘高度");
                            	        }
                				    }
                                }
                            }
                            else
                            {
            		            mPullAbled = 0;
            				    //根据上下滑设置,画上拉图标
            				    if (mMethod.mPullAllowed == 1)            			        
            				    {
            				    	int iLeftBeginPos = mMethod.mCandidateView.mBitmapClose.getWidth()+iLeftWidth;
            				    	iLeftBeginPos+=mFanhui.getWidth();
            				        Bitmap pullheight= GetBitmap(R.drawable.height_pull,"height_pull",skinPathPrefix);
            				        int tmpHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_line_height);
            				        if (getHeight() < mMethod.mKeyboardStandardHeight)
            				        {
            				        	tmpHeight = getHeight()*tmpHeight/mMethod.mKeyboardStandardHeight;
            				        }
            				    	pullheight = Bitmap.createScaledBitmap(pullheight, pullheight.getWidth()*tmpHeight/pullheight.getHeight(), 
            				    			pullheight.getHeight()*tmpHeight/pullheight.getHeight(), false);
            				    	
            				    	mPullAbled = 1;
                            	    mPullLeft = iLeftBeginPos;
                            	    mPullRight = pullheight.getWidth()+iLeftBeginPos;
            				        canvas.drawBitmap(pullheight, iLeftBeginPos, 0, mPaint);
                        	        
                        	        if (mMethod.mPopPullHint == 1)
                        	        {
                        	        	mMethod.mPopPullHint = 0;
                        	        	mMethod.PopHint("拖动可以调整键盘高度");
                        	        }
            				    }
                            }              			    
                		}
                		            		
                		if (mMethod.mCurKeyboard == mMethod.mAbcKeyboard || mMethod.mCurKeyboard == mMethod.mQwertyKeyboard)
                		{
                		    if (mMethod.mBackListSize > 0)
                		    {
                		    	 int iCanDraw = 1;
                		    	 if (iSearchLeft > 0)
                		    	 {
                		    	     // If the restore button would run into the search word, it is
                		    	     // not drawn and the back list is cleared.
                		    	     if (iLeftWidth+mMethod.mCandidateView.mBitmapClose.getWidth()+mFanhui.getWidth()/2 > iSearchLeft)
                		    	     {
                		    	    	 iCanDraw = 0;
                		    	    	 mMethod.mBackListSize = 0; //与检索词重叠,取消后退列表
                		    	     }
                		    	 }
                		    	 if (iCanDraw == 1)
                		    	 {
                        	         canvas.drawBitmap(mFanhui, iLeftWidth+mMethod.mCandidateView.mBitmapClose.getWidth(), 
                        			     (mMethod.mCandidateView.mBitmapClose.getHeight()-mFanhui.getHeight())/2, mPaint);
                		    	 }               		         
                		    }
                		}
                	}
                	else if (mMethod.mCurKeyboard == mMethod.mEditKeyboard && mMethod.mLandscape == 1)
                	{
                		int iDrawX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth();
                		if (mMethod.mKeyboardLeftMode == 2)
                		{
                			iDrawX = 0;
                			iDrawX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth();
                		}
                        canvas.drawBitmap(mMethod.mCandidateView.mBitmapClose, 
                        		iDrawX, 
                			 0, mPaint);
                        
                        Bitmap mGrid = GetBitmap(R.drawable.left,"left",skinPathPrefix);
                    	// The side panel fills the part of the view outside the keyboard, which is
                    	// (100-percent)% of the width.
                    	mGrid = Bitmap.createScaledBitmap(mGrid, (100-mMethod.mKeyboardLeftPercent)*getWidth()/100, getHeight(), false);
                    	if (mMethod.mKeyboardLeftMode == 1)
                    	{
                    		canvas.drawBitmap(mGrid, 0, 0, mPaint);
                    	    Bitmap mPull = null;
                    	    if (mMethod.mLandscape == 1)
                    	    {
                    	    	mPull = GetBitmap(R.drawable.left_w,"left_w",skinPathPrefix);
                    	    }
                    	    else
                    	    {
                    	    	mPull = GetBitmap(R.drawable.left_arrow,"left_arrow",skinPathPrefix);
                    	    }
                    	    // The arrow strip is 1/20 of the width. In mode 1 it is placed against
                    	    // the inner edge of the side panel, and in mode 2 at x 0.
                    	    mPull = Bitmap.createScaledBitmap(mPull, getWidth()/20, getHeight(), false);
                    	    canvas.drawBitmap(mPull, (100-mMethod.mKeyboardLeftPercent)*getWidth()/100 - mPull.getWidth(), 
                    			0, mPaint);                    	    		
                    	}
                    	else if (mMethod.mKeyboardLeftMode == 2)
                    	{
                    		canvas.drawBitmap(mGrid, 0, 0, mPaint);
                    	    Bitmap mPull = null;
                    	    if (mMethod.mLandscape == 1)
                    	    {
                    	    	mPull = GetBitmap(R.drawable.left_w,"left_w",skinPathPrefix);
                    	    }
                    	    else
                    	    {
                    	    	mPull = GetBitmap(R.drawable.left_arrow,"left_arrow",skinPathPrefix);
                    	    }
                    	    mPull = Bitmap.createScaledBitmap(mPull, getWidth()/20, getHeight(), false);
                    	    canvas.drawBitmap(mPull, 0, 0, mPaint);
                    	}
                	}
                	else if (mMethod.mCurKeyboard == mMethod.mEditKeyboard && mMethod.mEnlarge == 0)
                	{
                		int iDrawX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth();
                		if (mMethod.mKeyboardLeftMode == 2)
                		{
                			iDrawX = 0;
                			iDrawX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth();
                		}
                        canvas.drawBitmap(mMethod.mCandidateView.mBitmapClose, 
                        		iDrawX, 
                			 0, mPaint);
                        
                        Bitmap mGrid = GetBitmap(R.drawable.left,"left",skinPathPrefix);
                    	mGrid = Bitmap.createScaledBitmap(mGrid, (100-mMethod.mKeyboardLeftPercent)*getWidth()/100, getHeight(), false);
                    	if (mMethod.mKeyboardLeftMode == 1)
                    	{
                    		canvas.drawBitmap(mGrid, 0, 0, mPaint);
                    	    Bitmap mPull = null;
                    	    if (mMethod.mLandscape == 1)
                    	    {
                    	    	mPull = GetBitmap(R.drawable.left_w,"left_w",skinPathPrefix);
                    	    }
                    	    else
                    	    {
                    	    	mPull = GetBitmap(R.drawable.left_arrow,"left_arrow",skinPathPrefix);
                    	    }
                    	    mPull = Bitmap.createScaledBitmap(mPull, getWidth()/20, getHeight(), false);
                    	    canvas.drawBitmap(mPull, (100-mMethod.mKeyboardLeftPercent)*getWidth()/100 - mPull.getWidth(), 
                    			0, mPaint);                    	    		
                    	}
                    	else if (mMethod.mKeyboardLeftMode == 2)
                    	{
                    		canvas.drawBitmap(mGrid, 0, 0, mPaint);
                    	    Bitmap mPull = null;
                    	    if (mMethod.mLandscape == 1)
                    	    {
                    	    	mPull = GetBitmap(R.drawable.left_w,"left_w",skinPathPrefix);
                    	    }
                    	    else
                    	    {
                    	    	mPull = GetBitmap(R.drawable.left_arrow,"left_arrow",skinPathPrefix);
                    	    }
                    	    mPull = Bitmap.createScaledBitmap(mPull, getWidth()/20, getHeight(), false);
                    	    canvas.drawBitmap(mPull, 0, 0, mPaint);
                    	}
                	}
                	
                	// The switch button is drawn on every keyboard except the edit one. In number
                	// mode it is also hidden on the full keyboards, where the digit row takes its
                	// place.
                	if (mMethod.mCurKeyboard != mMethod.mEditKeyboard && (mMethod.mNumMode != 1 || 
                		(mMethod.mCurKeyboard != mMethod.mQwertyKeyboard && mMethod.mCurKeyboard != mMethod.mAbcSKeyboard
                		&& mMethod.mCurKeyboard != mMethod.mAbcBKeyboard)))
                	{
                		int iDrawX = 0;
                		if (mMethod.mKeyboardLeftMode == 1)
                		{
                			iDrawX = (100-mMethod.mKeyboardLeftPercent)*getWidth()/100;
                		}
                		canvas.drawBitmap(mMethod.mCandidateView.mBitmapSwitch, iDrawX, 
                				0, mPaint);                		
         	        }
                	
        			
        			int iCurrentWordNum = 0;   //当前字数
                	// The enlarged header appears only when the editor belongs to a com.garronor
                	// package.
                	if (mMethod.mEnlarge == 1 && mMethod.mEditorInfo.packageName.contains("com.garronor"))
                	{
                		
                		mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
         			    mPaint.setColor(mMethod.mNormWordColor);
         			    
         			    if (mMethod.mNumMode == 0)
         			    {
             				ExtractedTextRequest r = new ExtractedTextRequest();
             				ExtractedText text = mMethod.mIC.getExtractedText(r, 0);
             				if (text != null && text.text != null)
             				{
             					iCurrentWordNum = text.text.length();
             					// Shows the current text length, measured in chars and not in
             					// double-byte units.
             					canvas.drawText(""+iCurrentWordNum,mMethod.mCandidateView.mBitmapSwitch.getWidth()*2,
                     				mMethod.mCandidateView.mBitmapSwitch.getHeight()/2 + mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)/2, mPaint);  
             				}
         			    }
         			    
    				    Drawable d7 = mMethod.mResource.getDrawable(R.drawable.background32);
    				    BitmapDrawable bd2 = (BitmapDrawable) d7; 
    				    
    				    Bitmap tmpButton = Bitmap.createScaledBitmap(bd2.getBitmap(), 
    							mMethod.mCandidateView.mBitmapClose.getWidth(), 
            		        	mMethod.mCandidateView.mBitmapSwitch.getHeight()-6, false);
             	        canvas.drawBitmap(tmpButton, iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth(), 
             	        		3, mPaint);  
         			    
         	            int iX;
                        int iWordWidth = (int) mPaint.measureText("退出");
         	            iX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth()/2-iWordWidth/2;
         	            int iY = mMethod.mCandidateView.mBitmapClose.getHeight()/2 - 1;   
         	            mPaint.setColor(Color.BLACK);
         	            canvas.drawText("退出", iX, iY, mPaint);
                        iY = mMethod.mCandidateView.mBitmapClose.getHeight()/2
                                + mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3 + 1;
                        
                        if (mMethod.mCurKeyboard == mMethod.mEditKeyboard)
                        {
                            canvas.drawText("编辑 ", iX, iY, mPaint);                 
                        }
                        else
                        {
                            canvas.drawText("大屏 ", iX, iY, mPaint);      
                            // The extra button is shown only when the previous app type is 4 and
                            // the text is over 140 chars.
                            if (mMethod.mPreAppType2 == 4 && iCurrentWordNum > 140)
                            {
                         	    canvas.drawBitmap(tmpButton, iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth()*2-5, 
                 					3, mPaint);  
                         	    
                		        iX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth()*2-5
                		        	+(mMethod.mCandidateView.mBitmapClose.getWidth()/2-iWordWidth/2);
                		        iY = mMethod.mCandidateView.mBitmapClose.getHeight()/2 - 1;
                                canvas.drawText("删至", iX, iY, mPaint);
                                iY = mMethod.mCandidateView.mBitmapClose.getHeight()/2
                                      + mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3 + 1;
                                canvas.drawText("140", iX, iY, mPaint);
                           }
                            else if ((mMethod.mSearchSwitch == 0) && (mMethod.mNumMode == 0))
                            {   
           		                if (mMethod.mSearchWord != null)
           		                {                    	
        			                if (mMethod.mSearchWord.length() > 0)
        			                {
        				                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
        		                        String strSearch = "";
        		        		        if (mMethod.mSearchWord.length() > 9) //太长,只显示前面的部分
        		        		        {
        		        		        	strSearch = mMethod.mSearchWord.toString().substring(0, 7) + "…";
        		        		        }
        		        		        else
        		        		        {
        		        		        	strSearch = mMethod.mSearchWord.toString();
        		        		        }
        		                        iWordWidth = (int) mPaint.measureText(strSearch);
        		                        iX = iLeftWidth + iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth() - 10
        		                        	- iWordWidth- 10;
        		                        iY = mMethod.mCandidateView.mBitmapClose.getHeight()/2 + 
        		                        	mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*1/3;
        	    			            if (mMethod.mSearchWordColor == 0)
        			                    {
        			                        mPaint.setColor(mMethod.mSearchColor);
        			                    }
        			                    else
        			                    {
        			            	        mPaint.setColor(mMethod.mSearchColor2);
        			                    }
        			                    canvas.drawText(strSearch, iX, iY, mPaint);    
        			                    
        			                    // Only words of 3 chars or fewer are underlined in this
        			                    // header.
        			                    if (strSearch.length() <= 3)
        			                    {
                     		                canvas.drawLine(iX, iY+2, iX+iWordWidth, iY+2, mPaint);
        			                    }

        				                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));
        			                }
           		                }
                            }
                	    }
                	}
        		
        		    if (mMethod.mNumMode == 1)
        		    {
        			    if (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard || mMethod.mCurKeyboard == mMethod.mAbcSKeyboard
        					    || mMethod.mCurKeyboard == mMethod.mAbcBKeyboard)
    		            {
        		    	    mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));

        		    	    //添加数字键
        		    	    int iCellWidth = (iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth())/11;
        				    mPaint.setColor(mMethod.mNormWordColor);

                			for (i=0;i<11;i++)
                			{
                				String strTmp = "";
                				if (i == 10)
                				{
                					strTmp = ".";                						
                				}
                				else
                				{
                					strTmp = ""+i;
                				}
          			        	
          	                    int iWordWidth = (int) mPaint.measureText(strTmp);
          	                    int iDrawX = (int)(iCellWidth * (i+0.5) - iWordWidth / 2);
          	                    int iDrawY = mMethod.mCandidateView.mBitmapSwitch.getHeight()/2 + mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*1/2 ;                	        
                		        mCanvas.drawText(strTmp, iDrawX, iDrawY, mPaint);
                			}
        		        }
        		    }
        		    else
        		    {	
        		    	if (mMethod.mCurKeyboard == mMethod.mEditKeyboard)
        		    	{
                		     mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
      	        		     Drawable d7 = mMethod.mResource.getDrawable(R.drawable.background32);
            	        	 BitmapDrawable bd2 = (BitmapDrawable) d7;            	    		
            	        	 Bitmap tmpButton = Bitmap.createScaledBitmap(bd2.getBitmap(), 
            	        			 mMethod.mCandidateView.mBitmapClose.getWidth(), 
            	        			 mMethod.mCandidateView.mBitmapSwitch.getHeight()-6, false);
            	        	 
    						 int iKeyLeft = (iKeyboardWidth-mMethod.mCandidateView.mBitmapClose.getWidth())/3;
    						 int w = iKeyLeft * 2 / 3;
        							
    	      				 mPaint.setColor(Color.BLACK);

    	      				 // The loop runs only for j = 0, so the button appears only when the
    	      				 // 140 condition holds.
    	      				 for (j=0;j<1;j++)
    	      				 {
    	      					 //只有第一个显示
    	      					 if (iCurrentWordNum > 140 && mMethod.mPreAppType2 == 4 || j != 0)
    	      					 {
                			     	 mCanvas.drawBitmap(tmpButton,
             	      			             (int)(w * (j+0.5) - tmpButton.getWidth()/ 2) + iKeyLeft,
             	      					      3, mPaint);
    	      						 if (j == 0)
    	      						 {
    	      							 int iDrawX = iKeyLeft + (int)(w * (j+0.5) - mPaint.measureText("删至")/2);
    		                             int iDrawY = mMethod.mCandidateView.mBitmapClose.getHeight()/2 - 1;
   	        			                 mCanvas.drawText("删至", iDrawX, iDrawY, mPaint);
   	        			                    
    		                             iDrawX = iKeyLeft + (int)(w * (j+0.5) - mPaint.measureText("140")/2);
    		                             iDrawY = mMethod.mCandidateView.mBitmapClose.getHeight()/2
    		                               + mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3 + 1;
 	        			                 mCanvas.drawText("140", iDrawX, iDrawY, mPaint);
    	      						 }
    	      					 }
    	      				 }
            	        	 //重新设置回来
                             mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));               		
        		        }
        		    }
        		    
        		    
               		mPaint.setFakeBoldText(false);
	                
            	}
            	else   //自定义的内容显示
            	{
            		if (mMethod.mCandidateView.mSuggestions != null && mMethod.m_iIsZoom == 0)
            		{
                        if (mMethod.mCandidateView.mBgPadding == null) {
                        	mMethod.mCandidateView.mBgPadding = new Rect(0, 0, 0, 0);
                            if (mMethod.mCandidateView.getBackground() != null) 
                            {
                              mMethod.mCandidateView.getBackground().getPadding(mMethod.mCandidateView.mBgPadding);
                            }
                        }
                        
                        //重新计算字符串所占宽度
                        i = 0; 
                        int count = mMethod.mCandidateView.mSuggestions.size(); 
                        int nn2 = 0;
                       
                        Rect bgPadding =  mMethod.mCandidateView.mBgPadding;
                        Paint paint =  mPaint;
                        int touchX =  mTouchX;
                        int touchY =  mTouchY;

                		float fTmpPow = 1;
            		    int scrollX = getScrollX();
            		    boolean scrolled =  mMethod.mCandidateView.mScrolled;
            		    
                        mMethod.mCandidateView.mStartLine = mMethod.mCandidateView.mLineIndex;
                            
            		    if (canvas != null)
            		    {
            			    //画矩形背景
                            paint.setStyle(Paint.Style.FILL);
                
            		        paint.setColor(mMethod.mCandBack);
            	        	 
            		        Rect rect = new Rect(0,0,getWidth(),iLineHeight);
                            if (mMethod.mKeyboardLeftMode == 1)
                        	{
                    		    // fTmpPow scales the candidate font. In one-handed mode it is the
                    		    // width percent, it shrinks further with a short keyboard, and it
                    		    // never goes below 0.8. For example, percent 70 at 0.9 height
                    		    // gives 0.63, which is raised to 0.8.
                    		    fTmpPow = mMethod.mKeyboardLeftPercent/(float)100;
                        		rect.left = (100-mMethod.mKeyboardLeftPercent)*getWidth()/100;
                        		rect.right = getWidth();
                        	}
                            else if (mMethod.mKeyboardLeftMode == 2)
                        	{
                    		    fTmpPow = mMethod.mKeyboardLeftPercent/(float)100;
                        		rect.left = 0;
                        		rect.right = mMethod.mKeyboardLeftPercent*getWidth()/100;
                        	}
                            
                    		if (mMethod.mKeyboardHeight < mMethod.mKeyboardStandardHeight)
                    		{
                    			fTmpPow = fTmpPow*mMethod.mKeyboardHeight/(float)mMethod.mKeyboardStandardHeight;
                    		}
                    		
                    		if (fTmpPow < 0.8) //太矮显示不下
                    		{
                    			fTmpPow = (float)0.8;
                    		}

                            canvas.drawRect(rect, paint);
                        
                            paint.setStyle(Paint.Style.STROKE);
                            
                            if (mMethod.mGetWord.m_iPinyinPhase == 1 || mMethod.mGetWord.m_iPinyinPhase == 4)
                            {
            			    mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height));
                            }
            		    }

                        if (mMethod.m_iIsZoom == 0)
                        {
               			    mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
               			    nn2 = 0;
            			    // nLynWidth is measured at the size set just above. Later size changes
            			    // do not affect it.
            			    int nLynWidth = (int)paint.measureText("关");

                		    int nTmpStep1 = 7;      //超过此长度分两行显示
                		    int nTmpStep2 = 14;     //超过此长度分两行并缩小字体

                		    int iTmpWidth = mMethod.mKeyboardWidth;

                            // The usable width leaves 32 px plus 40 dp, the slot used by the pull
                            // arrow.
                            iTmpWidth = (int)(iTmpWidth-32-40*mDensity);
                            
                		    mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                	        StringBuffer strTmp = new StringBuffer();
                		    // Finds how many characters can be split over two half lines.
                		    // nTmpStep1 is the loop index at the first overflow, one less than the
                		    // characters measured, and nTmpStep2 is twice that. With no overflow
                		    // the values stay at 7 and 14.
                		    for (nn=0;nn<7;nn++) //最长到14(7个字)
                		    {
                		    	strTmp.append("我");
            			        int iFontWidth = (int)mPaint.measureText(strTmp.toString());
                                if (iFontWidth*2 > iTmpWidth)
        			            {
                			        nTmpStep1 = nn;
                			        nTmpStep2 = nn*2;
                			        break;
                        	    }
                		    }
                		
                            if(count > 0) 
                            {
                            	mMethod.mCandidateView.mTotalLine = 0;
                            	nn2 = 0;
                            	int iLineWidth = 0;
                            	i = 0;
                        	    // Only the first strip line is laid out. The loop stops at the
                        	    // first word that overflows and records the words before it.
                        	    while (i < count) 
                        	    {
                        	    	nn2++;

            			            String suggestion2 =  mMethod.mCandidateView.mSuggestions.get(i);            				
                                    float textWidth = 0;
                    			    if (mMethod.mGetWord.m_iPinyinPhase == 4)
                    			    {
                    			        mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                    			    	textWidth = paint.measureText(suggestion2);                        			    	
                    			    }
                    			    else
                    			    {
                    			    	if (mMethod.mGetWord.m_iIsQwerty == 0)
                    			    	{
                                			if ((suggestion2.length() <= 4 && mMethod.mKeyboardLeftMode == 0) 
                        	  			    ||
                        	  			    (suggestion2.length() <= 3 && mMethod.mKeyboardLeftMode > 0))
                            			    {
                    			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                                                textWidth = paint.measureText(suggestion2); //1倍大小	                                    				
                            			    }
                            			    //多个汉字,2/3
                            			    else if (
                    	  			    ((suggestion2.length() > 4 && mMethod.mKeyboardLeftMode == 0) 
                    	  			    ||
                    	  			    (suggestion2.length() > 3 && mMethod.mKeyboardLeftMode > 0))
                    	  			    &&
                            			    suggestion2.length() <= nTmpStep1)
                            			    {
                    			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                                                textWidth = paint.measureText(suggestion2);
                            			    }
                            			    else if (suggestion2.length() > nTmpStep1 && suggestion2.length() <= nTmpStep2)
                            			    {	
                    			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);

                                                int iStrLen = 0;                                                    
                					            // Split words are measured by their first half,
                					            // rounded up. For example, 9 chars gives 5.
                					            if (suggestion2.length() % 2 == 0)            						
                					            {
                						            iStrLen = suggestion2.length()/2;
                					            }
                					            else
                					            {
                						            iStrLen = suggestion2.length()/2+1;
                					            }
                				            
                					            StringBuffer s1 = new StringBuffer();
                					            
                					            //字符串取一半
                					            for (nn=0;nn<iStrLen;nn++)
                					            {
                						            s1.append(suggestion2.charAt(nn)); 
                					            }

                                                textWidth = paint.measureText(s1.toString());                          		            
                            			    }
                		                    else if (suggestion2.length() > nTmpStep2)
                		                    {   
                		                	    //截取一半
                    			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow*2/3);

                                                int iStrLen = 0;                                                    
                					            if (suggestion2.length() % 2 == 0)            						
                					            {
                						            iStrLen = suggestion2.length()/2;
                					            }
                					            else
                					            {
                						            iStrLen = suggestion2.length()/2+1;
                					            }
                				            
                					            StringBuffer s1 = new StringBuffer();
                					            
                					            //字符串取一半
                					            for (nn=0;nn<iStrLen;nn++)
                					            {
                						            s1.append(suggestion2.charAt(nn)); 
                					            }
                					            
                                                textWidth = paint.measureText(s1.toString());
                            			    } 
                    			    	}
                    			    	else
                    			    	{
                                			if (suggestion2.length() <= 4) 
                            			    {
                    			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                                                textWidth = paint.measureText(suggestion2); //1倍大小	                                    				
                            			    }
                            			    else if (suggestion2.length() > 4 && suggestion2.length() <= nTmpStep2)    
                            			    {
                    			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow*4/5);
                                                textWidth = paint.measureText(suggestion2);
                            			    }
                            			    else if (suggestion2.length() > nTmpStep2)    
                            			    {	
                    			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow*2/3);

                                                int iStrLen = 0;                                                    
                					            if (suggestion2.length() % 2 == 0)            						
                					            {
                						            iStrLen = suggestion2.length()/2;
                					            }
                					            else
                					            {
                						            iStrLen = suggestion2.length()/2+1;
                					            }
                				            
                					            StringBuffer s1 = new StringBuffer();
                					            
                					            //字符串取一半
                					            for (nn=0;nn<iStrLen;nn++)
                					            {
                						            s1.append(suggestion2.charAt(nn)); 
                					            }

                                                textWidth = paint.measureText(s1.toString());                          		            
                            			    } 
                    			    	}
                    			    }

                                	iTmpWidth = (int)textWidth; 

                                	// 16 px of padding per word, 8 px on each side, which matches
                                	// the x+8 text offset used when drawing.
                                	iTmpWidth += 16;
                                    iLineWidth += iTmpWidth;
                                    
                                    //一行放不下了,记录该行词数后结束
                                    if(iLineWidth+40*mDensity > mMethod.mKeyboardWidth)
                                    {
                                    	mMethod.mCandidateView.mSuggestLineList[mMethod.mCandidateView.mTotalLine] = nn2-1;
                                    	mMethod.mCandidateView.mTotalLine++;
                                    	nn2 = 0;
                                    	iLineWidth = 0;
                                    	break;
                                    }
                                    i++;
                        	    }
                        	    
                        	    //最后一行
                        	    if (iLineWidth <= mMethod.mKeyboardWidth)
                        	    {
                                    //记录该行的词数
                                    mMethod.mCandidateView.mSuggestLineList[mMethod.mCandidateView.mTotalLine] = nn2;
                                    mMethod.mCandidateView.mTotalLine++;
                        	    }
                            }

                            List<Keyboard.Key> tmpKeys3 = getKeyboard().getKeys();
                            Keyboard.Key tmpKey3 = tmpKeys3.get(0);
                            iLineHeight = tmpKey3.y;
                            
                            //检测一下一页最大显示行数
                            int iMaxLines = mMethod.mCandidateView.mStartLine+mMethod.mCandidateView.mSuggestLine; 
                            if (mMethod.mGetWord.m_iPinyinPhase == 1)
                            {
                            	iMaxLines -= 1;
                            }
                            
                            if (iMaxLines > mMethod.mCandidateView.mTotalLine)
                            {
                            	int iTotalLine = mMethod.mCandidateView.mTotalLine;
                            }
                            
                            int iBeginBase = 0;
                            // iBeginBase is the index of the first word on mStartLine, found by
                            // summing the word counts of the earlier lines.
                            for (m=0;m<mMethod.mCandidateView.mStartLine;m++)
                            {
                            	iBeginBase += mMethod.mCandidateView.mSuggestLineList[m];
                            }

                            if (canvas != null)
                            {
                            	// Clears hit rectangles for up to 200 words. mRectList must hold
                            	// at least 200 entries.
                            	for (i=0;i<200;i++)
                            	{
                            		mMethod.mCandidateView.mRectList[i].bottom = 0;
                            		mMethod.mCandidateView.mRectList[i].top = 0;
                            		mMethod.mCandidateView.mRectList[i].left = 0;
                            		mMethod.mCandidateView.mRectList[i].right = 0;
                            	}
                            }

                            //单手模式下,在键盘侧边空白处竖排显示候选字
                            if (mMethod.mKeyboardLeftMode == 1 || mMethod.mKeyboardLeftMode == 2)
                            {
                            	int nWidthAble = 0;    //侧边可显示的字数
                            	int iFontSize2 = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3;
                            	// The side column is the part of the view beyond the keyboard
                            	// minus 1/20 of the width. It holds 1 or 2 characters at two
                            	// thirds of the font size, or none if narrower than one character.
                            	int iWidth = getWidth()*19/20 - mMethod.mKeyboardWidth;
                            	mPaint.setTextSize(iFontSize2);
                            	int iWidth1 = (int)mPaint.measureText("我");
                            	int iWidth2 = (int)mPaint.measureText("我我");
                            	if (iWidth > iWidth1+1 && iWidth <= iWidth2+1)
                            	{
                            		nWidthAble = 1;
                            	}
                            	else if (iWidth > iWidth2+1)
                            	{
                            		nWidthAble = 2;
                            	}

                            	if (nWidthAble > 0 && mMethod.mGetWord.m_iPinyinPhase == 1)
                            	{
                            		int iLeftPos = 0;
                            		if (mMethod.mKeyboardLeftMode == 2)
                            		{
                            			iLeftPos = mMethod.mKeyboardWidth + getWidth()/20;
                            		}
                            		Bitmap grid = GetBitmap(R.drawable.left_word_back,"left_word_back",skinPathPrefix);
                            		Bitmap mGrid = Bitmap.createScaledBitmap(grid, getWidth()*19/20 - mMethod.mKeyboardWidth, getHeight()/6, false);
                            		for (i=0;i<6;i++)
                            		{
                            			mCanvas.drawBitmap(mGrid, iLeftPos, getHeight()*i/6, mPaint);
                            		}

                            		// The side list is built once per mHelpOK reset. mHelpList[0]
                            		// is a count, and the candidate indexes follow from index 1.
                            		if (mMethod.mGetWord.mHelpOK == 0)
                            		{
                            			mMethod.mGetWord.mHelpIndex = 0;
                            			if (mMethod.mGetWord.mHelpList != null)
                            			{
                            				mMethod.mGetWord.mHelpRealList = new int[40];
                            				for (i=0;i<40;i++)
                            				{
                            					mMethod.mGetWord.mHelpRealList[i] = -1;
                            				}
                            				mMethod.mGetWord.mHelpOK = 1;
                            				for (i=0;i<mMethod.mGetWord.mHelpList[0];i++)
                            				{
                            					int iOtherIndex = -1;
                            					// Finds the first single-character first-line word
                            					// with nWareNum -10. That word is allowed into the
                            					// side list even though it is on the first line.
                            					for (j=0;j<mMethod.mCandidateView.mSuggestLineList[0] && j<mMethod.mGetWord.ziListEx[0].iLen;j++)
                            					{
                            						if (mMethod.mGetWord.ziListEx[0].ziList[j].iLen == 1 
                            								&& mMethod.mGetWord.ziListEx[0].ziList[j].nWareNum == -10)
                            						{
                            							iOtherIndex = j;
                            							break;
                            						}
                            					}

                            					//只取不在首行且长度放得下的词
                            					if ((mMethod.mGetWord.mHelpList[i+1] >= mMethod.mCandidateView.mSuggestLineList[0]
                            							|| mMethod.mGetWord.mHelpList[i+1] == iOtherIndex)
                            							&& mMethod.mGetWord.mHelpList[i+1] < mMethod.mCandidateView.mSuggestions.size()
                            							&& mMethod.mCandidateView.mSuggestions.get(mMethod.mGetWord.mHelpList[i+1]).length() <= nWidthAble)
                            					{
                            						for (j=0;j<40;j++)
                            						{
                            							if (mMethod.mGetWord.mHelpRealList[j] < 0)
                            							{
                            								mMethod.mGetWord.mHelpRealList[j] = mMethod.mGetWord.mHelpList[i+1];
                            								break;
                            							}
                            						}
                            					}
                            				}

                            				// mHelpLength is the count of filled slots, up to the
                            				// first -1, with a maximum of 40.
                            				mMethod.mGetWord.mHelpLength = 40;
                            				for (i=0;i<40;i++)
                            				{
                            					if (mMethod.mGetWord.mHelpRealList[i] < 0)
                            					{
                            						mMethod.mGetWord.mHelpLength = i;
                            						break;
                            					}
                            				}
                            			}
                            		}

                            		if (mMethod.mGetWord.mHelpRealList != null && mMethod.mGetWord.mHelpOK == 1)
                            		{
                            			iFontSize2 = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3;
                            			mPaint.setTextSize(iFontSize2);
                            			for (i=0;i<6;i++)
                            			{
                            				// Shows six entries starting at mHelpIndex, one per
                            				// sixth of the height. Entries in mode 1 are
                            				// right-aligned toward the keyboard and entries in
                            				// mode 2 are left-aligned.
                            				if (mMethod.mGetWord.mHelpIndex+i < mMethod.mGetWord.mHelpLength 
                            						&& mMethod.mGetWord.mHelpRealList[mMethod.mGetWord.mHelpIndex+i] >= 0)
                            				{
                            					String suggestion = mMethod.mCandidateView.mSuggestions.get(mMethod.mGetWord.mHelpRealList[mMethod.mGetWord.mHelpIndex+i]);
                            					int iWordWidth = (int)mPaint.measureText(suggestion);
                            					mPaint.setColor(Color.BLACK);
                            					if (mMethod.mKeyboardLeftMode == 1)
                            					{
                            						mCanvas.drawText(suggestion, mGrid.getWidth()+iLeftPos-iWordWidth-2, 
                            								getHeight()*i/6+mGrid.getHeight()/2+iFontSize2/2, mPaint);
                            					}
                            					else
                            					{
                            						mCanvas.drawText(suggestion, iLeftPos+2, 
                            								getHeight()*i/6+mGrid.getHeight()/2+iFontSize2/2, mPaint);
                            					}
                            				}
                            			}
                            		}
                            	}
                            }
                            
                            //根据记录的词数,画候选词
                            int iShowLines = mMethod.mCandidateView.mSuggestLine;
                        	for (j=mMethod.mCandidateView.mStartLine;j<mMethod.mCandidateView.mStartLine+iShowLines;j++)
                        	{
                        		// nMix is recomputed per line as one fifth of the line height,
                        		// replacing the earlier 18% of the view height.
                        		nMix = iLineHeight*1/5;
                        		mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                        		int iFontSize = (int)(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                        		int iLynType = 0;
                        		if (iLynType >= 0)
                        		{
                        			int iLynLeft = getWidth()-nLynWidth;
                        			if (canvas != null)
                        			{
                        				if (iLynType == 0)
                        				{
                        					//右侧画上拉箭头
                        					int x1 = (int)(getWidth()-40*mDensity);
                        					if (mMethod.mKeyboardLeftMode == 2)
                        					{
                        						x1 = (int)(mMethod.mKeyboardWidth-40*mDensity);
                        					}
                        					int iLineTop = (j-mMethod.mCandidateView.mStartLine)*iLineHeight+nMix;
                        					int iLineBottom = (j-mMethod.mCandidateView.mStartLine+1)*iLineHeight+nMix;
                        					if (mMethod.mCandidateView.mBitmapPull == null)
                        					{
                        						if (mMethod.mCurKeyboard == mMethod.mArcKeyboard)
                        						{
                        							if (mMethod.mArcSkinType != 1 && mMethod.mArcSkinType != 2 && mMethod.mArcSkinType != 3)
                        							{
                        								BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.arc_jiantou2);
                        								mMethod.mCandidateView.mBitmapPull = tmpDraw.getBitmap();
                        							}
                        							else
                        							{
                        								BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.arc2_jiantou);
                        								mMethod.mCandidateView.mBitmapPull = tmpDraw.getBitmap();
                        							}
                        						}
                        						else
                        						{
                        							mMethod.mCandidateView.mBitmapPull = GetBitmap(R.drawable.jiantou,"jiantou",skinPathPrefix);
                        						}
                        					}
                        					// Centres the arrow inside its 40 dp slot.
                        					x1 = (int)(x1+(40*mDensity-mMethod.mCandidateView.mBitmapPull.getWidth())/2.0F);
                        					int y1 = (iLineHeight-mMethod.mCandidateView.mBitmapPull.getHeight())/2;
                        					canvas.drawBitmap(mMethod.mCandidateView.mBitmapPull, x1, y1, mPaint);
                        				}
                        				paint.setFakeBoldText(false);
                        			}
                        		}

                                int x = iLeftWidth;
                                
                        		for (i=iBeginBase;i<iBeginBase+mMethod.mCandidateView.mSuggestLineList[j];i++)
                        		{
                        			if(i < mMethod.mCandidateView.mSuggestions.size())   
                        			{                    		
        			                    String suggestion =  mMethod.mCandidateView.mSuggestions.get(i);
                        			    float textWidth = paint.measureText(suggestion);
                                        
                            			int iStrLen = 0;
                        			    if (mMethod.mGetWord.m_iPinyinPhase != 4)
                        			    {
                        			    	if (mMethod.mGetWord.m_iIsQwerty == 0)
                        			    	{
                                    			if ((suggestion.length() <= 4 && mMethod.mKeyboardLeftMode == 0) 
                            	  			    ||
                            	  			    (suggestion.length() <= 3 && mMethod.mKeyboardLeftMode > 0))
                                			    {
                        			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                                                    textWidth = paint.measureText(suggestion); //1倍大小	                                    				
                                			    }
                                			    //多个汉字,2/3
                                			    else if (
                        	  			    ((suggestion.length() > 4 && mMethod.mKeyboardLeftMode == 0) 
                        	  			    ||
                        	  			    (suggestion.length() > 3 && mMethod.mKeyboardLeftMode > 0))
                        	  			    &&
                                			    suggestion.length() <= nTmpStep1)
                                			    {
                        			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                                                    textWidth = paint.measureText(suggestion);
                                			    }
                                			    else if (suggestion.length() > nTmpStep1 && suggestion.length() <= nTmpStep2)
                                			    {	
                        			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                                
                    					            if (suggestion.length() % 2 == 0)            						
                    					            {
                    						            iStrLen = suggestion.length()/2;
                    					            }
                    					            else
                    					            {
                    						            iStrLen = suggestion.length()/2+1;
                    					            }
                    				            
                    					            StringBuffer s1 = new StringBuffer();
                    					            
                    					            //字符串取一半
                    					            for (k=0;k<iStrLen;k++)
                    					            {
                    						            s1.append(suggestion.charAt(k)); 
                    					            }

                                                    textWidth = paint.measureText(s1.toString());                          		            
                                			    }
                    		                    else if (suggestion.length() > nTmpStep2)
                    		                    {   
                    		                	    //截取一半
                        			                mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow*2/3);

                    			                    iStrLen = 0;
                    					            if (suggestion.length() % 2 == 0)            						
                    					            {
                    						            iStrLen = suggestion.length()/2;
                    					            }
                    					            else
                    					            {
                    						            iStrLen = suggestion.length()/2+1;
                    					            }
                    				            
                    					            StringBuffer s1 = new StringBuffer();
                    					            
                    					            //字符串取一半
                    					            for (k=0;k<iStrLen;k++)
                    					            {
          						                        s1.append(suggestion.charAt(k)); 
                    					            }
                    					            
                                                    textWidth = paint.measureText(s1.toString());
                                			    } 
                        			    	}
                        			    	else
                        			    	{
                                    			if (suggestion.length() > 4)
                                			    {
                    			                    if (suggestion.length() > 4 && suggestion.length() <= nTmpStep2) 
                    			                    {
                                                        textWidth = paint.measureText(suggestion)*4/5;
                    			                    }
                    			                    else if (suggestion.length() > nTmpStep2)    
                            			            {	
                    			                    	int iStrLen2 = 0;
                    					                if (suggestion.length() % 2 == 0)            						
                    					                {
                    					            	    iStrLen2 = suggestion.length()/2;
                    					                }
                    					                else
                    					                {
                    					            	    iStrLen2 = suggestion.length()/2+1;
                    					                }
                    				            
                    					                StringBuffer s1 = new StringBuffer();
                    					            
                    					                //字符串取一半
                    					                for (k=0;k<iStrLen2;k++)
                    					                {
                    						                s1.append(suggestion.charAt(k)); 
                    					                }

                                                        textWidth = paint.measureText(s1.toString())*2/3;                          		            
                            			            } 	
                                			    }
                        			    	}
                        			    }        			                        			    	           				
                                    	int iWordWidth = (int)textWidth;
                                        iWordWidth += 16;
                                        // The word position and width are stored per index so
                                        // touches on the strip can be mapped to candidates.
                                        mMethod.mCandidateView.mWordX[i] = x ;
                                        mMethod.mCandidateView.mWordWidth[i] = iWordWidth;
                                        paint.setColor(mMethod.mNormWordColor);
                            
                                        if (canvas != null)
                                        {
                                            paint.setColor(mMethod.mCandidateView.mColorOther);

                                            canvas.drawLine(x+iWordWidth+(float)0.5,iLineHeight/2-iFontSize/2,
                                            		x+iWordWidth+(float)0.5,iLineHeight/2+iFontSize/2,paint);
                                        }

                                        // mRightEdge is the space remaining to the right of the
                                        // last word on the line, measured to the keyboard edge in
                                        // mode 2 and to the view edge otherwise.
                                        if (i == iBeginBase+mMethod.mCandidateView.mSuggestLineList[j]-1)
                                        {
                                        	if (mMethod.mKeyboardLeftMode == 2)
                                        	{
                                                mRightEdge = mMethod.mKeyboardWidth-(int)(x+iWordWidth+(float)0.5); //最后一个字留出空间
                                        	}
                                        	else
                                        	{
                                                mRightEdge = getWidth()-(int)(x+iWordWidth+(float)0.5); //最后一个字留出空间
                                        	}
                                        }

                                        mMethod.mCandidateView.mRectList[i].bottom  = (j-mMethod.mCandidateView.mStartLine)*iLineHeight-iFontSize/2;
                                        mMethod.mCandidateView.mRectList[i].top  = (j-mMethod.mCandidateView.mStartLine+1)*iLineHeight+iFontSize/2; 
                                        mMethod.mCandidateView.mRectList[i].left = x; 
                                        mMethod.mCandidateView.mRectList[i].right  = (int)(x+iWordWidth+(float)0.5);
                                              
                                        //是否在热点上
                                        if (touchX < mMethod.mCandidateView.mRectList[i].right && touchX> mMethod.mCandidateView.mRectList[i].left && 
                                        		touchY < mMethod.mCandidateView.mRectList[i].top &&  touchY> mMethod.mCandidateView.mRectList[i].bottom)
                                        {
                                        }
                                
                                        if (canvas != null)
                                        {
                                            paint.setColor(mMethod.mNormWordColor);

                                            // The word at the current cursor row and column gets
                                            // the selection colour.
                                            if (mMethod.mCandidateView.m_iCurYIndex == j-mMethod.mCandidateView.mStartLine 
                                            		&& mMethod.mCandidateView.m_iCurXIndex == i-iBeginBase)
                                            {
                                                paint.setColor(mMethod.mSelectWordColor);
                                            }
                        			        // Words from these sources, and from source 25 with
                        			        // property 1, use the custom word colour. That colour
                        			        // overrides the selection colour.
                        			        if (mMethod.mGetWord.ziListEx[0].ziList[i].iFrom == 2
                        			        		|| mMethod.mGetWord.ziListEx[0].ziList[i].iFrom == 8
                        			        		|| mMethod.mGetWord.ziListEx[0].ziList[i].iFrom == 6
                        			        		|| mMethod.mGetWord.ziListEx[0].ziList[i].iFrom == 14
                        			        		|| 		
                        			        		(mMethod.mGetWord.ziListEx[0].ziList[i].iFrom == 25
                        			        		&& mMethod.mGetWord.ziListEx[0].ziList[i].iProperty == 1)
                        			        		)
                        			        {
                                                paint.setColor(mMethod.mCusWordColor); 
                        			        }
                        			    	
                            			    // Phase 4 words are always drawn on one line at the
                            			    // current size.
                            			    if (mMethod.mGetWord.m_iPinyinPhase == 4)
                            			    {
          			                            canvas.drawText(suggestion, x+8, iLineHeight/2+iFontSize/2, paint);
                            			    }
                            			    else if (mMethod.mGetWord.m_iIsQwerty == 0)
                            			    {
                                        		if ((suggestion.length() <= 4 && mMethod.mKeyboardLeftMode == 0) 
                    	  			    		    ||
                    	  			    		    (suggestion.length() <= 3 && mMethod.mKeyboardLeftMode > 0))
                                			    {
                      			                    canvas.drawText(suggestion, x+8, iLineHeight/2+iFontSize/2, paint);
                                			    }
                                			    else if (((suggestion.length() > 4 && mMethod.mKeyboardLeftMode == 0) 
                                			        		||
                                			        		(suggestion.length() > 3 && mMethod.mKeyboardLeftMode > 0))
                                			        		&& suggestion.length() <= nTmpStep1)
                                			    {
                      			                    mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                      			                    canvas.drawText(suggestion, x+8, 
                      			                    		iLineHeight/2+mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*1/3, paint);
                      			                    mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                                			    }
                                			    else if (suggestion.length() > nTmpStep1 && suggestion.length() <= nTmpStep2)  
                                			    {
                    			                    // Words longer than nTmpStep1 are drawn on two
                    			                    // lines, with the first half rounded up. For
                    			                    // example, "abcdefghi" becomes "abcde" over "fghi".
                    			                    mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                            
                            					    if (suggestion.length() % 2 == 0)            						
                            					    {
                            						    iStrLen = suggestion.length()/2;
                            					    }
                            					    else
                            					    {
                            						    iStrLen = suggestion.length()/2+1;
                            					    }
                				            
                            					    StringBuffer s1 = new StringBuffer();
                            					    StringBuffer s2 = new StringBuffer();
                            					        
                            					    //字符串分两半,两行显示
                            					    for (k=0;k<iStrLen;k++)
                            					    {
                            						    s1.append(suggestion.charAt(k)); 
                            					    }

                            					    for (k=iStrLen;k<suggestion.length();k++)
                            					    {
                            						    s2.append(suggestion.charAt(k)); 
                            					    }

                            					    String sOut = s1.toString();
                      			                    canvas.drawText(sOut, x+8, iLineHeight/2 -1, paint);
                            					    sOut = s2.toString();
                      			                    canvas.drawText(sOut, x+8, 
                      			                    		iLineHeight/2+1+mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3, paint);

                      			                    mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                                			    }
                                			    else if (suggestion.length() > nTmpStep2)
                                			    {
                    			                    mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow*2/3);

                            					    if (suggestion.length() % 2 == 0)            						
                            					    {
                            						    iStrLen = suggestion.length()/2;
                            					    }
                            					    else
                            					    {
                            						    iStrLen = suggestion.length()/2+1;
                            					    }
                				            
                            					    StringBuffer s1 = new StringBuffer();
                            					    StringBuffer s2 = new StringBuffer();
                            					        
                            					    //字符串分两半,两行显示
                            					    for (k=0;k<iStrLen;k++)
                            					    {
                            						    s1.append(suggestion.charAt(k)); 
                            					    }

                            					    for (k=iStrLen;k<suggestion.length();k++)
                            					    {
                            						    s2.append(suggestion.charAt(k)); 
                            					    }
                            					        
                            					    String sOut = s1.toString();
                       			                    canvas.drawText(sOut, x+8, iLineHeight/2 -1, paint);
                            					    sOut = s2.toString();
                       			                    canvas.drawText(sOut, x+8, 
                       			                    		iLineHeight/2+1+mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow*2/3, paint);

                       			                    mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                                			    }
                            			    }
                            			    else
                            			    {
                                    			if (suggestion.length() <= 4) 
                                			    {
                      			                    canvas.drawText(suggestion, x+8, iLineHeight/2+iFontSize/2, paint);
                                			    }
                                			    else if (suggestion.length() > 4 && suggestion.length() <= nTmpStep2) 
                                			    {
                  			                        mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow*4/5);
                  			                        canvas.drawText(suggestion, x+8, 
                  			                    		iLineHeight/2+mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow*1/3, paint);
                  			                        mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                                			    }
                                			    else if (suggestion.length() > nTmpStep2)
                                			    {
                  			                        mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow*2/3);

                            					    if (suggestion.length() % 2 == 0)            						
                            					    {
                            						    iStrLen = suggestion.length()/2;
                            					    }
                            					    else
                            					    {
                            						    iStrLen = suggestion.length()/2+1;
                            					    }
                				            
                            					    StringBuffer s1 = new StringBuffer();
                            					    StringBuffer s2 = new StringBuffer();
                            					        
                            					    //字符串分两半,两行显示
                            					    for (k=0;k<iStrLen;k++)
                            					    {
                            						    s1.append(suggestion.charAt(k)); 
                            					    }

                            					    for (k=iStrLen;k<suggestion.length();k++)
                            					    {
                            						    s2.append(suggestion.charAt(k)); 
                            					    }
                            					        
                            					    String sOut = s1.toString();
                  			                        canvas.drawText(sOut, x+8, iLineHeight/2 -1, paint);
                            					    sOut = s2.toString();
                  			                        canvas.drawText(sOut, x+8, 
                  			                        		iLineHeight/2+1+mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow*2/3, paint);

                  			                        mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*fTmpPow);
                                			    }
                            			    }
                                	        //重新设置回来
                                	        paint.setFakeBoldText(false); 
                                              
                                        }
                                        x += iWordWidth;
                        			}
                        		}
                        		
                        		iBeginBase += mMethod.mCandidateView.mSuggestLineList[j];
                        		if (mTotalWidth == 0)
                        		{
                        			mTotalWidth = getWidth();
                        		}
                        	}

                    		// Scrolling happens after drawing, so the scroll target applies to the
                    		// layout just computed.
                    		if (mMethod.mCandidateView.mTargetScrollX != getScrollX()) {
                    			mMethod.mCandidateView.scrollToTarget();
                    		}
                        }
            		}
            	}  
    		}
    	}
    	
		// The zoom layer is drawn last so it sits on top of everything else.
		DrawZoom(canvas);
    }

    //按宽高比例缩放图片,使其放入x*y的范围内
    Bitmap GenBit(Bitmap input,int x,int y)
    {
    	Bitmap bitmap1 = input;
    	
		int iTmpWidth = bitmap1.getWidth();
		int iTmpHeight = bitmap1.getHeight();
		if (iTmpWidth > 0 && iTmpHeight > 0)
		{
		    float scale1 = (float) x / iTmpWidth;
		    float scale2 = (float) y / iTmpHeight;

		    float scale;
		    
		    if (scale1 > scale2)
		    {
		    	scale = scale2;
		    }
		    else
		    {
		    	scale = scale1;
		    }
		    
			iTmpWidth = (int)(iTmpWidth*scale);
			iTmpHeight = (int)(iTmpHeight*scale);
		    bitmap1 = Bitmap.createScaledBitmap(bitmap1, iTmpWidth, iTmpHeight, false);
		    
		}
		
	    return bitmap1;
    }

    @Override
    protected boolean onLongPress(Keyboard.Key popupKey) 
    {
    	// A long press on the cancel key is reported to the listener as code -100 and consumed.
    	// Every other key keeps the default long press behaviour.
    	if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) 
        {
            getOnKeyboardActionListener().onKey(-100, null);
            return true;
        }
        else
        {
            return super.onLongPress(popupKey);
        }
    }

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

    /**
     * Picks the four send-button bitmaps for app types 6, 9, 10 and 11. For any other type the
     * fields keep their previous values, which may be null.
     */
    public void ChangeZhifa() {
		
		//还原按钮图片-非拉动时：灰色
		if (mMethod.mAppType == 6 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.fetionsendgray);
    		mBitmapFetionSendGray = bmp.getBitmap();
    	} else if (mMethod.mAppType == 9 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.liaosendgray);
    		mBitmapFetionSendGray = bmp.getBitmap();
    	} else if (mMethod.mAppType == 10 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.talksendgray);
    		mBitmapFetionSendGray = bmp.getBitmap();
    	} else if (mMethod.mAppType == 11 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.wangsendgray);
    		mBitmapFetionSendGray = bmp.getBitmap();
    	}
		//还原按钮图片-非拉动时：黑色
    	if (mMethod.mAppType == 6 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.fetionsendblack);
    		mBitmapFetionSendBlack = bmp.getBitmap();
    	} else if (mMethod.mAppType == 9 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.liaosendblack);
    		mBitmapFetionSendBlack = bmp.getBitmap();
    	} else if (mMethod.mAppType == 10 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.talksendblack);
    		mBitmapFetionSendBlack = bmp.getBitmap();
    	} else if (mMethod.mAppType == 11 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.wangsendblack);
    		mBitmapFetionSendBlack = bmp.getBitmap();
    	}
		//还原按钮图片-拉动时：黑色
    	if (mMethod.mAppType == 6 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_fetionsendblack);
    		mBitmapFetionPullSendBlack = bmp.getBitmap();
    	} else if (mMethod.mAppType == 9 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_liaosendblack);
    		mBitmapFetionPullSendBlack = bmp.getBitmap();
    	} else if (mMethod.mAppType == 10 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_talksendblack);
    		mBitmapFetionPullSendBlack = bmp.getBitmap();
    	} else if (mMethod.mAppType == 11 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_wangsendblack);
    		mBitmapFetionPullSendBlack = bmp.getBitmap();
    	}
		//还原按钮图片-拉动时：灰色
    	if (mMethod.mAppType == 6 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_fetionsendgray);
    		mBitmapFetionPullSendGray = bmp.getBitmap();
    	} else if (mMethod.mAppType == 9 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_liaosendgray);
    		mBitmapFetionPullSendGray = bmp.getBitmap();
    	} else if (mMethod.mAppType == 10 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_talksendgray);
    		mBitmapFetionPullSendGray = bmp.getBitmap();
    	} else if (mMethod.mAppType == 11 ){
    		BitmapDrawable bmp = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_wangsendgray);
    		mBitmapFetionPullSendGray = bmp.getBitmap();
    	}

    }

    public void UpdateKeyboard() {

		mMethod.mKeyboardCand = 1;
		mMethod.mKeyboardSig = 1;
		for(int ii=0; ii<22;ii++) {
			mMethod.mKeyboardNum[ii] = 1;
		}
		for(int ii=0; ii<37; ii++) {
			mMethod.mKeyboardNum2[ii] = 1;
		}
		LatinKeyboard tmpKeyboard;
		LatinKeyboard tmpBoard;
		tmpBoard = new LatinKeyboard(mMethod, R.xml.shuzi_sm);
		int iTmpWdith = getWidth();
		// Rescale the keys from the template layout: mode 1 anchors to the right edge, mode 2 to the left
		for(int i=0; i<4; i++) {
			tmpKeyboard = null;
			if (i==0) tmpKeyboard = mMethod.mAbcKeyboard;
			else if (i==1) tmpKeyboard = mMethod.mAbc2Keyboard;
			else if (i==2) tmpKeyboard = mMethod.mNumKeyboard;
			else if (i==3) {
				// The edit keyboard is scaled from its own template. The other three keyboards
				// share the shuzi_sm template and rely on it having the same key order.
				tmpBoard = new LatinKeyboard(mMethod, R.xml.edit);
				tmpKeyboard = mMethod.mEditKeyboard;
			}
			// Keys are paired with template keys by index, so each target keyboard must have no
			// more keys than its template, or get(j) throws IndexOutOfBoundsException.
			List<Keyboard.Key> tmpKeys2 = tmpBoard.getKeys();
			List<Keyboard.Key> tmpKeys = tmpKeyboard.getKeys();
			for(int j=0; j<tmpKeys.size(); j++) {
				Keyboard.Key tmpKey = tmpKeys.get(j);
				Keyboard.Key tmpKey2 = tmpKeys2.get(j);
				if (mMethod.mKeyboardLeftMode==1) {
					// Mode 1 anchors keys to the right edge by scaling each key's distance from
					// it. With width 1000, template x 600 and 50 percent, the key lands at
					// 1000-400*50/100 = 800. Integer division truncates, so scaled keys can leave
					// small gaps.
					int iX = iTmpWdith - (iTmpWdith-tmpKey2.x)*mMethod.mKeyboardLeftPercent/100;
					tmpKey.x = iX;
					tmpKey.width = tmpKey2.width*mMethod.mKeyboardLeftPercent/100;
				} else if (mMethod.mKeyboardLeftMode==2) {
					// Mode 2 anchors to the left edge, so x and width both shrink toward zero.
					// With 50 percent, x 600 becomes 300.
					int iX = tmpKey2.x*mMethod.mKeyboardLeftPercent/100;
					tmpKey.x = iX;
					tmpKey.width = tmpKey2.width*mMethod.mKeyboardLeftPercent/100;
				} else {
					tmpKey.x = tmpKey2.x;
					tmpKey.width = tmpKey2.width;
				}
			}
		}

		// Keyboard width matches the scaled span only in modes 1 and 2. Any other mode uses the
		// full view width.
		if (mMethod.mKeyboardLeftMode==1 || mMethod.mKeyboardLeftMode==2) {
			mMethod.mKeyboardWidth = getWidth()*mMethod.mKeyboardLeftPercent/100;
		} else {
			mMethod.mKeyboardWidth = getWidth();
		}
		Configuration config = getResources().getConfiguration();
		// Store the side mode and width percent for the current orientation
		try {
	    	// profile.bin keeps per-orientation settings at fixed byte offsets. Portrait uses 308
	    	// for the mode and 312 for the percent; landscape uses 319 and 318. Only one byte is
	    	// written per value, so mode and percent must fit in a byte.
	    	RandomAccessFile raf = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/" + "profile.bin", "rw");
	    	byte [] bBuf = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
	    	if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	    		raf.seek(319);
	    	} else {
	    		raf.seek(308);
	    	}
	    	bBuf[0] = (byte) mMethod.mKeyboardLeftMode;
	        raf.write(bBuf, 0, 1);
	        bBuf[0] = (byte) mMethod.mKeyboardLeftPercent;
	    	if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	    		raf.seek(318);
	    	} else {
	    		raf.seek(312);
	    	}
	        raf.write(bBuf, 0, 1);
	        raf.close();

	    	// Writes a flag byte of 1 to profile3.bin, at offset 41 for portrait and 42 for
	    	// landscape. The layout is still applied if either write fails, because IO errors are
	    	// only printed.
	    	raf = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/" + "profile3.bin", "rw");
	    	bBuf[0] = 1;
	    	if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	    		raf.seek(42);
	    	} else {
	    		raf.seek(41);
	    	}
	        raf.write(bBuf, 0, 1);
	        raf.close();
	    } catch (FileNotFoundException e1) {
	        e1.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		for(int i=0; i<7; i++) {
			tmpKeyboard = null;
			if (i==0) tmpKeyboard = mMethod.mQwertyKeyboard;
			else if (i==1) tmpKeyboard = mMethod.mAbcSKeyboard;
			else if (i==2) tmpKeyboard = mMethod.mAbcBKeyboard;
			else if (i==3) tmpKeyboard = mMethod.mAbcKeyboard;
			else if (i==4) tmpKeyboard = mMethod.mAbc2Keyboard;
			else if (i==5) tmpKeyboard = mMethod.mNumKeyboard;
			else if (i==6) tmpKeyboard = mMethod.mEditKeyboard;
			List<Keyboard.Key> tmpKeys = tmpKeyboard.getKeys();
			for(int j=0; j<tmpKeys.size(); j++) {
				Keyboard.Key a = tmpKeys.get(j);
				// Clamps keys that overrun the view so the right edge stays one pixel inside it.
				if (a.x+a.width>getWidth()) {
					a.width = getWidth() - a.x - 1;
				}
				if (tmpKeyboard == mMethod.mAbcKeyboard || 
					tmpKeyboard == mMethod.mAbc2Keyboard ||
					tmpKeyboard == mMethod.mNumKeyboard) {
					// Keys 4, 9, 14 and 21 are stretched to the right edge, which is the keyboard
					// width in mode 2 because that keyboard is anchored left. For key 21 this is
					// then replaced by copying key 14 below.
					if (j==4 || j==9 || j==14 || j==21) {
						a.width = getWidth() - a.x - 1;
						if (mMethod.mKeyboardLeftMode == 2) {
							a.width = mMethod.mKeyboardWidth - a.x - 1;
						}
					}
					// Keys 17 and 20 span up to the right edge of keys 11 and 13, and keys 16 and
					// 19 take the same width. Keys 18 and 21 copy the x and width of keys 12 and
					// 14. This assumes the first 22 keys of these keyboards share one fixed
					// layout.
					if (j==17) {
						Keyboard.Key b = tmpKeys.get(11);
						a.width = b.x + b.width - a.x;
						Keyboard.Key b1 = tmpKeys.get(16);
						b1.width = a.width;
					} else if (j==18) {
						Keyboard.Key b = tmpKeys.get(12);
						a.x = b.x;
						a.width = b.width;
					} else if (j==20) {
						Keyboard.Key b = tmpKeys.get(13);
						a.width = b.x + b.width - a.x;
						Keyboard.Key b1 = tmpKeys.get(19);
						b1.width = a.width;
					} else if (j==21) {
						Keyboard.Key b = tmpKeys.get(14);
						a.x = b.x;
						a.width = b.width;
					}
				}
			}
		}
		// Clears the cached board bitmap so the next draw rebuilds it with the new key geometry.
		mBitmapBoard3 = null;
		invalidate();		
	}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// During a top-edge drag, the height shrinks by the accumulated mDragY. It is reset so the
		// same delta is not applied on the next measure.
		if (mStartDragTop == 1) {
			setMeasuredDimension(getWidth(), getHeight()-mDragY);
			mDragY = 0;
		} else {
			// The listener must be a JSArc. Later code reads mMethod without a null check, so this
			// cast also binds it before any other use.
			mMethod = (JSArc)getOnKeyboardActionListener();
			int iWidth = getWidth();
			int iHeight = mMethod.mKeyboardHeight;
		    if (iWidth > 0 && iHeight > 0) {
		        setMeasuredDimension(getWidth(), mMethod.mKeyboardHeight);
		    } else {
		        // Before layout, getWidth() is 0, so the display width is used instead.
		        DisplayMetrics dm = new DisplayMetrics();
		        ((WindowManager) mMethod.getSystemService(Context.WINDOW_SERVICE)).
		                getDefaultDisplay().getMetrics(dm);
		        int widthPixels = dm.widthPixels;
		        setMeasuredDimension(widthPixels, mMethod.mKeyboardHeight);
		    }
		}
    }

	/**
	 * Consumes every event and does nothing else.
	 */
	public boolean onArcTouchEvent(MotionEvent me) {
		return true;
	}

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
											
													mMethod.onKey(Keyboard.KEYCODE_CANCEL, null);
												}
											}
											else {
											
												mMethod.onKey(Keyboard.KEYCODE_CANCEL, null);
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
											
													mMethod.onKey(Keyboard.KEYCODE_CANCEL, null);
												}
											}
											else {
											
												mMethod.onKey(Keyboard.KEYCODE_CANCEL, null);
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
										
												mMethod.onKey(Keyboard.KEYCODE_CANCEL, null);
											}
										}
										else {
										
											mMethod.onKey(Keyboard.KEYCODE_CANCEL, null);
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

	void DrawLeft() {
		String sPrefix = null;
		// Skin types other than 1 to 4 leave sPrefix null, and it is passed on that way to
		// GetBitmap.
		if (mMethod.mSkinType == 1) {
			sPrefix = "/blue";
		} else if (mMethod.mSkinType == 2) {
			sPrefix = "/green";
		} else if (mMethod.mSkinType == 3) {
			sPrefix = "/pink";
		} else if (mMethod.mSkinType == 4) {
			sPrefix = "/black";
		}

		// The bitmap covers only the part of the view not taken by the keyboard, (100 -
		// mKeyboardLeftPercent) percent of the width; e.g. width 1000 and percent 80 gives 200 px.
		// A percent of 100 or more makes the width zero or negative and createBitmap throws.
		mBitmapBoard3 = Bitmap.createBitmap(
				(100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100,
				getHeight(), Bitmap.Config.ARGB_8888);
		Canvas tmpCanvas = new Canvas(mBitmapBoard3);
		Paint mPaint = new Paint();

		Bitmap mGrid;
		Bitmap mPull;
		// Mode 0 or below leaves mBitmapBoard3 blank; mode 1 puts the pull strip at the right edge
		// of the side area, mode 2 puts it at the left edge.
		if (mMethod.mKeyboardLeftMode > 0) {
			mGrid = GetBitmap(R.drawable.left, "left", sPrefix);
			mGrid = Bitmap.createScaledBitmap(mGrid,
					(100 - mMethod.mKeyboardLeftPercent) * getWidth() / 100,
					getHeight(), false);

			if (mMethod.mKeyboardLeftMode == 1) {
				tmpCanvas.drawBitmap(mGrid, 0, 0, mPaint);

				Bitmap pull = null;
				if (mMethod.mLandscape == 1) {
					pull = GetBitmap(R.drawable.left_w, "left_w", sPrefix);
				} else {
					pull = GetBitmap(R.drawable.left_arrow, "left_arrow",
							sPrefix);
				}
				// The pull strip is always one twentieth of the full view width, e.g. 50 px for a
				// 1000 px view, and full height.
				mPull = Bitmap.createScaledBitmap(pull, getWidth() / 20,
						getHeight(), false);

				tmpCanvas
						.drawBitmap(
								mPull,
								(100 - mMethod.mKeyboardLeftPercent)
										* getWidth() / 100 - mPull.getWidth(),
								0, mPaint);
				// Above 85 percent the side area is too narrow for the four-button column, so only
				// the background and pull strip are drawn.
				if (mMethod.mKeyboardLeftPercent <= 85) {
					Bitmap mGrid2 = GetBitmap(R.drawable.left_grid, "left_grid",
							sPrefix);
					int iWidth = getWidth() / 5;
					// From 75 percent the column is narrowed to (95 - percent) percent of the
					// width, so it stays 5 percent narrower than the side area; e.g. at 80 percent
					// the area is 15 percent and the column 10 percent.
					if (mMethod.mKeyboardLeftPercent >= 75) {
						iWidth = (95 - mMethod.mKeyboardLeftPercent)
								* getWidth() / 100;
					}
					// The column is split into four equal rows; integer division can leave a few
					// pixels unused at the bottom.
					int iHeight = getHeight() / 4;
					float iScaleX = (float) iWidth / mGrid2.getWidth();
					float iScaleY = (float) iHeight / mGrid2.getHeight();
					Matrix matrix = new Matrix();
					matrix.postScale(iScaleX, iScaleY);
					Bitmap bitmap = Bitmap.createBitmap(mGrid2, 0, 0,
							mGrid2.getWidth(), mGrid2.getHeight(), matrix, true);
					// Row order sets the button layout from top to bottom: change, hand, small,
					// close.
					for (int i = 0; i < 4; i++) {
						tmpCanvas
								.drawBitmap(bitmap, 0, iHeight * i, mPaint);
						Rect rect = new Rect(0, iHeight * i, bitmap.getWidth(),
								(i + 1) * iHeight);
						if (i == 0) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_change,
									"left_change", sPrefix, rect, mPaint);
						} else if (i == 1) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_hand,
									"left_hand", sPrefix, rect, mPaint);
						} else if (i == 2) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_small,
									"left_small", sPrefix, rect, mPaint);
						} else if (i == 3) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_close,
									"left_close", sPrefix, rect, mPaint);
						}
					}
				}
			} else if (mMethod.mKeyboardLeftMode == 2) {
				tmpCanvas.drawBitmap(mGrid, 0, 0, mPaint);
				Bitmap pull = null;
				if (mMethod.mLandscape == 1) {
					pull = GetBitmap(R.drawable.left_w, "left_w", sPrefix);
				} else {
					pull = GetBitmap(R.drawable.left_arrow, "left_arrow",
							sPrefix);
				}
				mPull = Bitmap.createScaledBitmap(pull, getWidth() / 20,
						getHeight(), false);
				tmpCanvas.drawBitmap(mPull, 0, 0, mPaint);

				if (mMethod.mKeyboardLeftPercent <= 85) {
					Bitmap mGrid2 = GetBitmap(R.drawable.left_grid, "left_grid",
							sPrefix);
					int iWidth = getWidth() / 5;
					if (mMethod.mKeyboardLeftPercent >= 75) {
						iWidth = (95 - mMethod.mKeyboardLeftPercent)
								* getWidth() / 100;
					}
					int iHeight = getHeight() / 4;
					float iScaleX = (float) iWidth / mGrid2.getWidth();
					float iScaleY = (float) iHeight / mGrid2.getHeight();
					Matrix matrix = new Matrix();
					matrix.postScale(iScaleX, iScaleY); // 长和宽放大缩小的比例
					Bitmap bitmap = Bitmap.createBitmap(mGrid2, 0, 0,
							mGrid2.getWidth(), mGrid2.getHeight(), matrix, true);

					for (int i = 0; i < 4; i++) {
						// Here the column sits against the right edge of the side area, opposite
						// the pull strip.
						tmpCanvas.drawBitmap(bitmap, (100 - mMethod.mKeyboardLeftPercent)
								* getWidth() / 100 - iWidth, iHeight * i, mPaint);
						Rect rect = new Rect((100 - mMethod.mKeyboardLeftPercent)
								* getWidth() / 100 - iWidth, iHeight * i,
								(100 - mMethod.mKeyboardLeftPercent)
										* getWidth() / 100, (i + 1) * iHeight);
						if (i == 0) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_change,
									"left_change", sPrefix, rect, mPaint);
						} else if (i == 1) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_hand,
									"left_hand", sPrefix, rect, mPaint);
						} else if (i == 2) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_small,
									"left_small", sPrefix, rect, mPaint);
						} else if (i == 3) {
							DrawRectBitmap(tmpCanvas, R.drawable.left_close,
									"left_close", sPrefix, rect, mPaint);
						}
					}
				}
			}
		}
	}

	/**
	 * 射线法判断点是否在多边形内部
	 *
	 * @param pointF      待判断的点
	 * @param vertexPointFs 多边形的所有顶点
	 * @return boolean true:在内部 false:在外部
	 */
	private boolean isPolygonContainPoint(PointF pointF, PointF[] vertexPointFs) {
		int nCross = 0;
		for (int i = 0; i < vertexPointFs.length; i++) {
			PointF p1 = vertexPointFs[i];
			PointF p2 = vertexPointFs[(i + 1) % vertexPointFs.length];
			// 求解 y=p.y 与 p1p2 的交点

			// p1p2 与 y=p0.y平行
			if (p1.y == p2.y) {
				continue;
			}
			// 交点在p1p2延长线上
			if (pointF.y < Math.min(p1.y, p2.y)) {
				continue;
			}
			// 交点在p1p2延长线上
			if (pointF.y >= Math.max(p1.y, p2.y)) {
				continue;
			}
			// 求交点的 X 坐标
			double x = (double) (pointF.y - p1.y) * (double) (p2.x - p1.x)
					/ (double) (p2.y - p1.y) + p1.x;
			// 只统计 p1p2 与 p向右射线的交点
			if (x > pointF.x) {
				nCross++;
			}
		}
		// 判断是否在内部
		return (nCross % 2 == 1);
	}
}
