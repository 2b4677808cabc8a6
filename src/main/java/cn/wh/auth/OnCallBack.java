/*
 * Single-method callback that receives an ApiResult3 result.
 */
package cn.wh.auth;

import unnamed.ApiResult3;

public interface OnCallBack {

    void onResult(ApiResult3 result);
}
