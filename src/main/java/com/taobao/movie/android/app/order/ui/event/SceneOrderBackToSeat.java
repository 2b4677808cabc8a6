/*
 * Serializable holder for an order id and a nullable Boolean flag, exposed through a getter and
 * setter for each. Each accessor first asks the static hook whether it handles that accessor's id.
 * If it does, the call is forwarded with the instance, plus the new value for setters. Otherwise
 * the field is read or written directly.
 */
package com.taobao.movie.android.app.order.ui.event;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class SceneOrderBackToSeat implements Serializable {
    // Hot-patch dispatch hook
    private static transient ISurgeon $surgeonFlag;

    /**
     * Boxed, so it is null until set; readers that unbox it must check for null first.
     */
    public Boolean exceptionForYLB;
    public String orderId;

    public Boolean getExceptionForYLB() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.exceptionForYLB;
    }

    public String getOrderId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.orderId;
    }

    public void setExceptionForYLB(Boolean exceptionForYLB) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, exceptionForYLB});
            // Returning here skips the local assignment, so a forwarded setter leaves the field
            // unchanged.
            return;
        }
        this.exceptionForYLB = exceptionForYLB;
    }

    public void setOrderId(String orderId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, orderId});
            return;
        }
        this.orderId = orderId;
    }
}
