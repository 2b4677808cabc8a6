package unnamed;

import com.alibaba.pictures.dolores.business.AsyncResult;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * Reports a failed request to its listener: registers a {@link FailCallback2} with the listener
 * and the request's type code on the AsyncResult (as {@link MtopFailBinder} does).
 */
public final class ResultDispatcher {

    private ResultDispatcher() {
    }

    public static void dispatch(MtopResultListener listener, int type, AsyncResult asyncResult) {
        MtopFailBinder.bindFailListener(listener, type, asyncResult);
    }

    /** Same as {@link #dispatch}, handing the AsyncResult back for further chaining. */
    public static AsyncResult bind(MtopResultListener listener, int type, AsyncResult asyncResult) {
        MtopFailBinder.bindFailListener(listener, type, asyncResult);
        return asyncResult;
    }
}
