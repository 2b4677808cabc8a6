/*
 * Requests play information for a video id and reports one stream address through a listener.
 * requestUpsAsync hands the work to an IO executor obtained from TaskScheduleService. If that
 * service is not found, it reports error -100 at once. requestUpsInternal builds a user-agent
 * string and a player configuration, then sends an UpsVideoInfoRequest. Its callback picks the
 * stream whose b() matches the wanted definition and falls back to the stream from q().
 * getAppVersion supplies the version name for both the user agent and the configuration, and
 * callbacks may arrive on worker threads.
 */
package com.alipay.mobile.beehive.video.utils;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.MicroServiceUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.playerservice.PlayVideoInfo;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.BitStream;
import com.alipay.playerservice.data.IVideoInfoRequest;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.data.StreamSegItem;
import com.alipay.playerservice.data.UpsVideoInfoRequest;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.playerservice.statistics.PlayTimeTrack;
import com.alipay.playerservice.util.concurrent.Callable;

import java.util.Iterator;

/**
 * ups工具类
 *
 */
public class UpsUtils {
	
	/**
	 * ups请求回调
	 *
	 */
	public interface IRequestListener {
		
		/**
		 * 成功
		 */
		void onSuccess(String vid, String playUrl);
		
		/**
		 * 失败
		 */
		void onError(int errCode);
	}
	
	/**
	 * 请求ups，回调可能在工作线程不是UI线程
	 */
	public static void requestUpsAsync(final String vid, final String ccode, final int definition, final IRequestListener listener) {
		TaskScheduleService taskScheduleService = MicroServiceUtil.a(TaskScheduleService.class);
		// The service lookup can yield null, and then nothing runs in the background and the
		// listener is told -100 on the calling thread.
		if(taskScheduleService != null) {
			taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable(){
				@Override
				public void run() {
					requestUpsInternal(vid, ccode, definition, listener);
				}
			});
		} else {
			listener.onError(-100);
		}
	}

	/**
	 * Runs on whichever thread calls it. The listener may be null here, and each outcome path
	 * checks it before calling back.
	 */
	static void requestUpsInternal(final String vid, final String ccode, final int definition, final IRequestListener listener) {
		LogUtils.b("UpsUtils", "requestUpsInternal, vid=" + vid + ", ccode=" + ccode + ", definition=" + definition);
		PlayVideoInfo playVideoInfo = new PlayVideoInfo();
		playVideoInfo.b(vid);
		String appVersion = getAppVersion();
		
		// The user agent is a fixed prefix, the app version, "Android", the OS release and the
		// device model joined by semicolons. An empty version lookup gives
		// prefix;;Android;release;model.
		String ua = "AlipayPlayerSdk";
		ua += ";" + appVersion;
		ua += ";" + "Android";
		ua += ";";
		ua += Build.VERSION.RELEASE;
		ua += ";";
		ua += Build.MODEL;
		
		PlayerConfig playerConfig = new PlayerConfig().g("01010112").a("1.0.0").b(ua).
				c(appVersion).a(new Callable(){
					@Override
					public String a(String key) {
						return "";
					}
					
				});
		// g() is applied again with a non-empty ccode. A null or empty ccode keeps the builder's
		// first g() argument.
		if(!TextUtils.isEmpty(ccode))
			playerConfig.g(ccode);
		UpsVideoInfoRequest request = new UpsVideoInfoRequest(
				LauncherApplicationAgent.getInstance().getApplicationContext(), playerConfig, new PlayTimeTrack());
		request.a(playVideoInfo, new IVideoInfoRequest.Callback(){
			@Override
			public void a(SdkVideoInfo vo2) {
				LogUtils.b("UpsUtils", "requestUpsInternal, onUpsSuccess");
				BitStream temp = null;
				// Takes the first entry in r() whose b() equals the requested definition. A null
				// or empty list, or no match, leaves temp null.
				if(vo2 != null && vo2.r()!=null && vo2.r().size()>0){
					Iterator ite = vo2.r().iterator();
					while (ite.hasNext()) {
						BitStream ele = (BitStream)ite.next();
						if(ele.b() == definition){
							temp = ele;
							break;
						}
					}
				}
				// The matched stream is used only if it has at least one segment. The c() of its
				// first segment becomes the play URL, and an empty value is reported as -100.
				if(temp != null
						&& temp.h() != null && temp.h().size() > 0){
					LogUtils.b("UpsUtils", "requestUpsInternal, stream found, definition=" + temp.b());
					String cdnUrl = ((StreamSegItem) temp.h().get(0)).c();
					LogUtils.b("UpsUtils", "requestUpsInternal, cdnUrl=" + cdnUrl);
					if(listener != null && !TextUtils.isEmpty(cdnUrl))
						listener.onSuccess(vid, cdnUrl);
					else if(listener != null)
						listener.onError(-100);
				}else if(vo2 != null && vo2.q()!=null && vo2.q().h() != null && vo2.q().h().size() > 0){
					// Fallback when no matching stream with segments exists: the first segment of
					// the stream from q() is used the same way. If that stream has no segments
					// either, the listener gets -100.
					String cdnUrl = ((StreamSegItem) vo2.q().h().get(0)).c();
					LogUtils.b("UpsUtils", "requestUpsInternal, cdnUrl=" + cdnUrl);
					if(listener != null && !TextUtils.isEmpty(cdnUrl))
						listener.onSuccess(vid, cdnUrl);
					else if(listener != null)
						listener.onError(-100);
				}else if(listener != null)
					listener.onError(-100);
			}

			@Override
			public void a(VideoRequestError paramVideoRequestError) {
				// A null error object produces no callback, so the listener is not called on that
				// path.
				if (listener != null && paramVideoRequestError != null) {
					listener.onError(paramVideoRequestError.b());
				}
			}
		});
	}

	/**
	 * Returns the installed package's versionName, or an empty string if the lookup throws.
	 * versionName itself may still be null.
	 */
	private static String getAppVersion() {
		String appVersion = "";
		try {
			Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appVersion = packageInfo.versionName;
		}catch(Exception e){
			e.printStackTrace();
		}
		return appVersion;
	}
}
