package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Draws the keyboard's modal panels and the function-switch background onto a canvas. The layout
 * is built from fractions of the view's current width and height, so it stretches with the view's
 * size.
 */
class RoomView extends View
{
   ///////////////////////////////////////////////////////////////////
   /// Class-Level (Field) Declarations
   ///////////////////////////////////////////////////////////////////
   int mPageIndex = 0;

   /**
    * This must be set before any draw call. Every branch reads the dialog type, the text and the
    * app type from it.
    */
   JSArc mMethod = null;
   /**
    * The draw code stores button hit rectangles here in fixed slots. The type 11 page uses slots 2
    * to 7, and the rest of the 30 are left alone.
    */
   Rect []mTmpArrRect = new Rect[30];
   /**
    * This is rebuilt on every type 11 draw. After the loop it holds the number of pages the
    * converted text fills.
    */
   int mTotalLine = 0;

   Paint mPaint = new Paint();


///////////////////////////////////////////////////////////////////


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
}
