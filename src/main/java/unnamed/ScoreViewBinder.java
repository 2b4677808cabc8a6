package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.Date;
import java.util.List;

/**
 * The film list helpers of {@link OscarUtil} under the names the film, cinema and search screens
 * use: score and label texts, trailer playing, the city list and the scanner, and the cinema
 * feature names and switches.
 */
public final class ScoreViewBinder {

    private ScoreViewBinder() {
    }

    // ---- texts

    /** The score in the first view and its unit in the second. */
    public static void bind(TextView scoreView, TextView unitView, double score) {
        OscarUtil.setRatingText(scoreView, unitView, score);
    }

    public static void bindScore(TextView scoreView, TextView unitView, double score) {
        bind(scoreView, unitView, score);
    }

    public static void bindRemark(TextView scoreView, TextView unitView, double score) {
        bind(scoreView, unitView, score);
    }

    /** The city and the venue, on one or two lines as they fit. */
    public static void bindVenue(TextView view, String city, String venue) {
        OscarUtil.setFormattedText(view, city, venue);
    }

    /** The label followed by the first names of the text; "" for no text. */
    public static String formatWithPrefix(Context context, int labelResId, String text) {
        return OscarUtil.formatLabelWithText(context, labelResId, text);
    }

    public static String prefixedText(Context context, int labelResId, String text) {
        return formatWithPrefix(context, labelResId, text);
    }

    public static String getOpenDayText(Context context, int labelResId, Date openDay) {
        return OscarUtil.formatDateLabel(context, labelResId, openDay);
    }

    /** Each line trimmed, runs of spaces made one, blank lines dropped. */
    public static String trimText(String text) {
        return OscarUtil.normalizeLines(text);
    }

    // ---- films

    /** The shows of the list that the film list does not already hold. */
    public static List<ShowMo> combineShows(FilmListInfo filmListInfo, List<ShowMo> shows) {
        return OscarUtil.excludeShowsInFilm(filmListInfo, shows);
    }

    /** Plays the film's trailer, asking first when not on Wi-Fi. */
    public static void openFilmDetail(BaseActivity activity, ShowMo show) {
        OscarUtil.playVideoWithDataCheck(activity, show);
    }

    public static void showPreview(BaseActivity activity, ShowMo show) {
        OscarUtil.playVideoWithDataCheck(activity, show);
    }

    public static void openFilmDetailFromContext(Context context, ShowMo show) {
        OscarUtil.playVideo(context, show);
    }

    public static boolean isFragmentInvalid(Fragment fragment) {
        return OscarUtil.isFragmentInvalid(fragment);
    }

    // ---- city and scanner

    public static void openCitySelect(BaseActivity activity) {
        OscarUtil.openRegionList(activity);
    }

    public static void openCitySelect(BaseActivity activity, boolean selectPerform, boolean selectHtk) {
        OscarUtil.openRegionListWithOptions(activity, selectPerform, selectHtk);
    }

    /** With no films in this city, the user picks another city. */
    public static void handleEmptyState(BaseActivity activity) {
        OscarUtil.openRegionList(activity);
    }

    public static void openScan(Fragment fragment, View view) {
        OscarUtil.openScanWithPermission(fragment, view);
    }

    // ---- cinema

    public static int getFeatureNameRes(int featureCode) {
        return OscarUtil.getFeatureTextResId(featureCode);
    }

    public static String getPhotoEntrySwitch() {
        return OscarUtil.getCinemaInfoVisibility();
    }

    public static String getPhotoPreviewSwitch() {
        return OscarUtil.getCinemaInfoImageVisibility();
    }
}
