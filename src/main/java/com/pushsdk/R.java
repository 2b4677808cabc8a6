package com.pushsdk;

/**
 * The resource ids that the push SDK's classes use (none was shipped with them): the number that the
 * app's table gives the same name.
 */
public final class R {
    public static final class string {
        public static final int system_default_channel = 2131889447;
    }
}
