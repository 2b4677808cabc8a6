/*
 * Wraps a RequestListener so that both of its callbacks reach it on the main thread. Each callback
 * is boxed in a Runnable and handed to post. post runs it at once when the caller is already on
 * the main looper, and otherwise queues it on one Handler that every instance shares.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener;

import android.os.Handler;
import android.os.Looper;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option.Option;

/**
 * Hands the results of a request to the given listener on the main thread.
 */
public class MainThreadRequestListener<T, E> implements RequestListener<T, E> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RequestListener<T, E> listener;

    public MainThreadRequestListener(RequestListener<T, E> listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(final Option<E> option, final T data) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(option, data);
            }
        });
    }

    @Override
    public void onFail(final Option<E> option, final String errorMsg, final String showMsg) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(option, errorMsg, showMsg);
            }
        });
    }

    private static void post(Runnable r) {
        // On the main thread the callback runs before onSuccess or onFail returns. From any other
        // thread they return first, and the listener runs later, in the order the calls were
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
