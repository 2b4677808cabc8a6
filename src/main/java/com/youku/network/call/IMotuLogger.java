/*
 * Receives call details before a request and the response afterwards.
 */
package com.youku.network.call;

import com.youku.network.YkResponse;

public interface IMotuLogger {

    void beforeCall(CallInfo callInfo);

    void afterCall(YkResponse YkResponse);

}
