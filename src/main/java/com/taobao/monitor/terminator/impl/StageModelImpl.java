/*
 * Wraps a Stage and feeds it the events of one page. The setters copy page type, duration, extras
 * and redirect URL onto the Stage, and addStageElement stores each element while sorting error
 * elements into ignored keys or error keys. finish() then builds an analyzer: a group when the
 * useIntelligentAnalyzer switch is on (default true), otherwise an empty one. It adds a WEEX or H5
 * error analyzer by stage type and runs preAnalysis, one analysis call per stored element in
 * insertion order, then postAnalysis. Finally it stores the reasons on the Stage, hands the Stage
 * to Global and recycles it, so every element must be added before finish is called.
 */
package com.taobao.monitor.terminator.impl;

import android.text.TextUtils;

import com.taobao.monitor.terminator.analysis.EmptyAnalyzer;
import com.taobao.monitor.terminator.analysis.H5ErrorAnalyzer;
import com.taobao.monitor.terminator.analysis.IntelligentAnalyzer;
import com.taobao.monitor.terminator.analysis.IntelligentAnalyzerGroup;
import com.taobao.monitor.terminator.analysis.WeexErrorAnalyzer;
import com.taobao.monitor.terminator.common.Global;
import com.taobao.monitor.terminator.configure.Switcher;

import java.util.List;
import java.util.Map;

public class StageModelImpl implements StageModel {
    private final Stage stage;

    public StageModelImpl(String type, String action) {
        stage = new Stage(type, action);
    }

    @Override
    public void setAppearance(Map<String, ?> info) {
        stage.setExtras(info);
    }

    @Override
    public void setDuration(long duration) {
        stage.setDuration(duration);
    }

    @Override
    public void setPageType(String pageType) {
        stage.setType(pageType);
    }

    @Override
    public void setRedirectUrl(String redirectUrl) {
        // The redirect URL is kept in the Stage's source type field; this model has no separate
        // redirect field.
        stage.setSourceType(redirectUrl);
    }

    @Override
    public void addStageElement(StageElement element) {
        // Every element is stored for the analysis pass in finish, whatever its category or
        // status; the checks below only add flags, data and keys on top of that.
        stage.addElement(element);
        if (element.getCategory() != null) {
            switch (element.getCategory()) {
                case "NETWORK": {
                    // A NETWORK element named isWeakNet=true, as emitted by TBNetworkLifeMonitor
                    // on a slow network, marks the stage visible; isWeakNet=false does not reset
                    // the flag.
                    if ("isWeakNet=true".equals(element.getName())) {
                        stage.setVisible(true);
                    }
                    break;
                }
            }
        }

        // Multi-process H5 elements also copy their data into the stage data under the element
        // name MULTI_PROC.
        if ("H5".equals(element.getCategory()) && "MULTI_PROC".equals(element.getName())) {
            stage.addData(element.getName(), element.getData());
        }

        if ("ERROR".equals(element.getStatus()) && element.getCategory() != null) {
            switch (element.getCategory()) {
                case "MTOP":
                case "NETWORK": {
                    // The data map is read without a null check, so MTOP and NETWORK error
                    // elements are expected to carry one. The URL is taken from url, then
                    // innerUrl, then apmUrl. A non-empty String URL makes the code an ignored key,
                    // for example data {innerUrl: "a"}; with no URL nothing is recorded, and these
                    // two categories never become error keys.
                    Map<String, Object> data = element.getData();
                    Object urlObj = data.get("url");
                    if (urlObj == null) {
                        urlObj = data.get("innerUrl");
                    }
                    if (urlObj == null) {
                        urlObj = data.get("apmUrl");
                    }
                    String url = null;
                    if (urlObj instanceof String) {
                        url = (String) urlObj;
                    }
                    if (!TextUtils.isEmpty(url)) {
                        stage.addIgnoredKey(element.getCode());
                    }
                    break;
                }
                // Image errors are neither ignored nor counted as error keys.
                case "IMAGE":
                    break;
                default: {
                    // Any other category, such as an error from an H5 or WEEX element, is recorded
                    // as an error key, which is what hasErrorCode reports.
                    stage.addErrorKey(element.getCategory(),element.getCode());
                    break;
                }
            }
        }
    }

    @Override
    public boolean hasErrorCode() {
        // Through addStageElement, only errors outside MTOP, NETWORK and IMAGE can make this true.
        return stage.getErrorKeys().size() != 0;
    }

    @Override
    public void finish() {
        IntelligentAnalyzer analyzer;
        if (Switcher.getSwitchValue("useIntelligentAnalyzer", true)) {
            analyzer = new IntelligentAnalyzerGroup();
        } else {
            analyzer = new EmptyAnalyzer();
        }

        // Only a group can take extra analyzers, so with the switch off WEEX and H5 pages get no
        // page-specific analyzer.
        if ("WEEX".equals(stage.getType())) {
            if (analyzer instanceof IntelligentAnalyzerGroup) {
                ((IntelligentAnalyzerGroup) analyzer).addAnalyzer(new WeexErrorAnalyzer());
            }
        } else if ("H5".equals(stage.getType())) {
            if (analyzer instanceof IntelligentAnalyzerGroup) {
                ((IntelligentAnalyzerGroup) analyzer).addAnalyzer(new H5ErrorAnalyzer());
            }
        }

        // The analyzer sees preAnalysis, then each element, then postAnalysis, and its result is
        // read only after postAnalysis.
        analyzer.preAnalysis();
        List<StageElement> stageElements = stage.getElements();
        for (StageElement stageElement : stageElements) {
            analyzer.analysis(stageElement);
        }
        analyzer.postAnalysis();
        stage.setReasons(analyzer.analysisResult());

        // The reasons are set before the Stage goes to Global, and recycle runs only after that
        // handoff.
        Global.getInstance().handleStage(stage);

        stage.recycle();
    }

}
