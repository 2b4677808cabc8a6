package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Bind a code: on pg bindcoupon the signed-in user types a code and confirms
 * (MtopFCodeAPI.bindFCode4Detail); a code the catalogue holds unbound becomes the user's and then shows in my coupons;
 * an unknown code and a code already used are refused with the gateway's message and bind nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponBindingActivityTest {

    @Test
    public void anUnknownOrUsedCodeIsRefusedAndAKnownOneBindsAndShowsInMyCoupons() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        Activity page = FromStart.open(main, "tbmovie://taobao.com/bindcoupon");

        ((EditText) page.findViewById(R.id.presale_item_code)).setText("MV99NOSUCH");
        FromStart.tap(page, "确定");
        assertTrue(FromStart.texts(page) + catalogue.coupons.keySet(), FromStart.waitFor(() -> FromStart.texts(page).contains("券码不存在，请核对后重新输入")));
        FromStart.tap(page, "知道了");

        ((EditText) page.findViewById(R.id.presale_item_code)).setText("MV05USED01");
        FromStart.tap(page, "确定");
        assertTrue(FromStart.texts(page), FromStart.waitFor(() -> FromStart.texts(page).contains("该券码已被使用")));
        FromStart.tap(page, "知道了");
        assertEquals("5001", catalogue.coupons.get("MV05USED01").userId);

        ((EditText) page.findViewById(R.id.presale_item_code)).setText("MV10D4E5F6");
        FromStart.tap(page, "确定");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("优惠券添加成功")));
        assertEquals(Login.getUserId(), catalogue.coupons.get("MV10D4E5F6").userId);

        Activity coupons = FromStart.open(main, "tbmovie://taobao.com/myfcode");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(coupons).contains("10元观影券")));
        assertTrue(FromStart.texts(coupons).contains("电影券(1)"));
    }
}
