package com.garronor.jsinputarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.inputmethod.EditorInfo;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The function panel, the dialogs and the text tools (RoomView panels 3, 4, 5, 14, 28-30) as the keyboard reaches them. */
@RunWith(RobolectricTestRunner.class)
public class FunctionPanelTest {

    /** The function key, then tile i of the 4x3 grid (nine-key order). */
    static void tile(JSArcHarness h, int i) {
        h.tapKey(-104);
        h.tapRoom((i % 4 + 0.5) / 4, (i / 4 + 0.5) / 3);
    }

    @Test
    public void functionKeyShowsThePanelWhoseBeautifyTileOpensTheMenu() {
        JSArcHarness h = new JSArcHarness();
        h.tapKey(-104);
        assertEquals(4, h.ime.m_iShowFunc);
        assertTrue(h.ime.popupWindow.isShowing());
        h.tapRoom(0.125, 2.5 / 3);
        assertEquals(5, h.ime.m_iShowFunc);
    }

    @Test
    public void traditionalRowShowsTheConversionAndItsOutputReplacesTheText() {
        JSArcHarness h = new JSArcHarness();
        h.edit.setText("这个人说");
        tile(h, 8);
        h.tapRoom(0.5, 7.5 / 11);
        assertEquals(3, h.ime.m_iShowFunc);
        assertEquals("這個人說", h.ime.mConvertStr.toString());
        h.tapSlot(5);
        assertEquals("這個人說", h.text());
        assertEquals(0, h.ime.m_iShowFunc);
    }

    @Test
    public void conversionsAreComputedFromTheText() {
        JSArcHarness h = new JSArcHarness();
        String[] text = { "的", "我的", "Ab", "一二", "这个", "我的", "很好" };
        String[] expected = { "旳", "我(wo)的(de)", "Ａ ｂ ", "一\n二", "這個", "$偶$的", "$老$好" };
        for (int code = 0; code < 7; code++) {
            h.edit.setText(text[code]);
            h.ime.ConvertSms(code);
            assertEquals(expected[code], h.ime.mConvertStr.toString());
            assertEquals(code + 1, h.ime.mConvertType);
        }
        h.edit.setText("一二三四五六七八九");
        tile(h, 8);
        h.tapRoom(0.5, 8.5 / 11);
        assertEquals(14, h.ime.m_iShowFunc);
        h.tapSlot(5);
        JSArcTest.switchCell(h, 1);
        h.tapKey('l');
        assertEquals("一\n二\n三\n四\n五六七八九", h.ime.mConvertStr.toString());
        assertEquals(8, h.ime.mConvertType);
        assertEquals(3, h.ime.m_iShowFunc);
    }

    @Test
    public void weiboDialogCutsTheTextTo140KeepingTheNamesWhenAsked() {
        JSArcHarness h = new JSArcHarness();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 150; i++) {
            s.append('字');
        }
        h.edit.setText(s);
        h.ime.ShowDialog(0);
        h.tapRoom(0.5, 0.5 / 8);
        assertEquals(s.substring(0, 140), h.text());
        assertEquals(0, h.ime.m_iShowFunc);
        h.edit.setText(s + "@小明");
        h.ime.ShowDialog(0);
        h.tapRoom(0.5, 1.5 / 8);
        assertEquals(s.substring(0, 137) + "@小明", h.text());
    }

    @Test
    public void restoreDialogAppendsTheTextSentLast() {
        JSArcHarness h = new JSArcHarness();
        h.edit.setText("第一句");
        h.ime.MySendQQ2();
        h.edit.setText("新的");
        h.edit.setSelection(0);
        h.ime.ShowDialog(11);
        assertEquals(30, h.ime.m_iShowFunc);
        h.tapSlot(3);
        assertEquals("新的第一句", h.text());
    }

    @Test
    public void fullScreenTapChecksTheTextAndModifyMendsEachFault() {
        JSArcHarness h = new JSArcHarness();
        h.edit.setText("我们再接再励,加油ok");
        tile(h, 9);
        assertEquals(28, h.ime.m_iShowFunc);
        assertEquals("我们再接再励,加油ok", h.ime.mResultStr.toString());
        h.tapRoom(0.5, 0.5);
        assertEquals(29, h.ime.m_iShowFunc);
        int[] types = { 2, 3, 4 };
        for (int type : types) {
            assertEquals(type, h.ime.mCheckType);
            h.tapRoom(85 / 480.0, 684 / 800.0);
        }
        assertEquals("我们再接再厉，加油 ok", h.text());
        assertEquals(0, h.ime.m_iShowFunc);
    }

    @Test
    public void directSendCommitsTheCandidateAndFiresTheEditorsAction() {
        JSArcHarness h = new JSArcHarness();
        int[] action = { 0 };
        h.edit.setOnEditorActionListener((v, id, e) -> {
            action[0] = id;
            return true;
        });
        h.ime.mEditorInfo.imeOptions = EditorInfo.IME_ACTION_SEND;
        h.type("94664486");
        h.ime.MySendQQ(0);
        assertEquals("中国", h.text());
        assertEquals(EditorInfo.IME_ACTION_SEND, action[0]);
    }

    @Test
    public void tenthInputTypedInOnePickBringsItsPromptWhoseButtonWritesTheText() {
        JSArcHarness h = new JSArcHarness();
        for (int i = 0; i < 10; i++) {
            h.type("4");
            h.tapCandidate(0);
        }
        assertEquals(30, h.ime.m_iShowFunc);
        assertEquals(3, h.ime.mDialogType);
        h.tapRoom(320 / 440.0, 270 / 360.0);
        assertTrue(h.text().contains("九宫格打字"));
    }

    @Test
    public void anAppOnTheSdCardIsAskedAtTheFirstFrameToBeMovedThroughItsDetails() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_EXTERNAL_STORAGE;
        JSArcHarness h = new JSArcHarness();
        assertEquals(20, h.ime.mDialogType);
        h.tapRoom(100 / 392.0, 350 / 392.0);
        Intent i = Shadows.shadowOf(h.ime.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", i.getAction());
    }

    @Test
    public void searchCommaQueuesTheHotWordForTheStripAndItsTapOpensTheBrowser() throws Exception {
        JSArcHarness h = new JSArcHarness();
        while (h.ime.mGetSearchResult == 1) Thread.sleep(10); // the keyboard's own fetch of the strip word
        FileOutputStream f = new FileOutputStream(h.ime.getFilesDir() + "/adwordhelp.bin");
        byte[] w = "天气预报".getBytes("UTF-8");
        f.write(new byte[] { 1, (byte) w.length });
        f.write(w);
        f.close();
        h.edit.setText("天气,");
        h.ime.ShowSearchCand();
        h.frame();
        assertEquals("天气　天气预报", h.ime.mSearchWord.toString());
        h.ime.OpenSearchWord("天气", 0);
        Intent i = Shadows.shadowOf(h.ime.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().contains("word1=ccecc6f8&"));
    }
}
