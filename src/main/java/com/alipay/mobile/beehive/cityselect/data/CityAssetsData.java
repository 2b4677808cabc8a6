/*
 * Builds the city picker's lists from bundled asset files, with the soft in-memory cache in
 * CityCacheData in front of the mainland and all-China lists. On a cache miss, the asset JSON is
 * parsed into a GeoSelectResponsePB and converted by CityRpcData into a CityChinaModel, then
 * filtered by city type. The list is then patched from a remote config object, sorted and stored
 * back in the cache. The overseas page list is parsed straight from its own asset with no cache,
 * config patch or sort. City type means 0 all, 1 mainland, 2 non-mainland throughout.
 */
package com.alipay.mobile.beehive.cityselect.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.ariver.commonability.map.api.log.MapLoggerFactory;
import com.alibaba.ariver.kernel.common.utils.IOUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.cityselect.model.CityPageModel;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.util.CityComparator;
import com.alipay.mobile.beehive.cityselect.util.CityConfigUtils;
import com.alipay.mobile.beehive.cityselect.util.CityUtils;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobilelbs.rpc.geo.resp.GeoSelectResponsePB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 城市资源数据管理器
 */
public class CityAssetsData {

    private static final String TAG = "CityAssetsData";

    /**
     * 加载大陆城市列表
     */
    public static List<CityVO> loadMainCityListOfMainLand(Context context){

        // A cache hit returns the stored list, which putMainCityListOfMainLand wrapped as
        // unmodifiable, so callers must not add or remove items. The city count is reported on
        // both the hit and the miss path.
        List<CityVO> cityList = CityCacheData.INSTANCE.getMainCityListOfMainLand();
        if (cityList != null){
            reportMainLandCityCount(context, cityList);
            return cityList;
        }

        // The flag is looked up for the top running app and defaults to true; only an explicit
        // false switches to the other CityUtils loader.
        boolean useLatest = CityConfigUtils.getConfigBooleanOfJSONObject("picker_city_local_data_use_latest", CityUtils.findTopRunningAppId(), true);
        //城市类型1：大陆城市
        if (useLatest){
            cityList = loadMainCityListOfChina(context, 1);
        } else {
            //不使用最新本地数据时，从高德数据加载
            cityList = CityUtils.loadCitiesFromGaoDe(context, 1);
        }
        // Stored even when empty, so an empty result is served from memory until the soft
        // reference is cleared.
        CityCacheData.INSTANCE.putMainCityListOfMainLand(cityList);
        reportMainLandCityCount(context, cityList);

        return cityList;
    }

    /**
     * 上报城市数
     * @param context
     * @param cityList
     */
    private static void reportMainLandCityCount(Context context, List<CityVO> cityList){

        // Any reporting failure is logged and swallowed so that logging never stops the list from
        // being returned.
        try {
            String topRunningAppId = CityUtils.findTopRunningAppId();

            if (cityList != null) {
                Map<String, String> params = new HashMap<String, String>();
                // The count is sent as a decimal string, for example a 350-city list gives "350".
                params.put("perfCount", String.valueOf(cityList.size()));
                MapLoggerFactory.getPerformanceLogger().logEventTime(context, topRunningAppId, "chinaCityCount", params);
            }

        } catch (Exception t) {
            RVLogger.e(TAG, t);
        }
    }

    /**
     * 加载国内城市列表
     */
    public static List<CityVO> loadMainCityListOfChina(Context context){

        List<CityVO> cityList = CityCacheData.INSTANCE.getMainCityListOfChina();
        // The soft reference can be cleared under memory pressure, so this path can rebuild the
        // list from the asset on a later call.
        if (cityList == null){
            //城市类型0：全部国内城市
            cityList = loadMainCityListOfChina(context, 0);
            CityCacheData.INSTANCE.putMainCityListOfChina(cityList);
        }

        return cityList;
    }

    /**
     * 获取国内城市列表
     * @param context 上下文
     * @param cityType 城市列表类型
     * @return 城市列表
     */
    public static List<CityVO> loadMainCityListOfChina(Context context, int cityType) {

        List<CityVO> cityList = new ArrayList<CityVO>();
        // A missing or empty asset yields an empty list, and the config patch and sort are both
        // skipped.
        String jsPBString = IOUtils.readAsset(context.getResources(), "cities/cities_2017Q4.txt");

        if (!TextUtils.isEmpty(jsPBString)){

            // Parse or convert failures are caught as Throwable, so the list stays empty but still
            // passes through the config patch, which may add cities to it.
            try {
                GeoSelectResponsePB jsPB = JSON.parseObject(jsPBString, GeoSelectResponsePB.class);
                CityCacheData.CityChinaModel cityChinaModel = CityRpcData.convertToCityChinaModel(jsPB);
                if (cityChinaModel != null){
                    List<CityVO> list = cityChinaModel.getCityList(cityType);
                    cityList.addAll(list);
                }
            } catch (Throwable t) {
                RVLogger.e(TAG, t);
            }

            //从配置项中更新本地资源
            cityList = updateCityListByConfigService(context, cityList, cityType);
            // Sorting comes after the patch so that cities appended by the config end up in sorted
            // order, not at the tail.
            CityComparator comparator = new CityComparator(true, true);
            Collections.sort(cityList, comparator);
        }

        return cityList;
    }

