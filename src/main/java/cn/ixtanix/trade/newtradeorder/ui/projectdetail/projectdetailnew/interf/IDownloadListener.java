/*
 * Download callback: success gives the file id and local path, and failure gives the error code,
 * the HTTP code and the message.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import org.jetbrains.annotations.NotNull;

public interface IDownloadListener {

    void onDownloadFinish(@NotNull String fileId, @NotNull String localPath);

    void onDownloadError(@NotNull String errorCode, int httpCode, @NotNull String errorMsg);
}
