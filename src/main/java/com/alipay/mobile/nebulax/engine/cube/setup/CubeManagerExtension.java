/*
 * Hooks app start: for apps whose type matches TINY_HYBRID (ignoring case), a task is dispatched
 * to the URGENT_DISPLAY executor off the main thread; other app types do nothing.
 */
package com.alipay.mobile.nebulax.engine.cube.setup;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.point.app.AppStartPoint;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alipay.mobile.nebulax.engine.api.NebulaAppType;

public class CubeManagerExtension implements AppStartPoint {

    @Override
    public void onAppStart(App app) {
        runCubeForTinyHybrid(app);
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    private void runCubeForTinyHybrid(final App app) {
         if (NebulaAppType.TINY_HYBRID.equalsIgnoreCase(app.getAppType())) {
                // runNotOnMain keeps the task off the main thread, using the urgent-display
                // executor type.
                ExecutorUtils.runNotOnMain(ExecutorType.URGENT_DISPLAY, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
         }
    }

}
