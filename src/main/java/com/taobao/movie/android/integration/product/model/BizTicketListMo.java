/*
 * Serializable page of tickets with a mark string and an end flag for paging.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class BizTicketListMo implements Serializable{
    public List<BizTicketMo> tickets;

    public String mark;
    public boolean isEnd;

}
