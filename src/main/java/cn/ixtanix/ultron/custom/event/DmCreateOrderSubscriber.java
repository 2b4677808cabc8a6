/*
 * Handles its event by casting the inherited c to UltronPresenter and passing the event to
 * createOrderValidateSuccess; any other type of c throws ClassCastException.
 */
package cn.ixtanix.ultron.custom.event;

import cn.ixtanix.ultron.net.UltronPresenter;

import com.alibaba.android.ultron.trade.event.BaseSubscriber;
import com.alibaba.android.ultron.trade.event.base.TradeEvent;

public class DmCreateOrderSubscriber extends BaseSubscriber {
    @Override
    protected void d(TradeEvent event) {
        System.currentTimeMillis();
        ((UltronPresenter) c).createOrderValidateSuccess(event);
    }
}
