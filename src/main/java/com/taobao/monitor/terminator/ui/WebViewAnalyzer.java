/*
 * Judges a web page from a snapshot of its rendered frames rather than from Android views.
 * analysis only makes sure the WebView passed in has a snapshot, creating one of the matching kind
 * and caching it in the view's tag. result then evaluates the latest snapshot with
 * analyzeSnapshot. That evaluation looks for error text among non-image frames. If none is found,
 * it checks whether a page with fewer than five frames is mostly left uncovered by images.
 */
package com.taobao.monitor.terminator.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.taobao.android.applicationmonitor_terminator_impl.R;
import com.taobao.monitor.terminator.ui.h5.AbsWebViewSnapshot;
import com.taobao.monitor.terminator.ui.h5.SysWebSnapshot;
import com.taobao.monitor.terminator.ui.h5.UCWebSnapshot;

import java.util.List;
import java.util.Set;

import unnamed.LogRecord;
import unnamed.StringBuilderUtil2;
import unnamed.StringKeySets;
import unnamed.StringPair;

public class WebViewAnalyzer implements UiAnalyzer {

    /**
     * Frame texts that contain any of these keys count as errors.
     */
    private static final Set<String> fuzzyErrorKeywords = StringKeySets.thirdKeys;
    /**
     * Frame texts that exactly equal any of these keys count as errors.
     */
    private static final Set<String> exactErrorKeywords = StringKeySets.firstKeys;

    protected static StringPair analyzeSnapshot(LogRecord record) {
        if (record == null) {
            return null;
        }

        StringPair result = null;
        final List<LogRecord.FrameInfo> frames = record.getFrames();

        // A snapshot with no frames at all is reported straight away with the no-image, no-text
        // label. The supplement below then sees a non-null result and is skipped.
        if (frames.size() == 0) {
            result = new StringPair("无图无文字", "");
        } else {
            // The first non-image frame whose text matches wins, and its text becomes both halves
            // of the pair.
            for (LogRecord.FrameInfo frame : frames) {
                if ("IMG".equals(frame.getTagName())) {
                    continue;
                }

                String frameText = frame.getText();
                boolean isError = false;
                if (!TextUtils.isEmpty(frameText)) {
                    for (String errorKeyword : fuzzyErrorKeywords) {
                        if (frameText.contains(errorKeyword)) {
                            isError = true;
                            break;
                        }
                    }

                    // This exact-match loop runs even when the substring loop already matched, and
                    // it can never clear isError.
                    for (String keyword : exactErrorKeywords) {
                        if (frameText.equals(keyword)) {
                            isError = true;
                            break;
                        }
                    }

                    if (isError) {
                        result = new StringPair(frameText, frameText);
                        break;
                    }
                }
            }
        }

        // supplement
        if (result == null && frames.size() < 5) {
            // 过于简单
            LogRecord.ScreenInfo screenInfo = record.getScreenInfo();
            // For a 1080x1920 screen the total is 2073600, so a result is reported when IMG frames
            // cover less than 1036800 pixels. Overlapping images are summed twice.
            int totalRectArea = screenInfo.getWidth() * screenInfo.getHeight();
            int holeRectArea = 0;
            for (LogRecord.FrameInfo frame : frames) {
                if ("IMG".equals(frame.getTagName())) {
                    holeRectArea += frame.getWidth() * frame.getHeight();
                }
            }

            if (holeRectArea * 2 < totalRectArea) {
                result = new StringPair("页面布局元素过少",
                        StringBuilderUtil2.createBuilder("validViewCount:").append(frames.size()).toString()
                );
            }
        }

        return result;
    }

    /**
     * Snapshot of the last WebView analysed; it stays null until one is seen, and result then
     * returns null.
     */
    protected AbsWebViewSnapshot snapshot;

    @Override
    public void analysis(View root) {
        boolean isWebView = root instanceof WebView || root instanceof com.uc.webview.export.WebView;
        if (isWebView) {
            snapshot = ensureSnapshot(root);
        }
    }

    protected AbsWebViewSnapshot ensureSnapshot(View root) {
        // A tag holding anything other than a snapshot is replaced.
        Object key = root.getTag(R.id.web_view_snapshot);
        AbsWebViewSnapshot snapshot;
        if (!(key instanceof AbsWebViewSnapshot)) {
            // Any view that is not a system WebView gets the UC snapshot; the shown callers reach
            // this point only with one of the two WebView types.
            if (root instanceof WebView) {
                snapshot = new SysWebSnapshot();
            } else {
                snapshot = new UCWebSnapshot();
            }
            // takeSnapshot runs only when the snapshot is first created; later calls reuse the
            // cached object without taking it again.
            snapshot.takeSnapshot(root);
            root.setTag(R.id.web_view_snapshot, snapshot);
        } else {
            snapshot = (AbsWebViewSnapshot) key;
        }

        return snapshot;
    }

    @Override
    public StringPair result() {
        if (snapshot != null) {
            return analyzeSnapshot(snapshot.getSnapshot());
        }

        return null;
    }
}
