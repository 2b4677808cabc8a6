/*
 * Boolean switches read from the config center through ConfigUtil. Each is true only when the
 * stored string equals "true" exactly; a missing key falls back to "false", and any other text,
 * including "TRUE", also reads as false, since equals is case-sensitive.
 */
package com.taobao.movie.android.integration.utils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;

public class SpecialDuringUtil {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isDuringInSpecialEvent() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[0])).booleanValue() : "true".equals(ConfigUtil.getConfigCenterString("duringInSpecialEvent935", "false"));
    }

    public static boolean isHideCommentPreview() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[0])).booleanValue() : "true".equals(ConfigUtil.getConfigCenterString("hideCommentPreviewButton", "false"));
    }
}
