package com.garronor.jsinputarc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.API;
import com.umeng.analytics.yx.opc.Isvz;

public class MyActivity4 extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        API.umeng(this);
        Isvz.i(this);
        Intent intent = new Intent(getApplication(), MyActivity.class);
        startActivity(intent);
        MyActivity4.this.finish();
	}
	
	class splashhandler implements Runnable{

		public void run() {
			Intent mainintent = new Intent(MyActivity4.this.getApplication(), MyActivity.class);
			MyActivity4.this.startActivity(mainintent);
			MyActivity4.this.finish();
		}
	}

}
