/*
 * Two-level cache for city picker data: a process-wide singleton holding SoftReferences in a
 * ConcurrentHashMap under fixed keys, plus JSON files under the app's files directory for the
 * oversea, China and custom-select responses. Write methods serialize response PBs with fastjson
 * through CityRpcPropertyFilter. Model-reading methods check the file's age against a configurable
 * expiry, parse and convert the file through CityRpcData, flag the model as expired when the check
 * was skipped, and store it in memory. PB-reading methods return the raw parsed response with no
 * expiry check and no caching. File reads and writes are serialized on the singleton's monitor.
 */
package com.alipay.mobile.beehive.cityselect.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.beehive.cityselect.model.CityPageModel;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.util.CityConfigUtils;
import com.alipay.mobilelbs.rpc.geo.resp.CustomSelectResponsePB;
import com.alipay.mobilelbs.rpc.geo.resp.GeoSelectResponsePB;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 城市列表内存、本地缓存
 */
public class CityCacheData {

    private static final String TAG = "CityCacheData";

    /**
     * The only instance, since the constructor is private; every caller shares the same memory map
     * and file lock.
     */
    public static final CityCacheData INSTANCE = new CityCacheData();

    //内存缓存列表
    private Map<String, SoftReference<Object>> mMemCaches;

    //缓存大陆城市列表key
    private static final String KEY_MAIN_CITY_LIST_OF_MAIN_LAND = "MAIN_LAND";
    //缓存中国城市列表key
    private static final String KEY_MAIN_CITY_LIST_OF_CHINA = "MAIN_CHINA";
    //缓存海外页面列表key
    private static final String KEY_MAIN_OVERSEA_CITY_PAGE_LIST = "MAIN_OVERSEA";
    //缓存国内城市列表key
    private static final String KEY_CHINA_CITY_MODEL = "CHINA_CITY_MODEL";
    //自定义选择城市列表key
    private static final String KEY_CUSTOM_SELECT_CITY_MODEL = "CUSTOM_SELECT_CITY_MODEL";

    //海外缓存文件路径
    private static final String PATH_MAIN_OVERSEA = "/city/main.oversea.data";
    //国内文件缓存路径
    private static final String PATH_CHINA_CITY = "/city/china.data";
    //自定义选择城市文件缓存路径
    private static final String PATH_CUSTOM_SELECT_CITY = "/city/china.custom.select.data";

    //本地缓存过期时间
    private static final String KEY_CITY_EXPIRED_TIME = "picker_city_expired_time";
    //海外本地缓存过期时间
    private static final String KEY_OVERSEA_EXPIRED_TIME = "picker_city_oversea_expired_time";
    //本地自定义城市缓存过期时间
    private static final String KEY_CUSTOM_SELECT_CITY_EXPIRED_TIME = "picker_city_custom_select_expired_time";
    //24 * 60 * 60 * 1000 = 86400000
    private static final long DEFAULT_EXPIRED_TIME = 86400000;

    //永不过期
    private static final long NO_EXPIRED_TIME = Long.MAX_VALUE;

    private CityCacheData(){
        // The concurrent map allows gets and puts from several threads without locking. Values are
        // soft, so the garbage collector may drop them and every getter can return null for a
        // filled key.
        mMemCaches = new ConcurrentHashMap<String, SoftReference<Object>>();
    }

    /**
     * Returns null when the key is absent or its referent was cleared. The unchecked cast means a
     * wrong T only fails with a ClassCastException at the caller's assignment.
     */
    private <T> T getCache(String key){

        SoftReference<Object> reference = mMemCaches.get(key);
        if (reference == null){
            return null;
        }

        T result = (T)reference.get();

        return result;
    }

    private <T> void putCache(String key, T cache){

        // Each put replaces the previous reference for the key. Putting null stores a reference
        // that reads back as a miss.
        mMemCaches.put(key, new SoftReference<Object>(cache));
    }

