/*
 * Serializable data holder with one public int field and no behavior.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class SaleFeatureMo implements Serializable {
    public int recommended;//是否推荐
}
