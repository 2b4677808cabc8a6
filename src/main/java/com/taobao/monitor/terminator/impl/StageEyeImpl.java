/*
 * Tracks one visible activity at a time as a page: start opens a page model unless filters exclude
 * the activity, its window or its URL host. onStage, onError, onException and notifyLifecycle then
 * append elements to that model, and stop decides whether the page looks broken and, if so,
 * reports it. The model, activityHash, startTime and actionAnalyzer are shared state that every
 * stop path resets, so calls are expected in the order start, then optional hookWindowCallback and
 * stage events, then stop for the same activity. Stop walks the decor view and any top window
 * through UI analyzers, applies a load-time threshold for each page type, and passes a reported
 * model with page history to the collector pipeline.
 */
package com.taobao.monitor.terminator.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.taobao.monitor.terminator.StageEye;
import com.taobao.monitor.terminator.common.NotSupportException;
import com.taobao.monitor.terminator.sysevent.ActionAnalyzer;
import com.taobao.monitor.terminator.sysevent.WindowCallbackProxy;
import com.taobao.monitor.terminator.ui.UiAnalyzerGroup;
import com.taobao.monitor.terminator.ui.UiWebViewCallbackAnalyzer;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdUtils2;
import unnamed.AnalysisEvent;
import unnamed.AnalysisResult;
import unnamed.ApmLogger2;
import unnamed.CollectorPipeline;
import unnamed.ConfigStore3;
import unnamed.FilterRules;
import unnamed.PageStageModel;
import unnamed.StringBuilderUtil2;
import unnamed.TopWindowFinder;
import unnamed.UrlPosition;
import unnamed.UrlUtils;
import unnamed.ViewTreeAnalyzer2;

public class StageEyeImpl implements StageEye, StageLifecycle {

    /**
     * Model of the page in progress; it is null when no page is tracked or the page was filtered,
     * which makes recordStage and hookWindowCallback do nothing.
     */
    StageModel model;
    UrlPosition currentPage;
    private int activityHash;
    private final CollectorPipeline helper = new CollectorPipeline();
    private ActionAnalyzer actionAnalyzer = null;
    /**
     * Set to uptimeMillis in start; stop and reportHistory subtract it to get how long the page
     * was visible.
     */
    long startTime = 0;

    /**
     * Names of recently started pages, pushed in start even for filtered activities; reportHistory
     * joins them into the pageList entry.
     */
    private RingBuffer<UrlPosition> pageHistory = new RingBuffer<UrlPosition>(5);

