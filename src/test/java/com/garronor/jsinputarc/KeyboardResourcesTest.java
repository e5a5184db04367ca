package com.garronor.jsinputarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardResourcesTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    private List<Keyboard.Key> keys(int id) {
        return new LatinKeyboard(mContext, id).getKeys();
    }

    /** UpdateKeyboard copies x/width by index from shuzi_sm and edit, and the views index the keys. */
    @Test
    public void templatesHaveTheKeysTheViewIndexes() {
        List<Keyboard.Key> nine = keys(R.xml.shuzi_sm);
        assertEquals(22, nine.size());
        // {index, code}: the codes the nine-key touch and draw paths test by position
        int[][] expected = {{1, -111}, {2, '2'}, {3, '3'}, {4, -5}, {6, '4'}, {7, '5'}, {8, '6'},
                {11, '7'}, {12, '8'}, {13, '9'}, {18, ' '}};
        for (int[] e : expected) assertEquals(e[1], nine.get(e[0]).codes[0]);
        assertTrue(nine.get(4).repeatable);
        // key 0's y is the candidate strip the view draws above the keys
        assertTrue(nine.get(0).y >= 7);

        List<Keyboard.Key> edit = keys(R.xml.edit);
        for (List<Keyboard.Key> board : List.of(nine, edit)) {
            for (Keyboard.Key k : board) {
                assertTrue(k.width > 0 && k.height > 0);
                assertTrue(k.icon instanceof BitmapDrawable);
            }
        }
        // every board scaled from a template has exactly its keys, in every size
        int[] nineBoards = {R.xml.shuzi, R.xml.shuzi_l, R.xml.shuzi_lm, R.xml.shuzi_s,
                R.xml.shuziabc, R.xml.shuziabc_l, R.xml.shuziabc_lm, R.xml.shuziabc_s, R.xml.shuziabc_sm,
                R.xml.shuzi123, R.xml.shuzi123_l, R.xml.shuzi123_lm, R.xml.shuzi123_s, R.xml.shuzi123_sm};
        for (int id : nineBoards) assertEquals(22, keys(id).size());
        for (int id : new int[] {R.xml.edit_l, R.xml.edit_lm, R.xml.edit_s, R.xml.edit_sm}) {
            assertEquals(edit.size(), keys(id).size());
        }
    }
}
