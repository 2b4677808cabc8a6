/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini;

import com.alibaba.mtl.log.model.LogField;

import java.util.HashMap;
import java.util.Map;

public class UTHitBuilders {
    public static class UTHitBuilder {
        protected final Map<String, String> hit = new HashMap<>();

        public UTHitBuilder setProperty(String key, String value) {
            if (key != null) {
                hit.put(key, value);
            }
            return this;
        }

        public UTHitBuilder setProperties(Map<String, String> properties) {
            if (properties != null) {
                hit.putAll(properties);
            }
            return this;
        }

        public String getProperty(String key) {
            return hit.get(key);
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }

    /** A click on a control of a page: event 2101. */
    public static class UTControlHitBuilder extends UTHitBuilder {
        public UTControlHitBuilder(String controlName) {
            this(UTPageHitHelper.getInstance().getCurrentPageName(), controlName);
        }

        public UTControlHitBuilder(String pageName, String controlName) {
            hit.put(LogField.PAGE.toString(), pageName);
            hit.put(LogField.EVENTID.toString(), "2101");
            hit.put(LogField.ARG1.toString(), pageName + "_" + controlName);
        }
    }

    /** An event that the app names itself: event 19999. */
    public static class UTCustomHitBuilder extends UTHitBuilder {
        public UTCustomHitBuilder(String eventLabel) {
            hit.put(LogField.EVENTID.toString(), "19999");
            hit.put(LogField.ARG1.toString(), eventLabel);
        }

        public UTCustomHitBuilder setEventPage(String page) {
            hit.put(LogField.PAGE.toString(), page);
            return this;
        }

        public UTCustomHitBuilder setDurationOnEvent(long duration) {
            hit.put(LogField.ARG3.toString(), String.valueOf(duration));
            return this;
        }
    }
}
