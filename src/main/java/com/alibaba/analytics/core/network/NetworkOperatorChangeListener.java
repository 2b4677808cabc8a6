/*
 * Watches SIM subscription changes and refreshes the cached network operator and device info for
 * the stored context.
 */
package com.alibaba.analytics.core.network;

import android.content.Context;
import android.telephony.SubscriptionManager;

import com.alibaba.analytics.utils.Logger;
import com.alibaba.analytics.utils.UTMCDevice;

final class NetworkOperatorChangeListener extends
		SubscriptionManager.OnSubscriptionsChangedListener {
	final Context context;

	NetworkOperatorChangeListener(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Logs the operator only after updateNetworkOperator, so the log shows the refreshed value.
	 */
	@Override
	public void onSubscriptionsChanged() {
		super.onSubscriptionsChanged();
		Logger.log("NetworkOperatorUtil",
				"onSubscriptionsChanged");
		NetworkOperatorUtil.updateNetworkOperator(context);
		Logger.log("NetworkOperatorUtil", "CurrentNetworkOperator", NetworkOperatorUtil.currentNetworkOperator);
		 UTMCDevice.refresh(context);
	}
}