    //region 国内外、大陆城市列表

    /**
     * 获取大陆城市列表
     * @return 大陆城市列表
     */
    public List<CityVO> getMainCityListOfMainLand(){

        return getCache(KEY_MAIN_CITY_LIST_OF_MAIN_LAND);
    }

    /**
     * 存储大陆城市列表
     * @param cityList 城市列表
     */
    public void putMainCityListOfMainLand(List<CityVO> cityList){

        if (cityList != null){
            // The unmodifiable view stops cache readers from mutating the list, but changes made
            // through the caller's original reference still show through.
            cityList = Collections.unmodifiableList(cityList);
        }
        putCache(KEY_MAIN_CITY_LIST_OF_MAIN_LAND, cityList);
    }

    /**
     * 获取中国城市列表
     * @return 中国城市列表
     */
    public List<CityVO> getMainCityListOfChina(){

        return getCache(KEY_MAIN_CITY_LIST_OF_CHINA);
    }

    /**
     * 存储中国城市列表
     * @param cityList 城市列表
     */
    public void putMainCityListOfChina(List<CityVO> cityList){

        if (cityList != null){
            cityList = Collections.unmodifiableList(cityList);
        }
        putCache(KEY_MAIN_CITY_LIST_OF_CHINA, cityList);
    }

    /**
     * 获取国外城市页面列表
     * @return 城市页面列表
     */
    public CityOverseaModel getMainCityPageListOfOversea(){

        return getCache(KEY_MAIN_OVERSEA_CITY_PAGE_LIST);
    }

    /**
     * 存储国外城市页面列表
     * @param cityPageList 城市页面列表
     */
    public void putMainCityPageListOfOversea(CityOverseaModel cityPageList){

        putCache(KEY_MAIN_OVERSEA_CITY_PAGE_LIST, cityPageList);
    }

    /**
     * 获取国内城市模型
     * @return 国内城市模型
     */
    public CityChinaModel getChinaCityModel(){

        return getCache(KEY_CHINA_CITY_MODEL);
    }

    /**
     * 存储国内城市模型
     * @param cityChinaModel 国内城市模型
     */
    public void putChinaCityModel(CityChinaModel cityChinaModel){

        putCache(KEY_CHINA_CITY_MODEL, cityChinaModel);
    }

    /**
     * 获取自定义选择城市列表
     * @return 自定义选择城市对象
     */
    public CustomSelectCityModel getCustomSelectCityModel(){

        return getCache(KEY_CUSTOM_SELECT_CITY_MODEL);
    }

    /**
     * 存储自定义选择城市列表
     * @param customSelectCityModel 自定义选择城市列表
     */
    public void putCustomSelectCityModel(CustomSelectCityModel customSelectCityModel){

        putCache(KEY_CUSTOM_SELECT_CITY_MODEL, customSelectCityModel);
    }

    //endregion

    //region 读写海外热门城市列表Response对象

    /**
     * 从本地缓存中读取国外城市列表
     * @param context 上下文
     * @return 国外城市列表
     */
    public CityOverseaModel readMainCityPageListOfOverseaFromFile(Context context){

        // Applies the expiry check by default.
        return readMainCityPageListOfOverseaFromFile(context, true);
    }

