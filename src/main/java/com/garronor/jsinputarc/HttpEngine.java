package com.garronor.jsinputarc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the app's server for the worker threads UploadStat, MyDownFile and MyGetSearchResult.
 * Uploads are posted like MyActivity1's feedback: "+=COMMAND%0D%0AKEY%3Dvalue%0D%0A…", each byte
 * of a GB2312 text written as two letters 'a' + b/26, 'a' + b%26.
 */
class HttpEngine {
	JSArc mMethod;
	Context mContext;
	// 1: the download is the app update, which MyActivity5 installs once profile4.bin[404] is 1.
	int mDownFile = 0;

	public void uploadStat(String sID, byte[] sContent) {
		Post("STATPOST", sID, sContent, null);
	}

	public void uploadNewfeelStat(String sID, byte[] sContent, byte[] sTag) {
		Post("NEWFEELPOST", sID, sContent, sTag);
	}

	public void uploadNewDiffFeel(byte[] sContent) {
		Post("DIFFFEELPOST", null, sContent, null);
	}

	public void CreateAccount() {
		Post("CREATEACCOUNT", null, null, null);
	}

	public void uploadDiary(String sID, byte[] sContent) {
		Post("DIARYPOST", sID, sContent, null);
	}

	public void uploadAnalyse(String sID, byte[] sContent) {
		Post("ANALYSEPOST", sID, sContent, null);
	}

	public void uploadTa(String sID, byte[] sContent) {
		Post("TAPOST", sID, sContent, null);
	}

	public void uploadZhu1(String sID, byte[] sContent) {
		Post("ZHU1POST", sID, sContent, null);
	}

	void Post(String sCommand, String sID, byte[] sContent, byte[] sTag) {
		HttpURLConnection conn = null;
		try {
			StringBuffer body = new StringBuffer();
			body.append("+=" + sCommand + "%0D%0AIMEI%3D" + DeviceId(mContext) + "%0D%0AVERSION=428");
			if (sID != null)
				body.append("%0D%0AID%3D" + sID);
			AppendLetters(body, "CONTENT", sContent);
			AppendLetters(body, "TAG", sTag);
			body.append("%0D%0A");
			conn = (HttpURLConnection) new URL("http://feedback.example/cgi-bin/input.cgi").openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.getOutputStream().write(body.toString().getBytes());
			conn.getOutputStream().close();
			conn.getInputStream().close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	/** The device id; where the system keeps it from apps (Android 10 on), the app's Android id. */
	static String DeviceId(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
	}

	void AppendLetters(StringBuffer body, String sKey, byte[] bytes) {
		if (bytes == null)
			return;
		body.append("%0D%0A" + sKey + "%3D");
		for (int i = 0; i < bytes.length; i++) {
			int n = bytes[i] & 0xff;
			body.append((char) (n / 26 + 'a'));
			body.append((char) (n % 26 + 'a'));
		}
	}

	byte[] Get(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) > 0)
				out.write(buf, 0, n);
			is.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}

	/** profile5.bin 990: LE16 length, then entries of a length byte and letter pairs (GB2312). */
	String SearchReport() throws Exception {
		RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/profile5.bin", "r");
		file.seek(990);
		byte[] queue = new byte[file.read() + file.read() * 256];
		file.readFully(queue);
		file.close();
		StringBuffer words = new StringBuffer();
		for (int i = 0; i < queue.length; i += 1 + (queue[i] & 0xff)) {
			words.append(i == 0 ? "&words=" : ",").append(new String(queue, i + 1, queue[i] & 0xff));
		}
		return words.toString();
	}

	/**
	 * Saves the file as garronor.apk in the app's own files, where no other app can replace it
	 * (MyActivity5 and the upgrade dialogs install it through UpdateProvider), then sets the flag they read.
	 */
	public void DownloadFile(String url) {
		try {
			byte[] data = Get(url);
			File file = new File(mContext.getFilesDir(), "garronor.apk");
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
			if (mDownFile == 1) {
				JSArc.WriteProfile(mContext, "profile4.bin", 404, 1, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends searchicon's report queue as words (its letter pairs, comma-separated), then empties it.
	 * The reply is UTF-8 lines: first the search word of the candidate strip (two words split by a
	 * full-width space), then the hot words searchicon flags, which go to adwordhelp.bin as a count
	 * byte and entries of a length byte and the word's bytes. A newer version is announced by a last
	 * line "update K text", K 1 to prompt, 2 to also fetch it in the background (see Announce).
	 */
	public void GetSearchResult() {
		try {
			String reply = new String(Get("http://wap.searchportal.example/searchword.php?v=428" + SearchReport()), "UTF-8");
			JSArc.WriteProfile(mContext, "profile5.bin", 990, 2, 0);
			int u = reply.lastIndexOf('\n'); // only the last line announces, never a hot word
			if (u >= 0 && reply.startsWith("update ", u + 1)) {
				Announce(reply.charAt(u + 8) - '0', reply.substring(u + 10));
				reply = reply.substring(0, u);
			}
			String[] lines = reply.split("\n");
			mMethod.mSearchWord = new StringBuffer(lines[0]);
			ByteArrayOutputStream help = new ByteArrayOutputStream();
			int n = Math.min(lines.length - 1, 50);
			help.write(n);
			for (int i = 1; i <= n; i++) {
				byte[] word = lines[i].getBytes();
				help.write(word.length);
				help.write(word);
			}
			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/adwordhelp.bin", "rw");
			file.setLength(0);
			file.write(help.toByteArray());
			file.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A newer version: profile2.bin 80 = kind (JSArc.CheckUpdate opens dialog 10 with it),
	 * mUpdateWord = text, and notification 0, whose tap opens MyActivity5 with the text.
	 */
	void Announce(int kind, String text) {
		JSArc.WriteProfile(mContext, "profile2.bin", 80, 1, kind);
		mMethod.mUpdateWord = text;
		NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		String name = mContext.getString(R.string.ime_name);
		nm.createNotificationChannel(new NotificationChannel("update", name, NotificationManager.IMPORTANCE_DEFAULT));
		Intent intent = new Intent(mContext, MyActivity5.class).putExtra("content", text).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		nm.notify(0, new Notification.Builder(mContext, "update").setSmallIcon(R.drawable.guide_logo).setContentTitle(name).setContentText(text)
				.setContentIntent(PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
	}
}
