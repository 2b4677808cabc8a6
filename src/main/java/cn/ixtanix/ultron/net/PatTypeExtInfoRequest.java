/*
 * Describes one network request whose reply type is ConfirmOrderExtAsyncVO, carrying a render
 * trace id and a payment amount as public fields. The constructor copies the API name, version,
 * ecode flag and session flag from four getters into the inherited base-request fields, so those
 * values are set once, when the object is built.
 */
package cn.ixtanix.ultron.net;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PatTypeExtInfoRequest extends DamaiBaseRequest<ConfirmOrderExtAsyncVO> {
    private static transient ISurgeon $surgeonFlag;

    public String renderTraceId;

    /**
     * 支付金额
     */
    public String totalAmount;

    public PatTypeExtInfoRequest() {
        super();
        // Each getter can be taken over by the static $surgeonFlag handler through its key "1" to
        // "4"; otherwise the literals below apply, giving version "1.0" with both flags false.
        this.API_NAME = getApiName();
        this.VERSION = getVersion();
        this.NEED_ECODE = getNeedEcode();
        this.NEED_SESSION = getNeedSession();
    }

    public String getApiName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "mtop.damai.wireless.order.confirmOrderExtAsync";
    }

    public String getVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return "1.0";
    }

    public boolean getNeedEcode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return false;
    }

    public boolean getNeedSession() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return false;
    }
}
