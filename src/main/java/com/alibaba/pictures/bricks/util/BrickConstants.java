/*
 * Exposes one fixed token string through an eagerly created singleton.
 */
package com.alibaba.pictures.bricks.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

/**
 * 版块常量管理
 */
public final class BrickConstants {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final BrickConstants instance = new BrickConstants();
    @NotNull
    private static String token = "a2o4t";

    private BrickConstants() {
    }

    @NotNull
    public final String getToken() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return token;
    }

}
