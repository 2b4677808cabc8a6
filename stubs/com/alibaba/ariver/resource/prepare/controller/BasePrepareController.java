// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// the base preparation controller: it holds the context, callback and interceptors; with no engine
// it runs no step, and an error goes to the callback's prepareFail.
package com.alibaba.ariver.resource.prepare.controller;

import com.alibaba.ariver.resource.api.prepare.PrepareCallback;
import com.alibaba.ariver.resource.api.prepare.PrepareContext;
import com.alibaba.ariver.resource.api.prepare.PrepareController;
import com.alibaba.ariver.resource.api.prepare.PrepareException;
import com.alibaba.ariver.resource.api.prepare.StepCreator;
import com.alibaba.ariver.resource.api.prepare.StepInterceptor;

import java.util.List;

public abstract class BasePrepareController implements PrepareController {
    protected PrepareContext context;
    protected PrepareCallback callback;
    protected boolean errorIntercepted;
    protected List<StepInterceptor> interceptors;

    protected void bindContext(PrepareContext context, PrepareCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    protected abstract StepCreator generateStepCreator();

    @Override
    public void setInterceptors(List<StepInterceptor> interceptors) {
        this.interceptors = interceptors;
    }

    @Override
    public void moveToError(PrepareException error) {
    }
}
