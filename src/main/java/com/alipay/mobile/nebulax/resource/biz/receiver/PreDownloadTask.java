/*
 * Runnable that runs one app's pre-download check on the serial nebulax_download queue. It goes on
 * only if H5AppUtil.downloadH5App allows it, and it prefers a CCDN pre-download. Otherwise it
 * starts a package download through RVResourceManager, or pre-installs at once when the package is
 * already downloaded.
 */
package com.alipay.mobile.nebulax.resource.biz.receiver;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;
import com.alipay.mobile.performance.PerformanceSceneHelper;

final class PreDownloadTask implements Runnable {
    final AppModel model;
    final String scene;

    PreDownloadTask(AppModel model, String scene) {
        this.model = model;
        this.scene = scene;
    }

    @Override
    public final void run() {
        // When this check returns false nothing else runs, not even the performance-scene check.
        boolean canAutoDownload = H5AppUtil.downloadH5App(model, scene);
        if (canAutoDownload) {
            //非 Inside 环境下进行性能场景检查
            if (!InsideUtils.isInside()) {
                PerformanceSceneHelper.getInstance().cyclicScenceCheck();
            }

            //CCDN 预下载成功则跳过
            if (NXResourceUtils.preDownloadCCDN(model.getAppId(), model.getAppVersion(),
                    model.getAppInfoModel().getPackageUrl())) {
                // A successful CCDN pre-download ends the task without the regular download or the
                // pre-install check.
                return;
            }

            RVResourceManager rvResourceManager = RVProxy.get(RVResourceManager.class);
            boolean downloaded = rvResourceManager.isDownloaded(model);
            if (!downloaded) {
                Bundle bundle = new Bundle();
                String scene = this.scene;
                // Only the auto_login scene can change, to auto_login_4g, and only when 4G
                // download is enabled for this app and its download type; other scenes pass
                // through unchanged.
                if (!TextUtils.isEmpty(this.scene) && "auto_login".equalsIgnoreCase(this.scene)) {
                    boolean is4g = H5AppUtil.enable4gDownload(model.getAppId(), model.getContainerInfo().getDownloadType(), "nebulax");
                    if (is4g) {//支持4g下载
                        scene = "auto_login_4g";
                    }
                }
                bundle.putString("scene", scene);
                // The callback runs the pre-install check once the download finishes, so both
                // branches end in the same pre-install step.
                rvResourceManager.downloadApp(model, false, new PreDownloadUtil.MyPackageDownloadCallback(model), bundle);
            } else {
                PreDownloadUtil.preInstallIfEnabled(model);
            }
        }
    }
}
