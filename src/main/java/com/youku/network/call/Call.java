/*
 * Declares one request's blocking call, two callback-based calls, and cancellation.
 */
package com.youku.network.call;

import com.youku.network.Callback;
import com.youku.network.YkResponse;

public interface Call {

    YkResponse syncCall();

    void asyncCall(Callback callback);

    void asyncUICall(Callback callback);

    void cancel();

}
