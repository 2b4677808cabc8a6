/*
 * Title-bar module of the seat selection fragment. onInit sets the title from the cinema name and
 * then takes one of two paths: with fromScene it hands the bar to SimplifiedTitleBarHelper with
 * back and confirm-back callbacks, otherwise it adds a share menu and sends navigation clicks to
 * the activity's back press. setStyle, called with 0 or -1, recolours the bar and, on the
 * non-scene path, styles the share menu.
 */
package com.taobao.movie.android.app.seat.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.TradeShareUtils;
import com.taobao.movie.android.commonui.component.AppbarBaseModule;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.OscarUtilV2;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.SimplifiedTitleBarHelper;
import unnamed.SqmKeeper;
import unnamed.UiUtils;
import unnamed.ViewCaptureUtils;

public class AppbarModuleImpl extends AppbarBaseModule<SelectSeatFragment> implements AppbarStyleModule {

    /**
     * Fixed at construction; decides which title-bar layout onInit and setStyle build.
     */
    private boolean fromScene;

    public AppbarModuleImpl(@NonNull SelectSeatFragment fragment, @NonNull boolean fromScene) {
        super(fragment);
        this.fromScene = fromScene;
    }

    @Override
    public int getViewId() {
        return R.id.appbar;
    }

    @Override
    public void onInit() {
        String title = fragment.getCinemaName();
        // A null or empty cinema name falls back to the buy-ticket string.
        if(TextUtils.isEmpty(title)){
            titleBar.setTitle(ResourceUtils.getString(R.string.buy_ticket));
        }else {
            titleBar.setTitle(title);
        }
        titleBar.setBackgroundColor(ResourceUtils.getColor(R.color.white));

        // The scene path returns early, so no share menu or activity back handler is attached;
        // fitsSystemWindows is turned off first.
        if (fromScene) {
            titleBar.setFitsSystemWindows(false);
            SimplifiedTitleBarHelper.INSTANCE.setupAppbar(getActivity(), titleBar, this::onBackClick, this::onBackConfirmClick);
            return;
        }

        titleBar.setMenu2Text("一起选座");
        titleBar.setNavigationOnClickListener(this::onActivityBackClick);
        titleBar.setMenu2ContainerOnClickLister(this::onShareClick);
    }

    private void onBackClick(View v) {
        if (UiUtils.isFragmentAttached(fragment)) {
            // Both back callbacks call tryDoBack with the same first argument and differ only in
            // the boolean, false here and true for the confirm callback; the attached check keeps
            // calls away from a detached fragment.
            fragment.tryDoBack(2, false);
        }
    }

    private void onBackConfirmClick(View v) {
        if (UiUtils.isFragmentAttached(fragment)) {
            fragment.tryDoBack(2, true);
        }
    }

    private void onActivityBackClick(View v) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void onShareClick(View v) {
        TradeShareUtils.reportShareClick(ShareKind.SEAT.getKindName());

        fragment.onUTButtonClick("SeatShareClick");
        // The activity is captured before the fragment fields are read; if the capture yields
        // null, only the click events are reported and no share sheet opens.
        Bitmap shareBitmap = ViewCaptureUtils.captureActivity(getActivity());
        if (shareBitmap != null) {
            String showName = "";
            String cinemaId = "";
            String showId = "";
            String cinemaName = "";
            // The fields stay empty strings when the fragment is null or detached, so the share
            // bundle still gets every key.
            if (fragment != null && !fragment.isDetached()) {
                showName = fragment.getShowName();
                cinemaId = fragment.getCinemaId();
                showId = fragment.getShowId();
                cinemaName = fragment.getCinemaName();
            }
            Bundle bundle = getBundle();
            if (bundle != null) {
                bundle.putString("showName", showName);
                bundle.putString("cinemaId", cinemaId);
                bundle.putString("showId", showId);
                bundle.putString("cinemaName", cinemaName);
                bundle.putString("sqm", SqmKeeper.getInstance().getCurrentSpm());
                TradeShareUtils.showSeatShare(getActivity(), shareBitmap, bundle);
            }
        }
    }

    @Override
    public void setStyle(int style) {
        ViewGroup viewGroup = this.titleBar;
        if (viewGroup != null) {
            // Clearing the background here removes the white colour set in onInit, before either
            // styling branch runs.
            viewGroup.setBackground(null);

            // In the Tpp client the bar applies the theme itself from the style and fromScene;
            // otherwise only the title colour changes, and a style other than 0 or -1 leaves it as
            // it was.
            if (OscarUtilV2.INSTANCE.isTppClient()) {
                titleBar.setTheme(style, fromScene);
            } else {
                // 0: light style, -1: dark style
                if (style == 0) {
                    titleBar.getAppbarTitle().setTextColor(ResourceUtils.getColor(R.color.appbar_light));
                } else if (style == -1) {
                    titleBar.getAppbarTitle().setTextColor(ResourceUtils.getColor(R.color.appbar_dark));
                }
            }

            // The share menu is styled only when onInit created it, that is when fromScene is
            // false: a 24dp icon, two text sizes and a rounded background.
            if (!fromScene) {
                titleBar.getMenu2Text().setTextColor(ResourceUtils.getColor(R.color.color_148aff));
                titleBar.getAppbarMenu2().setText(ResourceUtils.getString(R.string.icon_font_share_round));
                titleBar.getAppbarMenu2().setTextColor(ResourceUtils.getColor(R.color.color_148aff));
                titleBar.getAppbarMenu2().setLayoutParams(new LinearLayout.LayoutParams(DensityUtil4.toPx(24.0f), DensityUtil4.toPx(24.0f)));
                titleBar.getAppbarMenu2().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                titleBar.getMenu2Text().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                titleBar.setMenu2ContainerBackgroundResource(R.drawable.bg_corner20_lt_rb_color_daedff);
            }
        }

    }
}
