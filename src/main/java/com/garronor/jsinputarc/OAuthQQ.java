/*
 * Holds a consumer key and an OAuth token pair, and turns them into signed GET requests for the
 * request-token, authorize and access-token endpoints. RequestTokenGet sends a signed request and
 * stores the returned oauth_token and oauth_token_secret, and AuthorizationGet puts that token
 * into the authorize URL. The access token then comes from AccessTokenGet, which sends and parses,
 * or from AccessTokenGet2, which only builds the URL whose reply is handed to ProcessAccessToken.
 * Every request is signed by GenerateSignature with the pair stored at that moment, so each step
 * must run after the one that stored it. Sending goes through getConnectionHelper,
 * ExplainHttpGetCallBack_Context and GetRequest, which turn failures into an empty string.
 */
package com.garronor.jsinputarc;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

public  class OAuthQQ extends OAuthBase {
	/**
	 * Each request passes the constant's name, e.g. "GET", to GenerateSignature as the method
	 * text.
	 */
	public enum Method { GET, POST,PUT,DELETE }
	
	public static final String REQUEST_TOKEN = "https://open.t.qq.com/cgi-bin/request_token";
	public static final String AUTHORIZE     = "https://open.t.qq.com/cgi-bin/authorize";
	public static final String ACCESS_TOKEN = "https://open.t.qq.com/cgi-bin/access_token";
	
	public OAuthQQ(String aConsumerKey, String aConsumerSecret) {
		super(aConsumerKey, aConsumerSecret);
	}
	
	/**
	 * Every signed request reads this pair through GetToken and GetTokenSecret, and the reply
	 * parsers replace both values together.
	 */
	private String _token = "";
	private String _tokenSecret = "";
	
	public String GetConsumerKey(){
		return consumerKey;
	}
	
	public String GetConsumerSecret(){
		return consumerSecret;
	}
	
	public String GetToken(){
		return _token;
	}
	
	public void SetToken(String  aToken ){
		_token =   aToken ;
	}
	
	public String GetTokenSecret(){
		return _tokenSecret;
	}
	
	public void SetTokenSecret(String aTokenSecret ){
		_tokenSecret = aTokenSecret;
	}
	
	/**
	 * Builds the signed request-token URL without sending it, passing the literal text "null" as
	 * the callback; returns "" if signing throws.
	 */
	public String GetRequsetUrl(){
		 String callback_url = "null";
		 String response = oAuthWebRequest1(Method.GET,REQUEST_TOKEN,callback_url);
		return response;
	}
	/**
	 * Signs with the stored pair, sends the GET through oAuthWebRequest, and parses the reply into
	 * a new pair.
	 */
	public String RequestTokenGet(){
		String callback_url = "";
		String response;
		// mAppType 0 uses REQUEST_TOKEN; any other value uses the alternate host's request-token
		// path.
		if(this.mAppType == 0){
			response = oAuthWebRequest(Method.GET,REQUEST_TOKEN,callback_url);
		}else{
			response = oAuthWebRequest(Method.GET,"https://api.t.sina.com.cn/oauth/request_token",callback_url);
		}
		// An empty reply, which comes from a signing error or a non-200 answer, skips parsing.
		if( response.length() > 0 ){
			// E.g. "oauth_token=abc&oauth_token_secret=xyz" splits into two items that give token
			// "abc" and secret "xyz"; items matching neither key are ignored.
			String[] pares = response.split("&");
			HashMap<String,Object> hp = new HashMap<String,Object>(pares.length);
			int GetParmesIndex=-1;  
			String tmpstr = "";
			for(String ParmesItem : pares ){
				 // Only the first item containing "oauth_token=" sets the token, so
				 // "oauth_token_secret" is never read as the token, whatever its position.
				 if( !hp.containsKey("oauth_token") && (  ( GetParmesIndex = ParmesItem.indexOf("oauth_token=") ) > -1 ) ){
					 // 12 is the length of "oauth_token=", so the value starts right after the
					 // equals sign.
					 tmpstr = ParmesItem.substring( GetParmesIndex + 12);
					 hp.put("oauth_token",tmpstr); 
				 }else if(  !hp.containsKey("oauth_token_secret")  ){
					 if((GetParmesIndex = ParmesItem.indexOf("oauth_token_secret")) > -1 ) {
						 // 19 skips "oauth_token_secret=", so "oauth_token_secret=xyz" gives
						 // "xyz".
						 tmpstr = ParmesItem.substring( GetParmesIndex + 19);
						 hp.put("oauth_token_secret",tmpstr);  
					 }
				 }
			}
			if( hp.containsKey("oauth_token") && hp.containsKey("oauth_token_secret") ){
				SetToken(hp.get("oauth_token").toString());
				// The pair is replaced only when the reply has both a token and a secret.
				SetTokenSecret(hp.get("oauth_token_secret").toString());
			} 
		}
		// Returns the token held before the call when the reply was empty or lacked the token or its secret.
		return GetToken();
	}
	
	
	public void XAuthGet(String user,String pass ){
		  
	}
	
