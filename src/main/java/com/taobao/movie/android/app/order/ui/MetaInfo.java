/*
 * Registers one application entry, named OrderUiApp with the order UI app id, by adding its
 * description to the inherited applications list when constructed.
 */
package com.taobao.movie.android.app.order.ui;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.taobao.movie.android.integration.MovieAppId;

import unnamed.ManifestDescriptor;

public class MetaInfo extends ManifestDescriptor {
    public MetaInfo() {
        ApplicationDescription applicationDescription = new ApplicationDescription();
        // The class is given as a string, so renaming or moving OrderUiApp is not caught at
        // compile time.
        applicationDescription.setName("OrderUiApp").setClassName("com.taobao.movie.android.app.order.ui.app.OrderUiApp").setAppId(MovieAppId.ORDER_UI);
        applications.add(applicationDescription);
    }
}
