/*
 * Visitor card data held by TicketDetailMo.visitorCard: a has-card flag, name, mobile number,
 * title, message and jump link.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class VisitorCardVO implements Serializable {
    public boolean hasCard;
    public String jumpUrl;
    public String message;
    public String mobile;
    public String name;
    public String title;
}
