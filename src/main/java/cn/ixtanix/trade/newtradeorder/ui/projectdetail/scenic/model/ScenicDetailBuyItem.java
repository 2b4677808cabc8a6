/*
 * Carries the descriptive fields of one item on the scenic detail page. Title, lowest price and
 * on-sale time are strings; there are also two nullable Long values, provider info and an
 * atomSplit string. No method combines or validates these fields. Each getter and setter first
 * asks InstrumentAPI.support whether the static $surgeonFlag handles its string id. If it does,
 * the method returns or applies the result of surgeon$dispatch instead of touching the field.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ScenicDetailBuyItem implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String atomSplit;
    /**
     * The price is kept as a String, so no parsing or rounding happens here. Its format is
     * whatever the setter received.
     */
    @Nullable
    private String lowestPrice;
    /**
     * This is a text form of a sale time, separate from the numeric sellStartTime. The class does
     * nothing to keep the two consistent.
     */
    @Nullable
    private String onSaleTime;
    /**
     * This is a nullable boxed Long. Unboxing a null result from getRcdt into a long would throw
     * NullPointerException.
     */
    @Nullable
    private Long rcdt;
    /**
     * The unit of this time is not set here. Like rcdt it may be null, so callers must check
     * before unboxing.
     */
    @Nullable
    private Long sellStartTime;
    @Nullable
    private String serviceProviderInfo;
    @Nullable
    private String title;

    @Nullable
    public final String getAtomSplit() {
        // Each method in this class has its own dispatch id. Getters use an odd number and the
        // matching setter the next even one, such as 11 here and 12 in setAtomSplit.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.atomSplit;
    }

    @Nullable
    public final String getLowestPrice() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.lowestPrice;
    }

    @Nullable
    public final String getOnSaleTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.onSaleTime;
    }

    @Nullable
    public final Long getRcdt() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Long) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.rcdt;
    }

    @Nullable
    public final Long getSellStartTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Long) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.sellStartTime;
    }

    @Nullable
    public final String getServiceProviderInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.serviceProviderInfo;
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.title;
    }

    public final void setAtomSplit(@Nullable String atomSplit) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, atomSplit});
            return;
        }
        this.atomSplit = atomSplit;
    }

    public final void setLowestPrice(@Nullable String lowestPrice) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, lowestPrice});
            return;
        }
        this.lowestPrice = lowestPrice;
    }

    public final void setOnSaleTime(@Nullable String onSaleTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, onSaleTime});
            return;
        }
        this.onSaleTime = onSaleTime;
    }

    public final void setRcdt(@Nullable Long rcdt) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, rcdt});
            return;
        }
        // Null is accepted and simply clears the stored value.
        this.rcdt = rcdt;
    }

    public final void setSellStartTime(@Nullable Long sellStartTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, sellStartTime});
            return;
        }
        this.sellStartTime = sellStartTime;
    }

    public final void setServiceProviderInfo(@Nullable String serviceProviderInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, serviceProviderInfo});
            return;
        }
        this.serviceProviderInfo = serviceProviderInfo;
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
            return;
        }
        this.title = title;
    }
}
