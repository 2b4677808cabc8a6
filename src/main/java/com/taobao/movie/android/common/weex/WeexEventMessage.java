package com.taobao.movie.android.common.weex;

import java.util.Map;

/**
 * EventBus event that Weex pages receive as a global event: its name and parameters.
 */
public class WeexEventMessage {
    public String eventName;
    public Map<String, Object> params;
}
