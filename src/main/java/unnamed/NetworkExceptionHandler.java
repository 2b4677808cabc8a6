/*
 * Process-wide uncaught exception handler that turns RPC failures into user-facing network
 * messages and hands every other throwable to the handler it replaced. init3 installs it as the
 * default handler unless one of its kind is already installed, storing the earlier handler and the
 * micro application context used for alerts, then initialises SystemExceptionHandler. A
 * RuntimeException whose direct cause is an RpcException is unwrapped first; the RPC code then
 * selects nothing, a fixed message, the exception's own message, or a dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.alipay.mobile.common.logagent.SystemExceptionHandler;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;

import pnf.this_.object.does.not.Exist;

public class NetworkExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static NetworkExceptionHandler instance;

    private Thread.UncaughtExceptionHandler previousHandler;

    private Context context;

    private AppContext3 alertHelper;

    private int retryCount = 5;

    private NetworkExceptionHandler() {
        // NOP
    }

    public static NetworkExceptionHandler getInstance() {
        Exist.consume(Exist.check() ? 1 : 0);
        if (instance == null) {
            instance = new NetworkExceptionHandler();
        }

        return instance;
    }

    public void init3(Context context) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Returning here stops a repeat call from saving this handler as its own previous handler,
        // which would send non-RPC exceptions back into itself.
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof NetworkExceptionHandler) {
            return;
        }

        this.context = context;
        // Set before the handler is installed below, since uncaughtException calls alertHelper on
        // both of its branches.
        alertHelper = AlipayApplication.getInstance().getMicroApplicationContext();
        // save previous handler
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        SystemExceptionHandler.getInstance().init(context);

    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        Exist.consume(Exist.check() ? 1 : 0);
        LogCatLog.e("ExceptionHandler", "Thread:" + thread.getName(), exception);
        // Only one level is unwrapped; an RpcException nested deeper in the cause chain goes to
        // the previous handler.
        if (exception instanceof RuntimeException && exception.getCause() != null
                && (exception.getCause() instanceof RpcException)) {
            exception = exception.getCause();
        }

        if (exception instanceof RpcException) {
            showNetworkError(exception);
        } else {
            // With no previous handler the exception is only logged above, and onDestroy is not
            // called.
            if (previousHandler != null) {
                // onDestroy is called on the context before the previous handler takes over.
                alertHelper.onDestroy();
                previousHandler.uncaughtException(thread, exception);
            }
        }
    }

    private void showNetworkError(Throwable e) {
        Exist.consume(Exist.check() ? 1 : 0);

        // The cast holds because uncaughtException calls this only after an instanceof
        // RpcException check.
        RpcException exp = (RpcException) e;

        int code = exp.getCode();
        switch (code) {
            // Codes 12, 8 and 11 show nothing at all.
            case 12:
            case 8:
            case 11:
                break;
            case 0:
            case 10:
            case 1:
                // setProgress receives the text together with Toast.LENGTH_LONG on each branch
                // that does not open a dialog.
                alertHelper.setProgress("网络异常", Toast.LENGTH_LONG);
                break;
            case 2:
            case 6:
            case 9:
                alertHelper.setProgress("网络无法连接", Toast.LENGTH_LONG);
                break;
            case 3:
                alertHelper.setProgress("网络无法连接，请检查您的系统时间", Toast.LENGTH_LONG);
                break;
            case 5:
            case 4:
            case 7:
                alertHelper.setProgress("网络连接超时", Toast.LENGTH_LONG);
                break;
            case 13:
                alertHelper.setProgress("网络请求被中断", Toast.LENGTH_LONG);
                break;
            // These five codes prefer the server message carried by the exception and fall back to
            // a fixed text when it is null or empty.
            case 4001:
            case 3001:
            case 1002:
            case 4002:
            case 4003:
                if (exp.getMsg() != null && exp.getMsg().length() > 0) {
                    alertHelper.setProgress(exp.getMsg(), Toast.LENGTH_LONG);
                } else {
                    alertHelper.setProgress("网络繁忙，请稍后再试", Toast.LENGTH_LONG);
                }
                break;
            default:
                // For unlisted codes, 404 gets the same text as codes 2, 6 and 9; 503 gets a
                // dialog with the timeout text used for codes 4, 5 and 7; 20 or 700 gets a dialog
                // showing the exception's own message.
                if (code >= 400 && code < 500) {
                    alertHelper.setProgress("网络无法连接", Toast.LENGTH_LONG);
                } else if (code >= 100 && code < 600) {
                    alertHelper.showDialog(null, "网络连接超时", "确定", null, null, null);
                } else {
                    alertHelper.showDialog(null, exp.getMsg(), "确定", null, null, null);
                }
                break;
        }
    }

}