    /**
     * 加载海外城市页面列表
     */
    public static List<CityPageModel> loadMainCityPageListOfOversea(Context context){

        List<CityPageModel> cityPageList = new ArrayList<CityPageModel>();
        String jsPBString = IOUtils.readAsset(context.getResources(), "cities/overseaCity.txt");

        if (!TextUtils.isEmpty(jsPBString)){

            try {
                GeoSelectResponsePB jsPB = JSON.parseObject(jsPBString, GeoSelectResponsePB.class);
                // On a parse failure the empty list made above is returned instead.
                cityPageList = CityRpcData.convertToCityPageList(jsPB);
            } catch (Exception t){
                RVLogger.e(TAG, t);
            }
        }

        return cityPageList;
    }

    /**
     * 使用H5配置更新分库城市
     * @param context 上下文
     * @param cityList 原分库城市列表
     * @param cityType 城市类型：0 全部，1 大陆，2 非大陆
     * @return 更新后的城市列表
     */
    public static List<CityVO> updateCityListByConfigService(Context context, List<CityVO> cityList, int cityType){

        // Type 2 returns the input unchanged, without reading the config.
        if (cityType == 2){
            return cityList;
        }

        // A missing provider or a missing config key both return the input list as is, even when
        // it is null.
        H5ConfigProvider configProvider = (H5ConfigProvider)H5Utils.getProvider(H5ConfigProvider.class.getName());
        JSONObject configJSONObject = null;
        if (configProvider != null) {
            configJSONObject = configProvider.getConfigJSONObject("picker_city_local_data_update");
        }

        if (configJSONObject == null){
            return cityList;
        }

        // A null list is replaced by an empty one only once a config exists, so config entries can
        // still add cities.
        if (cityList == null){
            cityList = new ArrayList<CityVO>();
        }

        //原城市按adCode索引
        Map<String, CityVO> originMap = new HashMap<String, CityVO>();
        // Indexes cities by adCode. With duplicate codes the later city wins here and is the only
        // one renamed, while the removal loop drops every city with that code.
        for (CityVO city : cityList){
            originMap.put(city.adCode, city);
        }

        //要移除的城市
        Map<String, CityVO> removedCities = new HashMap<String, CityVO>();
        List<CityVO> addCities = new ArrayList<CityVO>();
        Set<String> overseaCityPrefix = null;
        Iterator<Map.Entry<String, Object>> iterator = configJSONObject.entrySet().iterator();

        //遍历配置项
        while (iterator.hasNext()){
            Map.Entry<String, Object> next = iterator.next();
            String key = next.getKey();
            // String.valueOf turns a JSON null into the text "null", so only an empty string marks
            // removal. For example, {"110000":""} removes city 110000, and {"110000":"X"} renames
            // it to X.
            String value = String.valueOf(next.getValue());

            CityVO cityVO = originMap.get(key);
            if (TextUtils.isEmpty(value)){
                if (cityVO != null) {
                    removedCities.put(key, cityVO);
                }
                continue;
            }
            if (cityVO != null){
                // An existing city is renamed in place, changing both display fields, and the list
                // size is unchanged.
                cityVO.city = value;
                cityVO.fullCity = value;
                //城市列表不需要变化
                continue;
            }

            // The prefix set is fetched lazily, only when the first new city has to be classified.
            if (overseaCityPrefix == null){
                overseaCityPrefix = CityUtils.getOverseaCityPrefix(context);
            }

            //cityVO为空，则需要加入分库
            cityVO = new CityVO();
            cityVO.adCode = key;
            cityVO.city = value;
            cityVO.fullCity = value;

            //判断海外城市
            if (TextUtils.isEmpty(cityVO.adCode) || cityVO.adCode.length() <= 1
                    || !overseaCityPrefix.contains(cityVO.adCode.substring(0, 2))){
                // A new city counts as mainland unless its first two adCode characters are in the
                // overseas prefix set. Codes that are empty or one character long are always
                // mainland.
                cityVO.isMainLand = true;
            } else {
                cityVO.isMainLand = false;
            }

            //判断是否属于某一个分库
            if (cityType == 0 ||
                    (cityType == 1 && cityVO.isMainLand)
                    || (cityType == 2 && !cityVO.isMainLand)){
                // A new city joins the list only when it matches the requested type. With type 1,
                // for example, a code whose prefix is in the overseas set is dropped.
                addCities.add(cityVO);
            }
        }

        //移除一部分城市
        for (int i = cityList.size() - 1; i >= 0; --i){
            // Iterating from the end keeps remove(i) from shifting indexes that have not been
            // visited yet.
            if (removedCities.containsKey(cityList.get(i).adCode)){
                cityList.remove(i);
            }
        }
        //加入新增的城市
        cityList.addAll(addCities);

        // When the config exists and the input was non-null, the same list instance is returned,
        // mutated in place.
        return cityList;
    }
}
