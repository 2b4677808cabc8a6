package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * My orders: pg myticket lists the signed-in user's ticket orders with their state (a paid one issued, an
 * unpaid one waiting for payment); cancelling the payment of the unpaid one closes it (MtopOrderAPI.closeUnpayOrder),
 * and the list no longer offers to pay it. The list shows each order once (the page's first load and its refresh
 * overlap; the answer of the cancelled first load is dropped). With no order it shows its own empty state. The snack
 * orders (pg saleorderlist) keep their title when the page is turned. A web order page (pg orderlistipmall) that asks
 * for the camera and the microphone together gets both.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest {

    @Test
    public void theUsersOrdersAreListedByStateAndAnUnpaidOneIsClosed() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        // no order yet: the page's own empty state
        Activity empty = FromStart.open(main, "tbmovie://taobao.com/myticket");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(empty).contains("暂无订单")));
        // the orders that two purchases leave (the ordering is another area's page): one paid, one awaiting payment
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        long now = System.currentTimeMillis();
        Catalogue.Schedule tonight = new Catalogue.Schedule("9901", "2003", "1002", "2号厅", now + 3 * 3600_000L, 4500);
        catalogue.schedules.add(tonight);
        Catalogue.Order paid = new Catalogue.Order("202612150001", Login.getUserId(), tonight.id, Arrays.asList("5排7座", "5排8座"), 9000, now - 600_000L);
        paid.state = Catalogue.Order.PAID;
        catalogue.orders.add(paid);
        Catalogue.Order unpaid = new Catalogue.Order("202612150002", Login.getUserId(), tonight.id, Arrays.asList("6排1座"), 4500, now - 60_000L);
        catalogue.orders.add(unpaid);

        Activity page = FromStart.open(main, "tbmovie://taobao.com/myticket");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("立即付款")));
        String texts = FromStart.texts(page);
        assertTrue(texts, texts.contains("江边影城 | 已出票 | 午夜列车"));
        assertTrue(texts, texts.contains("2号厅 5排7座 5排8座 | 共2张 | 90"));
        assertTrue(texts, texts.contains("2号厅 6排1座 | 共1张 | 45 | 取消付款 | 立即付款"));
        assertEquals(texts, texts.indexOf("已出票"), texts.lastIndexOf("已出票")); // each order once

        FromStart.tap(page, "取消付款");
        FromStart.tap(page, "确定取消");
        assertTrue(FromStart.waitFor(() -> unpaid.state == Catalogue.Order.CLOSED));
        assertTrue(FromStart.waitFor(() -> !FromStart.texts(page).contains("立即付款")));
        assertEquals(Catalogue.Order.PAID, paid.state);
        assertTrue(FromStart.texts(page).contains("已出票"));
    }

    @Test
    public void theSnackOrdersKeepTheirTitleWhenTurned() {
        MainActivity main = FromStart.mainScreen();
        Activity page = FromStart.open(main, "tbmovie://taobao.com/saleorderlist");
        assertTrue(FromStart.texts(page).contains(page.getString(R.string.my_salegoods)));
        Activity turned = FromStart.turn();
        String texts = FromStart.texts(turned);
        assertTrue(texts, texts.contains(turned.getString(R.string.my_salegoods)));
        assertFalse(texts, texts.contains(turned.getString(R.string.my_tickets)));
    }

    @Test
    public void theWebOrderPageGetsTheCameraAndTheMicrophone() {
        MainActivity main = FromStart.mainScreen();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity page = FromStart.open(main, "tbmovie://taobao.com/orderlistipmall");
        assertTrue(FromStart.waitFor(() -> page.findViewById(com.galvemex.android.h5container.R.id.webview) != null));
        WebView web = page.findViewById(com.galvemex.android.h5container.R.id.webview);
        List<String> granted = new ArrayList<>();
        // the page's getUserMedia({video, audio}), as the web view hands it to the page's client
        shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://m.tickets.example"); }
            @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
            @Override public void grant(String[] resources) { granted.addAll(Arrays.asList(resources)); }
            @Override public void deny() { }
        });
        FromStart.idleFor(100);
        assertEquals(Arrays.asList(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), granted);
    }
}
