/*
 * Serves the chooseDistrict bridge call by turning its JSON request into a tree of fragments,
 * pages, tabs and cities, then opening the city picker with it. Parameters arrive inline or, when
 * "src" is set, are first loaded on an IO thread by H5ChooseDistrictExtension$1. chooseDistrictBiz
 * builds the tree here when running in the main process, and otherwise passes the request to
 * H5ChooseDistrictExtension$2 on an IO thread. chooseDistrictBizInMain parses the request by mode.
 * prepareData decides whether missing lists or pinyin must be filled off the main thread by
 * H5ChooseDistrictExtension$4, and H5ChooseDistrictExtension$3 finally opens the UI.
 */
package com.alipay.mobile.beehive.cityselect.impl;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.bridge.SimpleBridgeExtension;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.cityselect.model.CityFragmentModel;
import com.alipay.mobile.beehive.cityselect.model.CityPageModel;
import com.alipay.mobile.beehive.cityselect.model.CityTabModel;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.util.CityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * H5 chooseDistrict 能力实现
 */
@Keep
public class H5ChooseDistrictExtension extends SimpleBridgeExtension {
    public static final String TAG = "H5ChooseDistrictExtension";
    public static final String CHOOSE_DISTRICT = "chooseDistrict";
    public static final String KEY_FROM_SRC = "from-src";
    public static final String KEY_FROM_SRC_TEMP = "from-src-temp";
    /**
     * Values of a head entry's "type". LOCATE becomes a location tab (tab type 1), and every other
     * value becomes a tab of type 0.
     */
    public static final int HEAD_TYPE_NORMAL = 0;
    public static final int HEAD_TYPE_LOCATE = 1;
    public static final int HEAD_TYPE_HOT = 2;
    /**
     * Values of the request's "mode", which defaults to MAINLAND. handleMainMergeOptions reuses
     * them as its type argument.
     */
    public static final int MODE_MAINLAND = 0;
    public static final int MODE_OVERSEA = 1;
    public static final int MODE_BOTH_MAINLAND_OVERSEA = 2;

    /**
     * Runs on the UI thread. A null page makes a src request fail with UNKNOWN_ERROR, while an
     * inline request still goes ahead.
     */
    @ActionFilter(CHOOSE_DISTRICT)
    @ThreadType(ExecutorType.UI)
    public void chooseDistrict(@BindingApiContext ApiContext apiContext, @BindingNode(Page.class) final Page page, @BindingRequest final JSONObject param, @BindingCallback final BridgeCallback callback) {
        String src = JSONUtils.getString(param, "src");
        if (TextUtils.isEmpty(src)) {
            chooseDistrictBiz(page, param, callback);
        } else {
            //外链
            final App app = (page != null) ? page.getApp() : null;
            if (app == null) {
                callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
                return;
            }
            // Loading src runs on the IO executor, so this method returns before any response is
            // sent.
            ExecutorUtils.runNotOnMain(ExecutorType.IO,
                    new H5ChooseDistrictExtension$1(this, src, app, callback, page, apiContext));
        }
    }

    /**
     * Called from the UI thread and from H5ChooseDistrictExtension$1 on an IO thread. Outside the
     * main process, page, param and callback go to H5ChooseDistrictExtension$2 on the IO executor.
     */
    protected void chooseDistrictBiz(Page page, JSONObject param, BridgeCallback callback) {
        RVLogger.d(TAG, "chooseDistrictBiz");
        if (ProcessUtils.isMainProcess()) {
            chooseDistrictBizInMain(param, callback);
        } else {
            ExecutorUtils.runNotOnMain(ExecutorType.IO, new H5ChooseDistrictExtension$2(this, param, page, callback));
        }
    }

