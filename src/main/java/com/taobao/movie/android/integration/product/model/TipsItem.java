/*
 * Tip content with an optional action, used by TicketDetailMo for its ticket tips and terminal
 * tips.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class TipsItem implements Serializable {

    /**
     * Annotation type used as a holder for the int codes of actionIconType. Its members are
     * implicitly public static final.
     */
    public @interface ActionIconType {
        public static final int CHECK = 4;
        public static final int CUSTOMIZED = 5;
        public static final int REVIEW = 1;
        public static final int REVIEW_FAIL = 2;
        public static final int REVIEW_PASS = 3;
    }

    public String actionTitle;
    public int actionType;
    /**
     * Boxed, so it stays null when unset, while the int fields default to 0.
     */
    public Integer actionIconType;
    public String beyondEndtimeTips;
    public String experienceDesc;
    public String message;
    /**
     * Also boxed, so an absent end time is null rather than 0.
     */
    public Long setTicketTipsEndtime;
    public String showTips;
    public int type;
    public String url;
}
