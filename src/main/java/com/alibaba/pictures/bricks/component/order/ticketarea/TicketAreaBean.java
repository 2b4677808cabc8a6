package com.alibaba.pictures.bricks.component.order.ticketarea;

import java.io.Serializable;

/**
 * The pay result page's ticket area: the order's pay state, result texts, member identity, the
 * order card and its button. Parsed from the ticket request and bound by TicketAreaView.
 */
public class TicketAreaBean implements Serializable {
    public boolean isPaid;
    /** Whether the page should ask for the ticket once more (an unpaid order may still be settling). */
    public boolean isRefresh;
    public boolean isHotTrade;
    public int orderForm;
    public String resultDesc;
    public String resultContent;
    public String lottieUrl;
    public String payStatusIconUrl;
    public String memberIdentityIconUrl;
    public String backgroundImgUrl;
    public PfMemberIdentity pfMemberIdentity;
    public MecItemInfo mecItemInfo;
    public PaymentResultButtonDTO button;

    public static class PaymentResultButtonDTO implements Serializable {
        public String buttonText;
        public String buttonDesc;
        public String nativeUrl;
    }
}
