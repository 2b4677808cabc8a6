/*
 * Defines the integer event ids that order-page rows pass to onEvent, plus one callback that
 * receives an id and an untyped payload. The ids are plain ints, so the compiler does not check
 * them against each other. Values 2, 4 and 44 are unassigned, and each other value from 0 to 52 is
 * used by exactly one constant, so a handler can tell every event apart by its number.
 */
package com.taobao.movie.android.app.order.ui.item;

public interface OrderEvent {
    int TYPE_SHOW_ALL_GOODS = 0;
    int TYPE_SALE_GOOD_CHANGE = 1;
    //减免
    int TYPE_REDUCE_TITLE = 3;
    //兑换券
    int TYPE_COUPON = 5;
    //预售
    int TYPE_PRESALE = 6;
    //背书
    int TYPE_ENDORSE = 7;
    //退款
    int TYPE_REFUND = 8;
    //订单超时
    int TYPE_TIME_OUT = 9;
    //开卡
    int TYPE_OPEN_CARD = 10;
    //选择金额
    int TYPE_RECHARGE_CARD = 11;
    //正在开卡
    int TYPE_OPEN_CARD_DOING = 12;
    int TYPE_RECHARGE_CARD_DOING = 13;
    //选择金额未知
    int TYPE_CARD_UNKNOWEN = 14;
    //背书费用开启
    int TYPE_ENDORSE_FEE = 15;

    int TYPE_MCARD_SWITCH = 16;
    //银联点击事件
    int TYPE_MCARD_UNION_BTN = 17;
    //更换手机号
    int TYPE_CHANGE_PHONE = 18;
    //开通市民卡
    int TYPE_OPEN_CITYPASS = 19;
    //市民卡数据
    int TYPE_CITYPASS_REFRESH = 20;
    //减免开关
    int TYPE_REDUCE_SWITCH = 21;

    //营销数据
    int TYPE_SALE_ACTIVITYS = 22;
    //市民卡开关切换
    int TYPE_CITYPASS_SWITCH = 23;
    //联名卡开关切换
    int TYPE_UNIONCARD_SWITCH = 24;
    //联名卡提示标题
    int TYPE_UNIONCARD_USERTIP = 25;
    //营销减免开关
    int TYPE_SALE_REDUCE_SWITCH = 26;
    //营销减免标题
    int TYPE_SALE_REDUCE_TITLE = 27;
    //营销兑换券
    int TYPE_SALE_COUPON = 28;
    int TYPE_BANK_QUESTTION = 29;
    //银行点击事件
    int TYPE_BANK_ITEM_CLICK = 30;
    //bogo点击事件
    int TYPE_BOGO_ITEM_CLICK = 31;
    //bogo exposure
    int TYPE_BOGO_ITEM_EXPOSE = 32;
    //退背书详情
    int TYPE_REFUND_ENDORSE_DETAIL = 33;
    //营销联名卡开关事件
    int TYPE_SALE_UNIONCARD_SWITCH = 34;
    //营销联名卡提示标题
    int TYPE_SALE_UNIONCARD_USERTIP = 35;
    int TYPE_CARD_SWITCH = 36;
    //减免档位全部展现/收起点击事件
    int TYPE_COUPON_REDUCE_ITEM_CLICK = 37;
    //特惠价点击事件
    int TYPE_SPECIAL_PRICE_ITEM_CLICK = 38;
    //预售开关切换
    int TYPE_SALE_PRESALE= 39;
    //营销（自选）联名卡开关事件
    int TYPE_SALE_CARD_SWITCH= 40;
    //营销(自选)减免档位全部展现/显示收起点击事件
    int TYPE_SALE_COUPON_REDUCE_ITEM_CLICK= 41;
    //营销vip卡点击切换
    int TYPE_VIP_COUPON_ITEM_CLICK = 42;
    //优+ 开通会员事件
    int TYPE_Ordering_Open_MCard_SWITCH = 43;
    //优+升级点击事件
    int TYPE_VIP_REFUND_ENDORSE_UPGRADE_ITEM_CLICK = 45;
    //优+升级点击关闭事件
    int TYPE_VIP_REFUND_ENDORSE_UPGRADE_ITEM_CLOSE = 46;
    // 88VIP支持限免
    int TYPE_BLACK_DIAMOND_ENDORSE_FREE_SELECT = 47;
    // 88VIP联合购券包选择
    int TYPE_UNION_BUY_COUPON_PACKAGE_SELECT = 48;
    // 会员折扣点击事件
    int TYPE_MEMBER_REDUCE_ITEM_CLK = 49;
    // M卡折扣点击事件
    int TYPE_M_CARD_ITEM_CLK = 50;
    // 88VIP折扣点击事件
    int TYPE_88_VIP_ITEM_CLK = 51;
    int TYPE_MCARD_UNION_SELECT = 52;

    /**
     * data is an Object whose type the interface does not fix, so a handler must know which
     * payload type goes with each eventid. OrderBlockBottomRoundItem implements this method
     * without handling of its own.
     */
    public void onEvent(int eventid, Object data);

}