    /**
     * Builds one fragment for mainland or oversea mode, and two (mainland, then oversea) for
     * both-mode. An unknown mode leaves the list empty, so prepareData runs the open step at once
     * with no fragments. Any exception while parsing answers UNKNOWN_ERROR.
     */
    protected void chooseDistrictBizInMain(final JSONObject param, final BridgeCallback callback) {
        RVLogger.d(TAG, "chooseDistrictBizInMain");
        try {
            final List<CityFragmentModel> models = new ArrayList<CityFragmentModel>();
            int mode = JSONUtils.getInt(param, "mode", MODE_MAINLAND);
            if (mode == MODE_MAINLAND) {
                CityFragmentModel model = parseMainlandCityFragment(param);
                if (model != null) {
                    models.add(model);
                }
                if (TextUtils.isEmpty(model.name)) {
                    model.name = "城市选择";
                }
            } else if (mode == MODE_OVERSEA) {
                CityFragmentModel model = parseOverseaCityFragment(param);
                if (model != null) {
                    models.add(model);
                }
                if (TextUtils.isEmpty(model.name)) {
                    model.name = "城市选择";
                }
            } else if (mode == MODE_BOTH_MAINLAND_OVERSEA) {
                CityFragmentModel mainland = parseMainlandCityFragment(param);
                if (mainland == null) {
                    mainland = new CityFragmentModel();
                }
                // fillMainLand is set to 1 on the mainland fragment's first page.
                // parseOverseaCityFragment sets 2 on every oversea page.
                if (mainland.cityPageModels.size() != 0) {
                    mainland.cityPageModels.get(0).fillMainLand = 1;
                }
                // Order matters: prepareData and H5ChooseDistrictExtension$4 treat index 0 as
                // mainland and index 1 as oversea.
                models.add(mainland);
                CityFragmentModel oversea = parseOverseaCityFragment(param);
                if (oversea == null) {
                    oversea = new CityFragmentModel();
                }
                models.add(oversea);
                if (TextUtils.isEmpty(mainland.name)) {
                    mainland.name = "境内";
                }
                if (TextUtils.isEmpty(oversea.name)) {
                    oversea.name = "境外/港澳台";
                }
            }

            // prepareData either runs H5ChooseDistrictExtension$3 immediately or schedules the
            // fill step first. Its boolean result is ignored here.
            prepareData(param, mode, models, new H5ChooseDistrictExtension$3(this, callback, models));
        } catch (Throwable t) {
            RVLogger.e(TAG, t);
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
        }
    }

