/*
 * Decides which resource packages back a resource context. The main package is a CCDN package when
 * the scene enables it and main package info exists; otherwise it is a local-only main package or
 * a local package. Extra packages are supplied only for tiny games, as one entry from the global
 * pool under a fixed ID. Plugins get a package built from the app and plugin models.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import android.os.Bundle;

import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.ResourceContext;
import com.alibaba.ariver.resource.api.content.ResourcePackage;
import com.alibaba.ariver.resource.api.extension.PackageQueryPoint;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.resource.content.GlobalPackagePool;
import com.alibaba.ariver.resource.content.MainResourcePackage;
import com.alibaba.ariver.resource.content.PluginResourcePackage;
import com.alipay.mobile.nebulax.engine.api.NebulaAppType;
import com.alipay.mobile.nebulax.resource.content.CcdnResourcePackage;
import com.alipay.mobile.nebulax.resource.content.LocalResourcePackage;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PackageQueryExtension implements PackageQueryPoint {

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public ResourcePackage getMainPackage(ResourceContext ctx) {
        ResourcePackage mainPackage = null;
        Bundle sceneParam = ctx.getSceneParams();
        // "enableCCDN" defaults to false, so the CCDN package needs both the explicit flag and
        // main package info.
        if (BundleUtils.getBoolean(sceneParam, "enableCCDN", false) && ctx.getMainPackageInfo() != null) {
            // 命中ccdn， 使用ccdn的离线包
            RVLogger.d("NebulaX.AriverInt:PackageQueryExtension", "enable ccdn, hit ccdn pacakge!");
            mainPackage = new CcdnResourcePackage(ctx);
        } else {
            if (LocalResourcePackage.isLocalOnly(ctx.getAppId())) {
                mainPackage = new MainResourcePackage(ctx);
            } else {
                mainPackage = new LocalResourcePackage(ctx);
            }
        }

        return mainPackage;
    }

    @Override
    public Set<ResourcePackage> getResourcePackages(ResourceContext ctx) {
        // Tiny games get a mutable single-entry set; other app types get the immutable empty set,
        // so callers must not add to it.
        if (NebulaAppType.TINY_GAME.equals(ctx.appType)) {
            ResourcePackage resPkg = GlobalPackagePool.getInstance().add("68687360");
            return new HashSet<>(Collections.singletonList(resPkg));
        } else {
            return Collections.emptySet();
        }
    }

    @Override
    public ResourcePackage createPluginPackage(AppModel appModel, PluginModel pluginModel, ResourceContext resourceContext ) {
        return new PluginResourcePackage(appModel, pluginModel, resourceContext);
    }
}
