package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;

public final class MtopFailAction implements FailAction {
    public final int action;

    public final MtopMultiResultListener listener;

    public MtopFailAction(MtopMultiResultListener mtopMultiResultListener, int i) {
        this.action = i;
        this.listener = mtopMultiResultListener;
    }

    @Override
    public final void onFail(final DoloresResponse doloresResponse) {
        // Action 0 builds a new PresaleBindResultMo from the response code and message. Any other
        // action passes the response's own data instead.
        switch (this.action) {
            case 0: {
                MtopMultiResultListener listener = this.listener;
                // Nothing is reported when either the listener or the response is null.
                if (listener != null && doloresResponse != null) {
                    PresaleBindResultMo result = new PresaleBindResultMo();
                    result.returnValue = null;
                    // The server's return code; -1 (the old API's unset code) when no answer carried one.
                    int returnCode = doloresResponse.getBizReturnCode() != 0 ? doloresResponse.getBizReturnCode() : -1;
                    result.returnCode = returnCode;
                    result.returnMessage = doloresResponse.getMessage();
                    // The status (2: network error) goes first, the return code second.
                    listener.onFail(doloresResponse.getStatus(), returnCode,
                            doloresResponse.getMessage(), result);
                }
                return;
            }
            default: {
                MtopMultiResultListener listener = this.listener;
                if (listener != null && doloresResponse != null) {
                    // Data of another type throws ClassCastException, while null data is passed on
                    // as null. The status (2: network error) goes first, the server's return code second.
                    listener.onFail(doloresResponse.getStatus(), doloresResponse.getBizReturnCode(),
                            doloresResponse.getMessage(), (RefundOrderResponseMo) doloresResponse.getData());
                }
                return;
            }
        }
    }
}
