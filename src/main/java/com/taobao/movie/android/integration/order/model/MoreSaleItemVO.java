/*
 * Serializable data holder carrying a single public string field, no logic.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class MoreSaleItemVO implements Serializable {
    public String title;
}
