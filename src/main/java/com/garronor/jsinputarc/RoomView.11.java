package com.garronor.jsinputarc;
import android.graphics.Rect;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import java.io.UnsupportedEncodingException;

/**
 * Touch handling for the personality analysis pages: paging, building and
 * sharing the personality report, and copying it to the clipboard.
 */
class RoomView extends View {
	int mPageIndex = 0;               // 页的分析类索引

	JSArc mMethod = null;	// JSArc实例
	Rect[] mTmpArrRect = new Rect[30];
	
	int mAnaIndex = 0;     //分析类类别索引
	int mAnaPageIndex = 0; //分析类pageidx

	
	/**
	 * iType 10 is the category list page and 12 is the detail page of one category. These match
	 * the m_iShowFunc values this method sets when it switches between them.
	 */
	public void onTouchEvent_1(MotionEvent me, int iType) {
		if (iType == 10) {	// 分析类列表
			
			int strHeight = mMethod.mCandidateView.r.
			getDimensionPixelSize(R.dimen.candidate_font_height);

			int iTouchX = (int) me.getX();
			int iTouchY = (int) me.getY();

			if (mTmpArrRect[2].contains(iTouchX, iTouchY)) { //上页
				if (mPageIndex > 0) {
					mPageIndex--;
				}
				this.invalidate();

			} else if (mTmpArrRect[4].contains(iTouchX, iTouchY)) {//下页
				// The list pages three entries at a time. The next page is allowed only if its
				// first entry exists and has a nonzero count.
				if (mPageIndex * 3 + 3 < mMethod.mShowAna.length
						&& mMethod.mShowAna[mPageIndex * 3 + 3].iTimesList[0] > 0) {
					
					mPageIndex++;
					this.invalidate();
				}
			} else if (mTmpArrRect[3].contains(iTouchX, iTouchY)) { //分享
				// Sharing is only done when mAppType is above 0. Otherwise the tap does nothing.
				if(mMethod.mAppType>0)
				{
					int iTotalPow = 0;
					for (int i = 0; i < 3; i++) {
						if(i > mMethod.mShowAna.length)
							break;
							iTotalPow += mMethod.mShowAna[i].iTimesList[0];
					}
					
					StringBuffer newStr = new StringBuffer();
					int nPercent;
					
					
					newStr.append("\n我的人格原来素酱紫，你看看准不准：\n");
					// The listing stops at the first entry whose count is 0, so any entry after a
					// zero is never shown. At most five entries are listed.
					for (int i = 0; i < mMethod.mShowAna.length
							&& mMethod.mShowAna[i].iTimesList[0] > 0 && i< 5; i++) {
						StringBuffer tmpStr = new StringBuffer();
						// Integer division truncates and the denominator is the sum of the first
						// three counts only. For example, counts 50, 30, 20 give 50%, 30% and 20%,
						// and 30*100/70 would give 42. The fourth and fifth entries are still
						// divided by that top-three total.
						nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
								/ iTotalPow;
						tmpStr.append(nPercent + "%"
								+ mMethod.mShowAna[i].Title + ",数值"
								+ (mMethod.mShowAna[i].iTimesList[0]) + ";");

						newStr.append(tmpStr);
					}
					StringBuffer strRand = new StringBuffer();
					int nRand;
					for (int i = 0; i < 5; i++) {
						// nRand is 1..62. The three branches turn it into one character of a
						// 5-character id: 1..10 give '0'..'9' (48+0..9), 11..36 give 'a'..'z'
						// (97+0..25), and 37..62 give 'A'..'Z' (65+0..25). For example, 11 gives
						// 'a' and 62 gives 'Z'.
						nRand = (int) (Math.random() * 62 + 1);
						if (nRand <= 10) {
							strRand.append((char) (nRand - 1 + 48));
						} else if (nRand <= 36) {
							strRand.append((char) (nRand - 1 - 10 + 97));
						} else {
							strRand.append((char) (nRand - 1 - 10 - 26 + 65));
						}
					}
					// The same strRand is later passed to UploadNewfeel, so the id in the shared
					// text matches the uploaded report. Build the id once and reuse it in both
					// places.
					newStr.append("Android劲手统计 http://stats.example/ge.php?id="
							+ strRand.toString());
					mMethod
							.output(newStr.toString(), newStr.length());

					// 发送到QQ
					mMethod.MySendQQ2();

					newStr = new StringBuffer();
					newStr.append("人格属性分析：\n");
					for (int i = 0; i < mMethod.mShowAna.length
							&& mMethod.mShowAna[i].iTimesList[0] > 0 && i < 5; i++) {
						StringBuffer tmpStr = new StringBuffer();
						nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
								/ iTotalPow;
						tmpStr.append(nPercent + "%的“"
								+ mMethod.mShowAna[i].Title + "”" + ",吻合值"
								+ (mMethod.mShowAna[i].iTimesList[0]) + ",");

						tmpStr.append("其中：");
						int iTotalTmpPow = 0;
						for (int j = 0; j < mMethod.mShowAna[i].iShowTimeList.length; j++) {
							iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
						}
						int nTmpPercent;
						// Within one category the same rule applies: words stop at the first zero
						// count, at most five are shown, and each word's percentage is taken
						// against the total of all its counts.
						for (int j = 0; j < mMethod.mShowAna[i].wordlist.length
								&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j < 5; j++) {
							nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j] * 100
									/ iTotalTmpPow;
							tmpStr.append(nTmpPercent
									+ "%是"
									+ mMethod.mShowAna[i].wordlist[j]
									+ ",吻合值"
									+ (mMethod.mShowAna[i].iShowTimeList[j])
									+ ";");
						}

						tmpStr.append("\n");
						newStr.append(tmpStr);
					}

					byte[] b = null;
					try {
						// The long report is sent as GB2312 bytes. If the encoding is unavailable,
						// b stays null and is still passed to UploadNewfeel.
						b = newStr.toString().getBytes("GB2312");
						for (int i = 0; i < b.length; i++) {
						}
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}

					byte[] btag = null;
					try {
						// The tag is always the title of entry 0 here. The detail page uses the
						// selected category's title instead.
						btag = mMethod.mShowAna[0].Title.toString().getBytes(
								"GB2312");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					mMethod.UploadNewfeel(strRand.toString(), b, btag);
					// This closes the analysis screen and returns to input: it hides the function
					// page, restores the zoom flag, sets the pinyin phase to 4, then calls Stop.
					// The same sequence ends the other actions and the exit button.
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
				}
			} else if (mTmpArrRect[5].contains(iTouchX, iTouchY) //输出、复制或分享
					|| mTmpArrRect[6].contains(iTouchX, iTouchY)
					|| mTmpArrRect[19].contains(iTouchX, iTouchY)) {
				// Output, copy and Weibo all build the same short text and report as sharing on
				// the list page, without the mAppType check.
				int iTotalPow = 0;
				for (int i = 0; i < 3; i++) {
					if(i > mMethod.mShowAna.length)
						break;
						iTotalPow += mMethod.mShowAna[i].iTimesList[0];
				}
				
				StringBuffer newStr = new StringBuffer();
				int nPercent;
				
				
				newStr.append("\n我的人格原来素酱紫，你看看准不准：\n");
				for (int i = 0; i < mMethod.mShowAna.length
						&& mMethod.mShowAna[i].iTimesList[0] > 0 && i< 5; i++) {
					StringBuffer tmpStr = new StringBuffer();
					nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
							/ iTotalPow;
					tmpStr.append(nPercent + "%"
							+ mMethod.mShowAna[i].Title + ",数值"
							+ (mMethod.mShowAna[i].iTimesList[0]) + ";");

					newStr.append(tmpStr);
				}
				StringBuffer strRand = new StringBuffer();
				int nRand;
				for (int i = 0; i < 5; i++) {
					nRand = (int) (Math.random() * 62 + 1);
					if (nRand <= 10) {
						strRand.append((char) (nRand - 1 + 48));
					} else if (nRand <= 36) {
						strRand.append((char) (nRand - 1 - 10 + 97));
					} else {
						strRand.append((char) (nRand - 1 - 10 - 26 + 65));
					}
				}
				newStr.append("Android劲手统计 http://stats.example/ge.php?id="
						+ strRand.toString());
				
				if (mTmpArrRect[5].contains(iTouchX, iTouchY)) {//输出
					mMethod.output(newStr.toString(), newStr.length());
						
				} else if(mTmpArrRect[19].contains(iTouchX, iTouchY)){ // 分享至微博
					// For mAppType 4 the text is also output before it is handed to SendWeibo.
					if (mMethod.mAppType == 4)
						mMethod.output(newStr.toString(), newStr.length());

					mMethod.SendWeibo(newStr.toString());				
				}
				else { //复制
					// This uses the older android.text ClipboardManager, which takes plain text
					// through setText.
					ClipboardManager clipboard = (ClipboardManager) mMethod
							.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
					clipboard.setText(newStr.toString());
					mMethod.PopHint("复制成功");				
				}

				// The report built here omits the per-category value that the share version
				// includes, but it uploads the same way.
				newStr = new StringBuffer();
				newStr.append("人格属性分析：\n");
				for (int i = 0; i < mMethod.mShowAna.length
						&& mMethod.mShowAna[i].iTimesList[0] > 0 && i < 5; i++) {
					StringBuffer tmpStr = new StringBuffer();
					nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
							/ iTotalPow;
					tmpStr.append(nPercent + "%的“"
							+ mMethod.mShowAna[i].Title + "”" + ",");

					tmpStr.append("其中：");
					int iTotalTmpPow = 0;
					for (int j = 0; j < mMethod.mShowAna[i].iShowTimeList.length; j++) {
						iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
					}
					int nTmpPercent;
					for (int j = 0; j < mMethod.mShowAna[i].wordlist.length
							&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j < 5; j++) {
						nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j] * 100
								/ iTotalTmpPow;
						tmpStr.append(nTmpPercent
								+ "%是"
								+ mMethod.mShowAna[i].wordlist[j]
								+ ",吻合值"
								+ (mMethod.mShowAna[i].iShowTimeList[j])
								+ ";");
					}

					tmpStr.append("\n");
					newStr.append(tmpStr);
				}

				byte[] b = null;
				try {
					b = newStr.toString().getBytes("GB2312");
					for (int i = 0; i < b.length; i++) {
					}
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}

				byte[] btag = null;
				try {
					btag = mMethod.mShowAna[0].Title.toString().getBytes(
							"GB2312");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				mMethod.UploadNewfeel(strRand.toString(), b, btag);
				mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();

			} else { // 选择具体分析类
				// The tappable list area is 10 rows of strHeight, starting two rows below 10% of
				// the view height. It holds three entries of 3*strHeight each.
				Rect rect = new Rect(1, (int) (0.1 * getHeight() + strHeight * 2), getWidth() - 1,
						(int) (0.1 * getHeight() + strHeight * 12));
				if (rect.contains(iTouchX, iTouchY)) {
					// This maps the touch to an entry slot 0..2, with a strHeight/6 offset. For
					// example, height 800 and strHeight 30 make the area 140..440; a touch at
					// y=250 gives (250-140-5)/90 = 1.
					int nTmpIndex = (int) ((iTouchY - 0.1 * getHeight() - strHeight
							* 2 - strHeight / 6) / (strHeight * 3));
					if (nTmpIndex < 0)
						nTmpIndex = 0;
					if (nTmpIndex > 2)
						nTmpIndex = 2;

					// A slot is only selectable if its entry exists and has a nonzero count. Empty
					// slots on the last page ignore taps.
					if (mPageIndex * 3 + nTmpIndex < mMethod.mShowAna.length
							&& mMethod.mShowAna[mPageIndex * 3 + nTmpIndex].iTimesList[0] > 0) {
						
						mAnaIndex = mPageIndex * 3 + nTmpIndex;
						// The list page is remembered so that "返回列表" restores it, and mPageIndex
						// is reused as the word page of the detail view.
						mAnaPageIndex = mPageIndex;
						mPageIndex = 0;
						
							
						mMethod.m_iShowFunc = 12;
												           
						this.invalidate();
					}
				} else if (mTmpArrRect[7].contains(iTouchX, iTouchY)) { //退出
					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
				}
			}

		} else if (iType == 12) { // 具体分析类
			
			// The result is unused here. It is the same lookup as on the list page.
			mMethod.mCandidateView.r.
			getDimensionPixelSize(R.dimen.candidate_font_height);

			int iTouchX = (int) me.getX();
			int iTouchY = (int) me.getY();

			if (mTmpArrRect[2].contains(iTouchX, iTouchY)) { //上页
				if (mPageIndex > 0) {
					mPageIndex--;
				}

				this.invalidate();
			} 
			else if (mTmpArrRect[4].contains(iTouchX, iTouchY)) {//下页
				// The detail pages nine words at a time, using the same rule: the next page's
				// first word must exist with a nonzero count.
				if (mPageIndex * 9 + 9 < mMethod.mShowAna[mAnaIndex].wordlist.length
						&& mMethod.mShowAna[mAnaIndex].iShowTimeList[mPageIndex * 9 + 9] > 0) {

					mPageIndex++;
					this.invalidate();
				}
			} else if (mTmpArrRect[7].contains(iTouchX, iTouchY)) { //返回列表
				// This returns to the list page the category was picked from.
				mPageIndex = mAnaPageIndex;
				mMethod.m_iShowFunc = 10;
				
				this.invalidate();
				
			} else if (mTmpArrRect[3].contains(iTouchX, iTouchY)) { //分享
				
				if(mMethod.mAppType > 0)
				{
					int iTotalPow = 0;
					for (int i = 0; i < 3; i++) {
						if(i > mMethod.mShowAna.length)
							break;
							iTotalPow += mMethod.mShowAna[i].iTimesList[0];
						}
					    
						StringBuffer newStr = new StringBuffer();
					    int nPercent;
						newStr.append("\n我的人格");
						// The selected category's percentage is taken against the top-three total,
						// so for mAnaIndex beyond 2 it can exceed 100.
						nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0] * 100 / iTotalPow;
						newStr.append(nPercent
								+ "%是"
								+ mMethod.mShowAna[mAnaIndex].Title.toString()
								+ ",数值"
								+ (mMethod.mShowAna[mAnaIndex].iTimesList[0])+ ",其中：");					
						
					
					// iTotalPow is reused here as the total of the selected category's word
					// counts. It is rebuilt from the top three below, before the report is built.
					iTotalPow = 0;
					for (int i = 0; i < mMethod.mShowAna[mAnaIndex].iShowTimeList.length; i++) {
						iTotalPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[i];
					}
					// The short text lists up to ten words of the selected category, while the
					// report lists at most five per category.
					for (int i = 0; i < mMethod.mShowAna[mAnaIndex].wordlist.length
							&& mMethod.mShowAna[mAnaIndex].iShowTimeList[i] > 0 && i< 10; i++) {
						nPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[i] * 100
								/ iTotalPow;
						StringBuffer tmpStr = new StringBuffer();
						tmpStr.append(nPercent
								+ "%是"
								+ mMethod.mShowAna[mAnaIndex].wordlist[i].toString()
								+ ";");				

						newStr.append(tmpStr);
					}
					StringBuffer strRand = new StringBuffer();
					int nRand;
					for (int i = 0; i < 5; i++) {
						nRand = (int) (Math.random() * 62 + 1);
						if (nRand <= 10) {
							strRand.append((char) (nRand - 1 + 48));
						} else if (nRand <= 36) {
							strRand.append((char) (nRand - 1 - 10 + 97));
						} else {
							strRand.append((char) (nRand - 1 - 10 - 26 + 65));
						}
					}
					newStr.append("Android劲手统计 http://stats.example/ge.php?id="
							+ strRand.toString());
					mMethod
							.output(newStr.toString(), newStr.length());

					// 发送到QQ
					mMethod.MySendQQ2();

					newStr = new StringBuffer();
					iTotalPow = 0;
					for (int i = 0; i < 3; i++) {
						if(i > mMethod.mShowAna.length)
							break;
							iTotalPow += mMethod.mShowAna[i].iTimesList[0];
					}
					newStr.append("人格属性分析：\n");
					StringBuffer tmpStr = new StringBuffer();
					nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0] * 100 / iTotalPow;
					tmpStr.append(nPercent + "%的“"
							+ mMethod.mShowAna[mAnaIndex].Title + "”" + ",吻合值"
							+ (mMethod.mShowAna[mAnaIndex].iTimesList[0]) + ",");

					tmpStr.append("其中：");
					int iTotalTmpPow = 0;
					for (int j = 0; j < mMethod.mShowAna[mAnaIndex].iShowTimeList.length; j++) {
						iTotalTmpPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[j];
					}
					int nTmpPercent;
					for (int j = 0; j < mMethod.mShowAna[mAnaIndex].wordlist.length
							&& mMethod.mShowAna[mAnaIndex].iShowTimeList[j] > 0 && j < 5; j++) {
						nTmpPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[j] * 100
								/ iTotalTmpPow;
						tmpStr.append(nTmpPercent
								+ "%是"
								+ mMethod.mShowAna[mAnaIndex].wordlist[j]
								+ ",吻合值"
								+ (mMethod.mShowAna[mAnaIndex].iShowTimeList[j])
								+ ";");
					}

					tmpStr.append("\n");
					newStr.append(tmpStr);
					
					// The report puts the selected category first, then the other categories among
					// the first three in order, skipping the selected one so it is not repeated.
					for (int i = 0; i < mMethod.mShowAna.length
							&& mMethod.mShowAna[i].iTimesList[0] > 0 && i< 3; i++) {						
						if(i == mAnaIndex)
							continue;
						StringBuffer tmpStr1 = new StringBuffer();
						nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
								/ iTotalPow;
						tmpStr1.append(nPercent + "%的“"
								+ mMethod.mShowAna[i].Title + "”" + ",吻合值"
								+ (mMethod.mShowAna[i].iTimesList[0]) + ",");

						tmpStr1.append("其中：");
						iTotalTmpPow = 0;
						for (int j = 0; j < mMethod.mShowAna[i].iShowTimeList.length; j++) {
							iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
						}
						for (int j = 0; j < mMethod.mShowAna[i].wordlist.length
								&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j < 5; j++) {
							nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j] * 100
									/ iTotalTmpPow;
							tmpStr1.append(nTmpPercent
									+ "%是"
									+ mMethod.mShowAna[i].wordlist[j]
									+ ",吻合值"
									+ (mMethod.mShowAna[i].iShowTimeList[j])
									+ ";");
						}

						tmpStr1.append("\n");
						newStr.append(tmpStr1);														
					}
					

					byte[] b = null;
					try {
						b = newStr.toString().getBytes("GB2312");
						for (int i = 0; i < b.length; i++) {
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					byte[] btag = null;
					try {
						// The tag is the selected category's title.
						btag = mMethod.mShowAna[mAnaIndex].Title.toString().getBytes("GB2312");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					mMethod.UploadNewfeel(strRand.toString(),b, btag);

					mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();
				}

			} else if (mTmpArrRect[5].contains(iTouchX, iTouchY) //输出或复制
			          || mTmpArrRect[6].contains(iTouchX, iTouchY)) {
				int iTotalPow = 0;
				for (int i = 0; i < 3; i++) {
					if(i > mMethod.mShowAna.length)
						break;
						iTotalPow += mMethod.mShowAna[i].iTimesList[0];
					}
				    
					StringBuffer newStr = new StringBuffer();
				    int nPercent;
					newStr.append("\n我的人格");
					nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0] * 100 / iTotalPow;
					newStr.append(nPercent
							+ "%是"
							+ mMethod.mShowAna[mAnaIndex].Title.toString()
							+ ",数值"
							+ (mMethod.mShowAna[mAnaIndex].iTimesList[0])+ ",其中：");					
					
				
				iTotalPow = 0;
				for (int i = 0; i < mMethod.mShowAna[mAnaIndex].iShowTimeList.length; i++) {
					iTotalPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[i];
				}
				for (int i = 0; i < mMethod.mShowAna[mAnaIndex].wordlist.length
						&& mMethod.mShowAna[mAnaIndex].iShowTimeList[i] > 0 && i< 10; i++) {
					nPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[i] * 100
							/ iTotalPow;
					StringBuffer tmpStr = new StringBuffer();
					tmpStr.append(nPercent
							+ "%是"
							+ mMethod.mShowAna[mAnaIndex].wordlist[i].toString()
							+ ";");				

					newStr.append(tmpStr);
				}
				StringBuffer strRand = new StringBuffer();
				int nRand;
				for (int i = 0; i < 5; i++) {
					nRand = (int) (Math.random() * 62 + 1);
					if (nRand <= 10) {
						strRand.append((char) (nRand - 1 + 48));
					} else if (nRand <= 36) {
						strRand.append((char) (nRand - 1 - 10 + 97));
					} else {
						strRand.append((char) (nRand - 1 - 10 - 26 + 65));
					}
				}
				newStr.append("Android劲手统计 http://stats.example/ge.php?id="
						+ strRand.toString());
				
				if (mTmpArrRect[5].contains(iTouchX, iTouchY)) {//输出
				  mMethod.output(newStr.toString(), newStr.length());
				} else { //复制
					ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
					clipboard.setText(newStr.toString());
					mMethod.PopHint("复制成功");				
				}
				
				newStr = new StringBuffer();
				iTotalPow = 0;
				for (int i = 0; i < 3; i++) {
					if(i > mMethod.mShowAna.length)
						break;
						iTotalPow += mMethod.mShowAna[i].iTimesList[0];
				}
				newStr.append("人格属性分析：\n");
				StringBuffer tmpStr = new StringBuffer();
				nPercent = mMethod.mShowAna[mAnaIndex].iTimesList[0] * 100 / iTotalPow;
				tmpStr.append(nPercent + "%的“"
						+ mMethod.mShowAna[mAnaIndex].Title + "”" + ",吻合值"
						+ (mMethod.mShowAna[mAnaIndex].iTimesList[0]) + ",");

				tmpStr.append("其中：");
				int iTotalTmpPow = 0;
				for (int j = 0; j < mMethod.mShowAna[mAnaIndex].iShowTimeList.length; j++) {
					iTotalTmpPow += mMethod.mShowAna[mAnaIndex].iShowTimeList[j];
				}
				int nTmpPercent;
				for (int j = 0; j < mMethod.mShowAna[mAnaIndex].wordlist.length
						&& mMethod.mShowAna[mAnaIndex].iShowTimeList[j] > 0 && j < 5; j++) {
					nTmpPercent = mMethod.mShowAna[mAnaIndex].iShowTimeList[j] * 100
							/ iTotalTmpPow;
					tmpStr.append(nTmpPercent
							+ "%是"
							+ mMethod.mShowAna[mAnaIndex].wordlist[j]
							+ ",吻合值"
							+ (mMethod.mShowAna[mAnaIndex].iShowTimeList[j])
							+ ";");
				}

				tmpStr.append("\n");
				newStr.append(tmpStr);
				
				for (int i = 0; i < mMethod.mShowAna.length
						&& mMethod.mShowAna[i].iTimesList[0] > 0 && i< 3; i++) {						
					if(i == mAnaIndex)
						continue;
					StringBuffer tmpStr1 = new StringBuffer();
					nPercent = mMethod.mShowAna[i].iTimesList[0] * 100
							/ iTotalPow;
					tmpStr1.append(nPercent + "%的“"
							+ mMethod.mShowAna[i].Title + "”" + ",吻合值"
							+ (mMethod.mShowAna[i].iTimesList[0]) + ",");

					tmpStr1.append("其中：");
					iTotalTmpPow = 0;
					for (int j = 0; j < mMethod.mShowAna[i].iShowTimeList.length; j++) {
						iTotalTmpPow += mMethod.mShowAna[i].iShowTimeList[j];
					}
					for (int j = 0; j < mMethod.mShowAna[i].wordlist.length
							&& mMethod.mShowAna[i].iShowTimeList[j] > 0 && j < 5; j++) {
						nTmpPercent = mMethod.mShowAna[i].iShowTimeList[j] * 100
								/ iTotalTmpPow;
						tmpStr1.append(nTmpPercent
								+ "%是"
								+ mMethod.mShowAna[i].wordlist[j]
								+ ",吻合值"
								+ (mMethod.mShowAna[i].iShowTimeList[j])
								+ ";");
					}

					tmpStr1.append("\n");
					newStr.append(tmpStr1);														
				}
				

				byte[] b = null;
				try {
					b = newStr.toString().getBytes("GB2312");
					for (int i = 0; i < b.length; i++) {
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				byte[] btag = null;
				try {
					btag = mMethod.mShowAna[mAnaIndex].Title.toString().getBytes("GB2312");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				mMethod.UploadNewfeel(strRand.toString(),b, btag);

				mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();

			}
		}
}}
