// Stand-in for the client framework's monitoring, logging and start-up helpers (no package registry serves them): no monitor, upload or report runs here.
package com.alipay.mobile.aspect;

/** Advice on framework calls; no code is woven here, so advice is never called. */
public class FrameworkPointCutManager {

    private static final FrameworkPointCutManager INSTANCE = new FrameworkPointCutManager();

    public static FrameworkPointCutManager getInstance() {
        return INSTANCE;
    }

    public void registerPointCutAdvice(String[] pointCuts, Object advice) {
    }
}
