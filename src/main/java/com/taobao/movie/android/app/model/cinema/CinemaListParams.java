/*
 * Serializable, publicly mutable inputs for a cinema list: location, movie, region, filter and
 * promotion values. The defaults are normal list mode, an empty movie name, a null presale code
 * and promotion id 0. arguments is transient, so a deserialized copy holds null there.
 */
package com.taobao.movie.android.app.model.cinema;

import android.os.Bundle;

import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.model.RegionMo;

import java.io.Serializable;

import unnamed.PurchaseRecord;

public class CinemaListParams implements Serializable {
    public PurchaseRecord filterParams;
    public double latitude;
    public ICinemaListView.CinemaListMode listMode = ICinemaListView.CinemaListMode.NORMAL_LIST;
    public double longitude;
    public transient Bundle arguments;
    public String field;
    public String memberSupport;
    public String movieId;
    public String movieName = "";
    public String outCinemaId;
    public long outTime;
    public String pageCode;
    public RegionMo region;
    public String presaleCode = null;
    public long promotionId = 0L;
}
