/*
 * Registers on an AsyncResult, through doOnFail, a failure callback built from the given listener
 * and dataKey.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.AsyncResult;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

public final class ResultListeners {

    public static void addFailureListener(final MtopResultListener listener, final int dataKey, AsyncResult result) {
        result.doOnFail(new MtopFailCallback(listener, dataKey));
    }

}
