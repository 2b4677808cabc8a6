/*
 * Lets Weex script request the device location through LocationManager2, with separate success and
 * error callbacks and an optional timeout. The timeout is normalised before the request, and the
 * LocationCallback handed to the manager reports back through doInvoke, which ignores null
 * callbacks.
 */
package com.taobao.movie.android.common.weex.module;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.location.LocationManager2;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import unnamed.Logger2;

public class TppLocationModule extends WXModule {
    public static transient volatile IpChange $ipChange;
    /**
     * Used whenever the script gives no usable positive timeout.
     */
    private static final int DEFAULT_TIME_OUT = 500;



    @JSMethod
    public void startLocation(final JSCallback successCallback, final JSCallback errorCallback, Object timeout) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("startLocation.(Lcom/taobao/weex/bridge/JSCallback;Lcom/taobao/weex/bridge/JSCallback;Ljava/lang/Object;)V", new Object[]{this, successCallback,errorCallback,timeout});
        } else {
            // -1 marks "not given"; Integer, Long and numeric String values replace it, while any
            // other type, such as a Double, leaves it at -1.
            long tout = -1;
            try {
                if (timeout != null) {
                    if (timeout instanceof Integer) {
                        tout = (Integer) timeout;
                    } else if (timeout instanceof Long) {
                        tout = (Long) timeout;
                    } else if (timeout instanceof String) {
                        tout = Long.parseLong((String) timeout);
                    }
                }
            } catch (Exception e) {
                Logger2.logException(e);
            }

            // Example: 0, -5 or an unparsable value all end up as 500.
            if (tout <= 0) {
                tout = DEFAULT_TIME_OUT;
            }

            LocationManager2.getInstance().startLocation(new LocationCallback(this, errorCallback, successCallback), tout);
        }

    }

    // called back from LocationCallback
    final void doInvoke(JSCallback callback, Object data) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("doInvoke.(Lcom/taobao/weex/bridge/JSCallback;Ljava/lang/Object;)V", new Object[]{this, callback,data});
        } else {
            if(callback != null){
                callback.invoke(data);
            }
        }

    }
}
