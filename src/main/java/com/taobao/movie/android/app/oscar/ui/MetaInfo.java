/*
 * Builds one application description for the OscarUiApp class under the OSCAR_UI id and adds it to
 * the inherited applications list when constructed.
 */
package com.taobao.movie.android.app.oscar.ui;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.taobao.movie.android.integration.MovieAppId;

import unnamed.ManifestDescriptor;

public class MetaInfo extends ManifestDescriptor {

    public MetaInfo() {
        ApplicationDescription regionAppDesc = new ApplicationDescription();
        // The setters are chained, so each one returns the same description object.
        regionAppDesc.setName("OscarUiApp").setClassName("com.taobao.movie.android.app.oscar.ui.app.OscarUiApp").setAppId(MovieAppId.OSCAR_UI);
        applications.add(regionAppDesc);
    }
}
