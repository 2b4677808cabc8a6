// Stand-in for the mini-app container (resources): the paladin mode is off here.
package com.alipay.mobile.nebulax.resource.api.paladin;

import com.alibaba.ariver.resource.api.models.AppModel;

public final class PaladinUtils {
    private PaladinUtils() {
    }

    public static boolean enablePaladin(AppModel appModel) {
        return false;
    }
}
