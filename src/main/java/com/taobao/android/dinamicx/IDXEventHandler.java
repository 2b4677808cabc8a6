/*
 * Handles bound events and prepares bindings from argument arrays.
 */
package com.taobao.android.dinamicx;

import unnamed.BaseEvent;

public interface IDXEventHandler {
    void handleEvent(BaseEvent event, Object[] args, DXRuntimeContext runtimeContext);
    void prepareBindEventWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext);
}
