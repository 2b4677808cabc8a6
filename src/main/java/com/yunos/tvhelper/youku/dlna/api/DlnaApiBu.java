/*
 * Exposes the DLNA business object, which is fetched by bundle class name on the first getBiz()
 * call and then cached; bundle creation resets the cache.
 */
package com.yunos.tvhelper.youku.dlna.api;

import com.yunos.lego.LegoApiBundle;

import unnamed.DlnaBiz;

public class DlnaApiBu extends LegoApiBundle {

    static private DlnaBiz bizInstance;

    @Override
    protected void onBundleCreate() {
        bizInstance = null;
    }

    @Override
    protected void onBundleDestroy() {
    }

    public static DlnaBiz getBiz() {
        if (null == bizInstance) {
            bizInstance = (DlnaBiz) getBundle("com.yunos.tvhelper.youku.dlna.biz.DlnaBizBu");
        }

        return bizInstance;
    }

}
