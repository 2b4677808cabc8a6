/*
 * Holds one A/B test response, made of a crowd experiment list and a Darwin block of scenario
 * parameters, and answers lookups against that block. Each lookup walks
 * darwinAbInfo.scenarioParams in list order and stops at the first entry that qualifies, so an
 * earlier entry with a duplicate scenario shadows later ones. The bucket getters fall back to a
 * fixed bucket when no entry qualifies, while the two find methods return null. No method in the
 * class writes either field.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.oscar.model.DarwinAbInfoModel.Params;
import com.taobao.movie.android.integration.oscar.model.DarwinAbInfoModel.ScenarioParamModel;
import com.taobao.movie.android.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ABTestAllExperimentModel implements Serializable {
    /**
     * When the runtime reports support for a method's string id, the call is dispatched through
     * this hook and the rest of the method body is skipped.
     */
    private static transient IpChange $ipChange;
    public static final String FILM_DETAIL_BUCKET_A1 = "a1";
    public static final String FILM_DETAIL_BUCKET_A2 = "a2";
    /**
     * Also the fallback value of getFilmDetailBucket.
     */
    public static final String FILM_DETAIL_BUCKET_DEFAULT = "b";
    public static final String FILM_DETAIL_TEST_SCENARIO = "extend_show_page";
    public static final String QUICK_LOOK_TAB_BTN_GUIDE_BUCKET_DISPLAY = "display_quick";
    /**
     * Also the fallback value of getQuickLookTabGuide.
     */
    public static final String QUICK_LOOK_TAB_BTN_GUIDE_BUCKET_NO_DISPLAY = "not_display_quick";
    public static final String QUICK_LOOK_TAB_BTN_GUIDE_TEST_SCENARIO = "quick_look_display";
    public List<ABTestExperimentModel> crowdComponentVOList = new ArrayList();
    /**
     * May be null, or hold a null or empty list; each method then returns its fallback.
     */
    public DarwinAbInfoModel darwinAbInfo;

    /**
     * An entry must match both scenario and params.layout. Entries with the right scenario but
     * null params or another layout are skipped and the search goes on. TextUtils.equals counts
     * two nulls as equal, so a null str2 matches a null layout. A null or empty str returns null
     * at once.
     */
    public DarwinAbInfoModel.Params findFeedScenary(String str, String str2) {
        Params params;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "28536")) {
            return (Params) ipChange.ipc$dispatch("28536", new Object[]{this, str, str2});
        }
        DarwinAbInfoModel darwinAbInfoModel = this.darwinAbInfo;
        if (!(darwinAbInfoModel == null || CollectionUtils.isEmpty(darwinAbInfoModel.scenarioParams) || TextUtils.isEmpty(str))) {
            for (ScenarioParamModel scenarioParamModel : this.darwinAbInfo.scenarioParams) {
                if (TextUtils.equals(str, scenarioParamModel.scenario) && (params = scenarioParamModel.params) != null && TextUtils.equals(str2, params.layout)) {
                    return scenarioParamModel.params;
                }
            }
        }
        return null;
    }

    /**
     * Unlike findFeedScenary, this returns the first matching entry's params even when they are
     * null. A null result can therefore mean no match or a match without params.
     */
    public DarwinAbInfoModel.Params findScenary(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "28537")) {
            return (DarwinAbInfoModel.Params) ipChange.ipc$dispatch("28537", new Object[]{this, str});
        }
        DarwinAbInfoModel darwinAbInfoModel = this.darwinAbInfo;
        if (darwinAbInfoModel == null || CollectionUtils.isEmpty(darwinAbInfoModel.scenarioParams) || TextUtils.isEmpty(str)) {
            return null;
        }
        for (ScenarioParamModel scenarioParamModel : this.darwinAbInfo.scenarioParams) {
            if (TextUtils.equals(str, scenarioParamModel.scenario)) {
                return scenarioParamModel.params;
            }
        }
        return null;
    }

    /**
     * Entries with null params are passed over. The first extend_show_page entry that has params
     * returns its bucketCode, which may itself be null.
     */
    public String getFilmDetailBucket() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "28538")) {
            return (String) ipChange.ipc$dispatch("28538", new Object[]{this});
        }
        DarwinAbInfoModel darwinAbInfoModel = this.darwinAbInfo;
        if (darwinAbInfoModel == null || CollectionUtils.isEmpty(darwinAbInfoModel.scenarioParams)) {
            return FILM_DETAIL_BUCKET_DEFAULT;
        }
        for (ScenarioParamModel scenarioParamModel : this.darwinAbInfo.scenarioParams) {
            if (TextUtils.equals(FILM_DETAIL_TEST_SCENARIO, scenarioParamModel.scenario) && scenarioParamModel.params != null) {
                return scenarioParamModel.params.bucketCode;
            }
        }
        return FILM_DETAIL_BUCKET_DEFAULT;
    }

    /**
     * Uses the same search as getFilmDetailBucket, keyed on quick_look_display instead.
     */
    public String getQuickLookTabGuide() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "28539")) {
            return (String) ipChange.ipc$dispatch("28539", new Object[]{this});
        }
        DarwinAbInfoModel darwinAbInfoModel = this.darwinAbInfo;
        if (darwinAbInfoModel == null || CollectionUtils.isEmpty(darwinAbInfoModel.scenarioParams)) {
            return QUICK_LOOK_TAB_BTN_GUIDE_BUCKET_NO_DISPLAY;
        }
        for (ScenarioParamModel scenarioParamModel : this.darwinAbInfo.scenarioParams) {
            if (TextUtils.equals(QUICK_LOOK_TAB_BTN_GUIDE_TEST_SCENARIO, scenarioParamModel.scenario) && scenarioParamModel.params != null) {
                return scenarioParamModel.params.bucketCode;
            }
        }
        return QUICK_LOOK_TAB_BTN_GUIDE_BUCKET_NO_DISPLAY;
    }

    /**
     * Every discovery_tab entry is checked, not just the first. Any one whose params hold "2.0" in
     * group1, group2 or group3Community makes the answer false, and no data gives true. Example:
     * group1 "1.0" with group2 "2.0" returns false.
     */
    public boolean isCommunityTypeOne() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "28540")) {
            return ((Boolean) ipChange.ipc$dispatch("28540", new Object[]{this})).booleanValue();
        }
        DarwinAbInfoModel darwinAbInfoModel = this.darwinAbInfo;
        if (darwinAbInfoModel == null || CollectionUtils.isEmpty(darwinAbInfoModel.scenarioParams)) {
            return true;
        }
        for (ScenarioParamModel scenarioParamModel : this.darwinAbInfo.scenarioParams) {
            if (TextUtils.equals("discovery_tab", scenarioParamModel.scenario)) {
                Params params = scenarioParamModel.params;
                if (params != null && ("2.0".equals(params.group1Community) || "2.0".equals(scenarioParamModel.params.group2Community) || "2.0".equals(scenarioParamModel.params.group3Community))) {
                    return false;
                }
            }
        }
        return true;
    }
}
