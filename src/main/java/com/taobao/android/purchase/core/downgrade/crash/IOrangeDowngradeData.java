/*
 * Supplies the downgrade recovery time and the crash limit for crash downgrade.
 */
package com.taobao.android.purchase.core.downgrade.crash;

import unnamed.CrashLimit;

public interface IOrangeDowngradeData {
    long getOrangeDowngradeRecoveryTime();
    CrashLimit getOrangeCrashLimit();
}
