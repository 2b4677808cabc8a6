/*
 * Asks the inside operation service to run an account-info action and parses the returned result
 * string into a JSON object. Any throwable along the way, such as a null result object, is logged,
 * and null is returned instead.
 */
package com.alipay.mobile.nebulax.inside.utils;

import android.content.Context;

import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.inside.api.model.account.AccountInfoModel;
import com.alipay.android.phone.inside.service.InsideOperationService;

public class InsideUserInfoUtils {

    private static final String TAG = "InsideUserInfoUtils";

    public static JSONObject getUserInfoJson(Context context) {
        JSONObject userInfo = null;
        try {
            AccountInfoModel accountInfoModel = new AccountInfoModel();
            userInfo = JSONUtils.parseObject(InsideOperationService.getInstance().startAction(context, accountInfoModel).getResult());
        } catch (Throwable t) {
            RVLogger.e(TAG, "getUserInfoJson error: ", t);
        }
        return userInfo;
    }
}
