package com.garronor.jsinputarc;

public class QQAPI extends OAuthQQ{
	
	public QQAPI(String aConsumerKey, String aConsumerSecret) {
		super(aConsumerKey, aConsumerSecret);
	}
	/**
	 * oauth_verifier is ignored. This always returns true because the request result is not
	 * checked.
	 */
	public boolean oAuthWeb(String oauth_token,String oauth_verifier ){
		 AccessTokenGet(oauth_token);
		 return true;
	}
	public String SearchHT(String ht){
		 // ht is URL-encoded, and five items are requested per page.
		 String url = "https://open.t.qq.com/api/statuses/ht_timeline?httext="+ encode(ht) +"&format=json&pageflag=1&reqnum=5&pageinfo=";
		 String response = oAuthWebRequest(Method.GET,url,"");
		 return response;
	}

}
