/*
 * Contract for receiving forwarded activity results and back presses, the back press answered with
 * a boolean.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public interface ActivityActionHandler {

    void onSelfActivityResult(int i, int i2, @Nullable Intent intent);

    boolean handlerBack();
}
