/*
 * Decides whether the tools are enabled for a given app start. Once the initialized flag is set,
 * the answer is always yes. Otherwise the global config switch must be on and the start parameters
 * must mark either an inner crawling plugin or a DEBUG or TRIAL scene.
 */
package com.alibaba.ariver.tools.core;

import android.os.Bundle;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.resource.api.models.AppInfoScene;

import java.util.concurrent.atomic.AtomicBoolean;

public class DefaultRVToolsConfigImpl implements RVToolsConfig {
    private AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public boolean isEnable(Bundle param) {
        if (initialized.get()) {
            return true;
        }
        boolean innerCrawlerPlugin = isInnerCrawlingPlugin(param);
        boolean global = isGlobalSwitchOn();
        if (global && innerCrawlerPlugin) {
            return true;
        } else if (global && isDebugOrTrial(param)) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isInnerCrawlingPlugin(Bundle startParams) {
        return AppInfoScene.isInnerCrawlingAntPlugin(startParams);
    }

    private static boolean isDebugOrTrial(Bundle startParams) {
        AppInfoScene appInfoScene = AppInfoScene.extractScene(startParams);
        return appInfoScene == AppInfoScene.DEBUG || appInfoScene == AppInfoScene.TRIAL;
    }

    private static boolean isGlobalSwitchOn() {
        RVConfigService configService = RVProxy.get(RVConfigService.class);
        // The config value is compared ignoring case, so "TRUE" turns the switch on. A missing
        // service, or the default "", turns it off.
        return configService != null && "true".equalsIgnoreCase(configService.getConfig("ta_rvtools_global_switch", ""));
    }

}
