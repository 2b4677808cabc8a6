/*
 * Declares the framework context contract: launching micro applications and pages, loading apps,
 * opening URLs, showing dialogs and reporting progress. It also covers a name-keyed service
 * registry, registration of state-saveable objects and activity lifecycle hooks. The interface
 * holds no state itself; implementations own the application passed to setApplication and the
 * services passed to addService. ServiceInitializer in this document reads getApplication and then
 * fills the registry through addService.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.lang.ref.WeakReference;

/**
 * Framework context: the running application, its micro applications, services and activities.
 */
public interface AppContext3 {

    /**
     * The Activity is held weakly, so get() may return null once it has been collected, and
     * callers must check for that.
     */
    public WeakReference<Activity> getActivityRef();

    void startApp(MicroApplication startClientId, Intent intent);

	void startAppForResult(MicroApplication startClientId, Intent intent,
			int requestCode);

    void startPage(MicroApplication startClientId, String intent);

    /**
     * Declared to throw the checked AppLoadException, so every caller must catch or propagate it.
     */
    void loadApp(String productId, String uri, Bundle type) throws AppLoadException;

    void openUrl(String url, String title, Bundle params);

    void showDialog(String title, String message, String positiveText,
                    DialogInterface.OnClickListener positiveListener, String negativeText,
                    DialogInterface.OnClickListener negativeListener);

    void setProgress(String appId, int progress);

    <T extends ExternalService> T getExternalService2(String serviceName);

    void addStateSaveable(StateSaveable stateSaveable);

    public MicroApplication findApplication(String appId);

	/**
	 * The boolean reports whether the object was added; ServiceInitializer ignores it.
	 */
	public <T> boolean addService( String serviceName, T serviceObject );

	<T> T getService(String serviceName);

	MicroApplication getCurrentApplication();

	void setApplication(AlipayApplication application);

	AlipayApplication getApplication();

	String getAppId();


	void onPause();


	public boolean isDestroyed();



	void registerActivity(Activity pluginActivity);


	void onResume();


	void onDestroy();


	void finish();
	

}
