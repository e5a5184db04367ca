/*
 * Draws the candidate bar of an input method: the upper 30% of its height shows the pinyin being
 * composed, and the lower 70% shows candidate words packed into lines, with a 40-pixel arrow zone
 * on each side for paging. onDraw lays out the words, records each drawn word's hit rectangle in
 * mRectList, and fills per-line counts in mSuggestLineList. onTouchEvent reads those rectangles to
 * choose a word, a page step or a pinyin pick, and then calls back into the owning service.
 * setService must run before the view is measured or drawn, since onMeasure and onDraw read the
 * service's fields. The remaining methods open or refresh popup windows that the service holds,
 * creating them when they are still null.
 */
package com.garronor.jsinputarc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * View subclass whose fields are mostly public, so the service and its popups can read and change
 * the layout and selection state directly.
 */
public class CandidateView extends View {
	public Bitmap tmpBitmap=null;
    /**
     * Marks "no touch" and "no selection". A touch x of -1 can never fall inside a word cell,
     * because cells start at x 40 or later.
     */
    private static final int OUT_OF_BOUNDS = -1;

    /**
     * Sizes every per-word array below. onDraw indexes those arrays by suggestion index, so no
     * more than 200 suggestions may be shown.
     */
    public static final int MAX_SUGGESTIONS = 200;
    /**
     * Distance moved by each scrollToTarget call, so a scroll target is reached over several
     * frames.
     */
    public static final int  SCROLL_PIXELS = 20;
    public static final int SUGGEST_LINE_COUNT = 1;

    /**
     * Inset of the text from the left edge of its cell. A cell is the text width plus 16, which
     * leaves 8 pixels on each side.
     */
    public static final int X_GAP = 8;

    /**
     * One static instance shared by every CandidateView. It is the initial list and the one
     * clear() assigns.
     */
    private static final List<String> EMPTY_LIST = new ArrayList<String>();
    private JSArc mService;
    /**
     * setSuggestions fills this with a copy of the caller's list. It may be null after
     * setSuggestions(null), and then onDraw draws only the background.
     */
    public List<String> mSuggestions = EMPTY_LIST;
    public   List<String> mPinSuggestions = EMPTY_LIST;

    public Resources r;
    /**
     * onDraw resets this to 0 each frame and sets it to getWidth() after each drawn line. The
     * scroll range reported by computeHorizontalScrollRange is therefore the view width.
     */
    public int mTotalWidth;//所有备选词的总宽度
    /**
     * System list selector, forced into its pressed state by the constructor. It is drawn behind a
     * touched word or a touched right page button.
     */
    public Drawable mSelectionHighlight;
    public Drawable mZoomHighlight;
    public boolean mTypedWordValid; //当前于选择词是否和完整拼音输入匹配（可以不匹配）
    
    										   
    int mWidth;
    /**
     * When true, the right page button is not highlighted and ACTION_DOWN acts on no selection.
     */
    public boolean mScrolled; //字符串太长是否滚动
    /**
     * While this differs from getScrollX(), each onDraw calls scrollToTarget, which moves the view
     * a step closer.
     */
    public int mTargetScrollX; //要滚动到的位置
    short[]   mProList = new short[MAX_SUGGESTIONS] ;

    /**
     * Codes used here: 0 or above is a suggestion index, -4 is the right page zone, -40 is the
     * left page zone, -1 is none, and other values below -4 are passed to pickPinyinmanually.
     */
    int   mSelectedIndex;  //被点中的位置
    /**
     * Last touch position in view pixels. onDraw compares it with each cell to decide what to
     * highlight. ACTION_MOVE and ACTION_UP set it to 0, which matches no cell.
     */
    int   mTouchX = OUT_OF_BOUNDS;
    int   mTouchY = OUT_OF_BOUNDS;
    /**
     * Number of candidate lines drawn per frame. onDraw sets it to 1, and MovePage steps
     * mLineIndex by this value minus one.
     */
    public   int   mSuggestLine=1;
    /**
     * Copied from mLineIndex at the start of each candidate draw. It is the first line shown.
     */
    public int    mStartLine=0;
    /**
     * Line count from the most recent layout pass. Paging uses it as the upper bound.
     */
    public int    mTotalLine=0;
    /**
     * Word count per line, indexed by line. Summing the entries before mStartLine gives the index
     * of the first word shown.
     */
    public int[]    mSuggestLineList = new int[MAX_SUGGESTIONS];
    /**
     * Width and left x of each drawn word, by suggestion index. onDraw writes these.
     */
    public   int[]  mWordWidth=new  int[MAX_SUGGESTIONS];
    public   int[]  mWordX = new int[MAX_SUGGESTIONS];
    /**
     * Fixed 20-pixel line band. It is used for highlight bounds and for the page-button hit band,
     * whatever the view height is.
     */
    int    mSuggestLineHeight=20;
    /**
     * Hit rectangle of each suggestion drawn in the last frame. Here bottom holds the upper edge
     * (0.3 of the height) and top holds the lower edge, so every test checks y > bottom and y <
     * top.
     */
    public  Rect[] mRectList;
    int mIsTouching=0;  
    int mIsRoom=0;
    
    /**
     * Colors loaded from resources in the constructor. mColorOther draws the separator between
     * cells.
     */
    public  int mColorNormal;
    public  int mColorRecommended;
    public  int mColorOther;
    public  int mColorBackground;

    public  int mVerticalPadding;
    /**
     * Background padding, filled on the first candidate draw and reused after that.
     */
    public  Rect mBgPadding;
    /**
     * Shared paint whose text size changes during a draw. Each small-text step must restore the
     * full candidate_font_height size, or later measurements come out wrong.
     */
    public   Paint  mPaint;
   
    int mCenterX=0;
    int mCenterY=0;
    /**
     * Cursor cell: line offset from mStartLine (Y) and position within that line (X). The cell it
     * points to is drawn in white. BeginZoom resets both to 0.
     */
    public int m_iCurXIndex;
    public int m_iCurYIndex;
    int    mShowRoomPos=0;  
     

    int    mMode=0;
    /**
     * Set to 1 when ACTION_DOWN picks a word. The next ACTION_UP clears it and calls pickSuggest.
     * While it is 1, the phase-0 close-button handling is bypassed.
     */
    int    mUseFul=0;  
    int mLandscape;
    /**
     * First line to show. The arrow zones and MovePage change it, and onDraw copies it into
     * mStartLine.
     */
    int mLineIndex;
    int mPageMark;
    
    
    /**
     * The onScroll handler returns true, so a scroll gesture makes onTouchEvent return before the
     * touch position is stored.
     */
    public GestureDetector mGestureDetector;
  
