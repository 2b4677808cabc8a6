/*
 * Serializable holder of a user's card status and merchant code.
 */
package com.taobao.movie.android.integration.spring;

import java.io.Serializable;

public class UserSCardVO implements Serializable {
    public static final int STATUS_EXPIRE_CARD = 0;
    public static final int STATUS_NOT_OPEN_CARD = -8;
    public static final int STATUS_OPENED_CARD = 1;
    public static final int STATUS_OPENING_CARD = -1;
    public static final int STATUS_REFUND_CARD = -7;
    public static final int STATUS_UNPAY_CARD = -3;
    /**
     * Compared against the STATUS_* codes, several of them negative; a null status matches none of
     * them.
     */
    public Integer cardStatus;
    public String merchantCode;
}
