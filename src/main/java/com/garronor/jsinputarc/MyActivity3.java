package com.garronor.jsinputarc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Shares the text the IME's share buttons left in profile2.bin (byte 250 the kind, from 260 a
 * 2-byte little-endian length and the text): kind 1 to Sina weibo (mType 63), kind 2 to QQ weibo.
 * Without a token it shows the service's authorize page in a WebView; JavaScriptInterface reads
 * the page's HTML for the 授权码, which comes back to AuthSinaWeibo for Sina, or is kept for
 * MyActivity6 to sign in to QQ weibo with, which then starts this activity again to post the text.
 */
public class MyActivity3 extends Activity {
	static final String SINA_KEY = "jsinputarc";
	static final String SINA_SECRET = "jsinputarc-secret";
	int mType = 0;
	Context mContext;
	QQAPI mApi;
	WebView mWebView;
	// Kind 1 is stored URL-encoded already.
	String mShareText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getApplicationContext();
		try {
			RandomAccessFile file = new RandomAccessFile(mContext.getFilesDir() + "/profile2.bin", "rw");
			byte[] buf = new byte[2];
			file.seek(250);
			file.read(buf, 0, 1);
			mType = buf[0] == 1 ? 63 : buf[0];
			file.seek(260);
			file.read(buf, 0, 2);
			int iLen = (buf[0] & 255) + (buf[1] & 255) * 256;
			// Kind 1 counts UTF-16LE chars, the others bytes.
			byte[] text = new byte[mType == 63 ? iLen * 2 : iLen];
			file.read(text, 0, text.length);
			file.close();
			mShareText = mType == 63 ? new String(text, "UTF-16LE") : new String(text);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (mType != 63 && mType != 2) {
			// Kinds 3-5 (QQ空间, 人人网, 开心网) have no service to post to here.
			stopad();
			return;
		}
		if (mType == 63) {
			mApi = new QQAPI(SINA_KEY, SINA_SECRET);
			mApi.mAppType = 1;
		} else {
			mApi = new QQAPI(MyActivity6.QQ_KEY, MyActivity6.QQ_SECRET);
			mApi.SetToken(MyActivity6.ReadAccount(mContext, MyActivity6.ACCESS_TOKEN));
			mApi.SetTokenSecret(MyActivity6.ReadAccount(mContext, MyActivity6.ACCESS_SECRET));
			if (mApi.GetToken().length() > 0) {
				Post("https://open.t.qq.com/api/t/add?format=json&content=");
				return;
			}
		}
		mWebView = new WebView(this);
		mWebView.getSettings().setJavaScriptEnabled(true);
		JavaScriptInterface js = new JavaScriptInterface();
		js.mParent = this;
		mWebView.addJavascriptInterface(js, "HTMLOUT");
		mWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				view.loadUrl("javascript:window.HTMLOUT.getHTML(document.documentElement.innerHTML);");
			}
		});
		setContentView(mWebView);
		new Thread() {
			public void run() {
				final String sUrl = mApi.AuthorizationGet();
				if (mType != 63) {
					MyActivity6.WriteAccount(mContext, MyActivity6.REQUEST_TOKEN, mApi.GetToken());
					MyActivity6.WriteAccount(mContext, MyActivity6.REQUEST_SECRET, mApi.GetTokenSecret());
				}
				runOnUiThread(new Runnable() {
					public void run() {
						mWebView.loadUrl(sUrl);
					}
				});
			}
		}.start();
	}

	/** The 授权码 of Sina's authorize page: trades it for an access token, then posts the text. */
	void AuthSinaWeibo(final String pin) {
		new Thread() {
			public void run() {
				mApi.ProcessAccessToken(mApi.GetRequest(mApi.AccessTokenGet2() + "&oauth_verifier=" + pin));
				Post("https://api.t.sina.com.cn/statuses/update.json?status=");
			}
		}.start();
	}

	void Post(final String sUrl) {
		new Thread() {
			public void run() {
				boolean bDone = false;
				try {
					// QQ weibo answers ret 0, Sina the status or an error_code; anything else is no JSON.
					JSONObject reply = new JSONObject(mApi.oAuthWebRequest(OAuthQQ.Method.GET, sUrl + (mType == 63 ? mShareText : mApi.encode(mShareText)), ""));
					bDone = reply.optInt("ret") == 0 && !reply.has("error_code");
				} catch (Exception e) {
					e.printStackTrace();
				}
				final String sHint = bDone ? "分享成功" : "分享失败，请稍后再试";
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(mContext, sHint, Toast.LENGTH_SHORT).show();
						stopad();
					}
				});
			}
		}.start();
	}

	void stopad() {
		finish();
	}
}
