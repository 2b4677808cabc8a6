/*
 * Serializable ticket snapshot that bundles the cinema, show and order with a server timestamp, a
 * pickup expiry time and notice text; all fields are public with no logic.
 */
package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.order.model.TicketOrderMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;

public class TicketMo implements Serializable {

    public CinemaMo cinema;

    public ShowMo show;

    public TicketOrderMo order; // 第三方退票，order为空

    public long currentDate; // 服务器时间

    public long overdueTime; // 取票过期时间

    public String ticketNotice;

}
