/*
 * Registers one application entry with the framework, taking its simple name and class name from
 * ProductApp and its app id from the product constant.
 */
package com.taobao.movie.android.app.product;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.taobao.movie.android.app.product.app.ProductApp;
import com.taobao.movie.android.integration.MovieAppId;

import unnamed.ManifestDescriptor;

public class MetaInfo extends ManifestDescriptor {
    public MetaInfo() {
        ApplicationDescription app = new ApplicationDescription();
        app.setName(ProductApp.class.getSimpleName()).setClassName(ProductApp.class.getName()).setAppId(MovieAppId.PRODUCT);
        // The list is inherited, so the entry is present as soon as this descriptor is
        // constructed.
        applications.add(app);
    }
}
