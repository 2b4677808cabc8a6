package unnamed;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

/**
 * The film-list clean-ups of ScoreUtil, under the name the list listeners use.
 */
public final class FilmListUtils {

    private FilmListUtils() {
    }

    public static void normalizeShowListNames(List<ShowMo> list) {
        ScoreUtil.normalizeShowListNames(list);
    }

    public static void clearShowActivities(List<ShowMo> list) {
        ScoreUtil.clearShowActivities(list);
    }

    public static void clearShowFriendInfo(List<ShowMo> list) {
        ScoreUtil.clearShowFriendInfo(list);
    }
}
