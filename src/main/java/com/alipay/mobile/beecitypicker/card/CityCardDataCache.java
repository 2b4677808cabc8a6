/*
 * Caches city card feed responses per city id at two levels: a map of soft references in memory,
 * and a JSON file per city under the app's files directory. getFeeds looks in memory first. On a
 * miss it calls loadFromFile, which accepts the file only if its modification time is within the
 * timeout, parses it, and hands it to putFeeds. putFeeds stores the result in the map and writes
 * the file again. getFeeds returns an entry only if its lastUpdateTime has the same month and day
 * as now in GMT+8 and is no older than the timeout. File reads and writes lock on this object's
 * monitor.
 */
package com.alipay.mobile.beecitypicker.card;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;
import com.alipay.contentfusion.biz.export.rpc.resp.FetchBizCardFeedsResp;
import com.alipay.mobile.beehive.cityselect.data.CityRpcPropertyFilter;
import com.alipay.mobile.beehive.cityselect.util.CityUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @ClassName: CityCardDataCache
 * @Description: 城市卡片数据缓存数据
 */
public class CityCardDataCache {
    /**
     * Shared instance; the memory map and the file lock both belong to this object.
     */
    public final static CityCardDataCache instance = new CityCardDataCache();

    /**
     * Keyed by city id. The soft references let the garbage collector drop responses under memory
     * pressure, and getFeeds then falls back to the file.
     */
    private ConcurrentHashMap<String, SoftReference<FetchBizCardFeedsResp>> resultCache = new ConcurrentHashMap<String, SoftReference<FetchBizCardFeedsResp>>();

    /**
     * 从缓存中获取卡片数据
     *
     * @param cityId 城市编号
     * @param timeout 指定距离上次更新时间范围，用来控制返回是否返回缓存的数据，单位：毫秒
     */
    public FetchBizCardFeedsResp getFeeds(String cityId, long timeout){
        // Stays null for an empty city id or a non-positive timeout, so those inputs never touch
        // the map or the disk.
        FetchBizCardFeedsResp resp = null;

        // 需要存在城市编号
        if(TextUtils.isEmpty(cityId)){
            return resp;
        }
        // 指定有效时间必须大于0
        if(timeout <= 0){
            return resp;
        }

        // 获取正常的缓存引用
        SoftReference<FetchBizCardFeedsResp> temp = resultCache.get(cityId);
        if(temp != null){
            // A reference whose referent has already been collected yields null here, which is
            // handled the same as a missing key.
            resp = temp.get();
        }
        // An entry without lastUpdateTime cannot be age-checked, so it is treated as a miss and
        // reloaded from disk.
        if(resp == null || resp.lastUpdateTime == null){
            // 尝试读取磁盘上保存的数据
            resp = loadFromFile(CityUtils.getContext(), cityId, timeout);
            if(resp != null && resp.lastUpdateTime != null){
                resultCache.put(cityId, new SoftReference<FetchBizCardFeedsResp>(resp));
            } else {
                return null;
            }
        }

        long currentTime = getCurrentTimeMillis();
        // Example: lastUpdateTime is 23:50 and now is 00:10 the next day in GMT+8. The entry is
        // only 20 minutes old, but it is dropped even with a one-hour timeout.
        if(!isSameDay(currentTime, resp.lastUpdateTime)){
            // 不是同一天直接作废
            resp =  null;
        }else if((currentTime - resp.lastUpdateTime) > timeout){
            // 超时作废
            resp = null;
        }
        return resp;
    }

    private long getCurrentTimeMillis(){
        // getTimeInMillis is epoch milliseconds and does not depend on the zone; the zone matters
        // only for the field lookups in isSameDay.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        return calendar.getTimeInMillis();
    }

