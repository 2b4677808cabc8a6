/*
 * Holds string prefixes that mark a source's scheme: local files, bundled assets, app resources
 * and web addresses.
 */
package com.alibaba.pictures.subsamplingscaleimageview;

import android.content.ContentResolver;

import org.jetbrains.annotations.NotNull;

public interface StaticField {


    @NotNull
    String FILE_PREFIX = "file://";
    @NotNull
    String ASSET_PREFIX = FILE_PREFIX + "/android_asset/";
    @NotNull
    String RESOURCE_PREFIX = ContentResolver.SCHEME_ANDROID_RESOURCE + "://";

    @NotNull
    String HTTPS_PREFIX = "https://";
    @NotNull
    String HTTP_PREFIX = "http://";

    @NotNull
    StaticFieldHolder Companion = StaticFieldHolder.INSTANCE;

    final class StaticFieldHolder {
        static final StaticFieldHolder INSTANCE = new StaticFieldHolder();

        private StaticFieldHolder() {}
    }

}
