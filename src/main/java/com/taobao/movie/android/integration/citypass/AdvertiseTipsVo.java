/*
 * Serializable pair of a banner tip and a CityPassDialogVo, held in public fields that may each be
 * left null.
 */
package com.taobao.movie.android.integration.citypass;

import com.taobao.movie.android.integration.seat.model.BannerTipVO;

import java.io.Serializable;

public class AdvertiseTipsVo implements Serializable {
    public BannerTipVO cityPassTip;
    public CityPassDialogVo cityPassDialog;
}