    /**
     * Returns true when MONTH and DAY_OF_MONTH agree once both instants are read in GMT+8.
     */
    private boolean isSameDay(long time1, long time2){
        Calendar calendarA = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendarA.setTimeInMillis(time1);
        Calendar calendarB = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendarB.setTimeInMillis(time2);

        int monthA = calendarA.get(Calendar.MONTH);
        int monthB = calendarB.get(Calendar.MONTH);
        int dayA = calendarA.get(Calendar.DAY_OF_MONTH);
        int dayB = calendarB.get(Calendar.DAY_OF_MONTH);
        if(monthA == monthB && dayA == dayB){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 更新数据到缓存，并且将数据持久化存储
     */
    public void putFeeds(String cityId, FetchBizCardFeedsResp resp){
        // A null response or empty city id leaves both the memory cache and the file unchanged.
        if(resp == null){
            return ;
        }
        if(TextUtils.isEmpty(cityId)){
            return ;
        }
        // 保存到内存缓存
        resultCache.put(cityId, new SoftReference<FetchBizCardFeedsResp>(resp));
        // 将数据持久化到磁盘
        saveToFile(CityUtils.getContext(), cityId, resp);
    }

    /**
     * 从文件中读取缓存数据
     *
     * @param timeout 指定距离上次更新时间范围，用来控制返回是否返回缓存的数据，单位：毫秒
     */
    public FetchBizCardFeedsResp loadFromFile(Context ctx, String cityId, long timeout){
        File file = getCacheFile(ctx, cityId);
        if(file == null || !file.exists()){
            return null;
        }
        // Age here comes from the file's modification time, not from lastUpdateTime in the data;
        // getFeeds checks that value separately.
        long lastModified = file.lastModified();
        if(timeout <= 0){
            return null;
        }
        // Uses >=, so an age equal to the timeout is rejected here, while getFeeds keeps an age
        // exactly equal to the timeout.
        if((System.currentTimeMillis() - lastModified) >= timeout){
            return null;
        }

        String data = null;
        // Same monitor as the write in saveToFile, so reads and writes through this instance do
        // not overlap.
        synchronized(this){
            data = IOUtils.read(file.getAbsolutePath());
        }
        try{
            // A parse exception is logged and the method returns null, as it does when parsing
            // yields null.
            FetchBizCardFeedsResp resp = JSON.parseObject(data, FetchBizCardFeedsResp.class);
            if(resp != null){
                // Stores the result in memory and also rewrites the file through saveToFile.
                putFeeds(cityId, resp);
                RVLogger.d("CityCardDataCache", "readCityCardRpcFromFile success");
                return resp;
            }
        }catch(Exception e){
            RVLogger.e("CityCardDataCache", e);
        }
        return null;
    }

    /**
     * 将数据写入缓存文件
     */
    public void saveToFile(Context ctx, String cityId, FetchBizCardFeedsResp resp){
        File file = getCacheFile(ctx, cityId);
        if(file == null){
            return ;
        }

        try{
            // CityRpcPropertyFilter decides which properties are serialized; any serialization or
            // write exception is caught and logged.
            String json = JSON.toJSONString(resp, new CityRpcPropertyFilter());
            if(json != null){
                synchronized(this){
                    IOUtils.write(file.getAbsolutePath(), json, false);
                }
            }
            RVLogger.d("CityCardDataCache", "writeCityCardRpcToFile success");
        }catch(Exception e){
            RVLogger.e("CityCardDataCache", e);
        }
    }

    /**
     * 获取城市卡片缓存文件
     */
    private File getCacheFile(Context ctx, String cityId){
        // Path is <filesDir>/city/card/rpc_<cityId>. Null when the context or its files directory
        // is missing, and callers then treat the cache as empty.
        File file = null;
        if(ctx != null){
            File filesDir = ctx.getFilesDir();
            if (filesDir != null) {
                StringBuilder begin = new StringBuilder();
                begin.append(filesDir.getAbsolutePath()).append("/city/card/rpc_").append(cityId);
                file = new File(begin.toString());
            }
        }
        return file;
    }
}
