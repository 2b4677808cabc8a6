/*
 * Serializable holder of endorsement fee text, with original, total and per-unit descriptions,
 * plus a url, all as plain strings.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class EndorseFeeVO implements Serializable {
    public String oriFeeDesc;
    public String totalFeeDesc;
    public String unitFeeDesc;
    public String url;
}
