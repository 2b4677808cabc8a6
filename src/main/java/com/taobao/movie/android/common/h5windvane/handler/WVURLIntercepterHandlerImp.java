/*
 * Implements WVURLIntercepterHandler but declares no methods of its own, only the patch hook
 * field.
 */
package com.taobao.movie.android.common.h5windvane.handler;

import android.taobao.windvane.urlintercept.WVURLIntercepterHandler;

import com.alibaba.surgeon.bridge.ISurgeon;

public class WVURLIntercepterHandlerImp implements WVURLIntercepterHandler {
    private static transient ISurgeon $surgeonFlag;
}
