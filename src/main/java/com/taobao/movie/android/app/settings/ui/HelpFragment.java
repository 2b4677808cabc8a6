/*
 * Launches the help page in a separate H5 container app when the fragment is created, instead of
 * hosting a web view itself. It first sets the H5 environment context to the application context,
 * then puts the help address into a Bundle under "url". That Bundle goes to the service manager's
 * startApp.
 */
package com.taobao.movie.android.app.settings.ui;

import android.os.Bundle;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.h5container.api.H5LaunchParam;
import com.alipay.mobile.h5container.env.H5Environment;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.integration.MovieAppId;
import com.taobao.movie.android.sdk.infrastructure.MovieApplication;

/**
 * 帮助中心的fragment加载h5
 */
public class HelpFragment extends BaseFragment {

	private static final String TAG = HelpFragment.class.getSimpleName();

	@Override
	public void onCreate(Bundle bundle) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		super.onCreate(bundle);

		//1.初始化，分配上下文对象
		H5Environment.setContext(MovieApplication.loadPackageProperties().getApplicationContext());

		//2.目标URL地址
		String url = "http://help.example/market/dianying/help-detail.php";

		//3.启动参数
		Bundle params = new Bundle();
		params.putString("url", url);
		// The same params bundle is also passed to startApp below.
		new H5LaunchParam().setLaunchParam(params);

		//4.启动H5容器应用
		try
		{
			MovieApplication.loadPackageProperties().getServiceManager().startApp(null, MovieAppId.H5CONTAINER, params);
		}
		catch (AppLoadException e)
		{
			// A failed app load is only logged, so the fragment stays up with no help page.
			LogCatLog.e(TAG, e);
		}

	}

}
