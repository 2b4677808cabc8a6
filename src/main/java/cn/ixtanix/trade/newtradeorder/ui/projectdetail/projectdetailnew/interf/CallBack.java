/*
 * Single-method callback that is handed one non-null object of any type.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import org.jetbrains.annotations.NotNull;

public interface CallBack {
    void callback(@NotNull Object obj);
}
