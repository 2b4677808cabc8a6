/*
 * Describes a ticket-detail request whose result type is ScenicDetailBuyResult, carrying an
 * optional item id. The constructor fills the inherited API name, version, flags and channel. Both
 * accessors first ask InstrumentAPI whether the static $surgeonFlag handler supports their key,
 * and delegate to it if so.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.request;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicDetailBuyResult;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy;

import org.jetbrains.annotations.Nullable;

public final class ScenicDetailBuyRequest extends DamaiBaseRequest<ScenicDetailBuyResult> {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private Long itemId;

    public ScenicDetailBuyRequest() {
        this.API_NAME = "mtop.damai.travel.ticket.detail.getdetail";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
        // The channel is read once, when the request is constructed.
        this.dmChannel = AppInfoProviderProxy.getDMChannel();
    }

    @Nullable
    public final Long getItemId() {
        ISurgeon surgeon = $surgeonFlag;
        // When key "1" is supported, the handler's result is cast to Long and the field is not
        // read.
        return InstrumentAPI.support(surgeon, "1") ? (Long) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.itemId;
    }

    public final void setItemId(@Nullable Long itemId) {
        ISurgeon surgeon = $surgeonFlag;
        // When key "2" is supported, the handler receives the new value and this.itemId stays
        // unchanged.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, itemId});
        } else {
            this.itemId = itemId;
        }
    }
}
