package com.garronor.jsinputarc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

/**
 * Friend truth: guesses a friend's personality (a title of mArrAna, assets/personality.txt)
 * from the words in what the friend wrote. RoomView2 draws every screen. Its starters pass no
 * extras: profile2.bin byte 86 = 2 (the IME's 告诉他) opens the SMS contact at 84-85 on screen
 * 24; otherwise the weibo friends open on screen 30, signed in to QQ weibo with the token kept
 * in account.bin, or after the 授权码 that JavaScriptInterface stored at account.bin 300.
 */
public class MyActivity6 extends Activity {
	// The app's keys at the weibo service.
	static final String QQ_KEY = "jsinputarc";
	static final String QQ_SECRET = "jsinputarc-secret";
	// account.bin: 300 授权码 (JavaScriptInterface); 310/410 request token and secret (MyActivity3);
	// 510/610 access token and secret. Each string is a 2-byte little-endian length and the bytes.
	static final int REQUEST_TOKEN = 310, REQUEST_SECRET = 410, ACCESS_TOKEN = 510, ACCESS_SECRET = 610;

	int m_iShowFunc = 30;
	Vector<MyFriend> mFriendList = new Vector<MyFriend>();
	// What screen 30 lists: mFriendList, or a part of it found by SearchElite / SearchUser.
	Vector<MyFriend> friendList = mFriendList;
	MyAnalyse[] mArrAna;
	StringBuffer mResultStr = new StringBuffer();
	StringBuffer mResultStr2 = new StringBuffer();
	int mQQSigType = 0, mQQSigNum = 0, mQQSigSize = 0;
	// The label screens 15, 16, 17, 20 and 21 are never opened here (no starter asks for them), so
	// their data stay empty.
	MyAnalyse[] mShowAna = new MyAnalyse[0];
	ANALYSE_TREE[] mAnalyseTree = new ANALYSE_TREE[0];
	FEELTREE_STRUCT[] mFeelTree = new FEELTREE_STRUCT[0];
	int mFeelHistroy = 0, mFeelMenuID = 0, mPreType = 0;
	int[] mAdStringSelect2, mAdStringSelect3;
	Context mContext;
	QQAPI mApi;
	RoomView2 mView;
	// Screen 7's greetings to a verified friend: the type 26 sets of assets/qqsig.txt, and its
	// emoticon tokens with their bitmap indexes, read as the keyboard reads them (JSArc.ReadQQSig).
	HashMap<Integer, Vector<StringBuffer>> mQQSigList = new HashMap<Integer, Vector<StringBuffer>>();
	HashMap<String, Integer> mQQSigToken = new HashMap<String, Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getApplicationContext();
		mApi = new QQAPI(QQ_KEY, QQ_SECRET);
		mApi.SetToken(ReadAccount(mContext, ACCESS_TOKEN));
		mApi.SetTokenSecret(ReadAccount(mContext, ACCESS_SECRET));
		mArrAna = JSArc.LoadAna(this, null);
		JSArc.ReadQQSig(this, mQQSigList, mQQSigToken);
		mView = new RoomView2(this);
		mView.mMethod = this;
		setContentView(mView);
		if (JSArc.ReadProfile(mContext, "profile2.bin", 86, 1) == 2) {
			friendList = mFriendList = LoadInbox(this, mArrAna);
			int iIndex = JSArc.ReadProfile(mContext, "profile2.bin", 84, 2);
			m_iShowFunc = 23;
			if (iIndex < friendList.size() && friendList.elementAt(iIndex).iBestNum >= 2) {
				mView.mAnaIndex = iIndex;
				GenerateInboxData(0, iIndex);
				m_iShowFunc = 24;
			}
		} else if (JSArc.ReadProfile(mContext, "account.bin", 300, 1) == 1) {
			StringBuffer sPin = new StringBuffer();
			for (int i = 1; i < 7; i++)
				sPin.append((char) ('0' + JSArc.ReadProfile(mContext, "account.bin", 300 + i, 1)));
			SignIn(sPin.toString());
		} else if (mApi.GetToken().length() == 0) {
			// Not signed in: MyActivity3 opens QQ weibo's authorize page (share kind 2, no text);
			// its 授权码 brings this activity back.
			JSArc.WriteProfile(mContext, "profile2.bin", 250, 1, 2);
			JSArc.WriteProfile(mContext, "profile2.bin", 260, 2, 0);
			Intent intent = new Intent(this, MyActivity3.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			stopad();
		}
	}

