/*
 * Carries the data for a ticket endorsement (change) request: fees, the original order and seat
 * count, whether a change is allowed, and a map of display texts. The static String constants are
 * key names, and no code in this class reads them; endorseDescMap is its only String-keyed map.
 * Being Serializable, the whole object can be passed as one serialized value, including its sale
 * list, change rule and map.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class EndorseDetailMo implements Serializable {

    public final static String KEY_PREORDER_LABEL_PREFIX = "preOrderLabelPrefix";
    public final static String KEY_PREORDER_DESC = "preOrderDesc";
    public final static String KEY_PREORDER_COUPONDESC = "preOrderCouponDesc";
    public final static String KEY_PREORDER_MCARDDESC = "preOrderMcardDesc";
    public final static String KEY_PREORDER_LABEL = "preOrderLabel";
    public final static String KEY_PREORDER_ORIAMOUNT = "preOrderOriAmount";
    public final static String LABEL_TRUE = "true";
    public final static String KEY_LOCKSEAT_NUMWARN = "lockSeatNumWarn";
    public final static String KEY_PREORDER_SALEDESC = "preOrderSaleDesc";
    public final static String KEY_PREORDER_ALIPAYDISCOUNT = "preOrderAlipayDiscount";
    public final static String KEY_PREORDER_ENDORSEBUTTON_REFUNDDESC = "preOrderEndorseButtonRefundDesc";
    public final static String TICKET_TIME_EXPIRE = "ticketTimeExpire";//有效期
    public final static String TICKET_NOTE1 = "ticketNote1";//验证方式
    public final static String TICKET_NOTE2 = "ticketNote2";//细则和提示
    public final static String TICKET_NOTE3 = "ticketNote3";//商家联系方式
    public final static String TICKET_NOTE4 = "ticketNote4";//重要提示
    public final static String TICKET_NOTE3_IMG = "ticketNote3Img";//商家联系方式图
    public final static String ENDORSE_COST_DESC = "costDesc";
    public final static String ENDORSE_WARM_REMINDERS = "warmReminders";
    public final static String TICKET_SHORT_DESC = "ticketShortDesc";
    public final static String TICKET_STATUS_NOTE = "ticketStatusNote";
    public final static String ENDORSE_IMPORTANT_RULES = "importantRules";
    public final static String ENDORSE_NOTES_URL = "endorseNotesUrl";
    //预售描述
    public final static String KEY_PREORDER_DESC_PRESALE = "preOrderDescPreSale";
    //预售无场次文案
    public final static String KEY_PREORDER_LABEL_PREFIX_PRESALE = "preOrderLabelPrefixPreSale";
    //预售标签
    public final static String KEY_PREORDER_LABEL_PRESALE = "preOrderLabelPreSale";
    public static final String TICKET_REFUND_AMOUNT_DESC = "ticketRefundAmountDesc";


    public int endorseServiceFee;//手续费
    public int oriAmount;//一张票不含手续费的原价
    public int endorseableTimes;//最多改签次数
    public int alipayDiscount;
    public List<OnlineSaleBuys> oriSaleBuyList;
    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false, and readers
     * must handle null before unboxing.
     */
    public Boolean tcsUnEndorseable;
    public ChangeRuleMo changeRule;
    public String oriSaleEndDate;//影院兑换码可用截止时间
    public String title;//标题下提示语
    public String endorseTbOrderId;
    public String oriTbOrderId;
    public int oriSeatNum;//原票总数
    /**
     * A primitive, so it is false on a new instance until assigned.
     */
    public boolean endorseable;
    /**
     * Declared as HashMap, not Map, so any value assigned must be a HashMap or a subclass of it;
     * it stays null until set.
     */
    public HashMap<String, String> endorseDescMap;

}
