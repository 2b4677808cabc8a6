/*
 * Cache cleaner for the external-storage downloads directory. That directory is built from the
 * nebulaDownload and downloads name arguments, and H5ZExternalFile is itself returned as the File.
 * It takes the same threshold config as the other cleaners, and clean passes the directory's
 * absolute path to clearPackageFile.
 */
package com.alipay.mobile.nebulax.integration.mpaas;

import android.content.Context;

import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alipay.mobile.common.cleancache.ICacheCleaner;
import com.alipay.mobile.nebula.appcenter.util.H5ZExternalFile;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.File;

final class NebulaServiceImpl$5 implements ICacheCleaner {
    final NebulaServiceImpl service;


    NebulaServiceImpl$5(NebulaServiceImpl service) {
        this.service = service;
    }
    @Override
    public final File getFolderPath(Context context) {
        H5ZExternalFile h5ZExternalFile = new H5ZExternalFile(H5Utils.getContext(), "nebulaDownload", "downloads");
        return h5ZExternalFile;
    }
    @Override
    public final long getFolderThreshold() {
        int threshold = JSONUtils.getInt(NebulaServiceImpl.getClearPackageConfig(), "threshold", 200 * 1024);
        return threshold;
    }
    @Override
    public final long clean(long needClearSize) {
        // getFolderPath and clean each build this File on their own, so both must keep the same
        // two name arguments to report and clean one directory.
        H5ZExternalFile h5ZExternalFile = new H5ZExternalFile(H5Utils.getContext(), "nebulaDownload", "downloads");
        String path = h5ZExternalFile.getAbsolutePath();
        return service.clearPackageFile(needClearSize, path);
    }
}
