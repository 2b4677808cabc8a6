/*
 * Installs the native library package tppYoukuPlayerSo on demand and remembers whether it loaded.
 * loadSo returns early if the library is already loaded, if SolidServer reports any status other
 * than DOWNLOADED, or if the attempt count is above three. Otherwise it installs through
 * SolidManager and, on success, sets soLoaded and notifies YoukuPlayer when a context is given.
 * isSoLoaded exposes that flag.
 */
package com.taobao.movie.android.app.home.init;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.solid.SolidManager;
import com.taobao.movie.android.solid.model.SoInstallResult;
import com.taobao.movie.android.utils.LogUtil;
import com.youku.arch.solid.SolidServer;
import com.youku.arch.solid.Status;
import com.youku.arch.solid.lifecycle.SolidRequest;
import com.youku.youkuplayer.YoukuPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class YoukuPlayerSoInstall {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final YoukuPlayerSoInstall instance = new YoukuPlayerSoInstall();

    /**
     * The field is volatile, so a true written by loadSo is visible to isSoLoaded on other
     * threads; nothing here sets it back to false.
     */
    private static volatile boolean soLoaded = false;

    /**
     * Counts install calls, whether they succeed or not.
     */
    private static int installAttempts = 0;

    private YoukuPlayerSoInstall() {
    }

    public static final boolean isSoLoaded() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return soLoaded;
    }

    public final void loadSo(@Nullable Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, context});
            return;
        }
        LogUtil.logDebug("YoukuPlayerSoInstall:", "loadSo->sIsYoukuSoHasLoad=" + soLoaded);
        if (soLoaded) {
            return;
        }
        SolidRequest request = new SolidRequest();
        request.name = "tppYoukuPlayerSo";
        Status status = SolidServer.getStatus(request);
        LogUtil.logDebug("YoukuPlayerSoInstall:", "loadSo->status=" + status);
        if (Status.DOWNLOADED != status) {
            return;
        }
        // The check uses > 3 and the count rises after each install, so up to four installs run,
        // at counts 0 to 3, before later calls stop here.
        if (installAttempts > 3) {
            return;
        }

        SoInstallResult soInstallResult =
            SolidManager.Companion.getInstance().installSo("tppYoukuPlayerSo");
        installAttempts++;
        LogUtil.logDebug("YoukuPlayerSoInstall:",
                "loadSo->soInstallSuccess=" + soInstallResult.isSoInstallSuccess());
        if (soInstallResult.isSoInstallSuccess()) {
            soLoaded = true;
            if (context != null) {
                LogUtil.logDebug("YoukuPlayerSoInstall:", "loadSo->YoukuPlayer.onLoadSoFinished");
                YoukuPlayer.onLoadSoFinished(context);
            }
        }
    }
}
