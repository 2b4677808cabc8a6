package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

/**
 * Tip shown as a dialog; messageCode tells which kind it is.
 */
public class TipMessage implements Serializable {
    /**
     * Known messageCode values. Compare them with equals, since messageCode is a String.
     */
    public static final String MSG_CODE_FESTIVAL_CARD_UNOPEN_NEW = "FESTIVAL_CARD_UNOPEN_NEW";
    public static final String MSG_CODE_FESTIVAL_CARD_UNOPEN_HZ = "FESTIVAL_CARD_UNOPEN_HZ";
    public static final String MSG_CODE_FESTIVAL_CARD_TICKET_NOT_ENOUGH = "FESTIVAL_CARD_TICKET_NOT_ENOUGH";
    public static final String MSG_CODE_UNION_CARD_BUY_CONFIRM = "UNION_CARD_BUY_CONFIRM";
    public static final String MSG_CODE_ALERT = "ALERT";

    //    messageCode:	消息码		string
    public String messageCode;
    //    title:	标题		string
    public String title;
    //    message:	消息		string
    public String message;
    //    cancelText:	取消文案		string
    public String cancelText;
    //    confirmText:	确定文案		string
    public String confirmText;
    //    jumpUrl:	跳转链接		string
    public String jumpUrl;
    //    sqm:	采点串		string
    public String sqm;
}
