/*
 * Adapts ticket-list request callbacks to a result listener. Cache hits and network success both
 * arrive as a BizTicketInfo wrapping the returned list, and failures pass through with their
 * status, code and message.
 */
package unnamed;

import com.taobao.movie.android.app.product.biz.motp.response.BizTicketsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.facade.BizTicketInfo;

import pnf.this_.object.does.not.Exist;

final class BizTicketsCallback implements RequestListener<BizTicketsResponse> {
    final MtopResultListener listener;

    BizTicketsCallback(MtopResultListener mtopResultListener) {
        this.listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean intercept, ApiResponse2<BizTicketsResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        BizTicketInfo dto = new BizTicketInfo();
        // When intercept is false, hitCache still reaches the listener, but with an empty
        // BizTicketInfo; cached data is read only when intercept is true.
        if (intercept) {
            dto.bizTicketListMo = response.data.returnValue;
        }
        this.listener.hitCache(intercept, dto);
    }

    @Override
    public void onSuccess(ApiResponse2<BizTicketsResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        BizTicketInfo dto = new BizTicketInfo();
        dto.bizTicketListMo = response.data.returnValue;
        this.listener.onSuccess(dto);
    }

    @Override
    public void onFail(ApiResponse2<BizTicketsResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
