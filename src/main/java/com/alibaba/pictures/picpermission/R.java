package com.alibaba.pictures.picpermission;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class drawable {
        public static final int permission_location_icon = 2131233971;
    }
}
