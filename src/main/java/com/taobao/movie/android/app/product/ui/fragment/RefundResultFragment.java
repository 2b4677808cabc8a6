/*
 * Shows a refund result as one status item in a list screen, under a toolbar whose title bar fades
 * as the list scrolls. getInstance stores a RefundResultVo in the arguments, createPresenter hands
 * those arguments to the presenter, and each RefundResultVo that reaches showContentView adds or
 * updates the single status item and sets the title from refundTitle. The title is only set if
 * initToolBar found the title bar first, since mTitleBar is assigned there. Every method, the
 * scroll callback included, first hands the call to $surgeonFlag when it supports that method's
 * key, and then skips its own body. Pull-to-refresh is turned off and onRefresh always returns
 * false.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.goods.order.ResultItemDecoration;
import com.taobao.movie.android.app.presenter.order.IRefundResultView;
import com.taobao.movie.android.app.product.ui.fragment.item.RefundResultStatusItem;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.RefundResultVo;

import java.util.List;

import unnamed.DensityUtil;
import com.taobao.movie.android.app.presenter.order.RefundResultPresenter;
import unnamed.UiUtils;

public class RefundResultFragment extends LceeListFragment<RefundResultPresenter> implements IRefundResultView {
    private static transient ISurgeon $surgeonFlag;

    private MTitleBar mTitleBar;
    private MToolBar toolBar;

    public static RefundResultFragment getInstance(RefundResultVo orderDetail) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RefundResultFragment) surgeon.surgeon$dispatch("1", new Object[]{orderDetail});
        }

        RefundResultFragment hbFragment = new RefundResultFragment();
        Bundle args = new Bundle();
        // This key is not read here; createPresenter passes the whole Bundle from getArguments to
        // initParam.
        args.putSerializable("orderDetail", orderDetail);
        hbFragment.setArguments(args);
        return hbFragment;
    }

    @Override
    public void initViewContent(@NonNull View view, @Nullable Bundle savedInstanceState) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, savedInstanceState});
            return;
        }

        super.initViewContent(view, savedInstanceState);

        toolBar = view.findViewById(R.id.toolbar);

        // The fade fraction is scroll offset divided by this 60dp height, so 30dp of scroll gives
        // 0.5 and 60dp gives 1.0; scrolling further gives values above 1 because nothing caps it.
        final int topTohresholdHeight = (int) DensityUtil.dpToPxCeil(60);
        initToolBar(toolBar);
        // Starts the title bar at fraction 0 to match a list resting at its top, before any scroll
        // event arrives.
        UiUtils.fadeTitleBarForFragmentFlagged(this, toolBar, 0, true);

        setScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, dx, dy});
                    return;
                }

                super.onScrolled(recyclerView, dx, dy);
                int scrollYn = recyclerView.computeVerticalScrollOffset();
                // A negative offset is raised to 0, so the fraction never drops below 0.
                int scrollY = scrollYn >= 0 ? scrollYn : 0;
                float percentage = Math.abs(scrollY) * 1.0f / topTohresholdHeight;
                // The outer fragment and toolBar field are used because this is the anonymous
                // listener.
                UiUtils.fadeTitleBarForFragmentFlagged(RefundResultFragment.this, toolBar, percentage, true);
            }
        });

        view.setBackgroundColor(getResources().getColor(R.color.color_tpp_primary_bg));
        // Disables the pull gesture, which fits onRefresh returning false.
        refreshLayout.setEnabled(false);
        showLoadingView(false);
    }

    public void initToolBar(@Nullable MToolBar toolBar) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, toolBar});
            return;
        }

        if (toolBar != null) {
            toolBar.setType(2);
            getBaseActivity().setSupportActionBar(toolBar);
            // mTitleBar stays null when no toolbar was found, which is why showContentView checks
            // it before setting the title.
            mTitleBar = toolBar.findViewById(R.id.titlebar);
            mTitleBar.setRightButtonVisable(View.GONE);
        }
    }

    @Override
    public RefundResultPresenter createPresenter() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (RefundResultPresenter) surgeon.surgeon$dispatch("4", new Object[]{this});
        }

        RefundResultPresenter refundResultPresenter = new RefundResultPresenter();
        // The presenter reads the Bundle built by getInstance, so a fragment made without it gets
        // no orderDetail.
        refundResultPresenter.initParam(getArguments());
        return refundResultPresenter;
    }

    @Override
    public void showContentView(boolean isRefresh, Object data) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, isRefresh, data});
            return;
        }

        super.showContentView(isRefresh, data);

        // Data of any other type is still passed to the superclass but adds no item and sets no
        // title.
        if (data instanceof RefundResultVo) {
            List<RefundResultStatusItem> items = adapter.getItemsByClass(RefundResultStatusItem.class);
            // 如果列表还没有加载过
            if (items == null || items.size() != 1) {
                // Any count other than exactly one clears every status item first, so zero or two
                // leftover items end up as one new item holding this data.
                adapter.removeItem(RefundResultStatusItem.class);
                RefundResultStatusItem item = new RefundResultStatusItem((RefundResultVo) data, null);
                adapter.addItem(item);
            } else {
                // 更新相关数据
                RefundResultStatusItem item = items.get(0);
                item.setData2((RefundResultVo) data);
            }
            // Runs after both branches, because setData2 changes the existing item in place and
            // the adapter must be told to redraw it.
            adapter.notifyDataSetChanged();
            if (mTitleBar != null) {
                mTitleBar.setTitle(((RefundResultVo) data).refundTitle);
            }
        }
    }

    @Override
    public boolean onRefresh(boolean reload) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, reload});
        }

        return false;
    }

    @Override
    public void onRefreshClick() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
    }

    @Override
    public int getLayoutId() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
        }

        return R.layout.fragment_refund_result;
    }


    @Override
    public RecyclerView.ItemDecoration getDecoration() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (RecyclerView.ItemDecoration) surgeon.surgeon$dispatch("5", new Object[]{this});
        }

        int topHeight = DensityUtil.dpToPx(12);
        int bottomHeight = DensityUtil.dpToPx(48);
        int color = ContextCompat.getColor(getContext(), R.color.ordering_background_red);
        // Only the 48dp bottom height and the red background color go into the decoration.
        return new ResultItemDecoration(bottomHeight, color);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, newConfig});
            return;
        }

        super.onConfigurationChanged(newConfig);
        // 重新加载背景
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // getDecoration resolves the color again, so it is read under the new configuration.
        recyclerView.addItemDecoration(getDecoration());
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
