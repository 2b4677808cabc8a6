/*
 * Callback interface with one method for a tapped sale item and one for a tapped "more" entry.
 */
package com.taobao.movie.android.app.ui.schedule.widget;

import com.taobao.movie.android.integration.order.model.Sale69Mo;

public interface ScheduleSalesContainer$ISalesClick {
    void onItemClick(Sale69Mo saleMo);

    void onMoreClick();
}
