package com.alipay.android.phone.mobilecommon.multimedia.video;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoCutRsp;

/** Stand-in for the wallet multimedia SDK's video cut callback (see APVideoEditor). */
public interface APVideoCutCallback {
    void onVideoCutFinished(APVideoCutRsp rsp);

    void onProgress(APVideoCutRsp rsp);
}
