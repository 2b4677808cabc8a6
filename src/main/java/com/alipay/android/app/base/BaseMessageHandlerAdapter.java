/*
 * Handles incoming messages for a trade. It looks up the trade by the message's business id. For
 * message codes 2006 and 2007 only, it removes the trade from the manager, stores the string
 * payload as the pay result and calls exit. Every other code is only logged.
 */
package com.alipay.android.app.base;

import com.alipay.android.app.base.message.IMessageHandlerAdapter;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.util.LogUtils;
import com.pnf.dex2jar2;

/**
 * Base message handler: ends the trade when one of the terminating messages arrives.
 */
public class BaseMessageHandlerAdapter implements IMessageHandlerAdapter {

	@Override
	public void execute(MspMessage msg) throws JSONException {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);

		LogUtils.record(4, "phonecashiermsp", "BaseMessageHandlerAdapter.execute", this.getClass().getSimpleName() + "  msg string " + msg.toString());
		TradeManager tm = TradeManager.getInstance();
		// The trade is fetched before the switch, so the object is still in hand after removeTrade
		// drops it from the manager; it is null when no trade has this id.
		Trade trade = tm.getTrade(msg.bizId);

		switch (msg.what) {
			case 2006:
			case 2007: {
				String res = (String) msg.obj;
				tm.removeTrade(msg.bizId);
				if (trade != null) {
					if (trade.getPayResult() != null) {
						trade.getPayResult().setResult(res);
					}

					trade.exit();
				}
				break;
			}
		}
	}

}
