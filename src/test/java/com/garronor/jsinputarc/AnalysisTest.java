package com.garronor.jsinputarc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.MotionEvent;

import com.garronor.stubserver.StubServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The analyses of what the user types: recording, ranking, personality, labels, diary, friend truth. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {

    /** Starts JSArc, waits for its first analysis, then types each word (nine-key digits, word). */
    static JSArcHarness typed(String... words) throws Exception {
        StubServer.start();
        JSArcHarness h = new JSArcHarness();
        while (h.ime.mWaitInit == 1) Thread.sleep(10);
        for (int i = 0; i < words.length; i += 2) {
            h.type(words[i]);
            h.tapCandidate(h.ime.list.indexOf(words[i + 1]));
        }
        return h;
    }

    /** A line of typed.txt written before JSArc starts: text typed at this minute. */
    static void typedAt(long minute, String text) throws Exception {
        Files.write(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "typed.txt").toPath(),
                (minute + "\t" + text + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    static String clip(JSArcHarness h) {
        return ((ClipboardManager) h.ime.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    static Map<String, String> post(String command) throws Exception {
        for (int i = 0; i < 500; i++, Thread.sleep(10))
            for (Map<String, String> p : StubServer.posts)
                if (p.get("+").equals(command)) return p;
        throw new AssertionError("no " + command);
    }

    @Test
    public void afterARestartTheStripHintOpensTheIntroThenTheRankingOfTheMostTypedWordsAndItsShareIsUploaded() throws Exception {
        typed("4664986", "工作", "34269464", "电影", "4664986", "工作");
        JSArcHarness h = typed();
        h.ime.GetDiary(0); // the diary's lines share mAdStringSize with the ranking
        h.tap(h.view.getWidth() / 2, 5);
        assertEquals(8, h.ime.m_iShowFunc);
        h.tapRoom(h.room().mTmpRect1);
        h.tapRoom(h.room().mTmpRect2);
        assertEquals(1, h.ime.m_iShowFunc);
        h.tapSlot(6);
        assertTrue(clip(h).startsWith("\n我近期最关心的人和事，看看有没有你。Android"));
        assertTrue(clip(h).contains("统计：\n1.工作 2次;2.电影 1次;\n"));
        assertEquals("1.工作 2次\n2.电影 1次\n", post("STATPOST").get("CONTENT"));
        JSArcHarness h2 = typed();
        h2.tap(h2.view.getWidth() / 2, 5);
        assertEquals(1, h2.ime.m_iShowFunc);
    }

    @Test
    public void thePersonalityAnalysisGivesTheMostTypedCategoryTheHighestShare() throws Exception {
        JSArcHarness h = typed("4664986", "工作", "524484", "开会", "34269464", "电影");
        h.ime.DrawNewfeel();
        h.frame();
        h.tapSlot(6);
        assertTrue(clip(h).startsWith("\n我的人格原来素酱紫，你看看准不准：\n66%工作狂,数值2;33%文艺青年,数值1;"));
    }

    @Test
    public void aLabelsWordListHoldsItsTypedWords() throws Exception {
        JSArcHarness h = typed("4664986", "工作", "524484", "开会");
        h.ime.DrawMyState(12);
        h.frame();
        assertEquals(17, h.ime.m_iShowFunc);
        h.tapSlot(6);
        assertTrue(clip(h).startsWith("工作里的“工作狂”，我说过：工作，开会，共2次。"));
    }

    @Test
    public void aLabelReachingItsThresholdIsAnnouncedAndOpensItsWords() throws Exception {
        JSArcHarness h = typed("4664986", "工作", "524484", "开会", "4664986", "工作", "524484", "开会");
        assertEquals(0, h.ime.m_iShowFunc);
        h.type("4664986");
        h.tapCandidate(h.ime.list.indexOf("工作"));
        assertEquals(27, h.ime.m_iShowFunc);
        assertEquals("新的人格标签：工作狂", h.ime.mResultStr.toString());
        RoomView room = h.ime.mRoomView;
        h.touch(room, MotionEvent.ACTION_UP, 1, room.getHeight() - 1);
        assertEquals(17, h.ime.m_iShowFunc);
        assertEquals("工作狂", h.ime.mShowAna[0].Title.toString());
        assertEquals(1, h.ime.mShowAna[0].iNew);
    }

    @Test
    public void aTapOnATreesLastPlaceOpensItsLabel() throws Exception {
        StringBuilder s = new StringBuilder();
        for (MyAnalyse a : JSArc.LoadAna(RuntimeEnvironment.getApplication(), null)) s.append(a.wordlist[0]).append('，');
        typedAt(System.currentTimeMillis() / 60000, s.toString());
        JSArcHarness h = typed();
        h.ime.DrawMyState(0);
        h.tapRoom(98 / 480.0, 315 / 800.0); // 更多: the tree of every label
        h.tapRoom(406 / 480.0, 588 / 800.0); // its page's last place
        assertEquals(17, h.ime.m_iShowFunc);
        h.ime.DrawMyState(0);
        h.tapRoom(98 / 480.0, 535 / 800.0); // 心理医生
        for (int i = 0; i < 20 && h.room().mPageIndex * 30 + 30 < h.ime.mFeelTree.length; i++) h.tapSlot(4);
        h.tapRoom(406 / 480.0, 588 / 800.0); // the last page's last place is empty
        assertEquals(20, h.ime.m_iShowFunc);
    }

    @Test
    public void theDiaryShowsTheDaysTypingAndTheDayBefore() throws Exception {
        long yesterday = System.currentTimeMillis() / 60000 - 24 * 60;
        typedAt(yesterday, "电影");
        JSArcHarness h = typed("4664986", "工作", "524946", "开心");
        h.ime.DrawMyState(0);
        h.tapRoom(98 / 480.0, 425 / 800.0); // 分类: the label tree, whose 我的日记 opens the diary
        h.tapSlot(9);
        assertEquals(22, h.ime.m_iShowFunc);
        h.tapSlot(8); // 前一天
        assertEquals(JSArc.DiaryDay(yesterday + "\t"), h.ime.mDiary.date + " " + h.ime.mDiary.weekday);
        assertEquals("电影\n", h.ime.mDiary.content.toString());
        h.tapSlot(0); // 后一天
        NetworkTest.withholdDeviceId();
        h.tapSlot(6);
        String day = JSArc.DiaryDay(System.currentTimeMillis() / 60000 + "\t").replace(" ", "");
        assertTrue(clip(h).startsWith(day + "，心情:开心，状态:乐观开朗 工作狂 。工作开心Android"));
    }

    /** The phone's SMS inbox and contacts, as the system's providers give them. */
    public static class Phone extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(columns);
            if (uri.getAuthority().equals("sms")) {
                c.addRow(new Object[] {"13800000000", "明天开会，项目很急"});
                c.addRow(new Object[] {"13800000000", "今晚又要加班"});
            } else {
                c.addRow(new Object[] {"小明"});
            }
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void theFriendTruthIsBuiltFromTheSmsInbox() throws Exception {
        Robolectric.setupContentProvider(Phone.class, "sms");
        Robolectric.setupContentProvider(Phone.class, "com.android.contacts");
        JSArcHarness h = typed();
        h.ime.GenerateInboxData(0, 0);
        assertEquals("Ta的人格是“工作狂”\n关键词：加班 项目 开会 ", h.ime.mResultStr.toString());
        h.ime.ShowPanel(24);
        h.frame();
        h.tapSlot(6);
        assertEquals("小明 Ta的人格是“工作狂”\n关键词：加班 项目 开会 ", clip(h));
    }
}
