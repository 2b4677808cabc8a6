/*
 * Fills in city data the request left out, on an IO thread, then hands control back to the main
 * thread. It walks every fragment, page and tab. A tab with no city list that is not the location
 * tab (type 1) gets the hot list when it is type 0 and the normal list when it is type 2; mainland
 * normal lists also go through mainMergeOptions. It then computes missing pinyin for type-2 tabs
 * and their first nested list, and adds default oversea pages to an empty oversea fragment. Every
 * change is made in place on the shared cityFragments list.
 */
package com.alipay.mobile.beehive.cityselect.impl;

import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.cityselect.model.CityFragmentModel;
import com.alipay.mobile.beehive.cityselect.model.CityPageModel;
import com.alipay.mobile.beehive.cityselect.model.CityTabModel;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.util.CityOpenAPIUtils;
import com.alipay.mobile.beehive.cityselect.util.PinYinAndHanziUtils;

import java.util.List;

class H5ChooseDistrictExtension$4 implements Runnable {
    final H5ChooseDistrictExtension extension;
    final List cityFragments;
    /**
     * The mode prepareData received. It picks the source lists and decides which fragment may
     * receive default oversea pages.
     */
    final int mode;
    final JSONObject object;
    /**
     * Not run here; the runnable posted at the end receives this object and so can reach it.
     */
    final Runnable onDone;

    H5ChooseDistrictExtension$4(H5ChooseDistrictExtension ext, List fragments, int modeValue, JSONObject obj, Runnable callback) {
        extension = ext;
        cityFragments = fragments;
        mode = modeValue;
        object = obj;
        onDone = callback;
    }

    @Override
    public void run() {
        int modelsSize = cityFragments.size();
        for (int i = 0; i < modelsSize; i++) {
            for (CityPageModel pageModel : ((CityFragmentModel) cityFragments.get(i)).cityPageModels) {
                for (CityTabModel cityTabModel : pageModel.cityTabModels) {
                    // Only tabs whose list is null are filled. An empty but non-null list is kept
                    // as the caller sent it.
                    if (cityTabModel.cityVOs == null && cityTabModel.type != 1) {
                        if (cityTabModel.type == 0) {
                            //按位置顺序主城市、主城市、境外
                            if (mode == H5ChooseDistrictExtension.MODE_BOTH_MAINLAND_OVERSEA) {
                                if (i == 0) {
                                    cityTabModel.cityVOs = CityOpenAPIUtils.getHotCityList(1);
                                } else {
                                    cityTabModel.cityVOs = CityOpenAPIUtils.getHotCityList(2);
                                }
                            } else if (mode == H5ChooseDistrictExtension.MODE_OVERSEA) {
                                cityTabModel.cityVOs = CityOpenAPIUtils.getHotCityList(2);
                            } else {
                                cityTabModel.cityVOs = CityOpenAPIUtils.getHotCityList(0);
                            }
                        }
                        if (cityTabModel.type == 2) {
                            //按位置顺序主城市、主城市、境外
                            if (mode == H5ChooseDistrictExtension.MODE_BOTH_MAINLAND_OVERSEA) {
                                if (i == 0) {
                                    cityTabModel.cityVOs = CityOpenAPIUtils.getNormalCityList(1);
                                    // Merge options are applied right after loading, and only to
                                    // mainland normal lists: fragment 0 in both-mode with type 1,
                                    // and mainland mode with type 0. Oversea lists are never
                                    // merged.
                                    cityTabModel.cityVOs = extension.handleMainMergeOptions(object, cityTabModel.cityVOs, 1);
                                } else {
                                    cityTabModel.cityVOs = CityOpenAPIUtils.getNormalCityList(2);
                                }
                            } else if (mode == H5ChooseDistrictExtension.MODE_OVERSEA) {
                                cityTabModel.cityVOs = CityOpenAPIUtils.getNormalCityList(2);
                            } else {
                                cityTabModel.cityVOs = CityOpenAPIUtils.getNormalCityList(0);
                                cityTabModel.cityVOs = extension.handleMainMergeOptions(object, cityTabModel.cityVOs, 0);
                            }
                        }
                    }
                    // Pinyin fill also covers lists the caller supplied. A city sent without
                    // "spell" gets pinyin derived from its name by PinYinAndHanziUtils.
                    if (cityTabModel.type == 2 && cityTabModel.cityVOs != null && cityTabModel.cityVOs.size() != 0) {
                        for (CityVO cityVO : cityTabModel.cityVOs) {
                            if (TextUtils.isEmpty(cityVO.pinyin)) {
                                cityVO.pinyin = PinYinAndHanziUtils.toPinyin(cityVO.city);
                            }
                            if (cityVO.cityFragmentModels == null || cityVO.cityFragmentModels.size() == 0) {
                                continue;
                            }
                            // Only the first fragment and first page of each city's nested
                            // structure are checked. This matches the single-level shape
                            // parseCityList builds from a "subList".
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
                                            cityVO1.pinyin = PinYinAndHanziUtils.toPinyin(cityVO1.city);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // An oversea fragment that parsed with no pages, because the request had no
        // "seniorPageList", receives the default oversea pages. A null result leaves it empty.
        if (mode == H5ChooseDistrictExtension.MODE_OVERSEA) {
            if (cityFragments.size() == 1 && ((CityFragmentModel) cityFragments.get(0)).cityPageModels.size() == 0) {
                List<CityPageModel> pageModels = CityOpenAPIUtils.getOverseaCityPages();
                if (pageModels != null) {
                    ((CityFragmentModel) cityFragments.get(0)).cityPageModels.addAll(pageModels);
                }
            }
        } else if (mode == H5ChooseDistrictExtension.MODE_BOTH_MAINLAND_OVERSEA) {
            // In both-mode the oversea fragment is the second one, at index 1.
            if (cityFragments.size() == 2 && ((CityFragmentModel) cityFragments.get(1)).cityPageModels.size() == 0) {
                List<CityPageModel> pageModels = CityOpenAPIUtils.getOverseaCityPages();
                if (pageModels != null) {
                    ((CityFragmentModel) cityFragments.get(1)).cityPageModels.addAll(pageModels);
                }
            }
        }
        // Posted to the main thread only after all filling above is done, so the main-thread step
        // sees complete data.
        ExecutorUtils.runOnMain(new H5ChooseDistrictExtension$4$1(this));
    }
}
