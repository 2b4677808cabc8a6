/*
 * Registers the scan micro-application with the framework: the constructor builds one description
 * naming ScanApp and the scan app id, then appends it to the inherited applications list.
 */
package com.taobao.movie.android.common.scan;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.taobao.movie.android.common.scan.app.ScanApp;
import com.taobao.movie.android.integration.MovieAppId;

import pnf.this_.object.does.not.Exist;

import unnamed.MetaInfoBase;

public class MetaInfo extends MetaInfoBase {
    public MetaInfo() {
        super();
        ApplicationDescription scanApp = new ApplicationDescription();
        scanApp.setName(ScanApp.class.getSimpleName()).setClassName(ScanApp.class.getName()).setAppId(getAppId());
        this.applications.add(scanApp);
    }

    /**
     * Static so the constructor can use it; always returns the SCAN id.
     */
    public static String getAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return MovieAppId.SCAN;
    }
}
