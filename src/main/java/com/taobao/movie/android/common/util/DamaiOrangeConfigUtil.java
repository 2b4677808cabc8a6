/*
 * Reads a DamaiOrangeModel from the config center, taking the debug key in debuggable builds and
 * falling back to a default model.
 */
package com.taobao.movie.android.common.util;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.orangemodel.DamaiOrangeModel;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * orange配置工具类，调试环境读取调试配置
 */
public class DamaiOrangeConfigUtil {
    private static transient IpChange $ipChange;

    public static DamaiOrangeModel getConfig() {
        IpChange ipChange = $ipChange;
        // When this key is supported, the dispatched value is returned as is and skips the null
        // fallback below.
        if (AndroidInstantRuntime.support(ipChange, "-1827637046")) {
            return (DamaiOrangeModel) ipChange.ipc$dispatch("-1827637046", new Object[0]);
        }
        // The damaiinfo86 lookup always runs first. When the app is debuggable, its result
        // is replaced by the damaiinfodebug config.
        DamaiOrangeModel damaiOrangeModel = ConfigUtil.getConfigCenterObj(DamaiOrangeModel.class,
                "damaiinfo86");
        if (MovieAppInfo.getInstance().isDebuggable()) {
            damaiOrangeModel = ConfigUtil.getConfigCenterObj(DamaiOrangeModel.class,
                    "damaiinfodebug");
        }
        // A null lookup becomes a new DamaiOrangeModel, so callers of this path never receive
        // null.
        return damaiOrangeModel == null ? new DamaiOrangeModel() : damaiOrangeModel;
    }

    /**
     * Gives the same result as getConfig; it has no dispatch check of its own, but the check
     * inside getConfig still applies.
     */
    public static DamaiOrangeModel getDamaiOrangeConfig() {
        return getConfig();
    }

}
