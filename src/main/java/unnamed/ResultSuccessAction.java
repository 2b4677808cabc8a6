package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * Adapts a SuccessAction onto an MtopResultListener (MtopResultBinder). The kind only tells the
 * call sites apart; every kind hands the result on unchanged, and a null listener drops it.
 */
public final class ResultSuccessAction implements SuccessAction {
    public final int kind;
    public final MtopResultListener listener;

    public ResultSuccessAction(MtopResultListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.listener != null) {
            this.listener.onSuccess(result);
        }
    }
}
