package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * My coupons: pg myfcode lists the signed-in user's film coupons (mtopfcodeapi.getcoupons, domain FILM) as
 * cards and counts them in the tab title; a card opens its detail (mtopfcodeapi.getcoupondetail) with its description.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsActivityTest {

    @Test
    public void theUsersCouponsAreListedAndOneOpensItsDetail() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        // a code the user has bound (binding is the bindcoupon page's)
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        catalogue.coupons.get("MV05A1B2C3").userId = Login.getUserId();

        Activity page = FromStart.open(main, "tbmovie://taobao.com/myfcode");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("5元观影券")));
        assertTrue(FromStart.texts(page), FromStart.texts(page).contains("电影券(1)"));

        FromStart.tap(page, "商家券5元观影券");
        Activity detail = FromStart.next(page);
        assertTrue(detail instanceof DiscountDetailActivity);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(detail).contains("全国通用，每单限用一张")));
    }
}
