/*
 * Request parameter object for the signed-in upload-token API, version 1.0. Its fields match the
 * anonymous variant one for one, but the ecode flag defaults to true. Every getter and setter
 * first calls the trace helper with 1 when it reports itself enabled and 0 otherwise, then touches
 * only its own field. Nothing validates the values, so callers are responsible for filling CRC,
 * name, size and the other parameters before the object is sent.
 */
package mtopsdk.mtop.upload.domain;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * internal
 */
public class MtopSysGetUploadTokenRequest implements IMTOPDataObject {

    /**
     * API
     */
    private String API_NAME      = "mtop.sys.getUploadToken";

    /**
     * API版本号
     */
    private String VERSION       = "1.0";

    /**
     * 是否需要ecode
     */
    private boolean NEED_ECODE   = true;

    /**
     * 是否需要session
     */
    private boolean NEED_SESSION = true;

    /**
     * 透传参数
     */
    private String  privateData  = null;

    /**
     * 上传文件的crc32标识
     */
    private long    crc          = 0;

    /**
     * 用户nick
     */
    private String  userNick     = null;

    /**
     * 网络类型
     */
    private String  clientNetType = null;

    /**
     * 上传文件的名称
     */
    private String  fileName      = null;

    /**
     * 业务类型
     */
    private String  bizCode       = null;

    /**
     * File type for the upload; null unless setType assigns it, and not inferred from fileName.
     */
    private String type          = null;

    /**
     * File size as a long; 0 until assigned, and negative values are not rejected.
     */
    private long   size          = 0;

    /**
     * Held per instance, so changing it affects only this request, never other instances or the
     * default.
     */
    public String getAPI_NAME() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return API_NAME;
    }

    /**
     * Overwrites this object's API name; a later request built with new starts again from the
     * default.
     */
    public void setAPI_NAME(String aPI_NAME) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        API_NAME = aPI_NAME;
    }

    /**
     * Default "1.0"; as with the API name, it is a mutable instance field.
     */
    public String getVERSION() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return VERSION;
    }

    public void setVERSION(String vERSION) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        VERSION = vERSION;
    }

    /**
     * True by default for this signed-in request, in contrast to the anonymous request's false.
     */
    public boolean isNEED_ECODE() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean nEED_ECODE) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        NEED_ECODE = nEED_ECODE;
    }

    /**
     * Also true by default; the anonymous request shares this default.
     */
    public boolean isNEED_SESSION() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        NEED_SESSION = nEED_SESSION;
    }

    public String getPrivateData() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return privateData;
    }

    public void setPrivateData(String privateData) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.privateData = privateData;
    }

    /**
     * The CRC32 sits in a long so an unsigned 32-bit value keeps its magnitude, e.g. 0x80000000
     * reads back as 2147483648, not a negative int.
     */
    public long getCrc() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return crc;
    }

    /**
     * Stored unchanged; any masking to the low 32 bits is left to the caller.
     */
    public void setCrc(long crc) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.crc = crc;
    }

    public String getUserNick() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return userNick;
    }

    public void setUserNick(String userNick) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.userNick = userNick;
    }

    public String getClientNetType() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return clientNetType;
    }

    public void setClientNetType(String clientNetType) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.clientNetType = clientNetType;
    }

    public String getFileName() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return fileName;
    }

    public void setFileName(String fileName) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.fileName = fileName;
    }

    public String getBizCode() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.bizCode = bizCode;
    }

    /**
     * Returns the value last passed to setType, or null.
     */
    public String getType() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return type;
    }

    public void setType(String type) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.type = type;
    }

    /**
     * Returns the size last stored, 0 if never set.
     */
    public long getSize() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return size;
    }

    /**
     * Accepts any long, including 0 or negative values, without checking.
     */
    public void setSize(long size) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.size = size;
    }

}
