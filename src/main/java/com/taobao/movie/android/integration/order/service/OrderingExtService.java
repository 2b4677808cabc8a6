/*
 * Declares an abstract external service with one ordering entry point that takes a Bundle, an
 * integer style and a callback.
 */
package com.taobao.movie.android.integration.order.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class OrderingExtService extends ExternalService {

    public static final int      ORDER_TYPE_NORMAL                = 0;                               //普通订单

    public static final int      ORDER_TYPE_WANDA                     = 1;                               //万达订单

    public abstract void ordering(Bundle bundle, int orderingStyle, OrderingResultCallback callback);

    /**
     * The single callback method, onBack, takes no arguments, so no result data reaches the caller
     * through it.
     */
    public interface OrderingResultCallback {
        public abstract void onBack();
    }
}
