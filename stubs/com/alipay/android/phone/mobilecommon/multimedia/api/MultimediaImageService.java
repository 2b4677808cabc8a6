// Stand-in for the wallet multimedia SDK (com.alipay.android.phone.mobilecommon.multimedia): the image service. No
// implementation is part of this build (no service is registered under this name).
package com.alipay.android.phone.mobilecommon.multimedia.api;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;

public abstract class MultimediaImageService {
    public abstract void loadImage(APImageLoadRequest request, String business);
}
