package com.garronor.jsinputarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pinyin/word engine (GetWord) on the dictionary shipped in the assets. */
@RunWith(RobolectricTestRunner.class)
public class GetWordTest {
    GetWord mGetWord = new GetWord(RuntimeEnvironment.getApplication());

    void type(String keys) {
        for (char c : keys.toCharArray()) {
            mGetWord.ProcessKey(c);
        }
    }

    List<String> candidates(int n) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < Math.min(n, mGetWord.ziListEx[0].iLen); i++) {
            list.add(mGetWord.GetText(mGetWord.ziListEx[0].ziList[i]));
        }
        return list;
    }

    String pinyin() {
        return new String(mGetWord.m_cPinyin26_temp, 0, mGetWord.inputList.iInputList[0].iLen);
    }

    @Test
    public void nineKeysGiveSpellingsAndWords() {
        type("94664486");
        List<String> spellings = new ArrayList<String>();
        for (int i = 0; i < mGetWord.m_iTotalPinyinNum; i++) {
            spellings.add(new String(mGetWord.m_pinyinList[i].szPinyin, 0, mGetWord.m_pinyinList[i].icLen));
        }
        assertTrue(spellings.toString(), spellings.contains("ZhongGuo"));
        assertTrue(candidates(5).toString(), candidates(5).contains("中国"));
        assertEquals(1, mGetWord.m_iPinyinPhase);
        assertEquals(8, mGetWord.m_iCalPos);
    }

    @Test
    public void lettersAreSplitIntoSyllablesAgainAfterADeleteAtTheCursor() {
        type("nihao");
        assertEquals("NiHao", pinyin());
        assertEquals("你好", candidates(1).get(0));

        mGetWord.Reset();
        type("xianggang");
        assertEquals("XiangGang", pinyin());
        mGetWord.m_iPinyinPos = 5;
        mGetWord.ProcessKey(-5);
        assertEquals("XianGang", pinyin());
        assertEquals(4, mGetWord.m_iPinyinPos);
    }

    @Test
    public void nineKeyEnglishAndEmptyInput() {
        mGetWord.ProcessKey(0);
        mGetWord.GetWordlist(-1);
        assertEquals(0, mGetWord.ziListEx[0].iLen);
        assertEquals(0, mGetWord.ziListEx[0].ziList[0].iFrom);

        for (char c : "43556".toCharArray()) {
            mGetWord.ProcessEngKey(c);
        }
        assertEquals(4, mGetWord.m_iPinyinPhase);
        assertTrue(candidates(3).toString(), candidates(3).contains("hello"));
    }

    @Test
    public void aCommittedWordComesFirstNextTimeAlsoAfterARestart() {
        type("nihao");
        String first = candidates(1).get(0);
        // the word is picked in two parts: a character for "ni", then one for "hao"
        mGetWord.SelectWord(candidates(200).indexOf("泥"));
        assertEquals("Hao", pinyin());
        String word = "泥" + candidates(1).get(0);
        mGetWord.SelectWord(0);
        assertEquals(0, mGetWord.inputList.iInputList[0].iLen);
        assertTrue(!word.equals(first));

        type("nihao");
        assertEquals(word, candidates(1).get(0));
        assertEquals(2, mGetWord.ziListEx[0].ziList[0].iFrom);
        mGetWord = new GetWord(RuntimeEnvironment.getApplication());
        type("nihao");
        assertEquals(word, candidates(1).get(0));
    }
}
