/*
 * Holds a tag with its type code, text, content, guide status and profit id. Each is-method checks
 * tagType against one fixed code, using OptionalWrapper's filter and isPresent.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.OptionalWrapper;

public class TagVo {
    private static transient ISurgeon $surgeonFlag;
    public Integer tagType;
    public boolean isExchangeTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // True only when tagType equals 101. integer==101 compares an Integer with an int literal,
        // so Java unboxes it and compares the values, not the object identity.
        return OptionalWrapper.of(tagType).filter(integer -> integer==101).isPresent();
    }
    public boolean isMax() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // The same value test, with code 102.
        return OptionalWrapper.of(tagType).filter(integer -> integer==102).isPresent();
    }
    public boolean isNewHas() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // The same value test, with code 1.
        return OptionalWrapper.of(tagType).filter(integer -> integer==1).isPresent();
    }

    /**
     * tag类型
     */
    public String tag;
    public String content;
    public int guideStatus;
    public Long profitId;

}
