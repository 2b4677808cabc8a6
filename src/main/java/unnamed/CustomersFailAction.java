/*
 * Sends a failed network response to one of three CustomersActivity failure handlers. The handler
 * is picked by the route number given at construction.
 */
package unnamed;

import cn.ixtanix.mine.activity.CustomersActivity;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;

public final class CustomersFailAction implements FailAction {
   public final int route;
   public final CustomersActivity activity;

   public final void onFail(DoloresResponse response) {
      switch (this.route) {
         case 0:
            CustomersActivity.onCustomerListFail(this.activity, response);
            break;
         case 1:
            CustomersActivity.onCustomerDeleteFail(this.activity, response);
            break;
         // Catch-all branch: route 2, or any other value such as -1, reaches the request failure
         // handler here.
         default:
            CustomersActivity.onCustomerRequestFail(this.activity, response);
      }
   }

   public CustomersFailAction(CustomersActivity activity, int route) {
      this.route = route;
      this.activity = activity;
   }
}
