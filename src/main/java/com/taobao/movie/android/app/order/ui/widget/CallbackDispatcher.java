/*
 * Adapts one object to many listener interfaces. Each constructor stores a target and an argument
 * and fixes kind, and each callback forwards to a static handler on another class, casting target
 * and argument back to the types that constructor took. Only accept and OnResultStatus branch on
 * kind, and every other callback forwards without checking it. An instance must therefore be
 * handed only to the interface that matches its constructor, or a cast fails with
 * ClassCastException when the callback fires. The three fields are final and set once, so an
 * instance holds no mutable state of its own.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.function.Consumer;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeEnvironmentLoader;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment.HomeEnvironmentBannerHelper;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.scroll.HomeBannerViewHolder;
import com.taobao.movie.android.app.product.ui.activity.MyOrdersActivity;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.settings.privacy.PermissionBean;
import com.taobao.movie.android.app.settings.privacy.PermissionChildDialog;
import com.taobao.movie.android.app.ui.common.AvatarFollowView;
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailFragment;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailScrollViewBehavior;
import com.taobao.movie.android.app.ui.product.TicketDetailBaseFragment;
import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageFragment;
import com.taobao.movie.android.common.h5windvane.plugin.PluginSaveImageTask;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.SwitchButton;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.dialog.TicketListAlertDialog;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.integration.seat.model.TipMessage;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.android.net.mtop.rx.RequestObservable;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

import io.reactivex.Observer;

import unnamed.ExternalUrlHandler;
import unnamed.ImageDownloadListener;

/**
 * Shared callback that forwards to one of several handlers, chosen by {@link #kind}.
 */
