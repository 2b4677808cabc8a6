/*
 * Injectable contract that starts a payment from a Context, given a fastjson JSONObject of input
 * data.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.purchase.inject.Definition;

public interface AlipayInvoker extends Definition {
  void payWithAlipay(Context context, JSONObject input);
}
