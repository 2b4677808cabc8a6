/*
 * Sync message carrying app id, payload text, business type, message type and a list of red-point
 * entries.
 */
package com.taobao.movie.android.common.sync.model;

import java.util.List;

public class AccsCommonPayload extends SyncableMsg {
    public String appId;
    public String payload;
    public String bizType;
    public long v;
    public int msgType;
    public String u;
    public List<RedPointMo> p;
}
