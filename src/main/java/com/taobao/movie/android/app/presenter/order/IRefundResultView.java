/*
 * Marks a refund-result view that uses only the base ILceeView operations.
 */
package com.taobao.movie.android.app.presenter.order;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IRefundResultView extends ILceeView {
}