   /**
    * Bitmaps are decoded and scaled on first use to the size of the lower region at that moment,
    * then cached. A later change in view size keeps the old scaling.
    */
   Bitmap mBitmapFunc=null;
   Bitmap mBitmapSwitch=null;
   Bitmap mBitmapClose=null;
   Bitmap mBitmapRight=null;
   Bitmap mBitmapLeft=null;
   Bitmap mBitmapPull=null;
   int m_iShowPopIndex=-1;
   
    /**
     * Moves the scroll position 20 pixels toward mTargetScrollX and stops exactly at the target,
     * requesting a layout when it arrives. Example: scroll 0 and target 50 go through 20, 40 and
     * then 50 on successive calls from onDraw.
     */
    void  scrollToTarget() {
        int sx = getScrollX();
        if ( mTargetScrollX > sx) {
        	sx += SCROLL_PIXELS;
        	if (sx >= mTargetScrollX) {
        		sx = mTargetScrollX;
        		requestLayout();
        	}
        } else {
        	sx -= SCROLL_PIXELS;
        	if (sx <= mTargetScrollX) {
        		sx = mTargetScrollX;
        		requestLayout();
        	}
        }
        scrollTo(sx, getScrollY());
        invalidate();
    }
    
    /**
     * Stores the owning service. onMeasure writes mService.mSigReady, so this must be called
     * before the first layout.
     */
    public void  setService(JSArc  listener)  {
        mService = listener;
    }

