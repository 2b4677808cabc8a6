/*
 * Filters a cinema list with CinemaFilterParams. Each cinema must pass four tests: id in extra,
 * region name, a specialFlag bit chosen by supportCode, and a supported date. When asked, the
 * cinemas that pass are ordered alwaysGO first, then those with today's schedules, then the rest;
 * filterCinemasByIds applies only the id test. Both methods clear and refill the one
 * filteredCinemas list, so a returned filteredCinemas is overwritten by the next call on the same
 * helper.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 影院列表筛选辅助类
 */
public class CinemaFilterHelper {
    private List<CinemaMo> filteredCinemas = new ArrayList<>();

    /**
     * 根据筛选条件过滤cinemaList
     *
     * @param sortBySchedule true表示按常去影院、今日有排期、无排期的顺序排序，false表示不需要按排期排序
     */
    public List<CinemaMo> filterCinemas(List<CinemaMo> cinemaList, CinemaFilterParams params, boolean sortBySchedule) {
        // Clearing first means a caller must copy a result it wants to keep past the next call.
        filteredCinemas.clear();
        // Empty input returns the emptied shared list; blank params return the caller's own list,
        // unchanged and unsorted even when sortBySchedule is true.
        if (StringUtils4.isListEmpty(cinemaList)) {
            return filteredCinemas;
        }
        if (CinemaFilterParams.isBlankParams(params)) {
            return cinemaList;
        }
        List<CinemaMo> tempCinemas = new ArrayList<>();
        List<CinemaMo> todayScheduleCinemas = new ArrayList<>();
        List<CinemaMo> noScheduleCinemas = new ArrayList<>();
        tempCinemas.addAll(cinemaList);

        boolean isIdPass, isRegionPass, isSpecialFlagPass, isDatePass;
        for (CinemaMo cinema : tempCinemas) {
            // extra must contain the id with a non-digit on each side: extra ",12,35," passes ids
            // 12 and 35 but not 1 or 3, and an id at the very start or end of extra does not
            // match. An empty extra passes every cinema.
            isIdPass = !TextUtils.isEmpty(params.extra) && !params.extra.matches(".*[\\D]" + cinema.id
                    + "[\\D].*") ? false : true;
            isRegionPass = !TextUtils.isEmpty(params.regionName) && !TextUtils.equals(cinema.regionName,
                    params.regionName) ? false : true;
            // supportCode n tests bit n-1: supportCode 3 uses mask 4, so specialFlag 5 (binary
            // 101) passes and 2 fails; supportCode 0 or less skips the test.
            isSpecialFlagPass = params.supportCode > 0 && (cinema.specialFlag & (1 << (params.supportCode - 1))) ==
                    0 ? false
                    : true;
            // A positive chooseDate needs a non-null supportDate that contains it; otherwise every
            // cinema passes this test.
            isDatePass = params.chooseDate > 0 && (cinema.supportDate == null || !cinema
                    .supportDate.contains(params.chooseDate)) ? false : true;
            if (isIdPass && isRegionPass && isSpecialFlagPass && isDatePass) {
                if (sortBySchedule) {
                    // alwaysGO cinemas go straight into filteredCinemas so they come first; the
                    // two buckets are appended after the loop, each keeping its input order.
                    if (cinema.alwaysGO) {
                        filteredCinemas.add(cinema);
                    } else if (cinema.availableTodayScheduleCount > 0) {
                        todayScheduleCinemas.add(cinema);
                    } else {
                        noScheduleCinemas.add(cinema);
                    }
                } else {
                    filteredCinemas.add(cinema);
                }
            }
        }
        if (!StringUtils4.isListEmpty(todayScheduleCinemas)) {
            filteredCinemas.addAll(todayScheduleCinemas);
        }
        if (!StringUtils4.isListEmpty(noScheduleCinemas)) {
            filteredCinemas.addAll(noScheduleCinemas);
        }
        return filteredCinemas;
    }

    /**
     * 根据id集合筛选
     */
    public List<CinemaMo> filterCinemasByIds(List<CinemaMo> cinemaList, CinemaFilterParams params) {
        Exist.b(Exist.a() ? 1 : 0);
        filteredCinemas.clear();
        // With an empty extra or an empty list, the input list itself is returned; otherwise only
        // cinemas whose id appears delimited in extra remain, in input order.
        if (!TextUtils.isEmpty(params.extra) && !StringUtils4.isListEmpty(cinemaList)) {
            for (CinemaMo cinema : cinemaList) {
                if (params.extra.matches(".*[\\D]" + cinema.id + "[\\D].*")) {
                    filteredCinemas.add(cinema);
                }
            }
            return filteredCinemas;
        }
        return cinemaList;
    }
}
