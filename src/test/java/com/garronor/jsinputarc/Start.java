package com.garronor.jsinputarc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.garronor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as a phone does (README: "Start"): the launcher MyActivity4 and the
 * screen it opens, then JSArc bound to an EditText, then the taps of -Dtaps, printing the EditText
 * after each, and last the views as PNGs in target/screens/. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer.start();
        Activity launcher = Robolectric.buildActivity(MyActivity4.class).setup().get();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        System.out.println("MyActivity4 opened " + next.getComponent().getClassName());
        Robolectric.buildActivity(MyActivity.class, next).setup();
        JSArcHarness h = new JSArcHarness(InputType.TYPE_CLASS_TEXT, System.getProperty("package")).fetched();
        System.out.println("editor of " + System.getProperty("package", "this app") + ": mAppType " + h.ime.mAppType);
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            String[] at = tap.split(":");
            if (at.length == 2) {
                View v = at[0].equals("pinyin") ? h.ime.mPinyinView
                        : at[0].equals("room") ? h.ime.mRoomView : h.ime.mCandidateView;
                String[] xy = at[1].split(",");
                float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                h.touch(v, MotionEvent.ACTION_DOWN, x, y);
                h.touch(v, MotionEvent.ACTION_UP, x, y);
                h.frame();
            } else if (tap.contains(",")) {
                String[] xy = tap.split(",");
                h.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else if (tap.matches("c\\d+")) {
                h.tapCandidate(Integer.parseInt(tap.substring(1)));
            } else {
                h.tapKey(tap.startsWith("#") ? Integer.parseInt(tap.substring(1)) : tap.charAt(0));
            }
            System.out.println("tap " + tap + " -> \"" + h.text() + "\"");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        save(h.view, new File(dir, "input.png"));
        save(h.ime.mCandidateView, new File(dir, "candidates.png"));
        for (PopupWindow p : new PopupWindow[] {h.ime.popupWindow, h.ime.popupWindow2}) {
            if (p != null && p.isShowing()) {
                save(p.getContentView(), new File(dir, p.getContentView().getClass().getSimpleName() + ".png"));
            }
        }
        System.out.println("EditText: \"" + h.text() + "\"; pictures in " + dir.getAbsolutePath());
    }

    static void save(View v, File f) throws Exception {
        if (v.getWidth() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return;
        }
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
