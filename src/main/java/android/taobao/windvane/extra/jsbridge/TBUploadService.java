package android.taobao.windvane.extra.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.api.WVCamera;
import android.taobao.windvane.jsbridge.api.WVUploadService;

/** The camera jsapi's upload: there is no upload server, so each upload answers failed. */
public class TBUploadService extends WVUploadService {
    @Override
    public void upload(WVCamera.UploadParams params, WVCallBackContext callback) {
        if (callback != null) {
            callback.error(new WVResult(WVResult.FAIL));
        }
    }
}
