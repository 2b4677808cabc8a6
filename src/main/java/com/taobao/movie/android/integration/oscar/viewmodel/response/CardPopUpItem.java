/*
 * Serializable holder for a card pop-up's int status code and status text, icon, profit text,
 * action title and URL.
 */
package com.taobao.movie.android.integration.oscar.viewmodel.response;

import java.io.Serializable;

public class CardPopUpItem implements Serializable {
    public String actionTitle;
    public int cardStatus;
    public String cardStatusDesc;
    public String icon;
    public String profitDesc;
    public String url;
}
