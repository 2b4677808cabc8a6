/*
 * Drives a bare cinema-list presenter with hand-built filter entries and reads the request
 * parameters it fills, with no view attached. Each test opens a presenter with an empty bundle. It
 * feeds single choices through onFilterSelected or a whole panel through applyFilters, then checks
 * the fields of the shared CinemasPageParams.
 */
package com.taobao.movie.android.app.presenter.cinema;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;
import com.taobao.movie.android.utils.MovieCacheSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import localgateway.LocalGateway;

/**
 * Pick a cinema: the filter bar's choices become the cinema list's request parameters. A feature and a
 * member privilege exclude each other, as do a mall (with its area) and a metro station (with its line); the
 * multi-choice panel joins its codes with commas and keeps one time slot; the chosen sort is remembered for the next
 * cinema list.
 */
@RunWith(RobolectricTestRunner.class)
public class CinemaFilterRulesTest {

    /**
     * A minimal concrete presenter: the constructor builds its list helper from the Robolectric
     * application, since these tests attach no view.
     */
    static class Presenter extends CinemasBasePresenter {
        Presenter() {
            listHelper = createListHelper(RuntimeEnvironment.getApplication());
        }

        @Override
        public String getTitleText() {
            return "";
        }
    }

    @Before
    public void setUp() {
        ShawshankFacade.getInstance().init();
        LocalGateway.install();
        // The sort is remembered under this key. Clearing it here and in tearDown keeps a sort
        // chosen in one test from reaching a presenter in another.
        MovieCacheSet.getInstance().removeKey("filterSortType");
    }

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        MovieCacheSet.getInstance().removeKey("filterSortType");
    }

    /**
     * The parent stands for the choice's enclosing group, such as a mall's area or a metro
     * station's line, read back as areaCode or subwayCode.
     */
    private static CinemaFilterMo filter(CinemaFilterMo.FilterType type, String code, CinemaFilterMo parent) {
        CinemaFilterMo mo = new CinemaFilterMo();
        mo.type = type;
        mo.code = code;
        mo.parent = parent;
        return mo;
    }

    private static Presenter open() {
        Presenter presenter = new Presenter();
        // An empty bundle leaves the parameters at their defaults apart from what is remembered,
        // which the last check of the second test depends on.
        presenter.initParam(new Bundle());
        return presenter;
    }

    @Test
    public void aFeatureAndAMemberPrivilegeExcludeEachOtherAsDoAMallAndAMetroStation() {
        Presenter presenter = open();
        CinemasPageParams params = presenter.getParams();
        presenter.onFilterSelected(filter(CinemaFilterMo.FilterType.TYPE_FEATURE, "IMAX", null));
        presenter.onFilterSelected(filter(CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE, "vip", null));
        // Choosing the member privilege after IMAX empties support rather than keeping both.
        assertEquals(Arrays.asList("", "vip"), Arrays.asList(params.support, params.memberSupport));
        presenter.onFilterSelected(filter(CinemaFilterMo.FilterType.TYPE_FEATURE, "", null));   // "all features"
        assertEquals(Arrays.asList("", ""), Arrays.asList(params.support, params.memberSupport));

        presenter.onFilterSelected(filter(CinemaFilterMo.FilterType.TYPE_MALL, "m1",
                filter(CinemaFilterMo.FilterType.TYPE_MALL_AREA, "a1", null)));
        // The mall's parent gives areaCode a1 while station and line stay empty; the next choice,
        // a station with its line, empties mall and area in turn.
        assertEquals(Arrays.asList("m1", "a1", "", ""),
                Arrays.asList(params.mallCode, params.areaCode, params.stationCode, params.subwayCode));
        presenter.onFilterSelected(filter(CinemaFilterMo.FilterType.TYPE_SUBWAY_STATION, "s1",
                filter(CinemaFilterMo.FilterType.TYPE_SUBWAY, "line2", null)));
        assertEquals(Arrays.asList("", "", "s1", "line2"),
                Arrays.asList(params.mallCode, params.areaCode, params.stationCode, params.subwayCode));
    }

    @Test
    public void thePanelJoinsItsCodesKeepsOneTimeSlotAndTheSortIsRememberedForTheNextList() {
        Presenter presenter = open();
        presenter.onFilterSelected(filter(CinemaFilterMo.FilterType.TYPE_SORT, "distance", null));
        CinemaFilterMo hall = filter(CinemaFilterMo.FilterType.TYPE_FEATURE, "IMAX", null);
        hall.groupId = "2";
        presenter.applyFilters(Arrays.asList(hall,
                filter(CinemaFilterMo.FilterType.TYPE_FEATURE, "refund", null),
                filter(CinemaFilterMo.FilterType.TYPE_VERSION, "3D", null),
                filter(CinemaFilterMo.FilterType.TYPE_VERSION, "IMAX3D", null),
                filter(CinemaFilterMo.FilterType.TYPE_TIME, "morning", null),
                filter(CinemaFilterMo.FilterType.TYPE_TIME, "night", null)));
        CinemasPageParams params = presenter.getParams();
        // Features join in the order given, IMAX then refund; of the two time slots only the later
        // one, night, is kept; hallSupport takes IMAX, the entry given groupId 2.
        assertEquals("IMAX,refund", params.supportList);
        assertEquals("3D,IMAX3D", params.versionCode);
        assertEquals("night", params.showTime);
        assertEquals("IMAX", presenter.cinemaFilter.hallSupport);

        presenter.applyFilters(Collections.emptyList());
        // An empty panel leaves the earlier feature list in place instead of clearing it.
        assertEquals("IMAX,refund", params.supportList);

        assertEquals("distance", open().getParams().sortType);
    }
}