	/**
	 * Calls RequestTokenGet first, so each call makes a network round trip and may replace the
	 * stored pair; if that request fails, the token stored before is appended.
	 */
	public String AuthorizationGet(){
		String ret;
		if(this.mAppType == 0){
			ret = AUTHORIZE + "?oauth_token=" + RequestTokenGet();
		}else{
			ret =  "https://api.t.sina.com.cn/oauth/authorize?oauth_token=" + RequestTokenGet();
		}
		return ret;
	}
	
	/**
	 * Only builds the signed access-token URL through oAuthWebRequest2 without sending it; the
	 * caller fetches it and passes the body to ProcessAccessToken. It signs with the stored pair,
	 * so the request-token step must have stored it.
	 */
	public String AccessTokenGet2(){
		 String callback_url = "";
		 String response;
		 if(this.mAppType == 0){
			 response = oAuthWebRequest2(Method.GET,ACCESS_TOKEN,callback_url);
		 }else{
			 response = oAuthWebRequest2(Method.GET,"https://api.t.sina.com.cn/oauth/access_token",callback_url);
		 }
		 
		return response;
	}
	/**
	 * Parses the same way as RequestTokenGet and replaces the stored token pair only when the
	 * reply has a token and a secret.
	 */
	public void ProcessAccessToken(String response ){
		// An empty body, as GetRequest returns on failure, leaves the stored pair unchanged.
		if( response.length() > 0 ){
			String[] pares = response.split("&");
			HashMap<String,Object> hp = new HashMap<String,Object>(pares.length);
			int GetParmesIndex=-1;  
			String tmpstr = "";
			for(String ParmesItem : pares ){
				 if( !hp.containsKey("oauth_token") && (  ( GetParmesIndex = ParmesItem.indexOf("oauth_token=") ) > -1 ) ){
					 tmpstr = ParmesItem.substring( GetParmesIndex + 12);
					 hp.put("oauth_token",tmpstr); 
				 }else if(  !hp.containsKey("oauth_token_secret")  ){
					 if((GetParmesIndex = ParmesItem.indexOf("oauth_token_secret")) > -1 ) {
						 tmpstr = ParmesItem.substring( GetParmesIndex + 19);
						 hp.put("oauth_token_secret",tmpstr);  
					 }
				 }
			}
			if( hp.containsKey("oauth_token") && hp.containsKey("oauth_token_secret") ){
				SetToken(hp.get("oauth_token").toString());
				SetTokenSecret(hp.get("oauth_token_secret").toString());
			} 
		}
	}
	/**
	 * Stores authToken before signing so the signature covers it, while the secret kept from the
	 * request-token step is still used.
	 */
	public void AccessTokenGet(String authToken ){
		SetToken(authToken);
		 String callback_url = "";
		 String response;
		 response = oAuthWebRequest(Method.GET,ACCESS_TOKEN,callback_url);
		 if( response.length() > 0 ){
			 String[] pares = response.split("&");
			 HashMap<String,Object> hp = new HashMap<String,Object>(pares.length);
			 int GetParmesIndex=-1;  
			 String tmpstr = "";
			 for(String ParmesItem : pares ){
				 if( !hp.containsKey("oauth_token") && (  ( GetParmesIndex = ParmesItem.indexOf("oauth_token=") ) > -1 ) ){
					 tmpstr = ParmesItem.substring( GetParmesIndex + 12);
					 hp.put("oauth_token",tmpstr); 
				 }else if(  !hp.containsKey("oauth_token_secret")  ){
					 if((GetParmesIndex = ParmesItem.indexOf("oauth_token_secret")) > -1 ) {
						 tmpstr = ParmesItem.substring( GetParmesIndex + 19);
						 hp.put("oauth_token_secret",tmpstr);  
					 }
				 }
			 }
			 if( hp.containsKey("oauth_token") && hp.containsKey("oauth_token_secret") ){
				 SetToken(hp.get("oauth_token").toString());
				 SetTokenSecret(hp.get("oauth_token_secret").toString());
			 } 
		 }
	}
	
	
	
