/*
 * Serializable card entry with code, name, icon, description and tag texts.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class TicketDetailCardMo implements Serializable {
    public String code;
    public String name;
    public String icon;
    public String desc;
    public String tag;
}
