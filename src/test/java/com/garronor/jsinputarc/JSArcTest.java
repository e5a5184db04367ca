package com.garronor.jsinputarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;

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
        config.keyboard = Configuration.KEYBOARD_QWERTY;
        config.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
        r.updateConfiguration(config, r.getDisplayMetrics());
        JSArcHarness h = new JSArcHarness();
        for (char c : "nihao ".toCharArray()) {
            int code = c == ' ' ? KeyEvent.KEYCODE_SPACE : KeyEvent.KEYCODE_A + c - 'a';
            h.ime.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
        assertEquals("你好", h.text());
        assertTrue(h.ime.onEvaluateInputViewShown()); // the keyboard stays up with its mKeyboardOut branches
    }

    @Test
    public void fullKeyboardsCaseKeyOpensTheFunctionsWhenIdleAndTheNextSpellingWhileComposing() {
        JSArcHarness h = new JSArcHarness();
        switchCell(h, 1);
        h.tapKey(-1);
        assertEquals(4, h.ime.m_iShowFunc);
        h.ime.Stop();
        h.type("xian");
        h.tapKey(-1);
        assertEquals(1, h.ime.mInPinyin);
        assertEquals(1, h.ime.mPinyinIndex);
    }

    @Test
    public void theZoomsABTabGivesUpperCaseWords() {
        JSArcHarness h = new JSArcHarness();
        h.tapKey(-101);
        h.type("8447");
        h.tap(h.view.getWidth() - 10, 5);
        h.tap(h.view.getWidth() * 0.58f, h.view.getHeight() * 0.92f);
        assertEquals("THIS", h.ime.list.get(0));
    }

    @Test
    public void confirmKeySendsInChatsAndOffersTheCutOverAWeibos140() {
        JSArcHarness h = new JSArcHarness(InputType.TYPE_CLASS_TEXT, "com.tencent.mobileqq");
        int[] sent = new int[1];
        h.edit.setOnEditorActionListener((v, id, e) -> ++sent[0] > 0);
        h.type("94664486");
        h.tapKey(-105);
        assertEquals("中国", h.text());
        assertEquals(1, sent[0]);
        h.tapKey(-105);
        assertEquals(2, sent[0]);
        h = new JSArcHarness(InputType.TYPE_CLASS_TEXT, "com.sina.weibo");
        h.edit.setText(new String(new char[141]).replace('\0', '字'));
        h.frame();
        h.tapKey(-105);
        assertEquals(30, h.ime.m_iShowFunc);
        assertEquals(1, h.ime.mDialogType);
    }

    @Test
    public void keysFillADraggedHeightAndASavedNarrowModeAtAFreshStart() {
        JSArc.WriteProfile(RuntimeEnvironment.getApplication(), "profile.bin", 300, 2, 324);
        JSArcHarness h = new JSArcHarness();
        assertEquals(324, h.view.getHeight());
        Keyboard.Key space = h.key(32);
        h.tap(space.x + space.width / 2, 322);
        assertEquals(" ", h.text());
        JSArc.WriteProfile(RuntimeEnvironment.getApplication(), "profile.bin", 308, 1, 2);
        JSArc.WriteProfile(RuntimeEnvironment.getApplication(), "profile.bin", 312, 1, 60);
        h = new JSArcHarness();
        assertTrue(h.key('9').x + h.key('9').width < h.view.getWidth() * 0.6);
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
    public void editGridFullScreenOpensTheFullScreenPanelAlsoForAnEditorThatGivesNoText() {
        JSArcHarness h = new JSArcHarness();
        // A plain input connection gives no extracted text.
        h.ime.mIC = new BaseInputConnection(h.edit, false);
        switchCell(h, 6);
        cell(h, 11);
        assertEquals(28, h.ime.m_iShowFunc);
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
