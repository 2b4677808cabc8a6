/*
 * Feeds badge paths (comma-separated widget ids, root first) into a BadgeModel bound to a user id,
 * then reads back counts per widget and per path. A widget's count adds the persistent and
 * temporary numbers of every valid badge whose path passes through it. A badge with a zero count
 * or a null style is not valid and yields no widget. The tests cover repeated inserts, dropping by
 * widget id with and without acknowledgement, and a full remote update.
 */
package com.alipay.mobile.mpass.badge.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alipay.mobile.mpass.badge.ui.WidgetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Badges: what the tab and item badges show (BadgeModel behind BadgeManager, which TabButton and the
 * settings/ticket pages read by widget id), what a click clears and which ids are acknowledged to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgeModelRulesTest {

    /**
     * Every test calls this before inserting anything, so each model is bound to its own user id
     * with the Robolectric application as context.
     */
    private static BadgeModel boundModel(String uid) {
        Application app = RuntimeEnvironment.getApplication();
        BadgeModel model = new BadgeModel();
        model.bindUserId(app, uid);
        return model;
    }

    @Test
    public void aWidgetCountsEveryValidBadgeOnAPathThroughItPerStyleAndRepeatsReplacePersistentButAddTemporary() {
        BadgeModel model = boundModel("u1");
        model.insertLocalBadgeInfo(Arrays.asList(
                new BadgeInfo("TAB,MSG", 2, 1, "num"),
                new BadgeInfo("TAB,EMPTY", 0, 0, "num"),   // no count: not valid
                new BadgeInfo("TAB,NOSTYLE", 3, 0, null))); // no style: not valid
        model.insertRemoteBadgeInfo(Arrays.asList(
                new BadgeInfo("TAB,MEMBER", 4, 0, "num"),
                new BadgeInfo("TAB", 0, 1, "dot")));

        // TAB "num" is MSG 2 + 1 plus MEMBER 4 + 0, which gives 7. "dot" is TAB's own 0 + 1, which
        // gives 1. Together they give 8, and MSG alone is 3.
        WidgetInfo tab = model.getWidgetInfoByWidgetId("TAB");
        assertEquals(7, tab.getMsgCountByStyle("num"));
        assertEquals(1, tab.getMsgCountByStyle("dot"));
        assertEquals(8, tab.getMsgCount());
        assertEquals(3, model.getWidgetInfoByWidgetId("MSG").getMsgCount());
        assertNull(model.getWidgetInfoByWidgetId("EMPTY"));
        assertNull(model.getWidgetInfoByWidgetId("NOSTYLE"));

        // the same path again: persistent 2 -> 5, temporary 1 + 3 = 4, locally and in the stored remote copy
        model.insertLocalBadgeInfo(Arrays.asList(new BadgeInfo("TAB,MSG", 5, 3, "num")));
        model.insertRemoteBadgeInfo(Arrays.asList(new BadgeInfo("TAB,MEMBER", 1, 2, "num")));
        assertEquals(9, model.getWidgetInfoByWidgetId("MSG").getMsgCount());
        // MEMBER's persistent 4 is replaced by 1 and its temporary 0 grows by 2, which gives 3.
        assertEquals(3, model.getWidgetInfoByWidgetId("MEMBER").getMsgCount());
        BadgeInfo member = model.getBadgeInfoByBadgePath("TAB,MEMBER");
        assertEquals(1, member.getPersistentBadgeNumber());
        assertEquals(2, member.getTemporaryBadgeNumber());
    }

    @Test
    public void aClickClearsOnlyPathsEndingAtTheWidgetAnAckClearsEveryPathThroughItAndReportsRemotePersistentLeaves() {
        BadgeModel model = boundModel("u2");
        model.insertLocalBadgeInfo(Arrays.asList(new BadgeInfo("TAB,LOCAL", 1, 0, "num")));
        model.insertRemoteBadgeInfo(Arrays.asList(
                new BadgeInfo("TAB,MSG", 2, 0, "num"),
                new BadgeInfo("TAB,MEMBER", 0, 3, "num")));

        List<String> acked = new ArrayList<>();
        // Without acknowledgement only badges whose path ends at TAB are dropped. None does, so
        // TAB keeps 1 + 2 + 3 = 6 and nothing is acknowledged.
        model.dropBadgeInfoByWidgetId("TAB", acked, false);
        assertEquals(6, model.getWidgetInfoByWidgetId("TAB").getMsgCount());
        assertEquals(0, acked.size());

        // TAB,MSG ends at MSG and is remote with a persistent count, so MSG is acknowledged. TAB
        // falls to 1 + 3 = 4.
        model.dropBadgeInfoByWidgetId("MSG", acked, false);
        assertEquals(Arrays.asList("MSG"), acked);
        assertNull(model.getWidgetInfoByWidgetId("MSG"));
        assertEquals(4, model.getWidgetInfoByWidgetId("TAB").getMsgCount());

        acked.clear();
        // With true, every path through TAB is dropped, LOCAL and MEMBER included.
        model.dropBadgeInfoByWidgetId("TAB", acked, true);
        assertNull(model.getWidgetInfoByWidgetId("TAB"));
        assertNull(model.getWidgetInfoByWidgetId("LOCAL"));
        // MEMBER had only a temporary count and LOCAL is local: neither is acknowledged
        assertEquals(0, acked.size());
    }

    @Test
    public void aFullUpdateZeroesStoredPersistentCountsDropsWhatIsLeftEmptyThenMergesTheNewList() {
        BadgeModel model = boundModel("u3");
        model.insertRemoteBadgeInfo(Arrays.asList(
                new BadgeInfo("TAB,A", 3, 0, "num"),
                new BadgeInfo("TAB,B", 3, 2, "num")));

        // Stored persistent counts are zeroed first. A (3, 0) is left empty and dropped, while B
        // keeps its temporary 2. C's 5 is then merged, so TAB becomes 2 + 5 = 7.
        model.upateRemoteBadgeInfo(Arrays.asList(new BadgeInfo("TAB,C", 5, 0, "num")));

        assertNull(model.getWidgetInfoByWidgetId("A"));
        assertEquals(2, model.getWidgetInfoByWidgetId("B").getMsgCount());
        assertEquals(0, model.getBadgeInfoByBadgePath("TAB,B").getPersistentBadgeNumber());
        assertEquals(5, model.getWidgetInfoByWidgetId("C").getMsgCount());
        assertEquals(7, model.getWidgetInfoByWidgetId("TAB").getMsgCount());
    }
}
