/*
 * Keeps one process-wide pool of AlertDialogBiz holders for map services: the embedded Google map
 * service, the lite performance logger and the map image service. Callers reach them through
 * INSTANCE, and the private constructor keeps it the only pool.
 */
package com.alibaba.ariver.commonability.map;

import com.alibaba.ariver.commonability.core.AlertDialogBiz;
import com.alibaba.ariver.commonability.map.api.log.RVMapLitePerfLogger;
import com.alibaba.ariver.commonability.map.api.net.RVMapImageService;
import com.alibaba.ariver.commonability.map.google.IGoogleEmbedMapService;

public class MapProxyPool {
    public static final MapProxyPool INSTANCE = new MapProxyPool();
    /**
     * Each holder is an anonymous subclass whose getProxy names the interface class it serves, so
     * the field's type argument and the returned class must match.
     */
    public final AlertDialogBiz<IGoogleEmbedMapService> googleEmbedMapService = new AlertDialogBiz<IGoogleEmbedMapService>() {
        @Override
        protected Class<IGoogleEmbedMapService> getProxy() {
            return IGoogleEmbedMapService.class;
        }
    };
    public final AlertDialogBiz<RVMapLitePerfLogger> mapLitePerfLogger = new AlertDialogBiz<RVMapLitePerfLogger>() {
        @Override
        protected Class<RVMapLitePerfLogger> getProxy() {
            return RVMapLitePerfLogger.class;
        }
    };
    public final AlertDialogBiz<RVMapImageService> mapImageService = new AlertDialogBiz<RVMapImageService>() {
        @Override
        protected Class<RVMapImageService> getProxy() {
            return RVMapImageService.class;
        }
    };

    private MapProxyPool() {
    }
}
