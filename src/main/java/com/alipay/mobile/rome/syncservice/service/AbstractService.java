/*
 * Base lifecycle hooks for a sync service: onCreate, onDestroy and destroy each receive a Bundle
 * of parameters and only write an info log, so subclasses override what they need.
 */
package com.alipay.mobile.rome.syncservice.service;

import android.os.Bundle;

import com.alipay.mobile.rome.syncservice.util.LogUtilSync;

/**
 * 抽象Service
 * 
 */
public abstract class AbstractService {
    private static final String TAG = "sync_service_" + AbstractService.class.getSimpleName();
    
    public void onCreate(Bundle params) {
        LogUtilSync.i(TAG, "onCreate: ");
    }
    
    public void onDestroy(Bundle params) {
        LogUtilSync.i(TAG, "onDestroy: ");
    }
    
    public void destroy(Bundle params) {
        LogUtilSync.i(TAG, "destroy: ");
    }
    
}
