package com.garronor.jsinputarc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.garronor.stubserver.StubServer;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * JSArc as Android starts it, bound to an EditText of an activity, with its LatinKeyboardView
 * laid out at the screen width and the keyboard height, and taps where the views take them.
 */
class JSArcHarness {
    final JSArc ime;
    final EditText edit;
    final LatinKeyboardView view;

    JSArcHarness() {
        this(InputType.TYPE_CLASS_TEXT);
    }

    JSArcHarness(int inputType) {
        this(inputType, null);
    }

    /** Binds to an editor of the app packageName (null: this app), as JSArc tells apps apart. */
    JSArcHarness(int inputType, String packageName) {
        try {
            // The keyboard fetches its search word when it starts: from the stand-in, never a real host.
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The editor's window has the focus, as Android gives it, so that keys sent to it arrive.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        edit = new EditText(activity);
        activity.setContentView(edit);
        edit.requestFocus();
        ime = Robolectric.buildService(JSArc.class).create().get();
        EditorInfo info = new EditorInfo();
        info.inputType = inputType;
        info.packageName = packageName != null ? packageName : activity.getPackageName();
        InputConnection ic = edit.onCreateInputConnection(info);
        // InputMethodService binds the editor here: initialize() (onInitializeInterface), then onStartInput.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, ic), ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.onCreateCandidatesView();
        view = (LatinKeyboardView) ime.onCreateInputView();
        // The input method's window holds the view, as on a phone (KeyboardView needs it attached).
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        ime.setInputView(view);
        ime.getWindow().show();
        ime.onStartInputView(info, false);
        layout();
    }

    /** Waits for the start's search-word fetch, then runs what the main thread kept for it (CheckUpdate). */
    JSArcHarness fetched() throws InterruptedException {
        for (int i = 0; i < 1000 && ime.mGetSearchResult == 1; i++) Thread.sleep(10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return this;
    }

    /** Measures and lays the view out as the input window would, then draws a frame. */
    void layout() {
        view.measure(View.MeasureSpec.makeMeasureSpec(ime.mScreenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        frame();
    }

    /** One frame of the keyboard (the view lays out its candidate strip while drawing). */
    void frame() {
        ShadowLooper.idleMainLooper();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    void tap(float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** Lays the RoomView panel out at the size RoomView.onMeasure gives it and draws it, as the popup does. */
    RoomView room() {
        RoomView r = ime.mRoomView;
        r.measure(0, 0);
        r.layout(0, 0, r.getMeasuredWidth(), r.getMeasuredHeight());
        r.draw(new Canvas(Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.ARGB_8888)));
        return r;
    }

    /** Taps the panel in the middle of rc. */
    void tapRoom(Rect rc) {
        touch(ime.mRoomView, MotionEvent.ACTION_DOWN, rc.centerX(), rc.centerY());
        touch(ime.mRoomView, MotionEvent.ACTION_UP, rc.centerX(), rc.centerY());
    }

    /** Draws the panel, then taps it at these fractions of its width and height. */
    void tapRoom(double fx, double fy) {
        RoomView r = room();
        touch(r, MotionEvent.ACTION_DOWN, (float) (fx * r.getWidth()), (float) (fy * r.getHeight()));
        touch(r, MotionEvent.ACTION_UP, (float) (fx * r.getWidth()), (float) (fy * r.getHeight()));
    }

    /** Draws the panel, then taps the button its draw put in slot i. */
    void tapSlot(int i) {
        tapRoom(room().mTmpArrRect[i]);
    }

    Keyboard.Key key(int code) {
        for (Keyboard.Key k : view.getKeyboard().getKeys()) {
            if (k.codes[0] == code) {
                return k;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /**
     * Taps the key with this code, low in the key: the full keyboard's letter boxes reach into
     * the row below.
     */
    void tapKey(int code) {
        Keyboard.Key k = key(code);
        tap(k.x + k.width / 2, k.y + k.gap + k.height * 3 / 4);
    }

    /** Taps the keys typing these characters (letters on the full keyboard, digits on nine keys). */
    void type(String keys) {
        for (char c : keys.toCharArray()) {
            tapKey(c);
        }
    }

    /** Taps candidate i of the strip drawn in the keyboard. */
    void tapCandidate(int i) {
        Rect r = ime.mCandidateView.mRectList[i];
        tap((r.left + r.right) / 2, (r.top + r.bottom) / 2);
    }

    String text() {
        return edit.getText().toString();
    }
}
