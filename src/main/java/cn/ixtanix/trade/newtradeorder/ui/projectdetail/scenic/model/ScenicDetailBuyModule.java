/*
 * Groups a titled notice section with its list of ScenicDetailBuyNoticeVO entries. The list is
 * stored and returned as given. Each accessor first offers the call to the static $surgeonFlag
 * through InstrumentAPI.support and surgeon$dispatch.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ScenicDetailBuyModule implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * This list may be null or empty, and nothing here guards either case. Consumers of getDetail
     * must check before iterating.
     */
    @Nullable
    private List<ScenicDetailBuyNoticeVO> detail;
    @Nullable
    private String title;

    @Nullable
    public final List<ScenicDetailBuyNoticeVO> getDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (List) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.detail;
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.title;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getDetail.
     */
    public final void setDetail(@Nullable List<ScenicDetailBuyNoticeVO> detail) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, detail});
            return;
        }
        this.detail = detail;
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
