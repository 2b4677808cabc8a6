/*
 * Maps seven product statuses to icon string resource ids, filled once in the constructor. Several
 * statuses share a value, so the mapping cannot be inverted back to a single status.
 */
package com.taobao.movie.android.app.product.ui.util;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import java.util.HashMap;

public final class StatusIconMap extends HashMap<ProductFullStatus, Integer> {
    public static transient volatile IpChange $ipChange;

    public StatusIconMap() {
        // USED gets a show-over resource here, unlike ExchangeStatusIconMap, where the same status
        // maps to an exchanged resource.
        put(ProductFullStatus.USED, Integer.valueOf(R.string.icon_font_status_showover));
        put(ProductFullStatus.REFUNDED, Integer.valueOf(R.string.icon_font_status_refunded));
        // FAILED reuses the refunded resource, so a failed product looks like a refunded one.
        put(ProductFullStatus.FAILED, Integer.valueOf(R.string.icon_font_status_refunded));
        put(ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND, Integer.valueOf(R.string.icon_font_status_endorsed));
        put(ProductFullStatus.ENDORSE_SUCCESS_REFUNDED, Integer.valueOf(R.string.icon_font_status_endorsed));
        put(ProductFullStatus.ENDORSE_SUCCESS_REFUNDING, Integer.valueOf(R.string.icon_font_status_endorsed));
        put(ProductFullStatus.ENDORSE_SUCCESS_REFUND_FAILED, Integer.valueOf(R.string.icon_font_status_endorsed));
    }
}
