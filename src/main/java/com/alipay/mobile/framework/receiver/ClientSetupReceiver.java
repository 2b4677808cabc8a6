/*
 * On the client-started broadcast, starts an ApkEngineUpdater with the receiving context to check
 * for updates.
 */
package com.alipay.mobile.framework.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.core.engine.ApkEngineUpdater;
import com.pnf.dex2jar0;

public class ClientSetupReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Calling equals on the constant means a null action simply fails the match.
        if ("com.alipay.mobile.client.STARTED".equals(intent.getAction())){
        	// 程序启动之后，检测更新
			new ApkEngineUpdater(context).start();
        }
	}
}
