package unnamed;

import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.common.LongVideoBiz.LongVideoOrderBiz;

/**
 * Request-start hook of the long-video order: kind 1 is the order creation, kind 0 the order
 * check (the kinds LongVideoOrderBiz passes); each gets the request being started.
 */
public final class OrderStartListener implements StartAction {
    public final int kind;
    public final LongVideoOrderBiz biz;

    public OrderStartListener(LongVideoOrderBiz longVideoOrderBiz, int i) {
        this.kind = i;
        this.biz = longVideoOrderBiz;
    }

    @Override
    public final void onRequestStart(DoloresRequest doloresRequest) {
        if (this.kind == 1) {
            LongVideoOrderBiz.onCreateStart(this.biz, doloresRequest);
        } else {
            LongVideoOrderBiz.onCheckStart(this.biz, doloresRequest);
        }
    }
}
