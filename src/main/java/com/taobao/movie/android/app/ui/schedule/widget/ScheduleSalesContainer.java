/*
 * Declares only click callbacks for a single sale item and for a more entry.
 */
package com.taobao.movie.android.app.ui.schedule.widget;

import com.taobao.movie.android.integration.order.model.Sale69Mo;

public class ScheduleSalesContainer {

    public interface ISalesClick{

        void onItemClick(Sale69Mo mo);

        void onMoreClick();
    }
}
