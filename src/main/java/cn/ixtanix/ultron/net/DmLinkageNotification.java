/*
 * Holds a trigger component and the event context that together describe a linkage notification,
 * readable through two getters and replaceable only as a pair. Every method first asks
 * InstrumentAPI whether the static $surgeonFlag handler supports its string key and, if so, hands
 * the call and its arguments to that handler's dispatch instead of touching the fields.
 */
package cn.ixtanix.ultron.net;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.ultron.common.model.IDMComponent;

import unnamed.UltronEventContext;

public class DmLinkageNotification {
    private static transient ISurgeon $surgeonFlag;
    private IDMComponent trigger; //触发组件
    private UltronEventContext tradeEvent; //事件

    public DmLinkageNotification(IDMComponent trigger, UltronEventContext tradeEvent) {
        this.trigger = trigger;
        this.tradeEvent = tradeEvent;
    }

    public UltronEventContext getEvent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (UltronEventContext) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return tradeEvent;
    }

    public IDMComponent getTrigger() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (IDMComponent) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return trigger;
    }

    /**
     * Both fields are replaced together; when key "3" is supported, the handler receives this plus
     * both arguments and neither field is written here.
     */
    public void setTradeEventAndTrigger(UltronEventContext tradeEvent,
                                        IDMComponent trigger) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, tradeEvent, trigger});
            return;
        }
        this.tradeEvent = tradeEvent;
        this.trigger = trigger;
    }
}
