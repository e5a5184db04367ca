package com.garronor.jsinputarc;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.PopupWindow;
import android.widget.Toast;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class JSArc extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
	public java.util.Vector<MyFriend> friendList;
	public java.util.List<String> list = new ArrayList<String>();
	public int m_iDirect;
	public int m_iEngType;
	public int m_iIsZoom;
	public int m_iShowFunc;
	public int m_iSwiped;
	public LatinKeyboard mAbc2Keyboard;
	public LatinKeyboard mAbcBKeyboard;
	public LatinKeyboard mAbcKeyboard;
	public LatinKeyboard mAbcSKeyboard;
	public MyActivity4 mActivity4;
	public int mAddSearchType;
	public StringBuffer[] mAdString;
	public int[] mAdStringSelect;
	public int[] mAdStringSelect2;
	public int[] mAdStringSelect3;
	public int mAdStringSize;
	public int[] mAdStringTimes;
	public ANALYSE_TREE[] mAnalyseTree;
	public int mAppSubType;
	public int mAppType;
	public LatinKeyboard mArcKeyboard;
	public int mArcLongKey;
	public int mArcSkinType;
	public int mArcType;
	public INPUT_LIST_STRUCT mBackInputList;
	public int[] mBackLen = new int[BACK_MAX];
	public int mBackListSize;
	public char[] mBackPinyin = new char[BACK_MAX * 160];
	public int mCandBack;
	public CandidateView mCandidateView;
	public int mCase;
	public StringBuffer mCheckOrgStr;
	public int mCheckPos;
	public int mCheckSentense;
	public StringBuffer mCheckStr;
	public StringBuffer mCheckSubStr;
	public StringBuffer mCheckTitle;
	public int mCheckType;
	public StringBuffer mConvertStr;
	public int mConvertType;
	public LatinKeyboard mCurKeyboard;
	public int mCusWord2Color;
	public int mCusWordColor;
	public int mDanziCizu;
	public int mDensity;
	public int mDensityDpi;
	public int mDialogType;
	public MyDiary mDiary;
	public int mDiaryNum;
	public int mDoubleLeftId;
	public int mDrawFunc;
	public LatinKeyboard mEditKeyboard;
	public android.view.inputmethod.EditorInfo mEditorInfo;
	public int mEditPin;
	public int mEnlarge;
	public int mErrorType;
	public int mFeelHistroy;
	public int mFeelMenuID;
	public FEELTREE_STRUCT[] mFeelTree;
	public int mForceHint;
	public int mForceWeiboAd;
	public int mGetSearchResult;
	public GetWord mGetWord;
	public android.os.Handler mHandler;
	public int mHintType;
	public android.view.inputmethod.InputConnection mIC;
	public int mInPinyin;
	public android.inputmethodservice.KeyboardView mInputView;
	public int mInvalidID;
	public int mIsQQSend;
	public int mIsQQSend2;
	public int mKeyboardCand;
	public int mKeyboardColor;
	public int mKeyboardDrawIndex;
	public int mKeyboardDrawType;
	public int mKeyboardHeight;
	public int mKeyboardLeftMode;
	public int mKeyboardLeftPercent;
	public int mKeyboardLongdis;
	public int[] mKeyboardNum = new int[22];
	public int[] mKeyboardNum2 = new int[37];
	public int mKeyboardOut;
	public int mKeyboardRefresh;
	public int mKeyboardShuzi;
	public int mKeyboardSig;
	public int mKeyboardStandardHeight;
	public int mKeyboardWidth;
	public int mKeyFlash;
	public int mLandscape;
	public int mLongKey;
	public android.inputmethodservice.Keyboard.Key mLongpressKey;
	public int mNeverShow;
	public int mNormWordColor;
	public int mNotifyAdIndex;
	public int mNotifyIndex;
	public LatinKeyboard mNumKeyboard;
	public int mNumMode;
	public int mObligedNum;
	public int mObligedPull;
	public int mOpenCandidate;
	public int mPinyinBack;
	public int mPinyinColor;
	public int mPinyinIndex;
	public int mPinyinShow;
	public int mPinyinSwitch;
	public PinyinView mPinyinView;
	public int mPopPullHint;
	public LatinKeyboard mPre2Keyboard;
	public int mPreAppType2;
	public int mPreType;
	public int mPullAllowed;
	public int mQQSigCategary;
	public int mQQSigNum;
	public int mQQSigSize;
	public int mQQSigType;
	public LatinKeyboard mQwertycKeyboard;
	public LatinKeyboard mQwertyKeyboard;
	public android.content.res.Resources mResource;
	public StringBuffer mResultStr;
	public RoomView mRoomView;
	public int mScreenHeight;
	public int mScreenWidth;
	public int mSearchColor;
	public int mSearchColor2;
	public int mSearchSwitch;
	public StringBuffer mSearchWord;
	public int mSearchWordColor;
	public int mSelectWordColor;
	public int mSendAble;
	public int mSendWordLimit;
	public int mShowAlert;
	public MyAnalyse[] mShowAna;
	public int mShowForceSDCard;
	public int mShowShan140;
	public int mShowZhuanfa;
	public int mSigLocked;
	public int mSigReady;
	public int mSkinType;
	public int mSmsSearchType1;
	public int mSmsSearchType2;
	public String mSmsSearchWord1;
	public String mSmsSearchWord2;
	public int mSplitPos;
	public int mT9;
	public int mTmpAdListLen;
	public String mUpdateWord;
	public int mWaitInit;
	public int mWeiboAd;
	public StringBuffer mWeiboAdStr = new StringBuffer();
	public int mWeiboState;
	public int mWeiboSwitch;
	public int mWordState;
	public android.widget.PopupWindow popupWindow;
	public android.widget.PopupWindow popupWindow2;

	static final int BACK_MAX = 20; // undo entries kept
	// The size variants of each keyboard, lowest first: _s, _sm, standard, _lm, _l.
	static final int[][] XMLS = {
		{R.xml.shuzi_s, R.xml.shuzi_sm, R.xml.shuzi, R.xml.shuzi_lm, R.xml.shuzi_l},
		{R.xml.shuziabc_s, R.xml.shuziabc_sm, R.xml.shuziabc, R.xml.shuziabc_lm, R.xml.shuziabc_l},
		{R.xml.shuzi123_s, R.xml.shuzi123_sm, R.xml.shuzi123, R.xml.shuzi123_lm, R.xml.shuzi123_l},
		{R.xml.shuzi_2_s, R.xml.shuzi_2_sm, R.xml.shuzi_2, R.xml.shuzi_2_lm, R.xml.shuzi_2_l},
		{R.xml.qwerty_s, R.xml.qwerty_sm, R.xml.qwerty, R.xml.qwerty_lm, R.xml.qwerty_l},
		{R.xml.qwertyc_s, R.xml.qwertyc_sm, R.xml.qwertyc, R.xml.qwertyc_lm, R.xml.qwertyc_l},
		{R.xml.abc_s, R.xml.abc_sm, R.xml.abc, R.xml.abc_lm, R.xml.abc_l},
		{R.xml.edit_s, R.xml.edit_sm, R.xml.edit, R.xml.edit_lm, R.xml.edit_l}};
	// mAppType of an editor whose package name contains APPS[i]; 12 and 16 come from the editor itself.
	static final String[] APPS = {"", "com.tencent.mobileqq", "com.android.mms", "com.tencent.mm", "com.sina.weibo", "com.qzone",
		"fetion", "com.tencent.WBlog", "renren", "liao", "talk", "wangwang", "", "", "", "com.baidu.tieba"};
	// The pairs CheckSentense looks for in the first candidate; mCheckSentense n is pair n-1
	// (the full keyboard has no 和/个 pair, so from 8 on it is pair n).
	static final String SEN = "他她买卖那哪有又想像在再是时和个这着会回的得";
	int[] mVariantHeight = new int[5]; // natural height of each size variant of the nine-key board
	LatinKeyboard mPreKeyboard; // where the number, edit and English boards go back to
	int mPickIndex = -1; // candidate chosen by pickSuggestionManually, committed by pickSuggest
	int mLongDone; // the long press of '1'/'0' has typed its digit, so the release types nothing
	int mMarkNoKey; // jnisetMark(6,0): the next MakeKey only recomputes
	int mMark8; // jnisetMark(8,1): MakeKey only recomputes until (8,0)
	int mSelecting; // edit grid: cursor moves extend the selection from mSelectAnchor
	int mSelectAnchor;

	@Override
	public void onCreate() {
		super.onCreate();
		mResource = getResources();
		// The settings, zero-filled, and searchicon's word lists, each a count of 0 words but
		// adword3.bin, which starts with the common search words of searchword.txt.
		String[] files = {"profile.bin", "profile2.bin", "profile3.bin", "profile4.bin", "profile5.bin",
				"adword3.bin", "adwordrecent.bin", "adwordhelp.bin"};
		int[] sizes = {1024, 1024, 1024, 1024, 1024, 2, 1, 1};
		for (int i = 0; i < files.length; i++) {
			File f = new File(getFilesDir(), files[i]);
			if (!f.exists()) {
				try {
					RandomAccessFile raf = new RandomAccessFile(f, "rw");
					raf.setLength(sizes[i]);
					if (files[i].equals("adword3.bin")) {
						raf.write(AdWords());
					}
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		mArcSkinType = ReadProfile("profile5.bin", 304, 1);
		mBackInputList = new INPUT_LIST_STRUCT();
		mBackInputList.iInputList = new INPUT_STRUCT[BACK_MAX];
		mBackInputList.iLen = BACK_MAX;
		for (int i = 0; i < BACK_MAX; i++) {
			mBackInputList.iInputList[i] = new INPUT_STRUCT();
			mBackInputList.iInputList[i].iInput = new byte[80];
		}
		mGetWord = new GetWord(this);
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					mLongDone = 1;
					output(String.valueOf((char) mLongKey), 1);
				} else if (msg.what == 8) {
					if (mCurKeyboard == mArcKeyboard) {
						ProcessArcKey(mArcLongKey);
					} else if (mLongpressKey != null) {
						onKey(mLongpressKey.codes[0], null);
					}
					sendMessageDelayed(obtainMessage(8), 100);
				} else if (msg.what == 102) {
					mDoubleLeftId = 0;
				}
			}
		};
		InitAnalyse();
		// installed on the SD card: the first frame (LatinKeyboardView.DrawAll) shows dialog 20, whose button opens the app's details
		mShowForceSDCard = (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0 ? 1 : 0;
	}

	/** Screen, orientation and per-orientation settings, then every keyboard at the saved height. */
	@Override
	public void onInitializeInterface() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Configuration config = getResources().getConfiguration();
		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;
		mDensityDpi = dm.densityDpi;
		mDensity = dm.densityDpi < 240 ? 0 : dm.densityDpi == 240 ? 1 : 2;
		mLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
		mKeyboardOut = config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO ? 1 : 0;
		for (int i = 0; i < 5; i++) {
			mVariantHeight[i] = new LatinKeyboard(this, XMLS[0][i]).getHeight();
		}
		mKeyboardStandardHeight = mVariantHeight[mLandscape == 1 ? 0 : 2];
		mKeyboardHeight = ReadProfile("profile.bin", mLandscape == 1 ? 302 : 300, 2);
		if (mKeyboardHeight == 0) {
			mKeyboardHeight = mKeyboardStandardHeight;
		}
		LoadKeyboards();
		mCurKeyboard = SettingsKeyboard();
	}

	/** The keyboard stays up with a hardware keyboard out: LatinKeyboardView has its mKeyboardOut branches. */
	@Override
	public boolean onEvaluateInputViewShown() {
		super.onEvaluateInputViewShown();
		return true;
	}

	@Override
	public View onCreateInputView() {
		mInputView = (KeyboardView) getLayoutInflater().inflate(R.layout.input, null);
		mInputView.setOnKeyboardActionListener(this);
		((LatinKeyboardView) mInputView).mMethod = this;
		mInputView.setKeyboard(mCurKeyboard);
		mRoomView = new RoomView(this);
		mRoomView.mMethod = this;
		popupWindow = NewPopup(mRoomView);
		mPinyinView = new PinyinView(this);
		mPinyinView.mMethod = this;
		popupWindow2 = NewPopup(mPinyinView);
		return mInputView;
	}

	/** A popup as big as its view measures itself; the views show it where they need it. */
	PopupWindow NewPopup(View v) {
		PopupWindow p = new PopupWindow(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.setBackgroundDrawable(null);
		p.setFocusable(false);
		p.setTouchable(true);
		p.setOutsideTouchable(false);
		p.setClippingEnabled(false);
		return p;
	}

	@Override
	public View onCreateCandidatesView() {
		mCandidateView = new CandidateView(this);
		mCandidateView.setService(this);
		return mCandidateView;
	}

	/** mAppType from the editor's package, or 12 for a search field, 16 for a landscape full-screen editor. */
	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		mEditorInfo = attribute;
		mIC = getCurrentInputConnection();
		mAppType = 0;
		mAppSubType = 0;
		String pkg = attribute.packageName == null ? "" : attribute.packageName;
		for (int i = 1; i < APPS.length && mAppType == 0; i++) {
			if (APPS[i].length() > 0 && pkg.contains(APPS[i])) {
				mAppType = i;
			}
		}
		if (mAppType == 0 && (attribute.imeOptions & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_SEARCH) {
			mAppType = 12;
		} else if (mAppType == 0 && mLandscape == 1) {
			mAppType = 16;
			mAppSubType = 1;
		}
		mIsQQSend = mAppType == 1 ? 1 : 0;
		mIsQQSend2 = mAppType == 3 || mAppType == 6 || mAppType >= 9 && mAppType <= 11 ? 1 : 0;
	}

	/** The keyboard the settings choose: digits for number fields, English for addresses and passwords. */
	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting) {
		super.onStartInputView(attribute, restarting);
		mIC = getCurrentInputConnection();
		// night mode (325 = 1) takes the black skin 4, else skin 220 (1..3, others 0), as the settings or a skin download left them
		int skin = ReadProfile("profile.bin", 220, 1);
		mSkinType = ReadProfile("profile.bin", 325, 1) == 1 ? 4 : skin >= 1 && skin <= 3 ? skin : 0;
		LatinKeyboard kb = SettingsKeyboard();
		int variation = attribute.inputType & InputType.TYPE_MASK_VARIATION;
		switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
		case InputType.TYPE_CLASS_NUMBER:
		case InputType.TYPE_CLASS_PHONE:
		case InputType.TYPE_CLASS_DATETIME:
			kb = mNumKeyboard;
			break;
		case InputType.TYPE_CLASS_TEXT:
			if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_URI
					|| variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					|| variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
				kb = kb == mQwertyKeyboard ? mAbcSKeyboard : mAbc2Keyboard;
			}
		}
		mPreKeyboard = null;
		SetKeyboard(kb);
		mBackListSize = 0;
		if (mSearchWord == null && mSearchSwitch == 0 && mGetSearchResult == 0) {
			// the strip's search word is fetched (with searchicon's hot words) while the strip has none
			mGetSearchResult = 1;
			MyGetSearchResult get = new MyGetSearchResult();
			get.mMethod = this;
			get.mContext = this;
			get.start();
		}
		if (mUpdateChecked++ == 0) {
			mHandler.post(this::CheckUpdate); // the first time the keyboard is up
		}
	}
	int mUpdateChecked;

	/**
	 * A downloaded update (profile4.bin 404) is offered for install (dialog 12); a download asked
	 * for by dialog 10's 取消 (profile4.bin 405) is fetched; else an update the server announced
	 * (profile2.bin 80, cleared by 升级 and MyActivity5) gets its prompt (dialog 10), whose kind
	 * RoomView reads in mPageIndex: 1 when 80 is 2, the download in the background.
	 * It waits for the start's search-word fetch, which brings the announcement (HttpEngine.Announce).
	 */
	void CheckUpdate() {
		if (mGetSearchResult == 1) {
			mHandler.postDelayed(this::CheckUpdate, 100);
		} else if (ReadProfile("profile4.bin", 404, 1) == 1) {
			ShowDialog(12);
		} else if (ReadProfile("profile4.bin", 405, 1) == 1) {
			MyDownFile down = new MyDownFile();
			down.mMethod = this;
			down.mContext = this;
			down.start();
		} else if (ReadProfile("profile2.bin", 80, 1) != 0 && mUpdateWord != null) {
			ShowDialog(10);
			mRoomView.mPageIndex = ReadProfile("profile2.bin", 80, 1) - 1;
		}
	}

	/** A rotation starts the input again: the typing is kept for LatinKeyboardView to restore when it draws. */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		mGetWord.SaveTypeState(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onFinishInput() {
		super.onFinishInput();
		Stop();
		mIC = null;
	}

	int ReadProfile(String name, int off, int n) {
		return ReadProfile(this, name, off, n);
	}

	void WriteProfile(String name, int off, int n, int v) {
		WriteProfile(this, name, off, n, v);
	}

	/** Reads n bytes (little endian) at off of a settings file under getFilesDir(). */
	static int ReadProfile(Context context, String name, int off, int n) {
		byte[] buf = new byte[n];
		try {
			RandomAccessFile raf = new RandomAccessFile(context.getFilesDir() + "/" + name, "rw");
			raf.seek(off);
			raf.read(buf, 0, n);
			raf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		int v = 0;
		for (int i = n - 1; i >= 0; i--) {
			v = v * 256 + (buf[i] & 0xff);
		}
		return v;
	}

	/** Writes v as n bytes (little endian) at off of a settings file under getFilesDir(). */
	static void WriteProfile(Context context, String name, int off, int n, int v) {
		byte[] buf = new byte[n];
		for (int i = 0; i < n; i++) {
			buf[i] = (byte) (v >> (8 * i));
		}
		try {
			RandomAccessFile raf = new RandomAccessFile(context.getFilesDir() + "/" + name, "rw");
			raf.seek(off);
			raf.write(buf, 0, n);
			raf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** searchword.txt as adword3.bin: LE16 count, entries of a length byte, a flag byte 0 and the word's bytes. */
	byte[] AdWords() throws IOException {
		ArrayList<String> words = GetWord.ReadLines(GetWord.Asset(this, "searchword.txt"));
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write(words.size());
		out.write(words.size() >> 8);
		for (String w : words) {
			byte[] b = w.getBytes("UTF-8");
			out.write(b.length);
			out.write(0);
			out.write(b);
		}
		return out.toByteArray();
	}

	/** Makes every keyboard in the size variant whose height is nearest mKeyboardHeight. */
	void LoadKeyboards() {
		int v = 0;
		for (int i = 1; i < 5; i++) {
			if (Math.abs(mVariantHeight[i] - mKeyboardHeight) < Math.abs(mVariantHeight[v] - mKeyboardHeight)) {
				v = i;
			}
		}
		mAbcKeyboard = new LatinKeyboard(this, XMLS[0][v]);
		mAbc2Keyboard = new LatinKeyboard(this, XMLS[1][v]);
		mNumKeyboard = new LatinKeyboard(this, XMLS[2][v]);
		mArcKeyboard = new LatinKeyboard(this, XMLS[3][v]);
		mQwertyKeyboard = new LatinKeyboard(this, XMLS[4][v]);
		mQwertycKeyboard = new LatinKeyboard(this, XMLS[5][v]);
		mAbcSKeyboard = new LatinKeyboard(this, XMLS[6][v]);
		mAbcBKeyboard = new LatinKeyboard(this, XMLS[4][v]); // the upper-case letter faces
		mEditKeyboard = new LatinKeyboard(this, XMLS[7][v]);
		for (LatinKeyboard kb : new LatinKeyboard[] {mAbcKeyboard, mAbc2Keyboard, mNumKeyboard, mArcKeyboard, mQwertyKeyboard,
				mQwertycKeyboard, mAbcSKeyboard, mAbcBKeyboard, mEditKeyboard}) {
			kb.Stretch(mKeyboardHeight); // the rows fill the height the view takes
		}
	}

	/** profile.bin byte 211: 1 full keyboard, 2 arc keyboard (portrait only), else nine keys. */
	LatinKeyboard SettingsKeyboard() {
		int type = ReadProfile("profile.bin", 211, 1);
		return type == 1 ? mQwertyKeyboard : type == 2 && mLandscape == 0 ? mArcKeyboard : mAbcKeyboard;
	}

	/**
	 * Ends the input and puts kb on the view. The 26-key boards are always full width; the
	 * nine-key boards take the narrow layout saved for this orientation.
	 */
	void SetKeyboard(LatinKeyboard kb) {
		Stop();
		mCurKeyboard = kb;
		mGetWord.m_iIsQwerty = kb == mQwertyKeyboard || kb == mQwertycKeyboard || kb == mAbcSKeyboard || kb == mAbcBKeyboard ? 1 : 0;
		boolean nine = kb == mAbcKeyboard || kb == mAbc2Keyboard || kb == mNumKeyboard;
		mKeyboardLeftMode = nine ? ReadProfile("profile.bin", mLandscape == 1 ? 319 : 308, 1) : 0;
		mKeyboardLeftPercent = nine ? ReadProfile("profile.bin", mLandscape == 1 ? 318 : 312, 1) : 0;
		mKeyboardWidth = mKeyboardLeftMode > 0 ? mScreenWidth * mKeyboardLeftPercent / 100 : mScreenWidth;
		if (mInputView != null) {
			mInputView.setKeyboard(kb);
			if (nine && mInputView.getWidth() > 0) {
				((LatinKeyboardView) mInputView).UpdateKeyboard();
			} else if (nine) { // rescaled once the view is laid out
				mInputView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
						v.removeOnLayoutChangeListener(this);
						((LatinKeyboardView) v).UpdateKeyboard();
					}
				});
			}
		}
		Redraw();
	}

	/** Asks the keyboard to repaint its candidate strip, side column and every key. */
	void Redraw() {
		mKeyboardCand = 1;
		mKeyboardSig = 1;
		Arrays.fill(mKeyboardNum, 1);
		Arrays.fill(mKeyboardNum2, 1);
		if (mInputView != null) {
			mInputView.invalidate();
		}
		if (mPinyinView != null) {
			mPinyinView.invalidate();
		}
	}

	/** A pinyin key for the engine ('2'..'9' nine keys, 'a'..'z' full keyboard, '1' split, -5 delete, 0 recompute). */
	void PinyinKey(int key) {
		mErrorType = 0;
		mGetWord.ProcessKey(key);
		if (mGetWord.m_iPinyinPhase == 0) {
			Stop();
		} else {
			updateCandidates();
		}
	}

	/** An English nine-key key ('2'..'9', -5 delete, 0 recompute): English words for the keys. */
	void EngKey(int key) {
		mGetWord.ProcessEngKey(key);
		if (mGetWord.inputList.iInputList[0].iLen == 0) {
			Stop();
		} else {
			updateCandidates();
		}
	}

	/** Commits candidate i. */
	void Pick(int i) {
		pickSuggestionManually(i);
		pickSuggest();
	}

	boolean Composing() {
		return (mGetWord.m_iPinyinPhase == 1 || mGetWord.m_iPinyinPhase == 4) && mGetWord.inputList.iInputList[0].iLen > 0;
	}

	/** Pushes the input as it is before a commit of len characters as undo entry 0. */
	void PushBack(int len) {
		if (mBackListSize < BACK_MAX) {
			mBackListSize++;
		}
		for (int k = mBackListSize - 1; k > 0; k--) {
			mBackLen[k] = mBackLen[k - 1];
			mBackInputList.iInputList[k].iLen = mBackInputList.iInputList[k - 1].iLen;
			System.arraycopy(mBackInputList.iInputList[k - 1].iInput, 0, mBackInputList.iInputList[k].iInput, 0, 80);
			System.arraycopy(mBackPinyin, (k - 1) * 160, mBackPinyin, k * 160, 160);
		}
		mBackLen[0] = len;
		mBackInputList.iInputList[0].iLen = mGetWord.inputList.iInputList[0].iLen;
		System.arraycopy(mGetWord.inputList.iInputList[0].iInput, 0, mBackInputList.iInputList[0].iInput, 0, 80);
		System.arraycopy(mGetWord.m_cPinyin26, 0, mBackPinyin, 0, 80);
		System.arraycopy(mGetWord.m_cPinyin26_temp, 0, mBackPinyin, 80, 80);
	}

	/** Ends the sentence, then opens the search screen. */
	void Search() {
		Stop();
		CalcPreSentense(0);
		AddAllWords();
		Intent intent = new Intent(this, searchicon.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/** Learns the characters picked for a word whose input was not finished. */
	public void AddAllWords() {
		if (mGetWord.mCusLen > 1) {
			mGetWord.Learn(Arrays.copyOf(mGetWord.mCus, mGetWord.mCusLen));
		}
		mGetWord.mCusLen = 0;
	}
	/**
	 * Counts a use of feature n (0 full-screen typing, 2 direct send, 7 search prediction; the
	 * recommend prompts' numbers less 2) in profile2.bin at 100+2n; the 10th use brings the
	 * feature's recommend prompt (dialog n+2).
	 */
	public void AddUse(int n) {
		int iTimes = ReadProfile("profile2.bin", 100 + 2 * n, 2) + 1;
		WriteProfile("profile2.bin", 100 + 2 * n, 2, iTimes);
		if (iTimes == 10 && (n <= 4 || n == 7) && m_iShowFunc == 0) {
			ShowDialog(n + 2);
		}
	}
	/** A tap on a key edge while composing: PinyinView tints the pinyin (1 red, 2 orange) until the next key. */
	public void AlertType(int type) {
		mErrorType = type;
		Redraw();
		AddUse(4);
	}
	// The analyses of what the user types. mAna: the labels of assets/personality.txt in file
	// order, mAnaGroups their groups (arrDomainList: label IDs); mTyped: files/typed.txt, a
	// "minute<TAB>text" line for every text committed.
	MyAnalyse[] mAna;
	Vector<ANALYSE_TREE> mAnaGroups;
	Vector<String> mTyped;
	static final int THRESHOLD = 5; // a label is reached from this many of its words typed
	static final int RECENT = 7 * 24 * 60; // the current data: the last 7 days, in minutes

	/** At the start: the settings of the analysis panels, then the first analysis (mWaitInit 1 meanwhile). */
	void InitAnalyse() {
		mNeverShow = ReadProfile("profile2.bin", 10, 1);
		mSendWordLimit = 140;
		mWaitInit = 1;
		new Thread() {
			public void run() {
				AnalyseFeel();
				if (mAdStringSize > 0) mHintType = 9; // the strip's hint: the ranking of what was typed
				mWaitInit = 0;
			}
		}.start();
	}

	/** Reads the labels and typed.txt, once. */
	synchronized void LoadTyped() {
		if (mTyped != null) return;
		mAnaGroups = new Vector<ANALYSE_TREE>();
		mAna = LoadAna(this, mAnaGroups);
		mTyped = new Vector<String>();
		try {
			mTyped.addAll(GetWord.ReadLines(new FileInputStream(new File(getFilesDir(), "typed.txt"))));
		} catch (IOException e) {
			// nothing typed yet
		}
	}

	/**
	 * The labels of assets/personality.txt, "id title:word,word,..." lines, each in the group of
	 * the "[title]" line above it; the groups go into groups when it is given (MyActivity6 reads
	 * the labels only).
	 */
	static MyAnalyse[] LoadAna(Context context, Vector<ANALYSE_TREE> groups) {
		Vector<MyAnalyse> list = new Vector<MyAnalyse>();
		ANALYSE_TREE group = null;
		for (String l : GetWord.ReadLines(GetWord.Asset(context, "personality.txt"))) {
			if (l.startsWith("[") && groups != null) {
				group = new ANALYSE_TREE();
				group.iID = groups.size() + 1;
				group.Title = new StringBuffer(l.substring(1, l.length() - 1));
				group.arrDomainList = new int[0];
				groups.add(group);
			} else if (l.indexOf(':') > 0) {
				MyAnalyse ana = new MyAnalyse();
				ana.iID = Integer.parseInt(l.substring(0, l.indexOf(' ')));
				ana.Title = new StringBuffer(l.substring(l.indexOf(' ') + 1, l.indexOf(':')));
				String[] words = l.substring(l.indexOf(':') + 1).split(",");
				ana.wordlist = new StringBuffer[words.length];
				for (int i = 0; i < words.length; i++) ana.wordlist[i] = new StringBuffer(words[i]);
				list.add(ana);
				if (group != null) group.arrDomainList = Add(group.arrDomainList, ana.iID);
			}
		}
		return list.toArray(new MyAnalyse[0]);
	}

	static int[] Add(int[] a, int v) {
		a = Arrays.copyOf(a, a.length + 1);
		a[a.length - 1] = v;
		return a;
	}

	/** How often w occurs in s. */
	static int Count(String s, String w) {
		int n = 0;
		for (int p = s.indexOf(w); p >= 0; p = s.indexOf(w, p + w.length())) n++;
		return n;
	}

	/**
	 * Keeps a text the user committed in typed.txt with its time. A label that reaches THRESHOLD
	 * with it is announced in the balloon (panel 27), its ID kept as new in profile3.bin 500-539.
	 */
	synchronized void RecordWord(String s) {
		LoadTyped();
		String r = System.currentTimeMillis() / 60000 + "\t" + s;
		mTyped.add(r);
		try {
			Writer w = new OutputStreamWriter(new FileOutputStream(new File(getFilesDir(), "typed.txt"), true), "UTF-8");
			w.write(r + "\n");
			w.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (mWaitInit == 1) return;
		AnalyseFeel();
		for (MyAnalyse a : mShowAna) {
			int n = 0;
			for (StringBuffer w : a.wordlist) n += Count(s, w.toString());
			if (n > 0 && a.iTimesList[0] >= a.iThrehold && a.iTimesList[0] - n < a.iThrehold) {
				// slot 0 takes the label, slot 1 the one before; markers 538/539 point at them
				WriteProfile("profile3.bin", 502, 2, ReadProfile("profile3.bin", 500, 2));
				WriteProfile("profile3.bin", 500, 2, a.iID);
				WriteProfile("profile3.bin", 539, 1, (byte) ReadProfile("profile3.bin", 538, 1) < 0 ? -1 : 1);
				WriteProfile("profile3.bin", 538, 1, 0);
				mNotifyIndex = a.iID;
				mResultStr = new StringBuffer("新的人格标签：" + a.Title);
				ShowPanel(27);
				return;
			}
		}
	}

	/**
	 * mShowAna: every label with how often its words were typed (the last 7 days, or all of them
	 * with mFeelHistroy 1), labels and words most typed first; mAnalyseTree: the groups over it;
	 * mAdString*: the texts of two or more characters committed in the last 7 days, most first.
	 */
	public synchronized void AnalyseFeel() {
		LoadTyped();
		long now = System.currentTimeMillis() / 60000;
		int[] iNewID = new int[2];
		for (int m = 0; m < 2; m++) {
			int slot = (byte) ReadProfile("profile3.bin", 538 + m, 1);
			iNewID[m] = slot >= 0 && slot < 19 ? ReadProfile("profile3.bin", 500 + slot * 2, 2) : -1;
		}
		mShowAna = new MyAnalyse[mAna.length];
		for (int i = 0; i < mAna.length; i++) {
			int n = mAna[i].wordlist.length;
			final int[] cnt = new int[n];
			int[] all = new int[n], age = new int[n];
			for (String r : mTyped) {
				int t = r.indexOf('\t');
				int iAge = (int) (now - Long.parseLong(r.substring(0, t)));
				for (int k = 0; k < n; k++) {
					int c = Count(r.substring(t + 1), mAna[i].wordlist[k].toString());
					all[k] += c;
					if (c > 0) age[k] = iAge;
					if (mFeelHistroy == 1 || iAge < RECENT) cnt[k] += c;
				}
			}
			Integer[] order = new Integer[n];
			for (int k = 0; k < n; k++) order[k] = k;
			Arrays.sort(order, (x, y) -> cnt[y] - cnt[x]);
			MyAnalyse a = mShowAna[i] = new MyAnalyse();
			a.iID = mAna[i].iID;
			a.Title = mAna[i].Title;
			a.iThrehold = THRESHOLD;
			a.iNew = a.iID == iNewID[0] || a.iID == iNewID[1] ? 1 : 0;
			a.wordlist = new StringBuffer[n];
			a.iShowTimeList = new int[n];
			a.iRecentTimeList = new int[n];
			a.iMarkList = new int[n];
			// iTimesList[0] is the label's count; the list is as long as the words, as panel 12
			// pages the words by its length.
			a.iTimesList = new int[n];
			a.iRecentTime = Integer.MAX_VALUE;
			for (int k = 0; k < n; k++) {
				int w = order[k];
				a.wordlist[k] = mAna[i].wordlist[w];
				a.iShowTimeList[k] = cnt[w];
				a.iRecentTimeList[k] = age[w];
				a.iMarkList[k] = all[w] > 0 && age[w] < 24 * 60 ? 1 : 0;
				a.iTimesList[0] += cnt[w];
				a.iTimes += all[w];
				if (all[w] > 0) a.iRecentTime = Math.min(a.iRecentTime, age[w]);
			}
		}
		Arrays.sort(mShowAna, (x, y) -> y.iTimesList[0] - x.iTimesList[0]);
		mAnalyseTree = new ANALYSE_TREE[mAnaGroups.size()];
		for (int g = 0; g < mAnalyseTree.length; g++) {
			ANALYSE_TREE t = mAnalyseTree[g] = new ANALYSE_TREE();
			t.iID = mAnaGroups.get(g).iID;
			t.Title = mAnaGroups.get(g).Title;
			t.iShrehold = THRESHOLD;
			t.arrDomainList = new int[0];
			for (int i = 0; i < mShowAna.length; i++)
				for (int id : mAnaGroups.get(g).arrDomainList)
					if (mShowAna[i].iID == id) {
						t.arrDomainList = Add(t.arrDomainList, i);
						t.iTotalPow += mShowAna[i].iTimesList[0];
					}
		}
		LinkedHashMap<String, Integer> times = new LinkedHashMap<String, Integer>();
		for (String r : mTyped) {
			int t = r.indexOf('\t');
			if (now - Long.parseLong(r.substring(0, t)) < RECENT && r.length() - t > 2) times.merge(r.substring(t + 1), 1, Integer::sum);
		}
		ArrayList<Map.Entry<String, Integer>> rank = new ArrayList<Map.Entry<String, Integer>>(times.entrySet());
		rank.sort((x, y) -> y.getValue() - x.getValue());
		mAdStringSize = rank.size();
		mAdString = new StringBuffer[mAdStringSize];
		mAdStringTimes = new int[mAdStringSize];
		mAdStringSelect = new int[mAdStringSize];
		for (int i = 0; i < mAdStringSize; i++) {
			mAdString[i] = new StringBuffer(rank.get(i).getKey());
			mAdStringTimes[i] = rank.get(i).getValue();
			mAdStringSelect[i] = 1;
		}
	}
	/** Undoes a pinyin choice: the candidates for the whole input again. */
	public void BackFirst() {
		mInPinyin = 0;
		PinyinKey(0);
	}
	/** Undo: removes the len characters committed last. */
	public void BackText(int len) {
		InputConnection ic = getCurrentInputConnection();
		if (ic != null) {
			ic.deleteSurroundingText(len, 0);
		}
	}
	/** After a commit: the next word starts a new one, and the words that begin with the text just committed are offered (phase 2). */
	public void CalcPreSentense(int mode) {
		mGetWord.m_iIsStartCus = 0;
		mCheckSentense = 0;
		if (mGetWord.m_iPinyinPhase == 0 && mLastText != null) {
			mGetWord.Associate(mLastText);
			updateCandidates();
		}
	}
	String mLastText; // what output committed last
	/** Puts the engine's first candidate back in place of a ChangeSentense swap. */
	public void ChangeFirst() {
		if (list.size() > 0) {
			String s = mGetWord.GetText(mGetWord.ziListEx[0].ziList[0]);
			list.set(0, s);
			mCandidateView.mSuggestions.set(0, s);
		}
	}
	/** 0 arc, 1 full keyboard, 2 nine keys; kept in profile.bin byte 211. */
	public void ChangeKeyboard(int which) {
		SetKeyboard(which == 0 ? mArcKeyboard : which == 1 ? mQwertyKeyboard : mAbcKeyboard);
		WriteProfile("profile.bin", 211, 1, which == 0 ? 2 : which == 1 ? 1 : 0);
	}
	/** Full keyboard: the next spelling of the keys. */
	public void ChangePinyin() {
		if (mGetWord.m_iTotalPinyinNum > 1) {
			mPinyinIndex = mInPinyin == 1 ? (mPinyinIndex + 1) % mGetWord.m_iTotalPinyinNum : 1;
			mInPinyin = 1;
			mGetWord.GetWordlist2(mPinyinIndex);
			updateCandidates();
		}
	}
	/** 纠正: swaps the characters of the pair CheckSentense finds in the first candidate (他/她 ...). */
	public void ChangeSentense() {
		CheckSentense();
		if (mCheckSentense == 0) {
			return;
		}
		int k = mCheckSentense - 1 + (mGetWord.m_iIsQwerty == 1 && mCheckSentense >= 8 ? 1 : 0);
		char a = SEN.charAt(2 * k);
		char b = SEN.charAt(2 * k + 1);
		StringBuilder s = new StringBuilder(list.get(0));
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == a) {
				s.setCharAt(i, b);
			} else if (s.charAt(i) == b) {
				s.setCharAt(i, a);
			}
		}
		list.set(0, s.toString());
		mCandidateView.mSuggestions.set(0, s.toString());
		Redraw();
	}
	/** 切换全键盘 / 切换数字键盘: the full keyboard from the nine-key or arc board, and back. */
	public void ChangeState(int state) {
		ChangeKeyboard(mGetWord.m_iIsQwerty == 1 ? 2 : 1);
	}
	/** This build's partner (channel) number is 0, as the search page's URL says: 1 if a is it. */
	public int CheckPartner(int a) {
		return a == 0 ? 1 : 0;
	}
	/** mCheckSentense: the first pair of SEN the first candidate holds (numbered as the keyboards label them), 0 none. */
	public void CheckSentense() {
		mCheckSentense = 0;
		String s = list.size() > 0 ? list.get(0) : "";
		for (int k = 0, n = 0; k < 11 && mCheckSentense == 0; k++) {
			if (mGetWord.m_iIsQwerty == 1 && k == 7) {
				continue;
			}
			n++;
			if (s.indexOf(SEN.charAt(2 * k)) >= 0 || s.indexOf(SEN.charAt(2 * k + 1)) >= 0) {
				mCheckSentense = n;
			}
		}
	}
	/**
	 * Text check (panel 29): the first fault of the editor's text from mCheckPos, 2 a wrong word
	 * of assets/check.txt, 3 a half-width mark after a Chinese character, 4 no space between
	 * Chinese and a Latin letter or digit; with none left the panel closes.
	 */
	public void CheckText() {
		String s = EditorText();
		mResultStr = new StringBuffer(s);
		java.util.LinkedHashMap<String, String> typo = ReadTable("check.txt", null);
		for (int i = Math.max(mCheckPos, 0); i < s.length(); i++) {
			char c = s.charAt(i);
			char p = i > 0 ? s.charAt(i - 1) : ' ';
			boolean han = p >= 0x4e00 && p <= 0x9fff, han2 = c >= 0x4e00 && c <= 0x9fff;
			boolean asc = c < 128 && Character.isLetterOrDigit(c), asc2 = p < 128 && Character.isLetterOrDigit(p);
			mCheckType = 0;
			for (String k : typo.keySet()) {
				if (s.startsWith(k, i)) {
					mCheckType = 2;
					mCheckTitle = new StringBuffer("错别字");
					mCheckOrgStr = new StringBuffer(k);
					mCheckSubStr = new StringBuffer(typo.get(k));
				}
			}
			if (mCheckType == 0 && han && ",.?!:;".indexOf(c) >= 0) {
				mCheckType = 3;
				mCheckTitle = new StringBuffer("中文后应使用全角标点");
				mCheckOrgStr = new StringBuffer().append(c);
				mCheckSubStr = new StringBuffer().append("，。？！：；".charAt(",.?!:;".indexOf(c)));
			} else if (mCheckType == 0 && (han && asc || asc2 && han2)) {
				mCheckType = 4;
				mCheckTitle = new StringBuffer("中文与英文、数字之间应加空格");
				mCheckOrgStr = new StringBuffer();
				mCheckSubStr = new StringBuffer(" ");
			}
			if (mCheckType > 0) {
				mCheckStr = new StringBuffer(mCheckType == 4 ? "在“" + p + "”和“" + c + "”之间加空格" : "“" + mCheckOrgStr + "”应为“" + mCheckSubStr + "”");
				mCheckPos = i;
				ShowPanel(29);
				return;
			}
		}
		mCheckPos = 0;
		if (m_iShowFunc == 29) {
			Stop();
		}
		PopHint("没有发现错误");
	}
	/**
	 * 美化文字: the editor's text converted into mConvertStr (mConvertType code+1) for panel 3,
	 * whose output replaces the text (it is left selected). 0 火星文, 1 华丽拼音 (the engine's
	 * pinyin), 2 宽体字, 3 竖版古体字 (right to left columns), 4 繁体字, 5 流行语, 6 东北话
	 * ('$' marks what changed); the tables are the "@code" parts of assets/convert.txt.
	 */
	public void ConvertSms(int code) {
		String s = EditorText();
		if (s.length() == 0) {
			PopHint("请先输入文字");
			return;
		}
		mIC.setSelection(0, s.length());
		String t = code == 0 ? Replace(s, ReadTable("convert.txt", "@0"), "") : s;
		if (code == 0 || code == 3 || code == 4) {
			t = Replace(t, ReadTable("convert.txt", "@4"), "");
		} else if (code >= 5) {
			t = Replace(t, ReadTable("convert.txt", "@" + code), "$");
		}
		mConvertStr = new StringBuffer();
		if (code == 1) {
			for (char c : t.toCharArray()) {
				String py = Pinyin(c);
				mConvertStr.append(c).append(py == null ? "" : "(" + py + ")");
			}
		} else if (code == 2) {
			for (char c : t.toCharArray()) {
				mConvertStr.append(c > ' ' && c < 127 ? (char) (c + 0xfee0) : c == ' ' ? '　' : c).append(c == '\n' ? "" : " ");
			}
		} else if (code == 3) {
			t = t.replaceAll("\\s", "");
			int rows = (int) Math.ceil(Math.sqrt(t.length())), cols = (t.length() + rows - 1) / rows;
			for (int r = 0; r < rows; r++) {
				for (int k = cols - 1; k >= 0; k--) {
					mConvertStr.append(k * rows + r < t.length() ? t.charAt(k * rows + r) : '　');
				}
				mConvertStr.append(r < rows - 1 ? "\n" : "");
			}
		} else {
			mConvertStr.append(t);
		}
		mConvertType = code + 1;
		ShowPanel(3);
	}
	/**
	 * 字母字 (panel 14's 确定): letter c, or with 0 the letter the text ends with, drawn 5x5
	 * (assets/alpha.txt) with the characters typed before it: mConvertStr type 8 in panel 3.
	 * With no letter at the end, the next letter typed is it (mAlphaWait, output).
	 */
	public void DrawAlpha(int c) {
		String s = EditorText();
		int len = s.length();
		s = s.replaceAll("\\s", "");
		if (c == 0 && s.length() > 1) {
			c = s.charAt(s.length() - 1);
			s = s.substring(0, s.length() - 1);
		}
		String font = c < 128 ? ReadTable("alpha.txt", null).get(String.valueOf(Character.toUpperCase((char) c))) : null;
		if (font == null || s.length() == 0) {
			mAlphaWait = s.length() > 0 ? 1 : 0;
			if (mAlphaWait == 0) PopHint("请先打字，在末尾输入一个字母，再按《确定》");
			return;
		}
		mIC.setSelection(0, len);
		mConvertStr = new StringBuffer();
		int k = 0;
		for (String row : font.split(" ")) {
			StringBuffer line = new StringBuffer();
			for (char b : row.toCharArray()) {
				line.append(b == '1' ? s.charAt(k++ % s.length()) : '　');
			}
			mConvertStr.append(mConvertStr.length() > 0 ? "\n" : "").append(line.toString().replaceAll("　+$", ""));
		}
		mConvertType = 8;
		ShowPanel(3);
	}
	int mAlphaWait; // DrawAlpha waits for the letter
	/**
	 * The labels, panel 15 (current or history data as mFeelHistroy says); for the ID of a label
	 * typed, that label's words, panel 17.
	 */
	public void DrawMyState(int iID) {
		AnalyseFeel();
		int n = 15;
		for (int i = 0; i < mAnalyseTree.length; i++)
			for (int j = 0; j < mAnalyseTree[i].arrDomainList.length; j++)
				if (mShowAna[mAnalyseTree[i].arrDomainList[j]].iID == iID && mShowAna[mAnalyseTree[i].arrDomainList[j]].iTimesList[0] > 0) {
					mRoomView.mAnaIndex = i;
					mRoomView.mAnaIndex2 = j;
					mPreType = 3;
					n = 17;
				}
		ShowPanel(n);
	}
	/** The personality analysis, panel 10: the labels by the share of their words in what was typed. */
	public void DrawNewfeel() {
		AnalyseFeel();
		ShowPanel(10);
	}
	/** Fills friendList with the idols of assets/idol.txt ("name title" a line) and opens panel 23. */
	public void DrawWeiboElite() {
		friendList = new java.util.Vector<MyFriend>();
		for (String l : GetWord.ReadLines(GetWord.Asset(this, "idol.txt"))) {
			MyFriend f = new MyFriend();
			f.name = new StringBuffer(l.substring(0, l.indexOf(' ')));
			f.Title = new StringBuffer(l.substring(l.indexOf(' ') + 1));
			friendList.add(f);
		}
		m_iShowFunc = 23;
		mRoomView.mPageIndex = 0;
	}
	/**
	 * Full-screen typing (panel 28): the editor's text in mResultStr with its character count;
	 * mPreAppType2 keeps the app's rules. Panel 28 is no editor, so mEnlarge goes back to 0.
	 */
	public void EnlargeEditor(int mode) {
		mEnlarge = 0;
		if (m_iShowFunc == 30) {
			return; // the recommend prompt that AddUse(0) just brought takes this tap
		}
		mPreAppType2 = mAppType;
		mResultStr = new StringBuffer(EditorText());
		ShowPanel(28);
	}
	/**
	 * mResultStr, the friend truth (panel 24) of friendList[iFriend], the SMS inbox by sender as
	 * MyActivity6 reads it (when friendList is null): mode 0 the personality and its words, 1 the
	 * messages holding them, 2 the text to send.
	 */
	public void GenerateInboxData(int iMode, int iFriend) {
		LoadTyped();
		if (friendList == null) friendList = MyActivity6.LoadInbox(this, mAna);
		MyFriend f = friendList.elementAt(iFriend);
		mResultStr = MyActivity6.InboxText(f, mAna[f.iBestID], iMode, "");
	}

	/** "2012年5月1日 星期二", the day of a typed.txt line. */
	static String DiaryDay(String r) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(Long.parseLong(r.substring(0, r.indexOf('\t'))) * 60000);
		return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日 星期"
				+ "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
	}

	/**
	 * mDiary, the iIndex-th latest day of typing (mDiaryNum the last index): the texts committed,
	 * a line each (selected in mAdStringSelect), 心情 the mood label most typed, 状态 the other
	 * labels typed.
	 */
	public synchronized void GetDiary(int iIndex) {
		LoadTyped();
		Vector<String> days = new Vector<String>();
		for (int i = mTyped.size() - 1; i >= 0; i--)
			if (!days.contains(DiaryDay(mTyped.get(i)))) days.add(DiaryDay(mTyped.get(i)));
		mDiaryNum = days.size() - 1;
		String day = iIndex < days.size() ? days.get(iIndex) : DiaryDay(System.currentTimeMillis() / 60000 + "\t");
		mDiary = new MyDiary();
		mDiary.date = new StringBuffer(day.substring(0, day.indexOf(' ')));
		mDiary.weekday = new StringBuffer(day.substring(day.indexOf(' ') + 1));
		mDiary.content = new StringBuffer();
		mAdStringSize = 0;
		for (String r : mTyped)
			if (DiaryDay(r).equals(day)) {
				mDiary.content.append(r.substring(r.indexOf('\t') + 1)).append('\n');
				mAdStringSize++;
			}
		mAdStringSelect = new int[mAdStringSize];
		Arrays.fill(mAdStringSelect, 1);
		mDiary.feel = new StringBuffer();
		mDiary.weather = new StringBuffer();
		int iBest = 0;
		for (ANALYSE_TREE g : mAnaGroups)
			for (MyAnalyse a : mAna)
				if (Arrays.stream(g.arrDomainList).anyMatch(id -> id == a.iID)) {
					int n = 0;
					for (StringBuffer w : a.wordlist) n += Count(mDiary.content.toString(), w.toString());
					if (n > 0 && !g.Title.toString().equals("心情")) mDiary.weather.append(a.Title).append(' ');
					else if (n > iBest) {
						iBest = n;
						mDiary.feel = new StringBuffer(a.Title);
					}
				}
	}

	/** mFeelTree for panel 20: at 0 the groups (nodes of type 1), else the labels of that group (type 2); empty nodes fill the last page of 30. */
	public void GetFeelTree(int iDomainID) {
		mFeelMenuID = iDomainID;
		Vector<FEELTREE_STRUCT> nodes = new Vector<FEELTREE_STRUCT>();
		for (ANALYSE_TREE t : mAnalyseTree) {
			if (iDomainID == 0) nodes.add(FeelNode(1, t.iID, t.Title));
			else if (t.iID == iDomainID) for (int k : t.arrDomainList) nodes.add(FeelNode(2, mShowAna[k].iID, mShowAna[k].Title));
		}
		while (nodes.size() % 30 != 0) nodes.add(FeelNode(0, 0, null));
		mFeelTree = nodes.toArray(new FEELTREE_STRUCT[0]);
	}

	static FEELTREE_STRUCT FeelNode(int iNodeType, int iDomainID, StringBuffer Title) {
		FEELTREE_STRUCT node = new FEELTREE_STRUCT();
		node.iNodeType = iNodeType;
		node.iDomainID = iDomainID;
		node.Title = Title;
		return node;
	}

	// GetGuide's texts: 0 a group's title (kind 0); for a label: 1 its title and report
	// (styles 1, 6, 7), 2 its share text, 3 its words (styles 3, 5). $dayu$ the group, $yu$ the
	// label, $ci$ a word, $ci$$fenge1$ every word typed, $shu$ times, $shi$ time since; a title
	// ends at $fenge$.
	static final String[] GUIDE = { "我近期的$dayu$是“$yu$”$fenge$", "我近期的“$yu$”是“$ci$”$fenge$，说了$shu$次，最近一次在$shi$前。",
		"我近期的“$yu$”是“$ci$”，说了$shu$次，最近一次在$shi$前。", "$dayu$里的“$yu$”，我说过：$ci$$fenge1$，共$shu$次。" };

	/** The text for a group (iKind 0) or a label (1) in the given style, as the panels fill it in. */
	public StringBuffer GetGuide(int iKind, int iID, int iStyle, int iValue) {
		return new StringBuffer(GUIDE[iKind == 0 ? 0 : iStyle == 2 ? 2 : iStyle == 3 || iStyle == 5 ? 3 : 1]);
	}
	private java.util.HashMap<Integer, Vector<StringBuffer>> mQQSigList = new java.util.HashMap<Integer, Vector<StringBuffer>>();
	private java.util.HashMap<String, Integer> mQQSigToken = new java.util.HashMap<String, Integer>();
	/**
	 * Reads assets/qqsig.txt into sigs and tokens while they are empty: first "token index" lines
	 * (QQ "/xx" codes index the 61 QQ bitmaps, weibo "[name]" codes the 84 weibo bitmaps), then
	 * picture sets by type, each one an "@type" line followed by its text lines ('&' starts the
	 * set's title). MyActivity6 reads it too.
	 */
	static void ReadQQSig(Context context, java.util.HashMap<Integer, Vector<StringBuffer>> sigs, java.util.HashMap<String, Integer> tokens) {
		if (!sigs.isEmpty()) return;
		StringBuffer sig = null;
		for (String l : GetWord.ReadLines(GetWord.Asset(context, "qqsig.txt"))) {
			if (l.startsWith("@")) {
				int iType = Integer.parseInt(l.substring(1));
				if (!sigs.containsKey(iType)) sigs.put(iType, new Vector<StringBuffer>());
				sigs.get(iType).add(sig = new StringBuffer());
			} else if (sig == null) {
				tokens.put(l.substring(0, l.indexOf(' ')), Integer.parseInt(l.substring(l.indexOf(' ') + 1)));
			} else {
				if (sig.length() > 0) sig.append('\n');
				sig.append(l);
			}
		}
	}
	/** Picture set iNum of type iType; past its last set it wraps to the first. */
	public String GetQQSig(int iType, int iNum) {
		ReadQQSig(this, mQQSigList, mQQSigToken);
		Vector<StringBuffer> sigs = mQQSigList.get(iType);
		if (sigs == null) return "";
		return sigs.elementAt(iNum % sigs.size()).toString();
	}
	/** Bitmap index of an emoticon token as panel 7 cuts it ("/wx", "[心]"), -1 if none. */
	public int GetQQSigIndex(StringBuffer token) {
		ReadQQSig(this, mQQSigList, mQQSigToken);
		Integer index = mQQSigToken.get(token.toString());
		return index == null ? -1 : index;
	}
	/** The queued words become the search word, two of them split by a full-width space. */
	public void GetQueueWord(String w1, int t1, String w2, int t2) {
		mSearchWord = new StringBuffer(w1 == null ? "" : w1);
		if (w2 != null) {
			mSearchWord.append(mSearchWord.length() > 0 ? "　" : "").append(w2);
		}
		Redraw();
	}
	/** The search ad of a label with an ad title (iAdTitle 2, 3, 5, 6); personality.txt gives none. */
	public StringBuffer GetSearchAd(int iID) {
		return new StringBuffer();
	}
	/** Deletes the pinyin key before the cursor while composing, else the selection or one character. */
	public void handleBackspace() {
		if (Composing()) {
			if (mGetWord.m_iPinyinPhase == 4) {
				EngKey(Keyboard.KEYCODE_DELETE);
			} else {
				PinyinKey(Keyboard.KEYCODE_DELETE);
			}
			return;
		}
		InputConnection ic = getCurrentInputConnection();
		if (ic != null) {
			CharSequence sel = ic.getSelectedText(0);
			if (sel != null && sel.length() > 0) {
				ic.commitText("", 1);
			} else {
				ic.deleteSurroundingText(1, 0);
			}
		}
		mBackListSize = 0;
	}
	/** Engine marks: 1 split at value, 4 words (0) or toggle single characters (1), 6 and 8 see MakeKey. */
	public void jnisetMark(int mark, int value) {
		if (mark == 6) {
			mMarkNoKey = 1;
		} else if (mark == 8) {
			mMark8 = value;
		} else {
			mGetWord.SetMark(mark, value);
		}
	}
	/** A key for the engine; after mark 6 (once) or inside mark 8 it only recomputes the candidates. */
	public void MakeKey(int key) {
		if (mMarkNoKey == 1 || mMark8 == 1) {
			key = 0;
		}
		mMarkNoKey = 0;
		if (mGetWord.m_iPinyinPhase == 4) {
			EngKey(key);
		} else {
			PinyinKey(key);
		}
	}
	/** The engine gives no sentence hint (m_iHintSenLen stays 0), so there is none to finish. */
	public void MakeSenHint() {
	}
	public void MyLog(String msg) {
		Log.d("JSArc", msg);
	}
	/** Direct send (QQ直发 ...): commits candidate index, then sends. */
	public void MySendQQ(int index) {
		Pick(index);
		MySendQQ2();
		AddUse(2);
	}
	/**
	 * Sends what is written, as the app's send button: the editor's own action, else Enter. The
	 * text is kept in mConvertStr for 恢复上一次打字 (dialog 11).
	 */
	public void MySendQQ2() {
		String s = EditorText();
		if (s.length() > 0) {
			mConvertStr = new StringBuffer(s);
		}
		int action = mEditorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
		if (action > EditorInfo.IME_ACTION_NONE) {
			mIC.performEditorAction(action);
		} else {
			sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
		}
	}
	/** A letter from the full pinyin keyboard; after panel 14's 确定 (mAlphaWait) the letter of the letter text. */
	public void OnPressC(int code) {
		if (mAlphaWait == 1) {
			output(String.valueOf((char) code), 1);
			return;
		}
		PinyinKey(code);
	}
	/** The label of the balloon (mNotifyIndex): its words, panel 17. */
	public void OpenFeelNotify() {
		DrawMyState(mNotifyIndex);
	}
	/** Opens the search page for sWord in the browser, with the URL searchicon.OpenSearchWord builds (iPlace 0: the keyboard). */
	public void OpenSearchWord(String sWord, int iPlace) {
		StringBuffer url = new StringBuffer("http://wap.searchportal.example/mysougo.php?word1=");
		try {
			for (byte b : sWord.getBytes("GBK")) {
				url.append(String.format("%02x", b & 0xff));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		url.append("&imei=");
		url.append("&place=" + iPlace + "&soft=SOFT_ID&vt=7&v=428&partner=0&m=" + android.os.Build.MODEL);
		Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url.toString()));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	/** Commits text (n, the length or 1 as callers pass it, does not move the cursor: it goes after the text). */
	public void output(String text, int n) {
		if (mAlphaWait == 1 && text.length() == 1 && text.charAt(0) < 128 && Character.isLetter(text.charAt(0))) {
			mAlphaWait = 0;
			DrawAlpha(text.charAt(0));
			return;
		}
		InputConnection ic = getCurrentInputConnection();
		if (ic != null) {
			ic.commitText(text, 1);
		}
		mLastText = text;
	}
	public void OutputPinyinState() {
		Redraw();
	}
	/** A pinyin cell (index -5 is spelling 0, -6 spelling 1 ...): the candidates for that spelling. */
	public void pickPinyinmanually(int index) {
		int k = -5 - index;
		if (k >= 0 && k < mGetWord.m_iTotalPinyinNum) {
			mInPinyin = 1;
			mPinyinIndex = k;
			mGetWord.GetWordlist2(k);
			updateCandidates();
		}
	}
	/** Commits the candidate chosen by pickSuggestionManually, keeping the input before it for undo. */
	public void pickSuggest() {
		int i = mPickIndex;
		mPickIndex = -1;
		if (i < 0 || i >= list.size()) {
			return;
		}
		String s = list.get(i);
		if (mGetWord.m_iPinyinPhase == 4 && m_iEngType == 1) {
			m_iEngType = 0; // Ab capitalises one word, as it does one letter
		}
		if (mGetWord.m_iPinyinPhase == 1) {
			PushBack(s.length());
		} else {
			mBackListSize = 0; // an association or English word is no pinyin to take back
		}
		// the whole input in one pick: a sentence typed at once, nine keys (use 1) or full keyboard (3)
		int whole = mGetWord.m_iPinyinPhase == 1 && mGetWord.m_iIsStartCus == 0 ? 1 : 0;
		output(s, s.length());
		mGetWord.SelectWord(i);
		boolean done = mGetWord.m_iPinyinPhase == 0;
		if (done) {
			Stop();
			CalcPreSentense(0);
		} else {
			updateCandidates();
		}
		RecordWord(s);
		if (whole == 1 && done) {
			AddUse(mGetWord.m_iIsQwerty == 1 ? 3 : 1);
		}
	}
	public void pickSuggestionManually(int index) {
		mPickIndex = index;
	}
	public void PopHint(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * A region of the arc keyboard: 0-7 the letter (or, with mArcType 2, digit) circles, mirrored
	 * when profile5.bin byte 306 says left hand; 8 enter (edit pinyin while composing), 9 space,
	 * 14 delete, 16 symbols, 18 digits, 19 Chinese/English, 20 clear while composing or after a
	 * commit, 11/16/23 the pinyin of the page while composing, else 11 case and 23 T9 in English,
	 * 15/17 the arrows (the pinyin cursor while composing), 10/20/21/22 the marks drawn there.
	 */
	public void ProcessArcKey(int i) {
		int left = ReadProfile("profile5.bin", 306, 1);
		if (i == 20 && mArcType == 0 && (mGetWord.m_iPinyinPhase == 1 || mGetWord.m_iPinyinPhase == 2)) {
			Stop();
			return;
		}
		if (mGetWord.m_iPinyinPhase == 2) {
			Stop(); // the association ends
		}
		if (i < 8) {
			if (mArcType == 2) {
				output(String.valueOf((left == 1 ? "98764321" : "43219876").charAt(i)), 1);
			} else if (mArcType == 1) {
				EngKey((left == 1 ? "89637452" : "74528963").charAt(i));
			} else {
				PinyinKey((left == 1 ? "89637452" : "74528963").charAt(i));
			}
		} else if (i == 8) {
			onKey(mGetWord.m_iPinyinPhase == 1 ? -102 : 10, null);
		} else if (i == 9) {
			onKey(32, null);
		} else if (i == 14) {
			handleBackspace();
		} else if ((i == 11 || i == 16 || i == 23) && mGetWord.m_iPinyinPhase == 1) {
			pickPinyinmanually(-5 - ((LatinKeyboardView) mInputView).mPageIndex * 3 - (i == 11 ? 0 : i == 16 ? 1 : 2));
		} else if (i == 16) {
			onKey(-103, null);
		} else if ((i == 11 || i == 23) && mArcType == 1) {
			onKey(i == 11 ? -1 : -109, null);
		} else if (i == 15 || i == 17) {
			int d = (i == 17) == (left == 1) ? -1 : 1; // the left arrow is on 15, mirrored for the left hand
			if (Composing()) {
				int n = mGetWord.inputList.iInputList[0].iLen + 1;
				mGetWord.m_iPinyinPos = (mGetWord.m_iPinyinPos + d + n) % n;
				updateCandidates();
			} else {
				ProcessEdit(d < 0 ? 52 : 54);
			}
		} else if (i == 18 || i == 19) {
			Stop();
			mArcType = i == 18 ? (mArcType == 2 ? 0 : 2) : (mArcType == 0 ? 1 : 0);
		} else if ((i == 10 || i >= 20 && i <= 22) && !(mArcType == 0 && Composing())) {
			char c = "，？。\0.1@0.5%0".charAt(mArcType * 4 + (i == 10 ? 0 : i - 19));
			if (c != 0) {
				onKey(c, null);
			}
		}
	}
	/** Dialog 0/1: cuts the weibo text to 140 as the strip counts it, 0 from the end, 1 keeping the @names; the text before is kept in mConvertStr. */
	public void ProcessDelete140(int mode) {
		String s = EditorText();
		mConvertStr = new StringBuffer(s);
		StringBuffer t = new StringBuffer(s);
		boolean[] name = new boolean[s.length()];
		for (int i = 0, in = 0; i < s.length(); i++) {
			in = s.charAt(i) == '@' ? 1 : " :：,，.。!！?？\n".indexOf(s.charAt(i)) >= 0 ? 0 : in;
			name[i] = mode == 1 && in == 1;
		}
		for (int i = s.length() - 1; i >= 0 && WeiboLength(t) > 140; i--) {
			if (!name[i]) {
				t.deleteCharAt(i);
			}
		}
		while (WeiboLength(t) > 140) {
			t.setLength(t.length() - 1);
		}
		mIC.setSelection(0, s.length());
		output(t.toString(), t.length());
	}
	/** Length as LatinKeyboardView counts it for weibo: with mAppSubType 0 two ASCII characters make one. */
	int WeiboLength(CharSequence s) {
		int n = 0;
		for (int i = 0; i < s.length(); i++) {
			n += mAppSubType == 0 && (s.charAt(i) >= 256 || s.charAt(i) == 0) ? 2 : 1;
		}
		return mAppSubType == 0 ? (n + 1) / 2 : n;
	}
	/** Edit grid and edit keyboard: 57 select, 53 select all, -111 copy, 55 cut, 51 paste, 52/54/50/56 left/right/up/down. */
	public void ProcessEdit(int cmd) {
		InputConnection ic = getCurrentInputConnection();
		if (ic == null) {
			return;
		}
		ExtractedText et = ic.getExtractedText(new ExtractedTextRequest(), 0);
		int len = et == null || et.text == null ? 0 : et.text.length();
		int end = et == null ? 0 : et.selectionEnd;
		CharSequence sel = ic.getSelectedText(0);
		ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		if (cmd == 57) {
			mSelecting = 1 - mSelecting;
			mSelectAnchor = end;
		} else if (cmd == 53) {
			ic.setSelection(0, len);
		} else if ((cmd == -111 || cmd == 55) && sel != null && sel.length() > 0) {
			cm.setPrimaryClip(ClipData.newPlainText(null, sel));
			PopHint("复制成功");
			if (cmd == 55) {
				ic.commitText("", 1);
			}
		} else if (cmd == 51 && cm.hasPrimaryClip()) {
			ic.commitText(cm.getPrimaryClip().getItemAt(0).coerceToText(this), 1);
		} else if (cmd == 52 || cmd == 54) {
			int pos = Math.max(0, Math.min(len, end + (cmd == 52 ? -1 : 1)));
			ic.setSelection(mSelecting == 1 ? mSelectAnchor : pos, pos);
		} else if (cmd == 50 || cmd == 56) {
			sendDownUpKeyEvents(cmd == 50 ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN);
		}
	}
	/** A recommend prompt's text (dialogs 2-9) to Sina weibo. */
	public void SendForceWeibo(String text) {
		SendWeibo(text);
	}
	/** Letter text (type 8) in a chat: each line goes out as its own message, so the letter stands in the chat. */
	public void SendQQAlpha() {
		for (String l : mConvertStr.toString().split("\n")) {
			output(l, l.length());
			MySendQQ2();
		}
	}
	/** Posts text to Sina weibo: share kind 1 (URL-encoded, UTF-16LE) in profile2.bin at 250/260 for MyActivity3. */
	public void SendWeibo(String text) {
		try {
			String s = java.net.URLEncoder.encode(text, "UTF-8");
			RandomAccessFile f = new RandomAccessFile(getFilesDir() + "/profile2.bin", "rw");
			f.seek(250);
			f.write(1);
			f.seek(260);
			f.write(s.length() % 256);
			f.write(s.length() / 256);
			f.write(s.getBytes("UTF-16LE"));
			f.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(this, MyActivity3.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	/**
	 * Dialog n in panel 30: 0/1 weibo text over 140, 2-6 and 9 recommend prompts, 10 upgrade
	 * (mUpdateWord), 11 restore the last typing (mConvertStr), 12/13 install the update, 20 SD card.
	 */
	public void ShowDialog(int n) {
		if (n == 11 && (mConvertStr == null || mConvertStr.length() == 0)) {
			PopHint("没有可恢复的文字");
			return;
		}
		mDialogType = n;
		ShowPanel(30);
	}
	/**
	 * The word ranking (1), opened by the strip's hint 9. Until 以后不再显示 is ticked (mNeverShow)
	 * its intro (8) comes first; the intro's 继续 calls ShowFunc again. The ranking is computed
	 * anew, as the diary (GetDiary) reuses mAdStringSize and mAdStringSelect.
	 */
	public void ShowFunc() {
		Stop();
		mIntro = mNeverShow == 0 && mIntro == 0 ? 1 : 0;
		if (mIntro == 0) AnalyseFeel();
		ShowPanel(mIntro == 1 ? 8 : 1);
	}
	int mIntro; // ShowFunc has just shown the intro
	/** Shows RoomView panel n (m_iShowFunc) at its first page: mRoomView in popupWindow over the keyboard, sized by RoomView.onMeasure. */
	void ShowPanel(int n) {
		m_iShowFunc = n;
		popupWindow.dismiss();
		mRoomView.mPageIndex = 0;
		mEditPin = 0;
		popupWindow.showAtLocation(mInputView, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
		mRoomView.invalidate();
		mRoomView.requestLayout();
		mInvalidID = 0;
	}
	/** The editor's whole text. */
	String EditorText() {
		ExtractedText et = mIC.getExtractedText(new ExtractedTextRequest(), 0);
		return et == null || et.text == null ? "" : et.text.toString();
	}
	/** "key value" lines of an asset, all of them or those after the line sSection up to the next "@" line. */
	java.util.LinkedHashMap<String, String> ReadTable(String sName, String sSection) {
		java.util.LinkedHashMap<String, String> map = new java.util.LinkedHashMap<String, String>();
		boolean in = sSection == null;
		for (String l : GetWord.ReadLines(GetWord.Asset(this, sName))) {
			if (l.startsWith("@")) {
				in = l.equals(sSection);
			} else if (in && l.indexOf(' ') > 0) {
				map.put(l.substring(0, l.indexOf(' ')), l.substring(l.indexOf(' ') + 1));
			}
		}
		return map;
	}
	/** s with the table's words replaced, the longest first, each replacement between two sMark. */
	String Replace(String s, java.util.Map<String, String> table, String sMark) {
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < s.length();) {
			String key = null;
			for (String k : table.keySet()) {
				if (s.startsWith(k, i) && (key == null || k.length() > key.length())) {
					key = k;
				}
			}
			if (key == null) {
				out.append(s.charAt(i++));
			} else {
				out.append(sMark).append(table.get(key)).append(sMark);
				i += key.length();
			}
		}
		return out.toString();
	}
	/** The commonest pinyin of c in the engine's dictionary, null if it has none. */
	String Pinyin(char c) {
		for (int n = 0; n < mGetWord.mZi.length; n++) {
			if (mGetWord.mZi[n] == c) {
				return mGetWord.mSyl[mGetWord.m_pwPin[n]];
			}
		}
		return null;
	}
	/**
	 * Search prediction: a comma in a search box queues the typed words and the first hot word
	 * (adwordhelp.bin, from the search server) that holds them for the strip (GetQueueWord).
	 */
	public void ShowSearchCand() {
		String s = EditorText().replaceAll("[,，\\s]+$", "");
		if (s.length() == 0) {
			return;
		}
		String hot = null;
		try {
			RandomAccessFile f = new RandomAccessFile(getFilesDir() + "/adwordhelp.bin", "r");
			for (int n = f.read(); n > 0 && hot == null; n--) {
				byte[] b = new byte[f.read()];
				f.readFully(b);
				String w = new String(b, "UTF-8");
				hot = w.contains(s) && !w.equals(s) ? w : null;
			}
			f.close();
		} catch (IOException e) {
			// no hot words fetched yet
		}
		mSmsSearchWord1 = s;
		mSmsSearchType1 = 1;
		mSmsSearchWord2 = hot;
		mSmsSearchType2 = 2;
		AddUse(7);
		Redraw();
	}
	/** The switch grid (PinyinView, mDrawFunc 2) over the keys, below the candidate strip. */
	public void ShowSwitch() {
		popupWindow2.dismiss();
		mDrawFunc = 2;
		mPinyinView.mWidth = mInputView.getWidth();
		mPinyinView.mHeight = mInputView.getHeight() - (int) (0.18 * mInputView.getHeight());
		popupWindow2.showAtLocation(mInputView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
		mPinyinView.requestLayout();
		mPinyinView.invalidate();
	}
	/** Closes the popups and the zoom and ends the input: back to typing. */
	public void Stop() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow2.dismiss();
		}
		m_iShowFunc = 0;
		m_iIsZoom = 0;
		mDrawFunc = 0;
		mPinyinShow = 0;
		mEditPin = 0;
		mInPinyin = 0;
		mDanziCizu = 0;
		mSplitPos = 0;
		mErrorType = 0;
		mCheckSentense = 0;
		mGetWord.Reset();
		updateCandidates();
	}
	public void StopSearch() {
		mSearchWord = null;
		Redraw();
	}
	/** A tap on the middle of the full-screen page (28): the text check (panel 29) of the whole text. */
	public void TouchFullScreen(int x, int y, int width, int height) {
		mCheckPos = 0;
		CheckText();
	}
	/** The candidates from the engine into list and the candidate view; the pinyin strip follows the input. */
	public void updateCandidates() {
		list.clear();
		for (int i = 0; i < mGetWord.ziListEx[0].iLen; i++) {
			String s = mGetWord.GetText(mGetWord.ziListEx[0].ziList[i]);
			// the zoom panel's Ab and AB tabs (m_iEngType 1, 2) give English words their case
			list.add(mGetWord.m_iPinyinPhase != 4 || m_iEngType == 0 || s.isEmpty() ? s
					: m_iEngType == 2 ? s.toUpperCase() : Character.toUpperCase(s.charAt(0)) + s.substring(1));
		}
		mPinyinSwitch = mGetWord.m_iIsQwerty == 1 ? mGetWord.m_iTotalPinyinNum : 0;
		if (mCandidateView != null) {
			mCandidateView.setSuggestions(list, true, true);
			if (Composing() && mDrawFunc == 0 && mInputView != null && mKeyboardOut == 0) {
				mCandidateView.ShowPinyin(); // with a hardware keyboard CandidateView draws the pinyin itself
			} else if (mPinyinShow == 1 && mDrawFunc == 0) {
				popupWindow2.dismiss();
				mPinyinShow = 0;
			}
		}
		Redraw();
	}
	/** After a height drag: keeps mKeyboardHeight for this orientation and makes the keyboards in the nearest size. */
	public void UpdateKeyboardHeight() {
		WriteProfile("profile.bin", mLandscape == 1 ? 302 : 300, 2, mKeyboardHeight);
		LoadKeyboards();
		mPreKeyboard = null;
		if (mKeyboardLeftMode > 0) {
			((LatinKeyboardView) mInputView).UpdateKeyboard();
		}
	}
	/** Starts the UploadStat thread: iType 0 ranking, 1 personality, 5 diary, 7 label report. */
	void StartUpload(String sID, byte[] sContent, byte[] sTag, int iType) {
		UploadStat upload = new UploadStat();
		upload.mContext = this;
		upload.mMethod = this;
		upload.sID = sID;
		upload.sContent = sContent;
		upload.sTag = sTag;
		upload.iType = iType;
		upload.start();
	}
	public void UploadDiary(String sID, byte[] sContent) {
		StartUpload(sID, sContent, null, 5);
	}
	public void UploadNewfeel(String sID, byte[] sContent, byte[] sTag) {
		StartUpload(sID, sContent, sTag, 1);
	}
	public void UploadStat(String sID, byte[] sContent) {
		StartUpload(sID, sContent, null, 0);
	}
	public void UploadTa(String sID, byte[] sContent) {
		StartUpload(sID, sContent, null, 7);
	}
	/**
	 * Keys the views send (codes of res/xml): -3 close (keyCodes {-33}: a web page opens next),
	 * -100 settings, -5 delete, 32 space, 10 enter, -105 confirm, -106 clear or search, -107
	 * search or edit pinyin, -101 Chinese/English, -2 digits, -108 back from digits, -103
	 * symbols, -104 functions, -102 edit keyboard or edit pinyin, -1 case or 纠正, -109 T9,
	 * -111 split or "，", other codes are typed.
	 */
	public void onKey(int primaryCode, int[] keyCodes) {
		if (mGetWord.m_iPinyinPhase == 2) {
			Stop(); // a key ends the association
		}
		boolean composing = Composing();
		boolean qwerty = mCurKeyboard == mQwertyKeyboard || mCurKeyboard == mQwertycKeyboard;
		if (mLongDone == 1 && (primaryCode == -111 || primaryCode == 32)) {
			mLongDone = 0;
			return;
		}
		if (mCurKeyboard == mEditKeyboard && ((primaryCode >= 50 && primaryCode <= 57) || primaryCode == -111)) {
			ProcessEdit(primaryCode);
			return;
		}
		switch (primaryCode) {
		case Keyboard.KEYCODE_CANCEL:
			Stop();
			requestHideSelf(0);
			break;
		case -100:
			Stop();
			Intent intent = new Intent(this, MyActivity4.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			requestHideSelf(0);
			break;
		case Keyboard.KEYCODE_DELETE:
			handleBackspace();
			break;
		case 32:
			if (composing) {
				Pick(0);
			} else {
				output(" ", 1);
			}
			break;
		case 10:
			if (composing && mGetWord.m_iPinyinPhase == 1) {
				StringBuilder s = new StringBuilder();
				for (int i = 0; i < mGetWord.inputList.iInputList[0].iLen; i++) {
					s.append(mGetWord.m_iIsQwerty == 1 ? mGetWord.m_cPinyin26[i] : Character.toLowerCase(mGetWord.m_cPinyin26_temp[i]));
				}
				output(s.toString(), s.length());
				Stop();
			} else if (composing) {
				Pick(0);
			} else {
				sendKeyChar('\n');
			}
			break;
		case -105:
			boolean chat = mAppType == 1 && mIsQQSend == 1 || mAppType != 1 && mIsQQSend2 == 1;
			boolean weibo = (mAppType == 4 || mAppType == 7) && mWeiboSwitch == 0;
			if (composing && chat && (mSendAble != 0 || mGetWord.m_iPinyinPhase != 1 || mGetWord.m_iIsQwerty != 0)) {
				MySendQQ(0);
			} else if (composing) {
				Pick(0);
			} else if (weibo && mShowShan140 == 1) {
				ShowDialog(1);
			} else if (chat || weibo && mAppSubType != 3) {
				MySendQQ2();
			} else {
				sendKeyChar('\n');
			}
			break;
		case -106:
		case -107:
			if (!composing) {
				Search();
			} else if (primaryCode == -106) {
				Stop();
			} else {
				mEditPin = 1 - mEditPin;
				Redraw();
			}
			break;
		case -101:
			mPreKeyboard = null;
			SetKeyboard(qwerty ? mAbcSKeyboard : mCurKeyboard == mAbcSKeyboard || mCurKeyboard == mAbcBKeyboard ? mQwertyKeyboard
					: mCurKeyboard == mAbcKeyboard ? mAbc2Keyboard : mAbcKeyboard);
			break;
		case -2:
			if (mGetWord.m_iIsQwerty == 1) {
				mNumMode = 1 - mNumMode;
				Redraw();
			} else {
				mPreKeyboard = mCurKeyboard;
				SetKeyboard(mNumKeyboard);
			}
			break;
		case -108:
			SetKeyboard(mPreKeyboard != null ? mPreKeyboard : SettingsKeyboard());
			break;
		case -103:
			Stop();
			mCandidateView.ShowSig();
			break;
		case -104:
			Stop();
			ShowPanel(4);
			break;
		case -102:
			if (mCurKeyboard == mEditKeyboard) {
				SetKeyboard(mPreKeyboard != null ? mPreKeyboard : SettingsKeyboard());
			} else if (composing) {
				mEditPin = 1 - mEditPin;
				Redraw();
			} else {
				mPreKeyboard = mCurKeyboard;
				SetKeyboard(mEditKeyboard);
			}
			break;
		case -1:
			if (!qwerty) {
				mCase = (mCase + 1) % 3;
				Redraw();
			} else if (mGetWord.m_iPinyinPhase == 1 && composing && mPinyinSwitch > 1) {
				ChangePinyin();
			} else if (composing) {
				ChangeSentense();
			} else {
				onKey(-104, null);
			}
			break;
		case -109:
			mT9 = 1 - mT9;
			Redraw();
			break;
		case -111:
			if (mGetWord.m_iPinyinPhase == 1) {
				PinyinKey('1');
			} else {
				output("，", 1);
			}
			break;
		case 44:
		case 46:
			if (composing) {
				Pick(0);
			}
			output(qwerty ? (primaryCode == 44 ? "，" : "。") : String.valueOf((char) primaryCode), 1);
			if (primaryCode == 44 && mAppType == 12) {
				ShowSearchCand(); // as the nine-key side column's comma
			}
			break;
		default:
			if (primaryCode > 0) {
				output(String.valueOf((char) primaryCode), 1);
			}
		}
	}
	/**
	 * Letter keys: '2'..'9' spell pinyin on the nine-key (and arc) board and English words on
	 * the nine-key English board, where '0' and '1' end the word or type the digit; 'a'..'z' on
	 * the English full keyboard are typed at once (upper case on mAbcBKeyboard or with mCase).
	 */
	public void onPress(int c) {
		if (mCurKeyboard == mAbcKeyboard || mCurKeyboard == mArcKeyboard) {
			if (c >= '2' && c <= '9') {
				PinyinKey(c);
			} else {
				onKey(c, null);
			}
		} else if (mCurKeyboard == mAbc2Keyboard) {
			if (c >= '2' && c <= '9') {
				EngKey(c);
			} else if (Composing()) {
				Pick(0);
				if (c == '0') {
					output(" ", 1);
				}
			} else {
				output(String.valueOf((char) (c == -111 ? '1' : c)), 1);
			}
		} else if ((mCurKeyboard == mAbcSKeyboard || mCurKeyboard == mAbcBKeyboard) && c >= 'a' && c <= 'z') {
			output(String.valueOf(mCase != 0 || mCurKeyboard == mAbcBKeyboard ? Character.toUpperCase((char) c) : (char) c), 1);
			if (mCase == 1) {
				mCase = 0;
				Redraw();
			}
		}
	}
	/**
	 * A hardware keyboard (mKeyboardOut; CandidateView is then the candidate bar): on the Chinese
	 * boards its letters spell pinyin, and delete, space and enter act on it as the soft keys do.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int c = event.getUnicodeChar();
		int code = keyCode == KeyEvent.KEYCODE_DEL ? Keyboard.KEYCODE_DELETE : keyCode == KeyEvent.KEYCODE_SPACE ? 32 : keyCode == KeyEvent.KEYCODE_ENTER ? 10 : 0;
		if (mKeyboardOut == 1 && (mCurKeyboard == mQwertyKeyboard || mCurKeyboard == mAbcKeyboard || mCurKeyboard == mArcKeyboard && mArcType == 0)) {
			if (mGetWord.m_iPinyinPhase == 2) {
				Stop(); // the association ends
			}
			if (c >= 'a' && c <= 'z') {
				PinyinKey(c);
				setCandidatesViewShown(true);
				return true;
			} else if (code != 0 && Composing()) {
				onKey(code, null);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	public void onRelease(int c) {
		// everything happens on press or in onKey
	}
	public void onText(CharSequence t) {
		output(t.toString(), t.length());
	}
	public void swipeLeft() {
		m_iSwiped = 1;
	}
	public void swipeRight() {
		m_iSwiped = 1;
	}
	public void swipeDown() {
		m_iSwiped = 1;
	}
	public void swipeUp() {
		m_iSwiped = 1;
	}
}
