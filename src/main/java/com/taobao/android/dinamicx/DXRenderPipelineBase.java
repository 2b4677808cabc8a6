/*
 * Base for render pipelines that keeps the engine runtime through `DXEngineConfigHolder`, an
 * optional pipeline name and a flow object. Its main logic picks the stage at which to begin work
 * on a widget node from that node's private status flags.
 */
package com.taobao.android.dinamicx;

import androidx.annotation.NonNull;

import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DXRenderPipelineBase extends DXEngineConfigHolder {

    protected String pipelineName;
    protected DXRenderPipelineFlow flow;

    public DXRenderPipelineBase(@NonNull DXEngineRuntime engineRuntime) {
        super(engineRuntime);
    }

    @SuppressWarnings("WeakerAccess")
    protected DXRenderPipelineBase(@NonNull DXEngineRuntime engineRuntime, @DXPipelineStage int
            pipelineStageFlags, String pipelineName) {
        super(engineRuntime);
        this.pipelineName = pipelineName;
    }

    /**
     * Picks the stage to start from based on the node's private status flags;
     * falls back to the given stage when none of the checked flags is set.
     */
    public int resolveStage(DXWidgetNode node, @DXPipelineStage int stage) {
        if (node == null) {
            // A missing node starts from stage 1.
            return 1;
        }

        // Flags are tested in a fixed priority order and the first hit wins; a node with flags 4
        // and 16 both set returns 3, not 4.
        if (node.getStatInPrivateFlags(1024)
                || node.getStatInPrivateFlags(1)) {
            return 2;
        }

        if (node.getStatInPrivateFlags(4)
                || node.getStatInPrivateFlags(16384)) {
            return 3;
        }

        if (node.getStatInPrivateFlags(16)) {
            return 4;
        }

        if (node.getStatInPrivateFlags(32)) {
            return 5;
        }
        // When none of the flags 1, 4, 16, 32, 1024 or 16384 is set, the caller's stage is
        // returned unchanged.
        return stage;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DXPipelineStage {
    }
}
