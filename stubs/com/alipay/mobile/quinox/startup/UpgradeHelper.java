// Stand-in for the client framework's monitoring, logging and start-up helpers (no package registry serves them): no monitor, upload or report runs here.
package com.alipay.mobile.quinox.startup;

import android.content.Context;

/** Whether this start is the first after an install or an upgrade; the host keeps no record, so neither. */
public class UpgradeHelper {

    public enum UpgradeEnum {
        NEW,
        UPGRADE,
        NONE
    }

    private static final UpgradeHelper INSTANCE = new UpgradeHelper();

    public static UpgradeHelper getInstance(Context context) {
        return INSTANCE;
    }

    public UpgradeEnum getUpgrade() {
        return UpgradeEnum.NONE;
    }
}
