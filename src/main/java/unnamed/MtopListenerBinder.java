package unnamed;

import com.alibaba.pictures.dolores.business.AsyncResult;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

public final class MtopListenerBinder {
    /**
     * Attaches an OnSuccessCallback built from listener and i, and returns the doOnSuccess
     * result.
     */
    public static AsyncResult bindSuccess(MtopResultListener listener, int i, AsyncResult result) {
        return result.doOnSuccess(new OnSuccessCallback(listener, i));
    }
}
