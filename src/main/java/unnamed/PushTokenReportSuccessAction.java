/*
 * Shared, stateless success callback for the push-token report; it ignores the result and logs one
 * info line under the LoginHelper tag.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;

public final class PushTokenReportSuccessAction implements SuccessAction {
    public static final PushTokenReportSuccessAction INSTANCE = new PushTokenReportSuccessAction();

    private PushTokenReportSuccessAction() {
    }

    @Override
    public final void onSuccess(Object result) {
        Logger4.info("LoginHelper", "reportPushToken success");
    }
}
