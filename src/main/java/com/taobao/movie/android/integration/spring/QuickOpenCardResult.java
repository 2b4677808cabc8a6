/*
 * Serializable data holder for a card-opening response: display texts and a logo, two button
 * models, the user's card state and a user type code.
 */
package com.taobao.movie.android.integration.spring;

import java.io.Serializable;

public class QuickOpenCardResult implements Serializable {
    public static final int TYPE_USER_BACK = 2;
    public static final int TYPE_USER_NEW = 0;
    public static final int TYPE_USER_OLD = 1;
    public String callbackMessage;
    /**
     * Boxed, so it is null when absent; compare it with the TYPE_USER_* codes above.
     */
    public Integer currentUserType;
    public String mainLogoSize;
    public String mainLogoUrl;
    public String soldOutMessage;
    public SoldSCardButton soldSCardBtn;
    public SaleSeatButton soldSeatBtn;
    public String subTitle;
    public String title;
    public UserSCardVO userSCard;
}
