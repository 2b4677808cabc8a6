package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.ShowComment;

/**
 * Opens the comment share page for a film comment. An extra string (the share template) is
 * passed on to that page. The page reads the oscar ShowComment; the comment model most lists
 * hold (model.comment.ShowComment, a superset of its fields) is copied into one first.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void shareComment(Context context, ShowComment comment, Object extra) {
        if (context == null || comment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CommentMo", comment);
        if (extra instanceof String) {
            bundle.putString("extra", (String) extra);
        }
        MovieNavigator.gotoActionAuto(context, "filmcommentshare", bundle);
    }

    public static void share(Context context, ShowComment comment, Object extra) {
        shareComment(context, comment, extra);
    }

    public static void shareComment(Context context, com.taobao.movie.android.model.comment.ShowComment comment, Object extra) {
        shareComment(context, toOscarComment(comment), extra);
    }

    public static void share(Context context, com.taobao.movie.android.model.comment.ShowComment comment, Object extra) {
        shareComment(context, toOscarComment(comment), extra);
    }

    private static ShowComment toOscarComment(com.taobao.movie.android.model.comment.ShowComment comment) {
        return comment == null ? null : JSON.parseObject(JSON.toJSONString(comment), ShowComment.class);
    }
}
