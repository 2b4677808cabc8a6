package unnamed;

/**
 * The outcome of a failed (or empty) request: the network code and message, the gateway return
 * code and message, the business return code and message, and the data that came back, if any.
 */
public class ApiResult2<T> {

    public int code;
    public String message;
    public String returnCode;
    public String returnMsg;
    public int bizReturnCode;
    public String bizReturnMessage;
    public T data;

    public ApiResult2() {
    }

    public ApiResult2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getResultCode() {
        return code;
    }

    /** The gateway message, else the network message. */
    public String getReturnMessage() {
        return returnMsg != null ? returnMsg : message;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getBizReturnCode() {
        return bizReturnCode;
    }

    public String getBizReturnMessage() {
        return bizReturnMessage;
    }

    public T getData() {
        return data;
    }

    /** The gateway return code, else the network code as text. */
    public String getErrorCode() {
        return returnCode != null ? returnCode : String.valueOf(code);
    }

    /** The business message, else the gateway message, else the network message. */
    public String getErrorMessage() {
        if (bizReturnMessage != null && !bizReturnMessage.isEmpty()) {
            return bizReturnMessage;
        }
        return returnMsg != null && !returnMsg.isEmpty() ? returnMsg : message;
    }

    public String errorMessage() {
        return getErrorMessage();
    }

    public int f() {
        return code;
    }

    public String g() {
        return message;
    }
}