    public StageEyeImpl() {
        new AppLifecycle(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStage(String group, String stageName, Map<String, Object>... values) {
        recordStage(group, stageName, "STAGE", null, values);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(String group, String stageName, String errorCode, Map<String, Object>... values) {
        recordStage(group, stageName, "ERROR", errorCode, values);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onException(String group, String stageName, String errorCode, Map<String, Object>... values) {
        recordStage(group, stageName, "EXCEPTION", errorCode, values);
    }

    @SuppressWarnings("unchecked")
    private void recordStage(final String group, final String stageName, final String type, final String errorCode, Map<String, Object>... values) {
        // Zero or one value map is supported; two or more throw NotSupportException, and a null
        // varargs array records the element with no map.
        if (values != null && values.length > 1) {
            throw new NotSupportException();
        }
        // Reads the field once, so the null check and the add use the same model; events that
        // arrive while no page is tracked are dropped.
        StageModel model = this.model;
        if (model != null) {
            model.addStageElement(AdUtils2.newElementWithCode(group, stageName, type, errorCode, values != null && values.length == 1 ? values[0] : null));
        }
    }

    @Override
    public void start(Activity activity) {
        startTime = SystemClock.uptimeMillis();
        Class<? extends Activity> clazz = activity.getClass();
        String activityName = clazz.getName();
        //存储这个hashcode保证和最后的一致， 预防跨页面的情况
        activityHash = activity.hashCode();

        // Clears the previous page's state first, so a filtered or windowless activity leaves
        // model null and stop exits early.
        model = null;
        actionAnalyzer = null;
        String pageName;
        Intent intent = activity.getIntent();
        String url = null;
        if (intent != null) {
            url = intent.getDataString();
        }

        // Example: an activity whose intent carries a data string gets the page name
        // SimpleName|data; without one, only the simple class name is used.
        if (!TextUtils.isEmpty(url)) {
            pageName = clazz.getSimpleName() + "|" + url;
        } else {
            pageName = clazz.getSimpleName();
        }

        currentPage = new UrlPosition(pageName);
        pageHistory.push(currentPage);
        // When FilterRules.isAllowed accepts the full class name, the page is kept only in history
        // and no model is created; the URL host check below works the same way.
        if (FilterRules.isAllowed(activityName)) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        if (!TextUtils.isEmpty(url) && FilterRules.isAllowed(UrlUtils.extractHost(url))) {
            return;
        }
        this.model = new StageModelProxy(new PageStageModel(activityName, url));
    }

    @Override
    public void stop(Activity activity) {
        ApmLogger2.log("StageEyeImpl", "currentPageName", activity.getClass().getName());
        // A different hashCode means this stop belongs to a different activity from the one
        // started, so the state is dropped without analysis.
        if (model == null || activity.hashCode() != activityHash) {
            model = null;
            actionAnalyzer = null;
            startTime = 0;
            return;
        }
        boolean need = false;

        if (model.hasErrorCode()) {
            need = true;
        } else {
            // Without an error code, the page is still examined if the user has not scrolled past
            // the move threshold and the page stayed visible longer than visibleDuration, 8000 ms
            // by default; forceDump then decides. Example: 9000 ms with no scroll examines the
            // page, but 5000 ms does not.
            if (!(actionAnalyzer != null && actionAnalyzer.isMoving()) && SystemClock.uptimeMillis() - startTime > ConfigStore3.getInt("visibleDuration", 8000)) {
                need = ConfigStore3.getBoolean("forceDump", true);
            }
        }

        if (!need) {
            model = null;
            actionAnalyzer = null;
            startTime = 0;
            return;
        }

        final long uiStartTime = SystemClock.uptimeMillis();

        PageResult pageResult;
        Window window = activity.getWindow();
        if (window == null) {
            // Without a window nothing can be walked, so the page counts as a UI error of type
            // UNKNOWN, which none of the load-time rules below blocks.
            pageResult = new PageResult(true, "UNKNOWN", true, null);
        } else {
            View rootView = window.getDecorView();
            UiAnalyzerGroup group = new UiAnalyzerGroup(activity);
            ViewTreeAnalyzer2 treeAnalyzer = new ViewTreeAnalyzer2(group);
            // Both walks feed the same analyzer group, so its result and page type cover the page
            // and any window above it.
            treeAnalyzer.ergodic(rootView);
            View contentView = TopWindowFinder.getTopDecorView();

            if (contentView != null) {
                // a window on top of the page (e.g. a dialog) is analyzed as well
                treeAnalyzer.ergodic(contentView);
                ApmLogger2.log("StageEyeImpl", "hasDialog");
            }

            AnalysisResult result = group.result();
            String pageType = group.getPageType();
            String innerUrl = group.getInnerUrl();
            model.setPageType(pageType);
            // Only H5 pages store the inner URL the analyzers found as the redirect URL.
            if ("H5".equals(pageType)) {
                model.setRedirectUrl(innerUrl);
            }
            AnalysisEvent event;
            boolean hasUiError;
            if (!result.isError()) {
                event = AdUtils2.newElement("APP_INFO", "UiAnalyzer", "SYSTEM", null);
                hasUiError = false;
            } else {
                model.setAppearance(result.getAppearance());
                hasUiError = true;
                Map<String, Object> uiAnalysisMap = new HashMap<String, Object>();
                uiAnalysisMap.put("result", result.getResult());
                event = AdUtils2.newElementWithCode("APP_INFO", "UiAnalyzer", "ERROR", result.getErrorCode(), uiAnalysisMap);
            }
            // A UI analysis element is added in both outcomes: SYSTEM when the page is clean, and
            // ERROR with the analyzer's code and result map otherwise.
            model.addStageElement(event);
            pageResult = new PageResult(hasUiError, pageType, false, null);
        }

        ApmLogger2.log("StageEyeImpl", StringBuilderUtil2.createBuilder("hasUiError:").append(pageResult.hasError).toString());

        // Error pages are reported only after they have been visible long enough for their type;
        // DEFAULT pages also depend on needUploadDefaultErrorPage, and other types such as UNKNOWN
        // pass.
        if (model.hasErrorCode() || pageResult.hasError) {
            String pageType = pageResult.pageType;
            boolean canPost = true;
            if ("DEFAULT".equals(pageType)) {
                canPost = ConfigStore3.getBoolean("needUploadDefaultErrorPage", true);
            }
            if (canPost) {
                if ("H5".equals(pageType)) {
                    long time = SystemClock.uptimeMillis() - startTime;
                    // Example: an H5 page with an error closed after 7000 ms stays under the
                    // default 10000 ms and is not reported; closed after 12000 ms, it is.
                    if (time > ConfigStore3.getInt("h5LoadDuration", 10 * 1000)) {
                        canPost = true;
                    } else {
                        canPost = false;
                    }
                } else {
                    long time = SystemClock.uptimeMillis() - startTime;
                    // NATIVE and WEEX each use their own threshold, 8000 ms by default; for any
                    // other type canPost keeps its earlier value.
                    if ("NATIVE".equals(pageType)) {
                        if (time > ConfigStore3.getInt("loadDuration", 8 * 1000)) {
                            canPost = true;
                        } else {
                            canPost = false;
                        }
                    }
                    if ("WEEX".equals(pageType)) {
                        if (time > ConfigStore3.getInt("weexLoadDuration", 8 * 1000)) {
                            canPost = true;
                        } else {
                            canPost = false;
                        }
                    }

                }
            }

            if (canPost) {
                ApmLogger2.log("StageEyeImpl", StringBuilderUtil2.createBuilder("hasError:").append(model.hasErrorCode()).toString());
                reportHistory(activity, model);
            }
        } else {
            // An H5 page with no errors gets a second walk of its decor view, using a web view
            // analyzer whose callback receives this instance, the model and the activity.
            if (window != null && ConfigStore3.getBoolean("needH5VisiblePicture", true) && "H5".equals(pageResult.pageType)) {
                // Captured before this.model is cleared at the end of stop, so the callback is
                // built with this page's model.
                final StageModel stageModel = model;
                final UiWebViewCallbackAnalyzer webViewCallbackAnalyzer = new UiWebViewCallbackAnalyzer(new WebViewCallback(this, stageModel, activity));

                View rootView = window.getDecorView();
                new ViewTreeAnalyzer2(webViewCallbackAnalyzer).ergodic(rootView);
            }
        }

        final long uiEndTime = SystemClock.uptimeMillis();

        ApmLogger2.log("StageEyeImpl", StringBuilderUtil2.createBuilder("analysis error cost:").append(uiEndTime - uiStartTime).toString());

        // Every exit from stop resets model, actionAnalyzer and startTime, so a later stage event
        // or stop without a new start does nothing.
        model = null;
        actionAnalyzer = null;
        startTime = 0;

    }

    /**
     * Adds the page history and the visible duration to the given model, then passes the activity
     * and model to the collector pipeline with a CollectorCallback. It reads startTime, so it must
     * run before stop resets that field.
     */
    final void reportHistory(Activity activity, final StageModel stageModel) {
        StringBuilder sb = new StringBuilder();
        // Each entry's toString is appended followed by a semicolon, so the list ends with a
        // trailing separator.
        RingBuffer<UrlPosition>.RingBufferIterator it = pageHistory.new RingBufferIterator();
        while (it.hasNext()) {
            UrlPosition e = it.next();
            sb.append(e.toString());
            sb.append(";");
        }
        Map<String, Object> historyMap = new HashMap<String, Object>();
        historyMap.put("pageList", sb.toString());
        stageModel.addStageElement(AdUtils2.newElement("APP_INFO", "HistoryPages:", "STAGE", historyMap));

        long visibleDuration = SystemClock.uptimeMillis() - startTime;
        stageModel.setDuration(visibleDuration);
        stageModel.addStageElement(AdUtils2.newElement("APP_INFO", "VisibleDuration:" + visibleDuration, "STAGE", null));

        helper.collect(activity, new CollectorCallback(this, stageModel));
    }


    @Override
    public void notifyLifecycle(Activity activity, String msg) {
        // Lifecycle messages are recorded as SYSTEM elements named SimpleName@hashCode_msg, and,
        // like other stages, only while a model exists.
        recordStage("APP_INFO", activity.getClass().getSimpleName() + "@" + activity.hashCode() + "_" + msg, "SYSTEM", null);
    }


    /**
     * Installs touch and key tracking for the current page. It does nothing without a window, a
     * page model or an existing callback, or when an analyzer is already installed, so it wraps at
     * most once per start.
     */
    public void hookWindowCallback(Activity activity) {
        Window w = activity.getWindow();

        if (w == null) {
            return;
        }

        if (model == null) {
            return;
        }

        try {
            Window.Callback windowCallback = w.getCallback();
            if (windowCallback == null) {
                return;
            }

            if (actionAnalyzer != null) {
                return;
            }

            actionAnalyzer = new ActionAnalyzer(new ActionCallback(this));

            ClassLoader loader = StageEyeImpl.class.getClassLoader();
            WindowCallbackProxy proxy = new WindowCallbackProxy(windowCallback, actionAnalyzer);
            // The window's callback is replaced by a dynamic proxy that shows each event to the
            // analyzer and then forwards it to the original callback.
            w.setCallback((Window.Callback) Proxy.newProxyInstance(loader, new Class<?>[]{Window.Callback.class}, proxy));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Outcome of the UI walk that stop uses: whether the page counts as broken, and its page type.
     */
    private static class PageResult {
        boolean hasError;
        String pageType;

        PageResult(boolean error, String pageType, boolean hasDialog, ActionCallback callback) {
            this.hasError = error;
            this.pageType = pageType;
        }
    }
}
