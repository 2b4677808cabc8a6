/*
 * Keeps the encoded record as one string in the app's default SharedPreferences, under a key from
 * MidUtil.decode. It reports itself available every time, so it is written on every update.
 */
package com.tencent.deviceid.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pnf.dex2jar0;

final class PreferenceIdStore extends IdStore {
	public PreferenceIdStore(Context context) {
		super(context);
	}

	@Override
	protected final void write(String content) {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		synchronized (this) {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(MidUtil.decode(""), content);
			// commit writes synchronously, so the value is stored before write returns.
			editor.commit();
		}
	}

	@Override
	protected final boolean isAvailable() {
		return true;
	}

	@Override
	protected final String read() {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		synchronized (this) {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(context);
			// Gives null when the key has never been written.
			return sp.getString(MidUtil.decode(""), null);
		}
	}
}
