package com.taobao.monitor.terminator.configure;

import java.util.HashSet;
import java.util.Set;

public class TextConfigure {

    /**
     * final fixes the set references only; their contents stay modifiable.
     */
    public static final Set<String> keptTexts = new HashSet<>();

    /**
     * 需要脱敏
     */
    public static final Set<String> sensitiveTexts = new HashSet<>();

    /**
     * 可忽略的text信息
     */
    public static final Set<String> ignoredTexts = new HashSet<>();

    /** Texts of a page that is still loading. */
    public static final Set<String> loadTexts = new HashSet<>();

    /** Texts of a page that failed. */
    public static final Set<String> errorTexts = new HashSet<>();

    /** Texts of a live room whose stream failed. */
    public static final Set<String> liveTexts = new HashSet<>();

    /** Texts of a page that is fine although it shows little. */
    public static final Set<String> otherTexts = new HashSet<>();

}
