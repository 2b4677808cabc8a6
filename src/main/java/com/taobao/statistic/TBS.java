/*
 * Analytics entry points grouped by concern: setup and account, crash handling, page enter and
 * leave, control clicks and custom events. Every method body here is empty, so calls have no
 * effect and nothing is stored between them, and callers may invoke them in any order.
 */
package com.taobao.statistic;

import android.app.Application;

import java.util.Properties;

/**
 * Stand-in for the user-tracking (analytics) SDK: there is no collector here, so page views,
 * clicks and custom events are accepted and dropped.
 */
public class TBS {

    public static void setEnvironment(Application application) {
    }

    public static void setKey(String appKey, String appSecret) {
    }

    public static void setChannel(String channel) {
    }

    public static void turnOnSecuritySDKSupport() {
    }

    public static void turnDebug() {
    }

    public static void init() {
    }

    public static void updateUserAccount(String nick, String userId) {
    }

    /**
     * The properties handed here are neither read nor kept, so they never reach the next page.
     */
    public static void updateNextPageProperties(Properties properties) {
    }

    public static class CrashHandler {
        public static void setSubmitToSystemFlag() {
        }
    }

    public static class Page {
        public static void enter(String pageName) {
        }

        public static void enterWithPageName(String pageName, String customName) {
        }

        public static void leave(String pageName) {
        }

        public static void goBack() {
        }

        public static void buttonClicked(String controlName) {
        }

        public static void updatePageProperties(String pageName, Properties properties) {
        }
    }

    public static class Adv {
        /**
         * The trailing kvs are varargs, so a call with none passes an empty array; nothing reads
         * them either way.
         */
        public static void ctrlClicked(String pageName, CT type, String controlName, String... kvs) {
        }

        public static void ctrlClicked(CT type, String controlName, String... kvs) {
        }

        public static void ctrlClickedOnPage(String pageName, CT type, String controlName, String... kvs) {
        }
    }

    public static class Ext {
        public static void commitEvent(String eventName, Properties properties) {
        }

        /**
         * The int-id overloads differ only in how many argument objects they accept; each returns
         * without using any of its parameters.
         */
        public static void commitEvent(String pageName, int eventId, Object arg1) {
        }

        public static void commitEvent(String pageName, int eventId, Object arg1, Object arg2) {
        }

        public static void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3,
                                       String... kvs) {
        }

        public static void commitEvent(int eventId, Object arg1, Object arg2, Object arg3, String... kvs) {
        }

        /**
         * Begin and end share no state, so an end without a matching begin is accepted the same
         * way.
         */
        public static void commitEventBegin(String eventName, Properties properties) {
        }

        public static void commitEventEnd(String eventName, Properties properties) {
        }
    }
}
