package com.alibaba.pictures.moimage;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int moimage_target_uri = 2131367023;
    }
}
