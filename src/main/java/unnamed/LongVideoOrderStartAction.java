/*
 * Request-start hook that passes the starting request and a stored order business object to either
 * the create-start or the check-start handler, chosen by the int given at construction.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.common.LongVideoBiz.LongVideoOrderBiz;

public final class LongVideoOrderStartAction implements StartAction {
    public final int kind;
    public final LongVideoOrderBiz biz;

    public LongVideoOrderStartAction(LongVideoOrderBiz longVideoOrderBiz, int i) {
        this.kind = i;
        this.biz = longVideoOrderBiz;
    }

    @Override // com.alibaba.pictures.dolores.business.StartAction
    public final void onRequestStart(DoloresRequest doloresRequest) {
        // Kind 0 runs onCreateStart and every other value runs onCheckStart.
        switch (this.kind) {
            case 0:
                LongVideoOrderBiz.onCreateStart(this.biz, doloresRequest);
                return;
            default:
                LongVideoOrderBiz.onCheckStart(this.biz, doloresRequest);
                return;
        }
    }
}
