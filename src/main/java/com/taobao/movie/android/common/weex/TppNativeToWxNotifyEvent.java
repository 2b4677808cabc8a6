/*
 * Bundles a discussion, an event type and a parameter map in public fields, with no behaviour.
 */
package com.taobao.movie.android.common.weex;

import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import java.util.Map;

public class TppNativeToWxNotifyEvent {
    public DiscussionMo discussion;
    public String eventType;
    public Map<String, Object> params;
}
