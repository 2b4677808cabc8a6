/*
 * Carries what a refund screen needs: ticket counts, refund texts, fee and refundability flags,
 * reasons, the refund type, an equity offer and rebate rules. The int constants name refundType
 * values and the String constants are key names, but no code here reads them; refundDescMap is the
 * only String-keyed map. RefundOrderResponseMo wraps one of these as refundDetail.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class RefundDetailMo implements Serializable {
    public final static int REFUND_TYPE_UNUSED = 0; //未使用权益订单
    public final static int REFUND_TYPE_NORMAL = 1;//使用过权益订单
    public final static int REFUND_TYPE_USER_RIGHT = 2;  //用户订单权益

    public final static String REFUND_NOTES_URL = "refundNotesUrl";
    public final static String REFUND_COST_DESC = "costDesc";
    public final static String TICKET_TIME_EXPIRE = "ticketTimeExpire";//有效期
    public final static String TICKET_NOTE1 = "ticketNote1";//验证方式
    public final static String TICKET_NOTE2 = "ticketNote2";//细则和提示
    public final static String TICKET_NOTE3 = "ticketNote3";//商家联系方式
    public final static String TICKET_SHORT_DESC = "ticketShortDesc";
    public final static String REFUND_WARM_REMINDERS = "warmReminders";
    public final static String TICKET_STATUS_NOTE = "ticketStatusNote";
    public final static String LABEL_TRUE = "true";
    public final static String REFUND_AMT_4FREERSF = "refundAmt4FreeRsf";
    public final static String TICKET_MONEY = "ticketMoney";
    public final static String TICKET_RULE_LABEL = "ticketRuleLabel";
    public final static String TICKET_DISABLE_DESC = "ticketDisableDesc";

    //不可退 talent
    public final static String DESC_KEY_DEFAULT = "default";
    //不可退 presale
    public final static String DESC_KEY_PRESALE = "presale";
    //不可退 timeout
    public final static String DESC_KEY_TIMEOUT = "timeout";

    //预售标签
    public final static String DESC_KEY_PREORDER_LABEL = "preOrderLabel";
    public final static String DESC_KEY_PREORDER_LABEL_PRESALE = "preOrderLabelPreSale";
    //预售无场次文案
    public final static String DESC_KEY_PREORDER_LABEL_PREFIX = "preOrderLabelPrefix";
    public final static String DESC_KEY_PREORDER_LABEL_PREFIX_PRESALE = "preOrderLabelPrefixPreSale";

    //预售描述
    public final static String DESC_KEY_PREORDER_DESC = "preOrderDesc";
    public final static String DESC_KEY_PREORDER_DESC_PRESALE = "preOrderDescPreSale";

    /**
     * oriSaleNum and refundCount are separate ints, and no code here builds refundCountStr from
     * them.
     */
    public int oriSaleNum;   //原票数量
    public int refundCount; //退票数
    // 用于展示"剩余N张票，您已退款x张" 分别对应 剩余N张  已退x张
    public String refundCountStr;
    public String title;//标题下提示语
    public String refundAmountDesc;   //退款方式+退款到账时间
    public String refundAmountWarningDesc; //退款方式警告文案
    public String supplierRefundDesc;   //供应商退款描述
    public String refundAmountDescV2; //新的退款信息描述
    /**
     * Declared as HashMap, so only a HashMap or a subclass of it can be assigned.
     */
    public HashMap<String, String> refundDescMap; //退款描述
    public String refundDesc;
    public int oriCustomerAmt;
    /**
     * LinkedHashMap keeps insertion order, so the reasons iterate in the order they were put,
     * keyed by Integer.
     */
    public LinkedHashMap<Integer, String> refundReasons;
    public int refundExceptionCode;//0-成功；1-项目已过期；2-退款异常；3-退款说明
    //int類型
    public int refundType;//退款类型
    public int refundableTimeBeforeOpen;
    public int refundServiceFee;
    public boolean refundable;
    public int refundTicketNum;
    public String refundDescUrl;
    public RefundEquity refundEquity;
    /**
     * A Boolean, so it may be null as well as true or false; unboxing a null value throws
     * NullPointerException.
     */
    public Boolean tcsUnRefundable;
    public ChangeRuleMo changeRule;

    /**
     * On a new instance syncRefund starts false and saleRefundable starts true, so an object built
     * without setting them reads as refundable but not real-time.
     */
    public boolean syncRefund = false; //是否可以实时退款
    public boolean saleRefundable = true; // 商品是否可以退款
    public RebateInstruction rebateInstruction;//优惠规则说明

}
