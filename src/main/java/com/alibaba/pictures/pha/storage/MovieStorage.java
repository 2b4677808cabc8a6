/*
 * Gives each web origin its own key-value store backed by an AVFS cache. The cache name comes from
 * buildCacheKey, which normalizes the URI's scheme, host and port and hashes them with MD5, so
 * every URI with the same origin maps to the same cache. The constructor opens that cache once.
 * getItem, setItem, removeItem and clear touch it only when it exists and the PHA SDK reports
 * storage enabled; otherwise they return null or false. Every method except the constructor first
 * checks the $surgeonFlag hook and, if it supports that method's id, returns the hook's result
 * instead of running its own body.
 */
package com.alibaba.pictures.pha.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.IAVFSCache;
import com.taobao.pha.core.PHASDK;
import com.taobao.pha.core.storage.IStorage;

import java.security.MessageDigest;

public class MovieStorage implements IStorage {
    private static transient ISurgeon $surgeonFlag;

    private IAVFSCache cache = null;

    public MovieStorage(@NonNull Uri uri) {
        String uniqueKey = buildCacheKey(uri);
        // The cache is chosen once here, and every later operation on this instance goes to it.
        this.cache = AVFSCacheManager.c().a(uniqueKey).f(true);
    }

    @NonNull
    public static String buildCacheKey(@NonNull final Uri uri) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{uri});
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        int port = uri.getPort();
        // A missing scheme or host becomes empty so the lowercasing and formatting below cannot
        // fail; a URI with neither and no port yields the origin string "//-1".
        scheme = null == scheme ? "" : scheme;
        host = null == host ? "" : host;

        scheme = scheme.toLowerCase();
        host = host.toLowerCase();
        if (port == -1) {
            if ("http".equals(scheme)) {
                port = 80;
            } else if ("https".equals(scheme)) {
                port = 443;
            }
        }

        String origin = String.format("%s/%s/%s", scheme, host, port);
        // the key is "pha" followed by the uppercase MD5 hex of scheme/host/port
        String digestHex;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes("utf-8"));
            char[] hexChars = "0123456789ABCDEF".toCharArray();
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (int i = 0; i < digest.length; i++) {
                // The byte is sign-extended before the shift, but the mask keeps only the high
                // nibble: byte 0xAB (-85) shifts to -6, masks to 0xA and emits 'A', and the low
                // nibble emits 'B'.
                builder.append(hexChars[digest[i] >> 4 & 0xf]);
                builder.append(hexChars[digest[i] & 0xf]);
            }
            digestHex = builder.toString();
        } catch (Exception e) {
            // The MD5 lookup and the UTF-8 encoding both declare checked exceptions, so they are
            // rethrown unchecked to keep the signature plain.
            throw new RuntimeException(e);
        }
        return "pha" + digestHex;
    }

    private static boolean isStorageEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        // The flag is read on every call, so changing the SDK setting affects existing instances
        // without reopening their caches.
        return PHASDK.b().enableStorage();
    }

    @Override
    public boolean clear() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Short-circuit order means removeAllObject runs only when the cache exists and storage is
        // enabled; in every other case clear reports false.
        return null != cache && isStorageEnabled() && cache.removeAllObject();
    }

    @Override
    public String getItem(@NonNull String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this, key});
        }
        if (null != cache && isStorageEnabled()) {
            // The cast relies on values having been stored as strings, as setItem does.
            return (String) cache.objectForKey(key);
        }
        return null;
    }

    @Override
    public boolean removeItem(@NonNull String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, key});
        }
        return null != cache && isStorageEnabled() && cache.removeObjectForKey(key);
    }

    @Override
    public boolean setItem(@NonNull String key, @NonNull String value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, key, value});
        }
        return null != cache && isStorageEnabled() && cache.setObjectForKey(key, value);
    }
}
