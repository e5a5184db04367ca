package com.garronor.jsinputarc;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import java.util.List;

/**
 * Keyboard view that caches skin bitmaps sized to individual keys; the cached fields stay null
 * until LoadBitmap2 fills them, and each is built only once.
 */
public class LatinKeyboardView extends KeyboardView {
	
	JSArc mMethod;
	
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
	
	Bitmap mBitmapFetionPullSendGray = null;
	Bitmap mBitmapFetionPullSendBlack = null;
	
	// 加载皮肤图片，皮肤文件缺失时使用内置资源；键背景按对应键的尺寸缩放并铺上键盘底色
	public void LoadBitmap2()
	{
		String strParent = null;
		// Only skin types 1 to 4 map to a folder; any other value leaves strParent null, and a
		// positive type outside 1 to 4 would build a path containing "null".
		if(mMethod.mSkinType == 1)
		{
			strParent = "/blue";
		}
		else if(mMethod.mSkinType == 2)
		{
			strParent = "/green";
		}
		else if(mMethod.mSkinType == 3)
		{
			strParent = "/pink";
		}
		else if(mMethod.mSkinType == 4)
		{
			strParent = "/black";
		}
		
		
		// Fixed indexes 1, 19, 27, 32 and 36 are read below, so the keyboard must hold at least 37
		// keys or get() throws IndexOutOfBoundsException.
		Keyboard tmpBoard = getKeyboard();
		List<Keyboard.Key> tmpKeys = tmpBoard.getKeys();
			
		// Each bitmap is created only while its field is null, so a second call keeps the earlier
		// bitmaps even if the skin or the keyboard colour has changed since then.
		if(mBitmapFetionPullSendBlack == null)
		{
			if(mMethod.mSkinType > 0)
			{
				// mDensity 1 reads from the skin's drawableh folder; any other value reads from
				// drawable.
				if(mMethod.mDensity == 1)
				{
					mBitmapFetionPullSendBlack = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + strParent + "/drawableh/pull_fetionsendblack.png");
				}else
				{
					mBitmapFetionPullSendBlack = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + strParent + "/drawable/pull_fetionsendblack.png");
				}
			
				// decodeFile returns null when the skin file is missing or cannot be decoded, so
				// the packaged resource is used in its place.
				if(mBitmapFetionPullSendBlack == null){
					BitmapDrawable back = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_fetionsendblack);
					mBitmapFetionPullSendBlack = back.getBitmap();
				}
				// For mDensity 2 the image is scaled by mDensityDpi / 160 using integer
				// arithmetic; for example, a 40x30 image at 240 dpi becomes 60x45, and at 200 dpi
				// a width of 41 becomes 51 because the remainder is dropped.
				if(mMethod.mDensity == 2)
				{
					mBitmapFetionPullSendBlack = Bitmap.createScaledBitmap(mBitmapFetionPullSendBlack, mBitmapFetionPullSendBlack.getWidth() * mMethod.mDensityDpi / 160
							, mBitmapFetionPullSendBlack.getHeight() * mMethod.mDensityDpi / 160, false);
				}
			}else
			{
				// With no skin selected, the packaged resource is used unscaled.
				BitmapDrawable back = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_fetionsendblack);
				mBitmapFetionPullSendBlack = back.getBitmap();
			}
		}

		if(mBitmapFetionPullSendGray == null)
		{
				
			if(mMethod.mSkinType > 0)
			{
				if(mMethod.mDensity == 1)
				{
					mBitmapFetionPullSendGray = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + strParent + "/drawableh/pull_fetionsendgray.png");
				}else
				{
					mBitmapFetionPullSendGray = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + strParent + "/drawable/pull_fetionsendgray.png");
				}
								
				if(mBitmapFetionPullSendGray == null){
					BitmapDrawable back = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_fetionsendgray);
					mBitmapFetionPullSendGray = back.getBitmap();
				}
				if(mMethod.mDensity == 2)
				{
					mBitmapFetionPullSendGray = Bitmap.createScaledBitmap(mBitmapFetionPullSendGray, mBitmapFetionPullSendGray.getWidth() * mMethod.mDensityDpi / 160
							, mBitmapFetionPullSendGray.getHeight() * mMethod.mDensityDpi / 160, false);
				}
			}else
			{
				BitmapDrawable back = (BitmapDrawable)mMethod.mResource.getDrawable(R.drawable.pull_fetionsendgray);
				mBitmapFetionPullSendGray = back.getBitmap();
			}
		}
		
		
		
		if(mKeyQwertyGrid0 == null)
		{
			Keyboard.Key a = tmpKeys.get(1);
			
			// GetBitmap receives the resource id, a file base name and the skin folder, so one
			// call covers both a skin file and the built-in fallback; strParent is null when
			// mSkinType is not 1 to 4.
			Bitmap tmpBit = GetBitmap(R.drawable.background2, "background2", strParent);
			
			// Scaling to the width and height of key 1 makes the grid bitmap match that key's size
			// exactly; a key of width or height 0 would make createScaledBitmap throw.
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyGrid0 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			// The mKeyboardColor fill goes down first and the skin image is drawn over it, so
			// transparent pixels in the image show the keyboard colour rather than nothing.
			Canvas tmpCanvas = new Canvas(mKeyQwertyGrid0);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			// Switching to STROKE after the fill does not change how drawBitmap draws; only the
			// FILL setting matters, and only for the rectangle.
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyGrid1 == null)
		{
			Keyboard.Key a = tmpKeys.get(1);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background22, "background22", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyGrid1 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyGrid1);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyBack1 == null)
		{
			// Back1 and Back2 are sized to key 19, Back3 and Back4 to key 32, Back5 and Back6 to
			// key 27, and Back7 and Back8 to key 36; the odd-numbered fields use background1 or
			// background2 and the even-numbered ones use background21 or background22.
			Keyboard.Key a = tmpKeys.get(19);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background1, "background1", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack1 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack1);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyBack2 == null)
		{
			Keyboard.Key a = tmpKeys.get(19);
			Bitmap tmpBit = GetBitmap(R.drawable.background21, "background21", strParent);
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack2 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack2);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		// key is assigned here and again further on but is never read in this method.
		Keyboard.Key key = tmpKeys.get(19);
		
		if(mKeyQwertyBack3 == null)
		{
			Keyboard.Key a = tmpKeys.get(32);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background2, "background2", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack3 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack3);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyBack4 == null)
		{
			Keyboard.Key a = tmpKeys.get(32);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background22, "background22", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack4 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack4);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		key = tmpKeys.get(31);

		if(mKeyQwertyBack5 == null)
		{
			Keyboard.Key a = tmpKeys.get(27);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background2, "background2", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack5 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack5);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyBack6 == null)
		{
			Keyboard.Key a = tmpKeys.get(27);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background22, "background22", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack6 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack6);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		key = tmpKeys.get(27);

		if(mKeyQwertyBack7 == null)
		{
			Keyboard.Key a = tmpKeys.get(36);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background2, "background2", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack7 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack7);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}
		
		if(mKeyQwertyBack8 == null)
		{
			Keyboard.Key a = tmpKeys.get(36);
			
			Bitmap tmpBit = GetBitmap(R.drawable.background22, "background22", strParent);
			
			tmpBit = Bitmap.createScaledBitmap(tmpBit, a.width, a.height, false);
			mKeyQwertyBack8 = Bitmap.createBitmap(tmpBit.getWidth(),
					tmpBit.getHeight(), tmpBit.getConfig());
			
			Canvas tmpCanvas = new Canvas(mKeyQwertyBack8);
			Paint tmpPaint = new Paint();
			tmpPaint.setColor(mMethod.mKeyboardColor);
			tmpPaint.setStyle(Paint.Style.FILL);
			tmpCanvas.drawRect(new Rect(0, 0, tmpBit.getWidth(), tmpBit.getHeight()), tmpPaint);
			tmpPaint.setStyle(Paint.Style.STROKE);
			tmpCanvas.drawBitmap(tmpBit, 0, 0, tmpPaint);
		}

	}
	

}
