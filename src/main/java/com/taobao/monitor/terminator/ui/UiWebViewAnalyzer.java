/*
 * Judges whether a web page looks blank or broken. Each system or UC WebView passed to analysis
 * gets a snapshot, cached on the view by tag, and result() judges the last one. The judgment first
 * looks for an element text that contains a configured word or equals one exactly. Failing that,
 * on a page with fewer than five elements, it checks whether images cover at least half the page
 * area.
 */
package com.taobao.monitor.terminator.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.taobao.android.applicationmonitor_terminator_impl.R;
import com.taobao.monitor.terminator.configure.TextConfigure;
import com.taobao.monitor.terminator.ui.h5.AbsWebViewSnapshot;
import com.taobao.monitor.terminator.ui.h5.SysWebSnapshot;
import com.taobao.monitor.terminator.ui.h5.UCWebSnapshot;
import com.taobao.monitor.terminator.ui.h5.WebDescription;

import java.util.List;
import java.util.Set;

import unnamed.StringBuilderFactory;

public  class UiWebViewAnalyzer implements UiAnalyzer {

    /**
     * Each WebView passed to analysis overwrites this, so only the last one visited is judged.
     */
    protected AbsWebViewSnapshot snapshot;

    /**
     * Both word sets come from TextConfigure, and contain matches are tried before exact ones.
     */
    private static final Set<String> containWords = TextConfigure.containTexts;
    private static final Set<String> exactWords = TextConfigure.equalTexts;

    protected static UiAnalyzerResult analyzeDescription(WebDescription webDescription) {

        if (webDescription == null) {
            return null;
        }
        UiAnalyzerResult result = null;

        List<WebDescription.WebViewElement> elements = webDescription.getElements();

        boolean isExist;
        // A page with no elements at all gets the no-images-no-text result with an empty
        // description and skips the area check below.
        if(elements.size() != 0){
            outer:
            for (WebDescription.WebViewElement element : elements) {
                // Image elements have no text to match and are skipped. The first text that
                // matches a word becomes the result, with the text used as both name and
                // description.
                if ("IMG".equals(element.getType())) {
                    continue;
                }

                String text = element.getText();

                if (!TextUtils.isEmpty(text)) {
                    isExist = false;

                    for (String word : containWords) {
                        if (text.contains(word)) {
                            isExist = true;
                            break;
                        }
                    }

                    if (!isExist) {
                        for (String word : exactWords) {
                            if (text.equals(word)) {
                                isExist = true;
                                break;
                            }
                        }
                    }

                    if (isExist) {
                        result = new UiAnalyzerResult(text, text);
                        break outer;
                    }
                }
            }
        }else{
            result = new UiAnalyzerResult("无图无文字","");
        }

        // This fallback applies to sparse pages only. A 1000x2000 header gives an area of 2000000;
        // one 800x1000 image among four elements covers 800000, and 1600000 < 2000000 yields the
        // too-few-elements result, whose description carries the element count.
        if(result == null && elements.size() < 5){
            //元素较少时, 按图片面积判断页面是否过空
            WebDescription.WebViewHeader header = webDescription.getHeader();
            int area = header.getHeight() * header.getWidth();
            int validViewArea = 0;

            for (WebDescription.WebViewElement element : elements) {
                if ("IMG".equals(element.getType())) {
                    validViewArea += element.getWidth() * element.getHeight();
                }
            }

            if(validViewArea * 2 < area){
                //图片面积不足页面的一半
                result = new UiAnalyzerResult("页面布局元素过少",StringBuilderFactory.create("validViewCount:").append(elements.size()).toString());
            }

        }

        return result;
    }

    @Override
    public void analysis(View view) {
        // Views of any other type leave the previous snapshot in place.
        if (view instanceof WebView || view instanceof com.uc.webview.export.WebView) {
            snapshot = getOrCreateSnapshot(view);
        }
    }

    protected AbsWebViewSnapshot getOrCreateSnapshot(View view) {
        // A snapshot already stored under the web_view_snapshot tag is reused, so a WebView is
        // captured only once while the tag holds it.
        Object obj = view.getTag(R.id.web_view_snapshot);
        if (obj instanceof AbsWebViewSnapshot) {
            return (AbsWebViewSnapshot) obj;
        } else {
            AbsWebViewSnapshot webViewSnapshot;
            // Anything that is not a system WebView is treated as a UC view; analysis only calls
            // this method for those two types.
            if (view instanceof WebView) {
                webViewSnapshot = new SysWebSnapshot();
            } else {
                webViewSnapshot = new UCWebSnapshot();
            }
            webViewSnapshot.takeSnapshot(view);
            view.setTag(R.id.web_view_snapshot, webViewSnapshot);
            return webViewSnapshot;
        }
    }

    @Override
    public Object result() {
        // Null when no WebView was seen or when analyzeDescription finds no problem.
        return snapshot != null ? analyzeDescription(snapshot.getSnapshot()) : null;
    }
}
