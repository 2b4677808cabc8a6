/*
 * Receives a URI whose query is expected to carry a numeric "synch" id, turns its path and query
 * into a scheme event, and hands that event to the handler registered for the id. onCreate does
 * all its work and then finishes at once: handleScheme parses the URI into instance fields, and
 * only a successful parse dispatches an event. The report and the dispatch run off the calling
 * thread. For "onEbankResult" the same event is delivered a second time when a matching
 * plugin-load local broadcast arrives. If no context exists for the id, only one package with
 * "onEbankResult" acts, by starting the wallet app.
 */
package com.alipay.android.app.flybird.ui.scheme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.app.AbsActivity;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.statistic.logfield.LogFieldEvent;

import unnamed.BraletroEventHandler;
import unnamed.MspContextManager;
import unnamed.EventHandlerManager;
import unnamed.AsyncExecutor;
import unnamed.WalletLauncher;
import unnamed.StatisticCollector;
import com.alipay.android.app.statistic.logfield.LogField;
import unnamed.ContextHolder;
import unnamed.MspLogger;

/**
 * This activity handles the "alipay://merchantpay/" scheme.
 */
public class BraletroSchemeActivity extends AbsActivity{

	/**
	 * Taken from the "synch" query value, or -1 when that key is absent or not an integer; used to
	 * find both the context and the event handler.
	 */
	private int bizId;
	private String bizCode;
	private String scene;
	private String params;
	/**
	 * Value of the "schemeBizType" query parameter.
	 */
	private String schemeBizType;
	/**
	 * At most one receiver is held, because registering always unregisters the previous one first.
	 */
	private BroadcastReceiver notifyPluginOnLoadReceiver = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleScheme();
		// Finishes straight after handleScheme returns, while the dispatch and the report it
		// started keep running on other threads.
		this.finish();
	}

	private void handleScheme() {
		String data = getIntent().getDataString();
		MspLogger.log(1,"BraletroSchemeActivity", "onScheme:" + data);
		// Only a parsed URI produces an event, but reportScheme runs for every intent, including a
		// null data string.
		if (parseScheme(data)) {
			FlybirdActionType event = new FlybirdActionType();
			event.setSchemeData(bizCode, scene, params);
			dispatchAction(event);
		}
         reportScheme(data);
	}

	private void reportScheme(final String data) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					StatisticCollector.recordEvent("cashier_scheme_recv", new LogField[] {
							new LogFieldEvent("-", "urlaction", data) });
				} catch (Throwable e) {
					MspLogger.printException(e);
				}
			}
		}).start();
	}
	
	/**
	 * parse merchant data for format:
	 * alipay://merchantpay/bizCode/scene?param1=***&param2=***
	 * @return true if parse correct
	 */
	private boolean parseScheme(String data) {
		boolean isParse = false;
		//scheme is "alipay://merchantpay/*****"
		if (TextUtils.equals(getIntent().getScheme(), "alipay") && !TextUtils.isEmpty(data) && data.startsWith("alipay://merchantpay")) {
			try {
				String paramser = data.substring("alipay://merchantpay/".length(),data.indexOf("?"));
				String[] merchantParams = paramser.split("/");
				bizCode = merchantParams[0];
				// Fewer than two path segments throws and fails the parse; segments after the
				// second are ignored.
				scene = merchantParams[1];
				// Reset before the query is scanned, so a URI without these keys gets -1 and an
				// empty type.
				bizId = -1;
				schemeBizType = "";
				JSONObject params = new JSONObject();
				String param = data.substring(data.indexOf("?") + 1);
				String[] kvpairs = param.split("&");
				for(String kvpair: kvpairs) {
					String[] kv = kvpair.split("=");
					// A pair with nothing after "=" (such as "k=") splits to one element and is
					// dropped.
					if(kv.length >= 2) {
						String k = kv[0];
						// The value is everything after the first "=", so "x=a=b" gives the value
						// "a=b" and not just "a".
						String v = kvpair.substring(k.length() + 1);
						// Trimmed only after the value offset is taken, because that offset
						// depends on the untrimmed key length.
						k = k.trim();
						v = v.trim();
						if(TextUtils.equals(k, "synch")) {
							try {
								bizId = Integer.parseInt(v);
							}catch (Throwable t) {
								MspLogger.log(8,"BraletroSchemeActivity","bizId parse failed");
							}
						}
						else if(TextUtils.equals(k, "schemeBizType")) {
							schemeBizType = v;
						}
                        // Every kept pair, "synch" and "schemeBizType" included, also goes into
                        // the JSON params.
                        params.put(k, v);
					}
				}
				this.params = params.toString();
				isParse = true;
			} catch (Throwable e) {
				// Any exception in the parse returns false, though bizCode and scene may already
				// have been overwritten.
				isParse = false;
			}
		}
		return isParse;
	}

	private void dispatchAction(final FlybirdActionType action) {
		AsyncExecutor.execute(new Runnable() {

			@Override
			public void run() {
				// bizId and schemeBizType are read from the fields when this task runs, not when
				// it is queued.
				if(MspContextManager.getInstance().hasContext(bizId))
				{
					BraletroEventHandler eventHandler = EventHandlerManager.getInstance().getHandler(bizId);
					if(eventHandler!=null)
					{
						action.setFromScheme(true);
						eventHandler.onEvent(action);
					}
					// Registers for redelivery even when no handler was found above, so the event
					// can still arrive once the plugin loads.
					if(TextUtils.equals(schemeBizType,"onEbankResult") && ContextHolder.getInstance().getContext() != null){
						// deliver the event again once the plugin has loaded
						registerNotifyPluginOnLoadReceiver(ContextHolder.getInstance().getContext(), action, bizId);

					}
					return;
				}
				// With no context for the id, only this package name combined with "onEbankResult"
				// does anything; every other event is dropped.
				if(TextUtils.equals(getPackageName(),"com.eg.android.AlipayGphone") && TextUtils.equals(schemeBizType,"onEbankResult"))
				{
					WalletLauncher.getInstance().startWalletApp("20000003",null);
				}
			}});
	}

	private void unregisterNotifyPluginOnLoadReceiver(Context context) {
		MspLogger.log(15,"BraletroSchemeActivity", "unregisterNotifyPluginOnLoadReceiver");
		try {
			if (notifyPluginOnLoadReceiver != null) {
				LocalBroadcastManager.getInstance(context).unregisterReceiver(notifyPluginOnLoadReceiver);
			}
		} catch (Throwable e) {
			MspLogger.printException(e);
		}
		// Cleared even if unregistering threw, so the next register starts fresh.
		notifyPluginOnLoadReceiver = null;
	}

	private void registerNotifyPluginOnLoadReceiver(Context context,final FlybirdActionType action,final int bizId) {
		unregisterNotifyPluginOnLoadReceiver(context);
		MspLogger.log(15,"BraletroSchemeActivity", "registerNotifyPluginOnLoadReceiver");
		notifyPluginOnLoadReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				MspLogger.log(15,"BraletroSchemeActivity","mNotifyPluginOnLoadReceiver onReceive:" + intent.getAction());
				// The receiver is one-shot: the first broadcast removes it whatever bizId it
				// carries, so a broadcast for 3 while waiting on 7 consumes it and delivers
				// nothing.
				unregisterNotifyPluginOnLoadReceiver(context);
				// A broadcast without the extra reads as -1, which matches when the scheme carried
				// no valid "synch".
				int receiveBizId = intent.getIntExtra("bizId", -1);
				if (bizId != receiveBizId) {
					MspLogger.log(15,"BraletroSchemeActivity",
							"mNotifyPluginOnLoadReceiver bizId not match!");
					return;
				}

					BraletroEventHandler eventHandler = EventHandlerManager.getInstance().getHandler(bizId);
					if(eventHandler!=null)
					{
						action.setFromScheme(true);
						eventHandler.onEvent(action);
					}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.alipaysdk.broadcast.NOTIFY_PLUGIN_ONLOAD");
		// Registered with LocalBroadcastManager, so only broadcasts sent through that manager in
		// this process reach it.
		LocalBroadcastManager.getInstance(context).registerReceiver(notifyPluginOnLoadReceiver, filter);
	}
}
