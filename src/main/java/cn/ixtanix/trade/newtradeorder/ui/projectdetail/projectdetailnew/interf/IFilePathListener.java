/*
 * Callback for an image-file list result, carrying a restore flag and a non-null list, or for an
 * error whose code and message may both be null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IFilePathListener {

    void spilt(boolean restore, @NotNull ArrayList<ImgFile> itemList);

    void error(@Nullable String errorCode, @Nullable String errorMsg);
}
