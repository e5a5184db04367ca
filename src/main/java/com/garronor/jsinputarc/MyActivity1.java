package com.garronor.jsinputarc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyActivity1 extends Activity {
	private EditText edit;
	private TextView tv;
	public JSArc mMethod;
	public int mType;
	StringBuffer mStateStr, mOnlineStr;
	Context mContext;
	private boolean mSendFailed;
	private final int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
	private final int FILL_PARENT = LinearLayout.LayoutParams.FILL_PARENT;
	
    public enum APNType{
    	CMWAP,
    	CMNET,
    	Unknow
    };
    private static final String tag = null;
    private static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
    
    public APNType getCurrentUsedAPNType(){
    	APNType apntype = APNType.Unknow;
		String[] projection = new String[]{ "_id", "apn", "type" };
		try{
    		ContentResolver cr = mContext.getContentResolver();
    		Cursor c = cr.query(PREFERRED_APN_URI, projection,
    				null, null, null);
    		c.moveToFirst();
    		if(c.isAfterLast())
    			apntype = APNType.Unknow;
    		else{
    			String apn = c.getString(1);
    			if(apn.toUpperCase().equals("CMWAP"))
    				apntype = APNType.CMWAP;
    			else if(apn.toUpperCase().equals("CMNET"))
    				apntype = APNType.CMNET;
    			else
    				apntype = APNType.Unknow;
    		}

    	}catch(Exception ex){
    		apntype = APNType.Unknow;
    	}
    	
    	return apntype;
    		
    }
	
	// Posts the feedback through the CMWAP gateway proxy, naming the real host in X-Online-Host.
	public void getHtmlCode(){
		try{
			String urlt = "203.0.113.10/cgi-bin/input.cgi";
			String pUrl = "http://10.0.0.172";
			pUrl += urlt.substring(urlt.indexOf("/"));
			urlt = urlt.substring(0, urlt.indexOf("/"));
			URL url = new URL(pUrl);
			HttpURLConnection connc0 = (HttpURLConnection) url.openConnection();

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("X-Online-Host", urlt);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			String bodytemp = mStateStr.toString();
			byte[] body = null;
			body = bodytemp.getBytes();
			conn.getOutputStream().write(body);
			conn.getOutputStream().flush();
			conn.getOutputStream().close();
			conn.getResponseCode();
			InputStream data = conn.getInputStream();
			convertStreamToString(data);
			data.close();
			conn.disconnect();
		
		}
		catch(Exception ex){
			ex.printStackTrace();
			mSendFailed = true;
		}
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);       
 		tv = new TextView(this);
		tv.setText(
				"欢迎在下面对劲手彩虹提出宝贵的意见和建议。如果方便，请留下QQ号或者手机号，我们会同您联系，使您有机会成为我们的超级测试员。" +
				"您也可以加群交流，群号：12345678");
		
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(linearLayout);	
        Button button  = new Button(this);
        button.setText("提交客服");
        Button button2  = new Button(this);
        button2.setText("返回");
        mContext = getApplicationContext();
        button.setOnClickListener(new Button.OnClickListener(){
			public void	onClick(View v){
				String edittext = edit.getText().toString();
				if(edittext.length() > 0){
					AlertDialog dialog3 = dialogCreate3();
					dialog3.show();
					String imie = HttpEngine.DeviceId(MyActivity1.this.mContext);
					String version = android.os.Build.MODEL;
					mStateStr = new StringBuffer();
					mStateStr.setLength(0);
					mStateStr.append("+=SERVICEPOST%0D%0AIMEI%3D");
					mStateStr.append(imie);
					mStateStr.append("%0D%0AVERSION=428%0D%0ACONTENT%3D");
					try{
						// Each GB2312 byte is written as two letters 'a'..'z' (base 26).
						int nTmp1;
						byte[] nString = edittext.getBytes("GB2312");
						for (int i = 0; i < nString.length; i++){
							nTmp1 = nString[i];
							if(nTmp1 < 0)
								nTmp1 += 256;
							mStateStr.append((char)(nTmp1 / 26 + 'a'));
							mStateStr.append((char)(nTmp1 % 26 + 'a'));
						}
					}
					catch(UnsupportedEncodingException e) {
						e.printStackTrace(); 
					}
					mStateStr.append("%0D%0A");
					mSendFailed = false;
					int ntype = getCurrentUsedAPNType().ordinal();
	            	ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	            	int nFlag = 0;
	            	NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	            	NetworkInfo.State mStateGPRS = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.DISCONNECTED;
	            	NetworkInfo.State mStateWIFI = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
	            	if(mStateGPRS != NetworkInfo.State.CONNECTED && mStateGPRS != NetworkInfo.State.CONNECTING){
	            		if (mStateWIFI == NetworkInfo.State.CONNECTED || mStateWIFI == NetworkInfo.State.CONNECTING)
	            			nFlag = 1;
	            	}
		            if(ntype == APNType.CMWAP.ordinal() && nFlag == 0){
			           	getHtmlCode();
		            } 
		            else {
		            	HttpURLConnection conn = null;
		            	String urlt = "http://feedback.example/cgi-bin/input.cgi";
		            	try {
		            		URL url = new URL(urlt);
		            		conn = (HttpURLConnection) url.openConnection();
		            		conn.setDoOutput(true);
		            		conn.setRequestMethod("POST");
		            		String bodytemp = mStateStr.toString();
		            		byte[] body = null;
		            		body = bodytemp.getBytes();
		            		conn.getOutputStream().write(body);
		            		conn.getOutputStream().flush();
		            		conn.getOutputStream().close();
		            		conn.getResponseCode();
		            		InputStream data = conn.getInputStream();
		            		convertStreamToString(data);
		            	} catch (Exception e1) {            				                		
		            		e1.printStackTrace();
		            		mSendFailed = true;
		            	} finally {
		            		if (conn != null)
		            			conn.disconnect();
		            	}	
		            }
					dialog3.dismiss();
					AlertDialog dialog = mSendFailed ? dialogCreate1() : dialogCreate();
					dialog.show();
				}
				else {
					AlertDialog dialog2 = dialogCreate2();
					dialog2.show();
				}
			}
		});
   
        button2.setOnClickListener(new Button.OnClickListener(){
			public void	onClick(View v){
				System.exit(0);
			}
		});        

        edit	=	new EditText(this); 
        edit.setGravity(Gravity.CENTER);
        edit.setText("");
        linearLayout.addView(tv, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)); 
        linearLayout.addView(edit, new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT)); 
        linearLayout.addView(button, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)); 
        linearLayout.addView(button2, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)); 
    }	

	public String convertStreamToString(InputStream is) { 
        BufferedReader reader = new BufferedReader(new InputStreamReader(is)); 
        StringBuilder sb = new StringBuilder(); 
        String line = null; 
        try { 
            while ((line = reader.readLine()) != null) { 
                sb.append(line + "\n"); 
            } 
        } catch (IOException e) { 
            e.printStackTrace(); 
        } finally { 
            try { 
                is.close(); 
            } catch (IOException e) { 
                e.printStackTrace(); 
            } 
        } 
        return sb.toString(); 
	}
	
	public AlertDialog dialogCreate(){
		AlertDialog dlg = new AlertDialog.Builder(this).
		setTitle("您的意见已上传到服务器").setPositiveButton("确定",
				new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which){
						System.exit(0);					}
					}).create();
		return dlg;
	}

	public AlertDialog dialogCreate1(){
		AlertDialog dlg = new AlertDialog.Builder(this).
		setTitle("您的网络状况不好，请稍后重新提交").setPositiveButton("确定",
				new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which){
					}
					}).create();
		return dlg;
	}

	public AlertDialog dialogCreate2(){
		AlertDialog dlg = new AlertDialog.Builder(this).
		setTitle("请先填写您的意见和建议").setPositiveButton("确定",
				new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which){
					}
					}).create();
		return dlg;
	}
	
	public AlertDialog dialogCreate3(){
		AlertDialog dlg = new AlertDialog.Builder(this).
		setTitle("正在提交到服务器，请稍后...").create();
		return dlg;
	}

}
