/*
 * Turns an RpcException into a short toast for the user. rpcExceptionHandler maps the error code
 * to a string resource, or for unlisted codes outside 100–599 to the exception's own message.
 * toast posts the display to the main thread through a handler that is created with the eager
 * singleton.
 */
package com.ali.user.mobile.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.security.ui.R;

/**
 * 异常处理类
 * */
public class SDKExceptionHelper {
    private static SDKExceptionHelper instance = new SDKExceptionHelper();
    /**
     * Bound to the main looper so that toast can be called from any thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private SDKExceptionHelper() {
        // do nothing
    }

    public static SDKExceptionHelper getInstance() {
        return instance;
    }


    private void toast(final String text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Empty or null text shows nothing, and any error from creating or showing the
                // toast is swallowed.
                if (!TextUtils.isEmpty(text)) {
                    try {
                        Toast.makeText(DataProviderFactory.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                    } catch (Throwable t) {
                        // ignore exception
                    }
                }
            }
        });
    }

    public void rpcExceptionHandler(Throwable e) {
        e.printStackTrace();
        // The argument must be an RpcException; any other Throwable fails this cast with a
        // ClassCastException after its stack trace is printed.
        RpcException rpcException = (RpcException)e;
        int code = rpcException.getCode();
        switch (code) {
            case 0:
            case 1:
            case 10:
                toast(DataProviderFactory.getApplicationContext().getString(R.string.network_error));
                break;
            case 2:
            case 6:
            case 9:
                toast(DataProviderFactory.getApplicationContext().getString(
                        R.string.network_error_check_network));
                break;
            case 3:
                toast(DataProviderFactory.getApplicationContext().getString(
                        R.string.network_error_ssl_error));
                break;
            case 4:
            case 5:
            case 7:
                toast(DataProviderFactory.getApplicationContext().getString(
                        R.string.network_error_wait_retry));
                break;
            case 8:
            case 11:
            case 12:
                // These codes show no toast.
                break;
            case 13:
                toast(DataProviderFactory.getApplicationContext().getString(
                        R.string.network_error_interupted));
                break;
            default:
                // Codes not listed above are handled by range: 404 gives the check-network
                // message, 503 the wait-retry message, and a code such as 1000 or -1 shows the
                // exception's own message.
                if (code >= 400 && code < 500) {
                    toast(DataProviderFactory.getApplicationContext().getString(
                            R.string.network_error_check_network));
                } else if (code >= 100 && code < 600) { // http other error
                    toast(DataProviderFactory.getApplicationContext().getString(
                            R.string.network_error_wait_retry));
                } else {
                    toast(rpcException.getMsg());
                }
                break;
        }
    }

}
