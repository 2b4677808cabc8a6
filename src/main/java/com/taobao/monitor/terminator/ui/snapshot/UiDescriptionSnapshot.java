/*
 * Captures a textual layout of the current screen. takeSnapshot must run first: it creates the
 * analyzer, walks the activity decor view and then any top dialog's decor view with that same
 * analyzer, so dialog elements follow activity elements. getSnapshot then asks the analyzer for
 * its result and returns it as a one-entry map from the result name to the layout text. The
 * analyzer gathers leaf views as elements and keeps one web snapshot, whose converted page
 * elements are appended after the native ones.
 */
package com.taobao.monitor.terminator.ui.snapshot;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taobao.android.applicationmonitor_terminator_impl.R;
import com.taobao.monitor.terminator.ui.UiAllErgodicImpl;
import com.taobao.monitor.terminator.ui.UiAnalyzer;
import com.taobao.monitor.terminator.ui.UiAnalyzerResult;
import com.taobao.monitor.terminator.ui.dialog.DialogUtils;
import com.taobao.monitor.terminator.ui.h5.AbsWebViewSnapshot;
import com.taobao.monitor.terminator.ui.h5.SysWebSnapshot;
import com.taobao.monitor.terminator.ui.h5.UCWebSnapshot;
import com.taobao.monitor.terminator.ui.h5.WebDescription;
import com.taobao.monitor.terminator.ui.h5.WebDescription2UiDescriptionTransfer;
import com.taobao.monitor.terminator.ui.h5.WebSnapshot;
import com.taobao.monitor.terminator.ui.uielement.BaseElement;
import com.taobao.monitor.terminator.ui.uielement.Element;
import com.taobao.monitor.terminator.ui.uielement.ElementTransfer;
import com.taobao.monitor.terminator.ui.uielement.ElementTransferImpl;
import com.taobao.monitor.terminator.ui.uielement.NullElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ui snapshot
 */
public class UiDescriptionSnapshot implements Snapshot {

    /**
     * Replaced on each takeSnapshot call; getSnapshot reads whichever analyzer was created last.
     */
    private UiDescriptionAnalyzer analyzer;

    @Override
    public Map<String, Object> getSnapshot() {
        HashMap<String, Object> map = new HashMap<>();
        UiAnalyzerResult result = analyzer.result();
        map.put(result.getName(), result.getDescription());
        return map;
    }

    @Override
    public void takeSnapshot(View decorView) {
        analyzer = new UiDescriptionAnalyzer(decorView);
        UiAllErgodicImpl ergodicImpl = new UiAllErgodicImpl(analyzer);
        ergodicImpl.ergodic(decorView);
        View dialogDecorView = DialogUtils.getDialogDecorView();
        if (dialogDecorView != null) {
            ergodicImpl.ergodic(dialogDecorView);
        }
    }

    static class UiDescriptionAnalyzer implements UiAnalyzer {

        /**
         * The first entry always records the decor view size under the class name "width_height",
         * so the output starts with the screen dimensions.
         */
        private List<Element> elements = new ArrayList<>();
        private final ElementTransfer elementTransfer = new ElementTransferImpl();
        /**
         * Only one web snapshot is kept: each WebView visited overwrites it, so the last one in
         * traversal order wins.
         */
        private WebSnapshot webSnapshot = null;

        UiDescriptionAnalyzer(View decorView) {
            BaseElement.Builder builder = new BaseElement.Builder();
            builder.setWidth(decorView.getWidth());
            builder.setHeight(decorView.getHeight());
            builder.setClassName("width_height");
            elements.add(new ExposeRunnable(this, new BaseElement.BaseInfo(builder)));
        }

        private void captureWebSnapshot(View v) {
            // 如果已经存在了webview的快照，直接使用
            Object tag = v.getTag(R.id.web_view_snapshot);
            if (tag instanceof WebSnapshot) {
                webSnapshot = (WebSnapshot) tag;
            } else if (v instanceof WebView) {
                // 如果webview还没有打快照
                AbsWebViewSnapshot snapshot = new SysWebSnapshot();
                webSnapshot = snapshot;
                snapshot.takeSnapshot(v);
            } else if (v instanceof com.uc.webview.export.WebView) {
                AbsWebViewSnapshot snapshot = new UCWebSnapshot();
                webSnapshot = snapshot;
                snapshot.takeSnapshot(v);
            }
        }

        @Override
        public void analysis(View view) {
            // TextureView is matched by simple class name suffix, so subclasses whose names end
            // that way count too. ViewGroups other than the two WebView types add no element; only
            // leaves, texture views and WebViews are recorded.
            if (view.getClass().getSimpleName().endsWith("TextureView")) {
                elements.add(elementTransfer.ui2Description(view));
            } else if (view instanceof WebView) {
                captureWebSnapshot(view);
                elements.add(elementTransfer.ui2Description(view));
            } else if (view instanceof com.uc.webview.export.WebView) {
                captureWebSnapshot(view);
                elements.add(elementTransfer.ui2Description(view));
            } else if (!(view instanceof ViewGroup)) {
                elements.add(elementTransfer.ui2Description(view));
            }
        }

        @Override
        public UiAnalyzerResult result() {
            StringBuilder elementsBuilder = new StringBuilder();
            int size = elements.size();
            for (int i = 0; i < size; i++) {
                try {
                    // A failing element is skipped so the rest still appear; each line ends with a
                    // newline.
                    elementsBuilder.append(elements.get(i).toElementString()).append("\n");
                } catch (Exception e) {
                    /*
                     * just ignore exception
                     * 此处忽略该异常：某个元素解析异常时，不影响后续元素的加载
                     */
                }
            }
            if (webSnapshot != null) {
                WebDescription snapshot = webSnapshot.getSnapshot();
                if (snapshot != null) {
                    WebDescription2UiDescriptionTransfer transfer = new WebDescription2UiDescriptionTransfer();
                    String value = transfer.transfer(snapshot);
                    if (TextUtils.isEmpty(value)) {
                        // just ignore
                    } else {
                        elementsBuilder.append(value);
                    }
                } else {
                    // When a WebView was found but its snapshot has no content yet, a 1 by 1
                    // placeholder classed "webview" is written instead. Unlike the element lines
                    // it gets no trailing newline.
                    BaseElement.Builder builder = new BaseElement.Builder();
                    builder.setWidth(1);
                    builder.setHeight(1);
                    builder.setClassName("webview");
                    elementsBuilder.append(new NullElement(new BaseElement.BaseInfo(builder)).toElementString());
                }
            }
            return new UiAnalyzerResult("InnerUiAnalyzer", elementsBuilder.toString());
        }

    }

}
