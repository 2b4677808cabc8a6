/*
 * Callback pair marking the start and end of a loading state, each given the presenter, context
 * and fromType.
 */
package com.taobao.android.purchase.core.view.status;

import android.content.Context;

import unnamed.TradeBasePresenter;

public interface ILoading {

    void onShowLoading(TradeBasePresenter presenter, Context context, int fromType);

    void onFinishLoading(TradeBasePresenter presenter, Context context, int fromType);

}
