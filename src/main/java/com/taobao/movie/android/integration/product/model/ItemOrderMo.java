/*
 * Serializable order record for a purchased item: identifiers, buyer, count and price, SKU, dates,
 * payment data, presale details and issued codes. Serializable is what lets it be passed through
 * Java serialization.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ItemOrderMo implements Serializable{
    public String tbOrderId;                                                    //淘宝的订单号
    public String orderSeqno;                                                   //订单序号
    /**
     * Textual status kept alongside the int status below; nothing in this class keeps the two in
     * step.
     */
    public String orderStatus;
    public int status;                                                          //订单状态
    public long autionId;                                                       //商品ID
    public long userId;                                                         //买票用户Id
    public String nickName;                                                     //用户名昵称
    public int buyCount;                                                        //商品购买套数
    public int ticktPrice;                                                      //票价
    public String skuType;                                                      //sku类型
    public String skuDate;                                                      //排期时间/过期时间
    public String sellerName;                                                   //商家名称
    public String phone;
    /**
     * Dates here are Date objects, while presaleExpireTime and createTime below are plain long
     * values.
     */
    public Date buyDate;

    public Date validDate;
    public int resendTimes;
    public Date endDate;
    public String aliPayOrderId;
    public String aliPayUrl;
    public int amount;
    public boolean isTicketUsed;
    public String payTimeStr;
    public String quickPayment;
    public long presaleExpireTime;
    public String presaleTitle;
    public String presaleDesc;
    public long createTime;
    public long skuId;
    public String servicePhone;
    public int[] displayOrder;
    /**
     * Declared as an interface type, so serialization succeeds only if the concrete list and its
     * ItemCode elements are serializable too.
     */
    public List<ItemCode> itemCodes;
}
