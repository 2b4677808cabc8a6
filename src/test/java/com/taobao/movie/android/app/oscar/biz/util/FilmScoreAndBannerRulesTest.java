/*
 * Plain JVM tests with no Robolectric runner: they call the score and banner rules directly. The
 * score test checks the star bands and the clamp. The banner tests build banners with a type, a
 * container code and a picture, filter them, and compare the ids in order.
 */
package com.taobao.movie.android.app.oscar.biz.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stars a score shows (OscarBizUtil.toStarRating, i.e. ScoreRuleKt: the profile
 * timeline's comments; clampScore: the cast's films) and which banners are shown
 * (OscarBizUtil.filterBanners: the home alert tasks and the advert lists: the type bits, the
 * container codes, type 3 never, and only banners with a picture).
 */
public class FilmScoreAndBannerRulesTest {

    @Test
    public void scoresMapToHalfStarBandsAndOutOfRangeScoresToNone() {
        // Each step here is a half-star band: 9.5 gives 5, 9.0 gives 4.5 and 7.5 gives 4.
        assertEquals(5f, OscarBizUtil.toStarRating(9.5), 0f);
        assertEquals(4.5f, OscarBizUtil.toStarRating(9.0), 0f);
        assertEquals(4.0f, OscarBizUtil.toStarRating(7.5), 0f);
        // 7.25 is cut to 72, below the 4-star band
        assertEquals(3.5f, OscarBizUtil.toStarRating(7.25), 0f);
        assertEquals(0.5f, OscarBizUtil.toStarRating(1.0), 0f);
        // Scores outside the range map to no stars: 0.5 gives 0 where 1.0 still gives 0.5, and
        // 10.5 gives 0.
        assertEquals(0f, OscarBizUtil.toStarRating(0.5), 0f);
        assertEquals(0f, OscarBizUtil.toStarRating(10.5), 0f);

        assertEquals(10.0, OscarBizUtil.clampScore(10.0), 0);
        // An out-of-range score becomes 0.0, not the nearest bound.
        assertEquals(0.0, OscarBizUtil.clampScore(10.5), 0);
        assertEquals(0.0, OscarBizUtil.clampScore(-1), 0);
    }

    private static BannerMo banner(String id, int type, String container, String pic) {
        BannerMo banner = new BannerMo();
        banner.id = id;
        banner.advertiseType = type;
        banner.advertiseContainer = container;
        banner.smallPicUrl = pic;
        return banner;
    }

    /**
     * Keeps the filter's order, so the compared lists check order as well as membership.
     */
    private static List<String> ids(List<BannerMo> banners) {
        List<String> ids = new ArrayList<>();
        for (BannerMo banner : banners) {
            ids.add(banner.id);
        }
        return ids;
    }

    @Test
    public void bannersAreKeptByTypeBitsAndPictureAndNeverAsType3() {
        // The type is read as bits. For 1, "a" and "e" (5 = 4 + 1) are kept, "c" is left out as
        // type 3, and "d" has no picture. For 2, only "b" is kept, since 5 has no 2 bit.
        List<BannerMo> list = Arrays.asList(
                banner("a", 1, "", "p"),
                banner("b", 2, "", "p"),
                banner("c", 3, "", "p"),
                banner("d", 1, "", null),
                banner("e", 5, "", "p"));
        assertEquals(Arrays.asList("a", "e"), ids(OscarBizUtil.filterBanners(list, 1)));
        assertEquals(Arrays.asList("b"), ids(OscarBizUtil.filterBanners(list, 2)));
    }

    @Test
    public void aBannerForAnotherContainerIsLeftOut() {
        List<BannerMo> list = Arrays.asList(
                banner("list", 1, "INDEX_BANNER", "p"),
                banner("cinema", 1, "CINEMA_LIST_BANNER", "p"),
                banner("any", 1, "", "p"));
        // With the INDEX_BANNER code, banners with that container or an empty one are kept and the
        // CINEMA_LIST_BANNER one is dropped. Without a code, all three are kept.
        assertEquals(Arrays.asList("list", "any"),
                ids(OscarBizUtil.filterBanners(list, 1, CommonConstants.AdvertiseCode.INDEX_BANNER)));
        assertEquals(3, OscarBizUtil.filterBanners(list, 1).size());

        List<BannerMo> empty = new ArrayList<>();
        // An empty input comes back as the same list instance.
        assertSame(empty, OscarBizUtil.filterBanners(empty, 1));
    }
}
