/*
 * Declares three boolean execute overloads, each taking a callback; one also takes an untyped
 * parameter.
 */
package com.taobao.android.ultron.datamodel;

import unnamed.BaseRequestCallback;

public interface IDMRequester {
    /**
     * 执行request
     */
    @Deprecated
    boolean execute(IRequestCallback callback);

    boolean execute(Object param, BaseRequestCallback callback);

    boolean execute(BaseRequestCallback callback);
}
