/*
 * Shows two or three portrait video cards side by side from a list of SmartVideoMo. Binding first
 * hides all three slots, and then, only for a list of exactly two or three entries, shows that
 * many slots, fills each through bindPortraitItem, sets each slot's height from the screen width
 * and logs one exposure per card. bindPortraitItem tags each card with its list index and makes
 * this item its click listener; onClick reads the tag back to open the portrait video page for
 * that entry and to log a click event. The first card's poster can be registered with a
 * WebpViewsHolder, which the constructor attaches as a scroll listener to the given RecyclerView.
 * Lists of any other size leave every slot hidden.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.commonui.widget.aniview.IAniViewContainer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class PortraitVideoRecommendItem extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Gap in pixels, recomputed from 4 dp on every bind and used in the card height formulas.
     */
    private int itemGap;
    private IAniViewContainer.WebpViewsHolder webpViewsHolder;
    /**
     * Read once when the item is created and not refreshed afterwards.
     */
    private int screenWidth = DensityUtil4.getScreenWidth();

    public PortraitVideoRecommendItem(List<SmartVideoMo> item, OnItemEventListener seatSelectEventListener, RecyclerView recommendRV) {
        super(item, seatSelectEventListener);
        webpViewsHolder = new IAniViewContainer.WebpViewsHolder();
        // The holder is created before this check, so even when the surgeon takes the call it
        // exists but is not added as a scroll listener to recommendRV.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, recommendRV});
            return;
        }
        if (webpViewsHolder != null) {
            recommendRV.addOnScrollListener(webpViewsHolder);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.smart_video_item_recommend_portrait;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, viewHolder});
            return;
        }
        itemGap = DensityUtil4.dp2px(4f);
        List<SmartVideoMo> data = (List<SmartVideoMo>) this.getData();
        // All three slots are hidden first, so a recycled row that shows fewer cards does not keep
        // old ones visible.
        viewHolder.mPortraitFirstItem.setVisibility(View.GONE);
        viewHolder.mPortraitSecondItem.setVisibility(View.GONE);
        viewHolder.mPortraitThirdItem.setVisibility(View.GONE);

        // A null or empty list leaves all three slots hidden.
        if (CollectionUtils6.isEmpty(data)) {
            return;
        }
        if (data.size() == 2) {
            viewHolder.mPortraitFirstItem.setVisibility(View.VISIBLE);
            bindPortraitItem(0, viewHolder.mPortraitFirstItem);
            viewHolder.mPortraitSecondItem.setVisibility(View.VISIBLE);
            bindPortraitItem(1, viewHolder.mPortraitSecondItem);


            viewHolder.secondSpace.setVisibility(View.GONE);
            // Two-card height on a 1080 px screen at density 3: the gap is 12 px, (1080 - 6) / 2 =
            // 537, and 537 * 1.55 = 832.35, which truncates to 832 px.
            viewHolder.mPortraitFirstItem.getLayoutParams().height = (int) (((screenWidth - itemGap / 2D) / 2D) * 1.55);
            viewHolder.mPortraitSecondItem.getLayoutParams().height = (int) (((screenWidth - itemGap / 2D) / 2D) * 1.55);
            // The spm suffix is the slot view's resource id, and the arguments come from the list
            // entry shown in that slot.
            UtTracker.INSTANCE.newExposure(viewHolder.mPortraitFirstItem)
                    .setName("RecommendPortraitVideoCardShow")
                    .setSpm(StringBuilderUtil2.createBuilder("RecommendPortraitVideoCardShow.").append(viewHolder.mPortraitFirstItem.getId()).toString())
                    .setArgs("videoId", data.get(0).getAddFavorId(), "priority", data.get(0).priority, "distrType", data.get(0).getDistrType()).commit();
            UtTracker.INSTANCE.newExposure(viewHolder.mPortraitSecondItem)
                    .setName("RecommendPortraitVideoCardShow")
                    .setSpm(StringBuilderUtil2.createBuilder("RecommendPortraitVideoCardShow.").append(viewHolder.mPortraitSecondItem.getId()).toString())
                    .setArgs("videoId", data.get(1).getAddFavorId(), "priority", data.get(1).priority, "distrType", data.get(1).getDistrType()).commit();

        } else if (data.size() == 3) {
            // Only the three-card case shows the spacer; the two-card case hides it.
            viewHolder.mPortraitFirstItem.setVisibility(View.VISIBLE);
            bindPortraitItem(0, viewHolder.mPortraitFirstItem);
            viewHolder.mPortraitSecondItem.setVisibility(View.VISIBLE);
            bindPortraitItem(1, viewHolder.mPortraitSecondItem);
            viewHolder.mPortraitThirdItem.setVisibility(View.VISIBLE);
            bindPortraitItem(2, viewHolder.mPortraitThirdItem);
            viewHolder.secondSpace.setVisibility(View.VISIBLE);
            viewHolder.secondSpace.setVisibility(View.VISIBLE);
            // Three-card height on the same 1080 px screen: (1080 - 12) / 3 = 356, and 356 * 1.55
            // = 551.8, which truncates to 551 px.
            viewHolder.mPortraitFirstItem.getLayoutParams().height = (int) (((screenWidth - itemGap) / 3D) * 1.55);
            viewHolder.mPortraitSecondItem.getLayoutParams().height = (int) (((screenWidth - itemGap) / 3D) * 1.55);
            viewHolder.mPortraitThirdItem.getLayoutParams().height = (int) (((screenWidth - itemGap) / 3D) * 1.55);
            UtTracker.INSTANCE.newExposure(viewHolder.mPortraitFirstItem)
                    .setName("RecommendPortraitVideoCardShow")
                    .setSpm(StringBuilderUtil2.createBuilder("RecommendPortraitVideoCardShow.").append(viewHolder.mPortraitFirstItem.getId()).toString())
                    .setArgs("videoId", data.get(0).getAddFavorId(), "priority", data.get(0).priority, "distrType", data.get(0).getDistrType()).commit();
            UtTracker.INSTANCE.newExposure(viewHolder.mPortraitSecondItem)
                    .setName("RecommendPortraitVideoCardShow")
                    .setSpm(StringBuilderUtil2.createBuilder("RecommendPortraitVideoCardShow.").append(viewHolder.mPortraitSecondItem.getId()).toString())
                    .setArgs("videoId", data.get(1).getAddFavorId(), "priority", data.get(1).priority, "distrType", data.get(1).getDistrType()).commit();
            UtTracker.INSTANCE.newExposure(viewHolder.mPortraitThirdItem)
                    .setName("RecommendPortraitVideoCardShow")
                    .setSpm(StringBuilderUtil2.createBuilder("RecommendPortraitVideoCardShow.").append(viewHolder.mPortraitThirdItem.getId()).toString())
                    .setArgs("videoId", data.get(2).getAddFavorId(), "priority", data.get(2).priority, "distrType", data.get(2).getDistrType()).commit();

        }

    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        // The tag is the list index set in bindPortraitItem, and any tag that is not an Integer
        // makes the click do nothing.
        Object position = v.getTag();
        if (position instanceof Integer) {
            // The index is looked up in the item's data at click time, so it relies on the list
            // still holding that many entries.
            SmartVideoMo smartVideoMo = ((List<SmartVideoMo>) (this.getData())).get(((Integer) position).intValue());
            Context context = v.getContext();
            if (null != context) {
                // Sends the chosen entry under key_smart_video_data and page-from value 10 to the
                // portraitvideo action.
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_smart_video_data", smartVideoMo);
                bundle.putInt("key_page_from", 10);
                MovieNavigator.gotoActionAuto(context, "portraitvideo", bundle);
            }
            // The click is logged even when the view has no context and no navigation happens.
            UtTracker2.trackControl("RecommendPortraitVideoCardTouch",
                    "videoId", smartVideoMo.getAddFavorId(),
                    "priority", smartVideoMo.priority,
                    "distrType", smartVideoMo.getDistrType()
            );
        }
    }

    private void bindPortraitItem(int position, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, position, view});
            return;
        }
        // Callers pass only indexes 0 to size - 1, and only for lists of size two or three.
        SmartVideoMo smartVideoMo = ((List<SmartVideoMo>) (this.getData())).get(position);
        TppAnimImageView videoPoster = view.findViewById(R.id.portrait_video_poster);
        TextView videoDuration = view.findViewById(R.id.video_duration);
        TextView videoName = view.findViewById(R.id.video_name);
        LinearLayout timeLayout = view.findViewById(R.id.time_layout);
        // The time row is hidden for a zero or negative duration, but the duration text below is
        // still set; a duration of 75 is passed to the formatter as 75000.
        if (smartVideoMo.duration > 0) {
            timeLayout.setVisibility(View.VISIBLE);
        } else {
            timeLayout.setVisibility(View.GONE);
        }
        videoPoster.setUrl(smartVideoMo.getCoverUrlWithType());
        videoDuration.setText(DateUtils.formatMinuteSecond(smartVideoMo.duration * 1000L));
        videoName.setText(smartVideoMo.title);
        // This item is the click listener for every card, and the index tag lets onClick tell the
        // cards apart.
        view.setOnClickListener(this);
        view.setTag(position);
        // Only the first card's poster is registered with the scroll-driven holder, and only when
        // it reports itself as webp.
        if (position == 0 && videoPoster.isWebp() && webpViewsHolder != null) {
            webpViewsHolder.addWebpView(videoPoster);
        }
    }

    /**
     * Holds the spacer and the three card slots that onBindViewHolder shows, hides and sizes.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        Space secondSpace;
        View mPortraitFirstItem;
        View mPortraitSecondItem;
        View mPortraitThirdItem;
        public ArrayList<SmartVideoMo> portraitItems;

        public ViewHolder(View itemView) {
            super(itemView);
            secondSpace = itemView.findViewById(R.id.second_space);
            mPortraitFirstItem = itemView.findViewById(R.id.first_item);
            mPortraitSecondItem = itemView.findViewById(R.id.second_item);
            mPortraitThirdItem = itemView.findViewById(R.id.third_item);
        }


    }
}
