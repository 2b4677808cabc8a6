package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * Success of CommentBizService2's comment calls on the Dolores path: keeps the "commented" flag of
 * the show in step (kind 0 delete clears it, 1 add and 2 update set it, under the key
 * "comment" + user id + "_" + show id that the Shawshank adapters use), then hands the result on.
 */
public final class ShowCommentSuccessHandler implements SuccessAction<Object> {
    private final String showId;
    private final MtopResultListener listener;
    private final int kind;

    public ShowCommentSuccessHandler(String showId, MtopResultListener listener, int kind) {
        this.showId = showId;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        MovieCacheSet.getInstance().putBoolean("comment" + MovieAppInfo.getInstance().getLoginInfo2().userId + "_" + showId, kind != 0);
        listener.onSuccess(result);
    }
}
