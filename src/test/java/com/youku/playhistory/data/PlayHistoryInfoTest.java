/*
 * Builds PlayHistoryInfo objects with only the fields under test set, and checks isPlayEnd and
 * isNeedMergeWithShowId on them.
 */
package com.youku.playhistory.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Video watch history: when a video counts as watched to the end (so playback does not
 * resume), and which history entries are merged under their show.
 */
public class PlayHistoryInfoTest {

    private static PlayHistoryInfo watched(long point, long duration, int percent) {
        PlayHistoryInfo info = new PlayHistoryInfo();
        info.point = point;
        info.duration = duration;
        info.playPercent = percent;
        return info;
    }

    @Test
    public void aVideoEndsAtFullPercentOrWithAMinuteOrLessLeft() {
        // With a duration of 3600 and 98 percent, point 3545 leaves 55 and point 3540 leaves 60,
        // and both count as ended. Point 3539 leaves 61 and does not. At 100 percent a video ends
        // even at point 10.
        assertTrue(watched(3545, 3600, 98).isPlayEnd());
        assertTrue(watched(3540, 3600, 98).isPlayEnd());
        assertFalse(watched(3539, 3600, 98).isPlayEnd());
        assertTrue(watched(10, 3600, 100).isPlayEnd());
    }

    private static PlayHistoryInfo episode(String folderId, String showId, int tp, String category, String showKind) {
        PlayHistoryInfo info = new PlayHistoryInfo();
        info.folderId = folderId;
        info.showId = showId;
        info.tp = tp;
        info.category = category;
        info.showKind = showKind;
        return info;
    }

    @Test
    public void seriesEpisodesAreMergedUnderTheirShowButFilmsAndVarietyAreNot() {
        // The category decides the merge: the series category and an empty one merge, while the
        // film and variety ones do not. The exception is a film with the showKind set as in the
        // last case, which merges.
        assertTrue(episode(null, "s1", 1, "电视剧", null).isNeedMergeWithShowId());
        assertTrue(episode(null, "s1", 1, "", null).isNeedMergeWithShowId());
        assertFalse(episode(null, "s1", 1, "电影", null).isNeedMergeWithShowId());
        assertFalse(episode(null, "s1", 1, "综艺", null).isNeedMergeWithShowId());
        assertTrue(episode(null, "s1", 1, "电影", "剧情互动").isNeedMergeWithShowId());
    }

    @Test
    public void entriesInAFolderOrWithoutAShowAreKeptApart() {
        // A folder id of "12" keeps an entry apart but "abc" does not, so not every folder id
        // separates. An empty showId or a tp of 0 also keeps the entry apart.
        assertFalse(episode("12", "s1", 1, "电视剧", null).isNeedMergeWithShowId());
        assertTrue(episode("abc", "s1", 1, "电视剧", null).isNeedMergeWithShowId());
        assertFalse(episode(null, "", 1, "电视剧", null).isNeedMergeWithShowId());
        assertFalse(episode(null, "s1", 0, "电视剧", null).isNeedMergeWithShowId());
    }
}
