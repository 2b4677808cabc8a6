/*
 * Classifies a page as NATIVE, H5 or WEEX, starting from a type chosen by the caller and refining
 * it as views are passed to analysis one at a time. It reuses the inherited inBlackErrors check,
 * so any TextView whose text passes that check turns the type into DEFAULT. Once the type is
 * DEFAULT, no later view can change it. Both result methods report the current type as both halves
 * of the pair.
 */
package com.taobao.monitor.terminator.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import unnamed.ScreenSize;
import unnamed.StringPair;

public class PageTypeAnalyzer extends UiServerErrorAnalyzer {

    /**
     * A quarter of the screen area. On a 1080x2400 screen this is 648000 pixels, and only views at
     * least that large can decide the type.
     */
    private static final int MIN_AREA = ScreenSize.width * ScreenSize.height / 4;
    private final boolean disabled;
    /**
     * Not final because analysis overwrites it. Once it is DEFAULT, the area and class checks are
     * skipped for every later view.
     */
    private String pageType;

    public PageTypeAnalyzer(String pageType) {
        this.pageType = pageType;
        disabled = false;
    }

    public PageTypeAnalyzer(String pageType, boolean disabled) {
        this.pageType = pageType;
        this.disabled = disabled;
    }

    public String getPageType() {
        return pageType;
    }

    @Override
    public void analysis(View root) {
        // A disabled analyzer keeps the type it was constructed with, whatever views it sees.
        if (disabled) {
            return;
        }

        if (root instanceof TextView) {
            TextView textView = (TextView) root;
            String textValue = textView.getText().toString();
            if (!TextUtils.isEmpty(textValue) && inBlackErrors(textValue)) {
                pageType = "DEFAULT";
            }
        }

        if (!pageType.equals("DEFAULT")) {

            boolean inArea = false;
            boolean matchArea = (root.getWidth() * root.getHeight()) >= MIN_AREA;
            if (matchArea) {
                int[] location = new int[2];
                root.getLocationOnScreen(location);
                // The view qualifies only if its top edge on screen lies above the quarter line,
                // for example y < 600 on a 2400-pixel-high screen.
                boolean inParent = location[1] < (ScreenSize.height / 4);
                inArea = inParent;
            }

            if (inArea) {
                if (root instanceof WebView) {
                    pageType = "H5";
                } else if (root instanceof com.uc.webview.export.WebView) {
                    pageType = "H5";
                } else if (root.getClass().getSimpleName().equals("WXFrameLayout")) {
                    pageType = "WEEX";
                }
            }
        }

    }

    /**
     * Overrides the inherited version so that results carry the page type instead of an error
     * text.
     */
    @Override
    public StringPair createResult() {
        return new StringPair(pageType, pageType);
    }

    @Override
    public StringPair result() {
        return new StringPair(pageType, pageType);
    }
}
