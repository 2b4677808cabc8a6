package com.alipay.playerservice.data;

import com.alipay.playerservice.PlayVideoInfo;
import com.alipay.playerservice.error.VideoRequestError;

/* Stand-in for the wallet video SDK's video lookup interface. */
public interface IVideoInfoRequest {
    void requestVideoInfo(PlayVideoInfo playVideoInfo, Callback callback);

    void cancel();

    interface Callback {
        void onSuccess(SdkVideoInfo videoInfo);

        void onFailed(VideoRequestError error);
    }
}
