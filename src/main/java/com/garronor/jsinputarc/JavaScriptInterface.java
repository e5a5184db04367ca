package com.garronor.jsinputarc;

import android.content.Intent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class JavaScriptInterface {
	public MyActivity3 mParent = null;
	
	@android.webkit.JavascriptInterface
	public void getHTML(String html){
		String pin = getPin(html);
		// Accepts only the first six-digit run, and only when the page holds the prompt text;
		// getPin returns "" when there is none.
		if(pin.length()==6 && html.contains("获取到的授权码")){
			int iZeroNum = 0;
			int i;
			for(i=0;i<6;i++){
				if(pin.charAt(i)=='0')
					iZeroNum++;
			}
			// Pins with three or more zero digits are ignored.
			if(iZeroNum >= 3)
				return;
			// Type 63 hands the pin to AuthSinaWeibo and skips storing and the follow-up activity.
			if(mParent.mType == 63){
				mParent.AuthSinaWeibo(pin);
				return;
			}
			RandomAccessFile file;
			try {
				file = new RandomAccessFile(mParent.mContext.getFilesDir() + "/account.bin", "rw");
				byte[] buf = new byte[10];
				// Record at offset 300 is a flag byte 1 followed by six digit values 0-9, seven
				// bytes in all.
				file.seek(300);
				buf[0] = 1;
				for(i=0;i<6;i++){
					buf[i+1] = (byte) (pin.charAt(i) - '0');
				}
				file.write(buf, 0, 7);
				file.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Runs even when the file write failed, because the exceptions are only printed.
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MyActivity6 mActivity6 = new MyActivity6();
			callIntent.setClass(mParent.mContext,
					mActivity6.getClass());
  			mParent.mContext.startActivity(callIntent);
  			mParent.stopad();
		}
	}
	
	String getPin(String html){
		String ret = "";
		// find() takes the first match, so a longer digit run yields its first six digits.
		String regEx="[0-9]{6}";
		Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(html);
        boolean result = m.find();
        if(result){
        	ret = m.group(0);
        }
		return ret;
	}
	
}
