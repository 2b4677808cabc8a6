/*
 * Mutable description of one file to upload, supplied either as a File or as an InputStream. Name,
 * type, CRC and size are public fields that callers assign after construction.
 */
package mtopsdk.mtop.upload.domain;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.File;
import java.io.InputStream;

/**
 * 文件基础信息
 */
public class FileBaseInfo {

    /**
     * 文件内容
     */
    public File         file            = null;

    /**
     * 进行上传的文件流
     */
    public InputStream  fileInputStream = null;

    public String       fileName        = null;
    public String       fileType        = null;
    public long         fileCrc;
    public long         fileSize;

    /**
     * Stream-based source; file stays null, and name, type, crc and size keep their defaults of
     * null and 0 until assigned.
     */
    public FileBaseInfo(InputStream fileInputStream) {
        this.fileInputStream = fileInputStream;
    }

    /**
     * File-based source; fileInputStream stays null here, so code reading this object must check
     * which of the two sources is set.
     */
    public FileBaseInfo(File file) {
        this.file = file;
    }

    /**
     * Builds a bracketed field=value summary of every field. Null references print as "null", and
     * the file and stream print through their own toString.
     */
    @Override
    public String toString() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        StringBuilder bufferStr = new StringBuilder("FileBaseInfo [");
        bufferStr.append("file=").append(file);
        bufferStr.append(", fileInputStream=").append(fileInputStream);
        bufferStr.append(", fileName=").append(fileName);
        bufferStr.append(", fileType=").append(fileType);
        bufferStr.append(", fileCrc=").append(fileCrc);
        bufferStr.append(", fileSize=").append(fileSize);
        bufferStr.append("]");
        return bufferStr.toString();
    }
}
