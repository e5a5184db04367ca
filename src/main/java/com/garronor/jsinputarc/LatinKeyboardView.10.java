package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.DisplayMetrics;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import java.util.List;

/**
 * Custom keyboard view that paints its own backgrounds, key highlights, the candidate strip above
 * the first key row, and the side panels used in one-handed mode. Most state is read from and
 * written back to the JSArc listener held in mMethod.
 */
public class LatinKeyboardView extends KeyboardView
{
    float mDensity;
    JSArc mMethod;
    int mRightEdge;
    int mTouchX = 0;    //记录触摸坐标
    int mTouchY = 0;    //记录触摸坐标
    int mTouchIndex = 0;    //记录触摸的键值
	int mPullAbled = 0; //上拉功能是否可用
	int mPullLeft = 0;  //上拉图标显示的位置
	int mPullRight = 0;  //上拉图标显示的位置
		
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
    
	Bitmap mAbcBack = null;     //记录九宫键盘背景
	Bitmap mAbcBack1 = null;    //记录九宫键盘背景点击高亮显示
	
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
	    
    int mSearchWordHeight = 0; //记录搜索词条的字体高度
    int mKeyboardHeight = -1;
    int mSkinType = -1;
    int mKeyboardLeftMode = -1;
    int mKeyboardLeftPercent = -1;

    //恢复按钮位图
    Bitmap mFanhui = null;
    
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
    Bitmap mBitmapFetionSendGray = null;
    Bitmap mBitmapFetionSendBlack = null;
    Bitmap mBitmapFetionPullSendGray = null;
    Bitmap mBitmapFetionPullSendBlack = null;
    Canvas mCanvas = null;    
      
    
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
}
