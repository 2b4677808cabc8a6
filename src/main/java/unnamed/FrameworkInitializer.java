/*
 * Starts the framework for an AppContext3 in a fixed order: service setup, logging, device and app
 * info, cookie sync, activity tracking, then bundle setup, ending with a local broadcast of the
 * INITED action. It passes itself as the BundleHost to the service and bundle initializers, which
 * can read its context and append to its bundle list.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.CookieSyncManager;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.app.ui.ActivityCollections;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class FrameworkInitializer implements BundleHost {

	private AppContext3 context;
	private List<BundleInfo> bundles;

	public FrameworkInitializer(AppContext3 context) {
		this.context = context;
		bundles = new ArrayList<BundleInfo>();
	}

	public void initialize() {
		Exist.consume(Exist.check() ? 1 : 0);
		new ServiceInitializer(this).initialize();

		LogCatLog.init();
		DeviceInfo.createInstance(context.getApplication());
		AppInfo.createInstance(context.getApplication());
		CookieSyncManager.createInstance(context.getApplication());

		ActivityCollections.createInstance();
		new BundleInitializer(this).initialize();

		// send broadcast to notify others that frmework is initilized
		Intent intent = new Intent();
		// Sent only after every step above has returned, so a receiver of this action sees the
		// services, info singletons and bundles already set up.
		intent.setAction("com.alipay.mobile.framework.INITED");
		LocalBroadcastManager.getInstance(context.getApplication()).sendBroadcast(intent);

	}

	@Override
	public AppContext3 getContext() {
		Exist.consume(Exist.check() ? 1 : 0);
		return context;
	}

	@Override
	public void addBundles(List<BundleInfo> list) {
		Exist.consume(Exist.check() ? 1 : 0);
		// addAll appends, so bundles added by several callers accumulate and duplicates are kept.
		bundles.addAll(list);
	}

}
