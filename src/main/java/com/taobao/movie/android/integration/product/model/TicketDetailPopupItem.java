/*
 * Popup data held by TicketDetailMo.popupItem. The POPTYPE constants name the int values 1, 2 and
 * 4, and nothing here checks popupType against them.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class TicketDetailPopupItem implements Serializable {
    public static final int POPTYPE_MACHINE = 1;
    public static final int POPTYPE_MACHINE_TICKET = 4;
    public static final int POPTYPE_TICKET = 2;
    public String experienceBar;
    public String popupTitle;
    public int popupType;
    public String popupUrl;
    public String timeoutDesc;
}
