/*
 * Registers a fail callback on an async result by wrapping the given listener and int in an
 * MtopFailCallback.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.AsyncResult;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

public final class MtopFailHandlers {
    public static void attachFailListener(MtopResultListener mtopResultListener, int i, AsyncResult asyncResult) {
        asyncResult.doOnFail(new MtopFailCallback(mtopResultListener, i));
    }
}
