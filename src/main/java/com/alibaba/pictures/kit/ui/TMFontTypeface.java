/*
 * Enumerates font choices, each holding a string code, a name string and an asset file name, which
 * three entries leave null; the getters return these values as stored.
 */
package com.alibaba.pictures.kit.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum TMFontTypeface {
    Default("0", "Default", null),
    PuHui("1", "Alibaba-PuHuiTi-Heavy", "Alibaba-PuHuiTi-Heavy.otf"),
    PuHuiNum("2", "Alibaba-PuHuiTi-Num", "Alibaba-PuHuiTi-Num.otf"),
    DmDigit("3", "DmDigit", "damai_digit.otf"),
    DINBold("4", "DINBold", "DIN-Bold.otf"),
    FakeBold("5", "FakeBold", null),
    DecodeConfig("6", "CustomDecodeConfig", null);

    /**
     * Null for Default, FakeBold and DecodeConfig; otherwise an .otf file name.
     */
    @Nullable
    private final String assetPath;

    /**
     * Codes run from "0" to "6" in declaration order, so each one matches its ordinal().
     */
    @NotNull
    private final String value;

    @NotNull
    private final String valueStr;

    TMFontTypeface(String value, String valueStr, String assetPath) {
        this.value = value;
        this.valueStr = valueStr;
        this.assetPath = assetPath;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public final String getValueStr() {
        return this.valueStr;
    }

    @Nullable
    public final String getAssetPath() {
        return this.assetPath;
    }
}
