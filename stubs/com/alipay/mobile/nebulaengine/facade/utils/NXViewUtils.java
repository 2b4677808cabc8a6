// Stand-in for the web/mini-app container (engine): finds a page's render (no engine view exists here).
package com.alipay.mobile.nebulaengine.facade.utils;

import com.alibaba.ariver.engine.api.Render;
import com.alipay.mobile.nebulax.engine.api.EngineType;

public final class NXViewUtils {
    private NXViewUtils() {
    }

    public static Render getNXViewById(EngineType engineType, String appInstanceId, String pageInstanceId) {
        return null;
    }
}
