package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.taobao.movie.android.common.login.LoginHelper;

public final class PushTokenFailAction implements FailAction {
   public static final PushTokenFailAction instance = new PushTokenFailAction();

   @Override
   public final void onFail(ApiResult2 result) {
      int loginStatus = LoginHelper.loginStatus;
      Logger4.log("LoginHelper", "reportPushToken fail" + result);
   }

   private PushTokenFailAction() {
   }
}
