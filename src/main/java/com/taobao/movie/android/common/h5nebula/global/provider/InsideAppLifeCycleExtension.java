/*
 * Implements every app lifecycle point of the container: load, create, start, resume, pause,
 * restart, exit and destroy, plus the extension's own initialize and finalize. None of them does
 * any work of its own. Each one forwards to the shared static $ipChange when that reports support
 * for the method's key, and otherwise returns with no effect. Installing that one field therefore
 * changes the behaviour of all ten methods at once.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import android.os.Bundle;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppRestartResult;
import com.alibaba.ariver.app.api.point.app.AppCreatePoint;
import com.alibaba.ariver.app.api.point.app.AppDestroyPoint;
import com.alibaba.ariver.app.api.point.app.AppExitPoint;
import com.alibaba.ariver.app.api.point.app.AppLoadPoint;
import com.alibaba.ariver.app.api.point.app.AppPausePoint;
import com.alibaba.ariver.app.api.point.app.AppRestartPoint;
import com.alibaba.ariver.app.api.point.app.AppResumePoint;
import com.alibaba.ariver.app.api.point.app.AppStartPoint;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class InsideAppLifeCycleExtension implements AppCreatePoint, AppDestroyPoint, AppExitPoint, AppLoadPoint, AppPausePoint, AppRestartPoint, AppResumePoint, AppStartPoint {
    /**
     * Static and shared by every instance; while it is null, each method takes its empty default
     * path.
     */
    private static transient IpChange $ipChange;

    @Override
    public void loadApp(String str, Bundle bundle, Bundle bundle2, AppLoadPoint.LoadResultCallback loadResultCallback) {
        IpChange ipChange = $ipChange;
        // On the default path loadResultCallback is never invoked; it is only reached if the
        // dispatch target calls it.
        if (AndroidInstantRuntime.support(ipChange, "1152547596")) {
            ipChange.ipc$dispatch("1152547596", new Object[]{this, str, bundle, bundle2, loadResultCallback});
        }
    }

    @Override
    public void onAppCreate(App app) {
        IpChange ipChange = $ipChange;
        // Creation, destruction, exit, pause, resume and start all follow the same pattern:
        // dispatch if supported, otherwise do nothing.
        if (AndroidInstantRuntime.support(ipChange, "-729947404")) {
            ipChange.ipc$dispatch("-729947404", new Object[]{this, app});
        }
    }

    @Override
    public void onAppDestroy(App app) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1171499448")) {
            ipChange.ipc$dispatch("-1171499448", new Object[]{this, app});
        }
    }

    @Override
    public void onAppExit(App app) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "864441682")) {
            ipChange.ipc$dispatch("864441682", new Object[]{this, app});
        }
    }

    @Override
    public void onAppPause(App app) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1094002420")) {
            ipChange.ipc$dispatch("-1094002420", new Object[]{this, app});
        }
    }

    @Override
    public AppRestartResult onAppRestart(App app, Bundle bundle, Bundle bundle2) {
        IpChange ipChange = $ipChange;
        // Without a dispatch target the restart result is null, so this extension supplies no
        // AppRestartResult.
        return AndroidInstantRuntime.support(ipChange, "740436755") ? (AppRestartResult) ipChange.ipc$dispatch("740436755", new Object[]{this, app, bundle, bundle2}) : null;
    }

    @Override
    public void onAppResume(App app) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1270471133")) {
            ipChange.ipc$dispatch("-1270471133", new Object[]{this, app});
        }
    }

    @Override
    public void onAppStart(App app) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-791723232")) {
            ipChange.ipc$dispatch("-791723232", new Object[]{this, app});
        }
    }

    @Override
    public void onFinalized() {
        IpChange ipChange = $ipChange;
        // Initialize and finalize hold no resources, so they also do nothing beyond the dispatch
        // check.
        if (AndroidInstantRuntime.support(ipChange, "-138888265")) {
            ipChange.ipc$dispatch("-138888265", new Object[]{this});
        }
    }

    @Override
    public void onInitialized() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-261406679")) {
            ipChange.ipc$dispatch("-261406679", new Object[]{this});
        }
    }
}
