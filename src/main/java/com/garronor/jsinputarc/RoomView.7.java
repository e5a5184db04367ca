package com.garronor.jsinputarc;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;

class RoomView extends View
{
	int mPageIndex=0;
	JSArc mMethod=null;
	Rect[] mTmpArrRect=new Rect[30];
	int mTotalLine=0;
	/*
	 * Handles a tap on the dialog overlay: the dialog type decides which
	 * button areas are checked and what each of them does.
	 */
	public void onTouchEventDialog(MotionEvent me)
	{
		if(mMethod.mDialogType==0||mMethod.mDialogType==1)
		{
			int nHeight=getHeight()/8;
			int i,iTouchX,iTouchY,iIndex=-1;
			iTouchX=(int)me.getX();
			iTouchY=(int)me.getY();
			//the dialog is split into 8 rows; find the tapped one
			for(i=0;i<8;i++)
			{
				if(iTouchY<(i+1)*nHeight)
				{
					iIndex=i;
					break;
				}
			}
			if(iIndex>=0)
			{
				if(mMethod.mDialogType==0)
				{
					if(iIndex==0)
					{
						mMethod.ProcessDelete140(0);
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();	
					}
					else if(iIndex==1)
					{
						mMethod.ProcessDelete140(1);
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();	
					}
					else if(iIndex==2)
					{
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();
					}
				}
				else if(mMethod.mDialogType==1)
				{
					if(iIndex==1)
					{
						mMethod.ProcessDelete140(0);
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();	
					}
					else if(iIndex==2)
					{
						mMethod.ProcessDelete140(1);
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();	
					}
					else if(iIndex==3)
					{
						mMethod.m_iShowFunc=0;
						mMethod.m_iIsZoom=1;
						mMethod.mGetWord.m_iPinyinPhase=4;
						mMethod.Stop();
					}						
				}
			}
		}
		else if(mMethod.mDialogType==20)
		{
			int iTouchX=(int)me.getX(),iTouchY=(int)me.getY();
			Rect rect=new Rect(getWidth()*7/392,getHeight()*325/392,getWidth()*244/392,getHeight()*378/392); //干掉权限
			if(rect.contains(iTouchX, iTouchY))
			{
	        	if(Build.VERSION.SDK_INT>=9)
	        	{
		       		Intent intent=new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
		        	Uri uri=Uri.fromParts("package","com.garronor.jsinputarc",null);
		        	intent.setData(uri); 
		        	intent.setFlags(268435456);
					mMethod.mGetWord.mContext.startActivity(intent); 
	        	}
	        	else
	        	{
	                Intent intent = new Intent();
	                intent.setAction(Intent.ACTION_VIEW);
	                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        		intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
	        		intent.putExtra("pkg","com.garronor.jsinputarc");
	        		mMethod.mGetWord.mContext.startActivity(intent);
	        	}
			}
			else
			{
				rect=new Rect(getWidth()*273/392,getHeight()*325/392,getWidth()*372/392,getHeight()*378/392); //不干了
				if(rect.contains(iTouchX, iTouchY))
				{
					mMethod.m_iShowFunc=0;
					mMethod.m_iIsZoom=1;
					mMethod.mGetWord.m_iPinyinPhase=4;
					mMethod.Stop();
				}
			}
		}
		else if(mMethod.mDialogType==11)
		{
			int nHeight=getHeight()/8;
			int iTouchX,iTouchY;
			iTouchX=(int)me.getX();
			iTouchY=(int)me.getY();
			if(mTmpArrRect[2].contains(iTouchX, iTouchY)||mTmpArrRect[3].contains(iTouchX, iTouchY)||mTmpArrRect[4].contains(iTouchX, iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();	
				String writeStr=mMethod.mConvertStr.toString();
				ExtractedTextRequest etr=new ExtractedTextRequest();
				ExtractedText et=mMethod.mIC.getExtractedText(etr,0);
				int nEnd=et.text.length();
				if(mTmpArrRect[2].contains(iTouchX, iTouchY))
				{
					mMethod.mIC.setSelection(0,nEnd);
					mMethod.output(writeStr,1);
				}
				else if(mTmpArrRect[3].contains(iTouchX, iTouchY))
				{
					mMethod.mIC.setSelection(nEnd,nEnd);
					mMethod.output(writeStr,1);
				}
				else if(mTmpArrRect[4].contains(iTouchX, iTouchY))
				{
					//复制到剪切板
					@SuppressWarnings("deprecation")
					ClipboardManager clipboard=(ClipboardManager)mMethod.getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(writeStr);
					mMethod.PopHint("复制成功");
				}
			}
			else if(mTmpArrRect[5].contains(iTouchX, iTouchY))
			{
				//上页
				if(mPageIndex>0)
				{
					mPageIndex--;
					invalidate();
				}
			}
			else if(mTmpArrRect[6].contains(iTouchX, iTouchY))
			{
				//下页
				if(mPageIndex+1<mTotalLine)
				{
					mPageIndex++;
					invalidate();
				}
			}
			else if(mTmpArrRect[7].contains(iTouchX, iTouchY))
			{
				//不玩了
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();	
			}
		}
		else if(mMethod.mDialogType==12)
		{
			//下载安装更新
			int iTouchX=(int)me.getX();
			int iTouchY=(int)me.getY();
			Rect rect=new Rect(getWidth()*10/440,getHeight()*250/360,getWidth()*210/440,getHeight()*290/360); //立即下载
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.mDialogType=13;
				//刷新
				invalidate();
				return;
			}
			rect=new Rect(getWidth()*230/440,getHeight()*250/360,getWidth()*430/440,getHeight()*290/360);
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();			
				//运行安装
				Intent mIntent = new Intent();
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mIntent.setAction(Intent.ACTION_VIEW);
				mIntent.setDataAndType(Uri.fromFile(new File("/sdcard/garronor/garronor.apk")), "application/vnd.android.package-archive");
				mMethod.mGetWord.mContext.startActivity(mIntent);							
			}			
		}
		else if(mMethod.mDialogType==13)
		{
			//下载安装更新
			int iTouchX=(int)me.getX();
			int iTouchY=(int)me.getY();
			Rect rect=new Rect(getWidth()*10/440,getHeight()*250/360,getWidth()*210/440,getHeight()*290/360); //立即安装
			if(rect.contains(iTouchX,iTouchY))
			{
				//运行安装
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();					
				Intent mIntent = new Intent();
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mIntent.setAction(Intent.ACTION_VIEW);
				mIntent.setDataAndType(Uri.fromFile(new File("/sdcard/garronor/garronor.apk")), "application/vnd.android.package-archive");
				mMethod.mGetWord.mContext.startActivity(mIntent);							
				return;
			}
			rect=new Rect(getWidth()*230/440,getHeight()*250/360,getWidth()*430/440,getHeight()*290/360); //屏蔽
			if(rect.contains(iTouchX,iTouchY))
			{	
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();			
			}			
		}
		else if(mMethod.mDialogType==10)
		{
			int iTouchX=(int)me.getX();
			int iTouchY=(int)me.getY();
			Rect rect=new Rect(getWidth()*10/440,getHeight()*250/360,getWidth()*210/440,getHeight()*290/360); //立即升级
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();			
				
				int iDownloaded=0;
				if(iDownloaded==1)
				{
					//运行安装
					Intent mIntent = new Intent();
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mIntent.setAction(Intent.ACTION_VIEW);
					mIntent.setDataAndType(Uri.fromFile(new File("/sdcard/garronor/garronor.apk")), "application/vnd.android.package-archive");
					mMethod.mGetWord.mContext.startActivity(mIntent);			
				}				
				else
				{
					//清除profile2.bin中的标志
					RandomAccessFile f;
					try {
						f = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile2.bin","rw");
						byte[] buf=new byte[4];
						f.seek(80);
						f.read(buf, 0, 4);
						buf[0]=0;
						f.seek(80);
						f.write(buf, 0, 4);
						f.close();							
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				NotificationManager m_NotificationManager=(NotificationManager)mMethod.getSystemService(Context.NOTIFICATION_SERVICE);
				m_NotificationManager.cancel(0);
				//停服，连接webview
				int[] code=new int[1];
    			code[0]=-33;	
	    		mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);	
				StringBuffer s=new StringBuffer();
				s.append("http://update.example/download_page.php?phone=");
				s.append(android.os.Build.MODEL);
				Uri u=Uri.parse(s.toString());
				Intent i=new Intent(Intent.ACTION_VIEW,u);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mMethod.startActivity(i);		
			}
			rect=new Rect(getWidth()*230/440,getHeight()*250/360,getWidth()*430/440,getHeight()*290/360); //屏蔽
			if(rect.contains(iTouchX,iTouchY))
			{
				int iType=mPageIndex;
					
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();

				//停服，连接webview
				int[] code=new int[1];
    			code[0]=-33;	
	    		mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);					
				if(iType==1)
				{
					int nPartnerRight=mMethod.CheckPartner(0);
					if(nPartnerRight==1)
					{
						mMethod.MyLog("beginforcedownload...");
	    				try {
	    					Calendar ca = Calendar.getInstance();
	    					ca.get(Calendar.DAY_OF_YEAR);
	    					RandomAccessFile f=new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir()+"/profile4.bin","rw");
	    					byte[] b=new byte[10];
	    					b[0]=1;
	    					//写入profile4.bin偏移405处的标志
	    					f.seek(405);
	    					f.write(b, 0, 1);
	    					f.close();							
	    				} catch (FileNotFoundException e1) {
	    					e1.printStackTrace();
	    				} catch (IOException e) {
	    					e.printStackTrace();
	    				}	   
					}
				}
			}
		}
		else if(mMethod.mDialogType>=2&&mMethod.mDialogType<=9)
		{
			int iTouchX=(int)me.getX();
			int iTouchY=(int)me.getY();
			Rect rect=new Rect(getWidth()*230/440,getHeight()*310/360,getWidth()*430/440,getHeight()*350/360); //不需要
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();		
				int[] code=new int[1];
    			code[0]=-33;	
    			mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);		
			}
			rect=new Rect(getWidth()*10/440,getHeight()*310/360,getWidth()*210/440,getHeight()*350/360);
			if(rect.contains(iTouchX,iTouchY)&&mMethod.mAppType>=1&&mMethod.mAppType<=8)
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();		
				int[] code=new int[1];
    			code[0]=-33;	
    			mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);
				String sContent=null;
    			if(mMethod.mDialogType==2)
    			{
    				sContent="手机上打长的文字真麻烦啊！终于找到办法解决了。劲手彩虹得全屏打字，尽量把屏幕空间都给打字了。嗯，希望Android都这样考虑周到。"; 		
    			}
    			else if(mMethod.mDialogType==3)
    			{
    				sContent="手机单手打字，那就只能用劲手彩虹。九宫格打字，那叫一个爽啊，多长的句子，都能一次打出。我是Android手机。";
    			}
    			else if(mMethod.mDialogType==4)
    			{
    				sContent="劲手彩虹，单手发微博/空间/人人的决杀技啊！打字键盘上就有发送按钮，不用拼命够右上角了！知道我为什么发的这么多这么快了吧………嗯";
    			}
    			else if(mMethod.mDialogType==5)
    			{
    				sContent="劲手彩虹手机整句打字，是国内最强的，超越百度和搜狗。我用Android触屏全键盘打字，八成以上是一次确认！包括十个字以上的句子。我是Android手机！";		
    			}
    			else if(mMethod.mDialogType==6)
    			{
    				sContent="劲手彩虹，再也不用发愁打字过程中打错拼音了，每次都会报警，每次都能节约我的手指头！我是Android手机。";
    			}
    			else if(mMethod.mDialogType==9)
    			{
    				sContent="用了劲手彩虹手机输入法，我用手机搜索时，几乎不用打词了。它完全可以猜到我想搜索什么！嗯，你懂的。";
    			}	    
    			mMethod.output(sContent, 1);
    			mMethod.MySendQQ2();
    			mMethod.AddUse(mMethod.mDialogType-2);
			}
			rect=new Rect(getWidth()*10/440,getHeight()*250/360,getWidth()*210/440,getHeight()*290/360);
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();		
				int[] code=new int[1];
    			code[0]=-33;	
    			mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);				
				
				String sContent=null;
    			if(mMethod.mDialogType==2)
    			{
    				sContent="手机上打长的文字真麻烦啊！终于找到办法解决了。劲手彩虹得全屏打字，尽量把屏幕空间都给打字了。嗯，希望Android都这样考虑周到。"; 		
    			}
    			else if(mMethod.mDialogType==3)
    			{
    				sContent="手机单手打字，那就只能用劲手彩虹。九宫格打字，那叫一个爽啊，多长的句子，都能一次打出。我是Android手机。";
    			}
    			else if(mMethod.mDialogType==4)
    			{
    				sContent="劲手彩虹，单手发微博/空间/人人的决杀技啊！打字键盘上就有发送按钮，不用拼命够右上角了！知道我为什么发的这么多这么快了吧………嗯";
    			}
    			else if(mMethod.mDialogType==5)
    			{
    				sContent="劲手彩虹手机整句打字，是国内最强的，超越百度和搜狗。我用Android触屏全键盘打字，八成以上是一次确认！包括十个字以上的句子。我是Android手机！";		
    			}
    			else if(mMethod.mDialogType==6)
    			{
    				sContent="劲手彩虹，再也不用发愁打字过程中打错拼音了，每次都会报警，每次都能节约我的手指头！我是Android手机。";
    			}
    			else if(mMethod.mDialogType==9)
    			{
    				sContent="用了劲手彩虹手机输入法，我用手机搜索时，几乎不用打词了。它完全可以猜到我想搜索什么！嗯，你懂的。";
    			}	    
    			mMethod.SendForceWeibo(sContent);
    			mMethod.AddUse(mMethod.mDialogType-2);
			}
			rect=new Rect(getWidth()*230/440,getHeight()*250/360,getWidth()*430/440,getHeight()*290/360);
			if(rect.contains(iTouchX,iTouchY))
			{
				mMethod.m_iShowFunc=0;
				mMethod.m_iIsZoom=1;
				mMethod.mGetWord.m_iPinyinPhase=4;
				mMethod.Stop();		
				int[] code=new int[1];
    			code[0]=-33;	
    			mMethod.onKey(Keyboard.KEYCODE_CANCEL, code);				
				
				String sContent=null;
    			if(mMethod.mDialogType==2)
    			{
    				sContent="手机上打长的文字真麻烦啊！终于找到办法解决了。劲手彩虹得全屏打字，尽量把屏幕空间都给打字了。嗯，希望Android都这样考虑周到。"; 		
    			}
    			else if(mMethod.mDialogType==3)
    			{
    				sContent="手机单手打字，那就只能用劲手彩虹。九宫格打字，那叫一个爽啊，多长的句子，都能一次打出。我是Android手机。";
    			}
    			else if(mMethod.mDialogType==4)
    			{
    				sContent="劲手彩虹，单手发微博/空间/人人的决杀技啊！打字键盘上就有发送按钮，不用拼命够右上角了！知道我为什么发的这么多这么快了吧………嗯";
    			}
    			else if(mMethod.mDialogType==5)
    			{
    				sContent="劲手彩虹手机整句打字，是国内最强的，超越百度和搜狗。我用Android触屏全键盘打字，八成以上是一次确认！包括十个字以上的句子。我是Android手机！";		
    			}
    			else if(mMethod.mDialogType==6)
    			{
    				sContent="劲手彩虹，再也不用发愁打字过程中打错拼音了，每次都会报警，每次都能节约我的手指头！我是Android手机。";
    			}
    			else if(mMethod.mDialogType==9)
    			{
    				sContent="用了劲手彩虹手机输入法，我用手机搜索时，几乎不用打词了。它完全可以猜到我想搜索什么！嗯，你懂的。";
    			}	    
    			mMethod.output(sContent, 1);
    			mMethod.AddUse(mMethod.mDialogType-2);
			}
		}
	}
}
