/*
 * Caller-side room creation options. type defaults to TYPE_RTC (2), TYPE_LIVE (3) is the other
 * declared type, and timeout defaults to 60.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSONObject;

public class CreateRoomParams {

    public String       bizName;
    public String       subBiz;
    public String       uid;
    public int          type        = 2;
    public int          timeout     = 60;
    public String       signature;
    public JSONObject   extraInfo;

    public static final int TYPE_RTC    = 2;
    public static final int TYPE_LIVE   = 3;
}
