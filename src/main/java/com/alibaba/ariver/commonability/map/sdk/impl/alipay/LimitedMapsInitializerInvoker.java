/*
 * Bridges the map layer's initializer settings onto the static AMap MapsInitializer API. It acts
 * only when the passed initializer reports a 3D SDK; for a null or non-3D initializer both methods
 * do nothing. The exception-logger path wraps the caller's logger in an SDK ExceptionLogger that
 * forwards every report. For one particular authentication failure it also adds a second, typed
 * report.
 */
package com.alibaba.ariver.commonability.map.sdk.impl.alipay;

import android.text.TextUtils;

import com.alibaba.ariver.commonability.map.sdk.api.IMapsInitializer;
import com.alibaba.ariver.commonability.map.sdk.utils.RVOverseaAuthError;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.ExceptionLogger;
import com.amap.api.maps.MapsInitializer;

public class LimitedMapsInitializerInvoker implements ILimitedMapsInitializerInvoker {

    private static final String TAG = "LimitedMapsInitializerInvoker";

    public LimitedMapsInitializerInvoker() {
    }

    @Override
    public void disableCachedMapDataUpdate(IMapsInitializer mapSDK, boolean disable) {
        if (mapSDK != null && mapSDK.is3dMapSdk()) {
            MapsInitializer.disableCachedMapDataUpdate(disable);
        }
    }

    @Override
    public void setExceptionLogger(IMapsInitializer mapSDK, final IMapsInitializer.IExceptionLogger logger) {
        if (mapSDK != null && mapSDK.is3dMapSdk()) {
            // A null logger unregisters any logger installed earlier.
            if (logger == null) {
                MapsInitializer.setExceptionLogger(null);
            } else {
                MapsInitializer.setExceptionLogger(new ExceptionLogger() {
                    @Override
                    public void onException(Throwable throwable) {
                        // Every throwable is forwarded first, so the special case below produces a
                        // second callback rather than replacing this one.
                        logger.onException(throwable);

                        // Only an AMapException whose message exactly equals the fixed text below
                        // is also reported as RVOverseaAuthError. An empty or different message
                        // adds nothing.
                        if (throwable instanceof AMapException) {
                            try {
                                String errorMsg = throwable.getMessage();
                                if (!TextUtils.isEmpty(errorMsg) && errorMsg.equals("海外鉴权失败")) {
                                    logger.onException(new RVOverseaAuthError());
                                }
                            } catch (Throwable exp) {
                                RVLogger.e(TAG, exp);
                            }
                        }
                    }

                    @Override
                    public void onDownloaderException(int i, int i1) {
                        // Both downloader codes are passed on unchanged.
                        logger.onDownloaderException(i, i1);
                    }
                });
            }
        }
    }
}
