package com.garronor.jsinputarc;

import android.content.Context;

class MyDownFile extends Thread{
	public HttpEngine mHttpEngine;
	JSArc mMethod;
	Context	mContext;
	
	public void run(){
		mHttpEngine = new HttpEngine();
		mHttpEngine.mMethod = mMethod;
		mHttpEngine.mContext = mContext;
		mHttpEngine.mDownFile = 1;
		String url = "http://download.example/download/js_000.apk";
		mHttpEngine.DownloadFile(url);
	}
}
