/*
 * Cache cleaner for the AMR package download directory. Both getFolderPath and clean resolve the
 * path again from the download request helper on each call. The threshold comes from the
 * h5_clearPkgControl config, and clean hands the path to clearPackageFile, which deletes the
 * oldest unprotected packages.
 */
package com.alipay.mobile.nebulax.integration.mpaas;

import android.content.Context;

import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alipay.mobile.common.cleancache.ICacheCleaner;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadRequest;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.File;

final class NebulaServiceImpl$4 implements ICacheCleaner {
    final NebulaServiceImpl service;


    NebulaServiceImpl$4(NebulaServiceImpl service) {
        this.service = service;
    }
    @Override
    public final File getFolderPath(Context context) {
        String amrPlatformPath = H5DownloadRequest.getAlipayAmrDownloadPath(H5Utils.getContext());
        return new File(amrPlatformPath);
    }
    @Override
    public final long getFolderThreshold() {
        // The int fallback 200 * 1024 = 204800 is the same figure as the threshold in the config's
        // own fallback JSON.
        int threshold = JSONUtils.getInt(NebulaServiceImpl.getClearPackageConfig(), "threshold", 200 * 1024);
        return threshold;
    }
    @Override
    public final long clean(long needClearSize) {
        String amrPlatformPath = H5DownloadRequest.getAlipayAmrDownloadPath(H5Utils.getContext());
        return service.clearPackageFile(needClearSize, amrPlatformPath);
    }
}
