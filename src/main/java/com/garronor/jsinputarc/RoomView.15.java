package com.garronor.jsinputarc;

import android.content.Intent;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

/**
 * Full-screen touch panel driven by mMethod.m_iShowFunc: when it is above 0, a menu or report page
 * is showing and only ACTION_UP is handled; when it is 0, touches go to the candidate grid of the
 * zoomed input view.
 */
class RoomView extends View {

	int mUpdate = 0;
	int mUpdateWord = 0;

	int mTouchX = 0;
	int mTouchY = 0;
	int mLineNum=4;
	int mRowNum=4;
	int mUsefulTouch=0;
	int mTouchIndex=0;
	int mPageIndex=0;
	JSArc mMethod = null;
	Rect[] mTmpArrRect = new Rect[30];
	int[] mShareList = new int[10];
	int mAnaIndex = 0;
	int mTotalLine = 0;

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
            	// be restored later. getExtractedText may return null when there is no editor
            	// text, and then text.text throws.
            	mMethod.mPre2Keyboard = mMethod.mCurKeyboard;
			    	final ExtractedTextRequest request = new ExtractedTextRequest();
			    	final ExtractedText text = mMethod.mIC.getExtractedText(request, 0);
			    	int nlen = text.text.length();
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
