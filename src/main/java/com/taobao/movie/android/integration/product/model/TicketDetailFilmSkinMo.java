/*
 * Final serializable holder of one nullable order-detail background string, reached only through
 * its final getter and setter.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class TicketDetailFilmSkinMo implements Serializable {

    @Nullable
    private String orderDetailBg;

    @Nullable
    public final String getOrderDetailBg() {
        return orderDetailBg;
    }

    public final void setOrderDetailBg(@Nullable String orderDetailBg) {
        this.orderDetailBg = orderDetailBg;
    }
}
