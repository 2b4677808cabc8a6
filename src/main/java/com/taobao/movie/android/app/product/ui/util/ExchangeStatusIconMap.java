/*
 * Maps three product statuses (USED, REFUNDED, EXPIRED) to string resource ids, filled once in the
 * constructor; get() returns null for any other status, so callers must check the result.
 */
package com.taobao.movie.android.app.product.ui.util;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import java.util.HashMap;

public final class ExchangeStatusIconMap extends HashMap<ProductFullStatus, Integer> {
    public static transient volatile IpChange $ipChange;

    public ExchangeStatusIconMap() {
        // USED maps here to an exchanged resource, while StatusIconMap maps the same status to a
        // different one.
        put(ProductFullStatus.USED, Integer.valueOf(R.string.iconf_exchanged));
        put(ProductFullStatus.REFUNDED, Integer.valueOf(R.string.iconf_refunded));
        put(ProductFullStatus.EXPIRED, Integer.valueOf(R.string.iconf_overdue));
    }
}
