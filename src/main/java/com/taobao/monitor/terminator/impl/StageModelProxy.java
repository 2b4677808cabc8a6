/*
 * Wraps a StageModel so that finish and addStageElement run as tasks on AppContext's executor.
 * Every other call passes straight through on the caller's thread.
 */
package com.taobao.monitor.terminator.impl;

import java.util.Map;
import java.util.concurrent.Executor;

import unnamed.AppContext;
import unnamed.PooledRecord;

class StageModelProxy implements StageModel {

    private final StageModel model;

    public StageModelProxy(StageModel model) {
        this.model = model;
    }

    @Override
    public void finish() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                model.finish();
            }
        };
        Executor executor = AppContext.getInstance().getExecutor();
        // With no executor, the task is dropped rather than run inline.
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    @Override
    public boolean hasErrorCode() {
        return model.hasErrorCode();
    }

    @Override
    public void setDuration(long duration) {
        model.setDuration(duration);
    }

    @Override
    public void addStageElement(final PooledRecord element) {
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                model.addStageElement(element);
            }
        };
        Executor executor = AppContext.getInstance().getExecutor();
        // When the executor is null, the element is silently lost.
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    @Override
    public void setPageType(String pageType) {
        model.setPageType(pageType);
    }

    @Override
    public void setRedirectUrl(String redirectUrl) {
        model.setRedirectUrl(redirectUrl);
    }

    @Override
    public void setAppearance(Map<String, ?> appearance) {
        model.setAppearance(appearance);
    }
}
