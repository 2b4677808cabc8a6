/*
 * Holds seven nullable values, six strings and one Long, in a serializable bean with no logic
 * beyond its accessors. Each getter and setter first passes the static $surgeonFlag and its own
 * string key to InstrumentAPI.support. When that returns true, the call goes to surgeon$dispatch
 * with this (plus the new value for setters), and the field is not touched. Otherwise the accessor
 * reads or writes its field directly. Keys are distinct per method, each getter's odd key being
 * followed by its setter's even key.
 */
package cn.ixtanix.liveview;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class LiveViewTicketGrabbingLocalBean implements Serializable {
    /**
     * Static, so one instance is shared by every bean of this class, and it is not part of any
     * serialized instance state. Every accessor copies it into a local before the support check,
     * so the check and the dispatch both use the same reference.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String desc;

    @Nullable
    private String itemId;

    @Nullable
    private String name;

    @Nullable
    private String poster;

    @Nullable
    private String routerUrl;

    /**
     * Boxed, so null can mean unset; callers that unbox the getter's result into a long get a
     * NullPointerException when it is null.
     */
    @Nullable
    private Long sellTimestamp;

    @Nullable
    private String skuId;

    @Nullable
    public final String getDesc() {
        ISurgeon surgeon = $surgeonFlag;
        // Dispatched path: whatever surgeon$dispatch returns replaces the field value, so the
        // getter may return something other than what setDesc stored.
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.desc;
    }

    @Nullable
    public final String getItemId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.itemId;
    }

    @Nullable
    public final String getName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.name;
    }

    @Nullable
    public final String getPoster() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.poster;
    }

    @Nullable
    public final String getRouterUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.routerUrl;
    }

    @Nullable
    public final Long getSellTimestamp() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            // The dispatch result is cast to Long; a result of another non-null type would throw
            // ClassCastException here rather than in the caller.
            return (Long) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.sellTimestamp;
    }

    @Nullable
    public final String getSkuId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.skuId;
    }

    public final void setDesc(@Nullable String desc) {
        ISurgeon surgeon = $surgeonFlag;
        // When dispatch is supported, the early return skips the assignment below, so desc keeps
        // its old value unless the dispatched code changes it.
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, desc});
            return;
        }
        this.desc = desc;
    }

    public final void setItemId(@Nullable String itemId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, itemId});
            return;
        }
        this.itemId = itemId;
    }

    public final void setName(@Nullable String name) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, name});
            return;
        }
        this.name = name;
    }

    public final void setPoster(@Nullable String poster) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, poster});
            return;
        }
        this.poster = poster;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, routerUrl});
            return;
        }
        this.routerUrl = routerUrl;
    }

    public final void setSellTimestamp(@Nullable Long sellTimestamp) {
        ISurgeon surgeon = $surgeonFlag;
        // Same rule as the other setters: on the dispatched path sellTimestamp is only changed if
        // the dispatched code does so, and passing null on the plain path clears it.
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, sellTimestamp});
            return;
        }
        this.sellTimestamp = sellTimestamp;
    }

    public final void setSkuId(@Nullable String skuId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, skuId});
            return;
        }
        this.skuId = skuId;
    }
}
