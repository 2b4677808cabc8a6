/*
 * Receives the payment rights red-packet response for the presenter and shows it on the attached
 * view through showPaymentResultRights. Failures get only the base listener's handling, with no
 * retry.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.order.IOrderingResultView;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

public class OrderingResultBasePresenterPaymentRightsListener extends MtopResultSimpleListener<TinyRedPacketMo> {
   private static transient ISurgeon $surgeonFlag;
   final OrderingResultBasePresenter presenter;

   OrderingResultBasePresenterPaymentRightsListener(OrderingResultBasePresenter presenter) {
      super();
      this.presenter = presenter;
   }

   @Override
   public void onFail(int errorType, int resultCode, String resultMsg) {
      ISurgeon surgeon = $surgeonFlag;
      // Id "2" covers failures and id "1" successes, each dispatch passing this first and then the
      // callback's own arguments.
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, errorType, resultCode, resultMsg});
      } else {
         super.onFail(errorType, resultCode, resultMsg);
      }
   }

   @Override
   public void onSuccess(TinyRedPacketMo redPacket) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, redPacket});
      } else {
         // Both checks must pass: a detached view or a null packet leaves the screen unchanged,
         // and getView is cast and used only once the view is attached.
         if (this.presenter.isViewAttached() && redPacket != null) {
            ((IOrderingResultView)this.presenter.getView()).showPaymentResultRights(redPacket);
         }

      }
   }
}
