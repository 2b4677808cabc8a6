/*
 * Serializable holder of a URL, a description and a BannerTipVO, with public fields set directly
 * and no logic.
 */
package com.taobao.movie.android.common.filmcitypasstip;

import com.taobao.movie.android.integration.seat.model.BannerTipVO;

import java.io.Serializable;

public class ShowFilmCityPassTipEvent implements Serializable {
    public String url;
    public String desc;
    public BannerTipVO bannerTipVO;
}