    /**
     * Returns false after running callback synchronously when nothing is missing. Returns true
     * when H5ChooseDistrictExtension$4 has been scheduled on IO to fill the data. Missing means a
     * non-location tab with a null list, a type-2 city without pinyin, or a type-2 city without
     * pinyin inside the first fragment and page of a city's nested structure.
     */
    protected boolean prepareData(JSONObject param, int mode, List<CityFragmentModel> models, final Runnable callback) {
        int modelsSize = models.size();
        boolean needUpdate = false;
        for (int i = 0; i < modelsSize; i++) {
            for (CityPageModel pageModel : models.get(i).cityPageModels) {
                for (CityTabModel cityTabModel : pageModel.cityTabModels) {
                    if (cityTabModel.cityVOs == null && cityTabModel.type != 1) {
                        //需要有补全城市逻辑
                        needUpdate = true;
                        // Each break leaves only the innermost loop. Later tabs or pages are still
                        // scanned, but needUpdate stays true.
                        break;
                    }
                    if (cityTabModel.type == 2 && cityTabModel.cityVOs != null && cityTabModel.cityVOs.size() != 0) {
                        for (CityVO cityVO : cityTabModel.cityVOs) {
                            if (TextUtils.isEmpty(cityVO.pinyin)) {
                                //需要有补全城市逻辑
                                needUpdate = true;
                                break;
                            }
                            if (cityVO.cityFragmentModels == null || cityVO.cityFragmentModels.size() == 0) {
                                continue;
                            }
                            CityFragmentModel fragmentModel = cityVO.cityFragmentModels.get(0);
                            if (fragmentModel.cityPageModels == null || fragmentModel.cityPageModels.size() == 0) {
                                continue;
                            }
                            CityPageModel pageModel1 = fragmentModel.cityPageModels.get(0);
                            if (pageModel1.cityTabModels == null || pageModel1.cityTabModels.size() == 0) {
                                continue;
                            }
                            for (CityTabModel tabModel1 : pageModel1.cityTabModels) {
                                if (tabModel1.type == 2 && tabModel1.cityVOs != null && tabModel1.cityVOs.size() != 0) {
                                    for (CityVO cityVO1 : tabModel1.cityVOs) {
                                        if (TextUtils.isEmpty(cityVO1.pinyin)) {
                                            //需要有补全城市逻辑
                                            needUpdate = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Even with no other gaps, the oversea fragment needs filling when it has no pages. For
        // example, mode 1 without "seniorPageList" yields one fragment with zero pages, so
        // needUpdate becomes true and H5ChooseDistrictExtension$4 adds the default oversea pages.
        if (mode == MODE_OVERSEA) {
            if (models.size() == 1 && !needUpdate) {
                if (models.get(0).cityPageModels.size() != 0) {
                    needUpdate = false;
                } else {
                    needUpdate = true;
                }
            }
        } else if (mode == MODE_BOTH_MAINLAND_OVERSEA) {
            // In both-mode the same check applies to index 1, the oversea fragment.
            if (models.size() == 2 && !needUpdate) {
                if (models.get(1).cityPageModels.size() != 0) {
                    needUpdate = false;
                } else {
                    needUpdate = true;
                }
            }
        }
        if (!needUpdate) {
            callback.run();
            return false;
        }
        ExecutorUtils.runNotOnMain(ExecutorType.IO, new H5ChooseDistrictExtension$4(this, models, mode, param, callback));

        return true;
    }

    /**
     * Applies "mainMergeOptions", an object mapping adCode to display name, to a normal city list.
     * Returns a new list, or the input unchanged when there is nothing to do. An empty name
     * removes a listed city. A name for a listed city replaces it with a renamed copy in the same
     * position. A name for an unknown code appends a new city after the others.
     */
    protected List<CityVO> handleMainMergeOptions(JSONObject param, List<CityVO> cityVOList, int type) {
        if (cityVOList == null) {
            return cityVOList;
        }
        JSONObject jsonObject = JSONUtils.getJSONObject(param, "mainMergeOptions", null);
        if (jsonObject == null || jsonObject.size() == 0) {
            return cityVOList;
        }

        Set<String> overseaCityCodes = null;

        // Indexed by adCode. With duplicate codes the later city wins the lookup, but removal and
        // update below match every city carrying that code.
        Map<String, CityVO> maps = new HashMap<String, CityVO>();
        for (CityVO cityVO : cityVOList) {
            maps.put(cityVO.adCode, cityVO);
        }
        Map<String, CityVO> remove = new HashMap<String, CityVO>();
        Map<String, CityVO> update = new HashMap<String, CityVO>();
        List<CityVO> append = new ArrayList<CityVO>();
        Set<Map.Entry<String, Object>> entryList = jsonObject.entrySet();
        for (Map.Entry<String, Object> entry : entryList) {
            String adCode = entry.getKey();
            String name = String.valueOf(entry.getValue());
            CityVO cityVO = maps.get(adCode);
            if (TextUtils.isEmpty(name)) {
                if (cityVO != null) {
                    //Remove
                    remove.put(adCode, cityVO);
                }
            } else {
                if (cityVO != null) {
                    //Update
                    CityVO cityVO1 = new CityVO();
                    cityVO1.city = name;
                    cityVO1.fullCity = name;
                    cityVO1.adCode = cityVO.adCode;
                    cityVO1.isMainLand = cityVO.isMainLand;
                    cityVO1.pinyin = cityVO.pinyin;
                    update.put(adCode, cityVO1);
                } else {
                    //Add
                    if (overseaCityCodes == null) {
                        // Loaded lazily, at most once per call, and only when some code is new.
                        overseaCityCodes = CityUtils.getOverseaCityPrefix(CityUtils.getContext());
                    }
                    CityVO cityVO1 = new CityVO();
                    cityVO1.adCode = adCode;
                    cityVO1.city = name;
                    cityVO1.fullCity = name;
                    // A code counts as oversea only when its first two characters are in the
                    // prefix set. An empty or one-character code is always treated as mainland.
                    if (TextUtils.isEmpty(cityVO1.adCode) || cityVO1.adCode.length() <= 1 || !overseaCityCodes.contains(cityVO1.adCode.substring(0, 2))) {
                        cityVO1.isMainLand = true;
                    } else {
                        cityVO1.isMainLand = false;
                    }
                    // Which new cities are kept depends on type: MAINLAND keeps all, OVERSEA keeps
                    // only mainland ones, and BOTH keeps only non-mainland ones.
                    // H5ChooseDistrictExtension$4 calls this with 0 or 1.
                    if (type == MODE_MAINLAND || (type == MODE_OVERSEA && cityVO1.isMainLand) || (type == MODE_BOTH_MAINLAND_OVERSEA && !cityVO1.isMainLand)) {
                        append.add(cityVO1);
                    }
                }
            }
        }
        if (remove.isEmpty() && update.isEmpty() && append.isEmpty()) {
            return cityVOList;
        }
        // Example: list [A, B] with options mapping A to an empty name, B to "Bee" and an unknown
        // C to "Sea" yields [renamed B, new C], provided C passes the type filter.
        List<CityVO> list2 = new ArrayList<CityVO>();
        for (CityVO cityVO : cityVOList) {
            if (remove.containsKey(cityVO.adCode)) {
                continue;
            }
            if (update.containsKey(cityVO.adCode)) {
                list2.add(update.get(cityVO.adCode));
            } else {
                list2.add(cityVO);
            }
        }
        list2.addAll(append);
        return list2;
    }

    /**
     * Returns a fragment with one page named after "mainTitle". The page holds the head tabs from
     * "mainHeadList", followed by a type-2 tab from "mainNormalList".
     */
    protected CityFragmentModel parseMainlandCityFragment(JSONObject param) {
        CityFragmentModel model = new CityFragmentModel();
        model.name = JSONUtils.getString(param, "mainTitle");
        CityPageModel pageModel = new CityPageModel();
        pageModel.name = model.name;
        List<CityTabModel> tabModels = parseHeadTabs(JSONUtils.getJSONArray(param, "mainHeadList", null));
        if (tabModels != null) {
            pageModel.cityTabModels.addAll(tabModels);
        }
        CityTabModel tabModel = parseNormalCityTab(JSONUtils.getJSONArray(param, "mainNormalList", null));
        if (tabModel != null) {
            pageModel.cityTabModels.add(tabModel);
        }
        // When the request yields no tabs, a default set is added: a location tab, a hot-city tab
        // left at the model's default type, and a type-2 tab. None of them gets a city list here;
        // H5ChooseDistrictExtension$4 fills tabs whose list is null.
        if (pageModel.cityTabModels.size() == 0) {
            CityTabModel tabModel1 = new CityTabModel();
            tabModel1.name = "当前定位";
            tabModel1.type = 1;
            tabModel1.needSearch = false;
            pageModel.cityTabModels.add(tabModel1);
            CityTabModel tabModel2 = new CityTabModel();
            tabModel2.name = "热门城市";
            tabModel2.needSearch = false;
            pageModel.cityTabModels.add(tabModel2);
            CityTabModel tabModel3 = new CityTabModel();
            tabModel3.type = 2;
            pageModel.cityTabModels.add(tabModel3);
        }
        model.cityPageModels.add(pageModel);
        return model;
    }

    /**
     * Example: {"title":"Hot","type":2} becomes a type-0 tab. Without a "list" its cityVOs stays
     * null, so the hot list is loaded later. Location entries never read "list". A null array
     * gives null, and an empty array gives an empty list.
     */
    protected List<CityTabModel> parseHeadTabs(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<CityTabModel> tabModels = new ArrayList<CityTabModel>();
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String name = JSONUtils.getString(jsonObject, "title");
            int type = JSONUtils.getInt(jsonObject, "type", HEAD_TYPE_NORMAL);
            List<CityVO> subList = null;
            if (type != HEAD_TYPE_LOCATE) {
                subList = parseCityList(JSONUtils.getJSONArray(jsonObject, "list", null));
            }
            CityTabModel model = new CityTabModel();
            model.name = name;
            model.type = (type == HEAD_TYPE_LOCATE) ? 1 : 0;
            model.cityVOs = subList;
            model.needSearch = false;
            tabModels.add(model);
        }
        return tabModels;
    }

    /**
     * Returns null for a missing or empty list. So an empty "mainNormalList" adds no type-2 tab,
     * and if no head tabs exist either, the default tabs apply instead.
     */
    protected CityTabModel parseNormalCityTab(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<CityVO> subList = parseCityList(jsonArray);
        if (subList != null && subList.size() != 0) {
            CityTabModel model = new CityTabModel();
            model.type = 2;
            model.cityVOs = subList;
            return model;
        }
        return null;
    }

    /**
     * Builds one page per "seniorPageList" entry, each marked fillMainLand 2. Without that array
     * the fragment has no pages, which prepareData treats as a cue to load the default oversea
     * pages in oversea and both modes.
     */
    protected CityFragmentModel parseOverseaCityFragment(JSONObject param) {
        CityFragmentModel model = new CityFragmentModel();
        model.name = JSONUtils.getString(param, "seniorTitle");
        JSONArray jsonArray = JSONUtils.getJSONArray(param, "seniorPageList", null);
        if (jsonArray != null) {
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CityPageModel pageModel = new CityPageModel();
                pageModel.fillMainLand = 2;
                pageModel.name = JSONUtils.getString(jsonObject, "title");
                List<CityTabModel> tabModels = parseHeadTabs(JSONUtils.getJSONArray(jsonObject, "headList", null));
                if (tabModels != null) {
                    pageModel.cityTabModels.addAll(tabModels);
                }
                CityTabModel tabModel = parseNormalCityTab(JSONUtils.getJSONArray(jsonObject, "normalList", null));
                if (tabModel != null) {
                    pageModel.cityTabModels.add(tabModel);
                }
                model.cityPageModels.add(pageModel);
            }
        }
        return model;
    }

    protected List<CityVO> parseCityList(JSONArray jsonArray) {
        return parseCityList(jsonArray, true);
    }

    /**
     * Nesting goes one level deep: the one-argument overload parses "subList" with subList set to
     * false, so a child's own "subList" is ignored. Null entries are skipped, an empty
     * "appendName" becomes a null enName, and "ext" goes into bizmap only when present.
     */
    protected List<CityVO> parseCityList(JSONArray jsonArray, boolean subList) {
        if (jsonArray == null) {
            return null;
        }
        List<CityVO> cityVOList = new ArrayList<CityVO>();
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {
            JSONObject city = jsonArray.getJSONObject(i);
            if (city == null) {
                continue;
            }
            String name = JSONUtils.getString(city, "name");
            String adCode = JSONUtils.getString(city, "adCode");
            String spell = JSONUtils.getString(city, "spell");
            String enName = JSONUtils.getString(city, "appendName");
            String ext = JSONUtils.getString(city, "ext", null);
            CityVO cityVO = new CityVO();
            cityVO.city = name;
            cityVO.fullCity = name;
            cityVO.adCode = adCode;
            cityVO.pinyin = spell;
            cityVO.enName = TextUtils.isEmpty(enName) ? null : enName;
            if (ext != null) {
                //小程序业务扩展参数
                cityVO.bizmap = new HashMap<>();
                cityVO.bizmap.put("ext", ext);
            }
            if (subList && city.containsKey("subList")) {
                JSONArray subList2 = JSONUtils.getJSONArray(city, "subList", null);
                if (subList2 != null) {
                    List<CityVO> cityVOs = parseCityList(subList2, false);
                    if (cityVOs != null && cityVOs.size() != 0) {
                        // The children are wrapped as one fragment, one page and one type-2 tab,
                        // all named after the parent. This is the shape prepareData and
                        // H5ChooseDistrictExtension$4 inspect for nested pinyin.
                        cityVO.cityFragmentModels = new ArrayList<CityFragmentModel>();
                        CityFragmentModel model1 = new CityFragmentModel();
                        model1.name = name;
                        CityPageModel model2 = new CityPageModel();
                        model2.name = name;
                        CityTabModel model3 = new CityTabModel();
                        model3.type = 2;
                        model3.cityVOs = cityVOs;
                        model2.cityTabModels.add(model3);
                        model1.cityPageModels.add(model2);
                        cityVO.cityFragmentModels.add(model1);
                    }
                }
            }
            cityVOList.add(cityVO);
        }
        return cityVOList;
    }
}
