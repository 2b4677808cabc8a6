/*
 * Describes a typed request whose response is read as a TicketAreaBean. The constructor fixes the
 * API name and version and sets NEED_ECODE and NEED_SESSION to false. orderId and pioneer are
 * nullable fields that callers set through the setters. Each accessor first offers its call to the
 * static surgeon hook by key and reads or writes its field only when the hook does not support
 * that key.
 */
package cn.ixtanix.ultron.payresult.v2;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.pictures.bricks.component.order.ticketarea.TicketAreaBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

/**
 * 查询支付结果接口
 */
public final class TicketRequest extends DamaiBaseRequest<TicketAreaBean> {
    /**
     * Keys "1" and "2" route orderId's getter and setter, and "3" and "4" route pioneer's.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String orderId;
    @Nullable
    private String pioneer;

    @Nullable
    public final String getOrderId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.orderId;
    }

    @Nullable
    public final String getPioneer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.pioneer;
    }

    /**
     * Stores the value as given, null included, unless the hook takes key "2".
     */
    public final void setOrderId(@Nullable String orderId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, orderId});
            return;
        }
        this.orderId = orderId;
    }

    public final void setPioneer(@Nullable String pioneer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, pioneer});
            return;
        }
        this.pioneer = pioneer;
    }

    public TicketRequest() {
        // These inherited fields are assigned on construction, so every new instance targets the
        // same endpoint and version without further setup.
        this.API_NAME = "mtop.damai.wireless.order.paymentcompletion";
        this.VERSION = "2.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
