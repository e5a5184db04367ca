package com.garronor.jsinputarc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Vector;

public class LatinKeyboardView extends KeyboardView  {
	
	int mPageIndex = 0;
	
	JSArc mMethod;
	
	int	mArcTouchIndex = 0;
	
	Bitmap mBitmapArc = null;
	Vertex[] mArrArcPoint = new Vertex[30];
	Vertex mArcPinRect = null;
	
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
	
}
