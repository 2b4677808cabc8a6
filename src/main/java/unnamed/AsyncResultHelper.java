/*
 * Hooks a listener onto an async result: a MtopResultDispatcher holding the listener and the what
 * code is registered through doOnStart, and the returned result is handed back.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.AsyncResult;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

public final class AsyncResultHelper {

    public static AsyncResult wrapListener(MtopResultListener listener, int what, AsyncResult asyncResult) {
        return asyncResult.doOnStart(new MtopResultDispatcher(listener, what));
    }

}
