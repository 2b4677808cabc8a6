/*
 * Decides which IAppUpdater AppUpdaterFactory gets for an app: none for the TAOBAO instance type;
 * otherwise a prefetched updater for that app if one exists; otherwise one NebulaAppUpdater kept
 * on the owning manifest and shared by every rule built from it.
 */
package com.alipay.mobile.nebulax.integration;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.ariver.kernel.common.multiinstance.InstanceType;
import com.alibaba.ariver.kernel.common.multiinstance.MultiInstanceUtils;
import com.alibaba.ariver.resource.api.appinfo.AppUpdaterFactory;
import com.alibaba.ariver.resource.api.appinfo.IAppUpdater;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.nebulax.resource.biz.NebulaXResource;
import com.alipay.mobile.nebulax.resource.biz.appinfo.NebulaAppUpdater;

final class MpaasManifest$52 implements AppUpdaterFactory.Rule {
    final MpaasManifest manifest;
    /**
     * Synchronized on this rule, so the null check and the creation of the shared updater run as
     * one step for callers of this object. Trace: options naming another instance type and no
     * prefetch hit for appId give a new NebulaAppUpdater on the first call and that same object
     * afterwards.
     */
    @Override
    public final synchronized IAppUpdater findUpdater(final String appId, @Nullable final Bundle options) {
        if (MultiInstanceUtils.getInstanceTypeFromParam(options) == InstanceType.TAOBAO) {
            return null;
        } else {
            // 从 Prefetch 的资源中取Updater
            IAppUpdater updater = NebulaXResource.getPrefetchUpdater(appId);
            if (updater != null) {
                LoggerFactory.getTraceLogger().debug("NebulaX.AriverRes", "findUpdater hit prefetchUpdater " + appId);
                return updater;
            }
            if (manifest.mAppUpdater == null) {
                manifest.mAppUpdater = new NebulaAppUpdater();
            }
            return manifest.mAppUpdater;
        }
    }

    MpaasManifest$52(final MpaasManifest manifest) {
        this.manifest = manifest;
    }
}
