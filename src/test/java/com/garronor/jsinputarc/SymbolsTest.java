package com.garronor.jsinputarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SymbolsTest {

    /** Taps bottom tab i (22 + i) of the symbol panel. */
    static void tab(JSArcHarness h, int i) {
        h.tapRoom(0.005 + i * 0.165 + 0.08, 0.92);
    }

    @Test
    public void symbolKeyOpensThePanelAndAKaomojiReachesTheEditorAndCounts() throws Exception {
        JSArcHarness h = new JSArcHarness();
        h.tapKey(-101); // the nine-key English board has the symbol key
        h.tapKey(-103);
        assertEquals(3, h.ime.mGetWord.m_iPinyinPhase);
        tab(h, 0); // back from the first group wraps to the kaomoji groups
        tab(h, 1);
        SIGLIST_STRUCT list = h.ime.mGetWord.mSigList[h.ime.mRoomView.mSigMarkIndex];
        assertEquals(2, list.iType);
        h.tapRoom(0.1, 0.1);
        assertEquals(list.sig.strList[0].toString(), h.text());
        assertEquals(1, h.ime.ReadProfile("profile2.bin", 85, 2));
        assertEquals(0, h.ime.mGetWord.m_iPinyinPhase);
    }

    /** Opens panel 7 with row `row` of picture-set category c, from the symbol panel of a chat app. */
    static void openSets(JSArcHarness h, int c, int row) {
        h.edit.setText("");
        h.ime.mAppType = 1;
        if (h.ime.mCurKeyboard == h.ime.mAbcKeyboard) {
            h.tapKey(-101);
        }
        h.tapKey(-103);
        tab(h, 0);
        assertEquals(6, h.ime.m_iShowFunc);
        h.ime.mQQSigCategary = c;
        h.tapRoom(0.5, (row + 0.5) / 9);
        assertEquals(7, h.ime.m_iShowFunc);
    }

    /** 生成 of the first set on panel 7. */
    static String make(JSArcHarness h, int c, int row) {
        openSets(h, c, row);
        h.tapRoom(50 / 480.0, 210 / 800.0);
        return h.text();
    }

    @Test
    public void aPictureSetOfEachCategoryReachesTheEditorWithItsTokensMapped() {
        JSArcHarness h = new JSArcHarness();
        String[] texts = { make(h, 1, 0), make(h, 2, 0), make(h, 3, 1) };
        assertEquals("今天心情超好/wx/wx/tx（开心）", texts[0]);
        assertTrue(texts[1].startsWith("/ty/ty/ty\n/ty/wx/ty\n/ty/ty/ty（"));
        assertEquals("阳光灿烂好日子[太阳][加油]（开心）", texts[2]);
        Matcher m = Pattern.compile("/[a-z]+|\\[[^\\]]+\\]").matcher(texts[0] + texts[1] + texts[2]);
        while (m.find()) {
            int index = h.ime.GetQQSigIndex(new StringBuffer(m.group()));
            assertTrue(m.group(), index >= 0 && index < (m.group().startsWith("/") ? 61 : 84));
        }
        assertEquals(-1, h.ime.GetQQSigIndex(new StringBuffer("/wx你好")));
    }

    @Test
    public void tributeOnTheIdolPanelWritesTheAtNameText() {
        JSArcHarness h = new JSArcHarness();
        openSets(h, 3, 7);
        h.tapRoom(0.5, 330 / 800.0); // 选择偶像名称
        assertEquals(23, h.ime.m_iShowFunc);
        h.tapRoom(0.8, 220 / 800.0); // 致敬 of the first idol
        assertTrue(h.text(), h.text().startsWith("@林小星 永远支持你[鲜花][鲜花][心]（"));
        assertTrue(h.text().endsWith("偶像致意）"));
    }
}
