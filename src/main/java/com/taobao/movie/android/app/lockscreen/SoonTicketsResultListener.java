/*
 * Turns the callbacks of a soon-tickets query into the two-method RefreshListener. A successful
 * response, or a cache hit whose flag is true, goes through processTicket, which reports success
 * for a non-null result and an error otherwise. A failure is logged and reported as an error. Each
 * callback first defers to the static hook when the hook supports that callback's id.
 */
package com.taobao.movie.android.app.lockscreen;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.util.Objects;

public class SoonTicketsResultListener 
        implements MtopResultListener<SoonTickets> {
    private static transient ISurgeon $surgeonFlag;
    TicketHelper helper;
    /**
     * A cache hit and a later network result can each reach this listener, so it may be called
     * more than once for one query.
     */
    final TicketHelper.RefreshListener listener;
    
    SoonTicketsResultListener(TicketHelper helper, TicketHelper.RefreshListener listener) {
        this.listener = listener;
    }

    private void processTicket(SoonTickets result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, result});
            return;
        }
        // A null response counts as an error, so the listener never receives onSuccess(null).
        if (result != null) {
            listener.onSuccess(result);
        } else {
            listener.onError();
        }
    }


    @Override
    public void onFail(int i, int i1, String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, i, i1, s});
            return;
        }
        ShawshankLog.log("lst", "ticket queryFailed");
        listener.onError();
    }

    @Override
    public void hitCache(boolean flag, SoonTickets tickets) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, flag, tickets});
            return;
        }
        // A cache callback with a false flag causes no listener call; only onSuccess or onFail can
        // then report.
        if (flag) {
            processTicket(tickets);
        }
    }

    @Override
    public void onSuccess(SoonTickets tickets) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, tickets});
            return;
        }
        ShawshankLog.log("lst", "ticket querySuccess");
        processTicket(tickets);
    }

    /**
     * Nothing happens here beyond checking the hook, so the listener hears nothing until a result
     * or failure arrives.
     */
    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }
}
