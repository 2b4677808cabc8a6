// Stand-in for the mini-app favourites SDK's delegate type (no package registry serves it).
package com.alipay.mobile.aompfavorite.miniappcenter;

import android.os.Bundle;

public interface IMiniAppCenterDelegate {
    void startAppByBizId(String bizId, String bizType, Bundle appStartParams);

    void prehotCacaheByBizType(String bizType, Bundle appStartParams);
}
