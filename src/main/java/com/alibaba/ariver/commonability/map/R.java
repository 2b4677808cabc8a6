package com.alibaba.ariver.commonability.map;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class drawable {
        public static final int location = 2131288095;
    }
}
