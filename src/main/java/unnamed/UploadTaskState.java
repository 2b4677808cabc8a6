package unnamed;

import com.alibaba.pictures.uploader.UploadStatus;

/**
 * Where one file of a group upload stands (FileUploader's listeners): the task id (the file's
 * path), the local path, when it was last updated, its status, and once it is done the uploaded
 * file's url or the error.
 */
public class UploadTaskState {
    private String id;
    private String message;
    private long timestamp;
    private UploadStatus status;
    private Result result;
    private Error error;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public UploadStatus getStatus() {
        return status;
    }

    public void setStatus(UploadStatus status) {
        this.status = status;
    }

    /** Null until the file was uploaded. */
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /** Null unless the file failed. */
    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /** An uploaded file. */
    public static class Result {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }

    /** Why a file failed ("300": the file is too large). */
    public static class Error {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
