// Stand-in for the face-capture SDK (no package registry serves it): no camera session is opened; register reports an error to the callback.
package com.alipay.zoloz.smile2pay;

import android.content.Context;
import com.alipay.zoloz.smile2pay.camera.CameraPreviewCallback;
import java.util.Map;

public class Zoloz {
    private static final Zoloz INSTANCE = new Zoloz();

    public static Zoloz getInstance(Context context) {
        return INSTANCE;
    }

    public void register(int type, Map<String, Object> params, CameraPreviewCallback callback) {
        if (callback != null) {
            callback.onError(-1, "no face-capture camera", params);
        }
    }

    public void unregister(CameraPreviewCallback callback) {
    }
}
