/*
 * Adapts about a dozen unrelated callback interfaces with one class: each constructor records a
 * kind code (0 to 18) and two captured objects, and each interface method forwards to a static
 * handler on another class. The handler gets the captured pair plus the callback's own arguments.
 * Only OnResultStatus and accept switch on kind. Every other method ignores kind and casts target
 * and argument straight to the types of one constructor, so an instance works only for the
 * interface its constructor was built for. Any other use fails with a ClassCastException.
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

import com.airbnb.lottie.LottieComposition;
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
import com.taobao.movie.android.common.h5windvane.plugin.MovieAddLogoPlugin$addLogo$1;
import com.taobao.movie.android.common.h5windvane.plugin.PluginSaveImageTask;
import com.taobao.movie.android.common.h5windvane.plugin.TppH5LoginHandler;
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

import java.util.Objects;

/**
 * The one accept(Object) method satisfies both the annimon Consumer and the RxJava Consumer, so
 * both kinds of caller reach the same switch.
 */
public final class DispatchingCallback implements Consumer<Object>, PreLoadAdapter.onAddEnd, HomeEnvironmentLoader.LottieConsumer, FilmDetailScrollViewBehavior.OnCoordinatorLayoutScrollListener, PluginSaveImageTask.SaveListener, SwitchButton.OnCheckedChangeListener, WidgetHelper.DownloadResultListener, MoAlertDialog.OnBottomActionBtnClickListener, LoginExtService.OnLoginResultInterface, ShawshankPostInterceptor, io.reactivex.functions.Consumer {

    // Selects which callback target the shared interface methods forward to.
    public final int kind;
    /**
     * Holds the first constructor argument; its real type depends on kind and is restored by a
     * cast at dispatch time.
     */
    public final Object target;
    /**
     * Holds the second constructor argument, which is passed to the handler after target.
     */
    public final Object argument;

    /**
     * Kind 8 is read by OnResultStatus, which sends the login status to ProfileFragment with the
     * saved Bundle.
     */
    public DispatchingCallback(Bundle bundle, ProfileFragment profileFragment) {
        kind = 8;
        target = bundle;
        argument = profileFragment;
    }

    /**
     * Kind 16 is used only through onSaveSuccess; no switch tests for 16.
     */
    public DispatchingCallback(JSONObject jSONObject, WVCallBackContext wVCallBackContext) {
        kind = 16;
        target = jSONObject;
        argument = wVCallBackContext;
    }

    /**
     * Kind 0 makes accept treat each value it receives as a String tip and add it through the
     * StickyListAdapter.
     */
    public DispatchingCallback(OrderingSelectorPopupWindowPresaleCode69 orderingSelectorPopupWindowPresaleCode69, StickyListAdapter stickyListAdapter) {
        kind = 0;
        target = orderingSelectorPopupWindowPresaleCode69;
        argument = stickyListAdapter;
    }

    /**
     * Kind 2 makes accept inflate one text row per ReducePayTool it receives into the given
     * LinearLayout.
     */
    public DispatchingCallback(SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem, LinearLayout linearLayout) {
        kind = 2;
        target = couponlistItem;
        argument = linearLayout;
    }

    /**
     * Kinds 3 and 4 make accept collapse the given VO and refresh the popup list; the value passed
     * to accept is cast but not read.
     */
    public DispatchingCallback(SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem, CouponItemVO couponItemVO) {
        kind = 3;
        target = couponlistItem;
        argument = couponItemVO;
    }

    public DispatchingCallback(SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem, ReduceItemVO reduceItemVO) {
        kind = 4;
        target = couponlistItem;
        argument = reduceItemVO;
    }

    /**
     * Kind 1 passes a Boolean from accept to setReduceNeedExpanse for this ReduceItemVO.
     */
    public DispatchingCallback(SaleOrderingCouponReducePopupWindow955 saleOrderingCouponReducePopupWindow955, ReduceItemVO reduceItemVO) {
        kind = 1;
        target = saleOrderingCouponReducePopupWindow955;
        argument = reduceItemVO;
    }

    /**
     * Kind 5 is used by consume() once the Lottie composition for this key string has loaded.
     */
    public DispatchingCallback(HomeEnvironmentBannerHelper homeEnvironmentBannerHelper, String str) {
        kind = 5;
        target = homeEnvironmentBannerHelper;
        argument = str;
    }

    public DispatchingCallback(HomeBannerViewHolder homeBannerViewHolder, String str) {
        kind = 6;
        target = homeBannerViewHolder;
        argument = str;
    }

