/*
 * Closes the current popup window through the view manager, passing false.
 */
package com.alibaba.android.ultron.trade.event;

import com.alibaba.android.ultron.trade.event.base.TradeEvent;

/**
 * 关闭弹窗订阅者
 */
public class ClosePopupWindowSubscriber extends BaseSubscriber {
    @Override
    public void onHandleEvent(TradeEvent tradeEvent) {
        presenter.getViewManager().closePopupWindow(false);
    }
}
