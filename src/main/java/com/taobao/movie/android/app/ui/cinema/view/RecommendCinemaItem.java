/*
 * A recycler item showing one recommended cinema for a show. Binding fills the name, address and
 * tips and formats distance, price and show times, hiding each when its value is missing. It also
 * sizes the background to the measured block height, loads fixed images, registers an exposure
 * track and makes the block clickable. A click goes through navigateToCinemaDetail, which tracks
 * it and builds a detail url from the cinema id, the optional show id and the hall-type code.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.RecommendCinemaVo;
import com.taobao.movie.android.trade.R;

import java.text.DecimalFormat;
import java.util.Objects;

import unnamed.AppEntry;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils7;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class RecommendCinemaItem extends RecyclerExtDataItem<RecommendCinemaItem.ViewHolder, RecommendCinemaVo> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The show this recommendation belongs to; sent in tracking and appended to the detail url
     * when non-empty.
     */
    private String showId;

    /**
     * Looks up all its views by id once, in the constructor.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        SimpleDraweeView blockBg;
        TextView blockTitle;
        TextView cinemaAddress;
        TextView cinemaDesc;
        TextView cinemaDistance;
        TextView cinemaName;
        TextView cinemaPrice;
        TextView cinemaPriceTag;
        TextView cinemaSchedules;
        SimpleDraweeView icon;

        public ViewHolder(View view) {
            super(view);
            this.blockBg = view.findViewById(R.id.recommend_block_bg);
            this.icon = view.findViewById(R.id.recommend_block_cinema_schedule_desc_icon);
            this.blockTitle = view.findViewById(R.id.recommend_block_title);
            this.cinemaName = view.findViewById(R.id.recommend_block_cinema_name);
            this.cinemaAddress = view.findViewById(R.id.recommend_block_cinema_address);
            this.cinemaPrice = view.findViewById(R.id.recommend_block_cinema_price);
            this.cinemaPriceTag = view.findViewById(R.id.recommend_block_cinema_tag);
            this.cinemaDistance = view.findViewById(R.id.recommend_block_cinema_distance);
            this.cinemaSchedules = view.findViewById(R.id.recommend_block_cinema_schedules);
            this.cinemaDesc = view.findViewById(R.id.recommend_block_cinema_schedule_desc);
        }
    }

    public RecommendCinemaItem(RecommendCinemaVo recommendCinemaVo, String showId) {
        super(recommendCinemaVo);
        this.showId = showId;
    }

    /**
     * Static and called from the bind lambda with the item; a null item throws
     * NullPointerException before tracking. Example: cinemaId 12, showId "s1", hallTypeCode "IMAX"
     * yields the base url + "12&hallsupportshowid=s1&hallsupport=IMAX".
     */
    public static void navigateToCinemaDetail(RecommendCinemaItem recommendCinemaItem, View view) {
        Objects.requireNonNull(recommendCinemaItem);
        UtTracker2.trackControl("NearbyHallClick", "type", ((RecommendCinemaVo) recommendCinemaItem.data).hallType, "show_id", recommendCinemaItem.showId);
        StringBuilder builder = StringBuilderUtil2.createBuilder("tbmovie://taobao.com/cinemadetail?cinemaid=");
        builder.append(((RecommendCinemaVo) recommendCinemaItem.data).cinemaId);
        String url = builder.toString();
        // Each optional parameter is appended only when non-empty, and always in this order.
        if (!TextUtils.isEmpty(recommendCinemaItem.showId)) {
            url = StringUtils7.concat(url, "&hallsupportshowid=").append(recommendCinemaItem.showId).toString();
        }
        if (!TextUtils.isEmpty(((RecommendCinemaVo) recommendCinemaItem.data).hallTypeCode)) {
            url = StringUtils7.concat(url, "&hallsupport=").append(((RecommendCinemaVo) recommendCinemaItem.data).hallTypeCode).toString();
        }
        AppEntry.getSession().handleUrl(view.getContext(), url);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // Returns the fixed recommend layout unless key "2" is supported, in which case the id
        // comes from surgeon$dispatch.
        return !InstrumentAPI.support(surgeon, "2") ? R.layout.cinema_list_with_recomment_cinema_item : ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            viewHolder.blockTitle.setText("为你推荐");
            viewHolder.cinemaName.setText(((RecommendCinemaVo) this.data).cinemaName);
            viewHolder.cinemaAddress.setText(((RecommendCinemaVo) this.data).address);
            viewHolder.cinemaDesc.setText(((RecommendCinemaVo) this.data).tips);
            // A null or negative distance hides the label with INVISIBLE, so it keeps its space in
            // the layout.
            if (((RecommendCinemaVo) this.data).distance == null || ((RecommendCinemaVo) this.data).distance.doubleValue() < 0.0d) {
                viewHolder.cinemaDistance.setVisibility(View.INVISIBLE);
            } else {
                String distanceText = "";
                // A distance of exactly 0 shows the label with empty text. Anything above 100
                // shows "> 100km". Otherwise one decimal is shown, e.g. 3.456 becomes "3.5km".
                if (((RecommendCinemaVo) this.data).distance.doubleValue() > 0.0d) {
                    if (((RecommendCinemaVo) this.data).distance.doubleValue() > 100.0d) {
                        distanceText = "> 100km";
                    } else {
                        distanceText = String.format("%1$.1f", ((RecommendCinemaVo) this.data).distance) + "km";
                    }
                }
                viewHolder.cinemaDistance.setVisibility(View.VISIBLE);
                viewHolder.cinemaDistance.setText(distanceText);
            }
            // A null or negative minprice hides both the price and its tag.
            if (((RecommendCinemaVo) this.data).minprice == null || ((RecommendCinemaVo) this.data).minprice.intValue() < 0) {
                viewHolder.cinemaPrice.setVisibility(View.INVISIBLE);
                viewHolder.cinemaPriceTag.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.cinemaPrice.setVisibility(View.VISIBLE);
                StringBuilder priceBuilder = StringBuilderUtil2.createBuilder("&yen;");
                // The integer price is divided by 100 and formatted with up to two decimals, e.g.
                // 3850 gives 38.5 and 4000 gives 40.
                priceBuilder.append(new DecimalFormat("0.##").format(((RecommendCinemaVo) this.data).minprice.intValue() / 100.0f));
                // Html.fromHtml is needed so the "&yen;" entity renders as the currency sign.
                viewHolder.cinemaPrice.setText(Html.fromHtml(priceBuilder.toString()));
                viewHolder.cinemaPriceTag.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(((RecommendCinemaVo) this.data).showTimeStr)) {
                viewHolder.cinemaSchedules.setVisibility(View.INVISIBLE);
            } else {
                // Bold tags in showTimeStr become colored font tags before HTML parsing, so
                // highlighted times show in that color instead of bold.
                String replaceAll = ((RecommendCinemaVo) this.data).showTimeStr.replaceAll("<b>", "<font color=\"#FF9C1C\">").replaceAll("</b>", "</font>");
                viewHolder.cinemaSchedules.setText(Html.fromHtml(replaceAll));
                viewHolder.cinemaSchedules.setVisibility(View.VISIBLE);
            }
            // Stretch the background to the measured height of the recommend block
            ViewGroup.LayoutParams layoutParams = viewHolder.blockBg.getLayoutParams();
            // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the block's
            // natural content height, not its laid-out height.
            viewHolder.itemView.findViewById(R.id.recommend_block).measure(0, 0);
            layoutParams.height = viewHolder.itemView.findViewById(R.id.recommend_block).getMeasuredHeight();
            viewHolder.blockBg.setLayoutParams(layoutParams);
            viewHolder.blockBg.setUrl("http://img.alicdn.com/tfs/TB1s7rwarj1gK0jSZFOXXc7GpXa-1035-330.png");
            viewHolder.icon.setUrl("http://img.alicdn.com/tfs/TB1loHuaAT2gK0jSZPcXXcKkpXa-33-30.png");
            // Exposure is registered on the icon view and tagged with the hall type and show id,
            // the same values the click track sends.
            UtTracker.INSTANCE.exposeView(viewHolder.icon).setEventName("NearbyHallExpose").setExposeTag("NearbyHallExpose.1").setProperties("type", ((RecommendCinemaVo) this.data).hallType, "show_id", this.showId).commit();
            // The listener goes on the inner recommend block, not on itemView, so only taps on the
            // block navigate.
            viewHolder.itemView.findViewById(R.id.recommend_block).setOnClickListener(view -> navigateToCinemaDetail(this, view));
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        }
    }
}