    /**
     * Kind 7 is used by onAddItemEnd for the orders list adapter.
     */
    public DispatchingCallback(MyOrdersActivity myOrdersActivity, PreLoadAdapter preLoadAdapter) {
        kind = 7;
        target = myOrdersActivity;
        argument = preLoadAdapter;
    }

    /**
     * Kind 9 has no case of its own and reaches CheckOrderAndLockedSeatsHelper.showToast through
     * accept's default branch.
     */
    public DispatchingCallback(CheckOrderAndLockedSeatsHelper checkOrderAndLockedSeatsHelper, BaseActivity baseActivity) {
        kind = 9;
        target = checkOrderAndLockedSeatsHelper;
        argument = baseActivity;
    }

    /**
     * Kind 12 is read by OnResultStatus to pass the login status to AvatarFollowView.
     */
    public DispatchingCallback(AvatarFollowView avatarFollowView, Context context) {
        kind = 12;
        target = avatarFollowView;
        argument = context;
    }

    public DispatchingCallback(FilmDetailFragment filmDetailFragment, FilmDetailScrollViewBehavior filmDetailScrollViewBehavior) {
        kind = 13;
        target = filmDetailFragment;
        argument = filmDetailScrollViewBehavior;
    }

    public DispatchingCallback(TicketDetailBaseFragment ticketDetailBaseFragment, TicketListAlertDialog ticketListAlertDialog) {
        kind = 14;
        target = ticketDetailBaseFragment;
        argument = ticketListAlertDialog;
    }

    public DispatchingCallback(SchedulePageFragment schedulePageFragment, String str) {
        kind = 15;
        target = schedulePageFragment;
        argument = str;
    }

    /**
     * Kind 10 is used by onCheckedChanged for one permission switch in PermissionChildDialog.
     */
    public DispatchingCallback(SwitchButton switchButton, PermissionBean permissionBean) {
        kind = 10;
        target = switchButton;
        argument = permissionBean;
    }

    /**
     * Kind 11 is read by OnResultStatus: the URL string is opened on the activity only when the
     * status is 0.
     */
    public DispatchingCallback(BaseActivity baseActivity, String str) {
        kind = 11;
        target = baseActivity;
        argument = str;
    }

    /**
     * Kind 18 is used by process(), the response interceptor hook.
     */
    public DispatchingCallback(RequestObservable requestObservable, Observer observer) {
        kind = 18;
        target = requestObservable;
        argument = observer;
    }

    /**
     * Kind 17 has no case of its own and reaches TppH5LoginHandler through OnResultStatus's
     * default branch.
     */
    public DispatchingCallback(String str, IWVWebView iWVWebView) {
        kind = 17;
        target = str;
        argument = iWVWebView;
    }

    @Override
    public void OnResultStatus(int i) {
        // Only kinds 6, 8, 11 and 12 have cases here. Any other kind falls to the default, which
        // casts target to String, so among those kinds only 17 works.
        switch (kind) {
            case 6:
                HomeBannerViewHolder.openBannerAction((HomeBannerViewHolder) this.target, (String) this.argument, i);
                break;
            case 8:
                ProfileFragment.handleLoginResult((Bundle) this.target, (ProfileFragment) this.argument, i);
                break;
            case 11:
                String str = (String) this.argument;
                // A non-zero status for kind 11 ends the call without navigating.
                if (i == 0) {
                    MovieNavigator.handleUrlSimple((BaseActivity) this.target, str);
                    break;
                }
                break;
            case 12:
                AvatarFollowView.handleLoginResult((AvatarFollowView) this.target, (Context) this.argument, i);
                break;
            default:
                TppH5LoginHandler.handleLoginResult((String) this.target, (IWVWebView) this.argument, i);
                break;
        }
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        // Cases 0 to 4 are explicit and every other kind goes to the default branch, which only
        // kind 9 can satisfy. ReduceCheckConsumer feeds a kind-2 instance to Stream.forEach, so
        // each list element arrives here as obj.
        switch (kind) {
            case 0:
                OrderingSelectorPopupWindowPresaleCode69.addTipItem((OrderingSelectorPopupWindowPresaleCode69) this.target, (StickyListAdapter) this.argument, (String) obj);
                return;
            case 1:
                SaleOrderingCouponReducePopupWindow955.setReduceNeedExpanse((SaleOrderingCouponReducePopupWindow955) this.target, (ReduceItemVO) this.argument, (Boolean) obj);
                return;
            case 2:
                SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem = (SaleOrderingCouponReducePopupWindow955.CouponlistItem) this.target;
                LinearLayout linearLayout = (LinearLayout) this.argument;
                ReducePayTool reducePayTool = (ReducePayTool) obj;
                // The row is inflated without a parent and gets default LinearLayout params from
                // addView, so it follows the container's orientation and not its own root
                // attributes.
                View inflate = LayoutInflater.from(couponlistItem.outerWindow.context).inflate(R.layout.order_ordering_popupwindow_reduce_row, null);
                linearLayout.addView(inflate);
                ((TextView) inflate.findViewById(R.id.tv_desc)).setText(reducePayTool.title);
                return;
            case 3:
                SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem3 = (SaleOrderingCouponReducePopupWindow955.CouponlistItem) this.target;
                CouponItemVO couponItemVO = (CouponItemVO) this.argument;
                LinearLayout linearLayout3 = (LinearLayout) obj;
                // Fails fast on a null item before outerWindow is dereferenced on the next lines.
                Objects.requireNonNull(couponlistItem3);
                // Setting the flag to false and then calling notifyDataSetChanged rebinds every
                // row, so this row is redrawn collapsed instead of only this view being hidden.
                couponItemVO.needExpandse = false;
                couponlistItem3.outerWindow.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            case 4:
                SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem2 = (SaleOrderingCouponReducePopupWindow955.CouponlistItem) this.target;
                ReduceItemVO reduceItemVO = (ReduceItemVO) this.argument;
                LinearLayout linearLayout2 = (LinearLayout) obj;
                Objects.requireNonNull(couponlistItem2);
                // Same collapse as kind 3, applied to a reduce entry instead of a coupon.
                reduceItemVO.needExpandse = false;
                couponlistItem2.outerWindow.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            default:
                CheckOrderAndLockedSeatsHelper.showToast((CheckOrderAndLockedSeatsHelper) this.target, (BaseActivity) this.argument, (TipMessage) obj);
                return;
        }
    }

