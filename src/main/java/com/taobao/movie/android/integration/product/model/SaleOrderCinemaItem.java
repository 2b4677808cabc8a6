/*
 * Serializable holder for a goods order's cinema: its id, name and address, plus a list of PhoneMo
 * entries.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class SaleOrderCinemaItem implements Serializable {
    public String cinemaId;
    public String address;
    public String cinemaName;
    public List<PhoneMo> cinemaPhones;
}
