package com.garronor.jsinputarc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Popup view that sizes itself from the owning JSArc state; mMethod must be assigned before the
 * first measure pass, since onMeasure dereferences it without a null check.
 */
class RoomView extends View{

    int         		mUpdate;
    int					mUpdateWord;
    int         		mTouchX;
    int         		mTouchY;
    int         		mIndex;
    int					mLineNum;
    int					mRowNum;
    int					mUsefulTouch;
    int					mTouchIndex;
    int                 mPageIndex;
    int                 mSigTypeIndex;			//签批菜单选中的操作索引
    int                 mSigMarkIndex;			//签批菜单选中的标记索引
    Paint				mPaint;
    JSArc     		mMethod;	
    
    Rect mTmpRect1;	
    Rect mTmpRect2;	
    Rect[] mTmpArrRect;
    
	int[] mShareList;
    int mAnaIndex;
    int mPreIndex1;
    int mPreIndex2;
    int mAnaIndex2;
    int mAnaPageIndex;
    int mTotalLine;

    int mPreMode;
    int mShareSize;
    int mNeedClearBitmap;
    
	public RoomView(Context context) {
		super(context);
        mTmpRect1 = null;
        mTmpRect2 = null;
        mTmpArrRect = new Rect[30];
        mUpdate = 0;
        mUpdateWord = 0;
        mTouchX = 0;
        mTouchY = 0;
        // -1 marks no selected index.
        mIndex = -1;
        mLineNum = 4;
        mRowNum = 4;
        mPaint = new Paint();
		mMethod=null;
        mPaint.setColor(Color.BLUE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(0.0f);
        mUsefulTouch = 0;
        mTouchIndex = 0;
        mPageIndex = 0;
        mSigTypeIndex = 0;
        mSigMarkIndex = 0;
		mShareList = new int[10];
		mAnaIndex = 0;
		mPreIndex1 = 0;
		mPreIndex2 = 0;
		mAnaIndex2 = 0;
		mAnaPageIndex = 0;
		mTotalLine = 0;
        mPreMode = -1;
        mNeedClearBitmap = 0;
		setVisibility(VISIBLE);
        setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
	}
	
	/*
	 * 截取bmp的指定区域，放大后生成平铺的BitmapShader
	 */
	private Shader makeTiling(Bitmap bmp,int x,int y,int w,int h) {
		Bitmap newBit = Bitmap.createBitmap(bmp, x, y, w, h);
		// Scaling up by 50 px in each direction enlarges the repeated tile; filtering is off, so
		// pixels are duplicated rather than smoothed.
		Bitmap newBit1 = Bitmap.createScaledBitmap(newBit,w + 50, h + 50, false);
		return new BitmapShader(newBit1, Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT);
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		Rect visibleRect = new Rect();
		// Any positive m_iShowFunc selects a fixed size from this chain and returns early, so the
		// zoom/pinyin sizing below is only reached when m_iShowFunc is zero or negative.
		if(mMethod.m_iShowFunc > 0){
			if(mMethod.m_iShowFunc == 4){
	            setMeasuredDimension(mMethod.mInputView.getWidth(),
	                    mMethod.mInputView.getHeight());
				
			}else if(mMethod.m_iShowFunc == 5){
	            setMeasuredDimension(mMethod.mInputView.getWidth()/2,
	                    (int)(mMethod.mInputView.getHeight()*1.4));
				
			}else if(mMethod.m_iShowFunc == 6){
	            setMeasuredDimension(mMethod.mInputView.getWidth()/2,
	                    (int)(mMethod.mInputView.getHeight()*1.2));
				
			}else if(mMethod.m_iShowFunc == 100){
				// Height is 60% of the input view, e.g. 400 px gives 240 px, while the width
				// follows the keyboard width instead of the input view.
				int iHeight = mMethod.mInputView.getHeight()*6/10;
				setMeasuredDimension(mMethod.mKeyboardWidth,iHeight);
				
			}else if(mMethod.m_iShowFunc == 30){
				if(mMethod.mDialogType >=2 && mMethod.mDialogType<=9){
					// Ratios are against a 480x800 reference screen: on 1080x1920 this gives
					// 990x864.
					setMeasuredDimension(mMethod.mScreenWidth*440/480,
							mMethod.mScreenHeight*360/800);
				}else if (mMethod.mDialogType == 20){
					setMeasuredDimension(mMethod.mScreenWidth*440/480,
							mMethod.mScreenHeight*360/800);
				} else if (mMethod.mDialogType == 10 || mMethod.mDialogType == 12 || mMethod.mDialogType == 13)
                {
                    setMeasuredDimension(mMethod.mScreenWidth*440/480, mMethod.mScreenHeight*360/800);
                } else if (mMethod.mDialogType == 11){
                    DisplayMetrics
                            dm = new DisplayMetrics();
                    ((WindowManager) mMethod.getSystemService(mMethod.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    int screenHeight = dm.heightPixels;
                    float density = dm.density;
                    setMeasuredDimension(screenWidth,
                            (int)(screenHeight*0.9));
                }else{
		            setMeasuredDimension(mMethod.mInputView.getWidth(),
		                    (int)(mMethod.mInputView.getHeight()*1.2));
				}
			}else if(mMethod.m_iShowFunc == 8){
	            setMeasuredDimension(mMethod.mInputView.getWidth(),
	                    mMethod.mInputView.getHeight());
			} else if(mMethod.m_iShowFunc == 27) {
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) mMethod.getSystemService(mMethod.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                // Same 480x800 reference, so 1080x1920 yields a 405x288 box.
                setMeasuredDimension(screenWidth*180/480,
                        screenHeight*120/800);
            }
			else{
				DisplayMetrics
				dm = new DisplayMetrics();
				((WindowManager) mMethod.getSystemService(mMethod.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
				int screenWidth = dm.widthPixels;
				int screenHeight = dm.heightPixels;
				float density = dm.density;
				setMeasuredDimension(screenWidth,
									(int)(screenHeight * 0.9));
			}
			
			return;
		}
		// Zoom mode or pinyin phase 3 gets a real size; every other state measures as 0x0 so the
		// view takes no space.
		if (mMethod.m_iIsZoom == 1 || mMethod.mGetWord.m_iPinyinPhase==3) {
	    	int nTmp=0;
	    	if(mMethod.mKeyboardOut==1 && mMethod.mGetWord.m_iIsQwerty==1)
	    	{
	            DisplayMetrics
	            dm = new DisplayMetrics();
	            ((WindowManager) mMethod.getSystemService(mMethod.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
	            int screenWidth = dm.widthPixels;
	            int screenHeight = dm.heightPixels;
	            float density = dm.density;
	            // Dividing by density turns pixels into dp, so nTmp is two thirds of the screen
	            // height in dp but is passed to setMeasuredDimension as pixels; on a 1920 px,
	            // density 3 screen that is 426.
	            screenWidth=(int)(screenWidth/density);
	            screenHeight=(int)(screenHeight/density);
	            
	    		int nLeft=0;
	   		
	    		nTmp=(int)((2*screenHeight)/3);
	    		
	    		setMeasuredDimension(mMethod.mCandidateView.getWidth()-nLeft,nTmp);
	    		
	    	}
	    	else 
	    	{
				// Only candidate modes 0 and 2 set a dimension; any other mode leaves onMeasure
				// without calling setMeasuredDimension, which View treats as an error.
				if (mMethod.mCandidateView.mMode == 0) {
					if (mMethod.mInputView != null) {
						// When mInputView is null the height stays 0, but the non-phase-3 branch
						// still reads mInputView's width, so only phase 3 tolerates a missing
						// input view.
						nTmp += mMethod.mInputView.getHeight();
					}
					if (mMethod.mGetWord.m_iPinyinPhase == 3) {
						setMeasuredDimension(mMethod.mKeyboardWidth, nTmp);
					} else {
						setMeasuredDimension(mMethod.mInputView.getWidth(), nTmp);
					}
				} else if (mMethod.mCandidateView.mMode == 2) {
					if (mMethod.mInputView != null) {
						nTmp += mMethod.mInputView.getHeight();
					}
					if (mMethod.mGetWord.m_iPinyinPhase == 3) {
						setMeasuredDimension(mMethod.mKeyboardWidth, nTmp);
					} else {
						setMeasuredDimension(mMethod.mInputView.getWidth(), nTmp);
					}
				}
			}
		} else {
			setMeasuredDimension(0, 0);
		}
	}

}
