/*
 * Serializable config model pairing one banner with a start and an end date; no code here compares
 * the dates.
 */
package com.taobao.movie.android.common.orangemodel;

import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.io.Serializable;
import java.util.Date;

public class BreadBannerOrangeMo implements Serializable {

    public Date startTime;
    public Date endTime;
    public BannerMo banner;
}
