/*
 * Supplies embed views by type, trying three sources in order: the parent provider, then a config
 * registry that this factory fills with a "web-view" entry when it is built, then a legacy
 * IH5EmbedView wrapped in LegacyEmbedViewAdapter. Both config lookups resolve a class through
 * H5Environment by bundle and class name and create it by reflection. A lookup that finds no
 * config, finds no class, finds a class of the wrong type or fails to create it returns null, so
 * the next source is tried.
 */
package com.alipay.mobile.nebulax.integration.mpaas.embedview;

import com.alibaba.ariver.engine.api.embedview.IEmbedView;
import com.alibaba.ariver.integration.embedview.DefaultEmbedViewProvider;
import com.alipay.mobile.nebula.config.H5EmbedViewConfig;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.view.IH5EmbedView;
import com.alipay.mobile.nebulacore.embedview.H5EmbededViewConfigManager;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulax.integration.base.embedview.LegacyEmbedViewAdapter;

public class NXEmbedViewFactory extends DefaultEmbedViewProvider {

    public NXEmbedViewFactory() {
        super();
        // This runs on every construction, so the registry receives the web-view entry once per
        // factory instance.
        registerConfigs();
    }

    private static void registerConfigs() {
        // Maps type "web-view" to NXEmbedWebView in the mobile-nebulaintegration bundle, which
        // createEmbedViewFromConfig later loads.
        EmbedViewConfigRegistry.getInstance().register(new H5EmbedViewConfig("mobile-nebulaintegration", "com.alipay.mobile.nebulax.integration.mpaas.embedview.NXEmbedWebView", "web-view"));
    }

    @Override
    public IEmbedView createEmbedView(String embedType) {

        IEmbedView embedView = super.createEmbedView(embedType);
        if (embedView != null) {
            H5Log.d("NebulaX.AriverInt:NXEmbedViewFactory", "getEmbedView from RVManifest type=" + embedType);
            return embedView;
        }

        embedView = createEmbedViewFromConfig(embedType);
        if (embedView != null) {
            H5Log.d("NebulaX.AriverInt:NXEmbedViewFactory", "getEmbedView from no warp type=" + embedType);
            return embedView;
        }

        H5Log.w("NebulaX.AriverInt:NXEmbedViewFactory", "getEmbedView from legacy type=" + embedType);
        // This is reached even when the legacy lookup yields null, in which case the adapter wraps
        // null.
        return new LegacyEmbedViewAdapter(embedType, createEmbedViewWrapper(embedType));
    }

    private static IEmbedView createEmbedViewFromConfig(String embedType) {
        IEmbedView embedView = null;
        H5EmbedViewConfig embedViewConfig = EmbedViewConfigRegistry.getInstance().getConfig(embedType);
        if (embedViewConfig != null) {
            String bundleName = embedViewConfig.getBundleName();
            String className = embedViewConfig.getClassName();
            Class<?> clazz = H5Environment.getClass(bundleName, className);
            if (clazz != null) {
                try {
                    // A class that does not implement IEmbedView is skipped without a log, and
                    // null is returned.
                    if (IEmbedView.class.isAssignableFrom(clazz)) {
                        // newInstance needs an accessible no-argument constructor. Any exception
                        // it raises, including one thrown by the constructor, is caught and logged
                        // below.
                        embedView = (IEmbedView) clazz.newInstance();
                        if (embedView == null) {
                            H5Log.w("NebulaX.AriverInt:NXEmbedViewFactory", "getEmbedView reflect embedView == null " + className);
                        }
                    }
                } catch (Throwable e) {
                    H5Log.e("NebulaX.AriverInt:NXEmbedViewFactory", "getEmbedView reflect catch exception " + className, e);
                }
            } else {
                H5Log.w("NebulaX.AriverInt:NXEmbedViewFactory", "getEmbedView reflect clazz == null " + className);
            }
        }
        return embedView;
    }

    private static IH5EmbedView createEmbedViewWrapper(String embedType) {
        IH5EmbedView embedView = null;
        // Legacy types come from H5EmbededViewConfigManager, not from the registry filled in by
        // registerConfigs.
        H5EmbedViewConfig embedViewConfig = H5EmbededViewConfigManager.getInstance().getConfig(embedType);
        if (embedViewConfig == null) {
            H5Log.w("NebulaX.AriverInt:NXEmbedViewFactory", "getEmbedViewWrapper cannot find EmbedViewConfig for type " + embedType);
            return embedView;
        }
        String bundleName = embedViewConfig.getBundleName();
        String className = embedViewConfig.getClassName();
        Class<?> clazz = H5Environment.getClass(bundleName, className);
        if (clazz != null) {
            try {
                // The wrapper must implement IH5EmbedView; otherwise null goes to the adapter.
                if (IH5EmbedView.class.isAssignableFrom(clazz)) {
                    embedView = (IH5EmbedView) clazz.newInstance();
                    if (embedView == null) {
                        H5Log.w("NebulaX.AriverInt:NXEmbedViewFactory", "getEmbedViewWrapper reflect embedView == null " + className);
                    }
                }
            } catch (Throwable e) {
                H5Log.e("NebulaX.AriverInt:NXEmbedViewFactory", "getEmbedViewWrapper reflect catch exception " + className, e);
            }
        } else {
            H5Log.w("NebulaX.AriverInt:NXEmbedViewFactory", "getEmbedViewWrapper reflect clazz == null " + className);
        }
        return embedView;
    }
}
