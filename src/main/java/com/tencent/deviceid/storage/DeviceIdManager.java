/*
 * Keeps one device record in three stores and hands out the first valid one. Reads try the stores
 * in the fixed order 1, 2, 4. update reloads the current record, replaces its mid, fills empty
 * identifiers, stamps the time and saves it to every store. The singleton keeps the application
 * context rather than the caller's.
 */
package com.tencent.deviceid.storage;

import android.content.Context;

import com.pnf.dex2jar0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeviceIdManager {

	private static DeviceIdManager instance = null;

	private Map<Integer, IdStore> stores = null;

	private int sequence = 0;

	private Context appContext = null;

	private DeviceIdManager(Context context) {
		appContext = context.getApplicationContext();
		// Keys 1, 2 and 4 are the lookup order used by getDeviceInfo; a key with no entry is
		// skipped.
		stores = new HashMap<Integer, IdStore>(3);
		stores.put(1, new SettingsIdStore(
				context));
		stores.put(2, new SdCardIdStore(context));
		stores.put(4, new PreferenceIdStore(
				context));
	}

	/**
	 * A store that is unavailable or holds no content gives null and is passed over, as is a
	 * record whose mid MidUtil.isValidMid rejects. If none qualifies, a fresh default record with
	 * mid "0" is returned.
	 */
	private DeviceIdInfo loadFirstValid(List<Integer> sequences) {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		DeviceIdInfo currentInfo;
		if (sequences.size() >= 0) {
			for (Integer key : sequences) {
				IdStore store = stores.get(key);
				if (store != null) {
					currentInfo = store.load();
					if (currentInfo != null && MidUtil.isValidMid(currentInfo.mid)) {
						return currentInfo;
					}
				}
			}
		}
		currentInfo = new DeviceIdInfo();
		return currentInfo;
	}

	public static synchronized DeviceIdManager getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceIdManager(context);
		}
		return instance;
	}

	public final DeviceIdInfo getDeviceInfo() {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		List<Integer> seq = new ArrayList<Integer>(
				Arrays.asList(1, 2, 4));
		return loadFirstValid(seq);
	}

	public final void update(String mid) {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		DeviceIdInfo currentInfo = getDeviceInfo();
		currentInfo.mid = mid;
		if (!MidUtil.isNotEmpty(currentInfo.imei)) {
			currentInfo.imei = MidUtil.getImei(appContext);
		}
		if (!MidUtil.isNotEmpty(currentInfo.imsi)) {
			currentInfo.imsi = MidUtil.getImsi(appContext);
		}
		// Marks when this write happened, in milliseconds since the epoch.
		currentInfo.timestamp = System.currentTimeMillis();

		// Each store checks its own availability in save, so stores that cannot write are skipped
		// without error.
		for (Map.Entry<Integer, IdStore> entry : stores.entrySet()) {
			entry.getValue().save(currentInfo);
		}
	}
}
