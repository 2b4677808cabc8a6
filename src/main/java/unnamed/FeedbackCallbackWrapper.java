package unnamed;

import com.alibaba.pictures.dolores.business.AsyncResult;
import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * Passes a request's result on to the request's listener. type only tells the calling sites
 * apart; every type behaves the same.
 */
public final class FeedbackCallbackWrapper implements SuccessAction {
    public final MtopResultListener listener;
    public final int type;

    public FeedbackCallbackWrapper(MtopResultListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    /** Registers the listener for the result and hands the AsyncResult back for chaining. */
    public static AsyncResult wrap(MtopResultListener listener, int type, AsyncResult asyncResult) {
        return asyncResult.doOnSuccess(new FeedbackCallbackWrapper(listener, type));
    }

    @Override
    public void onSuccess(Object bizResponse) {
        listener.onSuccess(bizResponse);
    }
}
