/*
 * Lazily created singleton that supplies the IAppConfig settings and builds the device description
 * strings sent with requests. Debug flag, environment, public key, server URL and app id come from
 * MspConstants, while update-check times and SIM flags are reread from the demo_global_settings
 * preferences on each call. buildUserAgent, buildPayInfo and getDeviceInfo join SDK, OS, device,
 * network and Wi-Fi fields with ';' and parentheses, cleaning some values with escapeSeparators or
 * stripSemicolons. Virtual IMEI and IMSI values are cached in fields and persisted in the
 * virtualImeiAndImsi preferences, so they keep the same value once set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alipay.android.app.IAppConfig;
import com.alipay.android.app.helper.ProtocolType;

import java.io.File;
import java.util.Random;

import pnf.this_.object.does.not.Exist;

public class MspConfig implements IAppConfig {
	/**
	 * Created by the first getInstance call and returned unchanged afterwards.
	 */
	private static MspConfig instance = null;
	/**
	 * Cached user-agent prefixes for buildPayInfo, one per isMini value; each is built only while
	 * it is empty.
	 */
	private String userAgent;
	private String miniUserAgent;
	/**
	 * In-memory copies of the persisted virtual identifiers; null until getVirtualImei or
	 * getVirtualImsi first loads them.
	 */
	private String virtualImei;
	private String virtualImsi;
	private ProtocolType protocolType;
	/**
	 * Overwritten by every buildUserAgent and buildPayInfo call with the environment's device id,
	 * or the default one when no environment is given.
	 */
	private String deviceId;
	private boolean updateEnabled;
	/**
	 * -1 means not loaded; getLastCheckUpdateTime replaces it with the stored value, which is also
	 * -1 when nothing was saved.
	 */
	private long lastCheckUpdateTime;
	/**
	 * 86400000 ms is 24 hours; also the default getCheckUpdateInterval returns when no interval is
	 * stored.
	 */
	private long checkUpdateInterval;
	private String cachedKey;

	private MspConfig() {
		this.protocolType = ProtocolType.Mini;
		this.updateEnabled = true;
		this.lastCheckUpdateTime = -1;
		this.checkUpdateInterval = 86400000;
		this.cachedKey = null;
	}

	public static MspConfig getInstance() {
		Exist.b(Exist.a() ? 1 : 0);
		if (instance == null) {
			instance = new MspConfig();
		}
		return instance;
	}

	/**
	 * Produces " (platform;os;client;;screen)(sdk android)"; the leading space and the empty field
	 * between the two ';' are part of the format.
	 */
	public String getSdkUserAgent(Context ctx) {
		Exist.b(Exist.a() ? 1 : 0);
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(" (");
		stringBuilder.append(PhoneInfo.getPlatformName());
		stringBuilder.append(";");
		stringBuilder.append(NetworkUtil3.getOsVersion());
		stringBuilder.append(";");
		stringBuilder.append(NetworkUtil3.getClientInfo(ctx));
		stringBuilder.append(";;");
		stringBuilder.append(NetworkUtil3.getScreenInfo(ctx));
		stringBuilder.append(")(sdk android)");
		return stringBuilder.toString();
	}

	/**
	 * Stores the current wall-clock time in ms; commit writes synchronously, so a following
	 * getLastCheckUpdateTime sees it.
	 */
	public void saveLastCheckUpdateTime() {
		Exist.b(Exist.a() ? 1 : 0);
		AppContext2.getInstance().getContext().getSharedPreferences("demo_global_settings", 0).edit()
				.putLong("msp_last_check_update_time", System.currentTimeMillis()).commit();
	}

	/**
	 * Rereads the preference on every call instead of trusting the field, returning -1 if
	 * saveLastCheckUpdateTime has never run.
	 */
	public long getLastCheckUpdateTime() {
		Exist.b(Exist.a() ? 1 : 0);
		this.lastCheckUpdateTime = AppContext2.getInstance().getContext().getSharedPreferences("demo_global_settings", 0)
				.getLong("msp_last_check_update_time", -1L);
		return this.lastCheckUpdateTime;
	}

	/**
	 * Same pattern: the stored interval wins, otherwise 86400000 ms (one day).
	 */
	public long getCheckUpdateInterval() {
		Exist.b(Exist.a() ? 1 : 0);
		this.checkUpdateInterval = AppContext2.getInstance().getContext().getSharedPreferences("demo_global_settings", 0)
				.getLong("msp_check_update_interval_time", 86400000L);
		return this.checkUpdateInterval;
	}

	/**
	 * Debug mode logs under the external cache directory, otherwise under internal files; the path
	 * ends with a separator so callers can append a file name.
	 */
	@Override
	public String getLogPath() {
		Exist.b(Exist.a() ? 1 : 0);
		StringBuilder stringBuilder = new StringBuilder();
		String absolutePath = isDebug() ? AppContext2.getInstance().getContext().getExternalCacheDir().getAbsolutePath()
				: AppContext2.getInstance().getContext().getFilesDir().getAbsolutePath();
		stringBuilder.append(absolutePath);
		stringBuilder.append(File.separator);
		stringBuilder.append("alipay");
		stringBuilder.append(File.separator);
		stringBuilder.append("logs");
		stringBuilder.append(File.separator);
		return stringBuilder.toString();
	}

	@Override
	public boolean isDebug() {
		Exist.b(Exist.a() ? 1 : 0);
		return MspConstants.debug;
	}

	@Override
	public int getEnvironment() {
		Exist.b(Exist.a() ? 1 : 0);
		return MspConstants.environment;
	}

	/**
	 * Returns the in-memory key, which setPublicKey replaces when given a non-empty value.
	 */
	@Override
	public String getPublicKey() {
		Exist.b(Exist.a() ? 1 : 0);
		LogUtil2.logDebug("publickey", MspConstants.publicKey);
		return MspConstants.publicKey;
	}

	/**
	 * Null or empty keys are ignored; a non-empty key is saved under trideskey in the default
	 * preferences and also replaces MspConstants.publicKey for the running process.
	 */
	@Override
	public void setPublicKey(String key) {
		Exist.b(Exist.a() ? 1 : 0);
		if (!TextUtils.isEmpty(key)) {
			PreferenceManager.getDefaultSharedPreferences(AppContext2.getInstance().getContext()).edit().putString("trideskey", key)
					.commit();
			MspConstants.publicKey = key;
			LogUtil2.logInfo("public_key", key);
		}
	}

	public String getServerUrl() {
		Exist.b(Exist.a() ? 1 : 0);
		return MspConstants.serverUrl;
	}

	@Override
	public String getAppId() {
		Exist.b(Exist.a() ? 1 : 0);
		return MspConstants.appId;
	}

	/**
	 * Reports the default text size of a newly created Paint, formatted with Float.toString.
	 */
	public String getFontSize(Context ctx) {
		Exist.b(Exist.a() ? 1 : 0);
		return Float.toString(new Paint().getTextSize());
	}

	/**
	 * Format: version(a
	 * release;channel;deviceId;imei;imsi;virtualImei;virtualImsi;sdkName;operator;1 or 0 for
	 * debug;manufacturer;model), then for networkType 1 "(1)(terminal info)", for 2
	 * "(2)(client;network;serial;ssid;bssid)", and for any other value nothing more.
	 */
	@Override
	public String buildUserAgent(PayEnvironment payEnv, boolean isMini, int networkType) {
		Exist.b(Exist.a() ? 1 : 0);
		StringBuilder sb = new StringBuilder();
		String version = MspConstants.sdkVersion;
		sb.append(version);
		sb.append("(");
		sb.append("a ").append(Build.VERSION.RELEASE).append(";");
		sb.append(MspConstants.channel).append(";");
		// Sets the shared deviceId field as a side effect, which buildPayInfo also overwrites.
		if (payEnv != null) {
			deviceId = payEnv.getDeviceId();
		} else {
			deviceId = PayEnvironment.getDefaultDeviceId();
		}
		sb.append(deviceId).append(";");
		Context context = AppContext2.getInstance().getContext();
		PhoneInfo phoneInfo = PhoneInfo.getInstance(context);
		sb.append(phoneInfo.getImei()).append(";");
		sb.append(phoneInfo.getImsi()).append(";");
		sb.append(getVirtualImei()).append(";");
		sb.append(getVirtualImsi()).append(";");
		sb.append(PhoneInfo.getSdkInfo().getName()).append(";");
		sb.append(phoneInfo.getOperator()).append(";");
		if (AppContext2.isDebugMode()) {
			sb.append("1");
		} else {
			sb.append("0");
		}
		sb.append(";");
		// Manufacturer and model may contain '(', ')' or ';', so they are escaped to keep the
		// number of fields fixed.
		sb.append(escapeSeparators(Build.MANUFACTURER)).append(";");
		sb.append(escapeSeparators(Build.MODEL)).append(")");
		if (networkType == 1) {
			sb.append("(1)");
			sb.append("(");
			sb.append(AppContext.getTerminalInfo(context));
			sb.append(")");
		} else if (networkType == 2) {
			sb.append("(2)");
			sb.append("(");
			sb.append(NetworkUtil3.getClientInfo(context)).append(";");
			sb.append(NetworkUtil3.getNetworkType(context)).append(";");
			sb.append(SystemInfo.getSerialNo()).append(";");
			// The SSID loses its ';' first and then has its parentheses made full-width; a missing
			// connection gives "-1".
			sb.append(escapeSeparators(stripSemicolons(getWifiSsid(context)))).append(";");
			sb.append(escapeSeparators(getWifiBssid(context)));
			sb.append(")");
		}
		return sb.toString();
	}

	// Swaps the separator characters for their full-width forms so they cannot break the field layout
	private String escapeSeparators(String value) {
		// Example: "A(b);c" becomes "A（b）；c"; null or empty input gives "".
		return TextUtils.isEmpty(value) ? "" : value.replace("(", "（").replace(")", "）").replace(";", "；");
	}

	/**
	 * Prefix "Msp/version (platform;os;client;build;screen;font" is built once per isMini value,
	 * then per-call fields follow: sdk, network type, server URL, IMSI, IMEI, device id,
	 * manufacturer, model, debug, operator, serial, channel, virtual IMSI and IMEI, SSID, BSSID,
	 * an empty field, extra info and terminal info, closing the parenthesis the prefix opened.
	 */
	public String buildPayInfo(PayEnvironment payEnv, boolean isMini) {
		Context context = AppContext2.getInstance().getContext();
		PhoneInfo phoneInfo = PhoneInfo.getInstance(context);
		String prefix;
		// && binds tighter than ||, so only the cache for the requested mode is checked and
		// filled; the other mode's cache is left as it is.
		if (isMini && TextUtils.isEmpty(this.miniUserAgent) || (!isMini && TextUtils.isEmpty(this.userAgent))) {
			prefix = new StringBuilder().append("Msp/").append(MspConstants.sdkVersion).toString()
					+ " (" + (isMini ? PhoneInfo.getMiniPlatformName() : PhoneInfo.getPlatformName()) + ";"
					+ NetworkUtil3.getOsVersion() + ";" + NetworkUtil3.getClientInfo(context) + ";"
					+ NetworkUtil3.getBuildInfo() + ";" + NetworkUtil3.getScreenInfo(context) + ";"
					+ getFontSize(context);
			if (isMini) {
				this.miniUserAgent = prefix;
			} else {
				this.userAgent = prefix;
			}
		} else if (isMini) {
			prefix = this.miniUserAgent;
		} else {
			prefix = this.userAgent;
		}
		String sdkName = PhoneInfo.getSdkInfo().getName();
		String networkType = NetworkUtil3.getNetworkType(context);
		String url = getServerUrl();
		String IMSI = phoneInfo.getImsi();
		String IMEI = phoneInfo.getImei();
		String virtualImsi = getVirtualImsi();
		String virtualImei = getVirtualImei();
		if (payEnv != null) {
			this.deviceId = payEnv.getDeviceId();
		} else {
			this.deviceId = PayEnvironment.getDefaultDeviceId();
		}
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		boolean isDebug = AppContext2.isDebugMode();
		String operator = phoneInfo.getOperator();
		String wifiSsid = stripSemicolons(getWifiSsid(context));
		String wifiBssid = getWifiBssid(context);
		StringBuilder sb = new StringBuilder();
		// Here the debug flag is appended as the boolean text true or false, not 1 or 0 as in
		// buildUserAgent.
		sb.append(prefix).append(";").append(sdkName).append(";").append(networkType).append(";").append(url)
				.append(";").append(IMSI).append(";").append(IMEI).append(";").append(this.deviceId).append(";")
				.append(manufacturer).append(";").append(model).append(";").append(isDebug).append(";")
				.append(operator).append(";").append(SystemInfo.getSerialNo()).append(";")
				.append(MspConstants.channel).append(";").append(virtualImsi).append(";").append(virtualImei)
				.append(";").append(wifiSsid).append(";").append(wifiBssid);
		// The two ';' leave an empty field before the extra info.
		sb.append(";").append(";");
		sb.append(AppContext.getExtraInfo(context));
		sb.append(";");
		sb.append(AppContext.getTerminalInfo(context));
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Removes every ';'; null or empty input is returned as it is, so a null SSID passes through
	 * as null.
	 */
	private String stripSemicolons(String value) {
		Exist.b(Exist.a() ? 1 : 0);
		return !TextUtils.isEmpty(value) ? value.replaceAll(";", "") : value;
	}

	/**
	 * Non-mini form of buildPayInfo.
	 */
	public String buildDefaultPayInfo(PayEnvironment payEnv) {
		Exist.b(Exist.a() ? 1 : 0);
		return buildPayInfo(payEnv, false);
	}

	/**
	 * Localised text found by resource name through ResourceLookup.
	 */
	@Override
	public String getUserCancelMessage() {
		Exist.b(Exist.a() ? 1 : 0);
		return AppContext2.getInstance().getString(ResourceLookup.getStringId("msp_memo_user_cancel"));
	}

	/**
	 * Read fresh from demo_global_settings on every call; false when the flag was never stored.
	 */
	@Override
	public boolean isSimImsi() {
		Exist.b(Exist.a() ? 1 : 0);
		return AppContext2.getInstance().getContext().getSharedPreferences("demo_global_settings", 0).getBoolean("is_sim_imsi", false);
	}

	/**
	 * Same lookup as isSimImsi with the is_sim_no_imsi key.
	 */
	@Override
	public boolean isSimNoImsi() {
		Exist.b(Exist.a() ? 1 : 0);
		return AppContext2.getInstance().getContext().getSharedPreferences("demo_global_settings", 0).getBoolean("is_sim_no_imsi", false);
	}

	public ProtocolType getProtocolType() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.protocolType;
	}

	/**
	 * Lookup order: field, then the virtual_imei preference, then a new value: a generated id when
	 * the current PayEnvironment enables virtual ids, else the real IMEI. The new value is saved,
	 * so later calls and restarts return it.
	 */
	public String getVirtualImei() {
		Exist.b(Exist.a() ? 1 : 0);
		// Only null forces a reload here; getVirtualImsi also reloads when its field is an empty
		// string.
		if (this.virtualImei != null) {
			return this.virtualImei;
		}
		Context context = AppContext2.getInstance().getContext();
		SharedPreferences sp = context.getSharedPreferences("virtualImeiAndImsi", 0);
		this.virtualImei = sp.getString("virtual_imei", null);
		if (TextUtils.isEmpty(this.virtualImei)) {
			if (PayEnvironment.getCurrent().isVirtualIdEnabled()) {
				this.virtualImei = generateVirtualId();
			} else {
				this.virtualImei = PhoneInfo.getInstance(context).getImei();
			}
			// commit writes synchronously, so the value is stored before it is returned.
			sp.edit().putString("virtual_imei", this.virtualImei).commit();
		}
		return this.virtualImei;
	}

	/**
	 * Same scheme as getVirtualImei, using virtual_imsi and the real IMSI.
	 */
	public String getVirtualImsi() {
		Exist.b(Exist.a() ? 1 : 0);
		if (!TextUtils.isEmpty(this.virtualImsi)) {
			return this.virtualImsi;
		}
		Context context = AppContext2.getInstance().getContext();
		SharedPreferences sp = context.getSharedPreferences("virtualImeiAndImsi", 0);
		this.virtualImsi = sp.getString("virtual_imsi", null);
		if (TextUtils.isEmpty(this.virtualImsi)) {
			if (PayEnvironment.getCurrent().isVirtualIdEnabled()) {
				this.virtualImsi = generateVirtualId();
			} else {
				this.virtualImsi = PhoneInfo.getInstance(context).getImsi();
			}
			sp.edit().putString("virtual_imsi", this.virtualImsi).commit();
		}
		return this.virtualImsi;
	}

	// Hex timestamp followed by a four-digit random number
	private String generateVirtualId() {
		Exist.b(Exist.a() ? 1 : 0);
		// nextInt(9000) gives 0..8999, so adding 1000 keeps the suffix at four digits, 1000..9999,
		// placed directly after the hex time with no separator.
		return Long.toHexString(System.currentTimeMillis())
				+ ((new Random()).nextInt(9000) + 1000);
	}

	/**
	 * Any Throwable from getConnectionInfo is swallowed; missing connection info yields "-1",
	 * otherwise the SSID is returned as the platform reports it.
	 */
	public String getWifiSsid(Context context) {
		Exist.b(Exist.a() ? 1 : 0);
		WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
		WifiInfo wifiInfo = null;
		try {
			wifiInfo = wifiManager.getConnectionInfo();
		} catch (Throwable th) {
		}
		return wifiInfo != null ? wifiInfo.getSSID() : "-1";
	}

	/**
	 * Falls back to "00" when there is no connection info or the BSSID is empty, and removes every
	 * ';' from the result.
	 */
	public String getWifiBssid(Context context) {
		Exist.b(Exist.a() ? 1 : 0);
		WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
		WifiInfo wifiInfo = null;
		try {
			wifiInfo = wifiManager.getConnectionInfo();
		} catch (Throwable th) {
		}
		String BSSID;
		if (wifiInfo == null || TextUtils.isEmpty(BSSID = wifiInfo.getBSSID())) {
			BSSID = "00";
		}
		return BSSID.replaceAll(";", "");
	}

	/**
	 * Same five fields, order and escaping as the group buildUserAgent appends for networkType 2,
	 * without the surrounding parentheses.
	 */
	@Override
	public String getDeviceInfo() {
		Exist.b(Exist.a() ? 1 : 0);
		Context context = AppContext2.getInstance().getContext();
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(NetworkUtil3.getClientInfo(context)).append(";");
		stringBuilder.append(NetworkUtil3.getNetworkType(context)).append(";");
		stringBuilder.append(SystemInfo.getSerialNo()).append(";");
		stringBuilder.append(escapeSeparators(stripSemicolons(getWifiSsid(context)))).append(";");
		stringBuilder.append(escapeSeparators(getWifiBssid(context)));
		return stringBuilder.toString();
	}
}
