/*
 * Acts as the support bundle's lifecycle host: on create it sets up shared singletons and then
 * several helper subsystems in a fixed order, and on destroy it tears them down in exactly the
 * reverse order. Start and stop are forwarded to LifecycleHelper after the base class handles
 * them. The accessors expose the tracker, the config provider and a remote-so callback to the rest
 * of the app.
 */
package com.yunos.tvhelper.support.biz;

import android.os.Environment;

import com.renretra.tv.lib.ali_tvsharelib.all.appcfgs.Appcfgs;
import com.renretra.tv.lib.ali_tvsharelib.all.appcfgs.AppcfgsBuilder;
import com.renretra.tv.lib.ali_tvsharelib.all.connex.ConnEx;
import com.renretra.tv.lib.ali_tvsharelib.all.nioasynsock.AsynSockModule;
import com.renretra.tv.lib.ali_tvsharelib.all.okhttp.EasyOkHttp;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AppStatObserver;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ConnectivityMgr;
import com.renretra.tv.lib.ali_tvsharelib.all.wifiap.WifiApMgr;
import com.yunos.lego.LegoBundle;
import com.yunos.tvhelper.support.api.OrangePublic;
import com.yunos.tvhelper.support.api.UtPublic;
import com.yunos.tvhelper.support.biz.orange.Orange;
import com.yunos.tvhelper.support.biz.remoteso.RemoteSo;

import unnamed.AppContextHolder;
import unnamed.SupportBizProvider;
import unnamed.RemoteSoManager;
import unnamed.ServiceInitializer;
import unnamed.ModuleInitializer;
import unnamed.UtHelper;
import unnamed.LifecycleHelper;

class SupportBizBu extends LegoBundle implements SupportBizProvider {

    @Override
    protected void onBundleCreate() {
        // Singletons are created first here and freed last in onBundleDestroy, which keeps
        // teardown the mirror of setup.
        this.createInstances();

        ModuleInitializer.init();

        UtHelper.createInst();

        ServiceInitializer.init();

        Orange.create();
    }

    @Override
    protected void onBundleDestroy() {
        // Runs the onBundleCreate steps backwards.
        Orange.destroy();

        ServiceInitializer.deinit();

        UtHelper.freeInst();

        ModuleInitializer.deinit();

        this.freeInstances();
    }

    @Override
    protected void onBundleStart() {
        super.onBundleStart();

        LifecycleHelper.onStart();
    }

    @Override
    protected void onBundleStop() {
        super.onBundleStop();

        LifecycleHelper.onStop();
    }

    @Override
    public UtPublic.UtTracker ut() {
        return UtHelper.getInst();
    }

    @Override
    public OrangePublic.ConfigProvider orange() {
        return Orange.get();
    }

    @Override
    public RemoteSoManager.RemoteSoCallback remoteSo() {
        // Builds a new RemoteSo on every call. Nothing is cached.
        return new RemoteSo();
    }

    private void createInstances() {

        // An Appcfgs that already exists is kept along with its file path. freeInstances still
        // frees it on destroy.
        if (!Appcfgs.haveInst()) {
            AppcfgsBuilder builder = new AppcfgsBuilder()
                    .setFilePath(Environment.getExternalStorageDirectory() + "/tvhelper_cfg.json");
            Appcfgs.createInst(builder);
        }

        // Runs only when the module info asks for it.
        ensureAsynSockModuleIfNeeded();

        ConnectivityMgr.createInst();
        WifiApMgr.createInst();
        ConnEx.createInst();

        AppStatObserver.createInst();

        ensureOkHttpIfNeeded();

        // Runs after Appcfgs is guaranteed to exist. false is passed as the fallback for the key.
        ConnEx.getInst().setAllowOnlyLocalAp(Appcfgs.getInst().getBoolean(
                "FORCE_DLNA_DISCOVER_ON_LOCAL_AP", false));
    }

    private void freeInstances() {
        EasyOkHttp.freeInstIf();
        AppStatObserver.freeInstIf();
        ConnEx.freeInstIf();
        WifiApMgr.freeInstIf();
        ConnectivityMgr.freeInstIf();
        AsynSockModule.freeModule();
        Appcfgs.freeInstIf();
    }

    private void ensureAsynSockModuleIfNeeded() {
        // Skips init when module info says "asynsock" does not need it.
        if (!AppContextHolder.getModuleInfo("asynsock").mNeedInit) {
            return;
        }

        AsynSockModule.initModule();
    }

    private void ensureOkHttpIfNeeded() {
        // The OkHttp wrapper is created only if module info marks "okhttp3" as available.
        if (!AppContextHolder.getModuleInfo("okhttp3").mAvailable) {
            return;
        }

        EasyOkHttp.createInst();
    }
}
