package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option.Option;

/**
 * Result of one seat-map resource request (see loader/request): the data, or an error message and
 * the message to show.
 */
public interface RequestListener<T, E> {

    void onSuccess(Option<E> option, T data);

    void onFail(Option<E> option, String errorMsg, String showMsg);
}
