/*
 * Declares one handler method taking IParams and returning any Object.
 */
package com.taobao.pha.core.appworker;

public interface IJSFunctionHandler {
    public Object invoke(IParams params);
}
