package com.garronor.jsinputarc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Settings screen opened by the launcher MyActivity4: the setup guide, the profile.bin bytes
 * the keyboard reads (211 keyboard, 308/312 one-hand mode, 325 night mode, 220 skin) and the
 * feedback (MyActivity1). With the extra type=skindownload it lists the skins instead; a skin is
 * unpacked into getFilesDir()/{blue,green,pink,black}/, where the keyboard loads its bitmaps from.
 */
public class MyActivity extends Activity {
	Context mContext;
	Button mKeyButton, mHandButton, mNightButton;
	RadioGroup mSkinGroup;
	// mSkinType 1..4; 4 (black) is the night skin.
	static final String[] mSkinName = {"blue", "green", "pink", "black"};
	static final String[] mSkinTitle = {"蓝色", "绿色", "粉色", "夜间"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getApplicationContext();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		if ("skindownload".equals(getIntent().getStringExtra("type"))) {
			for (int i = 0; i < 4; i++) {
				final int iSkin = i;
				Button button = new Button(this);
				button.setText("下载" + mSkinTitle[i] + "皮肤");
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						DownloadSkin(iSkin);
					}
				});
				layout.addView(button);
			}
			return;
		}
		Button guide = new Button(this);
		guide.setText("设置向导");
		guide.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MyActivity.this, GuideActivity.class));
			}
		});
		Button feedback = new Button(this);
		feedback.setText("意见反馈");
		feedback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MyActivity.this, MyActivity1.class));
			}
		});
		mKeyButton = new Button(this);
		mKeyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				WriteByte(211, ReadByte(211) == 1 ? 0 : 1);
				ShowState();
			}
		});
		mHandButton = new Button(this);
		mHandButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int iMode = ReadByte(308);
				WriteByte(308, iMode == 1 || iMode == 2 ? 0 : 1);
				if (iMode != 1 && iMode != 2)
					WriteByte(312, 0x5f);
				ShowState();
			}
		});
		mNightButton = new Button(this);
		mNightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// As on the keyboard: night mode needs the black skin (324 = 1) downloaded first.
				if (ReadByte(325) == 1)
					WriteByte(325, 0);
				else if (ReadByte(324) == 1)
					WriteByte(325, 1);
				else
					startActivity(new Intent(MyActivity.this, MyActivity.class).putExtra("type", "skindownload"));
				ShowState();
			}
		});
		mSkinGroup = new RadioGroup(this);
		for (int i = 0; i < 4; i++) {
			RadioButton radio = new RadioButton(this);
			radio.setText(i == 0 ? "默认皮肤" : mSkinTitle[i - 1] + "皮肤");
			radio.setId(i + 1);
			mSkinGroup.addView(radio);
		}
		mSkinGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				WriteByte(220, checkedId - 1);
			}
		});
		layout.addView(guide);
		layout.addView(mKeyButton);
		layout.addView(mHandButton);
		layout.addView(mNightButton);
		layout.addView(mSkinGroup);
		layout.addView(feedback);
	}

	/** The labels show the current settings each time: the keyboard and the skin downloads change them too. */
	@Override
	public void onResume() {
		super.onResume();
		if (mKeyButton != null)
			ShowState();
	}

	void ShowState() {
		int iType = ReadByte(211);
		mKeyButton.setText(iType == 1 ? "键盘：全键盘" : iType == 2 ? "键盘：拱弧键盘" : "键盘：九宫格");
		mHandButton.setText(ReadByte(308) == 0 ? "单手模式：关闭" : "单手模式：打开");
		mNightButton.setText(ReadByte(325) == 1 ? "夜间模式：打开" : "夜间模式：关闭");
		int iSkin = ReadByte(220);
		mSkinGroup.check(iSkin >= 1 && iSkin <= 3 ? iSkin + 1 : 1);
	}

	/**
	 * Unpacks the skin's zip (drawable/ and drawableh/ PNGs) into getFilesDir()/name/, then makes
	 * it the keyboard's skin: 220 = 1..3, or for black 324 = 1 (downloaded) and 325 = 1 (night on).
	 */
	void DownloadSkin(final int iSkin) {
		new Thread() {
			public void run() {
				String sHint = "皮肤下载完成";
				try {
					InputStream is = new URL("http://download.example/download/" + mSkinName[iSkin] + ".zip").openStream();
					ZipInputStream zip = new ZipInputStream(is);
					byte[] buf = new byte[4096];
					ZipEntry entry;
					int iFiles = 0;
					String sFolder = new File(mContext.getFilesDir(), mSkinName[iSkin]).getCanonicalPath() + File.separator;
					while ((entry = zip.getNextEntry()) != null) {
						if (entry.isDirectory())
							continue;
						File file = new File(mContext.getFilesDir() + "/" + mSkinName[iSkin] + "/" + entry.getName());
						if (!file.getCanonicalPath().startsWith(sFolder))
							throw new IOException("entry outside skin folder: " + entry.getName());
						file.getParentFile().mkdirs();
						FileOutputStream out = new FileOutputStream(file);
						int n;
						while ((n = zip.read(buf)) > 0)
							out.write(buf, 0, n);
						out.close();
						iFiles++;
					}
					zip.close();
					// A package that unpacks no file gives the keyboard no skin.
					if (iFiles == 0)
						throw new IOException("no files in " + mSkinName[iSkin] + ".zip");
					if (iSkin == 3) {
						WriteByte(324, 1);
						WriteByte(325, 1);
					} else
						WriteByte(220, iSkin + 1);
				} catch (IOException e) {
					e.printStackTrace();
					sHint = "皮肤下载失败，请检查网络";
				}
				final String sShow = sHint;
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(mContext, sShow, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}.start();
	}

	int ReadByte(int iPos) {
		return JSArc.ReadProfile(mContext, "profile.bin", iPos, 1);
	}

	void WriteByte(int iPos, int iValue) {
		JSArc.WriteProfile(mContext, "profile.bin", iPos, 1, iValue);
	}
}
