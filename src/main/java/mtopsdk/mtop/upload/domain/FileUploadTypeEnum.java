/*
 * Two upload modes, each carrying the string code that represents it. The code is held in a
 * non-final field that can be changed at runtime.
 */
package mtopsdk.mtop.upload.domain;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * internal
 */
public enum FileUploadTypeEnum {

    /**
     * 断点
     */
    RESUMABLE("resumable"),

    /**
     * 普通
     */
    NORMAL("normal");

    private String uploadType;

    public String getUploadType() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return uploadType;
    }

    /**
     * Enum constants are single shared instances, so this changes the code for that constant
     * everywhere in the process, not just for one caller.
     */
    public void setUploadType(String uploadType) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.uploadType = uploadType;
    }

    private FileUploadTypeEnum(String uploadType) {
        this.uploadType = uploadType;
    }

}
