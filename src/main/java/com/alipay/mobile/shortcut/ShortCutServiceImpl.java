/*
 * Implements desktop shortcut install, uninstall and status checks on top of ShortcutUtils,
 * ShortcutSuperUtils and a SharedPreferences file keyed by info.d. onCreate registers a broadcast
 * receiver (Android O and up) and a config sync listener for two keys. The keys feed a
 * device-model blacklist and the text of the confirmation dialog; onDestroy undoes both
 * registrations. An install request passes main-thread, parameter and top-activity checks, then
 * support and already-present checks, and then either shows a confirmation dialog or installs
 * directly. Uninstall skips the activity and support checks. Device support depends on a cached
 * blacklist verdict that is reset whenever the pattern list is replaced.
 */
package com.alipay.mobile.shortcut;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.service.ShortCutService;
import com.alipay.mpaasadapter.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 应用桌面快捷方式service。
 */
public class ShortCutServiceImpl extends ShortCutService{
	//日志标签以及broadcast action
	public static final String TAG = "com.alipay.mobile.service.ShortCutService";
	/**
	 * Broadcast action the receiver is registered for on Android O and up.
	 */
	public static final String ACTION = "com.alipay.android.phone.ShortCutCreated";

	private ShortcutReceiver receiver;
	private ConfigService.SyncReceiverListener syncListener;

	/**
	 * Preferences file holding one boolean per id. It is set true when an install is recorded and
	 * removed, not set false, on uninstall.
	 */
	private final String spName = "ShortCutService_SP";
	/**
	 * Config key whose value is a semicolon-separated list of regular expressions matched against
	 * Build.MODEL.
	 */
	private final String blackModelKey = "ShortCutBlackModel";
	/**
	 * Config key whose value must split on semicolons into exactly three parts to replace the
	 * dialog body, confirm and cancel text.
	 */
	private final String noteTextKey = "ShortCutNoteText";
	private final String logTag = TAG;

	//log action
	private final String installAction = "doInsSC";
	/**
	 * Event seed logged when the user cancels the install dialog.
	 */
	private final String canInstallAction = "canInsSC";
	private final String uninstallAction = "unInsSC";
	/**
	 * Created lazily by initPrefs, so every reader calls initPrefs first.
	 */
	private SharedPreferences sharedPrefs = null;
	String noteText = null;//自定义弹窗文案
	List<String> syncKeys = new ArrayList<String>();//同步配置的key
	//黑名单型号正则规则
	private final List<String> blackModelPatterns = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Cached result of matchesBlackModel; read and written only while holding the
	 * blackModelPatterns lock.
	 */
	private int blackListState = -1;//0=白名单型号，1=黑名单型号，-1=未判断

	@Override
	protected void onCreate(Bundle bundle) {
		// Registration and the unregistration in onDestroy use the same version test, so the
		// receiver is only unregistered when it was registered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			receiver = new ShortcutReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ACTION);
			LauncherApplicationAgent.getInstance().getApplicationContext().registerReceiver(receiver, intentFilter);
		}
		//添加同步配置
		syncKeys.add(blackModelKey);
		syncKeys.add(noteTextKey);