    /**
     * 从本地缓存中读取国外城市列表
     * @param context 上下文
     * @param isCheckExpired 是否检查缓存过期
     * @return 国外城市列表
     */
    public CityOverseaModel readMainCityPageListOfOverseaFromFile(Context context, boolean isCheckExpired){

        File cacheFile = getMainOverseaCacheFile(context);
        if (cacheFile == null || !cacheFile.exists()){
            return null;
        }

        long lastModifyTime = cacheFile.lastModified();
        // The expiry defaults to one day. A configured value of zero or less disables the file
        // cache whenever expiry is checked.
        long overseaExpiredTime = CityConfigUtils.getConfigLong(KEY_OVERSEA_EXPIRED_TIME, DEFAULT_EXPIRED_TIME);
        if (isCheckExpired && overseaExpiredTime <= 0){
            //配置为不缓存本地
            return null;
        }

        long now = System.currentTimeMillis();
        // For example, a file written 25 hours ago has an age of 90000000 ms, which is at least
        // 86400000 under the default, so null is returned.
        if (isCheckExpired && now - lastModifyTime >= overseaExpiredTime){
            //本地缓存过期
            return null;
        }

        String content;
        // Reading under this monitor keeps it from overlapping a write method, which locks the
        // same object.
        synchronized (this){
            content = IOUtils.read(cacheFile.getAbsolutePath());
        }

        try {
            GeoSelectResponsePB responsePB = JSON.parseObject(content, GeoSelectResponsePB.class);
            List<CityPageModel> cityPageModelList = CityRpcData.convertToCityPageList(responsePB);
            // A null or empty page list is treated as a failed read, so null is returned and
            // nothing is cached.
            if (cityPageModelList != null && cityPageModelList.size() > 0){
                CityOverseaModel overseaModel = new CityOverseaModel(cityPageModelList, responsePB.md5Value);
                // The model is marked expired exactly when it was read without the age check, so
                // callers can tell that possibly stale data was loaded.
                overseaModel.setExpired(!isCheckExpired);
                // A successful file read also refreshes the memory cache.
                putMainCityPageListOfOversea(overseaModel);
                return overseaModel;
            }

        } catch (Exception e){
            RVLogger.e(TAG, e);
        }

        return null;
    }

    /**
     * 从本地缓存读取RPC城市列表PB对象
     * @param context 上下文
     * @return PB对象
     */
    public GeoSelectResponsePB readMainGeoSelectResponseOfOverseaFromFile(Context context){

        // Returns the raw response whatever the file's age, and does not touch the memory cache.
        GeoSelectResponsePB result = null;

        File cacheFile = getMainOverseaCacheFile(context);
        if (cacheFile == null || !cacheFile.exists()){
            return result;
        }

        String content;
        synchronized (this){
            content = IOUtils.read(cacheFile.getAbsolutePath());
        }

        if (content != null){
            try {
                result = JSON.parseObject(content, GeoSelectResponsePB.class);
            } catch (Exception e){
                RVLogger.e(TAG, e);
            }
        }

        return result;
    }

    /**
     * 将城市列表PB写入本地缓存
     * @param context 上下文
     * @param responsePB 城市列表PB
     */
    public void writeMainGeoSelectResponseOfOverseaToFile(Context context, GeoSelectResponsePB responsePB){

        File cacheFile = getMainOverseaCacheFile(context);
        if (cacheFile != null) {
            try {
                // Serialization errors are logged and swallowed, and a null JSON string skips the
                // write.
                String jsonString = JSON.toJSONString(responsePB, new CityRpcPropertyFilter());
                if (jsonString != null) {
                    synchronized (this){
                        IOUtils.write(cacheFile.getAbsolutePath(), jsonString, false);
                    }
                }
            } catch (Exception t){
                RVLogger.e(TAG, t);
            }
        }
    }

    /**
     * 获取海外城市列表缓存文件
     * @param context 上下文
     * @return 海外城市列表缓存文件
     */
    private File getMainOverseaCacheFile(Context context){

        // The path is the files directory plus "/city/main.oversea.data". A null context or files
        // directory gives null, which callers treat as no cache file.
        File result = null;
        if (context != null){
            File fileDir = context.getFilesDir();
            if (fileDir != null){
                result = new File(fileDir.getAbsolutePath() + PATH_MAIN_OVERSEA);
            }
        }

        return result;
    }

    //endregion

    //region 读写国内城市列表Response对象

    /**
     * 从本地缓存中读取国内城市模型
     * @param context 上下文
     * @return 国内城市模型
     */
    public CityChinaModel readChinaCityModelFromFile(Context context){

        return readChinaCityModelFromFile(context, true);
    }

