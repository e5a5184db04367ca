package com.garronor.jsinputarc;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JSArcTest {

    /** Opens the switch grid from the icon at the left of the idle strip and taps cell i. */
    static void switchCell(JSArcHarness h, int i) {
        h.tap(h.ime.mCandidateView.mBitmapSwitch.getWidth() / 2, 5);
        cell(h, i);
    }

    /** Taps cell i of the open switch grid. */
    static void cell(JSArcHarness h, int i) {
        PinyinView p = h.ime.mPinyinView;
        int w = p.getWidth(), hh = p.getHeight();
        int x = 33 * w / 470 + (i % 5) * 90 * w / 470 + 30 * w / 470;
        int y = 25 * hh / 401 + (i / 5) * 95 * hh / 401 + 30 * hh / 401;
        h.touch(p, MotionEvent.ACTION_DOWN, x, y);
        h.touch(p, MotionEvent.ACTION_UP, x, y);
        h.frame();
    }

    /** Taps arc region i in the middle DrawArc draws its label at. */
    static void arc(JSArcHarness h, int i) {
        int x = 0, y = 0;
        for (Point p : h.view.mArrArcPoint[i].pointList) {
            x += p.x;
            y += p.y;
        }
        h.tap(x / h.view.mArrArcPoint[i].pointList.size(), y / h.view.mArrArcPoint[i].pointList.size());
    }

    @Test
    public void nineKeyZhongguoAndACandidateTapCommit() {
        JSArcHarness h = new JSArcHarness();
        h.type("94664486");
        h.tapCandidate(0);
        assertEquals("中国", h.text());
    }

    @Test
    public void aCommitOffersTheWordsThatBeginWithItAndATapAddsTheRest() {
        JSArcHarness h = new JSArcHarness();
        h.type("94664486");
        h.tapCandidate(0);
        assertEquals(2, h.ime.mGetWord.m_iPinyinPhase);
        h.tapCandidate(0);
        assertEquals("中国人", h.text());
    }

    @Test
    public void fullKeyboardNihaoAndSpaceCommitAndUndoTakesItBack() {
        JSArcHarness h = new JSArcHarness();
        switchCell(h, 1);
        h.type("nihao");
        h.tapKey(32);
        assertEquals("你好", h.text());
        int close = h.ime.mCandidateView.mBitmapClose.getWidth();
        h.tap(close * 3 / 2, 5);
        assertEquals("", h.text());
        assertEquals(5, h.ime.mGetWord.inputList.iInputList[0].iLen);
        assertEquals("你好", h.ime.list.get(0));
    }

    @Test
    public void deleteTakesAPinyinKeyWhileComposingAndACharacterWhenIdle() {
        JSArcHarness h = new JSArcHarness();
        h.edit.setText("你好");
        h.edit.setSelection(2);
        h.type("94");
        h.tapKey(-5);
        assertEquals(1, h.ime.mGetWord.inputList.iInputList[0].iLen);
        h.tapKey(-5);
        assertEquals(0, h.ime.mGetWord.m_iPinyinPhase);
        assertEquals("你好", h.text());
        h.tapKey(-5);
        assertEquals("你", h.text());
    }

    @Test
    public void arcRegionsPickTheSecondPinyinWhileComposingAndTypeTheCommaWhenIdle() {
        JSArcHarness h = new JSArcHarness();
        switchCell(h, 2);
        arc(h, 5);
        arc(h, 1);
        arc(h, 16);
        assertEquals(1, h.ime.mPinyinIndex);
        assertEquals(1, h.ime.mInPinyin);
        arc(h, 20);
        arc(h, 10);
        assertEquals("，", h.text());
    }

    @Test
    public void aHardwareKeyboardSpellsPinyinAndSpaceCommits() {
        Resources r = RuntimeEnvironment.getApplication().getResources();
        Configuration config = new Configuration(r.getConfiguration());
        config.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
        r.updateConfiguration(config, r.getDisplayMetrics());
        JSArcHarness h = new JSArcHarness();
        for (char c : "nihao ".toCharArray()) {
            int code = c == ' ' ? KeyEvent.KEYCODE_SPACE : KeyEvent.KEYCODE_A + c - 'a';
            h.ime.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
        assertEquals("你好", h.text());
    }

    @Test
    public void englishKeyboardTypesLetters() {
        JSArcHarness h = new JSArcHarness();
        switchCell(h, 1);
        h.tapKey(-101);
        h.type("hello");
        assertEquals("hello", h.text());
    }

    @Test
    public void editGridSelectAllAndCopyPutTheTextOnTheClipboard() {
        JSArcHarness h = new JSArcHarness();
        h.edit.setText("你好");
        switchCell(h, 6);
        cell(h, 7);
        ClipboardManager cm = (ClipboardManager) h.ime.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aHeightDragIsSavedAndReadByANewService() {
        JSArcHarness h = new JSArcHarness();
        switchCell(h, 3);
        int x = (h.view.mPullLeft + h.view.mPullRight) / 2;
        int before = h.view.getHeight();
        h.touch(h.view, MotionEvent.ACTION_DOWN, x, 5);
        h.touch(h.view, MotionEvent.ACTION_MOVE, x, -35);
        h.layout();
        h.touch(h.view, MotionEvent.ACTION_UP, x, -35);
        assertEquals(before + 40, h.ime.mKeyboardHeight);
        assertEquals(before + 40, new JSArcHarness().ime.mKeyboardHeight);
    }
}
