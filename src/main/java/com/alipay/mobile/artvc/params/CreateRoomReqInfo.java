/*
 * Request fields for creating a room: the room type goes in roomType and free-form JSON goes in
 * extra.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSONObject;

public class CreateRoomReqInfo {
    public String         bizName;
    public String         subBiz;
    public String         uid;
    public int            roomType;

    public String         signature;
    public JSONObject     extra;                   //扩展字段

}