		// Routes each synced key to its field. Blacklist updates go through setBlackModelPatterns
		// so the cached verdict is reset as well.
		syncListener = new ConfigService.SyncReceiverListener() {
			@Override
			public List<String> getKeys() {
				return syncKeys;
			}

			@Override
			public void onSyncReceiver(String key, String content) {
				if (blackModelKey.equals(key)) {
					setBlackModelPatterns(content);
				}
				if (noteTextKey.equals(key)) {
					noteText = content;
				}
			}
		};
		ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.findServiceByInterface(ConfigService.class.getName());
		configService.registerSyncReceiverListener(syncListener);
		// Values are read once at startup, and later changes arrive through the listener. A null
		// blacklist leaves the pattern list empty, so only an empty Build.MODEL counts as
		// blacklisted.
		setBlackModelPatterns(configService.getConfig(blackModelKey));//启动时初始化
		noteText = configService.getConfig(noteTextKey);
	}

	@Override
	protected void onDestroy(Bundle bundle) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			LauncherApplicationAgent.getInstance().getApplicationContext().unregisterReceiver(receiver);
			receiver = null;
		}
		ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.findServiceByInterface(ConfigService.class.getName());
		configService.unregisterSyncReceiverListener(syncListener);
		syncListener = null;
	}

	@Override
	public boolean isSupportInstallDesktopShortCut() {
		return isInstallSupported();
	}

	@Override
	public boolean isSupportUninstallDesktopShortCut() {
		return isUninstallSupported();
	}

	@Override
	public boolean isThereAShortCutOnDesktop(String appID, String bundleName,
			Bitmap iconBmp, Map<String, String> params) {
		// Every appID-based overload builds the same SCInfo with a set to 1 and both d and i set
		// to appID. This satisfies the a == 1 branch of isValidInfo whenever appID is non-empty.
		SCInfo scInfo = new SCInfo();
		scInfo.a = 1;
		scInfo.d = appID;
		scInfo.i = appID;
		scInfo.e = bundleName;
		scInfo.g = iconBmp;
		scInfo.j = params;
		scInfo.k = true;

		return isShortcutOnDesktop(scInfo);
	}

	@Override
	public boolean isShortCutInstalledBefore(String appID, String bundleName,
			Bitmap iconBmp, Map<String, String> params) {
		SCInfo scInfo = new SCInfo();
		scInfo.a = 1;
		scInfo.d = appID;
		scInfo.i = appID;
		scInfo.e = bundleName;
		scInfo.g = iconBmp;
		scInfo.j = params;
		scInfo.k = true;

		return isShortcutInstalledBefore(scInfo);
	}

	@Override
	public void installAppSchemeShortCut(String appID, String bundleName,
			Bitmap iconBmp, Map<String, String> params, Map<String, String> dialogInfo) {
		SCInfo scInfo = new SCInfo();
		scInfo.a = 1;
		scInfo.d = appID;
		scInfo.i = appID;
		scInfo.e = bundleName;
		scInfo.g = iconBmp;
		scInfo.j = params;
		scInfo.k = true;

		// With a null callback, the main-thread, parameter and activity checks throw instead of
		// producing a result code.
		installShortcut(scInfo, null);
	}

	@Override
	public void uninstallAppSchemeShortCut(String appID, String bundleName,
			Bitmap iconBmp, Map<String, String> params, Map<String, String> dialogInfo) {
		SCInfo scInfo = new SCInfo();
		scInfo.a = 1;
		scInfo.d = appID;
		scInfo.i = appID;
		scInfo.e = bundleName;
		scInfo.g = iconBmp;
		scInfo.j = params;
		scInfo.k = true;

		uninstallShortcut(scInfo, null);
	}

	@Override
	public void installShortcut(final SCInfo info, final SCCallback callback) {
		// 判断是否为主线程
		boolean isMainThread = isMainThread();
		if (!isMainThread) {
			if (null != callback) {
				// Result codes used in this method: 2 off main thread, 3 invalid info, 4 no usable
				// activity, 5 unsupported, 6 already present, 1 installed, 7 declined.
				createResult(2);
			} else {
				throw new RuntimeException("You should call this function in main thread");
			}
			return;
		}
		if (!isValidInfo(info)) {
			if (null != callback) {
				createResult(3);
			} else {
				// sneakyThrow throws the checked Exception itself and never returns; the throw
				// keyword only satisfies the compiler.
				throw sneakyThrow(new Exception("call installShortcut with invalid params!"));
			}
			return;
		}

		Activity activity = null;
		// The top activity is held weakly, so it may already be gone or finishing and cannot host
		// the dialog.
		WeakReference<Activity> wr = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity();
		if (null != wr) {
			activity = wr.get();
		}if (null == activity || activity.isFinishing()) {
			if (null != callback) {
				createResult(4);
			} else {
				throw sneakyThrow(new Exception("no activity can show install shortcut dialog!"));
			}
			return;
		}

		final Activity dialogActivity = activity;
		if (!isSupportInstallDesktopShortCut()) {
    		// A toast is shown only when info.c is set; the callback path runs either way.
    		if(info.c) {
    			String tempToast = "该手机设备不支持";
    			try {
    				// If the resource lookup throws, the literal fallback above is kept.
    				tempToast = LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.shortCutNoSupport);
    			} catch (Throwable e) {
    				LoggerFactory.getTraceLogger().warn(logTag, e);
				}
    			Toast.makeText(dialogActivity, tempToast, Toast.LENGTH_SHORT).show();
    		}
			if(null != callback) {
				createResult(5);
			}
			return;
		}

		// Both the recorded preference and the desktop check must hold. If either is false,
		// installation proceeds again.
		if (isShortcutInstalledBefore(info) && isShortcutOnDesktop(info)) {
    		if(info.c) {
    			String tempToast = "该应用桌面快捷方式已创建";
    			try {
    				tempToast = LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.shortCutCreated);
    			} catch (Throwable e) {
    	    		LoggerFactory.getTraceLogger().warn(logTag, e);
  			}
    			Toast.makeText(dialogActivity, tempToast, Toast.LENGTH_SHORT).show();
    		}
			if(null != callback) {
				createResult(6);
			}

			return;
		}

		// info.b selects the confirmation dialog; otherwise installation happens immediately.
		if (info.b) {//弹窗确认
    		String tempContent = "将该应用添加至手机桌面快捷方式?";
    		String tempPositiveText = "立即添加";
    		String tempNegativeText = "取消";

			//可通过配置文案覆盖，用分号分割，第一为主体文案，第二为确定文案，第三为取消文案
    		try {
    			tempContent = LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.shortCutAdd);
    			tempPositiveText = LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.shortCutAddYes);
    			tempNegativeText = LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.shortCutAddNo);
    		} catch (Throwable e) {
	    		LoggerFactory.getTraceLogger().warn(logTag, e);
  			}
    		String[] arrayNoteText = null;
    		if (null == noteText) {
    			arrayNoteText = null;
    		} else {
    			// Example: "Add?;Yes;No" gives three parts and replaces all texts. "Add?;Yes" or
    			// "Add?;Yes;" gives two parts, because split drops trailing empty strings, so the
    			// defaults are kept.
    			arrayNoteText = noteText.split(";");
    		}
    		if (null != arrayNoteText) {
    			if (3 == arrayNoteText.length) {
    				tempContent = arrayNoteText[0];
    				tempPositiveText = arrayNoteText[1];
    				tempNegativeText = arrayNoteText[2];
    			}
    		}
			AUNoticeDialog dialog = new AUNoticeDialog(dialogActivity, null,
					tempContent, tempPositiveText, tempNegativeText);
			dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
				@Override
				public void onClick() {
					logShortcutEvent(installAction, info.d);
					// State is recorded only when ShortcutUtils.a reports true. Result code 1 is
					// still created either way.
					boolean success = ShortcutUtils.a(dialogActivity, info);
					if (success) {
						saveShortcutState(info.d, true);
					}
					if(null != callback) {
						createResult(1);
					}
				}
			});
			dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
				@Override
				public void onClick() {
					logShortcutEvent(canInstallAction, info.d);
					if(null != callback) {
						createResult(7);
					}
				}
			});
			// The dialog cannot be dismissed by touch or back, so one of the two listeners always
			// decides. Failures from show are only logged.
			try{
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				dialog.show();
			}catch (Exception e) {
				LoggerFactory.getTraceLogger().warn(logTag, "DialogHelper.alert(): exception=" + e);
			}
		} else {
			// On this path the return value of ShortcutUtils.a is ignored. State is saved only
			// below Android O, so on O and up isShortcutInstalledBefore stays false here.
			logShortcutEvent(installAction, info.d);
			ShortcutUtils.a(dialogActivity, info);
			//仅在 Android O 以下记录安装状态
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
				saveShortcutState(info.d, true);
			}
			if(null != callback) {
				createResult(1);
			}
			return;
		}
	}

	@Override
	public void uninstallShortcut(final SCInfo info, final SCCallback callback) {
		// Uninstall codes: 1002 off main thread, 1003 invalid info, 1001 done. No activity or
		// support check is made.
		boolean isMainThread = isMainThread();
		if (!isMainThread) {
			if (null != callback) {
				createResult(1002);
			} else {
				throw new RuntimeException("You should call this interface in main thread");
			}
			return;
		}
		if (!isValidInfo(info)) {
			if (null != callback) {
				createResult(1003);
			} else {
				throw sneakyThrow(new Exception("call uninstallShortcut with invalid params"));
			}
			return;
		}
			logShortcutEvent(uninstallAction, info.d);
			ShortcutUtils.a(info);
			// Removes the preference entry, so isShortcutInstalledBefore returns false afterwards.
			saveShortcutState(info.d, false);

			if (null != callback) {
				createResult(1001);
			}
	}

	@Override
	public boolean isShortcutInstalledBefore(SCInfo info) {
		boolean result = false;
		// A null info or empty d returns false without creating the preferences.
		if (info == null || TextUtils.isEmpty(info.d)) {
			return result;
		}
		initPrefs();
		result = sharedPrefs.getBoolean(info.d, false);

		return result;
	}

	@Override
	public boolean isShortcutOnDesktop(SCInfo info) {
		return ShortcutSuperUtils.a(LauncherApplicationAgent.getInstance().getApplicationContext(), info);
	}

	/**
	 * Nothing is logged unless both the event id and the app id are non-empty.
	 */
	static void logShortcutEvent(String eventObj, String appId) {
		if (!TextUtils.isEmpty(eventObj) && !TextUtils.isEmpty(appId)) {
			Behavor behavor = new Behavor();
			behavor.setSeedID(eventObj);
			behavor.setParam1(appId);

			//行为日志上报
			LoggerFactory.getBehavorLogger().event(TAG, behavor);
		}
	}

	/**
	 * Decides by the current thread's name being "main", not by comparing against the main Looper.
	 */
	private static boolean isMainThread() {
		return "main".equals(Thread.currentThread().getName());
	}

	final void saveShortcutState(String appId, boolean isShortcutExist) {
		initPrefs();

		if (isShortcutExist) {
			sharedPrefs.edit().putBoolean(appId, true).apply();
		} else {
			sharedPrefs.edit().remove(appId).apply();
		}
	}

	/**
	 * Double-checked creation; the lock keeps concurrent first calls from each fetching the
	 * preferences.
	 */
	private void initPrefs() {
		if (sharedPrefs == null) {
			synchronized (this) {
				if (sharedPrefs == null) {
					sharedPrefs = LauncherApplicationAgent.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
				}
			}
		}
	}

	/**
	 * 是否支持安装桌面快捷方式（黑名单型号不支持）
	 */
	private boolean isInstallSupported() {
		// A blacklisted model returns false without consulting ShortcutSuperUtils.
		boolean isHavPermisson = false;
		if (isInModelBlackList()) {
			isHavPermisson = false;
		} else {
			isHavPermisson = ShortcutSuperUtils.a();
		}
		return isHavPermisson;
	}

	/**
	 * 是否支持删除桌面快捷方式（黑名单型号不支持）
	 */
	private boolean isUninstallSupported () {
		boolean isHavPermisson = false;
		if (isInModelBlackList()) {
			isHavPermisson = false;
		} else {
			isHavPermisson = ShortcutSuperUtils.b();
		}
		return isHavPermisson;
	}

	/**
	 * 型号是否属于黑名单型号
	 */
	public boolean isInModelBlackList() {
		// While the state is -1 the match is computed and stored as 1 or 0. Later calls reuse it
		// until setBlackModelPatterns resets it to -1. Sharing the lock keeps a reset from
		// interleaving with a computation.
		synchronized (blackModelPatterns) {
		if (blackListState != -1) {
			return blackListState != 0;
		}
		boolean isInBlackList = matchesBlackModel(Build.MODEL);
		if (isInBlackList) {
			blackListState = 1;
		} else {
			blackListState = 0;
		}
		return isInBlackList;
		}
	}

	private boolean matchesBlackModel(String model) {
		synchronized (blackModelPatterns) {
			// An empty or null model is treated as blacklisted.
			if (TextUtils.isEmpty(model)) {
				return  true;
			}

			for (String pattern : blackModelPatterns) {
				try {
					// Each pattern is compiled on every call. find() matches anywhere in the
					// model, so "X1" matches "ABX12". An invalid expression is logged and skipped.
					Matcher matcher = Pattern.compile(pattern).matcher(model);
					if (matcher.find()) {
						return true;
					}
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().warn(logTag, e);
				}
			}
			return false;
		}
	}

	private void setBlackModelPatterns(String blackModelString) {
		synchronized (blackModelPatterns) {
			// The cache is reset first, so the next isInModelBlackList call recomputes against the
			// new list. Example: "A.*;;B" stores "A.*" and "B" and skips the empty segment.
			blackListState = -1;
			blackModelPatterns.clear();
			if (!TextUtils.isEmpty(blackModelString)) {
				String[] patterns = blackModelString.split(";");
				for (int i = 0; i < patterns.length; i ++) {
					if (!TextUtils.isEmpty(patterns[i])) {
						blackModelPatterns.add(patterns[i]);
					}
				}

			}
		}
		
	}

	private static  boolean isValidInfo(SCInfo info) {
		if (null == info) {
			return false;
		}
		if (TextUtils.isEmpty(info.d)) {
			return false;
		}

		// When m is null, e must be non-empty, and when f is 0, g must be a bitmap that is not
		// recycled. A non-null m skips these checks.
		if (null == info.m) {
			if (TextUtils.isEmpty(info.e)) {
				return false;
			}
			if (0 == info.f) {
				if (null == info.g || info.g.isRecycled()) {
					return false;
				}
			}
		}

		// Value 1 requires a non-empty i, value 0 requires a non-null h, and any other value is
		// rejected.
		switch (info.a) {
		case 1: {
			if (TextUtils.isEmpty(info.i)) {
				return false;
			}
			break;
		}
		case 0: {
			if (null == info.h) {
				return false;
			}
			break;
		}

		default: {
			return false;
		}
		}

		return true;
	}

	/**
	 * Builds a result carrying only the code in field a.
	 */
	private static SCResult createResult(final int resultCode) {
		SCResult result = new SCResult();
		result.a = resultCode;
		return result;
	}

	// 抛出受检异常而无需在方法签名中声明
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The generic cast is erased at runtime, so the checked throwable is rethrown unchanged
		// without being declared.
		throw (T) thrown;
	}
}
