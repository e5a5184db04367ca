/*
 * Draws and handles touches for a strip above the keyboard of the input method held in mMethod,
 * choosing its content from mMethod.mDrawFunc. Mode 1 paints a row of toolbar icons placed in
 * density-independent steps. Mode 2 paints a 5-by-4 grid of function cells whose icons and labels
 * depend on the current keyboard. Any other mode paints the typed pinyin, trimmed to the view
 * width around the cursor m_iPinyinPos. onTouchEvent uses the same geometry to map a lifted finger
 * to an action, and onMeasure sizes the view to the externally set mWidth by mHeight only while
 * one of these contents applies. mMethod must be assigned before the view is measured, drawn with
 * a canvas or touched.
 */
package com.garronor.jsinputarc;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;

class PinyinView extends View{

	/**
	 * Owner whose keyboards, flags and pinyin state decide every drawing and touch path; it stays
	 * null until a caller assigns it.
	 */
	JSArc mMethod=null;
	/**
	 * Size set from outside this class; onMeasure reports it and the pinyin strip trims its text
	 * to mWidth.
	 */
	int mWidth,mHeight;
    
    /**
     * Shared by all drawing paths; each path sets the style and color it needs first, but the text
     * size carries over from whichever path ran last.
     */
    Paint mPaint=new Paint();
	
    /**
     * Fits the drawable into rect keeping its aspect ratio and centers it, scaling by the limiting
     * side. Example: a 100x50 bitmap in a 60x60 rect gives 100*60 > 60*50, so it is scaled by
     * width to 60x30 and drawn 15 px below the rect top. A new scaled bitmap is created on each
     * call.
     */
    void DrawRectBitmap(Canvas canvas,int iID,Rect rect)
    {
    	BitmapDrawable	back=(BitmapDrawable)getResources().getDrawable(iID);
    	Bitmap tmpBit=back.getBitmap();

		boolean iUp=false;

		// Cross-multiplying compares aspect ratios without division; the test is true when the
		// bitmap is relatively wider than the rect, so width becomes the limiting side.
		if(tmpBit.getWidth()*rect.height()>rect.width()*tmpBit.getHeight())
		{
			iUp=true;
		}
		
		// Taller or equal aspect: scale by height so the image fills the rect vertically and
		// leaves side margins.
		if(!iUp)
		{
	    	// 创建操作图片用的 Matrix 对象 
	         Matrix matrix = new Matrix(); 
	         
	         //计算缩放率，新尺寸除原始尺寸 
	         float scale=(float)rect.height()/(float)tmpBit.getHeight(); 
 
	         matrix.postScale(scale, scale); 
	         //创建新图片
	         Bitmap bitmap=Bitmap.createBitmap(tmpBit, 0, 0, tmpBit.getWidth(),tmpBit.getHeight(), matrix, true);
	         // Centering subtracts half the scaled size from the rect midpoint, so an image larger
	         // than the rect would spill evenly on both sides.
	         canvas.drawBitmap(bitmap, (rect.left+rect.right)/2-bitmap.getWidth()/2, (rect.top+rect.bottom)/2-bitmap.getHeight()/2, mPaint);
		}
		else
		{
	    	// 创建操作图片用的 Matrix 对象 
	         Matrix matrix = new Matrix(); 
	         
	         //计算缩放率，新尺寸除原始尺寸 
	         float scale=(float)rect.width()/(float)tmpBit.getWidth();

	         matrix.postScale(scale, scale); 
	         //创建新图片
	         Bitmap bitmap=Bitmap.createBitmap(tmpBit, 0, 0, tmpBit.getWidth(),tmpBit.getHeight(), matrix, true);
	         canvas.drawBitmap(bitmap, (rect.left+rect.right)/2-bitmap.getWidth()/2, (rect.top+rect.bottom)/2-bitmap.getHeight()/2, mPaint);	
		}
    }
    
