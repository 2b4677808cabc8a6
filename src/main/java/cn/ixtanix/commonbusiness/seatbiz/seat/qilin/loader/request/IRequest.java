/*
 * Runs a request for one option. execute wraps the caller's listener in MainThreadRequestListener
 * and hands that wrapper to the subclass's loadData. Any exception thrown while loadData runs
 * becomes one onFail call through the same wrapper.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.request;

import androidx.annotation.NonNull;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener.MainThreadRequestListener;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener.RequestListener;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option.Option;

public abstract class IRequest<T, E> {
    protected final Option<E> option;

    public IRequest(Option<E> option) {
        this.option = option;
    }

    public void execute(@NonNull RequestListener<T, E> listener) {
        MainThreadRequestListener<T, E> listenerMainThread = new MainThreadRequestListener<>(listener);
        try {
            // Only exceptions thrown before loadData returns are caught here, so failures in
            // asynchronous callbacks must be reported by the subclass itself.
            loadData(listenerMainThread);
        } catch (Exception e) {
            listenerMainThread.onFail(option, e.getMessage(), "IRequest异常");
        }

    }

    /**
     * 解析数据
     * @param listener listener
     */
    public abstract void loadData(@NonNull RequestListener<T, E> listener);
}
