/*
 * Keeps the home screen's selected city per logged-in user, opens the city selection screen, and
 * tells registered listeners about changes. A city arrives from updateCurrentCity or from the
 * selection screen callback, is checked for a code and name, and goes through onCityChange: the
 * previous city is read, the new one is put into a memory map keyed by user id and written to
 * storage on an IO executor, and update and select broadcasts are delivered on the main thread.
 * Two hide flags gate reads: pickerHidden lives only in memory and is broadcast to hide listeners,
 * while homeCityViewHidden is read lazily from storage. queryCityInfo resolves a city code to
 * names from the current city, a custom selection model or a base city cache, away from the main
 * thread.
 */
package com.alipay.android.phone.home.service;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alipay.android.phone.home.util.CityQuickStorageUtil;
import com.alipay.mobile.beehive.cityselect.data.CityCacheData;
import com.alipay.mobile.beehive.cityselect.data.CityRpcData;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.beehive.cityselect.util.CityUtils;
import com.alipay.mobile.city.cfg.HomeCityConfig;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.androidannotations.UserInfoUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.region.RegionChangeParam;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TimeService;
import com.alipay.mobile.openplatform.biz.city.HomeCityChangeListener;
import com.alipay.mobile.openplatform.biz.city.HomeCityHideListener;
import com.alipay.mobile.openplatform.biz.city.HomeCityInfo;
import com.alipay.mobile.openplatform.biz.city.HomeCityPickerService;
import com.alipay.mobile.openplatform.biz.city.HomeCityUpdateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeCityPickerServiceImpl extends HomeCityPickerService {

    private static final String TAG = "HomeCityPickerServiceImpl";

    /**
     * Copy-on-write lets listeners register or unregister while a broadcast is iterating; the run
     * methods still copy into an ArrayList snapshot before calling out.
     */
    private List<HomeCityChangeListener> cityChangeListeners = new CopyOnWriteArrayList<>();
    private List<HomeCityHideListener> hideListeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    //记录是否正在启动cityactivity
    boolean cityActivityStarting = false;

    /**
     * Memory only; while true, getCurrentCity returns null and onCityChange still saves a new city
     * but sends neither the update nor the select broadcast.
     */
    private boolean pickerHidden = false;

    /**
     * Keyed by user id, so each account sees its own city; filled on first read from storage and
     * on every save, and emptied in onDestroy.
     */
    private Map<String, HomeCityInfo> cityInfoCache = new ConcurrentHashMap<>();

    /**
     * Boxed so that null means not loaded yet; isHomeCityViewHidden loads it from storage once,
     * and setHomeCityViewHide overrides it in memory without persisting.
     */
    private Boolean homeCityViewHidden;

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        cityChangeListeners.clear();
        hideListeners.clear();
        cityInfoCache.clear();
    }

    @Override
    public void registerCityChange(HomeCityChangeListener listener) {
        cityChangeListeners.add(listener);
    }

    @Override
    public void unRegisterCityChange(HomeCityChangeListener listener) {
        cityChangeListeners.remove(listener);
    }

    @Override
    public HomeCityInfo getCurrentCity() {
        return getCurrentCity(false);
    }

    /**
     * Checks run in order: the home view hide state (only when checkHomeView is true), then
     * pickerHidden, and only then the cached city lookup.
     */
    @Override
    public HomeCityInfo getCurrentCity(boolean checkHomeView) {
        //如果当前定位icon是隐藏状态，直接返回null
        if (checkHomeView && isHomeCityViewHidden()) {
            LoggerFactory.getTraceLogger().debug(TAG, "getCurrentCity , HomeViewHidden return null");
            return null;
        }

        //如果当前增加了定位隐藏需求，直接返回null
        if (pickerHidden) {
            LoggerFactory.getTraceLogger().debug(TAG, "getCurrentCity , IsHiddenPicker return null");
            return null;
        }

        return getCachedCurrentCity();
    }

    /**
     * Reads memory first, then storage under the key "city_picker", and caches only a non-null
     * result, so while storage has no entry every call reads it again. Returns null when no user
     * is logged in.
     */
    private HomeCityInfo getCachedCurrentCity() {

        LoggerFactory.getTraceLogger().debug(TAG, "getCurrentCityWithoutCheckHide");

        String userId = UserInfoUtil.getUserId();

        //未登录状态，返回null
        if (TextUtils.isEmpty(userId)) {
            LoggerFactory.getTraceLogger().debug(TAG, "getCurrentCity , uid is empty");
            return null;

        } else {
            //尝试从SP中获取
            if (cityInfoCache.get(userId) == null) {
                HomeCityInfo cityInfo = CityQuickStorageUtil.spGet(userId, "city_picker");
                if (cityInfo != null) {
                    cityInfoCache.put(userId, cityInfo);
                }
            }
            return cityInfoCache.get(userId);
        }
    }

    @Override
    public void updateCurrentCity(HomeCityInfo city) {
        // Only cities with a non-empty code and name pass; a selectedTime of 0 counts as unset and
        // is filled with server time on the caller's own object.
        if (isValidCityInfo(city)) {
            if (city.selectedTime == 0) {
                city.selectedTime = getServerTimeMillis();
            }
            onCityChange(city);
        }
    }

    @Override
    public void showCitySelectView() {
        showCitySelectView(new Bundle());
    }

    /**
     * The starting flag is set after the screen is requested and cleared by either callback, so
     * repeated calls while the screen is open return without opening it again.
     */
    @Override
    public void showCitySelectView(Bundle extras) {
        //如果已经启动了城市选择页面，就先不管了，返回就好
        if (cityActivityStarting) {
            LoggerFactory.getTraceLogger().debug(TAG, "showCitySelectView, return with mIsStartCityActivity is true ");
            return;
        }

        // Copying the extras keeps the caller's bundle free of the added bizType entry.
        Bundle param = new Bundle(extras);
        param.putString("bizType", "Home");

        CitySelectService citySelectService = MicroServiceUtil.getExtServiceByInterface(CitySelectService.class);
        citySelectService.openOrUpdateCitySelectUI(null, param, new CitySelectService.ICityCallBack() {
            @Override
            public void onCitySelect(CityVO cityVO, Activity activity) {
                cityActivityStarting = false;  //选择完成，清理可以再次启动
                // 回调逻辑
                LoggerFactory.getTraceLogger().debug(TAG, "mCityCallBack");

                if (cityVO == null) {
                    LoggerFactory.getTraceLogger().debug(TAG, "mCityCallBack, return with cityVO is null");
                    return;
                }

                // Marked as a manual selection, so selectedTime is the server time; a
                // business-area entry without a parent converts to null and is then rejected by
                // isValidCityInfo.
                HomeCityInfo cityInfo = HomeCityPickerServiceImpl.toHomeCityInfo(cityVO);
                if (isValidCityInfo(cityInfo)) {
                    onCityChange(cityInfo);
                }
            }

            @Override
            public void onNothingSelected() {
                cityActivityStarting = false;  //未选择，清理可以再次启动
            }
        });
        cityActivityStarting = true;
    }

    @Override
    public void registerHideChange(HomeCityHideListener listener) {
        hideListeners.add(listener);
    }

    @Override
    public void unRegisterHideChange(HomeCityHideListener listener) {
        hideListeners.remove(listener);
    }

    @Override
    public void setCityPickerHide(boolean isHidden) {
        LoggerFactory.getTraceLogger().debug(TAG, "setCityPickerHide, isHidden = " + isHidden);
        // Returning on an unchanged value means hide listeners fire only on real transitions.
        if (pickerHidden == isHidden) {
            LoggerFactory.getTraceLogger().debug(TAG, "setCityPickerHide, is same with current status");
            return;
        }
        pickerHidden = isHidden;
        //在主线程发送广播
        postHiddenChangeOnMainThread();
    }

    @Override
    public boolean isCityPickerHidden() {
        return pickerHidden;
    }

    @Override
    public void setHomeCityViewHide(boolean isHidden) {
        this.homeCityViewHidden = isHidden;
    }

    @Override
    public boolean isHomeCityViewHidden() {
        //如果内存里不存在，从SP里取一下
        if (homeCityViewHidden == null) {
            // Storage holds a shown status, so the hidden flag is its negation for the current
            // user id.
            homeCityViewHidden = !CityQuickStorageUtil.getCityPickerShowedStatus(UserInfoUtil.getUserId());
        }
        return homeCityViewHidden;
    }

    /**
     * 城市变更回调
     *
     * @param cityInfo
     */
    final void onCityChange(@NonNull HomeCityInfo cityInfo) {
        if (cityInfo != null && HomeCityConfig.a.a(cityInfo.code)) {
            LoggerFactory.getTraceLogger().debug(TAG, "onCityChange, return in blacklist: " + cityInfo.code);
            return;
        }

        HomeCityInfo oldCity = null;

        //缓存当前城市
        oldCity = this.getCachedCurrentCity();

        //缓存最新城市
        this.saveSelectCityInfo(cityInfo);

        // 发送更新广播
        if (!this.isCityPickerHidden()) {
            this.postLocationUpdateOnMainThread(cityInfo, oldCity);
        }

        // 相同城市不回调
        if (oldCity != null
                && TextUtils.equals(oldCity.code, cityInfo.code)
                && TextUtils.equals(oldCity.name, cityInfo.name)
                && TextUtils.equals(oldCity.districtCode, cityInfo.districtCode)
                && TextUtils.equals(oldCity.districtName, cityInfo.districtName)) {
            LoggerFactory.getTraceLogger().debug(TAG, "onCityChange, return with same city");
            return;
        }

        //如果隐藏，直接返回
        if (isCityPickerHidden()) {
            LoggerFactory.getTraceLogger().debug(TAG, "onCityChange, return with mIsHiddenPicker = true");
            return;
        }

        postLocationChangeOnMainThread(cityInfo);
    }

    /**
     * 校验cityinfo有效性
     */
    private boolean isValidCityInfo(HomeCityInfo city) {
        // A city is valid only when it is non-null and both code and name are non-empty; district
        // fields are not checked.
        if (city == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "isValidCityInfo = false, city is null");
            return false;
        }

        if (TextUtils.isEmpty(city.code) || TextUtils.isEmpty(city.name)) {
            LoggerFactory.getTraceLogger().debug(TAG, "isValidCityInfo = false, code = " + city.code + ", name = " + city.name);
            return false;
        }

        return true;
    }

    /**
     * 保存城市信息
     *
     * @param cityInfo
     */
    private void saveSelectCityInfo(HomeCityInfo cityInfo) {
        LoggerFactory.getTraceLogger().debug(TAG, "saveSelectCityInfo");
        if (cityInfo == null || TextUtils.isEmpty(cityInfo.code)) {
            return;
        }

        String userId = UserInfoUtil.getUserId();

        //未登录状态，不保存
        if (TextUtils.isEmpty(userId)) {
            LoggerFactory.getTraceLogger().debug(TAG, "saveSelectCityInfo, userId is empty");
            return;
        }

        // 更新内存缓存
        cityInfoCache.put(userId, cityInfo);
        // 异步写文件
        asyncWriteToDisk(userId, cityInfo);
    }

    private void asyncWriteToDisk(String userId, HomeCityInfo saveCityInfo) {
        LoggerFactory.getTraceLogger().debug(TAG, "asyncWriteToDisk");

        // Storage writes go through the shared IO executor so the caller's thread, often the main
        // thread, does not wait on storage.
        TaskScheduleService scheduleService = MicroServiceUtil.getServiceByInterface(TaskScheduleService.class);

        ExecutorService executorService = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        executorService.execute(new WriteFileRunnable(userId, saveCityInfo));
    }

    /**
     * Prefers server time so selection times are comparable across devices; without a time service
     * the device clock is used.
     */
    private static long getServerTimeMillis() {
        TimeService timeService = (TimeService) MicroServiceUtil.getServiceByInterface(TimeService.class);
        return timeService != null ? timeService.getServerTime() : System.currentTimeMillis();
    }

    /**
     * Captures user id and city at save time, so a write that runs later still goes to the account
     * that made the selection.
     */
    private class WriteFileRunnable implements Runnable {
        private HomeCityInfo saveCityInfo = null;
        private String userId = null;

        public WriteFileRunnable(String userId, HomeCityInfo cityInfo) {
            this.userId = userId;
            this.saveCityInfo = cityInfo;
        }

        @Override
        public void run() {
            LoggerFactory.getTraceLogger().debug(TAG, "WriteFileRunnable");

            CityQuickStorageUtil.spAdd(userId, saveCityInfo, "city_picker");
        }
    }

    /**
     * 隐藏状态变更主线程广播
     */
    private void postHiddenChangeOnMainThread() {

        LoggerFactory.getTraceLogger().debug(TAG, "postHiddenChangeOnMainThread");

        // Listeners are called inline when already on the main thread; from any other thread the
        // call is posted to the main looper.
        if (isMainThread()) {
            runHideChange();
        } else {
            getMainHandler().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            runHideChange();
                        }
                    }
            );
        }
    }

    /**
     * Reads pickerHidden when it runs rather than when it is posted, so a delayed run reports the
     * latest state.
     */
    @SuppressWarnings("unchecked")
    final void runHideChange() {
        LoggerFactory.getTraceLogger().debug(TAG, "runHideChange");
        List<HomeCityHideListener> copy = new ArrayList<>(hideListeners);
        if (copy != null && copy.size() > 0) {
            for (HomeCityHideListener listener : copy) {
                listener.onHide(pickerHidden);
            }
        }
    }

    /**
     * 城市选中主线程广播
     *
     * @param cityInfo 城市信息
     */
    private void postLocationChangeOnMainThread(HomeCityInfo cityInfo) {

        LoggerFactory.getTraceLogger().debug(TAG, "postLocationChangeOnMainThread");

        if (isMainThread()) {
            runLocationChange(cityInfo);
        } else {
            getMainHandler().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            runLocationChange(cityInfo);
                        }
                    }
            );
        }
    }

    @SuppressWarnings("unchecked")
    final void runLocationChange(HomeCityInfo cityInfo) {
        LoggerFactory.getTraceLogger().debug(TAG, "runLocationChange");
        // The snapshot keeps the listener set fixed for this broadcast even if a listener
        // registers or unregisters during onSelect.
        List<HomeCityChangeListener> copy = new ArrayList<>(cityChangeListeners);
        if (copy != null && copy.size() > 0) {
            for (HomeCityChangeListener listener : copy) {
                if (listener != null) {
                    listener.onSelect(cityInfo);
                }
            }
        }
    }


    /**
     * 城市更新主线程广播
     *
     * @param currentCity 当前城市
     * @param oldCity     切换前城市
     */
    private void postLocationUpdateOnMainThread(HomeCityInfo currentCity, HomeCityInfo oldCity) {

        LoggerFactory.getTraceLogger().debug(TAG, "postLocationUpdateOnMainThread");

        // Computed before any posting so it reflects the comparison at call time; a null oldCity
        // always counts as a change.
        final boolean isCityChanged = !(oldCity != null
                && TextUtils.equals(oldCity.code, currentCity.code)
                && TextUtils.equals(oldCity.name, currentCity.name)
                && TextUtils.equals(oldCity.districtCode, currentCity.districtCode)
                && TextUtils.equals(oldCity.districtName, currentCity.districtName));

        if (isMainThread()) {
            runLocationUpdate(currentCity, oldCity, isCityChanged);
        } else {
            final HomeCityInfo curCity = currentCity;
            final HomeCityInfo historyCity = oldCity;
            getMainHandler().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            runLocationUpdate(curCity, historyCity, isCityChanged);
                        }
                    }
            );
        }
    }

    /**
     * Only listeners that also implement HomeCityUpdateListener receive onUpdate; plain change
     * listeners are skipped here.
     */
    @SuppressWarnings("unchecked")
    final void runLocationUpdate(HomeCityInfo currentCity, HomeCityInfo oldCity, boolean isCityChanged) {
        LoggerFactory.getTraceLogger().debug(TAG, "runLocationUpdate");

        List<HomeCityChangeListener> copy = new ArrayList<>(cityChangeListeners);
        if (copy != null && copy.size() > 0) {
            for (HomeCityChangeListener listener : copy) {
                if (listener != null && listener instanceof HomeCityUpdateListener) {
                    ((HomeCityUpdateListener) listener).onUpdate(currentCity, oldCity, isCityChanged);
                }
            }
        }
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private Handler getMainHandler() {
        // Created lazily on first use and bound to the main looper, so posts run on the main
        // thread whatever thread creates it.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    @Override
    public void onRegionChangeEvent(int eventId, @NonNull RegionChangeParam regionChangeParam) {
        super.onRegionChangeEvent(eventId, regionChangeParam);
    }

    @Override
    public boolean surviveRegionChange(String oldRegionCode, String newRegionCode) {
        return super.surviveRegionChange(oldRegionCode, newRegionCode);
    }

    // 城市运营方法

    @Override
    public boolean isHomeCityDistrictEnabled() {
        return HomeCityConfig.a.b();
    }

    @Override
    public boolean isMarketingDistrict(String districtCode) {
        // With the district switch off every code is non-marketing; otherwise a code counts only
        // if it is a key of the model's customCityMap, and the mode flag filled into the new
        // AtomicBoolean is not consulted.
        if (!isHomeCityDistrictEnabled()) {
            return false;
        }
        CityCacheData.CustomSelectCityModel model = CityRpcData.tryLoadCustomSelectCityModel(CityUtils.getContext(),
                new AtomicBoolean());
        if (model != null && model.customCityMap != null) {
            return model.customCityMap.containsKey(districtCode);
        }
        return false;
    }

    @Override
    public boolean isMarketingDistrict(HomeCityInfo homeCityInfo) {
        // An empty name returns false even though the lookup itself uses districtCode.
        if (homeCityInfo == null || TextUtils.isEmpty(homeCityInfo.name)) {
            return false;
        }

        return isMarketingDistrict(homeCityInfo.districtCode);
    }

    @Override
    public String formatCity(HomeCityInfo cityInfo) {
        if (cityInfo != null) {
            return cityInfo.format();
        }
        return "";
    }

    private static HomeCityInfo toHomeCityInfo(CityVO cityVO) {
        return HomeCityPickerServiceImpl.toHomeCityInfo(cityVO, true);
    }

    /**
     * Copies code, name and full name from the entry; manual picks get server time, others 0.
     * Example: a level-5 entry "B" under parent "A" yields code and name of "A" and, when
     * HomeCityConfig.a.b() is true, districtCode and districtName of "B" with isMarketingDistrict
     * set. A level-5 entry without a parent returns null.
     */
    static HomeCityInfo toHomeCityInfo(CityVO cityVO, boolean isManualSelected) {
        if (cityVO == null) {
            return null;
        }
        HomeCityInfo originInfo = new HomeCityInfo();
        originInfo.code = cityVO.adCode;
        originInfo.name = cityVO.city;
        originInfo.fullName = cityVO.fullCity;
        originInfo.isMainLand = cityVO.isMainLand;
        originInfo.selectedTime = isManualSelected ? getServerTimeMillis() : 0; // 非手动的selectedTime置为0
        originInfo.isManualSelected = isManualSelected;
        originInfo.bizCode = "CITY_SELECT";
        // 选中商圈级别时，取父城市
        if (cityVO.areaLevel == 5) {
            CityVO parentCity = cityVO.parentCity;
            if (parentCity == null) {
                LoggerFactory.getTraceLogger().debug(TAG, "mCityCallBack, return with cityVO parentCity null");
                return null;
            }
            String parentBizAdCode = parentCity.adCode;
            // 父城市
            originInfo.code = parentBizAdCode;
            originInfo.name = parentCity.city;
            originInfo.fullName = parentCity.fullCity;

            // 加开关
            if (HomeCityConfig.a.b()) {
                // 当前商圈
                originInfo.districtCode = cityVO.adCode;
                originInfo.districtName = cityVO.city;
                originInfo.isMarketingDistrict = true;
            }
        }
        return originInfo;
    }

    @Override
    public void queryCityInfo(String cityAdcode, final QueryCityCallback cityCallback) {
        if (TextUtils.isEmpty(cityAdcode) || cityCallback == null) {
            return;
        }
        // 命中当前城市直接返回
        HomeCityInfo currentCity = getCachedCurrentCity();
        if (currentCity != null && (TextUtils.equals(cityAdcode, currentCity.code) || TextUtils.equals(cityAdcode, currentCity.districtCode))) {
            if (!TextUtils.isEmpty(currentCity.fullName)) {
                cityCallback.callback(currentCity);
                return;
            }
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                AtomicBoolean marketingOpen = new AtomicBoolean();
                CityCacheData.CustomSelectCityModel customSelectCity = CityRpcData.tryLoadCustomSelectCityModel(CityUtils.getContext(),
                        marketingOpen);
                String pName = null;
                String aName = null;
                String fullCity = null;
                // 非运营状态city
                if (!marketingOpen.get()) {
                    // 有数据
                    if (customSelectCity != null && customSelectCity.cityMap != null) {
                        CityCacheData.CustomSelectCity city = customSelectCity.cityMap.get(cityAdcode);
                        if (city != null) {
                            pName = city.provCity != null ? city.provCity.city : null;
                            aName = city.area != null ? city.area.city : null;
                            fullCity = city.fullCity;
                        } else {
                            // 城市基础库中没有，置空
                            fullCity = "";
                        }
                    }
                    // 无数据，从城市基础库拿
                    else {
                        CityCacheData cacheData = CityRpcData.getCityCacheInfoFromStorage(cityAdcode);
                        if (cacheData != null) {
                            fullCity = cacheData.fullName;
                            pName = cacheData.provCityName;
                            aName = cacheData.areaCityName;
                        } else {
                            fullCity = "";
                        }
                    }
                }
                // 运营状态city
                else {

                    // 无数据映射，直接返回
                    if (customSelectCity == null || customSelectCity.districtCity == null) {
                        // In the mode-on branch, a model without a districtCity map ends the query
                        // with a null result delivered through the callback.
                        cityCallback.callbackInMainThread(null);
                        return;
                    }

                    CityCacheData.ReplacementData replacementData = customSelectCity.districtCity.get(cityAdcode);

                    if (replacementData != null && replacementData.realParentCity != null) {
                        pName = replacementData.realParentCity.realParentCityName;

                        // The full name joins the parent and sub names, for example "A" and "B"
                        // give "AB", and an empty sub name gives just "A".
                        aName = replacementData.realParentCity.subCityName;

                        // A市B区
                        fullCity = pName + (!TextUtils.isEmpty(aName) ? aName : "");
                    } else {
                        // 无映射数据，从基础库取
                        CityCacheData cacheData = CityRpcData.getCityCacheInfoFromStorage(cityAdcode);
                        if (cacheData != null) {
                            fullCity = cacheData.fullName;
                            pName = cacheData.provCityName;
                            aName = cacheData.areaCityName;
                        } else {
                            fullCity = "";
                        }
                    }
                }
                // Both code and districtCode carry the queried code; the name fields prefer the
                // parent or province name and fall back to the area name.
                HomeCityInfo homeCityInfo = new HomeCityInfo();
                homeCityInfo.code = cityAdcode;
                homeCityInfo.name = !TextUtils.isEmpty(pName) ? pName : aName;

                homeCityInfo.districtCode = cityAdcode;
                homeCityInfo.districtName = !TextUtils.isEmpty(pName) ? pName : aName;

                homeCityInfo.fullName = fullCity;

                cityCallback.callbackInMainThread(homeCityInfo);
            }
        };
        // Already off the main thread, the task runs inline; on the main thread it moves to the IO
        // executor, and a scheduling failure is only logged, so the callback is never called.
        if (!ExecutorUtils.isMainThread()) {
            task.run();
        } else {
            try {
                TaskScheduleService scheduleService = MicroServiceUtil.getServiceByInterface(TaskScheduleService.class);
                ExecutorService executorService = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
                executorService.execute(task);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
    }
}
