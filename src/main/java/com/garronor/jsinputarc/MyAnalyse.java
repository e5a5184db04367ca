package com.garronor.jsinputarc;

class MyAnalyse{
	public StringBuffer Title = null;
	public StringBuffer wordlist[] = null;
	int iTimesList[] = null;
	int iShowTimeList[] = null;
	int iTimes = 0;
	int iAdTitle = 0;
	int iID = 0;
	int iRecentTimeList[] = null;
	int iMarkList[] = null;
	int iIndexList[] = null;
	int iRecentTime = 0;
	int iActiveTime = 0;
	int iThrehold = 0;
	int iHistoryTime = 0;
	int iNew = 0;
	
	public MyAnalyse(){
		
	}
	
	public MyAnalyse(MyAnalyse temp){
		this.Title = new StringBuffer(temp.Title);

		this.iTimesList = new int[temp.iTimesList.length];
		for (int i = 0; i < temp.iTimesList.length; i++){
			this.iTimesList[i] = temp.iTimesList[i];
		}
		
		this.iShowTimeList = new int[temp.iShowTimeList.length];
		for (int i = 0; i < temp.iShowTimeList.length; i++){
			this.iShowTimeList[i] = temp.iShowTimeList[i];
		}		

		this.wordlist = new StringBuffer[temp.wordlist.length];
		for (int i = 0; i < temp.wordlist.length; i++){
			this.wordlist[i] = new StringBuffer(temp.wordlist[i]);
		}		
	}
}
