/*
 * Describes one application for the bundle by naming CommonBizApp, its class and its MovieAppId
 * id, then adding it to the inherited applications list.
 */
package com.taobao.movie.android.common;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.taobao.movie.android.integration.MovieAppId;

import unnamed.ManifestDescriptor;

/**
 * The meta info of Bundles
 */
public class MetaInfo extends ManifestDescriptor {
    public MetaInfo(){
        ApplicationDescription commBizApp = new ApplicationDescription();
        commBizApp.setName("CommonBizApp")
               .setClassName("com.taobao.movie.android.common.app.CommonBizApp")
               .setAppId(MovieAppId.COMMONBIZ);
        // Each new MetaInfo adds this entry once, in its constructor.
        this.applications.add(commBizApp);
    }
}
