/*
 * Single-method callback that receives a fastjson JSONObject.
 */
package com.alipay.mobile.h5containerold.api;

import com.alibaba.fastjson.JSONObject;

/**
 * 回调接口
 *
 */
public interface H5CallBack {
	void onCallBack(JSONObject param);
}
