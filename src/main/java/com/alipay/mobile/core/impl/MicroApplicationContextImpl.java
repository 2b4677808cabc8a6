/*
 * Central context through which the micro applications and services run. attachApplication
 * triggers init, which installs the exception handler, builds the service and application
 * managers, registers them and the local broadcast wrapper as services under their class names,
 * runs the boot loader and then marks the context initialized. Later calls mostly delegate to
 * serviceManager, to applicationManager, or to the activity last passed to updateActivity, which
 * every start, toast and alert call depends on. App and service state is saved to and restored
 * from the "_share_tmp_" preferences, guarded by the "@@" key, and clearState empties that file.
 */
package com.alipay.mobile.core.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.core.ApplicationManager;
import com.alipay.mobile.core.ServiceManager;
import com.alipay.mobile.core.app.impl.ApplicationManagerImpl;
import com.alipay.mobile.core.app.impl.LocalBroadcastManagerWrapper;
import com.alipay.mobile.core.exception.FrameworkExceptionHandler;
import com.alipay.mobile.core.init.impl.BootLoaderImpl;
import com.alipay.mobile.core.service.impl.ServiceManagerImpl;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.MicroContent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.MicroService;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.ExternalServiceManager;
import com.pnf.dex2jar0;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class MicroApplicationContextImpl implements MicroApplicationContext {

	private AlipayApplication application;
	private ServiceManager serviceManager;
	/**
	 * Set by updateActivity; the start methods do nothing while it is null, and toast and alert
	 * throw unless it implements ActivityResponsable.
	 */
	private Activity activity;
	private String appId;
	
	ApplicationManager applicationManager;
	LocalBroadcastManagerWrapper broadcastManager;
	/**
	 * Becomes true only after the boot loader has run, so isInitialized reports false for the
	 * whole of init.
	 */
	private AtomicBoolean initialized = new AtomicBoolean(false);
	/**
	 * Created with no arguments, so it is bound to the Looper of the thread that constructs this
	 * object; startApp posts its work there.
	 */
	private Handler handler = new Handler();
	
	@Override
	public void updateActivity(Activity a) {
		activity = null;
		activity = a;
	}
	
	@Override
	public void attachApplication(AlipayApplication application) {
		this.application = application;
		init();
	}

	/**
	 * The exception handler is installed first, so uncaught failures in the setup that follows
	 * already reach it; serviceManager must exist before applicationManager can be registered in
	 * it.
	 */
	private void init() {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		FrameworkExceptionHandler.getInstance().init2(application);
		CacheSet cacheSet = CacheSet.getInstance(application);
		//初始化service
		serviceManager = new ServiceManagerImpl();
		application.getMicroApplicationContext();
		//初始化application
		applicationManager = new ApplicationManagerImpl();
		((ApplicationManagerImpl) applicationManager).attachContext(application.getMicroApplicationContext());
		//初始化service接口
		serviceManager.registerService(ApplicationManager.class.getName(), applicationManager);
		//local broadcast
		broadcastManager = LocalBroadcastManagerWrapper.getInstance(application);
		// Services are keyed by class name; dispatchContent and getExternalService look them up
		// with the same keys.
		serviceManager.registerService(LocalBroadcastManagerWrapper.class.getName(), broadcastManager);

		// The boot loader gets this context only after both managers are registered, so it can
		// find them through findService.
		new BootLoaderImpl(this).load();
		initialized.set(true);
		
		// saveState writes "@@" and clearState removes it, so restoring happens only if state was
		// saved and not cleared since.
		if (AlipayApplication.getInstance().getSharedPreferences("_share_tmp_", Context.MODE_PRIVATE).contains("@@")) {
			restoreTempPreferences();
		}
		
		// On a product version change, web cookies are cleared and the new version stored, so this
		// runs once per change.
		String lastVersion = cacheSet.getString("appversion");
		String curVersion = AppInfo.getInstance().getmProductVersion();
		if (!lastVersion.equals(curVersion))
		{
			clearWebCookies();
			cacheSet.putString("appversion", curVersion);
		}
		
	}
	
	/**
	 * The sync manager is created before the cookie store is used, and sync pushes the removal
	 * through.
	 */
	private void clearWebCookies()
	{
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		CookieSyncManager cookieSyncMngr=CookieSyncManager.createInstance(application);  
        CookieManager cookieManager=CookieManager.getInstance();  
        cookieManager.removeAllCookie();
        cookieSyncMngr.sync();  
	}
	
	@Override
	public AlipayApplication getApplication() {
		return application;
	}
	
	@Override
	public void startActivity(MicroApplication application, String className) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		if (activity != null) {
			if (application instanceof ActivityApplication) {
				Class<?> activityClass = loadActivityClass(className);
				Intent intentW = new Intent(activity, activityClass);
				intentW.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intentW.putExtra("app_id",
						application.getAppId());
				application.setIsPrevent(true);
				activity.startActivity(intentW);
			} else {
				throw new RuntimeException("Service can't start activity");
			}
		}
	}

	/**
	 * A new MicroClassLoader over this class's loader is made on each call and set as the current
	 * thread's context class loader; a ClassNotFoundException becomes an ActivityNotFoundException
	 * carrying its message.
	 */
	private Class<?> loadActivityClass(String _className){
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		try{
			ClassLoader classLoader = new MicroClassLoader(getClass().getClassLoader());
			Class<?> clazz = classLoader.loadClass(_className);
			//set the root ClassLoader to current Thread
			Thread.currentThread().setContextClassLoader(classLoader);
			if (clazz == null) {
				throw new ActivityNotFoundException("entry class must be set.");
			} else {
				return clazz;
			}
		}catch (ClassNotFoundException e) {
			throw new ActivityNotFoundException(e==null?"":e.getMessage());
		}
	}
	
	@Override
	public void startActivity(MicroApplication application, Intent intentW) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		if (activity != null) {
			intentW.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			intentW.putExtra("app_id",
					application.getAppId());
			application.setIsPrevent(true);
			activity.startActivity(intentW);
		}
	}

	@Override
	public void startActivityForResult(MicroApplication application, Intent intentW,
                  int requestCode) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		if (activity != null) {
			intentW.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			intentW.putExtra("app_id",
					application.getAppId());
			application.setIsPrevent(true);
			activity.startActivityForResult(intentW, requestCode);
		}
	}

	@Override
	public WeakReference<Activity> getTopActivity() {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		return new WeakReference<>(activity);
	}

	@Override
	public void dispatchContent(MicroContent microContent) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		if (microContent instanceof MicroApplication) {
			ApplicationManager am = (ApplicationManager) application
					.getMicroApplicationContext().findService(
							ApplicationManager.class.getName());
			if (am != null) {
				am.handleApp((MicroApplication) microContent);
			}
		} else if (microContent instanceof MicroService) {
			serviceManager.handleService((MicroService) microContent);
		} else {
			throw new RuntimeException(
					"microContent must be MicroApplication or MicroService.");
		}
	}

	@Override
	public <T> T findService(String key) {
		return serviceManager.findService(key);
	}

	@Override
	public <T> boolean registerService(String key, T service) {
		return serviceManager.registerService(key, service);
	}

	@Override
	public MicroApplication findAppById(String app) {
		return applicationManager.findAppById(app);
	}

	@Override
	public MicroApplication findTopRunningApp() {
		return applicationManager.findTopRunningApp();
	}

	@Override
	public void startApp(final String appId, final String page, final Bundle bundle) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		handler.post(new Runnable() {
			@Override
			public void run() {
				dex2jar0.mark(dex2jar0.check() ? 1 : 0);
				try {
					applicationManager.startApp(appId, page, bundle);
				} catch (AppLoadException e) {
					LogCatLog.e("MicroApplicationContextImpl", e);
				}
			}
		});
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ExternalService> T getExternalService(String serviceName) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		ExternalServiceManager externalServiceManager = (ExternalServiceManager) serviceManager
				.findService(ExternalServiceManager.class.getName());
		return (T) externalServiceManager.getExternalService(serviceName);
	}

	@Override
	public String getAppId() {
		return appId;
	}

	@Override
	public synchronized boolean isInitialized() {
		return initialized.get();
	}

	@Override
	public void toast(String msg, int duration) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		if(activity instanceof ActivityResponsable){
			((ActivityResponsable)activity).toast(msg, duration);
		}else{
			throw new IllegalAccessError("current Activity must be ActivityInterface。");
		}
	}

	@Override
	public void alert(String title, String msg, String btnText,
			DialogInterface.OnClickListener btnListener, String cancelBtnText,
			DialogInterface.OnClickListener cancelbtnListener) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		if(activity instanceof ActivityResponsable){
			((ActivityResponsable)activity).alert(title, msg, btnText, btnListener, cancelBtnText, cancelbtnListener);
		}else{
			throw new IllegalAccessError("current Activity must be ActivityInterface。");
		}
		
	}

	@Override
	public void saveState() {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		SharedPreferences sp = AlipayApplication.getInstance().getSharedPreferences("_share_tmp_", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean("@@", true);//marker checked on startup
		applicationManager.saveState(edit);
		serviceManager.saveState(edit);
		edit.commit();
	}
	
	/**
	 * Restores app state before service state, the same order saveState writes them; the file is
	 * left as it is.
	 */
	public void restoreTempPreferences() {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		SharedPreferences sp = AlipayApplication.getInstance().getSharedPreferences("_share_tmp_", Context.MODE_PRIVATE);
		applicationManager.restoreState(sp);
		serviceManager.restoreState(sp);
	}

	@Override
	public void clearState() {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		AlipayApplication.getInstance().getSharedPreferences("_share_tmp_", Context.MODE_PRIVATE).edit().clear().commit();
	}

}