    /**
     * Paints the function grid in coordinates scaled from a 470 by 401 reference layout, a
     * stretched background first and then each cell's icon with its label below it. Cells whose
     * meaning varies read mMethod.mCurKeyboard, and the same choices are repeated in onTouchEvent,
     * so a change to one must be made in the other.
     */
    void DrawFunc_switch(Canvas canvas)
    {
    	mMethod.MyLog("drawfunc_switch");
    	
    	int iWidth=this.getWidth();
    	int iHeight=this.getHeight();

        Rect rect;

        mPaint.setAntiAlias(true);
		mPaint.setStyle(Style.FILL);
		rect=new Rect(0,0,iWidth,iHeight);
		mPaint.setColor(0x00000000);
		canvas.drawRect(rect,mPaint);

		mPaint.setColor(0xff000000);
		mPaint.setStyle(Style.STROKE);
		
		// iLeft and iUp are the grid origin; iRight and iDown are a single cell's width and
		// height, not edges. Example at 470x401: cell 7 (column 2, row 1) spans x 213 to 273 and y
		// 130 to 190.
		int iLeft=33*iWidth/470;
		int iRight=iWidth*60/470;
		
		int iUp=35*iHeight/401;
		int iDown=iHeight*60/401;
		
		// 载入图片资源 
		Bitmap	backbit=((BitmapDrawable)getResources().getDrawable(R.drawable.switch_back)).getBitmap(); 
		// The background is stretched to the full view size without keeping its aspect ratio.
		Bitmap bitmap=Bitmap.createScaledBitmap(backbit, getWidth(), getHeight(), false);

		canvas.drawBitmap(bitmap, 0, 0, mPaint);

		// Cells run left to right and then down: column i%5, row i/5, with a 90-unit column pitch
		// and a 95-unit row pitch.
		for(int i=0;i<20;i++)
		{
			int iX=i%5;
			int iY=i/5;
			
			Rect rect2=new Rect(iLeft+iX*90*iWidth/470,iUp+iY*95*iHeight/401,iLeft+iRight+iX*90*iWidth/470,iUp+iDown+iY*95*iHeight/401);
			
			// Every index from 0 to 19 has a branch below that sets sWord, so this default never
			// gets drawn.
			String sWord="ABC";
			
			if(i==0)
			{
				DrawRectBitmap(canvas,R.drawable.switch_setting,rect2);
				
				// Cell 0 always shows the settings icon; only its label changes with the keyboard
				// group.
				if(mMethod.mCurKeyboard==mMethod.mQwertyKeyboard||mMethod.mCurKeyboard==mMethod.mAbcSKeyboard||mMethod.mCurKeyboard==mMethod.mAbcBKeyboard)
				{
					sWord="进入设置";
				}
				else if(mMethod.mCurKeyboard==mMethod.mNumKeyboard||mMethod.mCurKeyboard==mMethod.mAbc2Keyboard||mMethod.mCurKeyboard==mMethod.mAbcKeyboard)
				{
					sWord="进入设置";
				}
				else if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
				{
					sWord="进入设置";
				}
				else
				{
					sWord="九宫格";
				}
			}
			else if(i==1)
			{
				// Cell 1 offers the arc keyboard when a keyboard from the qwerty group is current
				// and offers the full keyboard otherwise; onTouchEvent switches with
				// ChangeKeyboard(0) or ChangeKeyboard(1) on the same test.
				if(mMethod.mCurKeyboard==mMethod.mQwertyKeyboard||mMethod.mCurKeyboard==mMethod.mAbcSKeyboard||mMethod.mCurKeyboard==mMethod.mAbcBKeyboard)
				{
					DrawRectBitmap(canvas,R.drawable.swich_arc_icon,rect2);
					sWord="彩虹键盘";
				}
				else
				{
					DrawRectBitmap(canvas,R.drawable.switch_en,rect2);
					sWord="全键盘";
				}
			}
			else if(i==2)
			{
				// Cell 2 does the same for the keypad group, pairing with ChangeKeyboard(0) or
				// ChangeKeyboard(2) in onTouchEvent.
				if(mMethod.mCurKeyboard==mMethod.mNumKeyboard||mMethod.mCurKeyboard==mMethod.mAbc2Keyboard||mMethod.mCurKeyboard==mMethod.mAbcKeyboard)
				{
					DrawRectBitmap(canvas,R.drawable.swich_arc_icon,rect2);
					sWord="彩虹键盘";
				}
				else
				{
					DrawRectBitmap(canvas,R.drawable.switch_num,rect2);
					sWord="九宫格";
				}
			}
			else if(i==3)
			{
				DrawRectBitmap(canvas,R.drawable.switch_height,rect2);
				sWord="高度开关";
			}
			else if(i==4)
			{
				// On the arc keyboard cell 4 toggles the hand side; on other keyboards it toggles
				// the narrow layout.
				if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
				{
					DrawRectBitmap(canvas,R.drawable.switch_hand,rect2);
					sWord="左右手";
				}
				else
				{
					DrawRectBitmap(canvas,R.drawable.switch_width,rect2);
					sWord="窄键盘开关";
				}
			}
			else if(i==5)
			{
				DrawRectBitmap(canvas,R.drawable.switch_choose,rect2);
				sWord="选择";
			}
			else if(i==6)
			{
				DrawRectBitmap(canvas,R.drawable.switch_selectall,rect2);
				sWord="全选";
			}
			else if(i==7)
			{
				DrawRectBitmap(canvas,R.drawable.switch_copy,rect2);
				sWord="复制";
			}
			else if(i==8)
			{
				DrawRectBitmap(canvas,R.drawable.switch_cut,rect2);
				sWord="剪切";
			}
			else if(i==9)
			{
				DrawRectBitmap(canvas,R.drawable.switch_paste,rect2);
				sWord="粘贴";
			}
			else if(i==10)
			{
				DrawRectBitmap(canvas,R.drawable.switch_del,rect2);
				sWord="删除";
			}
			else if(i==11)
			{
				// Cells 11 to 14 select one of four skins on the arc keyboard and hold other
				// functions on the remaining keyboards.
				if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
				{
					DrawRectBitmap(canvas,R.drawable.switch_arc_skin0,rect2);
					sWord="默认皮肤";
				}
				else
				{
					DrawRectBitmap(canvas,R.drawable.switch_full,rect2);
					sWord="全屏";
				}
			}
			else if(i==12)
			{
				if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
				{
					DrawRectBitmap(canvas,R.drawable.switch_arc_skin1,rect2);
					sWord="来自海洋";
				}
				else
				{
					DrawRectBitmap(canvas,R.drawable.switch_meihua,rect2);
					sWord="文字美化";
				}
			}
			else if(i==13)
			{
				if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
				{
					DrawRectBitmap(canvas,R.drawable.switch_arc_skin2,rect2);
					sWord="青青子衿";
				}
				else
				{
					int iNight=0;
					// The day or night choice comes from one byte at offset 325 of profile.bin.
					// Mode "rw" creates the file if it is missing; a short file makes read return
					// -1 and leaves buf[0] at 0, and an exception also leaves iNight at 0, so each
					// of these cases shows the night icon.
					try
		            {
						// 新建一个可以随机访问的文件
		                RandomAccessFile raf = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile.bin","rw");
		                byte[] buf=new byte[4];
		                
		                raf.seek(325);
		                raf.read(buf,0,1);

		                if(buf[0]==1)
		                {
		                	iNight=1;
		                }
		                raf.close();
		            } catch (FileNotFoundException e) {
		                e.printStackTrace();
		            } catch (IOException e) {
		                e.printStackTrace();
		            }
					if(iNight==0)
					{
						DrawRectBitmap(canvas,R.drawable.switch_night,rect2);
						sWord="夜间模式";
					}
					else
					{
						DrawRectBitmap(canvas,R.drawable.switch_day,rect2);
						sWord="日间模式";
					}
				}
			}
			else if(i==14)
			{
				if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
				{
					DrawRectBitmap(canvas,R.drawable.swich_arc_skin3,rect2);
					sWord="黑白之分";
				}
				else
				{
					DrawRectBitmap(canvas,R.drawable.switch_search,rect2);
					sWord="搜索";
				}
			}
			else if(i==15)
			{
				// 载入图片资源 
				DrawRectBitmap(canvas,R.drawable.switch_close,rect2);
				// Cells 15 to 19 carry no label, so the text step below skips them.
				sWord="";
			}
			else if(i==16)
			{
				// 载入图片资源 
				DrawRectBitmap(canvas,R.drawable.switch_left,rect2);
				sWord="";
			}
			else if(i==17)
			{
				// 载入图片资源 
				DrawRectBitmap(canvas,R.drawable.switch_right,rect2);
				sWord="";
			}	
			else if(i==18)
			{
				// 载入图片资源 
				DrawRectBitmap(canvas,R.drawable.switch_up,rect2);
				sWord="";
			}		
			else if(i==19)
			{
				// 载入图片资源 
				DrawRectBitmap(canvas,R.drawable.switch_down,rect2);
				sWord="";
			}		
			
			// 文字框
			if(sWord.length()>0)
			{
				mPaint.setColor(0xff000000);
				int iTmpHeight=mMethod.mKeyboardStandardHeight*6/10;
				mPaint.setTextSize(iTmpHeight*20/299);
	
				// 文字宽度
				int iWordWidth=(int)mPaint.measureText(sWord);
	
				canvas.drawText(sWord, ((rect2.left+rect2.right)/2)-iWordWidth/2,  rect2.bottom+iTmpHeight*25/299, mPaint);
			}
		}
    }
    
