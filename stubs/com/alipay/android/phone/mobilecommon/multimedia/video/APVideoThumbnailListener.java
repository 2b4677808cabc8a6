package com.alipay.android.phone.mobilecommon.multimedia.video;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailReq;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoThumbnailRsp;

/** Stand-in for the wallet multimedia SDK's thumbnail callback (see APVideoEditor). */
public interface APVideoThumbnailListener {
    void onGetThumbnail(APVideoThumbnailReq request, APVideoThumbnailRsp response);
}
