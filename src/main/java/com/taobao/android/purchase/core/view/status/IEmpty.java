/*
 * Callback for showing the empty state, given the presenter, context, fromType code and
 * MtopResponse.
 */
package com.taobao.android.purchase.core.view.status;

import android.content.Context;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.TradeBasePresenter;

public interface IEmpty {

    void onEmpty(TradeBasePresenter presenter, Context context, int fromType, MtopResponse mtopResponse);

}
