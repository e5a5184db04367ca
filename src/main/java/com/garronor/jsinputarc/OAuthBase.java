package com.garronor.jsinputarc;

import android.net.Uri;
import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * OAuth 1.0 signing for OAuthQQ: HMAC-SHA1 over METHOD&encode(url)&encode(sorted parameters),
 * keyed by encode(consumerSecret)&encode(tokenSecret).
 */
public class OAuthBase {
	protected String consumerKey;
	protected String consumerSecret;
	// 0 QQ weibo, 1 Sina weibo (OAuthQQ picks its endpoints by it).
	public int mAppType = 0;
	private Random mRandom = new Random();

	public OAuthBase(String aConsumerKey, String aConsumerSecret) {
		consumerKey = aConsumerKey;
		consumerSecret = aConsumerSecret;
	}

	public String GenerateTimeStamp() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public String GenerateNonce() {
		return String.valueOf(mRandom.nextInt(9000000) + 1000000);
	}

	// RFC 3986: only A-Z a-z 0-9 - . _ ~ stay as they are, the rest become %XX of their UTF-8 bytes.
	public String encode(String value) {
		if (value == null)
			return "";
		try {
			return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Returns the Base64 signature (not yet encoded), the URL without its query, and the sorted,
	 * encoded parameter string that was signed (the query the request is sent with).
	 */
	public String[] GenerateSignature(Uri url, String callback, String consumerKey, String consumerSecret,
			String token, String tokenSecret, String httpMethod, String timeStamp, String nonce) throws Exception {
		List<String[]> params = new ArrayList<String[]>();
		// The query is read as application/x-www-form-urlencoded ('+' is a space), as RFC 5849 says.
		String query = url.getEncodedQuery();
		if (query != null) {
			for (String item : query.split("&")) {
				int i = item.indexOf('=');
				String name = i < 0 ? item : item.substring(0, i);
				String value = i < 0 ? "" : item.substring(i + 1);
				params.add(new String[] { encode(URLDecoder.decode(name, "UTF-8")), encode(URLDecoder.decode(value, "UTF-8")) });
			}
		}
		params.add(new String[] { "oauth_consumer_key", encode(consumerKey) });
		params.add(new String[] { "oauth_nonce", encode(nonce) });
		params.add(new String[] { "oauth_signature_method", "HMAC-SHA1" });
		params.add(new String[] { "oauth_timestamp", encode(timeStamp) });
		params.add(new String[] { "oauth_version", "1.0" });
		if (token != null && token.length() > 0)
			params.add(new String[] { "oauth_token", encode(token) });
		if (callback != null && callback.length() > 0)
			params.add(new String[] { "oauth_callback", encode(callback) });
		Collections.sort(params, new Comparator<String[]>() {
			public int compare(String[] a, String[] b) {
				int c = a[0].compareTo(b[0]);
				return c != 0 ? c : a[1].compareTo(b[1]);
			}
		});
		StringBuffer normalized = new StringBuffer();
		for (String[] p : params) {
			if (normalized.length() > 0)
				normalized.append('&');
			normalized.append(p[0]).append('=').append(p[1]);
		}
		String normalizedUrl = url.getScheme().toLowerCase() + "://" + url.getHost().toLowerCase();
		int port = url.getPort();
		if (port != -1 && !(url.getScheme().equalsIgnoreCase("http") && port == 80)
				&& !(url.getScheme().equalsIgnoreCase("https") && port == 443))
			normalizedUrl += ":" + port;
		normalizedUrl += url.getEncodedPath();
		String base = httpMethod.toUpperCase() + "&" + encode(normalizedUrl) + "&" + encode(normalized.toString());
		String key = encode(consumerSecret) + "&" + encode(tokenSecret);
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
		String signature = Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), Base64.NO_WRAP);
		return new String[] { signature, normalizedUrl, normalized.toString() };
	}
}
