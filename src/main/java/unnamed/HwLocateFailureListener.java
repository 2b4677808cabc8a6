/*
 * Failure callback that passes a task's exception to a LocateHWListener through HwLocationHelper.
 * The helper method is chosen by the type given at construction.
 */
package unnamed;

import com.alibaba.pictures.piclocation.listener.LocateHWListener;
import com.huawei.hmf.tasks.OnFailureListener;

public final class HwLocateFailureListener implements OnFailureListener {
    public final int type;
    public final LocateHWListener listener;

    public HwLocateFailureListener(LocateHWListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception e) {
        // Type 0 is reported as an update failure; any other value, such as 1 or -1, is reported
        // as a settings failure.
        switch (this.type) {
            case 0:
                HwLocationHelper.notifyUpdateFailure(this.listener, e);
                return;
            default:
                HwLocationHelper.notifySettingsFailure(this.listener, e);
                return;
        }
    }
}
