/*
 * Shows a search screen: a text box with word suggestions, a search button, and a custom
 * MySearchView below them. All data lives in small binary files in the app's files directory, read
 * and rewritten whole with RandomAccessFile. LoadWord, LoadRecentWord, LoadCityWord and
 * LoadFullWord each rebuild the shared mWordList, mProList and mWordNum arrays, and set mMenuID
 * and the paging fields. The view gets this activity as mParent so it can reach them. A search
 * goes through OpenSearchWord, which records the word and opens a search URL in a browser, and
 * then the word is put first in the recent-words file and the main word file.
 */
package com.garronor.jsinputarc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class searchicon extends Activity {
	private EditText edit;
	private EditText edit1;
	private TextView tv;
	private TextView tv1;
	private WebView web;
    private final int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
    private final int FILL_PARENT = LinearLayout.LayoutParams.FILL_PARENT ;
    StringBuffer mOnlineStr;
    StringBuffer mSendStr;
    StringBuffer mStateStr;    
    byte[] mSendBytes;
	CheckBox mRadio;
	StringBuffer mToken = null;
	StringBuffer mTokenSecret = null;
	/**
	 * Which loader filled the word arrays last: LoadWord sets 0, LoadRecentWord 1 and LoadCityWord
	 * 2.
	 */
	int mMenuID = 0;
	/**
	 * Each loader resets mPageIndex and mPageList[0] to 0, so the list starts again from its first
	 * page.
	 */
	int mPageIndex = 0;
	int[] mPageList = new int[100];
	QQAPI api = null;
	QQAPI sinaapi = null;
	StringBuffer mEditStr = null;
	/**
	 * Words to show and one flag per word, filled in parallel; only the first mWordNum slots are
	 * valid, and the arrays may be larger.
	 */
	String[] mWordList = null;
	int[] mProList = null;
	int mWordNum = 0;
	/**
	 * Set in onCreate to the view placed under the search row; the view's mParent points back
	 * here.
	 */
	MySearchView	mView = null;
	AutoCompleteTextView iAutoComp = null;
	Context mContext;
	
	private static final String tag = null;
	private static Uri PREFERRED_APN_URI = Uri
			.parse("content://telephony/carriers/preferapn");

	/**
	 * City name taken from profile4.bin by AnalyseCity, or null if none was found.
	 */
	String mCity = null;
	
	public enum APNType {
		CMWAP, CMNET, Unknow
	};
	

	/**
	 * The main word list is reloaded on every resume, so coming back to the screen resets it to
	 * menu 0 and its first page.
	 */
	public void onResume() {
		LoadWord();
		super.onResume();
	}

	public void onPause(){
		super.onPause();
	}

	
	public void stopad(){
		finish();
	}

	/**
	 * Reads the stored city, builds the layout, fills the suggestion adapter from adword3.bin and
	 * loads the main word list.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this.getApplicationContext();
		
		try {
			// profile4.bin holds, at offset 600, a 2-byte little-endian length followed by that
			// many GB2312 bytes.
			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/profile4.bin", "rw");
			byte[] buf = new byte[2];
			file.seek(600);
			file.read(buf, 0, 2);
			int r1 = buf[0];
			int r2 = buf[1];
			if (r1 < 0)r1 += 256;
			if (r2 < 0)r2 += 256;
			// Low byte first: bytes 0x10 0x01 give 16 + 1*256 = 272.
			int ilbsLen = r1 + r2 * 256;
			byte[] readbuf = new byte[ilbsLen];
			file.seek(600 + 2);
			file.read(readbuf, 0, ilbsLen);
			String sTmp = new String(readbuf, "GB2312");
			// Only the text after the last ':' is parsed; with no ':' lastIndexOf gives -1 and the
			// whole string is kept.
			sTmp = sTmp.substring(sTmp.lastIndexOf(':') + 1);
			mCity = AnalyseCity(sTmp);
		
			file.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		
        LinearLayout linearLayout = new LinearLayout(this); 
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(linearLayout);
        
        Button button = new Button(this);
        button.setText("搜索");
        Button button1 = new Button(this);
        button1.setText("返回");
        // Search button handler: opens the search, puts the word first in the recent-words file,
        // then adds it to adword3.bin.
        button.setOnClickListener(new View.OnClickListener() {       
        	public void onClick(View v) {
        	   	String tmpword = iAutoComp.getText().toString();
        	   	if(tmpword != null && tmpword.length() != 0) {
        	   		OpenSearchWord(tmpword, 2);
        	   		try {
        	   			// adwordrecent.bin format: byte 0 is the entry count, then each entry is a
        	   			// 1-byte length followed by that many bytes.
        	   			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/adwordrecent.bin", "rw");
        				int iFileSize = (int)file.length();
        				byte[] readbuf = new byte[iFileSize];
        				
        				file.seek(0);
        				file.read(readbuf, 0, iFileSize);

        				// The count grows by one for the new word and is capped at 40; with 40
        				// stored words the last one is dropped.
        				int iTmpWordSize = readbuf[0];
        				iTmpWordSize++;
        				if(iTmpWordSize > 40)iTmpWordSize = 40;
        				int iTotalLength = 1;
        				
        				// Slot 0 gets the new word (default charset bytes), and slots 1 to count-1
        				// get the old entries in order, so the newest is always first.
        				byte[][] adList = new byte[iTmpWordSize][];
        				byte[] tmpbuf = tmpword.getBytes();
        				adList[0] = new byte[tmpbuf.length];
        				int i,j;
        				for(i = 0;i < tmpbuf.length; i++){
        					adList[0][i] = tmpbuf[i];
        				}

        				int iRealPos = 1;
        				for(i = 1;i < iTmpWordSize; i++){
        					int iLen = readbuf[iRealPos];
        					
        					adList[i] = new byte[iLen];
        					for(j = 0;j < iLen;j++){
        						adList[i][j] = readbuf[iRealPos+1+j];
        					}
        					iRealPos = iRealPos + 1 + iLen;
        				}
        					
        				// Total size is one count byte plus, for each entry, one length byte and
        				// its bytes; e.g. words of 4 and 6 bytes give 1 + 5 + 7 = 13.
        				for(i = 0;i < iTmpWordSize; i++){
        					iTotalLength = iTotalLength + 1 + adList[i].length;
        				}
        				
        				readbuf = new byte[iTotalLength];
        				readbuf[0] = (byte)iTmpWordSize;
        				iRealPos = 1;
        				for(i = 0;i < iTmpWordSize; i++){
        					readbuf[iRealPos] = (byte)adList[i].length;
        					for(j = 0;j < adList[i].length; j++){
        						readbuf[iRealPos + 1 + j] = adList[i][j]; 
        					}
        					iRealPos = iRealPos + 1 + adList[i].length;
        				}
        				
        				// The new list is written over the file from offset 0.
        				file.seek(0);
        				file.write(readbuf, 0, iTotalLength);
        		    	
        				file.close();
        			} catch (FileNotFoundException e2) {
        				e2.printStackTrace();
        			} catch (IOException e2) {
        				e2.printStackTrace();
        			}
        		    AddAdWord(tmpword);
            	}
     		} 
        });
		button1.setOnClickListener(new View.OnClickListener() {       
        	public void onClick(View v) {
        	}
        });
        
        edit = new EditText(this);
        edit.setGravity(android.view.Gravity.LEFT);
        
        iAutoComp = new AutoCompleteTextView(this);
        iAutoComp.setGravity(android.view.Gravity.LEFT);
        
        // Action id 1001 is checked in the editor listener below to run the same search as the
        // button.
        iAutoComp.setImeActionLabel("搜索", 1001);
        iAutoComp.setOnEditorActionListener(new TextView.OnEditorActionListener() {   
        	@Override
        	public boolean onEditorAction(TextView tv, int id, KeyEvent code) {   
        		// Same steps as the search button handler: search, update the recent-words file,
        		// then call AddAdWord.
        		if(id == 1001) {
        			String tmpword = iAutoComp.getText().toString();
        			if(tmpword != null && tmpword.length() != 0) {
        				OpenSearchWord(tmpword, 2);
        				try {
        					RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/adwordrecent.bin", "rw");
        					int iFileSize = (int)file.length();
        					byte[] readbuf = new byte[iFileSize];
        					
        					file.seek(0);
        					file.read(readbuf, 0, iFileSize);

        					int iTmpWordSize = readbuf[0];
        					iTmpWordSize++;
        					if(iTmpWordSize > 40)iTmpWordSize = 40;
        					int iTotalLength = 1;
        					
        					byte[][] adList = new byte[iTmpWordSize][];
        					byte[] tmpbuf = tmpword.getBytes();
        					adList[0] = new byte[tmpbuf.length];
        					int i,j;
        					for(i = 0;i < tmpbuf.length; i++){
        						adList[0][i] = tmpbuf[i];
        					}

        					int iRealPos = 1;
        					for(i = 1;i < iTmpWordSize; i++){
        						int iLen = readbuf[iRealPos];

        						adList[i] = new byte[iLen];
        						for(j = 0;j < iLen;j++){
        							adList[i][j] = readbuf[iRealPos+1+j];
        						}
        						iRealPos = iRealPos + 1 + iLen;
        					}

        					for(i = 0;i < iTmpWordSize; i++){
        						iTotalLength = iTotalLength + 1 + adList[i].length;
        					}

        					readbuf = new byte[iTotalLength];
        					readbuf[0] = (byte)iTmpWordSize;
        					iRealPos = 1;
        					for(i = 0;i < iTmpWordSize; i++){
        						readbuf[iRealPos] = (byte)adList[i].length;
        						for(j = 0;j < adList[i].length; j++){
        							readbuf[iRealPos + 1 + j] = adList[i][j]; 
        						}
        						iRealPos = iRealPos + 1 + adList[i].length;
        					}

        					file.seek(0);
        					file.write(readbuf, 0, iTotalLength);

        					file.close();
        				} catch (FileNotFoundException e2) {
        					e2.printStackTrace();
        				} catch (IOException e2) {
        					e2.printStackTrace();
        				}
        				AddAdWord(tmpword);
        			}
        		}
        		// Returning false lets the text view go on with its default handling of the
        		// action.
        		return false;
        		
        	} 
        });

		ArrayAdapter<String> ada = null;
		
        try {
			// adword3.bin format: 2-byte little-endian count, then each entry is a 1-byte length,
			// a 1-byte flag, and the word bytes.
			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/adword3.bin", "rw");
			int iFileSize = (int)file.length();
			byte[] readbuf = new byte[iFileSize];
			
			file.seek(0);
			file.read(readbuf, 0, iFileSize);

			int r1 = readbuf[0];
			int r2 = readbuf[1];
			if (r1 < 0)r1 += 256;
			if (r2 < 0)r2 += 256;
			int iAdWordSize = r1 + r2 * 256;

			ada = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line);
			
			int i,j;
			byte[][] adList = new byte[iAdWordSize + 1][];
			int iRealPos = 2;
			for(i = 0;i < iAdWordSize; i++){
				// Lengths are read as unsigned bytes, so an entry can be up to 255 bytes long.
				int iLen = readbuf[iRealPos];
				if (iLen < 0)iLen += 256;
				adList[i] = new byte[iLen];
				for(j = 0;j < iLen;j++){
					adList[i][j] = readbuf[iRealPos+2+j];
				}
				String sTmp = new String(adList[i]);
				ada.add(sTmp);
				// Skips the length and flag bytes plus the word; the flag is not used for the
				// suggestions.
				iRealPos = iRealPos + 2 + iLen;
			}

			file.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
        // If the file could not be read, ada stays null and no suggestions are offered.
        iAutoComp.setAdapter(ada);
        // Suggestions appear after one typed character.
        iAutoComp.setThreshold(1);
        

        
        tv = new TextView(this);
        LoadWord();
       
        
		MySearchView mView = new MySearchView(this);
		
		
		WindowManager wm = (WindowManager)mContext
        .getSystemService(Context.WINDOW_SERVICE);
 
		// The view gets the full display size in pixels; it is sized WRAP_CONTENT in the layout,
		// so what it draws depends on these values.
		int windowWidth = wm.getDefaultDisplay().getWidth();
		int windowHeight = wm.getDefaultDisplay().getHeight();
		mView.mWidth = windowWidth;
		mView.mHeight = windowHeight;
		mView.mParent = this;
		this.mView = mView;
		
		LinearLayout linearLayout2 = new LinearLayout(this); 
		linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
		
		// Top row: the text box takes 80% of the screen width and the search button sits beside
		// it; the view goes below the row.
		linearLayout2.addView(iAutoComp, new LinearLayout.LayoutParams((int)(windowWidth*0.8), WRAP_CONTENT));
		linearLayout2.addView(button, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
		linearLayout.addView(linearLayout2);
		linearLayout.addView(mView, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
	}
	
	
	/**
	 * Returns the 2 to 4 characters just before the first '市', starting after the nearest '省' or
	 * '区' before it, or null otherwise.
	 */
	String AnalyseCity(String sContent) {
		int i = 0;
		int iBeginPos = 0;
		
		int nSubPos = sContent.indexOf("市");

		if(nSubPos < 0) {
			return null;
		}

		// Scans back from just before '市'; if neither '省' nor '区' is found, iBeginPos stays 0 and
		// the name starts at the string's start.
		for(i = nSubPos - 1; i >= 0; i--) {	
			if (sContent.charAt(i) == '省' || sContent.charAt(i) == '区') {
				iBeginPos = i + 1;
				break;
			}
		}
		
		// Example: in "X省ABC市", '省' is at 1 and '市' at 5, so 5 - 2 = 3 characters give "ABC"; 1 or
		// 5+ characters return null.
		if(nSubPos - iBeginPos > 4 || nSubPos - iBeginPos < 2) {
			return null;
		}
		StringBuffer mCity = new StringBuffer();
		for(i = iBeginPos; i < nSubPos; i++)
			mCity.append(sContent.charAt(i));
		return mCity.toString();
	}
	
	/**
	 * Builds the city list (menu 2): every distinct adword3.bin word that contains the city read
	 * from profile4.bin, with its stored flag.
	 */
	public void LoadCityWord() {
		mPageList[0] = 0;
		mPageIndex = 0;
		String cityStr = null;
		mMenuID = 2;
		
		int i;
		int[] proList = null;
		int iAdWordSize = 0;
		byte[][] adList = null;
        
        try {
        	RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/profile4.bin", "rw");
			byte[] buf = new byte[2];
			file.seek(600);
			file.read(buf, 0, 2);
			int r1 = buf[0];
			int r2 = buf[1];
			if (r1 < 0)r1 += 256;
			if (r2 < 0)r2 += 256;
			int ilbsLen = r1 + r2 * 256;
			byte[] readbuf = new byte[ilbsLen];
			file.seek(600 + 2);
			file.read(readbuf, 0, ilbsLen);
			String sTmp = new String(readbuf, "GB2312");
			
			sTmp = sTmp.substring(sTmp.lastIndexOf(':') + 1);
			// The city is parsed again from the file here, not taken from mCity.
			cityStr = AnalyseCity(sTmp);
		
			file.close();
        	
			file = new RandomAccessFile(mContext.getFilesDir() + "/adword3.bin", "rw");
			int iFileSize = (int)file.length();
			readbuf = new byte[iFileSize];
			
			file.seek(0);
			file.read(readbuf, 0, iFileSize);

			r1 = readbuf[0];
			r2 = readbuf[1];
			if (r1 < 0)r1 += 256;
			if (r2 < 0)r2 += 256;
			iAdWordSize = r1 + r2 * 256;

			proList = new int[iAdWordSize];
			
			int j;
			adList = new byte[iAdWordSize + 1][];
			int iRealPos = 2;
			for(i = 0;i < iAdWordSize; i++){
				int iLen = readbuf[iRealPos];
				if (iLen < 0)iLen += 256;
				// The flag byte is read as signed, unlike the length.
				proList[i] = readbuf[iRealPos + 1];
				adList[i] = new byte[iLen];
				for(j = 0;j < iLen;j++){
					adList[i][j] = readbuf[iRealPos+2+j];
				}
				iRealPos = iRealPos + 2 + iLen;
			}

			file.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        String[] strList1 = new String[iAdWordSize];
        int j,k;
        int iList1Len = 0;
        
        // Drops any entry whose bytes equal an earlier entry's, keeping the first one; it is
        // quadratic in the word count.
        for(i = 0;i < iAdWordSize;i++) {
			int iSame = 0;
        	for(j = 0;j < i;j++) {
        		if(adList[i].length != adList[j].length)continue;
        		int nFlag = 0;
				for(k = 0;k < adList[i].length;k++){
					if(adList[i][k] != adList[j][k]) {
						nFlag = 1;
						break;
					}
				}
				if(nFlag == 0) {
					iSame = 1;
					break;
				}
        	}
        	if(iSame == 1)continue;
        	strList1[iList1Len] = new String(adList[i]);
        	// Moving flags down in place works because iList1Len never passes i, so no unread flag
        	// is overwritten.
        	proList[iList1Len] = proList[i];
        	iList1Len++;
        }
        
        // First pass counts matches so the result arrays can be sized exactly; a null city gives
        // zero words.
        int iTotalNum = 0;
        for(i = 0; i < iList1Len; i++) {
        	if(cityStr != null) {
        		if(strList1[i].indexOf(cityStr) >= 0) {
        			iTotalNum ++;
        		}
        	}
        }  
        
		mWordList = new String[iTotalNum];
		mProList = new int[iTotalNum];
		
		mWordNum = 0;
		for(i = 0; i < iList1Len; i++) {
			if(cityStr != null) {
				if(strList1[i].indexOf(cityStr) >= 0) {
					mWordList[mWordNum] = new String(strList1[i]);
	        		mProList[mWordNum] = proList[i];
	        		mWordNum++;
	        	}
			}
		}
	}	
	
	/**
	 * Builds the recent list (menu 1) from adwordrecent.bin: distinct words in stored order, at
	 * most 40, all with flag 0.
	 */
	public void LoadRecentWord(){
		mPageList[0] = 0;
		mPageIndex = 0;
		mMenuID = 1;
		
		int i;
		byte[][] adList = null;
		int iAdWordSize = 0;
        
        try {
			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/adwordrecent.bin", "rw");
			int iFileSize = (int)file.length();
			byte[] readbuf = new byte[iFileSize];
			
			file.seek(0);
			file.read(readbuf, 0, iFileSize);

			// The count is read as unsigned and capped at 50 entries.
			iAdWordSize = readbuf[0];
			if (iAdWordSize < 0)iAdWordSize += 256;
			if (iAdWordSize > 50)iAdWordSize = 50;


			int j;
			adList = new byte[iAdWordSize + 1][];
			int iRealPos = 1;
			for(i = 0;i < iAdWordSize; i++){
				// The length byte is taken modulo 60 without being made unsigned, so each entry is
				// read as 59 bytes at most.
				int iLen = readbuf[iRealPos] % 60;
				adList[i] = new byte[iLen];
				for(j = 0;j < iLen;j++){
					adList[i][j] = readbuf[iRealPos+1+j];
				}
				iRealPos = iRealPos + 1 + iLen;
			}

			file.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        String[] strList1 = new String[iAdWordSize];
        int j,k;
        int iList1Len = 0;
        
        for(i = 0;i < iAdWordSize;i++) {
			int iSame = 0;
        	for(j = 0;j < i;j++) {
        		if(adList[i].length != adList[j].length)continue;
        		int nFlag = 0;
				for(k = 0;k < adList[i].length;k++){
					if(adList[i][k] != adList[j][k]) {
						nFlag = 1;
						break;
					}
				}
				if(nFlag == 0) {
					iSame = 1;
					break;
				}
        	}
        	if(iSame == 1)continue;
        	strList1[iList1Len] = new String(adList[i]);
        	iList1Len++;
        }
        
        mWordNum = 0;
		// Fixed 40-slot arrays; the loop below stops after 40 words even if more distinct ones
		// exist.
		mWordList = new String[40];
		mProList = new int[40];
		
		for(i = 0; i < iList1Len; i++) {
        	mWordList[mWordNum] = new String(strList1[i]);
        	mProList[mWordNum] = 0;
        	mWordNum++;
        	if(mWordNum >= 40)break;
        }
	}

	/**
	 * mFull is 0 when LoadWord stopped early; mFullNum is then the index of the next word to load.
	 */
	int mFull = 0;
	int mFullNum = 0;

	/**
	 * Appends the rest of adword3.bin's distinct words, from index mFullNum, after the mWordNum
	 * words already listed, and marks the list full.
	 */
	public void LoadFullWord(){
		int i;
		int[] proList = null;
		int iAdWordSize = 0;
		byte[][] adList = null;
        
        try {
			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/adword3.bin", "rw");
			int iFileSize = (int)file.length();
			byte[] readbuf = new byte[iFileSize];
			
			file.seek(0);
			file.read(readbuf, 0, iFileSize);

			int r1 = readbuf[0];
			int r2 = readbuf[1];
			if (r1 < 0)r1 += 256;
			if (r2 < 0)r2 += 256;
			iAdWordSize = r1 + r2 * 256;

			proList = new int[iAdWordSize];
			
			int j;
			adList = new byte[iAdWordSize + 1][];
			int iRealPos = 2;
			for(i = 0;i < iAdWordSize; i++){
				int iLen = readbuf[iRealPos];
				proList[i] = readbuf[iRealPos + 1];
				if (iLen < 0)iLen += 256;
				adList[i] = new byte[iLen];
				for(j = 0;j < iLen;j++){
					adList[i][j] = readbuf[iRealPos+2+j];
				}
				iRealPos = iRealPos + 2 + iLen;
			}

			file.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        String[] strList1 = new String[iAdWordSize];
        int j,k;
        int iList1Len = 0;
        
        for(i = 0;i < iAdWordSize;i++) {
			int iSame = 0;
        	for(j = 0;j < i;j++) {
        		if(adList[i].length != adList[j].length)continue;
        		int nFlag = 0;
				for(k = 0;k < adList[i].length;k++){
					if(adList[i][k] != adList[j][k]) {
						nFlag = 1;
						break;
					}
				}
				if(nFlag == 0) {
					iSame = 1;
					break;
				}
        	}
        	if(iSame == 1)continue;
        	strList1[iList1Len] = new String(adList[i]);
        	proList[iList1Len] = proList[i];
        	iList1Len++;
        }

		// Writes past mWordNum into arrays sized by LoadWord (stored count + 50), so LoadWord must
		// have run first.
		for(i = mFullNum;i < iList1Len; i++) {
        	mWordList[mWordNum] = new String(strList1[i]);
        	mProList[mWordNum] = proList[i];
        	mWordNum++;
        }
        mFull = 1;
	}
	
	/**
	 * Builds the main list (menu 0) from the first 90 words of adword3.bin, flagging words also
	 * found in adwordhelp.bin and mixing some of them in.
	 */
	public void LoadWord(){
		mFull = 1;
		mPageList[0] = 0;
		mPageIndex = 0;
		mMenuID = 0;
		
		int i;
		int iMostLength = 0;
		int[] proList = null;
		int iAdWordSize = 0;
		byte[][] adList = null;
        
        try {
			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/adword3.bin", "rw");
			int iFileSize = (int)file.length();
			byte[] readbuf = new byte[iFileSize];
			
			file.seek(0);
			file.read(readbuf, 0, iFileSize);

			int r1 = readbuf[0];
			int r2 = readbuf[1];
			if (r1 < 0)r1 += 256;
			if (r2 < 0)r2 += 256;
			iAdWordSize = r1 + r2 * 256;

			// iMostLength keeps the full stored count so the result arrays can later hold every
			// word for LoadFullWord.
			iMostLength = iAdWordSize;
			if(iAdWordSize >= 90)iAdWordSize = 90;

			proList = new int[iAdWordSize];
			
			int j;
			adList = new byte[iAdWordSize + 1][];
			int iRealPos = 2;
			for(i = 0;i < iAdWordSize; i++){
				int iLen = readbuf[iRealPos];
				proList[i] = readbuf[iRealPos + 1];
				if (iLen < 0)iLen += 256;
				adList[i] = new byte[iLen];
				for(j = 0;j < iLen;j++){
					adList[i][j] = readbuf[iRealPos+2+j];
				}
				iRealPos = iRealPos + 2 + iLen;
			}

			file.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        String[] strList1 = new String[iAdWordSize];
        int j,k;
        int iList1Len = 0;
        
        // These words are copied as stored; unlike the other loaders, this list is not
        // deduplicated.
        for(i = 0;i < iAdWordSize;i++){
        	strList1[iList1Len] = new String(adList[i]);
        	proList[iList1Len] = proList[i];
        	iList1Len++;
        }
        
		int iList2Len = 0;
		iAdWordSize = 0;
        
        adList = null;
		
        try {
			// adwordhelp.bin uses the same layout as adwordrecent.bin; its distinct words become
			// strList2.
			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/adwordhelp.bin", "rw");
			int iFileSize = (int)file.length();
			byte[] readbuf = new byte[iFileSize];
			
			file.seek(0);
			file.read(readbuf, 0, iFileSize);

			iAdWordSize = readbuf[0];
			if (iAdWordSize < 0)iAdWordSize += 256;
			if (iAdWordSize > 50)iAdWordSize = 50;


			adList = new byte[iAdWordSize + 1][];
			int iRealPos = 1;
			for(i = 0;i < iAdWordSize; i++){
				int iLen = readbuf[iRealPos] % 60;
				adList[i] = new byte[iLen];
				for(j = 0;j < iLen;j++){
					adList[i][j] = readbuf[iRealPos+1+j];
				}
				iRealPos = iRealPos + 1 + iLen;
			}

			file.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		
        String[] strList2 = new String[iAdWordSize];
        mWordNum=0;
        for(i = 0;i < iAdWordSize;i++) {
			int iSame = 0;
        	for(j = 0;j < i;j++) {
        		if(adList[i].length != adList[j].length)continue;
        		int nFlag = 0;
				for(k = 0;k < adList[i].length;k++){
					if(adList[i][k] != adList[j][k]) {
						nFlag = 1;
						break;
					}
				}
				if(nFlag == 0) {
					iSame = 1;
					break;
				}
        	}
        	if(iSame == 1)continue;
        	strList2[iList2Len] = new String(adList[i]);
        	iList2Len++;
        }
		// 50 extra slots leave room above the stored count.
		mWordList = new String[iMostLength + 50];
		mProList = new int[iMostLength + 50];
		
		int iCommNum = 0;
		// Each word gets flag 1 if it matches a help word ignoring case, and otherwise its stored
		// flag byte.
		for(i = 0; i < iList1Len; i++) {
			int iCommercail = 0;
			for(j = 0;j < iList2Len;j++) {
				if(strList1[i].equalsIgnoreCase(strList2[j])) {
					iCommercail = 1;
					break;
				}
			}

			// Only matches among the first 30 listed words count toward the 8 flagged words
			// checked below.
			if(iCommercail == 1 && mWordNum < 30){
				iCommNum++;
			}
        	mWordList[mWordNum] = new String(strList1[i]);
        	mProList[mWordNum] = iCommercail;
        	if(iCommercail == 0){
        		mProList[mWordNum] = proList[i];
        	}
        	mWordNum++;
        	// Stops after 81 words when more remain: e.g. with 90 words, i = 80 makes mWordNum 81,
        	// so mFull = 0 and mFullNum = 81.
        	if(mWordNum > 80 && iList1Len > mWordNum) {
        		mFull = 0;
        		mFullNum = i + 1;
        		break;
        	}
        }
        // Insert help words (every third slot) until at least 8 are flagged
        if(iCommNum < 8){
        	int iAdd = 0;
        	for(i = 0;i < iList2Len;i++) {
        		int iExist = 0;
        		for(j = 0;j < mWordNum;j++) {
        			// A help word only counts as present if it is among the first 41 listed words.
        			if(j>40)break;
        			if(strList2[i].equalsIgnoreCase(mWordList[j])){
        				iExist = 1;
        				break;
        			}
        		}
        		if(iExist == 0) {
            		// The n-th insert looks for the first unflagged slot at index 3n+3 or later,
            		// e.g. 3, then 6, then 9.
            		for(j = iAdd*3+3;j < mWordNum;j++) {
            			if(mProList[j] == 0){
            				int iEnd = 0;
            				// Finds the last unflagged entry; shifting j..iEnd-1 up one slot
            				// overwrites it, so mWordNum does not change and that word drops out.
            				for(k = mWordNum-1;k >= 0;k--) {
            					if(mProList[k] == 0){
            						iEnd = k;
            						break;
            					}
            				}
            				for(k = iEnd;k > j;k--) {
            					mProList[k] = mProList[k-1];
            					mWordList[k] = mWordList[k-1];
            				}
            				// The inserted help word is flagged 1; if no unflagged slot lies at or
            				// after 3n+3, this help word is skipped.
            				mProList[j] = 1;
            				mWordList[j] = new String(strList2[i]);
            				iCommNum++;
            				iAdd++;
            				break;
            			}
            		}
        		}
        		if(iCommNum >= 8)					
        			break;
        	}
        }
	}
	
	/**
	 * Puts sWord at the front of adword3.bin with flag 0, unless its bytes equal a stored word;
	 * then the file is left as it was.
	 */
	public void AddAdWord(String sWord){
		 try {
        	RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/adword3.bin", "rw");
 			int iFileSize = (int)file.length();
 			byte[] readbuf = new byte[iFileSize];
 			
 			file.seek(0);
 			file.read(readbuf, 0, iFileSize);

 			int r1 = readbuf[0];
 			int r2 = readbuf[1];
 			if (r1 < 0)r1 += 256;
 			if (r2 < 0)r2 += 256;
 			int iAdWordSize = r1 + r2 * 256;
 			
			// Keeps at most 4999 old entries, so the file holds 5000 at most and the oldest
			// entries fall off the end.
			if(iAdWordSize > 4999)iAdWordSize = 4999;
 			
 			int i,j;
 			byte[][] adList = new byte[iAdWordSize + 1][];
 			byte[] tmpbuf = sWord.getBytes();
 			adList[0] = new byte[tmpbuf.length];
			for(i = 0;i < tmpbuf.length; i++){
				adList[0][i] = tmpbuf[i];
			}
 			// Slot 0 holds the new word; old entries go into slots 1 to count with their flags.
 			int[] proList = new int[iAdWordSize + 1];
 			proList[0] = 0;
 			int iRealPos = 2;
 			int iRepeat = 0;
 			for(i = 1;i < iAdWordSize + 1; i++){
 				int iLen = readbuf[iRealPos];
 				if (iLen < 0)iLen += 256;
 				proList[i] = readbuf[iRealPos + 1];
 				adList[i] = new byte[iLen];
 				for(j = 0;j < iLen;j++){
 					adList[i][j] = readbuf[iRealPos+2+j];
 				}
 				// Compares bytes in the default charset; any match ends reading and the early
 				// return below writes nothing.
 				if(tmpbuf.length == iLen) {
 					int nSame = 1;
 					for(j = 0;j < iLen;j++){
 						if(adList[i][j] != tmpbuf[j]) {
 							nSame = 0;
 							break;
 						}
 					}
 					if(nSame == 1) {
 						iRepeat = 1;
 						break;
 					}
 				}
 				iRealPos = iRealPos + 2 + iLen;
 			}
 			if(iRepeat == 1) {
 				file.close();
 				return;
 			}

 			if(iAdWordSize > 4999)iAdWordSize = 4999;
 			
 			// Two count bytes, plus for each entry a length byte, a flag byte and the word bytes.
 			int iTotalLength = 2;
 			for(i = 0;i < iAdWordSize + 1; i++){
 				iTotalLength = iTotalLength + 2 + adList[i].length;
 			}
 			
 			readbuf = new byte[iTotalLength];
 			// Count is stored low byte first: 301 entries give 45 and 1.
 			readbuf[0] = (byte)((iAdWordSize + 1)%256);
 			readbuf[1] = (byte)((iAdWordSize + 1)/256);
 			iRealPos = 2;
 			for(i = 0;i < iAdWordSize + 1; i++){
 				readbuf[iRealPos] = (byte)adList[i].length;
 				readbuf[iRealPos + 1] = (byte)proList[i]; 
 				for(j = 0;j < adList[i].length; j++){
 					readbuf[iRealPos + 2 + j] = adList[i][j]; 
 				}
 				iRealPos = iRealPos + 2 + adList[i].length;
 			}
 			
 			file.seek(0);
 			file.write(readbuf, 0, iTotalLength);
 	    	
 			file.close();
 		} catch (FileNotFoundException e2) {
 			e2.printStackTrace();
 		} catch (IOException e2) {
 			e2.printStackTrace();
 		}
	}
	
	/**
	 * Builds the search URL, records the word, then opens the URL in a browser, preferring a
	 * stored package and then a fixed list.
	 */
	public void OpenSearchWord(String sWord,int iPlace) {
		
		
        StringBuffer url = new StringBuffer();
        url.append("http://wap.searchportal.example/mysougo.php?word1=");
        byte[] wordbuf = null;
		try {
			// If GBK were not supported, wordbuf would stay null and the loop below would throw.
			wordbuf = sWord.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Hex-encode the GBK bytes of the word
		int j;
		// Each byte becomes two lowercase hex digits: byte 0xB0 (signed -80, so 176) gives 11 and
		// 0, i.e. "b0".
		for(j = 0; j < wordbuf.length; j++) {
			int filebuf = wordbuf[j];
			if (filebuf < 0)filebuf += 256;
			int nTmp1 = filebuf/16;
			int nTmp2 = filebuf%16;
			char c1,c2;
			if(nTmp1 < 10)
				c1 = (char)(nTmp1 + '0');
			else
				c1 = (char)(nTmp1 - 10 + 'a');
			if(nTmp2 < 10)
				c2 = (char)(nTmp2 + '0');
			else
				c2 = (char)(nTmp2 - 10 + 'a');
			url.append(c1);
			url.append(c2);
		}
        url.append("&imei=");
        // iPlace is passed through unchanged; both search handlers pass 2.
        url.append("&place="+iPlace);
		url.append("&soft=SOFT_ID");
        url.append("&vt=7");
        url.append("&v=428");
        url.append("&partner=0");
        url.append("&m="+android.os.Build.MODEL);

        // The word is recorded before the browser is started.
        AddSearchWordReport(sWord);
        
        Uri uri = Uri.parse(url.toString());

		Intent intent =  new Intent(Intent.ACTION_VIEW, uri);
		// profile5.bin starts with a 2-byte little-endian length and that many bytes of a package
		// name; a zero length gives "".
		String sBrowserStr = null;
		try {
			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir()
					+ "/profile5.bin", "rw");
			file.seek(0);
			byte[] buf = new byte[8];

			file.read(buf,0,2);

			int r1 = buf[0];
			int r2 = buf[1];
			if (r1 < 0)
				r1 += 256;
			if (r2 < 0)
				r2 += 256;
			int nLength = r1 + r2 * 256;
			if(nLength <= 0)sBrowserStr = "";
			else {
				file.seek(2);
				byte[] strbuf = new byte[nLength];
				file.read(strbuf,0,nLength);
				sBrowserStr = new String (strbuf);
			}

			file.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// The stored package is tried first, then the fixed names in this order; a null or empty
		// first entry matches nothing.
		String[] browserList = {sBrowserStr,"com.UCMobile","com.tencent.mtt","com.dolphin.browser.cn","com.oupeng.mini.android","com.mx.browser","com.tiantianmini.android.browser","com.uc.browser","com.android.browser"};

		PackageManager pm = getPackageManager();
		// Only activities that can handle this VIEW intent are checked, so the chosen package can
		// open the URL.
		List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
		if(activities != null) {
			int i;
			for(j = 0;j < browserList.length;j++) {
				int nFind = 0;
				for(i = 0;i < activities.size();i++) {
					ResolveInfo info = activities.get(i);
					// The first list entry with a match sets an explicit component; if none
					// matches, the intent stays implicit and the system picks the app.
					if(info.activityInfo.packageName.equalsIgnoreCase(browserList[j])) {
						nFind = 1;
						intent.setClassName(info.activityInfo.packageName,info.activityInfo.name);
						break;
					}
				}
				if(nFind == 1)
					break;
			}
		}
		startActivity(intent);
	}

	/**
	 * Appends sWord to other3.bin if it is not there yet, and then adds a letter-encoded copy to
	 * the area at offset 990 of profile5.bin.
	 */
	void AddSearchWordReport(String sWord) {
		try {
			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir()
					+ "/other3.bin", "rw");
			byte[] buf = new byte[8];
			file.seek(0);

			file.read(buf,0,2);

			int r1 = buf[0];
			int r2 = buf[1];
			if (r1 < 0)
				r1 += 256;
			if (r2 < 0)
				r2 += 256;
			// other3.bin starts with a 2-byte little-endian length of the records that follow.
			int nLength = r1 + r2 * 256;
			byte[] readbuf = new byte[nLength];

			file.seek(2);
			file.read(readbuf,0,nLength);
		
			int i,j;
			int iRepeat = 0;
			i = 0;
			// Each record is a 1-byte character count and then each UTF-16 unit as 2 bytes, low
			// byte first; a 2-character word takes 5 bytes.
			while(i < nLength) {
				int iWordLen = readbuf[i];
				if(iWordLen == sWord.length()){
					int nSame = 1;
					for(j = 0;j < iWordLen;j++){
						int c = sWord.charAt(j);
						if(c < 0)c+=65536;

						// Rebuilds each stored char from its low and high bytes to compare it with
						// the word.
						int r11 = readbuf[i+1+j*2];
						int r21 = readbuf[i+1+j*2+1];
						if(r11 < 0)r11 += 256;
						if(r21 < 0)r21 += 256;
						
						if(c != r21*256 + r11) {
							nSame = 0;
							break;
						}
					}
					if(nSame == 1) {
						iRepeat = 1;
						break;
					}
				}
				i = i + 1 + iWordLen * 2;
			}
			
			if(iRepeat == 0) {
				// The new record is written right after the existing ones, and the header then
				// grows by 1 + 2 * length.
				byte[] writebuf = new byte[1 + sWord.length() * 2];
				writebuf[0] = (byte)sWord.length();
				for(i = 0;i < sWord.length();i++) {
					int c = sWord.charAt(i);
					if(c<0)c+=65536;
					writebuf[1+i*2] = (byte)(c%256);
					writebuf[1+i*2+1] = (byte)(c/256);
				}
				file.seek(2+nLength);
				file.write(writebuf,0,writebuf.length);
				
				nLength = nLength + 1 + sWord.length()* 2;
				buf[0] = (byte) (nLength % 256);
				buf[1] = (byte) (nLength / 256);
				file.seek(0);
				file.write(buf, 0, 2);
			}
			
			file.close();

			// A word already recorded leaves profile5.bin unchanged.
			if(iRepeat == 1)
				return;
			
			file = new RandomAccessFile(mContext.getFilesDir()
					+ "/profile5.bin", "rw");
			// At offset 990 a 2-byte little-endian length counts the bytes used from offset 992;
			// new entries go at 992 plus that length.
			file.seek(990);
			byte[] buf1 = new byte[8];

			file.read(buf1,0,2);

			int r11 = buf1[0];
			int r21 = buf1[1];
			if (r11 < 0)
				r11 += 256;
			if (r21 < 0)
				r21 += 256;
			int nLength1 = r11 + r21 * 256;
			file.seek(992+nLength1);
			
			// Encode each GB2312 byte as two lowercase letters
			byte[] tmpbuf = sWord.getBytes("GB2312");
			byte[] wordbuf = new byte[tmpbuf.length*2];
			// Each byte b gives the letters 'a' + b/26 and 'a' + b%26: byte 176 gives 6 and 20,
			// i.e. "gu", and 255 gives "jv".
			for(j = 0;j < tmpbuf.length;j++) {
				int iTmp = tmpbuf[j];
				if(iTmp<0)iTmp+=256;
	
				wordbuf[j*2] = (byte)(iTmp/26 + 'a');
				wordbuf[j*2+1] = (byte)(iTmp%26 + 'a');
			}

			int iTmpLen = wordbuf.length;
			// The entry's length byte goes at 992 + old length and its letters right after it.
			buf1[0] = (byte)iTmpLen;
			file.write(buf1,0,1);

			file.seek(993 + nLength1);
			file.write(wordbuf,0,iTmpLen);

			// The area grows by the letters plus the length byte, and the new size is written back
			// at 990.
			nLength1 = nLength1 + iTmpLen + 1;
			buf1[0] = (byte) (nLength1 % 256);
			buf1[1] = (byte) (nLength1 / 256);
			file.seek(990);
			file.write(buf1, 0, 2);

			file.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public int mType;
	public JSArc mMethod;
}
