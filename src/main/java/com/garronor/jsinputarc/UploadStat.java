/*
 * Runs one upload job on its own thread. run makes a fresh HttpEngine, gives it mMethod and
 * mContext, and iType selects which call runs, with sID, sContent and sTag as arguments. All
 * fields must be set before start(), and values of iType outside 0 to 8 do nothing.
 */
package com.garronor.jsinputarc;

import android.content.Context;

class UploadStat extends Thread {

	Context mContext;
	public HttpEngine mHttpEngine;
	JSArc mMethod;
	String sID = null;
	byte[] sContent = null;
	byte[] sTag = null;
	int iType = 0;
	public void run() {
		mHttpEngine = new HttpEngine();
		mHttpEngine.mMethod = mMethod;
		mHttpEngine.mContext = mContext;
		if(iType == 0 ){
			mHttpEngine.uploadStat(sID,sContent);
		}else if(iType == 1){
			mHttpEngine.uploadNewfeelStat(sID,sContent,sTag);
		}else if(iType == 2){
			mHttpEngine.uploadNewDiffFeel(sContent);
		}else if(iType == 3){
			mHttpEngine.CreateAccount();
		}else if(iType == 4){
			// type 4 does nothing
		}else if(iType == 5){
			mHttpEngine.uploadDiary(sID ,sContent);
		}else if(iType == 6){
			mHttpEngine.uploadAnalyse(sID ,sContent);
		}else if(iType == 7){
			mHttpEngine.uploadTa(sID ,sContent);
		}else if(iType == 8){
			mHttpEngine.uploadZhu1(sID ,sContent);
		}
		
	}
}
