package unnamed;

import com.alipay.android.app.exception.AppErrorException;

/** Reports a cashier screen that could not start to the trade's caller. With no trade running it is only logged. */
public class ErrorNotifier {
    /** The error text with its code: "text(cN)" for a client code N > 0, else "text(sN)". */
    public static String buildMessage(String text, int code) {
        return text + (code > 0 ? "(c" : "(s") + code + ")";
    }

    public static void notifyError(int bizId, AppErrorException e) {
        MspLogger.log(8, "msp", "ErrorNotifier", "bizId " + bizId + ": " + e.getMessage());
    }
}
