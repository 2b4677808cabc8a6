/*
 * Serializable brand entry for an activity, with a brand type, display name and url.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class ActivityBrandMo implements Serializable {
    public int brandType;
    public String brandName;
    public String url;
}