    public int  computeHorizontalScrollRange()  {
        return  mTotalWidth;
    }
    
    
    /**
     * Builds the pressed-state highlight drawables, 200 empty hit rectangles, colors and paint
     * from resources, and the gesture detector. setWillNotDraw(false) makes sure onDraw runs even
     * without a background.
     */
    public CandidateView(Context context) {
        super(context);
        mSelectionHighlight = context.getResources().getDrawable(
                android.R.drawable.list_selector_background);
        // Forcing these states makes the selector draw its pressed look every time it is drawn,
        // without any real press.
        mSelectionHighlight.setState(new int[] {
                android.R.attr.state_enabled,
                android.R.attr.state_focused,
                android.R.attr.state_window_focused,
                android.R.attr.state_pressed
        });
    
        this.setDrawingCacheEnabled(true);    
  
        mShowRoomPos=55;
        
        mZoomHighlight = context.getResources().getDrawable(
                android.R.drawable.list_selector_background);
        mZoomHighlight.setState(new int[] {
                android.R.attr.state_enabled,
                android.R.attr.state_focused,
                android.R.attr.state_window_focused,
                android.R.attr.state_pressed
        });
      
        mRectList=new  Rect[MAX_SUGGESTIONS];

        for(int i=0;i<MAX_SUGGESTIONS;i++)
        	mRectList[i]=new Rect();
   
       
        for(int j=0;j<MAX_SUGGESTIONS;j++)
        {
        	mRectList[j].bottom=0;
        	mRectList[j].top=0;
        	mRectList[j].left=0;
        	mRectList[j].right=0;
        }
       
        
        mLandscape=0;
        mLineIndex=0;
        mPageMark=0;
        

        r = context.getResources();
        
        setBackgroundColor(r.getColor(R.color.candidate_null));
        
        
        mColorNormal = r.getColor(R.color.candidate_normal);
        mColorRecommended = r.getColor(R.color.candidate_recommended);
        mColorOther = r.getColor(R.color.candidate_other);
        mColorBackground = r.getColor(R.color.candidate_background);
        mVerticalPadding = r.getDimensionPixelSize(
                R.dimen.candidate_vertical_padding);
        
                
        mPaint = new Paint();
        mPaint.setColor(mColorNormal);
        mPaint.setAntiAlias(true);
        // Base candidate text size. Every smaller size in this class is two thirds of this value.
        mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height));
        
        mPaint.setStrokeWidth(0);
        
        
        mGestureDetector = new GestureDetector(
                new GestureDetector.SimpleOnGestureListener() {
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
                        return  true;
                     
                    }
                });
        
        
         
        setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }
        
 

    /**
     * Reports a height of 2.2 times the font height only while the keyboard is out and the
     * candidate bar is open; otherwise it reports 0×0, which hides the bar. Example: a font height
     * of 30 gives a height of 66. The width is resolved from the spec, with 50 as the preferred
     * size.
     */
    @Override
    protected void  onMeasure(int widthMeasureSpec,  int heightMeasureSpec) {
        int measuredWidth = resolveSize(50,  widthMeasureSpec);
        mService.mSigReady=1;

        Rect padding = new Rect();
        mSelectionHighlight.getPadding(padding);
	
        int measuredHeight = (int)mPaint.getTextSize()+ mVerticalPadding
                + padding.top + padding.bottom;
        if((mService.mKeyboardOut==1) && (mService.mOpenCandidate==1))
        {

            int nHeight=r.getDimensionPixelSize(R.dimen.candidate_font_height);
            setMeasuredDimension(measuredWidth, (int) (nHeight*2.2));
        }
        else
            setMeasuredDimension(0,0);
    }
     
    /**
     * Does nothing when given a null canvas, because every step checks the canvas first. This
     * covers the onDraw(null) calls in setSuggestions, ShowCand, takeSuggestionAt and MovePage.
     * Phase 0 draws only the close button. Otherwise it draws the pinyin strip, lays words out
     * into lines, and draws the visible line with arrows, separators and highlights.
     */
    @Override
    protected  void onDraw(Canvas canvas) {
        if  (canvas != null) {
            super.onDraw(canvas);
        }

    	 
        if  (canvas != null) {
        	int showLines;
        	if(mService.m_iDirect==1)
                mSuggestLine=1;
        	else
                mSuggestLine=1;
        		
        	mTotalWidth = 0;
        	// Phase 0: black lower region with the close bitmap in the rightmost 30 pixels.
        	// onTouchEvent treats the right 40 pixels as the close zone.
        	if(mService.mGetWord.m_iPinyinPhase==0)
        	{
        		mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mColorBackground);
                mPaint.setColor(0xFF000000);

                // The lower region starts at 30% of the height. Example: a height of 66 gives a
                // top of 19.
                Rect rect = new Rect(0, (int)(getHeight()*0.3),getWidth() ,getHeight());
                canvas.drawRect(rect, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                
                int left=getWidth()-30;
                int right=getWidth();
                
                int top=(int)(getHeight()*0.3);
                int bottom=getHeight();
                
                if(mBitmapClose==null)
    			{
    				mBitmapClose= ((BitmapDrawable)mService.mResource.getDrawable(R.drawable.default_close)).getBitmap();
    				// Scaled to a square whose side equals the lower region's height.
    				mBitmapClose = Bitmap.createScaledBitmap(mBitmapClose, bottom-top, bottom-top, false);
    			} 

  
      		    mPaint.setColor(0xff888888); 
  	      	    canvas.drawBitmap(mBitmapClose, right-30, top, mPaint);
             
                mPaint.setColor(0xffffffff); 
                mPaint.setFakeBoldText(false);
                
        		
        	}
            else  if  (mSuggestions !=  null)  {
            	

            	
                if  (mBgPadding ==  null)  {
                    mBgPadding = new  Rect(0,  0,  0,  0);
                    if  (getBackground() !=  null)  {
                        getBackground().getPadding(mBgPadding);
                    }
                }
                

                int  count = mSuggestions.size();
                int  height  =  getHeight();
                final  Rect bgPadding = mBgPadding;
                final  Paint paint  = mPaint;
                final  int mTouchx = mTouchX;
                final  int mTouchy = mTouchY;
          
                int  scrollX = getScrollX();
                final  boolean scrolled = mScrolled;
                final  boolean typedWordValid = mTypedWordValid;
              
                
                // Taken at the start of every draw, so a change made by paging takes effect on the
                // next frame.
                mStartLine=mLineIndex;
       
          		paint.setStyle(Paint.Style.FILL);
                paint.setColor(mColorBackground);
                paint.setColor(Color.BLACK);
                Rect rect = new Rect(0, (int)(height*0.3),getWidth() ,height);

  				canvas.drawRect(rect, paint);
  				paint.setStyle(Paint.Style.STROKE);
                int nTmp;
                // Phase 1: the composed pinyin is drawn in the upper strip at two-thirds size on a
                // translucent box, followed by an orange caret line.
                if(mService.mGetWord.m_iPinyinPhase==1)
                {
                	paint.setStyle(Paint.Style.FILL);
                	paint.setColor(Color.BLACK);
                	paint.setColor(0x99000000);
                	StringBuffer sPin=new   StringBuffer();
                	
                	if(mService.mGetWord.m_iIsQwerty==1)
               		{
      		    		// The first min(iLen, m_iCalPos) characters come from m_cPinyin26_temp and
      		    		// the rest from m_cPinyin26. Example: iLen 5 and m_iCalPos 3 give three
      		    		// characters from the first array and two from the second.
      		    		nTmp=mService.mGetWord.inputList.iInputList[0].iLen;
      		       		if(nTmp>mService.mGetWord.m_iCalPos)
      		       			nTmp=mService.mGetWord.m_iCalPos;
      		       		for(int ii=0;ii<nTmp;ii++)
         		            sPin.append(mService.mGetWord.m_cPinyin26_temp[ii]);
      		       		for(int ii=nTmp;ii<mService.mGetWord.inputList.iInputList[0].iLen;ii++)
         		            sPin.append(mService.mGetWord.m_cPinyin26[ii]);

               		}
               		else
               		{
               			
      		    		nTmp=mService.mGetWord.inputList.iInputList[0].iLen;
      		       		if(nTmp>mService.mGetWord.m_iCalPos)
      		       			nTmp=mService.mGetWord.m_iCalPos;
      		       		for(int ii=0;ii<nTmp;ii++)
         		            sPin.append(mService.mGetWord.m_cPinyin26_temp[ii]);
               			
               			
      		       		//数字键显示为该键的首个字母
      		       		for(int ii=nTmp;ii<mService.mGetWord.inputList.iInputList[0].iLen;ii++)
               		   	{
                			// Key values outside 2 to 9 add no letter, so the shown string can be
                			// shorter than the input.
                			if(mService.mGetWord.inputList.iInputList[0].iInput[ii]==2)
                				sPin.append('a');
               		   		else if(mService.mGetWord.inputList.iInputList[0].iInput[ii]==3)
               		   			sPin.append('d');
               		   		else if(mService.mGetWord.inputList.iInputList[0].iInput[ii]==4)
          	   		   			sPin.append('g');
          		   		   	else if(mService.mGetWord.inputList.iInputList[0].iInput[ii]==5)
          		   			    sPin.append('j');
          		   		   	else if(mService.mGetWord.inputList.iInputList[0].iInput[ii]==6)
          	   		   			sPin.append('m');
               		   		else if(mService.mGetWord.inputList.iInputList[0].iInput[ii]==7)
               		   			sPin.append('p');
               		   		else if(mService.mGetWord.inputList.iInputList[0].iInput[ii]==8)
        		   			    sPin.append('t');
               		   		else if(mService.mGetWord.inputList.iInputList[0].iInput[ii]==9)
               		   			sPin.append('w');
               		   	}

               		}

                    // The small size is set before measuring, so the box width matches the text as
                    // drawn.
                    mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                    int tmpWidth=(int)paint.measureText(sPin.toString());

                    Rect rect1 = new Rect(0,0,tmpWidth,(int)(height*0.3));
                	canvas.drawRect(rect1, paint);
                	paint.setStyle(Paint.Style.STROKE);
                	paint.setColor(Color.WHITE);
                	// Baseline sits 4 pixels above the bottom of the upper strip.
                	canvas.drawText(sPin.toString(), 0, (float) (height*0.3-4), paint);
                	

                	sPin=new   StringBuffer();
                	// Measures the first m_iPinyinPos characters, so the caret is drawn right
                	// after them.
                	for(int ii=0;ii<mService.mGetWord.m_iPinyinPos;ii++)
     		            sPin.append(mService.mGetWord.m_cPinyin26_temp[ii]);
                	tmpWidth=(int)paint.measureText(sPin.toString());
                	
                	
                	paint.setColor(0xffff6600);
                	canvas.drawLine(tmpWidth, 0,tmpWidth,(float)(height*0.3),paint );

                   mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height));
                  
                }

                int nMix=0;
                
                // Greedy layout pass. Each word's width plus 16 is added to the current line. When
                // the total plus 80 (two 40-pixel arrow zones) exceeds the view width, the line
                // closes without that word, and k-- runs the word again on a new line. Example:
                // width 480 and 100-pixel words: four words give 400+80 = 480, which fits, and a
                // fifth gives 580, which closes the line at four.
                if(count>0)
                {
                	mTotalLine=0;   
                	int suggestLineCount=0;
                	int suggestLineWidth=0;
                	int tmpWidth=0;
                

        
                	
                	for  (int k = 0; k < count; k++)  {
                		suggestLineCount++;
                		String suggestion1 = mSuggestions.get(k);
                		
                		// Widths follow how the text is drawn later: up to 4 characters at full
                		// size, 5 to 7 characters at two-thirds size, and more than 7 at
                		// two-thirds size measuring only the first half, since that text is split
                		// into two rows.
                		if(suggestion1.length()<=4)
                    	{
                    		  mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height));
                    		  tmpWidth=(int)paint.measureText(suggestion1);
                    	}
                    	else if((suggestion1.length()>4) && (suggestion1.length()<=7))
                    	{
                            mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                    		tmpWidth=(int)paint.measureText(suggestion1);
                    	}
                    	else  if(suggestion1.length()>7)
                    	{
                    		int nTmp1;
                    	    mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                    		// Rounds half the length up. Example: 9 characters give 5.
                    		if(suggestion1.length()%2==0)
                    			nTmp1=suggestion1.length()/2;
                    		else
                    			nTmp1=(suggestion1.length()/2)+1;
                    		StringBuffer s1 = new StringBuffer();
                    		
                    		for(int l=0;l<nTmp1;l++)
                     		    s1.append(suggestion1.charAt(l));
                    		tmpWidth=(int)paint.measureText(s1.toString());
                    	}
                		tmpWidth = tmpWidth + 16;
                		suggestLineWidth=suggestLineWidth+tmpWidth;
                		if(suggestLineWidth+80>getWidth())
                		{
                			mSuggestLineList[mTotalLine]=suggestLineCount-1;
                			mTotalLine++;
                			suggestLineCount=0;
                			k--;
                			suggestLineWidth=0;
                			
                		}
                		
                		
                	}
                	
              
                	
                	// Records the last, partly filled line. suggestLineWidth was reset at the last
                	// break, so it holds only this line's width.
                	if(suggestLineWidth<=getWidth())
                	{
                		mSuggestLineList[mTotalLine]=suggestLineCount;
                		mTotalLine++;
                	}
                	
                }
       
                //逐行计算每个字符位置值  
                int   j,k; 
                int  suggestLineHight=mSuggestLineHeight;
      
                // Lines up to this value, capped at mTotalLine, get mColorOther before drawing.
                // Phase 1 shows one line fewer.
                showLines=mStartLine+mSuggestLine; 
                if(mService.mGetWord.m_iPinyinPhase==1)
                	showLines--;

                if(showLines>mTotalLine)
                   showLines=mTotalLine;
                int index=0;
                
                // Index of the first word on mStartLine, summed from the counts of the earlier
                // lines.
                for(int ii=0;ii<mStartLine;ii++)
                	index=index+mSuggestLineList[ii];
                
                // Clears every hit rectangle, so words not drawn in this frame cannot be hit by
                // the next touch.
                for(k=0;k<MAX_SUGGESTIONS;k++)
                {
                	mRectList[k].bottom=0;
                	mRectList[k].top=0;
                	mRectList[k].left=0;
                	mRectList[k].right=0;
                }
                

                if((mIsTouching==1) && (tmpBitmap!=null) && (mTouchY>0) && (mTouchY<height))
                {
        
               }
         
                int iShowLines;
    	        {
                     iShowLines = mSuggestLine;
    	        	
    	        }
                // Draws mSuggestLine lines starting at mStartLine. nMix moves every line band down
                // by a third of the height.
                for (j = mStartLine; j < mStartLine+iShowLines; j++)  {
                	nMix=(height/3);

      	  	        int y=(int)((suggestLineHight - paint.getTextSize()) / 2 - paint.ascent())+(j-mStartLine)*suggestLineHight+nMix;
                  	
                	mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height));
                    
                    if  (canvas !=  null && j<showLines && mSuggestLineList[j]>0)
                 	    paint.setColor(mColorOther);
                    

                    // iType is fixed at 0 here, so the page-button block below always runs.
                    int iType = 0;
                    
                  
               
                    if(iType>=0)
                    {
                        // 右侧翻页按钮区域
                        int left=getWidth()-40;
                        int right=left+40;
                        // A touch in the right 40 pixels within this line's 20-pixel band gets the
                        // highlight and sets mSelectedIndex to -4. The canvas is translated so the
                        // highlight bounds can be relative to the button.
                        if  ((mTouchx+scrollX >= left)
                              && (mTouchx+scrollX <  right))  {

                            if  (scrolled == false)  {
                                if  (mTouchy >= (j-mStartLine)*suggestLineHight+nMix
                                    && mTouchy <= (j-mStartLine+1)*suggestLineHight+nMix)  
                                {


                                    if  (canvas !=  null)  {

                                    	canvas.translate(left, 0);
                                    	if(left==0)
                                            mSelectionHighlight.setBounds(0,(j-mStartLine)*suggestLineHight+nMix,40,(j-mStartLine+1)*suggestLineHight+nMix+2);
                                    	else
                                            mSelectionHighlight.setBounds(1,(j-mStartLine)*suggestLineHight+nMix,40,(j-mStartLine+1)*suggestLineHight+nMix+2);
                                           
                                        mSelectionHighlight.draw(canvas);

                                    	canvas.translate(-left, 0);
                                    	
                                    }
                                    mSelectedIndex = -4;

                                }
                            }

                        }
                        paint.setColor(0xff00ff00);
                        if (canvas != null) {
                            if(iType==0)
                            {
                                    int left1=getWidth()-40;
                                    int right1=left1+40;
                                
                                    int top1=(int)(0.3*getHeight());
                                    int bottom1=getHeight();

                                    // Both arrows are scaled to 40 pixels wide by the lower
                                    // region's height. The right arrow is drawn at width-40 and
                                    // the left arrow at 0.
                                    if(mBitmapRight==null)
                        			{
                                    	mBitmapRight= ((BitmapDrawable)mService.mResource.getDrawable(R.drawable.you1)).getBitmap();
                                    	mBitmapRight = Bitmap.createScaledBitmap(mBitmapRight, right1-left1, bottom1-top1, false);
                        			}
                                    if(mBitmapLeft==null)
                        			{
                                    	mBitmapLeft= ((BitmapDrawable)mService.mResource.getDrawable(R.drawable.zuo1)).getBitmap();
                                    	mBitmapLeft= Bitmap.createScaledBitmap(mBitmapLeft, right1-left1, bottom1-top1, false);
                        			} 
                            	
                                    paint.setColor(0xff888888); 
                                	canvas.drawBitmap(mBitmapRight, left1, top1, mPaint);
                                	left1=0;
                                	canvas.drawBitmap(mBitmapLeft, left1, top1, mPaint);
                                    paint.setColor(0xffffffff); 
                                
                            }
                            paint.setFakeBoldText(false);
                        }
                    }
   	 
                    // Words start at x 40, after the left arrow zone.
                    int x =   40+0;
                    for  (int i = index; i < index+mSuggestLineList[j]; i++)  {
                    	
              
                    	int mMini1=Calendar.getInstance().get(Calendar.MILLISECOND);  

                    	// Guards against line counts that reach past the current list size.
                    	if (i < mSuggestions.size() )  {

                            String suggestion = mSuggestions.get(i);
                            float textWidth;
                            // Measured at the full size set at the start of the line, then scaled
                            // by two thirds for longer words rather than measured at the small
                            // size. More than 7 characters: the first len*2/3 characters are
                            // measured. Example: 10 characters measure the first 6.
                            textWidth = paint.measureText(suggestion);
                            if(suggestion.length()<=4)
                        	    textWidth = paint.measureText(suggestion);
                            else if((suggestion.length()>4) && (suggestion.length()<=7))
                        	{
                    		    textWidth=2*paint.measureText(suggestion)/3;
                        	} 
                        	else if(suggestion.length()>7)
                        	{
                        		int nTmp1;
                        	    if(suggestion.length()%2==0)
                        			nTmp1=suggestion.length()*2/3;
                        		else
                        			nTmp1=suggestion.length()*2/3;
                        		StringBuffer s1 = new StringBuffer();
                        		
                        		for(int k1=0;k1<nTmp1;k1++)
                         		    s1.append(suggestion.charAt(k1));
                        		textWidth=paint.measureText(s1.toString())*2/3;
                        	}
 
                             // Adds X_GAP on both sides of the text.
                             final int wordWidth = (int) textWidth + 16;
                            

                            mWordX[i] = x;
                            mWordWidth[i] = wordWidth;

                  
                          

                            paint.setColor(mColorNormal);
         

                  
                   
                            if  (canvas !=  null)  {
                            	paint.setColor(mColorOther);

                           	    // Separator at the right edge of the cell, inset 5 pixels from the
                           	    // top and bottom of the lower region.
                           	    canvas.drawLine(x + wordWidth+0.5f, (float) (0.3*getHeight()+5), x + wordWidth+0.5f,getHeight()-5, paint);
                            }

                            // Follows the swapped convention of mRectList: bottom is the upper
                            // edge and top is the lower edge.
                            mRectList[i].bottom=(int)(0.3*getHeight());
                    		mRectList[i].top=getHeight();
                    	    mRectList[i].left=x;
                    	    mRectList[i].right=x+wordWidth;
                           
                        
                    		// Strict comparisons, so a touch exactly on a cell border highlights
                    		// nothing.
                    		if(
                             	(mTouchx < mRectList[i].right) &&
                             	(mTouchx > mRectList[i].left) &&
                             	(mTouchy < mRectList[i].top) &&
                             	(mTouchy > mRectList[i].bottom))
                            {
                            	
                                if  (canvas !=  null)  {

                                	canvas.translate(x, 0);
                                	if(x==0)
                                        mSelectionHighlight.setBounds(0,(j-mStartLine)*suggestLineHight+nMix,wordWidth,(j-mStartLine+1)*suggestLineHight+nMix+2);
                                	else
                                        mSelectionHighlight.setBounds(1,(j-mStartLine)*suggestLineHight+nMix,wordWidth,(j-mStartLine+1)*suggestLineHight+nMix+2);

                                	mSelectionHighlight.draw(canvas);


                                	canvas.translate(-x, 0);
                                }
                            }

                        	if  (canvas !=  null)  {

                                  // Default text is light grey. Entries whose iFrom is 2, 8 or 14
                                  // are blue, and the cursor cell is white. ziListEx[0].ziList is
                                  // read by suggestion index, so it needs an entry for every word
                                  // shown.
                                  paint.setColor(0xffc6c6c6);
                         
                                  if((mService.mGetWord.ziListEx[0].ziList[i].iFrom==2) ||
                            		   (mService.mGetWord.ziListEx[0].ziList[i].iFrom==8) ||
                                       (mService.mGetWord.ziListEx[0].ziList[i].iFrom==14) )
                            	 	
    	                     	   paint.setColor(0xff208ab3);
                            	
                            	
                            	if((m_iCurYIndex==j-mStartLine) && (m_iCurXIndex==i-index))
                            	{
                            		paint.setColor(0xffffffff); 
                                	
                            	}
                          	
                  	      
 
                            	if(suggestion.length()<=4)
                            	{
                            		// Centres one row in the lower region. Example: height 66 and
                            		// font 30 give 19.8 + (46.2 + 30) / 2 = 57.9, which becomes
                            		// 57.
                            		y=(int)(0.3*getHeight()+(0.7*getHeight()+r.getDimensionPixelSize(R.dimen.candidate_font_height))/2.0);

                                    canvas.drawText(suggestion, x + X_GAP, y, paint); 
                            	}
                            	else if((suggestion.length()>4) && (suggestion.length()<=7))
                            	{
                                    // Drawn at two-thirds size, and full size is restored at once
                                    // for the next word.
                                    mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                            		y=(int)(0.3*getHeight()+(0.7*getHeight()+r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3)/2.0);

                                    canvas.drawText(suggestion, x + X_GAP, y, paint); 
                    		        mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height));
 
                            	}
                            	else if(suggestion.length()>7)
                            	{
                     
                        	  	    mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
                        	  	    
                  	        	    int nTmp1;
                        	    	    
                        		    	// More than 7 characters are split into two rows: the
                        		    	// first gets half the length rounded up, the second gets
                        		    	// the rest. Example: 9 characters become 5 and 4.
                        		    	if(suggestion.length()%2==0)
                        		     		nTmp1=suggestion.length()/2;
                    		    		else
                        		    		nTmp1=suggestion.length()/2+1;
                        		    	
                        		    	StringBuffer s1 = new StringBuffer();
                        		    	StringBuffer s2 = new StringBuffer();
                       
                        		    	for(int k1=0;k1<nTmp1;k1++)
                             		            s1.append(suggestion.charAt(k1));
                        		    	for(int k1=nTmp1;k1<suggestion.length();k1++)
                         		            s2.append(suggestion.charAt(k1));
                 
                        		    	// The first row's baseline is at 0.65 of the height. The
                        		    	// second is 2 pixels plus one small line height lower.
                        		    	y=(int)(height*0.65-1);
                       		            
                        		    	canvas.drawText(s1.toString(), x + X_GAP, y, paint); 
                        		    	canvas.drawText(s2.toString(), x + X_GAP, y+2+r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3, paint); 

                        		    	mPaint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height));

                        		    	
                            	
                            	}
                            	paint.setFakeBoldText(false);

                            	
                            }  
                            
                            // The next cell starts exactly where this one ends.
                            x += wordWidth;   
                            
                			int mMini2=Calendar.getInstance().get(Calendar.MILLISECOND);  

                			if(mMini2<mMini1)
                				mMini2=mMini2+1000;               
                    	}
                    }
                    // Moves index past this line's words for the next line drawn.
                    index=index+mSuggestLineList[j];  
                   
                    if(mTotalWidth ==   0)  {
                        mTotalWidth=getWidth();
                    }
                
                }
                // Continues a pending scroll, so each frame moves one step closer.
                if  (mTargetScrollX !=  getScrollX())  {
                    scrollToTarget();
                }
            }
        }
    }
    
    /**
     * Copies the list, marks the candidate bar open, resets the scroll, and requests layout so
     * onMeasure can grow the view from 0×0. With null, mSuggestions becomes null and
     * mOpenCandidate stays as it was. typedWordValid is stored only for a non-null list.
     */
    public  void  setSuggestions(List<String> suggestions,  boolean completions,
            boolean typedWordValid)  {
    
        clear();
        if  (suggestions !=  null)  {
            mSuggestions =  new  ArrayList<String>(suggestions);
            mService.mOpenCandidate=1;

            mTypedWordValid = typedWordValid;
            scrollTo(0,  0);
            mTargetScrollX = 0;
            onDraw(null);
            invalidate();
            requestLayout();
        }
        else
        {
            scrollTo(0,  0);
            mTargetScrollX = 0;
            mSuggestions = null;
            onDraw(null);
            invalidate();
            requestLayout();
        	
        }
    }
    
    /**
     * Reopens the candidate bar with the current list and scroll reset to 0. requestLayout lets
     * onMeasure give it height again.
     */
    public void  ShowCand()
    {
        mService.mOpenCandidate=1;

        scrollTo(0,  0);
        mTargetScrollX = 0;
        onDraw(null);
        invalidate();
        requestLayout();
    }

    /**
     * Restores the shared empty list and clears the x position and selection. mTouchY is left as
     * it was.
     */
    public  void  clear()  {
        mSuggestions = EMPTY_LIST;
        mTouchX = OUT_OF_BOUNDS;
        mSelectedIndex = OUT_OF_BOUNDS;
        invalidate();
    }
    
   
    /**
     * In phase 0 with no pick pending, only ACTION_UP in the right 40 pixels matters. If the
     * keyboard is out it closes the bar, and the relayout makes onMeasure return 0×0; otherwise it
     * sends key code -3 to the service. In any other state, touches select words, page, or pick
     * pinyin. Every event is consumed.
     */
    @Override
    public  boolean onTouchEvent(MotionEvent me)  {
        int iLeft;
    	if(
        		(mService.mGetWord.m_iPinyinPhase==0)
        		&&(mUseFul!=1)
        		)
        {
        	if((me.getAction()==MotionEvent.ACTION_UP))
        	{
                if(me.getX()>getWidth()-40)
                {
                	if(mService.mKeyboardOut==1)
                	{
                	    mService.mOpenCandidate=0;
                        invalidate();
                        requestLayout();
                	}
                	else
                	{
                		mService.onKey( -3, null);
                	
                	}
                }
        	}
        	
        	
        }
        else
        {
        	
            // A scroll gesture ends handling here, so mTouchX and mTouchY are not updated.
            if  (mGestureDetector.onTouchEvent(me))  {
                return  true;
            }
        	int action = me.getAction();
            int x = (int) me.getX();
            int y = (int) me.getY();
            mTouchX = x;
            mTouchY = y;

                
            switch  (action)  {
            
            case  MotionEvent.ACTION_DOWN:

            	
            	
                int   i;
                
                mIsRoom=0;
              
                mIsTouching=0;
                
                //得到点击区域对应的备选词
                for(i=0;i<mService.mGetWord.ziListEx[0].iLen;i++)
               {
               	if((mTouchX < mRectList[i].right) &&
                     	(mTouchX > mRectList[i].left) &&
                     	(mTouchY > mRectList[i].bottom) &&
                     	(mTouchY < mRectList[i].top))
                    {
                   	     mSelectedIndex=i;
                   	     break;
                   	     
                    }
                }
            	
                // The edge zones override any word hit: the right 40 pixels map to -4 and the left
                // 40 pixels to -40.
                iLeft=me.getX()>getWidth()-40?1:0;
                if(iLeft==1)
                	mSelectedIndex=-4;
                else
                {
                	iLeft=me.getX()<40?1:0;
                	if(iLeft==1)
                    	mSelectedIndex=-40;
                }

               
                // The branch order matters: -40 is also below -4, so its branch must come before
                // the final test. A word pick sets mUseFul so the matching ACTION_UP calls
                // pickSuggest. Paging stays within 0 and mTotalLine-1.
                if(mScrolled !=  true)    {             
                    if  (mSelectedIndex >=  0)  {
                        mService.pickSuggestionManually(mSelectedIndex);
                        mUseFul=1;
                    }
                    else if(mSelectedIndex ==  -4)
                    {	if(mLineIndex<mTotalLine-1)
                    	{
                    	    mLineIndex++;
                    	    invalidate();
                    	}
                    }
                    else if(mSelectedIndex ==  -40)
                    {	if(mLineIndex>0)
                    	{
                	        mLineIndex--;
                    	    invalidate();
                    	}
                    }
                    else if(mSelectedIndex<-4)
                    	mService.pickPinyinmanually(mSelectedIndex);
                }

                // Clears the selection and the touch x, so the next draw shows no highlight.
                mSelectedIndex =  -1;
                removeHighlight();
                requestLayout();
                invalidate();
                requestLayout();
                break;
            // A touch position of 0,0 matches no cell or page band, so the next draw highlights
            // nothing.
            case  MotionEvent.ACTION_MOVE:
                invalidate();
            
                mTouchX = 0;
                mTouchY = 0;
            
            	break;
            
             case  MotionEvent.ACTION_UP:

                invalidate();

                mTouchX = 0;
                mTouchY = 0;
            	
                // Completes the pick started on ACTION_DOWN, once per press.
                if(mUseFul==1)
                {
                	mUseFul=0;
                	mService.pickSuggest();
                }


                break;
            }

                }
            
         
        return   true;
    }
    
    /**
     * Stores only the x position. onDraw(null) draws nothing, so the result depends on
     * mSelectedIndex as earlier draws or touches left it. Any value below -1, including -4 and
     * -40, goes to pickPinyinmanually. After a pick, mTotalLine is reset to 0.
     */
    public  void  takeSuggestionAt(float x)  {
        mTouchX = (int) x;
        onDraw(null);
    

        // If we found a highlighted suggestion, pick it.
        if  (mSelectedIndex >=  0)  {
            mService.pickSuggestionManually(mSelectedIndex);
            mTotalLine=0;
            mSelectedIndex =  -1;
        }
        else  if  (mSelectedIndex <  -1)  {
        	mService.pickPinyinmanually(mSelectedIndex);
        	mTotalLine=0;
            mSelectedIndex =  -1;
          
        }
       
      
     invalidate();
    }
  
   
    private  void  removeHighlight()  {
        mTouchX = OUT_OF_BOUNDS;
        invalidate();
    }

    /**
     * mSuggestions must be non-null and allow adding; after setSuggestions(null) it is null.
     */
    public  void add(String  newStr) {
        mSuggestions.add(newStr);

        invalidate();
      
    }
  
    /**
     * On the first call (mDrawFunc not 1), it marks the popup shown, creates the PinyinView and
     * popupWindow2 if they are null, and shows the popup at the bottom-left, offset by this view's
     * height. The view size is 40 by 410 density-independent pixels. Example: 240 dpi gives 60 by
     * 615. Later calls only redraw the view.
     */
    public void DrawFunc()
    {
    	if(mService.mDrawFunc==1)
    	{
  		    mService.mPinyinView.invalidate();
    	}
    	else
        {
    		mService.mDrawFunc=1;
    		if  (mService.mPinyinView ==  null)  {
                mService.mPinyinView = new PinyinView(mService);
                mService.mPinyinView.mMethod=mService;
            }

            if  (mService.popupWindow2 ==  null)  {
            	mService.popupWindow2 = new PopupWindow(mService.mPinyinView,100,100);
            	mService.popupWindow2.setWidth(100);
            	mService.popupWindow2.setHeight(100);
            	mService.popupWindow2.setBackgroundDrawable(null);
            	mService.popupWindow2.setFocusable(false);
            	mService.popupWindow2.setTouchable(true);
            	mService.popupWindow2.setOutsideTouchable(false);
            	mService.popupWindow2.setClippingEnabled(false);
    		}
    		

    		int pos = Gravity.BOTTOM | Gravity.LEFT;
    		mService.popupWindow2.setTouchable(true);
			
            mService.popupWindow2.showAtLocation(this, pos, 0, getHeight());
          
            DisplayMetrics dm = new DisplayMetrics();
  	        dm = mService.getApplicationContext().getResources().getDisplayMetrics();
  			
  	        mService.mPinyinView.mHeight=dm.densityDpi*40/160;
       
  	        mService.mPinyinView.mWidth=dm.densityDpi*410/160;
	        mService.mPinyinView.onDraw(null);
	        mService.mPinyinView.invalidate();
	        mService.mPinyinView.requestLayout();
	        mService.mPinyinView.invalidate();
        }
    }
    
    /**
     * Shows popupWindow2 under the input view at two-thirds font height plus 2. The popup and
     * mPinyinView must already exist, as DrawFunc creates them. Later calls only redraw.
     */
    public  void  ShowPinyin()  {
    	
    
    	
    	if(mService.mPinyinShow==1)
    	{
    		
    		
    		mService.mPinyinView.invalidate();

    	   
    	}
    	else
    	{

    		mService.mPinyinShow=1;
   		
           	

    		int pos = Gravity.BOTTOM | Gravity.LEFT;

    		mService.popupWindow2.setTouchable(true);
    		int iLeftWidth=0;
    		
    		// In left mode at 30% or more, the popup shifts right by the part of the width the
    		// keyboard does not use. Example: width 1000 at 70% gives an offset of 300.
    		if(mService.mKeyboardLeftMode==1)
    		{
    			if(mService.mKeyboardLeftPercent>=30)
    				iLeftWidth=mService.mInputView.getWidth()*(100-mService.mKeyboardLeftPercent)/100;
    		}
            mService.popupWindow2.showAtLocation(mService.mInputView, pos, iLeftWidth, mService.mInputView.getHeight());
            
  	      
  	        mService.mPinyinView.mHeight=r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3+2;
   
  	        mService.mPinyinView.mWidth=mService.mInputView.getWidth()-iLeftWidth;
	        mService.mPinyinView.onDraw(null);
	        mService.mPinyinView.invalidate();
	        mService.mPinyinView.requestLayout();
	        mService.mPinyinView.invalidate();
    	}
     }


    
    /**
     * Three paths. With the keyboard out and a QWERTY layout, it creates the RoomView popup if
     * needed and shows it anchored to this view. In phase 4 it reuses the existing popup, anchored
     * to the input view. Otherwise it sets keyboard flags and redraws the input view with no
     * popup. Every path sets m_iIsZoom.
     */
    public  void  BeginZoom()  {
    	if((mService.mKeyboardOut==1) && (mService.mGetWord.m_iIsQwerty==1) )
   	    {
            m_iCurXIndex = 0;
            m_iCurYIndex = 0;
        	if  (mService.mRoomView ==  null)  {
                mService.mRoomView = new RoomView(mService);
                mService.mRoomView.mMethod=mService;
            }

            if  (mService.popupWindow ==  null)  {
            	mService.popupWindow = new PopupWindow(mService.mRoomView,100,100);
            	mService.popupWindow.setWidth(100);
            	mService.popupWindow.setHeight(100);
            	mService.popupWindow.setBackgroundDrawable(null);
            	mService.popupWindow.setFocusable(false);
            	mService.popupWindow.setTouchable(true);
            	mService.popupWindow.setOutsideTouchable(false);
            	mService.popupWindow.setClippingEnabled(false);
    		}
    		
            
    		int pos = Gravity.BOTTOM | Gravity.LEFT;
    		mService.m_iIsZoom=1;
	        mService.mRoomView.mPageIndex=0;
    		
    		mService.popupWindow.setTouchable(true);
    		mService.mEditPin=0;
   		 	// Puts the pinyin position at the full input length, so the caret onDraw draws falls
   		 	// after every character.
   		 	mService.mGetWord.m_iPinyinPos=mService.mGetWord.inputList.iInputList[0].iLen;
   			
   	        int nLeftMix=0;;
            
       		if(mMode==0)
        	{
    			if((mService.mGetWord.m_iIsQwerty==0) && ((mService.mGetWord.m_iPinyinPhase==1) || (mService.mGetWord.m_iPinyinPhase==2)) )
       		        nLeftMix=(int) (this.getWidth()*0.17);
    		
    			
        		mService.popupWindow.showAtLocation(this,   pos, nLeftMix, 0);
        	}
    		else
    		{
    			if((mService.mGetWord.m_iIsQwerty==0) && ((mService.mGetWord.m_iPinyinPhase==1) || (mService.mGetWord.m_iPinyinPhase==2)) )
       		        nLeftMix=(int) (this.getWidth()*0.17);
    		
    			
        		mService.popupWindow.showAtLocation(this,   pos, nLeftMix, 0);
    		}
        		  
        	
            mService.mRoomView.onDraw(null);
            mService.mRoomView.invalidate();
            mService.mRoomView.requestLayout();
            mService.mInvalidID=0;

    	}
        
    	else
    	{

         	if(mService.mGetWord.m_iPinyinPhase==4)
        	{
         		
     			int pos = Gravity.BOTTOM | Gravity.LEFT;
        		mService.m_iIsZoom=1;
     	        mService.mRoomView.mPageIndex=0;
     	       
        		mService.mEditPin=0;
        		mService.mGetWord.m_iPinyinPos=mService.mGetWord.inputList.iInputList[0].iLen;

        		
       	        int nLeftMix=0;;
                
           		if(mMode==0)
            	{
        			if((mService.mGetWord.m_iIsQwerty==0) && ((mService.mGetWord.m_iPinyinPhase==1) || (mService.mGetWord.m_iPinyinPhase==2)) )
           		        nLeftMix=(int) (mService.mInputView.getWidth()*0.17);
        		
        			
            		mService.popupWindow.showAtLocation(mService.mInputView,   pos, nLeftMix, 0);
            	}
        		else
        		{
        			if((mService.mGetWord.m_iIsQwerty==0) && ((mService.mGetWord.m_iPinyinPhase==1) || (mService.mGetWord.m_iPinyinPhase==2)) )
           		        nLeftMix=(int) (mService.mInputView.getWidth()*0.17);
        		
        			
            		mService.popupWindow.showAtLocation(mService.mInputView,   pos, nLeftMix, 0);
        		}
            		  
            	
                mService.mRoomView.onDraw(null);
                mService.mRoomView.invalidate();
                mService.mRoomView.requestLayout();
                mService.mInvalidID=0;
        	}
        	else
        	{

        		
        		
	        	mService.mRoomView.mPageIndex=0;
	   		 	mService.mEditPin=0;
	   		 	mService.mGetWord.m_iPinyinPos=mService.mGetWord.inputList.iInputList[0].iLen;
	          
	   		 	mService.mKeyboardSig=1;
	   		 	mService.mKeyboardCand=1;

	   		 	// Sets all 22 entries of mKeyboardNum and all 37 of mKeyboardNum2 to 1 before the
	   		 	// input view redraws.
	   		 	for(int ii=0;ii<22;ii++)
	   		 	{
	   		 		mService.mKeyboardNum[ii]=1;
	   		 		
	   		 	}
	            
	   		 	for(int ii=0;ii<37;ii++)
	   		 	{
	   		 		mService.mKeyboardNum2[ii]=1;
	   		 		
	   		 	}
	   		 	
	        	mService.m_iIsZoom=1;


	        	mService.mInputView.invalidate();
        	}
              
        }
        
    }
        

    


    /**
     * Reads data through ReadSig, switches to phase 3, and opens the RoomView popup at its first
     * page. The sig type is 0 for the QWERTY and ABC keyboards (and, in the second path, the arc
     * keyboard with type 0) and 1 otherwise. Only the first path creates the popup; the second
     * needs one already.
     */
    public  void  ShowSig()  {

    	
    	
    	mService.mGetWord.ReadSig();
    	
    	if((mService.mKeyboardOut==1) && (mService.mGetWord.m_iIsQwerty==1) )
    	{
            if  (mService.mRoomView ==  null)  {
                mService.mRoomView = new RoomView(mService);
                mService.mRoomView.mMethod=mService;

            }

            if  (mService.popupWindow ==  null)  {
            	mService.popupWindow = new PopupWindow(mService.mRoomView,100,100);
            	mService.popupWindow.setWidth(100);
            	mService.popupWindow.setHeight(100);
            	mService.popupWindow.setBackgroundDrawable(null);
            	mService.popupWindow.setFocusable(false);
            	mService.popupWindow.setTouchable(true);
            	mService.popupWindow.setOutsideTouchable(false);
            	mService.popupWindow.setClippingEnabled(false);
    		}
    		

    		int pos = Gravity.BOTTOM | Gravity.LEFT;

    		
    		mService.mGetWord.m_iPinyinPhase=3;
    		mService.mRoomView.mPageIndex=0;

    		mService.mRoomView.mSigTypeIndex=0;
    		mService.mRoomView.mSigMarkIndex=0;
    		
    		if((mService.mCurKeyboard==mService.mQwertyKeyboard) || (mService.mCurKeyboard==mService.mAbcKeyboard))
    		{
      		}
    		else
    		{
    			mService.mRoomView.mSigTypeIndex=1;
    			
    		}
    		
    		mService.popupWindow.setTouchable(true);

    		if(mMode==0)
    		{
                mService.popupWindow.showAtLocation(this,   pos, 0, 0);
    		}	
    		else

		         mService.popupWindow.showAtLocation(this,   pos, 0, 0);

               mService.mRoomView.onDraw(null);
               mService.mRoomView.invalidate();
               mService.mRoomView.requestLayout();
               mService.mInvalidID=0;
            
    		
    	}
    	else
    	{           
    		int pos = Gravity.BOTTOM | Gravity.LEFT;
    		mService.mGetWord.m_iPinyinPhase=3;
    		mService.mRoomView.mPageIndex=0;

    		mService.mRoomView.mSigTypeIndex=0;
    		mService.mRoomView.mSigMarkIndex=0;
    		
    		if((mService.mCurKeyboard==mService.mQwertyKeyboard) || (mService.mCurKeyboard==mService.mAbcKeyboard) || ((mService.mCurKeyboard==mService.mArcKeyboard) && (mService.mArcType==0)))
    		{
      		}
    		else
    		{
    			mService.mRoomView.mSigTypeIndex=1;
    			
    		}

    		mService.popupWindow.setTouchable(true);

    		// In left mode the popup is shifted by the input view width minus the keyboard width,
    		// so it lines up with the keyboard.
    		if(mService.mKeyboardLeftMode==1)
    		{
	            mService.popupWindow.showAtLocation(mService.mInputView,   pos, mService.mInputView.getWidth()-mService.mKeyboardWidth, 0);
    		}
    		else
		        mService.popupWindow.showAtLocation(mService.mInputView,   pos, 0, 0);
    		

               mService.mRoomView.onDraw(null);
               mService.mRoomView.invalidate();
               mService.mRoomView.requestLayout();
               mService.mInvalidID=0;
            
               mService.mInputView.invalidate();

               
    	}
        
    }
    
    
    /**
     * iArrow 1 moves forward by mSuggestLine-1 lines, but only if the result stays below
     * mTotalLine. The first such move sets both m_iComPinyinState flags. Any other value moves
     * back by the same amount, only when mLineIndex is at least that large, so it never goes
     * negative.
     */
    public void MovePage(int iArrow)
    {
    	if(iArrow==1)
        {
        	if(mLineIndex+(mSuggestLine-1) < mTotalLine)
        	{
            	mLineIndex=mLineIndex+(mSuggestLine-1);
            	
            	if(mService.mGetWord.m_iComPinyinState==0)
            	{
            		mService.mGetWord.m_iComPinyinState=1; 
            		mService.mGetWord.m_iComPinyinState2=1; 
            	}
  
        	}
        	
    	    mSelectedIndex=-1;
        	mPageMark=1;
        	onDraw(null);     	
        }
    	else
        {

        	if(mLineIndex>=mSuggestLine-1)
            	mLineIndex=mLineIndex-(mSuggestLine-1);
            
        	mSelectedIndex=-1;
            mPageMark=1;
        	onDraw(null);     	
   	

        }

    	invalidate();
    
    }
}
