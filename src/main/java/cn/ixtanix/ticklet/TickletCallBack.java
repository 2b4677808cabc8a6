package cn.ixtanix.ticklet;

import com.alibaba.fastjson.JSONObject;

/**
 * Result of loading the user's show tickets.
 */
public interface TickletCallBack {

    /** The ticket list answer, with the performs under data.userPerformVOList. */
    void onSuccess(JSONObject data);

    void onFail(String errorMsg, String code);
}
