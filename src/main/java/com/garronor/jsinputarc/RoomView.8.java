package com.garronor.jsinputarc;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

class RoomView extends View {
	int mPageIndex = 0;      // 当前页面索引
	JSArc mMethod = null;
	Rect[] mTmpArrRect = new Rect[30];
	int mAnaIndex = 0;
	int mPreIndex1 = 0; // 上一次的页面索引
	int mAnaIndex2 = 0;
	int mTotalLine = 0; // 存储总的页面数
	
	// Touch handling for the view's screen states: hit-tests the touch point
	// against the page regions and runs the matching action on the input method.
	public void onTouchEvent_state2(MotionEvent me) {
		// The action depends on which screen m_iShowFunc says is showing. Each branch does its own
		// hit tests with view-relative coordinates.
		if(mMethod.m_iShowFunc == 29)
    	{	    		
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		// The offset is (214+150)/800 of the height, so 364 px on an 800-pixel view. It pushes
    		// all three bottom buttons down into the result panel.
    		int iDiffHeight = this.getHeight()*214/800 + this.getHeight()*150/800;

    		Rect startbutton = new Rect(this.getWidth()*35/480,this.getHeight()*290/800 + iDiffHeight
        			,this.getWidth()*135/480,this.getHeight()*350/800 + iDiffHeight);
        	
    		if (startbutton.contains(iTouchX, iTouchY))
    		{	    			
    			if(mMethod.mCheckType == 2 || mMethod.mCheckType == 3 || mMethod.mCheckType == 4)
    			{
    				if(mMethod.mCheckType == 2 || mMethod.mCheckType == 3)
        			{
            			// The original text is selected first, so output replaces it instead of
            			// inserting after it.
            			mMethod.mIC.setSelection(mMethod.mCheckPos, mMethod.mCheckPos + mMethod.mCheckOrgStr.length());

            			mMethod.output(mMethod.mCheckSubStr.toString(), mMethod.mCheckSubStr.length());
            			mMethod.mCheckPos += mMethod.mCheckSubStr.length();
        			}

    				else if(mMethod.mCheckType == 4)
        			{
            			// Type 4 puts an empty selection at mCheckPos, inserts one space there,
            			// and moves on by 2.
            			mMethod.mIC.setSelection(mMethod.mCheckPos, mMethod.mCheckPos);

            			mMethod.output(" ", 1);
            			mMethod.mCheckPos += 2;
        			}
    				// Every accept or skip moves on to the next check from the new mCheckPos.
    				mMethod.CheckText();
    			}
    		}
    		else
    		{
        		Rect okbutton = new Rect(this.getWidth()*190/480,this.getHeight()*290/800 + iDiffHeight
            			,this.getWidth()*290/480,this.getHeight()*350/800 + iDiffHeight);
    			
    			if (okbutton.contains(iTouchX, iTouchY))
        		{
    				mMethod.mCheckPos++;
    				mMethod.CheckText();
        		}
    			else
        		{
    				Rect stopbutton = new Rect(this.getWidth()*345/480,this.getHeight()*290/800 + iDiffHeight
        	    			,this.getWidth()*445/480,this.getHeight()*350/800 + iDiffHeight);
    				
    				if (stopbutton.contains(iTouchX, iTouchY))
            		{
    					mMethod.m_iShowFunc = 0;
        				mMethod.m_iIsZoom = 1;
    					mMethod.mGetWord.m_iPinyinPhase = 4;
    					mMethod.Stop();
    					ExtractedTextRequest req = new ExtractedTextRequest();
            			//获得文本输入控件中的选择区域及长度信息
            			ExtractedText et = mMethod.mIC.getExtractedText(req, 0);  
            			CharSequence tvText = et.text;
            			int nLen = tvText.length();
            			// The caret is restored only if mCheckPos still lies inside the current
            			// text, because the text may have become shorter.
            			if(mMethod.mCheckPos <= nLen)
            				mMethod.mIC.setSelection(mMethod.mCheckPos, mMethod.mCheckPos);
            		}
    				else
            		{
    					Rect reusemeasure = new Rect(this.getWidth()*395/480,this.getHeight()*10/800 + iDiffHeight
        	    			,this.getWidth()*450/480,this.getHeight()*60/800+ iDiffHeight);
    					if (reusemeasure.contains(iTouchX, iTouchY))
                		{
    						mMethod.m_iShowFunc = 0;
            				mMethod.m_iIsZoom = 1;
        					mMethod.mGetWord.m_iPinyinPhase = 4;
        					mMethod.Stop();
        					// Measuring again starts from the beginning of the text.
        					mMethod.mCheckPos = 0;

                		}
            		}
        		}	    			
    		}

    	}
		else if(mMethod.m_iShowFunc == 28)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		Rect opendation = new Rect(this.getWidth()*64/480,this.getHeight()*214/800
        			,this.getWidth() - this.getWidth()*64/480,this.getHeight()*214/800 + this.getHeight()*360/800);
        	
    		if (opendation.contains(iTouchX, iTouchY))
    		{	    			
    			mMethod.TouchFullScreen(iTouchX, iTouchY, this.getWidth(), this.getHeight());
    		}
    		else if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex > 0)
    			{
    				mPageIndex--;
    				invalidate();
    			}
    			else
    			{
    				mPageIndex = 0;
    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			// The index stays below mTotalLine, so the last page is mTotalLine - 1.
    			if(mPageIndex + 1 < mTotalLine)
    			{
    				mPageIndex++;

    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();
    		}
    	}
    	else if(mMethod.m_iShowFunc == 27)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		Rect startbutton = new Rect(this.getWidth()*142/180,this.getHeight()*0/120
        			,this.getWidth(),38);
        	
