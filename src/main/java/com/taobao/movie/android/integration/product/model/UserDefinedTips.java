/*
 * Review statuses of custom terminal and ticket tips, each a boxed Integer paired with a title
 * text.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class UserDefinedTips implements Serializable {

    /**
     * Package-private holder of the codes 1 to 3, the same numbers as the review codes in
     * TipsItem.ActionIconType.
     */
    @interface TipsStatus {
        public static final int REVIEW = 1;
        public static final int REVIEW_FAIL = 2;
        public static final int REVIEW_PASS = 3;
    }

    public Integer terminalTipsStatus;
    public String terminalTipsStatusTitle;
    public Integer ticketTipsStatus;
    public String ticketTipsStatusTitle;
}
