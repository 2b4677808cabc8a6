package com.alipay.playerservice.data.request;

import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.error.VideoRequestError;

/* Stand-in for the wallet video SDK's lookup answer listener. */
public interface OnVideoRequestListener {
    void onSuccess(SdkVideoInfo info);

    void onFailed(VideoRequestError error);
}
