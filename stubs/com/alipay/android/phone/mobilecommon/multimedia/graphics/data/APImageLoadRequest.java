// Stand-in for the wallet multimedia SDK (com.alipay.android.phone.mobilecommon.multimedia): an image load request.
package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

public class APImageLoadRequest {
    public String path;
    public int width;
    public int height;
    public CutScaleType cutScaleType;
    public APDisplayer displayer;
}