    /**
     * 从本地缓存中读取国内城市模型
     * @param context 上下文
     * @param isCheckExpired 是否检查本地缓存过期
     * @return 国内城市模型
     */
    public CityChinaModel readChinaCityModelFromFile(Context context, boolean isCheckExpired){

        File cacheFile = getChinaCityCacheFile(context);

        if (cacheFile == null || !cacheFile.exists()){
            return null;
        }

        long lastModifyTime = cacheFile.lastModified();
        // The China expiry defaults to Long.MAX_VALUE, so by default the age test never fires: now
        // minus the modify time cannot reach that bound for any real clock value.
        long expiredTime = CityConfigUtils.getConfigLong(KEY_CITY_EXPIRED_TIME, NO_EXPIRED_TIME);
        if (isCheckExpired && expiredTime <= 0){
            //配置为不缓存本地
            return null;
        }

        long now = System.currentTimeMillis();
        if (isCheckExpired && now - lastModifyTime >= expiredTime){
            //本地缓存过期
            return null;
        }

        String content;
        synchronized (this){
            content = IOUtils.read(cacheFile.getAbsolutePath());
        }

        try {
            GeoSelectResponsePB responsePB = JSON.parseObject(content, GeoSelectResponsePB.class);
            CityChinaModel model = CityRpcData.convertToCityChinaModel(responsePB);
            // A model with zero cities is rejected, so an empty file never replaces the memory
            // cache.
            if (model != null && model.cityCount > 0){
                model.setExpired(!isCheckExpired);
                putChinaCityModel(model);
                return model;
            }

        } catch (Exception e){
            RVLogger.e(TAG, e);
        }

        return null;
    }

    /**
     * 只读取国内城市列表Response对象
     * @param context 上下文
     * @return 城市列表PB对象
     */
    public GeoSelectResponsePB readChinaCityListPBFromFile(Context context){

        GeoSelectResponsePB result = null;
        File cacheFile = getChinaCityCacheFile(context);

        if (cacheFile != null && cacheFile.exists()){
            String content;
            synchronized (this){
                content = IOUtils.read(cacheFile.getAbsolutePath());
            }

            if (content != null){
                try {
                    result = JSON.parseObject(content, GeoSelectResponsePB.class);
                } catch (Exception t){
                    RVLogger.e(TAG, t);
                }
            }
        }

        return result;
    }

    /**
     * 将国内城市列表PB对象写入文件
     * @param context 上下文
     * @param responsePB 城市列表PB对象
     */
    public void writeChinaCityListPBToFile(Context context, GeoSelectResponsePB responsePB){

        File cacheFile = getChinaCityCacheFile(context);
        if (cacheFile != null){
            try {
                String jsonString = JSON.toJSONString(responsePB, new CityRpcPropertyFilter());
                if (jsonString != null){
                    synchronized (this){
                        IOUtils.write(cacheFile.getAbsolutePath(), jsonString, false);
                    }
                }
            } catch (Exception t){
                RVLogger.e(TAG, t);
            }
        }
    }

    /**
     * 获取国内城市列表缓存文件
     * @param context 上下文
     * @return 国内城市列表缓存文件
     */
    private File getChinaCityCacheFile(Context context){

        File result = null;
        if (context != null){
            File fileDir = context.getFilesDir();
            if (fileDir != null){
                result = new File(fileDir.getAbsolutePath() + PATH_CHINA_CITY);
            }
        }

        return result;
    }

    //endregion

    //region 读写自定义选择城市列表Reponse

    /**
     * 从本地读取自定义选择城市列表
     * @param context 上下文
     * @return 自定义选择城市列表
     */
    public CustomSelectCityModel readCustomSelectCityModelFromFile(Context context){

        return readCustomSelectCityModelFromFile(context, true);
    }

