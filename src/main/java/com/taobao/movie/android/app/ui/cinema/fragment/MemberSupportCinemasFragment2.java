/*
 * A cinema list page limited to cinemas that support a member feature, built on
 * CinemasBaseFragment with a CinemaSelectPresenter. It sets up a back button and, when a region is
 * known, a city picker in the title bar. It draws a 9dp divider at a single position and shows a
 * feature-specific empty message. The equity card, filter, red packet and surprise coupon hooks
 * are overridden with no body beyond the dispatch, so the base class versions are not run on this
 * page.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.cinema.CinemasBasePresenter;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.List;

import unnamed.CinemaSelectPresenter;
import unnamed.DensityUtil4;
import unnamed.PageRouter2;
import unnamed.ResourceUtils;

public class MemberSupportCinemasFragment2 extends CinemasBaseFragment {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Debounced, so rapid repeat taps do not open the city picker twice.
     */
    protected View.OnClickListener pickCityListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            onUTButtonClick("SelectCityClicked");
            onUTButtonClick("City_Click");
            Bundle bundle = new Bundle();
            // Negative or zero activity ids are sent as 0, so -1 becomes 0 and 42 stays 42.
            bundle.putLong("KEY_ACTIVITY_ID", cinemasPresenter.getParams().activityId > 0 ? cinemasPresenter.getParams().activityId : 0);
            bundle.putSerializable("KEY_SEL_REGION", cinemasPresenter.getParams().region);
            // Marks the chosen region as temporary, alongside the current region passed above.
            bundle.putBoolean("KEY_SEL_REGION_TEMP", true);
            PageRouter2.INSTANCE.selectCity(getActivity(), bundle, false, 1);
        }
    };

    @Override
    public CinemasBasePresenter createCinemaPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (CinemasBasePresenter) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        CinemaSelectPresenter presenter = new CinemaSelectPresenter();
        // Also stored in cinemasPresenter, which showEmpty later casts back to
        // CinemaSelectPresenter.
        this.cinemasPresenter = presenter;
        return presenter;
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (RecyclerView.ItemDecoration) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        DividerItemDecoration divider = new DividerItemDecoration(getBaseActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean needDraw(int pos) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(pos)})).booleanValue();
                }
                // True only at the position adapter.indexOfItem reports for CinemaInPageItem, so
                // this is the only position where the divider is drawn.
                return pos == adapter.indexOfItem(CinemaInPageItem.class);
            }

            @Override
            public boolean needDrawLinePaddingLeft(int pos) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(pos)})).booleanValue();
                }
                // Neither side is inset, so the divider line spans the full width.
                return false;
            }

            @Override
            public boolean needDrawLinePaddingRight(int pos) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(pos)})).booleanValue();
                }
                return false;
            }
        };
        // 9dp high in the primary background color; setDrawOver(false) is passed to the divider.
        divider.setHeight(DensityUtil4.dp2px(9.0f));
        divider.setColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
        divider.setDrawOver(false);
        return divider;
    }

    @Override
    public void initTitle(String region, String showName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, region, showName});
            return;
        }
        MTitleBar mTitleBar = this.titleBar;
        // With no title bar, neither the title nor any button is set up.
        if (mTitleBar != null) {
            mTitleBar.setTitle(showName);
            this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            this.titleBar.setLeftButtonListener(this.backListener);
            // The city picker button and its label appear only when a region is given; an empty or
            // null region leaves them unchanged.
            if (!TextUtils.isEmpty(region)) {
                this.titleBar.setRight2ButtonListener(this.pickCityListener);
                this.titleBar.getRight2Button().setVisibility(View.VISIBLE);
                this.titleBar.getRight2ButtonView().setVisibility(View.VISIBLE);
                this.cityTextView = this.titleBar.getRight2ButtonView();
                // Shows the region with a down-arrow icon in the city text view.
                formatCity(this.cityTextView, region, R.string.icon_font_arrow_down);
            }
        }
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.initViewContent(view, savedInstanceState);
        // 仅在首次打开【会员支持影院】页面时检查权限
        if (MovieCacheSet.getDefault().getBoolean("isFirstOpenSupportCinemaPage", true)) {
            MovieCacheSet.getDefault().putBoolean("isFirstOpenSupportCinemaPage", false);
            checkPermission();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Enables usertrack reporting for this page under its own page name.
        setUTPageEnable(true);
        setUTPageName("Page_MVCinemaListMemberSupport");
    }

    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The message names the feature from CinemaSelectPresenter, relying on
        // createCinemaPresenter having set that presenter type.
        showEmpty(getString(R.string.cinema_dont_support_member_filter, ((CinemaSelectPresenter) this.cinemasPresenter).getFeatureName()), null, null);
    }

    @Override
    public void showEquityCard(List<SchedulePageNotifyBannerViewMo> list) {
        // Aside from the dispatch this does nothing and does not call super, so no equity card is
        // shown here.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, list});
        }
    }

    @Override
    public void showFilter(CinemasPageFilter filter) {
        // Without a dispatch the filter is ignored and super is not called.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, filter});
        }
    }

    @Override
    public void showFlashRedPacket(FlashRedPacketMo mo, boolean animationEnable) {
        // Aside from the dispatch, red packets are not shown on this page.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, mo, Boolean.valueOf(animationEnable)});
        }
    }

    @Override
    public void showSurpriseRedCoupon() {
        // Aside from the dispatch, this does nothing and does not call super.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        }
    }
}
