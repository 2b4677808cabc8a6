package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

/** Hands the result of a schedule or seat request to its listener; code says which request. */
public final class OnSuccessCallback implements SuccessAction {

    public final MtopResultListener listener;
    public final int code;

    public OnSuccessCallback(MtopResultListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void onSuccess(Object result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }
}
