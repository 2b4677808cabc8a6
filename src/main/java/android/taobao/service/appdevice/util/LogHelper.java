/*
 * Static logging entry points: each of the five methods records a trace value and then forwards
 * the tag and message unchanged to the method of the same name on the LogImp singleton. Where
 * output actually goes depends entirely on that instance.
 */
package android.taobao.service.appdevice.util;

import android.taobao.service.appdevice.imp.LogImp;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public final class LogHelper {
	
	public static void Logd(String tag, String log){
		// Records 1 when H5DownloadPluginTrace is enabled and 0 otherwise; the same call comes
		// before the delegation in every method here.
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogImp.getInstance().Logd(tag, log);
	}
	
	public static void Loge(String tag, String log){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogImp.getInstance().Loge(tag, log);
	}
	
	public static void Logi(String tag, String log){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogImp.getInstance().Logi(tag, log);
	}
	
	public static void Logv(String tag, String log){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogImp.getInstance().Logv(tag, log);
	}
	
	public static void Logw(String tag, String log){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogImp.getInstance().Logw(tag, log);
	}

}