    		if (startbutton.contains(iTouchX, iTouchY))
    		{
    			// 退出
    			mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();
    		}
    		else
    		{	    			
        			mMethod.m_iShowFunc = 0;
    	    		mMethod.m_iIsZoom = 1;
    				mMethod.mGetWord.m_iPinyinPhase = 4;
    				mMethod.Stop();
        			mMethod.OpenFeelNotify();
    		}
    	}
    	else if(mMethod.m_iShowFunc == 25)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex > 0)
    			{
    				mPageIndex--;
    				invalidate();
    			}
    			else
    			{
    				mPageIndex = 0;
    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex + 1 < mTotalLine)
    			{
    				mPageIndex++;

    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{
    			mPageIndex = 0;
    			mMethod.m_iShowFunc = 15;
    			invalidate();
    		} 	
    		else if(mTmpArrRect[20].contains(iTouchX, iTouchY) 
    				|| mTmpArrRect[21].contains(iTouchX, iTouchY) 
    				|| mTmpArrRect[22].contains(iTouchX, iTouchY) 
    				|| mTmpArrRect[23].contains(iTouchX, iTouchY))
    		{
    			// Rect 20 gives 0. Rects 21-23 are tested in order, so if rects overlap, the first
    			// one that matches wins.
    			int iDomainType = 0;
                if(mTmpArrRect[21].contains(iTouchX, iTouchY))
                	iDomainType = 1;
                else if(mTmpArrRect[22].contains(iTouchX, iTouchY))
                	iDomainType = 2;
                else if(mTmpArrRect[23].contains(iTouchX, iTouchY))
                	iDomainType = 3;
                // Saved so that state 26 rebuilds the text from the same list when it shares.
                mAnaIndex = iDomainType;
                int[] itmplist = null;

                // mAnaIndex picks one of four fixed id lists. These lists must stay identical to
                // the ones rebuilt in state 26, or the shared text would differ from the text
                // shown.
                if(iDomainType == 0)
                {
                    itmplist = new int[7];
                    itmplist[0]=20;
                    itmplist[1]=52;
                    itmplist[2]=53;
                    itmplist[3]=54;
                    itmplist[4]=55;
                    itmplist[5]=56;
                    itmplist[6]=143;
                }
                else if(iDomainType == 1)
                {
                    itmplist = new int[74];
                    itmplist[0]=21;
                    itmplist[1]=45;
                    itmplist[2]=58;
                    itmplist[3]=78;
                    itmplist[4]=79;
                    itmplist[5]=88;
                    itmplist[6]=89;
                    itmplist[7]=90;
                    itmplist[8]=91;
                    itmplist[9]=92;
                    itmplist[10]=93;
                    itmplist[11]=94;
                    itmplist[12]=95;
                    itmplist[13]=96;
                    itmplist[14]=97;
                    itmplist[15]=98;
                    itmplist[16]=99;
                    itmplist[17]=100;
                    itmplist[18]=101;
                    itmplist[19]=104;
                    itmplist[20]=105;
                    itmplist[21]=106;
                    itmplist[22]=107;
                    itmplist[23]=108;
                    itmplist[24]=111;
                    itmplist[25]=112;
                    itmplist[26]=119;
                    itmplist[27]=124;
                    itmplist[28]=125;
                    itmplist[29]=126;
                    itmplist[30]=127;
                    itmplist[31]=128;
                    itmplist[32]=129;
                    itmplist[33]=130;
                    itmplist[34]=131;
                    itmplist[35]=132;
                    itmplist[36]=134;
                    itmplist[37]=139;
                    itmplist[38]=140;
                    itmplist[39]=141;
                    itmplist[40]=142;
                    itmplist[41]=143;
                    itmplist[42]=144;
                    itmplist[43]=145;
                    itmplist[44]=146;
                    itmplist[45]=147;
                    itmplist[46]=148;
                    itmplist[47]=150;
                    itmplist[48]=151;
                    itmplist[49]=152;
                    itmplist[50]=153;
                    itmplist[51]=154;
                    itmplist[52]=155;
                    itmplist[53]=156;
                    itmplist[54]=157;
                    itmplist[55]=158;
                    itmplist[56]=159;
                    itmplist[57]=160;
                    itmplist[58]=161;
                    itmplist[59]=162;
                    itmplist[60]=164;
                    itmplist[61]=165;
                    itmplist[62]=166;
                    itmplist[63]=168;
                    itmplist[64]=169;
                    itmplist[65]=170;
                    itmplist[66]=171;
                    itmplist[67]=172;
                    itmplist[68]=174;
                    itmplist[69]=175;
                    itmplist[70]=176;
                    itmplist[71]=177;
                    itmplist[72]=178;
                    itmplist[73]=180;
                }	

                else if(iDomainType == 2)
                {
                    itmplist = new int[57];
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

                else if(iDomainType == 3)
                {
                    itmplist = new int[21];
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
    			for(int i = 0 ; i < mMethod.mShowAna.length;i++)
    			{
    				// Entries are scanned only until the first one whose iTimesList[0] is below
    				// 14. Anything after that entry is never examined, even if its count is 14 or
    				// more.
    				if(mMethod.mShowAna[i].iTimesList[0] < 14)
    					break;
    				int iFind = 0;
    				for(int j = 0;j<itmplist.length;j++)
    				{
    					if(mMethod.mShowAna[i].iID == itmplist[j])
    					{
    						iFind = 1;
        					break;
    					}
    				}	
    				
    				if(iFind == 1)
    				{	    					
    					StringBuffer guidestr = mMethod.GetGuide(1, mMethod.mShowAna[i].iID, 1, mMethod.mShowAna[i].iTimesList[0]);	    					
    					int nWordIndex = 0;
    					for(int j = 0 ; j < mMethod.mShowAna[i].wordlist.length;j++)
    					{
    						// The loop stops at the first word with no show time. If no marked
    						// word comes before that point, nWordIndex stays 0, so the first word
    						// is used.
    						if(mMethod.mShowAna[i].iShowTimeList[j] <= 0)
    						{
    							break;
    						}
    						else if(mMethod.mShowAna[i].iMarkList[j] == 1)
    						{
    							nWordIndex = j;
    							break;
    						}
    					}
    					int split3 = guidestr.toString().lastIndexOf("$shu$" );

    					// For $shu$, $fenge$ and $shi$, a placeholder at index 0 is left as it is,
    					// because the test is > 0. $yu$ and $ci$ are replaced at any position.
    					// Only the last occurrence of each placeholder is replaced.
    					if( split3 > 0 )
    					{
    						StringBuffer str = new StringBuffer();
    						str.append(mMethod.mShowAna[i].iTimesList[0]);
    						guidestr.replace(split3, split3 + "$shu$".length(), str.toString());
    					}

    					int split4 = guidestr.toString().lastIndexOf("$fenge$" );			  

    					if( split4 > 0 )
    					{    						
    						guidestr.replace(split4, split4 + "$fenge$".length(), "");
    					}

    					split4 = guidestr.toString().lastIndexOf("$shi$" );			  

    					if( split4 > 0 )
    					{    						
    						StringBuffer strreplace = new StringBuffer();
    						int nTime = mMethod.mShowAna[i].iRecentTimeList[nWordIndex];
    						// nTime is in minutes. 45 gives "45分钟", 90 gives "1小时" (integer
    						// division), and 3000 gives 3000/60/24 = "2天".
    						if(nTime < 60)
        						strreplace.append(nTime+"分钟");
        					else if(nTime < 1440)
        						strreplace.append(nTime/60+"小时");
        					else
        						strreplace.append(nTime/60/24+"天");
    						guidestr.replace(split4, split4 + "$shi$".length(), strreplace.toString());
    					}
    					
    					int split1 = guidestr.toString().lastIndexOf("$yu$" );	
    					if( split1 >= 0 )
    					{	    						
    						guidestr.replace(split1, split1 + "$yu$".length(), mMethod.mShowAna[i].Title.toString());
    					}
    					int split2 = guidestr.toString().lastIndexOf("$ci$" );			  
    					if( split2 >= 0 )
    					{	    						
    						guidestr.replace(split2, split2 + "$ci$".length(), mMethod.mShowAna[i].wordlist[nWordIndex].toString());
    					}
	    					// Guides are separated by a blank line. There is no separator before
	    					// the first guide.
	    					if(mMethod.mResultStr.length() > 0)
	    					{
	    						mMethod.mResultStr.append("\n\n");	    				
	    					}
	    					mMethod.mResultStr.append(guidestr.toString());
    				}
    			}
    			// If no entry matched, the view stays on page 25 and nothing is redrawn.
    			if(mMethod.mResultStr.length() > 0)
    			{
    				mMethod.m_iShowFunc = 26;
    				mMethod.mPreType = 0;

    				invalidate();
    			}
    		}
    	}
    	else if(mMethod.m_iShowFunc == 26)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    		{	    			
    			if(mPageIndex > 0)
    			{
    				mPageIndex--;
    				invalidate();
    			}
    			else
    			{
    				mPageIndex = 0;
    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex + 1 < mTotalLine)
    			{
    				mPageIndex++;

    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{	    			
    			// mPreType records which list opened this page. Page 25 sets it to 0 before coming
    			// here.
    			if(mMethod.mPreType == 1)
    				mMethod.m_iShowFunc = 15;		
    			else
    				mMethod.m_iShowFunc = 25;

				// Returns to the page position saved in mPreIndex1 when this page was opened.
				mPageIndex = mPreIndex1;
				invalidate();
    		}
    		else if(mTmpArrRect[6].contains(iTouchX, iTouchY) || mTmpArrRect[5].contains(iTouchX, iTouchY) || (mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY)) || mTmpArrRect[19].contains(iTouchX, iTouchY))
    		{
    			StringBuffer newStr = new StringBuffer();
    			StringBuffer strRand = new StringBuffer();
    			for(int j = 0 ; j < 5; j++)
        		{
        			// nRand falls in 1..62, because Math.random() is below 1. Values 1-10 map to
        			// '0'-'9', 11-36 to 'a'-'z', and 37-62 to 'A'-'Z'. For example, 11 gives 'a'
        			// and 37 gives 'A'. Five picks make the id that is shared by the link and the
        			// upload.
        			int nRand = (int)(Math.random()*62+1); 

        			if(nRand <= 10)
        			{
        				strRand.append((char)(nRand-1+48)); 
        			}
        			else if(nRand <= 36)
        			{
        				strRand.append((char)(nRand-1-10+97)); 
        			}
        			else
        			{
        				strRand.append((char)(nRand-1-10-26+65)); 
        			}
        		}
                StringBuffer tail = new StringBuffer();
                tail.append("Android劲手详情  http://share.example/zhu1.php?id="+strRand.toString());

                // This copy must match the lists in state 25 exactly.
                int[] itmplist = null;
                int iDomainType = mAnaIndex;
                if(iDomainType == 0)
                {
                    itmplist = new int[7];
                    itmplist[0]=20;
                    itmplist[1]=52;
                    itmplist[2]=53;
                    itmplist[3]=54;
                    itmplist[4]=55;
                    itmplist[5]=56;
                    itmplist[6]=143;
                }
                else if(iDomainType == 1)
                {
                    itmplist = new int[74];
                    itmplist[0]=21;
                    itmplist[1]=45;
                    itmplist[2]=58;
                    itmplist[3]=78;
                    itmplist[4]=79;
                    itmplist[5]=88;
                    itmplist[6]=89;
                    itmplist[7]=90;
                    itmplist[8]=91;
                    itmplist[9]=92;
                    itmplist[10]=93;
                    itmplist[11]=94;
                    itmplist[12]=95;
                    itmplist[13]=96;
                    itmplist[14]=97;
                    itmplist[15]=98;
                    itmplist[16]=99;
                    itmplist[17]=100;
                    itmplist[18]=101;
                    itmplist[19]=104;
                    itmplist[20]=105;
                    itmplist[21]=106;
                    itmplist[22]=107;
                    itmplist[23]=108;
                    itmplist[24]=111;
                    itmplist[25]=112;
                    itmplist[26]=119;
                    itmplist[27]=124;
                    itmplist[28]=125;
                    itmplist[29]=126;
                    itmplist[30]=127;
                    itmplist[31]=128;
                    itmplist[32]=129;
                    itmplist[33]=130;
                    itmplist[34]=131;
                    itmplist[35]=132;
                    itmplist[36]=134;
                    itmplist[37]=139;
                    itmplist[38]=140;
                    itmplist[39]=141;
                    itmplist[40]=142;
                    itmplist[41]=143;
                    itmplist[42]=144;
                    itmplist[43]=145;
                    itmplist[44]=146;
                    itmplist[45]=147;
                    itmplist[46]=148;
                    itmplist[47]=150;
                    itmplist[48]=151;
                    itmplist[49]=152;
                    itmplist[50]=153;
                    itmplist[51]=154;
                    itmplist[52]=155;
                    itmplist[53]=156;
                    itmplist[54]=157;
                    itmplist[55]=158;
                    itmplist[56]=159;
                    itmplist[57]=160;
                    itmplist[58]=161;
                    itmplist[59]=162;
                    itmplist[60]=164;
                    itmplist[61]=165;
                    itmplist[62]=166;
                    itmplist[63]=168;
                    itmplist[64]=169;
                    itmplist[65]=170;
                    itmplist[66]=171;
                    itmplist[67]=172;
                    itmplist[68]=174;
                    itmplist[69]=175;
                    itmplist[70]=176;
                    itmplist[71]=177;
                    itmplist[72]=178;
                    itmplist[73]=180;
                }	

                else if(iDomainType == 2)
                {
                    itmplist = new int[57];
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

                else if(iDomainType == 3)
                {
                    itmplist = new int[21];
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
    			// Same cutoff as in state 25: the scan stops at the first entry below 14.
    			for(int i = 0 ; i < mMethod.mShowAna.length && mMethod.mShowAna[i].iTimesList[0] >= 14;i++)
    			{
    				int iFind = 0;
    				for(int j = 0;j<itmplist.length;j++)
    				{
    					if(mMethod.mShowAna[i].iID == itmplist[j])
    					{
    						iFind = 1;
        					break;
    					}
    				}	
    				
    				if(iFind == 1)
    				{	    					
    					StringBuffer guidestr = mMethod.GetGuide(1, mMethod.mShowAna[i].iID, 7, mMethod.mShowAna[i].iTimesList[0]);	    					
    					int nWordIndex = 0;
    					for(int j = 0 ; j < mMethod.mShowAna[i].wordlist.length;j++)
    					{
    						if(mMethod.mShowAna[i].iShowTimeList[j] <= 0)
    						{
    							break;
    						}
    						else if(mMethod.mShowAna[i].iMarkList[j] == 1)
    						{
    							nWordIndex = j;
    							break;
    						}
    					}
    					int split3 = guidestr.toString().lastIndexOf("$shu$" );

    					if( split3 > 0 )
    					{
    						StringBuffer str = new StringBuffer();
    						str.append(mMethod.mShowAna[i].iTimesList[0]);
    						guidestr.replace(split3, split3 + "$shu$".length(), str.toString());
    					}

    					int split4 = guidestr.toString().lastIndexOf("$fenge$" );			  

    					if( split4 > 0 )
    					{    						
    						guidestr.replace(split4, split4 + "$fenge$".length(), "");
    					}

    					split4 = guidestr.toString().lastIndexOf("$shi$" );			  

    					if( split4 > 0 )
    					{    						
    						StringBuffer strreplace = new StringBuffer();
    						int nTime = mMethod.mShowAna[i].iRecentTimeList[nWordIndex];
    						if(nTime < 60)
        						strreplace.append(nTime+"分钟");
        					else if(nTime < 1440)
        						strreplace.append(nTime/60+"小时");
        					else
        						strreplace.append(nTime/60/24+"天");
    						guidestr.replace(split4, split4 + "$shi$".length(), strreplace.toString());
    					}
    					
    					int split1 = guidestr.toString().lastIndexOf("$yu$" );	
    					if( split1 >= 0 )
    					{	    						
    						guidestr.replace(split1, split1 + "$yu$".length(), mMethod.mShowAna[i].Title.toString());
    					}
    					int split2 = guidestr.toString().lastIndexOf("$ci$" );			  
    					if( split2 >= 0 )
    					{	    						
    						guidestr.replace(split2, split2 + "$ci$".length(), mMethod.mShowAna[i].wordlist[nWordIndex].toString());
    					}
    					if(guidestr.length() > 0)
    	        		{
	    					// A guide that would push the text to the send limit or beyond is
	    					// skipped with continue. Later, shorter guides can still fit. The
	    					// tail's length is reserved up front, so the tail is never cut off.
	    					if(newStr.length() + guidestr.length() + tail.length() >= mMethod.mSendWordLimit)
			            		continue;
	    					newStr.append(guidestr.toString());
    	        		}
    				}
    			}

    			// The tail is always appended, even when no guide fitted.
    			newStr.append(tail.toString());	    			
    			// The view state is reset and Stop() is called before anything is output, so the
    			// text goes to the editor only after the panel has closed.
    			mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();

				// The target is chosen by the rect that was hit. Rect 3 counts only when mAppType
				// > 0, matching the outer condition. Any other hit rect outputs into the editor.
				if(mTmpArrRect[6].contains(iTouchX, iTouchY))
    			{
    				ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
    				clipboard.setText(newStr.toString());
    				mMethod.PopHint("复制成功");
    			}
    			else if((mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY)) )
    			{
    				mMethod.output(newStr.toString(), newStr.length());
    				mMethod.MySendQQ2();
    			}
    			else if(mTmpArrRect[19].contains(iTouchX, iTouchY))
    			{
    				// With mAppType 4, the text is also put into the editor before SendWeibo.
    				if(mMethod.mAppType == 4)
    					mMethod.output(newStr.toString(), newStr.length());
    				mMethod.SendWeibo(newStr.toString());
    				
    			}
    			else
    			{
    				mMethod.output(newStr.toString(), newStr.length());
    			}

    			try {

        			// The upload sends GB2312 bytes. It also sends the text as trimmed to the send
        			// limit.
        			byte[] b = newStr.toString().getBytes("GB2312");
        			mMethod.UploadTa(strRand.toString(), b);

    			} catch (UnsupportedEncodingException e) {
    				e.printStackTrace();
    			}
    		}
    	}
    	else if(mMethod.m_iShowFunc == 24)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    		{	    			
    			if(mPageIndex > 0)
    			{
    				mPageIndex--;
    				invalidate();
    			}
    			else
    			{
    				mPageIndex = 0;
    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex + 1 < mTotalLine)
    			{
    				mPageIndex++;

    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{	    			
    			mPageIndex = mPreIndex1;

    			mMethod.m_iShowFunc = 23;
    			invalidate();
    		}
    		else if(mTmpArrRect[5].contains(iTouchX, iTouchY))
    		{
    			mPageIndex = 0;
    			// Flips between 0 and 1 and regenerates the inbox data. The page is reset first,
    			// because the new data can have fewer pages.
    			mAnaIndex2 = 1 - mAnaIndex2;
    			mMethod.GenerateInboxData(mAnaIndex2, mAnaIndex);
    			invalidate();
    		}
    		else if(mTmpArrRect[9].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 0;
    			mMethod.m_iIsZoom = 1;
    			mMethod.mGetWord.m_iPinyinPhase = 4;
    			mMethod.Stop();

    			try {

        			RandomAccessFile randomFile = new RandomAccessFile(
        					mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin", "rw");
        			byte []buff = new byte[4];
    				randomFile.seek(84);
    				// mAnaIndex is stored low byte then high byte, followed by the value 2, at
    				// offset 84. Only these 3 bytes are written, and the fourth byte of buff is
    				// never used.
    				buff[0] = (byte)(mAnaIndex%256);
    				buff[1] = (byte)(mAnaIndex/256);
    				buff[2] = (byte) 2;
        			randomFile.write(buff, 0, 3);
        			randomFile.close();
        		} catch (FileNotFoundException e) {
        			e.printStackTrace();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}

    			Intent callIntent = new Intent(Intent.ACTION_CALL);

    			callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    			MyActivity6 tmpactivity = new MyActivity6();
    			callIntent.setClass(mMethod.mGetWord.mContext,tmpactivity.getClass());        			

    			mMethod.mGetWord.mContext.startActivity(callIntent);

    			// The friend list is dropped on every exit from page 24, so page 23 must be given
    			// a new list before it is shown again.
    			mMethod.friendList = null;
    		}
    		else if(mTmpArrRect[10].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 0;
    			mMethod.m_iIsZoom = 1;
    			mMethod.mGetWord.m_iPinyinPhase = 4;
    			mMethod.Stop();

    			// Mode 2 is called just before output, so mResultStr holds the full text rather
    			// than the text on the screen.
    			mMethod.GenerateInboxData(2, mAnaIndex);
    			mMethod.output(mMethod.mResultStr.toString(), mMethod.mResultStr.length());

    			mMethod.friendList = null;
    		}
    		else if(mTmpArrRect[6].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 0;
    			mMethod.m_iIsZoom = 1;
    			mMethod.mGetWord.m_iPinyinPhase = 4;
    			mMethod.Stop();

    			mMethod.GenerateInboxData(2, mAnaIndex);
				ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(mMethod.mResultStr.toString());
				mMethod.PopHint("复制成功");
    			mMethod.friendList = null;
    		}
    		else if(mTmpArrRect[19].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 0;
    			mMethod.m_iIsZoom = 1;
    			mMethod.mGetWord.m_iPinyinPhase = 4;
    			mMethod.Stop();

    			mMethod.GenerateInboxData(2, mAnaIndex);
				if(mMethod.mAppType == 4)
    				mMethod.output(mMethod.mResultStr.toString(), mMethod.mResultStr.length());
				mMethod.SendWeibo(mMethod.mResultStr.toString());

    			mMethod.friendList = null;
    		}
    		else if(mTmpArrRect[8].contains(iTouchX, iTouchY) && mMethod.mAppType > 0 && mMethod.mAppType != 2)
    		{
    			mMethod.m_iShowFunc = 0;
    			mMethod.m_iIsZoom = 1;
    			mMethod.mGetWord.m_iPinyinPhase = 4;
    			mMethod.Stop();

    			mMethod.GenerateInboxData(2, mAnaIndex);
    			mMethod.output(mMethod.mResultStr.toString(), mMethod.mResultStr.length());
    			mMethod.MySendQQ2();

    			mMethod.friendList = null;
    		}
    	}
    	else if(mMethod.m_iShowFunc == 23)// friends list
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		if(mTmpArrRect[2].contains(iTouchX, iTouchY)) // 可以上翻
    		{	    			
    			// The friend list pages in steps of 5 items. mPageIndex is an item offset here,
    			// not a page number. From 5 or less, it goes to 0.
    			if(mPageIndex > 5)
    			{
    				mPageIndex-=5;
    				invalidate();
    			}
    			else
    			{
    				mPageIndex = 0;
    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			// It moves forward only while another item exists at offset +5.
    			if(mPageIndex + 5 < mMethod.friendList.size())
    			{
    				mPageIndex += 5;

    				invalidate();
    			}
    		}
    		else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{	    			
    			mMethod.m_iShowFunc = 7;

    			invalidate();
    		}
    		else
    		{
    			int iReal = -1;
    			for(int i = 0 ; i < 5 ; i++)
    			{
    				// Each row is a 110/800-high band starting at 167/800. On an 800-pixel view,
    				// row 0 covers y 168..276, because both ends are exclusive. Taps on a band
    				// edge select no row.
    				if(iTouchY > (167+110*i)*this.getHeight()/800 && iTouchY < (167+110*i+110)*this.getHeight()/800)
    				{
    					iReal = i; // 实际选择第几行
    					break;
    				}
    			}	    			
    			// A row past the end of the list is ignored. For example, with 7 friends on page
    			// index 5, only rows 0 and 1 act.
    			if(iReal >= 0 && mPageIndex + iReal < mMethod.friendList.size())
    			{
    				// mAnaIndex2 shifts the signature number, so the toggle on page 24 picks a
    				// neighbouring signature.
    				String sTmp = "@" + mMethod.friendList.elementAt(mPageIndex + iReal).name + " " + mMethod.GetQQSig(mMethod.mQQSigType, mMethod.mQQSigNum + mAnaIndex2);
    				StringBuffer sTmpBuffer = new StringBuffer();
    				// && binds tighter than ||, so mQQSigType 29 turns on bracket wrapping by
    				// itself, whatever the other conditions are.
    				if(mMethod.mQQSigType < 20 && mMethod.mAppSubType > 0 && (mMethod.mAppType == 1 || (mMethod.mEnlarge == 1 && mMethod.mPreAppType2 == 1)) || mMethod.mQQSigType == 29) 
    				{
    					int iStepPos = 0; // 0-正常，1-括号内
    					// This wraps each '/'-started run in brackets. A later '/' closes the open
    					// run and starts a new one; '\n' or '&' closes it. For example, "a/b c&d"
    					// becomes "a[/b c]&d".
    					for(int i = 0 ; i < sTmp.length() ; i++)
    					{
    						char c = sTmp.charAt(i);

    						if(c == '/')
    						{	    							
    							if(iStepPos == 0)
    							{
    								sTmpBuffer.append('[');
    								sTmpBuffer.append(c);
    								iStepPos = 1;
    							}
    							else if(iStepPos == 1)
    							{
    								sTmpBuffer.append("][");
    								sTmpBuffer.append(c);
    								iStepPos = 1;
    							}
    						}
    						else if(c == '\n' || c == '&')
    						{
    							if(iStepPos == 0) // 无影响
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
    						else
    						{
    							sTmpBuffer.append(c);
    						}

    						// A run still open at the last character is closed here, so every '['
    						// always has a matching ']'.
    						if(i == sTmp.length() - 1 && iStepPos == 1)
							{
    							sTmpBuffer.append(']');
							}
    					}
    				}
    				else
    				{
    					sTmpBuffer.append(sTmp);
    				}

    				
    				String str3 = sTmpBuffer.toString();
    				String str = '\n'+str3+'\n'+"：（Android劲手组图）";
    				
    				mMethod.m_iShowFunc = 0;
					mMethod.m_iIsZoom = 1;
					mMethod.mGetWord.m_iPinyinPhase = 4;
					mMethod.Stop();

					int iSplitPos = -1;
	    			for(int i = 0 ;i < str3.length();i++)
	    			{
	    				if(str3.charAt(i) == '&')
	    				{
	    					// Only the first '&' splits the text. The break at the end of this
	    					// block stops the scan after one output.
	    					iSplitPos = i;

	    					String str1 = str3.substring(0,iSplitPos);
	                		// If '&' is the last character, str2 is empty and the default tag
	                		// becomes an empty pair of brackets.
	                		String str2 = str3.substring(iSplitPos+1); // 即使没有，都设置好为空
	                		
	                		// 得到当前是多少次输出
		    				StringBuffer outputStr = new StringBuffer();
		    				outputStr.append(str1);
	            			try {
	            				RandomAccessFile randomFile;

	            				randomFile = new RandomAccessFile(
	        							mMethod.mGetWord.mContext.getFilesDir()+"/profile4.bin", "rw");
								byte []buff = new byte[2];

		        				randomFile.seek(10*4);
		        				randomFile.read(buff,0,2); // buff如果是负数，则相当于有符号。
		        				// The counter is two bytes, low byte first, at offset 40. Adding
		        				// 256 to a negative byte undoes Java's signed byte, so bytes 0x2C,
		        				// 0x01 give 44 + 1*256 = 300. If the file is shorter, read leaves
		        				// buff at zero and the count starts from 0.
		        				int iTimes = (buff[0]<0?buff[0]+256:buff[0])+(buff[1]<0?buff[1]+256:buff[1])*256;
		        				iTimes++;
		        				// Written back in the same low/high order. At 65535 the increment
		        				// gives 65536, and both bytes store as 0, so the counter wraps to
		        				// 0.
		        				buff[0] = (byte)(iTimes%256);
		        				buff[1] = (byte)(iTimes/256);
		        				randomFile.seek(10*4);
		            			randomFile.write(buff, 0, 2);
		            			randomFile.close();
		            			
		            			if(mMethod.mQQSigType == 26)
		            				outputStr.append("（劲手偶像致意）");
		            			else
		            			{
		            				// The 20 test must come before the 5 test, because every
		            				// multiple of 20 is also a multiple of 5. For example, 40 gets
		            				// the long tag, 45 gets the short one, and 46 gets the text
		            				// after '&'.
		            				if(iTimes%20 == 0)
		            					outputStr.append("（Android劲手组图）");
		            				else if(iTimes%5 == 0)
		            					outputStr.append("（劲手组图）");
		            			else
			            			outputStr.append("（"+str2+"）");
		            			}
	        				} catch (FileNotFoundException e) {
	        					e.printStackTrace();
	        				} catch (IOException e) {
	        					e.printStackTrace();
	        				}
	                		
		    				mMethod.output(outputStr.toString(), outputStr.length());	
	    					break;
	    				}
	    			}
	    			if(iSplitPos < 0)
	    			{
	    				// The length passed is str3's length, which leaves out the appended
	    				// suffix.
	    				if(mMethod.mQQSigType == 28 || mMethod.mQQSigType == 29 || mMethod.mQQSigType == 30)
	    					mMethod.output(str3+"（劲手转发）", str3.length());
	    				else
	    					mMethod.output(str, str.length());
	    			}
    			}
    		}
    	}
    	else if(mMethod.m_iShowFunc == 22)
    	{	  	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		int i = 0;
    		for(i = 0 ; i < 5; i++)
    		{
    			// Rows 0-4 on screen use rects 12-16, and item index = page*5 + row. Only the
    			// vertical band is tested. A tap toggles the flag between 0 and 1, then returns so
    			// that no button below also acts on it.
    			if(mPageIndex*5+i < mMethod.mAdStringSize && iTouchY>=mTmpArrRect[i+12].top && iTouchY<=mTmpArrRect[i+12].bottom)
    			{
    				mMethod.mAdStringSelect[mPageIndex*5+i] = 1 - mMethod.mAdStringSelect[mPageIndex*5+i];
    				invalidate();
    				return;
    			}
    		}
    		
    		if(mTmpArrRect[11].contains(iTouchX, iTouchY))
    		{	
    			// Select-all sets every flag to 1. There is no matching clear-all here.
    			for(i = 0 ; i < mMethod.mAdStringSize; i++)
    			{
    				mMethod.mAdStringSelect[i] = 1;
    			}
    			invalidate();
    			return;
    		}	

    		if(mTmpArrRect[18].contains(iTouchX, iTouchY))
    		{	
    			// Nothing happens unless a state text is present. The return stops the share
    			// branch below from also running.
    			if(mMethod.mDiary.weather.length() > 0)
        		{
        			mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
        			mMethod.mGetWord.m_iPinyinPhase = 4;

        			int mFeelHistroy = mMethod.mFeelHistroy;

        			mMethod.Stop();
        			// iFeelIndex stays -1 when no keyword matches. The first match in this order
        			// wins. Some keywords include a trailing space, which must also be present in
        			// the text to match.
        			int iFeelIndex = -1;
        			if(mMethod.mDiary.weather.toString().contains("强迫症"))
        			{
        				iFeelIndex = 105;
        			}
        			else if(mMethod.mDiary.weather.toString().contains("幻想症"))
            		{
            			iFeelIndex = 106;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("洁癖患者"))
            		{
            			iFeelIndex = 112;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("拖延症"))
            		{
            			iFeelIndex = 115;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("自恋狂"))
            		{
            			iFeelIndex = 119;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("多疑"))
            		{
            			iFeelIndex = 124;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("抑郁症"))
            		{
            			iFeelIndex = 127;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("好运 "))
            		{
            			iFeelIndex = 97;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("霉运 "))
            		{
            			iFeelIndex = 98;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("安慰王 "))
            		{
            			iFeelIndex = 96;
            		}
            		else if(mMethod.mDiary.weather.toString().contains("果断 "))
            		{
            			iFeelIndex = 101;
            		}
	            	

            		mMethod.DrawMyState(iFeelIndex);
        		}
    			return;
    		}	
    		else if(mTmpArrRect[19].contains(iTouchX, iTouchY))
    		{	
    			if(mMethod.mDiary.feel.length() > 0)
        		{
        			mMethod.m_iShowFunc = 0;
        			mMethod.m_iIsZoom = 1;
        			mMethod.mGetWord.m_iPinyinPhase = 4;

        			int mFeelHistroy = mMethod.mFeelHistroy;

        			mMethod.Stop();
        			// Same rule: -1 when nothing matches, and the first keyword found wins.
        			int iFeelIndex = -1;
        			if(mMethod.mDiary.feel.toString().contains("开心"))
        			{
        				iFeelIndex = 53;
        			}
        			else if(mMethod.mDiary.feel.toString().contains("淡定"))
            		{
            			iFeelIndex = 56;
            		}
            		else if(mMethod.mDiary.feel.toString().contains("生气"))
            		{
            			iFeelIndex = 54;
            		}
            		else if(mMethod.mDiary.feel.toString().contains("伤心"))
            		{
            			iFeelIndex = 55;
            		}
            		else if(mMethod.mDiary.feel.toString().contains("郁闷"))
            		{
            			iFeelIndex = 52;
            		}
                    
            		mMethod.DrawMyState(iFeelIndex);
        		}
    			return;
    		}	
    		else if(mTmpArrRect[6].contains(iTouchX, iTouchY) || mTmpArrRect[5].contains(iTouchX, iTouchY) || (mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY)) || mTmpArrRect[1].contains(iTouchX, iTouchY))
    		{
    			StringBuffer newStr = new StringBuffer();

    			TelephonyManager tm = (TelephonyManager)mMethod.mGetWord.mContext.getSystemService(mMethod.mGetWord.mContext.TELEPHONY_SERVICE);
    			tm.getDeviceId(); 

                StringBuffer tail = new StringBuffer();
                StringBuffer strRand = new StringBuffer();

                for( i = 0 ; i < 5; i++)
        		{
        			// Same 1..62 to [0-9a-z A-Z] mapping as in the page-26 share code; the id goes
        			// into both the link and UploadDiary.
        			int nRand = (int)(Math.random()*62+1);

        			if(nRand <= 10)
        			{
        				strRand.append((char)(nRand-1+48)); 
        			}
        			else if(nRand <= 36)
        			{
        				strRand.append((char)(nRand-1-10+97)); 
        			}
        			else
        			{
        				strRand.append((char)(nRand-1-10-26+65)); 
        			}
        		}
                tail.append("Android劲手提供日记详细 http://share.example/ri.php?id="+strRand.toString());
                
	                	
		        newStr.append(mMethod.mDiary.date.toString()+mMethod.mDiary.weekday.toString()+"，心情:"+mMethod.mDiary.feel.toString()+"，状态:"+mMethod.mDiary.weather.toString()+"。");
		            
		        StringBuffer newstr = new StringBuffer();
		        int iUsed = 0;
    			for(i = 0 ; i < mMethod.mDiary.content.length(); i++)
    			{	
        			char c = mMethod.mDiary.content.charAt(i);
        			if(c == '\n')
        			{
        				// mAdStringSelect has one flag per '\n'-terminated line of the diary,
        				// indexed by iUsed. Text after the last '\n' is never included.
        				if(mMethod.mAdStringSelect[iUsed] == 0)
    	    			{
    						newstr = new StringBuffer();
    						iUsed++;
    	    			}
        				else
        				{        					
        					// Unlike the guide loop, this breaks at the first selected line that
        					// does not fit, so no later lines are added.
        					if(newStr.length() + newstr.length() + tail.length() >= mMethod.mSendWordLimit)
    	            			break;
        					
	        				newStr.append(newstr.toString());
		        			newstr = new StringBuffer();
    						iUsed++;
    						
        				}
        			}
        			else
        			{
        				newstr.append(c);
        			}
		        }
                
    			newStr.append(tail.toString());	    			
    			mMethod.m_iShowFunc = 0;
				mMethod.m_iIsZoom = 1;
				mMethod.mGetWord.m_iPinyinPhase = 4;
				mMethod.Stop();

				if(mTmpArrRect[6].contains(iTouchX, iTouchY))
    			{
    				ClipboardManager clipboard = (ClipboardManager) mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
    				clipboard.setText(newStr.toString());
    				mMethod.PopHint("复制成功");
    			}
    			else if((mMethod.mAppType > 0 && mTmpArrRect[3].contains(iTouchX, iTouchY)) )
    			{
    				mMethod.output(newStr.toString(), newStr.length());
    				mMethod.MySendQQ2();
    			}
    			else if(mTmpArrRect[1].contains(iTouchX, iTouchY))
    			{
    				if(mMethod.mAppType == 4)
    					mMethod.output(newStr.toString(), newStr.length());
    				mMethod.SendWeibo(newStr.toString());
    			}
    			else
    			{
    				mMethod.output(newStr.toString(), newStr.length());
    			}

    			try {
    				// The upload copy is rebuilt without the send-limit check, so it can be longer
    				// than the text that was output or copied.
    				StringBuffer newStr1 = new StringBuffer();
    				newStr1.append(mMethod.mDiary.date.toString()+mMethod.mDiary.weekday.toString()+"，心情:"+mMethod.mDiary.feel.toString()+"，状态:"+mMethod.mDiary.weather.toString()+"。");
		            
    				StringBuffer newstr1 = new StringBuffer();
    				iUsed = 0;
			    	for(i = 0 ; i < mMethod.mDiary.content.length(); i++)
	    			{	
	        			char c = mMethod.mDiary.content.charAt(i);
	        			if(c == '\n')
	        			{
	        				if(mMethod.mAdStringSelect[iUsed] == 0)
	    	    			{
	    						newstr1 = new StringBuffer();
	    						iUsed++;
	    	    			}
	        				else
	        				{
		    					newStr1.append(newstr1.toString());
			        			newstr1 = new StringBuffer();
	    						iUsed++;
	    						
	        				}
	        			}
	        			else
	        			{
	        				newstr1.append(c);
	        			}
	    			}
			    	newStr1.append(tail.toString());	
    				
    				
        			byte[] b = newStr1.toString().getBytes("GB2312");
        			mMethod.UploadDiary(strRand.toString(), b);

    			} catch (UnsupportedEncodingException e) {
    				e.printStackTrace();
    			}
    		}
    		else
    		{
    			if(mTmpArrRect[1].contains(iTouchX, iTouchY))
    			{
    				// This lets mAnaIndex reach mDiaryNum itself, not mDiaryNum - 1.
    				if(mAnaIndex < mMethod.mDiaryNum)
    				{
    					mAnaIndex++;
    					mPageIndex = 0;
    					mMethod.GetDiary(mAnaIndex);
    					invalidate();
    				}
    			}
    			else if(mTmpArrRect[0].contains(iTouchX, iTouchY))
    			{
    				// Stops at 0. Each move resets the page and reloads that diary.
    				if(mAnaIndex > 0)
    				{
    					mAnaIndex--;
    					mPageIndex = 0;
    					mMethod.GetDiary(mAnaIndex);
    					invalidate();
    				}
    			}
    			else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    			{
    				mMethod.m_iShowFunc = 0;
    				mMethod.m_iIsZoom = 1;
    				mMethod.mGetWord.m_iPinyinPhase = 4;
    				mMethod.Stop();
    			}
    			else if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    			{
    				if(mPageIndex > 0)
    				{
    					mPageIndex--;
    				}
    				invalidate();
    			}
    			else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    			{
    				// Same upper bound as the other pagers. It redraws even when the page does not
    				// change.
    				if(mPageIndex < mTotalLine - 1)
    				{
    					mPageIndex++;
    				}
    				invalidate();
    			}
    		}
    	}
    	else if(mMethod.m_iShowFunc == 21)
    	{	    		
    		mMethod.mCandidateView.r.getDimensionPixelSize(R.dimen.candidate_font_height);
    		int iTouchX = (int)me.getX();
    		int iTouchY = (int)me.getY();

    		if(mTmpArrRect[7].contains(iTouchX, iTouchY))
    		{
    			mMethod.m_iShowFunc = 17;
    			mPageIndex = 0;

    			invalidate();
    		}
    		else if(mTmpArrRect[2].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex > 0)
    			{
    				mPageIndex--;
    			}
    			invalidate();

    		}
    		else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
    		{
    			if(mPageIndex + 1 < mTotalLine)
    			{
    				mPageIndex++;
    			}
    			invalidate();
    		}
    	}
	}
}
