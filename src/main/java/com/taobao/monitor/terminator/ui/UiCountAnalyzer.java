/*
 * Counts visible content views across successive analysis calls and flags pages that look empty or
 * unfinished. Each visible view is sorted as text, image-like media, a plain ViewGroup or some
 * other leaf, which updates a valid-view count and the noText and noImage flags. A WebView near
 * the top of the screen also records its load progress. A focused text view, a non-empty EditText,
 * or a text found in the secondKeys set marks the page as a bad case, and a bad case suppresses
 * any report. result then picks one verdict: an unfinished web load, no image and no text, or
 * fewer valid views than the limit.
 */
package com.taobao.monitor.terminator.ui;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Keep;

import java.util.Set;

import unnamed.ScreenSize;
import unnamed.StringBuilderUtil2;
import unnamed.StringKeySets;
import unnamed.StringPair;

@Keep
public class UiCountAnalyzer implements UiAnalyzer {

    private static final String TAG = "UiCountAnalyzer";
    /**
     * Texts that exactly equal one of these entries mark the page as a bad case.
     */
    private static final Set<String> BAD_CASE_FEATURE = StringKeySets.secondKeys;
    private final boolean isSimplePage;
    /**
     * Set to 5 when built with the simple-page flag; otherwise it takes the value given.
     */
    private final int limitElementCount;

    /**
     * These counters and flags build up over all analysis calls and are never reset, so reusing an
     * instance for a second pass carries the old counts over.
     */
    private int validViewCount = 0;
    private boolean isWeb = false;
    private int progress = 0;
    private boolean noText = true;
    private boolean noImage = true;
    private boolean isBadCase = false;

    public UiCountAnalyzer(boolean isSimplePage) {
        this.isSimplePage = isSimplePage;
        this.limitElementCount = 5;
    }

    public UiCountAnalyzer(int limitElementCount) {
        this.isSimplePage = false;
        this.limitElementCount = limitElementCount;
    }

    /**
     * 编辑内容分析，目前直接监测编辑控件是否有字符即可
     */
    private void analysisEditContent(String text) {
        // An EditText holding any characters sets isBadCase, and isBadCase is never cleared
        // afterwards.
        if (!TextUtils.isEmpty(text)) {
            isBadCase = true;
        }
    }

    private boolean hasBadCaseFeature(String viewContent) {
        // A null viewContent never matches, because equals on a non-null feature returns false for
        // null.
        for (String feature : BAD_CASE_FEATURE) {
            if (feature.equals(viewContent)) {
                return true;
            }
        }
        return false;
    }

    private boolean isUpperView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Top-quarter test: on a 2400-pixel-high screen, a view whose top is at y=599 counts as
        // upper and one at y=600 does not.
        return location[1] < ScreenSize.height / 4;
    }

    @Override
    public void analysis(View view) {
        // Invisible and gone views are ignored entirely, including any WebView progress they would
        // give.
        if (view.getVisibility() == View.VISIBLE) {
            String simpleName = view.getClass().getSimpleName();
            // WXTextView is matched by simple name, and its text is read from the content
            // description instead of getText.
            if (view instanceof TextView || simpleName.equals("WXTextView")) {
                validViewCount++;
                noText = false;
                String textValue = null;
                if (view instanceof TextView) {
                    // A focused TextView, such as an active input field, marks the page as a bad
                    // case.
                    if (view.hasFocus()) {
                        isBadCase = true;
                    }

                    TextView textView = (TextView) view;
                    textValue = textView.getText().toString();
                    if (view instanceof EditText) {
                        analysisEditContent(textValue);
                    }

                } else if (view.getClass().getSimpleName().equals("WXTextView")) {
                    textValue = view.getContentDescription() != null ? view.getContentDescription().toString() : null;
                }

                // Once set, a bad case is kept; otherwise the current text is checked against the
                // feature set.
                if (!isBadCase) {
                    isBadCase = hasBadCaseFeature(textValue);
                }

            } else if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // An ImageView with no drawable adds nothing to the count or flags.
                if (imageView.getDrawable() != null) {
                    validViewCount++;
                    noImage = false;
                }
            } else if (view instanceof VideoView) {
                validViewCount++;
                noImage = false;
            } else if (simpleName.equals("VideoView")) {
                validViewCount++;
                noImage = false;
            } else if (simpleName.equals("TMCameraPreviewView")) {
                validViewCount++;
                noImage = false;
            } else if (simpleName.equals("MediaTextureView")) {
                validViewCount++;
                noImage = false;
            } else if (view instanceof SurfaceView) {
                // 视频兼容
                validViewCount++;
                noImage = false;
            } else if (view instanceof TextureView) {
                // 视频兼容
                validViewCount++;
                noImage = false;
            } else if (view instanceof ViewGroup) {
                //ViewGroup 不参与有效性统计
            } else {
                // Any other visible view that is not a ViewGroup counts as valid but sets neither
                // the text flag nor the image flag.
                validViewCount++;
            }

            // android.webkit.WebView is a ViewGroup, so it was not counted above. If several upper
            // WebViews are seen, the progress of the last one wins.
            if ((view instanceof WebView)) {
                if (isUpperView(view)) {
                    isWeb = true;
                    progress = ((WebView) view).getProgress();
                }
            }

            if ((view instanceof com.uc.webview.export.WebView)) {
                if (isUpperView(view)) {
                    isWeb = true;
                    progress = ((com.uc.webview.export.WebView) view).getProgress();
                }
            }
        }
    }

    @Override
    public StringPair result() {
        // Order matters: a bad case suppresses everything, then a simple page with any image
        // passes, and only then are web and native pages judged.
        if (isBadCase) {
            return null;
        }

        // 在简单页面，只检查页面中的图片
        if (isSimplePage && !noImage) {
            return null;
        }

        if (isWeb) {
            // Progress below 100 reports the unfinished-load label with detail such as
            // progress:45. A fully loaded upper WebView yields no result even if nothing else was
            // found.
            return progress < 100 ? new StringPair("H5未加载完成", StringBuilderUtil2.createBuilder("progress:").append(progress).toString()) : null;
        } else {
            if (noText && noImage) {
                // Both flags still being true means no text-like or image-like view was visible.
                // The detail carries the count, for example validViewCount:2 from two other leaf
                // views.
                return new StringPair("无图无文字", StringBuilderUtil2.createBuilder("validViewCount:").append(validViewCount).toString());
            }
            // With the default limit of 5, four valid views report too few elements and five
            // report nothing.
            return validViewCount < limitElementCount ? new StringPair("页面布局元素过少", StringBuilderUtil2.createBuilder("validViewCount:").append(validViewCount).toString()) : null;
        }
    }
}
