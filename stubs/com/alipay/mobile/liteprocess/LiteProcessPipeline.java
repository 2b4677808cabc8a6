// Stand-in for the mini-app container (lite processes): no lite process runs here.
package com.alipay.mobile.liteprocess;

import android.content.Context;

public final class LiteProcessPipeline {
    private LiteProcessPipeline() {
    }

    public static void litePipelineRun(Context context) {
    }
}
