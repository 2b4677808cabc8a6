// Stand-in for the mini-app container (kernel): the container engine is not in this build;
// compiles a pattern, null when it does not compile.
package com.alibaba.ariver.kernel.common.utils;

import java.util.regex.Pattern;

public final class PatternUtils {
    private PatternUtils() {
    }

    public static Pattern compile(String regex) {
        try {
            return regex == null ? null : Pattern.compile(regex);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
