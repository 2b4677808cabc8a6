/*
 * Receives a non-null split image-and-text result together with an integer level.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SplitImgTextResult;

import org.jetbrains.annotations.NotNull;

public interface ISplitListener {
    void dispatch(int level,@NotNull SplitImgTextResult result);
}
