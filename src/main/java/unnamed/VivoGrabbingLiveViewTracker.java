/*
 * Reports ticket-grabbing live-view events for page "page_vivo_grabbing_liveview" through
 * UtTracker, from one shared INSTANCE whose constructor is private. showIfEnabled reports only
 * when the live-view scene status check returns false, while onSubscribeSuccess reports
 * unconditionally. Both methods can be taken over by $surgeonFlag under ids "2" and "1".
 */
package unnamed;

import android.content.Context;

import cn.ixtanix.liveview.LiveViewVisibilityHelper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VivoGrabbingLiveViewTracker {

    @NotNull
    public static final VivoGrabbingLiveViewTracker INSTANCE = new VivoGrabbingLiveViewTracker();
    private static transient ISurgeon $surgeonFlag;

    private VivoGrabbingLiveViewTracker() {
    }

    public final void showIfEnabled(@Nullable Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, context});
        } else if (context == null) {
        } else {
            try {
                LiveViewVisibilityHelper.Companion aVar = LiveViewVisibilityHelper.Companion;
                // The package name comes from AppEnvironment.context, not from the context
                // argument; a null name becomes "".
                String packageName = AppEnvironment.context.getPackageName();
                if (packageName == null) {
                    packageName = "";
                }
                // A true status means the option is enabled, and nothing is reported.
                if (aVar.getVivoSceneStatus(context, packageName, "SHOW", 2)) {
                    return;
                }
                UtTracker.Companion.getInstance().setPageName("page_vivo_grabbing_liveview").setEventName("vivo_ticket_grabbing_liveview_show_option_not_enabled").report();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onSubscribeSuccess() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        UtTracker.Companion.getInstance().setPageName("page_vivo_grabbing_liveview").setEventName("vivo_ticket_grabbing_liveview_subscribe_success").report();
    }
}
