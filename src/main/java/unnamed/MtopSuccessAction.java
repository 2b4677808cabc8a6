/*
 * Adapts a dolores SuccessAction callback to an MtopResultListener, with kind choosing how the
 * payload is converted before the listener is notified.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.oscar.biz.mtop.ReportShowMemberLevelUpDialogResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

public final /* synthetic */ class MtopSuccessAction implements SuccessAction {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MtopResultListener listener;

    @Override // com.alibaba.pictures.dolores.business.SuccessAction
    public final void onSuccess(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Kind 0 expects a Boolean payload; any other type makes the cast throw
                // ClassCastException.
                this.listener.onSuccess((Boolean) obj);
                return;
            default:
                // The cast requires a LayoutUpdateResult and getClass() throws
                // NullPointerException on a null payload; the listener then receives the literal
                // 0, not data from the payload.
                MtopResultListener mtopResultListener = this.listener;
                ((ReportShowMemberLevelUpDialogResponse.LayoutUpdateResult) obj).getClass();
                mtopResultListener.onSuccess(0);
                return;
        }
    }

    public MtopSuccessAction(MtopResultListener mtopResultListener, int i) {
        this.kind = i;
        this.listener = mtopResultListener;
    }
}
