package com.alipay.android.phone.fulllinktracker.api.component;

/**
 * Tells which cluster (page) an object belongs to, and which page is the current one.
 */
public interface IFLPageProvider {

    String getClusterIdByObject(Object obj);

    String getCurrentPageId();
}
