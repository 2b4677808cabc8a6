/*
 * Static helpers for an SSO login wrapper. They pick which API host the remote calls use by
 * rewriting two shared base-URL fields, look up views and drawables by resource name, measure the
 * status bar, read the system HTTPS proxy and install a certificate trust manager. They also build
 * the parameter objects for three remote calls from an app-supplied base. Code that reads
 * BASE_API_URL_HTTP or BASE_API_URL_HTTPS after switchEnviroment sees the new host, because both
 * are plain public static fields.
 */
package com.taobao.android.ssologinwrapper.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;
import com.taobao.android.ssologinwrapper.remote.getssoviewinfo.GetSsoViewInfoParam;
import com.taobao.android.ssologinwrapper.remote.getwhitelist.GetWhiteListParam;
import com.taobao.android.ssologinwrapper.remote.httpscer.TaoX509TrustManager;
import com.taobao.android.ssologinwrapper.remote.httpscer.X509TrustManagerStrategy;
import com.taobao.android.ssologinwrapper.remote.invalidssotoken.InvalidSsoTokenParam;
import java.lang.reflect.Field;

import org.apache.http.HttpHost;

public class Utils {

	private static final String HOST_PRE = "api.pre.example";
	private static final String HOST_TEST = "api.test.example";
	private static final String HOST_ONLINE = "api.online.example";

	public static String BASE_API_URL_HTTP = "http://api.online.example/rest/api3.do?";
	public static String BASE_API_URL_HTTPS = "https://api.online.example/rest/api3.do?";

	/**
	 * Holds 1, 2 or 3 to match the cases in switchEnviroment; it starts at 1, which agrees with
	 * the online host already in the initial URLs.
	 */
	public static int currentEnviroment = 1;

	public static void switchEnviroment(int type) {
		switch (type) {
		case 1:
			assembleApiUrl(HOST_ONLINE);
			currentEnviroment = type;
			break;
		case 2:
			assembleApiUrl(HOST_PRE);
			currentEnviroment = type;
			break;
		case 3:
			assembleApiUrl(HOST_TEST);
			currentEnviroment = type;
			break;
		default:
			assembleApiUrl(HOST_ONLINE);
			currentEnviroment = 1;
			break;
		}
	}

	/**
	 * Both base URLs are rebuilt in one step, so the HTTP and HTTPS forms point at the same host.
	 */
	private static void assembleApiUrl(String host) {
		BASE_API_URL_HTTP = String.format("http://%s/rest/api3.do?", host);
		BASE_API_URL_HTTPS = String.format("https://%s/rest/api3.do?", host);
	}

	public static View findViewById(View view, Context context, String idString) {
		if (view == null) {
			return null;
		}
		// The id is resolved by name within the app's own package; getIdentifier yields 0 when no
		// id has that name.
		int id = context.getResources().getIdentifier(idString, "id",
				context.getPackageName());

		View v = view.findViewById(id);

		return v;

	}

	public static Drawable getDrawableById(Context context, String idString) {
		int id = context.getResources().getIdentifier(idString, "drawable",
				context.getPackageName());
		// An unknown name gives id 0, and getDrawable then throws Resources.NotFoundException;
		// there is no null return.
		return context.getResources().getDrawable(id);
	}

	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		// For an Activity, the top of the visible display frame is taken as the status bar height;
		// it can still be 0, for instance before layout, which sends control to the fallback
		// below.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			Rect rect = new Rect();
			activity.getWindow().getDecorView()
					.getWindowVisibleDisplayFrame(rect);
			statusBarHeight = rect.top;
		}
		// The fallback reads the platform's internal dimen id by reflection and converts it to
		// pixels; any exception is printed and leaves the result at 0.
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = Integer.parseInt(field.get(obj).toString());
				statusBarHeight = context.getResources()
						.getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	/**
	 * The HTTPS proxy the system is set to (the https.proxyHost / https.proxyPort properties that
	 * Android fills from the network's proxy), or null when there is none.
	 */
	public static HttpHost getHttpsProxyInfo(Context context) {
		String host = System.getProperty("https.proxyHost");
		String port = System.getProperty("https.proxyPort");
		// A missing host or port gives null, and so does a port that is not a number; the port is
		// trimmed first, so " 8080" parses as 8080.
		if (TextUtils.isEmpty(host) || TextUtils.isEmpty(port)) {
			return null;
		}
		try {
			return new HttpHost(host, Integer.parseInt(port.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Checks the remote calls' certificates with the SDK's trust manager (its bundled root, then the
	 * system's); when it cannot be built the default check stays.
	 */
	public static void initHTTPSVerifyRelate(Context context) {
		// Installs only once: after a manager is set, later calls return at once, while a failed
		// construction leaves it unset so the next call tries again.
		if (X509TrustManagerStrategy.getX509TrustManager() != null) {
			return;
		}
		try {
			X509TrustManagerStrategy.setX509TrustManager(new TaoX509TrustManager(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Parameters of the account-view query, from the app's base parameters (token set later). */
	public static GetSsoViewInfoParam createSVIParam(ISsoRemoteRequestParam base) {
		if (base == null) {
			return null;
		}
		return new GetSsoViewInfoParam(base.getTtid(), base.getImei(), base.getImsi(), base.getServerTime(),
				base.getDeviceId(), base.getAppKey(), base.getApdid(), base.getUmidToken());
	}

	/** Parameters of the token invalidation call, from the app's base parameters (token set later). */
	public static InvalidSsoTokenParam createIVDParam(ISsoRemoteRequestParam base) {
		if (base == null) {
			return null;
		}
		return new InvalidSsoTokenParam(base.getTtid(), base.getImei(), base.getImsi(), base.getServerTime(),
				base.getDeviceId(), base.getAppKey(), base.getApdid(), base.getUmidToken());
	}

	/** Parameters of the white-list query, from the app's base parameters (version set later). */
	public static GetWhiteListParam createGWLParam(ISsoRemoteRequestParam base) {
		if (base == null) {
			return null;
		}
		// Unlike the other two builders, this one takes no apdid or umid token and passes an empty
		// string just before the app key.
		return new GetWhiteListParam(base.getTtid(), base.getImei(), base.getImsi(), base.getServerTime(),
				base.getDeviceId(), "", base.getAppKey());
	}
}
