/*
 * Top-level container for the scenic detail buy data, tying together the item, the description,
 * the buy button and a list of notice modules. It holds only references, and nothing here checks
 * that any part is present, so every getter may return null. As in the other model classes, each
 * accessor first offers the call to the static $surgeonFlag through InstrumentAPI.support and
 * surgeon$dispatch, using its own string id.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ScenicDetailBuyResult implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Whether the button can be tapped is decided by ScenicDetailBuyButton.buttonClickable from
     * its status. Since this field may be null, callers need a null check before that call.
     */
    @Nullable
    private ScenicDetailBuyButton buyButton;
    /**
     * Call hasDesc on this object to tell whether it has an introduction or any highlight content.
     */
    @Nullable
    private ScenicDetailBuyDesc desc;
    @Nullable
    private ScenicDetailBuyItem item;
    /**
     * Notice sections, kept in list order. Each module carries its own title and detail entries.
     */
    @Nullable
    private List<ScenicDetailBuyModule> notice;

    @Nullable
    public final ScenicDetailBuyButton getBuyButton() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (ScenicDetailBuyButton) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.buyButton;
    }

    @Nullable
    public final ScenicDetailBuyDesc getDesc() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (ScenicDetailBuyDesc) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.desc;
    }

    @Nullable
    public final ScenicDetailBuyItem getItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ScenicDetailBuyItem) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.item;
    }

    @Nullable
    public final List<ScenicDetailBuyModule> getNotice() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (List) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.notice;
    }

    /**
     * Replaces the reference only. The button's own status and text are neither copied nor
     * checked.
     */
    public final void setBuyButton(@Nullable ScenicDetailBuyButton buyButton) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, buyButton});
            return;
        }
        this.buyButton = buyButton;
    }

    public final void setDesc(@Nullable ScenicDetailBuyDesc desc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, desc});
            return;
        }
        this.desc = desc;
    }

    public final void setItem(@Nullable ScenicDetailBuyItem item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, item});
            return;
        }
        this.item = item;
    }

    public final void setNotice(@Nullable List<ScenicDetailBuyModule> notice) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, notice});
            return;
        }
        this.notice = notice;
    }
}
