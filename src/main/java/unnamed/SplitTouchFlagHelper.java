/*
 * Adds the split-touch window flag to an Activity unless remote configuration disables it, logging
 * each step under the tag "SplitTag". A failure sets the static hasError, after which later calls
 * only log and skip. hasError is never reset.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplitTouchFlagHelper {

    /** Whether setting the split-touch flag has failed before */
    private static boolean hasError;
    @NotNull
    public static final SplitTouchFlagHelper instance = new SplitTouchFlagHelper();
    private static transient ISurgeon $surgeonFlag;

    private SplitTouchFlagHelper() {
    }

    public final void setSplitTouchFlag(@Nullable Activity ft) {
        ISurgeon iSurgeon = $surgeonFlag;
        // A supported dispatch replaces the whole body, including the hasError check.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, ft});
        } else if (hasError) {
            DeviceInfo deviceInfo = AppEntry.getDeviceInfo();
            deviceInfo.e("SplitTag", "0. SplitFlag：发生过Error，不再执行设置FLAG_SPLIT_TOUCH");
        } else {
            try {
                // A null Activity throws here; the catch then sets hasError, disabling all later
                // attempts.
                String simpleName = ft.getClass().getSimpleName();
                // Reads the switch with "0" as its default, so a missing entry allows the flag;
                // only the exact text "1" disables it.
                if (TextUtils.equals("1", AppEntry.getNotifyGroups().getString("damai_split_touch_flag_switch", "is_close_split_touch_flag", "0"))) {
                    DeviceInfo deviceInfo2 = AppEntry.getDeviceInfo();
                    deviceInfo2.e("SplitTag", "1. SplitFlag：远程Orange 强制关闭设置FLAG_SPLIT_TOUCH 属性 ," + simpleName);
                } else {
                    DeviceInfo deviceInfo3 = AppEntry.getDeviceInfo();
                    deviceInfo3.e("SplitTag", "2. SplitFlag：远程Orange 允许设置FLAG_SPLIT_TOUCH 属性，hasError=" + hasError + " ," + simpleName);
                    Window window = ft.getWindow();
                    if (window != null) {
                        // This constant is the split-touch window flag named in the log messages.
                        // A missing window is skipped, yet the success message is still logged.
                        window.addFlags(8388608);
                    }
                    DeviceInfo deviceInfo4 = AppEntry.getDeviceInfo();
                    deviceInfo4.e("SplitTag", "3. SplitFlag：成功设置FLAG_SPLIT_TOUCH属性 ," + simpleName);
                }
            } catch (Exception e) {
                hasError = true;
                e.printStackTrace();
                DeviceInfo deviceInfo5 = AppEntry.getDeviceInfo();
                deviceInfo5.e("SplitTag", "4. SplitFlag：设置FLAG_SPLIT_TOUCH属性失败，异常发生");
            }
        }
    }
}
