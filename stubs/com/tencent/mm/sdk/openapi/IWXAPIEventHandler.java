// Stand-in for the WeChat SDK (no package registry serves it): WeChat is reported as not installed; nothing is sent; payment never starts (unpaid).
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
