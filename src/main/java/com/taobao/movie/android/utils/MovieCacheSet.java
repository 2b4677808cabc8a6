/*
 * Two caches behind one class: a static in-process map whose values live until clearMemoryCache,
 * and a persistent key-value store named AppHall.cache reached through a singleton. The singleton
 * is created lazily under the class lock on the first getInstance(Context) or getDefault call. The
 * Context argument is not read, and the other instance accessors all delegate to getDefault. The
 * memory map is also created lazily, on the first non-null putToMemory.
 */
package com.taobao.movie.android.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.impl.LocalKVImpl;
import com.alibaba.pictures.cornerstone.protocol.IKVData;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppEntry;
import unnamed.Logger4;

public class MovieCacheSet {
    
    /**
     * Key names for flags; as interface fields they are implicitly public static final strings.
     */
    public interface MemoryCacheKey {
        String DEBUG_FORCE_SWITCH_2_MINI_APP = "isLocalForceSwitch2MiniApp";
        String CINEMA_LIST_FILTER_MEMBER_GUIDE = "isMemberFeatureGuideShowed";
        String FILM_DETAIL_MORE_TAG_FLASH_GUIDE = "needFDMoreTabFlashShow";
        String SEAT_CINEMA_LOCATION = "seatCinemaLocation";
    }
    
    @Nullable
    private static MovieCacheSet instance;
    private IKVData kvData = new LocalKVImpl("AppHall.cache");
    
    @Nullable
    private static Map<String,Object> memoryCache;
    
    /**
     * Because the map is set to null, the next putToMemory starts a fresh map, and reads before
     * that return null.
     */
    public static void clearMemoryCache(){
        if(memoryCache!=null){
            memoryCache.clear();
            memoryCache = null;
        }
    }
    @NonNull
    public static synchronized MovieCacheSet getDefault() {
        return getInstance(AppEntry.INSTANCE.getApplication());
    }
    
    @NonNull
    public static synchronized MovieCacheSet getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new MovieCacheSet();
        }
        return instance;
    }
    
    /**
     * Returns null when the map was never created, was cleared, or lacks the key. The cast is
     * unchecked, so a stored value of another type fails with ClassCastException only where the
     * caller uses it as T.
     */
    @Nullable
    public static <T> T getFromMemory(String key, @NonNull Class<T> classOfT){
        Object value =null;
        if(memoryCache!=null) {
            try {
                value = memoryCache.get(key);
            }catch(Exception e){
                Logger4.logException(e);
            }
        }
        return (T)value;
    }

    /**
     * Null values are ignored, so putting null cannot remove or replace an existing entry.
     */
    public static void putToMemory(String key,Object value){
        if(value!=null){
            if(memoryCache==null){
                memoryCache = new HashMap<>();
            }
            memoryCache.put(key,value);
        }
    }
    
    private MovieCacheSet() {
    }
    
    public boolean containsKey(@NonNull String key){
        return kvData.containsKey(key);
    }
    
    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return kvData.getBoolean(key,defValue);
    }
    
    public int getInt(@NonNull String key, int defValue) {
        return kvData.getInt(key,defValue);
    }
    
    public long getLong(String key,long defaultValue){
        return kvData.getLong(key,defaultValue);
    }
    
    public <T> T getConfigObject(@NonNull String key,@NonNull final Class<T> classOfT){
        return kvData.getConfigObj(key,classOfT,"");
    }
    
    
    /**
     * Never null: a missing key or a null stored value yields an empty string.
     */
    @NonNull
    public String getString(@NonNull String key) {
        String temp = kvData.getString(key, "");
        return temp == null ? "" : temp;
    }
    
    public void putBoolean(@NonNull String key, boolean value) {
        kvData.putBoolean(key,value);
    }
    
    public void putInt(@NonNull String key, int value) {
        kvData.putInt(key,value);
    }
    
    public void putLong(@NonNull String key,long value){
        kvData.putLong(key,value);
    }
    
    public void putConfigObject(@NonNull String key, Object value){
        kvData.putConfigObj(key,value);
    }
    
    public void putString(@NonNull String key, String value) {
        kvData.putString(key,value);
    }

    public void put(@NonNull String key, String value) {
        putString(key, value);
    }
    
    /**
     * Returns the flag stored under key (defValue when there is none) and marks the key as set,
     * so the first call for a key answers defValue and later ones answer true.
     */
    public boolean checkAndSet(@NonNull String key, boolean defValue) {
        boolean value = kvData.getBoolean(key, defValue);
        kvData.putBoolean(key, true);
        return value;
    }

    public void removeKey(@NonNull String key) {
        kvData.removeKey(key);
    }

    /**
     * getDefaultInstance, instance and getInstance() all return the same singleton through
     * getDefault.
     */
    @NonNull
    public static MovieCacheSet getDefaultInstance() {
        return getDefault();
    }

    @NonNull
    public static MovieCacheSet instance() {
        return getDefault();
    }

    @NonNull
    public static MovieCacheSet getInstance() {
        return getDefault();
    }
}
