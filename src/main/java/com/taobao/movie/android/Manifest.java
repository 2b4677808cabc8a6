/*
 * Holds the app's custom permission names as compile-time string constants, grouped in a nested
 * permission class.
 */
package com.taobao.movie.android;

public final class Manifest {

    /**
     * Each constant is a full permission name under the app's package. It can be used wherever an
     * Android API takes a permission string.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.taobao.movie.android.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.taobao.movie.android.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.taobao.movie.android.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.taobao.movie.android.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.taobao.movie.android.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.taobao.movie.android.permission.PUSH_WRITE_PROVIDER";
    }
}
