/*
 * Carries the per-run state of a render pipeline: the current stage, stage flags and count, the
 * target View, the widget node, its runtime context and the node produced by resolving it.
 * `resolveWidgetNode` hands the widget node and context to the pipeline's node parser and keeps
 * the result. `RenderPipelineFlowListener` offers paired will/did callbacks around diff, parse,
 * load, flatten, measure, layout and render.
 */
package com.taobao.android.dinamicx;

import android.view.View;

import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class DXRenderPipelineFlow {

    protected int stage;
    protected int stageFlags;
    protected int stageCount;
    protected View view;
    protected DXWidgetNode widgetNode;
    protected DXRuntimeContext runtimeContext;
    protected DXWidgetNode resolvedNode;

    /**
     * Resolves the widget node against the runtime context through the pipeline's node parser
     * and stores the result as the resolved node.
     */
    protected final DXWidgetNode resolveWidgetNode() {
        // The cast requires this flow to actually be a `DXRenderPipeline`; any other subclass
        // fails here with a ClassCastException.
        DXRenderPipeline pipeline = (DXRenderPipeline) this;
        DXWidgetNode node = widgetNode;
        if (node != null && runtimeContext != null) {

            if (runtimeContext.getEngineContext() != null && runtimeContext.getEngineContext().nodeLayoutFlatten != null) {
                Objects.requireNonNull(runtimeContext.getEngineContext().nodeLayoutFlatten);
            }

            // Parses with the flag false; when the node or context is missing, the original widget
            // node (possibly null) is kept instead.
            node = pipeline.nodeParser.parseWidgetNode(widgetNode,
                    runtimeContext, false);
        }
        // Stored even when no parse happened, so `resolvedNode` always reflects the latest call.
        resolvedNode = node;
        return node;
    }

    public interface RenderPipelineFlowListener {

        void renderWillDiff();

        void renderDidDiff();

        void renderWillParse();

        void renderDidParse();

        void renderWillLoad();

        void renderDidLoad();

        void renderWillFlatten();

        void renderDidFlatten();

        void renderWillMeasure();

        void renderDidMeasure();

        void renderWillLayout();

        void renderDidLayout();

        void renderWillRender();

        void renderDidRender();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DXPipelineMode {
    }
}
