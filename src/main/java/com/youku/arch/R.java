package com.youku.arch;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class dimen {
        public static final int resource_size_20 = 2131222587;
    }
}
