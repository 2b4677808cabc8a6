/*
 * Caller-side options for joining an existing room; envType defaults to 0, timeout to 60, and the
 * remaining fields to null.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSONObject;

public class JoinRoomParams {
    public String       bizName;
    public String       subBiz;
    public String       uid;
    public String       roomId;
    public int          envType     = 0;
    public int          timeout     = 60;
    public String       signature;
    public String       rtoken;
    public JSONObject   extraInfo;
}
