package com.garronor.jsinputarc;

import android.content.Context;

class MyGetSearchResult extends Thread{
	public HttpEngine mHttpEngine = null;
	JSArc mMethod = null;
	Context	mContext = null;

	public void run(){
		mHttpEngine = new HttpEngine();
		mHttpEngine.mMethod = mMethod;
		mHttpEngine.mContext = mContext;
		mHttpEngine.GetSearchResult();
		mMethod.mGetSearchResult = 0;
	}
}
