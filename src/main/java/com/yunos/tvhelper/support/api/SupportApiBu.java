/*
 * Exposes the support business bundle through a lazily cached static lookup, where the first call
 * obtains the bundle, and so creates and starts it.
 */
package com.yunos.tvhelper.support.api;

import com.yunos.lego.LegoApiBundle;

import unnamed.SupportBiz;

public class SupportApiBu extends LegoApiBundle {
    
    public static SupportBiz getSupportBiz() {
        if (null == supportBiz) {
            supportBiz = (SupportBiz) getBundle("com.yunos.tvhelper.support.biz.SupportBizBu");
        }
        return SupportApiBu.supportBiz;
    }
    
    private static SupportBiz supportBiz;

    @Override
    public void onBundleCreate() {
        // Clears the cache whenever this bundle is created, so the next lookup fetches the bundle
        // afresh.
        SupportApiBu.supportBiz = null;
    }
    
    @Override
    public void onBundleDestroy() {
    }
}
