// Stand-in for the mini-app container (Nebula-X integration): preparation logs (not uploaded here).
package com.alipay.mobile.nebulax.integration.internal;

import com.alibaba.ariver.resource.api.prepare.PrepareContext;

public final class PrepareLogUtils {
    private PrepareLogUtils() {
    }

    public static void uploadPrepareLog(PrepareContext context, String stage, String code, String detail) {
    }
}
