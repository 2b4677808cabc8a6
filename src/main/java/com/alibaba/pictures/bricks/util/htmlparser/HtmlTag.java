package com.alibaba.pictures.bricks.util.htmlparser;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

public final class HtmlTag {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final HtmlTag INSTANCE = new HtmlTag();

    private HtmlTag() {
    }

    public final boolean isTagCharacter(int c) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, c});
        }
        // Values of 48 ('0') and above count as tag characters; whitespace and '/' fall below and do
        // not.
        return c >= 48;
    }
}
