/*
 * Serializable response model holding an int happyCoin count plus ExchangableCouponMo items, in
 * one string-keyed map and two lists.
 */
package com.taobao.movie.android.app.presenter.schedule.model;

import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CinemaPageCoinExchangeVO implements Serializable {
    public Map<String, ExchangableCouponMo> exchangeEntry;
    public List<ExchangableCouponMo> exchangeableCoupons;
    public List<ExchangableCouponMo> existCoupons;
    public int happyCoin;
}
