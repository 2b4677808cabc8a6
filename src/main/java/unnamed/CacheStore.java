/*
 * Process-wide key-value cache backed by one fixed SharedPreferences file, reached through a
 * single lazily created instance. Every getInstance call writes the application context and the
 * given mode onto that shared instance, so the mode from the last call applies to every caller
 * holding it. Reads fall back to a default (an empty string for strings) when the key or the
 * preferences object is missing. Writes use commit, which stores to disk before returning, on the
 * calling thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class CacheStore {
	private static CacheStore instance = null;
	private Context context;
	private int mode;
	
	@NonNull
	public static synchronized CacheStore getInstance() {
		// Takes its context from AppRuntime and always uses private mode.
		return getInstance(AppRuntime.getInstance().getContext(), Context.MODE_PRIVATE);
	}
	
	@NonNull
	public static synchronized CacheStore getInstance(@NonNull Context context) {
		return getInstance(context, Context.MODE_PRIVATE);
	}
	
	@NonNull
	public static synchronized CacheStore getInstance(@NonNull Context context, int mode) {
		if (instance == null) {
			instance = new CacheStore();
		}
		// Keeping the application context rather than the caller's avoids tying an Activity to the
		// lifetime of the singleton.
		instance.context = context.getApplicationContext();
		instance.mode = mode;

		return instance;
	}

	private CacheStore() {
	}

	/**
	 * get string
	 */
	@NonNull
	public String getString(@NonNull String key) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("AppHall.cache", mode);
		return sharedPreferences == null ? "" : sharedPreferences.getString(key, "");
	}

	/**
	 * put string
	 */
	public void putString2(@NonNull String key, @NonNull String value) {
		context.getSharedPreferences("AppHall.cache", mode).edit().putString(key, value).commit();
	}

	/**
	 * get boolean
	 */
	public boolean getBoolean(@NonNull String key, boolean defaultValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("AppHall.cache", mode);

		if (sharedPreferences != null) {
			return sharedPreferences.getBoolean(key, defaultValue);
		}

		return defaultValue;
	}

	/**
	 * putBoolean boolean
	 */
	public void putBoolean3(@NonNull String key, boolean value) {
		context.getSharedPreferences("AppHall.cache", mode).edit().putBoolean(key, value).commit();
	}

	/**
	 * getInt int
	 */
	public int getInt(@NonNull String key, int defaultValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("AppHall.cache", mode);

		if (sharedPreferences != null) {
			return sharedPreferences.getInt(key, defaultValue);
		}

		return defaultValue;
	}

	/**
	 * put int
	 */
	public void putInt2(@NonNull String key, int value) {
		context.getSharedPreferences("AppHall.cache", mode).edit().putInt(key, value).commit();
	}

	/**
	 * remove preference
	 */
	public void remove2(@NonNull String key) {
		context.getSharedPreferences("AppHall.cache", mode).edit().remove(key).commit();
	}
}