	/**
	 * Trades the request token MyActivity3 kept and the 授权码 for an access token and keeps it.
	 */
	void SignIn(final String sPin) {
		new Thread() {
			public void run() {
				String sRequest = ReadAccount(mContext, REQUEST_TOKEN);
				mApi.SetTokenSecret(ReadAccount(mContext, REQUEST_SECRET));
				mApi.oAuthWeb(sRequest, sPin);
				if (!mApi.GetToken().equals(sRequest)) {
					WriteAccount(mContext, ACCESS_TOKEN, mApi.GetToken());
					WriteAccount(mContext, ACCESS_SECRET, mApi.GetTokenSecret());
					// A QQ weibo share that waited for the sign-in: MyActivity3 posts it with the new token.
					if (JSArc.ReadProfile(mContext, "profile2.bin", 250, 1) == 2 && JSArc.ReadProfile(mContext, "profile2.bin", 260, 2) > 0)
						startActivity(new Intent(mContext, MyActivity3.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
				JSArc.WriteProfile(mContext, "account.bin", 300, 1, 0);
			}
		}.start();
	}

	/** iBestID: the personality whose words come most often in the friend's body; iBestNum: how often. */
	static void AnalyseFriend(MyFriend friend, MyAnalyse[] mArrAna) {
		friend.iBestNum = 0;
		for (int i = 0; i < mArrAna.length; i++) {
			int n = 0;
			for (StringBuffer word : mArrAna[i].wordlist)
				n += JSArc.Count(friend.body.toString(), word.toString());
			if (n > friend.iBestNum) {
				friend.iBestNum = n;
				friend.iBestID = i;
			}
		}
	}

	/**
	 * The SMS inbox by sender, newest first, named from the contacts; the friends with a result
	 * come first, as screen 23 lists only those. The IME's friend truth reads it the same way.
	 */
	static Vector<MyFriend> LoadInbox(Context context, MyAnalyse[] mArrAna) {
		Vector<MyFriend> list = new Vector<MyFriend>();
		Cursor c = context.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[] {"address", "body"}, null, null, "date desc");
		while (c != null && c.moveToNext()) {
			MyFriend friend = null;
			for (MyFriend f : list)
				if (f.number.toString().equals(c.getString(0)))
					friend = f;
			if (friend == null) {
				friend = new MyFriend();
				friend.number = new StringBuffer(c.getString(0));
				friend.name = new StringBuffer(c.getString(0));
				friend.body = new StringBuffer();
				Cursor contact = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(c.getString(0))),
						new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
				if (contact != null && contact.moveToFirst())
					friend.name = new StringBuffer(contact.getString(0));
				if (contact != null)
					contact.close();
				list.add(friend);
			}
			friend.body.append(c.getString(1)).append('\n');
		}
		if (c != null)
			c.close();
		for (MyFriend f : list)
			AnalyseFriend(f, mArrAna);
		Collections.sort(list, new Comparator<MyFriend>() {
			public int compare(MyFriend a, MyFriend b) {
				return (b.iBestNum >= 2 ? 1 : 0) - (a.iBestNum >= 2 ? 1 : 0);
			}
		});
		return list;
	}

	/**
	 * mResultStr for friendList[iFriend]: mode 0 the personality and its words, mode 1 the lines
	 * they were found in, mode 2 the text to post or send. mResultStr2 is the salute of screen 32.
	 */
	public void GenerateInboxData(int iMode, int iFriend) {
		MyFriend friend = friendList.elementAt(iFriend);
		MyAnalyse ana = mArrAna[friend.iBestID];
		mResultStr = InboxText(friend, ana, iMode, m_iShowFunc == 24 ? "" : "@");
		mResultStr2 = new StringBuffer("@" + friend.name + " 向偶像致敬！你的“" + ana.Title + "”是我的榜样。");
	}

	/** The text of GenerateInboxData, also the IME's (panel 24); mode 2 starts with sAt and the name. */
	static StringBuffer InboxText(MyFriend friend, MyAnalyse ana, int iMode, String sAt) {
		StringBuffer mResultStr = new StringBuffer();
		if (iMode == 2)
			mResultStr.append(sAt + friend.name + " ");
		mResultStr.append("Ta的人格是“" + ana.Title + "”\n");
		if (iMode == 1) {
			for (String line : friend.body.toString().split("\n"))
				for (StringBuffer word : ana.wordlist)
					if (line.contains(word)) {
						mResultStr.append(line + "\n");
						break;
					}
		} else {
			mResultStr.append("关键词：");
			for (StringBuffer word : ana.wordlist)
				if (friend.body.indexOf(word.toString()) >= 0)
					mResultStr.append(word + " ");
		}
		return mResultStr;
	}

	/** Screen 30's 获取最新关注: the accounts the user follows. */
	public void GetFriendList() {
		LoadFriends("https://open.t.qq.com/api/friends/idollist?format=json&reqnum=30&startindex=0", 0);
	}

	/** Screen 30's 向偶像致敬: the weibo's famous accounts, all verified. */
	public void ShowElite() {
		LoadFriends("https://open.t.qq.com/api/trends/famouslist?format=json", 1);
	}

	void LoadFriends(final String sUrl, final int iElite) {
		new Thread() {
			public void run() {
				final Vector<MyFriend> list = new Vector<MyFriend>();
				try {
					JSONArray info = new JSONObject(mApi.oAuthWebRequest(OAuthQQ.Method.GET, sUrl, "")).getJSONObject("data").getJSONArray("info");
					for (int i = 0; i < info.length(); i++) {
						MyFriend friend = new MyFriend();
						friend.name = new StringBuffer(info.getJSONObject(i).getString("name"));
						friend.iVerified = iElite == 1 ? 1 : info.getJSONObject(i).optInt("isvip");
						list.add(friend);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					public void run() {
						if (iElite == 0)
							mFriendList = list;
						friendList = list;
						mView.mPageIndex = 0;
						mView.invalidate();
					}
				});
			}
		}.start();
	}

	/** Screen 30's 窥探名人: the verified accounts among those followed. */
	public void SearchElite() {
		Vector<MyFriend> list = new Vector<MyFriend>();
		for (MyFriend friend : mFriendList)
			if (friend.iVerified == 1)
				list.add(friend);
		ShowList(list);
	}

	/** Screen 30's 搜索好友: the followed accounts whose name holds the text typed. */
	public void SearchUser() {
		final EditText edit = new EditText(this);
		new AlertDialog.Builder(this).setTitle("搜索好友").setView(edit).setPositiveButton("搜索", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Vector<MyFriend> list = new Vector<MyFriend>();
				for (MyFriend friend : mFriendList)
					if (friend.name.indexOf(edit.getText().toString()) >= 0)
						list.add(friend);
				ShowList(list);
			}
		}).show();
	}

	void ShowList(Vector<MyFriend> list) {
		friendList = list;
		mView.mPageIndex = 0;
		mView.invalidate();
	}

	public void GetWeiboListName(String sName, int iFriend) {
		LoadWeibo("name=" + mApi.encode(sName), iFriend);
	}

	public void GetWeiboList(String sNumber, int iFriend) {
		LoadWeibo("fopenid=" + sNumber, iFriend);
	}

	/** Fetches the friend's latest posts, analyses them and shows the result (screen 31). */
	void LoadWeibo(final String sQuery, final int iFriend) {
		final MyFriend friend = friendList.elementAt(iFriend);
		new Thread() {
			public void run() {
				final StringBuffer body = new StringBuffer();
				try {
					JSONArray info = new JSONObject(mApi.oAuthWebRequest(OAuthQQ.Method.GET,
							"https://open.t.qq.com/api/statuses/user_timeline?format=json&pageflag=0&reqnum=20&" + sQuery, "")).getJSONObject("data").getJSONArray("info");
					for (int i = 0; i < info.length(); i++)
						body.append(info.getJSONObject(i).getString("text")).append('\n');
				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					public void run() {
						friend.body = body;
						AnalyseFriend(friend, mArrAna);
						if (friend.iBestNum >= 2 && friendList.indexOf(friend) == iFriend) {
							GenerateInboxData(0, iFriend);
							m_iShowFunc = 31;
						} else if (friend.iBestNum < 2)
							friend.Title = new StringBuffer("Ta的微博太少，看不出来");
						mView.invalidate();
					}
				});
			}
		}.start();
	}

	public void PostWeibo(final String sText) {
		new Thread() {
			public void run() {
				mApi.oAuthWebRequest(OAuthQQ.Method.GET, "https://open.t.qq.com/api/t/add?format=json&content=" + mApi.encode(sText), "");
			}
		}.start();
	}

	public void PopHint(String sHint) {
		Toast.makeText(mContext, sHint, Toast.LENGTH_SHORT).show();
	}

	/** Screen 7 shows only greetings of type 26. */
	public String GetQQSig(int iType, int iNum) {
		Vector<StringBuffer> sigs = mQQSigList.get(26);
		return sigs.elementAt(iNum % sigs.size()).toString();
	}

	public int GetQQSigIndex(StringBuffer token) {
		Integer index = mQQSigToken.get(token.toString());
		return index == null ? -1 : index;
	}

	public void GetFeelTree(int iDomainID) {
	}

	public void AnalyseFeel() {
	}

	public void stopad() {
		finish();
	}

	static String ReadAccount(Context context, int iPos) {
		try {
			RandomAccessFile file = new RandomAccessFile(context.getFilesDir() + "/account.bin", "rw");
			byte[] buf = new byte[2];
			file.seek(iPos);
			file.read(buf, 0, 2);
			byte[] str = new byte[(buf[0] & 255) + (buf[1] & 255) * 256];
			file.read(str, 0, str.length);
			file.close();
			return new String(str, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	static void WriteAccount(Context context, int iPos, String s) {
		try {
			RandomAccessFile file = new RandomAccessFile(context.getFilesDir() + "/account.bin", "rw");
			byte[] str = s.getBytes("UTF-8");
			file.seek(iPos);
			file.write(new byte[] {(byte) (str.length % 256), (byte) (str.length / 256)}, 0, 2);
			file.write(str, 0, str.length);
			file.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
