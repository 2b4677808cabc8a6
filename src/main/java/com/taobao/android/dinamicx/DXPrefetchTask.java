/*
 * Renders a template through a render pipeline as a runnable work task. Each thread keeps one
 * pipeline in a thread-local and reuses it while its config creation time matches this task's;
 * otherwise it builds a new template manager and pipeline. The outcome is recorded in isDone or
 * isFailed, and when a callback was given, success or failure is handed to ThreadPoster instead of
 * being called directly.
 */
package com.taobao.android.dinamicx;

import com.taobao.android.dinamicx.asyncrender.DXAsyncRenderCallback;
import com.taobao.android.dinamicx.asyncrender.DXBaseRenderWorkTask;

import java.lang.ref.WeakReference;

import unnamed.DxLogger;
import unnamed.ExceptionUtils;
import unnamed.RenderParam;
import unnamed.ThreadPoster;

public class DXPrefetchTask extends DXBaseRenderWorkTask{

    /**
     * May be null, in which case the result is only recorded in the isDone and isFailed flags.
     */
    private final DXAsyncRenderCallback<Void> callback;

    public DXPrefetchTask(DXRuntimeContext subRuntimeContext, DXRenderOptions options, DXTemplateManager dxTemplateManager, EngineContext engineContext, DXEngineRuntime engineRuntime, RenderParam param) {
        this(subRuntimeContext, options, dxTemplateManager, engineContext, engineRuntime, param,null);
    }

    public DXPrefetchTask(DXRuntimeContext subRuntimeContext, DXRenderOptions options, DXTemplateManager dxTemplateManager, EngineContext engineContext, DXEngineRuntime engineRuntime, RenderParam param, DXAsyncRenderCallback<Void> callback) {
        super(subRuntimeContext, options, dxTemplateManager, engineContext, engineRuntime, param);
        this.callback = callback;
    }

    @Override
    public void run() {
        // The fields config, runtimeContext, options and engineContext used below are inherited
        // from the base task.
        super.run();
        try {
            DXRenderPipeline pipeline = pipelineThreadLocal.get();
            // reuse the thread's pipeline only while it belongs to the same engine config
            if (pipeline == null || config.createTime != pipeline.config.createTime) {
                // The new manager is built from the engine context rather than from the manager
                // passed to the constructor.
                DXTemplateManager manager = new DXTemplateManager(engineContext, DinamicXEngine.getContext());
                pipeline = new DXRenderPipeline(engineContext, manager);
                pipelineThreadLocal.set(pipeline);
            }
            // The context holds the pipeline only weakly; the thread-local is what keeps it alive
            // between tasks on this thread.
            runtimeContext.setDxRenderPipeline(new WeakReference<>(pipeline));
            pipeline.render(null, null, null, runtimeContext,options);
            // Set even when the render recorded errors in the context; only a thrown exception
            // leaves it false.
            isDone = true;
            if (DinamicXEngine.isDebug()) {
                DxLogger.log("prefetchTemplate desc : \n", runtimeContext.getDxPerformInfo().toString());
                if (runtimeContext!=null&&runtimeContext.getDxTemplateItem()!=null){
                    DxLogger.log("prefetchTemplate end ", runtimeContext.getDxTemplateItem().name,  runtimeContext.getDxTemplateItem().version + "\n ");
                }
            }
            if (callback!=null){
                // Errors recorded in the context are reported as a failure with a null throwable,
                // unlike the exception path below.
                if(runtimeContext.hasError()){
                    ThreadPoster.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onRenderFailed(runtimeContext,null);
                        }
                    });
                }else {
                    ThreadPoster.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onRenderSuccess(null);
                        }
                    });
                }
            }
        } catch (final Throwable throwable) {
            ExceptionUtils.printOrThrow(throwable, true);
            isFailed = true;
            if (callback!=null){
                ThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onRenderFailed(runtimeContext,throwable);
                    }
                });
            }
        }
    }
}
