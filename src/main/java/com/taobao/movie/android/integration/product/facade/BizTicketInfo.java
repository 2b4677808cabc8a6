/*
 * Holds one BizTicketListMo, which carries the tickets and the paging mark and end flag.
 */
package com.taobao.movie.android.integration.product.facade;

import com.taobao.movie.android.integration.product.model.BizTicketListMo;

/**
 * 凭券列表信息
 */
public class BizTicketInfo {
    public BizTicketListMo bizTicketListMo;
}