	 /**
	  * Builds the signed URL without sending it; returns "" if GenerateSignature throws.
	  */
	 public String oAuthWebRequest1( Method method,String url, String callbackurl) {  
		 Uri uri = Uri.parse(url); 
	     String nonce = GenerateNonce();
	     String timeStamp = GenerateTimeStamp(); 
	     String[] sig;
	     try{
	    	  sig = GenerateSignature(uri,callbackurl,
				GetConsumerKey(),
				GetConsumerSecret(),
				GetToken(),
				GetTokenSecret(),
				method.toString(),
				timeStamp,
				nonce); 
	     }catch(Exception mx){
	    	 mx.printStackTrace();
	    	 return "";
	     }  
	     // The code uses sig[0] as the signature, sig[1] as the URL before the query and sig[2] as
	     // the query string.
	     String outUrl = sig[1];
	     String querystring = sig[2];
	     querystring += "&oauth_signature=" + encode(sig[0]);
	     // querystring is never empty once the signature is appended, so "?" is always added.
	     if(querystring.length() > 0){
	       outUrl += "?";
	     } 
	     outUrl += querystring;
	    return outUrl;
    }
	 /**
	  * Same as oAuthWebRequest1, except that where the signature goes depends on mAppType.
	  */
	 public String oAuthWebRequest2( Method method,String url, String callbackurl) {  
		 Uri uri = Uri.parse(url); 
	     String nonce = GenerateNonce();
	     String timeStamp = GenerateTimeStamp(); 
	     String[] sig;
	     try{
	    	  sig = GenerateSignature(uri,callbackurl,
				GetConsumerKey(),
				GetConsumerSecret(),
				GetToken(),
				GetTokenSecret(),
				method.toString(),
				timeStamp,
				nonce); 
	     }catch(Exception mx){
	    	 mx.printStackTrace();
	    	 return "";
	     }  
	     String outUrl = sig[1];
	     String querystring = sig[2];
	     if(this.mAppType == 0){
	    	 querystring += "&oauth_signature=" + encode(sig[0]);
	     }else if(this.mAppType == 1){
	    	 querystring += "&oauth_signature=" + encode(sig[0]);
	     }else{
	    	 querystring += ", oauth_signature=\"" + encode(sig[0]) + "\"";
	     }
	     
	     if(querystring.length() > 0){
	       outUrl += "?";
	     } 
	     outUrl += querystring;
	    return outUrl;
   }
	 
