/*
 * Result callback for a task that turns input IN into output OUT, or into an error code and
 * message.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img;

import org.jetbrains.annotations.NotNull;

public interface TaskListener<IN,OUT> {
    void onTaskFinish(IN data, OUT out);

    void onTaskFail(IN data, @NotNull String errorCode, @NotNull String errorMsg);
}
