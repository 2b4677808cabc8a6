/*
 * One price entry with a type, title, description and price text, each private and nullable,
 * reached through final getters and setters. Each accessor first checks $surgeonFlag. When
 * InstrumentAPI.support accepts its index, the call goes to surgeon$dispatch and this method
 * neither reads nor writes the field. The indexes pair up as 1/2 for type, 3/4 for title, 5/6 for
 * priceDesc and 7/8 for price.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class WanDaVipPriceDetail implements Serializable {
    /**
     * Static and transient: shared by all instances and left out of Java serialization.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private Integer type;

    @Nullable
    private String title;

    @Nullable
    private String priceDesc;

    /**
     * The price is stored as a String, so no arithmetic or currency handling happens in this
     * class.
     */
    @Nullable
    private String price;

    @Nullable
    public final String getPrice() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            // A dispatched getter casts the handler's Object result to the declared return type,
            // so a result of another type throws ClassCastException.
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.price;
    }

    @Nullable
    public final String getPriceDesc() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.priceDesc;
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.title;
    }

    @Nullable
    public final Integer getType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.type;
    }

    public final void setPrice(@Nullable String price) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            // A dispatched setter returns at once, so this method does not assign the field.
            surgeon.surgeon$dispatch("8", new Object[]{this, price});
            return;
        }
        this.price = price;
    }

    public final void setPriceDesc(@Nullable String priceDesc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, priceDesc});
            return;
        }
        this.priceDesc = priceDesc;
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, title});
            return;
        }
        this.title = title;
    }

    public final void setType(@Nullable Integer type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, type});
            return;
        }
        this.type = type;
    }
}
