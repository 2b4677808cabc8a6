/*
 * Routes a launch to one of the app's screens. The bundle from onCreate or onRestart carries an
 * "action" string, and launchAction compares it with a fixed set of names to pick the target
 * activity class. Before routing, a non-empty "spm" value is pushed to user-tracking page
 * properties. Some branches add a list type, a tab index or flags. The whole bundle is then copied
 * into the intent and started, for a result when "KEY_REQ_CODE" is present. A missing or unmatched
 * action opens MainActivity.
 */
package com.taobao.movie.android.app.home.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.taobao.movie.android.app.cineaste.ui.activity.ArtisteDetailActivity;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.app.common.activity.VideoListActivity;
import com.taobao.movie.android.app.festival.ui.activity.FestivalCalendarActivity;
import com.taobao.movie.android.app.friend.ui.activity.PersonalActivity;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.live.ui.activity.LiveActivity;
import com.taobao.movie.android.app.order.ui.activity.OrderingAddressActivity;
import com.taobao.movie.android.app.order.ui.activity.OrderingH5Activity;
import com.taobao.movie.android.app.order.ui.activity.OrderingNewActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaListAmapActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmTabCommentActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.MovieMusicListActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.SuitableFilmListActivity;
import com.taobao.movie.android.app.product.ui.activity.BindResultActivity;
import com.taobao.movie.android.app.product.ui.activity.CouponBindingActivity;
import com.taobao.movie.android.app.product.ui.activity.MyCouponsActivity;
import com.taobao.movie.android.app.product.ui.activity.MyTicketsActivity;
import com.taobao.movie.android.app.product.ui.activity.PresaleBindingActivity;
import com.taobao.movie.android.app.product.ui.activity.PresaleExchangeStub;
import com.taobao.movie.android.app.product.ui.activity.ProductDetailActivity;
import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;
import com.taobao.movie.android.app.profile.ui.UserProfileActivity;
import com.taobao.movie.android.app.seat.ui.activity.SelectSeatActivity;
import com.taobao.movie.android.app.settings.ui.FeedbackActivity;
import com.taobao.movie.android.app.settings.ui.SettingActivity;
import com.taobao.movie.android.app.ui.article.ArticleCommentActivity;
import com.taobao.movie.android.app.ui.creatorcomment.CreatorCommentDetailActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.commonui.component.BaseActivityApplication;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeApp extends BaseActivityApplication {

    /**
     * Launch parameters shared by the lifecycle callbacks and launchAction. They are replaced on
     * each restart, and replaced by an empty Bundle when null, so later reads and putExtras always
     * have a target.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle params) {
        // Only stores the parameters; no screen is started until onStart calls launchAction, which
        // reads this field.
        bundle = params;
    }

    @Override
    protected void onStart() {
        // The first start routes with the bundle kept from onCreate; the isRestart flag only
        // changes the debug log.
        launchAction(false);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        // Overwrites the stored bundle so a restart routes by the new action rather than the one
        // from the first launch; a null here ends on the MainActivity default.
        this.bundle = bundle;
        launchAction(true);
    }

    private void launchAction(boolean isRestart) {
        LogUtil.debug("HomeApp", "restart: " + isRestart);
        String action = null;
        // With no bundle, action stays null, so every comparison below fails and MainActivity
        // opens; the empty Bundle lets the spm read and putExtras work without null checks.
        if (bundle == null) {
            bundle = new Bundle();
        } else {
            action = bundle.getString("action");
        }
        String spm = bundle.getString("spm");
        // spm reaches tracking only when it is non-null and non-empty; a one-entry map is enough
        // because only that key is sent.
        if (!TextUtils.isEmpty(spm)) {
            Map<String, String> map = new HashMap<>(1);
            map.put("spm", spm);
            UTFacade.updatePageProperties(map);
        }

        Intent intent;
        // Each test puts the literal first, so a null action fails them all without throwing and
        // lands in the final else. Matching is case-sensitive, so "imageViewer" and
        // "bindCodeResult" must arrive with exactly that case.
        if ("ordering".equals(action)) {
            // A missing key reads as 0. Type 0 opens OrderingNewActivity and 2 opens
            // OrderingH5Activity; any other value, such as 1, logs an error and returns without
            // starting anything.
            int type = bundle.getInt("KEY_ORDER_ORDERING_TYPE", 0);
            if (type == 0) {
                intent = new Intent(MovieAppInfo.getInstance().getApplication(), OrderingNewActivity.class);
            } else if (type == 2) {
                intent = new Intent(MovieAppInfo.getInstance().getApplication(), OrderingH5Activity.class);
            } else {
                LogUtil.e("OrderUiApp", "type error");
                return;
            }
        } else if ("orderingaddress".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), OrderingAddressActivity.class);
        } else if ("nowplayingdetail".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmDetailActivity.class);
            // nowplayingdetail and upcomingdetail share FilmDetailActivity and differ only in
            // KEY_FILM_LIST_TYPE, 0 versus 1. The value is written into the bundle so putExtras
            // below carries it. showdetail leaves any caller-supplied value as it was.
            bundle.putInt("KEY_FILM_LIST_TYPE", 0);
        } else if ("showdetail".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmDetailActivity.class);
        } else if ("upcomingdetail".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmDetailActivity.class);
            bundle.putInt("KEY_FILM_LIST_TYPE", 1);
        } else if ("showlist".equals(action) || "nowplayinglist".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), SuitableFilmListActivity.class);
            // Same 0/1 list-type split as the detail actions; "showlist" and "nowplayinglist" both
            // get 0, "upcominglist" gets 1.
            bundle.putInt("KEY_FILM_LIST_TYPE", 0);
        } else if ("upcominglist".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), SuitableFilmListActivity.class);
            bundle.putInt("KEY_FILM_LIST_TYPE", 1);
        } else if ("selectcinema".equals(action) || "cinemalist".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CinemaMainActivity.class);
        } else if ("selectschedule".equals(action) || "cinemadetail".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ScheduleListRootActivity.class);
        } else if ("commentdetail".equals(action)) {
            // commentdetail and addcomment open the same activity with nothing added here, so only
            // the bundle's own contents can tell the two apart.
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmShowSingleCommentActivity.class);
        } else if ("addcomment".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmShowSingleCommentActivity.class);
        } else if ("commentlist".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FilmTabCommentActivity.class);
        } else if ("filmmusic".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MovieMusicListActivity.class);
        } else if ("cineastedetail".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ArtisteDetailActivity.class);
        } else if ("filmvideo".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), VideoListActivity.class);
        } else if ("articlecomment".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ArticleCommentActivity.class);
        } else if ("imageViewer".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PictureViewActivity.class);
        } else if ("map".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CinemaListAmapActivity.class);
        } else if ("agendan".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FestivalCalendarActivity.class);
        } else if ("bindfcode".equals(action) || "exchangefcode".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PresaleBindingActivity.class);
        } else if ("orderdetail".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), ProductDetailActivity.class);
        } else if ("myticket".equals(action) || "seatorder".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyTicketsActivity.class);
            // The tab index is set before putExtras(bundle), so a KEY_TAB_IDX inside the bundle
            // would replace it. CLEAR_TOP reuses an existing MyTicketsActivity in the task and
            // removes the activities above it.
            intent.putExtra("KEY_TAB_IDX", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if ("unpayticket".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyTicketsActivity.class);
            // Same as the ticket branch above but opens tab 1 instead of tab 0.
            intent.putExtra("KEY_TAB_IDX", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if ("myfcode".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), MyCouponsActivity.class);
        } else if ("bindcoupon".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CouponBindingActivity.class);
        } else if ("redeemfcode".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), PresaleExchangeStub.class);
        } else if ("bindCodeResult".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), BindResultActivity.class);
        } else if ("myprofile".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), UserProfileActivity.class);
        } else if ("creatorcommentdetail".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), CreatorCommentDetailActivity.class);
        } else if ("edituserphone".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), EditorUserPhoneActivity.class);
        } else if ("seatpick".equals(action)) {
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), SelectSeatActivity.class);
        } else if ("feedback".equals(action)){
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), FeedbackActivity.class);
        } else if ("liveshow".equals(action)){
            intent = new Intent(MovieAppInfo.getInstance().getApplication(), LiveActivity.class);
        } else if ("homepage".equals(action)){
            // These branches build the intent from AlipayApplication's instance instead of
            // MovieAppInfo's application; in either case that object only serves as the Context
            // for naming the component.
            intent = new Intent(AlipayApplication.getInstance(), PersonalActivity.class);
        } else if ("settings".equals(action)) {
            intent = new Intent(AlipayApplication.getInstance(), SettingActivity.class);
        } else {
            intent = new Intent(AlipayApplication.getInstance(), MainActivity.class);
            // Default for a missing or unmatched action: NEW_TASK lets the intent start from this
            // non-activity context, and CLEAR_TOP brings an existing MainActivity forward by
            // removing the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        }
        if (intent != null) {
            // Extras are copied after the branch-specific puts, so list types written into the
            // bundle are included, and any bundle key that matches an extra already set on the
            // intent replaces it.
            intent.putExtras(bundle);
            try {
                // Uses containsKey rather than a default value, so a caller that passes request
                // code 0 still gets startActivityForResult.
                if (bundle.containsKey("KEY_REQ_CODE")){
                    getMicroApplicationContext().startActivityForResult(this, intent, bundle.getInt("KEY_REQ_CODE"));
                } else {
                    getMicroApplicationContext().startActivity(this, intent);
                }
            } catch (Exception e) {
                // A failed launch is only logged; the method returns normally and no screen opens.
                LogUtil.e("HomeApp", e.getMessage());
            }
        }
    }

}
