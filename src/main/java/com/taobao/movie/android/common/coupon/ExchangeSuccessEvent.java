/*
 * Serializable holder for a lotteryMixId string and a reduceTag flag, set in the constructor and
 * read or replaced through accessors. Every accessor first asks InstrumentAPI whether $surgeonFlag
 * supports that accessor's own string key, "1" to "4". When it does, the call goes to
 * surgeon$dispatch with this and any argument, and the stored field is neither read nor written.
 */
package com.taobao.movie.android.common.coupon;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class ExchangeSuccessEvent implements Serializable {
    /**
     * Static and transient, so all instances share it and Java serialization leaves it out.
     */
    private static transient ISurgeon $surgeonFlag;
    private String lotteryMixId;
    public boolean reduceTag;
    public ExchangeSuccessEvent(String lotteryMixId,boolean reduceTag){
        this.lotteryMixId=lotteryMixId;
        this.reduceTag=reduceTag;
    }
    public boolean isReduceTag(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return reduceTag;
    }
    public String getLotteryMixId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return lotteryMixId;
    }

    public void setLotteryMixId(String lotteryMixId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, lotteryMixId});
            return;
        }
        this.lotteryMixId = lotteryMixId;
    }

    public void setReduceTag(boolean reduceTag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, reduceTag});
            return;
        }
        this.reduceTag = reduceTag;
    }
}
