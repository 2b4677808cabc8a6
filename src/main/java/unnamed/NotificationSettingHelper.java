/*
 * Shows the system notification-setting guide for the reply scene when given a context; a null
 * context does nothing. When $surgeonFlag supports id 1, the call is dispatched there instead,
 * with the context and the boolean boxed into the argument array.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.push.SysNotifySettingCheckScene;

import org.jetbrains.annotations.Nullable;

public final class NotificationSettingHelper {
    private static transient ISurgeon $surgeonFlag;

    public static final void checkSysNotifySetting(@Nullable Context context, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{context, Boolean.valueOf(z)});
        } else if (context != null) {
            PushNotifyHelper.showNotifySettingGuide(context, SysNotifySettingCheckScene.REPLY);
        }
    }

    /** The same as checkSysNotifySetting. */
    public static final void showIfNeeded(@Nullable Context context, boolean z) {
        checkSysNotifySetting(context, z);
    }
}
