package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import java.util.List;

public class LatinKeyboardView extends KeyboardView {
	JSArc mMethod;   
	Bitmap mFuhaoBitmap1 = null;
	Bitmap mKeyBitmap3 = null;
	Bitmap mKeyBitmap4 = null;
	Bitmap mKeyBitmap5 = null;
	Bitmap mKeyBitmap6 = null;
	Bitmap mKeyBitmap1 = null;
	Bitmap mKeyBitmap2 = null;
	Bitmap mKeyBitmap7 = null;
	Bitmap mKeyBitmap8 = null;

	Bitmap mAbcBack = null;
	Bitmap mAbcBack1 = null;
	
	Bitmap mBitmapFetionSendGray = null;
	Bitmap mBitmapFetionSendBlack = null;
	Bitmap mBitmapFetionPullSendGray = null;
	Bitmap mBitmapFetionPullSendBlack = null;
	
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
	

}
