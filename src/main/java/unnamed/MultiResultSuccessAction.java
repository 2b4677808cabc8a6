/*
 * Passes a success result to a MtopMultiResultListener, shaped by kind. Kind 0 wraps an
 * FCodeDetailMo in a PresaleBindResultMo marked with the RESULT_SUCCESS code and description; any
 * other kind passes a RefundOrderResponseMo through unchanged. With a null listener nothing is
 * delivered.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;

public final class MultiResultSuccessAction implements SuccessAction {
    public final int kind;
    public final MtopMultiResultListener listener;

    public MultiResultSuccessAction(MtopMultiResultListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object dataResult) {
        switch (kind) {
            case 0:
                MtopMultiResultListener listener = this.listener;
                // The cast runs before the null check, so a result of the wrong type throws
                // ClassCastException even when there is no listener.
                FCodeDetailMo result = (FCodeDetailMo) dataResult;
                if (listener != null) {
                    PresaleBindResultMo resultMo = new PresaleBindResultMo();
                    resultMo.returnValue = result;
                    resultMo.returnCode = BizResponseType.RESULT_SUCCESS.getCode();
                    resultMo.returnMessage = BizResponseType.RESULT_SUCCESS.getDesc();
                    listener.onSuccess(resultMo);
                }
                break;
            default:
                listener = this.listener;
                RefundOrderResponseMo mo = (RefundOrderResponseMo) dataResult;
                if (listener != null) {
                    listener.onSuccess(mo);
                }
                break;
        }
    }
}
