// Stand-in for the mini-app container (Nebula-X integration): an extension that restarts an app's
// activity (none is registered here).
package com.alipay.mobile.nebulax.integration.base.points;

import android.os.Bundle;

import com.alibaba.ariver.app.api.App;

public interface ActivityRestartPoint {
    boolean doRestart(App app, Bundle params);
}
