package com.garronor.jsinputarc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garronor.stubserver.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's network jobs (uploads, the search and hot words, the OAuth signature, feedback, the update announcement) against the stand-in server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    Context mContext;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.posts.clear();
        mContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void everyUploadKindReachesTheServerWithItsIdContentAndTag() throws Exception {
        String[] expected = { "STATPOST a1B2c 我的心情 null", "NEWFEELPOST a1B2c 我的心情 开心", "DIFFFEELPOST null 我的心情 null",
                "CREATEACCOUNT null null null", null, "DIARYPOST a1B2c 我的心情 null", "ANALYSEPOST a1B2c 我的心情 null",
                "TAPOST a1B2c 我的心情 null", "ZHU1POST a1B2c 我的心情 null" };
        withholdDeviceId();
        for (int type = 0; type < expected.length; type++) {
            StubServer.posts.clear();
            UploadStat upload = new UploadStat();
            upload.mContext = mContext;
            upload.sID = "a1B2c";
            upload.sContent = "我的心情".getBytes("GB2312");
            upload.sTag = "开心".getBytes("GB2312");
            upload.iType = type;
            upload.start();
            upload.join();
            if (expected[type] == null) {
                assertTrue(StubServer.posts.isEmpty());
                continue;
            }
            Map<String, String> p = StubServer.posts.get(0);
            assertEquals(expected[type], p.get("+") + " " + p.get("ID") + " " + p.get("CONTENT") + " " + p.get("TAG"));
        }
    }

    @After
    public void tearDown() {
        StubServer.version = 0;
        StubServer.background = false;
    }

    @Test
    public void aNewerVersionIsAnnouncedByNotification0ToMyActivity5AndByDialog10() throws Exception {
        StubServer.version = 429;
        JSArcHarness h = new JSArcHarness().fetched();
        Notification n = shadowOf((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        MyActivity5 prompt = Robolectric.buildActivity(MyActivity5.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
        assertEquals(StubServer.versionText, ((TextView) ((LinearLayout) shadowOf(prompt).getContentView()).getChildAt(0)).getText().toString());
        assertEquals(30, h.ime.m_iShowFunc);
        assertEquals(10, h.ime.mDialogType);
        assertEquals(StubServer.versionText, h.ime.mUpdateWord);
    }

    @Test
    public void withTheBackgroundFetchDialog10sCancelDownloadsAtTheNextStartAndTheOneAfterOffersTheInstall() throws Exception {
        StubServer.version = 429;
        StubServer.background = true;
        new JSArcHarness().fetched().tapRoom(0.75, 0.75); // 取消
        JSArcHarness h = new JSArcHarness().fetched();
        for (int i = 0; i < 500 && h.ime.ReadProfile("profile4.bin", 404, 1) == 0; i++) Thread.sleep(10);
        // The package stays in the app's own files, out of shared storage, and the installer reads it through the granted URI.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "garronor/garronor.apk").exists());
        JSArcHarness next = new JSArcHarness().fetched();
        assertEquals(12, next.ime.mDialogType);
        next.tapRoom(0.25, 0.75); // 立即下载, then dialog 13's 立即安装
        next.tapRoom(0.25, 0.75);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(StubServer.download, mContext.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    @Test
    public void theKeyboardFetchesTheStripWordAndTheHotWords() throws Exception {
        JSArcHarness h = new JSArcHarness().fetched();
        assertEquals("天气预报　火车票", h.ime.mSearchWord.toString());
        byte[] help = Files.readAllBytes(new File(mContext.getFilesDir(), "adwordhelp.bin").toPath());
        assertEquals("天气预报", new String(help, 2, help[1]));
    }

    @Test
    public void aWordSearchedIsReportedAtTheNextStartAndTheFullKeyboardsCommaSuggestsItAsAHotWord() throws Exception {
        Robolectric.buildService(JSArc.class).create();
        searchicon search = Robolectric.buildActivity(searchicon.class).setup().get();
        search.iAutoComp.setText("上海天气");
        ((ViewGroup) search.iAutoComp.getParent()).getChildAt(1).performClick();
        JSArcHarness h = new JSArcHarness().fetched();
        assertEquals(0, h.ime.ReadProfile("profile5.bin", 990, 2));
        h.ime.mAppType = 12; // a search box
        JSArcTest.switchCell(h, 1);
        h.type("shanghai");
        h.tapKey(32);
        h.tapKey(44);
        assertEquals("上海　上海天气", h.ime.mSearchWord.toString());
    }

    // The worked example of the OAuth 1.0 specification (Appendix A), parameters given out of order.
    @Test
    public void signatureMatchesTheOneWorkedOutByHand() throws Exception {
        OAuthBase oauth = new OAuthBase("dpf43f3p2l4k3l03", "kd94hf93k423kf44");
        String[] sig = oauth.GenerateSignature(Uri.parse("http://photos.example.net/photos?size=original&file=vacation.jpg"), "",
                "dpf43f3p2l4k3l03", "kd94hf93k423kf44", "nnch734d00sl2jdk", "pfkkdhi9sl3r4s00", "GET", "1191242096", "kllo9940pd9333jh");
        assertEquals("tR3+Ty81lMeYAr/Fid0kMTYa/WM=", sig[0]);
        assertEquals("http://photos.example.net/photos", sig[1]);
        assertEquals("file=vacation.jpg&oauth_consumer_key=dpf43f3p2l4k3l03&oauth_nonce=kllo9940pd9333jh"
                + "&oauth_signature_method=HMAC-SHA1&oauth_timestamp=1191242096&oauth_token=nnch734d00sl2jdk"
                + "&oauth_version=1.0&size=original", sig[2]);
        assertEquals("a%20b~%2A%2B%2F%3D%E4%B8%AD", oauth.encode("a b~*+/=中"));
        // A query is form-encoded: '+' is a space, "%2B" a plus.
        assertTrue(oauth.GenerateSignature(Uri.parse("https://api.t.sina.com.cn/statuses/update.json?status=a+b%2B"), "",
                "k", "s", "t", "ts", "GET", "1", "2")[2].endsWith("&status=a%20b%2B"));
    }

    @Test
    public void feedbackArrivesWithItsTextEncoded() throws Exception {
        MyActivity1 activity = Robolectric.buildActivity(MyActivity1.class).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("输入法很好用");
        // A Wi-Fi-only device has no mobile network.
        shadowOf((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        withholdDeviceId();
        form.getChildAt(2).performClick();
        Map<String, String> p = StubServer.posts.get(0);
        assertEquals("SERVICEPOST 输入法很好用", p.get("+") + " " + p.get("CONTENT"));
        assertEquals("您的意见已上传到服务器", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** As Android 10 and later do: the device id is kept from the app. */
    static void withholdDeviceId() {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
    }
}
