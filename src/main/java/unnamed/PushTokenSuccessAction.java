/*
 * Success callback for a push-token report that writes a fixed success line under the LoginHelper
 * tag; one shared instance serves every caller.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.common.liveview.PushTokenReportMo;
import com.taobao.movie.android.utils.LogUtil;

public final class PushTokenSuccessAction implements SuccessAction {
    public static final PushTokenSuccessAction instance;

    @Override
    public final void onSuccess(Object object) {
        // The cast throws ClassCastException for any result other than a PushTokenReportMo or
        // null; the logged line does not include the result.
        PushTokenReportMo pushTokenReportMo = (PushTokenReportMo)object;
        LogUtil.info("LoginHelper", "reportPushToken success");
    }

    static {
        instance = new PushTokenSuccessAction();
    }

    /**
     * The private constructor leaves the static instance as the only object of this class.
     */
    private PushTokenSuccessAction() {
    }
}
