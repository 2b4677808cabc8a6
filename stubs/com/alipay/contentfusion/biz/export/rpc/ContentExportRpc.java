// Stand-in for RPC objects of an outside client SDK that no package registry serves: plain data holders and service interfaces; nothing is sent.
package com.alipay.contentfusion.biz.export.rpc;

import com.alipay.contentfusion.biz.export.rpc.request.FetchBizCardFeedsReq;
import com.alipay.contentfusion.biz.export.rpc.resp.FetchBizCardFeedsResp;

public interface ContentExportRpc {
    FetchBizCardFeedsResp fetchBizCardFeeds(FetchBizCardFeedsReq req);
}
