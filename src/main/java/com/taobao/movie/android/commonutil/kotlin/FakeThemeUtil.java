/*
 * Picks a normal or a pioneer value from the app config provider's pioneer flag, and reads that
 * flag again on every call.
 */
package com.taobao.movie.android.commonutil.kotlin;

import com.alibaba.pictures.cornerstone.common.IAppConfigProvider;
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.taobao.movie.android.utils.ResHelper;

public final class FakeThemeUtil {
    public static final int pickPioneerResource(int normal, int poineer) {
        // Both arguments are color resource ids, and the method returns the resolved color of the
        // chosen one, not its id.
        IAppConfigProvider provider = AppInfoProxy.INSTANCE.getAppConfigProvider();
        // When no provider is registered the flag counts as off, so the normal value is used; each
        // method here falls back the same way.
        boolean isPioneerApp = provider != null ? provider.getIsPioneerOpen() : false;
        return ResHelper.getColor(isPioneerApp ? poineer : normal);
    }

    public static final int pickPioneerInt(int normal, int poineer) {
        IAppConfigProvider provider = AppInfoProxy.INSTANCE.getAppConfigProvider();
        boolean isPioneerApp = provider != null ? provider.getIsPioneerOpen() : false;
        return isPioneerApp ? poineer : normal;
    }

    public static final float pickPioneerFloat(float normal, float poineer) {
        IAppConfigProvider provider = AppInfoProxy.INSTANCE.getAppConfigProvider();
        boolean isPioneerApp = provider != null ? provider.getIsPioneerOpen() : false;
        return isPioneerApp ? poineer : normal;
    }

    public static final boolean isPioneerOpen(){
        IAppConfigProvider provider = AppInfoProxy.INSTANCE.getAppConfigProvider();
        return provider != null ? provider.getIsPioneerOpen() : false;
    }

}
