/*
 * Gives the purchase SDK the logged-in user's id and the device's UTDID, injected statically into
 * PurchaseUtils and QueryParamsMaker.
 */
package com.taobao.movie.android.app.order.ui.sdk;

import android.content.Context;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.appinfo.LoginInfo;
import com.taobao.tao.purchase.definition.MiscInfo;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.tao.purchase.network.QueryParamsMaker;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.ut.device.UTDevice;

@Implementation(target = {PurchaseUtils.class, QueryParamsMaker.class}, injectType = InjectType.STATIC)
public class MiscProvider implements MiscInfo {

    @Override
    public String getDisplayText() {
        LoginHelper.getInstance();
        LoginInfo userInfo = LoginHelper.getLoginInfo();
        // Returns an empty string rather than null when there is no login info.
        return userInfo == null ? "" : userInfo.userId;
    }

    @Override
    public String getDisplayTextFor(Context context) {
        return UTDevice.getUtdid(context);
    }
}