	@Override
	protected void onDraw(Canvas canvas) {

		// A null canvas draws nothing.
		if(canvas==null) return;
		
		if(mMethod.mDrawFunc==1)
		{
			if(mMethod.mGetWord.m_iPinyinPhase==1)
			{
				mPaint.setAntiAlias(true);
				mPaint.setStyle(Style.FILL);

				Rect rect=new Rect(0,0,mWidth, mHeight);
				// A translucent black backdrop goes under the toolbar icons.
				mPaint.setColor(0xaa000000);
				canvas.drawRect(rect,mPaint);
				
				mPaint.setColor(0xff000000);

	            // 密度
	            DisplayMetrics dm = new DisplayMetrics();
	            // Positions use densityDpi*k/160, that is k density-independent pixels. Icons
	            // start at 5, 65, 125, 185, 245, 305 and 365 dp, and onTouchEvent splits touches
	            // at 50, 110, 170, 230, 290 and 350 dp, so the two sets of constants must change
	            // together.
	            dm = mMethod.getApplicationContext().getResources().getDisplayMetrics();
			
	            // 载入图片资源 
				canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hdquanshan)).getBitmap(), dm.densityDpi*5/160, 0, mPaint);
				
				// The second slot's icon depends on mAppType.
				if(mMethod.mAppType==1)
					canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hdqq)).getBitmap(), dm.densityDpi*65/160, 0, mPaint);
				else
					canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hdshezhi)).getBitmap(), dm.densityDpi*65/160, 0, mPaint);
					
				StringBuffer	newStr=new StringBuffer();

				// Values 1 to 8 select a text pair drawn over the third slot; any other positive
				// value draws the bitmap instead, and zero or less always draws it.
				if(mMethod.mCheckSentense>0)
				{
					if(mMethod.mCheckSentense==1)
					{
						newStr.append("他/她");
					}
					else if(mMethod.mCheckSentense==2)
					{
						newStr.append("买/卖");
					}
					else if(mMethod.mCheckSentense==3)
					{
						newStr.append("那/哪");
					}
					else if(mMethod.mCheckSentense==4)
					{
						newStr.append("有/又");
					}
					else if(mMethod.mCheckSentense==5)
					{
						newStr.append("想/像");
					}
					else if(mMethod.mCheckSentense==6)
					{
						newStr.append("在/再");
					}
					else if(mMethod.mCheckSentense==7)
					{
						newStr.append("是/时");
					}
					else if(mMethod.mCheckSentense==8)
					{
						newStr.append("和/个");
					}
					else
					{
						canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hdjiaozheng)).getBitmap(), dm.densityDpi*125/160, 0, mPaint);
					}

					if(mMethod.mCheckSentense<=8)
					{
						mPaint.setColor(0xffffffff);

			            // Pair text is half the candidate font height and is centered in a 60 dp
			            // wide area starting at 115 dp. Example at 160 dpi with 20 px text
			            // measuring 30 px: x = 115 + (60 - 30)/2 = 130, y = 40 + 20 = 60, and the
			            // baseline is drawn at y/2 = 30.
			            int		iFontHeight=mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*1/2;
			            
			            mPaint.setTextSize(iFontHeight);
			            int		iFontWidth=(int)mPaint.measureText(newStr.toString());

			            int		x=dm.densityDpi*(115)/160+(dm.densityDpi*(60)/160-iFontWidth)/2;
			            int		y=dm.densityDpi*(40)/160+iFontHeight;
			            
			            canvas.drawText(newStr.toString(), x, y/2, mPaint);
        			}
				}
				else
				{
					canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hdjiaozheng)).getBitmap(), dm.densityDpi*125/160, 0, mPaint);
				}
				
				canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hdbianji)).getBitmap(), dm.densityDpi*185/160, 0, mPaint);
				
				canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hdsplit)).getBitmap(), dm.densityDpi*245/160, 0, mPaint);
				
				canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hddanzi)).getBitmap(), dm.densityDpi*305/160, 0, mPaint);
				
				canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.hdshouzi)).getBitmap(), dm.densityDpi*365/160, 0, mPaint);
				}
		}
		else if(mMethod.mDrawFunc==2)
		{
			DrawFunc_switch(canvas);
		}
		else
		{
			// 绘制计时开始
			int mMini1=Calendar.getInstance().get(Calendar.MILLISECOND);
			
			mPaint.setAntiAlias(true);
			mPaint.setStyle(Style.FILL);
	
			mPaint.setColor(0xff000000);
			
			// 拼音缓冲区
			StringBuffer	sPin=new StringBuffer();
			// Phase 4 shows the whole input: the 26-key pinyin when m_iIsQwerty is 1, otherwise
			// the raw entries of iInput as StringBuffer.append renders them.
			if(mMethod.mGetWord.m_iPinyinPhase==4)
			{
				if(mMethod.mGetWord.m_iIsQwerty==1)
				{
					for(int i=0;i<mMethod.mGetWord.inputList.iInputList[0].iLen;i++)
					{
						sPin.append(mMethod.mGetWord.m_cPinyin26[i]);
					}
				}
				else
				{
					for(int i=0;i<mMethod.mGetWord.inputList.iInputList[0].iLen;i++)
					{
						sPin.append(mMethod.mGetWord.inputList.iInputList[0].iInput[i]);
					}
				}
			}
			else
			{
				// In other phases qwerty input shows iLen characters of m_cPinyin26_temp.
				if(mMethod.mGetWord.m_iIsQwerty==1)
				{
					int	nTmpTmp=mMethod.mGetWord.inputList.iInputList[0].iLen;
					int	m_iCalPos=mMethod.mGetWord.m_iCalPos;
					
					for(int i=0;i<nTmpTmp;i++)
					{
						sPin.append(mMethod.mGetWord.m_cPinyin26_temp[i]);
					}
	
					for(int i=nTmpTmp;i<mMethod.mGetWord.inputList.iInputList[0].iLen;i++)
					{
						sPin.append(mMethod.mGetWord.m_cPinyin26[i]);
					}
	
					// A split at the very end of the input is shown as a trailing apostrophe; the
					// mode 1 touch handler sets mSplitPos to iLen for this.
					if(mMethod.mSplitPos==mMethod.mGetWord.inputList.iInputList[0].iLen)
					{
						sPin.append('\'');
					}
				}
				else									
				{
					// Without a suggestion list nothing is drawn at all, not even the background.
					if(mMethod.mCandidateView.mSuggestions==null) return;
					
					int			nnnFlag=0;
					
					// If the first suggestion begins with an ASCII letter or digit it is shown as
					// is in place of the pinyin.
					if(mMethod.mCandidateView.mSuggestions.size()>0)
					{
						String		firstword=mMethod.mCandidateView.mSuggestions.get(0);
						if(firstword.length()>0)
						{
							char c1=firstword.charAt(0);
							if((c1>='a'&&c1<='z')||(c1>='A'&&c1<='Z')||(c1>='0'&&c1<='9'))
							{
								sPin.append(firstword);
								nnnFlag=1;
							}
						}
					}
					if(nnnFlag==0)
					{
						int	nTmpTmp=mMethod.mGetWord.inputList.iInputList[0].iLen;
						int	m_iCalPos=mMethod.mGetWord.m_iCalPos;
						
						for(int i=0;i<nTmpTmp;i++)
						{
							sPin.append(mMethod.mGetWord.m_cPinyin26_temp[i]);
						}
		
						// Keypad entries 2 to 9 become the first letter of that key's letter
						// group; other values add nothing.
						for(int i=nTmpTmp;i<mMethod.mGetWord.inputList.iInputList[0].iLen;i++)
						{
							if(mMethod.mGetWord.inputList.iInputList[0].iInput[i]==2)
							{
								sPin.append('a');
							}
							else if(mMethod.mGetWord.inputList.iInputList[0].iInput[i]==3)
							{
								sPin.append('d');
							}
							else if(mMethod.mGetWord.inputList.iInputList[0].iInput[i]==4)
							{
								sPin.append('g');
							}
							else if(mMethod.mGetWord.inputList.iInputList[0].iInput[i]==5)
							{
								sPin.append('j');
							}
							else if(mMethod.mGetWord.inputList.iInputList[0].iInput[i]==6)
							{
								sPin.append('m');
							}
							else if(mMethod.mGetWord.inputList.iInputList[0].iInput[i]==7)
							{
								sPin.append('p');
							}
							else if(mMethod.mGetWord.inputList.iInputList[0].iInput[i]==8)
							{
								sPin.append('t');
							}
							else if(mMethod.mGetWord.inputList.iInputList[0].iInput[i]==9)
							{
								sPin.append('w');
							}
						}
					}
				}
			}
	        
			// Text is two thirds of the candidate font height; tmpWidth is replaced below by the
			// width of what is actually shown.
			mPaint.setTextSize(mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height)*2/3);
	
			int			tmpWidth=(int)mPaint.measureText(sPin.toString());
			int 		iBeginPos=0;
			
			StringBuffer	sPin1;
			
			// Phase 4 keeps only the first iLen characters and applies no scrolling.
			if(mMethod.mGetWord.m_iPinyinPhase==4)
			{
				sPin1=new StringBuffer();
				
				for(int iTmp=0;iTmp<mMethod.mGetWord.inputList.iInputList[0].iLen;iTmp++)
				{
					if(iTmp<sPin.length())
						sPin1.append(sPin.charAt(iTmp));
				}
			}
			else
			{
				// sPin1 holds the text before the cursor m_iPinyinPos and sPin2 the text after it;
				// their widths decide where the visible window starts.
				sPin1=new StringBuffer();
				StringBuffer sPin2=new StringBuffer();
	
	
				// The same length check keeps charAt inside sPin when it is shorter than
				// m_iPinyinPos or iLen.
				for(int iTmp=0;iTmp<mMethod.mGetWord.m_iPinyinPos;iTmp++)
				{
					if(iTmp<sPin.length())
						sPin1.append(sPin.charAt(iTmp));
				}
	
				for(int iTmp=mMethod.mGetWord.m_iPinyinPos;iTmp<mMethod.mGetWord.inputList.iInputList[0].iLen;iTmp++)
				{
					if(iTmp<sPin.length())
						sPin2.append(sPin.charAt(iTmp));
				}
	
				int nTmp1=(int)mPaint.measureText(sPin1.toString());
				int nTmp2=(int)mPaint.measureText(sPin2.toString());
	
				// The window starts at 0 while the text before the cursor fits in half the view.
				if(nTmp1>mWidth/2)
				{
					// When both halves are too wide, leading characters are removed until the part
					// before the cursor is narrower than half the view, and the loop index at that
					// point becomes iBeginPos.
					if(nTmp2>mWidth/2)
					{
						int iTmp=0;
	
						for(iTmp=0;iTmp<mMethod.mGetWord.m_iPinyinPos;iTmp++)
						{
							sPin1.deleteCharAt(0);
	
							int nTmp3=(int)mPaint.measureText(sPin1.toString());
					
							if(nTmp3<mWidth/2) break;
						}
	
						iBeginPos=iTmp;
					}
					else
					{
						// When the text after the cursor is narrow, characters before the cursor
						// are added to it from right to left until the total exceeds the view
						// width, and the window starts just past the character that overflowed.
						// Example: with m_iPinyinPos 10 and overflow at iTmp 3, index 6
						// overflowed, so iBeginPos is 7. With no overflow it stays 0.
						int iTmp=0;
	
						for(iTmp=0;iTmp<mMethod.mGetWord.m_iPinyinPos;iTmp++)
						{
							if(mMethod.mGetWord.m_iPinyinPos-1-iTmp<sPin.length())
								sPin2.append(sPin.charAt(mMethod.mGetWord.m_iPinyinPos-1-iTmp));
	
							int nTmp3=(int)mPaint.measureText(sPin2.toString());
					
							if(nTmp3>mWidth)
							{
								iBeginPos=mMethod.mGetWord.m_iPinyinPos-1-iTmp+1;
								break;
							}
						}
					}
				}
				else
				{
					iBeginPos=0;
				}
	
				// Characters are taken from iBeginPos until the next one would pass mWidth; that
				// last one is dropped and tmpWidth becomes the width of the kept text.
				sPin1=new StringBuffer();
	
				for(int iTmp=iBeginPos;iTmp<sPin.length();iTmp++)
				{
					sPin1.append(sPin.charAt(iTmp));
	
					tmpWidth=(int)mPaint.measureText(sPin1.toString());
	
					if(tmpWidth>mWidth)
					{
						sPin1.deleteCharAt(sPin1.length()-1);
	
						tmpWidth=(int)mPaint.measureText(sPin1.toString());
						break;
					}
				}
			}
			
			Rect rect=new Rect(0,0,mWidth, mHeight);
			mPaint.setColor(0xffffff);
			
			canvas.drawRect(rect,mPaint);
			
			// The highlight is translucent black unless an alert is shown; then an error type of 1
			// or 2 in phase 1 turns it red or orange.
			if(mMethod.mShowAlert==0)
			{
				// 提示颜色
				mPaint.setColor(0x99000000);
			}
			else if(mMethod.mErrorType==1&&mMethod.mGetWord.m_iPinyinPhase==1)
			{
				mPaint.setColor(0x99FF0000);
			}
			else if(mMethod.mErrorType==2&&mMethod.mGetWord.m_iPinyinPhase==1)
			{
				mPaint.setColor(0x99FF9122);
			}
			else
			{
				mPaint.setColor(0x99000000);
			}
			
			// Only the span under the text is highlighted, not the whole strip.
			rect.right=tmpWidth;
			canvas.drawRect(rect,mPaint);
			
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(0xffffffff);
			
	        // The baseline sits 4 px above the bottom edge.
	        canvas.drawText(sPin1.toString(), 0, mHeight-4, mPaint);
	        
	        // Input of five or more characters resets mHintType.
	        if(sPin.length()>=5) mMethod.mHintType=0;
	        
			// In phase 1 a cursor line is drawn at the width of the characters from iBeginPos up
			// to the cursor, taken from m_cPinyin26_temp. With an error it is a 2 px black line,
			// otherwise a 1 px red one.
			if(mMethod.mGetWord.m_iPinyinPhase==1)
			{
				sPin=new StringBuffer();
				
				for(int i=iBeginPos;i<mMethod.mGetWord.m_iPinyinPos;i++)
				{
					sPin.append(mMethod.mGetWord.m_cPinyin26_temp[i]);
				}
				
		        tmpWidth=(int)mPaint.measureText(sPin.toString());
	
	    		if(mMethod.mErrorType>0)
	    		{            
					mPaint.setColor(0xff000000);
					canvas.drawLine(tmpWidth, 0, tmpWidth, mHeight, mPaint);
					canvas.drawLine(tmpWidth-1, 0, tmpWidth-1, mHeight, mPaint);
					
	    		}
	    		else
	    		{
					mPaint.setColor(0xffff0000);
	                canvas.drawLine(tmpWidth, 0, tmpWidth, mHeight, mPaint);
	    		}
			}
	
			// 绘制计时结束
			int mMini3=Calendar.getInstance().get(Calendar.MILLISECOND);
	
			// Adding 1000 corrects one wrap of the millisecond field, so only draws shorter than a
			// second are timed correctly.
			if(mMini3<mMini1) mMini3+=1000;
			
			mMethod.MyLog("pinyinviewdraw:"+(mMini3-mMini1));		
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int	desiredHeight = 50;
		
		resolveSize(desiredHeight, widthMeasureSpec);
		
		Rect	bnds=new Rect();

		if(mMethod.mGetWord.m_iPinyinPhase==1||mMethod.mGetWord.m_iPinyinPhase==4)
		{
			if(mMethod.mGetWord.m_iIsQwerty==1&&mMethod.mKeyboardOut==1)
			{
				setMeasuredDimension(mWidth, mHeight);
			}
			else
			{
				setMeasuredDimension(mWidth, mHeight);	
			}
		}
		else
		{
			if(mMethod.mDrawFunc==2)
			{
				setMeasuredDimension(mWidth, mHeight);				
			}
			else
			{
				setMeasuredDimension(0, 0);
			}
		}
	}
	
	public PinyinView(Context context) {
		super(context);
	
		// setWillNotDraw(false) makes the framework call onDraw for this view.
		setVisibility(View.VISIBLE);
		
		setHorizontalFadingEdgeEnabled(true);

		setWillNotDraw(false);

		this.setHorizontalScrollBarEnabled(false);
		this.setVerticalScrollBarEnabled(false);
     }


	@Override
	public boolean onTouchEvent(MotionEvent me) {
		
		int iX=(int)me.getX();
		int iY=(int)me.getY();
		int action=me.getAction();
		
		// 功能展示
		if(mMethod.mDrawFunc==2)
		{
			// In grid mode only the lift triggers an action; all other actions are consumed with
			// no effect.
			if(action==me.ACTION_UP)
			{
		    	int	iWidth=this.getWidth();
		    	int	iHeight=this.getHeight();
	
				for(int i=0;i<20;i++)
				{
					int iX2=i%5;
					int iY2=i/5;
					
					// The hit area starts 25 reference units down, not 35 as in drawing, and its
					// bottom is moved to the next row's top so the label under an icon also
					// counts. Column gaps stay outside every cell. Example at 470x401: cell 6
					// covers x 123 to 183 and y 120 to 215.
					Rect rect2=new Rect(33*iWidth/470+iX2*90*iWidth/470,25*iHeight/401+iY2*95*iHeight/401,33*iWidth/470+iWidth*60/470+iX2*90*iWidth/470,25*iHeight/401+iHeight*60/401+iY2*95*iHeight/401);
					rect2.bottom=25*iHeight/401+(iY2+1)*95*iHeight/401;
					
					if(rect2.contains(iX, iY))
					{

						if(i==0)
						{
							// Most cell actions first call Stop on the owner.
							mMethod.Stop();
							
							// setClass makes the intent explicit, so the target is the activity
							// class and not the action. FLAG_ACTIVITY_NEW_TASK is required by
							// Android when the starting context is not an activity. The cancel key
							// is then sent to the owner.
							Intent callIntent= new Intent(Intent.ACTION_CALL);  
				            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				            mMethod.mActivity4=new MyActivity4();
				            
				            callIntent.setClass(mMethod.mGetWord.mContext,  mMethod.mActivity4.getClass());
				            mMethod.mGetWord.mContext.startActivity(callIntent);
				            
							mMethod.onKey(Keyboard.KEYCODE_CANCEL, null);
						}
						else if(i==1)
						{
							mMethod.Stop();
							
					        // Before a switch these flags and each entry of the two arrays are set
					        // to 1; the arrays must hold at least 22 and 37 entries.
					        mMethod.mKeyboardCand=1;
		                	mMethod.mKeyboardSig=1;
		                	for(int ii=0;ii<22;ii++) mMethod.mKeyboardNum[ii]=1;
		                	for(int ii=0;ii<37;ii++) mMethod.mKeyboardNum2[ii]=1;

		                	if(mMethod.mCurKeyboard==mMethod.mQwertyKeyboard||mMethod.mCurKeyboard==mMethod.mAbcSKeyboard||mMethod.mCurKeyboard==mMethod.mAbcBKeyboard)
		                	{
		    		            // Changing to the arc keyboard is done only in portrait; in
		    		            // landscape the user gets a hint instead.
		    		            if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
		    		            {
		    		            	mMethod.ChangeKeyboard(0);
		    		            }
		    		            else
		    		            {
		    		            	mMethod.PopHint("请在竖屏下使用本功能");
		    		            }
		                	}
		                	else
		                	{
		                		mMethod.ChangeKeyboard(1);
		                	}
						}	
						else if(i==2)
						{
							mMethod.Stop();
							
					        mMethod.mKeyboardCand=1;
		                	mMethod.mKeyboardSig=1;
		                	for(int ii=0;ii<22;ii++) mMethod.mKeyboardNum[ii]=1;
		                	for(int ii=0;ii<37;ii++) mMethod.mKeyboardNum2[ii]=1;

							if(mMethod.mCurKeyboard==mMethod.mAbcKeyboard||mMethod.mCurKeyboard==mMethod.mAbc2Keyboard||mMethod.mCurKeyboard==mMethod.mNumKeyboard)
		                	{
		    		            if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
		    		            {
		    		            	mMethod.ChangeKeyboard(0);
		    		            }
		    		            else
		    		            {
		    		            	mMethod.PopHint("请在竖屏下使用本功能");
		    		            }
		                	}
		                	else
		                	{
		                		mMethod.ChangeKeyboard(2);
		                	}	
	
						}
						else if(i==3)
						{
							mMethod.Stop();

							// mInputView must be a LatinKeyboardView for this cast; mPullAbled
							// decides whether pull mode is turned on or off.
							LatinKeyboardView tmpView=(LatinKeyboardView)mMethod.mInputView;
							
		            		int iTmpAble=tmpView.mPullAbled;
		            		
	            			if(iTmpAble==0)
		            		{
		            			mMethod.mObligedPull=1;
		            			mMethod.mObligedNum=0;
		            			mMethod.mPullAllowed=1;
		            			
		            	        mMethod.mKeyboardCand=1;
		            	        mMethod.mKeyboardSig=1;

		            	        for(int ii=0;ii<22;ii++) mMethod.mKeyboardNum[ii]=1;
		            	        for(int ii=0;ii<37;ii++) mMethod.mKeyboardNum2[ii]=1;

		            	        mMethod.mInputView.invalidate();
		            	        
		            	        mMethod.PopHint("拖动可以调整键盘高度");
		            		}
		            		else
		            		{
		            			mMethod.mObligedPull=0;
		            			mMethod.mObligedNum=0;
		            			mMethod.mPullAllowed=0;
		            			
		            	        mMethod.mKeyboardCand=1;
		            	        mMethod.mKeyboardSig=1;

		            	        for(int ii=0;ii<22;ii++) mMethod.mKeyboardNum[ii]=1;
		            	        for(int ii=0;ii<37;ii++) mMethod.mKeyboardNum2[ii]=1;
		            	        
		            	        mMethod.mInputView.invalidate();
		            		}
						}
						else if(i==4)
						{
							mMethod.Stop();
							
		        	        // On the arc keyboard the byte at offset 306 of profile5.bin is
		        	        // flipped: 0 becomes 1 and any other value becomes 0. A short file
		        	        // leaves buf[0] at 0, so 1 is written.
		        	        if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
		        	        {
		        	            // 新建一个可以随机访问的文件
		        	            try
		        	            {
		        	            	byte[] buf=new byte[8];
		        	                 
		        	                RandomAccessFile raf = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile5.bin","rw");
		        	                
		        	                raf.seek(306);
		        	                raf.read(buf,0,1);
		        	                
		        	                if(buf[0]==0) buf[0]=1;
		        	                else buf[0]=0;

		        	                raf.seek(306);
		        	                raf.write(buf,0,1);
		        	                
		        	                raf.close();	

		        	                LatinKeyboardView tmpView=(LatinKeyboardView) mMethod.mInputView;
		        	        		// Clearing the cached arc bitmap lets the keyboard view
		        	        		// rebuild it with the new setting on the next invalidate.
		        	        		tmpView.mBitmapArc=null;

		        	                mMethod.mInputView.invalidate();
		        	            } catch (FileNotFoundException e) {
		        	                e.printStackTrace();
		        	            } catch (IOException e) {
		        	                e.printStackTrace();
		        	            }
		        	        }
		        	        else
		        	        {
		        	        	if(mMethod.mCurKeyboard==mMethod.mQwertyKeyboard||mMethod.mCurKeyboard==mMethod.mAbcSKeyboard||mMethod.mCurKeyboard==mMethod.mAbcBKeyboard)
		        	        	{
		        	        		mMethod.PopHint("本功能为九宫格键盘专用");
		        	        	}
		        	        	else
		        	        	{
				            		// On keypad keyboards the left mode is toggled together with
				            		// its percentage, 85 when on and 0 when off, and
				            		// UpdateKeyboard applies the change.
				            		if(mMethod.mKeyboardLeftMode==0)
				            		{
				            			mMethod.mKeyboardLeftMode=1;
				            			mMethod.mKeyboardLeftPercent=85;

				            			// 刷新一下
				            			((LatinKeyboardView) mMethod.mInputView).UpdateKeyboard();
				            		}
				            		else
				            		{
				            			mMethod.mKeyboardLeftMode=0;
				            			mMethod.mKeyboardLeftPercent=0;

				            			// 刷新一下
				            			((LatinKeyboardView) mMethod.mInputView).UpdateKeyboard();
				            		}
		        	        	}
		        	        }
	        	        }
						else if(i==5)
						{
							// The edit cells pass fixed codes to ProcessEdit; each code must stay
							// in step with both the label drawn for the cell and the cases
							// ProcessEdit handles.
							mMethod.ProcessEdit(57);
						}
						else if(i==6)
						{
							mMethod.ProcessEdit(53);
						}
						else if(i==7)
						{
							mMethod.ProcessEdit(-111);
						}
						else if(i==8)
						{
							mMethod.ProcessEdit(55);
						}
						else if(i==9)
						{
							mMethod.ProcessEdit(51);
						}
						else if(i==10)
						{
							mMethod.handleBackspace();
						}
						else if(i==11)
						{
							mMethod.Stop();
		        	        
		        	        // On the arc keyboard cells 11 to 14 write skin index 0, 1, 2 or 3 at
		        	        // offset 304 of profile5.bin, mirror it into mSkinType and drop the
		        	        // cached arc bitmap.
		        	        if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
		        	        {
		        	            // 新建一个可以随机访问的文件
		        	            try
		        	            {
		        	            	byte[] buf=new byte[8];

		        	            	RandomAccessFile raf = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile5.bin","rw");
		        	                
		        	                raf.seek(304);
		        	                buf[0]=0;
		        	                raf.write(buf,0,1);
		        	                mMethod.mSkinType=buf[0];
		        	                raf.close();	

		        	                LatinKeyboardView tmpView=(LatinKeyboardView) mMethod.mInputView;
		        	        		tmpView.mBitmapArc=null;
		        	        		
		        	        		mMethod.mInputView.invalidate();
		        	            } catch (FileNotFoundException e) {
		        	                e.printStackTrace();
		        	            } catch (IOException e) {
		        	                e.printStackTrace();
		        	            }
		        	        }
		        	        else
		        	        {
								// mPre2Keyboard keeps the current keyboard before the editor is
								// enlarged.
								mMethod.mPre2Keyboard=mMethod.mCurKeyboard;

            	                mMethod.AddUse(0);
    			               	mMethod.mEnlarge=1;
    			               	mMethod.EnlargeEditor(0);
		        	        }
						}
						else if(i==12)
						{
							mMethod.Stop();
		        	        
		        	        if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
		        	        {
		        	            // 新建一个可以随机访问的文件
		        	            try
		        	            {
		        	            	byte[] buf=new byte[8];

		        	            	RandomAccessFile raf = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile5.bin","rw");
		        	                
		        	                raf.seek(304);
		        	                buf[0]=1;
		        	                raf.write(buf,0,1);
		        	                mMethod.mSkinType=buf[0];
		        	                raf.close();	

		        	                LatinKeyboardView tmpView=(LatinKeyboardView) mMethod.mInputView;
		        	        		tmpView.mBitmapArc=null;
		        	        		
		        	        		mMethod.mInputView.invalidate();
		        	            } catch (FileNotFoundException e) {
		        	                e.printStackTrace();
		        	            } catch (IOException e) {
		        	                e.printStackTrace();
		        	            }
		        	        }
		        	        else
		        	        {
		        	        	// The popup opens at the bottom-left of the input view; mEditPin
		        	        	// is reset and this view is redrawn and relaid out.
		        	        	mMethod.m_iShowFunc=5;

		            	        int iPos=Gravity.BOTTOM|Gravity.LEFT;
		            	        
		            	        mMethod.mEditPin=0;
		            	        
		            	        mMethod.popupWindow.showAtLocation(mMethod.mInputView, iPos, 0, 0); 
		                   
		                        onDraw(null);
		                        
		                        invalidate();
		                        requestLayout();

		                        mMethod.mInvalidID=0;
		        	        }
						}
						else if(i==13)
						{
							mMethod.Stop();
		        	        
		        	        if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
		        	        {
		        	            // 新建一个可以随机访问的文件
		        	            try
		        	            {
		        	            	byte[] buf=new byte[8];

		        	            	RandomAccessFile raf = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile5.bin","rw");
		        	                
		        	                raf.seek(304);
		        	                buf[0]=2;
		        	                raf.write(buf,0,1);
		        	                mMethod.mSkinType=buf[0];
		        	                raf.close();	

		        	                LatinKeyboardView tmpView=(LatinKeyboardView) mMethod.mInputView;
		        	        		tmpView.mBitmapArc=null;
		        	        		
		        	        		mMethod.mInputView.invalidate();
		        	            } catch (FileNotFoundException e) {
		        	                e.printStackTrace();
		        	            } catch (IOException e) {
		        	                e.printStackTrace();
		        	            }
		        	        }
		        	        else
		        	        {
						        // Cell 13 toggles the byte at offset 325 of profile.bin, the same
						        // byte the grid reads to pick its icon.
						        try
						        {
						            // 新建一个可以随机访问的文件
						            RandomAccessFile raf = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile.bin","rw");
						            byte[] buf=new byte[4];
						            
						            raf.seek(325);
						            raf.read(buf,0,1);
						            
						            // Turning it off writes 0 and restores mSkinType from offset
						            // 220, where 1 to 3 are kept and anything else gives 0.
						            if(buf[0]==1)
						            {
						            	buf[0]=0;
										raf.seek(325);
						                raf.write(buf,0,1);
						                
						                raf.seek(220);
										raf.read(buf, 0, 1);
										
										if(buf[0]==1)
										{
											mMethod.mSkinType=1;
										}
										else if(buf[0]==2)
										{
											mMethod.mSkinType=2;
										}
										else if(buf[0]==3)
										{
											mMethod.mSkinType=3;
										}
										else
										{
											mMethod.mSkinType=0;
										}
										
						                raf.close();	
						                
						                mMethod.mInputView.invalidate();		
						            }
						            else
						            {
						                // Turning it on writes 1 only when the byte at offset 324
						                // is 1, which sets mSkinType to 4. Otherwise the file is
						                // closed and an activity opens with the extra type set to
						                // skindownload.
						                raf.seek(324);
						                raf.read(buf,0,1);
						                
						                if(buf[0]==1)
						                {
						                	buf[0]=1;
							                raf.seek(325);
							                raf.write(buf,0,1);
							                
							                mMethod.mSkinType=4;
							                raf.close();	

							                mMethod.mInputView.invalidate();				            	
						                }
						                else
						                {
						                	raf.close();

							                Intent callIntent= new Intent(Intent.ACTION_CALL);  
								            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								            
								           
								            MyActivity	mActivity=new MyActivity();
								            callIntent.putExtra("type","skindownload");
								            callIntent.setClass(mMethod.mGetWord.mContext,  mActivity.getClass());
								            
								            mMethod.mGetWord.mContext.startActivity(callIntent);	
								            
											mMethod.onKey(Keyboard.KEYCODE_CANCEL, null);
						                }
						            }
						        } catch (FileNotFoundException e) {
						            e.printStackTrace();
						        } catch (IOException e) {
						            e.printStackTrace();
						        }
		        	        }
						}
						else if(i==14)
						{
							mMethod.Stop();
							
		        	        if(mMethod.mCurKeyboard==mMethod.mArcKeyboard)
		        	        {
		        	            // 新建一个可以随机访问的文件
		        	            try
		        	            {
		        	            	byte[] buf=new byte[8];

		        	            	RandomAccessFile raf = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile5.bin","rw");
		        	                
		        	                raf.seek(304);
		        	                buf[0]=3;
		        	                raf.write(buf,0,1);
		        	                mMethod.mSkinType=buf[0];
		        	                raf.close();	

		        	                LatinKeyboardView tmpView=(LatinKeyboardView) mMethod.mInputView;
		        	        		tmpView.mBitmapArc=null;
		        	        		
		        	        		mMethod.mInputView.invalidate();
		        	            } catch (FileNotFoundException e) {
		        	                e.printStackTrace();
		        	            } catch (IOException e) {
		        	                e.printStackTrace();
		        	            }
		        	        }
		        	        else
		        	        {
						        ExtractedTextRequest	etr=new ExtractedTextRequest();
						        // With no extracted text both ends become 0, which falls through
						        // to the no-selection branch.
						        ExtractedText et=mMethod.mIC.getExtractedText(etr, 0 );
						        
						        int iBegin=et!=null?et.selectionStart:0;
						        int iEnd=et!=null?et.selectionEnd:0;
						        // The selection ends may come in either order; after the swap
						        // iBegin is at most iEnd.
						        if(iEnd<iBegin){int nTmp1=iBegin;iBegin=iEnd;iEnd=nTmp1;}
						        
						        // A non-empty selection is copied character by character and
						        // searched directly. With no selection the owner prepares its
						        // words and the search activity opens.
						        if(iEnd>iBegin)
						        {
						        	StringBuffer str=new StringBuffer();
						        	for(int j=iBegin;j<iEnd;j++)
						        	{
						        		str.append(et.text.charAt(j));
						        	}
						        	
						        	mMethod.OpenSearchWord(str.toString(),0);
						        }
						        else
						        {
									mMethod.CalcPreSentense(0);
						        	mMethod.AddAllWords();
									
									Intent callIntent= new Intent(Intent.ACTION_CALL);  
						            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						            
						            searchicon		mActivity=new searchicon();
						            mActivity.mMethod=mMethod;
						            
						            callIntent.setClass(mMethod.mGetWord.mContext,  mActivity.getClass());
						            
						            mMethod.mGetWord.mContext.startActivity(callIntent);
						        }
		        	        } 
						}
						else if(i==15)
						{
							mMethod.Stop();
						}
						else if(i==16)
						{
							mMethod.ProcessEdit(52);
						}
						else if(i==17)
						{
							mMethod.ProcessEdit(54);
						}
						else if(i==18)
						{
							mMethod.ProcessEdit(50);
						}
						else if(i==19)
						{
							mMethod.ProcessEdit(56);
						}
						// Cells do not overlap, so at most one action runs per lift.
						break;						
					}
				}
			}
			
			return true;
		}
		
		if(mMethod.mDrawFunc==1)
		{
    		// 密度
    		DisplayMetrics dm = new DisplayMetrics();
    		// Toolbar bands are measured in dp from the left edge. Example at 320 dpi: x = 250 px
    		// fails 110 dp (220 px) but passes 170 dp (340 px), so ChangeSentense runs.
    		dm = mMethod.getApplicationContext().getResources().getDisplayMetrics();
			
      		if(action==me.ACTION_UP)
    		{
      			if(iX<=dm.densityDpi*50/160)
      			{
      				mMethod.Stop();
      			}
      			else if(iX<=dm.densityDpi*110/160)
				{
      				// The send call is made only for the listed mAppType values and only when the
      				// matching send flag is 1; the candidate view is redrawn either way.
      				if(mMethod.mAppType==1&&mMethod.mIsQQSend==1||((mMethod.mAppType==3||mMethod.mAppType==6||mMethod.mAppType==9||mMethod.mAppType==10||mMethod.mAppType==11)&&mMethod.mIsQQSend2==1))
					{
						mMethod.MySendQQ(0);
					}
			
					mMethod.mCandidateView.invalidate();

				}
				else if(iX<=dm.densityDpi*170/160)
				{
					mMethod.ChangeSentense();
					
					mMethod.mCandidateView.invalidate();
				}
				else if(iX<=dm.densityDpi*230/160)
				{
					// 编辑拼音
					if(mMethod.mEditPin==1)
					{
						mMethod.mEditPin=0;
						mMethod.mGetWord.m_iPinyinPos=mMethod.mGetWord.inputList.iInputList[0].iLen;
						
						mMethod.mCandidateView.invalidate();
					}
					else
					{
						int	iTmp;
					
						// Starting pinyin editing moves the cursor to the first uppercase letter
						// after index 0 in m_cPinyin26_temp. With no match it lands on iLen, and
						// with iLen of 1 or less it lands on 1.
						for(iTmp=1;iTmp<mMethod.mGetWord.inputList.iInputList[0].iLen;iTmp++)
						{
							if(mMethod.mGetWord.m_cPinyin26_temp[iTmp]>='A'&&mMethod.mGetWord.m_cPinyin26_temp[iTmp]<='Z')
								break;
						}
				
						mMethod.mEditPin=1;
						mMethod.mGetWord.m_iPinyinPos=iTmp;
						
						mMethod.mCandidateView.invalidate();
						
						return true;
					}
				}
				else if(iX<=dm.densityDpi*290/160)
				{
					mMethod.jnisetMark(1,mMethod.mGetWord.m_iPinyinPos);

					// A split before the end of the input is made through MakeKey(0). A split at
					// the end only records mSplitPos, which the pinyin strip shows as a trailing
					// apostrophe.
					if(mMethod.mGetWord.m_iPinyinPos<mMethod.mGetWord.inputList.iInputList[0].iLen)
					{
						mMethod.MakeKey(0);
					}
					else
					{
						mMethod.mSplitPos=mMethod.mGetWord.inputList.iInputList[0].iLen;
					}
					
					mMethod.mCandidateView.invalidate();
				}
				else if(iX<=dm.densityDpi*350/160)
				{
					// The word list is fetched again, the candidate selection is reset to the
					// first line and cell, and the list is cleared before updateCandidates refills
					// it.
					mMethod.mGetWord.GetWordlist(-1);
					if(mMethod.mCandidateView!=null)
					{
						mMethod.mCandidateView.mLineIndex=0;
						mMethod.mCandidateView.m_iCurXIndex=0;
						mMethod.mCandidateView.m_iCurYIndex=0;
					}

					mMethod.list.clear();
					mMethod.updateCandidates();
					
					mMethod.mCandidateView.invalidate();
				}
				else
				{
					// The last band resets the candidate selection before calling jnisetMark(6,0)
					// and MakeKey(97).
					mMethod.mCandidateView.mLineIndex=0;
					mMethod.mCandidateView.m_iCurXIndex=0;
					mMethod.mCandidateView.m_iCurYIndex=0;
					
					mMethod.jnisetMark(6,0);
			    	mMethod.MakeKey(97);
					mMethod.mCandidateView.invalidate();
				}
			}
		}
		else if(action==me.ACTION_UP&&mMethod.mGetWord.m_iPinyinPhase==1&&mMethod.mKeyboardOut==0)
		{
			// Outside both modes, a lift in phase 1 while mKeyboardOut is 0 is handed to the
			// keyboard view, which needs mInputView to be a LatinKeyboardView.
			LatinKeyboardView tmpView=(LatinKeyboardView)mMethod.mInputView;
			
			tmpView.onTouchEvent(me);
			
			return true;
		}

		return true;
	}

}
