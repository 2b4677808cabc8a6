/*
 * Runs a page-type analyzer, a WebView URL analyzer and a list of child analyzers over each view
 * handed to analysis, then collects the child results into one AnalysisResult. The constructor
 * decides from the activity whether the page is simple and which page type to start from. It adds
 * each child only when that child's ConfigStore switch is on, and every switch defaults to true.
 * The type and URL analyzers are read separately through getPageType and getInnerUrl and take no
 * part in result.
 */
package com.taobao.monitor.terminator.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRegistry;
import unnamed.AnalysisResult;
import unnamed.ConfigStore;
import unnamed.StringPair;
import unnamed.WebViewUrlAnalyzer;

@Keep
public final class UiAnalyzerGroup implements UiAnalysis, UiResult<AnalysisResult> {

    /**
     * Insertion order is the order in which children see each view and in which their results are
     * added.
     */
    private List<UiAnalyzer> children = new ArrayList<>();
    private final PageTypeAnalyzer typeAnalyzer;
    private final WebViewUrlAnalyzer urlAnalyzer = new WebViewUrlAnalyzer();

    public UiAnalyzerGroup(Activity activity) {
        // A page counts as simple if the registry blocks its class name, or, for a WXActivity, if
        // the intent's data string matches a registry pattern. A WXActivity with a null intent
        // stays non-simple.
        boolean isSimplePage = ActivityRegistry.isBlocked(activity.getClass().getName());
        if (!isSimplePage) {
            if ("WXActivity".equals(activity.getClass().getSimpleName())) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    String data = intent.getDataString();
                    isSimplePage = ActivityRegistry.matchesPattern(data);
                }
            }
        }

        typeAnalyzer = createPageTypeAnalyzer(activity);
        if (ConfigStore.getBoolean("UiCountAnalyzer", true)) {
            // Only the count analyzer receives the simple-page flag.
            children.add(new UiCountAnalyzer(isSimplePage));
        }
        if (ConfigStore.getBoolean("UiTextAnalyzer", true)) {
            children.add(new UiTextAnalyzer());
        }
        if (ConfigStore.getBoolean("UiImageAnalyzer", true)) {
            children.add(new UiImageAnalyzer());
        }
        if (ConfigStore.getBoolean("UiServerErrorAnalyzer", true)) {
            children.add(new UiServerErrorAnalyzer());
        }
        if (ConfigStore.getBoolean("UiWebViewAnalyzer", true)) {
            children.add(new WebViewAnalyzer());
        }
    }

    private PageTypeAnalyzer createPageTypeAnalyzer(Activity activity) {
        String simpleName = activity.getClass().getSimpleName();

        // Browser activities match by name suffix and the rest by exact simple name; anything
        // unmatched starts as NATIVE. The TBWMLActivity analyzer is built disabled, so its type
        // stays WEEX for the whole pass.
        if (simpleName.endsWith("BrowserActivity")) {
            return new PageTypeAnalyzer("H5");
        } else if (simpleName.equals("ShopRenderActivity")) {
            return new PageTypeAnalyzer("WEEX");
        } else if (simpleName.equals("WXActivity")) {
            return new PageTypeAnalyzer("WEEX");
        } else if (simpleName.equals("TBWMLActivity")) {
            // 特殊情况
            return new PageTypeAnalyzer("WEEX", true);
        } else {
            return new PageTypeAnalyzer("NATIVE");
        }
    }

    @Override
    public void analysis(View root) {
        // The type analyzer sees each view before the URL analyzer and the children do.
        if (typeAnalyzer != null) {
            typeAnalyzer.analysis(root);
        }

        urlAnalyzer.analysis(root);

        for (UiAnalyzer child : children) {
            child.analysis(root);
        }
    }

    public String getInnerUrl() {
        return urlAnalyzer.getUrl2();
    }

    public String getPageType() {
        return typeAnalyzer.getPageType();
    }

    @Override
    public AnalysisResult result() {
        AnalysisResult analysisResult = new AnalysisResult();
        for (UiAnalyzer child : children) {
            StringPair stringPair = child.result();
            // Children that report nothing, either a null pair or an empty first element, are left
            // out. Each added entry is keyed by the child's simple class name.
            if (stringPair != null && !TextUtils.isEmpty(stringPair.getFirst())) {
                analysisResult.add(child.getClass().getSimpleName(), stringPair);
            }
        }

        return analysisResult;
    }
}
