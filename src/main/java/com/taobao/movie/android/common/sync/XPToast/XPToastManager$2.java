/*
 * Routes the first message of a list to the handler for its kind. Only LOCAL_msgType 4 is handled:
 * EGG goes to the owning manager's egg arrival, ENERGY to EnergyToastManager, PAYMENT to
 * PaymentResultToastHandler, and otherwise a member level-up bizTag posts a GridPosition event.
 * Nothing is routed while a splash activity is resumed, and any exception is logged.
 */
package com.taobao.movie.android.common.sync.XPToast;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

import unnamed.GridPosition;
import unnamed.Logger4;

public class XPToastManager$2 implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final XPToastManager this$0;
    final List val$data;

    XPToastManager$2(XPToastManager this$0, List list) {
        this.this$0 = this$0;
        this.val$data = list;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1",new Object[]{this});
            return;
        }
        XPToastModel m;
        try {
            // A null resumed activity does not block routing; only a class name ending in
            // "SplashActivity" does.
            Activity r = MovieAppInfo.getInstance().getResumedActivity();
            if (r != null) {
                String cls = r.getLocalClassName();
                if (!TextUtils.isEmpty(cls) && cls.endsWith("SplashActivity")) {
                    return;
                }
            }
            // An empty list throws here and is caught below; the rest of the list is ignored.
            m = (XPToastModel) this.val$data.get(0);
            if (m.LOCAL_msgType == 4) {
                // An EGG message with no egg arrival fails the next two checks as well and lands
                // in the level-up branch.
                if (TextUtils.equals(m.alertBizType, "EGG") && XPToastManager.getEggToastArrival(this.this$0) != null) {
                    XPToastManager.getEggToastArrival(this.this$0).onXPToastReceived(m);
                } else if (TextUtils.equals(m.alertBizType, "ENERGY")) {
                    EnergyToastManager.getInstance().onXPToastReceived(m);
                } else if (TextUtils.equals(m.alertBizType, XPToastModel.ALERT_BIZ_TYPE_PAYMENT)) {
                    PaymentResultToastHandler.getInstance().onXPToastReceived(m);
                } else {
                    if (TextUtils.equals(m.bizTag, XPToastModel.BIZ_TAG_MEMBER_LEVEL_UP)) {
                        GridPosition evt = new GridPosition();
                        // memberFlag rides in row and showTimes in column.
                        evt.row = m.memberFlag;
                        evt.column = m.showTimes;
                        EventBus.getDefault().post(evt);
                    }
                }
            }
        } catch (Exception e) {
            Logger4.logException("XPToastManager", e);
        }
    }
}