    /**
     * 从本地读取自定义选择城市列表
     * @param context 上下文
     * @param isCheckExpired 是否检查本地缓存过期
     * @return 自定义选择城市列表
     */
    public CustomSelectCityModel readCustomSelectCityModelFromFile(Context context, boolean isCheckExpired){

        File cacheFile = getCustomSelectCityCacheFile(context);

        if (cacheFile == null || !cacheFile.exists()){
            return null;
        }

        long lastModifyTime = cacheFile.lastModified();
        // The custom-select expiry defaults to one day, like the oversea one.
        long expiredTime = CityConfigUtils.getConfigLong(KEY_CUSTOM_SELECT_CITY_EXPIRED_TIME, DEFAULT_EXPIRED_TIME);
        if (isCheckExpired && expiredTime <= 0){
            //配置为不缓存本地
            return null;
        }

        long now = System.currentTimeMillis();
        if (isCheckExpired && now - lastModifyTime >= expiredTime){
            //本地缓存过期
            return null;
        }

        String content;
        synchronized (this){
            content = IOUtils.read(cacheFile.getAbsolutePath());
        }

        // Parses into CustomSelectResponsePB, not GeoSelectResponsePB, so this file has its own
        // format.
        try {
            CustomSelectResponsePB responsePB = JSON.parseObject(content, CustomSelectResponsePB.class);
            CustomSelectCityModel model = CityRpcData.convertToCustomSelectChinaModel(responsePB);
            if (model != null && model.cityCount > 0){
                model.setExpired(!isCheckExpired);
                putCustomSelectCityModel(model);
                return model;
            }

        } catch (Exception e){
            RVLogger.e(TAG, e);
        }

        return null;
    }

    /**
     * 只读取自定义选择城市列表Response对象
     * @param context 上下文
     * @return 城市列表PB对象
     */
    public CustomSelectResponsePB readCustomSelectCityPBFromFile(Context context){

        CustomSelectResponsePB result = null;
        File cacheFile = getCustomSelectCityCacheFile(context);

        if (cacheFile != null && cacheFile.exists()){
            String content;
            synchronized (this){
                content = IOUtils.read(cacheFile.getAbsolutePath());
            }

            if (content != null){
                try {
                    result = JSON.parseObject(content, CustomSelectResponsePB.class);
                } catch (Exception t){
                    RVLogger.e(TAG, t);
                }
            }
        }

        return result;
    }

    /**
     * 将自定义选择城市列表PB对象写入文件
     * @param context 上下文
     * @param responsePB 城市列表PB对象
     */
    public void writeCustomSelectCityPBToFile(Context context, CustomSelectResponsePB responsePB){

        File cacheFile = getCustomSelectCityCacheFile(context);
        if (cacheFile != null){
            try {
                String jsonString = JSON.toJSONString(responsePB, new CityRpcPropertyFilter());
                if (jsonString != null){
                    synchronized (this){
                        IOUtils.write(cacheFile.getAbsolutePath(), jsonString, false);
                    }
                }
            } catch (Exception t){
                RVLogger.e(TAG, t);
            }
        }
    }

    /**
     * 获取自定义选择城市列表缓存文件
     * @param context 上下文
     * @return 自定义选择城市列表缓存文件
     */
    public File getCustomSelectCityCacheFile(Context context){

        File result = null;
        if (context != null){
            File fileDir = context.getFilesDir();
            if (fileDir != null){
                result = new File(fileDir.getAbsolutePath() + PATH_CUSTOM_SELECT_CITY);
            }
        }

        return result;
    }

    //endregion

    /**
     * 国内城市列表缓存
     */
    public static class CityChinaModel extends CityCacheModel{

        /**
         * cityCount is fixed when the model is built; later changes to cityList do not update it.
         */
        public final int cityCount;
        public final List<CityVO> cityList, hotList;
        public final String cityTagVersion;

