/*
 * Post-processes a cinema's show data in place. Shows and their schedules are narrowed to the ids
 * in comma-separated strings, and each special schedule becomes a PromotionMo. It then fills the
 * cinema's activity map and builds one ShowSchedules per remaining show. process accepts either a
 * CinemaMo or a FilmsAndScheduleByCinemaResponse and runs filter, which applies these steps in
 * that order so the schedule map covers only the shows that survived filtering.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.biz.mtop.FilmsAndScheduleByCinemaResponse;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.integration.schedule.model.ShowSchedules;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CinemaShowFilter implements PostInterceptor {
    String hiddenShowIds;
    String hiddenScheduleIds;
    /**
     * When true, only two kinds of activity reach the activity map: those with negative ids, which
     * include the ones built here from special schedules, and those whose activityExtType equals
     * the SALES code.
     */
    boolean salesOnly = false;

    public CinemaShowFilter(String hiddenShowIds, String hiddenScheduleIds, boolean salesOnly) {
        this.hiddenShowIds = hiddenShowIds;
        this.hiddenScheduleIds = hiddenScheduleIds;
        this.salesOnly = salesOnly;
    }

    public boolean filter(CinemaMo cinemaMo) {
        if (cinemaMo == null) {
            return false;
        }
        filterShowsAndSchedules(cinemaMo);
        fillActivities(cinemaMo);
        buildScheduleMap(cinemaMo);
        return true;
    }

    @Override
    public boolean process(Object response) {
        if (response == null) {
            return false;
        }
        if (response instanceof CinemaMo) {
            return filter((CinemaMo) response);
        }
        // Any non-null response that is not a CinemaMo must be a FilmsAndScheduleByCinemaResponse;
        // any other type throws ClassCastException at this cast.
        return filter(((FilmsAndScheduleByCinemaResponse) response).returnValue);
    }

    private void fillActivities(CinemaMo cinemaMo) {
        //手工设置下特惠
        if (cinemaMo.activities == null) {
            cinemaMo.activities = new ArrayList<>();
        }
        if ((cinemaMo.specialSchedules != null) && (cinemaMo.specialSchedules.size() > 0)) {
            for (int i = 0; i < cinemaMo.specialSchedules.size(); i++) {
                SpecialScheduleMo bean = cinemaMo.specialSchedules.get(i);
                PromotionMo promotionMo = new PromotionMo();
                promotionMo.activityTag = bean.tag;
                promotionMo.activityTitle = bean.title;
                promotionMo.longDescription = bean.description;
                // Index 0 gives -10086 and index 1 gives -10085. The negative values let these
                // entries pass the salesOnly check below, and distinct indexes keep their map keys
                // apart.
                promotionMo.id = i - 10086;
                promotionMo.joinCount = 2;
                promotionMo.joinLimit = 5;
                promotionMo.isActivityVisible = true;
                cinemaMo.activities.add(promotionMo);
            }
        }

        if (cinemaMo.activities != null) {
            Iterator<PromotionMo> iterator = cinemaMo.activities.iterator();
            while (iterator.hasNext()) {
                PromotionMo promotionMo = iterator.next();
                if (salesOnly) {
                    if (promotionMo.id < 0 || promotionMo.activityExtType == CommonConstants.ActivityExtType.SALES.code) {
                        // The map is keyed by promotion id, so a later activity with the same id
                        // replaces an earlier one.
                        cinemaMo.activityMap.put(promotionMo.id, promotionMo);
                    }
                } else {
                    cinemaMo.activityMap.put(promotionMo.id, promotionMo);
                }
            }
        }
    }

    private void buildScheduleMap(CinemaMo cinemaMo) {
        for (ShowMo showMo : cinemaMo.shows) {
            ShowSchedules showSchedule = new ShowSchedules();
            showSchedule.parseThisData(showMo, cinemaMo);
            // Entries are keyed by ShowMo.hashCode(), so a lookup needs an object with the same
            // hash code.
            cinemaMo.showScheduleMap.put(showMo.hashCode(),
                    showSchedule);
        }
    }

    private void filterShowsAndSchedules(CinemaMo cinemaMo) {
        if (!TextUtils.isEmpty(hiddenShowIds)) {
            // Shows are filtered before schedules, so schedules are trimmed only on shows that are
            // kept.
            String[] ids = hiddenShowIds.split(",");
            removeHiddenShows(ids, cinemaMo.shows);
        }
        if (!TextUtils.isEmpty(hiddenScheduleIds)) {
            for (ShowMo showMo : cinemaMo.shows) {
                String[] ids = hiddenScheduleIds.split(",");
                removeHiddenSchedules(ids, showMo.schedules);
            }
        }
    }

    /**
     * Walks the list from the end, so removing index i never shifts an element not yet visited. A
     * show is kept only when its id equals one of the given ids, and every other show is removed.
     * For example, ids {"a","b"} with shows a and c leaves only a. A null list is left alone.
     */
    public void removeHiddenShows(String[] hiddenShowIds, List<ShowMo> shows) {
        if (shows != null) {
            for (int i = shows.size() - 1; i >= 0; i--) {
                boolean remove = true;
                ShowMo show = shows.get(i);
                for (String hiddenShowId : hiddenShowIds) {
                    if (TextUtils.equals(show.id, hiddenShowId)) {
                        remove = false;
                        break;
                    }
                }
                if (remove) {
                    shows.remove(i);
                }
            }
        }
    }

    /**
     * Applies the same keep-if-listed rule to one show's schedule list, again walking backwards
     * and ignoring a null list.
     */
    public void removeHiddenSchedules(String[] hiddenScheduleIds,
                                      List<ScheduleMo> schedules) {
        if (schedules != null) {
            for (int i = schedules.size() - 1; i >= 0; i--) {
                boolean remove = true;
                ScheduleMo schedule = schedules.get(i);
                for (String hiddenScheduleId : hiddenScheduleIds) {
                    if (TextUtils.equals(schedule.id, hiddenScheduleId)) {
                        remove = false;
                        break;
                    }
                }
                if (remove) {
                    schedules.remove(i);
                }
            }
        }
    }
}
