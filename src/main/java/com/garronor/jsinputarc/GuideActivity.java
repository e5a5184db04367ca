package com.garronor.jsinputarc;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * Setup guide: enable the keyboard, select it as default, then exit. Layout is scaled from a
 * 480x800 design.
 */
public class GuideActivity extends Activity {

	Button button1 = null;
	Button button2 = null;
	Button button3 = null;
	Button button4 = null;
	Button button5 = null;
	private int height;
	private int width;
	int mState1 = 0;
	int mState2 = 0;
    final Handler mHandler = new LongPressHandler();
    Context mContext = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        DisplayMetrics dsm = new DisplayMetrics();
        mContext = getApplicationContext();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindowManager().getDefaultDisplay().getMetrics(dsm);
        height = dsm.heightPixels;
        width = dsm.widthPixels;
        
        ScrollView sv = new ScrollView(this);
        AbsoluteLayout ab = new AbsoluteLayout(this);
        ab.setBackgroundColor(Color.rgb(79,79,79));
        setContentView(sv);
        sv.addView(ab);
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.guide_logo);
        TextView tv1 = new TextView(this);
        TextView tv2 = new TextView(this);
        TextView tv3 = new TextView(this);
        TextView tv4 = new TextView(this);
        TextView tv5 = new TextView(this);
        TextView tv6 = new TextView(this);
        TextView tv7 = new TextView(this);
        TextView tv8 = new TextView(this);
        TextView tv9 = new TextView(this);
        TextView tv0 = new TextView(this);
        DisplayMetrics dp = new DisplayMetrics();
        dp =  getApplicationContext().getResources().getDisplayMetrics();
		// Scales a 24-unit font from an 800-pixel-high design into sp, e.g. height 1600 at density
		// 2 gives 24.
		int iFontSize = (int) (height *24/800/dp.density);        
        tv1.setText("第一步：启用劲手彩虹输入法");
        tv1.setTextColor(Color.WHITE);
        tv1.setTextSize(iFontSize*26/24);
        tv2.setText("点击下方按钮，然后勾选劲手彩虹输入法");
        tv2.setTextSize(iFontSize*17/24);
        tv2.setTextColor(Color.rgb(204,204,204));
        tv3.setText("第二步：切换到劲手彩虹输入法");
        tv3.setTextSize(iFontSize*26/24);
        tv3.setTextColor(Color.WHITE);
        tv4.setText("点击下方按钮，然后勾选劲手彩虹输入法");
        tv4.setTextColor(Color.rgb(204,204,204));
        tv4.setTextSize(iFontSize*17/24);
        tv9.setText("第三步：配置完成");
        tv9.setTextSize(iFontSize*26/24);
        tv9.setTextColor(Color.WHITE);
        tv0.setText("配置完成！以后您可以点击本图标进行详细设置");
        tv0.setTextColor(Color.rgb(204,204,204));
        tv0.setTextSize(iFontSize*17/24);
        
        button1 = new Button(this);
        button2 = new Button(this);
        button5 = new Button(this);
        button1.setBackgroundResource(R.drawable.guide_anniu);
        button2.setBackgroundResource(R.drawable.guide_anniu);
        button5.setBackgroundResource(R.drawable.guide_anniu);

        InputMethodManager tmp = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> InputMethods = tmp.getEnabledInputMethodList();
        boolean bNot = true;
        String sName;
        // Any enabled input method whose package name contains "jsinputarc" counts as enabled.
        for(int i=0;i<InputMethods.size();i++){
            sName = InputMethods.get(i).getPackageName();
            if(sName.contains("jsinputarc"))
            {
                bNot = false;
                break;
            }
        }
        if(bNot == true) {
             mState1 = 0;
             button1.setText("打开键盘和语言设置");
             button1.setTextColor(Color.WHITE);
        }
        else {
             mState1 = 1;
             button1.setText("启用成功");
             button1.setTextColor(Color.GREEN);
        }

        ContentResolver contentResolver = getContentResolver();
        // DEFAULT_INPUT_METHOD can be null when no default is set, which counts as not selected.
        String ss = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD);
        if(ss == null || ss.indexOf(".JSArc")<0){
        	mState2 = 0;
            button2.setText("打开输入法切换菜单");
            button2.setTextColor(Color.WHITE);
        }
        else {
        	mState2 = 1;
            button2.setText("选择成功");
            button2.setTextColor(Color.GREEN);
        }
        button5.setText("退出配置");
        button5.setTextColor(Color.WHITE);
        // Positions are fractions of the 480x800 design, e.g. x=30 becomes 60 pixels on a 960-wide
        // screen.
        ab.addView(tv1, new AbsoluteLayout.LayoutParams(width, height, width*30/480, height*160/800));
        ab.addView(tv2, new AbsoluteLayout.LayoutParams(width, height, width*30/480, height*195/800));
        ab.addView(tv3, new AbsoluteLayout.LayoutParams(width, height, width*30/480, height*310/800));
        ab.addView(tv4, new AbsoluteLayout.LayoutParams(width, height, width*30/480, height*345/800));
        ab.addView(tv9, new AbsoluteLayout.LayoutParams(width, height, width*30/480, height*460/800));
        ab.addView(tv0, new AbsoluteLayout.LayoutParams(width, height, width*30/480, height*495/800));
        ab.addView(iv, new AbsoluteLayout.LayoutParams(width*420/480, height*100/800, width*30/480, height*35/800));
        ab.addView(button1, new AbsoluteLayout.LayoutParams(width*400/480, height*65/800, width*40/480,height*225/800));
        ab.addView(button2, new AbsoluteLayout.LayoutParams(width*400/480, height*65/800, width*40/480,height*375/800));
        ab.addView(button5, new AbsoluteLayout.LayoutParams(width*400/480, height*65/800, width*40/480,height*535/800));
        button1.setOnClickListener(new Buuton1CilckListener());
        button2.setOnClickListener(new Buuton2CilckListener());
        button5.setOnClickListener(new Buuton5CilckListener());
        
	}

    // 到系统输入法中启用jsinputarc
    private final class Buuton1CilckListener implements OnClickListener {

		public void onClick(View arg0) {
            Intent intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
            startActivityForResult(intent, 0);
            Toast toast = Toast.makeText(
                    getApplicationContext(),
                    "请勾选劲手输入法，然后返回",
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
		}

	}
    
    // 到系统输入法切换对话框中选择劲手输入法
    private final class Buuton2CilckListener implements OnClickListener {

		public void onClick(View arg0) {
            InputMethodManager tmp = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            tmp.showInputMethodPicker();
            // The picker gives no callback, so the choice is polled every 100 ms through
            // CheckInput.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1),100);
            Toast toast = Toast.makeText(
                    getApplicationContext(),
                    "请选择劲手输入法",
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
		}

	}


    // 配置全键盘和九宫格
    private final class Buuton3CilckListener implements OnClickListener {

		public void onClick(View arg0) {
			try {
				byte[] buf = new byte[8];
				
				// Byte 211 of profile.bin toggles between 1 (full keyboard) and any other value,
				// which is written back as 0 (nine-key).
				RandomAccessFile f= new RandomAccessFile(mContext.getFilesDir() + "/profile.bin", "rw");
				f.seek(211);
				f.read(buf, 0, 1);
				if(buf[0] == 1) {
					buf[0] = 0;
					button3.setText("九宫格");
					button3.invalidate();
				}
				else {
					buf[0] = 1;
					button3.setText("全键盘");
					button3.invalidate();
					}
				f.seek(211);
				// Writes back only the one byte read, leaving the rest of the file as it was.
				f.write(buf, 0, 1);
				f.close();
				
			} catch(IOException e) {
				e.printStackTrace();
			}
			
		}

	}
 


    // 切换配置文件第308字节处的开关
    private final class Buuton4CilckListener implements OnClickListener {

		public void onClick(View arg0) {
			byte[] buf = new byte[8];
			try {
				RandomAccessFile f= new RandomAccessFile(mContext.getFilesDir() + "/profile.bin", "rw");
				f.seek(308);
				f.read(buf, 0, 1);
				f.seek(308);
				// Values 1 and 2 both count as on; turning it on also stores 0x5f at offset 312.
				if(buf[0] == 1 || buf[0] == 2){
					buf[0] = 0;
					f.write(buf,0,1);
					f.close();
					button4.setText("关闭");
					button4.invalidate();
				}
				else{
					buf[0] = 1;
					f.write(buf,0,1);
					buf[0] = 0x5f;
					f.seek(312);
					f.write(buf,0,1);
					f.close();
					button4.setText("打开");
					button4.invalidate();
				}
				
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
		}

	}
    
    //退出
    private final class Buuton5CilckListener implements OnClickListener {

		public void onClick(View arg0) {
            // Stops polling first so no message touches the buttons after finish.
            mHandler.removeMessages(1);
			finish();
		}

	}

    class LongPressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    CheckInput();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Keeps polling while the state has not changed, and stops on the first change to redraw the
     * button; mState2 is updated last so the comparison sees the old state.
     */
    void CheckInput()
    {
        ContentResolver contentResolver = getContentResolver();
        String ss = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD);
        if(ss == null || ss.indexOf(".JSArc")<0){
            button2.setText("打开输入法切换菜单");
            button2.setTextColor(Color.WHITE);
            if(mState2 == 1)
                button2.invalidate();
            else
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1),100);
            mState2 = 0;
        }
        else {
            button2.setText("选择成功");
            button2.setTextColor(Color.GREEN);
            if(mState2==0)
                button2.invalidate();
            else
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1),100);
            mState2 = 1;
        }
    }

    public void onStop() {
        // Drops pending polls so CheckInput does not run while the activity is stopped.
        mHandler.removeMessages(1);
        super.onStop();
    }

    /**
     * Re-reads both states each time, since the user returns from system settings screens.
     */
    public void onResume() {

        InputMethodManager tmp = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> InputMethods = tmp.getEnabledInputMethodList();
        boolean bNot = true;
        String sName;
        for(int i=0;i<InputMethods.size();i++){
            sName = InputMethods.get(i).getPackageName();
            if(sName.contains("jsinputarc"))
            {
                 bNot = false;
                 break;
            }
        }
        if(bNot == true) {
            mState1 = 0;
            button1.setText("打开键盘和语言设置");
            button1.setTextColor(Color.WHITE);
        }
        else {
            mState1 = 1;
            button1.setText("启用成功");
            button1.setTextColor(Color.GREEN);
        }
        button1.invalidate();

            ContentResolver contentResolver = getContentResolver();
            String ss = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD);
            if(ss == null || ss.indexOf(".JSArc")<0){
                mState2 = 0;
                button2.setText("打开输入法切换菜单");
                button2.setTextColor(Color.WHITE);
            }
            else {
                mState2 = 1;
                button2.setText("选择成功");
                button2.setTextColor(Color.GREEN);
            }
        button2.invalidate();
        super.onResume();
    }
}
