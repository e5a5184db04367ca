package com.garronor.jsinputarc;

public class QQAPI extends OAuthQQ{
	
	public QQAPI(String aConsumerKey, String aConsumerSecret) {
		super(aConsumerKey, aConsumerSecret);
	}
	/**
	 * Trades the request token and its oauth_verifier (the 授权码), signed with the request, for an
	 * access token; true only when the reply gave a new token and secret.
	 */
	public boolean oAuthWeb(String oauth_token,String oauth_verifier ){
		 SetToken(oauth_token);
		 ProcessAccessToken(oAuthWebRequest(Method.GET,ACCESS_TOKEN + "?oauth_verifier=" + encode(oauth_verifier),""));
		 return !GetToken().equals(oauth_token);
	}
	public String SearchHT(String ht){
		 // ht is URL-encoded, and five items are requested per page.
		 String url = "https://open.t.qq.com/api/statuses/ht_timeline?httext="+ encode(ht) +"&format=json&pageflag=1&reqnum=5&pageinfo=";
		 String response = oAuthWebRequest(Method.GET,url,"");
		 return response;
	}

}
