/*
 * Creates an mPaaS scan service; on API 26 and above it first constructs a Camera2 characteristics
 * cache from the given context, then builds the same implementation type and logs its creation.
 */
package com.taobao.movie.android.common.scan.camera;

import android.content.Context;
import android.os.Build;

import com.alipay.camera2.util.Camera2CharacteristicsCache;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;
import com.taobao.movie.android.utils.LogUtil;

public class MPaasScanServiceFactory {

    public static MPaasScanService createScanService(Context context){
        MPaasScanService mPaasScanService;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Returns early, so below API 26 no cache is set up and the debug log further down is
            // never written.
            return new MPaasScanServiceImpl();
        } else {
            // set up the Camera2 characteristics cache on API 26+
            new Camera2CharacteristicsCache(context, true);
            mPaasScanService = new MPaasScanServiceImpl();
        }
        LogUtil.logDebug("MPaasScanServiceFactory","MPaasScanServiceImpl is created");
        return mPaasScanService;
    }
}
