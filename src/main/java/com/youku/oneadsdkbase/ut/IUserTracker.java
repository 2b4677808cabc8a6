/*
 * Declares a tracking hook that takes a page name, an integer event, three strings and a map.
 */
package com.youku.oneadsdkbase.ut;

import java.util.Map;

/**
 * =================================================
 *
 * UT 接口类
 * =================================================
 */
public interface IUserTracker {

    void track(String pageName, int event, String arg1, String arg2, String arg3, Map<String, String> argsMap);

}
