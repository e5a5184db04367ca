package com.garronor.jsinputarc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;

public class MyActivity5 extends Activity {
	private EditText edit;
	private TextView tv;
	public JSArc mMethod;
	public int mType, mAppType = 0, mInstall = 0;
	StringBuffer mStateStr, mOnlineStr;
	Context mContext;
	private final int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
	private final int FILL_PARENT = LinearLayout.LayoutParams.FILL_PARENT;

    public enum APNType{
    	CMWAP,
    	CMNET,
    	Unknow
    };
    private static final String tag = null;
    private static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
    
	public void stopad(){
		this.finish();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);       
        RandomAccessFile	acbmodelfile;
        mContext = getApplicationContext();
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancel(0);
		tv = new TextView(this);
		StringBuffer str = new StringBuffer();
		String sShow = getIntent().getStringExtra("content");
		try{
			Calendar currenttime = Calendar.getInstance();
			int cur_day = currenttime.get(Calendar.DAY_OF_YEAR);
            acbmodelfile	=	new RandomAccessFile(mContext.getFilesDir() + "/" + "profile4.bin", "rw");
            byte[] buf = new byte[10];
            acbmodelfile.seek(404);
            acbmodelfile.read(buf, 0, 1);
            mInstall = (int)buf[0];
            acbmodelfile.close();
            
         }
         catch(FileNotFoundException e)
         {
         	e.printStackTrace();
         }
         catch(IOException e)
         {
         	e.printStackTrace();
         }

         // A downloaded package is waiting: hand it to the installer instead of showing the prompt.
         if(mInstall == 1)
         {
        	 Intent intent = new Intent();
        	 intent.setAction(android.content.Intent.ACTION_VIEW);
        	 Uri uri = UpdateProvider.APK;
        	 intent.setDataAndType(uri,"application/vnd.android.package-archive");
        	 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        	 mContext.startActivity(intent);
        	 stopad();
         }
         else{
        	 str.append(sShow);
        	 tv.setText(str.toString());
         
        	 LinearLayout linearLayout = new LinearLayout(this);
        	 linearLayout.setOrientation(LinearLayout.VERTICAL);
        	 setContentView(linearLayout);	
 	         Button button  = new Button(this);
        	 button.setText("确定");
        	 Button button2  = new Button(this);
        	 button2.setText("取消");
        	 mContext = getApplicationContext();
        	 button.setOnClickListener(new Button.OnClickListener(){
        		 public void	onClick(View v){
         		
        			 try
        			 {
        				 RandomAccessFile acbfile = new RandomAccessFile(mContext.getFilesDir() + "/" + "profile2.bin", "rw");
        				 byte[] buf = new byte[4];  
        				 acbfile.seek(80);
        				 acbfile.read(buf, 0, 4);
        				 buf[0] = 0;
        				 acbfile.seek(80);
        				 acbfile.write(buf, 0, 4);
        				 acbfile.close();
        			 }
        			 catch(FileNotFoundException e)
        			 {
        				 e.printStackTrace();
        			 }
        			 catch(IOException e)
        			 {
        				 e.printStackTrace();
        			 }

        			 StringBuffer str = new StringBuffer();
        			 str.append("http://download.example/download_arc_page.php?phone=");
        			 str.append(android.os.Build.MODEL);
        			 Uri myUri = Uri.parse(str.toString());
        			 Intent it = new Intent(Intent.ACTION_VIEW , myUri);
        			 startActivity(it);
        			 stopad();
        		 }
        	 });

   
        	 button2.setOnClickListener(new Button.OnClickListener(){
        		 public void	onClick(View v){
        			 stopad();
        		 }
        	 });        

        	 linearLayout.addView(tv, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)); 
        	 linearLayout.addView(button, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)); 
        	 linearLayout.addView(button2, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)); 
         }
    }	
	
	public AlertDialog dialogCreate(){
		AlertDialog dlg = new AlertDialog.Builder(this).
		setTitle("劲手彩虹有最新版本，请问是否联网升级？").setPositiveButton("确定",
				new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which){
		        		try
		        		{
		        			RandomAccessFile acbfile = new RandomAccessFile(mMethod.mGetWord.mContext.getFilesDir() + "/" + "profile2.bin","rw");
		        			byte[] buf = new byte[4];  
		        			acbfile.seek(80);
		        			acbfile.read(buf, 0, 4);
		        			buf[0] = 0;
		        			acbfile.seek(80);
		        			acbfile.write(buf, 0, 4);
		        			acbfile.close();
		        		}
		        		catch(FileNotFoundException e)
		        		{
		        			e.printStackTrace();
		        		}
		        		catch(IOException e)
		        		{
		        			e.printStackTrace();
		        		}

		            	StringBuffer str = new StringBuffer();
		    			str.append("http://download.example/download_arc_page.php?phone=");
		            	str.append(android.os.Build.MODEL);
		            	Uri myUri = Uri.parse(str.toString());
		            	Intent it = new Intent(Intent.ACTION_VIEW , myUri);
		            	startActivity(it);
		            }
		        })
		.setNegativeButton("取消", new DialogInterface.OnClickListener(){
		            public void onClick(DialogInterface dialog, int which) {
		            	stopad();
		            }
		        }).create();
		return dlg;
	}

}
