/*
 * Serializable wrapper for a single guide text, used as the strong or weak hint on promotion
 * modules and items.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class OrderingGuideVO implements Serializable {
    public String guideText;
}
