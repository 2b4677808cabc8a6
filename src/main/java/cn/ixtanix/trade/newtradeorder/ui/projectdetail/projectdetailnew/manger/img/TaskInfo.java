/*
 * Identity of an image task: a non-null item id and a unique key.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img;

import org.jetbrains.annotations.NotNull;

public interface TaskInfo {
    
    @NotNull String getItemId();

    @NotNull String getUniqueKey();
    
}
