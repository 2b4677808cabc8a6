/*
 * Shows the user's point balance and the first exchange module of a MemberProfitResultVO in an
 * order result list. bindView picks a layout by the number of welfares in that module. Exactly one
 * inflates the single-offer ViewStub through bindOneView, two or more inflate the two-offer stub
 * through bindTwoView, and the other layout is hidden if it was ever inflated. Each offer's click
 * target carries its WelfareBannerVO as a tag, and onClick reads that tag, or the title's id, to
 * track the click and send an event to the listener. Every click and exposure record includes vip
 * level, points and city.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.order.model.MemberProfitResultVO;
import com.taobao.movie.android.integration.order.model.WelfareBannerVO;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.ResourceUtil;

import unnamed.UtTracker;

public class OrderResultHappyCoinExchangeItem extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient IpChange $ipChange;
    /**
     * Source of the city code sent with each tracking record; each item builds its own
     * RegionExtServiceImpl.
     */
    private RegionExtService regionService = new RegionExtServiceImpl();
    /**
     * Set to "1" or "2" by bindView for the layout it bound and sent as showStyle in the exposure
     * args. When the module has no welfares it keeps its earlier value, which is null before any
     * layout has been bound.
     */
    private String showStyle;

    /**
     * The MemberProfitResultVO becomes this.data, which every bind method casts back.
     */
    public OrderResultHappyCoinExchangeItem(MemberProfitResultVO memberProfitResultVO, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(memberProfitResultVO, onItemEventListener);
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "869")) {
            ipChange.ipc$dispatch("869", new Object[]{this, view});
        } else if (this.eventListener != null) {
            // The title is matched by id before the tag check and sends event 21 with no payload.
            if (view.getId() == R.id.home_order_result_happy_coin_exchange_title) {
                UtTracker.trackClick("ExchangeModuleVipCenterClick", new String[]{"vip_level", UserProfileWrapper.getInstance().getVipLevel(), "points", getPointsArg(), "city", this.regionService.getUserRegion().cityCode});
                this.eventListener.onEvent(21, null, null);
                return;
            }
            // Offer views get their WelfareBannerVO as a tag during binding; a clicked view with
            // any other tag is ignored.
            Object tag = view.getTag();
            if (tag instanceof WelfareBannerVO) {
                UtTracker.trackClick("ExchangeModuleProfitClick", new String[]{"vip_level", UserProfileWrapper.getInstance().getVipLevel(), "points", getPointsArg(), "city", this.regionService.getUserRegion().cityCode, "profitId", String.valueOf(((WelfareBannerVO) tag).profitId), "lotteryMixId", ((WelfareBannerVO) tag).lotteryMixId});
                // Event 20 passes the clicked WelfareBannerVO as its payload.
                this.eventListener.onEvent(20, tag, null);
            }
        }
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "862")) {
            return ((Number) ipChange.ipc$dispatch("862", new Object[]{this})).intValue();
        } else {
            return R.layout.order_result_happy_coin_exchange;
        }
    }

    /**
     * oneView and twoView start null and are filled the first time their ViewStub is inflated. A
     * ViewStub can be inflated only once, so later binds reuse these references instead of calling
     * inflate again.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        View oneView;
        TextView resultCoin;
        ViewStub oneStub;
        View titleView;
        View twoView;
        ViewStub twoStub;

        public ViewHolder(View view) {
            super(view);
            this.resultCoin = view.findViewById(R.id.home_order_result_coin);
            this.oneStub = view.findViewById(R.id.vs_home_order_result_exchange_one);
            this.twoStub = view.findViewById(R.id.vs_home_order_result_exchange_two);
            this.titleView = view.findViewById(R.id.home_order_result_happy_coin_exchange_title);
        }
    }

    /**
     * Builds the member-level prefix from supportLevels. The string "1" wins over "10": ["1","10"]
     * gives the first label, ["10"] the second, and a list with neither gives an empty string, so
     * the caller's text is just its suffix. Callers reach this only after CollectionUtils.isEmpty
     * has rejected the list.
     */
    private String getLevelLabel(WelfareBannerVO welfareBannerVO) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "863")) {
            return (String) ipChange.ipc$dispatch("863", new Object[]{this, welfareBannerVO});
        }
        StringBuilder sb = new StringBuilder();
        if (welfareBannerVO.supportLevels.contains(String.valueOf(1))) {
            sb.append("会员");
        } else if (welfareBannerVO.supportLevels.contains(String.valueOf(10))) {
            sb.append("黑钻");
        }
        return sb.toString();
    }

    /**
     * Returns null when happyCoins is missing, so the tracking records then carry a null points
     * value; otherwise it returns the coin count as text.
     */
    private String getPointsArg() {
        MemberProfitResultVO memberProfitResultVO = (MemberProfitResultVO) this.data;
        return memberProfitResultVO.happyCoins == null ? null : String.valueOf(memberProfitResultVO.happyCoins.coin);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindView((ViewHolder) viewHolder);
    }

    public void bindView(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "868")) {
            ipChange.ipc$dispatch("868", new Object[]{this, viewHolder});
            return;
        }
        // The balance is set only when happyCoins exists; otherwise the view keeps whatever text
        // it had.
        if (((MemberProfitResultVO) this.data).happyCoins != null) {
            viewHolder.resultCoin.setText("我的积分 " + ((MemberProfitResultVO) this.data).happyCoins.coin);
        }
        // The title's click goes through onClick, which recognises it by its id.
        viewHolder.titleView.setOnClickListener(this);
        // Nothing is bound when exchangeModules or the first module's welfares is empty; only the
        // first module is ever shown.
        if (!CollectionUtils.isEmpty(((MemberProfitResultVO) getData()).exchangeModules) && !CollectionUtils.isEmpty(((MemberProfitResultVO) getData()).exchangeModules.get(0).welfares)) {
            // Exactly one welfare picks the single layout. Any larger count picks the two-offer
            // layout, which reads only indices 0 and 1.
            if (((MemberProfitResultVO) getData()).exchangeModules.get(0).welfares.size() == 1) {
                bindOneView(viewHolder);
                // The other layout is hidden only if it was inflated earlier, since an uninflated
                // ViewStub draws nothing.
                View view = viewHolder.twoView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                this.showStyle = "1";
            } else {
                bindTwoView(viewHolder);
                View view2 = viewHolder.oneView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                this.showStyle = "2";
            }
        }
        // The exposure args are set after the branch so they carry the showStyle just chosen.
        UtTracker.setExposeTag(viewHolder.itemView, "ExchangeModuleExpose.1");
        UtTracker.setExposeArgs(viewHolder.itemView, new String[]{"vip_level", UserProfileWrapper.getInstance().getVipLevel(), "points", getPointsArg(), "city", this.regionService.getUserRegion().cityCode, "showStyle", this.showStyle});
    }

    public void bindOneView(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "866")) {
            ipChange.ipc$dispatch("866", new Object[]{this, viewHolder});
            return;
        }
        // bindView calls this only when the list holds exactly one welfare, so index 0 is that
        // welfare.
        WelfareBannerVO welfareBannerVO = ((MemberProfitResultVO) getData()).exchangeModules.get(0).welfares.get(0);
        // The listener is attached once, at inflation, and stays across rebinds. The tag set below
        // is refreshed on every bind, so a click reports the welfare currently shown.
        if (viewHolder.oneView == null) {
            viewHolder.oneView = viewHolder.oneStub.inflate();
            viewHolder.oneView.setOnClickListener(this);
        }
        MoImageView moImageView = viewHolder.oneView.findViewById(R.id.iv_order_result_exchange_one);
        TextView textView = viewHolder.oneView.findViewById(R.id.tv_order_result_exchange_one_title);
        TextView textView2 = viewHolder.oneView.findViewById(R.id.tv_order_result_exchange_one_coin);
        TextView textView3 = viewHolder.oneView.findViewById(R.id.tv_order_result_exchange_one_old_coin);
        viewHolder.oneView.setVisibility(View.VISIBLE);
        viewHolder.oneView.setTag(welfareBannerVO);
        textView.setText(welfareBannerVO.name);
        // The activity price wins over the original price; with neither, the price line is hidden.
        if (welfareBannerVO.activityHappyCoin != null) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(welfareBannerVO.activityHappyCoin + ResourceUtil.getString(R.string.member_score));
        } else if (welfareBannerVO.oriHappyCoin != null) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(welfareBannerVO.oriHappyCoin + ResourceUtil.getString(R.string.member_score));
        } else {
            textView2.setVisibility(View.GONE);
        }
        // The struck-through original price appears only when both prices exist. Activity 80 and
        // original 100 show 80 and a struck 100, each followed by the member_score string.
        if (welfareBannerVO.activityHappyCoin == null || welfareBannerVO.oriHappyCoin == null) {
            textView3.setVisibility(View.GONE);
        } else {
            textView3.setText(welfareBannerVO.oriHappyCoin + ResourceUtil.getString(R.string.member_score));
            textView3.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's flags, keeping only anti-aliasing and strike-through.
            textView3.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        moImageView.setUrl(welfareBannerVO.pic);
        View findViewById = viewHolder.oneView.findViewById(R.id.rl_order_result_exchange_one_desc);
        TextView textView4 = viewHolder.oneView.findViewById(R.id.tv_order_result_exchange_one_tag);
        TextView textView5 = viewHolder.oneView.findViewById(R.id.tv_order_result_exchange_one_desc);
        // The description row shows when either the tag text or the member label needs it. This
        // branch may hide the row and the member branch may show it again, so the member check
        // must come second.
        if (!TextUtils.isEmpty(welfareBannerVO.tagDesc)) {
            findViewById.setVisibility(View.VISIBLE);
            textView4.setText(welfareBannerVO.tagDesc);
            textView4.setVisibility(View.VISIBLE);
        } else {
            findViewById.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
        }
        // The member label needs displayMemberTag to be true and supportLevels to be non-empty; a
        // null displayMemberTag counts as false.
        if (welfareBannerVO.displayMemberTag == null || !welfareBannerVO.displayMemberTag.booleanValue() || CollectionUtils.isEmpty(welfareBannerVO.supportLevels)) {
            textView5.setVisibility(View.GONE);
        } else {
            findViewById.setVisibility(View.VISIBLE);
            textView5.setVisibility(View.VISIBLE);
            textView5.setText(getLevelLabel(welfareBannerVO) + "专享");
        }
        // Each offer gets its own exposure tag with that offer's profitId and lotteryMixId.
        UtTracker.setExposeTag(viewHolder.oneView, "ExchangeModuleProfitExpose.2");
        UtTracker.setExposeArgs(viewHolder.oneView, new String[]{"vip_level", UserProfileWrapper.getInstance().getVipLevel(), "points", getPointsArg(), "city", this.regionService.getUserRegion().cityCode, "profitId", String.valueOf(welfareBannerVO.profitId), "lotteryMixId", welfareBannerVO.lotteryMixId});
    }

    public void bindTwoView(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "867")) {
            ipChange.ipc$dispatch("867", new Object[]{this, viewHolder});
            return;
        }
        // The first offer uses the same "one" view ids inside twoView, so these lookups find the
        // first slot of the two-offer layout.
        WelfareBannerVO welfareBannerVO = ((MemberProfitResultVO) getData()).exchangeModules.get(0).welfares.get(0);
        // Unlike bindOneView, listeners go on v_click_one and v_click_two on every bind, not on
        // twoView itself.
        if (viewHolder.twoView == null) {
            viewHolder.twoView = viewHolder.twoStub.inflate();
        }
        viewHolder.twoView.setVisibility(View.VISIBLE);
        MoImageView moImageView = viewHolder.twoView.findViewById(R.id.iv_order_result_exchange_one);
        TextView textView = viewHolder.twoView.findViewById(R.id.tv_order_result_exchange_one_title);
        TextView textView2 = viewHolder.twoView.findViewById(R.id.tv_order_result_exchange_one_coin);
        TextView textView3 = viewHolder.twoView.findViewById(R.id.tv_order_result_exchange_one_old_coin);
        // v_click_one is the click and exposure target for the first offer; its tag is what
        // onClick sends as the payload.
        View findViewById = viewHolder.twoView.findViewById(R.id.v_click_one);
        findViewById.setOnClickListener(this);
        findViewById.setTag(welfareBannerVO);
        textView.setText(welfareBannerVO.name);
        // The price and label rules for both slots match those in bindOneView.
        if (welfareBannerVO.activityHappyCoin != null) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(welfareBannerVO.activityHappyCoin + ResourceUtil.getString(R.string.member_score));
        } else if (welfareBannerVO.oriHappyCoin != null) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(welfareBannerVO.oriHappyCoin + ResourceUtil.getString(R.string.member_score));
        } else {
            textView2.setVisibility(View.GONE);
        }
        if (welfareBannerVO.activityHappyCoin == null || welfareBannerVO.oriHappyCoin == null) {
            textView3.setVisibility(View.GONE);
        } else {
            textView3.setText(welfareBannerVO.oriHappyCoin + ResourceUtil.getString(R.string.member_score));
            textView3.setVisibility(View.VISIBLE);
            textView3.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        moImageView.setUrl(welfareBannerVO.pic);
        UtTracker.setExposeTag(findViewById, "ExchangeModuleProfitExpose.3");
        UtTracker.setExposeArgs(findViewById, new String[]{"vip_level", UserProfileWrapper.getInstance().getVipLevel(), "points", getPointsArg(), "city", this.regionService.getUserRegion().cityCode, "profitId", String.valueOf(welfareBannerVO.profitId), "lotteryMixId", welfareBannerVO.lotteryMixId});
        View findViewById2 = viewHolder.twoView.findViewById(R.id.rl_order_result_exchange_one_desc);
        TextView textView4 = viewHolder.twoView.findViewById(R.id.tv_order_result_exchange_one_tag);
        TextView textView5 = viewHolder.twoView.findViewById(R.id.tv_order_result_exchange_one_desc);
        if (!TextUtils.isEmpty(welfareBannerVO.tagDesc)) {
            findViewById2.setVisibility(View.VISIBLE);
            textView4.setText(welfareBannerVO.tagDesc);
            textView4.setVisibility(View.VISIBLE);
        } else {
            findViewById2.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
        }
        if (welfareBannerVO.displayMemberTag == null || !welfareBannerVO.displayMemberTag.booleanValue() || CollectionUtils.isEmpty(welfareBannerVO.supportLevels)) {
            textView5.setVisibility(View.GONE);
        } else {
            findViewById2.setVisibility(View.VISIBLE);
            textView5.setVisibility(View.VISIBLE);
            textView5.setText(getLevelLabel(welfareBannerVO) + "专享");
        }
        // Index 1 exists because bindView calls this only when there are at least two welfares;
        // any after the second are not shown.
        WelfareBannerVO welfareBannerVO2 = ((MemberProfitResultVO) getData()).exchangeModules.get(0).welfares.get(1);
        MoImageView moImageView2 = viewHolder.twoView.findViewById(R.id.iv_order_result_exchange_two);
        TextView textView6 = viewHolder.twoView.findViewById(R.id.tv_order_result_exchange_two_title);
        TextView textView7 = viewHolder.twoView.findViewById(R.id.tv_order_result_exchange_two_coin);
        TextView textView8 = viewHolder.twoView.findViewById(R.id.tv_order_result_exchange_two_old_coin);
        textView6.setText(welfareBannerVO2.name);
        if (welfareBannerVO2.activityHappyCoin != null) {
            textView7.setVisibility(View.VISIBLE);
            textView7.setText(welfareBannerVO2.activityHappyCoin + ResourceUtil.getString(R.string.member_score));
        } else if (welfareBannerVO2.oriHappyCoin != null) {
            textView7.setVisibility(View.VISIBLE);
            textView7.setText(welfareBannerVO2.oriHappyCoin + ResourceUtil.getString(R.string.member_score));
        } else {
            textView7.setVisibility(View.GONE);
        }
        if (welfareBannerVO2.activityHappyCoin == null || welfareBannerVO2.oriHappyCoin == null) {
            textView8.setVisibility(View.GONE);
        } else {
            textView8.setText(welfareBannerVO2.oriHappyCoin + ResourceUtil.getString(R.string.member_score));
            textView8.setVisibility(View.VISIBLE);
            textView8.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        moImageView2.setUrl(welfareBannerVO2.pic);
        // v_click_two carries the second offer's tag, so onClick reports whichever slot was
        // tapped.
        View findViewById3 = viewHolder.twoView.findViewById(R.id.v_click_two);
        findViewById3.setOnClickListener(this);
        findViewById3.setTag(welfareBannerVO2);
        View findViewById4 = viewHolder.twoView.findViewById(R.id.rl_order_result_exchange_two_desc);
        TextView textView9 = viewHolder.twoView.findViewById(R.id.tv_order_result_exchange_two_tag);
        TextView textView10 = viewHolder.twoView.findViewById(R.id.tv_order_result_exchange_two_desc);
        if (!TextUtils.isEmpty(welfareBannerVO2.tagDesc)) {
            findViewById4.setVisibility(View.VISIBLE);
            textView9.setText(welfareBannerVO2.tagDesc);
            textView9.setVisibility(View.VISIBLE);
        } else {
            findViewById4.setVisibility(View.GONE);
            textView9.setVisibility(View.GONE);
        }
        // As in the first slot, the second description row shows if either its tag or its member
        // label is present.
        if (welfareBannerVO2.displayMemberTag == null || !welfareBannerVO2.displayMemberTag.booleanValue() || CollectionUtils.isEmpty(welfareBannerVO2.supportLevels)) {
            textView10.setVisibility(View.GONE);
        } else {
            findViewById4.setVisibility(View.VISIBLE);
            textView10.setVisibility(View.VISIBLE);
            textView10.setText(getLevelLabel(welfareBannerVO2) + "专享");
        }
        // The second slot's exposure tag differs from the first slot's, so the two offers are
        // counted separately.
        UtTracker.setExposeTag(findViewById3, "ExchangeModuleProfitExpose.4");
        UtTracker.setExposeArgs(findViewById3, new String[]{"vip_level", UserProfileWrapper.getInstance().getVipLevel(), "points", getPointsArg(), "city", this.regionService.getUserRegion().cityCode, "profitId", String.valueOf(welfareBannerVO2.profitId), "lotteryMixId", welfareBannerVO2.lotteryMixId});
    }
}
