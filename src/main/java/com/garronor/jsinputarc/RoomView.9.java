package com.garronor.jsinputarc;

import android.content.Context;
import android.graphics.Rect;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class RoomView extends View {
	int mPageIndex = 0; //表示第几页
	JSArc mMethod = null;
	Rect[] mTmpArrRect = new Rect[30]; 
	int  mAnaIndex = 0; //主评价索引
	int  mPreIndex1 = 0; //二级界面前的索引
	int  mPreIndex2 = 0; //三级界面前的索引
	int  mAnaIndex2 = 0; //主评价下的子项索引
    /**
     * Dispatches a touch by the current screen code in mMethod.m_iShowFunc: 20 is the paged grid
     * of mFeelTree nodes, 15 is the overview grid of mShowAna entries, 16 is the two-per-page list
     * of sub-items under one mAnalyseTree entry, and 17 is the word list of one sub-item. Only
     * these four codes are handled here; any other code ignores the touch. mTmpArrRect must
     * already hold filled rectangles at the indexes used (0, 2 to 7, 13, 15, 16 and 18 to 23), or
     * contains() throws on a null slot.
     */
    public void onTouchEvent_state(MotionEvent event)
    {
    	if (mMethod.m_iShowFunc == 20)
    	{
	    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
	    		int iTouchX = (int) event.getX();
	            int iTouchY = (int) event.getY();
	            // On the tree screen, 30 nodes fill a page as three bands of 2 by 5 cells. A
	            // node's index is page * 30 + band * 10 + row * 5 + column. For example, page 1,
	            // band 2, row 1, column 3 gives 30 + 20 + 5 + 3 = 58.
	            if (mTmpArrRect[7].contains(iTouchX, iTouchY))
	            {
	            	//返回
	            	if (mMethod.mFeelMenuID == 0)
	            		mMethod.m_iShowFunc = 15;
	            	else
	            		mMethod.GetFeelTree(0);
	            	mPageIndex = 0;
	            	invalidate();
	            }
	            else if (mTmpArrRect[2].contains(iTouchX, iTouchY))
	            {
	            	//上一页
	            	if (mPageIndex > 0)
	            	{
		            	mPageIndex --;
		            	invalidate();
	            	}
	            }
	            else if (mTmpArrRect[4].contains(iTouchX, iTouchY))
	            {
	            	//下一页
	            	if (mPageIndex * 30 + 30 < mMethod.mFeelTree.length)
	            	{
		            	mPageIndex ++;
		            	invalidate();
	            	}
	            }
	            else
	            {
	            	for(int ii = 0; ii < 3; ii ++)
	            	{
	            		Rect rect = null;
	            		if (ii == 0)
	            			rect = new Rect(getWidth() * 33 / 480, getHeight() * 127 / 800, getWidth() * 447 / 480, getHeight() * 292 / 800);
	            		else if (ii == 1)
	            			rect = new Rect(getWidth() * 33 / 480, getHeight() * 292 / 800, getWidth() * 447 / 480, getHeight() * 460 / 800);
	            		else if (ii == 2)
	            			rect = new Rect(getWidth() * 33 / 480, getHeight() * 460 / 800, getWidth() * 447 / 480, getHeight() * 630 / 800);
	            		if (rect.contains(iTouchX, iTouchY) == true)
	            		{
	            			//显示二级评价模块框
	            			int iX = (iTouchX - rect.left) * 5 / rect.width();
	            			int iY = (iTouchY - rect.top) * 2 / rect.height();
	            			// The clamps keep a tap on the right or bottom edge of a band inside
	            			// the 5 by 2 cell range.
	            			if (iX < 0) iX = 0;
	            			if (iX > 4) iX = 4;
	            			if (iY < 0) iY = 0;
	            			if (iY > 1) iY = 1;
	            			// The node index is not checked against mFeelTree.length. A partly
	            			// filled last page depends on the array being padded with type-0
	            			// nodes.
	            			if (mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iNodeType == 0)
	            			{
	            				//此处为空
	            				break;
	            			}
	            			else if (mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iNodeType == 1)
	            			{
	            				//注释数类
	            				int iIndex = -1;
	            				for(int i = 0; i < mMethod.mAnalyseTree.length; i ++)
	            					if (mMethod.mAnalyseTree[i].iID == mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iDomainID)
	            					{
	            						iIndex = i;
	            						break;
	            					}
	            				// Node type 1 refers to a mAnalyseTree entry by iID. It opens
	            				// sub-item screen 16 only when that entry's iTotalPow is above 0.
	            				if (iIndex >= 0)
	            				{
	            					//选择主评价，则打开三级
	            					//先进行统计
	                            	if (iIndex >= mMethod.mAnalyseTree.length)
	                            		continue;
	                            	if (mMethod.mAnalyseTree[iIndex].iTotalPow <= 0)
	                            		continue;
	            					mMethod.mPreType = 1;
	            					mAnaIndex = iIndex;
	            					mPreIndex1 = mPageIndex;
	            					//准备评价二级菜单
	            					mMethod.mAdStringSelect2 = new int[mMethod.mAnalyseTree[iIndex].arrDomainList.length];
		                        	for(int i = 0; i < mMethod.mAnalyseTree[iIndex].arrDomainList.length; i ++)
		                            	mMethod.mAdStringSelect2[i] = 1;
		                        	mMethod.m_iShowFunc = 16;
		        	            	mPageIndex = 0;
		        	            	invalidate();
	            				}
	            				else
	            					break;
	            			}
	            			else if (mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iNodeType == 2)
	            			{
	            				//会感类
	            				int iIndex = -1;
		            			for(int i = 0; i < mMethod.mAnalyseTree.length; i ++)
	            				{
		            				for(int j = 0; j < mMethod.mAnalyseTree[i].arrDomainList.length; j ++)
		            				{
		            					// Node type 2 refers to a sub-item by its mShowAna iID.
		            					// The search records the owning pair (mAnaIndex,
		            					// mAnaIndex2); the first match wins.
		            					if (mMethod.mShowAna[mMethod.mAnalyseTree[i].arrDomainList[j]].iID == mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iDomainID)
		            					{
		            						iIndex = mMethod.mAnalyseTree[i].arrDomainList[j];
			            					mAnaIndex = i;
		            						mAnaIndex2 = j;
		            						break;
		            					}
		            				}
		            				if (iIndex >= 0)
		            					break;
	            				}
		            			if (iIndex >= 0)
		            			{
		            				//打开统计
	                            	if (iIndex >= mMethod.mShowAna.length)
	                            		continue;
	                            	// A sub-item that has never been counted does nothing on tap.
	                            	if (mMethod.mShowAna[iIndex].iTimesList[0] <= 0)
	                            		break;
		            				mMethod.mPreType = 2;
		            				mPreIndex1 = mPageIndex;
		                        	//准备评价三级菜单
		                        	mMethod.mAdStringSelect3 = new int[mMethod.mShowAna[iIndex].wordlist.length];
		                        	for(int i = 0; i < mMethod.mShowAna[iIndex].wordlist.length; i ++)
		                            	mMethod.mAdStringSelect3[i] = 1;
		            				mMethod.m_iShowFunc = 17;
		            				mPageIndex = 0;
		            				invalidate();
		            			}
		            			else
		            				break;
	            			}
	            			else if (mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iNodeType == 3)
	            			{
	            				// Node type 3 moves down into another tree level; the Back button
	            				// (rect 7) returns to level 0 through GetFeelTree(0), and from
	            				// level 0 it goes back to screen 15.
	            				mMethod.GetFeelTree(mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iDomainID);
	            				invalidate();
	            			}
	            			else if (mMethod.mFeelTree[mPageIndex * 30 + ii * 10 + iX + iY * 5].iNodeType == 4)
	            			{
	            				break;
	            			}
	            			else
	            				continue;
	            			break;
	            		}
	            	}
	            }
    	}
    	else if (mMethod.m_iShowFunc == 15)
    	{
        		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
        		int iTouchX = (int) event.getX();
                int iTouchY = (int) event.getY();
                if (mTmpArrRect[20].contains(iTouchX, iTouchY)
                 || mTmpArrRect[21].contains(iTouchX, iTouchY)
                 || mTmpArrRect[22].contains(iTouchX, iTouchY)
                 || mTmpArrRect[23].contains(iTouchX, iTouchY))
                {
                    //诊断
                	int iDomainType = 0;
                	// Each of the four diagnose buttons picks one fixed list of IDs. Only entries
                	// with iTimesList[0] of at least 14 are reported, and the scan stops at the
                	// first entry below 14, so mShowAna is taken to be sorted by count in
                	// descending order.
                	if (mTmpArrRect[21].contains(iTouchX, iTouchY))
                		iDomainType = 1;
                	else if (mTmpArrRect[22].contains(iTouchX, iTouchY))
                		iDomainType = 2;
                	else if (mTmpArrRect[23].contains(iTouchX, iTouchY))
                		iDomainType = 3;
                	mAnaIndex = iDomainType;
                	int[] itmplist = null;
                	if (iDomainType == 0)
                	{
                		itmplist = new int [7];
                		itmplist[0] = 20;
                		itmplist[1] = 52;
                		itmplist[2] = 53;
                		itmplist[3] = 54;
                		itmplist[4] = 55;
                		itmplist[5] = 56;
                		itmplist[6] = 143;
                	}
                	else if (iDomainType == 1)
                	{
                		itmplist = new int [74];
                		itmplist[0] = 21;
                		itmplist[1] = 45;
                		itmplist[2] = 58;
                		itmplist[3] = 78;
                		itmplist[4] = 79;
                		itmplist[5] = 88;
                		itmplist[6] = 89;
                		itmplist[7] = 90;
                		itmplist[8] = 91;
                		itmplist[9] = 92;
                		itmplist[10] = 93;
                		itmplist[11] = 94;
                		itmplist[12] = 95;
                		itmplist[13] = 96;
                		itmplist[14] = 97;
                		itmplist[15] = 98;
                		itmplist[16] = 99;
                		itmplist[17] = 100;
                		itmplist[18] = 101;
                		itmplist[19] = 104;
                		itmplist[20] = 105;
                		itmplist[21] = 106;
                		itmplist[22] = 107;
                		itmplist[23] = 108;
                		itmplist[24] = 111;
                		itmplist[25] = 112;
                		itmplist[26] = 119;
                		itmplist[27] = 124;
                		itmplist[28] = 125;
                		itmplist[29] = 126;
                		itmplist[30] = 127;
                		itmplist[31] = 128;
                		itmplist[32] = 129;
                		itmplist[33] = 130;
                		itmplist[34] = 131;
                		itmplist[35] = 132;
                		itmplist[36] = 134;
                		itmplist[37] = 139;
                		itmplist[38] = 140;
                		itmplist[39] = 141;
                		itmplist[40] = 142;
                		itmplist[41] = 143;
                		itmplist[42] = 144;
                		itmplist[43] = 145;
                		itmplist[44] = 146;
                		itmplist[45] = 147;
                		itmplist[46] = 148;
                		itmplist[47] = 150;
                		itmplist[48] = 151;
                		itmplist[49] = 152;
                		itmplist[50] = 153;
                		itmplist[51] = 154;
                		itmplist[52] = 155;
                		itmplist[53] = 156;
                		itmplist[54] = 157;
                		itmplist[55] = 158;
                		itmplist[56] = 159;
                		itmplist[57] = 160;
                		itmplist[58] = 161;
                		itmplist[59] = 162;
                		itmplist[60] = 164;
                		itmplist[61] = 165;
                		itmplist[62] = 166;
                		itmplist[63] = 168;
                		itmplist[64] = 169;
                		itmplist[65] = 170;
                		itmplist[66] = 171;
                		itmplist[67] = 172;
                		itmplist[68] = 174;
                		itmplist[69] = 175;
                		itmplist[70] = 176;
                		itmplist[71] = 177;
                		itmplist[72] = 178;
                		itmplist[73] = 180;
                	}
                	else if (iDomainType == 2)
                	{
                		itmplist = new int [57];
                		itmplist[0] = 1;
                		itmplist[1] = 2;
                		itmplist[2] = 3;
                		itmplist[3] = 4;
                		itmplist[4] = 6;
                		itmplist[5] = 7;
                		itmplist[6] = 8;
                		itmplist[7] = 10;
                		itmplist[8] = 11;
                		itmplist[9] = 13;
                		itmplist[10] = 14;
                		itmplist[11] = 15;
                		itmplist[12] = 16;
                		itmplist[13] = 19;
                		itmplist[14] = 20;
                		itmplist[15] = 23;
                		itmplist[16] = 24;
                		itmplist[17] = 25;
                		itmplist[18] = 26;
                		itmplist[19] = 27;
                		itmplist[20] = 28;
                		itmplist[21] = 30;
                		itmplist[22] = 32;
                		itmplist[23] = 33;
                		itmplist[24] = 36;
                		itmplist[25] = 40;
                		itmplist[26] = 41;
                		itmplist[27] = 42;
                		itmplist[28] = 43;
                		itmplist[29] = 44;
                		itmplist[30] = 47;
                		itmplist[31] = 48;
                		itmplist[32] = 49;
                		itmplist[33] = 50;
                		itmplist[34] = 59;
                		itmplist[35] = 60;
                		itmplist[36] = 66;
                		itmplist[37] = 67;
                		itmplist[38] = 68;
                		itmplist[39] = 69;
                		itmplist[40] = 70;
                		itmplist[41] = 71;
                		itmplist[42] = 72;
                		itmplist[43] = 73;
                		itmplist[44] = 74;
                		itmplist[45] = 76;
                		itmplist[46] = 102;
                		itmplist[47] = 110;
                		itmplist[48] = 111;
                		itmplist[49] = 114;
                		itmplist[50] = 115;
                		itmplist[51] = 117;
                		itmplist[52] = 118;
                		itmplist[53] = 135;
                		itmplist[54] = 136;
                		itmplist[55] = 163;
                		itmplist[56] = 167;
                	}
                	else if (iDomainType == 3)
                	{
                		itmplist = new int [21];
                		itmplist[0] = 12;
                		itmplist[1] = 17;
                		itmplist[2] = 18;
                		itmplist[3] = 27;
                		itmplist[4] = 31;
                		itmplist[5] = 34;
                		itmplist[6] = 46;
                		itmplist[7] = 61;
                		itmplist[8] = 62;
                		itmplist[9] = 63;
                		itmplist[10] = 64;
                		itmplist[11] = 71;
                		itmplist[12] = 77;
                		itmplist[13] = 87;
                		itmplist[14] = 113;
                		itmplist[15] = 116;
                		itmplist[16] = 121;
                		itmplist[17] = 122;
                		itmplist[18] = 123;
                		itmplist[19] = 133;
                		itmplist[20] = 149;
                	}
            		mMethod.mResultStr = new StringBuffer();
            		for(int i = 0; i < mMethod.mShowAna.length; i ++)
                	{
                		if (mMethod.mShowAna[i].iTimesList[0] >= 14)
                		{
                			//找到此类，开始诊断
                			int iFind = 0;
                			for(int j = 0; j < itmplist.length; j ++)
                				if (mMethod.mShowAna[i].iID == itmplist[j])
                				{
                					//找到了
                        			iFind = 1;
                        			break;
                				}
                			if (iFind == 1)
                			{
	                			//找到评价
	                			StringBuffer guidestr = mMethod.GetGuide(1, mMethod.mShowAna[i].iID, 6, mMethod.mShowAna[i].iTimesList[0]);
	                			int nWordIndex = 0;
	                			// Chooses the first word marked 1 among the words that have been
	                			// shown. If none is marked, it falls back to word 0.
	                			for(int j = 0; j < mMethod.mShowAna[i].wordlist.length; j ++)
	                        	{
	                        		if (mMethod.mShowAna[i].iShowTimeList[j] <= 0)
	                        			break;
	                        		if (mMethod.mShowAna[i].iMarkList[j] == 1)
	                        		{
	                        			nWordIndex = j;
	                        			break;
	                        		}
	                        	}
	                			// Fills the guide template by token: $shu$ is the count, $fenge$
	                			// is removed, $shi$ is the elapsed time, $yu$ is the title and
	                			// $ci$ is the chosen word. $yu$ and $ci$ are also replaced when
	                			// the token is at index 0; the others are not.
	                			int split3 = guidestr.toString().lastIndexOf("$shu$");
	                			if (split3 > 0)
	                			{
					                StringBuffer str = new StringBuffer();
					    			str.append(mMethod.mShowAna[i].iTimesList[0]);
	                				guidestr.replace(split3, split3 + 5, str.toString());
	                			}
	                			//去掉分隔符
	                			split3 = guidestr.toString().lastIndexOf("$fenge$");
	                			if (split3 > 0)
	                			{
	                				guidestr.replace(split3, split3 + 7, "");
	                			}
	                			//处理时间
	                			split3 = guidestr.toString().lastIndexOf("$shi$");
	                			if (split3 > 0)
	                			{
	                				StringBuffer strreplace = new StringBuffer();
	                				int nTime = mMethod.mShowAna[i].iRecentTimeList[nWordIndex];
	                				if (nTime < 60)
	                					strreplace.append(nTime + "分钟");
	                				else if (nTime < 60 * 24) //小于24小时
	                					strreplace.append(nTime / 60 + "小时");
	                				else
	                					strreplace.append(nTime / 60 / 24 + "天");
	                				guidestr.replace(split3, split3 + 5, strreplace.toString());
	                			}
	                			//处理主标题
	                			split3 = guidestr.toString().lastIndexOf("$yu$");
	                			if (split3 >= 0)
	                				guidestr.replace(split3, split3 + 4, mMethod.mShowAna[i].Title.toString());
	                			//处理词
	                			split3 = guidestr.toString().lastIndexOf("$ci$");
	                			if (split3 >= 0)
	                				guidestr.replace(split3, split3 + 4, mMethod.mShowAna[i].wordlist[nWordIndex].toString());
	                			if (mMethod.mResultStr.length() > 0)
	                				mMethod.mResultStr.append("\n\n");
	                			mMethod.mResultStr.append(guidestr.toString());
                			}
                		}
                		else
                			break;
                	}
                	// The screen changes to result screen 26 only if some report text was
                	// produced; otherwise the touch does nothing.
                	if (mMethod.mResultStr.length() > 0)
                	{
            			//出现结果
            			mMethod.m_iShowFunc = 26;
	                	mMethod.mPreType = 1;
	                	mPreIndex1 = mPageIndex;
	                	mPageIndex = 0;
	                	invalidate();
                	}
                    return;
                }
                int nRealIndex = -1;
                int i;
            	// Page 0 has a left column of five buttons and a 3 by 6 grid. The first button
            	// maps to entry 0; the others return marker values 10000 to 10003, which are far
            	// above any entry index. Grid cell i maps to entry i + 1, so page 0 covers entries
            	// 0 to 18.
            	if (mPageIndex == 0)
            	{
        			Rect rect = new Rect(getWidth() * 43 / 480, getHeight() * 150 / 800, getWidth() * 153 / 480, getHeight() * 260 / 800);
        			if (rect.contains(iTouchX, iTouchY))
        				nRealIndex = 0;
       				rect = new Rect(getWidth() * 43 / 480, getHeight() * 260 / 800, getWidth() * 153 / 480, getHeight() * 370 / 800);
        			if (rect.contains(iTouchX, iTouchY))
        				nRealIndex = 10000;
       				rect = new Rect(getWidth() * 43 / 480, getHeight() * 370 / 800, getWidth() * 153 / 480, getHeight() * 480 / 800);
        			if (rect.contains(iTouchX, iTouchY))
        				nRealIndex = 10001;
       				rect = new Rect(getWidth() * 43 / 480, getHeight() * 480 / 800, getWidth() * 153 / 480, getHeight() * 590 / 800);
        			if (rect.contains(iTouchX, iTouchY))
        				nRealIndex = 10002;
       				rect = new Rect(getWidth() * 43 / 480, getHeight() * 590 / 800, getWidth() * 153 / 480, getHeight() * 700 / 800);
        			if (rect.contains(iTouchX, iTouchY))
        				nRealIndex = 10003;
            		for(i = 0; i < 18; i ++)
                	{
                		// The scan stops at the first entry below its threshold. This relies on
                		// mShowAna being ordered with the entries at or above threshold first. A
                		// tap on a cell past that point finds nothing.
                		if (mMethod.mShowAna.length <= i + 1
                		 || mMethod.mShowAna[i + 1].iTimesList[0] >= mMethod.mShowAna[i + 1].iThrehold)
                		{
            				int iX = i % 3;
            				int iY = i / 3;
    	                	Rect tmprect = new Rect(getWidth() * (193 + iX * 95) / 480, getHeight() * (182 + iY * 89) / 800,
    	                			getWidth() * (192 + iX * 95 + 79) / 480, getHeight() * (182 + iY * 89 + 53) / 800);
    	        			if (tmprect.contains(iTouchX, iTouchY))
    	        			{
    	        				nRealIndex = i + 1;
    	        				break;
    	        			}
                		}
                		else
                			break;
                	}
            	}
            	else
            	{
            		// Pages 1 and up show 30 cells in a 5 by 6 grid, starting at entry 19. For
            		// example, on page 2, cell 0 is entry (2 - 1) * 30 + 19 = 49.
            		for(i = 0; i < 30; i ++)
                	{
                		if ((mPageIndex - 1) * 30 + 19 + i < mMethod.mShowAna.length)
                		{
                			if (mMethod.mShowAna[(mPageIndex - 1) * 30 + 19 + i].iTimesList[0] >= mMethod.mShowAna[(mPageIndex - 1) * 30 + 19 + i].iThrehold)
                			{
                				int iX = i % 5;
        	                	int iY = i / 5;
        	                	// Cell column centres sit at 33 + 82 * (iX + 0.5) in the 480-wide
        	                	// layout, and each cell spans 39 units on either side. For
        	                	// example, iX = 0 gives a centre of 74 and an x range of 35 to
        	                	// 113, which is then scaled to the view width.
        	                	Rect tmprect = new Rect(((int)(33 + 82.0 * (iX + 0.5)) - 39) * getWidth() / 480, getHeight() * (182 + iY * 89) / 800,
        	                			((int)(33 + 82.0 * (iX + 0.5)) + 39) * getWidth() / 480, getHeight() * (182 + iY * 89 + 53) / 800);
        	        			if (tmprect.contains(iTouchX, iTouchY))
        	        			{
        	        				nRealIndex = (mPageIndex - 1) * 30 + 19 + i;
        	        				break;
        	        			}
                			}
                		}
                	}
                }
                if (nRealIndex >= 0)
                {
                	if (nRealIndex == 10002)
                	{
                		// Buttons 10002 and 10003 rebuild mFeelTree from a fixed ID list. IDs at
                		// or above threshold come first, then those counted but below threshold,
                		// then those never counted. The array is twice the length of mShowAna, so
                		// every append fits, and the unused nodes stay type 0 (empty).
                		mMethod.mFeelTree = new FEELTREE_STRUCT[mMethod.mShowAna.length * 2];
            			for(i = 0; i < mMethod.mShowAna.length * 2; i ++)
            			{
            				mMethod.mFeelTree[i] = new FEELTREE_STRUCT();
            				mMethod.mFeelTree[i].iNodeType = 0;
            				mMethod.mFeelTree[i].iDomainID = 0;
            				mMethod.mFeelTree[i].Title = null;
            			}
						int[] iTmpList = new int[22];
						iTmpList[0] = 91; iTmpList[1] = 92; iTmpList[2] = 101; iTmpList[3] = 104;
						iTmpList[4] = 105; iTmpList[5] = 106; iTmpList[6] = 112; iTmpList[7] = 115;
						iTmpList[8] = 119; iTmpList[9] = 124; iTmpList[10] = 125; iTmpList[11] = 126; 
						iTmpList[12] = 127; iTmpList[13] = 138; iTmpList[14] = 141; iTmpList[15] = 143; 
						iTmpList[16] = 147; iTmpList[17] = 151; iTmpList[18] = 160; iTmpList[19] = 161; 
						iTmpList[20] = 189; iTmpList[21] = 190;
            			//需要优先更新的数据
        				int j;
            			int iRealPos = 0;
                		// This first pass stops at the first entry below threshold, the same
                		// ordering assumption used by the page-0 grid.
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] >= mMethod.mShowAna[i].iThrehold)
                			{
                				//正常达到次数的数据
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                			else
                				break;
                    	}
                		//先来注释的
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] < mMethod.mShowAna[i].iThrehold 
                					&& mMethod.mShowAna[i].iTimesList[0] > 0)
                			{
                				//正常没达到次数的数据
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                    	}
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] <= 0)
                			{
                				//次数为零的数据
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                    	}
                		mMethod.m_iShowFunc = 20;
                		mMethod.mFeelMenuID = 0;
						mPageIndex = 0;
	                	invalidate();
                		return;
                	}
                	else if(nRealIndex == 10003)
                	{
                		mMethod.mFeelTree = new FEELTREE_STRUCT[mMethod.mShowAna.length * 2];
            			for(i = 0; i < mMethod.mShowAna.length * 2; i ++)
            			{
            				mMethod.mFeelTree[i] = new FEELTREE_STRUCT();
            				mMethod.mFeelTree[i].iNodeType = 0;
            				mMethod.mFeelTree[i].iDomainID = 0;
            				mMethod.mFeelTree[i].Title = null;
            			}
						int[] iTmpList = new int[7];
						iTmpList[0] = 181;
						iTmpList[1] = 182;
						iTmpList[2] = 183;
						iTmpList[3] = 184;
						iTmpList[4] = 185;
						iTmpList[5] = 186;
						iTmpList[6] = 187;
        				int j;
            			int iRealPos = 0;
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] >= mMethod.mShowAna[i].iThrehold)
                			{
                				//正常达到次数的数据
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                			else
                				break;
                    	}
                		//先来注释的
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] < mMethod.mShowAna[i].iThrehold 
                					&& mMethod.mShowAna[i].iTimesList[0] > 0)
                			{
                				//正常没达到次数的数据
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                    	}
                		for(i = 0; i < mMethod.mShowAna.length; i ++)
                    	{
                			if (mMethod.mShowAna[i].iTimesList[0] <= 0)
                			{
                				int nFind = 0;
                				for(j = 0; j < iTmpList.length; j ++)
                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
                					{
                						nFind = 1;
                						break;
                					}
                				if (nFind == 1)
                				{
                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
                					iRealPos ++;
                				}
                			}
                    	}
                		mMethod.m_iShowFunc = 20;
                		mMethod.mFeelMenuID = 0;
						mPageIndex = 0;
	                	invalidate();
                		return;
                	}
                	else if (nRealIndex == 10000 || nRealIndex == 10001)
                	{
	                	mMethod.m_iShowFunc = 20;
                		// Button 10000 builds a full tree. Listed IDs go before unlisted ones
                		// inside each band (at threshold, then counted), and all zero-count
                		// entries are appended at the end. The total stays at or below twice the
                		// length of mShowAna. Button 10001 lets GetFeelTree(0) build the tree
                		// instead.
                		if (nRealIndex == 10000)
                		{
                			//需要优先更新的数据
                    		mMethod.mFeelTree = new FEELTREE_STRUCT[mMethod.mShowAna.length * 2];
	            			for(i = 0; i < mMethod.mShowAna.length * 2; i ++)
	            			{
	            				mMethod.mFeelTree[i] = new FEELTREE_STRUCT();
	            				mMethod.mFeelTree[i].iNodeType = 0;
	            				mMethod.mFeelTree[i].iDomainID = 0;
	            				mMethod.mFeelTree[i].Title = null;
	            			}
							int[] iTmpList = new int[106];
							iTmpList[0] = 128; iTmpList[1] = 129; iTmpList[2] = 130; iTmpList[3] = 131;
							iTmpList[4] = 132; iTmpList[5] = 133; iTmpList[6] = 134; iTmpList[7] = 127;
							iTmpList[8] = 126; iTmpList[9] = 125; iTmpList[10] = 124; iTmpList[11] = 120;
							iTmpList[12] = 119; iTmpList[13] = 118; iTmpList[14] = 117; iTmpList[15] = 116;
							iTmpList[16] = 115; iTmpList[17] = 114; iTmpList[18] = 112; iTmpList[19] = 111;
							iTmpList[20] = 108; iTmpList[21] = 107; iTmpList[22] = 106; iTmpList[23] = 105;
							iTmpList[24] = 104; iTmpList[25] = 102; iTmpList[26] = 101; iTmpList[27] = 100;
							iTmpList[28] = 99; iTmpList[29] = 98; iTmpList[30] = 97; iTmpList[31] = 96; iTmpList[32] = 95;
							iTmpList[33] = 94; iTmpList[34] = 93; iTmpList[35] = 92; iTmpList[36] = 91; iTmpList[37] = 90;
							iTmpList[38] = 89; iTmpList[39] = 88; iTmpList[40] = 79; iTmpList[41] = 78; iTmpList[42] = 76;
							iTmpList[43] = 58; iTmpList[44] = 55; iTmpList[45] = 52; iTmpList[46] = 51; iTmpList[47] = 54;
							// 54 appears twice in this list; the check is only "is listed", so the
							// duplicate does not change the result.
							iTmpList[48] = 56; iTmpList[49] = 57; iTmpList[50] = 54; iTmpList[51] = 47; iTmpList[52] = 20;
							iTmpList[53] = 15; iTmpList[54] = 5; iTmpList[55] = 137; iTmpList[56] = 138; iTmpList[57] = 139;
							iTmpList[58] = 140; iTmpList[59] = 141; iTmpList[60] = 142; iTmpList[61] = 143; iTmpList[62] = 144;
							iTmpList[63] = 145; iTmpList[64] = 146; iTmpList[65] = 147; iTmpList[66] = 148;  iTmpList[67] = 149;
							iTmpList[68] = 150; iTmpList[69] = 151; iTmpList[70] = 152; iTmpList[71] = 153; iTmpList[72] = 154;
							iTmpList[73] = 155; iTmpList[74] = 156; iTmpList[75] = 157; iTmpList[76] = 158; iTmpList[77] = 53;
							iTmpList[78] = 8; iTmpList[79] = 161; iTmpList[80] = 9; iTmpList[81] = 13; iTmpList[82] = 16; iTmpList[83] = 110;
							iTmpList[84] = 159; iTmpList[85] = 160; iTmpList[86] = 162; iTmpList[87] = 163; iTmpList[88] = 164;
							iTmpList[89] = 165; iTmpList[90] = 166; iTmpList[91] = 167; iTmpList[92] = 168; iTmpList[93] = 169; 
							iTmpList[94] = 170; iTmpList[95] = 171; iTmpList[96] = 172; iTmpList[97] = 173; iTmpList[98] = 174;
							iTmpList[99] = 175; iTmpList[100] = 177; iTmpList[101] = 178; iTmpList[102] = 180; iTmpList[103] = 188;
							iTmpList[104] = 189; iTmpList[105] = 190;
	            			//需要优先更新的数据
            				int j;
	            			int iRealPos = 0;
	                		for(i = 0; i < mMethod.mShowAna.length; i ++)
	                    	{
	                			if (mMethod.mShowAna[i].iTimesList[0] >= mMethod.mShowAna[i].iThrehold)
	                			{
	                				//正常达到次数的数据
	                				int nFind = 0;
	                				for(j = 0; j < iTmpList.length; j ++)
	                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
	                					{
	                						nFind = 1;
	                						break;
	                					}
	                				if (nFind == 1)
	                				{
	                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
	                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
	                					iRealPos ++;
	                				}
	                			}
	                			else
	                				break;
	                    	}
	                		for(i = 0; i < mMethod.mShowAna.length; i ++)
	                    	{
	                			if (mMethod.mShowAna[i].iTimesList[0] >= mMethod.mShowAna[i].iThrehold)
	                			{
	                				//正常达到次数的数据
	                				int nFind = 0;
	                				for(j = 0; j < iTmpList.length; j ++)
	                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
	                					{
	                						nFind = 1;
	                						break;
	                					}
	                				if (nFind == 0)
	                				{
	                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
	                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
	                					iRealPos ++;
	                				}
	                			}
	                	        else
	                				break;
	                    	}
	                		//先来注释的
	                		for(i = 0; i < mMethod.mShowAna.length; i ++)
	                    	{
	                			if (mMethod.mShowAna[i].iTimesList[0] < mMethod.mShowAna[i].iThrehold 
	                					&& mMethod.mShowAna[i].iTimesList[0] > 0)
	                			{
	                				//正常没达到次数的数据
	                				int nFind = 0;
	                				for(j = 0; j < iTmpList.length; j ++)
	                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
	                					{
	                						nFind = 1;
	                						break;
	                					}
	                				if (nFind == 1)
	                				{
	                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
	                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
	                					iRealPos ++;
	                				}
	                			}
	                    	}
	                		for(i = 0; i < mMethod.mShowAna.length; i ++)
	                    	{
	                			if (mMethod.mShowAna[i].iTimesList[0] < mMethod.mShowAna[i].iThrehold 
	                					&& mMethod.mShowAna[i].iTimesList[0] > 0)
	                			{
	                				//正常没达到次数的数据
	                				int nFind = 0;
	                				for(j = 0; j < iTmpList.length; j ++)
	                					if (iTmpList[j] == mMethod.mShowAna[i].iID)
	                					{
	                						nFind = 1;
	                						break;
	                					}
	                				if (nFind == 0)
	                				{
	                					mMethod.mFeelTree[iRealPos].iNodeType = 2;
	                					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
	                					iRealPos ++;
	                				}
	                			}
	                	    }
	                		for(i = 0; i < mMethod.mShowAna.length; i ++)
	                    	{
	                			if (mMethod.mShowAna[i].iTimesList[0] <= 0)
	                			{
	                				mMethod.mFeelTree[iRealPos].iNodeType = 2;
	            					mMethod.mFeelTree[iRealPos].iDomainID = mMethod.mShowAna[i].iID;
	            					iRealPos ++;
	                			}
	                    	}
                		}
                		else
                			mMethod.GetFeelTree(0);
                		mMethod.mFeelMenuID = 0;
                		mPageIndex = 0;
	            		invalidate();
                	}
                	else
                	{
	                	//点击了
	                	if (nRealIndex < 19)
	                	{
			    			try {
								RandomAccessFile file;
								// Edits 40 bytes at offset 500 of profile3.bin in the app's files
								// directory. Bytes 38 and 39 each hold a slot index; -1 means
								// empty. Slot k stores an ID as two bytes at offsets 2k and 2k +
								// 1, low byte first. If the touched entry's iID matches either
								// stored ID, that slot marker is set to -1 and the block is
								// written back.
								file = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/profile3.bin", "rw");
			    				file.seek(500);
			    				byte[] tmpbuf = new byte[40];
			    				file.read(tmpbuf, 0, 40);
			    				int iTmpIndex = tmpbuf[38];
			    				// Only the lower bound is checked. An index of 20 or more would
			    				// read past tmpbuf.
			    				if (iTmpIndex >= 0)
			    				{
			    					int r1 = tmpbuf[iTmpIndex * 2];
					    			int r2 = tmpbuf[iTmpIndex * 2 + 1];
					    			// Java bytes are signed, so values below 0 are shifted back
					    			// into 0 to 255 before they are combined. For example, bytes
					    			// 0x2C and 0x01 give 44 + 1 * 256 = 300.
					    			if (r1 < 0) r1 += 256;
					    			if (r2 < 0) r2 += 256;
					    			int iTmpID = r1 + r2 * 256;
					    			if (mMethod.mShowAna[nRealIndex].iID == iTmpID)
					    			{
					    				tmpbuf[38] = -1;
					    			}
			    				}
			    				iTmpIndex = tmpbuf[39];
			    				if (iTmpIndex >= 0)
			    				{
			    					int r1 = tmpbuf[iTmpIndex * 2];
					    			int r2 = tmpbuf[iTmpIndex * 2 + 1];
					    			if (r1 < 0) r1 += 256;
					    			if (r2 < 0) r2 += 256;
					    			int iTmpID = r1 + r2 * 256;
					    			if (mMethod.mShowAna[nRealIndex].iID == iTmpID)
					    			{
					    				tmpbuf[39] = -1;
					    			}
			    				}
		    					file.seek(500);
			    				file.write(tmpbuf, 0, 40);
						    	// close() is reached only on the success path. If an I/O error
						    	// happens after the file is opened, the file stays open.
						    	file.close();
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
	                	}
	                	int iIndex = nRealIndex;
                    	// Opens the word-list screen only for an entry that has been counted at
                    	// least once. No break is taken, so when several matches exist, the last
                    	// matching mAnalyseTree pair wins in mAnaIndex and mAnaIndex2.
                    	if (iIndex < mMethod.mShowAna.length && mMethod.mShowAna[iIndex].iTimesList[0] > 0)
                    	{
	                    	mAnaIndex = iIndex;
	                    	mPreIndex1 = mPageIndex;
	                    	//查找mAnaIndex2
	                    	for(i = 0; i < mMethod.mAnalyseTree.length; i ++)
	                    	{
	                    		for(int j = 0; j < mMethod.mAnalyseTree[i].arrDomainList.length; j ++)
	                    		{
	                    			if (mMethod.mShowAna[mMethod.mAnalyseTree[i].arrDomainList[j]].iID == mMethod.mShowAna[iIndex].iID)
	                    			{
	                    				mAnaIndex = i;
	                    				mAnaIndex2 = j;
	                    			}
	                    		}
	                    	}
	                    	mMethod.mPreType = 3;
	                		mMethod.m_iShowFunc = 17;
	                		mPageIndex = 0;
	                    	invalidate();
                    	}
                	}
                }
                else if (mTmpArrRect[0].contains(iTouchX, iTouchY))
                {
                	//查阅结果
                	//返回列表
                	mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
                	mMethod.mGetWord.m_iPinyinPhase = 4;
                	// mFeelHistroy is read before Stop() and toggled between 0 and 1 afterwards,
                	// so the value set here is the one that stays once Stop() has run.
                	int his = mMethod.mFeelHistroy;
                	mMethod.Stop();
                	if (his == 0)
                		mMethod.mFeelHistroy = 1;
                	else
                		mMethod.mFeelHistroy = 0;
                	mMethod.DrawMyState(0);
                }
                else if (mTmpArrRect[2].contains(iTouchX, iTouchY))
                {
                	//上一页
                	if (mPageIndex > 0)
                	{
	                	mPageIndex --;
	                	invalidate();
                	}
                }
                else if (mTmpArrRect[4].contains(iTouchX, iTouchY))
                {
                	//下一页
                	if (mPageIndex == 0)
                	{
                		// Page 0 holds entries 0 to 18, and page p holds 19 + (p - 1) * 30 onward.
                		// Paging forward is allowed only when the first entry of the next page has
                		// reached its threshold.
                		if (mMethod.mShowAna.length > 19)
                		{
	                		if (mMethod.mShowAna[19].iTimesList[0] >= mMethod.mShowAna[19].iThrehold)
	    	            	{
	    	            		mPageIndex = 1;
	        	            	invalidate();
	    	            	}
                		}
                	}
                	else
                		if (mPageIndex * 30 + 19 < mMethod.mShowAna.length)
                		{
	                		if (mMethod.mShowAna[mPageIndex * 30 + 19].iTimesList[0] >= mMethod.mShowAna[mPageIndex * 30 + 19].iThrehold)
	    	            	{
		                		mPageIndex ++;
		                		invalidate();
	    	            	}
                		}
                }
                else if (mTmpArrRect[7].contains(iTouchX, iTouchY))
                {
                	//返回
            		mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
                	mMethod.mGetWord.m_iPinyinPhase = 4;
                	mMethod.Stop();
                }
    	}
		else if (mMethod.m_iShowFunc == 16)
		{
	    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
	    		int iTouchX = (int) event.getX();
	            int iTouchY = (int) event.getY();
	            int iRealIndex = -1;
            	// The sub-item screen shows two rows per page, an upper band and a lower band. The
            	// tapped row maps to arrDomainList[mPageIndex] or arrDomainList[mPageIndex + 1].
            	if (iTouchY > getHeight() * 201 / 800 && iTouchY < getHeight() * 300 / 800)
            		iRealIndex = 0 + mPageIndex;
            	else if (iTouchY > getHeight() * 484 / 800 && iTouchY < getHeight() * 600 / 800)
            		iRealIndex = 1 + mPageIndex;
            	if (iRealIndex >= 0)
            	{
            		if (iRealIndex < mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length)
            		{
            			if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[iRealIndex]].iTimesList[0] > 0)
            			{
            				mPreIndex2 = mPageIndex;
            				mAnaIndex2 = iRealIndex;
		                	mMethod.mAdStringSelect3 = new int[mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[iRealIndex]].wordlist.length];
		                	// mAdStringSelect3 gets one flag per word of the chosen sub-item, and
		                	// every flag starts at 1. The entry that uses these flags later relies
		                	// on that length.
		                	for(int j = 0; j < mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[iRealIndex]].wordlist.length; j ++)
		                    	mMethod.mAdStringSelect3[j] = 1;
		    				mMethod.m_iShowFunc = 17;
		    				mPageIndex = 0;
		                	invalidate();
		                	return;
		            	}
	            	}
            	}
                else if (mTmpArrRect[6].contains(iTouchX, iTouchY) //剪贴板
             		|| mTmpArrRect[5].contains(iTouchX, iTouchY)
             		|| mTmpArrRect[3].contains(iTouchX, iTouchY) && mMethod.mAppType > 0 //发送给QQ
             		|| mTmpArrRect[16].contains(iTouchX, iTouchY)
             		|| mTmpArrRect[15].contains(iTouchX, iTouchY)
             		|| mTmpArrRect[13].contains(iTouchX, iTouchY) && mMethod.mAppType > 0
             		|| mTmpArrRect[18].contains(iTouchX, iTouchY)
             		|| mTmpArrRect[19].contains(iTouchX, iTouchY))//微博
            	{
            		// The touched control decides which of the two sub-items on the page is
            		// shared. Rects 6, 5, 3 and 18 pick the upper one at mPageIndex, and the other
            		// rects pick mPageIndex + 1.
            		int iSessionIndex = mPageIndex;
            		if (mTmpArrRect[6].contains(iTouchX, iTouchY)
            		 || mTmpArrRect[5].contains(iTouchX, iTouchY)
             		 || mTmpArrRect[3].contains(iTouchX, iTouchY) && mMethod.mAppType > 0 //发送给QQ
                 	 || mTmpArrRect[18].contains(iTouchX, iTouchY))
            			;
                	else
                		iSessionIndex ++;
            		StringBuffer newStr = new StringBuffer();
            		int iTotalPow = 0;
            		StringBuffer strRand = new StringBuffer();
            		for(int i = 0; i < 5; i ++)
                    {
                        // Same mapping as the word-list screen: one random digit or letter per
                        // step, five steps in all. For example, 37 gives 37 - 1 - 36 + 65 = 65,
                        // which is 'A'.
                        int nRand = (int) ((Math.random() * 62) + 1);
                        if (nRand <= 10)
                            strRand.append((char) (nRand - 1 + 48));
                        else if (nRand <= 36)
                            strRand.append((char) (nRand - 1 - 10 + 97));
                        else
                            strRand.append((char) (nRand - 1 - 10 - 26 + 65));
                    }
            		StringBuffer tail = new StringBuffer();
            		tail.append("Android劲手详情" + "  http://share.example/zhu.php?id=" + strRand.toString());
            		if (iSessionIndex < mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length)
            		{
	            		//统计
            			for(int i = iSessionIndex; i < iSessionIndex + 1; i ++)
                		{
	                		if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iTimesList[0] > 0)
	                    	{
			            		//进行统计大众易犯类
	                    		StringBuffer newstr = mMethod.GetGuide(1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iID, 2, 
	            	        			mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iTimesList[0]);
	                    		if (newstr.length() > 0)
	                    		{
		                			int nWordIndex = 0;
		                			for(int j = 0; j < mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].wordlist.length; j ++)
		                        	{
		                        		if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iShowTimeList[j] <= 0)
		                        			break;
		                        		if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iMarkList[j] == 1)
		                        		{
		                        			nWordIndex = j;
		                        			break;
		                        		}
		                        	}
		                			// Placeholders are only filled when lastIndexOf returns more
		                			// than 0, so a token at the very start of the text stays as it
		                			// is. Only the last occurrence of each token is replaced.
		                			int split3 = newstr.toString().lastIndexOf("$shu$");
		                			if (split3 > 0)
		                			{
						                StringBuffer str = new StringBuffer();
						    			str.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iTimesList[0]);
						    			newstr.replace(split3, split3 + 5, str.toString());
		                			}
		                			//去掉分隔符
		                			split3 = newstr.toString().lastIndexOf("$fenge1$");
		                			if (split3 > 0)
		                			{
		                				newstr.replace(split3, split3 + 8, "");
		                			}
		                			//处理词
		                			split3 = newstr.toString().lastIndexOf("$ci$");
		                			if (split3 > 0)
		                			{
		                				// The $ci$ slot always takes wordlist[0], even though
		                				// nWordIndex was found above; nWordIndex is used only for
		                				// the time.
		                				newstr.replace(split3, split3 + 4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].wordlist[0].toString());
		                			}
		                			//处理时间
		                			split3 = newstr.toString().lastIndexOf("$shi$");
		                			if (split3 > 0)
		                			{
		                				StringBuffer strreplace = new StringBuffer();
		                				// nTime is in minutes. Below 60 it is shown as minutes,
		                				// below 1440 as whole hours, otherwise as whole days. For
		                				// example, 1500 becomes 1500 / 60 / 24 = 1 day.
		                				int nTime = mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iRecentTimeList[nWordIndex];
		                				if (nTime < 60)
		                					strreplace.append(nTime + "分钟");
		                				else if (nTime < 60 * 24) //小于24小时
		                					strreplace.append(nTime / 60 + "小时");
		                				else
		                					strreplace.append(nTime / 60 / 24 + "天");
										newstr.replace(split3, split3 + 5, strreplace.toString());
		                			}
		                			//处理主标题
		                			split3 = newstr.toString().lastIndexOf("$yu$");
		                			if (split3 >= 0)
		                			{
		                				newstr.replace(split3, split3 + 4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].Title.toString());
		                			}
	                    		}
	                    		else
	                    		{
	                    			newstr.append("我近期的“");
	                    			newstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].Title.toString());
	                    			newstr.append("”是“");
	                    			newstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].wordlist[0].toString());
	                    			newstr.append("”，吻合程度");
	                			    // iTotalPow is still 0 here, so this branch throws
	                			    // ArithmeticException. It runs whenever GetGuide returns an
	                			    // empty buffer.
	                			    int nPercent = mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iTimesList[0] * 100 / iTotalPow;
	                			    newstr.append(nPercent);
	                			    newstr.append("%。吻合度：");
	                			    newstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[i]].iTimesList[0]);
	                    		}
	                    		newStr.append(newstr);
	                    	}
                		}
            		}
            		newStr.append(tail.toString());
            		mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
                	mMethod.mGetWord.m_iPinyinPhase = 4;
                	mMethod.Stop();
                	// The ClipboardManager here is android.text.ClipboardManager, the older
                	// text-only interface.
                	if (mTmpArrRect[6].contains(iTouchX, iTouchY) || mTmpArrRect[16].contains(iTouchX, iTouchY))
                	{
	            		ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
	            		clipboard.setText(newStr.toString());
	            		mMethod.PopHint("复制成功");
                	}
                	else if (mMethod.mAppType > 0 && (mTmpArrRect[3].contains(iTouchX, iTouchY) || mTmpArrRect[13].contains(iTouchX, iTouchY)))
                	{
	                    mMethod.output(newStr.toString(), newStr.length());
	                    mMethod.MySendQQ2();
                	}
                	else if (mTmpArrRect[18].contains(iTouchX, iTouchY) || mTmpArrRect[19].contains(iTouchX, iTouchY))
                	{
                		// For the weibo controls, the text is also sent to the editor first, but
                		// only when mAppType is 4.
                		if (mMethod.mAppType == 4)
                		{
		                    mMethod.output(newStr.toString(), newStr.length());
                		}
	                    mMethod.SendWeibo(newStr.toString());
                	}
                	else
                	{
	                    mMethod.output(newStr.toString(), newStr.length());
                	}
            		return;
             	}
                else if (mTmpArrRect[2].contains(iTouchX, iTouchY))
                {
                	//上一页
                	if (mPageIndex <= 2)
                		mPageIndex = 0;
                	else
	                	mPageIndex -= 2;
                	invalidate();
                }
                else if (mTmpArrRect[4].contains(iTouchX, iTouchY))
                {
                	//下一页
	            	if (mPageIndex + 2 < mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length)
	            	{
	            		if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mPageIndex + 2]].iTimesList[0] > 0)
	            		{
			            	mPageIndex += 2;
			            	invalidate();
	            		}
	            	}
                }
                else if (mTmpArrRect[7].contains(iTouchX, iTouchY))
                {
                	//返回
                	mMethod.m_iShowFunc = 15;
                	// Back returns to whichever screen opened this list: the tree screen (20) when
                	// mPreType is 1, otherwise the overview (15).
                	if (mMethod.mPreType == 1)
                	{
	                	mMethod.mPreType = 0;
	                	mMethod.m_iShowFunc = 20;
                	}
	            	mPageIndex = mPreIndex1;
	            	invalidate();
                }
    	}
		else if (mMethod.m_iShowFunc == 17)
		{
	    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
	    		int iTouchX = (int) event.getX();
	            int iTouchY = (int) event.getY();
            	// The band at the top opens the notification for this sub-item, but only when
            	// mNotifyAdIndex is non-negative.
            	Rect rect = new Rect(getWidth() * 15 / 480, getHeight() * 92 / 800, getWidth() * 465 / 480, getHeight() * 144 / 800);
    			if (rect.contains(iTouchX, iTouchY))
    			{
    				//点击评价，直接进入
                	if (mMethod.mNotifyAdIndex >= 0)
                	{
                		mMethod.mNotifyIndex = mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iID;
	                	mMethod.OpenFeelNotify();
	                	mMethod.m_iShowFunc = 0;
	        			mMethod.m_iIsZoom = 1;
	                	mMethod.mGetWord.m_iPinyinPhase = 4;
	                	mMethod.Stop();
                	}
    			}
                else if (mTmpArrRect[6].contains(iTouchX, iTouchY) //剪贴板
                		|| mTmpArrRect[5].contains(iTouchX, iTouchY)
                		|| mTmpArrRect[3].contains(iTouchX, iTouchY) && mMethod.mAppType > 0 //发送给QQ
                		|| mTmpArrRect[19].contains(iTouchX, iTouchY))//微博
                {
            		StringBuffer newStr = new StringBuffer();
            		int iTotalPow = 0;
            		//统计
            		for(int i = 0; i < 3; i ++)
            			if (i >= mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iShowTimeList.length)
            				break;
            			else
	                		iTotalPow += mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iShowTimeList[i];
            		StringBuffer sGuide2 = mMethod.GetGuide(1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iID, 1, 
            				mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iTimesList[0]);
    				int split = sGuide2.toString().lastIndexOf("$yu$");
    				if (split >= 0)
    					sGuide2.replace(split, split + 4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].Title.toString());
            		StringBuffer strRand = new StringBuffer();
            		for(int i = 0; i < 5; i ++)
                    {
                        // Draws 1 to 62 and maps it to one character. 1 to 10 give '0' to '9', 11
                        // to 36 give 'a' to 'z', and 37 to 62 give 'A' to 'Z'. For example, 11
                        // gives 11 - 1 - 10 + 97 = 97, which is 'a'.
                        int nRand = (int) ((Math.random() * 62) + 1);
                        if (nRand <= 10)
                            strRand.append((char) (nRand - 1 + 48));
                        else if (nRand <= 36)
                            strRand.append((char) (nRand - 1 - 10 + 97));
                        else
                            strRand.append((char) (nRand - 1 - 10 - 26 + 65));
                    }
            		StringBuffer tail = new StringBuffer();
            		tail.append("Android劲手详情" + "  http://share.example/zhu.php?id=" + strRand.toString());
            		StringBuffer newstr = mMethod.GetGuide(1, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iID, 5, 0);
        			split = newstr.toString().lastIndexOf("$dayu$");
        			if (split >= 0)
        				newstr.replace(split, split + 6, mMethod.mAnalyseTree[mAnaIndex].Title.toString());
        			split = newstr.toString().lastIndexOf("$yu$");
        			if (split >= 0)
        				newstr.replace(split, split + 4, mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].Title.toString());
        			// The combined token $ci$$fenge1$ is 12 characters long. It becomes the shown
        			// words joined by full-width commas, and the list stops at the first word with
        			// no show time.
        			split = newstr.toString().lastIndexOf("$ci$$fenge1$");
        			if (split >= 0)
        	        {
    		            StringBuffer tmpstr = new StringBuffer();
        	            for(int i = 0; i < mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].wordlist.length; i ++)
        	            {
        	                if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iShowTimeList[i] <= 0)
        	                    break;
                            if (i != 0)
                                tmpstr.append('，');
        	                tmpstr.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].wordlist[i]);
        	            }
        	            newstr.replace(split, split + 12, tmpstr.toString());
        	        }
        			split = newstr.toString().lastIndexOf("$shu$");
        			if (split >= 0)
        	        {
    		            StringBuffer strshu = new StringBuffer();
    					// Here $shu$ takes iTimes, not iTimesList[0] as on the other screens.
    					strshu.append(mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iTimes);
        	            newstr.replace(split, split + 5, strshu.toString());
        	        }
            		newStr.append(newstr.toString());
            		newStr.append(tail.toString());
            		mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
                	mMethod.mGetWord.m_iPinyinPhase = 4;
                	mMethod.Stop();
                	if (mTmpArrRect[6].contains(iTouchX, iTouchY))
                	{
	            		ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
	            		clipboard.setText(newStr.toString());
	            		mMethod.PopHint("复制成功");
	            		return;
                	}
                	else if (mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY))
                	{
	                    mMethod.output(newStr.toString(), newStr.length());
	                    mMethod.MySendQQ2();
	                    return;
                	}
                	else if (mTmpArrRect[19].contains(iTouchX, iTouchY))
                	{
                		if (mMethod.mAppType == 4)
                		{
		                    mMethod.output(newStr.toString(), newStr.length());
                		}
	                    mMethod.SendWeibo(newStr.toString());
	                    return;
                	}
                	else
                	{
	                    mMethod.output(newStr.toString(), newStr.length());
	                    return;
                	}
                	
                }
                else if (mTmpArrRect[2].contains(iTouchX, iTouchY))
                {
                	//上一页
                	if (mPageIndex <= 3)
                		mPageIndex = 0;
                	else
	                	mPageIndex -= 3;
                	invalidate();
                }
                else if (mTmpArrRect[4].contains(iTouchX, iTouchY))
                {
                	//下一页
	            	if (mPageIndex + 3 < mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].wordlist.length)
	            	{
	            		if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[mAnaIndex2]].iShowTimeList[mPageIndex + 3] > 0)
	            		{
			            	mPageIndex += 3;
			            	invalidate();
	            		}
	            	}
                }
                else if (mTmpArrRect[7].contains(iTouchX, iTouchY))
				{
					//返回
					if (mMethod.mPreType == 3)
					{
						mMethod.mPreType = 0;
						mMethod.m_iShowFunc = 15;
		            	mPageIndex = mPreIndex1;
		            	invalidate();
					}
					else if (mMethod.mPreType == 2)
					{
						mMethod.mPreType = 0;
						mMethod.m_iShowFunc = 20;
		            	mPageIndex = mPreIndex1;
		            	invalidate();
					}
					else
					{
						//子项不足两个时跳过二级界面
						int nFlag = 0;
						if (mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length > 0)
							if (mMethod.mAnalyseTree[mAnaIndex].arrDomainList.length == 1)
								nFlag = 1;
							else
								if (mMethod.mShowAna[mMethod.mAnalyseTree[mAnaIndex].arrDomainList[1]].iTimesList[0] == 0)
									nFlag = 1;
						if (nFlag == 0)
						{
							mMethod.m_iShowFunc = 16;
			            	mPageIndex = mPreIndex2;
						}
						else
						{
			            	mMethod.m_iShowFunc = 15;
			            	if (mMethod.mPreType == 1)
							{
	                			mMethod.mPreType = 0;
	                			mMethod.m_iShowFunc = 20;
							}
				        	mPageIndex = mPreIndex1;
						}
		            	invalidate();
					}
				}
    	}
    }
}
