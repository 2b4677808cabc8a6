/*
 * Answers the "getNetworkType" bridge action by reading the active network from the system
 * ConnectivityManager and classifying it. execute sends only that action name to queryNetworkType
 * and returns false for any other, so the caller can tell the action was not handled. The
 * classification fills a WVResult with a "type" key: NONE, WIFI, 2G, 3G, 4G or UNKNOWN. For
 * cellular subtypes it recognises, it also adds a "message" key that names the radio technology.
 */
package android.taobao.windvane.jsbridge.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.pnf.dex2jar0;

/**
 * 网络信息
 */
public class WVNetwork extends WVApiPlugin {

	/**
	 * These fields are final with constant initializers, so they are compile-time constants and
	 * can serve as the switch case labels below. Each holds the subtype number that getSubtype()
	 * returns for the radio named at its case, from 1 for GPRS up to 15 for HSPAP.
	 */
	private final int valueOne = 1;
	private final int valueTwo = 2;
	private final int valueThree = 3;
	private final int valueFour = 4;
	private final int valueFive = 5;
	private final int valueSix = 6;
	private final int valueSeven = 7;
	private final int valueEight = 8;
	private final int valueNine = 9;
	private final int valueTen = 10;
	private final int valueEleven = 11;
	private final int valueTwelve = 12;
	private final int valueThirteen = 13;
	private final int valueFourteen = 14;
	private final int valueFifteen = 15;

	@Override
	public boolean execute(String action, String params, WVCallBackContext callbackContext) {
		boolean ret = false;
		if ("getNetworkType".equals(action)) {
			ret = true;
			queryNetworkType(params, callbackContext);
		}
		return ret;
	}

	/**
	 * 查询网络类型
	 * 
	 * @param params
	 * @param callback
	 */
	public final void queryNetworkType(String params, WVCallBackContext callback) {
		dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
		ConnectivityManager connManager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		WVResult result = new WVResult();
		// getActiveNetworkInfo returns null when no network is active, which leads to the NONE
		// branch.
		NetworkInfo info = connManager.getActiveNetworkInfo();
		if (null == info) {// 未连接
			result.a("type", "NONE");
			callback.a(result);
		} else {
			// Only TYPE_WIFI is singled out here; any other active network is classified by its
			// subtype number.
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {// Wifi
				result.a("type", "WIFI");
				callback.a(result);
			} else {
				// For example, an LTE connection reports subtype 13. That matches valueThirteen,
				// so the result gets message "LTE" and type "4G".
				int subType = info.getSubtype();
				switch (subType) {
				// 网络类型：GPRS
				case valueOne:
					result.a("message", "GPRS");
					result.a("type", "2G");
					break;
				// 网络类型：EDGE
				case valueTwo:
					result.a("message", "EDGE");
					result.a("type", "2G");
					break;
				// 网络类型：UMTS
				case valueThree:
					result.a("message", "UMTS");
					result.a("type", "3G");
					break;
				// 网络类型：CDMA
				case valueFour:
					result.a("message", "CDMA");
					result.a("type", "2G");
					break;
				// 网络类型：EVDO_0
				case valueFive:
					result.a("message", "EVDO_0");
					result.a("type", "3G");
					break;
				// 网络类型：EVDO_A
				case valueSix:
					result.a("message", "EVDO_A");
					result.a("type", "3G");
					break;
				// 网络类型：1xRTT
				case valueSeven:
					result.a("message", "1xRTT");
					result.a("type", "2G");
					break;
				// 网络类型：HSDPA
				case valueEight:
					result.a("message", "HSDPA");
					result.a("type", "3G");
					break;
				// 网络类型：HSUPA
				case valueNine:
					result.a("message", "HSUPA");
					result.a("type", "3G");
					break;
				// 网络类型：HSPA
				case valueTen:
					result.a("message", "HSPA");
					result.a("type", "3G");
					break;
				// 网络类型：IDEN
				case valueEleven:
					result.a("message", "IDEN");
					result.a("type", "2G");
					break;
				// 网络类型：EVDO_B
				case valueTwelve:
					result.a("message", "EVDO_B");
					result.a("type", "3G");
					break;
				// 网络类型：LTE
				case valueThirteen:
					result.a("message", "LTE");
					result.a("type", "4G");
					break;
				// 网络类型：EHRPD
				case valueFourteen:
					result.a("message", "EHRPD");
					result.a("type", "3G");
					break;
				// 网络类型：HSPAP
				case valueFifteen:
					result.a("message", "HSPAP");
					result.a("type", "3G");
					break;
				// Any subtype outside 1 to 15, such as 0, gets only a "type" of UNKNOWN and no
				// "message" key.
				default:
					result.a("type", "UNKNOWN");
				}
				// Every non-Wi-Fi branch, including the default, reaches this single call with the
				// filled result.
				callback.a(result);
			}
		}
	}
}
