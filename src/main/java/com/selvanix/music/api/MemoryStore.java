/*
 * Keeps preference values in an in-memory HashMap, so nothing survives a process restart. Writes
 * always report 1 and ignore the context. readString does not read the map; it returns the MD5 of
 * the token joined with AppConfig.signSalt.
 */
package com.selvanix.music.api;

import android.content.Context;
import android.content.ContextWrapper;

import com.pnf.dex2jar2;
import com.selvanix.core.api.PrefsStorage;
import com.selvanix.core.util.Md5Hasher;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

final class MemoryStore implements PrefsStorage {

    private HashMap<String, Object> map = new HashMap<String, Object>();

    @Override
    public int writeLong(ContextWrapper context, String k, long v) {
        map.put(k, v);
        return 1;
    }

    @Override
    public int writeString(ContextWrapper context, String k, String v) {
        map.put(k, v);
        return 1;
    }

    @Override
    public String readString(Context context, String token) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // If signSalt is unset, the text "null" is appended.
        String name = token + AppConfig.signSalt;
        String string = null;
        try {
            string = Md5Hasher.md5(name);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return string;
    }

    @Override
    public String readStringPref(ContextWrapper context, String k) {
        // Missing keys and null values both read as null; stored numbers come back as their string
        // form.
        if (map.containsKey(k) && map.get(k) != null)
            return String.valueOf(map.get(k));
        return null;
    }

    @Override
    public long readLong(ContextWrapper context, String k) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        long v = 0;
        // A missing or null value gives 0; a stored non-numeric string throws
        // NumberFormatException.
        if (map.containsKey(k) && map.get(k) != null)
            v = Long.valueOf(String.valueOf(map.get(k)));
        return v;
    }

}
