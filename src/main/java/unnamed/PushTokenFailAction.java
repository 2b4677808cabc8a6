/*
 * Stateless shared failure action for the push-token report. onFail only logs the response,
 * concatenated into the message, under the "LoginHelper" tag.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.common.login.LoginHelper;

public final class PushTokenFailAction implements FailAction {
   public static final PushTokenFailAction instance = new PushTokenFailAction();

   @Override
   public final void onFail(DoloresResponse result) {
      Logger4.log("LoginHelper", "reportPushToken fail" + result);
   }

   private PushTokenFailAction() {
   }
}
