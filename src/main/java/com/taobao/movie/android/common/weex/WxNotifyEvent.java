package com.taobao.movie.android.common.weex;

import java.util.Map;

/**
 * Posted on EventBus by the Weex "notify" module: the event name a page sent, and its userInfo
 * values as strings.
 */
public class WxNotifyEvent {
    public String name;
    public Map<String, String> userInfo;
}
