/*
 * Pairs a list of WanDaVipPriceDetail entries with a ticket tag price string. Both are nullable
 * and exposed through final getters and setters that pass through the same $surgeonFlag dispatch
 * check. The indexes are 1/2 for ticketTagPrice and 3/4 for signatureList.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class WanDaVipSignature implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Declared as ArrayList, a Serializable class, rather than List. Because WanDaVipPriceDetail
     * is Serializable too, the whole signature can be serialized.
     */
    @Nullable
    private ArrayList<WanDaVipPriceDetail> signatureList;
    @Nullable
    private String ticketTagPrice;

    @Nullable
    public final ArrayList<WanDaVipPriceDetail> getSignatureList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (ArrayList<WanDaVipPriceDetail>) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Returns the stored list itself, not a copy, so changes the caller makes to it show up in
        // this object.
        return this.signatureList;
    }

    @Nullable
    public final String getTicketTagPrice() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.ticketTagPrice;
    }

    public final void setSignatureList(@Nullable ArrayList<WanDaVipPriceDetail> signatureList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, signatureList});
            return;
        }
        // Stores the caller's list by reference, so later changes to that list by the caller also
        // change this object.
        this.signatureList = signatureList;
    }

    public final void setTicketTagPrice(@Nullable String ticketTagPrice) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ticketTagPrice});
            return;
        }
        this.ticketTagPrice = ticketTagPrice;
    }
}
