/*
 * Failure handler for a refresh request that optionally shows a toast.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

public final class RefreshFailAction implements FailAction {
    public final boolean showToast;

    @Override
    public final void onFail(DoloresResponse response) {
        // The message reads: refresh failed, please try again later.
        if (showToast) ToastHelper2.showToast(0, "刷新失败，请稍后重试！", false);
    }

    public RefreshFailAction(boolean showToast) {
        this.showToast = showToast;
    }

}
