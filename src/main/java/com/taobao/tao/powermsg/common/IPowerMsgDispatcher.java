/*
 * Handler given incoming messages, or an error code with an object, for the message type it was
 * registered under.
 */
package com.taobao.tao.powermsg.common;

public interface IPowerMsgDispatcher {
    void onDispatch(PowerMessage powerMsg);

    void onError(int error, Object msg);
}
