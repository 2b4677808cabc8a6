/*
 * Serializable list of SoonTicket records, with two minute values kept as strings and a member
 * level.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class SoonTickets implements Serializable {
    public List<SoonTicket> soonTickets;
    public String beforeShowMinute;
    public String afterShowMinute;
    public int unionMemberLevel;
}
