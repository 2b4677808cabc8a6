/*
 * Binds a profile-page list row that shows either a carousel of BannerMo entries or a single Youku
 * benefit card, never both at once. The row keeps the banner list, the Youku item and its listener
 * from construction. onBindViewHolder hands them to bindItem, which calls updateBenefitViews to
 * pick the visible view on the holder returned by getBoundHolder. Each method first asks
 * InstrumentAPI whether $surgeonFlag supports its string key; if it does, this and the arguments
 * go to surgeon$dispatch instead of the method's own body.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.PageIndicator;
import com.taobao.movie.android.commonui.widget.banner.ProfileBannerAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.profile.model.YoukuAdMo;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.PositionAwareDataItem;
import unnamed.ResourceUtils;
import unnamed.UtTracker;

public class MyBenefitItem extends PositionAwareDataItem<MyBenefitItem.ViewHolder, ProfileItemProvider> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Replaced on each updateBenefitViews call that finds a bound holder, so it tracks the list
     * last shown rather than only the constructor's list.
     */
    List<BannerMo> banners;
    YoukuAdMo.YoukuAdvertiseItem youkuAdvertiseItem;
    /**
     * Passed unchanged to YoukuBenefitView.updateYoukuBenefit whenever the Youku card is shown.
     */
    YoukuBenefitView.Listener youkuBenefitListener;

    /**
     * Sets up the banner once per inflated view (adapter built with a 9 dp value, fixed ratio plus
     * the page's horizontal padding, transparency, line indicator), so binding only has to supply
     * banner data.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        BannerView banner;
        ProfileBannerAdapter profileBannerAdapter;
        YoukuBenefitView youkuBenefitView;

        public ViewHolder(View view) {
            super(view);
            this.youkuBenefitView = view.findViewById(R.id.my_benefit_youku);
            this.banner = view.findViewById(R.id.bannerview);
            this.profileBannerAdapter = new ProfileBannerAdapter(DensityUtil4.dp2px(9.0f));
            this.banner.setAdapter(this.profileBannerAdapter);
            this.banner.setRatio(0.22792023f, ResourceUtils.getDimension2(R.dimen.profile_page_hor_padding));
            this.banner.setTransparent(true);
            this.banner.setIndicatorStyle(PageIndicator.PageIndicatorStyle.LINE);
            // The Youku title size is fixed here at 15 dip, so every later bind reuses it.
            this.youkuBenefitView.getTvTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        }
    }

    public MyBenefitItem(ProfileItemProvider profileItemProvider, List<BannerMo> list, YoukuAdMo.YoukuAdvertiseItem youkuAdvertiseItem, YoukuBenefitView.Listener listener) {
        super(profileItemProvider);
        this.banners = list;
        this.youkuAdvertiseItem = youkuAdvertiseItem;
        this.youkuBenefitListener = listener;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return !InstrumentAPI.support(iSurgeon, "2") ? R.layout.profile_my_benefit_view_item : ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            // The passed holder is not used locally; the bind path works on getBoundHolder(), and
            // this.data is what goes in as the provider.
            bindItem(this.data, this.banners, this.youkuAdvertiseItem);
        } else {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        }
    }

    @Override
    public int getItemPosition() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Without a handler the item reports the fixed position 4.
        return !InstrumentAPI.support(iSurgeon, "7") ? 4 : ((Integer) iSurgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
    }

    public void setHasDivider(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            // With no handler registered the call has no local effect.
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this, z});
    }

    public void bindItem(ProfileItemProvider profileItemProvider, List<BannerMo> list, YoukuAdMo.YoukuAdvertiseItem youkuAdvertiseItem) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            // The provider argument only reaches a dispatched handler; the local path ignores it.
            updateBenefitViews(list, youkuAdvertiseItem);
        } else {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, profileItemProvider, list, youkuAdvertiseItem});
        }
    }

    public void updateBenefitViews(List<BannerMo> list, final YoukuAdMo.YoukuAdvertiseItem youkuAdvertiseItem) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, list, youkuAdvertiseItem});
        } else if (getBoundHolder() == null) {
        } else {
            // Reached only when a holder is bound, so storing the list here keeps the field in
            // step with what the holder displays.
            this.banners = list;
            // An empty list with a null item hides both views; a non-empty list shows the banners;
            // an empty list with a Youku item shows the Youku card.
            if (CollectionUtils6.isEmpty(list) && youkuAdvertiseItem == null) {
                getBoundHolder().banner.setVisibility(View.GONE);
                getBoundHolder().youkuBenefitView.setVisibility(View.GONE);
            } else if (!CollectionUtils6.isEmpty(list)) {
                // A non-empty list takes priority: when both banners and a Youku item are present,
                // only the banners show and no Youku exposure is sent.
                getBoundHolder().banner.setVisibility(View.VISIBLE);
                getBoundHolder().youkuBenefitView.setVisibility(View.GONE);
                // The banner fill has its own patch hook "6"
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "6")) {
                    iSurgeon2.surgeon$dispatch("6", new Object[]{this, list});
                } else if (getBoundHolder() == null) {
                } else {
                    final ViewHolder boundHolder = getBoundHolder();
                    if (CollectionUtils6.isEmpty(list)) {
                        boundHolder.banner.setVisibility(View.GONE);
                        return;
                    }
                    // Each BannerMo becomes one BannerInfo in the same order, so a list of three
                    // entries yields three carousel pages.
                    int size = list.size();
                    boundHolder.banner.setVisibility(View.VISIBLE);
                    ArrayList<BannerView.BannerInfo> arrayList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        BannerView.BannerInfo bannerInfo = new BannerView.BannerInfo();
                        // smallPicUrl2 is preferred; when it is null or empty the entry falls back
                        // to smallPicUrl.
                        String str = list.get(i).smallPicUrl2;
                        if (TextUtils.isEmpty(str)) {
                            str = list.get(i).smallPicUrl;
                        }
                        bannerInfo.url = str;
                        bannerInfo.tag = list.get(i).subTitle;
                        bannerInfo.hasBannerTag = list.get(i).hasBannerTag;
                        // The source BannerMo is attached to its BannerInfo alongside the copied
                        // url, tag and flag.
                        bannerInfo.appendBannerMoForUT(list.get(i));
                        arrayList.add(bannerInfo);
                    }
                    // The click listener receives this item, the holder and the original BannerMo
                    // list, not only the BannerInfo objects built above.
                    boundHolder.banner.setBannerInfo(arrayList, new BenefitBannerClickListener(this, boundHolder, list));
                }
            } else if (youkuAdvertiseItem == null) {
            } else {
                // An exposure event YoukuBannerExpose carrying the item's code is sent on every
                // bind that shows the Youku card, before the views are switched.
                UtTracker.INSTANCE.withView(getBoundHolder().youkuBenefitView).setEventName("YoukuBannerExpose").setSpm("task.task").addArg("YoukuGiftType", youkuAdvertiseItem.code).send();
                getBoundHolder().banner.setVisibility(View.GONE);
                getBoundHolder().youkuBenefitView.setVisibility(View.VISIBLE);
                getBoundHolder().youkuBenefitView.updateYoukuBenefit(youkuAdvertiseItem, this.youkuBenefitListener);
            }
        }
    }
}
