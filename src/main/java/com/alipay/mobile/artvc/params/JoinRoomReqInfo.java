/*
 * Request fields for joining a room. These mirror JoinRoomParams without its timeout, and
 * signature and rtoken travel as plain strings.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSONObject;

public class JoinRoomReqInfo {

    public String         bizName;
    public String         subBiz;
    public String         uid;
    public String         roomId;
    public int            envType;
    public String         signature;
    public String         rtoken;
    public JSONObject     extraInfo;

}