        public CityChinaModel(List<CityVO> cityList, List<CityVO> hotList, String cityTagVersion){

            this.cityCount = cityList != null ? cityList.size() : 0;
            this.cityList = cityList;
            this.hotList = hotList;
            this.cityTagVersion = cityTagVersion;
        }

        /**
         * 获取指定类型的城市列表
         * @param cityType 城市类型：0 全部，1 大陆，2 非大陆
         * @return 城市列表
         */
        public List<CityVO> getCityList(int cityType){

            // With no cities, cityList is returned as is, whether it is null or empty.
            if (cityCount <= 0)return cityList;

            // Type 0 and any unknown type return the shared list itself. Types 1 and 2 return new
            // filtered copies, so changing those copies leaves the model untouched.
            if (cityType == 0){
                return cityList;
            } else if (cityType == 1){
                //获取大陆城市
                List<CityVO> copyList = new ArrayList<CityVO>();
                for (CityVO city : cityList){
                    if (city.isMainLand){
                        copyList.add(city);
                    }
                }
                return copyList;
            } else if (cityType == 2){
                //获取非大陆城市
                List<CityVO> copyList = new ArrayList<CityVO>();
                for (CityVO city : cityList){
                    if (!city.isMainLand){
                        copyList.add(city);
                    }
                }
                return copyList;
            }

            return cityList;
        }

        /**
         * 获取指定类型的热门城市
         * @param cityType 城市类型：0 全部，1 大陆，2 非大陆
         * @return 热门城市列表
         */
        public List<CityVO> getHotList(int cityType){
            // A null or empty hot list is returned as is. Filtering works the same way as in
            // getCityList but is based on the hot list, not on cityCount.
            if (hotList == null || hotList.size() <= 0)return hotList;

            if (cityType == 0){
                return hotList;
            } else if (cityType == 1){
                //获取大陆城市
                List<CityVO> copyList = new ArrayList<CityVO>();
                for (CityVO city : hotList){
                    if (city.isMainLand){
                        copyList.add(city);
                    }
                }
                return copyList;
            } else if (cityType == 2){
                //获取非大陆城市
                List<CityVO> copyList = new ArrayList<CityVO>();
                for (CityVO city : hotList){
                    if (!city.isMainLand){
                        copyList.add(city);
                    }
                }
                return copyList;
            }

            return hotList;
        }
    }

    /**
     * 海外城市列表缓存
     */
    public static class CityOverseaModel extends CityCacheModel{

        public final List<CityPageModel> cityList;
        public final int cityCount;
        public final String cityTagVersion;

        public CityOverseaModel(List<CityPageModel> cityList, String cityTagVersion){

            this.cityList = cityList;
            // The count comes from CityRpcData.getCityCount over all pages, not from the page
            // count.
            this.cityCount = CityRpcData.getCityCount(cityList);
            this.cityTagVersion = cityTagVersion;
        }
    }

    /**
     * 自定义选择城市列表缓存
     */
    public static class CustomSelectCityModel extends CityCacheModel {

        public final int cityCount;
        public final List<CityVO> customCityList;
        public final Map<String, CityVO> customCityMap;
        public final String cityTagVersion;
        public final String configVersion;

        public CustomSelectCityModel(List<CityVO> customCityList, String cityTagVersion, String configVersion){

            // The count includes cities without an adCode, so it can exceed the size of
            // customCityMap.
            this.cityCount = customCityList != null ? customCityList.size() : 0;
            this.customCityList = customCityList;
            this.cityTagVersion = cityTagVersion;
            this.configVersion = configVersion;
            // The map allows lookup by adCode. Cities with an empty code are skipped, and with
            // duplicate codes the later city wins.
            this.customCityMap = new HashMap<String, CityVO>();

            if (this.customCityList != null){
                for (CityVO city : this.customCityList){
                    if (!TextUtils.isEmpty(city.adCode)) {
                        this.customCityMap.put(city.adCode, city);
                    }
                }
            }
        }
    }
}
