package com.taobao.movie.android.cms.model;

public final class BuildConfig {
    public static final String BUILD_ID = "50365661";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.taobao.movie.android.cms.model";
}
