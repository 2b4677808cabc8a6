// Stand-in for the WeChat SDK (no package registry serves it): WeChat is reported as not installed; nothing is sent; payment never starts (unpaid).
package com.tencent.mm.sdk.openapi;

public class SendAuth {
    public static class Resp extends BaseResp {
        public String token;
        public String state;
    }
}
