/*
 * Base for a place that persists a device record. Subclasses supply raw read, write and
 * availability, and save and load wrap these with MidUtil encoding and JSON conversion.
 */
package com.tencent.deviceid.storage;

import android.content.Context;

import com.pnf.dex2jar0;

public abstract class IdStore {
	protected Context context = null;

	protected IdStore(Context context) {
		this.context = context;
	}

	protected abstract void write(String content);
	protected abstract String read();
	protected abstract boolean isAvailable();

	public final void save(DeviceIdInfo info) {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		if(info != null) {
			String content = info.toString();
			if(isAvailable()) {
				write(MidUtil.encode(content));
			}
		}
	}

	public final DeviceIdInfo load() {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		String content = null;
		// An unavailable store, or content that decodes to null, makes load return null, which
		// DeviceIdManager counts as a miss.
		if(isAvailable()) {
			content = MidUtil.decode(read());
		}
		DeviceIdInfo info = null;
		if(content != null) {
			info = DeviceIdInfo.fromJson(content);
		}
		return info;
	}
}
