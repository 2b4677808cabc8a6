/*
 * Hands the AsyncResult a FailActionAdapter built from the listener and apiId. Nothing is
 * returned, and the result is not otherwise touched.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.AsyncResult;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

/**
 * 将Dolores的fail回调转交给MtopResultListener
 */
public final class MtopFailBinder2 {
    public static void bindFailListener(MtopResultListener mtopResultListener, int apiId, AsyncResult result) {
        result.doOnFail(new FailActionAdapter(mtopResultListener, apiId));
    }
}