	 /**
	  * Builds the signed URL like oAuthWebRequest1, then sends it as a GET and returns the body.
	  */
	 public String oAuthWebRequest(Method method,String url, String callbackurl) {  
		 Uri uri = Uri.parse(url); 
	     String nonce = GenerateNonce();
	     String timeStamp = GenerateTimeStamp(); 
	     String[] sig;
	     try{
	    	  sig = GenerateSignature(uri,callbackurl,
				GetConsumerKey(),
				GetConsumerSecret(),
				GetToken(),
				GetTokenSecret(),
				method.toString(),
				timeStamp,
				nonce); 
	     }catch(Exception mx){
	    	 mx.printStackTrace();
	    	 return "";
	     }  
	     String outUrl = sig[1];
	     String querystring = sig[2];
	     querystring += "&oauth_signature=" + encode(sig[0]);
	     if(querystring.length() > 0){
	       outUrl += "?";
	     } 
	     outUrl += querystring;
	     String qqurl = outUrl;
	     // Returns "" unless the server answered 200.
	     String ret = GetRequest( qqurl);
	    return ret;
	  }
	 public String GetRequest(String getUrl) {
		 // 20 * 1000 gives a 20000 ms read timeout.
		 RequestCallBackInfo info = ExplainHttpGetCallBack_Context(ExecuteResponseGET(getUrl, 20 * 1000));
		 // Only a 200 reply is an answer: an error or a failed connection gives "", which callers take as no reply.
		 return info.ServerStatusCode == 200 ? info.ServerCallBackInfo : "";
	 }
	 
	/**
	 * Carries the outcome of one GET: the status starts at 200 and the body text at "".
	 */
	public static class RequestCallBackInfo {

		  public RequestCallBackInfo() {
		  }

		  /**
		   * 服务器状态 200为 正常
		   */
		  public int ServerStatusCode = 200;
		  /**
		   * 服务器回调信息
		   */
		  public String ServerCallBackInfo = "";

