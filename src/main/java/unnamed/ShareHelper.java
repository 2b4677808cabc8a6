package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.ShowComment;

/**
 * Opens the comment share page for a film comment. An extra string (the share template) is
 * passed on to that page.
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
}
