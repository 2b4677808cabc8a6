/*
 * Abstract contract for adding and removing left and right items for a WXSDKInstance, each taking
 * JSONObject params and returning a WXError; listener variants also accept a click callback.
 */
package com.alibaba.aliweex.adapter;

import com.alibaba.aliweex.WXError;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

public abstract class INavigationBarModuleAdapter {

    /**
     * Callback for the listener variants, given the clicked item's position as an int.
     */
    public interface OnItemClickListener {

        public void onClick(int position);
    }

    public abstract WXError addLeftItem(WXSDKInstance instance, JSONObject params) ;

    public abstract WXError addLeftItemWithListener(WXSDKInstance instance, JSONObject params, OnItemClickListener listener);

    public abstract WXError removeLeftItem(WXSDKInstance instance, JSONObject params) ;

    public abstract WXError addRightItem(WXSDKInstance instance, JSONObject params) ;

    public abstract WXError addRightItemWithListener(WXSDKInstance instance, JSONObject params, OnItemClickListener listener);

    public abstract WXError removeRightItem(WXSDKInstance instance, JSONObject params) ;
}
