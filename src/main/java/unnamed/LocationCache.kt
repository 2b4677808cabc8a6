/*
 * Caches the latest location in memory and in private shared preferences, where it is stored as
 * LocationMo JSON. A read loads the stored copy into memory only while its timestamp is younger
 * than cacheExpire. isCacheValid then applies the separate expire window and rejects a 0,0
 * coordinate. saveLocation writes both layers, and saveLastTime keeps its own time under a
 * separate key.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.pictures.piclocation.impl.LocationMo

/**
 * 位置信息缓存
 */
class LocationCache(context: Context) {

    private val cacheDataKey = "LOCATION_CACHE_DATA_V2"
    private val lastTimeKey = "LAST_LOCATION_TIME"

    private val prefs: SharedPreferences = context
        .getSharedPreferences("LOCATION_CACHE_GROUP", Context.MODE_PRIVATE)

    private var defaultExpire = 5 * 60 * 1000L // 过期时间
    private var expire = defaultExpire
    private var cacheExpire = 5 * 60 * 1000L

    private var lastSaveTime = 0L

    @Volatile
    private var cachedInfo: LocationInfo2? = null

    // 获取缓存的位置信息，持久化的数据只有在未过期时才放入内存
    fun getCachedInfo(): LocationInfo2? {
        // The memory copy is returned without an age check, so once loaded it never ages out here.
        cachedInfo?.let { return it }
        val hm = try {
            prefs.getString(cacheDataKey, "") ?.let {
                JsonUtils4.parseObject(it, LocationMo::class.java)?.let { 
                    it.toLocationInfo()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // With cacheExpire 300000 ms, a copy saved 200000 ms ago is loaded, while one saved 400000
        // ms ago yields null and leaves memory empty.
        return if (hm != null && (System.currentTimeMillis() - hm.timestamp < cacheExpire)) {
            cachedInfo = hm
            hm
        } else {
            null
        }
    }

    /**
     * The in-memory time wins; preferences are read only when useCache is not true, otherwise the
     * result is 0.
     */
    fun getLastSaveTime(useCache : Boolean?) = if(lastSaveTime != 0L) lastSaveTime else if(useCache != true) try { prefs.getLong(lastTimeKey, 0L) } catch (e: Exception) { 0L } else 0L
    
    companion object {
        // 记录上次保存时间
        @JvmStatic
        fun saveLastTime(em: LocationCache, time: Long = System.currentTimeMillis()) {
            try {
                em.lastSaveTime = time
                em.prefs.edit().putLong(em.lastTimeKey, time).apply()
            } catch (e: Exception) {
            }
        }
    }

    fun isCacheValid(): Boolean {
        val info = getCachedInfo() ?: return false
        if (info.latitude == 0.0 && info.longitude == 0.0) return false
        // The bound is inclusive. expire may differ from cacheExpire via setExpire until
        // resetExpire restores defaultExpire.
        return (System.currentTimeMillis() - info.timestamp) <= expire
    }

    fun resetExpire() {
        expire = defaultExpire
    }

    // 保存位置信息
    fun saveLocation(locationInfoPic: LocationInfo2) {
        var f = locationInfoPic
        val oldInfo = cachedInfo
        if (oldInfo != null) {
            // 同一坐标下缺失的文字信息沿用旧的缓存
            val poiEmpty = f.poi?.isEmpty() != false
            val addressEmpty = f.address?.isEmpty() != false
            if ((poiEmpty || addressEmpty) && f.latitude == oldInfo.latitude && f.longitude == oldInfo.longitude) {
                if (poiEmpty) f.poi = oldInfo.poi
                if (addressEmpty) f.address = oldInfo.address
            }
        }
        // Memory is updated before persisting, so a failed write still leaves the new value
        // readable.
        cachedInfo = f
        try {
            val mo = f.toLocationMo()
            prefs.edit().putString(cacheDataKey, JsonUtils4.toJsonString(mo)).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置默认过期时间
     */
    fun setDefaultExpire(expire: Long) {
        // The active expire does not change until resetExpire is called.
        defaultExpire = expire
    }

    /**
     * 设置缓存过期时间
     */
    fun setCacheExpire(expire: Long) {
        cacheExpire = expire
    }

    /**
     * 设置自定义过期时间
     */
    fun setExpire(expire: Long) {
        this.expire = expire
    }
}
