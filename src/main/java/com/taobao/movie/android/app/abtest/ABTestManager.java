package com.taobao.movie.android.app.abtest;

import android.text.TextUtils;

import com.taobao.movie.android.integration.oscar.model.ABTestAllExperimentModel;
import com.taobao.movie.android.integration.oscar.model.ABTestExperimentModel;
import com.taobao.movie.android.integration.oscar.model.DarwinAbInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's A/B experiments of this run: the scenario params that the scenario requests bring
 * back (discovery tab, feed entrance...) and the crowd experiments that weex pages read by code.
 * Everything is held in one {@link ABTestAllExperimentModel}, so that the model's lookups
 * (findScenary, isCommunityTypeOne...) see the latest params.
 */
public class ABTestManager {

    private static final ABTestManager INSTANCE = new ABTestManager();

    private final ABTestAllExperimentModel experiments = new ABTestAllExperimentModel();

    public static ABTestManager getInstance() {
        return INSTANCE;
    }

    /** The held experiments; never null, its scenario list starts empty. */
    public ABTestAllExperimentModel getAllExperiments() {
        return experiments;
    }

    /**
     * Sets the params of a scenario: the first entry with that scenario gets them, or a new entry
     * is added. An empty scenario is ignored.
     */
    public synchronized void updateParams(String scenario, DarwinAbInfoModel.Params params) {
        if (TextUtils.isEmpty(scenario)) {
            return;
        }
        if (experiments.darwinAbInfo == null) {
            experiments.darwinAbInfo = new DarwinAbInfoModel();
        }
        if (experiments.darwinAbInfo.scenarioParams == null) {
            experiments.darwinAbInfo.scenarioParams = new ArrayList<>();
        }
        for (DarwinAbInfoModel.ScenarioParamModel model : experiments.darwinAbInfo.scenarioParams) {
            if (TextUtils.equals(scenario, model.scenario)) {
                model.params = params;
                return;
            }
        }
        DarwinAbInfoModel.ScenarioParamModel model = new DarwinAbInfoModel.ScenarioParamModel();
        model.scenario = scenario;
        model.params = params;
        experiments.darwinAbInfo.scenarioParams.add(model);
    }

    /** The same as {@link #updateParams}. */
    public void updateScenarioParams(String scenario, DarwinAbInfoModel.Params params) {
        updateParams(scenario, params);
    }

    /** The same as {@link #updateParams}: the params are kept for the rest of the run. */
    public void saveParams(String scenario, DarwinAbInfoModel.Params params) {
        updateParams(scenario, params);
    }

    /** The crowd experiment with this code, or null. */
    public synchronized ABTestExperimentModel getConfigByCode(String code) {
        if (experiments.crowdComponentVOList == null || TextUtils.isEmpty(code)) {
            return null;
        }
        for (ABTestExperimentModel model : experiments.crowdComponentVOList) {
            if (model != null && TextUtils.equals(code, model.code)) {
                return model;
            }
        }
        return null;
    }

    /** All crowd experiments. */
    public List<ABTestExperimentModel> getAllConfigs() {
        return experiments.crowdComponentVOList;
    }
}
