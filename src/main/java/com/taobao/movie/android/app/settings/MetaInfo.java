/*
 * Registers the settings micro application with the framework, binding the name SettingsApp, its
 * implementing class and the MovieAppId.SETTINGS id in one ApplicationDescription.
 */
package com.taobao.movie.android.app.settings;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.taobao.movie.android.integration.MovieAppId;

import unnamed.ManifestDescriptor;

public class MetaInfo extends ManifestDescriptor {
    public MetaInfo() {
        ApplicationDescription application = new ApplicationDescription();
        application.setName("SettingsApp").setClassName("com.taobao.movie.android.app.settings.app.SettingsApp").setAppId(MovieAppId.SETTINGS);
        applications.add(application);
    }
}
