package com.garronor.jsinputarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garronor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
	Application app = RuntimeEnvironment.getApplication();

	void write(String sFile, int iPos, byte[] buf) throws Exception {
		RandomAccessFile file = new RandomAccessFile(app.getFilesDir() + "/" + sFile, "rw");
		file.seek(iPos);
		file.write(buf);
		file.close();
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 1000 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	static void tap(View view, int x, int y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** RoomView2 and MySearchView set their hit rectangles while drawing. */
	static void draw(View view) {
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/** The authorize page as the WebView got it, handed to the page's JavaScriptInterface. */
	static void authorize(WebView web) throws Exception {
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream();
		((JavaScriptInterface) shadowOf(web).getJavascriptInterface("HTMLOUT")).getHTML(new String(in.readAllBytes(), "UTF-8"));
		in.close();
	}

	@Test
	public void launcherOpensSettingsWhichShowTheStateOnReturnSetTheSkinAndOpenFeedback() throws Exception {
		MyActivity4 launcher = Robolectric.buildActivity(MyActivity4.class).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(MyActivity.class.getName(), next.getComponent().getClassName());
		ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class, next).setup();
		MyActivity settings = controller.get();
		LinearLayout layout = (LinearLayout) shadowOf(settings).getContentView();
		RadioGroup skins = (RadioGroup) layout.getChildAt(4);
		skins.check(3);
		assertEquals(2, new JSArcHarness().ime.mSkinType);
		// The keyboard picks the arc keyboard, the blue skin and night mode meanwhile.
		JSArc.WriteProfile(app, "profile.bin", 211, 1, 2);
		JSArc.WriteProfile(app, "profile.bin", 220, 1, 1);
		JSArc.WriteProfile(app, "profile.bin", 325, 1, 1);
		controller.pause().resume();
		assertEquals("键盘：拱弧键盘", settings.mKeyButton.getText().toString());
		assertEquals("夜间模式：打开", settings.mNightButton.getText().toString());
		assertEquals(2, skins.getCheckedRadioButtonId());
		layout.getChildAt(5).performClick();
		assertEquals(MyActivity1.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void nightSkinDownloadedFromTheKeyboardsNightTileIsDrawn() throws Exception {
		JSArcHarness h = new JSArcHarness();
		FunctionPanelTest.tile(h, 1);
		MyActivity skins = Robolectric.buildActivity(MyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		((LinearLayout) shadowOf(skins).getContentView()).getChildAt(3).performClick();
		waitFor(() -> JSArc.ReadProfile(app, "profile.bin", 325, 1) == 1);
		// The keyboard comes back for the next editor and draws its keys from the night skin's folder.
		EditorInfo info = new EditorInfo();
		info.inputType = InputType.TYPE_CLASS_TEXT;
		h.ime.onStartInputView(info, false);
		h.frame();
		Bitmap key = BitmapFactory.decodeFile(app.getFilesDir() + "/black/drawable/key_0.png");
		assertEquals(key.getPixel(0, 0), h.view.mKeyBitmap1.getPixel(0, 0));
		assertEquals(key.getPixel(0, 0), h.view.mAbcBack.getPixel(0, 0));
		assertNotEquals(key.getPixel(0, 0), h.view.mAbcBack1.getPixel(0, 0));
	}

	@Test
	public void shareSignsInToSinaAndPostsTheText() throws Exception {
		StubServer.start();
		String encoded = URLEncoder.encode("我的人格分析", "UTF-8");
		write("profile2.bin", 250, new byte[] {1});
		write("profile2.bin", 260, new byte[] {(byte) encoded.length(), 0});
		write("profile2.bin", 262, encoded.getBytes("UTF-16LE"));
		MyActivity3 share = Robolectric.buildActivity(MyActivity3.class).setup().get();
		authorize(share.mWebView);
		waitFor(() -> StubServer.weibo.contains("我的人格分析") && share.isFinishing());
	}

	@Test
	public void qqShareMadeSignedOutIsPostedAfterTheSignInAndAFailedPostSaysSo() throws Exception {
		StubServer.start();
		byte[] text = "今天心情不错".getBytes("UTF-8");
		write("profile2.bin", 250, new byte[] {2});
		write("profile2.bin", 260, new byte[] {(byte) text.length, 0});
		write("profile2.bin", 262, text);
		MyActivity3 share = Robolectric.buildActivity(MyActivity3.class).setup().get();
		authorize(share.mWebView);
		Robolectric.buildActivity(MyActivity6.class, shadowOf(app).getNextStartedActivity()).setup();
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent post = shadowOf(app).getNextStartedActivity();
		assertEquals(MyActivity3.class.getName(), post.getComponent().getClassName());
		Robolectric.buildActivity(MyActivity3.class, post).setup();
		waitFor(() -> StubServer.weibo.contains("今天心情不错") && "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		// A token the service does not know: the post fails.
		MyActivity6.WriteAccount(app, MyActivity6.ACCESS_TOKEN, "expired");
		Robolectric.buildActivity(MyActivity3.class).setup();
		waitFor(() -> "分享失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void weiboFriendsAreListedAndATapPostsTheResult() throws Exception {
		StubServer.start();
		write("profile2.bin", 86, new byte[] {5});
		// Not signed in yet: MyActivity3 shows QQ weibo's authorize page, whose 授权码 reopens MyActivity6.
		MyActivity6 first = Robolectric.buildActivity(MyActivity6.class).setup().get();
		MyActivity3 signIn = Robolectric.buildActivity(MyActivity3.class, shadowOf(first).getNextStartedActivity()).setup().get();
		authorize(signIn.mWebView);
		MyActivity6 friends = Robolectric.buildActivity(MyActivity6.class, shadowOf(app).getNextStartedActivity()).setup().get();
		waitFor(() -> MyActivity6.ReadAccount(app, MyActivity6.ACCESS_TOKEN).length() > 0);
		RoomView2 view = friends.mView;
		draw(view);
		tap(view, view.mTmpArrRect[0].centerX(), view.mTmpArrRect[0].centerY());
		waitFor(() -> friends.friendList.size() == 3);
		tap(view, view.getWidth() / 2, view.getHeight() * 220 / 800);
		waitFor(() -> friends.m_iShowFunc == 31);
		draw(view);
		tap(view, view.mTmpArrRect[9].centerX(), view.mTmpArrRect[9].centerY());
		waitFor(() -> StubServer.weibo.contains("@xiaoming Ta的人格是“工作狂”\n关键词：工作 加班 项目 开会 客户 "));
	}

	@Test
	public void searchShowsTheShippedWordsOnAFirstOpenAndATapSearchesTheWord() throws Exception {
		// The keyboard's first start writes the word files that searchicon reads.
		Robolectric.buildService(JSArc.class).create();
		searchicon search = Robolectric.buildActivity(searchicon.class).setup().get();
		MySearchView view = search.mView;
		draw(view);
		tap(view, view.mWordRect[0].centerX(), view.mWordRect[0].centerY());
		assertTrue(shadowOf(search).getNextStartedActivity().getDataString()
				.startsWith("http://wap.searchportal.example/mysougo.php?word1=ccecc6f8d4a4b1a8&"));
	}

	@Test
	public void guideOpensTheInputMethodSettingsAndOnceJSArcIsChosenExits() {
		// Before any input method is the default (a first start), the guide offers the switch menu.
		assertEquals("打开输入法切换菜单", Robolectric.buildActivity(GuideActivity.class).setup().get().button2.getText().toString());
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.garronor.jsinputarc/.JSArc");
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.button1.performClick();
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
		assertTrue(guide.button5.isShown());
		guide.button5.performClick();
		assertTrue(guide.isFinishing());
	}

	@Test
	public void updatePromptShowsItAndOpensTheDownloadPage() {
		Intent intent = new Intent(app, MyActivity5.class).putExtra("content", "有新版本");
		MyActivity5 update = Robolectric.buildActivity(MyActivity5.class, intent).setup().get();
		LinearLayout layout = (LinearLayout) shadowOf(update).getContentView();
		assertEquals("有新版本", ((TextView) layout.getChildAt(0)).getText().toString());
		layout.getChildAt(1).performClick();
		assertEquals("http://download.example/download_arc_page.php?phone=" + Build.MODEL,
				shadowOf(update).getNextStartedActivity().getDataString());
	}
}
