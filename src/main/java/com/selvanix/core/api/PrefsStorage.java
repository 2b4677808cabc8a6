/*
 * Storage contract that ApiClient hands to the auth client and AuthTokenStore uses for tokens.
 * Keys are plain strings, and writes return an int whose meaning the implementation defines.
 */
package com.selvanix.core.api;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * 实现这个接口，用于读写 String
 *
 */
public interface PrefsStorage {
    public int writeString(ContextWrapper context,String key, String value);

    public int writeLong(ContextWrapper context,String key, long value);

    public String readString(Context context,String key);

    public String readStringPref(ContextWrapper context,String key);

    public long readLong(ContextWrapper context,String key);
}
