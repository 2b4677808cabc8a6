package com.taobao.android.dinamic;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int dinamicPropertyTag = 2131363967;
        public static final int dinamicViewParams = 2131363970;
    }
}