		  /**
		   * 文件实际路径,可能需要
		   */
		  public String ServerPathFilePath = "";
	
	}	 
	/**
	 * A null obj, which comes from a connection that could not be created, returns the defaults
	 * (status 200, empty body), so GetRequest gives "".
	 */
	public RequestCallBackInfo ExplainHttpGetCallBack_Context(Object obj ) {
		    RequestCallBackInfo pcb = new RequestCallBackInfo();
		    if (obj != null) {
		      if (obj.getClass() == java.lang.String.class.getClass() ) {
		        pcb.ServerStatusCode = 500;
		        pcb.ServerCallBackInfo = obj.toString();
		      }
		      else {
		        HttpURLConnection conn = null;
		        try {
		          conn = (HttpURLConnection) obj;
		          // getResponseCode sends the request, so any network failure is raised here and
		          // handled by the catch below.
		          int cah = conn.getResponseCode();
		          // The error stream is checked first because it is non-null only when the server
		          // returned an error body.
		          InputStream is = conn.getErrorStream();
		          // The body is read only for a 200 answer that has no error stream.
		          if (is == null && cah == HttpURLConnection.HTTP_OK) {
		            is = conn.getInputStream();
		            if (is != null) {
		              // A gzip body is unwrapped before decoding so the text is not compressed
		              // bytes.
		              if("gzip".equals(conn.getContentEncoding())){
		            	  is = new GZIPInputStream(is);
		              }
		              pcb.ServerCallBackInfo = OAuthQQ.GetFileDataString(is);
		            }
		            else {
		            	pcb.ServerStatusCode = 500;
		            	pcb.ServerCallBackInfo = "NetWork Request Entity is empty!";
		            }
		            if (is != null) {
		              try {
		                is.close();
		              }
		              catch (IOException e) {
		              }
		              is = null;
		            }
		          }
		          else {
		            // An error body is reported with status 500 and its text; with no body, the
		            // real code is kept, e.g. 404 gives "Http Error Code is :404".
		            if (is != null) {
		            	pcb.ServerStatusCode = 500;
		            	pcb.ServerCallBackInfo = OAuthQQ.GetFileDataString(is);
		            }
		            else {
		            	pcb.ServerStatusCode = cah;
		            	pcb.ServerCallBackInfo = "Http Error Code is :" +pcb.ServerStatusCode ;
		            }
		          }
		        }
		        catch (Exception e) {
		        	// Any exception while reading becomes status 500 with the exception's message.
		        	pcb.ServerStatusCode = 500;
		        	pcb.ServerCallBackInfo = e.getMessage();
		          e.printStackTrace();
		        }
		        finally {
		          // The connection is always disconnected here, so the caller receives only text
		          // and never the connection.
		          if (conn != null) {
		            try {
		              conn.disconnect();
		            }
		            catch (Exception HTTP_MX) {
		              HTTP_MX.printStackTrace();
		            }
		            conn = null;
		          }
		        }
		      }
		    }
		    return pcb;
		 }
	
	
	/**
	 * Returns the configured, not yet connected HttpURLConnection, or null when it could not be
	 * created.
	 */
	public Object ExecuteResponseGET(String getUrl, int TimeOut/*ms*/) {
	    HttpURLConnection conn = getConnectionHelper(getUrl, false, TimeOut);
	    if (conn == null) {
	      conn = null;
	    }
	    return  conn;
	  }
	/**
	 * openConnection does no network work; the request goes out later, in getResponseCode.
	 */
	private HttpURLConnection  getConnectionHelper(String HelperUrl, Boolean IsFileUpload, int TimeOut) {
		    java.net.HttpURLConnection conn = null;
		    try {
		      String BOUNDARY = "";
		      URL url = new URL(HelperUrl);
		      conn = (HttpURLConnection)url.openConnection();
		      // TimeOut sets only the read timeout, in milliseconds.
		      conn.setReadTimeout(TimeOut);
		      conn.setDoInput(true);
		      conn.setDoOutput(IsFileUpload); 
		      conn.setUseCaches(false);
		      // "Connection: Close" asks the server not to keep the socket open after the reply.
		      conn.setRequestProperty("Connection", "Close");
		      conn.setRequestProperty("Charset", "UTF-8"); 
		      conn.setRequestProperty("Content-Type", IsFileUpload? "multipart/form-data;boundary=" + BOUNDARY: "application/x-www-form-urlencoded");
		      return    conn;
		    }
		    catch (Exception e) {
		      // Failures such as a malformed URL disconnect anything partly made and fall through
		      // to return null.
		      if (conn != null) {
		        try {
		          conn.disconnect();
		        }
		        catch (Exception HTTP_MX) {
		          HTTP_MX.printStackTrace();
		        }
		        conn = null;
		      }
		    }
		    return null;
		  }
	
	 public static String GetFileDataString(InputStream stream)
	  {
	    // Decodes as UTF-8.
	    return GetFileDataString(stream, "UTF-8");
	  }
	 public static String GetFileDataString(InputStream stream,String Encod){
		    String CollString = null; 
		    if(stream != null){
		    	// A null or empty encoding name falls back to UTF-8.
		    	if(Encod == null || Encod.equals("")){
		    		Encod = "UTF-8";
		    	}
		    	try{
		    		 // Reads up to 1024 bytes per call until read returns -1.
		    		 byte[] data = new byte[1024];
		    		 int count=-1;
		    		 // decode once at the end so multi-byte characters split across reads stay intact
		    		 ByteArrayOutputStream collected = new ByteArrayOutputStream();
		             while((count = stream.read(data,0,1024)) != -1) 
		             { 
		            	 collected.write(data,0,count);
		             }
		             CollString = collected.toString(Encod);
		    		
		    	}catch(Exception e){
		    		CollString = "";
		    		
		    	}
		    }
		    // Returns null if the stream is null, or an empty string if reading fails.
		    return CollString; 
		    
		  }

}
