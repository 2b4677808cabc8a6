package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

/**
 * Reports a failed schedule or seat request to its listener; code says which request it was. It
 * answers as {@link MtopFailCallback} does for the same code (codes 3, 25 and 27 report a missing
 * result too).
 */
public final class OnFailCallback2 implements FailAction {

    private final MtopFailCallback delegate;

    public OnFailCallback2(MtopResultListener listener, int code) {
        this.delegate = new MtopFailCallback(listener, code);
    }

    @Override
    public void onFail(DoloresResponse response) {
        delegate.onFail(response);
    }
}
