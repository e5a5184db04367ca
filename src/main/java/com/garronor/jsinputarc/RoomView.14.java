package com.garronor.jsinputarc;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class RoomView extends View
{
	int mPageIndex = 0;
	JSArc mMethod = null;
	//for top sign
	Rect mTmpArrRect[] = new Rect[30];
	int mAnaIndex2 = 0;	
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
}
