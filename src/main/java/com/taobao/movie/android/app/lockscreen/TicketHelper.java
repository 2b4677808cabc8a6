package com.taobao.movie.android.app.lockscreen;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.integration.product.model.SoonTickets;

public class TicketHelper{
    private static transient ISurgeon $surgeonFlag;

    /**
     * Receives the outcome of a SoonTickets query.
     */
    public interface RefreshListener {
        void onError();

        void onSuccess(SoonTickets result);
    }
}
