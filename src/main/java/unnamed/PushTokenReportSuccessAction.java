package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.common.login.LoginHelper;

public final class PushTokenReportSuccessAction implements SuccessAction {
    public static final PushTokenReportSuccessAction INSTANCE = new PushTokenReportSuccessAction();

    private PushTokenReportSuccessAction() {
    }

    @Override
    public final void onSuccess(Object result) {
        int i = LoginHelper.RESULT_SUCCESS;
        Logger4.info("LoginHelper", "reportPushToken success");
    }
}
