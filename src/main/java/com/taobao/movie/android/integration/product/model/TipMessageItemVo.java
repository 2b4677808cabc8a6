/*
 * Serializable pair of icon and message text for one tip item.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class TipMessageItemVo implements Serializable {
    public String icon;
    public String message;
}
