package com.garronor.jsinputarc;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class LatinKeyboardView extends KeyboardView {

    JSArc mMethod;
    Bitmap mBitmapBoard3 = null;
    Bitmap mBitmapFetionSendGray = null;
    Bitmap mBitmapFetionSendBlack = null;
    Bitmap mBitmapFetionPullSendGray = null;
    Bitmap mBitmapFetionPullSendBlack = null;
    int mDragY = 0;
	int mStartDragTop = 0;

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
}
