package unnamed;

import com.taobao.movie.android.app.ui.common.OscarUiHelper;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;
import com.taobao.movie.android.integration.oscar.model.TagItemVO;
import com.taobao.movie.android.model.comment.ShowComment;

import java.util.List;

/**
 * The user tags shown around a commenter's name, each picked from the user's tags by its type
 * (through {@link OscarUiHelper}), in the order of the name block's slots: the corner tag before
 * the name (type 7), the tag after the name (9), the sign (10), the two lower-left tags (2, 1) and
 * the two lower-right tags (8, 5). Null when the user has no such tag.
 */
public final class UserTagUtils {

    private UserTagUtils() {
    }

    /** Fills the comment view's author block (name, tags, score) from the comment. */
    public static void bindUserTag(CommonCommentView view, ShowComment comment) {
        OscarUiHelper.bindComment(view, comment);
    }

    public static String getFirstTag(List<TagItemVO> tags) {
        return OscarUiHelper.getType7TagName(tags);
    }

    public static String getSecondTag(List<TagItemVO> tags) {
        return OscarUiHelper.getType9TagName(tags);
    }

    public static String getThirdTag(List<TagItemVO> tags) {
        return OscarUiHelper.getType10TagName(tags);
    }

    public static String getFourthTag(List<TagItemVO> tags) {
        return OscarUiHelper.getType2TagName(tags);
    }

    public static String getFifthTag(List<TagItemVO> tags) {
        return OscarUiHelper.getType1TagName(tags);
    }

    public static String getSixthTag(List<TagItemVO> tags) {
        return OscarUiHelper.getType8TagName(tags);
    }

    public static String getSeventhTag(List<TagItemVO> tags) {
        return OscarUiHelper.getType5TagName(tags);
    }

    public static String getMostLeftUpperCornerTag(List<TagItemVO> tags) {
        return getFirstTag(tags);
    }

    public static String getNickNameCornerTag(List<TagItemVO> tags) {
        return getSecondTag(tags);
    }

    public static String getSignTag(List<TagItemVO> tags) {
        return getThirdTag(tags);
    }

    public static String getBottomLeftUpperCornerTag(List<TagItemVO> tags) {
        return getFourthTag(tags);
    }

    public static String getBottomLeftUpperLowerTag(List<TagItemVO> tags) {
        return getFifthTag(tags);
    }

    public static String getBottomRightUpperFirstCornerTag(List<TagItemVO> tags) {
        return getSixthTag(tags);
    }

    public static String getBottomRightUpperSecondCornerTag(List<TagItemVO> tags) {
        return getSeventhTag(tags);
    }
}
