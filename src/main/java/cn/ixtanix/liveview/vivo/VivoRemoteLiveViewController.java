/*
 * Reports analytics events for a Vivo live-view feature through DogCat, using one shared instance.
 * The show tracker records an event only when the scene status check returns false for the show
 * option, while the subscribe tracker records its event every time it runs locally.
 */
package cn.ixtanix.liveview.vivo;

import android.content.Context;

import cn.ixtanix.liveview.LiveViewUtils;

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VivoRemoteLiveViewController {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The only instance, since the constructor is private.
     */
    @NotNull
    public static final VivoRemoteLiveViewController instance = new VivoRemoteLiveViewController();

    private VivoRemoteLiveViewController() {
    }

    public final void trackGrabbingLiveViewShow(@Nullable Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, context});
        } else if (context != null) {
            // Any exception from the lookup or the tracking call is printed and swallowed, so a
            // failure never reaches the caller.
            try {
                LiveViewUtils.Companion companion = LiveViewUtils.companion;
                String packageName = AppInfoProxy.INSTANCE.getPackageName();
                // A null package name becomes an empty string so the status lookup always gets a
                // non-null argument.
                if (packageName == null) {
                    packageName = "";
                }
                // The event is logged only when the lookup returns false; a true result logs
                // nothing.
                if (!companion.getVivoSceneStatus(context, packageName, "SHOW", 2)) {
                    DogCat.g.j().c("page_vivo_grabbing_liveview")
                            .b("vivo_ticket_grabbing_liveview_show_option_not_enabled").a();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void trackSubscribeSuccess() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        DogCat.g.j().c("page_vivo_grabbing_liveview").b("vivo_ticket_grabbing_liveview_subscribe_success").a();
    }
}
