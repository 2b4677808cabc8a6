// Stand-in for the WeChat SDK (no package registry serves it): WeChat is reported as not installed; nothing is sent; payment never starts (unpaid).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject() {
    }

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