    @Override // com.taobao.movie.android.app.oscar.ui.homepage.item.HomeEnvironmentLoader.LottieConsumer
    public void consume(LottieComposition lottieComposition, Boolean bool) {
        // Passes the banner key string along with the loaded composition and the Boolean from the
        // loader.
        HomeEnvironmentBannerHelper.onLottieLoaded((HomeEnvironmentBannerHelper) this.target, (String) this.argument, lottieComposition, bool);
    }

    @Override // com.taobao.movie.android.dialog.MoAlertDialog.OnBottomActionBtnClickListener
    public void onActionBtnClick(int i, Object obj) {
        // Gives the handler both the dialog that was captured and the button index and payload
        // from the click.
        TicketDetailBaseFragment.invokeDeleteHistoryAction((TicketDetailBaseFragment) this.target, (TicketListAlertDialog) this.argument, i, obj);
    }

    @Override // com.taobao.listitem.recycle.PreLoadAdapter.onAddEnd
    public void onAddItemEnd(PreLoadAdapter preLoadAdapter) {
        // Both the adapter captured when the callback was built and the adapter that fired are
        // passed, so the handler can compare or use either.
        MyOrdersActivity.onOrdersAddEnd((MyOrdersActivity) this.target, (PreLoadAdapter) this.argument, preLoadAdapter);
    }

    @Override // com.taobao.movie.android.commonui.SwitchButton.OnCheckedChangeListener
    public void onCheckedChanged(SwitchButton switchButton, boolean z) {
        // Passes both the captured SwitchButton and the one that fired, plus the new checked
        // state.
        PermissionChildDialog.onPermissionSwitchChanged((SwitchButton) this.target, (PermissionBean) this.argument, switchButton, z);
    }

    @Override
    public void onSaveSuccess(boolean z, String str) {
        // Returns the save outcome and path to the H5 caller through the captured
        // WVCallBackContext, together with the request JSON.
        MovieAddLogoPlugin$addLogo$1.onSaveResult((JSONObject) this.target, (WVCallBackContext) this.argument, z, str);
    }

    @Override // com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailScrollViewBehavior.OnCoordinatorLayoutScrollListener
    public void onScroll(int i, int i2, int i3, int i4, boolean z) {
        // Passes the four scroll ints and the flag unchanged, with the behavior captured at
        // construction.
        FilmDetailFragment.onBehaviorScroll((FilmDetailFragment) this.target, (FilmDetailScrollViewBehavior) this.argument, i, i2, i3, i4, z);
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // The captured string goes with the downloaded bitmap so the fragment can match the image
        // to its request.
        SchedulePageFragment.onImageDownloaded((SchedulePageFragment) this.target, (String) this.argument, bitmap);
    }

    @Override
    public boolean process(Object obj) {
        // The interceptor's boolean is returned as is, and obj must be a BaseResponseT or the cast
        // throws.
        return RequestObservable.interceptResponse((RequestObservable) this.target, (Observer) this.argument, (BaseResponseT) obj);
    }
}
