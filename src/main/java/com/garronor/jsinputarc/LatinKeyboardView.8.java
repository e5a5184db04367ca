package com.garronor.jsinputarc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import java.util.List;

public class LatinKeyboardView extends KeyboardView
{
    JSArc mMethod;
    int mTouchX = 0;
    int mTouchY = 0;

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
	int[] mColorNum2 = new int[37];

    // Redraws the Qwerty keys marked in mKeyboardNum2: picks each key's bitmap from the
    // skin directory or the default resources, paints the key background and draws the icon.
    public void DrawQwerty(Canvas canvas)
    {
        Bitmap tmpBit = null;
        List<Keyboard.Key> tmpKeys = null;
        
        String mDirPre = null;
		if(mMethod.mSkinType == 1)
		{
			mDirPre = "/blue";
		}
		else if(mMethod.mSkinType == 2)
		{
			mDirPre = "/green";
		}
		else if(mMethod.mSkinType == 3)
		{
			mDirPre = "/pink";
		}
		else if(mMethod.mSkinType == 4)
		{
			mDirPre = "/black";
		}

        Paint mPaint = new Paint();
		Keyboard.Key keyItem;
		Keyboard tmpBoard = null;
		tmpBoard = this.getKeyboard();
		tmpKeys = tmpBoard.getKeys();
		// Both mKeyboardNum2 and mColorNum2 are indexed by this count, and the current keyboard
		// must hold at least 37 keys, or tmpKeys.get(i) throws.
		final int keySize = 37;
		// The background and grid bitmaps drawn below are expected to be loaded by this call, so
		// it has to run before the loop.
		LoadBitmap2();		

        Keyboard.Key key = tmpKeys.get(35);
			
		for(int i = 0; i < keySize; i++)
		{

			if(mMethod.mKeyboardNum2[i] != 1)
			{
				continue;
			}
			// The flag is cleared before drawing, so a key whose drawing fails partway is not
			// retried on the next pass unless it is flagged again.
			mMethod.mKeyboardNum2[i] = 0;
			tmpBit = null;
			Keyboard.Key curKey = null;
			Rect dst;

			// Key 19 shows a different icon depending on the active keyboard, the pinyin phase
			// and, on the lowercase ABC board, mCase. If the keyboard matches none of the three,
			// tmpBit stays null.
			if(i == 19)
			{
				if(mMethod.mCurKeyboard == mMethod.mQwertyKeyboard)
				{

					if(mMethod.mGetWord.m_iPinyinPhase == 1)
					{
						if(mMethod.mPinyinSwitch > 1)
						{
							tmpBit = GetBitmap(R.drawable.pinyinchange, "pinyinchange", mDirPre);
						}
						else
						{
							if(mMethod.mSkinType > 0)
							{
								if(mMethod.mDensity == 1)
								{
									// Density 1 reads the skin's "drawableh" folder, and any other
									// density reads "drawable".
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/q_sen.png");
									
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/q_sen.png");
								}
								// A missing or undecodable skin file makes decodeFile return null,
								// so the icon bundled in the resources is used instead.
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_sen);
									tmpBit = back.getBitmap();
								}
						
								// Density 2 scales the icon from 160 dpi to the device dpi with
								// integer math. For example, a 40 by 30 icon at 240 dpi becomes 60
								// by 45, and any remainder is dropped.
								if(mMethod.mDensity == 2)
								{
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_sen);
								tmpBit = tmp.getBitmap();
							}
						}
					}
					else
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/shezhi.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/shezhi.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.shezhi);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.shezhi);
							tmpBit = tmp.getBitmap();
						}

					}
					
					
				}
				else if(mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)
				{
					if(mMethod.mCase == 0)
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/daxie_1.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/daxie_1.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_1);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_1);
							tmpBit = tmp.getBitmap();
						}
					}
					else if(mMethod.mCase == 1)
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/daxie_3.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/daxie_3.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_3);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_3);
							tmpBit = tmp.getBitmap();
						}
					}
					else if(mMethod.mCase == 2)
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/daxie_2.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/daxie_2.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_2);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_2);
							tmpBit = tmp.getBitmap();
						}
					}
				}
				else if(mMethod.mCurKeyboard == mMethod.mAbcBKeyboard)
				{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/daxie_2.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/daxie_2.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_2);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.daxie_2);
							tmpBit = tmp.getBitmap();
						}

				}
			}
			else if(i == 27)
			{	
				// Key 27 shows the split icon while the pinyin phase is 1 and the symbol icon
				// otherwise.
				if(mMethod.mGetWord.m_iPinyinPhase == 1)
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/split.png");
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/split.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.split);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}				
					}
					else
					{
						BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.split);
						tmpBit = tmp.getBitmap();
					}
				}
				else
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/fuhao.png");							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/fuhao.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.fuhao);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
					
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.fuhao);
							tmpBit = tmp.getBitmap();
					}
				}
			}
			else if(i == 28)
			{	
				// Key 28 shows the clear icon in pinyin phase 1 or 4 and the 123 icon in every
				// other phase.
				if((mMethod.mGetWord.m_iPinyinPhase == 1) || (mMethod.mGetWord.m_iPinyinPhase == 4))
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/quanshan.png");							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/quanshan.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.quanshan);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
						BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.quanshan);
						tmpBit = tmp.getBitmap();
					}
				}
				else
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/s123.png");							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/s123.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.s123);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
						BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.s123);
						tmpBit = tmp.getBitmap();
					}
				}
			}
			else if(i == 29)
			{
				// In pinyin phase 1, key 29 shows a left arrow while pinyin editing is on and the
				// restore icon otherwise. Outside that phase, the icon depends on the keyboard
				// and, on Qwerty, on mWordState 0, 1 or 2.
				if(mMethod.mGetWord.m_iPinyinPhase == 1)
				{
					if(mMethod.mEditPin == 1)//编辑拼音
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/zuo1.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/zuo1.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zuo1);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
							BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zuo1);
							tmpBit = tmp.getBitmap();
						}
					}
					else
					{
						if(mMethod.mSkinType > 0)
						{
							if(mMethod.mDensity == 1)
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/restore_q.png");
								
							}
							else
							{
								tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/restore_q.png");
							}
							if(tmpBit == null)
							{
								BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.restore_q);
								tmpBit = back.getBitmap();
							}
					
							if(mMethod.mDensity == 2)
							{
								tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
							}
						}
						else
						{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.restore_q);
								tmpBit = tmp.getBitmap();
						}
					}
					
				}
				else
				{
					if(mMethod.mCurKeyboard == mMethod.mQwertyKeyboard)
					{
						if(mMethod.mWordState == 0)
						{
							if(mMethod.mSkinType > 0)
							{
								if(mMethod.mDensity == 1)
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/zhong.png");
									
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/zhong.png");
								}
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong);
									tmpBit = back.getBitmap();
								}
						
								if(mMethod.mDensity == 2)
								{
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong);
								tmpBit = tmp.getBitmap();
							}
						}
						else if(mMethod.mWordState == 1)
						{
							if(mMethod.mSkinType > 0)
							{
					
								if(mMethod.mDensity == 1)
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/q_mas2.png");
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/q_mas2.png");
								}
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_mas2);
									tmpBit = back.getBitmap();
								}
						
								if(mMethod.mDensity == 2)
								{
								
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_mas2);
								tmpBit = tmp.getBitmap();
							}
						}
						else if(mMethod.mWordState == 2)
						{
							if(mMethod.mSkinType > 0)
							{
					
								if(mMethod.mDensity == 1)
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/q_tran2.png");
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/q_tran2.png");
								}
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_tran2);
									tmpBit = back.getBitmap();
								}
						
								if(mMethod.mDensity == 2)
								{
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.q_tran2);
								tmpBit = tmp.getBitmap();
							}
						}
					}
					else 
					{
						if(mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)
						{
							if(mMethod.mSkinType > 0)
							{
					
								if(mMethod.mDensity == 1)
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/zhong3.png");
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/zhong3.png");
								}
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong3);
									tmpBit = back.getBitmap();
								}
						
								if(mMethod.mDensity == 2)
								{
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong3);
								tmpBit = tmp.getBitmap();
							}
						}
						// This check is separate from the one above it; the two keyboard
						// references are different objects, so at most one of them matches.
						if(mMethod.mCurKeyboard == mMethod.mAbcBKeyboard)
						{
					
							if(mMethod.mSkinType > 0)
							{
								if(mMethod.mDensity == 1)
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/zhong2.png");
									
								}
								else
								{
									tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/zhong2.png");
								}
								if(tmpBit == null)
								{
									BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong2);
									tmpBit = back.getBitmap();
								}
						
								if(mMethod.mDensity == 2)
								{
									tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
								}
							}
							else
							{
								BitmapDrawable tmp = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.zhong2);
								tmpBit = tmp.getBitmap();
							}
						}
					}
				}
			}
			else if(i == 30)
			{
				// The branches for key 30 are tested in order: the per-app send icons need pinyin
				// phase 1 or 4 plus the matching switch, and only after them does the ABC keyboard
				// case apply. Reordering the branches changes which icon wins.
				if(((mMethod.mGetWord.m_iPinyinPhase == 1) || (mMethod.mGetWord.m_iPinyinPhase == 4)) && (mMethod.mAppType == 1) && (mMethod.mIsQQSend == 1))
				{
					tmpBit = GetBitmap(R.drawable.q_qqsend, "q_qqsend", mDirPre);
				}
				
				else if(((mMethod.mGetWord.m_iPinyinPhase == 1) || (mMethod.mGetWord.m_iPinyinPhase == 4)) && ((mMethod.mAppType == 3) || (mMethod.mAppType == 6) || (mMethod.mAppType == 9) || (mMethod.mAppType == 10) || (mMethod.mAppType == 11)) && (mMethod.mIsQQSend2 == 1))
				{
					if(mMethod.mAppType == 3)
					{
						tmpBit = GetBitmap(R.drawable.q_wxsend, "q_wxsend", mDirPre);
					}
					else if(mMethod.mAppType == 6)
					{
						tmpBit = GetBitmap(R.drawable.q_fxsend, "q_fxsend", mDirPre);
					}
					else if(mMethod.mAppType == 9)
					{
						tmpBit = GetBitmap(R.drawable.q_mlsend, "q_mlsend", mDirPre);
					}
					else if(mMethod.mAppType == 10)
					{
						tmpBit = GetBitmap(R.drawable.q_tksend, "q_tksend", mDirPre);
					}
					else if(mMethod.mAppType == 11)
					{
						tmpBit = GetBitmap(R.drawable.q_wwsend, "q_wwsend", mDirPre);
					}
				}
				else if((mMethod.mCurKeyboard == mMethod.mAbcBKeyboard) ||  (mMethod.mCurKeyboard == mMethod.mAbcSKeyboard))//中英文切换到非中文
				{
					if(mMethod.mT9 == 1)
					{
						tmpBit = GetBitmap(R.drawable.qwertyabcblack, "qwertyabcblack", mDirPre);
					}
					else
					{
						tmpBit = GetBitmap(R.drawable.qwertyabcgray, "qwertyabcgray", mDirPre);
					}
				}
				else
				{
					if((mMethod.mAppType == 1) && (mMethod.mIsQQSend == 1))
					{
						tmpBit = GetBitmap(R.drawable.q_qqsend, "q_qqsend", mDirPre);
					}
					
					else
					{
						// This branch always ends by showing the edit icon, whatever the extracted
						// text holds.
						ExtractedTextRequest r = new ExtractedTextRequest();
						
						if(mMethod.mIC != null)
						{
							ExtractedText nEt = mMethod.mIC.getExtractedText(r, 0);
							if(nEt != null)
							{
								if(nEt.text != null)
								{
									nEt.text.length();
								}
							}
						}
						
						tmpBit = GetBitmap(R.drawable.bianji, "bianji", mDirPre);
					}
					
			
				}

			
			}
			else if(i == 31)
			{
				if(mMethod.mSkinType > 0)
				{
					if(mMethod.mDensity == 1)
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/douhao.png");
						
					}
					else
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/douhao.png");
					}
					if(tmpBit == null)
					{
						BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.douhao);
						tmpBit = back.getBitmap();
					}
				
					if(mMethod.mDensity == 2)
					{
						tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
					}
				}
				else
				{
					
					BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.douhao);
					tmpBit = tmpDraw.getBitmap();
				}

			}
			else if(i == 32)
			{
				if(mMethod.mSkinType > 0)
				{
					if(mMethod.mDensity == 1)
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/sym_keyboard_space.png");
						
					}
					else
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/sym_keyboard_space.png");
					}
					if(tmpBit == null)
					{
						BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.sym_keyboard_space);
						tmpBit = back.getBitmap();
					}
				
					if(mMethod.mDensity == 2)
					{
						tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
					}
				}
				else
				{
					BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.sym_keyboard_space);
					tmpBit = tmpDraw.getBitmap();
				}

			}
			else if(i == 33)
			{
				if(mMethod.mGetWord.m_iPinyinPhase == 1)
				{
					tmpBit = GetBitmap(R.drawable.danzi1, "danzi1", mDirPre);
				}
				else if(mMethod.mCurKeyboard == mMethod.mQwertyKeyboard)
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/juhao.png");
							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/juhao.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.juhao);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
						BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.juhao);
						tmpBit = tmpDraw.getBitmap();
					}
				}
				else 
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/dot.png");
							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/dot.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.dot);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
						BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.dot);
						tmpBit = tmpDraw.getBitmap();
					}
				}
			
			}
			else if(i == 34)
			{
						
				// Key 34 shows a right arrow only while pinyin phase 1 and pinyin editing are both
				// active. Otherwise it starts from the return icon, and the block below may swap
				// in a send icon.
				if((mMethod.mGetWord.m_iPinyinPhase == 1) && (mMethod.mEditPin == 1))//编辑拼音
				{
					if(mMethod.mSkinType > 0)
					{
						if(mMethod.mDensity == 1)
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/you1.png");
							
						}
						else
						{
							tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/you1.png");
						}
						if(tmpBit == null)
						{
							BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.you1);
							tmpBit = back.getBitmap();
						}
				
						if(mMethod.mDensity == 2)
						{
							tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
						}
					}
					else
					{
						BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.you1);
						tmpBit = tmpDraw.getBitmap();
					}
				}
				else
				{
					tmpBit = GetBitmap(R.drawable.sym_keyboard_return, "sym_keyboard_return", mDirPre);
					
					// A send icon replaces the return icon only in pinyin phase 0 with the weibo
					// switch off, for the listed app types. With mEnlarge set to 1, the app types
					// 4, 5, 7 and 8 are also matched through mPreAppType2, while 15 is matched
					// through mPreAppType2 even when mEnlarge is not 1.
					if((mMethod.mGetWord.m_iPinyinPhase == 0) && ((mMethod.mAppType == 4) || ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 4))
						|| (mMethod.mAppType == 5) || (mMethod.mAppType == 7) || (mMethod.mAppType == 8) || (mMethod.mAppType == 15)
						|| ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 5)) 
						|| ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 7))
						|| ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 8))
						|| (mMethod.mPreAppType2 == 15))
						&& (mMethod.mWeiboSwitch == 0))
					{
						if((mMethod.mAppType == 5) || ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 5)))
						{
							tmpBit = GetBitmap(R.drawable.q_qzonesend, "q_qzonesend", mDirPre);
						}
						else if((mMethod.mAppType == 8) || ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 8)))
						{
							tmpBit = GetBitmap(R.drawable.q_qzonesend, "q_qzonesend", mDirPre);
						}
						else if((mMethod.mAppType == 15) || ((mMethod.mEnlarge == 1)&&(mMethod.mPreAppType2 == 15)))
						{
							tmpBit = GetBitmap(R.drawable.q_baidusend, "q_baidusend", mDirPre);
						}
						else
						{
							// App type 4 with subtype 3 keeps the plain return icon even though it
							// passed the send test above.
							if((mMethod.mAppType == 4) && (mMethod.mAppSubType == 3))
							{
								tmpBit = GetBitmap(R.drawable.sym_keyboard_return, "sym_keyboard_return", mDirPre);
							}
							else
							{
								tmpBit = GetBitmap(R.drawable.qwert_weibosend_low, "qwert_weibosend_low", mDirPre);
							}
						}							
					}
					
				}
			}
			else if(i == 35)
			{	
				// Key 35 switches between the pinyin edit icon in phase 1 and the search icon in
				// every other phase.
				if(mMethod.mGetWord.m_iPinyinPhase == 1)
				{
					tmpBit = GetBitmap(R.drawable.q_editpin, "q_editpin", mDirPre);
				}
				else
				{
					tmpBit = GetBitmap(R.drawable.qsearchicon, "qsearchicon", mDirPre);
				}
			}
			else if(i == 36)
			{
				if(mMethod.mSkinType > 0)
				{
					if(mMethod.mDensity == 1)
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawableh/sym_keyboard_delete.png");
						
					}
					else
					{
						tmpBit = BitmapFactory.decodeFile(mMethod.mGetWord.mContext.getFilesDir() + mDirPre + "/drawable/sym_keyboard_delete.png");
					}
					if(tmpBit == null)
					{
						BitmapDrawable back = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.sym_keyboard_delete);
						tmpBit = back.getBitmap();
					}
				
					if(mMethod.mDensity == 2)
					{
						tmpBit = Bitmap.createScaledBitmap(tmpBit, tmpBit.getWidth()*mMethod.mDensityDpi/160, tmpBit.getHeight()*mMethod.mDensityDpi/160, false);
					}
				}
				else
				{
					BitmapDrawable tmpDraw = (BitmapDrawable) mMethod.mResource.getDrawable(R.drawable.sym_keyboard_delete);
					tmpBit = tmpDraw.getBitmap();
				}
			}
			else
			{
				// The letter and number keys are painted here in full and then skip the shared
				// drawing after the if chain through continue. In this path they get the grid
				// backgrounds instead of the Back bitmaps.
				if(mMethod.mSkinType > 0)
				{
					keyItem = tmpKeys.get(i);
					
					// Key 10 takes its y, gap and height from key 11. The change is written into
					// the Key object itself, so it also affects touch handling and later draws.
					if((i == 10))
					{
						keyItem.y = tmpKeys.get(11).y;
						keyItem.gap = tmpKeys.get(11).gap;
						keyItem.height = tmpKeys.get(11).height;
					}
					
					tmpBit = GetQwertyNum(i, mDirPre);
					Rect dst2 = new Rect();
					dst2.left = keyItem.x;
					dst2.top = keyItem.y + keyItem.gap;
					dst2.right = keyItem.x + keyItem.width;
					dst2.bottom = keyItem.y + keyItem.gap + keyItem.height;

					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(mMethod.mKeyboardColor);
					canvas.drawRect(dst2, mPaint);
					mPaint.setStyle(Paint.Style.STROKE);
					// The inequalities are strict, so a touch lying exactly on the key's edge does
					// not highlight it. A highlighted key is also recorded in mColorNum2.
					if(((mTouchX > dst2.left) && (mTouchX < dst2.right) && (mTouchY < dst2.bottom) && (mTouchY > dst2.top)))
					{
						mColorNum2[i] = 1;
						canvas.drawBitmap(mKeyQwertyGrid1, keyItem.x, keyItem.y + keyItem.gap, mPaint);
					}
					else
					{
						canvas.drawBitmap(mKeyQwertyGrid0, keyItem.x, keyItem.y + keyItem.gap, mPaint);
					}					
					// The icon is centred inside the key below its gap, and integer halving drops
					// odd pixels. For example, a 100 wide key with a 37 wide icon puts the icon at
					// x + 31.
					canvas.drawBitmap(tmpBit, keyItem.x + (keyItem.width - tmpBit.getWidth())/2, keyItem.y + keyItem.gap + (keyItem.height - tmpBit.getHeight())/2, mPaint);
					continue;
				}
				else
				{
					curKey = tmpKeys.get(i);

					if((i == 10))
					{
						curKey.y = tmpKeys.get(11).y;
						curKey.gap = tmpKeys.get(11).gap;
						curKey.height = tmpKeys.get(11).height;
					}					
					if(mMethod.mCurKeyboard == mMethod.mAbcSKeyboard)
					{
						if(mMethod.mCase == 0)
						{
							tmpBit = ((BitmapDrawable)curKey.icon).getBitmap();
						}
						else
						{
							// In the lowercase ABC board with mCase not 0, the icon is taken from
							// the uppercase board at the same index, which relies on both boards
							// listing their keys in the same order.
							tmpBit = ((BitmapDrawable)mMethod.mAbcBKeyboard.getKeys().get(i).icon).getBitmap();
						}
					}
					else
					{
						tmpBit = ((BitmapDrawable)curKey.icon).getBitmap();
					}

					dst = new Rect();
					dst.left = curKey.x;
					dst.top = curKey.y + curKey.gap;
					dst.right = curKey.x + curKey.width;
					dst.bottom = curKey.y + curKey.gap + curKey.height;
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(mMethod.mKeyboardColor);
					canvas.drawRect(dst, mPaint);
					mPaint.setStyle(Paint.Style.STROKE);
					if(((mTouchX > dst.left) && (mTouchX < dst.right) && (mTouchY < dst.bottom) && (mTouchY > dst.top)))
					{
						mColorNum2[i] = 1;
						canvas.drawBitmap(mKeyQwertyGrid1, curKey.x, curKey.y + curKey.gap, mPaint);
					}
					else
					{
						canvas.drawBitmap(mKeyQwertyGrid0, curKey.x, curKey.y + curKey.gap, mPaint);
					}
					canvas.drawBitmap(tmpBit, curKey.x + (curKey.width - tmpBit.getWidth())/2, curKey.y + curKey.gap + (curKey.height - tmpBit.getHeight())/2, mPaint);
					continue;
				}
			}
				
			// Keys 19 and 27 to 36 reach this shared drawing code. Keys 32, 27 and 36 get their
			// own background pair, and every other key uses Back1 and Back2.
			curKey = tmpKeys.get(i);
			dst = new Rect();
			dst.left = curKey.x;
			dst.top = curKey.y + curKey.gap;
			dst.right = curKey.x + curKey.width;
			dst.bottom = curKey.y + curKey.gap + curKey.height;
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mMethod.mKeyboardColor);
			canvas.drawRect(dst, mPaint);
			mPaint.setStyle(Paint.Style.STROKE);

			// When highlighted, each key uses the second bitmap of its pair: Back4, Back6 or Back8
			// for the three special keys and Back2 otherwise.
			if(((mTouchX > dst.left) && (mTouchX < dst.right) && (mTouchY < dst.bottom) && (mTouchY > dst.top)))
			{
				mColorNum2[i] = 1;
			
				if(i == 32)
				{
					canvas.drawBitmap(mKeyQwertyBack4, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else if(i == 27)
				{
					canvas.drawBitmap(mKeyQwertyBack6, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else if(i == 36)
				{
					canvas.drawBitmap(mKeyQwertyBack8, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else
				{
					canvas.drawBitmap(mKeyQwertyBack2, curKey.x, curKey.y + curKey.gap, mPaint);
				}
			}
			else
			{
		
				if(i == 32)
				{
					canvas.drawBitmap(mKeyQwertyBack3, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else if(i == 27)
				{
					canvas.drawBitmap(mKeyQwertyBack5, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else if(i == 36)
				{
					canvas.drawBitmap(mKeyQwertyBack7, curKey.x, curKey.y + curKey.gap, mPaint);
				}
				else
				{
					canvas.drawBitmap(mKeyQwertyBack1, curKey.x, curKey.y + curKey.gap, mPaint);
				}
			}
			
			int tx = 0;
			tx = curKey.x + (curKey.width - tmpBit.getWidth())/2;
			int ty = 0;
			ty = curKey.y + (curKey.height - tmpBit.getHeight())/2;
			// In pinyin phase 1, values 1 to 10 of mCheckSentense draw a two-character hint on key
			// 19 instead of its icon. Any other value of 0 or more draws the icon at tx, ty, and
			// negative values use the normal centred drawing in the final else.
			if((i == 19) && (mMethod.mGetWord.m_iPinyinPhase == 1) && (mMethod.mCheckSentense >= 0))//画提示的文字
			{
				StringBuffer newStr = new StringBuffer();
				mPaint.setAntiAlias(true);
				mPaint.setStyle(Paint.Style.FILL);
				if(mMethod.mCheckSentense == 1)
				{
					newStr.append("他/她");
				}
				else if(mMethod.mCheckSentense == 2)
				{
					newStr.append("买/卖");
				}
				else if(mMethod.mCheckSentense == 3)
				{
					newStr.append("那/哪");
				}
				else if(mMethod.mCheckSentense == 4)
				{
					newStr.append("有/又");
				}
				else if(mMethod.mCheckSentense == 5)
				{
					newStr.append("想/像");
				}
				else if(mMethod.mCheckSentense == 6)
				{
					newStr.append("在/再");
				}		
				else if(mMethod.mCheckSentense == 7)
				{
					newStr.append("是/时");
				}
				else if(mMethod.mCheckSentense == 8)
				{
					newStr.append("这/着");
				}
				else if(mMethod.mCheckSentense == 9)
				{
					newStr.append("会/回");
				}
				else if(mMethod.mCheckSentense == 10)
				{
					newStr.append("的/得");
				}
				else
				{
					canvas.drawBitmap(tmpBit, tx, ty, mPaint);
				}
				if(newStr.length() > 0)
				{
					mPaint.setColor(mMethod.mPinyinColor);
					// The hint text is half the candidate font height. Its baseline sits at key.y
					// + (height + half) / 2, so an 80 px key with a 20 px font puts the baseline
					// 50 px below the key top.
					final int iFontHeight = mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
					int iFontHeight2 = iFontHeight/2;
					mPaint.setTextSize(iFontHeight2);
					// The measured width centres the text horizontally, and a hint wider than the
					// key starts left of the key's x.
					int iFontWidth = (int)mPaint.measureText(newStr.toString());
					canvas.drawText(newStr.toString(), curKey.x + (curKey.width - iFontWidth)/2, curKey.y + (curKey.height + iFontHeight2)/2, mPaint);
				}
			}
			else
			{
				canvas.drawBitmap(tmpBit, curKey.x + (curKey.width - tmpBit.getWidth())/2, curKey.y + curKey.gap + (curKey.height - tmpBit.getHeight())/2, mPaint);
			}
			
		}
    }

}
