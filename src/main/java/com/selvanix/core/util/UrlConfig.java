/*
 * Holds service endpoints and patterns that pull numeric ids from URL paths.
 */
package com.selvanix.core.util;

import java.util.regex.Pattern;

public class UrlConfig {

    public static String passportUrl = "https://passport.alipay.com";
    public static String apiHost = "api.music.example";

    /**
     * Group 1 is the id: "/album/123" gives "123", and "/song/showcollect/id/9" matches only the
     * last pattern.
     */
    static final Pattern songPattern= Pattern.compile("/song/(\\d+)");
    static final Pattern albumPattern= Pattern.compile("/album/(\\d+)");
    static final Pattern artistPattern= Pattern.compile("/artist/(\\d+)");
    static final Pattern showCollectPattern= Pattern.compile("/song/showcollect/id/(\\d+)");
}