public final class CallbackDispatcher implements PreLoadAdapter.onAddEnd, Consumer, HomeEnvironmentLoader.LottieConsumer, FilmDetailScrollViewBehavior.OnCoordinatorLayoutScrollListener, PluginSaveImageTask.SaveListener, SwitchButton.OnCheckedChangeListener,
                                               WidgetHelper.DownloadResultListener, MoAlertDialog.OnBottomActionBtnClickListener, LoginExtService.OnLoginResultInterface, ShawshankPostInterceptor, io.reactivex.functions.Consumer {
    /**
     * First object passed to the handler; its runtime type is fixed by the constructor and
     * recovered by a cast in the callback, so a wrong pairing surfaces only when the callback
     * runs, not at construction.
     */
    final public Object target;
    /**
     * Second object passed to the handler; for kinds 2 to 4 it is the container or item the
     * callback mutates directly, and for kind 11 it is the string handed to MovieNavigator.
     */
    final public Object argument;
    /**
     * Set by each constructor to a distinct value from 0 to 18; accept reads 0 to 4 and treats
     * every other value as kind 9, and OnResultStatus reads 6, 8, 11 and 12 and treats every other
     * value as kind 17.
     */
    final public int kind;

    /**
     * Kind 7: passes both the adapter stored at construction and the adapter supplied by this
     * callback, so the handler gets the two separately.
     */
    @Override
    public void onAddItemEnd(PreLoadAdapter adapter) {
        MyOrdersActivity.onOrdersAdded((MyOrdersActivity)target, (PreLoadAdapter)argument, adapter);
    }

    /**
     * Implements both Consumer interfaces at once, since both declare accept(Object) with the same
     * erasure; what value holds depends on kind, as the casts show (String for 0, Boolean for 1,
     * ReducePayTool for 2, TipMessage for the default), and kinds 3 and 4 ignore it.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                OrderingSelectorPopupWindowPresaleCode69.onCodeSelected((OrderingSelectorPopupWindowPresaleCode69)target, (StickyListAdapter)argument, (String)value);
                break;
            case 1:
                SaleOrderingCouponReducePopupWindow955.onReduceItemChanged((SaleOrderingCouponReducePopupWindow955)target, (ReduceItemVO)argument, (Boolean)value);
                break;
            // Each call appends one more inflated row to the stored container, so calling this
            // once per ReducePayTool builds one row per tool in call order.
            case 2: {
                SaleOrderingCouponReducePopupWindow955.SectionItem sectionItem = (SaleOrderingCouponReducePopupWindow955.SectionItem)target;
                LinearLayout container = (LinearLayout)argument;
                ReducePayTool tool = (ReducePayTool)value;
                // Inflating with a null root skips the XML root's layout params; addView then
                // gives the row the container's default LinearLayout params.
                View row = LayoutInflater.from(sectionItem.this$0.context)
                        .inflate(R.layout.order_ordering_popupwindow_reduce_row, null);
                container.addView(row);
                ((TextView)row.findViewById(R.id.tv_desc)).setText(tool.title);
                break;
            }
            case 3: {
                SaleOrderingCouponReducePopupWindow955.SectionItem sectionItem = (SaleOrderingCouponReducePopupWindow955.SectionItem)target;
                CouponItemVO coupon = (CouponItemVO)argument;
                // Changing the flag alone does not redraw; notifyDataSetChanged makes the popup's
                // list rebind so the cleared needExpandse is shown, and it requires the recycler
                // view to already have an adapter.
                coupon.needExpandse = false;
                sectionItem.this$0.recyclerView.getAdapter().notifyDataSetChanged();
                break;
            }
            case 4: {
                SaleOrderingCouponReducePopupWindow955.SectionItem sectionItem = (SaleOrderingCouponReducePopupWindow955.SectionItem)target;
                ReduceItemVO reduceItem = (ReduceItemVO)argument;
                // Same as kind 3, but clears needExpandse on a ReduceItemVO.
                reduceItem.needExpandse = false;
                sectionItem.this$0.recyclerView.getAdapter().notifyDataSetChanged();
                break;
            }
            // Reached for kind 9 and for any kind outside 0 to 4.
            default:
                CheckOrderAndLockedSeatsHelper.onTipMessage((CheckOrderAndLockedSeatsHelper)target, (BaseActivity)argument, (TipMessage)value);
                break;
        }
    }

    /**
     * Kind 5: passes the loaded lottie object and result flag through with the helper and string
     * stored at construction.
     */
    @Override
    public void consume(com.airbnb.lottie.a_2 lottie, Boolean result) {
        HomeEnvironmentBannerHelper.onLottieLoaded((HomeEnvironmentBannerHelper)target, (String)argument, lottie, result);
    }

    @Override
    public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY, boolean fromUser) {
        // Kind 13: all four scroll offsets and the fromUser flag are forwarded unchanged.
        FilmDetailFragment.onBehaviorScroll((FilmDetailFragment)target, (FilmDetailScrollViewBehavior)argument, scrollX, scrollY, oldScrollX, oldScrollY, fromUser);
    }

    /**
     * Login result callback shared by kinds 6, 8, 11, 12 and 17; status is whatever integer the
     * login service reports.
     */
    @Override
    public void OnResultStatus(int status) {
        switch (kind) {
            case 6:
                HomeBannerViewHolder.onLoginResult((HomeBannerViewHolder)target, (String)argument, status);
                break;
            case 8:
                // Kind 8 stores the Bundle as target, so the handler receives the Bundle first and
                // the fragment second.
                ProfileFragment.onLoginResult((Bundle)target, (ProfileFragment)argument, status);
                break;
            case 11:
                // Only status 0 triggers navigation; any other status makes kind 11 do nothing.
                if(status==0) {
                    MovieNavigator.navigate((BaseActivity)target, (String)argument);
                }
                break;
            case 12:
                AvatarFollowView.onLoginResult((AvatarFollowView)target, (Context)argument, status);
                break;
            // Reached for kind 17 and any kind not matched above.
            default:
                ExternalUrlHandler.onLoginResult((String)target, (IWVWebView)argument, status);
                break;
        }
    }

    @Override
    public boolean process(Object response) {
        // Kind 18: returns interceptResponse's boolean unchanged as this interceptor's result.
        return RequestObservable.interceptResponse((RequestObservable)target, (Observer)argument, (BaseResponseT)response);
    }

    @Override
    public void onSaveSuccess(boolean success, String result) {
        // Kind 16: the success flag and result string go through unchanged, along with the stored
        // JSON object and WindVane callback context.
        ImageDownloadListener.onSaveResult((JSONObject)target, (WVCallBackContext)argument, success, result);
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // Kind 15: the loaded bitmap goes to the fragment together with the string stored at
        // construction.
        SchedulePageFragment.onBitmapLoaded((SchedulePageFragment)target, (String)argument, bitmap);
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        // Kind 10: both the SwitchButton stored at construction and the one delivered by the
        // callback are passed.
        PermissionChildDialog.onPermissionSwitchChanged((SwitchButton)target, (PermissionBean)argument, button, checked);
    }

    @Override
    public void onActionBtnClick(int index, Object data) {
        // Kind 14: forwards the clicked button index and its data with the stored fragment and
        // dialog.
        TicketDetailBaseFragment.onTicketDialogAction((TicketDetailBaseFragment)target, (TicketListAlertDialog)argument, index, data);
    }

    /**
     * Constructors are chosen by overload resolution on both parameter types; for example a
     * SectionItem target gives kind 2, 3 or 4 depending on whether the argument is a LinearLayout,
     * CouponItemVO or ReduceItemVO, so a null argument needs a cast to pick one.
     */
    public CallbackDispatcher(MyOrdersActivity target, PreLoadAdapter argument) {
        kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(OrderingSelectorPopupWindowPresaleCode69 target, StickyListAdapter argument) {
        kind = 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 1 and kind 4 both take a ReduceItemVO; only the target type decides between them.
     */
    public CallbackDispatcher(SaleOrderingCouponReducePopupWindow955 target, ReduceItemVO argument) {
        kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(SaleOrderingCouponReducePopupWindow955.SectionItem target, LinearLayout argument) {
        kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(SaleOrderingCouponReducePopupWindow955.SectionItem target, CouponItemVO argument) {
        kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(SaleOrderingCouponReducePopupWindow955.SectionItem target, ReduceItemVO argument) {
        kind = 4;
        this.target = target;
        this.argument = argument;
    }

    /**
     * BaseActivity here is the argument; with a BaseActivity target and a String argument the kind
     * 11 constructor is chosen instead.
     */
    public CallbackDispatcher(CheckOrderAndLockedSeatsHelper target, BaseActivity argument) {
        kind = 9;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 5, 6 and 15 all take a String argument and differ only by target type.
     */
    public CallbackDispatcher(HomeEnvironmentBannerHelper target, String argument) {
        kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(HomeBannerViewHolder target, String argument) {
        kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(SwitchButton target, PermissionBean argument) {
        kind = 10;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(BaseActivity target, String argument) {
        kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(AvatarFollowView target, Context argument) {
        kind = 12;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(FilmDetailFragment target, FilmDetailScrollViewBehavior argument) {
        kind = 13;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(Bundle target, ProfileFragment argument) {
        kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(TicketDetailBaseFragment target, TicketListAlertDialog argument) {
        kind = 14;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(SchedulePageFragment target, String argument) {
        kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(JSONObject target, WVCallBackContext argument) {
        kind = 16;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(String target, IWVWebView argument) {
        kind = 17;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher(RequestObservable target, Observer argument) {
        kind = 18;
        this.target = target;
        this.argument = argument;
    }
}
