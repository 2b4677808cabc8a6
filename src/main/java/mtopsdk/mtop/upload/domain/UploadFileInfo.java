package mtopsdk.mtop.upload.domain;

/** A file to upload: where it is, and the business code it is filed under. */
public class UploadFileInfo {
    private String filePath;
    private String bizCode;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public boolean isValid() {
        return filePath != null && filePath.length() > 0 && bizCode != null && bizCode.length() > 0;
    }

    @Override
    public String toString() {
        return "UploadFileInfo [filePath=" + filePath + ", bizCode=" + bizCode + "]";
    }
}
