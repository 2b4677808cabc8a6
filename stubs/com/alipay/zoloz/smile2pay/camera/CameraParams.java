// Stand-in for the face-capture SDK (no package registry serves it): no camera session is opened; register reports an error to the callback.
package com.alipay.zoloz.smile2pay.camera;

import android.os.ParcelFileDescriptor;

public class CameraParams {
    private int width;
    private int height;
    private int rotate;
    private ParcelFileDescriptor parcelFileDescriptor;

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getRotate() { return rotate; }
    public ParcelFileDescriptor getParcelFileDescriptor() { return parcelFileDescriptor; }
}
