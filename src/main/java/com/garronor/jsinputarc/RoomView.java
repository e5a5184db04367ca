package com.garronor.jsinputarc;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;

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
    int					mRowNum; // number of cells in each line of the candidate board
    int					mUsefulTouch;
    int					mTouchIndex;
    //表示第几页
    // 分页
    // 页的分析类索引
    /**
     * The page shown on paged screens. On screen 23 it is the index of the first list entry shown.
     *
     * Zero-based page shown by the paged panels; each panel turns it into its own first row
     * (page*3, page*8, page*9 or page*10).
     */
    int                 mPageIndex; // 当前页面索引
    int                 mSigTypeIndex;			//签批菜单选中的操作索引
    int                 mSigMarkIndex;			//签批菜单选中的标记索引
    Paint				mPaint;
    // 当前的运行函数入口指针
    // JSArc实例
    /**
     * This must be set before any draw call. Every branch reads the dialog type, the text and the
     * app type from it.
     */
    JSArc     		mMethod; // JSArc 的方法
    
    Rect mTmpRect1; // 不再提示
    Rect mTmpRect2; // 保存设置并关闭
    //for top sign
    /**
     * The draw code stores button hit rectangles here in fixed slots. The type 11 page uses slots 2
     * to 7, and the rest of the 30 are left alone.
     *
     * Tap areas saved during drawing so that touch handling can match them. Each slot's meaning
     * depends on the current m_iShowFunc, and a slot keeps its last value until a screen writes it
     * again.
     *
     * Hit rectangles live in fixed slots that only the drawing code fills. Slots 2, 4 and 7 hold
     * the previous-page, next-page and back labels. Slot 0 is the history/current toggle and 9 is
     * the diary label. Slots 3, 5, 6, 15, 18 and 19 are the share buttons, and 20 to 23 are the
     * four category tabs. A slot keeps whatever rectangle was last stored, even after the screen
     * changes.
     *
     * Touch rectangles for the buttons, kept by slot so input handling can hit-test them after a
     * draw. Slot 2 is previous page, 4 next page, 7 back, 5 generate or confirm, 6 copy, and 3
     * direct send; 0 and 1 are select-all and clear. A slot keeps its last value until a later
     * draw overwrites it.
     */
    Rect[] mTmpArrRect; // 用来关联界面点击事件的区域
    
	/**
	 * Per-target share flags. 0 draws the unselected box and 1 the selected one; any other value
	 * draws no box.
	 */
	int[] mShareList;
    //主评价索引
    //分析类类别索引
    /**
     * Index of the diary entry or list entry being shown.
     *
     * Index into mMethod.mShowAna of the entry whose detail is shown on panel 12.
     */
    int mAnaIndex; // 当前分析信息索引
    //二级界面前的索引
    int mPreIndex1; // 上一次的页面索引
    int mPreIndex2; //三级界面前的索引
    int mAnaIndex2; //主评价下的子项索引
    int mAnaPageIndex; //分析类pageidx
    /**
     * This is rebuilt on every type 11 draw. After the loop it holds the number of pages the
     * converted text fills.
     *
     * Set during drawing to the number of pages the current text needs, so the pager can limit
     * mPageIndex.
     *
     * This is written as a side effect of drawing. It holds the number of text pages that screens
     * 21 and 17 need, so it is only valid after a draw of one of those screens.
     *
     * Set by the text-flow panels (14 and 3) to the number of 14-line pages the text needs. It is
     * one more than the last page index reached.
     */
    int mTotalLine; // 存储总的页面数

    int mPreMode;
    int mShareSize;
    int mNeedClearBitmap; // whether the bitmap needs to be cleared
    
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
	   		
	    		nTmp=(2*screenHeight)/3;
	    		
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

   /*
    * Draws the keyboard's modal panels and the function-switch background onto a canvas. The layout
    * is built from fractions of the view's current width and height, so it stretches with the view's
    * size.
    */
   ///////////////////////////////////////////////////////////////////
   /// Method: DrawFuncDialog
   /// Draw the dialog selected by mMethod.mDialogType
   /// @canvas: The current canvas
   ///////////////////////////////////////////////////////////////////
   void DrawFuncDialog(Canvas canvas)
   {
      // Types 0 and 1 share one layout of eight rows. Type 1 adds a heading row, so its options
      // sit one row lower than in type 0.
      if (mMethod.mDialogType == 1 || mMethod.mDialogType == 0)
      {
         StringBuffer newStr = null;
         int nHeight = 0;
         // Get the specified font size form /res/value/dimension.xml
         int strHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
         // Fill a background
         mPaint.setStyle(Style.FILL);
         mPaint.setColor(Color.rgb(214, 199, 181));   //软键盘背景
         canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), mPaint);
         // Draw the text list
         mPaint.setStyle(Style.STROKE);
         mPaint.setTextSize(strHeight);
         mPaint.setColor(Color.BLACK);
         Rect rect = null;
         int iWordWidth = 0;
         // Integer division leaves any remainder pixels unframed at the bottom. For example, a
         // height of 803 gives rows of 100 and a 3 px strip.
         nHeight = getHeight() / 8;
         for(int i = 0; i < 8; i++)
         {
             // Draw a rectangle frame
             mPaint.setColor(Color.rgb(100, 100, 100)); // Frame color
             // Each row is inset 1 px left and right so the stroked frame stays inside the view.
             rect = new Rect(1, nHeight * i, getWidth() - 1, (i + 1) * nHeight);
             canvas.drawRect(rect, mPaint);
             // Draw the option text
             mPaint.setColor(Color.rgb(0, 0, 0));
             newStr = new StringBuffer();
             if(mMethod.mDialogType == 0)
             {
                if(i==0)
                {
					newStr.append("尾部无差别删至140字");
                }
                else if(i==1)
                {
					newStr.append("优先保留@人名去掉文字");
                }
                else if(i==2)
                {
                   newStr.append("关闭");
                }
             }
             else if(mMethod.mDialogType == 1)
             {
                if(i==0)
                {
                   newStr.append("长度超过140，您可以：");
                }
                else if(i==1)
                {
					newStr.append("尾部无差别删至140字");
                }
                else if(i==2)
                {
 					newStr.append("优先保留@人名去掉文字");
               }
                else if(i==3)
                {
                   newStr.append("关闭");
                }
             }
             // Rows with no text only get their frame. For type 0 that is rows 3 to 7, and for
             // type 1 rows 4 to 7.
             if(newStr.length()>0)
             {
                // The heading and the close option use a smaller font
                if (((i==0)||(i==3)) && mMethod.mDialogType==1 || (i==2 && mMethod.mDialogType==0))
                {
                   mPaint.setTextSize(strHeight*2/3);
                }
                // The text is measured after the size change so the centring uses the smaller
                // width when it applies.
                iWordWidth = (int)mPaint.measureText(newStr.toString());
                 // Draw text
                canvas.drawText(newStr.toString(),
                                rect.left + (rect.right -rect.left - iWordWidth) / 2,
                                rect.top + (rect.bottom - rect.top + strHeight) / 2, mPaint);

                // The full size is restored so the next row starts from strHeight again. Without
                // this, the smaller size would carry over to later rows.
                if (((i==0)||(i==3)) && mMethod.mDialogType==1 || (i==2 && mMethod.mDialogType==0))
                {
                   mPaint.setTextSize(strHeight);
                }
             }
         }
      }
         // Converted text shown page by page
      else if (mMethod.mDialogType == 11)
      {
         // This result is not kept. The sizes for this branch come from the view height below.
         mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
         BitmapDrawable bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.restoreback);
         // The background is stretched to the full view with no filtering, so the aspect ratio is
         // not kept.
         Bitmap bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(),
                                                   getHeight(), false);
         canvas.drawBitmap(bitmap, 0, 0, mPaint);

         // Sizes in this branch are scaled against an 800 px reference height. Multiplying before
         // dividing keeps the integer result from truncating to 0. For example, a height of 400
         // gives 30*400/800 = 15.
         mPaint.setTextSize(30 * getHeight() / 800);
         mPaint.setColor(Color.rgb(90, 164, 255));

         // Draw Replace button
         mPaint.setColor(Color.rgb(255, 255, 255));
         mPaint.setTextSize(25 * getHeight() / 800);
         String sTmp = "替换当前";
         int iTmpWidth = (int)mPaint.measureText(sTmp);
         // Button positions are fractions of a 480 by 800 reference layout. At 240 px wide, the
         // left edge is 33*240/480 = 16.
         Rect rect = new Rect(33 * getWidth() / 480, 645 * getHeight() / 800,
                              163 * getWidth() / 480, 695 * getHeight() / 800);
         // A copy is stored, so later reuse of rect does not move the recorded button.
         mTmpArrRect[2] = new Rect(rect);  //Globally record the current button position
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);

         // Draw Add button

         sTmp = "追加到尾部";
         iTmpWidth = (int)mPaint.measureText(sTmp);
         rect = new Rect(176 * getWidth() / 480, 645 * getHeight() / 800,
                         306 * getWidth() / 480, 695 * getHeight() / 800);
         mTmpArrRect[3] = new Rect(rect);  //Globally record the current button position
         // The rectangle is recorded even when the label is not drawn, so the slot always holds a
         // position.
         if(mMethod.mAppType>0)
	 {
		canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
				  rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);
	 }

         // Draw Copy button
         sTmp = "复制";
         iTmpWidth = (int)mPaint.measureText(sTmp);
         rect = new Rect(320 * getWidth() / 480, 645 * getHeight() / 800,
                         450 * getWidth() / 480, 695 * getHeight() / 800);
         mTmpArrRect[4] = new Rect(rect);  //Globally record the current button position
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);

         // Draw Return button
         sTmp = "返回";
         iTmpWidth = (int)mPaint.measureText(sTmp);
         rect = new Rect(176 * getWidth() / 480, 721 * getHeight() / 800,
                         306 * getWidth() / 480, 771 * getHeight() / 800);
         mTmpArrRect[7] = new Rect(rect);  //Globally record the current button position
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);

         // Draw Previous Page button
         sTmp = "上一页";
         iTmpWidth = (int)mPaint.measureText(sTmp);
         rect = new Rect(33 * getWidth() / 480, 721 * getHeight() / 800,
                         163 * getWidth() / 480, 771 * getHeight() / 800);
         mTmpArrRect[5] = new Rect(rect);  //Globally record the current button position
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);
         // Draw Next Page button
         sTmp = "下一页";
         iTmpWidth = (int)mPaint.measureText(sTmp);
         rect = new Rect(320 * getWidth() / 480, 721 * getHeight() / 800,
                         450 * getWidth() / 480, 771 * getHeight() / 800);
         mTmpArrRect[6] = new Rect(rect);  //Globally record the current button position
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);


         // The drawing area
         mPaint.setColor(Color.rgb(30, 141, 195));
         mPaint.setStyle(Style.STROKE);
         // Text runs between a 74/480 margin on each side. At 480 px wide, that is x from 74 to
         // 406.
         int nRight = 74 * getWidth() / 480; // Start coordinates of every line
         int nTop = 0;
         int iFont = 0;
         mTotalLine = 0;
         // Every character is measured and advanced, even on pages that are not shown. This keeps
         // line breaks and page counts the same whichever page is displayed.
         for (int i = 0; i < mMethod.mConvertStr.length(); i++)
         {
            char c = mMethod.mConvertStr.charAt(i);

            // '$' toggles the text colour
            if (c == '$')
            {
               if (iFont == 0)
               {
                  iFont = 1;
                  mPaint.setColor(Color.rgb(255, 153, 0));
               }
               else
               {
                  iFont = 0;
                  mPaint.setColor(Color.rgb(30, 141, 195));
               }
               continue;
            }

            StringBuffer newStr = new StringBuffer();
            newStr.append(c);
            iTmpWidth = (int)mPaint.measureText(newStr.toString()); // Width of the character
            // '\f' breaks the line exactly like '\n'. It does not force a new page.
            if (c == '\n' || c == '\f') // When '\n', you should move to the beginning of the next line
            {
               nRight = 74 * getWidth() / 480;
               nTop++;

               // 16 lines make one page
               if(nTop>=16)
               {
                  mTotalLine++;
                  nTop = 0;
               }

            }
            else if (nRight + iTmpWidth < getWidth() - 74 * getWidth() / 480)
            {
               // Only characters on the page equal to mPageIndex are painted. The others just move
               // the layout state forward.
               if(mTotalLine == mPageIndex)
               {
                  //Draw out the text
                  canvas.drawText(newStr.toString(), nRight, 30 * (nTop + 1) * getHeight() / 800 + 82
                                  * getHeight() / 800, mPaint);
               }
               nRight += iTmpWidth; // The abscissa points to the next character to be displayed
            }
            else // When lines can not fit into the return to the starting position of the next line
            {
               // When a character would overflow, it starts the next line and is drawn there, so
               // no character is dropped.
               nRight = 74 * getWidth() / 480;
               nTop++;

               if(nTop>=16)
               {
                  mTotalLine++;
                  nTop = 0;
               }

               if(mTotalLine==mPageIndex)
               {
                  // Draw out the text
                  canvas.drawText(newStr.toString(), nRight, 30 * (nTop + 1) * getHeight() / 800 + 82
                                  * getHeight() / 800, mPaint);
               }
               nRight += iTmpWidth; // The abscissa points to the next character to be displayed
            }
         }
         // This turns the last page index into a count. Text that reaches page index 2 gives 3,
         // and empty text gives 1.
         mTotalLine++;
      }
         // Upgrade prompt
      else if (mMethod.mDialogType == 12 || mMethod.mDialogType == 13)
      {
         // The prompt branches below scale against a 440 by 360 reference layout.
         int strHeight = 28 * getHeight() / 360;
         mPaint.setTextSize(strHeight);

         // Fill a background
         mPaint.setStyle(Style.FILL);
         mPaint.setColor(Color.rgb(214, 199, 181));
         canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), mPaint);

         // Draw background
         BitmapDrawable bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.dialogbar1);
         Bitmap bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(),
                                                   180 * getHeight() / 360, false);
         // The bands stack from the top: title 0 to 60, body 60 to 240, and button bar 240 to 360,
         // all out of 360.
         canvas.drawBitmap(bitmap, 0, 60 * getHeight() / 360, mPaint);
         bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.dialogbar);
         bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(), 120
                                            * getHeight() / 360, false);
         canvas.drawBitmap(bitmap, 0, 240 * getHeight() / 360, mPaint);
         bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.menutitle);
         bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(), 60
                                            * getHeight() / 360, false);
         canvas.drawBitmap(bitmap, 0, 0, mPaint);
         bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.dialogbutton);
         bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 200 * getWidth() / 440,
                                            40 * getHeight() / 360, false);
         // The button images match the rectangles used later for the button labels: 10 to 210 and
         // 230 to 430 of 440 wide, 250 to 290 of 360 high.
         canvas.drawBitmap(bitmap, 10 * getWidth() / 440, 250 * getHeight() / 360, mPaint);
         canvas.drawBitmap(bitmap, 230 * getWidth() / 440, 250 * getHeight() / 360, mPaint);

         // Draw the title
         int iX, iY;
         String title = "劲手彩虹升级提示";
         mPaint.setColor(Color.WHITE);
         iX = 60 * getWidth() / 440;
         iY = 30 * getHeight() / 360 + strHeight / 2;
         canvas.drawText(title, iX, iY, mPaint);

         // The prompt text
         String content = null;
         if (mMethod.mDialogType == 12)
         {
            content = "点击一下即可享受最完善最及时的劲手彩虹服务。不感兴趣么？";
         }
         else if (mMethod.mDialogType == 13)
         {
            content = "劲手彩虹新版本提供了最强大的功能，能给打字带来更多方便。";
         }
         int nX = 0;
         nX = 30;
         int nRight = nX; // Start coordinates of every line
         int nTop = 0;
         int iTmpWidth = 0;
         char c;
         StringBuffer newStr;
         // The line spacing comes from a 400 reference height, unlike the 360 used for layout. At
         // a height of 400, lines are 26 px apart.
         strHeight = 26 * getHeight() / 400;
         for (int i = 0; i < content.length(); i++)
         {
            c = content.charAt(i);
            newStr = new StringBuffer();
            newStr.append(c);
            iTmpWidth = (int)mPaint.measureText(newStr.toString());
            if (c == '\n')
            {
               nRight = nX;
               nTop++;

            }
            else if (nRight + iTmpWidth < getWidth() - nX)
            {
               // The fixed 60 is added in pixels and is not scaled with the height.
               canvas.drawText(newStr.toString(), nRight, 32 * getHeight() / 360 + 60 + nTop *
                               strHeight, mPaint);
               nRight += iTmpWidth;
            }
            else
            {
               // Wrapping stops once row 9 is reached, and the rest of the text is not drawn.
               // Explicit '\n' breaks are not checked against this limit.
               if (nTop >= 9)
               {
                  break;
               }
               nRight = nX;
               nTop++;
               canvas.drawText(newStr.toString(), nRight, 32 * getHeight() / 360 + 60 + nTop *
                               strHeight, mPaint);
               nRight += iTmpWidth;
            }
         }


         // Draw the two buttons
         strHeight = 20 * getHeight() / 360;
         mPaint.setTextSize(strHeight);
         mPaint.setColor(Color.BLACK);
         String sTmp = null;
         if (mMethod.mDialogType == 12)
         {
            sTmp = "是";
         }
         else if (mMethod.mDialogType == 13)
         {
            sTmp = "安装";
         }
         iTmpWidth = (int)mPaint.measureText(sTmp);
         Rect rect = new Rect(10 * getWidth() / 440, 250 * getHeight() / 360, 210 * getWidth() / 440
                              , 290 * getHeight() / 360);
         // The label baseline uses the 800 reference offset so the vertical centring matches the
         // other panels.
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);

         sTmp = null;
         if (mMethod.mDialogType == 12)
         {
            sTmp = "否";
         }
         else if (mMethod.mDialogType == 13)
         {
            sTmp = "不安装";
         }
         iTmpWidth = (int)mPaint.measureText(sTmp);
         rect = new Rect(230 * getWidth() / 440, 250 * getHeight() / 360, 430 * getWidth() / 440,
                         290 * getHeight() / 360);
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);
      }
      // Update prompt with the text from mMethod.mUpdateWord
      else if (mMethod.mDialogType == 10)
      {
         int strHeight = 28 * getHeight() / 360;
         mPaint.setTextSize(strHeight);

         // Fill a background
         mPaint.setStyle(Style.FILL);
         mPaint.setColor(Color.rgb(214, 199, 181));
         canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), mPaint);

         // Draw background
         BitmapDrawable bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.dialogbar1);
         Bitmap bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(),
                                                   180 * getHeight() / 360, false);
         canvas.drawBitmap(bitmap, 0, 60 * getHeight() / 360, mPaint);
         bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.dialogbar);
         bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(), 120
                                            * getHeight() / 360, false);
         canvas.drawBitmap(bitmap, 0, 240 * getHeight() / 360, mPaint);
         bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.menutitle);
         bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(), 60
                                            * getHeight() / 360, false);
         canvas.drawBitmap(bitmap, 0, 0, mPaint);
         bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.dialogbutton);
         bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 200 * getWidth() / 440,
                                            40 * getHeight() / 360, false);
         canvas.drawBitmap(bitmap, 10 * getWidth() / 440, 250 * getHeight() / 360, mPaint);
         canvas.drawBitmap(bitmap, 230 * getWidth() / 440, 250 * getHeight() / 360, mPaint);


         // Draw title
         int iX, iY;
         String title = "劲手彩虹升级提示";
         mPaint.setColor(Color.WHITE);
         iX = 60 * getWidth() / 440;
         iY = 30 * getHeight() / 360 + strHeight / 2;
         canvas.drawText(title, iX, iY, mPaint);

         // The prompt text
         String content = mMethod.mUpdateWord;
         int nX = 0;
         nX = 30;
         int nRight = nX; // Start coordinates of every line
         int nTop = 0;
         int iTmpWidth = 0;
         char c;
         StringBuffer newStr;
         strHeight = 26 * getHeight() / 400;
         for (int i = 0; i < content.length(); i++)
         {
            c = content.charAt(i);
            newStr = new StringBuffer();
            newStr.append(c);
            iTmpWidth = (int)mPaint.measureText(newStr.toString());
            if (c == '\n')
            {
               nRight = nX;
               nTop++;

            }
            else if (nRight + iTmpWidth < getWidth() - nX)
            {
               canvas.drawText(newStr.toString(), nRight, 32 * getHeight() / 360 + 60 + nTop *
                               strHeight, mPaint);
               nRight += iTmpWidth;
            }
            else
            {
               if (nTop >= 9)
               {
                  break;
               }
               nRight = nX;
               nTop++;
               canvas.drawText(newStr.toString(), nRight, 32 * getHeight() / 360 + 60 + nTop *
                               strHeight, mPaint);
               nRight += iTmpWidth;
            }
         }
         // Draws two buttons
         strHeight = 20 * getHeight() / 360;
         mPaint.setTextSize(strHeight);
         mPaint.setColor(Color.BLACK);
         String sTmp = "升级";

         iTmpWidth = (int)mPaint.measureText(sTmp);
         Rect rect = new Rect(10 * getWidth() / 440, 250 * getHeight() / 360, 210 * getWidth() / 440
                              , 290 * getHeight() / 360);
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);

         sTmp = "取消";
         iTmpWidth = (int)mPaint.measureText(sTmp);
         rect = new Rect(230 * getWidth() / 440, 250 * getHeight() / 360, 430 * getWidth() / 440,
                         290 * getHeight() / 360);
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);
      }
         // SD card prompt, scaled to the whole view
      else if (mMethod.mDialogType == 20)
      {
         BitmapDrawable bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.popsdcard);
         Bitmap tmpBit = bitmapDrawable.getBitmap();
         Matrix matrix = new Matrix();
         // Width and height are scaled separately, so the image fills the view exactly and may be
         // distorted.
         float scale1 = (float)getHeight() / (float)tmpBit.getHeight();
         float scale2 = (float)getWidth() / (float)tmpBit.getWidth();
         matrix.postScale(scale2, scale1);
         // With filtering on, the scaled copy is smoothed. A new bitmap is made on every draw.
         Bitmap bitmap = Bitmap.createBitmap(tmpBit, 0, 0, tmpBit.getWidth(),
                                             tmpBit.getHeight(), matrix, true);
         canvas.drawBitmap(bitmap, 0, 0, mPaint);
      }

      else if (mMethod.mDialogType >= 2 && mMethod.mDialogType <= 9)
      {
         // Types 2 to 9 add a second row of buttons at 310 to 350 of 360. That gives four buttons
         // in total.
         int strHeight = 28 * getHeight() / 360;
         mPaint.setTextSize(strHeight);

         // Fill a background
         mPaint.setStyle(Style.FILL);
         mPaint.setColor(Color.rgb(214, 199, 181));
         canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), mPaint);

         // Draw background
         BitmapDrawable bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.dialogbar1);
         Bitmap bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(),
                                                   180 * getHeight() / 360, false);
         canvas.drawBitmap(bitmap, 0, 60 * getHeight() / 360, mPaint);
         bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.dialogbar);
         bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(), 120
                                            * getHeight() / 360, false);
         canvas.drawBitmap(bitmap, 0, 240 * getHeight() / 360, mPaint);
         bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.menutitle);
         bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(), 60
                                            * getHeight() / 360, false);
         canvas.drawBitmap(bitmap, 0, 0, mPaint);
         bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.dialogbutton);
         bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 200 * getWidth() / 440,
                                            40 * getHeight() / 360, false);
         canvas.drawBitmap(bitmap, 10 * getWidth() / 440, 250 * getHeight() / 360, mPaint);
         // The four button images line up with the four label rectangles drawn below.
         canvas.drawBitmap(bitmap, 10 * getWidth() / 440, 310 * getHeight() / 360, mPaint);
         canvas.drawBitmap(bitmap, 230 * getWidth() / 440, 250 * getHeight() / 360, mPaint);
         canvas.drawBitmap(bitmap, 230 * getWidth() / 440, 310 * getHeight() / 360, mPaint);

         // Draw the title
         int iX, iY;
         String title = "劲手彩虹提示";
         mPaint.setColor(Color.WHITE);
         iX = 60 * getWidth() / 440;
         iY = 30 * getHeight() / 360 + strHeight / 2;
         canvas.drawText(title, iX, iY, mPaint);

         // Draw a prompt text
         String content = null;
         if (mMethod.mDialogType == 2)
         {
            content = "全屏打字，把自己打的字看全了很爽吧，要不要跟朋友炫耀一下这个？";
         }
         else if (mMethod.mDialogType == 3)
         {
            content = "用九宫格打字速度之王劲手彩虹打整句很爽吧，要不要跟朋友炫耀一下？";
         }
         else if (mMethod.mDialogType == 4)
         {
            content = "不用去右上角点发送，直接发微博/空间/人人很爽吧，要不要跟朋友炫耀一下？";
         }
         else if (mMethod.mDialogType == 5)
         {
            content = "用全键盘的打字精准之王劲手彩虹打整句很爽吧，要不要跟朋友炫耀一下？";
         }
         else if (mMethod.mDialogType == 6)
         {
            content = "再也不用发愁打错拼音了，每次打错都报警很爽吧。要不要跟朋友炫耀一下？";
         }
         else if (mMethod.mDialogType == 9)
         {
            content = "用劲手搜索的时候完全不用打字了，直接猜到您想搜索的内容很爽吧。要不要给朋友推荐一下？";
         }
         int nX = 0;
         nX = 30;
         int nRight = nX; // Start coordinates of every line
         int nTop = 0;
         int iTmpWidth = 0;
         char c;
         StringBuffer newStr;
         strHeight = 26 * getHeight() / 400;
         for (int i = 0; i < content.length(); i++)
         {
            c = content.charAt(i);
            newStr = new StringBuffer();
            newStr.append(c);
            iTmpWidth = (int)mPaint.measureText(newStr.toString());
            if (c == '\n')
            {
               nRight = nX;
               nTop++;

            }
            else if (nRight + iTmpWidth < getWidth() - nX)
            {
               canvas.drawText(newStr.toString(), nRight, 32 * getHeight() / 360 + 60 + nTop *
                               strHeight, mPaint);
               nRight += iTmpWidth;
            }
            else
            {
               if (nTop >= 9)
               {
                  break;
               }
               nRight = nX;
               nTop++;
               canvas.drawText(newStr.toString(), nRight, 32 * getHeight() / 360 + 60 + nTop *
                               strHeight, mPaint);
               nRight += iTmpWidth;
            }
         }


         // Draw four options
         strHeight = 20 * getHeight() / 360;
         mPaint.setTextSize(strHeight);
         mPaint.setColor(Color.BLACK);
         String sTmp = "发送新浪微博";

         iTmpWidth = (int)mPaint.measureText(sTmp);
         Rect rect = new Rect(10 * getWidth() / 440, 250 * getHeight() / 360, 210 * getWidth() / 440
                              , 290 * getHeight() / 360);
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);

         sTmp = "生成文字";
         iTmpWidth = (int)mPaint.measureText(sTmp);
         rect = new Rect(230 * getWidth() / 440, 250 * getHeight() / 360, 430 * getWidth() / 440,
                         290 * getHeight() / 360);
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);
         // The third button's label depends on mAppType. Any value outside 1 to 8 leaves the
         // button image with no text.
         if(mMethod.mAppType==1)
         {
            sTmp = "QQ直发";
         }
         else if(mMethod.mAppType==2)
         {
            sTmp = "短信直发";
         }

         else if(mMethod.mAppType==3)
         {
            sTmp = "微信直发";
         }

         else if(mMethod.mAppType==4)
         {
            sTmp = "微博直发";
         }

         else if(mMethod.mAppType==5)
         {
            sTmp = "空间直发";
         }

         else if(mMethod.mAppType==6)
         {
            sTmp = "飞信直发";
         }

         else if(mMethod.mAppType==7)
         {
            sTmp = "微博直发";
         }

         else if(mMethod.mAppType==8)
         {
            sTmp = "人人直发";
         }
         else
         {
            sTmp = "";
         }

         // Measuring an empty string gives a width of 0, so an empty label still centres without
         // error.
         iTmpWidth = (int)mPaint.measureText(sTmp);
         rect = new Rect(10 * getWidth() / 440, 310 * getHeight() / 360, 210 * getWidth() / 440,
                         350 * getHeight() / 360);
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);

         sTmp = "取消";
         iTmpWidth = (int)mPaint.measureText(sTmp);
         rect = new Rect(230 * getWidth() / 440, 310 * getHeight() / 360, 430 * getWidth() / 440,
                         350 * getHeight() / 360);
         canvas.drawText(sTmp, rect.left + (rect.right - rect.left - iTmpWidth) / 2,
                         rect.top + (rect.bottom - rect.top + 26*getHeight()/800) / 2, mPaint);
      }
   }

   //////////////////////////////////////
   /// Draw the function switch background
   /// Parameters:canvas: The current canvas
   //////////////////////////////////////
   void DrawFunc_switch(Canvas canvas)
   {
      // Nothing is drawn unless m_iShowFunc is 100.
      if(mMethod.m_iShowFunc==100)
      {
         mMethod.MyLog("drawfunc_switch");
         int iWidth = getWidth();
         int iHeight = getHeight();

         // Anti-aliasing is turned on for the shared paint, so it also affects any later drawing
         // with mPaint.
         mPaint.setAntiAlias(true);

         // Fill a background
         mPaint.setStyle(Style.FILL);
         Rect rect = new Rect(0, 0, iWidth, iHeight);
         // With the default blending, a transparent fill leaves the canvas unchanged. The bitmap
         // below provides the visible background.
         mPaint.setColor(Color.TRANSPARENT);
         canvas.drawRect(rect, mPaint);

         mPaint.setColor(Color.BLACK);
         mPaint.setStyle(Style.STROKE);

         // The pictures of function switch
         BitmapDrawable bitmapDrawable = (BitmapDrawable)getResources().getDrawable(R.drawable.switch_back);
         // The switch background is stretched to the whole view with no filtering.
         Bitmap bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), getWidth(), getHeight(), false);
         canvas.drawBitmap(bitmap, 0, 0, mPaint);
      }
   }

	/**
	 * Draws the screen chosen by mMethod.m_iShowFunc and refreshes the tap areas in mTmpArrRect
	 * that go with it. mMethod must be set before the first draw, because every branch reads from
	 * it.
	 */
	void DrawFunc_diary(Canvas canvas) {


		// Each m_iShowFunc value selects one full-screen layout. Values with no branch here draw
		// nothing.
		if (mMethod.m_iShowFunc == 30) {
			
			DrawFuncDialog(canvas);
			
			
		} 

		else if (mMethod.m_iShowFunc == 7) {
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qqsigback);
			// The background is rescaled to the view size on every draw. The result is not kept
			// between calls.
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(), this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			mPaint.setTextSize(26 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			// Every position is designed on a 480x800 layout and scaled to the view as x * width /
			// 480 and y * height / 800. For example, at 720x1280 the point (90, 39) becomes (135,
			// 62). Integer division rounds down.
			canvas.drawText("近期我最关心的人和事排名", 90 * this.getWidth() / 480, 39 * this.getHeight() / 800, mPaint);
			
			mPaint.setTextSize(20 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			// Slots 0 and 1 are the two "生成" buttons, one for each signature panel. Slots 2 to 4
			// are the page-back, page-forward and return buttons on this screen.
			mTmpArrRect[0] = new Rect(20 * this.getWidth() / 480,180 * this.getHeight() / 800,80 * this.getWidth() / 480,240 * this.getHeight() / 800);
			// The text is centred horizontally in the box. Adding the text size to the box height
			// and halving puts the baseline about half a text height below the box's middle.
			canvas.drawText("生成", mTmpArrRect[0].left	+ (mTmpArrRect[0].right - mTmpArrRect[0].left - mPaint.measureText("生成")) / 2,
					mTmpArrRect[0].top + (mTmpArrRect[0].bottom - mTmpArrRect[0].top +20 * this.getHeight() / 800) / 2, mPaint);
			
			mTmpArrRect[1] = new Rect(20 * this.getWidth() / 480,510 * this.getHeight() / 800,80 * this.getWidth() / 480,570 * this.getHeight() / 800);
			canvas.drawText("生成", mTmpArrRect[1].left	+ (mTmpArrRect[1].right - mTmpArrRect[1].left - mPaint.measureText("生成")) / 2,
					mTmpArrRect[1].top + (mTmpArrRect[1].bottom - mTmpArrRect[1].top +20 * this.getHeight() / 800) / 2, mPaint);
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			mPaint.setTextSize(25 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(0 * this.getWidth() / 480,740 * this.getHeight() / 800,160 * this.getWidth() / 480,800 * this.getHeight() / 800);
			canvas.drawText("上一页", mTmpArrRect[2].left	+ (mTmpArrRect[2].right - mTmpArrRect[2].left - mPaint.measureText("上一页")) / 2,
					mTmpArrRect[2].top + (mTmpArrRect[2].bottom - mTmpArrRect[2].top +25 * this.getHeight() / 800) / 2, mPaint);
			mTmpArrRect[3] = new Rect(160 * this.getWidth() / 480,740 * this.getHeight() / 800,320 * this.getWidth() / 480,800 * this.getHeight() / 800);
			canvas.drawText("下一页", mTmpArrRect[3].left	+ (mTmpArrRect[3].right - mTmpArrRect[3].left - mPaint.measureText("下一页")) / 2,
					mTmpArrRect[3].top + (mTmpArrRect[3].bottom - mTmpArrRect[3].top +25 * this.getHeight() / 800) / 2, mPaint);
			mTmpArrRect[4] = new Rect(320 * this.getWidth() / 480,740 * this.getHeight() / 800,480 * this.getWidth() / 480,800 * this.getHeight() / 800);
			canvas.drawText("返回", mTmpArrRect[4].left	+ (mTmpArrRect[4].right - mTmpArrRect[4].left - mPaint.measureText("返回")) / 2,
					mTmpArrRect[4].top + (mTmpArrRect[4].bottom - mTmpArrRect[4].top +25 * this.getHeight() / 800) / 2, mPaint);
			
			
			// The underlined prompts are drawn only on type 26 when mForceWeiboAd is 0. When the
			// flag is 1, the name is put into the signature text instead (see below).
			if (mMethod.mQQSigType == 26 && mMethod.mForceWeiboAd == 0)
			{
				mPaint.setColor(Color.rgb(90, 164, 255));  
				String AdString= "选择偶像名称";
				int AdStringWidth=(int) mPaint.measureText(AdString);
				
				Rect adRect = new Rect(170 * this.getWidth() / 480,315 * this.getHeight() / 800,310 * this.getWidth() / 480,350 * this.getHeight() / 800);
				// Horizontal centring uses (left + right - width) / 2. The baseline sits at the
				// middle of the box plus half the text size, so the text looks vertically centred.
				// For example, a box from 315 to 350 with size 25 puts the baseline at (350 + 315
				// + 25) / 2 = 345.
				canvas.drawText(AdString, (adRect.right + adRect.left - AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2, mPaint);	
				
				// The underline runs along the text baseline and is exactly as wide as the
				// measured string.
				canvas.drawLine((adRect.right + adRect.left - AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2,
						(adRect.right + adRect.left + AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2, mPaint);			
				
				AdString= "选择偶像名称";
				AdStringWidth=(int) mPaint.measureText(AdString);			
				
				
				adRect = new Rect(170 * this.getWidth() / 480,635 * this.getHeight() / 800,310 * this.getWidth() / 480,670 * this.getHeight() / 800);
				canvas.drawText(AdString, (adRect.right + adRect.left - AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2, mPaint);	
				
				canvas.drawLine((adRect.right + adRect.left - AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2,
						(adRect.right + adRect.left + AdStringWidth)/2,
						(adRect.bottom + adRect.top +25 * this.getHeight() / 800)/2, mPaint);	
				
			}
			
			
			// Sized for the larger set (84). When only 61 are loaded, the slots above 60 stay
			// null.
			Bitmap tmpbitmap[] = new Bitmap[84];
			// Icons are square and one twentieth of the view width. For example, on a 480-wide
			// view they are 24 px, and that is also the height of one icon row when a newline is
			// found.
			int bitmapwidth = this.getWidth() / 20;
			int finsh = 0;
			// Types below 20, and types 29 and 30, use the 61-icon set, which has '/'-prefixed
			// tokens. All other types use the 84-icon set, which has '['-prefixed tokens. This
			// test is repeated several times below and must stay the same in every place, or icons
			// will be looked up in the wrong set.
			if (mMethod.mQQSigType < 20 || mMethod.mQQSigType == 29 || mMethod.mQQSigType == 30)
			{
				finsh = 61;
			}
			else
			{
				finsh = 84;
			}
			
			if (mMethod.mQQSigType < 20 || mMethod.mQQSigType == 29 || mMethod.mQQSigType == 30)
			{			
				for (int i = 0; i < finsh; i++) {
					bd = null;
					if (i == 0)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_yb);
					else if (i == 1)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ax);
					else if (i == 2)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_lh);
					else if (i == 3)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fd);
					else if (i == 4)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_qdl);
					else if (i == 5)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kn);
					else if (i == 6)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_lw);
					else if (i == 7)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_tx);
					else if (i == 8)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_mg);
					else if (i == 9)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_hx);
					else if (i == 10)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ty);
					else if (i == 11)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_qw);
					else if (i == 12)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ng);
					else if (i == 13)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_xs);
					else if (i == 14)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zj);
					else if (i == 15)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zd);
					else if (i == 16)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_db);
					else if (i == 17)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_xa);
					else if (i == 18)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_tx);
					else if (i == 19)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_se);
					else if (i == 20)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kb);
					else if (i == 21)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_dx);
					else if (i == 22)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kt);
					else if (i == 23)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fdou);
					else if (i == 24)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fn);
					else if (i == 25)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_bs);
					else if (i == 26)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zq);
					else if (i == 27)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_jy);
					else if (i == 28)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fdai);
					else if (i == 29)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_pc);
					else if (i == 30)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zt);
					else if (i == 31)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ll);
					else if (i == 32)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cya);
					else if (i == 33)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_yl);
					else if (i == 34)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cd);
					else if (i == 35)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cf);
					else if (i == 36)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_dg);
					else if (i == 37)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_gy);
					else if (i == 38)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kkl);
					else if (i == 39)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_pc);
					else if (i == 40)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_s);
					else if (i == 41)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_sd);
					else if (i == 42)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_yhh);
					else if (i == 43)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zm);
					else if (i == 44)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ztj);
					else if (i == 45)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_pj);
					else if (i == 46)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_wx);
					else if (i == 47)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_hx2);
					else if (i == 48)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_tp);
					else if (i == 49)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ytj);
					else if (i == 50)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fd3);
					else if (i == 51)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_kl);
					else if (i == 52)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ts);
					else if (i == 53)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zq2);
					else if (i == 54)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_zhh);
					else if (i == 55)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_ht);
					else if (i == 56)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_je);
					else if (i == 57)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fd);
					else if (i == 58)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_y);
					else if (i == 59)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_cy);
					else if (i == 60)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.qq_fw);	

					// Every index from 0 to 60 is handled by a branch above. A higher finsh on
					// this path would leave bd null here.
					tmpbitmap[i] = Bitmap.createScaledBitmap(bd.getBitmap(), bitmapwidth,bitmapwidth, false);
				}
			}
			else
			{			
				
				for (int i = 0; i < finsh; i++) {
					bd = null;
					if (i == 0)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.bs3_org);
					else if (i == 1)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.clock_org);
					else if (i == 2)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.come_org);
					else if (i == 3)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.cool_org);
					else if (i == 4)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.cry);
					else if (i == 5)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.dh_org);
					else if (i == 6)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.dynamicbus_org);
					else if (i == 7)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.g_org);
					else if (i == 8)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.go_org);
					else if (i == 9)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.heart);
					else if (i == 10)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.house_org);
					else if (i == 11)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.jc_org);
					else if (i == 12)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.kiss2_org);
					else if (i == 13)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.kissgirl_org);
					else if (i == 14)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.kissboy_org);
					else if (i == 15)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.mb_org);
					else if (i == 16)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.money_org);
					else if (i == 17)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.newg_org);
					else if (i == 18)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.newl_org);
					else if (i == 19)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.news_org);
					else if (i == 20)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.newu_org);
					else if (i == 21)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.newy_org);
					else if (i == 22)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.no_org);
					else if (i == 23)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.redcard);
					else if (i == 24)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.rw_org);
					else if (i == 25)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.s2_org);
					else if (i == 26)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.s_org);
					else if (i == 27)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shanshanfen_org);
					else if (i == 28)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shanshanhong_org);
					else if (i == 29)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shanshanzi_org);
					else if (i == 30)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shengluehao_org);
					else if (i == 31)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sleep_org);
					else if (i == 32)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sun);
					else if (i == 33)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sz_org);
					else if (i == 34)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.th_org);
					else if (i == 35)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.tz_org);
					else if (i == 36)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weibob_org);
					else if (i == 37)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboc_org);
					else if (i == 38)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboe_org);
					else if (i == 39)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboi_org);
					else if (i == 40)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weibom_org);
					else if (i == 41)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weiboo_org);
					else if (i == 42)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weibop_org);
					else if (i == 43)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weibow_org);
					else if (i == 44)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.wg_org);
					else if (i == 45)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.xi_org);
					else if (i == 46)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.z2_org);
					else if (i == 47)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.bb_org);
					else if (i == 48)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.hongbao_org);
					else if (i == 49)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.liwu_org);
					else if (i == 50)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.diamond_org);
					else if (i == 51)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.r_org);
					else if (i == 52)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.rain);
					else if (i == 53)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.ch_org);
					else if (i == 54)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.foot_org);
					else if (i == 55)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.jy_org);
					else if (i == 56)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.liumangxing_org);
					else if (i == 57)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sad);
					else if (i == 58)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.fuyun_org);
					else if (i == 59)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.lx_org);
					else if (i == 60)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.vw_org);
					else if (i == 61)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.wind_org);
					else if (i == 62)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.cha_org);
					else if (i == 63)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.cake);
					else if (i == 64)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.cheer);
					else if (i == 65)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.d_org);
					else if (i == 66)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.flower);
					else if (i == 67)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.hs_org);
					else if (i == 68)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.kl_org);
					else if (i == 69)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.pig);
					else if (i == 70)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.sb_org);
					else if (i == 71)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shame_org);
					else if (i == 72)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.unheart);
					else if (i == 73)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.yhh_org);
					else if (i == 74)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.zhh_org);
					else if (i == 75)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.orz1_org);
					else if (i == 76)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.snow_org);
					else if (i == 77)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.moon);
					else if (i == 78)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.football);
					else if (i == 79)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.camera_org);
					else if (i == 80)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.weijin_org);
					else if (i == 81)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.zz2_org);
					else if (i == 82)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.bs_org);
					else if (i == 83)
						bd = (BitmapDrawable) getResources().getDrawable(R.drawable.angry);
					// Every index from 0 to 83 is handled above. finsh must not go past 84 on this
					// branch.
					tmpbitmap[i] = Bitmap.createScaledBitmap(bd.getBitmap(), bitmapwidth,bitmapwidth, false);
				}
			}
			// The signature panel starts at (171, 97) in design units. The same x is used as the
			// return margin after each newline.
			int beginnx = this.getWidth() * 171 / 480;
			int beginny = this.getHeight() * 97 / 800;
			String tmpstring1 = "";
			if (mMethod.mQQSigType == 26 && mMethod.mForceWeiboAd == 1)
			{
				// On type 26 with mForceWeiboAd equal to 1, "@", the mWeiboAdStr text and a space
				// go in front of the signature before it is parsed. The prefix then counts toward
				// the first 10-character row.
				tmpstring1 = "@" + mMethod.mWeiboAdStr.toString() + " " + mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum);
			}
			else
			{
				tmpstring1 = mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum);
			}
			mPaint.setColor(Color.BLACK); 
			
			String tmpstring2;
			String tmpstring3;
			int pos = -1;
			// the text after '&' is drawn as its own line first
			for ( int i = 0; i < tmpstring1.length(); i++)
			{
				char content = tmpstring1.charAt(i);
				if (content == '&')
				{
					pos = i;
					tmpstring3 = tmpstring1.substring(pos+1);
					mPaint.setColor(Color.BLACK); 
					// The baseline sits one line height (26/800 of the height) below the current
					// top, so the text drops under beginny and does not sit above it.
					canvas.drawText(tmpstring3, beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);
					beginny += 26 * this.getHeight() / 800;
					break;
				}
			}			
			if (pos >= 0)
			{
				tmpstring2 = tmpstring1.substring(0,pos);
			}
			else
			{
				tmpstring2 = tmpstring1;
			}
			
			if (mMethod.mQQSigType >= 20 && mMethod.mQQSigType != 29 && mMethod.mQQSigType != 30)
			{
				pos = -1;
				for ( int i = 0; i < tmpstring2.length(); i++)
				{				
					char content = tmpstring2.charAt(i);
					if (content == '[')
					{
						pos = i;
						break;
					}
				}
				
				// The plain text before the first icon token is broken into rows of 10 characters
				// each. For example, 23 characters give rows of 10, 10 and 3, and beginny moves
				// down three line heights. If the string starts with a token, pos is 0 and no text
				// row is drawn.
				if (pos >= 0)
				{
					int posbegin = 0;
					while(posbegin < pos)
					{
						StringBuffer drawstring = new StringBuffer();
						// Stops at 10 characters or at pos, so the last row can be shorter than
						// 10.
						for ( int tempi = 0; tempi < 10 && tempi+posbegin < pos; tempi++)
						{
							char tempc = tmpstring2.charAt(tempi+posbegin);
							drawstring.append(tempc);
						}
						posbegin+=10;
						
						canvas.drawText(drawstring.toString(), beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);
						beginny += 26 * this.getHeight() / 800;
					}
				}
				
				// This pass starts at index 0 again. Characters before the first token are not
				// tokens, so they are ignored here, and only icons and newlines move the drawing
				// position.
				for ( int i = 0; i < tmpstring2.length(); i++)
				{			
					char content = tmpstring2.charAt(i);
					if (content == '[')
					{
						StringBuffer drawstring = new StringBuffer();
						drawstring.append(content);
						for ( int tempi = i+1; tempi < tmpstring2.length(); tempi++)
						{
							char tempcontent = tmpstring2.charAt(tempi);
							// A token ends at the next opening bracket, the next newline, or the
							// end of the string. The closing character is not part of the token,
							// so the next '[' begins a new token on the next pass.
							if (tempcontent == '[')
							{
								break;
							}
							if (tempcontent == '\n')
							{
								break;
							}
							drawstring.append(tempcontent);
						}				
						
						// GetQQSigIndex returns an index into tmpbitmap. A negative result means
						// the token is not an icon: it is skipped and no space is left for it. Any
						// non-negative result must be below finsh (84 on this branch), or the
						// lookup leaves the loaded bitmaps.
						int index = mMethod.GetQQSigIndex(drawstring);
						if (index >= 0)
						{
							canvas.drawBitmap(tmpbitmap[index], beginnx, beginny, mPaint);
							beginnx += bitmapwidth;
						}
						// Skip past the whole token. The loop's own i++ covers the final
						// character. For example, with token "[abc]" at i = 4, i becomes 8 and the
						// next pass reads index 9.
						i += drawstring.length()-1;
					}
					else if (content == '\n')
					{
						// A newline drops one icon height (bitmapwidth), not one text line height.
						// The x position then goes back to the left margin used for this panel.
						beginny += bitmapwidth;
						beginnx = this.getWidth() * 171 / 480;
					}
				}
			}
			else
			{
				pos = -1;
				for ( int i = 0; i < tmpstring2.length(); i++)
				{				
					char content = tmpstring2.charAt(i);
					if (content == '/')
					{
						pos = i;
						break;
					}
				}
				
				if (pos >= 0)
				{
					int posbegin = 0;
					while(posbegin < pos)
					{
						StringBuffer drawstring = new StringBuffer();
						for ( int tempi = 0; tempi < 10 && tempi+posbegin < pos; tempi++)
						{
							char tempc = tmpstring2.charAt(tempi+posbegin);
							drawstring.append(tempc);
						}
						posbegin+=10;
						
						canvas.drawText(drawstring.toString(), beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);
						beginny += 26 * this.getHeight() / 800;
					}
				}
				
				for ( int i = 0; i < tmpstring2.length(); i++)
				{		
					char content = tmpstring2.charAt(i);
					if (content == '/')
					{
						StringBuffer drawstring = new StringBuffer();
						drawstring.append(content);
						for ( int tempi = i+1; tempi < tmpstring2.length(); tempi++)
						{
							char tempcontent = tmpstring2.charAt(tempi);
							// A token here is a '/' followed by every character up to the next
							// '/', the next newline, or the end of the string.
							if (tempcontent == '/')
							{
								break;
							}
							if (tempcontent == '\n')
							{
								break;
							}
							drawstring.append(tempcontent);
						}				
						
						// Same lookup as the bracket form. On this branch only 61 bitmaps are
						// loaded, so any index GetQQSigIndex returns has to be below 61.
						int index = mMethod.GetQQSigIndex(drawstring);
						if (index >= 0)
						{
							canvas.drawBitmap(tmpbitmap[index], beginnx, beginny, mPaint);
							beginnx += bitmapwidth;
						}
						// Jumps over the token just read. A following '/' is not consumed, so it
						// starts the next token.
						i += drawstring.length()-1;
					}
					else if (content == '\n')
					{
						beginny += bitmapwidth;
						beginnx = this.getWidth() * 171 / 480;
					}
				}
			}
			
			
			
			// The second panel shows the next signature, mQQSigNum + 1. It is drawn only when that
			// index is below mQQSigSize, so the last entry is shown by itself.
			if (mMethod.mQQSigNum + 1 >= mMethod.mQQSigSize)
			{
				return ;
			}
			
			
			beginnx = this.getWidth() * 171 / 480;
			// The second panel starts at 418/800 of the height and uses the same left margin,
			// 171/480 of the width, as the first.
			beginny = this.getHeight() * 418 / 800;
			
			if (mMethod.mQQSigType == 26 && mMethod.mForceWeiboAd == 1)
			{
				tmpstring1 = "@" + mMethod.mWeiboAdStr.toString() + " " + mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum + 1);
			}
			else
			{
				tmpstring1 = mMethod.GetQQSig(mMethod.mQQSigType,mMethod.mQQSigNum + 1);
			}
			
			// Reset so that a '&' found in the first signature does not carry over into splitting
			// the second one.
			pos = -1;
			for ( int i = 0; i < tmpstring1.length(); i++)
			{
				char content = tmpstring1.charAt(i);
				if (content == '&')
				{
					pos = i;
					tmpstring3 = tmpstring1.substring(pos+1);
					mPaint.setColor(Color.BLACK); 
					canvas.drawText(tmpstring3, beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);			
					beginny += 26 * this.getHeight() / 800;
					break;
				}
			}			
			

			if (pos >= 0)
			{
				tmpstring2 = tmpstring1.substring(0,pos);
			}
			else
			{
				tmpstring2 = tmpstring1;
			}
			

			if (mMethod.mQQSigType >= 20 && mMethod.mQQSigType != 29 && mMethod.mQQSigType != 30)
			{
				pos = -1;
				for ( int i = 0; i < tmpstring2.length(); i++)
				{				
					char content = tmpstring2.charAt(i);
					if (content == '[')
					{
						pos = i;
						break;
					}
				}
				
				if (pos >= 0)
				{
					int posbegin = 0;
					while(posbegin < pos)
					{
						StringBuffer drawstring = new StringBuffer();
						for ( int tempi = 0; tempi < 10 && tempi+posbegin < pos; tempi++)
						{
							char tempc = tmpstring2.charAt(tempi+posbegin);
							drawstring.append(tempc);
						}
						posbegin+=10;
						
						canvas.drawText(drawstring.toString(), beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);
						beginny += 26 * this.getHeight() / 800;
					}
				}
			}
			else
			{
				pos = -1;
				for ( int i = 0; i < tmpstring2.length(); i++)
				{				
					char content = tmpstring2.charAt(i);
					if (content == '/')
					{
						pos = i;
						break;
					}
				}
				if (pos >= 0)
				{
					int posbegin = 0;
					while(posbegin < pos)
					{
						StringBuffer drawstring = new StringBuffer();
						for ( int tempi = 0; tempi < 10 && tempi+posbegin < pos; tempi++)
						{
							char tempc = tmpstring2.charAt(tempi+posbegin);
							drawstring.append(tempc);
						}
						posbegin+=10;
						
						canvas.drawText(drawstring.toString(), beginnx, 26 * this.getHeight() / 800+ beginny, mPaint);
						beginny += 26 * this.getHeight() / 800;
					}
				}
			}

			
			if (mMethod.mQQSigType >= 20 && mMethod.mQQSigType != 29 && mMethod.mQQSigType != 30)
			{			
				for ( int i = 0; i < tmpstring2.length(); i++)
				{			
					char content = tmpstring2.charAt(i);
					if (content == '[')
					{
						StringBuffer drawstring = new StringBuffer();
						drawstring.append(content);
						for ( int tempi = i+1; tempi < tmpstring2.length(); tempi++)
						{
							char tempcontent = tmpstring2.charAt(tempi);
							if (tempcontent == '[')
							{
								break;
							}
							if (tempcontent == '\n')
							{
								break;
							}
							drawstring.append(tempcontent);
						}				
						
						int index = mMethod.GetQQSigIndex(drawstring);
						if (index >= 0)
						{
							canvas.drawBitmap(tmpbitmap[index], beginnx, beginny, mPaint);
							beginnx += bitmapwidth;
						}
						i += drawstring.length()-1;
					}
					else if (content == '\n')
					{
						beginny += bitmapwidth;
						beginnx = this.getWidth() * 171 / 480;
					}
				}	
			}
			else
			{
			
				for ( int i = 0; i < tmpstring2.length(); i++)
				{		
					char content = tmpstring2.charAt(i);
					if (content == '/')
					{
						StringBuffer drawstring = new StringBuffer();
						drawstring.append(content);
						for ( int tempi = i+1; tempi < tmpstring2.length(); tempi++)
						{
							char tempcontent = tmpstring2.charAt(tempi);
							if (tempcontent == '/')
							{
								break;
							}
							if (tempcontent == '\n')
							{
								break;
							}
							drawstring.append(tempcontent);
						}				
						
						int index = mMethod.GetQQSigIndex(drawstring);
						if (index >= 0)
						{
							canvas.drawBitmap(tmpbitmap[index], beginnx, beginny, mPaint);
							beginnx += bitmapwidth;
						}
						i += drawstring.length()-1;
					}
					else if (content == '\n')
					{
						beginny += bitmapwidth;
						beginnx = this.getWidth() * 171 / 480;
					}
				}	
			}
			
		} 
		
		
		else if (mMethod.m_iShowFunc == 29) {
			mMethod.mCandidateView.r
			.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.fullscreen);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.diary)).getBitmap(), this.getWidth() * 102 / 480, this.getHeight() * 30 / 800, false);
			mPaint.setTextSize(40 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			mPaint.setColor(Color.rgb(76, 191, 221));
			mPaint.setTextSize(26 * this.getHeight() / 800);
			String string6 = "已打字符数：" + mMethod.mResultStr.length();
			canvas.drawText(string6, 260* this.getWidth() / 480,46 * this.getHeight() / 800, mPaint);
			mPaint.setColor(Color.WHITE);
			String s;
			
			s = "上一页";
			int length = (int)mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743 * this.getHeight() / 800,156* this.getWidth() / 480,788 * this.getHeight() / 800);
			// Slot 2 is back, slot 7 is return and slot 4 is forward on this screen and the paged
			// screens that follow. The labels are measured but only the areas are saved.
			mTmpArrRect[2] = new Rect(up);
			
			s = "返回";
			int length1 = (int)mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480,743 * this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			
			
			s = "下一页";
			int length2 = (int)mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			
			mPaint.setColor(Color.rgb(30, 141, 195));  
			mPaint.setStyle(Style.STROKE);
			mPaint.setTextSize(25 * this.getHeight() / 800);
			
			// Characters are drawn one at a time, and the line wraps when the next glyph would
			// reach the right margin, which is the same 30/480 of the width as the left.
			int line = 0, begin = this.getWidth() * 30 / 480;
			mTotalLine = 0;
			// Display starts 15 characters before mCheckPos, clamped at 0, so that some text
			// before the checked position stays visible. At most four rows are drawn after that.
			int beginPos = mMethod.mCheckPos-15;
			if (beginPos < 0)
			{
				beginPos = 0;
			}
			for (int i = beginPos; i < mMethod.mResultStr.length(); i++) {
				char content = mMethod.mResultStr.charAt(i);
				StringBuffer drawstring = new StringBuffer();
				drawstring.append(content);
				int length3 = (int) mPaint.measureText(drawstring.toString());
				// Both newline and form feed ('\014') end a line.
				if (content == '\n'|| content == '\014') {
					begin = this.getWidth() * 30 / 480;
					line++;
					// This screen stops after four rows instead of paging, so mTotalLine stays 0
					// here.
					if (line >= 4)
						break;
					continue;
				}
				
				if (begin + length3 < this.getWidth()-this.getWidth() * 30 / 480) {
					canvas.drawText(drawstring.toString(), begin,	60 * this.getHeight() / 800 + (line + 1) * 30* this.getHeight() / 800, mPaint);
					begin += length3;
					continue;
				}
				begin = 30;
				line++;
				if (line >= 4)
					break;
				canvas.drawText(drawstring.toString(), begin,60 * this.getHeight() / 800 + (line + 1) * 30* this.getHeight() / 800, mPaint);
				begin += length3;
				
			}
			
			bd = (BitmapDrawable) getResources().getDrawable(R.drawable.checktext);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(), this.getWidth() * 444 / 480, this.getHeight() * 398/ 800, false);
			// The detail panel's top is at 214 + 150 = 364 design units. begin_y holds that same
			// offset for the text and buttons below.
			canvas.drawBitmap(backgroundbitmap, this.getWidth() * 18 / 480, this.getHeight() * 214 / 800+this.getHeight() * 150 / 800, mPaint);
			
			int begin_y = this.getHeight() * 214 / 800+this.getHeight() * 150 / 800;
			
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			mPaint.setTextSize(33 * this.getHeight() / 800);
			canvas.drawText("替换理由", this.getWidth() * 27 / 480,50* this.getHeight() / 800+begin_y, mPaint);
			mPaint.setTextSize(28 * this.getHeight() / 800);
			canvas.drawText(mMethod.mCheckTitle.toString(), this.getWidth() * 27 / 480,90* this.getHeight() / 800+begin_y, mPaint);
			canvas.drawText(mMethod.mCheckStr.toString(), this.getWidth() * 27 / 480,157* this.getHeight() / 800+begin_y, mPaint);
			
			backgroundbitmap = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.background32)).getBitmap(), this.getWidth() * 100 / 480, this.getHeight() * 60 / 800, false);
			canvas.drawBitmap(backgroundbitmap, this.getWidth() * 35 / 480,290* this.getHeight() / 800+begin_y, mPaint);
			canvas.drawBitmap(backgroundbitmap, this.getWidth() * 190 / 480,290* this.getHeight() / 800+begin_y, mPaint);
			canvas.drawBitmap(backgroundbitmap, this.getWidth() * 345 / 480, 290* this.getHeight() / 800+begin_y, mPaint);
			
			s = "修改";
			int length3 = (int)mPaint.measureText(s);
			// "修改" is grayed for mCheckType values 0, 1 and 5. The other two labels are always
			// black.
			if (mMethod.mCheckType == 0||mMethod.mCheckType == 1||mMethod.mCheckType == 5)
				mPaint.setColor(Color.GRAY); 
			else
				mPaint.setColor(Color.BLACK); 
	        // All three labels are shifted by half the width of "修改", which is also used for the
	        // other two labels since each has two characters.
	        canvas.drawText("修改", this.getWidth() * 85 / 480-length3/2,320* this.getHeight() / 800+ this.getHeight() * 14 / 800+begin_y, mPaint);
	        mPaint.setColor(Color.BLACK); 
			canvas.drawText("忽略", this.getWidth() * 240 / 480-length3/2,320* this.getHeight() / 800+ this.getHeight() * 14 / 800+begin_y, mPaint);
			canvas.drawText("手动", this.getWidth() * 395 / 480-length3/2,320* this.getHeight() / 800+ this.getHeight() * 14 / 800+begin_y, mPaint);
			
			
		} 

		else if (mMethod.m_iShowFunc == 28) {
			mMethod.mCandidateView.r
			.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.fullscreen);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.diary)).getBitmap(), this.getWidth() * 102 / 480, this.getHeight() * 30 / 800, false);
			mPaint.setTextSize(40 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			mPaint.setColor(Color.rgb(76, 191, 221));
			mPaint.setTextSize(26 * this.getHeight() / 800);
			String string6 = "已打字符数：" + mMethod.mResultStr.length();
			canvas.drawText(string6, 260* this.getWidth() / 480,46 * this.getHeight() / 800, mPaint);
			mPaint.setColor(Color.WHITE);
			String s;
			
			s = "上一页";
			int length = (int)mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743 * this.getHeight() / 800,156* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			
			s = "返回";
			int length1 = (int)mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480,743 * this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			
			
			s = "下一页";
			int length2 = (int)mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			
			mPaint.setColor(Color.rgb(30, 141, 195));  
			mPaint.setStyle(Style.STROKE);
			mPaint.setTextSize(25 * this.getHeight() / 800);
			
			int line = 0, begin = this.getWidth() * 30 / 480;
			mTotalLine = 0;
			// Unlike the check screen, this one goes through the whole string from 0 so that it
			// can count every page.
			for (int i = 0; i < mMethod.mResultStr.length(); i++) {
				char content = mMethod.mResultStr.charAt(i);
				StringBuffer drawstring = new StringBuffer();
				drawstring.append(content);
				int length3 = (int) mPaint.measureText(drawstring.toString());
				if (content == '\n'|| content == '\014') {
					begin = this.getWidth() * 30 / 480;
					line++;
					// Each page holds 19 rows. A hard break on row 19 opens the next page. Text is
					// drawn only while mTotalLine equals mPageIndex, so every page before it is
					// measured but not painted.
					if (line >= 19) {
						mTotalLine++;
						line = 0;
					}
					continue;
				}
				
				if (begin + length3 < this.getWidth()-this.getWidth() * 30 / 480) {
					if (mTotalLine == mPageIndex)
						canvas.drawText(drawstring.toString(), begin,	60 * this.getHeight() / 800 + (line + 1) * 30* this.getHeight() / 800, mPaint);
					begin += length3;
					continue;
				}
				begin = this.getWidth() * 30 / 480;
				line++;
				if (line >= 19) {
					mTotalLine++;
					line = 0;
				}
				if (mTotalLine == mPageIndex)
					canvas.drawText(drawstring.toString(), begin,60 * this.getHeight() / 800 + (line + 1) * 30* this.getHeight() / 800, mPaint);
				begin += length3;
			}
			// mTotalLine ends as the number of pages. The last page counts even when no text is
			// drawn on it, so an empty result gives 1.
			mTotalLine++;
		} 

		else if (mMethod.m_iShowFunc == 22) {
			int stringheight = mMethod.mCandidateView.r
			.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.newfeelback);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			mPaint.setTextSize(30 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			canvas.drawText("劲手彩虹我的日记", 90 * this.getWidth() / 480,44 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(20 * this.getHeight() / 800);
			canvas.drawText("与朋友分享自己的每一天", 184 * this.getWidth() / 480,76 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(30 * this.getHeight() / 800);
			mPaint.setColor(Color.WHITE);
			// The checkbox images are two thirds of the candidate font height, taken from the
			// candidate view's dimension resource.
			Bitmap select = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.select)).getBitmap(), stringheight*2/3, stringheight*2/3, false);
			Bitmap unselect = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.unselect)).getBitmap(), stringheight*2/3, stringheight*2/3, false);
			((BitmapDrawable) getResources().getDrawable(R.drawable.forward)).getBitmap();
			
			String s;
			
			s = "上一页";
			int length = (int)mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743 * this.getHeight() / 800,156* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			canvas.drawText(s, up.left+(up.right - up.left - length) / 2,up.top+(up.bottom - up.top + 26 * this.getHeight() / 800) / 2,mPaint);
			
			s = "返回";
			int length1 = (int)mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480,743 * this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			canvas.drawText(s, stop.left+(stop.right - stop.left - length1) / 2,stop.top+(stop.bottom - stop.top + 26 * this.getHeight() / 800) / 2,mPaint);
			
			
			s = "下一页";
			int length2 = (int)mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			canvas.drawText(s, down.left+(down.right - down.left - length2) / 2,down.top+(down.bottom - down.top + 26 * this.getHeight() / 800) / 2,mPaint);
			
			
			mPaint.setColor(Color.rgb(255, 102, 0));
			mPaint.setStyle(Style.STROKE);
			// Three one-pixel lines at 268 to 270 design units draw a single divider about three
			// pixels thick.
			canvas.drawLine(33 * this.getWidth() / 480, 268 * this.getHeight() / 800,447* this.getWidth() / 480, 268 * this.getHeight() / 800, mPaint);
			canvas.drawLine(33 * this.getWidth() / 480, 269 * this.getHeight() / 800,447* this.getWidth() / 480, 269 * this.getHeight() / 800, mPaint);
			canvas.drawLine(33 * this.getWidth() / 480, 270 * this.getHeight() / 800,447* this.getWidth() / 480, 270 * this.getHeight() / 800, mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			
			Bitmap diarybutton = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.diary)).getBitmap(), this.getWidth() * 102 / 480, this.getHeight() * 30 / 800, false);
			mPaint.setTextSize(25 * this.getHeight() / 800);
			canvas.drawBitmap(diarybutton, this.getWidth() * 344 / 480, 106 * this.getHeight() / 800, mPaint);
			
			if (mAnaIndex == 0)
			{
				mPaint.setColor(Color.GRAY);	
			}
			else
			{
				mPaint.setColor(Color.WHITE);	
			}
			String Readtext = "后一天";
			int readlength = (int) mPaint.measureText(Readtext);
			// Slot 0 is the "后一天" area. It is gray when mAnaIndex is 0, the end of the range on
			// that side. The other day button is gray once mAnaIndex reaches mDiaryNum.
			mTmpArrRect[0] = new Rect(344 * this.getWidth() / 480, 106 * this.getHeight() / 800,446 * this.getWidth() / 480, 133 * this.getHeight() / 800);			
			canvas.drawText(Readtext,(mTmpArrRect[0].left + mTmpArrRect[0].right) / 2 - readlength / 2,
					(mTmpArrRect[0].bottom + mTmpArrRect[0].top) / 2+ 25 * this.getHeight() / 800 / 2, mPaint);
			
			
			canvas.drawBitmap(diarybutton, this.getWidth() * 30 / 480, 106 * this.getHeight() / 800, mPaint);
			
			if (mAnaIndex < mMethod.mDiaryNum)
			{
				mPaint.setColor(Color.WHITE);
			}
			else
			{
				mPaint.setColor(Color.GRAY);
			}
			Readtext = "前一天";
			readlength = (int) mPaint.measureText(Readtext);
			mTmpArrRect[8] = new Rect(30 * this.getWidth() / 480, 106 * this.getHeight() / 800,132 * this.getWidth() / 480, 133 * this.getHeight() / 800);			
			canvas.drawText(Readtext,(mTmpArrRect[8].left + mTmpArrRect[8].right) / 2 - readlength / 2,
					(mTmpArrRect[8].bottom + mTmpArrRect[8].top) / 2+ 25 * this.getHeight() / 800 / 2, mPaint);
			
			
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setStyle(Style.STROKE);
			canvas.drawText(mMethod.mDiary.date.toString(), this.getWidth() * 60 / 480,183 * this.getHeight() / 800, mPaint);
			canvas.drawText(mMethod.mDiary.weekday.toString(), this.getWidth() * 330 / 480,183 * this.getHeight() / 800, mPaint);
			canvas.drawText("心情", this.getWidth() * 60 / 480,235 * this.getHeight() / 800, mPaint);
			canvas.drawText("状态:"+ mMethod.mDiary.weather.toString(), this.getWidth() * 330 / 480,235* this.getHeight() / 800, mPaint);
			
			// Slots 19 and 18 are the tap areas over the "心情" label and the status text.
			mTmpArrRect[19] = new Rect(this.getWidth() * 60 / 480, 205* this.getHeight() / 800,140 * this.getWidth() / 480,230* this.getHeight() / 800);
			mTmpArrRect[18] = new Rect(this.getWidth() * 330 / 480, 205* this.getHeight() / 800,440 * this.getWidth() / 480,230* this.getHeight() / 800);
			
			bd = null;
			// The first mood keyword found in feel chooses the icon, in the order shown. If none
			// is found, bd stays null and no icon is drawn.
			if (mMethod.mDiary.feel.lastIndexOf("淡定") >= 0)		
				bd = (BitmapDrawable) getResources().getDrawable(R.drawable.danding);
			else if (mMethod.mDiary.feel.lastIndexOf("开心") >= 0)
				bd = (BitmapDrawable) getResources().getDrawable(R.drawable.kaixin);
			else if (mMethod.mDiary.feel.lastIndexOf("生气") >= 0)
				bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shengqi);
			else if (mMethod.mDiary.feel.lastIndexOf("伤心") >= 0)
				bd = (BitmapDrawable) getResources().getDrawable(R.drawable.shangxin);
			else if (mMethod.mDiary.feel.lastIndexOf("郁闷") >= 0)
				bd = (BitmapDrawable) getResources().getDrawable(R.drawable.yumen);
			if (bd != null) {
				
				backgroundbitmap = bd.getBitmap();
				// The mood icon is drawn at its natural size. It is not scaled to the view like
				// the other bitmaps.
				canvas.drawBitmap(backgroundbitmap,this.getWidth() * 115 / 480,210* this.getHeight() / 800, mPaint);
			}
			
			int begin = this.getWidth() * 22 / 480, line = 0;
			
			mTotalLine = 0;
			mPaint.setColor(Color.rgb(90, 164, 255));
			// k counts the selectable lines on the current page, five per page
			for (int i = 0, k = 0; i < mMethod.mDiary.content.length(); i++) {
				char content = mMethod.mDiary.content.charAt(i);
				StringBuffer drawstring = new StringBuffer();
				drawstring.append(content);
				int length3 = (int) mPaint.measureText(drawstring.toString());
				// A hard break ends one selectable line. The checkbox for that line is drawn at
				// the row the line finishes on, at the right edge, 90/480 in from the right.
				if (content == '\n'|| content == '\014') {
					if (mTotalLine == mPageIndex) {
						// The selection flag for a line is read at index mTotalLine*5 + k, so
						// mAdStringSelect needs at least five entries per page, up to and
						// including the page being shown. For example, page 2, line 3 reads index
						// 13. Pages before mPageIndex do not index the array, because this block
						// runs only when mTotalLine equals mPageIndex.
						if (mMethod.mAdStringSelect[mTotalLine*5 + k] == 0)
						{
							canvas.drawBitmap(unselect, this.getWidth() - this.getWidth() * 90 / 480, 310 * this.getHeight() / 800+ line * 40 * this.getHeight() / 800, mPaint);
						}
						else if (mMethod.mAdStringSelect[mTotalLine*5 + k] == 1)
						{
							canvas.drawBitmap(select, this.getWidth() - this.getWidth() * 90 / 480, 310 * this.getHeight() / 800+ line * 40 * this.getHeight() / 800, mPaint);
						}				
						
						// Slots 12 to 16 hold the tap areas for the five checkboxes, one for each
						// value of k. Slot 16 is the highest, so the 30-slot array is never
						// exceeded here.
						mTmpArrRect[12 + k] = new Rect(this.getWidth() - this.getWidth() * 90 / 480, 310 * this.getHeight() / 800+ line * 40 * this.getHeight() / 800,this.getWidth() - this.getWidth() * 90 / 480 + select.getWidth(), 310* this.getHeight() / 800+ line * 40 * this.getHeight()/ 800 + select.getHeight());
					}
					begin = this.getWidth() * 22 / 480;
					line++;
					// k goes up only on an explicit line break, never on a soft wrap. The
					// five-per-page rule therefore counts text lines, not screen rows.
					k++;
					if (k >= 5) {
						mTotalLine++;
						line = 0;
						k = 0;
					}
					continue;
				}
				// Diary text wraps 100/480 before the right edge, leaving room for the checkboxes.
				if (begin + length3 < this.getWidth() - this.getWidth() * 100 / 480) {
					if (mTotalLine == mPageIndex) {
						
						// Rows start at 295 and are 40 design units apart, and the checkbox rows
						// use the same spacing from 310.
						canvas.drawText(drawstring.toString(), begin,295* this.getHeight()/ 800 + (line + 1) * 40 * this.getHeight() / 800, mPaint);
					}
					begin += length3;
					continue;
				}
				begin = this.getWidth() * 22 / 480;
				line++;
				// A soft wrap moves to a new page after ten screen rows, but only a hard break can
				// finish a five-line group. The two counters can reach a page break at different
				// points, and both push mTotalLine forward.
				if (line >= 10) {
					mTotalLine++;
					line = 0;
				}
				if (mTotalLine == mPageIndex) {
					canvas.drawText(drawstring.toString(), begin,295 * this.getHeight() / 800 + (line + 1) * 40 * this.getHeight() / 800, mPaint);
				}
				begin += length3;
			}
			// mTotalLine ends as the page count. The final partial page is counted even when it is
			// empty, so empty content still gives one page.
			mTotalLine++;
			
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize(25 * this.getHeight() / 800);
			// beginy is kept in 800-unit design space and scaled each time it is used. For
			// example, 579 * 1280 / 800 = 926 on a 1280-high view.
			int beginy = 579;
			String writetext = "可以将当前文字直接发到";
			int endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480, 605 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
			writetext = "新浪微博";
			mPaint.setColor(Color.WHITE);
			int endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,591 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			mTmpArrRect[1] = new Rect(this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
			beginy = 678;
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "想把内容发送给朋友？选择";
			endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480, 704 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
			writetext = "复制内容";
			mPaint.setColor(Color.WHITE);
			endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,690 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			mTmpArrRect[6] = new Rect(this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "也可以";
			endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 31 / 480, 670 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 31 / 480 + endx,645 * this.getHeight() / 800, mPaint);
			writetext = "生成文字";
			mPaint.setColor(Color.WHITE);
			endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,657 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			mTmpArrRect[5] = new Rect(this.getWidth() * 31 / 480 + endx,645 * this.getHeight() / 800, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth(), 645 * this.getHeight() / 800 + diarybutton.getHeight());
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "编辑后分享给当前对话的朋友";
			canvas.drawText(writetext, this.getWidth() * 31 / 480 + endx +  diarybutton.getWidth(), 671 * this.getHeight() / 800, mPaint);
			
			// The direct-send row appears only for mAppType 1 to 8. Each of those values sets
			// writetext, so measureText always gets a string.
			if (mMethod.mAppType > 0 && mMethod.mAppType < 9)
			{
				String writetext1 = null;
				writetext = null;	
				if (mMethod.mAppType == 1)
				{
					writetext = "QQ中直接发送给当前朋友，只需";
					writetext1 = "QQ直发";				
				} 
				else if (mMethod.mAppType == 2)
				{
					writetext = "短信中直接发送给当前朋友，只需";
					writetext1 = "短信直发";
				} 
				else if (mMethod.mAppType == 3)
				{
					writetext = "微信中直接发送给当前朋友，只需";
					writetext1 = "微信直发";
				} 
				else if (mMethod.mAppType == 4)
				{
					writetext = "微博中直接发送给当前朋友，只需";
					writetext1 = "微博直发";
				} 
				else if (mMethod.mAppType == 5)
				{
					writetext = "空间中直接发送给当前朋友，只需";
					writetext1 = "空间直发";
				} 
				else if (mMethod.mAppType == 6)
				{
					writetext = "飞信中直接发送给当前朋友，只需";
					writetext1 = "飞信直发";
				} 
				else if (mMethod.mAppType == 7)
				{
					writetext = "微博中直接发送给当前朋友，只需";
					writetext1 = "微博直发";
				} 
				else if (mMethod.mAppType == 8)
				{ 
					writetext = "人人中直接发送给当前朋友，只需";
					writetext1 = "人人直发";
				} 
	
				beginy = 612;
				endx = (int) mPaint.measureText(writetext);
				canvas.drawText(writetext, this.getWidth() * 31 / 480, 637 * this.getHeight() / 800, mPaint);
				canvas.drawBitmap(diarybutton, this.getWidth() * 31 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
				mPaint.setColor(Color.WHITE);
				endx2 = (int) mPaint.measureText(writetext1);
				canvas.drawText(writetext1, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,beginy * this.getHeight() / 800 + diarybutton.getHeight()/2 + 25*this.getHeight()/800/2, mPaint);
				// Slot 3 is the direct-send button. It is saved only when the row is drawn, so
				// otherwise it keeps its earlier value.
				mTmpArrRect[3] = new Rect(this.getWidth() * 31 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
				mPaint.setColor(Color.rgb(30, 141, 195));
			}
		} 

		
		else if (mMethod.m_iShowFunc == 24) {
			mMethod.mCandidateView.r
			.getDimensionPixelSize(R.dimen.candidate_font_height);
			
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.friendback);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			mPaint.setTextSize(30 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			canvas.drawText("劲手彩虹朋友真相", 90 * this.getWidth() / 480,44 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(20 * this.getHeight() / 800);
			canvas.drawText("认清朋友的真面目", 184 * this.getWidth() / 480,76 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(30 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			Bitmap bar1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendbar1)).getBitmap(), this.getWidth() * 425 / 480, this.getHeight() * 85 / 800, false);
			Bitmap bar2 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendbar2)).getBitmap(), this.getWidth() * 441/ 480, this.getHeight() * 300/ 800, false);
			canvas.drawBitmap(bar1, this.getWidth() * 27 / 480,141 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(bar2, this.getWidth() * 20 / 480,273 * this.getHeight() / 800, mPaint);
			// Slot 5 covers the whole lower bar image, so a tap anywhere on it is matched.
			mTmpArrRect[5] = new Rect(this.getWidth() * 20 / 480,273 * this.getHeight() / 800, this.getWidth() * 461/ 480,573 * this.getHeight() / 800);
			
			Bitmap hand = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hand)).getBitmap(), this.getWidth() * 23 / 480, this.getHeight() * 31 / 800, false);
			canvas.drawBitmap(hand, this.getWidth() * 438 / 480, 542 * this.getHeight() / 800, mPaint);
			
			Bitmap button1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendview)).getBitmap(), this.getWidth() * 102 / 480, this.getHeight() * 50 / 800, false);
			Bitmap button2 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendsend)).getBitmap(), this.getWidth() * 180 / 480, this.getHeight() * 100/ 800, false);
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(button1, this.getWidth() * 227 / 480,603 * this.getHeight() / 800, mPaint);
			// Slot 8 is the direct-send button. For mAppType 2 and unknown types the label is
			// empty, but the area is still saved.
			mTmpArrRect[8] = new Rect(this.getWidth() * 227 / 480,603 * this.getHeight() / 800, this.getWidth() * 329/ 480,653 * this.getHeight() / 800);
			
			String readtext = "";
			if (mMethod.mAppType == 1)
			{
				readtext = "QQ直发";
			}
			else if (mMethod.mAppType == 2)
			{
				readtext = "";
			}
			else if (mMethod.mAppType == 3)
			{
				readtext = "微信直发";
			}
			else if (mMethod.mAppType == 4)
			{
				readtext = "微博直发";
			}
			else if (mMethod.mAppType == 5)
			{
				readtext = "空间直发";
			}
			else if (mMethod.mAppType == 6)
			{
				readtext = "飞信直发";
			}
			else if (mMethod.mAppType == 7)
			{
				readtext = "微博直发";
			}
			else if (mMethod.mAppType == 8)
			{
				readtext = "人人直发";
			}
			int readlength = (int) mPaint.measureText(readtext);
			// The label is centred in the slot's saved area, not in the bitmap. The area and the
			// drawn button use the same design coordinates, so the two line up.
			canvas.drawText(readtext,mTmpArrRect[8].left	+ (mTmpArrRect[8].right - mTmpArrRect[8].left - readlength) / 2,
					mTmpArrRect[8].top + (mTmpArrRect[8].bottom - mTmpArrRect[8].top +26 * this.getHeight() / 800) / 2, mPaint);
			
			mPaint.setColor(Color.rgb(90, 164, 255));
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(button1, this.getWidth() * 370 / 480,603 * this.getHeight() / 800, mPaint);
			mTmpArrRect[10] = new Rect(this.getWidth() * 370 / 480,603 * this.getHeight() / 800, this.getWidth() * 472/ 480,653 * this.getHeight() / 800);
			readtext = "生成文字";
			readlength = (int) mPaint.measureText(readtext);
			canvas.drawText(readtext,mTmpArrRect[10].left	+ (mTmpArrRect[10].right - mTmpArrRect[10].left - readlength) / 2,
					mTmpArrRect[10].top + (mTmpArrRect[10].bottom - mTmpArrRect[10].top +26 * this.getHeight() / 800) / 2, mPaint);
			
            mPaint.setColor(Color.rgb(90, 164, 255)); 
					
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(button1, this.getWidth() * 370 / 480,681 * this.getHeight() / 800, mPaint);
			mTmpArrRect[6] = new Rect(this.getWidth() * 370 / 480,681 * this.getHeight() / 800, this.getWidth() * 472/ 480,731 * this.getHeight() / 800);
			readtext = "复制内容";
			readlength = (int) mPaint.measureText(readtext);
			canvas.drawText(readtext,mTmpArrRect[6].left	+ (mTmpArrRect[6].right - mTmpArrRect[6].left - readlength) / 2,
					mTmpArrRect[6].top + (mTmpArrRect[6].bottom - mTmpArrRect[6].top +26 * this.getHeight() / 800) / 2, mPaint);
			
            mPaint.setColor(Color.rgb(90, 164, 255)); 
					
			
			mPaint.setColor(Color.rgb(255, 255, 255));
			canvas.drawBitmap(button1, this.getWidth() * 227 / 480,681 * this.getHeight() / 800, mPaint);
			mTmpArrRect[19] = new Rect(this.getWidth() * 227 / 480,681 * this.getHeight() / 800, this.getWidth() * 329/ 480,731 * this.getHeight() / 800);
			readtext = "发送微博";
			readlength = (int) mPaint.measureText(readtext);
			canvas.drawText(readtext,mTmpArrRect[19].left	+ (mTmpArrRect[19].right - mTmpArrRect[19].left - readlength) / 2,
					mTmpArrRect[19].top + (mTmpArrRect[19].bottom - mTmpArrRect[19].top +26 * this.getHeight() / 800) / 2, mPaint);
			
            mPaint.setColor(Color.rgb(90, 164, 255)); 
			
            
            canvas.drawBitmap(button2, this.getWidth() * 44 / 480,606 * this.getHeight() / 800, mPaint);
			// The two-line label sits just above and below the vertical centre of slot 9. The
			// second line's baseline is one line height (26/800) lower.
			mTmpArrRect[9] = new Rect(this.getWidth() * 44 / 480,606 * this.getHeight() / 800, this.getWidth() * 224 / 480,706 * this.getHeight() / 800);
			readtext = "发短信";
			readlength = (int) mPaint.measureText(readtext);
			canvas.drawText(readtext,mTmpArrRect[9].left	+ (mTmpArrRect[9].right - mTmpArrRect[9].left - readlength) / 2,
					mTmpArrRect[9].top + (mTmpArrRect[9].bottom - mTmpArrRect[9].top ) / 2 -1, mPaint);
			
			readtext = "告诉他";
			readlength = (int) mPaint.measureText(readtext);
			canvas.drawText(readtext,mTmpArrRect[9].left	+ (mTmpArrRect[9].right - mTmpArrRect[9].left - readlength) / 2,
					mTmpArrRect[9].top + (mTmpArrRect[9].bottom - mTmpArrRect[9].top ) / 2 +1 + 26* this.getHeight() / 800, mPaint);
			
			String s;
			
			s = "上一页";
			int length = (int)mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743 * this.getHeight() / 800,156* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			
			s = "返回";
			int length1 = (int)mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480,743 * this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			
			
			s = "下一页";
			int length2 = (int)mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			
			

			mPaint.setColor(Color.rgb(30, 141, 195));  
			mPaint.setStyle(Style.STROKE);
			StringBuffer writetext = new StringBuffer();
			mPaint.setTextSize(20 * this.getHeight() / 800);
			// elementAt throws when mAnaIndex is outside friendList, so the caller must keep
			// mAnaIndex within the list's size before this screen is drawn.
			writetext.append("您的短信联系人“" + mMethod.friendList.elementAt(mAnaIndex).name.toString()+ "“的人格如下");
			canvas.drawText(writetext.toString(), this.getWidth() * 25 / 480,
					173 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(32 * this.getHeight() / 800);
			canvas.drawText("赶紧发给他！看看准不准",
					this.getWidth() * 43 / 480, 215 * this.getHeight() / 800,
					mPaint);
			mPaint.setTextSize(25 * this.getHeight() / 800);

			int line = 0, begin = this.getWidth() * 64 / 480;
			mTotalLine = 0;
			for (int i = 0; i < mMethod.mResultStr.length(); i++) {
				char content = mMethod.mResultStr.charAt(i);
				StringBuffer drawstring = new StringBuffer();
				drawstring.append(content);
				int length3 = (int) mPaint.measureText(drawstring.toString());
				if (content == '\n'|| content == '\014') {
					begin = this.getWidth() * 64 / 480;
					line++;
					// Each page holds nine rows here. Rows on pages other than mPageIndex are laid
					// out but not drawn.
					if (line >= 9) {
						mTotalLine++;
						line = 0;
					}
					continue;
				}
				if (begin + length3 < this.getWidth()- this.getWidth() * 64 / 480) {
					if (mTotalLine == mPageIndex)
						canvas.drawText(drawstring.toString(), begin,
								285 * this.getHeight() / 800 + (line + 1) * 30
										* this.getHeight() / 800, mPaint);
					begin += length3;
					continue;
				}
				begin = 30;
				line++;
				if (line >= 9) {
					mTotalLine++;
					line = 0;
				}
				if (mTotalLine == mPageIndex) {
					canvas.drawText(drawstring.toString(), begin,
							285 * this.getHeight() / 800 + (line + 1) * 30
									* this.getHeight() / 800, mPaint);
				}
				begin += length3;
			}
			// Same as the other screens: the last page counts, so mTotalLine is at least 1 after
			// this loop.
			mTotalLine++;
		} 

		else if (mMethod.m_iShowFunc == 23) {
			mMethod.mCandidateView.r
			.getDimensionPixelSize(R.dimen.candidate_font_height);
			
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.friendback);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			mPaint.setTextSize(30 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(90, 164, 255));
			canvas.drawText("劲手彩虹向偶像致敬", 90 * this.getWidth() / 480,44 * this.getHeight() / 800, mPaint);
			mPaint.setTextSize(20 * this.getHeight() / 800);
			
			String s;
			
			s = "上一页";
			int length = (int)mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743 * this.getHeight() / 800,156* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			
			s = "返回";
			int length1 = (int)mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480,743 * this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			
			s = "下一页";
			int length2 = (int)mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			
			Bitmap bar1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendbar1)).getBitmap(), this.getWidth() * 443 / 480, this.getHeight() * 80 / 800, false);
			Bitmap bar2 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendbar2)).getBitmap(), this.getWidth() * 443 / 480, this.getHeight() * 80 / 800, false);
			Bitmap button1 = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.friendbutton1)).getBitmap(), this.getWidth() * 100 / 480, this.getHeight() * 65 / 800, false);
			
			// five rows per page, bars alternating
			for (int i = 0; i < 5; i++) {
				// Rows are 110 design units apart, starting at 172, and alternate between the two
				// bar images. For example, row 3 is at (3 * 110 + 172) = 502/800 of the height.
				if (i % 2 == 0)
					canvas.drawBitmap(bar1, this.getWidth() * 23 / 480, (i * 110 + 172) * this.getHeight() / 800, mPaint);
				else
					canvas.drawBitmap(bar2, this.getWidth() * 23 / 480, (i * 110 + 172) * this.getHeight() / 800, mPaint);
				
				// Row i on this page shows list entry mPageIndex + i. Here mPageIndex steps
				// through items, not pages. Rows past the end of friendList keep their bar but get
				// no text or button.
				if (mPageIndex + i < mMethod.friendList.size()) {
					StringBuffer writetext = new StringBuffer();
					mPaint.setColor(Color.rgb(255, 255, 255));
					mPaint.setTextSize(24 * this.getHeight() / 800);
					writetext.append("微博偶像:“" + mMethod.friendList.elementAt(mPageIndex + i).name.toString() + "“");
					canvas.drawText(writetext.toString(), this.getWidth() * 32 / 480, (i * 110 + 199) * this.getHeight() / 800, mPaint);
					canvas.drawText(mMethod.friendList.elementAt(mPageIndex + i).Title.toString(), this.getWidth() * 32 / 480, (i * 110 + 225) * this.getHeight() / 800, mPaint);
					canvas.drawBitmap(button1, this.getWidth() * 358 / 480, (i * 110 + 185) * this.getHeight() / 800, mPaint);
					String title = "致敬";
					mPaint.setTextSize(32 * this.getHeight() / 800);
					int titlelength = (int) mPaint.measureText(title);
					mPaint.setColor(Color.rgb(17, 157, 190));
					// The button is drawn at x = 358 but the label is centred from 354, so the
					// text sits slightly left of the button's centre.
					canvas.drawText(title, this.getWidth() * 354 / 480 + button1.getWidth() / 2 - titlelength / 2,
							(i * 110 + 185 + 16) * this.getHeight() / 800 + button1.getHeight() / 2, mPaint);
				}
			}
		} 

		else if (mMethod.m_iShowFunc == 27) {
			mPaint.setStyle(Style.FILL);
			// Fully transparent fill. Its alpha is 0, so this rectangle changes nothing on the
			// default blend mode.
			mPaint.setColor(0x00000000);
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), mPaint);

			mPaint.setColor(Color.BLACK);
			mPaint.setStyle(Style.STROKE);
			mMethod.mCandidateView.r
					.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.balloon);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			// This screen uses a 120-unit height scale, not the 800-unit scale used elsewhere. For
			// example, a 240-high view gives a text size of 36.
			mPaint.setTextSize(18 * this.getHeight() / 120);
			mPaint.setStyle(Style.STROKE);
			mPaint.setColor(Color.BLACK);
			
			StringBuffer stringtmp1 = new StringBuffer();
			StringBuffer stringtmp2 = new StringBuffer();
			StringBuffer stringtmp3 = new StringBuffer();
			
			// The text is split into at most three lines: characters 0 to 5, 6 to 14, and the
			// rest. For 7 to 15 characters, only the first six are drawn, because the second line
			// is filled only when the length is above 15.
			if (mMethod.mResultStr.length() > 6)
			{
				stringtmp1.append(mMethod.mResultStr.toString().substring(0, 6));
				if (mMethod.mResultStr.length() > 15)
				{
					stringtmp2.append(mMethod.mResultStr.toString().substring(6, 15));
					stringtmp3.append(mMethod.mResultStr.toString().substring(15));
				}				
			}
			else
			{
				stringtmp1.append(mMethod.mResultStr.toString());
			}
			
			canvas.drawText(stringtmp1.toString(), this.getWidth() * 10 / 180, 46 * this.getHeight() / 120, mPaint);
			canvas.drawText(stringtmp2.toString(), this.getWidth() * 10 / 180, 66 * this.getHeight() / 120, mPaint);
			canvas.drawText(stringtmp3.toString(), this.getWidth() * 10 / 180, 86 * this.getHeight() / 120, mPaint);
		} 
		
		
		else if (mMethod.m_iShowFunc == 25) {
			mMethod.mCandidateView.r
					.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.newfeelback);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			mPaint.setTextSize(40 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			canvas.drawText("劲手彩虹人格标签",
					100 * this.getWidth() / 480, 53 * this.getHeight() / 800,
					mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize(26 * this.getHeight() / 800);
			canvas.drawText("与朋友分享真实的自己", 199 * this.getWidth() / 480, 88*this.getHeight() / 800, mPaint);				
			mPaint.setColor(Color.WHITE);
			String s;
			s = "上一页";
			int length = (int) mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743* this.getHeight()/ 800, 156 * this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			canvas.drawText(s, up.left + (up.right - up.left - length) / 2, up.top
					+ (up.bottom - up.top + 26 * this.getHeight() / 800) / 2,
					mPaint);

			s = "返回";
			int length1 = (int) mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480, 743* this.getHeight() / 800,315* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			canvas.drawText(s, stop.left + (stop.right - stop.left - length1) / 2,
					stop.top + (stop.bottom - stop.top + 26 * this.getHeight() / 800) / 2,
					mPaint);

			s = "下一页";
			int length2 = (int) mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475 * this.getWidth() / 480, 788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			canvas.drawText(s, down.left + (down.right - down.left - length2) / 2,
					down.top + (down.bottom - down.top + 26 * this.getHeight() / 800) / 2,
					mPaint);
			
			
			Bitmap morebitmap = Bitmap.createScaledBitmap(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.more)).getBitmap(), this.getWidth()
							* 124 / 480, this.getHeight() * 124 / 800,
							false);
			canvas.drawBitmap(morebitmap, this.getWidth() * 63 / 480,220* this.getHeight() / 800, mPaint);
			int xlength5 = (int) mPaint.measureText("心情".toString());
			// The vertical offset here is scaled by width/800, unlike the other offsets, which use
			// height/800.
			canvas.drawText("心情", this.getWidth() * 63		/ 480 + morebitmap.getWidth() / 2 - xlength5 / 2,220 * this.getHeight() / 800+ morebitmap.getHeight() / 2+ this.getWidth() * 16 / 800, mPaint);
			// Slots 20 to 23 are the four category tiles: 心情, 气质, 生活 and 工作, placed in a 2x2 grid
			// of 124-unit squares.
			mTmpArrRect[20] = new Rect(this.getWidth() * 63 / 480,220* this.getHeight() / 800, this.getWidth() * 187/ 480,344 * this.getHeight() / 800);
			
			
			morebitmap = Bitmap.createScaledBitmap(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.more)).getBitmap(), this.getWidth()
							* 124 / 480, this.getHeight() * 124 / 800,
							false);
			canvas.drawBitmap(morebitmap, this.getWidth() * 289 / 480,220* this.getHeight() / 800, mPaint);
			xlength5 = (int) mPaint.measureText("气质".toString());
			canvas.drawText("气质", this.getWidth() * 289		/ 480 + morebitmap.getWidth() / 2 - xlength5 / 2,220 * this.getHeight() / 800+ morebitmap.getHeight() / 2+ this.getWidth() * 16 / 800, mPaint);
			mTmpArrRect[21] = new Rect(this.getWidth() * 289 / 480,220* this.getHeight() / 800, this.getWidth() * 289/ 480,344 * this.getHeight() / 800);
			
			
			
			morebitmap = Bitmap.createScaledBitmap(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.more)).getBitmap(), this.getWidth()
							* 124 / 480, this.getHeight() * 124 / 800,
							false);
			canvas.drawBitmap(morebitmap, this.getWidth() * 63 / 480,459 * this.getHeight() / 800, mPaint);
			xlength5 = (int) mPaint.measureText("生活".toString());
			canvas.drawText("生活", this.getWidth() * 63		/ 480 + morebitmap.getWidth() / 2 - xlength5 / 2,459 * this.getHeight() / 800+ morebitmap.getHeight() / 2+ this.getWidth() * 16 / 800, mPaint);
			mTmpArrRect[22] = new Rect(this.getWidth() * 63 / 480,459* this.getHeight() / 800, this.getWidth() * 187/ 480,583 * this.getHeight() / 800);
			
			
			
			morebitmap = Bitmap.createScaledBitmap(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.more)).getBitmap(), this.getWidth()
							* 124 / 480, this.getHeight() * 124 / 800,
							false);
			canvas.drawBitmap(morebitmap, this.getWidth() * 289 / 480,459 * this.getHeight() / 800, mPaint);
			xlength5 = (int) mPaint.measureText("工作".toString());
			canvas.drawText("工作", this.getWidth() * 289		/ 480 + morebitmap.getWidth() / 2 - xlength5 / 2,459 * this.getHeight() / 800+ morebitmap.getHeight() / 2+ this.getWidth() * 16 / 800, mPaint);
			mTmpArrRect[23] = new Rect(this.getWidth() * 289 / 480,459* this.getHeight() / 800, this.getWidth() * 413/ 480,583 * this.getHeight() / 800);
			
			
			
		} else if (mMethod.m_iShowFunc == 26) {
			mMethod.mCandidateView.r
					.getDimensionPixelSize(R.dimen.candidate_font_height);
			Bitmap backgroundbitmap;
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.newfeelback);
			backgroundbitmap = Bitmap.createScaledBitmap(bd.getBitmap(),
					this.getWidth(), this.getHeight(), false);
			canvas.drawBitmap(backgroundbitmap, 0, 0, mPaint);
			
			Bitmap diarybutton = Bitmap.createScaledBitmap(
					((BitmapDrawable) getResources().getDrawable(
							R.drawable.diary)).getBitmap(), this.getWidth()
							* 102 / 480, this.getHeight() * 30 / 800,
							false);
			mPaint.setTextSize(40 * this.getHeight() / 800);
			mPaint.setColor(Color.rgb(30, 141, 195));
			canvas.drawText("劲手彩虹人格标签",
					100 * this.getWidth() / 480, 53 * this.getHeight() / 800,
					mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setStyle(Style.STROKE);
			mPaint.setColor(Color.rgb(30, 141, 195));
			mPaint.setTextSize(26 * this.getHeight() / 800);
			canvas.drawText("与朋友分享真实的自己", 199 * this.getWidth() / 480, 88*this.getHeight() / 800, mPaint);			
			
			mPaint.setColor(Color.WHITE);
			String s;

			s = "上一页";
			int length = (int) mPaint.measureText(s);
			Rect up = new Rect(1 * this.getWidth() / 480,743* this.getHeight() / 800,156 * this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[2] = new Rect(up);
			canvas.drawText(s, up.left + (up.right - up.left - length) / 2, up.top
					+ (up.bottom - up.top + 26 * this.getHeight() / 800) / 2,
					mPaint);

			s = "返回";
			int length1 = (int) mPaint.measureText(s);
			Rect stop = new Rect(160 * this.getWidth() / 480, 743* this.getHeight() / 800, 315	* this.getWidth() / 480,788 * this.getHeight() / 800);
			mTmpArrRect[7] = new Rect(stop);
			canvas.drawText(s, stop.left + (stop.right - stop.left - length1) / 2,
					stop.top + (stop.bottom - stop.top + 26 * this.getHeight() / 800) / 2,
					mPaint);

			s = "下一页";
			int length2 = (int) mPaint.measureText(s);
			Rect down = new Rect(320 * this.getWidth() / 480,743 * this.getHeight() / 800,475 * this.getWidth() / 480, 788 * this.getHeight() / 800);
			mTmpArrRect[4] = new Rect(down);
			canvas.drawText(s, down.left + (down.right - down.left - length2) / 2,
					down.top + (down.bottom - down.top + 26 * this.getHeight() / 800) / 2,
					mPaint);

			mPaint.setColor(Color.rgb(30, 141, 195));  
			mPaint.setStyle(Style.STROKE);
			mPaint.setTextSize(25 * this.getHeight() / 800);

			int line = 0, begin = this.getWidth() * 64 / 480;
			mTotalLine = 0;
			for (int i = 0; i < mMethod.mResultStr.length(); i++) {
				char content = mMethod.mResultStr.charAt(i);
				StringBuffer drawstring = new StringBuffer();
				drawstring.append(content);
				int length3 = (int) mPaint.measureText(drawstring.toString());
				if (content == '\n'|| content == '\014') {
					begin = this.getWidth() * 64 / 480;
					line++;
					// Each page holds eleven rows on this screen.
					if (line >= 11) {
						mTotalLine++;
						line = 0;
					}
					continue;
				}
				if (begin + length3 < this.getWidth()- this.getWidth() * 64 / 480) {
					if (mTotalLine == mPageIndex)
						canvas.drawText(drawstring.toString(), begin,
								214 * this.getHeight() / 800 + (line + 1) * 30
										* this.getHeight() / 800, mPaint);
					begin += length3;
					continue;
				}
				begin = 30;
				line++;
				if (line >= 11) {
					mTotalLine++;
					line = 0;
				}
				if (mTotalLine == mPageIndex) {
					canvas.drawText(drawstring.toString(), begin,
							214 * this.getHeight() / 800 + (line + 1) * 30
									* this.getHeight() / 800, mPaint);
				}
				begin += length3;
			}
			// mTotalLine ends as the page count, with a minimum of 1, even for an empty
			// mResultStr.
			mTotalLine++;

			int beginy = 579;
			String writetext = "可以将当前文字直接发到";
			int endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480,605 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
			writetext = "新浪微博";
			mPaint.setColor(Color.WHITE);
			int endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,591 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			// On this screen the "新浪微博" button is saved in slot 19, while the diary screen puts it
			// in slot 1. Touch handling must read the slot by screen.
			mTmpArrRect[19] = new Rect(this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
			
			beginy = 678;
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "想把内容发送给朋友？选择";
			endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480, 704 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
			writetext = "复制内容";
			mPaint.setColor(Color.WHITE);
			endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,690 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			mTmpArrRect[6] = new Rect(this.getWidth() * 35 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 35 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
			
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "也可以";
			endx = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 31 / 480, 670 * this.getHeight() / 800, mPaint);
			canvas.drawBitmap(diarybutton, this.getWidth() * 31 / 480 + endx,645 * this.getHeight() / 800, mPaint);
			writetext = "生成文字";
			mPaint.setColor(Color.WHITE);
			endx2 = (int) mPaint.measureText(writetext);
			canvas.drawText(writetext, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,657 * this.getHeight() / 800 + diarybutton.getHeight()/2, mPaint);
			mTmpArrRect[5] = new Rect(this.getWidth() * 31 / 480 + endx,645 * this.getHeight() / 800, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth(), 645 * this.getHeight() / 800 + diarybutton.getHeight());
			mPaint.setColor(Color.rgb(30, 141, 195));
			writetext = "编辑后分享给当前对话的朋友";
			canvas.drawText(writetext, this.getWidth() * 31 / 480 + endx +  diarybutton.getWidth(), 671 * this.getHeight() / 800, mPaint);
			
			
			// This screen tests only that mAppType is above 0. Direct-send text is set only for
			// values 1 to 8.
			if (mMethod.mAppType > 0)
			{
				String writetext1 = null;
				writetext = null;
			
				if (mMethod.mAppType == 1)
				{
					writetext = "QQ中直接发送给当前朋友，只需";
					writetext1 = "QQ直发";				
				} 
				else if (mMethod.mAppType == 2)
				{
					writetext = "短信中直接发送给当前朋友，只需";
					writetext1 = "短信直发";
				} 
				else if (mMethod.mAppType == 3)
				{
					writetext = "微信中直接发送给当前朋友，只需";
					writetext1 = "微信直发";
				} 
				else if (mMethod.mAppType == 4)
				{
					writetext = "微博中直接发送给当前朋友，只需";
					writetext1 = "微博直发";
				} 
				else if (mMethod.mAppType == 5)
				{
					writetext = "空间中直接发送给当前朋友，只需";
					writetext1 = "空间直发";
				} 
				else if (mMethod.mAppType == 6)
				{
					writetext = "飞信中直接发送给当前朋友，只需";
					writetext1 = "飞信直发";
				} 
				else if (mMethod.mAppType == 7)
				{
					writetext = "微博中直接发送给当前朋友，只需";
					writetext1 = "微博直发";
				} 
				else if (mMethod.mAppType == 8)
				{ 
					writetext = "人人中直接发送给当前朋友，只需";
					writetext1 = "人人直发";
				} 
	
				beginy = 612;
				endx = (int) mPaint.measureText(writetext);
				canvas.drawText(writetext, this.getWidth() * 31 / 480, 637 * this.getHeight() / 800, mPaint);
				canvas.drawBitmap(diarybutton, this.getWidth() * 31 / 480 + endx,beginy * this.getHeight() / 800, mPaint);
				mPaint.setColor(Color.WHITE);
				endx2 = (int) mPaint.measureText(writetext1);
				canvas.drawText(writetext1, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth()/2 - endx2/2,beginy * this.getHeight() / 800 + diarybutton.getHeight()/2 + 25*this.getHeight()/800/2, mPaint);
				mTmpArrRect[3] = new Rect(this.getWidth() * 31 / 480 + endx,beginy * this.getHeight() / 800, this.getWidth() * 31 / 480 + endx + diarybutton.getWidth(), beginy * this.getHeight() / 800 + diarybutton.getHeight());
				mPaint.setColor(Color.rgb(30, 141, 195));
			}
	
		}

	}

	/*
	 * Draws the full-screen analysis pages picked by mMethod.m_iShowFunc. All layout is given in
	 * 480x800 design units and scaled to the view, so x*getWidth()/480 and y*getHeight()/800 turn a
	 * design point into pixels. At 960x1600, design x 33 becomes 66.
	 */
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

	/*
	 * Draws every full-screen panel of the input method; the panel is picked by mMethod.m_iShowFunc.
	 * Most positions are scaled from a 480x800 reference layout, so x = getWidth()*n/480 and y =
	 * getHeight()*n/800. For example, n = 90 on a 720-wide view gives x = 135.
	 */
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
						x =iCell%4; 
						y =iCell/4; 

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

	/*
	 * Handles a tap on the dialog overlay: the dialog type decides which
	 * button areas are checked and what each of them does.
	 */
	public void onTouchEventDialog(MotionEvent me)
	{
		if(mMethod.mDialogType==0||mMethod.mDialogType==1)
		{
			int nHeight=getHeight()/8;
			int i,iTouchX,iTouchY,iIndex=-1;
			iTouchX=(int)me.getX();
			iTouchY=(int)me.getY();
			//the dialog is split into 8 rows; find the tapped one
			for(i=0;i<8;i++)
			{
				if(iTouchY<(i+1)*nHeight)
				{
					iIndex=i;
					break;
				}
			}
			if(iIndex>=0)
			{
				if(mMethod.mDialogType==0)
				{
					if(iIndex==0)
					{
						mMethod.ProcessDelete140(0);
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();	
					}
					else if(iIndex==1)
					{
						mMethod.ProcessDelete140(1);
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();	
					}
					else if(iIndex==2)
					{
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();
					}
				}
				else if(mMethod.mDialogType==1)
				{
					if(iIndex==1)
					{
						mMethod.ProcessDelete140(0);
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();	
					}
					else if(iIndex==2)
					{
						mMethod.ProcessDelete140(1);
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();	
					}
					else if(iIndex==3)
					{
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();
					}						
				}
			}
		}
		else if(mMethod.mDialogType==20)
		{
			int iTouchX=(int)me.getX(),iTouchY=(int)me.getY();
			Rect rect=new Rect(getWidth()*7/392,getHeight()*325/392,getWidth()*244/392,getHeight()*378/392); //干掉权限
			if(rect.contains(iTouchX, iTouchY))
			{
	        	if(Build.VERSION.SDK_INT>=9)
	        	{
		       		Intent intent=new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
		        	Uri uri=Uri.fromParts("package","com.garronor.jsinputarc",null);
		        	intent.setData(uri); 
		        	intent.setFlags(268435456);
					mMethod.mGetWord.mContext.startActivity(intent); 
	        	}
	        	else
	        	{
	                Intent intent = new Intent();
	                intent.setAction(Intent.ACTION_VIEW);
	                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        		intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
	        		intent.putExtra("pkg","com.garronor.jsinputarc");
	        		mMethod.mGetWord.mContext.startActivity(intent);
	        	}
			}
			else
			{
				rect=new Rect(getWidth()*273/392,getHeight()*325/392,getWidth()*372/392,getHeight()*378/392); //不干了
				if(rect.contains(iTouchX, iTouchY))
				{
					mMethod.m_iShowFunc=0;
					mMethod.m_iIsZoom=1;
					mMethod.mGetWord.m_iPinyinPhase=4;
					mMethod.Stop();
				}
			}
		}
		else if(mMethod.mDialogType==11)
		{
			int nHeight=getHeight()/8;
			int iTouchX,iTouchY;
			iTouchX=(int)me.getX();
			iTouchY=(int)me.getY();
			if(mTmpArrRect[2].contains(iTouchX, iTouchY)||mTmpArrRect[3].contains(iTouchX, iTouchY)||mTmpArrRect[4].contains(iTouchX, iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();	
				String writeStr=mMethod.mConvertStr.toString();
				ExtractedTextRequest etr=new ExtractedTextRequest();
				ExtractedText et=mMethod.mIC.getExtractedText(etr,0);
				int nEnd=et.text.length();
				if(mTmpArrRect[2].contains(iTouchX, iTouchY))
				{
					mMethod.mIC.setSelection(0,nEnd);
					mMethod.output(writeStr,1);
				}
				else if(mTmpArrRect[3].contains(iTouchX, iTouchY))
				{
					mMethod.mIC.setSelection(nEnd,nEnd);
					mMethod.output(writeStr,1);
				}
				else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
				{
					//复制到剪切板
					@SuppressWarnings("deprecation")
					ClipboardManager clipboard=(ClipboardManager)mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(writeStr);
					mMethod.PopHint("复制成功");
				}
			}
			else if(mTmpArrRect[5].contains(iTouchX, iTouchY))
			{
				//上页
				if(mPageIndex>0)
				{
					mPageIndex--;
					invalidate();
				}
			}
			else if(mTmpArrRect[6].contains(iTouchX, iTouchY))
			{
				//下页
				if(mPageIndex+1<mTotalLine)
				{
					mPageIndex++;
					invalidate();
				}
			}
			else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
			{
				//不玩了
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();	
			}
		}
		else if(mMethod.mDialogType==12)
		{
			//下载安装更新
			int iTouchX=(int)me.getX();
			int iTouchY=(int)me.getY();
			Rect rect=new Rect(getWidth()*10/440,getHeight()*250/360,getWidth()*210/440,getHeight()*290/360); //立即下载
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.mDialogType=13;
				//刷新
				invalidate();
				return;
			}
			rect=new Rect(getWidth()*230/440,getHeight()*250/360,getWidth()*430/440,getHeight()*290/360);
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();			
				//运行安装
				Intent mIntent = new Intent();
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				mIntent.setAction(Intent.ACTION_VIEW);
				mIntent.setDataAndType(UpdateProvider.APK, "application/vnd.android.package-archive");
				mMethod.mGetWord.mContext.startActivity(mIntent);							
			}			
		}
		else if(mMethod.mDialogType==13)
		{
			//下载安装更新
			int iTouchX=(int)me.getX();
			int iTouchY=(int)me.getY();
			Rect rect=new Rect(getWidth()*10/440,getHeight()*250/360,getWidth()*210/440,getHeight()*290/360); //立即安装
			if(rect.contains(iTouchX,iTouchY))
			{
				//运行安装
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();					
				Intent mIntent = new Intent();
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				mIntent.setAction(Intent.ACTION_VIEW);
				mIntent.setDataAndType(UpdateProvider.APK, "application/vnd.android.package-archive");
				mMethod.mGetWord.mContext.startActivity(mIntent);							
				return;
			}
			rect=new Rect(getWidth()*230/440,getHeight()*250/360,getWidth()*430/440,getHeight()*290/360); //屏蔽
			if(rect.contains(iTouchX,iTouchY))
			{	
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();			
			}			
		}
		else if(mMethod.mDialogType==10)
		{
			int iTouchX=(int)me.getX();
			int iTouchY=(int)me.getY();
			Rect rect=new Rect(getWidth()*10/440,getHeight()*250/360,getWidth()*210/440,getHeight()*290/360); //立即升级
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();			
				
				int iDownloaded=0;
				if(iDownloaded==1)
				{
					//运行安装
					Intent mIntent = new Intent();
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
					mIntent.setAction(Intent.ACTION_VIEW);
					mIntent.setDataAndType(UpdateProvider.APK, "application/vnd.android.package-archive");
					mMethod.mGetWord.mContext.startActivity(mIntent);			
				}				
				else
				{
					//清除profile2.bin中的标志
					RandomAccessFile f;
					try {
						f = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin","rw");
						byte[] buf=new byte[4];
						f.seek(80);
						f.read(buf, 0, 4);
						buf[0]=0;
						f.seek(80);
						f.write(buf, 0, 4);
						f.close();							
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				NotificationManager m_NotificationManager=(NotificationManager)mMethod.getSystemService(Context.NOTIFICATION_SERVICE);
				m_NotificationManager.cancel(0);
				//停服，连接webview
				int[] code=new int[1];
    			code[0]=-33;	
	    		mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);	
				StringBuffer s=new StringBuffer();
				s.append("http://update.example/download_page.php?phone=");
				s.append(android.os.Build.MODEL);
				Uri u=Uri.parse(s.toString());
				Intent i=new Intent(Intent.ACTION_VIEW,u);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mMethod.startActivity(i);		
			}
			rect=new Rect(getWidth()*230/440,getHeight()*250/360,getWidth()*430/440,getHeight()*290/360); //屏蔽
			if(rect.contains(iTouchX,iTouchY))
			{
				int iType=mPageIndex;
					
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();

				//停服，连接webview
				int[] code=new int[1];
    			code[0]=-33;	
	    		mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);					
				if(iType==1)
				{
					int nPartnerRight=mMethod.CheckPartner(0);
					if(nPartnerRight==1)
					{
						mMethod.MyLog("beginforcedownload...");
	    				try {
	    					Calendar ca = Calendar.getInstance();
	    					ca.get(Calendar.DAY_OF_YEAR);
	    					RandomAccessFile f=new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile4.bin","rw");
	    					byte[] b=new byte[10];
	    					b[0]=1;
	    					//写入profile4.bin偏移405处的标志
	    					f.seek(405);
	    					f.write(b, 0, 1);
	    					f.close();							
	    				} catch (FileNotFoundException e1) {
	    					e1.printStackTrace();
	    				} catch (IOException e) {
	    					e.printStackTrace();
	    				}	   
					}
				}
			}
		}
		else if(mMethod.mDialogType>=2&&mMethod.mDialogType<=9)
		{
			int iTouchX=(int)me.getX();
			int iTouchY=(int)me.getY();
			Rect rect=new Rect(getWidth()*230/440,getHeight()*310/360,getWidth()*430/440,getHeight()*350/360); //不需要
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();		
				int[] code=new int[1];
    			code[0]=-33;	
    			mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);		
			}
			rect=new Rect(getWidth()*10/440,getHeight()*310/360,getWidth()*210/440,getHeight()*350/360);
			if(rect.contains(iTouchX,iTouchY)&&mMethod.mAppType>=1&&mMethod.mAppType<=8)
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();		
				int[] code=new int[1];
    			code[0]=-33;	
    			mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);
				String sContent=null;
    			if(mMethod.mDialogType==2)
    			{
    				sContent="手机上打长的文字真麻烦啊！终于找到办法解决了。劲手彩虹得全屏打字，尽量把屏幕空间都给打字了。嗯，希望Android都这样考虑周到。"; 		
    			}
    			else if(mMethod.mDialogType==3)
    			{
    				sContent="手机单手打字，那就只能用劲手彩虹。九宫格打字，那叫一个爽啊，多长的句子，都能一次打出。我是Android手机。";
    			}
    			else if(mMethod.mDialogType==4)
    			{
    				sContent="劲手彩虹，单手发微博/空间/人人的决杀技啊！打字键盘上就有发送按钮，不用拼命够右上角了！知道我为什么发的这么多这么快了吧………嗯";
    			}
    			else if(mMethod.mDialogType==5)
    			{
    				sContent="劲手彩虹手机整句打字，是国内最强的，超越百度和搜狗。我用Android触屏全键盘打字，八成以上是一次确认！包括十个字以上的句子。我是Android手机！";		
    			}
    			else if(mMethod.mDialogType==6)
    			{
    				sContent="劲手彩虹，再也不用发愁打字过程中打错拼音了，每次都会报警，每次都能节约我的手指头！我是Android手机。";
    			}
    			else if(mMethod.mDialogType==9)
    			{
    				sContent="用了劲手彩虹手机输入法，我用手机搜索时，几乎不用打词了。它完全可以猜到我想搜索什么！嗯，你懂的。";
    			}	    
    			mMethod.output(sContent, 1);
    			mMethod.MySendQQ2();
    			mMethod.AddUse(mMethod.mDialogType-2);
			}
			rect=new Rect(getWidth()*10/440,getHeight()*250/360,getWidth()*210/440,getHeight()*290/360);
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();		
				int[] code=new int[1];
    			code[0]=-33;	
    			mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);				
				
				String sContent=null;
    			if(mMethod.mDialogType==2)
    			{
    				sContent="手机上打长的文字真麻烦啊！终于找到办法解决了。劲手彩虹得全屏打字，尽量把屏幕空间都给打字了。嗯，希望Android都这样考虑周到。"; 		
    			}
    			else if(mMethod.mDialogType==3)
    			{
    				sContent="手机单手打字，那就只能用劲手彩虹。九宫格打字，那叫一个爽啊，多长的句子，都能一次打出。我是Android手机。";
    			}
    			else if(mMethod.mDialogType==4)
    			{
    				sContent="劲手彩虹，单手发微博/空间/人人的决杀技啊！打字键盘上就有发送按钮，不用拼命够右上角了！知道我为什么发的这么多这么快了吧………嗯";
    			}
    			else if(mMethod.mDialogType==5)
    			{
    				sContent="劲手彩虹手机整句打字，是国内最强的，超越百度和搜狗。我用Android触屏全键盘打字，八成以上是一次确认！包括十个字以上的句子。我是Android手机！";		
    			}
    			else if(mMethod.mDialogType==6)
    			{
    				sContent="劲手彩虹，再也不用发愁打字过程中打错拼音了，每次都会报警，每次都能节约我的手指头！我是Android手机。";
    			}
    			else if(mMethod.mDialogType==9)
    			{
    				sContent="用了劲手彩虹手机输入法，我用手机搜索时，几乎不用打词了。它完全可以猜到我想搜索什么！嗯，你懂的。";
    			}	    
    			mMethod.SendForceWeibo(sContent);
    			mMethod.AddUse(mMethod.mDialogType-2);
			}
			rect=new Rect(getWidth()*230/440,getHeight()*250/360,getWidth()*430/440,getHeight()*290/360);
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();		
				int[] code=new int[1];
    			code[0]=-33;	
    			mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);				
				
				String sContent=null;
    			if(mMethod.mDialogType==2)
    			{
    				sContent="手机上打长的文字真麻烦啊！终于找到办法解决了。劲手彩虹得全屏打字，尽量把屏幕空间都给打字了。嗯，希望Android都这样考虑周到。"; 		
    			}
    			else if(mMethod.mDialogType==3)
    			{
    				sContent="手机单手打字，那就只能用劲手彩虹。九宫格打字，那叫一个爽啊，多长的句子，都能一次打出。我是Android手机。";
    			}
    			else if(mMethod.mDialogType==4)
    			{
    				sContent="劲手彩虹，单手发微博/空间/人人的决杀技啊！打字键盘上就有发送按钮，不用拼命够右上角了！知道我为什么发的这么多这么快了吧………嗯";
    			}
    			else if(mMethod.mDialogType==5)
    			{
    				sContent="劲手彩虹手机整句打字，是国内最强的，超越百度和搜狗。我用Android触屏全键盘打字，八成以上是一次确认！包括十个字以上的句子。我是Android手机！";		
    			}
    			else if(mMethod.mDialogType==6)
    			{
    				sContent="劲手彩虹，再也不用发愁打字过程中打错拼音了，每次都会报警，每次都能节约我的手指头！我是Android手机。";
    			}
    			else if(mMethod.mDialogType==9)
    			{
    				sContent="用了劲手彩虹手机输入法，我用手机搜索时，几乎不用打词了。它完全可以猜到我想搜索什么！嗯，你懂的。";
    			}	    
    			mMethod.output(sContent, 1);
    			mMethod.AddUse(mMethod.mDialogType-2);
			}
		}
	}

	// Touch handling for the view's screen states: hit-tests the touch point
	// against the page regions and runs the matching action on the input method.
	public void onTouchEvent_state2(MotionEvent me) {
		// The action depends on which screen m_iShowFunc says is showing. Each branch does its own
		// hit tests with view-relative coordinates.
		if(mMethod.m_iShowFunc == 29)
    	{	    		
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		// The offset is (214+150)/800 of the height, so 364 px on an 800-pixel view. It pushes
    		// all three bottom buttons down into the result panel.
    		int iDiffHeight = this.getHeight()*214/800 + this.getHeight()*150/800;

    		Rect startbutton = new Rect(this.getWidth()*35/480,this.getHeight()*290/800 + iDiffHeight
        			,this.getWidth()*135/480,this.getHeight()*350/800 + iDiffHeight);
        	
    		if (startbutton.contains(iTouchX, iTouchY))
    		{	    			
    			if(mMethod.mCheckType == 2 || mMethod.mCheckType == 3 || mMethod.mCheckType == 4)
    			{
    				if(mMethod.mCheckType == 2 || mMethod.mCheckType == 3)
        			{
            			// The original text is selected first, so output replaces it instead of
            			// inserting after it.
            			mMethod.mIC.setSelection(mMethod.mCheckPos, mMethod.mCheckPos + mMethod.mCheckOrgStr.length());

            			mMethod.output(mMethod.mCheckSubStr.toString(), mMethod.mCheckSubStr.length());
            			mMethod.mCheckPos += mMethod.mCheckSubStr.length();
        			}

    				else if(mMethod.mCheckType == 4)
        			{
            			// Type 4 puts an empty selection at mCheckPos, inserts one space there,
            			// and moves on by 2.
            			mMethod.mIC.setSelection(mMethod.mCheckPos, mMethod.mCheckPos);

            			mMethod.output(" ", 1);
            			mMethod.mCheckPos += 2;
        			}
    				// Every accept or skip moves on to the next check from the new mCheckPos.
    				mMethod.CheckText();
    			}
    		}
    		else
    		{
        		Rect okbutton = new Rect(this.getWidth()*190/480,this.getHeight()*290/800 + iDiffHeight
            			,this.getWidth()*290/480,this.getHeight()*350/800 + iDiffHeight);
    			
    			if (okbutton.contains(iTouchX, iTouchY))
        		{
    				mMethod.mCheckPos++;
    				mMethod.CheckText();
        		}
    			else
        		{
    				Rect stopbutton = new Rect(this.getWidth()*345/480,this.getHeight()*290/800 + iDiffHeight
        	    			,this.getWidth()*445/480,this.getHeight()*350/800 + iDiffHeight);
    				
    				if (stopbutton.contains(iTouchX, iTouchY))
            		{
    					mMethod.m_iShowFunc = 0;
        				mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
    					ExtractedTextRequest req = new ExtractedTextRequest();
            			//获得文本输入控件中的选择区域及长度信息
            			ExtractedText et = mMethod.mIC.getExtractedText(req, 0);  
            			CharSequence tvText = et.text;
            			int nLen = tvText.length();
            			// The caret is restored only if mCheckPos still lies inside the current
            			// text, because the text may have become shorter.
            			if(mMethod.mCheckPos <= nLen)
            				mMethod.mIC.setSelection(mMethod.mCheckPos, mMethod.mCheckPos);
            		}
    				else
            		{
    					Rect reusemeasure = new Rect(this.getWidth()*395/480,this.getHeight()*10/800 + iDiffHeight
        	    			,this.getWidth()*450/480,this.getHeight()*60/800+ iDiffHeight);
    					if (reusemeasure.contains(iTouchX, iTouchY))
                		{
    						mMethod.m_iShowFunc = 0;
            				mMethod.m_iIsZoom = 1;
        					mMethod.mGetWord.m_iPinyinPhase = 4;
        					mMethod.Stop();
        					// Measuring again starts from the beginning of the text.
        					mMethod.mCheckPos = 0;

                		}
            		}
        		}	    			
    		}

    	}
		else if(mMethod.m_iShowFunc == 28)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		Rect opendation = new Rect(this.getWidth()*64/480,this.getHeight()*214/800
        			,this.getWidth() - this.getWidth()*64/480,this.getHeight()*214/800 + this.getHeight()*360/800);
        	
    		if (opendation.contains(iTouchX, iTouchY))
    		{	    			
    			mMethod.TouchFullScreen(iTouchX, iTouchY, this.getWidth(), this.getHeight());
    		}
    		else if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex > 0)
    			{
    				mPageIndex--;
    				invalidate();
    			}
    			else
    			{
    				mPageIndex = 0;
    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			// The index stays below mTotalLine, so the last page is mTotalLine - 1.
    			if(mPageIndex + 1 < mTotalLine)
    			{
    				mPageIndex++;

    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();
    		}
    	}
    	else if(mMethod.m_iShowFunc == 27)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		Rect startbutton = new Rect(this.getWidth()*142/180,this.getHeight()*0/120
        			,this.getWidth(),38);
        	
    		if (startbutton.contains(iTouchX, iTouchY))
    		{
    			// 退出
    			mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();
    		}
    		else
    		{	    			
        			mMethod.m_iShowFunc = 0;
    	    		mMethod.m_iIsZoom = 1;
    				mMethod.mGetWord.m_iPinyinPhase = 4;
    				mMethod.Stop();
        			mMethod.OpenFeelNotify();
    		}
    	}
    	else if(mMethod.m_iShowFunc == 25)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex > 0)
    			{
    				mPageIndex--;
    				invalidate();
    			}
    			else
    			{
    				mPageIndex = 0;
    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex + 1 < mTotalLine)
    			{
    				mPageIndex++;

    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{
    			mPageIndex = 0;
    			mMethod.m_iShowFunc = 15;
    			invalidate();
    		} 	
    		else if(mTmpArrRect[20].contains(iTouchX, iTouchY) 
    				|| mTmpArrRect[21].contains(iTouchX, iTouchY) 
    				|| mTmpArrRect[22].contains(iTouchX, iTouchY) 
    				|| mTmpArrRect[23].contains(iTouchX, iTouchY))
    		{
    			// Rect 20 gives 0. Rects 21-23 are tested in order, so if rects overlap, the first
    			// one that matches wins.
    			int iDomainType = 0;
                if(mTmpArrRect[21].contains(iTouchX, iTouchY))
                	iDomainType = 1;
                else if(mTmpArrRect[22].contains(iTouchX, iTouchY))
                	iDomainType = 2;
                else if(mTmpArrRect[23].contains(iTouchX, iTouchY))
                	iDomainType = 3;
                // Saved so that state 26 rebuilds the text from the same list when it shares.
                mAnaIndex = iDomainType;
                int[] itmplist = null;

                // mAnaIndex picks one of four fixed id lists. These lists must stay identical to
                // the ones rebuilt in state 26, or the shared text would differ from the text
                // shown.
                if(iDomainType == 0)
                {
                    itmplist = new int[7];
                    itmplist[0]=20;
                    itmplist[1]=52;
                    itmplist[2]=53;
                    itmplist[3]=54;
                    itmplist[4]=55;
                    itmplist[5]=56;
                    itmplist[6]=143;
                }
                else if(iDomainType == 1)
                {
                    itmplist = new int[74];
                    itmplist[0]=21;
                    itmplist[1]=45;
                    itmplist[2]=58;
                    itmplist[3]=78;
                    itmplist[4]=79;
                    itmplist[5]=88;
                    itmplist[6]=89;
                    itmplist[7]=90;
                    itmplist[8]=91;
                    itmplist[9]=92;
                    itmplist[10]=93;
                    itmplist[11]=94;
                    itmplist[12]=95;
                    itmplist[13]=96;
                    itmplist[14]=97;
                    itmplist[15]=98;
                    itmplist[16]=99;
                    itmplist[17]=100;
                    itmplist[18]=101;
                    itmplist[19]=104;
                    itmplist[20]=105;
                    itmplist[21]=106;
                    itmplist[22]=107;
                    itmplist[23]=108;
                    itmplist[24]=111;
                    itmplist[25]=112;
                    itmplist[26]=119;
                    itmplist[27]=124;
                    itmplist[28]=125;
                    itmplist[29]=126;
                    itmplist[30]=127;
                    itmplist[31]=128;
                    itmplist[32]=129;
                    itmplist[33]=130;
                    itmplist[34]=131;
                    itmplist[35]=132;
                    itmplist[36]=134;
                    itmplist[37]=139;
                    itmplist[38]=140;
                    itmplist[39]=141;
                    itmplist[40]=142;
                    itmplist[41]=143;
                    itmplist[42]=144;
                    itmplist[43]=145;
                    itmplist[44]=146;
                    itmplist[45]=147;
                    itmplist[46]=148;
                    itmplist[47]=150;
                    itmplist[48]=151;
                    itmplist[49]=152;
                    itmplist[50]=153;
                    itmplist[51]=154;
                    itmplist[52]=155;
                    itmplist[53]=156;
                    itmplist[54]=157;
                    itmplist[55]=158;
                    itmplist[56]=159;
                    itmplist[57]=160;
                    itmplist[58]=161;
                    itmplist[59]=162;
                    itmplist[60]=164;
                    itmplist[61]=165;
                    itmplist[62]=166;
                    itmplist[63]=168;
                    itmplist[64]=169;
                    itmplist[65]=170;
                    itmplist[66]=171;
                    itmplist[67]=172;
                    itmplist[68]=174;
                    itmplist[69]=175;
                    itmplist[70]=176;
                    itmplist[71]=177;
                    itmplist[72]=178;
                    itmplist[73]=180;
                }	

                else if(iDomainType == 2)
                {
                    itmplist = new int[57];
                    itmplist[0] = 1;
                    itmplist[1] = 2;
                    itmplist[2] = 3;
                    itmplist[3] = 4;
                    itmplist[4] = 6;
                    itmplist[5] = 7;
                    itmplist[6] = 8;
                    itmplist[7] = 10;
                    itmplist[8] = 11;
                    itmplist[9] = 13;
                    itmplist[10] = 14;
                    itmplist[11] = 15;
                    itmplist[12] = 16;
                    itmplist[13] = 19;
                    itmplist[14] = 20;
                    itmplist[15] = 23;
                    itmplist[16] = 24;
                    itmplist[17] = 25;
                    itmplist[18] = 26;
                    itmplist[19] = 27;
                    itmplist[20] = 28;
                    itmplist[21] = 30;
                    itmplist[22] = 32;
                    itmplist[23] = 33;
                    itmplist[24] = 36;
                    itmplist[25] = 40;
                    itmplist[26] = 41;
                    itmplist[27] = 42;
                    itmplist[28] = 43;
                    itmplist[29] = 44;
                    itmplist[30] = 47;
                    itmplist[31] = 48;
                    itmplist[32] = 49;
                    itmplist[33] = 50;
                    itmplist[34] = 59;
                    itmplist[35] = 60;
                    itmplist[36] = 66;
                    itmplist[37] = 67;
                    itmplist[38] = 68;
                    itmplist[39] = 69;
                    itmplist[40] = 70;
                    itmplist[41] = 71;
                    itmplist[42] = 72;
                    itmplist[43] = 73;
                    itmplist[44] = 74;
                    itmplist[45] = 76;
                    itmplist[46] = 102;
                    itmplist[47] = 110;
                    itmplist[48] = 111;
                    itmplist[49] = 114;
                    itmplist[50] = 115;
                    itmplist[51] = 117;
                    itmplist[52] = 118;
                    itmplist[53] = 135;
                    itmplist[54] = 136;
                    itmplist[55] = 163;
                    itmplist[56] = 167;
                }	

                else if(iDomainType == 3)
                {
                    itmplist = new int[21];
                    itmplist[0] = 12;
                    itmplist[1] = 17;
                    itmplist[2] = 18;
                    itmplist[3] = 27;
                    itmplist[4] = 31;
                    itmplist[5] = 34;
                    itmplist[6] = 46;
                    itmplist[7] = 61;
                    itmplist[8] = 62;
                    itmplist[9] = 63;
                    itmplist[10] = 64;
                    itmplist[11] = 71;
                    itmplist[12] = 77;
                    itmplist[13] = 87;
                    itmplist[14] = 113;
                    itmplist[15] = 116;
                    itmplist[16] = 121;
                    itmplist[17] = 122;
                    itmplist[18] = 123;
                    itmplist[19] = 133;
                    itmplist[20] = 149;
                }	
                mMethod.mResultStr = new StringBuffer();
    			for(int i = 0 ; i < mMethod.mShowAna.length;i++)
    			{
    				// Entries are scanned only until the first one whose iTimesList[0] is below
    				// 14. Anything after that entry is never examined, even if its count is 14 or
    				// more.
    				if(mMethod.mShowAna[i].iTimesList[0] < 14)
    					break;
    				int iFind = 0;
    				for(int j = 0;j<itmplist.length;j++)
    				{
    					if(mMethod.mShowAna[i].iID == itmplist[j])
    					{
    						iFind = 1;
        					break;
    					}
    				}	
    				
    				if(iFind == 1)
    				{	    					
    					StringBuffer guidestr = mMethod.GetGuide(1, mMethod.mShowAna[i].iID, 1, mMethod.mShowAna[i].iTimesList[0]);	    					
    					int nWordIndex = 0;
    					for(int j = 0 ; j < mMethod.mShowAna[i].wordlist.length;j++)
    					{
    						// The loop stops at the first word with no show time. If no marked
    						// word comes before that point, nWordIndex stays 0, so the first word
    						// is used.
    						if(mMethod.mShowAna[i].iShowTimeList[j] <= 0)
    						{
    							break;
    						}
    						else if(mMethod.mShowAna[i].iMarkList[j] == 1)
    						{
    							nWordIndex = j;
    							break;
    						}
    					}
    					int split3 = guidestr.toString().lastIndexOf("$shu$" );

    					// For $shu$, $fenge$ and $shi$, a placeholder at index 0 is left as it is,
    					// because the test is > 0. $yu$ and $ci$ are replaced at any position.
    					// Only the last occurrence of each placeholder is replaced.
    					if( split3 > 0 )
    					{
    						StringBuffer str = new StringBuffer();
    						str.append(mMethod.mShowAna[i].iTimesList[0]);
    						guidestr.replace(split3, split3 + "$shu$".length(), str.toString());
    					}

    					int split4 = guidestr.toString().lastIndexOf("$fenge$" );			  

    					if( split4 > 0 )
    					{    						
    						guidestr.replace(split4, split4 + "$fenge$".length(), "");
    					}

    					split4 = guidestr.toString().lastIndexOf("$shi$" );			  

    					if( split4 > 0 )
    					{    						
    						StringBuffer strreplace = new StringBuffer();
    						int nTime = mMethod.mShowAna[i].iRecentTimeList[nWordIndex];
    						// nTime is in minutes. 45 gives "45分钟", 90 gives "1小时" (integer
    						// division), and 3000 gives 3000/60/24 = "2天".
    						if(nTime < 60)
        						strreplace.append(nTime+"分钟");
        					else if(nTime < 1440)
        						strreplace.append(nTime/60+"小时");
        					else
        						strreplace.append(nTime/60/24+"天");
    						guidestr.replace(split4, split4 + "$shi$".length(), strreplace.toString());
    					}
    					
    					int split1 = guidestr.toString().lastIndexOf("$yu$" );	
    					if( split1 >= 0 )
    					{	    						
    						guidestr.replace(split1, split1 + "$yu$".length(), mMethod.mShowAna[i].Title.toString());
    					}
    					int split2 = guidestr.toString().lastIndexOf("$ci$" );			  
    					if( split2 >= 0 )
    					{	    						
    						guidestr.replace(split2, split2 + "$ci$".length(), mMethod.mShowAna[i].wordlist[nWordIndex].toString());
    					}
	    					// Guides are separated by a blank line. There is no separator before
	    					// the first guide.
	    					if(mMethod.mResultStr.length() > 0)
	    					{
	    						mMethod.mResultStr.append("\n\n");	    				
	    					}
	    					mMethod.mResultStr.append(guidestr.toString());
    				}
    			}
    			// If no entry matched, the view stays on page 25 and nothing is redrawn.
    			if(mMethod.mResultStr.length() > 0)
    			{
    				mMethod.m_iShowFunc = 26;
    				mMethod.mPreType = 0;

    				invalidate();
    			}
    		}
    	}
    	else if(mMethod.m_iShowFunc == 26)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    		{	    			
    			if(mPageIndex > 0)
    			{
    				mPageIndex--;
    				invalidate();
    			}
    			else
    			{
    				mPageIndex = 0;
    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex + 1 < mTotalLine)
    			{
    				mPageIndex++;

    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{	    			
    			// mPreType records which list opened this page. Page 25 sets it to 0 before coming
    			// here.
    			if(mMethod.mPreType == 1)
    				mMethod.m_iShowFunc = 15;		
    			else
    				mMethod.m_iShowFunc = 25;

				// Returns to the page position saved in mPreIndex1 when this page was opened.
				mPageIndex = mPreIndex1;
				invalidate();
    		}
    		else if(mTmpArrRect[6].contains(iTouchX, iTouchY) || mTmpArrRect[5].contains(iTouchX, iTouchY) || (mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY)) || mTmpArrRect[19].contains(iTouchX, iTouchY))
    		{
    			StringBuffer newStr = new StringBuffer();
    			StringBuffer strRand = new StringBuffer();
    			for(int j = 0 ; j < 5; j++)
        		{
        			// nRand falls in 1..62, because Math.random() is below 1. Values 1-10 map to
        			// '0'-'9', 11-36 to 'a'-'z', and 37-62 to 'A'-'Z'. For example, 11 gives 'a'
        			// and 37 gives 'A'. Five picks make the id that is shared by the link and the
        			// upload.
        			int nRand = (int)(Math.random()*62+1); 

        			if(nRand <= 10)
        			{
        				strRand.append((char)(nRand-1+48)); 
        			}
        			else if(nRand <= 36)
        			{
        				strRand.append((char)(nRand-1-10+97)); 
        			}
        			else
        			{
        				strRand.append((char)(nRand-1-10-26+65)); 
        			}
        		}
                StringBuffer tail = new StringBuffer();
                tail.append("Android劲手详情  http://share.example/zhu1.php?id="+strRand.toString());

                // This copy must match the lists in state 25 exactly.
                int[] itmplist = null;
                int iDomainType = mAnaIndex;
                if(iDomainType == 0)
                {
                    itmplist = new int[7];
                    itmplist[0]=20;
                    itmplist[1]=52;
                    itmplist[2]=53;
                    itmplist[3]=54;
                    itmplist[4]=55;
                    itmplist[5]=56;
                    itmplist[6]=143;
                }
                else if(iDomainType == 1)
                {
                    itmplist = new int[74];
                    itmplist[0]=21;
                    itmplist[1]=45;
                    itmplist[2]=58;
                    itmplist[3]=78;
                    itmplist[4]=79;
                    itmplist[5]=88;
                    itmplist[6]=89;
                    itmplist[7]=90;
                    itmplist[8]=91;
                    itmplist[9]=92;
                    itmplist[10]=93;
                    itmplist[11]=94;
                    itmplist[12]=95;
                    itmplist[13]=96;
                    itmplist[14]=97;
                    itmplist[15]=98;
                    itmplist[16]=99;
                    itmplist[17]=100;
                    itmplist[18]=101;
                    itmplist[19]=104;
                    itmplist[20]=105;
                    itmplist[21]=106;
                    itmplist[22]=107;
                    itmplist[23]=108;
                    itmplist[24]=111;
                    itmplist[25]=112;
                    itmplist[26]=119;
                    itmplist[27]=124;
                    itmplist[28]=125;
                    itmplist[29]=126;
                    itmplist[30]=127;
                    itmplist[31]=128;
                    itmplist[32]=129;
                    itmplist[33]=130;
                    itmplist[34]=131;
                    itmplist[35]=132;
                    itmplist[36]=134;
                    itmplist[37]=139;
                    itmplist[38]=140;
                    itmplist[39]=141;
                    itmplist[40]=142;
                    itmplist[41]=143;
                    itmplist[42]=144;
                    itmplist[43]=145;
                    itmplist[44]=146;
                    itmplist[45]=147;
                    itmplist[46]=148;
                    itmplist[47]=150;
                    itmplist[48]=151;
                    itmplist[49]=152;
                    itmplist[50]=153;
                    itmplist[51]=154;
                    itmplist[52]=155;
                    itmplist[53]=156;
                    itmplist[54]=157;
                    itmplist[55]=158;
                    itmplist[56]=159;
                    itmplist[57]=160;
                    itmplist[58]=161;
                    itmplist[59]=162;
                    itmplist[60]=164;
                    itmplist[61]=165;
                    itmplist[62]=166;
                    itmplist[63]=168;
                    itmplist[64]=169;
                    itmplist[65]=170;
                    itmplist[66]=171;
                    itmplist[67]=172;
                    itmplist[68]=174;
                    itmplist[69]=175;
                    itmplist[70]=176;
                    itmplist[71]=177;
                    itmplist[72]=178;
                    itmplist[73]=180;
                }	

                else if(iDomainType == 2)
                {
                    itmplist = new int[57];
                    itmplist[0] = 1;
                    itmplist[1] = 2;
                    itmplist[2] = 3;
                    itmplist[3] = 4;
                    itmplist[4] = 6;
                    itmplist[5] = 7;
                    itmplist[6] = 8;
                    itmplist[7] = 10;
                    itmplist[8] = 11;
                    itmplist[9] = 13;
                    itmplist[10] = 14;
                    itmplist[11] = 15;
                    itmplist[12] = 16;
                    itmplist[13] = 19;
                    itmplist[14] = 20;
                    itmplist[15] = 23;
                    itmplist[16] = 24;
                    itmplist[17] = 25;
                    itmplist[18] = 26;
                    itmplist[19] = 27;
                    itmplist[20] = 28;
                    itmplist[21] = 30;
                    itmplist[22] = 32;
                    itmplist[23] = 33;
                    itmplist[24] = 36;
                    itmplist[25] = 40;
                    itmplist[26] = 41;
                    itmplist[27] = 42;
                    itmplist[28] = 43;
                    itmplist[29] = 44;
                    itmplist[30] = 47;
                    itmplist[31] = 48;
                    itmplist[32] = 49;
                    itmplist[33] = 50;
                    itmplist[34] = 59;
                    itmplist[35] = 60;
                    itmplist[36] = 66;
                    itmplist[37] = 67;
                    itmplist[38] = 68;
                    itmplist[39] = 69;
                    itmplist[40] = 70;
                    itmplist[41] = 71;
                    itmplist[42] = 72;
                    itmplist[43] = 73;
                    itmplist[44] = 74;
                    itmplist[45] = 76;
                    itmplist[46] = 102;
                    itmplist[47] = 110;
                    itmplist[48] = 111;
                    itmplist[49] = 114;
                    itmplist[50] = 115;
                    itmplist[51] = 117;
                    itmplist[52] = 118;
                    itmplist[53] = 135;
                    itmplist[54] = 136;
                    itmplist[55] = 163;
                    itmplist[56] = 167;
                }	

                else if(iDomainType == 3)
                {
                    itmplist = new int[21];
                    itmplist[0] = 12;
                    itmplist[1] = 17;
                    itmplist[2] = 18;
                    itmplist[3] = 27;
                    itmplist[4] = 31;
                    itmplist[5] = 34;
                    itmplist[6] = 46;
                    itmplist[7] = 61;
                    itmplist[8] = 62;
                    itmplist[9] = 63;
                    itmplist[10] = 64;
                    itmplist[11] = 71;
                    itmplist[12] = 77;
                    itmplist[13] = 87;
                    itmplist[14] = 113;
                    itmplist[15] = 116;
                    itmplist[16] = 121;
                    itmplist[17] = 122;
                    itmplist[18] = 123;
                    itmplist[19] = 133;
                    itmplist[20] = 149;
                }	
    			// Same cutoff as in state 25: the scan stops at the first entry below 14.
    			for(int i = 0 ; i < mMethod.mShowAna.length && mMethod.mShowAna[i].iTimesList[0] >= 14;i++)
    			{
    				int iFind = 0;
    				for(int j = 0;j<itmplist.length;j++)
    				{
    					if(mMethod.mShowAna[i].iID == itmplist[j])
    					{
    						iFind = 1;
        					break;
    					}
    				}	
    				
    				if(iFind == 1)
    				{	    					
    					StringBuffer guidestr = mMethod.GetGuide(1, mMethod.mShowAna[i].iID, 7, mMethod.mShowAna[i].iTimesList[0]);	    					
    					int nWordIndex = 0;
    					for(int j = 0 ; j < mMethod.mShowAna[i].wordlist.length;j++)
    					{
    						if(mMethod.mShowAna[i].iShowTimeList[j] <= 0)
    						{
    							break;
    						}
    						else if(mMethod.mShowAna[i].iMarkList[j] == 1)
    						{
    							nWordIndex = j;
    							break;
    						}
    					}
    					int split3 = guidestr.toString().lastIndexOf("$shu$" );

    					if( split3 > 0 )
    					{
    						StringBuffer str = new StringBuffer();
    						str.append(mMethod.mShowAna[i].iTimesList[0]);
    						guidestr.replace(split3, split3 + "$shu$".length(), str.toString());
    					}

    					int split4 = guidestr.toString().lastIndexOf("$fenge$" );			  

    					if( split4 > 0 )
    					{    						
    						guidestr.replace(split4, split4 + "$fenge$".length(), "");
    					}

    					split4 = guidestr.toString().lastIndexOf("$shi$" );			  

    					if( split4 > 0 )
    					{    						
    						StringBuffer strreplace = new StringBuffer();
    						int nTime = mMethod.mShowAna[i].iRecentTimeList[nWordIndex];
    						if(nTime < 60)
        						strreplace.append(nTime+"分钟");
        					else if(nTime < 1440)
        						strreplace.append(nTime/60+"小时");
        					else
        						strreplace.append(nTime/60/24+"天");
    						guidestr.replace(split4, split4 + "$shi$".length(), strreplace.toString());
    					}
    					
    					int split1 = guidestr.toString().lastIndexOf("$yu$" );	
    					if( split1 >= 0 )
    					{	    						
    						guidestr.replace(split1, split1 + "$yu$".length(), mMethod.mShowAna[i].Title.toString());
    					}
    					int split2 = guidestr.toString().lastIndexOf("$ci$" );			  
    					if( split2 >= 0 )
    					{	    						
    						guidestr.replace(split2, split2 + "$ci$".length(), mMethod.mShowAna[i].wordlist[nWordIndex].toString());
    					}
    					if(guidestr.length() > 0)
    	        		{
	    					// A guide that would push the text to the send limit or beyond is
	    					// skipped with continue. Later, shorter guides can still fit. The
	    					// tail's length is reserved up front, so the tail is never cut off.
	    					if(newStr.length() + guidestr.length() + tail.length() >= mMethod.mSendWordLimit)
			            		continue;
	    					newStr.append(guidestr.toString());
    	        		}
    				}
    			}

    			// The tail is always appended, even when no guide fitted.
    			newStr.append(tail.toString());	    			
    			// The view state is reset and Stop() is called before anything is output, so the
    			// text goes to the editor only after the panel has closed.
    			mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();

				// The target is chosen by the rect that was hit. Rect 3 counts only when mAppType
				// > 0, matching the outer condition. Any other hit rect outputs into the editor.
				if(mTmpArrRect[6].contains(iTouchX, iTouchY))
    			{
    				ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
    				clipboard.setText(newStr.toString());
    				mMethod.PopHint("复制成功");
    			}
    			else if((mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY)) )
    			{
    				mMethod.output(newStr.toString(), newStr.length());
    				mMethod.MySendQQ2();
    			}
    			else if(mTmpArrRect[19].contains(iTouchX, iTouchY))
    			{
    				// With mAppType 4, the text is also put into the editor before SendWeibo.
    				if(mMethod.mAppType == 4)
    					mMethod.output(newStr.toString(), newStr.length());
    				mMethod.SendWeibo(newStr.toString());
    				
    			}
    			else
    			{
    				mMethod.output(newStr.toString(), newStr.length());
    			}

    			try {

        			// The upload sends GB2312 bytes. It also sends the text as trimmed to the send
        			// limit.
        			byte[] b = newStr.toString().getBytes("GB2312");
        			mMethod.UploadTa(strRand.toString(), b);

    			} catch (UnsupportedEncodingException e) {
    				e.printStackTrace();
    			}
    		}
    	}
    	else if(mMethod.m_iShowFunc == 24)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    		{	    			
    			if(mPageIndex > 0)
    			{
    				mPageIndex--;
    				invalidate();
    			}
    			else
    			{
    				mPageIndex = 0;
    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex + 1 < mTotalLine)
    			{
    				mPageIndex++;

    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{	    			
    			mPageIndex = mPreIndex1;

    			mMethod.m_iShowFunc = 23;
    			invalidate();
    		}
    		else if(mTmpArrRect[5].contains(iTouchX, iTouchY))
    		{
    			mPageIndex = 0;
    			// Flips between 0 and 1 and regenerates the inbox data. The page is reset first,
    			// because the new data can have fewer pages.
    			mAnaIndex2 = 1 - mAnaIndex2;
    			mMethod.GenerateInboxData(mAnaIndex2, mAnaIndex);
    			invalidate();
    		}
    		else if(mTmpArrRect[9].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 0;
    			mMethod.m_iIsZoom = 1;
    			mMethod.mGetWord.m_iPinyinPhase = 4;
    			mMethod.Stop();

    			try {

        			RandomAccessFile randomFile = new RandomAccessFile(
        					mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
        			byte []buff = new byte[4];
    				randomFile.seek(84);
    				// mAnaIndex is stored low byte then high byte, followed by the value 2, at
    				// offset 84. Only these 3 bytes are written, and the fourth byte of buff is
    				// never used.
    				buff[0] = (byte)(mAnaIndex%256);
    				buff[1] = (byte)(mAnaIndex/256);
    				buff[2] = (byte) 2;
        			randomFile.write(buff, 0, 3);
        			randomFile.close();
        		} catch (FileNotFoundException e) {
        			e.printStackTrace();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}

    			Intent callIntent = new Intent(Intent.ACTION_CALL);

    			callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    			MyActivity6 tmpactivity = new MyActivity6();
    			callIntent.setClass(mMethod.mGetWord.mContext,tmpactivity.getClass());        			

    			mMethod.mGetWord.mContext.startActivity(callIntent);

    			// The friend list is dropped on every exit from page 24, so page 23 must be given
    			// a new list before it is shown again.
    			mMethod.friendList = null;
    		}
    		else if(mTmpArrRect[10].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 0;
    			mMethod.m_iIsZoom = 1;
    			mMethod.mGetWord.m_iPinyinPhase = 4;
    			mMethod.Stop();

    			// Mode 2 is called just before output, so mResultStr holds the full text rather
    			// than the text on the screen.
    			mMethod.GenerateInboxData(2, mAnaIndex);
    			mMethod.output(mMethod.mResultStr.toString(), mMethod.mResultStr.length());

    			mMethod.friendList = null;
    		}
    		else if(mTmpArrRect[6].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 0;
    			mMethod.m_iIsZoom = 1;
    			mMethod.mGetWord.m_iPinyinPhase = 4;
    			mMethod.Stop();

    			mMethod.GenerateInboxData(2, mAnaIndex);
				ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(mMethod.mResultStr.toString());
				mMethod.PopHint("复制成功");
    			mMethod.friendList = null;
    		}
    		else if(mTmpArrRect[19].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 0;
    			mMethod.m_iIsZoom = 1;
    			mMethod.mGetWord.m_iPinyinPhase = 4;
    			mMethod.Stop();

    			mMethod.GenerateInboxData(2, mAnaIndex);
				if(mMethod.mAppType == 4)
    				mMethod.output(mMethod.mResultStr.toString(), mMethod.mResultStr.length());
				mMethod.SendWeibo(mMethod.mResultStr.toString());

    			mMethod.friendList = null;
    		}
    		else if(mTmpArrRect[8].contains(iTouchX, iTouchY) && mMethod.mAppType > 0 && mMethod.mAppType != 2)
    		{
    			mMethod.m_iShowFunc = 0;
    			mMethod.m_iIsZoom = 1;
    			mMethod.mGetWord.m_iPinyinPhase = 4;
    			mMethod.Stop();

    			mMethod.GenerateInboxData(2, mAnaIndex);
    			mMethod.output(mMethod.mResultStr.toString(), mMethod.mResultStr.length());
    			mMethod.MySendQQ2();

    			mMethod.friendList = null;
    		}
    	}
    	else if(mMethod.m_iShowFunc == 23)// friends list
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		if(mTmpArrRect[2].contains(iTouchX, iTouchY)) // 可以上翻
    		{	    			
    			// The friend list pages in steps of 5 items. mPageIndex is an item offset here,
    			// not a page number. From 5 or less, it goes to 0.
    			if(mPageIndex > 5)
    			{
    				mPageIndex-=5;
    				invalidate();
    			}
    			else
    			{
    				mPageIndex = 0;
    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			// It moves forward only while another item exists at offset +5.
    			if(mPageIndex + 5 < mMethod.friendList.size())
    			{
    				mPageIndex += 5;

    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{	    			
    			mMethod.m_iShowFunc = 7;

    			invalidate();
    		}
    		else
    		{
    			int iReal = -1;
    			for(int i = 0 ; i < 5 ; i++)
    			{
    				// Each row is a 110/800-high band starting at 167/800. On an 800-pixel view,
    				// row 0 covers y 168..276, because both ends are exclusive. Taps on a band
    				// edge select no row.
    				if(iTouchY > (167+110*i)*this.getHeight()/800 && iTouchY < (167+110*i+110)*this.getHeight()/800)
    				{
    					iReal = i; // 实际选择第几行
    					break;
    				}
    			}	    			
    			// A row past the end of the list is ignored. For example, with 7 friends on page
    			// index 5, only rows 0 and 1 act.
    			if(iReal >= 0 && mPageIndex + iReal < mMethod.friendList.size())
    			{
    				// mAnaIndex2 shifts the signature number, so the toggle on page 24 picks a
    				// neighbouring signature.
    				String sTmp = "@" + mMethod.friendList.elementAt(mPageIndex + iReal).name + " " + mMethod.GetQQSig(mMethod.mQQSigType, mMethod.mQQSigNum + mAnaIndex2);
    				StringBuffer sTmpBuffer = new StringBuffer();
    				// && binds tighter than ||, so mQQSigType 29 turns on bracket wrapping by
    				// itself, whatever the other conditions are.
    				if(mMethod.mQQSigType < 20 && mMethod.mAppSubType > 0 && (mMethod.mAppType == 1 || (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 1)) || mMethod.mQQSigType == 29) 
    				{
    					int iStepPos = 0; // 0-正常，1-括号内
    					// This wraps each '/'-started run in brackets. A later '/' closes the open
    					// run and starts a new one; '\n' or '&' closes it. For example, "a/b c&d"
    					// becomes "a[/b c]&d".
    					for(int i = 0 ; i < sTmp.length() ; i++)
    					{
    						char c = sTmp.charAt(i);

    						if(c == '/')
    						{	    							
    							if(iStepPos == 0)
    							{
    								sTmpBuffer.append('[');
    								sTmpBuffer.append(c);
    								iStepPos = 1;
    							}
    							else if(iStepPos == 1)
    							{
    								sTmpBuffer.append("][");
    								sTmpBuffer.append(c);
    								iStepPos = 1;
    							}
    						}
    						else if(c == '\n' || c == '&')
    						{
    							if(iStepPos == 0) // 无影响
    							{
    								sTmpBuffer.append(c);
    							}
    							else
    							{
    								sTmpBuffer.append(']');
        							sTmpBuffer.append(c);
        							iStepPos = 0;
    							}
    							
    						}
    						else
    						{
    							sTmpBuffer.append(c);
    						}

    						// A run still open at the last character is closed here, so every '['
    						// always has a matching ']'.
    						if(i == sTmp.length() - 1 && iStepPos == 1)
							{
    							sTmpBuffer.append(']');
							}
    					}
    				}
    				else
    				{
    					sTmpBuffer.append(sTmp);
    				}

    				
    				String str3 = sTmpBuffer.toString();
    				String str = '\n'+str3+'\n'+"：（Android劲手组图）";
    				
    				mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();

					int iSplitPos = -1;
	    			for(int i = 0 ;i < str3.length();i++)
	    			{
	    				if(str3.charAt(i) == '&')
	    				{
	    					// Only the first '&' splits the text. The break at the end of this
	    					// block stops the scan after one output.
	    					iSplitPos = i;

	    					String str1 = str3.substring(0,iSplitPos);
	                		// If '&' is the last character, str2 is empty and the default tag
	                		// becomes an empty pair of brackets.
	                		String str2 = str3.substring(iSplitPos+1); // 即使没有，都设置好为空
	                		
	                		// 得到当前是多少次输出
		    				StringBuffer outputStr = new StringBuffer();
		    				outputStr.append(str1);
	            			try {
	            				RandomAccessFile randomFile;

	            				randomFile = new RandomAccessFile(
	        							mMethod.mGetWord.mContext.getFilesDir()+"/profile4.bin", "rw");
								byte []buff = new byte[2];

		        				randomFile.seek(10*4);
		        				randomFile.read(buff,0,2); // buff如果是负数，则相当于有符号。
		        				// The counter is two bytes, low byte first, at offset 40. Adding
		        				// 256 to a negative byte undoes Java's signed byte, so bytes 0x2C,
		        				// 0x01 give 44 + 1*256 = 300. If the file is shorter, read leaves
		        				// buff at zero and the count starts from 0.
		        				int iTimes = (buff[0]<0?buff[0]+256:buff[0])+(buff[1]<0?buff[1]+256:buff[1])*256;
		        				iTimes++;
		        				// Written back in the same low/high order. At 65535 the increment
		        				// gives 65536, and both bytes store as 0, so the counter wraps to
		        				// 0.
		        				buff[0] = (byte)(iTimes%256);
		        				buff[1] = (byte)(iTimes/256);
		        				randomFile.seek(10*4);
		            			randomFile.write(buff, 0, 2);
		            			randomFile.close();
		            			
		            			if(mMethod.mQQSigType == 26)
		            				outputStr.append("（劲手偶像致意）");
		            			else
		            			{
		            				// The 20 test must come before the 5 test, because every
		            				// multiple of 20 is also a multiple of 5. For example, 40 gets
		            				// the long tag, 45 gets the short one, and 46 gets the text
		            				// after '&'.
		            				if(iTimes%20 == 0)
		            					outputStr.append("（Android劲手组图）");
		            				else if(iTimes%5 == 0)
		            					outputStr.append("（劲手组图）");
		            			else
			            			outputStr.append("（"+str2+"）");
		            			}
	        				} catch (FileNotFoundException e) {
	        					e.printStackTrace();
	        				} catch (IOException e) {
	        					e.printStackTrace();
	        				}
	                		
		    				mMethod.output(outputStr.toString(), outputStr.length());	
	    					break;
	    				}
	    			}
	    			if(iSplitPos < 0)
	    			{
	    				// The length passed is str3's length, which leaves out the appended
	    				// suffix.
	    				if(mMethod.mQQSigType == 28 || mMethod.mQQSigType == 29 || mMethod.mQQSigType == 30)
	    					mMethod.output(str3+"（劲手转发）", str3.length());
	    				else
	    					mMethod.output(str, str.length());
	    			}
    			}
    		}
    	}
    	else if(mMethod.m_iShowFunc == 22)
    	{	  	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		int i = 0;
    		for(i = 0 ; i < 5; i++)
    		{
    			// Rows 0-4 on screen use rects 12-16, and item index = page*5 + row. Only the
    			// vertical band is tested. A tap toggles the flag between 0 and 1, then returns so
    			// that no button below also acts on it.
    			if(mPageIndex*5+i < mMethod.mAdStringSize && iTouchY>=mTmpArrRect[i+12].top && iTouchY<=mTmpArrRect[i+12].bottom)
    			{
    				mMethod.mAdStringSelect[mPageIndex*5+i] = 1 - mMethod.mAdStringSelect[mPageIndex*5+i];
    				invalidate();
    				return;
    			}
    		}
    		
    		if(mTmpArrRect[11].contains(iTouchX, iTouchY))
    		{	
    			// Select-all sets every flag to 1. There is no matching clear-all here.
    			for(i = 0 ; i < mMethod.mAdStringSize; i++)
    			{
    				mMethod.mAdStringSelect[i] = 1;
    			}
    			invalidate();
    			return;
    		}	

    		if(mTmpArrRect[18].contains(iTouchX, iTouchY))
    		{	
    			// Nothing happens unless a state text is present. The return stops the share
    			// branch below from also running.
    			if(mMethod.mDiary.weather.length() > 0)
        		{
        			mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
        			mMethod.mGetWord.m_iPinyinPhase = 4;

        			int mFeelHistroy = mMethod.mFeelHistroy;

        			mMethod.Stop();
        			// iFeelIndex stays -1 when no keyword matches. The first match in this order
        			// wins. Some keywords include a trailing space, which must also be present in
        			// the text to match.
        			int iFeelIndex = -1;
        			if(mMethod.mDiary.weather.toString().contains("强迫症"))
        			{
        				iFeelIndex = 105;
        			}
        			else if(mMethod.mDiary.weather.toString().contains("幻想症"))
            		{
            			iFeelIndex = 106;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("洁癖患者"))
            		{
            			iFeelIndex = 112;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("拖延症"))
            		{
            			iFeelIndex = 115;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("自恋狂"))
            		{
            			iFeelIndex = 119;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("多疑"))
            		{
            			iFeelIndex = 124;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("抑郁症"))
            		{
            			iFeelIndex = 127;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("好运 "))
            		{
            			iFeelIndex = 97;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("霉运 "))
            		{
            			iFeelIndex = 98;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("安慰王 "))
            		{
            			iFeelIndex = 96;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("果断 "))
            		{
            			iFeelIndex = 101;
            		}
	            	

            		mMethod.DrawMyState(iFeelIndex);
        		}
    			return;
    		}	
    		else if(mTmpArrRect[19].contains(iTouchX, iTouchY))
    		{	
    			if(mMethod.mDiary.feel.length() > 0)
        		{
        			mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
        			mMethod.mGetWord.m_iPinyinPhase = 4;

        			int mFeelHistroy = mMethod.mFeelHistroy;

        			mMethod.Stop();
        			// Same rule: -1 when nothing matches, and the first keyword found wins.
        			int iFeelIndex = -1;
        			if(mMethod.mDiary.feel.toString().contains("开心"))
        			{
        				iFeelIndex = 53;
        			}
        			else if(mMethod.mDiary.feel.toString().contains("淡定"))
            		{
            			iFeelIndex = 56;
            		}
            		else if(mMethod.mDiary.feel.toString().contains("生气"))
            		{
            			iFeelIndex = 54;
            		}
            		else if(mMethod.mDiary.feel.toString().contains("伤心"))
            		{
            			iFeelIndex = 55;
            		}
            		else if(mMethod.mDiary.feel.toString().contains("郁闷"))
            		{
            			iFeelIndex = 52;
            		}
                    
            		mMethod.DrawMyState(iFeelIndex);
        		}
    			return;
    		}	
    		else if(mTmpArrRect[6].contains(iTouchX, iTouchY) || mTmpArrRect[5].contains(iTouchX, iTouchY) || (mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY)) || mTmpArrRect[1].contains(iTouchX, iTouchY))
    		{
    			StringBuffer newStr = new StringBuffer();

    			HttpEngine.DeviceId(mMethod.mGetWord.mContext);

                StringBuffer tail = new StringBuffer();
                StringBuffer strRand = new StringBuffer();

                for( i = 0 ; i < 5; i++)
        		{
        			// Same 1..62 to [0-9a-z A-Z] mapping as in the page-26 share code; the id goes
        			// into both the link and UploadDiary.
        			int nRand = (int)(Math.random()*62+1);

        			if(nRand <= 10)
        			{
        				strRand.append((char)(nRand-1+48)); 
        			}
        			else if(nRand <= 36)
        			{
        				strRand.append((char)(nRand-1-10+97)); 
        			}
        			else
        			{
        				strRand.append((char)(nRand-1-10-26+65)); 
        			}
        		}
                tail.append("Android劲手提供日记详细 http://share.example/ri.php?id="+strRand.toString());
                
	                	
		        newStr.append(mMethod.mDiary.date.toString()+mMethod.mDiary.weekday.toString()+"，心情:"+mMethod.mDiary.feel.toString()+"，状态:"+mMethod.mDiary.weather.toString()+"。");
		            
		        StringBuffer newstr = new StringBuffer();
		        int iUsed = 0;
    			for(i = 0 ; i < mMethod.mDiary.content.length(); i++)
    			{	
        			char c = mMethod.mDiary.content.charAt(i);
        			if(c == '\n')
        			{
        				// mAdStringSelect has one flag per '\n'-terminated line of the diary,
        				// indexed by iUsed. Text after the last '\n' is never included.
        				if(mMethod.mAdStringSelect[iUsed] == 0)
    	    			{
    						newstr = new StringBuffer();
    						iUsed++;
    	    			}
        				else
        				{        					
        					// Unlike the guide loop, this breaks at the first selected line that
        					// does not fit, so no later lines are added.
        					if(newStr.length() + newstr.length() + tail.length() >= mMethod.mSendWordLimit)
    	            			break;
        					
	        				newStr.append(newstr.toString());
		        			newstr = new StringBuffer();
    						iUsed++;
    						
        				}
        			}
        			else
        			{
        				newstr.append(c);
        			}
		        }
                
    			newStr.append(tail.toString());	    			
    			mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();

				if(mTmpArrRect[6].contains(iTouchX, iTouchY))
    			{
    				ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
    				clipboard.setText(newStr.toString());
    				mMethod.PopHint("复制成功");
    			}
    			else if((mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY)) )
    			{
    				mMethod.output(newStr.toString(), newStr.length());
    				mMethod.MySendQQ2();
    			}
    			else if(mTmpArrRect[1].contains(iTouchX, iTouchY))
    			{
    				if(mMethod.mAppType == 4)
    					mMethod.output(newStr.toString(), newStr.length());
    				mMethod.SendWeibo(newStr.toString());
    			}
    			else
    			{
    				mMethod.output(newStr.toString(), newStr.length());
    			}

    			try {
    				// The upload copy is rebuilt without the send-limit check, so it can be longer
    				// than the text that was output or copied.
    				StringBuffer newStr1 = new StringBuffer();
    				newStr1.append(mMethod.mDiary.date.toString()+mMethod.mDiary.weekday.toString()+"，心情:"+mMethod.mDiary.feel.toString()+"，状态:"+mMethod.mDiary.weather.toString()+"。");
		            
    				StringBuffer newstr1 = new StringBuffer();
    				iUsed = 0;
			    	for(i = 0 ; i < mMethod.mDiary.content.length(); i++)
	    			{	
	        			char c = mMethod.mDiary.content.charAt(i);
	        			if(c == '\n')
	        			{
	        				if(mMethod.mAdStringSelect[iUsed] == 0)
	    	    			{
	    						newstr1 = new StringBuffer();
	    						iUsed++;
	    	    			}
	        				else
	        				{
		    					newStr1.append(newstr1.toString());
			        			newstr1 = new StringBuffer();
	    						iUsed++;
	    						
	        				}
	        			}
	        			else
	        			{
	        				newstr1.append(c);
	        			}
	    			}
			    	newStr1.append(tail.toString());	
    				
    				
        			byte[] b = newStr1.toString().getBytes("GB2312");
        			mMethod.UploadDiary(strRand.toString(), b);

    			} catch (UnsupportedEncodingException e) {
    				e.printStackTrace();
    			}
    		}
    		else
    		{
    			if(mTmpArrRect[8].contains(iTouchX, iTouchY))
    			{
    				// This lets mAnaIndex reach mDiaryNum itself, not mDiaryNum - 1.
    				if(mAnaIndex < mMethod.mDiaryNum)
    				{
    					mAnaIndex++;
    					mPageIndex = 0;
    					mMethod.GetDiary(mAnaIndex);
    					invalidate();
    				}
    			}
    			else if(mTmpArrRect[0].contains(iTouchX, iTouchY))
    			{
    				// Stops at 0. Each move resets the page and reloads that diary.
    				if(mAnaIndex > 0)
    				{
    					mAnaIndex--;
    					mPageIndex = 0;
    					mMethod.GetDiary(mAnaIndex);
    					invalidate();
    				}
    			}
    			else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    			{
    				mMethod.m_iShowFunc = 0;
    				mMethod.m_iIsZoom = 1;
    				mMethod.mGetWord.m_iPinyinPhase = 4;
    				mMethod.Stop();
    			}
    			else if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    			{
    				if(mPageIndex > 0)
    				{
    					mPageIndex--;
    				}
    				invalidate();
    			}
    			else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    			{
    				// Same upper bound as the other pagers. It redraws even when the page does not
    				// change.
    				if(mPageIndex < mTotalLine - 1)
    				{
    					mPageIndex++;
    				}
    				invalidate();
    			}
    		}
    	}
    	else if(mMethod.m_iShowFunc == 21)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 17;
    			mPageIndex = 0;

    			invalidate();
    		}
    		else if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex > 0)
    			{
    				mPageIndex--;
    			}
    			invalidate();

    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex + 1 < mTotalLine)
    			{
    				mPageIndex++;
    			}
    			invalidate();
    		}
    	}
	}

    /**
     * Dispatches a touch by the current screen code in mMethod.m_iShowFunc: 20 is the paged grid
     * of mFeelTree nodes, 15 is the overview grid of mShowAna entries, 16 is the two-per-page list
     * of sub-items under one mAnalyseTree entry, and 17 is the word list of one sub-item. Only
     * these four codes are handled here; any other code ignores the touch. mTmpArrRect must
     * already hold filled rectangles at the indexes used (0, 2 to 7, 13, 15, 16 and 18 to 23), or
     * contains() throws on a null slot.
     */
    public void onTouchEvent_state(MotionEvent event)
    {
    	if (mMethod.m_iShowFunc == 20)
    	{
	    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
	    		int iTouchX = (int) event.getX();
	            int iTouchY = (int) event.getY();
	            // On the tree screen, 30 nodes fill a page as three bands of 2 by 5 cells. A
	            // node's index is page * 30 + band * 10 + row * 5 + column. For example, page 1,
	            // band 2, row 1, column 3 gives 30 + 20 + 5 + 3 = 58.
	            if (mTmpArrRect[7].contains(iTouchX, iTouchY))
	            {
	            	//返回
	            	if (mMethod.mFeelMenuID == 0)
	            		mMethod.m_iShowFunc = 15;
	            	else
	            		mMethod.GetFeelTree(0);
	            	mPageIndex = 0;
	            	invalidate();
	            }
	            else if (mTmpArrRect[9].contains(iTouchX, iTouchY))
	            {
	            	//我的日记
	            	mAnaIndex = 0;
	            	mMethod.GetDiary(0);
	            	mMethod.m_iShowFunc = 22;
	            	mPageIndex = 0;
	            	invalidate();
	            }
	            else if (mTmpArrRect[2].contains(iTouchX, iTouchY))
	            {
	            	//上一页
	            	if (mPageIndex > 0)
	            	{
		            	mPageIndex --;
		            	invalidate();
	            	}
	            }
	            else if (mTmpArrRect[4].contains(iTouchX, iTouchY))
	            {
	            	//下一页
	            	if (mPageIndex * 30 + 30 < mMethod.mFeelTree.length)
	            	{
		            	mPageIndex ++;
		            	invalidate();
	            	}
	            }
	            else
	            {
	            	for(int ii = 0; ii < 3; ii ++)
	            	{
	            		Rect rect = null;
	            		if (ii == 0)
	            			rect = new Rect(getWidth() * 33 / 480, getHeight() * 127 / 800, getWidth() * 447 / 480, getHeight() * 292 / 800);
	            		else if (ii == 1)
	            			rect = new Rect(getWidth() * 33 / 480, getHeight() * 292 / 800, getWidth() * 447 / 480, getHeight() * 460 / 800);
	            		else if (ii == 2)
	            			rect = new Rect(getWidth() * 33 / 480, getHeight() * 460 / 800, getWidth() * 447 / 480, getHeight() * 630 / 800);
	            		if (rect.contains(iTouchX, iTouchY) == true)
	            		{
	            			//显示二级评价模块框
	            			int iX = (iTouchX - rect.left) * 5 / rect.width();
	            			int iY = (iTouchY - rect.top) * 2 / rect.height();
	            			// The clamps keep a tap on the right or bottom edge of a band inside
	            			// the 5 by 2 cell range.
	            			if (iX < 0) iX = 0;
	            			if (iX > 4) iX = 4;
	            			if (iY < 0) iY = 0;
	            			if (iY > 1) iY = 1;
	            			// The node index is not checked against mFeelTree.length. A partly
	            			// filled last page depends on the array being padded with type-0
	            			// nodes.
	            			if (mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iNodeType == 0)
	            			{
	            				//此处为空
	            				break;
	            			}
	            			else if (mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iNodeType == 1)
	            			{
	            				//注释数类
	            				int iIndex = -1;
	            				for(int i = 0; i < mMethod.mAnalyseTree.length; i ++)
	            					if (mMethod.mAnalyseTree[i].iID == mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iDomainID)
	            					{
	            						iIndex = i;
	            						break;
	            					}
	            				// Node type 1 refers to a mAnalyseTree entry by iID. It opens
	            				// sub-item screen 16 only when that entry's iTotalPow is above 0.
	            				if (iIndex >= 0)
	            				{
	            					//选择主评价，则打开三级
	            					//先进行统计
	                            	if (iIndex >= mMethod.mAnalyseTree.length)
	                            		continue;
	                            	if (mMethod.mAnalyseTree[iIndex].iTotalPow <= 0)
	                            		continue;
	            					mMethod.mPreType = 1;
	            					mAnaIndex = iIndex;
	            					mPreIndex1 = mPageIndex;
	            					//准备评价二级菜单
	            					mMethod.mAdStringSelect2 = new int[mMethod.mAnalyseTree[iIndex].arrDomainList.length];
		                        	for(int i = 0; i < mMethod.mAnalyseTree[iIndex].arrDomainList.length; i ++)
		                            	mMethod.mAdStringSelect2[i] = 1;
		                        	mMethod.m_iShowFunc = 16;
		        	            	mPageIndex = 0;
		        	            	invalidate();
	            				}
	            				else
	            					break;
	            			}
	            			else if (mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iNodeType == 2)
	            			{
	            				//会感类
	            				int iIndex = -1;
		            			for(int i = 0; i < mMethod.mAnalyseTree.length; i ++)
	            				{
		            				for(int j = 0; j < mMethod.mAnalyseTree[i].arrDomainList.length; j ++)
		            				{
		            					// Node type 2 refers to a sub-item by its mShowAna iID.
		            					// The search records the owning pair (mAnaIndex,
		            					// mAnaIndex2); the first match wins.
		            					if (mMethod.mShowAna[mMethod.mAnalyseTree[i].arrDomainList[j]].iID == mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iDomainID)
		            					{
		            						iIndex = mMethod.mAnalyseTree[i].arrDomainList[j];
			            					mAnaIndex = i;
		            						mAnaIndex2 = j;
		            						break;
		            					}
		            				}
		            				if (iIndex >= 0)
		            					break;
	            				}
		            			if (iIndex >= 0)
		            			{
		            				//打开统计
	                            	if (iIndex >= mMethod.mShowAna.length)
	                            		continue;
	                            	// A sub-item that has never been counted does nothing on tap.
	                            	if (mMethod.mShowAna[iIndex].iTimesList[0] <= 0)
	                            		break;
		            				mMethod.mPreType = 2;
		            				mPreIndex1 = mPageIndex;
		                        	//准备评价三级菜单
		                        	mMethod.mAdStringSelect3 = new int[mMethod.mShowAna[iIndex].wordlist.length];
		                        	for(int i = 0; i < mMethod.mShowAna[iIndex].wordlist.length; i ++)
		                            	mMethod.mAdStringSelect3[i] = 1;
		            				mMethod.m_iShowFunc = 17;
		            				mPageIndex = 0;
		            				invalidate();
		            			}
		            			else
		            				break;
	            			}
	            			else if (mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iNodeType == 3)
	            			{
	            				// Node type 3 moves down into another tree level; the Back button
	            				// (rect 7) returns to level 0 through GetFeelTree(0), and from
	            				// level 0 it goes back to screen 15.
	            				mMethod.GetFeelTree(mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iDomainID);
	            				invalidate();
	            			}
	            			else if (mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iNodeType == 4)
	            			{
	            				break;
	            			}
	            			else
	            				continue;
	            			break;
	            		}
	            	}
	            }
    	}
    	else if (mMethod.m_iShowFunc == 15)
    	{
        		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
        		int iTouchX = (int) event.getX();
                int iTouchY = (int) event.getY();
                if (mTmpArrRect[20].contains(iTouchX, iTouchY)
                 || mTmpArrRect[21].contains(iTouchX, iTouchY)
                 || mTmpArrRect[22].contains(iTouchX, iTouchY)
                 || mTmpArrRect[23].contains(iTouchX, iTouchY))
                {
                    //诊断
                	int iDomainType = 0;
                	// Each of the four diagnose buttons picks one fixed list of IDs. Only entries
                	// with iTimesList[0] of at least 14 are reported, and the scan stops at the
                	// first entry below 14, so mShowAna is taken to be sorted by count in
                	// descending order.
                	if (mTmpArrRect[21].contains(iTouchX, iTouchY))
                		iDomainType = 1;
                	else if (mTmpArrRect[22].contains(iTouchX, iTouchY))
                		iDomainType = 2;
                	else if (mTmpArrRect[23].contains(iTouchX, iTouchY))
                		iDomainType = 3;
                	mAnaIndex = iDomainType;
                	int[] itmplist = null;
                	if (iDomainType == 0)
                	{
                		itmplist = new int [7];
                		itmplist[0] = 20;
                		itmplist[1] = 52;
                		itmplist[2] = 53;
                		itmplist[3] = 54;
                		itmplist[4] = 55;
                		itmplist[5] = 56;
                		itmplist[6] = 143;
                	}
                	else if (iDomainType == 1)
                	{
                		itmplist = new int [74];
                		itmplist[0] = 21;
                		itmplist[1] = 45;
                		itmplist[2] = 58;
                		itmplist[3] = 78;
                		itmplist[4] = 79;
                		itmplist[5] = 88;
                		itmplist[6] = 89;
                		itmplist[7] = 90;
                		itmplist[8] = 91;
                		itmplist[9] = 92;
                		itmplist[10] = 93;
                		itmplist[11] = 94;
                		itmplist[12] = 95;
                		itmplist[13] = 96;
                		itmplist[14] = 97;
                		itmplist[15] = 98;
                		itmplist[16] = 99;
                		itmplist[17] = 100;
                		itmplist[18] = 101;
                		itmplist[19] = 104;
                		itmplist[20] = 105;
                		itmplist[21] = 106;
                		itmplist[22] = 107;
                		itmplist[23] = 108;
                		itmplist[24] = 111;
                		itmplist[25] = 112;
                		itmplist[26] = 119;
                		itmplist[27] = 124;
                		itmplist[28] = 125;
                		itmplist[29] = 126;
                		itmplist[30] = 127;
                		itmplist[31] = 128;
                		itmplist[32] = 129;
                		itmplist[33] = 130;
                		itmplist[34] = 131;
                		itmplist[35] = 132;
                		itmplist[36] = 134;
                		itmplist[37] = 139;
                		itmplist[38] = 140;
                		itmplist[39] = 141;
                		itmplist[40] = 142;
                		itmplist[41] = 143;
                		itmplist[42] = 144;
                		itmplist[43] = 145;
                		itmplist[44] = 146;
                		itmplist[45] = 147;
                		itmplist[46] = 148;
                		itmplist[47] = 150;
                		itmplist[48] = 151;
                		itmplist[49] = 152;
                		itmplist[50] = 153;
                		itmplist[51] = 154;
                		itmplist[52] = 155;
                		itmplist[53] = 156;
                		itmplist[54] = 157;
                		itmplist[55] = 158;
                		itmplist[56] = 159;
                		itmplist[57] = 160;
                		itmplist[58] = 161;
                		itmplist[59] = 162;
                		itmplist[60] = 164;
                		itmplist[61] = 165;
                		itmplist[62] = 166;
                		itmplist[63] = 168;
                		itmplist[64] = 169;
                		itmplist[65] = 170;
                		itmplist[66] = 171;
                		itmplist[67] = 172;
                		itmplist[68] = 174;
                		itmplist[69] = 175;
                		itmplist[70] = 176;
                		itmplist[71] = 177;
                		itmplist[72] = 178;
                		itmplist[73] = 180;
                	}
                	else if (iDomainType == 2)
                	{
                		itmplist = new int [57];
                		itmplist[0] = 1;
                		itmplist[1] = 2;
                		itmplist[2] = 3;
                		itmplist[3] = 4;
                		itmplist[4] = 6;
                		itmplist[5] = 7;
                		itmplist[6] = 8;
                		itmplist[7] = 10;
                		itmplist[8] = 11;
                		itmplist[9] = 13;
                		itmplist[10] = 14;
                		itmplist[11] = 15;
                		itmplist[12] = 16;
                		itmplist[13] = 19;
                		itmplist[14] = 20;
                		itmplist[15] = 23;
                		itmplist[16] = 24;
                		itmplist[17] = 25;
                		itmplist[18] = 26;
                		itmplist[19] = 27;
                		itmplist[20] = 28;
                		itmplist[21] = 30;
                		itmplist[22] = 32;
                		itmplist[23] = 33;
                		itmplist[24] = 36;
                		itmplist[25] = 40;
                		itmplist[26] = 41;
                		itmplist[27] = 42;
                		itmplist[28] = 43;
                		itmplist[29] = 44;
                		itmplist[30] = 47;
                		itmplist[31] = 48;
                		itmplist[32] = 49;
                		itmplist[33] = 50;
                		itmplist[34] = 59;
                		itmplist[35] = 60;
                		itmplist[36] = 66;
                		itmplist[37] = 67;
                		itmplist[38] = 68;
                		itmplist[39] = 69;
                		itmplist[40] = 70;
                		itmplist[41] = 71;
                		itmplist[42] = 72;
                		itmplist[43] = 73;
                		itmplist[44] = 74;
                		itmplist[45] = 76;
                		itmplist[46] = 102;
                		itmplist[47] = 110;
                		itmplist[48] = 111;
                		itmplist[49] = 114;
                		itmplist[50] = 115;
                		itmplist[51] = 117;
                		itmplist[52] = 118;
                		itmplist[53] = 135;
                		itmplist[54] = 136;
                		itmplist[55] = 163;
                		itmplist[56] = 167;
                	}
                	else if (iDomainType == 3)
                	{
                		itmplist = new int [21];
                		itmplist[0] = 12;
                		itmplist[1] = 17;
                		itmplist[2] = 18;
                		itmplist[3] = 27;
                		itmplist[4] = 31;
                		itmplist[5] = 34;
                		itmplist[6] = 46;
                		itmplist[7] = 61;
                		itmplist[8] = 62;
                		itmplist[9] = 63;
                		itmplist[10] = 64;
                		itmplist[11] = 71;
                		itmplist[12] = 77;
                		itmplist[13] = 87;
                		itmplist[14] = 113;
                		itmplist[15] = 116;
                		itmplist[16] = 121;
                		itmplist[17] = 122;
                		itmplist[18] = 123;
                		itmplist[19] = 133;
                		itmplist[20] = 149;
                	}
            		mMethod.mResultStr = new StringBuffer();
            		for(int i = 0; i < mMethod.mShowAna.length; i ++)
                	{
                		if (mMethod.mShowAna[i].iTimesList[0] >= 14)
                		{
                			//找到此类，开始诊断
                			int iFind = 0;
                			for(int j = 0; j < itmplist.length; j ++)
                				if (mMethod.mShowAna[i].iID == itmplist[j])
                				{
                					//找到了
                        			iFind = 1;
                        			break;
                				}
                			if (iFind == 1)
                			{
	                			//找到评价
	                			StringBuffer guidestr = mMethod.GetGuide(1, mMethod.mShowAna[i].iID, 6, mMethod.mShowAna[i].iTimesList[0]);
	                			int nWordIndex = 0;
	                			// Chooses the first word marked 1 among the words that have been
	                			// shown. If none is marked, it falls back to word 0.
	                			for(int j = 0; j < mMethod.mShowAna[i].wordlist.length; j ++)
	                        	{
	                        		if (mMethod.mShowAna[i].iShowTimeList[j] <= 0)
	                        			break;
	                        		if (mMethod.mShowAna[i].iMarkList[j] == 1)
	                        		{
	                        			nWordIndex = j;
	                        			break;
	                        		}
	                        	}
	                			// Fills the guide template by token: $shu$ is the count, $fenge$
	                			// is removed, $shi$ is the elapsed time, $yu$ is the title and
	                			// $ci$ is the chosen word. $yu$ and $ci$ are also replaced when
	                			// the token is at index 0; the others are not.
	                			int split3 = guidestr.toString().lastIndexOf("$shu$");
	                			if (split3 > 0)
	                			{
					                StringBuffer str = new StringBuffer();
					    			str.append(mMethod.mShowAna[i].iTimesList[0]);
	                				guidestr.replace(split3, split3 + 5, str.toString());
	                			}
	                			//去掉分隔符
	                			split3 = guidestr.toString().lastIndexOf("$fenge$");
	                			if (split3 > 0)
	                			{
	                				guidestr.replace(split3, split3 + 7, "");
	                			}
	                			//处理时间
	                			split3 = guidestr.toString().lastIndexOf("$shi$");
	                			if (split3 > 0)
	                			{
	                				StringBuffer strreplace = new StringBuffer();
	                				int nTime = mMethod.mShowAna[i].iRecentTimeList[nWordIndex];
	                				if (nTime < 60)
	                					strreplace.append(nTime + "分钟");
	                				else if (nTime < 60 * 24) //小于24小时
	                					strreplace.append(nTime / 60 + "小时");
	                				else
	                					strreplace.append(nTime / 60 / 24 + "天");
	                				guidestr.replace(split3, split3 + 5, strreplace.toString());
	                			}
	                			//处理主标题
	                			split3 = guidestr.toString().lastIndexOf("$yu$");
	                			if (split3 >= 0)
	                				guidestr.replace(split3, split3 + 4, mMethod.mShowAna[i].Title.toString());
	                			//处理词
	                			split3 = guidestr.toString().lastIndexOf("$ci$");
	                			if (split3 >= 0)
	                				guidestr.replace(split3, split3 + 4, mMethod.mShowAna[i].wordlist[nWordIndex].toString());
	                			if (mMethod.mResultStr.length() > 0)
	                				mMethod.mResultStr.append("\n\n");
	                			mMethod.mResultStr.append(guidestr.toString());
                			}
                		}
                		else
                			break;
                	}
                	// The screen changes to result screen 26 only if some report text was
                	// produced; otherwise the touch does nothing.
                	if (mMethod.mResultStr.length() > 0)
                	{
            			//出现结果
            			mMethod.m_iShowFunc = 26;
	                	mMethod.mPreType = 1;
	                	mPreIndex1 = mPageIndex;
	                	mPageIndex = 0;
	                	invalidate();
                	}
                    return;
                }
                int nRealIndex = -1;
                int i;
            	// Page 0 has a left column of five buttons and a 3 by 6 grid. The first button
            	// maps to entry 0; the others return marker values 10000 to 10003, which are far
            	// above any entry index. Grid cell i maps to entry i + 1, so page 0 covers entries
            	// 0 to 18.
            	if (mPageIndex == 0)
            	{
        			Rect rect = new Rect(getWidth() * 43 / 480, getHeight() * 150 / 800, getWidth() * 153 / 480, getHeight() * 260 / 800);
        			if (rect.contains(iTouchX, iTouchY))
        				nRealIndex = 0;
       				rect = new Rect(getWidth() * 43 / 480, getHeight() * 260 / 800, getWidth() * 153 / 480, getHeight() * 370 / 800);
        			if (rect.contains(iTouchX, iTouchY))
        				nRealIndex = 10000;
       				rect = new Rect(getWidth() * 43 / 480, getHeight() * 370 / 800, getWidth() * 153 / 480, getHeight() * 480 / 800);
        			if (rect.contains(iTouchX, iTouchY))
        				nRealIndex = 10001;
       				rect = new Rect(getWidth() * 43 / 480, getHeight() * 480 / 800, getWidth() * 153 / 480, getHeight() * 590 / 800);
        			if (rect.contains(iTouchX, iTouchY))
        				nRealIndex = 10002;
       				rect = new Rect(getWidth() * 43 / 480, getHeight() * 590 / 800, getWidth() * 153 / 480, getHeight() * 700 / 800);
        			if (rect.contains(iTouchX, iTouchY))
        				nRealIndex = 10003;
            		for(i = 0; i < 18; i ++)
                	{
                		// The scan stops at the first entry below its threshold. This relies on
                		// mShowAna being ordered with the entries at or above threshold first. A
                		// tap on a cell past that point finds nothing.
                		if (mMethod.mShowAna.length <= i + 1
                		 || mMethod.mShowAna[i + 1].iTimesList[0] >= mMethod.mShowAna[i + 1].iThrehold)
                		{
            				int iX = i % 3;
            				int iY = i / 3;
    	                	Rect tmprect = new Rect(getWidth() * (193 + iX * 95) / 480, getHeight() * (182 + iY * 89) / 800,
    	                			getWidth() * (192 + iX * 95 + 79) / 480, getHeight() * (182 + iY * 89 + 53) / 800);
    	        			if (tmprect.contains(iTouchX, iTouchY))
    	        			{
    	        				nRealIndex = i + 1;
    	        				break;
    	        			}
                		}
                		else
                			break;
                	}
            	}
            	else
            	{
            		// Pages 1 and up show 30 cells in a 5 by 6 grid, starting at entry 19. For
            		// example, on page 2, cell 0 is entry (2 - 1) * 30 + 19 = 49.
            		for(i = 0; i < 30; i ++)
                	{
                		if ((mPageIndex - 1) * 30 + 19 + i < mMethod.mShowAna.length)
                		{
                			if (mMethod.mShowAna[(mPageIndex - 1) * 30 + 19 + i].iTimesList[0] >= mMethod.mShowAna[(mPageIndex - 1) * 30 + 19 + i].iThrehold)
                			{
                				int iX = i % 5;
        	                	int iY = i / 5;
        	                	// Cell column centres sit at 33 + 82 * (iX + 0.5) in the 480-wide
        	                	// layout, and each cell spans 39 units on either side. For
        	                	// example, iX = 0 gives a centre of 74 and an x range of 35 to
        	                	// 113, which is then scaled to the view width.
        	                	Rect tmprect = new Rect(((int)(33 + 82.0 * (iX + 0.5)) - 39) * getWidth() / 480, getHeight() * (182 + iY * 89) / 800,
        	                			((int)(33 + 82.0 * (iX + 0.5)) + 39) * getWidth() / 480, getHeight() * (182 + iY * 89 + 53) / 800);
        	        			if (tmprect.contains(iTouchX, iTouchY))
        	        			{
        	        				nRealIndex = (mPageIndex - 1) * 30 + 19 + i;
        	        				break;
        	        			}
                			}
                		}
                	}
                }
                if (nRealIndex >= 0)
                {
                	if (nRealIndex == 10002)
                	{
                		// Buttons 10002 and 10003 rebuild mFeelTree from a fixed ID list. IDs at
                		// or above threshold come first, then those counted but below threshold,
                		// then those never counted. The array is twice the length of mShowAna, so
                		// every append fits, and the unused nodes stay type 0 (empty).
                		mMethod.mFeelTree = new FEELTREE_STRUCT[mMethod.mShowAna.length * 2];
            			for(i = 0; i < mMethod.mShowAna.length * 2; i ++)
            			{
            				mMethod.mFeelTree[i] = new FEELTREE_STRUCT();
            				mMethod.mFeelTree[i].iNodeType = 0;
            				mMethod.mFeelTree[i].iDomainID = 0;
            				mMethod.mFeelTree[i].Title = null;
            			}
						int[] iTmpList = new int[22];
						iTmpList[0] = 91; iTmpList[1] = 92; iTmpList[2] = 101; iTmpList[3] = 104;
						iTmpList[4] = 105; iTmpList[5] = 106; iTmpList[6] = 112; iTmpList[7] = 115;
						iTmpList[8] = 119; iTmpList[9] = 124; iTmpList[10] = 125; iTmpList[11] = 126; 
						iTmpList[12] = 127; iTmpList[13] = 138; iTmpList[14] = 141; iTmpList[15] = 143; 
						iTmpList[16] = 147; iTmpList[17] = 151; iTmpList[18] = 160; iTmpList[19] = 161; 
						iTmpList[20] = 189; iTmpList[21] = 190;
            			//需要优先更新的数据
        				int j;
            			int iRealPos = 0;
                		// This first pass stops at the first entry below threshold, the same
                		// ordering assumption used by the page-0 grid.
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] >= mMethod.mShowAna[i].iThrehold)
                			{
                				//正常达到次数的数据
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                			else
                				break;
                    	}
                		//先来注释的
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] < mMethod.mShowAna[i].iThrehold 
                					&& mMethod.mShowAna[i].iTimesList[0] > 0)
                			{
                				//正常没达到次数的数据
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                    	}
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] <= 0)
                			{
                				//次数为零的数据
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                    	}
                		mMethod.m_iShowFunc = 20;
                		mMethod.mFeelMenuID = 0;
						mPageIndex = 0;
	                	invalidate();
                		return;
                	}
                	else if(nRealIndex == 10003)
                	{
                		mMethod.mFeelTree = new FEELTREE_STRUCT[mMethod.mShowAna.length * 2];
            			for(i = 0; i < mMethod.mShowAna.length * 2; i ++)
            			{
            				mMethod.mFeelTree[i] = new FEELTREE_STRUCT();
            				mMethod.mFeelTree[i].iNodeType = 0;
            				mMethod.mFeelTree[i].iDomainID = 0;
            				mMethod.mFeelTree[i].Title = null;
            			}
						int[] iTmpList = new int[7];
						iTmpList[0] = 181;
						iTmpList[1] = 182;
						iTmpList[2] = 183;
						iTmpList[3] = 184;
						iTmpList[4] = 185;
						iTmpList[5] = 186;
						iTmpList[6] = 187;
        				int j;
            			int iRealPos = 0;
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] >= mMethod.mShowAna[i].iThrehold)
                			{
                				//正常达到次数的数据
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                			else
                				break;
                    	}
                		//先来注释的
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] < mMethod.mShowAna[i].iThrehold 
                					&& mMethod.mShowAna[i].iTimesList[0] > 0)
                			{
                				//正常没达到次数的数据
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                    	}
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] <= 0)
                			{
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                    	}
                		mMethod.m_iShowFunc = 20;
                		mMethod.mFeelMenuID = 0;
						mPageIndex = 0;
	                	invalidate();
                		return;
                	}
                	else if (nRealIndex == 10000 || nRealIndex == 10001)
                	{
	                	mMethod.m_iShowFunc = 20;
                		// Button 10000 builds a full tree. Listed IDs go before unlisted ones
                		// inside each band (at threshold, then counted), and all zero-count
                		// entries are appended at the end. The total stays at or below twice the
                		// length of mShowAna. Button 10001 lets GetFeelTree(0) build the tree
                		// instead.
                		if (nRealIndex == 10000)
                		{
                			//需要优先更新的数据
                    		mMethod.mFeelTree = new FEELTREE_STRUCT[mMethod.mShowAna.length * 2];
	            			for(i = 0; i < mMethod.mShowAna.length * 2; i ++)
	            			{
	            				mMethod.mFeelTree[i] = new FEELTREE_STRUCT();
	            				mMethod.mFeelTree[i].iNodeType = 0;
	            				mMethod.mFeelTree[i].iDomainID = 0;
	            				mMethod.mFeelTree[i].Title = null;
	            			}
							int[] iTmpList = new int[106];
							iTmpList[0] = 128; iTmpList[1] = 129; iTmpList[2] = 130; iTmpList[3] = 131;
							iTmpList[4] = 132; iTmpList[5] = 133; iTmpList[6] = 134; iTmpList[7] = 127;
							iTmpList[8] = 126; iTmpList[9] = 125; iTmpList[10] = 124; iTmpList[11] = 120;
							iTmpList[12] = 119; iTmpList[13] = 118; iTmpList[14] = 117; iTmpList[15] = 116;
							iTmpList[16] = 115; iTmpList[17] = 114; iTmpList[18] = 112; iTmpList[19] = 111;
							iTmpList[20] = 108; iTmpList[21] = 107; iTmpList[22] = 106; iTmpList[23] = 105;
							iTmpList[24] = 104; iTmpList[25] = 102; iTmpList[26] = 101; iTmpList[27] = 100;
							iTmpList[28] = 99; iTmpList[29] = 98; iTmpList[30] = 97; iTmpList[31] = 96; iTmpList[32] = 95;
							iTmpList[33] = 94; iTmpList[34] = 93; iTmpList[35] = 92; iTmpList[36] = 91; iTmpList[37] = 90;
							iTmpList[38] = 89; iTmpList[39] = 88; iTmpList[40] = 79; iTmpList[41] = 78; iTmpList[42] = 76;
							iTmpList[43] = 58; iTmpList[44] = 55; iTmpList[45] = 52; iTmpList[46] = 51; iTmpList[47] = 54;
							// 54 appears twice in this list; the check is only "is listed", so the
							// duplicate does not change the result.
							iTmpList[48] = 56; iTmpList[49] = 57; iTmpList[50] = 54; iTmpList[51] = 47; iTmpList[52] = 20;
							iTmpList[53] = 15; iTmpList[54] = 5; iTmpList[55] = 137; iTmpList[56] = 138; iTmpList[57] = 139;
							iTmpList[58] = 140; iTmpList[59] = 141; iTmpList[60] = 142; iTmpList[61] = 143; iTmpList[62] = 144;
							iTmpList[63] = 145; iTmpList[64] = 146; iTmpList[65] = 147; iTmpList[66] = 148;  iTmpList[67] = 149;
							iTmpList[68] = 150; iTmpList[69] = 151; iTmpList[70] = 152; iTmpList[71] = 153; iTmpList[72] = 154;
							iTmpList[73] = 155; iTmpList[74] = 156; iTmpList[75] = 157; iTmpList[76] = 158; iTmpList[77] = 53;
							iTmpList[78] = 8; iTmpList[79] = 161; iTmpList[80] = 9; iTmpList[81] = 13; iTmpList[82] = 16; iTmpList[83] = 110;
							iTmpList[84] = 159; iTmpList[85] = 160; iTmpList[86] = 162; iTmpList[87] = 163; iTmpList[88] = 164;
							iTmpList[89] = 165; iTmpList[90] = 166; iTmpList[91] = 167; iTmpList[92] = 168; iTmpList[93] = 169; 
							iTmpList[94] = 170; iTmpList[95] = 171; iTmpList[96] = 172; iTmpList[97] = 173; iTmpList[98] = 174;
							iTmpList[99] = 175; iTmpList[100] = 177; iTmpList[101] = 178; iTmpList[102] = 180; iTmpList[103] = 188;
							iTmpList[104] = 189; iTmpList[105] = 190;
	            			//需要优先更新的数据
            				int j;
	            			int iRealPos = 0;
	                		for(i = 0; i < mMethod.mShowAna.length; i ++)
	                    	{
	                			if (mMethod.mShowAna[i].iTimesList[0] >= mMethod.mShowAna[i].iThrehold)
	                			{
	                				//正常达到次数的数据
	                				int nFind = 0;
	                				for(j = 0; j < iTmpList.length; j ++)
	                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
	                					{
	                						nFind = 1;
	                						break;
	                					}
	                				if (nFind == 1)
	                				{
	                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
	                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
	                					iRealPos ++;
	                				}
	                			}
	                			else
	                				break;
	                    	}
	                		for(i = 0; i < mMethod.mShowAna.length; i ++)
	                    	{
	                			if (mMethod.mShowAna[i].iTimesList[0] >= mMethod.mShowAna[i].iThrehold)
	                			{
	                				//正常达到次数的数据
	                				int nFind = 0;
	                				for(j = 0; j < iTmpList.length; j ++)
	                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
	                					{
	                						nFind = 1;
	                						break;
	                					}
	                				if (nFind == 0)
	                				{
	                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
	                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
	                					iRealPos ++;
	                				}
	                			}
	                	        else
	                				break;
	                    	}
	                		//先来注释的
	                		for(i = 0; i < mMethod.mShowAna.length; i ++)
	                    	{
	                			if (mMethod.mShowAna[i].iTimesList[0] < mMethod.mShowAna[i].iThrehold 
	                					&& mMethod.mShowAna[i].iTimesList[0] > 0)
	                			{
	                				//正常没达到次数的数据
	                				int nFind = 0;
	                				for(j = 0; j < iTmpList.length; j ++)
	                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
	                					{
	                						nFind = 1;
	                						break;
	                					}
	                				if (nFind == 1)
	                				{
	                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
	                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
	                					iRealPos ++;
	                				}
	                			}
	                    	}
	                		for(i = 0; i < mMethod.mShowAna.length; i ++)
	                    	{
	                			if (mMethod.mShowAna[i].iTimesList[0] < mMethod.mShowAna[i].iThrehold 
	                					&& mMethod.mShowAna[i].iTimesList[0] > 0)
	                			{
	                				//正常没达到次数的数据
	                				int nFind = 0;
	                				for(j = 0; j < iTmpList.length; j ++)
	                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
	                					{
	                						nFind = 1;
	                						break;
	                					}
	                				if (nFind == 0)
	                				{
	                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
	                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
	                					iRealPos ++;
	                				}
	                			}
	                	    }
	                		for(i = 0; i < mMethod.mShowAna.length; i ++)
	                    	{
	                			if (mMethod.mShowAna[i].iTimesList[0] <= 0)
	                			{
	                				mMethod.mFeelTree[iRealPos].iNodeType = 2;
	            					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
	            					iRealPos ++;
	                			}
	                    	}
                		}
                		else
                			mMethod.GetFeelTree(0);
                		mMethod.mFeelMenuID = 0;
                		mPageIndex = 0;
	            		invalidate();
                	}
                	else
                	{
	                	//点击了
	                	if (nRealIndex < 19)
	                	{
			    			try {
								RandomAccessFile file;
								// Edits 40 bytes at offset 500 of profile3.bin in the app's files
								// directory. Bytes 38 and 39 each hold a slot index; -1 means
								// empty. Slot k stores an ID as two bytes at offsets 2k and 2k +
								// 1, low byte first. If the touched entry's iID matches either
								// stored ID, that slot marker is set to -1 and the block is
								// written back.
								file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/profile3.bin", "rw");
			    				file.seek(500);
			    				byte[] tmpbuf = new byte[40];
			    				file.read(tmpbuf, 0, 40);
			    				int iTmpIndex = tmpbuf[38];
			    				// Only the lower bound is checked. An index of 20 or more would
			    				// read past tmpbuf.
			    				if (iTmpIndex >= 0)
			    				{
			    					int r1 = tmpbuf[iTmpIndex * 2];
					    			int r2 = tmpbuf[iTmpIndex * 2 + 1];
					    			// Java bytes are signed, so values below 0 are shifted back
					    			// into 0 to 255 before they are combined. For example, bytes
					    			// 0x2C and 0x01 give 44 + 1 * 256 = 300.
					    			if (r1 < 0) r1 += 256;
					    			if (r2 < 0) r2 += 256;
					    			int iTmpID = r1 + r2 * 256;
					    			if (mMethod.mShowAna[nRealIndex].iID == iTmpID)
					    			{
					    				tmpbuf[38] = -1;
					    			}
			    				}
			    				iTmpIndex = tmpbuf[39];
			    				if (iTmpIndex >= 0)
			    				{
			    					int r1 = tmpbuf[iTmpIndex * 2];
					    			int r2 = tmpbuf[iTmpIndex * 2 + 1];
					    			if (r1 < 0) r1 += 256;
					    			if (r2 < 0) r2 += 256;
					    			int iTmpID = r1 + r2 * 256;
					    			if (mMethod.mShowAna[nRealIndex].iID == iTmpID)
					    			{
					    				tmpbuf[39] = -1;
					    			}
			    				}
		    					file.seek(500);
			    				file.write(tmpbuf, 0, 40);
						    	// close() is reached only on the success path. If an I/O error
						    	// happens after the file is opened, the file stays open.
						    	file.close();
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
	                	}
	                	int iIndex = nRealIndex;
                    	// Opens the word-list screen only for an entry that has been counted at
                    	// least once. No break is taken, so when several matches exist, the last
                    	// matching mAnalyseTree pair wins in mAnaIndex and mAnaIndex2.
                    	if (iIndex < mMethod.mShowAna.length && mMethod.mShowAna[iIndex].iTimesList[0] > 0)
                    	{
	                    	mAnaIndex = iIndex;
	                    	mPreIndex1 = mPageIndex;
	                    	//查找mAnaIndex2
	                    	for(i = 0; i < mMethod.mAnalyseTree.length; i ++)
	                    	{
	                    		for(int j = 0; j < mMethod.mAnalyseTree[i].arrDomainList.length; j ++)
	                    		{
	                    			if (mMethod.mShowAna[mMethod.mAnalyseTree[i].arrDomainList[j]].iID == mMethod.mShowAna[iIndex].iID)
	                    			{
	                    				mAnaIndex = i;
	                    				mAnaIndex2 = j;
	                    			}
	                    		}
	                    	}
	                    	mMethod.mPreType = 3;
	                		mMethod.m_iShowFunc = 17;
	                		mPageIndex = 0;
	                    	invalidate();
                    	}
                	}
                }
                else if (mTmpArrRect[0].contains(iTouchX, iTouchY))
                {
                	//查阅结果
                	//返回列表
                	mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
                	mMethod.mGetWord.m_iPinyinPhase = 4;
                	// mFeelHistroy is read before Stop() and toggled between 0 and 1 afterwards,
                	// so the value set here is the one that stays once Stop() has run.
                	int his = mMethod.mFeelHistroy;
                	mMethod.Stop();
                	if (his == 0)
                		mMethod.mFeelHistroy = 1;
                	else
                		mMethod.mFeelHistroy = 0;
                	mMethod.DrawMyState(0);
                }
                else if (mTmpArrRect[2].contains(iTouchX, iTouchY))
                {
                	//上一页
                	if (mPageIndex > 0)
                	{
	                	mPageIndex --;
	                	invalidate();
                	}
                }
                else if (mTmpArrRect[4].contains(iTouchX, iTouchY))
                {
                	//下一页
                	if (mPageIndex == 0)
                	{
                		// Page 0 holds entries 0 to 18, and page p holds 19 + (p - 1) * 30 onward.
                		// Paging forward is allowed only when the first entry of the next page has
                		// reached its threshold.
                		if (mMethod.mShowAna.length > 19)
                		{
	                		if (mMethod.mShowAna[19].iTimesList[0] >= mMethod.mShowAna[19].iThrehold)
	    	            	{
	    	            		mPageIndex = 1;
	        	            	invalidate();
	    	            	}
                		}
                	}
                	else
                		if (mPageIndex * 30 + 19 < mMethod.mShowAna.length)
                		{
	                		if (mMethod.mShowAna[mPageIndex * 30 + 19].iTimesList[0] >= mMethod.mShowAna[mPageIndex * 30 + 19].iThrehold)
	    	            	{
		                		mPageIndex ++;
		                		invalidate();
	    	            	}
                		}
                }
                else if (mTmpArrRect[7].contains(iTouchX, iTouchY))
                {
                	//返回
            		mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
                	mMethod.mGetWord.m_iPinyinPhase = 4;
                	mMethod.Stop();
                }
    	}
		else if (mMethod.m_iShowFunc == 16)
		{
	    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
	    		int iTouchX = (int) event.getX();
	            int iTouchY = (int) event.getY();
	            int iRealIndex = -1;
            	// The sub-item screen shows two rows per page, an upper band and a lower band. The
            	// tapped row maps to arrDomainList[mPageIndex] or arrDomainList[mPageIndex + 1].
            	if (iTouchY > getHeight() * 201 / 800 && iTouchY < getHeight() * 300 / 800)
            		iRealIndex = 0 + mPageIndex;
            	else if (iTouchY > getHeight() * 484 / 800 && iTouchY < getHeight() * 600 / 800)
            		iRealIndex = 1 + mPageIndex;
            	if (iRealIndex >= 0)
            	{
            		if (iRealIndex < mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length)
            		{
            			if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[iRealIndex]].iTimesList[0] > 0)
            			{
            				mPreIndex2 = mPageIndex;
            				mAnaIndex2 = iRealIndex;
		                	mMethod.mAdStringSelect3 = new int[mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[iRealIndex]].wordlist.length];
		                	// mAdStringSelect3 gets one flag per word of the chosen sub-item, and
		                	// every flag starts at 1. The entry that uses these flags later relies
		                	// on that length.
		                	for(int j = 0; j < mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[iRealIndex]].wordlist.length; j ++)
		                    	mMethod.mAdStringSelect3[j] = 1;
		    				mMethod.m_iShowFunc = 17;
		    				mPageIndex = 0;
		                	invalidate();
		                	return;
		            	}
	            	}
            	}
                else if (mTmpArrRect[6].contains(iTouchX, iTouchY) //剪贴板
             		|| mTmpArrRect[5].contains(iTouchX, iTouchY)
             		|| mTmpArrRect[3].contains(iTouchX, iTouchY) && mMethod.mAppType > 0 //发送给QQ
             		|| mTmpArrRect[16].contains(iTouchX, iTouchY)
             		|| mTmpArrRect[15].contains(iTouchX, iTouchY)
             		|| mTmpArrRect[13].contains(iTouchX, iTouchY) && mMethod.mAppType > 0
             		|| mTmpArrRect[18].contains(iTouchX, iTouchY)
             		|| mTmpArrRect[19].contains(iTouchX, iTouchY))//微博
            	{
            		// The touched control decides which of the two sub-items on the page is
            		// shared. Rects 6, 5, 3 and 18 pick the upper one at mPageIndex, and the other
            		// rects pick mPageIndex + 1.
            		int iSessionIndex = mPageIndex;
            		if (mTmpArrRect[6].contains(iTouchX, iTouchY)
            		 || mTmpArrRect[5].contains(iTouchX, iTouchY)
             		 || mTmpArrRect[3].contains(iTouchX, iTouchY) && mMethod.mAppType > 0 //发送给QQ
                 	 || mTmpArrRect[18].contains(iTouchX, iTouchY))
            			;
                	else
                		iSessionIndex ++;
            		StringBuffer newStr = new StringBuffer();
            		int iTotalPow = 0;
            		StringBuffer strRand = new StringBuffer();
            		for(int i = 0; i < 5; i ++)
                    {
                        // Same mapping as the word-list screen: one random digit or letter per
                        // step, five steps in all. For example, 37 gives 37 - 1 - 36 + 65 = 65,
                        // which is 'A'.
                        int nRand = (int) ((Math.random() * 62) + 1);
                        if (nRand <= 10)
                            strRand.append((char) (nRand - 1 + 48));
                        else if (nRand <= 36)
                            strRand.append((char) (nRand - 1 - 10 + 97));
                        else
                            strRand.append((char) (nRand - 1 - 10 - 26 + 65));
                    }
            		StringBuffer tail = new StringBuffer();
            		tail.append("Android劲手详情" + "  http://share.example/zhu.php?id=" + strRand.toString());
            		if (iSessionIndex < mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length)
            		{
	            		//统计
            			for(int i = iSessionIndex; i < iSessionIndex + 1; i ++)
                		{
	                		if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iTimesList[0] > 0)
	                    	{
			            		//进行统计大众易犯类
	                    		StringBuffer newstr = mMethod.GetGuide(1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iID, 2, 
	            	        			mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iTimesList[0]);
	                    		if (newstr.length() > 0)
	                    		{
		                			int nWordIndex = 0;
		                			for(int j = 0; j < mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].wordlist.length; j ++)
		                        	{
		                        		if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iShowTimeList[j] <= 0)
		                        			break;
		                        		if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iMarkList[j] == 1)
		                        		{
		                        			nWordIndex = j;
		                        			break;
		                        		}
		                        	}
		                			// Placeholders are only filled when lastIndexOf returns more
		                			// than 0, so a token at the very start of the text stays as it
		                			// is. Only the last occurrence of each token is replaced.
		                			int split3 = newstr.toString().lastIndexOf("$shu$");
		                			if (split3 > 0)
		                			{
						                StringBuffer str = new StringBuffer();
						    			str.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iTimesList[0]);
						    			newstr.replace(split3, split3 + 5, str.toString());
		                			}
		                			//去掉分隔符
		                			split3 = newstr.toString().lastIndexOf("$fenge1$");
		                			if (split3 > 0)
		                			{
		                				newstr.replace(split3, split3 + 8, "");
		                			}
		                			//处理词
		                			split3 = newstr.toString().lastIndexOf("$ci$");
		                			if (split3 > 0)
		                			{
		                				// The $ci$ slot always takes wordlist[0], even though
		                				// nWordIndex was found above; nWordIndex is used only for
		                				// the time.
		                				newstr.replace(split3, split3 + 4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].wordlist[0].toString());
		                			}
		                			//处理时间
		                			split3 = newstr.toString().lastIndexOf("$shi$");
		                			if (split3 > 0)
		                			{
		                				StringBuffer strreplace = new StringBuffer();
		                				// nTime is in minutes. Below 60 it is shown as minutes,
		                				// below 1440 as whole hours, otherwise as whole days. For
		                				// example, 1500 becomes 1500 / 60 / 24 = 1 day.
		                				int nTime = mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iRecentTimeList[nWordIndex];
		                				if (nTime < 60)
		                					strreplace.append(nTime + "分钟");
		                				else if (nTime < 60 * 24) //小于24小时
		                					strreplace.append(nTime / 60 + "小时");
		                				else
		                					strreplace.append(nTime / 60 / 24 + "天");
										newstr.replace(split3, split3 + 5, strreplace.toString());
		                			}
		                			//处理主标题
		                			split3 = newstr.toString().lastIndexOf("$yu$");
		                			if (split3 >= 0)
		                			{
		                				newstr.replace(split3, split3 + 4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].Title.toString());
		                			}
	                    		}
	                    		else
	                    		{
	                    			newstr.append("我近期的“");
	                    			newstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].Title.toString());
	                    			newstr.append("”是“");
	                    			newstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].wordlist[0].toString());
	                    			newstr.append("”，吻合程度");
	                			    // iTotalPow is still 0 here, so this branch throws
	                			    // ArithmeticException. It runs whenever GetGuide returns an
	                			    // empty buffer.
	                			    int nPercent = mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iTimesList[0] * 100 / iTotalPow;
	                			    newstr.append(nPercent);
	                			    newstr.append("%。吻合度：");
	                			    newstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iTimesList[0]);
	                    		}
	                    		newStr.append(newstr);
	                    	}
                		}
            		}
            		newStr.append(tail.toString());
            		mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
                	mMethod.mGetWord.m_iPinyinPhase = 4;
                	mMethod.Stop();
                	// The ClipboardManager here is android.text.ClipboardManager, the older
                	// text-only interface.
                	if (mTmpArrRect[6].contains(iTouchX, iTouchY) || mTmpArrRect[16].contains(iTouchX, iTouchY))
                	{
	            		ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
	            		clipboard.setText(newStr.toString());
	            		mMethod.PopHint("复制成功");
                	}
                	else if (mMethod.mAppType > 0 && (mTmpArrRect[3].contains(iTouchX, iTouchY) || mTmpArrRect[13].contains(iTouchX, iTouchY)))
                	{
	                    mMethod.output(newStr.toString(), newStr.length());
	                    mMethod.MySendQQ2();
                	}
                	else if (mTmpArrRect[18].contains(iTouchX, iTouchY) || mTmpArrRect[19].contains(iTouchX, iTouchY))
                	{
                		// For the weibo controls, the text is also sent to the editor first, but
                		// only when mAppType is 4.
                		if (mMethod.mAppType == 4)
                		{
		                    mMethod.output(newStr.toString(), newStr.length());
                		}
	                    mMethod.SendWeibo(newStr.toString());
                	}
                	else
                	{
	                    mMethod.output(newStr.toString(), newStr.length());
                	}
            		return;
             	}
                else if (mTmpArrRect[2].contains(iTouchX, iTouchY))
                {
                	//上一页
                	if (mPageIndex <= 2)
                		mPageIndex = 0;
                	else
	                	mPageIndex -= 2;
                	invalidate();
                }
                else if (mTmpArrRect[4].contains(iTouchX, iTouchY))
                {
                	//下一页
	            	if (mPageIndex + 2 < mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length)
	            	{
	            		if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex + 2]].iTimesList[0] > 0)
	            		{
			            	mPageIndex += 2;
			            	invalidate();
	            		}
	            	}
                }
                else if (mTmpArrRect[7].contains(iTouchX, iTouchY))
                {
                	//返回
                	mMethod.m_iShowFunc = 15;
                	// Back returns to whichever screen opened this list: the tree screen (20) when
                	// mPreType is 1, otherwise the overview (15).
                	if (mMethod.mPreType == 1)
                	{
	                	mMethod.mPreType = 0;
	                	mMethod.m_iShowFunc = 20;
                	}
	            	mPageIndex = mPreIndex1;
	            	invalidate();
                }
    	}
		else if (mMethod.m_iShowFunc == 17)
		{
	    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
	    		int iTouchX = (int) event.getX();
	            int iTouchY = (int) event.getY();
            	// The band at the top opens the notification for this sub-item, but only when
            	// mNotifyAdIndex is non-negative.
            	Rect rect = new Rect(getWidth() * 15 / 480, getHeight() * 92 / 800, getWidth() * 465 / 480, getHeight() * 144 / 800);
    			if (rect.contains(iTouchX, iTouchY))
    			{
    				//点击评价，直接进入
                	if (mMethod.mNotifyAdIndex >= 0)
                	{
                		mMethod.mNotifyIndex = mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iID;
	                	mMethod.OpenFeelNotify();
	                	mMethod.m_iShowFunc = 0;
	        			mMethod.m_iIsZoom = 1;
	                	mMethod.mGetWord.m_iPinyinPhase = 4;
	                	mMethod.Stop();
                	}
    			}
                else if (mTmpArrRect[6].contains(iTouchX, iTouchY) //剪贴板
                		|| mTmpArrRect[5].contains(iTouchX, iTouchY)
                		|| mTmpArrRect[3].contains(iTouchX, iTouchY) && mMethod.mAppType > 0 //发送给QQ
                		|| mTmpArrRect[19].contains(iTouchX, iTouchY))//微博
                {
            		StringBuffer newStr = new StringBuffer();
            		int iTotalPow = 0;
            		//统计
            		for(int i = 0; i < 3; i ++)
            			if (i >= mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iShowTimeList.length)
            				break;
            			else
	                		iTotalPow += mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iShowTimeList[i];
            		StringBuffer sGuide2 = mMethod.GetGuide(1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iID, 1, 
            				mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iTimesList[0]);
    				int split = sGuide2.toString().lastIndexOf("$yu$");
    				if (split >= 0)
    					sGuide2.replace(split, split + 4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].Title.toString());
            		StringBuffer strRand = new StringBuffer();
            		for(int i = 0; i < 5; i ++)
                    {
                        // Draws 1 to 62 and maps it to one character. 1 to 10 give '0' to '9', 11
                        // to 36 give 'a' to 'z', and 37 to 62 give 'A' to 'Z'. For example, 11
                        // gives 11 - 1 - 10 + 97 = 97, which is 'a'.
                        int nRand = (int) ((Math.random() * 62) + 1);
                        if (nRand <= 10)
                            strRand.append((char) (nRand - 1 + 48));
                        else if (nRand <= 36)
                            strRand.append((char) (nRand - 1 - 10 + 97));
                        else
                            strRand.append((char) (nRand - 1 - 10 - 26 + 65));
                    }
            		StringBuffer tail = new StringBuffer();
            		tail.append("Android劲手详情" + "  http://share.example/zhu.php?id=" + strRand.toString());
            		StringBuffer newstr = mMethod.GetGuide(1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iID, 5, 0);
        			split = newstr.toString().lastIndexOf("$dayu$");
        			if (split >= 0)
        				newstr.replace(split, split + 6, mMethod.mAnalyseTree[mAnaIndex].Title.toString());
        			split = newstr.toString().lastIndexOf("$yu$");
        			if (split >= 0)
        				newstr.replace(split, split + 4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].Title.toString());
        			// The combined token $ci$$fenge1$ is 12 characters long. It becomes the shown
        			// words joined by full-width commas, and the list stops at the first word with
        			// no show time.
        			split = newstr.toString().lastIndexOf("$ci$$fenge1$");
        			if (split >= 0)
        	        {
    		            StringBuffer tmpstr = new StringBuffer();
        	            for(int i = 0; i < mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].wordlist.length; i ++)
        	            {
        	                if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iShowTimeList[i] <= 0)
        	                    break;
                            if (i != 0)
                                tmpstr.append('，');
        	                tmpstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].wordlist[i]);
        	            }
        	            newstr.replace(split, split + 12, tmpstr.toString());
        	        }
        			split = newstr.toString().lastIndexOf("$shu$");
        			if (split >= 0)
        	        {
    		            StringBuffer strshu = new StringBuffer();
    					// Here $shu$ takes iTimes, not iTimesList[0] as on the other screens.
    					strshu.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iTimes);
        	            newstr.replace(split, split + 5, strshu.toString());
        	        }
            		newStr.append(newstr.toString());
            		newStr.append(tail.toString());
            		mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
                	mMethod.mGetWord.m_iPinyinPhase = 4;
                	mMethod.Stop();
                	if (mTmpArrRect[6].contains(iTouchX, iTouchY))
                	{
	            		ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
	            		clipboard.setText(newStr.toString());
	            		mMethod.PopHint("复制成功");
	            		return;
                	}
                	else if (mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY))
                	{
	                    mMethod.output(newStr.toString(), newStr.length());
	                    mMethod.MySendQQ2();
	                    return;
                	}
                	else if (mTmpArrRect[19].contains(iTouchX, iTouchY))
                	{
                		if (mMethod.mAppType == 4)
                		{
		                    mMethod.output(newStr.toString(), newStr.length());
                		}
	                    mMethod.SendWeibo(newStr.toString());
	                    return;
                	}
                	else
                	{
	                    mMethod.output(newStr.toString(), newStr.length());
	                    return;
                	}
                	
                }
                else if (mTmpArrRect[2].contains(iTouchX, iTouchY))
                {
                	//上一页
                	if (mPageIndex <= 3)
                		mPageIndex = 0;
                	else
	                	mPageIndex -= 3;
                	invalidate();
                }
                else if (mTmpArrRect[4].contains(iTouchX, iTouchY))
                {
                	//下一页
	            	if (mPageIndex + 3 < mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].wordlist.length)
	            	{
	            		if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iShowTimeList[mPageIndex + 3] > 0)
	            		{
			            	mPageIndex += 3;
			            	invalidate();
	            		}
	            	}
                }
                else if (mTmpArrRect[7].contains(iTouchX, iTouchY))
				{
					//返回
					if (mMethod.mPreType == 3)
					{
						mMethod.mPreType = 0;
						mMethod.m_iShowFunc = 15;
		            	mPageIndex = mPreIndex1;
		            	invalidate();
					}
					else if (mMethod.mPreType == 2)
					{
						mMethod.mPreType = 0;
						mMethod.m_iShowFunc = 20;
		            	mPageIndex = mPreIndex1;
		            	invalidate();
					}
					else
					{
						//子项不足两个时跳过二级界面
						int nFlag = 0;
						if (mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length > 0)
							if (mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length == 1)
								nFlag = 1;
							else
								if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[1]].iTimesList[0] == 0)
									nFlag = 1;
						if (nFlag == 0)
						{
							mMethod.m_iShowFunc = 16;
			            	mPageIndex = mPreIndex2;
						}
						else
						{
			            	mMethod.m_iShowFunc = 15;
			            	if (mMethod.mPreType == 1)
							{
	                			mMethod.mPreType = 0;
	                			mMethod.m_iShowFunc = 20;
							}
				        	mPageIndex = mPreIndex1;
						}
		            	invalidate();
					}
				}
    	}
    }

	/**
	 * Touch handling for the in-method panels. Only modes 8 and 1 of mMethod.m_iShowFunc react to
	 * touches here; every other mode ignores them, and the event is always reported as consumed.
	 */
	public boolean onTouchEvent_2(MotionEvent event) {
		// Mode 8 is the prompt with a "never show again" toggle and a "save and close" button.
		if (mMethod.m_iShowFunc == 8) {
			mMethod.mCandidateView.r.getDimensionPixelSize(
					R.dimen.candidate_font_height);
			
			int iTouchX = (int) event.getX();
			int iTouchY = (int) event.getY();
			if (mTmpRect1.contains(iTouchX, iTouchY)) {
				// Flips between 0 and 1, assuming mNeverShow only ever holds one of those two
				// values.
				mMethod.mNeverShow = 1 - mMethod.mNeverShow;
				invalidate();
			} else if (mTmpRect2.contains(iTouchX, iTouchY)) {
				RandomAccessFile accessFile;
				byte[] tmp = new byte[6];
				try {
					accessFile = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + 
							"/profile2.bin", "rw");
					// The flag is stored as a single byte at offset 10 of profile2.bin. If the
					// file is shorter, seeking past the end and writing extends it. Only tmp[0] is
					// written.
					accessFile.seek(10);
					tmp[0] = (byte) mMethod.mNeverShow;
					accessFile.write(tmp, 0, 1);
					accessFile.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Closing the panel happens even when the file write fails, because the exceptions
				// are only logged.
				mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();
				mMethod.ShowFunc();
			}
		} else if (mMethod.m_iShowFunc == 1) {
			int iLineHeight = mMethod.mCandidateView.r.getDimensionPixelSize(
					R.dimen.candidate_font_height);
			
			int iTouchX = (int) event.getX();
			int iTouchY = (int) event.getY();
			if (mTmpArrRect[2].contains(iTouchX, iTouchY)) {
				if (mPageIndex > 0) mPageIndex--;
				invalidate();
			} else if (mTmpArrRect[4].contains(iTouchX, iTouchY)) {
				// Advances only while a later page has entries. For example, with 17 entries page
				// 1 (8+8=16 < 17) may move to page 2, but page 2 (24 >= 17) stops.
				if ((mPageIndex * 8 + 8) < mMethod.mAdStringSize) {
					mPageIndex++;
					invalidate();
				}
			} else if (mTmpArrRect[0].contains(iTouchX, iTouchY)) {
				// 全选
				for (int i = 0; i < mMethod.mAdStringSize; i++) {
					mMethod.mAdStringSelect[i] = 1;
				}
				invalidate();
			} else if (mTmpArrRect[1].contains(iTouchX, iTouchY)) {
				// 全不选
				for (int i = 0; i < mMethod.mAdStringSize; i++) {
					mMethod.mAdStringSelect[i] = 0;
				}
				invalidate();
			} else if (mTmpArrRect[5].contains(iTouchX, iTouchY) || mTmpArrRect[19].contains(iTouchX, iTouchY)) {
				// 发送、微博
				mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();
				
				StringBuffer newStr = new StringBuffer();
				newStr.append("\n我近期最关心的人和事，看看有没有你。Android劲手统计：\n");
				for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
					if (mMethod.mAdStringSelect[i] != 1) continue;
					StringBuffer newstr = new StringBuffer();
					newstr.append((k + 1) + "." + mMethod.mAdString[i].toString() + 
							" " + mMethod.mAdStringTimes[i] + "次;");
					// The 35 reserved characters leave room for the trailing line and the
					// 5-character id, so the total stays under mSendWordLimit. Items past the
					// limit are dropped. k numbers only the items actually added.
					if (newStr.length() + newstr.length() + 35 >= mMethod.mSendWordLimit) break;
					newStr.append(newstr.toString());
					k++;
				}
				StringBuffer strRand = new StringBuffer();		// 随机5个字符
				for (int i = 0; i < 5; i++) {
					// Gives a value from 1 to 62. Values 1-10 map to '0'-'9', 11-36 to 'a'-'z',
					// and 37-62 to 'A'-'Z'. For example, 11 gives 'a' and 37 gives 'A'.
					int nRand = (int)(Math.random() * 62 + 1);
					if ( nRand <= 10 ) {
						strRand.append((char) (nRand - 1 + '0'));
					} else if ( nRand <= 36 ) {
						strRand.append((char) (nRand - 1 - 10 + 'a'));
					} else {
						strRand.append((char) (nRand - 1 - 10 - 26 + 'A'));
					}
				}
				newStr.append("\nhttp://stats.example/us.php?id=" + strRand.toString());
				// For app type 4, the weibo button also types the text into the editor before
				// sending.
				if (mTmpArrRect[19].contains(iTouchX, iTouchY)) {
					if (mMethod.mAppType == 4) { 
						mMethod.output(newStr.toString(), newStr.length());
					}
					mMethod.SendWeibo(newStr.toString());
				} else {
					mMethod.output(newStr.toString(), newStr.length());
				}
				
				// 上传统计
				newStr = new StringBuffer();
				// The upload list has no length limit and uses newlines. It can therefore hold
				// more items than the shared text, but it is sent with the same random id.
				for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
					if (mMethod.mAdStringSelect[i] != 1) continue;
					newStr.append((k + 1) + "." + mMethod.mAdString[i].toString() + " " 
							+ mMethod.mAdStringTimes[i] + "次\n");
					k++;
				}
				byte[] b = null;
				try {
					// If GB2312 is unavailable, b stays null and null is passed on to UploadStat.
					b = newStr.toString().getBytes("GB2312");
				    for (int i = 0; i < b.length; i++) {
				    }  
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				mMethod.UploadStat(strRand.toString(), b);
			} else {
				Rect rect; 
				// 列表
				rect = new Rect(1, (int)(iLineHeight * 2 + getHeight() * 0.1), 
						getWidth()-1, (int)(iLineHeight * 12 + getHeight() * 0.1)); 
				if (rect.contains(iTouchX, iTouchY)) {
					// The touched row is clamped to 0..7, so touches on the area's edges still hit
					// the first or last row.
					int nTmpIndex = (int)((iTouchY - getHeight() * 0.1 - 
							iLineHeight * 2) / iLineHeight);
					if (nTmpIndex < 0) nTmpIndex = 0;
					if (nTmpIndex > 7) nTmpIndex = 7;
					// Rows past the end of the data on the last page are ignored.
					if ((mPageIndex * 8 + nTmpIndex) < mMethod.mAdStringSize) {
						if (mMethod.mAdStringSelect[mPageIndex * 8 + nTmpIndex] == 0) {
							mMethod.mAdStringSelect[mPageIndex * 8 + nTmpIndex] = 1;
						} else {
							mMethod.mAdStringSelect[mPageIndex * 8 + nTmpIndex] = 0;
						}
					}
					invalidate();
				} else if (mTmpArrRect[6].contains(iTouchX, iTouchY)) {
					// 复制
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
					
					StringBuffer newStr = new StringBuffer();
					newStr.append("\n我近期最关心的人和事，看看有没有你。Android劲手统计：\n");
					for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
						if (mMethod.mAdStringSelect[i] != 1) continue;
						StringBuffer newstr = new StringBuffer();
						newstr.append((k + 1) + "." + mMethod.mAdString[i].toString() + 
								" " + mMethod.mAdStringTimes[i] + "次;");
						if (newStr.length() + newstr.length() + 35 >= mMethod.mSendWordLimit) break;
						newStr.append(newstr.toString());
						k++;
					}
					StringBuffer strRand = new StringBuffer();		// 随机5个字符
					for (int i = 0; i < 5; i++) {
						int nRand = (int)(Math.random() * 62 + 1);
						if ( nRand <= 10 ) {
							strRand.append((char) (nRand - 1 + '0'));
						} else if ( nRand <= 36 ) {
							strRand.append((char) (nRand - 1 - 10 + 'a'));
						} else {
							strRand.append((char) (nRand - 1 - 10 - 26 + 'A'));
						}
					}
					newStr.append("\nhttp://stats.example/us.php?id=" + strRand.toString());
					ClipboardManager clipboard = (ClipboardManager)mMethod.getSystemService(mMethod.CLIPBOARD_SERVICE);
					clipboard.setText(newStr.toString());
					mMethod.PopHint("复制成功");
					
					// 上传统计
					newStr = new StringBuffer();
					for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
						if (mMethod.mAdStringSelect[i] != 1) continue;
						newStr.append((k + 1) + "." + mMethod.mAdString[i].toString() + " " 
								+ mMethod.mAdStringTimes[i] + "次\n");
						k++;
					}
					byte[] b = null;
					try {
						b = newStr.toString().getBytes("GB2312");
					    for (int i = 0; i < b.length; i++) {
					    }  
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					mMethod.UploadStat(strRand.toString(), b);
				} else if (mTmpArrRect[3].contains(iTouchX, iTouchY)) {
					// 分享到QQ
					if (mMethod.mAppType > 0) {
						mMethod.m_iShowFunc = 0;
						mMethod.m_iIsZoom = 1;
						mMethod.mGetWord.m_iPinyinPhase = 4;
						mMethod.Stop();
					
						StringBuffer newStr = new StringBuffer();
						newStr.append("\n我近期最关心的人和事，看看有没有你。Android劲手统计：\n");
						for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
							if (mMethod.mAdStringSelect[i] != 1) continue;
							StringBuffer newstr = new StringBuffer();
							newstr.append((k + 1) + "." + mMethod.mAdString[i].toString() + 
									" " + mMethod.mAdStringTimes[i] + "次;");
							if (newStr.length() + newstr.length() + 35 >= mMethod.mSendWordLimit) break;
							newStr.append(newstr.toString());
							k++;
						}
						StringBuffer strRand = new StringBuffer();		// 随机5个字符
						for (int i = 0; i < 5; i++) {
							int nRand = (int)(Math.random() * 62 + 1);
							if ( nRand <= 10 ) {
								strRand.append((char) (nRand - 1 + '0'));
							} else if ( nRand <= 36 ) {
								strRand.append((char) (nRand - 1 - 10 + 'a'));
							} else {
								strRand.append((char) (nRand - 1 - 10 - 26 + 'A'));
							}
						}
						newStr.append("\nhttp://stats.example/us.php?id=" + strRand.toString());
						// The text is typed into the editor before MySendQQ2 is called.
						mMethod.output(newStr.toString(), newStr.length());
					
						mMethod.MySendQQ2();
						
						// 上传统计
						newStr = new StringBuffer();
						for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
							if (mMethod.mAdStringSelect[i] != 1) continue;
							newStr.append((k + 1) + "." + mMethod.mAdString[i].toString() + " " 
									+ mMethod.mAdStringTimes[i] + "次\n");
							k++;
						}
						byte[] b = null;
						try {
							b = newStr.toString().getBytes("GB2312");
						    for (int i = 0; i < b.length; i++) {
						    }  
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						mMethod.UploadStat(strRand.toString(), b);
					}
				} else if (mTmpArrRect[7].contains(iTouchX, iTouchY)) {
					// 取消
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
				}
			}
		}
		return true;
	}

	/*
	 * Touch handling for the personality analysis pages: paging, building and
	 * sharing the personality report, and copying it to the clipboard.
	 */
	/**
	 * iType 10 is the category list page and 12 is the detail page of one category. These match
	 * the m_iShowFunc values this method sets when it switches between them.
	 */
	public void onTouchEvent_1(MotionEvent me, int iType) {
		if (iType == 10) {	// 分析类列表
			
			int strHeight = mMethod.mCandidateView.r.
			getDimensionPixelSize(R.dimen.candidate_font_height);

			int iTouchX = (int) me.getX();
			int iTouchY = (int) me.getY();

			if (mTmpArrRect[2].contains(iTouchX, iTouchY)) { //上页
				if (mPageIndex > 0) {
					mPageIndex--;
				}
				this.invalidate();

			} else if (mTmpArrRect[4].contains(iTouchX, iTouchY)) {//下页
				// The list pages three entries at a time. The next page is allowed only if its
				// first entry exists and has a nonzero count.
				if (mPageIndex * 3 + 3 < mMethod.mShowAna.length
						&& mMethod.mShowAna[mPageIndex * 3 + 3].iTimesList[0] > 0) {
					
					mPageIndex++;
					this.invalidate();
				}
			} else if (mTmpArrRect[3].contains(iTouchX, iTouchY)) { //分享
				// Sharing is only done when mAppType is above 0. Otherwise the tap does nothing.
				if(mMethod.mAppType>0)
				{
					int iTotalPow = 0;
					for (int i = 0; i < 3; i++) {
						if(i > mMethod.mShowAna.length)
							break;
							iTotalPow += mMethod.mShowAna[i].iTimesList[0];
					}
					
					StringBuffer newStr = new StringBuffer();
					int nPercent;
					
					
					newStr.append("\n我的人格原来素酱紫，你看看准不准：\n");
					// The listing stops at the first entry whose count is 0, so any entry after a
					// zero is never shown. At most five entries are listed.
					for (int i = 0; i < mMethod.mShowAna.length
							&& mMethod.mShowAna[i].iTimesList[0] > 0 && i< 5; i++) {
						StringBuffer tmpStr = new StringBuffer();
						// Integer division truncates and the denominator is the sum of the first
						// three counts only. For example, counts 50, 30, 20 give 50%, 30% and 20%,
						// and 30*100/70 would give 42. The fourth and fifth entries are still
						// divided by that top-three total.
						nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
								/ iTotalPow;
						tmpStr.append(nPercent + "%"
								+ mMethod.mShowAna[i].Title + ",数值"
								+ (mMethod.mShowAna[i].iTimesList[0]) + ";");

						newStr.append(tmpStr);
					}
					StringBuffer strRand = new StringBuffer();
					int nRand;
					for (int i = 0; i < 5; i++) {
						// nRand is 1..62. The three branches turn it into one character of a
						// 5-character id: 1..10 give '0'..'9' (48+0..9), 11..36 give 'a'..'z'
						// (97+0..25), and 37..62 give 'A'..'Z' (65+0..25). For example, 11 gives
						// 'a' and 62 gives 'Z'.
						nRand = (int) (Math.random() * 62 + 1);
						if (nRand <= 10) {
							strRand.append((char) (nRand - 1 + 48));
						} else if (nRand <= 36) {
							strRand.append((char) (nRand - 1 - 10 + 97));
						} else {
							strRand.append((char) (nRand - 1 - 10 - 26 + 65));
						}
					}
					// The same strRand is later passed to UploadNewfeel, so the id in the shared
					// text matches the uploaded report. Build the id once and reuse it in both
					// places.
					newStr.append("Android劲手统计 http://stats.example/ge.php?id="
							+ strRand.toString());
					mMethod
							.output(newStr.toString(), newStr.length());

					// 发送到QQ
					mMethod.MySendQQ2();

					newStr = new StringBuffer();
					newStr.append("人格属性分析：\n");
					for (int i = 0; i < mMethod.mShowAna.length
							&& mMethod.mShowAna[i].iTimesList[0] > 0 && i < 5; i++) {
						StringBuffer tmpStr = new StringBuffer();
						nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
								/ iTotalPow;
						tmpStr.append(nPercent + "%的“"
								+ mMethod.mShowAna[i].Title + "”" + ",吻合值"
								+ (mMethod.mShowAna[i].iTimesList[0]) + ",");

						tmpStr.append("其中：");
						int iTotalTmpPow = 0;
						for (int j = 0; j < mMethod.mShowAna[i].iShowTimeList.length; j++) {
							iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
						}
						int nTmpPercent;
						// Within one category the same rule applies: words stop at the first zero
						// count, at most five are shown, and each word's percentage is taken
						// against the total of all its counts.
						for (int j = 0; j < mMethod.mShowAna[i].wordlist.length
								&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j < 5; j++) {
							nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j] * 100
									/ iTotalTmpPow;
							tmpStr.append(nTmpPercent
									+ "%是"
									+ mMethod.mShowAna[i].wordlist[j]
									+ ",吻合值"
									+ (mMethod.mShowAna[i].iShowTimeList[j])
									+ ";");
						}

						tmpStr.append("\n");
						newStr.append(tmpStr);
					}

					byte[] b = null;
					try {
						// The long report is sent as GB2312 bytes. If the encoding is unavailable,
						// b stays null and is still passed to UploadNewfeel.
						b = newStr.toString().getBytes("GB2312");
						for (int i = 0; i < b.length; i++) {
						}
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}

					byte[] btag = null;
					try {
						// The tag is always the title of entry 0 here. The detail page uses the
						// selected category's title instead.
						btag = mMethod.mShowAna[0].Title.toString().getBytes(
								"GB2312");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					mMethod.UploadNewfeel(strRand.toString(), b, btag);
					// This closes the analysis screen and returns to input: it hides the function
					// page, restores the zoom flag, sets the pinyin phase to 4, then calls Stop.
					// The same sequence ends the other actions and the exit button.
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
				}
			} else if (mTmpArrRect[5].contains(iTouchX, iTouchY) //输出、复制或分享
					|| mTmpArrRect[6].contains(iTouchX, iTouchY)
					|| mTmpArrRect[19].contains(iTouchX, iTouchY)) {
				// Output, copy and Weibo all build the same short text and report as sharing on
				// the list page, without the mAppType check.
				int iTotalPow = 0;
				for (int i = 0; i < 3; i++) {
					if(i > mMethod.mShowAna.length)
						break;
						iTotalPow += mMethod.mShowAna[i].iTimesList[0];
				}
				
				StringBuffer newStr = new StringBuffer();
				int nPercent;
				
				
				newStr.append("\n我的人格原来素酱紫，你看看准不准：\n");
				for (int i = 0; i < mMethod.mShowAna.length
						&& mMethod.mShowAna[i].iTimesList[0] > 0 && i< 5; i++) {
					StringBuffer tmpStr = new StringBuffer();
					nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
							/ iTotalPow;
					tmpStr.append(nPercent + "%"
							+ mMethod.mShowAna[i].Title + ",数值"
							+ (mMethod.mShowAna[i].iTimesList[0]) + ";");

					newStr.append(tmpStr);
				}
				StringBuffer strRand = new StringBuffer();
				int nRand;
				for (int i = 0; i < 5; i++) {
					nRand = (int) (Math.random() * 62 + 1);
					if (nRand <= 10) {
						strRand.append((char) (nRand - 1 + 48));
					} else if (nRand <= 36) {
						strRand.append((char) (nRand - 1 - 10 + 97));
					} else {
						strRand.append((char) (nRand - 1 - 10 - 26 + 65));
					}
				}
				newStr.append("Android劲手统计 http://stats.example/ge.php?id="
						+ strRand.toString());
				
				if (mTmpArrRect[5].contains(iTouchX, iTouchY)) {//输出
					mMethod.output(newStr.toString(), newStr.length());
						
				} else if(mTmpArrRect[19].contains(iTouchX, iTouchY)){ // 分享至微博
					// For mAppType 4 the text is also output before it is handed to SendWeibo.
					if (mMethod.mAppType == 4)
						mMethod.output(newStr.toString(), newStr.length());

					mMethod.SendWeibo(newStr.toString());				
				}
				else { //复制
					// This uses the older android.text ClipboardManager, which takes plain text
					// through setText.
					ClipboardManager clipboard = (ClipboardManager) mMethod
							.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
					clipboard.setText(newStr.toString());
					mMethod.PopHint("复制成功");				
				}

				// The report built here omits the per-category value that the share version
				// includes, but it uploads the same way.
				newStr = new StringBuffer();
				newStr.append("人格属性分析：\n");
				for (int i = 0; i < mMethod.mShowAna.length
						&& mMethod.mShowAna[i].iTimesList[0] > 0 && i < 5; i++) {
					StringBuffer tmpStr = new StringBuffer();
					nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
							/ iTotalPow;
					tmpStr.append(nPercent + "%的“"
							+ mMethod.mShowAna[i].Title + "”" + ",");

					tmpStr.append("其中：");
					int iTotalTmpPow = 0;
					for (int j = 0; j < mMethod.mShowAna[i].iShowTimeList.length; j++) {
						iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
					}
					int nTmpPercent;
					for (int j = 0; j < mMethod.mShowAna[i].wordlist.length
							&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j < 5; j++) {
						nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j] * 100
								/ iTotalTmpPow;
						tmpStr.append(nTmpPercent
								+ "%是"
								+ mMethod.mShowAna[i].wordlist[j]
								+ ",吻合值"
								+ (mMethod.mShowAna[i].iShowTimeList[j])
								+ ";");
					}

					tmpStr.append("\n");
					newStr.append(tmpStr);
				}

				byte[] b = null;
				try {
					b = newStr.toString().getBytes("GB2312");
					for (int i = 0; i < b.length; i++) {
					}
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}

				byte[] btag = null;
				try {
					btag = mMethod.mShowAna[0].Title.toString().getBytes(
							"GB2312");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				mMethod.UploadNewfeel(strRand.toString(), b, btag);
				mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();

			} else { // 选择具体分析类
				// The tappable list area is 10 rows of strHeight, starting two rows below 10% of
				// the view height. It holds three entries of 3*strHeight each.
				Rect rect = new Rect(1, (int) (0.1 * getHeight() + strHeight * 2), getWidth() - 1,
						(int) (0.1 * getHeight() + strHeight * 12));
				if (rect.contains(iTouchX, iTouchY)) {
					// This maps the touch to an entry slot 0..2, with a strHeight/6 offset. For
					// example, height 800 and strHeight 30 make the area 140..440; a touch at
					// y=250 gives (250-140-5)/90 = 1.
					int nTmpIndex = (int) ((iTouchY - 0.1 * getHeight() - strHeight
							* 2 - strHeight / 6) / (strHeight * 3));
					if (nTmpIndex < 0)
						nTmpIndex = 0;
					if (nTmpIndex > 2)
						nTmpIndex = 2;

					// A slot is only selectable if its entry exists and has a nonzero count. Empty
					// slots on the last page ignore taps.
					if (mPageIndex * 3 + nTmpIndex < mMethod.mShowAna.length
							&& mMethod.mShowAna[mPageIndex * 3 + nTmpIndex].iTimesList[0] > 0) {
						
						mAnaIndex = mPageIndex * 3 + nTmpIndex;
						// The list page is remembered so that "返回列表" restores it, and mPageIndex
						// is reused as the word page of the detail view.
						mAnaPageIndex = mPageIndex;
						mPageIndex = 0;
						
							
						mMethod.m_iShowFunc = 12;
												           
						this.invalidate();
					}
				} else if (mTmpArrRect[7].contains(iTouchX, iTouchY)) { //退出
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
				}
			}

		} else if (iType == 12) { // 具体分析类
			
			// The result is unused here. It is the same lookup as on the list page.
			mMethod.mCandidateView.r.
			getDimensionPixelSize(R.dimen.candidate_font_height);

			int iTouchX = (int) me.getX();
			int iTouchY = (int) me.getY();

			if (mTmpArrRect[2].contains(iTouchX, iTouchY)) { //上页
				if (mPageIndex > 0) {
					mPageIndex--;
				}

				this.invalidate();
			} 
			else if (mTmpArrRect[4].contains(iTouchX, iTouchY)) {//下页
				// The detail pages nine words at a time, using the same rule: the next page's
				// first word must exist with a nonzero count.
				if (mPageIndex * 9 + 9 < mMethod.mShowAna[mAnaIndex].wordlist.length
						&& mMethod.mShowAna[mAnaIndex].iShowTimeList[mPageIndex * 9 + 9] > 0) {

					mPageIndex++;
					this.invalidate();
				}
			} else if (mTmpArrRect[7].contains(iTouchX, iTouchY)) { //返回列表
				// This returns to the list page the category was picked from.
				mPageIndex = mAnaPageIndex;
				mMethod.m_iShowFunc = 10;
				
				this.invalidate();
				
			} else if (mTmpArrRect[3].contains(iTouchX, iTouchY)) { //分享
				
				if(mMethod.mAppType > 0)
				{
					int iTotalPow = 0;
					for (int i = 0; i < 3; i++) {
						if(i > mMethod.mShowAna.length)
							break;
							iTotalPow += mMethod.mShowAna[i].iTimesList[0];
						}
					    
						StringBuffer newStr = new StringBuffer();
					    int nPercent;
						newStr.append("\n我的人格");
						// The selected category's percentage is taken against the top-three total,
						// so for mAnaIndex beyond 2 it can exceed 100.
						nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0] * 100 / iTotalPow;
						newStr.append(nPercent
								+ "%是"
								+ mMethod.mShowAna[mAnaIndex].Title.toString()
								+ ",数值"
								+ (mMethod.mShowAna[mAnaIndex].iTimesList[0])+ ",其中：");					
						
					
					// iTotalPow is reused here as the total of the selected category's word
					// counts. It is rebuilt from the top three below, before the report is built.
					iTotalPow = 0;
					for (int i = 0; i < mMethod.mShowAna[mAnaIndex].iShowTimeList.length; i++) {
						iTotalPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[i];
					}
					// The short text lists up to ten words of the selected category, while the
					// report lists at most five per category.
					for (int i = 0; i < mMethod.mShowAna[mAnaIndex].wordlist.length
							&& mMethod.mShowAna[mAnaIndex].iShowTimeList[i] > 0 && i< 10; i++) {
						nPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[i] * 100
								/ iTotalPow;
						StringBuffer tmpStr = new StringBuffer();
						tmpStr.append(nPercent
								+ "%是"
								+ mMethod.mShowAna[mAnaIndex].wordlist[i].toString()
								+ ";");				

						newStr.append(tmpStr);
					}
					StringBuffer strRand = new StringBuffer();
					int nRand;
					for (int i = 0; i < 5; i++) {
						nRand = (int) (Math.random() * 62 + 1);
						if (nRand <= 10) {
							strRand.append((char) (nRand - 1 + 48));
						} else if (nRand <= 36) {
							strRand.append((char) (nRand - 1 - 10 + 97));
						} else {
							strRand.append((char) (nRand - 1 - 10 - 26 + 65));
						}
					}
					newStr.append("Android劲手统计 http://stats.example/ge.php?id="
							+ strRand.toString());
					mMethod
							.output(newStr.toString(), newStr.length());

					// 发送到QQ
					mMethod.MySendQQ2();

					newStr = new StringBuffer();
					iTotalPow = 0;
					for (int i = 0; i < 3; i++) {
						if(i > mMethod.mShowAna.length)
							break;
							iTotalPow += mMethod.mShowAna[i].iTimesList[0];
					}
					newStr.append("人格属性分析：\n");
					StringBuffer tmpStr = new StringBuffer();
					nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0] * 100 / iTotalPow;
					tmpStr.append(nPercent + "%的“"
							+ mMethod.mShowAna[mAnaIndex].Title + "”" + ",吻合值"
							+ (mMethod.mShowAna[mAnaIndex].iTimesList[0]) + ",");

					tmpStr.append("其中：");
					int iTotalTmpPow = 0;
					for (int j = 0; j < mMethod.mShowAna[mAnaIndex].iShowTimeList.length; j++) {
						iTotalTmpPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[j];
					}
					int nTmpPercent;
					for (int j = 0; j < mMethod.mShowAna[mAnaIndex].wordlist.length
							&& mMethod.mShowAna[mAnaIndex].iShowTimeList[j] > 0 && j < 5; j++) {
						nTmpPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[j] * 100
								/ iTotalTmpPow;
						tmpStr.append(nTmpPercent
								+ "%是"
								+ mMethod.mShowAna[mAnaIndex].wordlist[j]
								+ ",吻合值"
								+ (mMethod.mShowAna[mAnaIndex].iShowTimeList[j])
								+ ";");
					}

					tmpStr.append("\n");
					newStr.append(tmpStr);
					
					// The report puts the selected category first, then the other categories among
					// the first three in order, skipping the selected one so it is not repeated.
					for (int i = 0; i < mMethod.mShowAna.length
							&& mMethod.mShowAna[i].iTimesList[0] > 0 && i< 3; i++) {						
						if(i == mAnaIndex)
							continue;
						StringBuffer tmpStr1 = new StringBuffer();
						nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
								/ iTotalPow;
						tmpStr1.append(nPercent + "%的“"
								+ mMethod.mShowAna[i].Title + "”" + ",吻合值"
								+ (mMethod.mShowAna[i].iTimesList[0]) + ",");

						tmpStr1.append("其中：");
						iTotalTmpPow = 0;
						for (int j = 0; j < mMethod.mShowAna[i].iShowTimeList.length; j++) {
							iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
						}
						for (int j = 0; j < mMethod.mShowAna[i].wordlist.length
								&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j < 5; j++) {
							nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j] * 100
									/ iTotalTmpPow;
							tmpStr1.append(nTmpPercent
									+ "%是"
									+ mMethod.mShowAna[i].wordlist[j]
									+ ",吻合值"
									+ (mMethod.mShowAna[i].iShowTimeList[j])
									+ ";");
						}

						tmpStr1.append("\n");
						newStr.append(tmpStr1);														
					}
					

					byte[] b = null;
					try {
						b = newStr.toString().getBytes("GB2312");
						for (int i = 0; i < b.length; i++) {
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					byte[] btag = null;
					try {
						// The tag is the selected category's title.
						btag = mMethod.mShowAna[mAnaIndex].Title.toString().getBytes("GB2312");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					mMethod.UploadNewfeel(strRand.toString(),b, btag);

					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
				}

			} else if (mTmpArrRect[5].contains(iTouchX, iTouchY) //输出或复制
			          || mTmpArrRect[6].contains(iTouchX, iTouchY)) {
				int iTotalPow = 0;
				for (int i = 0; i < 3; i++) {
					if(i > mMethod.mShowAna.length)
						break;
						iTotalPow += mMethod.mShowAna[i].iTimesList[0];
					}
				    
					StringBuffer newStr = new StringBuffer();
				    int nPercent;
					newStr.append("\n我的人格");
					nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0] * 100 / iTotalPow;
					newStr.append(nPercent
							+ "%是"
							+ mMethod.mShowAna[mAnaIndex].Title.toString()
							+ ",数值"
							+ (mMethod.mShowAna[mAnaIndex].iTimesList[0])+ ",其中：");					
					
				
				iTotalPow = 0;
				for (int i = 0; i < mMethod.mShowAna[mAnaIndex].iShowTimeList.length; i++) {
					iTotalPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[i];
				}
				for (int i = 0; i < mMethod.mShowAna[mAnaIndex].wordlist.length
						&& mMethod.mShowAna[mAnaIndex].iShowTimeList[i] > 0 && i< 10; i++) {
					nPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[i] * 100
							/ iTotalPow;
					StringBuffer tmpStr = new StringBuffer();
					tmpStr.append(nPercent
							+ "%是"
							+ mMethod.mShowAna[mAnaIndex].wordlist[i].toString()
							+ ";");				

					newStr.append(tmpStr);
				}
				StringBuffer strRand = new StringBuffer();
				int nRand;
				for (int i = 0; i < 5; i++) {
					nRand = (int) (Math.random() * 62 + 1);
					if (nRand <= 10) {
						strRand.append((char) (nRand - 1 + 48));
					} else if (nRand <= 36) {
						strRand.append((char) (nRand - 1 - 10 + 97));
					} else {
						strRand.append((char) (nRand - 1 - 10 - 26 + 65));
					}
				}
				newStr.append("Android劲手统计 http://stats.example/ge.php?id="
						+ strRand.toString());
				
				if (mTmpArrRect[5].contains(iTouchX, iTouchY)) {//输出
				  mMethod.output(newStr.toString(), newStr.length());
				} else { //复制
					ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
					clipboard.setText(newStr.toString());
					mMethod.PopHint("复制成功");				
				}
				
				newStr = new StringBuffer();
				iTotalPow = 0;
				for (int i = 0; i < 3; i++) {
					if(i > mMethod.mShowAna.length)
						break;
						iTotalPow += mMethod.mShowAna[i].iTimesList[0];
				}
				newStr.append("人格属性分析：\n");
				StringBuffer tmpStr = new StringBuffer();
				nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0] * 100 / iTotalPow;
				tmpStr.append(nPercent + "%的“"
						+ mMethod.mShowAna[mAnaIndex].Title + "”" + ",吻合值"
						+ (mMethod.mShowAna[mAnaIndex].iTimesList[0]) + ",");

				tmpStr.append("其中：");
				int iTotalTmpPow = 0;
				for (int j = 0; j < mMethod.mShowAna[mAnaIndex].iShowTimeList.length; j++) {
					iTotalTmpPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[j];
				}
				int nTmpPercent;
				for (int j = 0; j < mMethod.mShowAna[mAnaIndex].wordlist.length
						&& mMethod.mShowAna[mAnaIndex].iShowTimeList[j] > 0 && j < 5; j++) {
					nTmpPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[j] * 100
							/ iTotalTmpPow;
					tmpStr.append(nTmpPercent
							+ "%是"
							+ mMethod.mShowAna[mAnaIndex].wordlist[j]
							+ ",吻合值"
							+ (mMethod.mShowAna[mAnaIndex].iShowTimeList[j])
							+ ";");
				}

				tmpStr.append("\n");
				newStr.append(tmpStr);
				
				for (int i = 0; i < mMethod.mShowAna.length
						&& mMethod.mShowAna[i].iTimesList[0] > 0 && i< 3; i++) {						
					if(i == mAnaIndex)
						continue;
					StringBuffer tmpStr1 = new StringBuffer();
					nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
							/ iTotalPow;
					tmpStr1.append(nPercent + "%的“"
							+ mMethod.mShowAna[i].Title + "”" + ",吻合值"
							+ (mMethod.mShowAna[i].iTimesList[0]) + ",");

					tmpStr1.append("其中：");
					iTotalTmpPow = 0;
					for (int j = 0; j < mMethod.mShowAna[i].iShowTimeList.length; j++) {
						iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
					}
					for (int j = 0; j < mMethod.mShowAna[i].wordlist.length
							&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j < 5; j++) {
						nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j] * 100
								/ iTotalTmpPow;
						tmpStr1.append(nTmpPercent
								+ "%是"
								+ mMethod.mShowAna[i].wordlist[j]
								+ ",吻合值"
								+ (mMethod.mShowAna[i].iShowTimeList[j])
								+ ";");
					}

					tmpStr1.append("\n");
					newStr.append(tmpStr1);														
				}
				

				byte[] b = null;
				try {
					b = newStr.toString().getBytes("GB2312");
					for (int i = 0; i < b.length; i++) {
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				byte[] btag = null;
				try {
					btag = mMethod.mShowAna[mAnaIndex].Title.toString().getBytes("GB2312");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				mMethod.UploadNewfeel(strRand.toString(),b, btag);

				mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();

			}
		}
}

	/*
	 * Touch handling for the symbol panel: the candidate grid, the side controls and the
	 * category tabs, acting on the region that was hit.
	 */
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

	/**
	 * Touch handling for the candidate room view: it hit-tests the touch point
	 * against the English-type buttons, the candidate cells and the side buttons,
	 * runs the matching paging, candidate and input actions, and commits the
	 * character of a touched key cell. The input method state is reached through
	 * mMethod.
	 */
	public void onTouchEventPhase4(MotionEvent me) {

		int width = this.getWidth();

		int height = this.getHeight();

		int x1 = (int) (0.19 * width);

		int i = (int) (0.2 * height);

		int xgap = (int) (0.02 * height);

		int ygap = (int) (0.01 * (width));

		Rect rect = new Rect(0, 0, 0, 0);

		int iIndex = 0;

		int i1 = 4 * (x1 + xgap) + xgap;

		int i2 = (int) (0.14 * width);

		x1 = (int) (0.16 * width);

		int i3 = (int) (0.13 * height);

		int y2 = (int) (0.85 * height);

		xgap = (int) (0.005 * width);

		int i4 = 0;

		for (i4 = 0; i4 < 6; i4++) {

			// Each bottom button is x1 wide with an xgap margin. For a width of 1000, x1 is 160
			// and xgap is 5, so button i4 spans 165*i4+5 to 165*i4+165, in the bottom 15% of the
			// height.
			rect = new Rect((x1 + xgap) * i4 + xgap, y2 + ygap,
					(x1 + xgap) * i4 + xgap + x1, height - ygap);

			if (rect.left < mTouchX && mTouchX < rect.right
					&& rect.bottom > mTouchY && mTouchY > rect.top) {

				// Only a hit on one of the six bottom buttons sets iIndex, to 22..27. The buttons
				// at i4 1..4 (iIndex 23..26) choose the English type. The first and last buttons
				// fall through to the rest of the handler.
				iIndex = i4 + 22;

				break;

			}

		}

		if (iIndex > 22) {

			if (iIndex < 27) {

				// This maps the buttons to English types 0..3 and resets paging to the first page
				// before the candidates are rebuilt.
				mMethod.m_iEngType = iIndex - 23;

				mPageIndex = 0;

				mMethod.mGetWord.ProcessEngKey(0);

				mMethod.updateCandidates();

				invalidate();

				return;

			}

		}

		// 再比较拼音键盘

		mRowNum = 2;

		mLineNum = 4;

		width = this.getWidth();

		height = this.getHeight();

		// Six sevenths of the height is split into mLineNum rows. For a height of 700 and 4 rows,
		// each row is 150 pixels.
		int subHeight = (height * 6 / 7) / mLineNum;

		int subWidth = (int) (width * 0.057);

		int nLeftDiff = (int) (width * 0.17);

		int iX = 0;

		int iY = 0;

		for (i4 = 0; i4 < mLineNum * mRowNum; i4++) {

			iX = i4 % mRowNum;

			iY = i4 / mRowNum;

			// Each candidate cell is six subWidths wide, starting at nLeftDiff. For a width of
			// 1000, subWidth is 57, so cells are 342 wide and begin at 170. A 1-pixel inset on
			// every side keeps the borders between cells from matching two cells at once.
			rect = new Rect(iX * subWidth * 6 + 1 + nLeftDiff, iY * subHeight
					+ 1, iX * subWidth * 6 + subWidth * 6 - 1 + nLeftDiff, iY
					* subHeight + subHeight - 1);

			if (rect.left < mTouchX && mTouchX < rect.right
					&& rect.bottom > mTouchY && mTouchY > rect.top) {

				// Cells are numbered 1..mLineNum*mRowNum in row-major order, so 0 stays free.
				// mTouchIndex is not reset before these loops, so a touch that hits nothing keeps
				// the previous value.
				mTouchIndex = i4 + 1;

			}

		}

		for (i4 = 0; i4 < mLineNum; i4++) {

			// The side column to the right of the cells gives negative indexes, -1 for the top row
			// down to -mLineNum for the bottom row.
			rect = new Rect(mRowNum * subWidth * 6 + 1 + nLeftDiff, i4
					* subHeight + 1, this.getWidth() - 1, i4 * subHeight
					+ subHeight - 1);

			if (rect.left < mTouchX && mTouchX < rect.right
					&& rect.bottom > mTouchY && mTouchY > rect.top) {

				mTouchIndex = 0 - i4 - 1;

			}

		}

		if (mTouchIndex == -6) {

			if ((mMethod.mGetWord.m_iPinyinPhase == 1)
					&& (mMethod.mGetWord.m_iIsQwerty == 1)) {

				// 点中了QWERTY键盘的按钮

				mMethod.mCandidateView.mLineIndex = 0;

				mMethod.mCandidateView.m_iCurXIndex = 0;

				mMethod.mCandidateView.m_iCurYIndex = 0;

				mPageIndex = 0;

				// 设置状态，切换键盘

				mMethod.jnisetMark(6, 0);

				// 97 is the ASCII code of 'a'. It is sent as a key after the mark is set.
				byte bText = 97;

				mMethod.MakeKey(bText);

			}

		} else if (mTouchIndex == -7) {

			if (mMethod.mGetWord.m_iPinyinPhase != 4) {

				if (mPageIndex > 0){

					mPageIndex--;
				}

				else if (mMethod.mGetWord.m_iPinyinPhase == 1) {

					mMethod.popupWindow.setWidth(0);

					mMethod.popupWindow.setHeight(0);

					mMethod.popupWindow.showAtLocation(mMethod.mInputView,
							Gravity.LEFT | Gravity.BOTTOM, 100, 100);

					mMethod.popupWindow.dismiss();

					mMethod.m_iIsZoom = 0;

					mMethod.mEditPin = 1;

					// The scan starts at position 1. If no upper-case letter follows, the position
					// becomes the input length.
					int iTmp = 1;

					// find the first upper-case letter in the pinyin buffer
					for (; iTmp < mMethod.mGetWord.inputList.iInputList[0].iLen; iTmp++) {

						if ((mMethod.mGetWord.m_cPinyin26_temp[iTmp] >= 'A')
								&& (mMethod.mGetWord.m_cPinyin26_temp[iTmp] <= 'Z'))

						{

							break;

						}

					}

					mMethod.mGetWord.m_iPinyinPos = iTmp;

					mMethod.mRoomView.onDraw(null);

					mMethod.mRoomView.invalidate();

					mMethod.mRoomView.requestLayout();

					mMethod.mInvalidID = 0;

					if (mMethod.mKeyboardOut == 1) {
						mMethod.mCandidateView.invalidate();
					}

					else {

						mMethod.mKeyboardCand = 1;
						mMethod.mKeyboardSig = 1;

						int ii;

						for (ii = 0; ii < 22; ii++)

							mMethod.mKeyboardNum[ii] = 1;

						for (ii = 0; ii < 37; ii++)

							mMethod.mKeyboardNum2[ii] = 1;

						mMethod.mInputView.invalidate();

						mMethod.mCandidateView.ShowPinyin();

					}

				}

			}

		} else if (mTouchIndex == -8) {

			if (mMethod.mGetWord.m_iPinyinPhase != 4) {

				if (mMethod.mGetWord.m_iPinyinPhase == 1) {

					// This is the index of the first candidate on the current page. With 8 per
					// page, page 2 gives 16.
					mMethod.pickSuggestionManually(mPageIndex * mRowNum
							* mLineNum + 1 - 1);

					mMethod.pickSuggest();

					mUpdate = 0;

					mTouchX = 0;

					mTouchY = 0;

					mUpdateWord = 1;

					this.invalidate();

				}

			}

		} else if (mTouchIndex == -9) {

			if (mMethod.mGetWord.m_iPinyinPhase != 4) {

				int nMix = 0;

				short nPinyinNum = mMethod.mGetWord.ziListEx[0].ziList[0].nPinyinNum;

				// Paging forward only happens while the next page would still start inside the
				// list. For example, with 8 per page and 20 entries, page 2 is the last page.
				if ((mPageIndex) * mRowNum * mLineNum + mRowNum * mLineNum
						+ nMix < mMethod.mGetWord.ziListEx[0].iLen)

					mPageIndex++;

			}

		} else if (mTouchIndex == -2) {

			mMethod.popupWindow.setWidth(0);

			mMethod.popupWindow.setHeight(0);

			mMethod.popupWindow.showAtLocation(mMethod.mInputView,
					Gravity.LEFT | Gravity.BOTTOM, 100, 100);

			mMethod.popupWindow.dismiss();

			mMethod.m_iIsZoom = 0;

			{

				mMethod.mRoomView.onDraw(null);

				mMethod.mRoomView.invalidate();

				mMethod.mRoomView.requestLayout();

				mMethod.mInvalidID = 0;

				if (mMethod.mKeyboardOut == 1 && mMethod.mGetWord.m_iIsQwerty == 1) {
				} else {

					mMethod.mKeyboardCand = 1;
					mMethod.mKeyboardSig = 1;

					int ii;

					for (ii = 0; ii < 22; ii++)

						mMethod.mKeyboardNum[ii] = 1;
					for (ii = 0; ii < 37; ii++)

						mMethod.mKeyboardNum2[ii] = 1;

					mMethod.mInputView.invalidate();

				}
			}

		} else if (mTouchIndex == -3) {

			if (mMethod.mGetWord.m_iPinyinPhase == 4) {

				// This uses the same bound as the other forward-paging button, but it applies in
				// phase 4.
				if ((mPageIndex) * mRowNum * mLineNum + mRowNum * mLineNum < mMethod.mGetWord.ziListEx[0].iLen){

					mPageIndex++;
				}

				this.invalidate();

			} else if (mMethod.mGetWord.m_iPinyinPhase == 1) {

				mMethod.ChangeSentense();

			}

		}

		else if (mTouchIndex == -1) {

			if (mMethod.mGetWord.m_iPinyinPhase != 4) {

				if (mMethod.mGetWord.m_iPinyinPhase == 1) {

					if (mMethod.mInPinyin == 0) {

						mMethod.mGetWord.GetWordlist(-1);

						mPageIndex = 0;

						if (mMethod.mCandidateView != null) {

							mMethod.mCandidateView.mLineIndex = 0;

							mMethod.mCandidateView.m_iCurXIndex = 0;

							mMethod.mCandidateView.m_iCurYIndex = 0;

						}

						mMethod.list.clear();

						mMethod.updateCandidates();

					}

					else {

						mMethod.jnisetMark(4, 1);

						// 切换到单字/词组选择状态

						if (mMethod.mDanziCizu == 0)

							mMethod.mDanziCizu = 1;

						else

							mMethod.mDanziCizu = 0;

						mMethod.mGetWord.GetWordlist2(mMethod.mPinyinIndex);

						mPageIndex = 0;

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

				if (mPageIndex > 0)

					mPageIndex--;

				this.invalidate();

			}

		}

		else if (mTouchIndex == -4) {

			if (mMethod.mGetWord.m_iPinyinPhase == 1) {

				if (((mMethod.mAppType == 1) && (mMethod.mIsQQSend == 1))
						|| (((mMethod.mAppType == 3) || (mMethod.mAppType == 6)
								|| (mMethod.mAppType == 9)
								|| (mMethod.mAppType == 10) || (mMethod.mAppType == 11)) && (mMethod.mIsQQSend2 == 1))) {

					mMethod.MySendQQ(0);

					mTouchX = 0;

					mTouchY = 0;

				}

			} else if (mMethod.mGetWord.m_iPinyinPhase == 4) {

				mMethod.Stop();

				// 输入法显示

				mMethod.mKeyboardCand = 1;
				mMethod.mKeyboardSig = 1;

				int ii;

				for (ii = 0; ii < 22; ii++)

					mMethod.mKeyboardNum[ii] = 1;

				for (ii = 0; ii < 37; ii++)

					mMethod.mKeyboardNum2[ii] = 1;

				mMethod.mInputView.invalidate();

			}

		}

		else if (mTouchIndex == -5) {

			mMethod.Stop();

			if (mMethod.mKeyboardOut == 1 && mMethod.mGetWord.m_iIsQwerty == 1) {

			}

			else {

				// 输入法显示

				mMethod.mKeyboardCand = 1;
				mMethod.mKeyboardSig = 1;

				int ii;

				for (ii = 0; ii < 22; ii++)

					mMethod.mKeyboardNum[ii] = 1;

				for (ii = 0; ii < 37; ii++)

					mMethod.mKeyboardNum2[ii] = 1;

				mMethod.mInputView.invalidate();

			}

		}

		else {

			if (mTouchIndex > 0) {

				Calendar c1 = Calendar.getInstance();

				int mMini1 = c1.get(Calendar.MILLISECOND);

				// The page offset plus the 1-based cell number minus one gives the absolute
				// candidate index.
				mMethod.pickSuggestionManually(mPageIndex * mRowNum * mLineNum
						+ mTouchIndex - 1);

				Calendar c3 = Calendar.getInstance();

				int mMini3 = c3.get(Calendar.MILLISECOND);

				if (mMini3 < mMini1)

					mMini3 += 1000;

				mMethod.pickSuggest();

				mUpdate = 0;

				mTouchX = 0;

				mTouchY = 0;

				mUpdateWord = 1;

				this.invalidate();

			}

		}

		int iYMix = 0;

		iYMix = 0;

		// The left column is laid out against the input view, not this view. It has 5 rows over
		// six sevenths of that view's height, and 16.5% of its width.
		height = ((mMethod.mInputView.getHeight()) - iYMix);

		width = mMethod.mInputView.getWidth();

		subHeight = (height * 6 / 7) / 5;

		subWidth = (int) (width * 0.165);

		// left column: the letters and digit of the current numeric key
		for (i4 = 0; i4 < 5; i4++) {

			rect = new Rect(1, i4 * subHeight + iYMix, subWidth - 1, i4
					* subHeight + subHeight + iYMix);

			if (rect.contains(mTouchX, mTouchY)) {

				StringBuffer s1 = new StringBuffer();

				if (mMethod.mGetWord.inputList.iInputList[0].iLen > 0) {

					// The first key of the input picks the letters shown in the column. Keys 7 and
					// 9 have four letters plus the digit in row 4. Other keys leave rows without a
					// character empty, and the touch is then ignored.
					if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 0) {

						if (i4 == 0)

							s1.append('0');

						else if (i4 == 1)

							s1.append(' ');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 1) {

						if (i4 == 0)

							s1.append('1');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 2) {

						if (i4 == 0)

							s1.append('a');

						else if (i4 == 1)

							s1.append('b');

						else if (i4 == 2)

							s1.append('c');

						else if (i4 == 3)

							s1.append('2');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 3) {

						if (i4 == 0)

							s1.append('d');

						else if (i4 == 1)

							s1.append('e');

						else if (i4 == 2)

							s1.append('f');

						else if (i4 == 3)

							s1.append('3');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 4) {

						if (i4 == 0)

							s1.append('g');

						else if (i4 == 1)

							s1.append('h');

						else if (i4 == 2)

							s1.append('i');

						else if (i4 == 3)

							s1.append('4');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 5) {

						if (i4 == 0)

							s1.append('j');

						else if (i4 == 1)

							s1.append('k');

						else if (i4 == 2)

							s1.append('l');

						else if (i4 == 3)

							s1.append('5');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 6) {

						if (i4 == 0)

							s1.append('m');

						else if (i4 == 1)

							s1.append('n');

						else if (i4 == 2)

							s1.append('o');

						else if (i4 == 3)

							s1.append('6');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 7) {

						if (i4 == 0)

							s1.append('p');

						else if (i4 == 1)

							s1.append('q');

						else if (i4 == 2)

							s1.append('r');

						else if (i4 == 3)

							s1.append('s');

						else if (i4 == 4)

							s1.append('7');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 8) {

						if (i4 == 0)

							s1.append('t');

						else if (i4 == 1)

							s1.append('u');

						else if (i4 == 2)

							s1.append('v');

						else if (i4 == 3)

							s1.append('8');

					} else if (mMethod.mGetWord.inputList.iInputList[0].iInput[0] == 9) {

						if (i4 == 0)

							s1.append('w');

						else if (i4 == 1)

							s1.append('x');

						else if (i4 == 2)

							s1.append('y');

						else if (i4 == 3)

							s1.append('z');

						else if (i4 == 4)

							s1.append('9');

					}

					if (s1.length() > 0) {

						// Any nonzero English type capitalises the letter. Type 1 is cleared right
						// away, so it capitalises only one letter, while the other types keep
						// capitalising.
						if (mMethod.m_iEngType != 0) {

							if (mMethod.m_iEngType == 1) {

								mMethod.m_iEngType = 0;

							}

							char c = s1.charAt(0);

							if (c >= 'a' && c <= 'z') {

								c = (char) (c - 'a' + 'A');

								s1.setCharAt(0, c);

							}

						}

					}

				}

				// On the QWERTY and ABC keyboards, the numeric mapping above is replaced. Row 0
				// gives the first pinyin letter and row 1 gives its upper-case form. Other rows
				// give nothing.
				if (mMethod.mCurKeyboard == mMethod.mQwertyKeyboard
						|| mMethod.mCurKeyboard == mMethod.mAbcBKeyboard
						|| mMethod.mCurKeyboard == mMethod.mAbcSKeyboard) {

					s1 = new StringBuffer();

					if (i4 == 0)

						s1.append(mMethod.mGetWord.m_cPinyin26[0]);

					else

					if (i4 == 1)

						s1.append((char) (mMethod.mGetWord.m_cPinyin26[0]
								- 'a' + 'A'));

				}

				if (s1.length() > 0) {

					// The chosen character overwrites candidate slot 0 in the view, the word list
					// source and the list. Slot 0 is then picked, so it is committed like a normal
					// candidate.
					mMethod.mCandidateView.mSuggestions.set(0, s1.toString());

					mMethod.mGetWord.ziListEx[0].ziList[0].iFrom = 21;

					mMethod.list.set(0, s1.toString());

					mMethod.pickSuggestionManually(0);

					mMethod.pickSuggest();

					this.invalidate();

				}

				// A hit in the left column ends handling here, whether or not a character was
				// committed.
				return;

			}

		}

	}

	// Touch handling for the signature list: paging, Weibo entries, output of the chosen entry
	public void onTouchEvent7(MotionEvent me)
	{
		int iTouchX = (int)me.getX(), iTouchY = (int)me.getY();
		//top sign
		if (mTmpArrRect[2].contains(iTouchX, iTouchY))//previous pair
		{
			// Entries are shown two at a time, so mQQSigNum stays even. Going back from the first
			// pair wraps to the last even index. Example: size 7 gives 6, and size 6 gives 5, then
			// 4.
			if (mMethod.mQQSigNum >= 2)mMethod.mQQSigNum -= 2;
			else 
			{
				mMethod.mQQSigNum = mMethod.mQQSigSize - 1;
				if (mMethod.mQQSigNum % 2 == 1)mMethod.mQQSigNum -= 1;
			}
			invalidate();
		}
		else if (mTmpArrRect[3].contains(iTouchX, iTouchY))//next pair
		{
			// Wraps to the first pair once no entry is left past the current pair.
			if (mMethod.mQQSigNum + 2 < mMethod.mQQSigSize)mMethod.mQQSigNum += 2;
			else mMethod.mQQSigNum = 0;
			invalidate();
		}
		else if (mMethod.mQQSigType == 26 && mMethod.mForceWeiboAd == 0 && new Rect(getWidth()*170/480, getHeight()*315/800, getWidth()*310/480, getHeight()*350/800).contains(iTouchX, iTouchY))//0
		{
			mMethod.m_iShowFunc = 23;
			mAnaIndex2 = 0;
			mMethod.DrawWeiboElite();
			invalidate();
		}
		else if (mMethod.mQQSigType == 26 && mMethod.mForceWeiboAd == 0 && new Rect(getWidth()*170/480, getHeight()*635/800, getWidth()*310/480, getHeight()*670/800).contains(iTouchX, iTouchY))//1
		{
			mMethod.m_iShowFunc = 23;
			mAnaIndex2 = 1;
			mMethod.DrawWeiboElite();
			invalidate();
		}
		else if (mTmpArrRect[0].contains(iTouchX, iTouchY))//first entry
		{
			String sTmp;			
			if (mMethod.mQQSigType == 26 && mMethod.mForceWeiboAd == 1)
				sTmp = " " + mMethod.GetQQSig(mMethod.mQQSigType, mMethod.mQQSigNum);
			else sTmp = mMethod.GetQQSig(mMethod.mQQSigType, mMethod.mQQSigNum);
			StringBuffer sTmpBuffer = new StringBuffer();
			if ((mMethod.mQQSigType < 20 && mMethod.mAppSubType > 0 && ( mMethod.mAppType == 1 || (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 1)) )
				|| mMethod.mQQSigType == 29)//wrap '/' codes in []
			{
				int iStepPos = 0;// 0 outside [], 1 inside []
				for (int i = 0; i < sTmp.length(); ++i)
				{
					// Bracketing pass: each '/' opens a "[" group, or closes the current group and
					// opens a new one ("][/"); a newline or '&' closes an open group; a group
					// still open at the last character is closed. Example: "a/b/c\nd" becomes
					// "a[/b][/c]\nd".
					char c = sTmp.charAt(i);
					if (c == '/')
					{
						if (iStepPos == 0)
						{
							sTmpBuffer.append('[');
							sTmpBuffer.append(c);
							iStepPos = 1;
						}
						else if (iStepPos == 1)
						{
							sTmpBuffer.append("][");
							sTmpBuffer.append(c);
							iStepPos = 1;
						}
					}
					else if (c == '\n' || c == '&')
					{
						if (iStepPos == 0)
						{
							sTmpBuffer.append(c);
						}
						else
						{
							sTmpBuffer.append(']');
							sTmpBuffer.append(c);
							iStepPos = 0;
						}
					}
					else sTmpBuffer.append(c);
					// Runs after the character is appended, so a trailing open group is closed
					// only once, after the final character.
					if (i == sTmp.length() - 1 && iStepPos == 1)sTmpBuffer.append(']');
				}
			}
			else sTmpBuffer.append(sTmp);
			sTmp = sTmpBuffer.toString();
			String str = '\n' + sTmp + '\n' + "：（Android劲手组图）";
			mMethod.m_iShowFunc = 0;//output mode
			mMethod.m_iIsZoom = 1;
			mMethod.mGetWord.m_iPinyinPhase = 4;
			mMethod.Stop();
			int iTempNum1 = -1;
			// Only the first '&' is handled: text before it is output, and text after it becomes
			// the parenthesised suffix unless the use counter picks a fixed tag. With no '&', the
			// fallback branch below does the output.
			for (int i = 0; i < sTmp.length(); ++i)
			{
				if (sTmp.charAt(i) == '&')
				{
					iTempNum1 = i;
					String sTmp2 = sTmp.substring(0, iTempNum1);
					String sTmp3 = sTmp.substring(iTempNum1 + 1);
					StringBuffer outputStr = new StringBuffer();
					outputStr.append(sTmp2);
					try
					{
						RandomAccessFile mProfileFile_iPhone = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/profile4.bin", "rw");
						byte iNdx1[] = new byte[2];
						// The counter is stored as two unsigned bytes, low byte first, at offset
						// 40 of profile4.bin. Opening in "rw" mode creates the file if it is
						// missing. Reading past its end leaves the bytes at zero, so counting
						// starts at 1.
						mProfileFile_iPhone.seek(40);
						mProfileFile_iPhone.read(iNdx1, 0, 2);//输入次数
						{
							int iFirst = 0, iSecond = 0;
							// Java bytes are signed, so negative values are shifted by 256 to
							// recover 0..255.
							if (iNdx1[0] < 0)iFirst = (int)iNdx1[0] + 256;
							else iFirst = (int) iNdx1[0];
							if (iNdx1[1] < 0)iSecond = (int)iNdx1[1] + 256;
							else iSecond = (int) iNdx1[1];
							// Example: bytes 0xFF,0x00 give 255 + 0*256 + 1 = 256, which is
							// written back as 0x00,0x01. At 65536 the high byte casts to 0, so the
							// stored counter wraps to 0.
							iFirst = iFirst + iSecond * 256 + 1;
							iNdx1[0] = (byte)(iFirst % 256);
							iNdx1[1] = (byte)(iFirst / 256);
							mProfileFile_iPhone.seek(40);
							mProfileFile_iPhone.write(iNdx1, 0, 2);//输入次数
							mProfileFile_iPhone.close();
							// The tag depends on the incremented count: every 20th use gives the
							// long tag and every 5th the short one (20 is checked first). Type 26
							// always gets its own tag.
							if (mMethod.mQQSigType == 26)outputStr.append("（劲手偶像致意）");
							else if (iFirst % 20 == 0)outputStr.append("（Android劲手组图）");
							else if (iFirst % 5 == 0)outputStr.append("（劲手组图）");
							else outputStr.append("（" + sTmp3 + "）");
						}
					}
					catch (FileNotFoundException e)
					{
						// On an I/O failure the counter is not updated and no suffix is added. The
						// text before '&' is still output.
						e.printStackTrace();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					mMethod.output(outputStr.toString(), outputStr.length());
					break;
				}
			}
			if (iTempNum1 < 0)
			{
				if (mMethod.mQQSigType == 28 || mMethod.mQQSigType == 29 || mMethod.mQQSigType == 30)
				{
					// The length passed is the buffer's length, without the appended forward tag.
					mMethod.output(sTmpBuffer + "（劲手转发）", sTmpBuffer.length());
				}
				else mMethod.output(str, str.length());
			}
		}
		else if (mTmpArrRect[1].contains(iTouchX, iTouchY) && mMethod.mQQSigNum + 1 < mMethod.mQQSigSize)//second entry
		{
			String sTmp;
			if (mMethod.mQQSigType == 26 && mMethod.mForceWeiboAd == 1)
				sTmp = mMethod.GetQQSig(mMethod.mQQSigType, mMethod.mQQSigNum + 1);
			else sTmp = mMethod.GetQQSig(mMethod.mQQSigType, mMethod.mQQSigNum + 1);
			StringBuffer sTmpBuffer = new StringBuffer();
			if ((mMethod.mQQSigType < 20 && mMethod.mAppSubType > 0 && ( mMethod.mAppType == 1 || (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 1)) )
				|| mMethod.mQQSigType == 29)
			{
				int iStepPos = 0;// 0 outside [], 1 inside []
				for (int i = 0; i < sTmp.length(); ++i)
				{
					char c = sTmp.charAt(i);
					if (c == '/')
					{
						if (iStepPos == 0)
						{
							sTmpBuffer.append('[');
							sTmpBuffer.append(c);
							iStepPos = 1;
						}
						else if (iStepPos == 1)
						{
							sTmpBuffer.append("][");
							sTmpBuffer.append(c);
							iStepPos = 1;
						}
					}
					else if (c == '\n' || c == '&')
					{
						if (iStepPos == 0)
						{
							sTmpBuffer.append(c);
						}
						else
						{
							sTmpBuffer.append(']');
							sTmpBuffer.append(c);
							iStepPos = 0;
						}
					}
					else sTmpBuffer.append(c);
					if (i == sTmp.length() - 1 && iStepPos == 1)sTmpBuffer.append(']');
				}
			}
			else sTmpBuffer.append(sTmp);
			sTmp = sTmpBuffer.toString();
			String str = '\n' + sTmp + '\n' + "：（Android劲手组图）";
			mMethod.m_iShowFunc = 0;//output mode
			mMethod.m_iIsZoom = 1;
			mMethod.mGetWord.m_iPinyinPhase = 4;
			mMethod.Stop();
			int iTempNum1 = -1;
			for (int i = 0; i < sTmp.length(); ++i)
			{
				if (sTmp.charAt(i) == '&')
				{
					iTempNum1 = i;
					String sTmp2 = sTmp.substring(0, iTempNum1);
					String sTmp3 = sTmp.substring(iTempNum1 + 1);
					StringBuffer outputStr = new StringBuffer();
					outputStr.append(sTmp2);
					try
					{
						RandomAccessFile mProfileFile_iPhone = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/profile4.bin", "rw");
						byte iNdx1[] = new byte[2];
						mProfileFile_iPhone.seek(40);
						mProfileFile_iPhone.read(iNdx1, 0, 2);//输入次数
						{
							int iFirst = 0, iSecond = 0;
							if (iNdx1[0] < 0)iFirst = (int)iNdx1[0] + 256;
							else iFirst = (int) iNdx1[0];
							if (iNdx1[1] < 0)iSecond = (int)iNdx1[1] + 256;
							else iSecond = (int) iNdx1[1];
							iFirst = iFirst + iSecond * 256 + 1;
							iNdx1[0] = (byte)(iFirst % 256);
							iNdx1[1] = (byte)(iFirst / 256);
							mProfileFile_iPhone.seek(40);
							mProfileFile_iPhone.write(iNdx1, 0, 2);//输入次数
							mProfileFile_iPhone.close();
							if (mMethod.mQQSigType == 26)outputStr.append("（劲手偶像致意）");
							else if (iFirst % 20 == 0)outputStr.append("（Android劲手组图）");
							else if (iFirst % 5 == 0)outputStr.append("（劲手组图）");
							else outputStr.append("（" + sTmp3 + "）");
						}
					}
					catch (FileNotFoundException e)
					{
						e.printStackTrace();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					mMethod.output(outputStr.toString(), outputStr.length());
					break;
				}
			}
			if (iTempNum1 < 0)
			{
				if (mMethod.mQQSigType == 28 || mMethod.mQQSigType == 29 || mMethod.mQQSigType == 30)
				{
					mMethod.output(sTmpBuffer + "（劲手转发）", sTmpBuffer.length());
				}
				else mMethod.output(str, str.length());
			}
		}
		else if (mTmpArrRect[4].contains(iTouchX, iTouchY))
		{
			mMethod.m_iShowFunc = 0;//output mode
			mMethod.m_iIsZoom = 1;
			mMethod.mGetWord.m_iPinyinPhase = 4;
			mMethod.Stop();
			// Type 28 only leaves the list. Every other type opens the pin popup anchored at the
			// bottom-left of the input view.
			if (mMethod.mQQSigType != 28)
			{
				mMethod.m_iShowFunc = 6;//pin mode
				mPageIndex = 0;
				mMethod.mEditPin = 0;
				mMethod.popupWindow.showAtLocation(mMethod.mInputView, Gravity.LEFT|Gravity.BOTTOM, 0, 0);//set location
				// onDraw is called directly with a null canvas before invalidate, so that path
				// must tolerate a null canvas.
				mMethod.mRoomView.onDraw(null);
				mMethod.mRoomView.invalidate();
				mMethod.mRoomView.requestLayout();
				mMethod.mInvalidID = 0;
			}
		}
	}

    /*
     * Full-screen touch panel driven by mMethod.m_iShowFunc: when it is above 0, a menu or report page
     * is showing and only ACTION_UP is handled; when it is 0, touches go to the candidate grid of the
     * zoomed input view.
     */
    /**
     * Always returns true, so this view consumes every gesture, including ones that hit no region.
     * mMethod must be set before the first touch, because it is dereferenced with no null check.
     */
    @Override
    public boolean onTouchEvent(MotionEvent me) {
        boolean handled = true;
        // Any nonzero mode makes the view act as a menu page, so DOWN and MOVE events are ignored
        // and each tap is handled once, on lift.
        if(mMethod.m_iShowFunc >0){
        	if(me.getAction()==MotionEvent.ACTION_UP){
        		if(mMethod.m_iShowFunc == 1 || mMethod.m_iShowFunc == 8){
        			handled = onTouchEvent_2(me);
        		}else if(mMethod.m_iShowFunc == 15 || mMethod.m_iShowFunc == 16||
        				mMethod.m_iShowFunc == 17 || mMethod.m_iShowFunc == 20 ||
        				mMethod.m_iShowFunc == 21 || mMethod.m_iShowFunc == 22 ||
        				mMethod.m_iShowFunc == 23 || mMethod.m_iShowFunc == 24 ||
        				mMethod.m_iShowFunc == 25 || mMethod.m_iShowFunc == 26 ||
        				mMethod.m_iShowFunc == 27 || mMethod.m_iShowFunc == 28 ||
        				mMethod.m_iShowFunc == 29 ){
        			// Modes 21 to 29 go to the second state handler and modes 15 to 20 to the
        			// first. A new mode added to this list must land on the correct side of 20.
        			if(mMethod.m_iShowFunc > 20)
        				onTouchEvent_state2(me);
        			else
        				onTouchEvent_state(me);
        		}else if(mMethod.m_iShowFunc == 12){
        			onTouchEvent_1(me , 12);
        		}else if(mMethod.m_iShowFunc == 10){
        			onTouchEvent_1(me , 10);
        		}else if(mMethod.m_iShowFunc == 30){
                    onTouchEventDialog(me);
                }else if(mMethod.m_iShowFunc == 100){
        			onTouchEventSwitch(me);
        		}else if(mMethod.m_iShowFunc == 14){
    		        int iTouchX = (int)me.getX();
        	        int iTouchY = (int)me.getY();
        			// mTmpArrRect is filled in by the drawing code. Index 5 is the load button and
        			// index 7 is the cancel button, and both must be set before a tap in mode 14,
        			// or contains() throws on a null entry.
        			if(mTmpArrRect[5].contains(iTouchX, iTouchY)){//载入
    					// Nearly every branch closes the page with the same four steps: clear the
    					// mode, set m_iIsZoom to 1, set pinyin phase 4, then call Stop(). A branch
    					// that opens a new page runs these first and only then sets the new mode,
    					// since Stop() may depend on the old state.
    					mMethod.m_iShowFunc = 0;
    					mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
        				mMethod.DrawAlpha(0);
    				}
        			if(mTmpArrRect[7].contains(iTouchX, iTouchY)){//取消
    					mMethod.m_iShowFunc = 0;
    					mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
        			}
    			
        		}else if(mMethod.m_iShowFunc == 5){
        			// Mode 5 is a single column of 11 equal rows, and each branch tests one band
        			// from top to bottom. For example, with a height of 440 each band is 40 px, so
        			// y = 95 falls in the third band and calls ConvertSms(6). The integer division
        			// can leave a few pixels at the bottom that match no band.
        			int nHeight = getHeight()/11;
        			int iTouchX = (int)me.getX();
            	    int iTouchY = (int)me.getY();
            	    if(iTouchY < nHeight*1){
            	    	// The first row only reacts for these app types. For any other app the tap
            	    	// does nothing and the page stays open.
            	    	if(mMethod.mAppType == 1 ||mMethod.mAppType ==3||mMethod.mAppType ==5
								||mMethod.mAppType ==7 ||mMethod.mAppType ==4
            	    			||(mMethod.mEnlarge == 1&&mMethod.mPreAppType2 == 4)
            	    			||(mMethod.mEnlarge == 1&&mMethod.mPreAppType2 == 1)){
	        	    		mMethod.m_iShowFunc = 0;
	    					mMethod.m_iIsZoom = 1;
	    					mMethod.mGetWord.m_iPinyinPhase = 4;
	    					mMethod.Stop();
	        	    		int gravity = Gravity.LEFT | Gravity.BOTTOM;
	        	    		// Mode 6 is set after Stop(), so the sub-page opens in place of the
	        	    		// closed one. Category 3 is chosen for app type 4, or for an enlarged
	        	    		// editor whose previous type was 4; every other case gets category 1.
	        	    		mMethod.m_iShowFunc = 6;
	        	    		mPageIndex = 0;
	        	            mMethod.mEditPin = 0;
	        	    		if(mMethod.mAppType ==4||(mMethod.mEnlarge == 1&&mMethod.mPreAppType2 == 4))
	        	    			mMethod.mQQSigCategary = 3;
	        	    		else
	        	    			mMethod.mQQSigCategary = 1;
	            	        mMethod.popupWindow.showAtLocation(mMethod.mInputView, gravity, 0, 0);
	        				// onDraw(null) is called directly with no canvas, so onDraw must
	        				// accept null here. invalidate() then schedules the real redraw with a
	        				// canvas.
	        				mMethod.mRoomView.onDraw(null);
	        				mMethod.mRoomView.invalidate();     
	        	        	mMethod.mRoomView.requestLayout();		
	        				mMethod.mInvalidID = 0;  
            	    	}
            	    }else if(iTouchY < nHeight*2){
    					mMethod.m_iShowFunc = 0;
    					mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
	        	    	// Each row passes its own conversion code to ConvertSms. The order of the
	        	    	// codes follows the on-screen row order, not numeric order, so moving a
	        	    	// row means moving its code with it.
	        	    	mMethod.ConvertSms(5);
            	    }else if(iTouchY < nHeight*3){
    					mMethod.m_iShowFunc = 0;
    					mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
	        	    	mMethod.ConvertSms(6);
            	    }else if(iTouchY < nHeight*4){
    					mMethod.m_iShowFunc = 0;
    					mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
	        	    	mMethod.ConvertSms(3);
            	    }else if(iTouchY < nHeight*5){
    					mMethod.m_iShowFunc = 0;
    					mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
	        	    	mMethod.ConvertSms(0);
            	    }else if(iTouchY < nHeight*6){
    					mMethod.m_iShowFunc = 0;
    					mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
	        	    	mMethod.ConvertSms(1);
            	    }else if(iTouchY < nHeight*7){
    					mMethod.m_iShowFunc = 0;
    					mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
	        	    	mMethod.ConvertSms(2);
            	    }else if(iTouchY < nHeight*8){
    					mMethod.m_iShowFunc = 0;
    					mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
	        	    	mMethod.ConvertSms(4);
            	    }else if(iTouchY < nHeight*9){
	        	    	mMethod.m_iShowFunc = 0;
	    				mMethod.m_iIsZoom = 1;
	    				mMethod.mGetWord.m_iPinyinPhase = 4;
	    				mMethod.Stop();
	        	    	int gravity = Gravity.LEFT | Gravity.BOTTOM;
	        	    	// Row 9 opens mode 14, the page whose load and cancel handling is above.
	        	    	mMethod.m_iShowFunc = 14;
	        	    	mPageIndex = 0;
	        	        mMethod.mEditPin = 0;
	        	        mMethod.popupWindow.showAtLocation(mMethod.mInputView, gravity, 0, 0);
	        			mMethod.mRoomView.onDraw(null);
	        			mMethod.mRoomView.invalidate();     
	        	        mMethod.mRoomView.requestLayout();		
	        			mMethod.mInvalidID = 0;		
            	    }else if(iTouchY < nHeight*10){
	        	    	mMethod.m_iShowFunc = 0;
	    				mMethod.m_iIsZoom = 1;
	    				mMethod.mGetWord.m_iPinyinPhase = 4;
	    				mMethod.Stop();
	        	    	mMethod.ShowDialog(11);
            	    }else if(iTouchY < nHeight*11){
	        	    	mMethod.m_iShowFunc = 0;
	    				mMethod.m_iIsZoom = 1;
	    				mMethod.mGetWord.m_iPinyinPhase = 4;
	    				mMethod.Stop();
            	    }
            		    
        		}else if(mMethod.m_iShowFunc == 6){
        			// Mode 6 splits the height into 9 rows. The loop finds the first row whose
        			// bottom edge is below y, so a tap in the leftover pixels at the very bottom
        			// leaves iIndex at -1 and is ignored.
        			int nHeight = getHeight()/9;
        			int iTouchX = (int)me.getX();
            	    int iTouchY = (int)me.getY();
            	    int iIndex = -1;
            	    for(int i=0;i<9;i++)
            	    {
            	    	if(iTouchY < (i+1)*nHeight)
            	    	{
            	    		iIndex = i;
            	    		break;
            	    	}
            	    }
            	    if(iIndex >=0 ){
	            	    // Category 0 is the top-level list. Rows 0 and 1 only switch the category
	            	    // and redraw without leaving mode 6, and row 2 closes the page.
	            	    if(mMethod.mQQSigCategary == 0){//第1級表
	            	    	if(iIndex == 0){
	            	    		mMethod.mQQSigCategary = 1;
	            	    		invalidate();
	            	    	}else if(iIndex == 1){
	        	    			mMethod.mQQSigCategary = 2;
	        	    			invalidate();
	        	    		}else if(iIndex == 2){
	        	    			mMethod.m_iShowFunc = 0;
	        					mMethod.m_iIsZoom = 1;
	        					mMethod.mGetWord.m_iPinyinPhase = 4;
	        					mMethod.Stop();
	        	    		}
	            	    }else if(mMethod.mQQSigCategary == 1){//第2級表
		            	    // Every category has the same layout: the first N rows choose a sig
		            	    // type and its size, and row N goes back to the top-level list. Each
		            	    // branch resets mQQSigNum to 0 so the new type starts from its first
		            	    // entry.
		            	    if(iIndex < 5){
		            	    	mMethod.mQQSigNum = 0;
		            	    	if(iIndex == 0){
		            	    		mMethod.mQQSigType = 10;
		            	    		mMethod.mQQSigSize = 6;
		            	    	}else if(iIndex == 1){
		            	    		mMethod.mQQSigType = 11;
		            	    		mMethod.mQQSigSize = 6;
		            	    	}else if(iIndex == 2){
		            	    		mMethod.mQQSigType = 12;
		            	    		mMethod.mQQSigSize = 6;
		            	    	}else if(iIndex == 3){
		            	    		mMethod.mQQSigType = 13;
		            	    		mMethod.mQQSigSize = 6;
		            	    	}else if(iIndex == 4){
		            	    		mMethod.mQQSigType = 14;
		            	    		mMethod.mQQSigSize = 6;
		            	    	}
            					mMethod.m_iShowFunc = 0;
								mMethod.m_iIsZoom = 1;
								mMethod.mGetWord.m_iPinyinPhase = 4;
								mMethod.Stop();
		        	    		
			        	    	int gravity = Gravity.LEFT | Gravity.BOTTOM;
			        	    	// Picking an entry closes this page and reopens the popup in mode
			        	    	// 7. Mode 7's own taps are handled in onTouchEvent7.
			        	    	mMethod.m_iShowFunc = 7;
			        	    	mPageIndex = 0;
			        	        mMethod.popupWindow.showAtLocation(mMethod.mInputView, gravity, 0, 0);
			        			onDraw(null);
			        			invalidate();     
			        	        requestLayout();		
			        			mMethod.mInvalidID = 0;
								
		            	    }else if(iIndex == 5){
		            	    	mMethod.mQQSigCategary = 0;
		        	    		invalidate();
		            	    }
	            	    }else if(mMethod.mQQSigCategary == 2){//第2級表
	            	    	if(iIndex < 7){
		            	    	mMethod.mQQSigNum = 0;
		            	    	if(iIndex == 0){
		            	    		mMethod.mQQSigType = 0;
		            	    		mMethod.mQQSigSize = 7;
		            	    	}else if(iIndex == 1){
		            	    		mMethod.mQQSigType = 1;
		            	    		mMethod.mQQSigSize = 5;
		            	    	}else if(iIndex == 2){
		            	    		mMethod.mQQSigType = 2;
		            	    		mMethod.mQQSigSize = 4;
		            	    	}else if(iIndex == 3){
		            	    		mMethod.mQQSigType = 3;
		            	    		mMethod.mQQSigSize = 10;
		            	    	}else if(iIndex == 4){
		            	    		mMethod.mQQSigType = 4;
		            	    		mMethod.mQQSigSize = 4;
		            	    	}else if(iIndex == 5){
		            	    		mMethod.mQQSigType = 5;
		            	    		mMethod.mQQSigSize = 10;
		            	    	}else if(iIndex == 6){
		            	    		mMethod.mQQSigType = 6;
		            	    		mMethod.mQQSigSize = 4;
		            	    	}
            					mMethod.m_iShowFunc = 0;
								mMethod.m_iIsZoom = 1;
								mMethod.mGetWord.m_iPinyinPhase = 4;
								mMethod.Stop();
		        	    		
			        	    	int gravity = Gravity.LEFT | Gravity.BOTTOM;
			        	    	mMethod.m_iShowFunc = 7;
			        	    	mPageIndex = 0;
			        	        mMethod.popupWindow.showAtLocation(mMethod.mInputView, gravity, 0, 0);
			        			onDraw(null);
			        			invalidate();     
			        	        requestLayout();		
			        			mMethod.mInvalidID = 0;
								
		            	    }else if(iIndex == 7){
		            	    	mMethod.mQQSigCategary = 0;
		        	    		invalidate();
		            	    }
	            	    }else if(mMethod.mQQSigCategary == 3){//第2級表
	            	    	if(iIndex < 8){
		            	    	mMethod.mQQSigNum = 0;
		            	    	if(iIndex == 0){
		            	    		mMethod.mQQSigType = 20;
		            	    		mMethod.mQQSigSize = 5;
		            	    	}else if(iIndex == 1){
		            	    		mMethod.mQQSigType = 21;
		            	    		mMethod.mQQSigSize = 7;
		            	    	}else if(iIndex == 2){
		            	    		mMethod.mQQSigType = 22;
		            	    		mMethod.mQQSigSize = 9;
		            	    	}else if(iIndex == 3){
		            	    		mMethod.mQQSigType = 23;
		            	    		mMethod.mQQSigSize = 6;
		            	    	}else if(iIndex == 4){
		            	    		mMethod.mQQSigType = 24;
		            	    		mMethod.mQQSigSize = 9;
		            	    	}else if(iIndex == 5){
		            	    		// The type numbers are not in row order: row 5 maps to type 27
		            	    		// and row 6 to type 25. Keep each type paired with its row
		            	    		// when reordering.
		            	    		mMethod.mQQSigType = 27;
		            	    		mMethod.mQQSigSize = 8;
		            	    	}else if(iIndex == 6){
		            	    		mMethod.mQQSigType = 25;
		            	    		mMethod.mQQSigSize = 5;
		            	    	}else if(iIndex == 7){
		            	    		mMethod.mQQSigType = 26;
		            	    		mMethod.mQQSigSize = 4;
		            	    	}
            					mMethod.m_iShowFunc = 0;
								mMethod.m_iIsZoom = 1;
								mMethod.mGetWord.m_iPinyinPhase = 4;
								mMethod.Stop();
		        	    		
			        	    	int gravity = Gravity.LEFT | Gravity.BOTTOM;
			        	    	mMethod.m_iShowFunc = 7;
			        	    	mPageIndex = 0;
			        	        mMethod.popupWindow.showAtLocation(mMethod.mInputView, gravity, 0, 0);
			        			onDraw(null);
			        			invalidate();     
			        	        requestLayout();		
			        			mMethod.mInvalidID = 0;
								
		            	    }else if(iIndex == 8){
		            	    	mMethod.mQQSigCategary = 0;    
			        	    	mMethod.m_iShowFunc = 0;
								mMethod.m_iIsZoom = 1;
								mMethod.mGetWord.m_iPinyinPhase = 4;
								mMethod.Stop();
		        	    		invalidate();
		            	    }
	            	    }
            	    }	
        		}else if(mMethod.m_iShowFunc == 7){
        		        onTouchEvent7(me);
        		}else if(mMethod.m_iShowFunc == 4){//主面板
        			// This height is never used; hit testing below uses a 4 x 3 grid.
        			int nHeight = getHeight()/12;
        			int iTouchX = (int)me.getX();
            	    int iTouchY = (int)me.getY();
        		    int[] mapIndex;
        		    // Letter keyboards put tile 8 first and move tiles 0 to 7 along by one cell.
        		    // Other keyboards keep the natural order. Cells 9, 10 and 11 map to actions
        		    // 11, 9 and 10 in both layouts.
        		    if(mMethod.mCurKeyboard == mMethod.mQwertyKeyboard||mMethod.mCurKeyboard == mMethod.mAbcBKeyboard
        		          	||mMethod.mCurKeyboard == mMethod.mAbcSKeyboard){//AbcKeyboard
        		        mapIndex = new int[12];
                        mapIndex[0] = 8;
                        mapIndex[1] = 0;
                        mapIndex[2] = 1;
                        mapIndex[3] = 2;
                        mapIndex[4] = 3;
                        mapIndex[5] = 4;
                        mapIndex[6] = 5;
                        mapIndex[7] = 6;
                        mapIndex[8] = 7;
                        mapIndex[9] = 11;
                        mapIndex[10] = 9;
                        mapIndex[11] = 10;
        		    }else{
                        mapIndex = new int[12];
                        mapIndex[0] = 0;
                        mapIndex[1] = 1;
                        mapIndex[2] = 2;
                        mapIndex[3] = 3;
                        mapIndex[4] = 4;
                        mapIndex[5] = 5;
                        mapIndex[6] = 6;
                        mapIndex[7] = 7;
                        mapIndex[8] = 8;
                        mapIndex[9] = 11;
                        mapIndex[10] = 9;
                        mapIndex[11] = 10;
        		    }
        			int iIndex = -1;
        	        int iXWidth = getWidth()/4;
            	    int iYWidth = getHeight()/3;
            	    for(int i=0;i<12;i++)
            	    {
            	    	int j = i%4;
            	    	int k = i/4;
            	        // Each cell is inset by 5 px on every side, so taps on the gaps between
            	        // tiles leave iIndex at -1 and are ignored. For example, with a width of
            	        // 400 and a height of 300, cell 5 (column 1, row 1) spans x 105 to 195 and
            	        // y 105 to 195.
            	        Rect rect = new Rect(j*iXWidth+5,k*iYWidth+5,
            	            (j+1)*iXWidth-5,(k+1)*iYWidth-5);
            	        if(rect.contains(iTouchX, iTouchY))
	            	    {
	            	    	iIndex = mapIndex[i];
	            	    	break;
	            	    }
            	    }
        		    
        		    if(iIndex == -1){
        		    	return true;
        		    }
        		    else if(iIndex == 0){
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
			    	// Actions 0 and 3 close the panel first and then refuse to run while initial
			    	// analysis is still in progress, so the user gets a hint and is returned to
			    	// the keyboard.
			    	if ( mMethod.mWaitInit==1 ){
						mMethod.PopHint("系统正在进行初始分析，请稍后再使用本功能");
						return true;
					}
        			mMethod.mFeelHistroy = 0;
        			mMethod.DrawMyState(0);
	    		}else if(iIndex == 1){//皮肤切换
    			    	mMethod.m_iShowFunc = 0;
			    	mMethod.m_iIsZoom = 1;
			    	mMethod.mGetWord.m_iPinyinPhase = 4;
			    	mMethod.Stop();
        			
                     try{
                       
            			// In profile.bin, byte 325 is a toggle flag for the skin, byte 220 holds
            			// the normal skin number, and byte 324 shows whether an extra skin is
            			// present. Only these single bytes are read or written.
            			RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile.bin", "rw"); 
            			byte[] bIn = new byte[4];
            			
                        file.seek(325);
                        file.read(bIn, 0, 1);
						
						// When the flag is 1 it is cleared and the normal skin from byte 220 is
						// restored. Values outside 1 to 3 fall back to skin 0.
						if(bIn[0] == 1)
						{
                            bIn[0] = 0;
                            file.seek(325);
                            file.write(bIn, 0, 1);
                            
                            file.seek(220);
                            file.read(bIn, 0, 1);
                            
            			      if(bIn[0] == 1)
            			      	mMethod.mSkinType = 1;
            			      else if(bIn[0] == 2)
            			      	mMethod.mSkinType = 2;
            			      else if(bIn[0] == 3)
            			      	mMethod.mSkinType = 3;
            			      else
            			      	mMethod.mSkinType = 0;
            			   
			               // The file is only closed on the success paths. An IOException between
			               // open and close leaves it open.
			               file.close();
						       mMethod.mInputView.invalidate();
			          }else{
				     file.seek(324);
                     file.read(bIn, 0, 1);

            	     // When the flag is not set and byte 324 is 1, the flag is set and skin 4 is
            	     // used. Otherwise the file is closed before launching the download activity,
            	     // and the keyboard is cancelled.
            	     if(bIn[0] == 1)
            	     {
            	       bIn[0] = 1;
                       file.seek(325);
                       file.write(bIn, 0, 1);
						
            	       mMethod.mSkinType = 4;
            	                	                      	
                	   file.close();
				       mMethod.mInputView.invalidate();
            	     }else{
            	     	file.close();
    				  	  	Intent callIntent = new Intent(Intent.ACTION_CALL);
    				     	callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    				     	Class activitycls = null;     	
    				     	MyActivity mActivity = new MyActivity();
    				     	callIntent.putExtra("type", "skindownload" );
    				     	activitycls = mActivity.getClass();
		     			     callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
		     			     mMethod.mGetWord.mContext.startActivity(callIntent); 
		     			     mMethod.onKey(Keyboard.KEYCODE_CANCEL,null);
            	     }
					}
			      }catch (FileNotFoundException e) {
			        e.printStackTrace();   
			     }
					catch (IOException e) {
			            e.printStackTrace();
			     }
    		    }else if(iIndex == 2){
			    	mMethod.m_iShowFunc = 0;
			    	mMethod.m_iIsZoom = 1;
			    	mMethod.mGetWord.m_iPinyinPhase = 4;
			    	mMethod.Stop();
	        	    mMethod.ShowDialog(11);
    		    }else if(iIndex == 3){
			    	mMethod.m_iShowFunc = 0;
			    	mMethod.m_iIsZoom = 1;
			    	mMethod.mGetWord.m_iPinyinPhase = 4;
			    	mMethod.Stop();
			    	if ( mMethod.mWaitInit==1 ){
						mMethod.PopHint("系统正在进行初始分析，请稍后再使用本功能");
						return true;
					}
	        	    mMethod.DrawNewfeel();
    		    }else if(iIndex == 4){
    		            // App type 3 also appears in the third branch, but the first branch always
    		            // catches it first. App types that match none of these branches do nothing
    		            // and leave the panel open.
    		            if(mMethod.mAppType == 1||mMethod.mAppType == 3||mMethod.mAppType == 5
    		                	||(mMethod.mEnlarge == 1&&mMethod.mPreAppType2 == 1)){
    		            	mMethod.m_iShowFunc = 6;
        		    	    mMethod.mQQSigCategary = 0;
        		    	    invalidate();
    		            }else if(mMethod.mAppType == 4||(mMethod.mEnlarge == 1&&mMethod.mPreAppType2 == 4)){
    		            	mMethod.m_iShowFunc = 6;
        		    	    mMethod.mQQSigCategary = 3;
        		    	    invalidate();
    		            }else if(mMethod.mAppType == 3||mMethod.mAppType == 13){
    		            	mMethod.m_iShowFunc = 6;
    		            	mMethod.mQQSigCategary = 1;
        		    	    invalidate();
    		            }
    		            else if(mMethod.mAppType == 7){
    		            	mMethod.m_iShowFunc = 6;
    		            	mMethod.mQQSigCategary = 1;
        		    	    invalidate();
    		            }
    		    }else if(iIndex == 5){
                		try{
                			byte[] buf = new byte[6];
        	 	        	// Writes 3 bytes at offset 86 of profile2.bin. Only the first is set
        	 	        	// to 5; the other two are zero. The write happens before the panel
        	 	        	// closes and the activity starts, so a failed write still opens the
        	 	        	// activity.
        	 	        	RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
        	 	        	file.seek(86);
        	 	        	buf[0] = 5;
         			        file.write(buf,0,3);
         			
         			        file.close();
         		        }catch (FileNotFoundException e) {
		     		      e.printStackTrace();
    		            }catch (IOException e) {
		     		      e.printStackTrace();
    		            }
		                
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();				                

			        Intent callIntent = new Intent(Intent.ACTION_CALL);
				    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    Class activitycls = null;			
		     		MyActivity6 tmp = new MyActivity6();
				    activitycls = tmp.getClass();
					callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
					mMethod.mGetWord.mContext.startActivity(callIntent);	    		            
		    }else if(iIndex == 6){
    		    	mMethod.m_iShowFunc = 0;
			    	mMethod.m_iIsZoom = 1;
			    	mMethod.mGetWord.m_iPinyinPhase = 4;
			    	mMethod.Stop();
        			mMethod.ChangeState(0);
		    }else if(iIndex == 7){
		    	mMethod.m_iShowFunc = 0;
		    	mMethod.m_iIsZoom = 1;
		    	mMethod.mGetWord.m_iPinyinPhase = 4;
		    	mMethod.Stop();

	          Intent callIntent = new Intent(Intent.ACTION_CALL);
		    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    Class activitycls = null;			
	     			// The activity is created with new and given mMethod, but the system starts
	     			// its own instance from the class, so the field set here is not on the
	     			// instance that runs.
	     			searchicon mActivity = new searchicon();
	     			mActivity.mMethod = mMethod;
		    activitycls = mActivity.getClass();
		     callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
		     mMethod.mGetWord.mContext.startActivity(callIntent);  	            
                }else if(iIndex == 8){
		    	mMethod.m_iShowFunc = 0;
		    	mMethod.m_iIsZoom = 1;
		    	mMethod.mGetWord.m_iPinyinPhase = 4;
		    	mMethod.Stop();
            	mMethod.m_iShowFunc = 5;
            	int gravity = Gravity.LEFT | Gravity.BOTTOM;
                mPageIndex = 0;
                mMethod.mEditPin = 0;
                mMethod.popupWindow.showAtLocation(mMethod.mInputView, gravity, 0, 0);
    			onDraw(null);
    			invalidate();     
    	        requestLayout();		
    			mMethod.mInvalidID = 0;
                }else if(iIndex == 9){
		    	mMethod.m_iShowFunc = 0;
		    	mMethod.m_iIsZoom = 1;
		    	mMethod.mGetWord.m_iPinyinPhase = 4;
		    	mMethod.Stop();

           		 Intent callIntent = new Intent(Intent.ACTION_CALL);
         		     callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         		     Class activitycls = null;
		
         		     mMethod.mActivity4 = new MyActivity4();
         		     activitycls = mMethod.mActivity4.getClass();
	     		     callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
	     		     mMethod.mGetWord.mContext.startActivity(callIntent);    
	     		     mMethod.onKey(Keyboard.KEYCODE_CANCEL,null);
            }else if(iIndex == 10){
		    	mMethod.m_iShowFunc = 0;
		    	mMethod.m_iIsZoom = 1;
		    	mMethod.mGetWord.m_iPinyinPhase = 4;
		    	mMethod.Stop();				                				                
            }else if(iIndex == 11){//放大编辑
		    	mMethod.m_iShowFunc = 0;
		    	mMethod.m_iIsZoom = 1;
		    	mMethod.mGetWord.m_iPinyinPhase = 4;
		    	mMethod.Stop();		
            	// The current keyboard is saved before switching to the enlarged editor, so it can
            	// be restored later.
            	mMethod.mPre2Keyboard = mMethod.mCurKeyboard;
			    	mMethod.AddUse(0);
			    	mMethod.mEnlarge = 1;
			    	mMethod.EnlargeEditor(0);
            }
            	    
        	}else if(mMethod.m_iShowFunc == 3){//统计分析结果
        	    // Mode 3 is the converted-text result page. Rect 5 outputs the text and rect 19
        	    // sends it to the weibo share, rect 7 goes back to mode 5, rects 2 and 4 page
        	    // through it, and rect 3 sends to the chat app.
        	    int strHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
        	    int iTouchX = (int)me.getX();
            	int iTouchY = (int)me.getY();
        	    if(mTmpArrRect[5].contains(iTouchX, iTouchY) || mTmpArrRect[19].contains(iTouchX, iTouchY)){
        	    	//输出或发微博
        	        int nTimes = 0;
		    	// Conversion type 5 skips the counter and the suffix entirely, so nTimes stays 0
		    	// for it.
		    	if(mMethod.mConvertType != 5){
                		try{
                			// 使用次数计数，存于 profile2.bin 开头两个字节
                			byte[] buf = new byte[6];
        	 	        	RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
        	 	        	file.seek(0);
         			        file.read(buf,0,2);
         			        int tmp1 = buf[0];
         			        int tmp2 = buf[1];
         			        if(tmp1<0)
         			        	tmp1 += 256;
         			        if(tmp2<0)
         			        	tmp2 += 256;
         			        // The counter is a little-endian unsigned 16-bit value. Negative bytes
         			        // are moved into 0 to 255 first; for example, bytes 0xE8 and 0x03 give
         			        // 232 + 3 * 256 = 1000. Writing nTimes + 1 back wraps to 0 after
         			        // 65535.
         			        nTimes = tmp1+tmp2*256;
         			        int nTmp = nTimes+1;
         			        buf[0] = (byte)(nTmp%256);
         			        buf[1] = (byte)(nTmp/256);
        	 	        	file.seek(0);
         			        file.write(buf,0,2);
         			
         			        file.close();
         		        }catch (FileNotFoundException e) {
		     		      e.printStackTrace();
    		            }catch (IOException e) {
		     		      e.printStackTrace();
    		            }
        	        	mMethod.MyLog("nTimes2:"+nTimes);
        		    	if(mMethod.mConvertType == 1){
        		    		// The suffix uses the count after this use: every 20th use gets the
        		    		// long tag and every other 5th use gets the short one. If the file
        		    		// read fails, nTimes stays 0 and this counts as the 1st use.
        		    		if(((nTimes+1)%20) == 0)
        		    			mMethod.mConvertStr.append("（Android劲手火星文）");
        		    		else if(((nTimes+1)%5) == 0)
        		    			mMethod.mConvertStr.append("（劲手火星文）");
        		    	}else if(mMethod.mConvertType == 2){
        		    		if(((nTimes+1)%20) == 0)
        		    			mMethod.mConvertStr.append("（Android劲手拼音字）");
        		    		else if(((nTimes+1)%5) == 0)
        		    			mMethod.mConvertStr.append("（劲手拼音字）");
        		    	}else if(mMethod.mConvertType == 3){
        		    		if(((nTimes+1)%20) == 0)
        		    			mMethod.mConvertStr.append("（Android劲手宽体字）");
        		    		else if(((nTimes+1)%5) == 0)
        		    			mMethod.mConvertStr.append("（劲手宽体字）");
        		    	}else if(mMethod.mConvertType == 4){
        		    		if(((nTimes+1)%20) == 0)		    			
        		    			mMethod.mConvertStr.append("\n（Android劲手古体字）");
        		    		else if(((nTimes+1)%5) == 0)		    			
        		    			mMethod.mConvertStr.append("\n（劲手古体字）");
        		    	}else if(mMethod.mConvertType == 8){
        		    		if(((nTimes+1)%20) == 0)		    			
        		    			mMethod.mConvertStr.append("\n（Android劲手字母字）");
        		    		else if(((nTimes+1)%5) == 0)		    			
        		    			mMethod.mConvertStr.append("\n（劲手字母字）");
        		    	}
		    	}
				// Types 6 and 7 strip every '$' marker from the output. The short tag is added to
				// outStr, which is what gets sent, but the long tag goes to mConvertStr, which is
				// not sent in this branch.
				if(mMethod.mConvertType == 6 || mMethod.mConvertType == 7){
					boolean iFind = false;
					StringBuffer outStr = new StringBuffer();
					for(int i=0;i<mMethod.mConvertStr.length();i++){
        			       	char tmp = mMethod.mConvertStr.charAt(i);
        			       	if(tmp == '$'){
        			            	iFind = true;
        			       	}else{
	        			       	outStr.append(tmp);
        			       	}
				     }
					if(iFind){
						boolean iSpeApp = false;
	        	    	mMethod.MyLog("sssssssssssssssssssssssssntimes:"+nTimes);
						// iSpeApp is always false here, so !iSpeApp makes the whole condition
						// true. The tag is then decided only by nTimes, which here counts the uses
						// before this one.
						if((nTimes >= 5 && (((nTimes-5)%5) == 0) && iSpeApp == true )
								|| !iSpeApp||mTmpArrRect[19].contains(iTouchX, iTouchY)
								){
	        				    	if(mMethod.mConvertType == 6){
	        				    		if(nTimes>5 && (nTimes%20) == 0)
	        				    			mMethod.mConvertStr.append("（Android劲手流行语）");
	        				    		else if((nTimes%5) == 0)
	        				    			outStr.append(" (劲手流行语)");
	        				    	}else{
	        				    		if(nTimes>5 && (nTimes%20) == 0)
	        				    			mMethod.mConvertStr.append("（Android劲手东北话）");
	        				    		else if((nTimes%5) == 0)
	        				    			outStr.append(" (劲手东北话)");
	        				    	}
	        	    	}
					}
					
					if(mTmpArrRect[19].contains(iTouchX, iTouchY)){
	        	    		// App type 4 gets the text typed into the editor as well as the weibo
	        	    		// send. Other apps only get the weibo send.
	        	    		if(mMethod.mAppType == 4)
			        	    		mMethod.output(outStr.toString(), outStr.length());
			        	mMethod.SendWeibo(outStr.toString());
	    		}else
	        	    		mMethod.output(outStr.toString(), outStr.length());
				}else if(mTmpArrRect[19].contains(iTouchX, iTouchY)){
	        	    	if(mMethod.mAppType == 4)
			        	    mMethod.output(mMethod.mConvertStr.toString(), mMethod.mConvertStr.length());
	        	    	mMethod.SendWeibo(mMethod.mConvertStr.toString());
				}else
	        	    	mMethod.output(mMethod.mConvertStr.toString(), mMethod.mConvertStr.length());
				mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();
				return true;
        	    }
        	    if(mTmpArrRect[7].contains(iTouchX, iTouchY)){
        	    	mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
					mMethod.m_iShowFunc = 5;
            		mPageIndex = 0;
            	    mMethod.mEditPin = 0;
            	    int gravity = Gravity.LEFT | Gravity.BOTTOM;
        	        mMethod.popupWindow.showAtLocation(mMethod.mInputView, gravity, 0, 0);
        			mMethod.mRoomView.onDraw(null);
        	        mMethod.mRoomView.invalidate();     
        	        mMethod.mRoomView.requestLayout();		
        	    	mMethod.mInvalidID = 0;
        	    	return true;
                }
			    	// mPageIndex is kept between 0 and mTotalLine - 1. Paging redraws the page but
			    	// does not close it.
			    	if(mTmpArrRect[2].contains(iTouchX, iTouchY)){
	        			if(mPageIndex > 0)
	        				mPageIndex--;
	        			invalidate();
	        			return true;
			    	}else if(mTmpArrRect[4].contains(iTouchX, iTouchY)){
	        			if(mPageIndex < mTotalLine-1)
	        				mPageIndex++;
	        			invalidate();
	        			return true;
			    	}
                	// Chat sending needs a nonzero app type. It bumps the same profile2.bin
                	// counter as the output button, so each use from either button counts once.
                	if(mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY)){
		    	    int nTimes = 0;
		    	    if(mMethod.mConvertType != 5){
	                		try{
	                			byte[] buf = new byte[6];
	        	 	        	RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
	        	 	        	file.seek(0);
	         			        file.read(buf,0,2);
	         			        int tmp1 = buf[0];
	         			        int tmp2 = buf[1];
	         			        if(tmp1<0)
	         			        	tmp1 += 256;
	         			        if(tmp2<0)
	         			        	tmp2 += 256;
	         			        nTimes = tmp1+tmp2*256;
	         			        int nTmp = nTimes+1;
	         			        buf[0] = (byte)(nTmp%256);
	         			        buf[1] = (byte)(nTmp/256);
	        	 	        	file.seek(0);
	         			        file.write(buf,0,2);
	         			
	         			        file.close();
	         		        }catch (FileNotFoundException e) {
			     		      e.printStackTrace();
	    		            }catch (IOException e) {
			     		      e.printStackTrace();
	    		            }
	        	        	mMethod.MyLog("nTimes1:"+nTimes);
	        		    	if(mMethod.mConvertType == 1){
	        		    		if(((nTimes+1)%20) == 0)
	        		    			mMethod.mConvertStr.append("（Android劲手火星文）");
	        		    		else if(((nTimes+1)%5) == 0)
	        		    			mMethod.mConvertStr.append("（劲手火星文）");
	        		    	}else if(mMethod.mConvertType == 2){
	        		    		if(((nTimes+1)%20) == 0)
	        		    			mMethod.mConvertStr.append("（Android劲手拼音字）");
	        		    		else if(((nTimes+1)%5) == 0)
	        		    			mMethod.mConvertStr.append("（劲手拼音字）");
	        		    	}else if(mMethod.mConvertType == 3){
	        		    		if(((nTimes+1)%20) == 0)
	        		    			mMethod.mConvertStr.append("（Android劲手宽体字）");
	        		    		else if(((nTimes+1)%5) == 0)
	        		    			mMethod.mConvertStr.append("（劲手宽体字）");
	        		    	}else if(mMethod.mConvertType == 4){
	        		    		if(((nTimes+1)%20) == 0)		    			
	        		    			mMethod.mConvertStr.append("\n（Android劲手古体字）");
	        		    		else if(((nTimes+1)%5) == 0)		    			
	        		    			mMethod.mConvertStr.append("\n（劲手古体字）");
	        		    	}
	        	    	}
						mMethod.m_iShowFunc = 0;
						mMethod.m_iIsZoom = 1;
						mMethod.mGetWord.m_iPinyinPhase = 4;
						mMethod.Stop();
						// Type 8 sends through SendQQAlpha instead of outputting text, and
						// MySendQQ2 is skipped.
						if(mMethod.mConvertType == 8)//发QQ表情对话
	               			mMethod.SendQQAlpha();
			    		else{
			    		  if(mMethod.mConvertType == 6 || mMethod.mConvertType == 7){
							boolean iFind = false;
							StringBuffer outStr = new StringBuffer();
							for(int i=0;i<mMethod.mConvertStr.length();i++){
	        			       	char tmp = mMethod.mConvertStr.charAt(i);
	        			       	if(tmp == '$'){
	        			            	iFind = true;
	        			       	}else{
		        			       	outStr.append(tmp);
	        			       	}
					     }
							if(iFind){
								boolean iSpeApp = false;
			        	    	mMethod.MyLog("sssssssssssssssssssssssssntimes:"+nTimes);
								if((nTimes >= 5 && (((nTimes-5)%5) == 0) && iSpeApp == true )
										|| !iSpeApp){
			        				    	if(mMethod.mConvertType == 6){
			        				    		if(nTimes>5 && (nTimes%20) == 0)
			        				    			mMethod.mConvertStr.append("（Android劲手流行语）");
			        				    		else if((nTimes%5) == 0)
			        				    			outStr.append(" (劲手流行语)");
			        				    	}else{
			        				    		if(nTimes>5 && (nTimes%20) == 0)
			        				    			mMethod.mConvertStr.append("（Android劲手东北话）");
			        				    		else if((nTimes%5) == 0)
			        				    			outStr.append(" (劲手东北话)");
			        				    	}
			        	    	}
							}
							mMethod.output(outStr.toString(), outStr.length());
						}else
		        	    	mMethod.output(mMethod.mConvertStr.toString(), mMethod.mConvertStr.length());
		             	mMethod.MySendQQ2();
			    		}	            	    		
    			    	return true;
                	}                            	    
        	}else if(mMethod.m_iShowFunc == 11 || mMethod.m_iShowFunc == 13){//人格分析
        	    // The mode is copied first, because each share path sets m_iShowFunc to 0 before
        	    // it is done but still needs to know whether this was page 11 or page 13.
        	    int sTmpFunc = mMethod.m_iShowFunc;
        	    int strHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
        	    int iTouchX = (int)me.getX();
            	int iTouchY = (int)me.getY();
        	    if(me.getAction()==MotionEvent.ACTION_UP)
	    	    { 
        	    	// The share button is the box from 10% to 30% of the width, ending at 80% of
        	    	// the height and one font height tall. The back button uses the same band from
        	    	// 70% to 90% of the width.
        	    	Rect t1 = new Rect((int)((0.1)*getWidth()),(int)((0.8)*getHeight()-strHeight),
                		(int)((0.3)*getWidth()),(int)((0.8)*getHeight()));
        	    	if(t1.contains(iTouchX, iTouchY)){//分享
        	    	    if(mShareList[0] == 1){
        	    	    	StringBuffer newStr = new StringBuffer();
        	    	    	StringBuffer strRand = new StringBuffer();
        	    	    	for(int i=0;i<5;i++){
	     	                    // Builds a 5-character id from 0-9, a-z and A-Z. Math.random() *
	     	                    // 62 + 1 truncates to 1 to 62: 1 to 10 map to digits, 11 to 36 to
	     	                    // lowercase letters, and 37 to 62 to uppercase letters. The same
	     	                    // id goes into the share link and the upload, so both refer to the
	     	                    // same record.
	     	                    int nRand = (int)(Math.random()*62+1);
	                            if(nRand <= 10){
	     	                        strRand.append((char)(nRand-1+'0'));
		     	             }else if(nRand <= 36){
		     	             	strRand.append((char)(nRand-1-10+'a'));
		     	             }else{
		     	             	strRand.append((char)(nRand-1-10-26+'A'));
		     	             }
        	    	    	}
        	    	    	if(sTmpFunc == 11){
        	    	    		int iTotalPow = 0;
        	    	    		// The total comes from the first three entries only, so later
        	    	    		// entries can show percentages against a total that does not
        	    	    		// include them. The loop bound uses <=, so it relies on mShowAna
        	    	    		// having at least three entries, and a zero total makes the
        	    	    		// division throw.
        	    	    		for(int i=0;i<3 && i<=mMethod.mShowAna.length;i++)
        	    	    			iTotalPow += mMethod.mShowAna[i].iTimesList[0];
        	    	    		newStr.append("\n我的人格原来素酱紫，你看看准不准：\n");
        	    	    		for(int i=0;i<mMethod.mShowAna.length && mMethod.mShowAna[i].iTimesList[0] > 0 && i<5;i++){
        	    	    			StringBuffer tmpStr = new StringBuffer();
        	    	    			int nPercent = mMethod.mShowAna[i].iTimesList[0]*100/iTotalPow;
        	    	    			tmpStr.append(""+nPercent+"%"+mMethod.mShowAna[i].Title+",数值"+mMethod.mShowAna[i].iTimesList[0]+";");
        	    	    			newStr.append(tmpStr);
        	    	    		}
        	    	    		newStr.append("Android劲手统计 http://share.example/ge.php?id="+strRand.toString());
        	    	    	}else if(sTmpFunc == 13){
        	    	    		int iTotalPow = 0;
        	    	    		for(int i=0;i<3 && i<=mMethod.mShowAna.length;i++)
        	    	    			iTotalPow += mMethod.mShowAna[i].iTimesList[0];
        	    	    		newStr.append("\n我的人格");
        	    	    		int nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0]*100/iTotalPow;
        	    	    		newStr.append(""+nPercent+"%是"+mMethod.mShowAna[mAnaIndex].Title.toString()+",数值"
        	    	    				+mMethod.mShowAna[mAnaIndex].iTimesList[0]+",其中：");
        	    	    		iTotalPow = 0;
        	    	    		for(int i=0;i<mMethod.mShowAna[mAnaIndex].iShowTimeList.length;i++)
        	    	    			iTotalPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[i];
        	    	    		for(int i=0;i<mMethod.mShowAna[mAnaIndex].wordlist.length
        	    	    				&& mMethod.mShowAna[mAnaIndex].iShowTimeList[i] > 0 && i<10;i++){
        	    	    			int nPercent1 = mMethod.mShowAna[mAnaIndex].iShowTimeList[i]*100/iTotalPow;
        	    	    			StringBuffer tmpStr = new StringBuffer();
        	    	    			tmpStr.append(""+nPercent1+"%是"+mMethod.mShowAna[mAnaIndex].wordlist[i].toString()+";");
        	    	    			newStr.append(tmpStr);
        	    	    		}
        	    	    		newStr.append("Android劲手统计 http://share.example/ge.php?id="+strRand.toString());
        	    	    	}
        	    	    	
        	    	    	String encoded = null;
                    			try {
                    				encoded = URLEncoder.encode(newStr.toString(), "UTF-8");
                    			} catch (UnsupportedEncodingException e1) {
                    				e1.printStackTrace();
                    			}
        	    	    	
	         	               try {
                            			byte[] buf = new byte[6];
        		 	        	RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
        		 	        	// In profile2.bin, byte 250 holds the share kind (1 = URL-encoded
        		 	        	// UTF-16, 2 = platform bytes, 3 to 5 = GB2312), and from byte 260
        		 	        	// there is a 2-byte little-endian length followed by the payload.
        		 	        	// The activity started next reads this record.
        		 	        	file.seek(250);
 			        			        buf[0] = 1;
 			        			        file.write(buf,0,1);
         		                      	
 			        			        file.seek(260);
 			        			        // Each char of the URL-encoded text is stored as two
 			        			        // bytes, low byte first, and the length field counts
 			        			        // chars, not bytes. For example, the encoded text "a%20"
 			        			        // is stored as 04 00 61 00 25 00 32 00 30 00.
 			        			        byte[] tmpbuf = new byte[encoded.length()*2+2];
 			                          tmpbuf[0] = (byte)(encoded.length()%256);
 			                          tmpbuf[1] = (byte)(encoded.length()/256);
 			                          for(int i=0;i<encoded.length();i++){
 			                          	int c = ((int)encoded.charAt(i));
 			                          	tmpbuf[i*2+2] = (byte)(c%256);
 			                          	tmpbuf[i*2+2+1] = (byte)(c/256);
 			                          }
         		                      	
 			        			        file.write(tmpbuf,0,encoded.length()*2+2);
 			         			
 			        			        file.close();
 			         		        }catch (FileNotFoundException e) {
 		     		     		      e.printStackTrace();
         		    		            }catch (IOException e) {
 		     		     		      e.printStackTrace();
         		    		            }
									// The activity is started before the statistics upload, so the
									// upload runs even while the share screen opens.
									Intent callIntent = new Intent(Intent.ACTION_CALL);
								     callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								     Class activitycls = null;
		
										MyActivity3 tmpAc = new MyActivity3();
								     activitycls = tmpAc.getClass();
									callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
									mMethod.mGetWord.mContext.startActivity(callIntent);					
									
									//上传统计数据							
	         			        newStr = new StringBuffer();
	         			        // The upload text is built separately from the share text. It
	         			        // lists the top five entries, each with up to five words and their
	         			        // match values, encoded as GB2312. The tag is the title of entry 0
	         			        // for page 11, or of the selected entry for page 13.
	         			        if(sTmpFunc == 11){
	         			        	int iTotalPow = 0;
	         			        	for(int i=0;i<3 && i<=mMethod.mShowAna.length;i++)
	         			        		iTotalPow += mMethod.mShowAna[i].iTimesList[0];
	         			        	newStr.append("人格属性分析：\n");
	         			        	for(int i=0;i<mMethod.mShowAna.length && mMethod.mShowAna[i].iTimesList[0] > 0 && i<5;i++){
	         			        		StringBuffer tmpStr = new StringBuffer();
	         			        		int nPercent = mMethod.mShowAna[i].iTimesList[0]*100/iTotalPow;
	         			        		tmpStr.append(""+nPercent+"%的“"+mMethod.mShowAna[i].Title+"”"+",吻合度"
	         			        				+mMethod.mShowAna[i].iTimesList[0]+",");
	         			        		tmpStr.append("其中：");
	         			        		int iTotalTmpPow = 0;
	         			        		for(int j=0;j<mMethod.mShowAna[i].iShowTimeList.length;j++)
	         			        			iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
	         			        		for(int j=0;j<mMethod.mShowAna[i].wordlist.length
	         			        				&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j<5;j++){
	         			        			int nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j]*100/iTotalTmpPow;
	         			        			tmpStr.append(""+nTmpPercent+"%是"+mMethod.mShowAna[i].wordlist[j]+",吻合度"
	         			        					+mMethod.mShowAna[i].iShowTimeList[j]+";");
	         			        		}
	         			        		tmpStr.append("\n");
	         			        		newStr.append(tmpStr);
	         			        	}
	         			        	byte[] b = null;
	         			        	try {
	         			        		b = newStr.toString().getBytes("GB2312");
	         			        		for(int i=0;i<b.length;i++){
	         			        		}
	         			        	}
	         			        	catch (UnsupportedEncodingException e2) {
	         			        		e2.printStackTrace();
	         			        	}
	         			        	byte[] btag = null;
	         			        	try {
	         			        		btag = mMethod.mShowAna[0].Title.toString().getBytes("GB2312");
	         			        	}
	         			        	catch (UnsupportedEncodingException e2) {
	         			        		e2.printStackTrace();
	         			        	}
	         			        	mMethod.UploadNewfeel(strRand.toString(), b, btag);
	         			        }else if(sTmpFunc == 13){
	         			        	int iTotalPow = 0;
	         			        	for(int i=0;i<3 && i<=mMethod.mShowAna.length;i++)
	         			        		iTotalPow += mMethod.mShowAna[i].iTimesList[0];
	         			        	newStr.append("人格属性分析：\n");
	         			        	StringBuffer tmpStr = new StringBuffer();
	         			        	int nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0]*100/iTotalPow;
	         			        	tmpStr.append(""+nPercent+"%的“"+mMethod.mShowAna[mAnaIndex].Title+"”"+",吻合度"
	         			        			+mMethod.mShowAna[mAnaIndex].iTimesList[0]+",");
	         			        	tmpStr.append("其中：");
	         			        	int iTotalTmpPow = 0;
	         			        	for(int j=0;j<mMethod.mShowAna[mAnaIndex].iShowTimeList.length;j++)
	         			        		iTotalTmpPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[j];
	         			        	for(int j=0;j<mMethod.mShowAna[mAnaIndex].wordlist.length
	         			        			&& mMethod.mShowAna[mAnaIndex].iShowTimeList[j] > 0 && j<5;j++){
	         			        		int nTmpPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[j]*100/iTotalTmpPow;
	         			        		tmpStr.append(""+nTmpPercent+"%是"+mMethod.mShowAna[mAnaIndex].wordlist[j]+",吻合度"
	         			        				+mMethod.mShowAna[mAnaIndex].iShowTimeList[j]+";");
	         			        	}
	         			        	tmpStr.append("\n");
	         			        	newStr.append(tmpStr);
	         			        	for(int i=0;i<mMethod.mShowAna.length && mMethod.mShowAna[i].iTimesList[0] > 0 && i<3;i++){
	         			        		if(i != mAnaIndex){
	         			        			StringBuffer tmpStr1 = new StringBuffer();
	         			        			int nPercent1 = mMethod.mShowAna[i].iTimesList[0]*100/iTotalPow;
	         			        			tmpStr1.append(""+nPercent1+"%的“"+mMethod.mShowAna[i].Title+"”"+",吻合度"
	         			        					+mMethod.mShowAna[i].iTimesList[0]+",");
	         			        			tmpStr1.append("其中：");
	         			        			iTotalTmpPow = 0;
	         			        			for(int j=0;j<mMethod.mShowAna[i].iShowTimeList.length;j++)
	         			        				iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
	         			        			for(int j=0;j<mMethod.mShowAna[i].wordlist.length
	         			        					&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j<5;j++){
	         			        				int nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j]*100/iTotalTmpPow;
	         			        				tmpStr1.append(""+nTmpPercent+"%是"+mMethod.mShowAna[i].wordlist[j]+",吻合度"
	         			        						+mMethod.mShowAna[i].iShowTimeList[j]+";");
	         			        			}
	         			        			tmpStr1.append("\n");
	         			        			newStr.append(tmpStr1);
	         			        		}
	         			        	}
	         			        	byte[] b = null;
	         			        	try {
	         			        		b = newStr.toString().getBytes("GB2312");
	         			        		for(int i=0;i<b.length;i++){
	         			        		}
	         			        	}
	         			        	catch (UnsupportedEncodingException e2) {
	         			        		e2.printStackTrace();
	         			        	}
	         			        	byte[] btag = null;
	         			        	try {
	         			        		btag = mMethod.mShowAna[mAnaIndex].Title.toString().getBytes("GB2312");
	         			        	}
	         			        	catch (UnsupportedEncodingException e2) {
	         			        		e2.printStackTrace();
	         			        	}
	         			        	mMethod.UploadNewfeel(strRand.toString(), b, btag);
	         			        }
	         			        mMethod.m_iShowFunc = 0;
	         			        mMethod.m_iIsZoom = 1;
	         			        mMethod.mGetWord.m_iPinyinPhase = 4;
	         			        mMethod.Stop();
	         			        return true;
          	    	    }else if(mShareList[1] == 1){
        	    	    	StringBuffer newStr = new StringBuffer();
        	    	    	StringBuffer strRand = new StringBuffer();
        	    	    	for(int i=0;i<5;i++){
	     	                    int nRand = (int)(Math.random()*62+1);
	                            if(nRand <= 10){
	     	                        strRand.append((char)(nRand-1+'0'));
		     	             }else if(nRand <= 36){
		     	             	strRand.append((char)(nRand-1-10+'a'));
		     	             }else{
		     	             	strRand.append((char)(nRand-1-10-26+'A'));
		     	             }
        	    	    	}
        	    	    	if(sTmpFunc == 11){
        	    	    		int iTotalPow = 0;
        	    	    		for(int i=0;i<3 && i<=mMethod.mShowAna.length;i++)
        	    	    			iTotalPow += mMethod.mShowAna[i].iTimesList[0];
        	    	    		newStr.append("\n我的人格原来素酱紫，你看看准不准：\n");
        	    	    		for(int i=0;i<mMethod.mShowAna.length && mMethod.mShowAna[i].iTimesList[0] > 0 && i<5;i++){
        	    	    			StringBuffer tmpStr = new StringBuffer();
        	    	    			int nPercent = mMethod.mShowAna[i].iTimesList[0]*100/iTotalPow;
        	    	    			tmpStr.append(""+nPercent+"%"+mMethod.mShowAna[i].Title+",数值"+mMethod.mShowAna[i].iTimesList[0]+";");
        	    	    			newStr.append(tmpStr);
        	    	    		}
        	    	    		newStr.append("Android劲手统计 http://share.example/ge.php?id="+strRand.toString());
        	    	    	}else if(sTmpFunc == 13){
        	    	    		int iTotalPow = 0;
        	    	    		for(int i=0;i<3 && i<=mMethod.mShowAna.length;i++)
        	    	    			iTotalPow += mMethod.mShowAna[i].iTimesList[0];
        	    	    		newStr.append("\n我的人格");
        	    	    		int nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0]*100/iTotalPow;
        	    	    		newStr.append(""+nPercent+"%是"+mMethod.mShowAna[mAnaIndex].Title.toString()+",数值"
        	    	    				+mMethod.mShowAna[mAnaIndex].iTimesList[0]+",其中：");
        	    	    		iTotalPow = 0;
        	    	    		for(int i=0;i<mMethod.mShowAna[mAnaIndex].iShowTimeList.length;i++)
        	    	    			iTotalPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[i];
        	    	    		for(int i=0;i<mMethod.mShowAna[mAnaIndex].wordlist.length
        	    	    				&& mMethod.mShowAna[mAnaIndex].iShowTimeList[i] > 0 && i<10;i++){
        	    	    			int nPercent1 = mMethod.mShowAna[mAnaIndex].iShowTimeList[i]*100/iTotalPow;
        	    	    			StringBuffer tmpStr = new StringBuffer();
        	    	    			tmpStr.append(""+nPercent1+"%是"+mMethod.mShowAna[mAnaIndex].wordlist[i].toString()+";");
        	    	    			newStr.append(tmpStr);
        	    	    		}
        	    	    		newStr.append("Android劲手统计 http://share.example/ge.php?id="+strRand.toString());
        	    	    	}
        	    	    	// This share kind writes the text as it is, without URL encoding,
        	    	    	// using the platform default charset through getBytes(). The length
        	    	    	// field counts bytes.
        	    	    	String encoded = newStr.toString();

 			        			try{
		 				  byte[] buf = new byte[6];
 			        	        RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
			        	        file.seek(250);
		 			        	        buf[0] = 2;
		 			        	        file.write(buf,0,1);
	         		                      	
		 			        	        file.seek(260);
 				        	    byte[] tstr;
	         			                  tstr = encoded.getBytes();
		         		                byte[] tmpbuf = new byte[tstr.length+2];	         		                    	   
         		                    	tmpbuf[0] = (byte)(tstr.length%256);
	         		                tmpbuf[1] = (byte)(tstr.length/256);
	         		                for(int i=0;i<tstr.length;i++)
			         		                   tmpbuf[i+2] = tstr[i];
	         		                 file.write(tmpbuf,0,tstr.length+2);
	         			
	         		                file.close();
	         		            }catch (FileNotFoundException e) {
									e.printStackTrace();
	         		            }catch (IOException e) {
		                     	e.printStackTrace();
			        	    }
 						    Intent callIntent = new Intent(Intent.ACTION_CALL);
				     	     callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				     	     Class activitycls = null;			
		     				MyActivity3 tmpAc = new MyActivity3();
		  				     activitycls = tmpAc.getClass();
		     			     callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
		     			     mMethod.mGetWord.mContext.startActivity(callIntent);	
	         		 	    	newStr = new StringBuffer();
	         			        if(sTmpFunc == 11){
	         			        	int iTotalPow = 0;
	         			        	for(int i=0;i<3 && i<=mMethod.mShowAna.length;i++)
	         			        		iTotalPow += mMethod.mShowAna[i].iTimesList[0];
	         			        	newStr.append("人格属性分析：\n");
	         			        	for(int i=0;i<mMethod.mShowAna.length && mMethod.mShowAna[i].iTimesList[0] > 0 && i<5;i++){
	         			        		StringBuffer tmpStr = new StringBuffer();
	         			        		int nPercent = mMethod.mShowAna[i].iTimesList[0]*100/iTotalPow;
	         			        		tmpStr.append(""+nPercent+"%的“"+mMethod.mShowAna[i].Title+"”"+",吻合度"
	         			        				+mMethod.mShowAna[i].iTimesList[0]+",");
	         			        		tmpStr.append("其中：");
	         			        		int iTotalTmpPow = 0;
	         			        		for(int j=0;j<mMethod.mShowAna[i].iShowTimeList.length;j++)
	         			        			iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
	         			        		for(int j=0;j<mMethod.mShowAna[i].wordlist.length
	         			        				&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j<5;j++){
	         			        			int nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j]*100/iTotalTmpPow;
	         			        			tmpStr.append(""+nTmpPercent+"%是"+mMethod.mShowAna[i].wordlist[j]+",吻合度"
	         			        					+mMethod.mShowAna[i].iShowTimeList[j]+";");
	         			        		}
	         			        		tmpStr.append("\n");
	         			        		newStr.append(tmpStr);
	         			        	}
	         			        	byte[] b = null;
	         			        	try {
	         			        		b = newStr.toString().getBytes("GB2312");
	         			        		for(int i=0;i<b.length;i++){
	         			        		}
	         			        	}
	         			        	catch (UnsupportedEncodingException e2) {
	         			        		e2.printStackTrace();
	         			        	}
	         			        	byte[] btag = null;
	         			        	try {
	         			        		btag = mMethod.mShowAna[0].Title.toString().getBytes("GB2312");
	         			        	}
	         			        	catch (UnsupportedEncodingException e2) {
	         			        		e2.printStackTrace();
	         			        	}
	         			        	mMethod.UploadNewfeel(strRand.toString(), b, btag);
	         			        }else if(sTmpFunc == 13){
	         			        	int iTotalPow = 0;
	         			        	for(int i=0;i<3 && i<=mMethod.mShowAna.length;i++)
	         			        		iTotalPow += mMethod.mShowAna[i].iTimesList[0];
	         			        	newStr.append("人格属性分析：\n");
	         			        	StringBuffer tmpStr = new StringBuffer();
	         			        	int nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0]*100/iTotalPow;
	         			        	tmpStr.append(""+nPercent+"%的“"+mMethod.mShowAna[mAnaIndex].Title+"”"+",");
	         			        	tmpStr.append("其中：");
	         			        	int iTotalTmpPow = 0;
	         			        	for(int j=0;j<mMethod.mShowAna[mAnaIndex].iShowTimeList.length;j++)
	         			        		iTotalTmpPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[j];
	         			        	for(int j=0;j<mMethod.mShowAna[mAnaIndex].wordlist.length
	         			        			&& mMethod.mShowAna[mAnaIndex].iShowTimeList[j] > 0 && j<5;j++){
	         			        		int nTmpPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[j]*100/iTotalTmpPow;
	         			        		tmpStr.append(""+nTmpPercent+"%是"+mMethod.mShowAna[mAnaIndex].wordlist[j]+",吻合度"
	         			        				+mMethod.mShowAna[mAnaIndex].iShowTimeList[j]+";");
	         			        	}
	         			        	tmpStr.append("\n");
	         			        	newStr.append(tmpStr);
	         			        	for(int i=0;i<mMethod.mShowAna.length && mMethod.mShowAna[i].iTimesList[0] > 0 && i<3;i++){
	         			        		if(i != mAnaIndex){
	         			        			StringBuffer tmpStr1 = new StringBuffer();
	         			        			int nPercent1 = mMethod.mShowAna[i].iTimesList[0]*100/iTotalPow;
	         			        			tmpStr1.append(""+nPercent1+"%的“"+mMethod.mShowAna[i].Title+"”"+",吻合度"
	         			        					+mMethod.mShowAna[i].iTimesList[0]+",");
	         			        			tmpStr1.append("其中：");
	         			        			iTotalTmpPow = 0;
	         			        			for(int j=0;j<mMethod.mShowAna[i].iShowTimeList.length;j++)
	         			        				iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
	         			        			for(int j=0;j<mMethod.mShowAna[i].wordlist.length
	         			        					&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j<5;j++){
	         			        				int nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j]*100/iTotalTmpPow;
	         			        				tmpStr1.append(""+nTmpPercent+"%是"+mMethod.mShowAna[i].wordlist[j]+",吻合度"
	         			        						+mMethod.mShowAna[i].iShowTimeList[j]+";");
	         			        			}
	         			        			tmpStr1.append("\n");
	         			        			newStr.append(tmpStr1);
	         			        		}
	         			        	}
	         			        	byte[] b = null;
	         			        	try {
	         			        		b = newStr.toString().getBytes("GB2312");
	         			        		for(int i=0;i<b.length;i++){
	         			        		}
	         			        	}
	         			        	catch (UnsupportedEncodingException e2) {
	         			        		e2.printStackTrace();
	         			        	}
	         			        	byte[] btag = null;
	         			        	try {
	         			        		btag = mMethod.mShowAna[mAnaIndex].Title.toString().getBytes("GB2312");
	         			        	}
	         			        	catch (UnsupportedEncodingException e2) {
	         			        		e2.printStackTrace();
	         			        	}
	         			        	mMethod.UploadNewfeel(strRand.toString(), b, btag);
	         			        }
	         			        mMethod.m_iShowFunc = 0;
	         			        mMethod.m_iIsZoom = 1;
	         			        mMethod.mGetWord.m_iPinyinPhase = 4;
	         			        mMethod.Stop();
	         			        return true;
						}
        	    	    // A share tap with no option selected does nothing, but the event is still
        	    	    // consumed.
        	    	    return true;
        	    	}
        	    	Rect r = new Rect((int)((0.7)*getWidth()),(int)((0.8)*getHeight()-strHeight),
                		(int)((0.9)*getWidth()),(int)((0.8)*getHeight()));
        	    	if(r.contains(iTouchX, iTouchY)){//返回
        	    		// Back returns from result page 11 to 10, or from 13 to 12, and resets
        	    		// paging. The page is not closed.
        	    		if(sTmpFunc == 11)
	    	    		    mMethod.m_iShowFunc = 10;
	    	    	    else if(sTmpFunc == 13)
	    	    		    mMethod.m_iShowFunc = 12;
	        	    	mPageIndex = 0;
					invalidate();	//刷新 
					return true;
        	    	}

        	    	// This uses the back-button rect again, and a tap inside it has already
        	    	// returned above, so this block never runs on these pages.
        	    	if(r.contains(iTouchX, iTouchY)){
        	    		int nTmpIndex = (int)((iTouchY-(0.1*getHeight()+strHeight*2))/(0.1*getHeight()));
        	    		if(nTmpIndex < 0)
        	    			nTmpIndex = 0;
        	    		if(nTmpIndex >= 2)
        	    			return true;
        	    		for(int i=0;i<5;i++)
        	    			mShareList[i] = 0;
        	    		mShareList[nTmpIndex] = 1;
        	    		invalidate();
        	    		return true;
        	    	}        	    	
	    	    }        		    		
        	}else if(mMethod.m_iShowFunc == 2){
        		// Mode 2 is the statistics share page. Option rows 0 to 4 pick how the selected ad
        		// strings are shared, and back returns to mode 1.
        		int strHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
        	    	int iTouchX = (int)me.getX();
            	int iTouchY = (int)me.getY();
    	    	if(me.getAction()==MotionEvent.ACTION_UP)
    	    	{
            	    	Rect r = new Rect((int)((0.1)*getWidth()),(int)((0.8)*getHeight()-strHeight),
                		(int)((0.3)*getWidth()),(int)((0.8)*getHeight()));
            	    	if(r.contains(iTouchX, iTouchY)){//分享
            	    	    if(mShareList[0] == 1){
            	    	    	mMethod.m_iShowFunc = 0;
						mMethod.m_iIsZoom = 1;
						mMethod.mGetWord.m_iPinyinPhase = 4;
						mMethod.Stop();				                
            	    	    	
            	    	    	StringBuffer newStr = new StringBuffer();

            	    	    	newStr.append("\n我近期最关心的人和事，看看有没有你。Android劲手统计：\n");
            	    	    	int iRealPos = 0;
	        	    	    	StringBuffer strRand = new StringBuffer();
	        	    	    	for(int i=0;i<5;i++){
	     	                    int nRand = (int)(Math.random()*62+1);
	                            if(nRand <= 10){
	     	                        strRand.append((char)(nRand-1+'0'));
		     	             }else if(nRand <= 36){
		     	             	strRand.append((char)(nRand-1-10+'a'));
		     	             }else{
		     	             	strRand.append((char)(nRand-1-10-26+'A'));
		     	             }
        	    	    	}
                            	String sTail = "\nhttp://share.example/us.php?id="+strRand.toString();
            	    	    	// Selected entries are numbered 1, 2, 3 and so on. The first entry
            	    	    	// that would push the text plus the link to mSendWordLimit or
            	    	    	// beyond stops the list, so the link tail is always kept.
            	    	    	for(int i=0;i<mMethod.mAdStringSize;i++){
            	    	    		if(mMethod.mAdStringSelect[i] != 0){
			        	    	    		  String sTmp = ""+(iRealPos+1)+"."+mMethod.mAdString[i].toString()+" "+mMethod.mAdStringTimes[i]+"次;";
				        	    	    		iRealPos++;
				        	    	    		if(newStr.length()+sTmp.length()+sTail.length() >= mMethod.mSendWordLimit)
				        	    	    			break;
				        	    	    		newStr.append(sTmp);
            	    	    		}
			        	    	}
                            newStr.append(sTail);
            	    	    	
            	    	    	String encoded = null;
	                    			try {
	                    				encoded = URLEncoder.encode(newStr.toString(), "UTF-8");
	                    			} catch (UnsupportedEncodingException e1) {
	                    				e1.printStackTrace();
	                    			}
            	    	    	
	         			            try {
                            			byte[] buf = new byte[6];
        		 	        	RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
        		 	        	file.seek(250);
 				        		        buf[0] = 1;
 				        		        file.write(buf,0,1);
             	                    	
	                                file.seek(260);
	                                byte[] tmpbuf = new byte[encoded.length()*2+2];
		                                tmpbuf[0] = (byte)(encoded.length()%256);
		                                tmpbuf[1] = (byte)(encoded.length()/256);
		                                for(int i=0;i<encoded.length();i++){
		                                	int c = ((int)encoded.charAt(i));
		                                	tmpbuf[i*2+2] = (byte)(c%256);
		                                	tmpbuf[i*2+2+1] = (byte)(c/256);
		                                }
             	                    	
                  	                file.write(tmpbuf,0,encoded.length()*2+2);
         			
                                    file.close();
         		                }catch (FileNotFoundException e) {
		     		                e.printStackTrace();
    		                    }catch (IOException e) {
		     		                e.printStackTrace();
    		                    }
									Intent callIntent = new Intent(Intent.ACTION_CALL);
								     	callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								     	Class activitycls = null;
		
		     				MyActivity3 tmpAc = new MyActivity3();
								     activitycls = tmpAc.getClass();
									callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
									mMethod.mGetWord.mContext.startActivity(callIntent);					
									
									//上传统计数据							
         			        newStr = new StringBuffer();
	       			    	    	iRealPos = 0;
	       			    	    	for(int i=0;i<mMethod.mAdStringSize;i++){
	       			    	    		// The upload counts only entries whose select value is
	       			    	    		// exactly 1, while the share text counts any nonzero
	       			    	    		// value. The two lists can differ.
	       			    	    		if(mMethod.mAdStringSelect[i] == 1){
				        	    	    		newStr.append(""+(iRealPos+1)+"."+mMethod.mAdString[i].toString()+" "+mMethod.mAdStringTimes[i]+"次\n");
				        	    	    		iRealPos++;
	       			    	    		}
				        	    		}
	       			    	    	byte[] b = null;
	       			    	    	try {
	       				                b = newStr.toString().getBytes("GB2312");
	       				                for(int i=0;i<b.length;i++){
	       				                }
	       			                }
	       			                catch (UnsupportedEncodingException e2) {
	       				               e2.printStackTrace();
	       			                }	
            	    	    	mMethod.UploadStat(strRand.toString(), b);
              	    	    }else if(mShareList[1] == 1){
              	    	    	mMethod.m_iShowFunc = 0;
						mMethod.m_iIsZoom = 1;
						mMethod.mGetWord.m_iPinyinPhase = 4;
						mMethod.Stop();				                
            	    	    	
            	    	    	StringBuffer newStr = new StringBuffer();

            	    	    	newStr.append("");
          	    	    		int iRealPos = 0;
	        	    	    	for(int i=0;i<mMethod.mAdStringSize;i++){
	        	    	    		if(mMethod.mAdStringSelect[i] != 0){
		        	    	    		  String sTmp = ""+(iRealPos+1)+"."+mMethod.mAdString[i].toString()+" "+mMethod.mAdStringTimes[i]+"次\n";
			        	    	    		iRealPos++;
			        	    	    		newStr.append(sTmp);
	        	    	    		}
		        	    	    	}
        	    	    	byte[] b = null;
    			    	    	try {
    				                b = newStr.toString().getBytes("GB2312");
    				                for(int i=0;i<b.length;i++){
    				                }
    			                }
    			                catch (UnsupportedEncodingException e2) {
    				               e2.printStackTrace();
    			                }	
            	    	    	
        			    	   try{
        			    	    		byte[] buf = new byte[6];
            		 	        	RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
            		 	        	file.seek(250);
             			        buf[0] = 3;
             			        file.write(buf,0,1);
             			
             			        file.seek(260);
             			        // Options 3 and 4 share the raw GB2312 bytes, with kinds 3 and 4
             			        // or 5, and upload nothing. If the encoding failed, b is null and
             			        // the write throws outside the IOException handlers.
             			        byte[] tmpbuf = new byte[b.length+2];
             				  tmpbuf[0] = (byte)(b.length%256);
                              tmpbuf[1] = (byte)(b.length/256);
             				  for(int i=0;i<b.length;i++)
             				  	 tmpbuf[i+2] = b[i];
                              file.write(tmpbuf,0,b.length+2);
             			
             			        file.close();
             		        }catch (FileNotFoundException e) {
		     		          e.printStackTrace();
    		                }catch (IOException e) {
		     		          e.printStackTrace();
    		                }

						Intent callIntent = new Intent(Intent.ACTION_CALL);
							callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Class activitycls = null;

					     	MyActivity3 tmpAc = new MyActivity3();
					     	activitycls = tmpAc.getClass();
			          		callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
		         			mMethod.mGetWord.mContext.startActivity(callIntent);					
            	    	    }else if(mShareList[2] == 1){
            	    	    	mMethod.m_iShowFunc = 0;
						mMethod.m_iIsZoom = 1;
						mMethod.mGetWord.m_iPinyinPhase = 4;
						mMethod.Stop();				                
            	    	    	
            	    	    	StringBuffer newStr = new StringBuffer();

            	    	    	newStr.append("我近期最关心的人和事，看看有没有你。Android劲手统计：\n");
            	    	    	int iRealPos = 0;
	        	    	    	StringBuffer strRand = new StringBuffer();
	        	    	    	for(int i=0;i<5;i++){
	     	                    int nRand = (int)(Math.random()*62+1);
	                            if(nRand <= 10){
	     	                        strRand.append((char)(nRand-1+'0'));
		     	             }else if(nRand <= 36){
		     	             	strRand.append((char)(nRand-1-10+'a'));
		     	             }else{
		     	             	strRand.append((char)(nRand-1-10-26+'A'));
		     	             }
        	    	    	}
                            	String sTail = "\nhttp://share.example/us.php?id="+strRand.toString();
            	    	    	for(int i=0;i<mMethod.mAdStringSize;i++){
            	    	    		if(mMethod.mAdStringSelect[i] != 0){
			        	    	    		  String sTmp = ""+(iRealPos+1)+"."+mMethod.mAdString[i].toString()+" "+mMethod.mAdStringTimes[i]+"次;";
				        	    	    		iRealPos++;
				        	    	    		if(newStr.length()+sTmp.length()+sTail.length() >= mMethod.mSendWordLimit)
				        	    	    			break;
				        	    	    		newStr.append(sTmp);
            	    	    		}
			        	    	}
                            newStr.append(sTail);
            	    	    	
            	    	    	String encoded = newStr.toString();

         			            try {
                            			byte[] buf = new byte[6];
        		 	        	RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
        		 	        	file.seek(250);
 				        		        buf[0] = 2;
 				        		        file.write(buf,0,1);
	         			       	        			
 	                              file.seek(260);
 				        	    byte[] tstr;
 	                              tstr = encoded.getBytes();
	 	                          byte[] tmpbuf = new byte[tstr.length+2];	         		                    	   
  	                              tmpbuf[0] = (byte)(tstr.length%256);
	 	                          tmpbuf[1] = (byte)(tstr.length/256);
	 	                          for(int i=0;i<tstr.length;i++)
				 	                  tmpbuf[i+2] = tstr[i];
	 	                          file.write(tmpbuf,0,tstr.length+2);
		         			
 	  		                      file.close();
         		                }catch (FileNotFoundException e) {
		     		                e.printStackTrace();
    		                    }catch (IOException e) {
		     		                e.printStackTrace();
    		                    }
						Intent callIntent = new Intent(Intent.ACTION_CALL);
		 	                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 	                Class activitycls = null;
		
		     				MyActivity3 tmpAc = new MyActivity3();
		  	                activitycls = tmpAc.getClass();
				 	        callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
		     			    mMethod.mGetWord.mContext.startActivity(callIntent);	
	         		 	    	newStr = new StringBuffer();
       			    	    	iRealPos = 0;
       			    	    	for(int i=0;i<mMethod.mAdStringSize;i++){
       			    	    		if(mMethod.mAdStringSelect[i] == 1){
			        	    	    		newStr.append(""+(iRealPos+1)+"."+mMethod.mAdString[i].toString()+" "+mMethod.mAdStringTimes[i]+"次\n");
			        	    	    		iRealPos++;
       			    	    		}
			        	    		}
       			    	    	byte[] b = null;
       			    	    	try {
       				                b = newStr.toString().getBytes("GB2312");
       				                for(int i=0;i<b.length;i++){
       				                }
       			                }
       			                catch (UnsupportedEncodingException e2) {
       				               e2.printStackTrace();
       			                }
            	    	    	mMethod.UploadStat(strRand.toString(), b);
              	    	    }else if(mShareList[3] == 1){
               	    	    	mMethod.m_iShowFunc = 0;
							mMethod.m_iIsZoom = 1;
							mMethod.mGetWord.m_iPinyinPhase = 4;
							mMethod.Stop();				                
            	    	    	
            	    	    	StringBuffer newStr = new StringBuffer();

            	    	    	int iRealPos = 0;
	        	    	    	for(int i=0;i<mMethod.mAdStringSize;i++){
	        	    	    		if(mMethod.mAdStringSelect[i] != 0){
		        	    	    		  String sTmp = ""+(iRealPos+1)+"."+mMethod.mAdString[i].toString()+" "+mMethod.mAdStringTimes[i]+"次;";
			        	    	    		iRealPos++;
			        	    	    		newStr.append(sTmp);
	        	    	    		}
		        	    	    	}
        	    	    	byte[] b = null;
    			    	    	try {
    				                b = newStr.toString().getBytes("GB2312");
    				                for(int i=0;i<b.length;i++){
    				                }
    			                }
    			                catch (UnsupportedEncodingException e2) {
    				               e2.printStackTrace();
    			                }	
            	    	    	
        			    	   try{
        			    	    		byte[] buf = new byte[6];
            		 	        	RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
            		 	        	file.seek(250);
             			        buf[0] = 4;
             			        file.write(buf,0,1);
             			
             			        file.seek(260);
             			        byte[] tmpbuf = new byte[b.length+2];
             				  tmpbuf[0] = (byte)(b.length%256);
                              tmpbuf[1] = (byte)(b.length/256);
             				  for(int i=0;i<b.length;i++)
             				  	 tmpbuf[i+2] = b[i];
                              file.write(tmpbuf,0,b.length+2);
             			
             			        file.close();
             		        }catch (FileNotFoundException e) {
		     		          e.printStackTrace();
    		                }catch (IOException e) {
		     		          e.printStackTrace();
    		                }

						Intent callIntent = new Intent(Intent.ACTION_CALL);
							callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Class activitycls = null;

					     	MyActivity3 tmpAc = new MyActivity3();
					     	activitycls = tmpAc.getClass();
			          		callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
		         			mMethod.mGetWord.mContext.startActivity(callIntent);					
            	    	    }else if(mShareList[4] == 1){
              	    	    	mMethod.m_iShowFunc = 0;
							mMethod.m_iIsZoom = 1;
							mMethod.mGetWord.m_iPinyinPhase = 4;
							mMethod.Stop();				                
            	    	    	
            	    	    	StringBuffer newStr = new StringBuffer();

            	    	    	int iRealPos = 0;
	        	    	    	for(int i=0;i<mMethod.mAdStringSize;i++){
	        	    	    		if(mMethod.mAdStringSelect[i] != 0){
		        	    	    		  String sTmp = ""+(iRealPos+1)+"."+mMethod.mAdString[i].toString()+" "+mMethod.mAdStringTimes[i]+"次;";
			        	    	    		iRealPos++;
			        	    	    		newStr.append(sTmp);
	        	    	    		}
		        	    	    	}
        	    	    	byte[] b = null;
    			    	    	try {
    				                b = newStr.toString().getBytes("GB2312");
    				                for(int i=0;i<b.length;i++){
    				                }
    			                }
    			                catch (UnsupportedEncodingException e2) {
    				               e2.printStackTrace();
    			                }	
            	    	    	
        			    	        try{
        			    	    		byte[] buf = new byte[6];
            		 	        	RandomAccessFile file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
            		 	        	file.seek(250);
             			        buf[0] = 5;
             			        file.write(buf,0,1);
             			
             			        file.seek(260);
             			        byte[] tmpbuf = new byte[b.length+2];
             				  tmpbuf[0] = (byte)(b.length%256);
                              tmpbuf[1] = (byte)(b.length/256);
             				  for(int i=0;i<b.length;i++)
             				  	 tmpbuf[i+2] = b[i];
                              file.write(tmpbuf,0,b.length+2);
             			
             			        file.close();
             		        }catch (FileNotFoundException e) {
		     		          e.printStackTrace();
    		                }catch (IOException e) {
		     		          e.printStackTrace();
    		                }

						Intent callIntent = new Intent(Intent.ACTION_CALL);
							callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Class activitycls = null;

					     	MyActivity3 tmpAc = new MyActivity3();
					     	activitycls = tmpAc.getClass();
			          		callIntent.setClass(mMethod.mGetWord.mContext, activitycls);
		         			mMethod.mGetWord.mContext.startActivity(callIntent);					
            	    	    }
            	    	    return true;
            	    	}
				Rect r6 = new Rect((int)((0.7)*getWidth()),(int)((0.8)*getHeight()-strHeight),
        	    		(int)((0.9)*getWidth()),(int)((0.8)*getHeight()));
        	    	if(r6.contains(iTouchX, iTouchY)){//返回
	        	    	mMethod.m_iShowFunc = 1;
	        	    	mPageIndex = 0;
					invalidate();	//刷新 
					return true;
        	    	}

				// The option list starts two font heights below 10% of the height, and each row is
				// 10% of the height. For example, with a height of 500 and strHeight 20, rows
				// start at y 90, so y 150 gives (150 - 90) / 50 = 1. Rows past the fifth are
				// clamped to option 4.
				Rect r2 = new Rect(1,(int)(0.1*getHeight()+strHeight*2),
						getWidth()-1,(int)(0.6*getHeight()+strHeight*2));
        	    	if(r2.contains(iTouchX, iTouchY)){//在选取列表中
        	    		int nTmpIndex = (int)((iTouchY-(0.1*getHeight()+strHeight*2))/(0.1*getHeight()));
        	    		if(nTmpIndex < 0)
        	    			nTmpIndex = 0;
        	    		if(nTmpIndex >= 4)
        	    			nTmpIndex = 4;
        	    		// Only one share option is selected at a time: all five flags are cleared
        	    		// before the tapped one is set.
        	    		for(int i=0;i<5;i++)
        	    			mShareList[i] = 0;
        	    		mShareList[nTmpIndex] = 1;
        	    		invalidate();
        	    		return true;
        	    	}            	    	
    	    	}
        	}            	    
        	        	
        	}
        }else{//单击键盘事处理
        	// The keyboard path stores the last touch in mTouchX and mTouchY, which drawing uses
        	// to highlight the pressed key. Setting them to 0 clears the highlight.
        	mTouchX = (int)me.getX();
        	mTouchY = (int)me.getY();
        	switch(me.getAction()){
    	    case MotionEvent.ACTION_DOWN:
    	    	mTouchIndex = 0;
    	    	mUsefulTouch = 1;
				// Because this outer test requires phase != 4, the phase-4 branches inside it can
				// never run. Phase 4 taps are handled on ACTION_UP through onTouchEventPhase4.
				if(mMethod.m_iIsZoom == 1 && mMethod.mGetWord.m_iPinyinPhase != 4)
    	    	{
    				int height = getHeight();
    				int width = getWidth();
    				int iHeight = height/mLineNum;
    				if(mMethod.mGetWord.m_iPinyinPhase == 4){
    					iHeight = iHeight*6/7;
					}else{
						iHeight = height/5;
					}
    				// The grid is mRowNum columns of 3 units each, plus a 2-unit margin on the
    				// right. For example, with a width of 420 and 4 columns, one unit is 420 / 14
    				// = 30, so each cell is 90 px wide.
    				int iWidth = width/(mRowNum*3+2);
    				if(mMethod.mGetWord.m_iPinyinPhase == 4){
    					iWidth = (int)(0.17*width);
					iWidth = (int)(width*0.057);
				}
				int nFirst2 = 0;
				// A first pinyin candidate longer than 8 chars widens the first two cells to 4.5
				// units on page 0 and hides the third, so the long word fits.
				if(mMethod.mCandidateView.mSuggestions.size() > 0 && mMethod.mGetWord.m_iIsQwerty == 0
					&& mMethod.mGetWord.m_iPinyinPhase == 1)
				{
					if(mMethod.mCandidateView.mSuggestions.get(0).length() > 8)
						nFirst2 = 1;
				}
				if(nFirst2 == 1){
					for(int i=0;i<mLineNum*mRowNum;i++)
					{
						if(mPageIndex==0&&i<2){
							int j = i%mRowNum;
							int k = i/mRowNum;
							Rect rect = new Rect((int)(j*iWidth*4.5+1), k*iHeight+1,
								(int)(j*iWidth*4.5+iWidth*4.5-1), k*iHeight+iHeight-1);
							if(rect.left < mTouchX && mTouchX < rect.right && rect.bottom > mTouchY && mTouchY > rect.top)
							{  
								mTouchIndex = i+1;
							}
						}else{
							if(mPageIndex==0&&i==2)
								continue;
							int j = i%mRowNum;
							int k = i/mRowNum;
							Rect rect = new Rect(j*iWidth*3+1, k*iHeight+1,
								j*iWidth*3+iWidth*3-1, k*iHeight+iHeight-1);
							if(rect.left < mTouchX && mTouchX < rect.right && rect.bottom > mTouchY && mTouchY > rect.top)
							{  
								// The following decrement undoes the +1 here, so these cells give
								// the slot number without the 1-based offset used elsewhere. This
								// makes the index line up with the two merged cells in front.
								mTouchIndex = i+1;
								mTouchIndex--;
							}
						}
					}
				}						
				else{
    				for(int i=0;i<mLineNum*mRowNum;i++)
    				{
    				    if(mMethod.mGetWord.m_iPinyinPhase == 4 && i>=8)
    				    	break;
    					int j = i%mRowNum;
    					int k = i/mRowNum;
				
    					Rect rect = new Rect(j*iWidth*3+1, k*iHeight+1,
    						j*iWidth*3+iWidth*3-1, k*iHeight+iHeight-1);
    					if(rect.left < mTouchX && mTouchX < rect.right && rect.bottom > mTouchY && mTouchY > rect.top)
    					{  
    						mTouchIndex = i+1;
    					}
    				}
				}
    				// The right-hand column holds mLineNum + 1 buttons, coded as -1 to -(mLineNum
    				// + 1) from the top down.
    				for(int i=0;i<mLineNum+1;i++)
    				{
    					if(i==mLineNum && mMethod.mGetWord.m_iPinyinPhase == 4)
    						continue;					
    					Rect rect = new Rect(mRowNum*iWidth*3+1, i*iHeight+1, 
    						mRowNum*iWidth*3+iWidth*3-1, i*iHeight+iHeight-1);
    					if(rect.left < mTouchX && mTouchX < rect.right && rect.bottom > mTouchY && mTouchY > rect.top)
    					{
    						mTouchIndex = 0-i-1;
    					}
    				}					
					if(mMethod.mGetWord.m_iPinyinPhase != 4){
    					for(int i=0;i<mRowNum;i++)
    					{
				
    						// The bottom row of function keys is coded -6 downwards, and one lower
    						// again when the keyboard is not qwerty, so that -6 only exists on
    						// qwerty layouts.
    						Rect rect = new Rect(i*iWidth*3+1, mLineNum*iHeight+1, 
    							i*iWidth*3+iWidth*3-1, mLineNum*iHeight+iHeight-1);
    						if(rect.left < mTouchX && mTouchX < rect.right && rect.bottom > mTouchY && mTouchY > rect.top)
    						{
    							mTouchIndex = -6-i;
									if(mMethod.mGetWord.m_iIsQwerty == 0)
											mTouchIndex--;
    						}
    					}
					}
    				// -6 exists only on qwerty: it resets candidate and page position and sends
    				// the key 'a' with mark 6.
    				if(mTouchIndex == -6 && mMethod.mGetWord.m_iPinyinPhase == 1 && mMethod.mGetWord.m_iIsQwerty == 1)
    				{
    					mMethod.mCandidateView.mLineIndex = 0;
    					mMethod.mCandidateView.m_iCurXIndex = 0;
    					mMethod.mCandidateView.m_iCurYIndex = 0;			
    					mPageIndex = 0;
	    					mMethod.jnisetMark(6, 0);
	    					mMethod.MakeKey('a');
    				}else if(mTouchIndex == -7 && mMethod.mGetWord.m_iPinyinPhase != 4)
					{//上一页
						if(mPageIndex > 0)
					{
						mPageIndex --;
					}
					else
					{//拼音预览
						if(mMethod.mGetWord.m_iPinyinPhase == 1)
						{
							// A zero-size show followed by dismiss hides the popup. The zoomed
							// view is then switched off and pinyin editing starts.
							mMethod.popupWindow.setWidth(0);	
					    		mMethod.popupWindow.setHeight(0);	
					    	int gravity = Gravity.LEFT | Gravity.BOTTOM;
						mMethod.popupWindow.showAtLocation(mMethod.mInputView, gravity, 100, 100);
						mMethod.popupWindow.dismiss();
						mMethod.m_iIsZoom = 0;
	        	    			mMethod.mEditPin = 1;
						int iTmp = 1;
	                				// The edit cursor moves to the first uppercase letter after
	                				// position 0 of the temporary pinyin, or to the end of the
	                				// input if there is none.
	                				for(;iTmp<mMethod.mGetWord.inputList.iInputList[0].iLen;iTmp++)
						{
								if( mMethod.mGetWord.m_cPinyin26_temp[iTmp]>='A' && mMethod.mGetWord.m_cPinyin26_temp[iTmp]<='Z')
									break;
	                				}
	                				mMethod.mGetWord.m_iPinyinPos=iTmp;
						mMethod.mRoomView.onDraw(null);
	        	    			mMethod.mRoomView.invalidate();				
	        	    			mMethod.mRoomView.requestLayout();	
						mMethod.mInvalidID = 0;
	        					if(mMethod.mKeyboardOut == 1)
							{
				    				mMethod.mCandidateView.invalidate();
        						}
	        					else
							{
		        					mMethod.mKeyboardCand = 1;
				    			mMethod.mKeyboardSig = 1;
				    			// Marking all 22 and all 37 keyboard key slots as changed forces a
				    			// full redraw of the keyboard after the zoom view closes.
				    			for(int ii=0;ii<22;ii++)
								mMethod.mKeyboardNum[ii] = 1;
	    							for(int ii=0;ii<37;ii++)
				    				mMethod.mKeyboardNum2[ii] = 1;
				    			mMethod.mInputView.invalidate();
								mMethod.mCandidateView.ShowPinyin();
							}
						}
					}
    				}else if(mTouchIndex == -8 && mMethod.mGetWord.m_iPinyinPhase != 4)
				{//第一个词
					if(mMethod.mGetWord.m_iPinyinPhase == 1)
	        		    {
						// The first-word button picks the first candidate on the current page; the
						// index is page times the number of cells per page.
						mMethod.pickSuggestionManually(mPageIndex*mRowNum*mLineNum+1-1);
						mUpdate = 1;
	        		    }
				}else if(mTouchIndex == -9 && mMethod.mGetWord.m_iPinyinPhase != 4)
				{//下一页
					
					int nMix = 0;
					short nPinyinNum = mMethod.mGetWord.ziListEx[0].ziList[0].nPinyinNum;
					// nPinyinNum is set to 0 right after it is read, so the next-page test only
					// compares against the full list length. The read still requires
					// ziListEx[0].ziList[0] to exist.
					nPinyinNum = 0;
					// Moves to the next page only when its first index is still inside the list.
					// For example, with 16 cells per page and 40 items, pages 0, 1 and 2 are
					// valid.
					if(mPageIndex*mRowNum*mLineNum+mRowNum*mLineNum + nMix < mMethod.mGetWord.ziListEx[0].iLen-nPinyinNum)
					{
						mPageIndex ++;
					}
					
				}else if(mTouchIndex == -2)
				{//主盘

					mMethod.popupWindow.setWidth(0);	
					mMethod.popupWindow.setHeight(0);	
					int gravity = Gravity.LEFT | Gravity.BOTTOM;
					mMethod.popupWindow.showAtLocation(mMethod.mInputView, gravity, 100, 100);
					mMethod.popupWindow.dismiss();
					mMethod.m_iIsZoom = 0;
					mMethod.mRoomView.onDraw(null);
					mMethod.mRoomView.invalidate();				
					mMethod.mRoomView.requestLayout();		
					mMethod.mInvalidID = 0;
					if(mMethod.mKeyboardOut == 1 && mMethod.mGetWord.m_iIsQwerty == 1){
        					
    					}else{
						mMethod.mKeyboardCand = 1;
						mMethod.mKeyboardSig = 1;
						for(int ii=0;ii<22;ii++)
								mMethod.mKeyboardNum[ii] = 1;
		    	    	for(int ii=0;ii<37;ii++)
		    	    		mMethod.mKeyboardNum2[ii] = 1;
						mMethod.mInputView.invalidate();
					}
					// 此处不复位 mUsefulTouch
					break;
					
				}else if(mTouchIndex == -3)
    			    {
    			    	if(mMethod.mGetWord.m_iPinyinPhase == 4)
    			    	{
	    			    	if(mPageIndex*mRowNum*mLineNum+mRowNum*mLineNum < mMethod.mGetWord.ziListEx[0].iLen)
	    					{
	    						mPageIndex ++;
	    					}
	    					invalidate();
    			    	}else if(mMethod.mGetWord.m_iPinyinPhase == 1){
					mMethod.ChangeSentense();
				}
    			    }
    			    else if(mTouchIndex == -1)
				{
					if(mMethod.mGetWord.m_iPinyinPhase != 4)
					{
						if(mMethod.mGetWord.m_iPinyinPhase == 1)
						{
							// mInPinyin 0 reloads the list with -1. Otherwise -1 toggles between
							// single characters and phrases (mDanziCizu) and reloads for the
							// current pinyin. Both reset paging and the candidate cursor so the
							// view matches the new list.
							if(mMethod.mInPinyin == 0)
							{
					            	mMethod.mGetWord.GetWordlist(-1);
					            	mPageIndex = 0;
								if(mMethod.mCandidateView != null)
								{//候选列表变空
									mMethod.mCandidateView.mLineIndex = 0;
									mMethod.mCandidateView.m_iCurXIndex = 0;
									mMethod.mCandidateView.m_iCurYIndex = 0;
								}
					            	mMethod.list.clear();
					            	mMethod.updateCandidates();
				            }
							else
							{
								mMethod.jnisetMark(4, 1);
								if(mMethod.mDanziCizu == 0)
									mMethod.mDanziCizu = 1;
								else
									mMethod.mDanziCizu = 0;
					            	mMethod.mGetWord.GetWordlist2(mMethod.mPinyinIndex);
					            	mPageIndex = 0;
								if(mMethod.mCandidateView != null)
								{//候选列表变空
									mMethod.mCandidateView.mLineIndex = 0;
									mMethod.mCandidateView.m_iCurXIndex = 0;
									mMethod.mCandidateView.m_iCurYIndex = 0;
								}
					            	mMethod.list.clear();
					            	mMethod.updateCandidates();
							}
				        	}
					}else{
						if(mPageIndex > 0)
						{
							mPageIndex --;
						}
						invalidate();
					}
				}else if(mTouchIndex == -4)
    				{
					// In phase 1, this button sends through the chat app only for the listed app
					// types, and only when the matching send flag is on.
					if(mMethod.mGetWord.m_iPinyinPhase == 1 && ((mMethod.mAppType ==1 && mMethod.mIsQQSend == 1)
						|| ((mMethod.mAppType ==3||mMethod.mAppType ==6||mMethod.mAppType ==9||mMethod.mAppType ==10||
						mMethod.mAppType == 11)&& mMethod.mIsQQSend2 == 1)) ){
						mMethod.MySendQQ(0);
						mTouchX = 0;//改变原值
						mTouchY = 0;
    					}else if(mMethod.mGetWord.m_iPinyinPhase == 4)
						{
						mMethod.Stop();
						mMethod.mKeyboardCand = 1;
						mMethod.mKeyboardSig = 1;
						for(int ii=0;ii<22;ii++)
								mMethod.mKeyboardNum[ii] = 1;
						for(int ii=0;ii<37;ii++)
							mMethod.mKeyboardNum2[ii] = 1;
						mMethod.mInputView.invalidate();
    					}
    				}else if(mTouchIndex == -5)
    				{
					mMethod.Stop();
	    				if(mMethod.mKeyboardOut == 1 && mMethod.mGetWord.m_iIsQwerty == 1){
        					
    					}else{
						mMethod.mKeyboardCand = 1;
						mMethod.mKeyboardSig = 1;
						for(int ii=0;ii<22;ii++)
								mMethod.mKeyboardNum[ii] = 1;
 	    					for(int ii=0;ii<37;ii++)
							mMethod.mKeyboardNum2[ii] = 1;
						mMethod.mInputView.invalidate();
    					}
				}else if(mTouchIndex >0){
					Calendar c1 = Calendar.getInstance();
					int mMini1 = c1.get(Calendar.MILLISECOND); // 获取当前毫秒数
						// The candidate is picked on DOWN and mUpdate is set, so the commit
						// (pickSuggest) happens on the following UP. The millisecond readings
						// around it are not used anywhere.
						mMethod.pickSuggestionManually(mPageIndex*mRowNum*mLineNum+mTouchIndex-1);
					Calendar c3 = Calendar.getInstance();
					int mMini3 = c3.get(Calendar.MILLISECOND); // 获取当前毫秒数
					if(mMini3<mMini1)
						mMini3+=1000;
					mUpdate = 1;
				}
    	      	// Reached only when the DOWN was inside the zoomed grid. It shows the touch was
    	      	// consumed here.
    	      	mUsefulTouch = 0;
    	    	}
    	      	break;
    	      case MotionEvent.ACTION_UP:
    	    	 // A pending pick takes priority on UP. Otherwise phases 3 and 4 use their own
    	    	 // handlers, and any other phase just clears the highlight.
    	    	 if(mUpdate == 1){
  					Calendar c1 = Calendar.getInstance();
  					int mMini1 = c1.get(Calendar.MILLISECOND); // 获取当前毫秒数 
  					
  					mMethod.pickSuggest();
  					
  					Calendar c3 = Calendar.getInstance();
  					int mMini3 = c3.get(Calendar.MILLISECOND); // 获取当前毫秒数
  					if(mMini3<mMini1)
  						mMini3+=1000;
  					mUpdate = 0;
    	    	 	mTouchX=0;//改变原值
    	    	 	mTouchY=0;
    	    	 	mUpdateWord = 1;
    	    	 	invalidate();
	    	 }
				else if(mMethod.mGetWord.m_iPinyinPhase == 3) 
				    	onTouchEventPhase3(me);
    			else if(mMethod.mGetWord.m_iPinyinPhase == 4) 
    				onTouchEventPhase4(me);
    	    	      else{
	 	    	    mTouchX = 0;
	 	    	    mTouchY = 0;
	 	    	    invalidate();
	 	    	    requestLayout();
	    	      	}
    	      	break;
    	      case MotionEvent.ACTION_MOVE:
        	    // Any move cancels the pressed cell.
        	    mTouchIndex = 0;
              	break;
    		  default:
    			break;        	
        	}
        }
      return handled;
    }
}
