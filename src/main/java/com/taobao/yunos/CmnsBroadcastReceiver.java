/*
 * Forwards a received broadcast only when it targets this app's package and carries a non-empty
 * id, agooType and body; a copy gets the agooType also stored under "type" and is passed to
 * IntentUtil.sendOtherMessage as "cmns". Any thrown error ends handling silently.
 */
package com.taobao.yunos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.android.agoo.intent.IntentUtil;

import pnf.this_.object.does.not.Exist;

/**
 * 转发CMNS的agoo消息到本地
 */
public class CmnsBroadcastReceiver extends BroadcastReceiver {

	private static final String TYPE = "type";

	@Override
	public final void onReceive(Context context, Intent intent) {
		
		Exist.trace(Exist.check() ? 1 : 0);
		
		if (context == null || intent == null) {
			return;
		}
		try {
			String msgId = intent.getStringExtra("id");
			String type = intent.getStringExtra("agooType");
			String body = intent.getStringExtra("body");
			String pkg = intent.getComponent().getPackageName();
			// A component with an empty package passes; only a different, non-empty package is
			// rejected.
			if (!TextUtils.isEmpty(pkg) && !pkg.equals(context.getPackageName())) {
				return;
			}
			if (TextUtils.isEmpty(type) 
					|| TextUtils.isEmpty(msgId) || TextUtils.isEmpty(body)) {
				return;
			}

			Intent i = new Intent();
			i.setAction(intent.getAction());
			i.putExtras(intent.getExtras());
			i.setPackage(intent.getPackage());
			// getExtras returns a copy, so the edited bundle must be put back.
			Bundle b = i.getExtras();
			b.putString(TYPE, type);
			i.putExtras(b);
			String pkgName = "cmns";
			IntentUtil.sendOtherMessage(context, i, pkgName);
		} catch (Throwable e) {
			String errorMsgError = "cmns onReceive error=" + e;
		}
	}

}
