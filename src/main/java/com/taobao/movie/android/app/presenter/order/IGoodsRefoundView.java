/*
 * Lets a refund screen show the refund reasons supplied by RefundPresenter.
 */
package com.taobao.movie.android.app.presenter.order;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

import java.util.List;

public interface IGoodsRefoundView extends ILceeView {
    void showReasons(List<RefundPresenter.ReasonItem> list);
}
