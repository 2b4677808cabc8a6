/*
 * Turns the result of a UserFCode request into one CouponTipEvent posted on the default EventBus.
 * A failure, a null result or a zero count each post coupon 0; any other count is posted as it is.
 * Each callback posts one event unless the patch hook takes the call.
 */
package com.taobao.movie.android.app.common.biz;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.coupon.CouponTipEvent;
import com.taobao.movie.android.integration.profile.model.UserFCode;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import de.greenrobot.event.EventBus;

import java.util.Objects;

public class CouponTipListener extends MtopResultSimpleListener<UserFCode> {
   private static transient IpChange $ipChange;
   CouponTipBiz this$0;

   CouponTipListener(CouponTipBiz biz) {
   }

   @Override
   public void onFail(int type, int code, String message) {
      IpChange change = $ipChange;
      // When the patch hook supports this method, the call goes to it and no event is posted here.
      if (AndroidInstantRuntime.support(change, "-552064179")) {
         change.ipc$dispatch("-552064179", new Object[]{this, type, code, message});
      } else {
         CouponTipEvent event = new CouponTipEvent();
         event.coupon = 0;
         EventBus.getDefault().post(event);
      }
   }

   @Override
   public void onSuccess(UserFCode fCode) {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "203663910")) {
         change.ipc$dispatch("203663910", new Object[]{this, fCode});
      } else if (fCode == null) {
         CouponTipEvent event = new CouponTipEvent();
         event.coupon = 0;
         EventBus.getDefault().post(event);
      } else if (fCode.count == 0) {
         CouponTipEvent event = new CouponTipEvent();
         event.coupon = 0;
         EventBus.getDefault().post(event);
      } else {
         CouponTipEvent event = new CouponTipEvent();
         // A nonzero count, including a negative one, passes through unchanged; for example, count
         // 3 posts coupon 3.
         event.coupon = fCode.count;
         EventBus.getDefault().post(event);
      }
   }
}
