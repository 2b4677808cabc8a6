/*
 * For the "ZCache" namespace only, stores the new values in the static ZCache.configMap and, when
 * ZCacheCoreHolder already has a core, passes that same map to its setConfig. Updates for any
 * other namespace are ignored.
 */
package com.taobao.zcache;

import com.taobao.orange.OConfigListener;
import com.taobao.zcache.core.IZCacheCore;
import com.taobao.zcache.core.ZCacheCoreHolder;

import java.util.Map;

final class ZCacheConfigListener implements OConfigListener {
    /* 检测到配置更新时调用此方法 */
    @Override
    public void onConfigUpdate(String namespace, Map<String, String> values) {
        if ("ZCache".equals(namespace)) {
            ZCache.configMap = values;
            IZCacheCore core = ZCacheCoreHolder.getCore();
            if (core != null) {
                core.setConfig(ZCache.configMap);
            }
        }

    }
}
