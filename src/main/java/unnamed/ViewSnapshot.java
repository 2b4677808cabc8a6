/*
 * Builds a text snapshot of the UI. takeSnapshot creates an ElementAnalyzer seeded with the root
 * view's size and hands it to a ViewTreeAnalyzer, whose ergodic pass runs over the root view and
 * then over the top decor view when one is found. getSnapshot returns a one-entry map keyed
 * "InnerUiAnalyzer" holding the collected element lines plus any web metadata.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taobao.android.applicationmonitor_terminator_impl.R;
import com.taobao.monitor.terminator.ui.UiAnalyzer;
import com.taobao.monitor.terminator.ui.h5.AbsWebViewSnapshot;
import com.taobao.monitor.terminator.ui.h5.SysWebSnapshot;
import com.taobao.monitor.terminator.ui.h5.UCWebSnapshot;
import com.taobao.monitor.terminator.ui.h5.WebSnapshot;
import com.taobao.monitor.terminator.ui.snapshot.Snapshot;
import com.taobao.monitor.terminator.ui.uielement.Element;
import com.taobao.monitor.terminator.ui.uielement.ElementTransfer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewSnapshot implements Snapshot{

    /**
     * Null until takeSnapshot runs and replaced on each run, so getSnapshot depends on a prior
     * takeSnapshot.
     */
    private ViewSnapshot.ElementAnalyzer analyzer;

    @Override
    public Map<String, Object> getSnapshot() {
        Map<String, Object> map = new HashMap<>();
        StringPair ui = analyzer.result();
        map.put(ui.getFirst(), ui.getSecond());
        return map;
    }

    @Override
    public void takeSnapshot(View view) {
        ElementAnalyzer analyzer = new ElementAnalyzer(view);
        this.analyzer = analyzer;
        ViewTreeAnalyzer viewTreeAnalyzer = new ViewTreeAnalyzer(analyzer);
        // Both passes feed the same analyzer, so elements from the top window follow those from
        // the root view.
        viewTreeAnalyzer.ergodic(view);
        View topDecorView = TopWindowFinder.getTopDecorView();
        if (topDecorView != null) {
            viewTreeAnalyzer.ergodic(topDecorView);
        }
    }

    /**
     * Collects element descriptions for the views it is given and keeps at most one web snapshot
     * for the result.
     */
    static class ElementAnalyzer implements UiAnalyzer {


        private final ElementTransfer transfer = new ViewElementTransfer();

        private List<Element> elements = new ArrayList<>();

        private WebSnapshot webSnapshot = null;

        /**
         * The first element is always a "width_height" size entry taken from the view passed in,
         * even when that view is not a decor view.
         */
        ElementAnalyzer(View topDecorView) {
            ViewNodeModel.ViewInfoBuilder infoBuilder = new ViewNodeModel.ViewInfoBuilder();
            infoBuilder.setWidth(topDecorView.getWidth());
            infoBuilder.setHeight(topDecorView.getHeight());
            infoBuilder.setType("width_height");
            ViewNodeModel.ViewInfo vInfo = new ViewNodeModel.ViewInfo(infoBuilder);
            elements.add(new SizeMetaComponent(this, vInfo));
        }

        /**
         * A WebSnapshot stored as the view's tag is used as is. Otherwise a system or UC WebView
         * gets a new snapshot taken right away. Each call overwrites the field, so only the last
         * web view seen is reported.
         */
        private void captureWebSnapshot(View view){
            Object webSnapshotTag = view.getTag(R.id.web_view_snapshot);
            if (webSnapshotTag instanceof WebSnapshot) {
                this.webSnapshot = (WebSnapshot) webSnapshotTag;
            } else if (view instanceof  WebView) {
                AbsWebViewSnapshot snapshot = new SysWebSnapshot();
                webSnapshot = snapshot;
                snapshot.takeSnapshot(view);
            } else if (view instanceof  com.uc.webview.export.WebView) {
                AbsWebViewSnapshot snapshot = new UCWebSnapshot();
                webSnapshot = snapshot;
                snapshot.takeSnapshot(view);
            }
        }

        @Override
        public void analysis(View view) {
            // Any view whose class simple name ends in "TextureView", and any web view, is
            // recorded even when it is a ViewGroup. Other ViewGroups are skipped, leaving only
            // non-container views.
            if (view.getClass().getSimpleName().endsWith("TextureView")) {
                elements.add(transfer.ui2Description(view));
            } else if (view instanceof WebView) {
                captureWebSnapshot(view);
                elements.add(transfer.ui2Description(view));
            } else if (view instanceof com.uc.webview.export.WebView) {
                captureWebSnapshot(view);
                elements.add(transfer.ui2Description(view));
            } else if (!(view instanceof ViewGroup)) {
                elements.add(transfer.ui2Description(view));
            }
        }

        @Override
        public StringPair result() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0, size = elements.size(); i < size; i++) {
                // An element whose toElementString throws is dropped, and the remaining elements
                // are still written.
                try {
                    builder.append(elements.get(i).toElementString());
                    builder.append("\n");
                } catch (Exception e) {
                }
            }

            if (webSnapshot != null) {
                LogRecord snapshot = webSnapshot.getSnapshot();
                if (snapshot != null) {
                    WebMetaTransfer webMetaTransfer = new WebMetaTransfer();
                    String webMeta = webMetaTransfer.transfer(snapshot);
                    if (!TextUtils.isEmpty(webMeta)) {
                        builder.append(webMeta);
                    }
                } else {
                    // A web view was seen but produced no snapshot, so a 1x1 "webview" placeholder
                    // element marks its place.
                    ViewNodeModel.ViewInfoBuilder infoBuilder = new ViewNodeModel.ViewInfoBuilder();
                    infoBuilder.setWidth(1);
                    infoBuilder.setHeight(1);
                    infoBuilder.setType("webview");
                    ViewNodeModel.ViewInfo vInfo = new ViewNodeModel.ViewInfo(infoBuilder);
                    MetaComponent metaComponent = new MetaComponent(vInfo);
                    builder.append(metaComponent.toElementString());
                }
            }
            return new StringPair("InnerUiAnalyzer", builder.toString());
        }

    }
}
