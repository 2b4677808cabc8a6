/*
 * Turns a failed API result into two failure callbacks. The region data handler is told first,
 * with the error code and message. Then the area-info listener gets the same pair, tagged with the
 * request key and id captured at construction. A null result is dropped, and neither callback
 * runs.
 */
package unnamed;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.listener.net.DoloresRegionDataHandler;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener.OnAreaInfoListener;

import com.alibaba.pictures.dolores.business.FailAction;

public final class AreaInfoFailAction implements FailAction {
    public final DoloresRegionDataHandler handler;
    public final OnAreaInfoListener listener;
    /**
     * The key and id go back to the listener unchanged, so it can match the failure to the request
     * it made.
     */
    public final String requestKey;
    public final long requestId;

    public AreaInfoFailAction(DoloresRegionDataHandler doloresRegionDataHandler, OnAreaInfoListener onAreaInfoListener, String str, long j) {
        this.handler = doloresRegionDataHandler;
        this.listener = onAreaInfoListener;
        this.requestKey = str;
        this.requestId = j;
    }

    @Override // com.alibaba.pictures.dolores.business.FailAction
    public final void onFail(ApiResult apiResult) {
        if (apiResult != null) {
            this.handler.onFail(apiResult.getCode(), apiResult.getMessage());
            this.listener.onFail(this.requestKey, this.requestId, apiResult.getCode(), apiResult.getMessage());
        }
    }
}
