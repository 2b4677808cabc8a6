/*
 * Result of a pay-option lookup: the cashier order number, the amount to pay and the pay tools
 * offered now.
 */
package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.order.model.PayToolVO;

import java.util.List;

public class GetPayOptionResult {

    public String cashierOrderNo; /**收银单号*/
    public long actualPayAmount;/**应支付金额*/
    public List<PayToolVO> payOptionList;/**当前优先可用的支付方式集合*/

}
