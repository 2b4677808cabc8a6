/*
 * A mutable holder for a file's upload metadata; DeclareUploadActionRequest reads fileName,
 * fileId, bizType, fileSize and md5 from it for the body.
 */
package com.brinoro.implement.action.request;

import java.io.File;
import java.util.Map;

public class FileDescription {
    public File file;
    public String fileId;
    public String bizType;
    public String mimeType;
    public String fileName;
    public long fileSize;
    public long lastModified;
    public long createTime;

    public Map<String, String> extras;
    public String uploadId;

    public String md5;
}
