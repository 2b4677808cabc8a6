/*
 * A lazily created singleton over the key-value store that LocalKVProxy returns for
 * "sp_launch_cache", with get and put for strings, booleans and config objects. getInstance is
 * synchronized, so concurrent first calls create only one instance. Each accessor may instead hand
 * the call, along with this, to surgeon$dispatch when InstrumentAPI.support accepts its key.
 */
package com.taobao.movie.android.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.protocol.IKVData;
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LaunchCacheSet {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private static LaunchCacheSet instance;
    private IKVData kvData;

    /**
     * Private, so instances are created only through getInstance.
     */
    private LaunchCacheSet() {
        this.kvData = LocalKVProxy.INSTANCE.getKVData("sp_launch_cache");
    }

    @NonNull
    public static synchronized LaunchCacheSet getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LaunchCacheSet) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new LaunchCacheSet();
        }
        return instance;
    }

    public void putString(@NonNull String str, @NonNull String str2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, str, str2});
        } else {
            this.kvData.putString(str, str2);
        }
    }

    @NonNull
    public String getString(@NonNull String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        }
        // Asks for "" as the default and also maps a null from the store to "", so this method
        // never returns null.
        String string = this.kvData.getString(str, "");
        return string != null ? string : "";
    }

    public void putBoolean(@NonNull String str, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, str, Boolean.valueOf(z)});
        } else {
            this.kvData.putBoolean(str, z);
        }
    }

    public boolean getBoolean(@NonNull String str, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this, str, Boolean.valueOf(z)})).booleanValue();
        }
        // z is passed to the store as the default value.
        return this.kvData.getBoolean(str, z);
    }

    public void putConfigObj(@NonNull String str, @NonNull Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, str, obj});
        } else {
            this.kvData.putConfigObj(str, obj);
        }
    }

    public <T> T getConfigObj(@NonNull String str, @NonNull Class<T> cls) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return (T) iSurgeon.surgeon$dispatch("15", new Object[]{this, str, cls});
        }
        // Passes null as the default value to the store.
        return this.kvData.getConfigObj(str, cls, null);
    }
}
