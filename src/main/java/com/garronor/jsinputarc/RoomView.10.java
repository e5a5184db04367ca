package com.garronor.jsinputarc;
import android.graphics.Rect;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

/**
 * Touch handling for the in-method panels. Only modes 8 and 1 of mMethod.m_iShowFunc react to
 * touches here; every other mode ignores them, and the event is always reported as consumed.
 */
class RoomView extends View {
	
	int mPageIndex = 0;		// 分页
	JSArc mMethod = null;		// JSArc 的方法
	
	Rect mTmpRect1 = null;		// 不再提示
	Rect mTmpRect2 = null;		// 保存设置并关闭
	
	Rect mTmpArrRect[] = new Rect[30];
	
	public boolean onTouchEvent_2(MotionEvent event) {
		// Mode 8 is the prompt with a "never show again" toggle and a "save and close" button.
		if (mMethod.m_iShowFunc == 8) {
			mMethod.mCandidateView.r.getDimensionPixelSize(
					R.dimen.candidate_font_height);
			
			int iTouchX = (int) event.getX();
			int iTouchY = (int) event.getY();
			if (mTmpRect1.contains(iTouchX, iTouchY)) {
				// Flips between 0 and 1, assuming mNeverShow only ever holds one of those two
				// values.
				mMethod.mNeverShow = 1 - mMethod.mNeverShow;
				invalidate();
			} else if (mTmpRect2.contains(iTouchX, iTouchY)) {
				RandomAccessFile accessFile;
				byte[] tmp = new byte[6];
				try {
					accessFile = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + 
							"/profile2.bin", "rw");
					// The flag is stored as a single byte at offset 10 of profile2.bin. If the
					// file is shorter, seeking past the end and writing extends it. Only tmp[0] is
					// written.
					accessFile.seek(10);
					tmp[0] = (byte) mMethod.mNeverShow;
					accessFile.write(tmp, 0, 1);
					accessFile.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Closing the panel happens even when the file write fails, because the exceptions
				// are only logged.
				mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();
				mMethod.ShowFunc();
			}
		} else if (mMethod.m_iShowFunc == 1) {
			int iLineHeight = mMethod.mCandidateView.r.getDimensionPixelSize(
					R.dimen.candidate_font_height);
			
			int iTouchX = (int) event.getX();
			int iTouchY = (int) event.getY();
			if (mTmpArrRect[2].contains(iTouchX, iTouchY)) {
				if (mPageIndex > 0) mPageIndex--;
				invalidate();
			} else if (mTmpArrRect[4].contains(iTouchX, iTouchY)) {
				// Advances only while a later page has entries. For example, with 17 entries page
				// 1 (8+8=16 < 17) may move to page 2, but page 2 (24 >= 17) stops.
				if ((mPageIndex * 8 + 8) < mMethod.mAdStringSize) {
					mPageIndex++;
					invalidate();
				}
			} else if (mTmpArrRect[0].contains(iTouchX, iTouchY)) {
				// 全选
				for (int i = 0; i < mMethod.mAdStringSize; i++) {
					mMethod.mAdStringSelect[i] = 1;
				}
				invalidate();
			} else if (mTmpArrRect[1].contains(iTouchX, iTouchY)) {
				// 全不选
				for (int i = 0; i < mMethod.mAdStringSize; i++) {
					mMethod.mAdStringSelect[i] = 0;
				}
				invalidate();
			} else if (mTmpArrRect[5].contains(iTouchX, iTouchY) || mTmpArrRect[19].contains(iTouchX, iTouchY)) {
				// 发送、微博
				mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();
				
				StringBuffer newStr = new StringBuffer();
				newStr.append("\n我近期最关心的人和事，看看有没有你。Android劲手统计：\n");
				for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
					if (mMethod.mAdStringSelect[i] != 1) continue;
					StringBuffer newstr = new StringBuffer();
					newstr.append((k + 1) + "." + mMethod.mAdString[i].toString() + 
							" " + mMethod.mAdStringTimes[i] + "次;");
					// The 35 reserved characters leave room for the trailing line and the
					// 5-character id, so the total stays under mSendWordLimit. Items past the
					// limit are dropped. k numbers only the items actually added.
					if (newStr.length() + newstr.length() + 35 >= mMethod.mSendWordLimit) break;
					newStr.append(newstr.toString());
					k++;
				}
				StringBuffer strRand = new StringBuffer();		// 随机5个字符
				for (int i = 0; i < 5; i++) {
					// Gives a value from 1 to 62. Values 1-10 map to '0'-'9', 11-36 to 'a'-'z',
					// and 37-62 to 'A'-'Z'. For example, 11 gives 'a' and 37 gives 'A'.
					int nRand = (int)(Math.random() * 62 + 1);
					if ( nRand <= 10 ) {
						strRand.append((char) (nRand - 1 + '0'));
					} else if ( nRand <= 36 ) {
						strRand.append((char) (nRand - 1 - 10 + 'a'));
					} else {
						strRand.append((char) (nRand - 1 - 10 - 26 + 'A'));
					}
				}
				newStr.append("\nhttp://stats.example/us.php?id=" + strRand.toString());
				// For app type 4, the weibo button also types the text into the editor before
				// sending.
				if (mTmpArrRect[19].contains(iTouchX, iTouchY)) {
					if (mMethod.mAppType == 4) { 
						mMethod.output(newStr.toString(), newStr.length());
					}
					mMethod.SendWeibo(newStr.toString());
				} else {
					mMethod.output(newStr.toString(), newStr.length());
				}
				
				// 上传统计
				newStr = new StringBuffer();
				// The upload list has no length limit and uses newlines. It can therefore hold
				// more items than the shared text, but it is sent with the same random id.
				for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
					if (mMethod.mAdStringSelect[i] != 1) continue;
					newStr.append((k + 1) + "." + mMethod.mAdString[i].toString() + " " 
							+ mMethod.mAdStringTimes[i] + "次\n");
					k++;
				}
				byte[] b = null;
				try {
					// If GB2312 is unavailable, b stays null and null is passed on to UploadStat.
					b = newStr.toString().getBytes("GB2312");
				    for (int i = 0; i < b.length; i++) {
				    }  
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				mMethod.UploadStat(strRand.toString(), b);
			} else {
				Rect rect; 
				// 列表
				rect = new Rect(1, (int)(iLineHeight * 2 + getHeight() * 0.1), 
						getWidth()-1, (int)(iLineHeight * 12 + getHeight() * 0.1)); 
				if (rect.contains(iTouchX, iTouchY)) {
					// The touched row is clamped to 0..7, so touches on the area's edges still hit
					// the first or last row.
					int nTmpIndex = (int)((iTouchY - getHeight() * 0.1 - 
							iLineHeight * 2) / iLineHeight);
					if (nTmpIndex < 0) nTmpIndex = 0;
					if (nTmpIndex > 7) nTmpIndex = 7;
					// Rows past the end of the data on the last page are ignored.
					if ((mPageIndex * 8 + nTmpIndex) < mMethod.mAdStringSize) {
						if (mMethod.mAdStringSelect[mPageIndex * 8 + nTmpIndex] == 0) {
							mMethod.mAdStringSelect[mPageIndex * 8 + nTmpIndex] = 1;
						} else {
							mMethod.mAdStringSelect[mPageIndex * 8 + nTmpIndex] = 0;
						}
					}
					invalidate();
				} else if (mTmpArrRect[6].contains(iTouchX, iTouchY)) {
					// 复制
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
					
					StringBuffer newStr = new StringBuffer();
					newStr.append("\n我近期最关心的人和事，看看有没有你。Android劲手统计：\n");
					for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
						if (mMethod.mAdStringSelect[i] != 1) continue;
						StringBuffer newstr = new StringBuffer();
						newstr.append((k + 1) + "." + mMethod.mAdString[i].toString() + 
								" " + mMethod.mAdStringTimes[i] + "次;");
						if (newStr.length() + newstr.length() + 35 >= mMethod.mSendWordLimit) break;
						newStr.append(newstr.toString());
						k++;
					}
					StringBuffer strRand = new StringBuffer();		// 随机5个字符
					for (int i = 0; i < 5; i++) {
						int nRand = (int)(Math.random() * 62 + 1);
						if ( nRand <= 10 ) {
							strRand.append((char) (nRand - 1 + '0'));
						} else if ( nRand <= 36 ) {
							strRand.append((char) (nRand - 1 - 10 + 'a'));
						} else {
							strRand.append((char) (nRand - 1 - 10 - 26 + 'A'));
						}
					}
					newStr.append("\nhttp://stats.example/us.php?id=" + strRand.toString());
					ClipboardManager clipboard = (ClipboardManager)mMethod.getSystemService(mMethod.CLIPBOARD_SERVICE);
					clipboard.setText(newStr.toString());
					mMethod.PopHint("复制成功");
					
					// 上传统计
					newStr = new StringBuffer();
					for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
						if (mMethod.mAdStringSelect[i] != 1) continue;
						newStr.append((k + 1) + "." + mMethod.mAdString[i].toString() + " " 
								+ mMethod.mAdStringTimes[i] + "次\n");
						k++;
					}
					byte[] b = null;
					try {
						b = newStr.toString().getBytes("GB2312");
					    for (int i = 0; i < b.length; i++) {
					    }  
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					mMethod.UploadStat(strRand.toString(), b);
				} else if (mTmpArrRect[3].contains(iTouchX, iTouchY)) {
					// 分享到QQ
					if (mMethod.mAppType > 0) {
						mMethod.m_iShowFunc = 0;
						mMethod.m_iIsZoom = 1;
						mMethod.mGetWord.m_iPinyinPhase = 4;
						mMethod.Stop();
					
						StringBuffer newStr = new StringBuffer();
						newStr.append("\n我近期最关心的人和事，看看有没有你。Android劲手统计：\n");
						for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
							if (mMethod.mAdStringSelect[i] != 1) continue;
							StringBuffer newstr = new StringBuffer();
							newstr.append((k + 1) + "." + mMethod.mAdString[i].toString() + 
									" " + mMethod.mAdStringTimes[i] + "次;");
							if (newStr.length() + newstr.length() + 35 >= mMethod.mSendWordLimit) break;
							newStr.append(newstr.toString());
							k++;
						}
						StringBuffer strRand = new StringBuffer();		// 随机5个字符
						for (int i = 0; i < 5; i++) {
							int nRand = (int)(Math.random() * 62 + 1);
							if ( nRand <= 10 ) {
								strRand.append((char) (nRand - 1 + '0'));
							} else if ( nRand <= 36 ) {
								strRand.append((char) (nRand - 1 - 10 + 'a'));
							} else {
								strRand.append((char) (nRand - 1 - 10 - 26 + 'A'));
							}
						}
						newStr.append("\nhttp://stats.example/us.php?id=" + strRand.toString());
						// The text is typed into the editor before MySendQQ2 is called.
						mMethod.output(newStr.toString(), newStr.length());
					
						mMethod.MySendQQ2();
						
						// 上传统计
						newStr = new StringBuffer();
						for (int i = 0, k = 0; i < mMethod.mAdStringSize; i++) {
							if (mMethod.mAdStringSelect[i] != 1) continue;
							newStr.append((k + 1) + "." + mMethod.mAdString[i].toString() + " " 
									+ mMethod.mAdStringTimes[i] + "次\n");
							k++;
						}
						byte[] b = null;
						try {
							b = newStr.toString().getBytes("GB2312");
						    for (int i = 0; i < b.length; i++) {
						    }  
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						mMethod.UploadStat(strRand.toString(), b);
					}
				} else if (mTmpArrRect[7].contains(iTouchX, iTouchY)) {
					// 取消
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
				}
			}
		}
		return true;
	}
}
