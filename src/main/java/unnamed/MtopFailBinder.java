/*
 * Attaches a failure callback to an async result, built from the given result listener and type.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.AsyncResult;
import com.taobao.movie.android.net.listener.MtopResultListener;

public final class MtopFailBinder {
    public static void bindFailListener(MtopResultListener listener, int type, AsyncResult asyncResult) {
        // A new FailCallback2 is built on each call and registered through doOnFail.
        asyncResult.doOnFail(new FailCallback2(listener, type));
    }

    /** The same as bindFailListener. */
    public static void bindFail(MtopResultListener listener, int type, AsyncResult asyncResult) {
        bindFailListener(listener, type, asyncResult);
    }
}
