/*
 * Adds a ResultSuccessAction built from listener and i to the result, and returns what doOnSuccess
 * gives back.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.AsyncResult;
import com.taobao.movie.android.net.listener.MtopResultListener;

public final class MtopResultBinder {
    public static AsyncResult bindSuccess(MtopResultListener listener, int i, AsyncResult result) {
        return result.doOnSuccess(new ResultSuccessAction(listener, i));
    }
}
