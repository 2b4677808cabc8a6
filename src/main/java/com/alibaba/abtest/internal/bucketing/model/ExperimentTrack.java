/*
 * Serializable model of one tracking rule: page names, event ids, an arg1 matcher and the track id
 * to report. The nested WildcardMatcher parses its pattern once in the constructor, turning at
 * most one leading and one trailing % into two flags, and matches then picks an exact, suffix,
 * prefix or substring comparison from those flags.
 */
package com.alibaba.abtest.internal.bucketing.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 实验追踪。
 */
public class ExperimentTrack implements Serializable {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -4060896856005218741L;

    /**
     * 页面名匹配
     */
    private String[] pageNames;
    
    /**
     * 事件ID匹配
     */
    private int[] eventIds;

    /**
     * arg1 匹配，支持以 % 作为首尾通配符
     */
    private WildcardMatcher arg1;
    
    /**
     * 跟踪ID
     */
    private String trackId;

    public String[] getPageNames() {
        return pageNames;
    }

    public void setPageNames(String[] pageNames) {
        this.pageNames = pageNames;
    }

    public int[] getEventIds() {
        return eventIds;
    }

    public void setEventIds(int[] eventIds) {
        this.eventIds = eventIds;
    }

    public WildcardMatcher getArg1() {
        return arg1;
    }

    public void setArg1(WildcardMatcher arg1) {
        this.arg1 = arg1;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    /**
     * 通配符匹配
     */
    public static class WildcardMatcher implements Serializable {

        /**
         * Holds the pattern with its outer % signs removed; a % anywhere else stays a literal
         * character, so "a%b" matches only "a%b".
         */
        private String pattern;
        private boolean prefixWildcard;
        private boolean suffixWildcard;

        public WildcardMatcher(String pattern) {
            this.pattern = pattern;
            // A null or empty pattern leaves both flags false; a null pattern then matches
            // nothing, while an empty one matches only the empty string.
            if (TextUtils.isEmpty(this.pattern)) {
                prefixWildcard = false;
                suffixWildcard = false;
            } else {
                if (this.pattern.startsWith("%")) {
                    this.pattern = this.pattern.substring(1);
                    prefixWildcard = true;
                }
                // This check runs on the already stripped text, so "%" becomes "" with only
                // prefixWildcard set, and "%%" becomes "" with both set; either then matches every
                // non-null target.
                if (this.pattern.endsWith("%")) {
                    this.pattern = this.pattern.substring(0, this.pattern.length() - 1);
                    suffixWildcard = true;
                }
            }
        }

        public boolean matches(String target) {
            if (pattern == null || target == null) {
                return false;
            }

            // Both flags mean a substring test: "%abc%" keeps "abc", so "xabcx" matches.
            if (prefixWildcard && suffixWildcard) {
                return target.contains(pattern);
            }

            if (prefixWildcard) {
                return target.endsWith(pattern);
            }

            if (suffixWildcard) {
                return target.startsWith(pattern);
            }

            return target.equals(pattern);
        }

    }
}
