package com.garronor.jsinputarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void startsAndShowsItsButtons() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, "com.garronor.jsinputarc/.JSArc");

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();

        assertEquals("打开键盘和语言设置", activity.button1.getText().toString());
        assertEquals("选择成功", activity.button2.getText().toString());
        assertEquals("退出配置", activity.button5.getText().toString());
        assertEquals(View.VISIBLE, activity.button5.getVisibility());
        assertTrue(activity.button5.isShown());
        activity.button5.performClick();
        assertTrue(activity.isFinishing());
    }
}
