/*
 * Cache cleaner for the installed-package root, resolved through the NXResourcePathProxy
 * registered with RVProxy. It shares the h5_clearPkgControl threshold with the other cleaners.
 */
package com.alipay.mobile.nebulax.integration.mpaas;

import android.content.Context;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alipay.mobile.common.cleancache.ICacheCleaner;
import com.alipay.mobile.nebulax.resource.api.NXResourcePathProxy;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;

import java.io.File;

final class NebulaServiceImpl$6 implements ICacheCleaner {
    final NebulaServiceImpl service;


    NebulaServiceImpl$6(NebulaServiceImpl service) {
        this.service = service;
    }
    @Override
    public final File getFolderPath(Context context) {
        File nebulaFile = new File(RVProxy.get(NXResourcePathProxy.class).getInstallRootPath(NXResourceUtils.getAppContext()));
        return nebulaFile;
    }
    @Override
    public final long getFolderThreshold() {
        int threshold = JSONUtils.getInt(NebulaServiceImpl.getClearPackageConfig(), "threshold", 200 * 1024);
        return threshold;
    }
    @Override
    public final long clean(long needClearSize) {
        // clearPackageFile uses whole file names as app ids only when this path contains
        // nebulaInstallApps, and otherwise uses the text before the first hyphen.
        String path = RVProxy.get(NXResourcePathProxy.class).getInstallRootPath(NXResourceUtils.getAppContext());
        return service.clearPackageFile(needClearSize, path);
    }
}
