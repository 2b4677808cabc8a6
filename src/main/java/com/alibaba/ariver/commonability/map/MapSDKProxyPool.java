/*
 * Keeps one process-wide pool of AlertDialogBiz holders for what map SDK code needs from the app
 * framework: bundle, tracking, monitoring, app and config services, plus one factory holder per
 * map backend (2D, two 3D variants, Google, web, limited and MapBox). Each holder is an anonymous
 * subclass whose getProxy names its interface class. Code picks a backend or service by choosing a
 * field of INSTANCE rather than by passing a type around.
 */
package com.alibaba.ariver.commonability.map;

import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.app.api.monitor.RVMonitor;
import com.alibaba.ariver.commonability.core.AlertDialogBiz;
import com.alibaba.ariver.commonability.map.api.bundle.RVMapBundleService;
import com.alibaba.ariver.commonability.map.api.log.RVMapSpmTracker;
import com.alibaba.ariver.commonability.map.sdk.impl.alipay.ILimitedMapSDKFactory;
import com.alibaba.ariver.commonability.map.sdk.impl.amap2d.IAMap2DSDKFactory;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.IAMap3DSDKFactory;
import com.alibaba.ariver.commonability.map.sdk.impl.amap3d.IAMap3DSDKFactoryV7;
import com.alibaba.ariver.commonability.map.sdk.impl.google.IGoogleSDKFactory;
import com.alibaba.ariver.commonability.map.sdk.impl.mapbox.IMapBoxSDKFactory;
import com.alibaba.ariver.commonability.map.sdk.impl.web.IWebMapSDKFactory;
import com.alibaba.ariver.kernel.common.service.RVConfigService;

public class MapSDKProxyPool {
    public static final MapSDKProxyPool INSTANCE = new MapSDKProxyPool();
    /**
     * Fields are final and built when INSTANCE is created, so each holder exists once for the
     * whole process.
     */
    public final AlertDialogBiz<RVMapBundleService> mapBundleService = new AlertDialogBiz<RVMapBundleService>() {
        @Override
        protected Class<RVMapBundleService> getProxy() {
            return RVMapBundleService.class;
        }
    };
    public final AlertDialogBiz<RVMapSpmTracker> mapSpmTracker = new AlertDialogBiz<RVMapSpmTracker>() {
        @Override
        protected Class<RVMapSpmTracker> getProxy() {
            return RVMapSpmTracker.class;
        }
    };
    /**
     * monitor, appManager and configService serve general app framework interfaces, not
     * map-specific ones. They follow the same getProxy pattern as the map holders.
     */
    public final AlertDialogBiz<RVMonitor> monitor = new AlertDialogBiz<RVMonitor>() {
        @Override
        protected Class<RVMonitor> getProxy() {
            return RVMonitor.class;
        }
    };

    public final AlertDialogBiz<AppManager> appManager = new AlertDialogBiz<AppManager>() {
        @Override
        protected Class<AppManager> getProxy() {
            return AppManager.class;
        }
    };

    public final AlertDialogBiz<RVConfigService> configService = new AlertDialogBiz<RVConfigService>() {
        @Override
        protected Class<RVConfigService> getProxy() {
            return RVConfigService.class;
        }
    };

    /**
     * The SDK factory holders from here on each stand for one map backend. A new backend needs a
     * field of its own, since each getProxy returns exactly one interface.
     */
    public final AlertDialogBiz<IAMap2DSDKFactory> aMap2DSDKFactory = new AlertDialogBiz<IAMap2DSDKFactory>() {
        @Override
        protected Class<IAMap2DSDKFactory> getProxy() {
            return IAMap2DSDKFactory.class;
        }
    };
    public final AlertDialogBiz<IAMap3DSDKFactory> aMap3DSDKFactory = new AlertDialogBiz<IAMap3DSDKFactory>() {
        @Override
        protected Class<IAMap3DSDKFactory> getProxy() {
            return IAMap3DSDKFactory.class;
        }
    };

    public final AlertDialogBiz<IGoogleSDKFactory> googleSDKFactory = new AlertDialogBiz<IGoogleSDKFactory>() {
        @Override
        protected Class<IGoogleSDKFactory> getProxy() {
            return IGoogleSDKFactory.class;
        }
    };

    public final AlertDialogBiz<IWebMapSDKFactory> webMapSDKFactory = new AlertDialogBiz<IWebMapSDKFactory>() {
        @Override
        protected Class<IWebMapSDKFactory> getProxy() {
            return IWebMapSDKFactory.class;
        }
    };

    public final AlertDialogBiz<ILimitedMapSDKFactory> limitedMapSDKFactory = new AlertDialogBiz<ILimitedMapSDKFactory>() {
        @Override
        protected Class<ILimitedMapSDKFactory> getProxy() {
            return ILimitedMapSDKFactory.class;
        }
    };

    /**
     * Kept apart from aMap3DSDKFactory because the two return different interfaces, so a caller
     * reaching for one never gets the other.
     */
    public final AlertDialogBiz<IAMap3DSDKFactoryV7> aMap3DSDKFactoryV7 = new AlertDialogBiz<IAMap3DSDKFactoryV7>() {
        @Override
        protected Class<IAMap3DSDKFactoryV7> getProxy() {
            return IAMap3DSDKFactoryV7.class;
        }
    };

    public final AlertDialogBiz<IMapBoxSDKFactory> mapBoxSDKFactory = new AlertDialogBiz<IMapBoxSDKFactory>() {
        @Override
        protected Class<IMapBoxSDKFactory> getProxy() {
            return IMapBoxSDKFactory.class;
        }
    };

    /**
     * Private so INSTANCE stays the only pool and every caller shares the same holders.
     */
    private MapSDKProxyPool() {
    }
}
