/*
 * Static helpers for film and cinema screens. They read flags and a box-office entry from remote
 * config, start the region, search, scan and video screens, and map feature codes to resources
 * through two static lookup tables. They also build label, open-day and duration strings and
 * filter a show list against a film list. The two feature maps are the only shared state; the
 * helpers do not depend on one another except that playPromoVideo routes through openFilmVideo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.cineaste.ui.activity.SearchFilmActivity;
import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.model.BoxOfficeMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import java.util.ArrayList;
import java.util.Date;

public class FilmUtils {

    /**
     * Returns null when the config value is empty or any step throws. If parsing succeeds and the
     * URL-decoding line then throws, the already assigned object is still returned with its URL
     * undecoded.
     */
    public static BoxOfficeMo getCachedBoxOffice() {
        BoxOfficeMo boxOfficeMo = null;
        String str = RemoteConfigUtil.getConfigOrDefault("boxoffice", "");
        if (!TextUtils.isEmpty(str)) {
            try {
                boxOfficeMo = JSON.parseObject(str, BoxOfficeMo.class);
                boxOfficeMo.url = Uri.decode(boxOfficeMo.url);
            } catch (Exception e) {
                LogUtils.logException("BoxOfficeMo", e);
            }
        }
        return boxOfficeMo;
    }

    /**
     * The three config getters return raw strings rather than booleans, and their defaults differ:
     * an empty string here and "false" for the other two.
     */
    public static String getCinemaInfoVisibility() {
        return RemoteConfigUtil.getConfigOrDefault("cinemaInfoVisibility", "");
    }

    public static String getCinemaInfoImageVisibility() {
        return RemoteConfigUtil.getConfigOrDefault("cinemaInfoImageVisibility", "false");
    }

    public static String getCinemaGroupbuyEnable() {
        return RemoteConfigUtil.getConfigOrDefault("cinemaGroupbuyEnable", "false");
    }

    /**
     * Starts the region list for a result with request code 100, so the calling activity's
     * onActivityResult must check that same code.
     */
    public static void openRegionList(BaseActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, RegionListActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    public static void openSearchFilm(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SearchFilmActivity.class);
        activity.startActivity(intent);
    }

    public static void openScan(Fragment fragment) {
        MovieNavigator.gotoAction(fragment.getActivity(), "scan", null);
    }

    /**
     * The checks short-circuit in order, so getActivity is only dereferenced after the null and
     * detached checks pass.
     */
    public static boolean isFragmentUnavailable(Fragment fragment) {
        return fragment == null || fragment.isDetached() ||
                fragment.getActivity() == null ||
                fragment.getActivity().isFinishing();
    }

    /**
     * Built once when the class loads and shared by every caller; getFeatureIcon and
     * getFeatureText only read them.
     */
    public static SparseIntArray featureIcons = new FeatureIconMap();

    public static SparseIntArray featureTexts = new FeatureTextMap();

    /**
     * Codes with no entry fall back to the IMAX icon rather than zero, so callers always get a
     * usable resource id.
     */
    public static int getFeatureIcon(int code) {
        return featureIcons.get(code, R.string.iconf_imax);
    }

    public static int getFeatureText(int code) {
        return featureTexts.get(code, R.string.cinema_detail_imax);
    }

    /**
     * Empty or null text yields an empty string, so no label appears without a value after it.
     */
    public static String formatLabelText(Context context, int labelResId, String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return context.getString(labelResId) + ShowUtils.takeWords(text, 3);
    }

    /**
     * A null date yields an empty string; otherwise the formatted date comes first, followed by
     * two spaces and the label.
     */
    public static String formatDateLabel(Context context, int labelResId, Date date) {
        if (date == null) {
            return "";
        }

        return DateUtils.formatDate(date) + "  " + context.getString(labelResId);
    }

    /**
     * Empty input gives a fixed unknown-date text. Otherwise the text starts as the date plus the
     * postfix and is replaced by a this-week or next-week weekday form when the date falls in that
     * week.
     */
    public static String getOpenDayText(Context context, String openDay) {
        String openDayText;
        if (TextUtils.isEmpty(openDay)) {
            openDayText = "未知上映时间";
        } else {
            openDayText = openDay + " " + context.getString(R.string.open_day_postfix);
            // openDay is expected to hold a date only, so midnight is appended to match the
            // date-time parser; a parse failure is swallowed and the plain text is kept.
            String dateString = openDay + " 00:00:00";
            Date date = null;
            try {
                date = DateUtils.parseDateTime(dateString);
            } catch (Exception e) {
            }

            if (date != null) {
                if (DateUtils.isSameWeek(dateString)) {
                    openDayText = openDay + " 本" + DateUtils.getChineseWeekday(date.getTime())
                            + context.getString(R.string.open_day_postfix);
                }

                // This check runs after the same-week one, so when it matches its text replaces
                // any earlier result.
                if (DateUtils.isNextWeek(dateString)) {
                    openDayText = openDay + " 下" + DateUtils.getChineseWeekday(date.getTime())
                            + context.getString(R.string.open_day_postfix);
                }
            }
        }
        return openDayText;
    }

    public static void openFilmVideo(Context context, String showId) {
        // An empty id returns before any context lookup, so nothing is navigated.
        if (TextUtils.isEmpty(showId)) return;
        if (context == null) {
            // With no context given, falls back to the application context. If that is also null,
            // nothing opens.
            context = AppContextHolder.getContext();
        }
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString("showid", showId);
            MovieNavigator.gotoAction(context, "filmvideo", bundle);
        }
    }

    /**
     * On wifi, or with a null activity, the video opens at once; a null activity passes on to
     * openFilmVideo, which falls back to the application context. On other networks a confirm
     * dialog appears: its positive button opens the video through AdVideoConfirmListener, and its
     * negative button only dismisses.
     */
    public static void playPromoVideo(final BaseActivity activity, final String showId) {
        if (TextUtils.isEmpty(showId)) return;
        if (activity == null || "wifi".equals(DeviceInfo3.getNetworkType())) {
            openFilmVideo(activity, showId);
        } else {
            activity.alert("流量提示",
                    "当前使用的不是Wifi网络,播放预告片可能消耗较多流量,是否确定要播放预告片?", "确定",
                    new AdVideoConfirmListener(activity, showId), "取消",
                    new CancelClickListener());
        }
    }

    /**
     * Takes seconds and builds hours, minutes and seconds, minutes and seconds, or seconds alone,
     * depending on size; for example 125 gives 2 minutes 5 seconds.
     */
    public static String formatDuration(long duration) {
        StringBuilder strBuilder = new StringBuilder("时长：");
        if (duration >= 3600) {
            strBuilder.append(duration / 3600);
            strBuilder.append("小时");
            strBuilder.append(duration % 3600 / 60);
            strBuilder.append("分");
            // Seconds are the remainder after removing whole hours and whole minutes: for 3725,
            // hours are 1, minutes are 125 / 60 = 2, and seconds are 3725 - 120 - 3600 = 5.
            strBuilder.append(duration - (duration % 3600 / 60) * 60 - duration / 3600 * 3600);
            strBuilder.append("秒");
        } else if (duration >= 60) {
            strBuilder.append(duration / 60);
            strBuilder.append("分");
            strBuilder.append(duration % 60);
            strBuilder.append("秒");
        } else {
            strBuilder.append(duration);
            strBuilder.append("秒");
        }
        return strBuilder.toString();
    }


    /**
     * Removes from showList every show that filmListInfo.filmList contains, using ShowMo equality
     * through contains, so each show costs a scan of the film list.
     */
    public static ArrayList<ShowMo> excludeShows(FilmListInfo filmListInfo, ArrayList<ShowMo> showList) {
        try {
            // If either list is empty or filmListInfo is null, the same showList reference is
            // returned unfiltered; only the filtering path builds a new list.
            if (filmListInfo != null && !StringUtils4.isListEmpty(filmListInfo.filmList) && !StringUtils4.isListEmpty(showList)) {
                ArrayList<ShowMo> shows = new ArrayList<>();
                for (ShowMo showMo : showList) {
                    if (!filmListInfo.filmList.contains(showMo)) {
                        shows.add(showMo);
                    }
                }
                return shows;
            } else {
                return showList;
            }
        } catch (Exception e) {
            return showList;
        }
    }
}
