/*
 * Keeps the encoded record as a system setting string through the content resolver, under a key
 * from MidUtil.decode. It is used only when MidUtil.checkPermission approves the permission it is
 * given.
 */
package com.tencent.deviceid.storage;

import android.content.Context;

import com.pnf.dex2jar0;

public final class SettingsIdStore extends IdStore {
	public SettingsIdStore(Context context) {
		super(context);
	}

	@Override
	protected final void write(String content) {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		synchronized (this) {
			android.provider.Settings.System
					.putString(context.getContentResolver(), MidUtil
							.decode(""), content);
		}
	}

	@Override
	protected final boolean isAvailable() {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		return MidUtil.checkPermission(context, "");
	}

	@Override
	protected final String read() {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		synchronized (this) {
			// Gives null when the setting is absent, which load treats as no record.
			return android.provider.Settings.System.getString(context
					.getContentResolver(), MidUtil.decode(""));
		}
	}
}
