/*
 * Callback that receives the model of a tapped load-more item.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import com.taobao.movie.android.app.ui.schedule.model.ExchangeTicketLoadMoreModel;

public interface ExchangeTicketLoadMoreItem$OnLoadMoreClick {
    public void onLoadMoreClick(ExchangeTicketLoadMoreModel loadMoreModel);
}
