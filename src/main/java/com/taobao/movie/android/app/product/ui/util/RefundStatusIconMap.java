/*
 * Looks up the icon string resource for refund and endorse outcomes, filled once in the
 * constructor. A status outside these six keys yields null from get(), so callers must null-check
 * before unboxing the Integer.
 */
package com.taobao.movie.android.app.product.ui.util;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import java.util.HashMap;

/**
 * Same status-to-icon map as StatusIconMap but without USED, so get(USED) returns null here.
 * FAILED again shares the refunded icon.
 */
public final class RefundStatusIconMap extends HashMap<ProductFullStatus, Integer> {
    public static transient volatile IpChange $ipChange;

    public RefundStatusIconMap() {
        put(ProductFullStatus.REFUNDED, Integer.valueOf(R.string.icon_font_status_refunded));
        put(ProductFullStatus.FAILED, Integer.valueOf(R.string.icon_font_status_refunded));
        // All four ENDORSE_SUCCESS variants get one resource whatever the refund result, so a
        // caller cannot tell them apart by icon and must read the status itself for that.
        put(ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND, Integer.valueOf(R.string.icon_font_status_endorsed));
        put(ProductFullStatus.ENDORSE_SUCCESS_REFUNDED, Integer.valueOf(R.string.icon_font_status_endorsed));
        put(ProductFullStatus.ENDORSE_SUCCESS_REFUNDING, Integer.valueOf(R.string.icon_font_status_endorsed));
        put(ProductFullStatus.ENDORSE_SUCCESS_REFUND_FAILED, Integer.valueOf(R.string.icon_font_status_endorsed));
    }
}
