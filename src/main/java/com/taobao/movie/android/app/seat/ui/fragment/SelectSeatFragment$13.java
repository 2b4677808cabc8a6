/*
 * Stores the marketing-tool solution fetched for the schedule in the fragment's
 * marketingResponseMo. A null result and a failed request both fall back to an empty
 * MarketingToolSolution whose original settle price is the first partner's price. So once either
 * callback has run on an active fragment, later code finds a solution object there.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.order.model.pay.MarketingToolSolution;

class SelectSeatFragment$13 extends MtopResultSimpleListener {
    final SelectSeatFragment this$0;

    SelectSeatFragment$13(SelectSeatFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Object result) {
        handleMarketingSolution((MarketingToolSolution) result);
    }

    public void handleMarketingSolution(MarketingToolSolution marketingToolSolution) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (UiUtils.isFragmentActive(this.this$0)) {
            this.this$0.marketingResponseMo.marketingToolSolution = marketingToolSolution;
            // A success that carries null is handled the same way as a failure.
            if (this.this$0.marketingResponseMo.marketingToolSolution == null) {
                this.this$0.marketingResponseMo.marketingToolSolution = new MarketingToolSolution();
                // This reads partners[0], so scheduMo must have at least one partner.
                this.this$0.marketingResponseMo.marketingToolSolution.oriSettlePrice = this.this$0.scheduMo.partners[0].price;
            }
        }
    }

    @Override
    public void onFail(int bizError, int errCode, String errorMsg) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (UiUtils.isFragmentActive(this.this$0)) {
            this.this$0.marketingResponseMo.marketingToolSolution = new MarketingToolSolution();
            this.this$0.marketingResponseMo.marketingToolSolution.oriSettlePrice = this.this$0.scheduMo.partners[0].price;
        }
    }
}
