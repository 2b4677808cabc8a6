/*
 * Tests RegionBiz's stored city, link city, located city and recent lists, plus
 * RegionListRequester's list building, on a plain Application. setUp initialises the app
 * singletons, removes four cache keys and clears the in-memory copy RegionBiz.cachedRegion, so
 * every test starts with no city chosen. Several tests set cachedRegion to null mid-way, which
 * makes the next getUserRegion read the cache set rather than memory, separating what is stored
 * from what is only held in memory.
 */
package com.taobao.movie.android.common.Region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import mtopsdk.mtop.domain.EnvModeEnum;
import unnamed.AppEntry;

/**
 * The city switch (and the start): the chosen city is kept (RegionBiz): none chosen reads as code
 * "-1", a choice is stored and read back after the memory copy is gone, a city from a link
 * (setTempRegion) changes the current city without being stored, and the recent list keeps the
 * last three cities, newest first, each once. The city list (RegionListRequester) puts the hot
 * cities apart and the letter groups in order; the show-city list leads its hot cities with "全国".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionCacheRulesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The test application is a plain Application, so these singletons are set up here before
        // any RegionBiz call.
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        // the cache set outlives one test
        for (String key : new String[] {"user_region_name", "user_region_code", "recent_regions0", "recent_regions1"}) {
            MovieCacheSet.getDefault().removeKey(key);
        }
        // Without this, a city kept in memory by an earlier test would still be returned even
        // after its cache keys are removed.
        RegionBiz.cachedRegion = null;
    }

    /**
     * Maps regions to their city codes in order, so lists compare as plain strings.
     */
    private static List<String> codes(List<RegionMo> regions) {
        List<String> codes = new ArrayList<>();
        for (RegionMo region : regions) {
            codes.add(region.cityCode);
        }
        return codes;
    }

    @Test
    public void noCityChosenReadsAsMinusOne() {
        assertEquals("-1", RegionBiz.getUserRegion().cityCode);
        assertFalse(new RegionExtServiceImpl().hasUserRegion());
    }

    @Test
    public void aChosenCityIsStoredAndReadBack() {
        RegionBiz.setUserRegion(new RegionMo("上海", "310100"));
        // Dropping the memory copy forces the read below to come from the stored keys.
        RegionBiz.cachedRegion = null;
        RegionMo read = RegionBiz.getUserRegion();
        assertEquals("310100", read.cityCode);
        assertEquals("上海", read.regionName);
        assertTrue(new RegionExtServiceImpl().hasUserRegion());
    }

    @Test
    public void aCityFromALinkIsUsedButNotStored() {
        RegionBiz.setUserRegion(new RegionMo("上海", "310100"));
        // The link city replaces only the memory copy; once that is cleared, the stored 310100
        // comes back.
        RegionBiz.setTempRegion(new RegionMo("北京", "110100"));
        assertEquals("110100", RegionBiz.getUserRegion().cityCode);

        RegionBiz.cachedRegion = null;
        assertEquals("310100", RegionBiz.getUserRegion().cityCode);
    }

    @Test
    public void readingTheLocatedCityKeepsTheChosenOne() {
        RegionBiz.setUserRegion(new RegionMo("上海", "310100"));
        // The located city is kept apart: setting it leaves the chosen 310100 in place.
        RegionBiz.setLocatedRegion(new RegionMo("北京", "110100"));
        assertEquals("110100", RegionBiz.getLocatedRegion().cityCode);
        assertEquals("310100", RegionBiz.getUserRegion().cityCode);
    }

    @Test
    public void theRecentListKeepsTheLastThreeCitiesOnceEach() {
        RegionBiz.setUserRegion(new RegionMo("上海", "310100"));
        RegionBiz.setUserRegion(new RegionMo("北京", "110100"));
        RegionBiz.setUserRegion(new RegionMo("杭州", "330100"));
        RegionBiz.setUserRegion(new RegionMo("上海", "310100"));
        RegionBiz.setUserRegion(new RegionMo("广州", "440100"));
        // Trace of the five choices: 上海, 北京, 杭州 give [杭州, 北京, 上海]; 上海 again moves to the front as
        // [上海, 杭州, 北京]; 广州 gives [广州, 上海, 杭州], and 北京 is dropped as the oldest past three.
        List<String> recent = codes(RegionBiz.getRecentRegions(false));
        List<String> expected = new ArrayList<>();
        expected.add("440100");
        expected.add("310100");
        expected.add("330100");
        assertEquals(expected, recent);
        // the show (perform) cities have a list of their own
        assertTrue(RegionBiz.getRecentRegions(true).isEmpty());
    }

    /**
     * Insertion order is hot, S, B: the letters are deliberately out of order and "hot" is mixed
     * in with them.
     */
    private static LinkedHashMap<String, ArrayList<RegionMo>> answer() {
        LinkedHashMap<String, ArrayList<RegionMo>> map = new LinkedHashMap<>();
        map.put("hot", new ArrayList<>(Arrays.asList(new RegionMo("北京", "110100"))));
        map.put("S", new ArrayList<>(Arrays.asList(new RegionMo("上海", "310100"))));
        map.put("B", new ArrayList<>(Arrays.asList(new RegionMo("北京", "110100"))));
        return map;
    }

    @Test
    public void theCityListHasTheHotCitiesApartAndTheLettersInOrder() {
        RegionBiz.setUserRegion(new RegionMo("上海", "310100"));
        RegionListInfo info = new RegionListRequester().buildRegionListInfo(-1, answer());
        // B comes before S despite insertion order, and "hot" is not among the letters.
        assertEquals(Arrays.asList("B", "S"), info.letterList);
        assertEquals("310100", info.regions.get("S").get(0).cityCode);
        assertEquals(1, info.hot.size());
        // The recent list holds only 310100, the one city chosen in this test.
        assertEquals(Arrays.asList("310100"), codes(info.recent));

        RegionListInfo shows = new RegionListRequester().toRegionListInfo(answer());
        // toRegionListInfo puts code 000000 before the answer's hot 110100; the recent list is
        // empty because no show city was chosen.
        assertEquals(Arrays.asList("000000", "110100"), codes(shows.hot));
        assertTrue(shows.recent.isEmpty());
    }
}
