/*
 * Fetches the detail of a group-buy order by its id with one asynchronous request through the
 * Shawshank client chosen by the load type. The result reaches the caller's listener through an
 * adapter that also holds this service. A null listener makes the call do nothing, and a missing
 * client is reported to the listener as a parameter error.
 */
package com.taobao.movie.android.app.product.service.biz;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.app.product.motp.request.GroupBuyDetailRequest;
import com.taobao.movie.android.app.product.motp.response.GroupBuyDetailResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.model.ItemDetail;
import com.taobao.movie.android.sdk.mtop.shawshank.Shawshank;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankRequest;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankService;

import unnamed.GroupBuyListenerAdapter;

public class GroupBuyBizService extends ShawshankService {

    public void queryGroupBuyDetail(int requestId, int loadDataType, String orderId, final MtopResultListener<ItemDetail> listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Nothing is built or sent without a listener, since there would be no one to receive the
        // result.
        if (listener != null) {
            Shawshank shawshank = prepareShawshank(loadDataType);
            if (null == prepareShawshank(loadDataType)){
                listener.onFail(4, -1, "参数错误");
                return;
            }

            GroupBuyDetailRequest request = new GroupBuyDetailRequest();
            request.orderId = orderId;
            ShawshankRequest addShawRequest = new ShawshankRequest(request, GroupBuyDetailResponse.class, true, requestId, new GroupBuyListenerAdapter(this, listener));
            shawshank.asyncRequest(addShawRequest);
        }
    }
}
