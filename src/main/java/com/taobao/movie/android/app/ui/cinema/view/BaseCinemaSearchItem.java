/*
 * Binds one cinema record (PageCinameMo) into a recycled list row and reports its exposure to
 * tracking. onBindViewHolder reads the current page name to choose the exposure parameters, then
 * fills each row section from the record: name, address, distance, rating, price, business status,
 * activity and function tags, showtimes and a status notice. A non-empty specialRemind runs
 * through the whole bind: it colours the title, hides the price, the activity tags and the
 * showtimes, shows the notice, and turns a click into a toast instead of an item event. ViewHolder
 * looks up every child view once, and the bind resets each section's visibility every time, so
 * values left from a recycled row never carry over.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaFeatureLayout;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.common.constants.UIConstants;
import com.taobao.movie.android.commonui.widget.CinemeFeatureView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.oscar.model.ActivityTagVO;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.trade.R;
import com.ut.mini.UTPageHitHelper;

import java.text.DecimalFormat;
import java.util.Iterator;

import unnamed.CodeTextFormatter;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.RegionInfoProxy;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;
import unnamed.UtTracker;

/**
 * List item whose data is a PageCinameMo and whose row views are cached in the nested ViewHolder.
 * Events go out through the listener passed to the base class.
 */
public class BaseCinemaSearchItem extends RecyclerExtDataItem<BaseCinemaSearchItem.ViewHolder, PageCinameMo> {
    /**
     * Shared by every instance. Each method first asks InstrumentAPI whether this object supports
     * the method's key ("1" to "4"). If it does, the call is handed to surgeon$dispatch with this
     * and the arguments, and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The listener may be null. In that case onBindViewHolder attaches no click handler.
     */
    public BaseCinemaSearchItem(PageCinameMo pageCinameMo, OnItemEventListener onItemEventListener) {
        super(pageCinameMo, onItemEventListener);
    }

    /**
     * Returns the row layout resource, unless key "4" is dispatched, in which case the dispatched
     * Integer is unboxed and returned.
     */
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return R.layout.oscar_cinemas_search_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        int color;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // Read on every bind, so the same item reports different exposure parameters depending on
        // which page is showing when it binds.
        String currentPageName = UTPageHitHelper.getInstance().getCurrentPageName();
        // Exposure is tied to the title view and tagged with area "cinema" and an spm built from
        // the position; for position 3 the spm is "cinema.3".
        UtTracker exposureDog = UtTracker.instance.exposeView(viewHolder.cinemaTitle).withArea("cinema").withSpm(StringBuilderUtil2.createBuilder("cinema.").append(getPosition()).toString());
        // Sent on every branch below as "1" or "0".
        String bogoFlag = this.data.supportBOGO ? "1" : "0";
        // The two cinema list pages add collect, frequent, lasttime and city code flags, each sent
        // as "1" or "0" except the city code. They differ only in the "page" value.
        if (TextUtils.equals(currentPageName, "Page_MVCinemaList")) {
            exposureDog.withParams("cinemaId", this.data.cinemaId.toString(), "collect", String.valueOf(this.data.alwaysGO ? 1 : 0), "frequent", String.valueOf(this.data.isFrequent() ? 1 : 0), "lasttime", String.valueOf(this.data.isLasttime() ? 1 : 0), "citycode", RegionInfoProxy.instance.getCityCode(), "page", "cinamelist", "bogoFlag", bogoFlag).send();
        } else if (TextUtils.equals(currentPageName, "Page_MVCinemaListFilm")) {
            exposureDog.withParams("cinemaId", this.data.cinemaId.toString(), "collect", String.valueOf(this.data.alwaysGO ? 1 : 0), "frequent", String.valueOf(this.data.isFrequent() ? 1 : 0), "lasttime", String.valueOf(this.data.isLasttime() ? 1 : 0), "citycode", RegionInfoProxy.instance.getCityCode(), "page", "cinamefilmlist", "bogoFlag", bogoFlag).send();
        } else {
            // Any other page sends just the cinema id and bogoFlag. cinemaId is dereferenced on
            // every branch, so it must be non-null.
            exposureDog.withParams("cinemaId", this.data.cinemaId.toString(), "bogoFlag", bogoFlag).send();
        }
        // Name and address go through Html.fromHtml, so markup in these strings is rendered
        // instead of shown literally.
        viewHolder.cinemaTitle.setText(Html.fromHtml(this.data.cinemaName));
        viewHolder.cinemaAddress.setText(Html.fromHtml(this.data.address));
        // A non-empty specialRemind switches the title to the assist colour. Otherwise the normal
        // text colour is restored, which a recycled row needs.
        if (!TextUtils.isEmpty(this.data.specialRemind)) {
            viewHolder.cinemaTitle.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_tpp_primary_assist));
        } else {
            viewHolder.cinemaTitle.setTextColor(viewHolder.itemView.getResources().getColor(R.color.common_text_color45));
        }
        // The layout may not contain this view, so it is skipped when findViewById returned null.
        if (viewHolder.recommentTag != null) {
            if (!CollectionUtils6.isEmpty(this.data.recommendTags)) {
                // Hidden first, so a list made up only of empty tags leaves it hidden.
                viewHolder.recommentTag.setVisibility(View.GONE);
                Iterator<ActivityTagVO> it = this.data.recommendTags.iterator();
                // Only the first non-empty tag is shown
                while (it.hasNext()) {
                    ActivityTagVO next = it.next();
                    if (!TextUtils.isEmpty(next.tag)) {
                        viewHolder.recommentTag.setText(next.tag);
                        viewHolder.recommentTag.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                viewHolder.recommentTag.setVisibility(View.GONE);
            }
        }
        if (this.data.alwaysGO) {
            viewHolder.cinemaListVisitIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cinemaListVisitIcon.setVisibility(View.GONE);
        }
        // A null or negative distance shows the placeholder "--km".
        if (this.data.distance == null || this.data.distance.doubleValue() < 0.0d) {
            viewHolder.cinemaDistance.setVisibility(View.VISIBLE);
            viewHolder.cinemaDistance.setText("--km");
        } else {
            // Positive distances over 100 show "> 100km", and the rest get one decimal; for
            // example 2.36 gives "2.4km". Exactly 0 gives an empty but still visible text.
            String distanceText = this.data.distance.doubleValue() > 0.0d ? this.data.distance.doubleValue() > 100.0d ? "> 100km" : String.format("%1$.1f", this.data.distance) + "km" : "";
            viewHolder.cinemaDistance.setVisibility(View.VISIBLE);
            viewHolder.cinemaDistance.setText(distanceText);
        }
        // This container is optional in the layout. When present, it is hidden only if both the
        // station text and the mall text are empty.
        if (viewHolder.cinemaDistanceMallMetroContainer != null) {
            if (TextUtils.isEmpty(this.data.stationDistanceDoc) && TextUtils.isEmpty(this.data.mallDistanceDoc)) {
                viewHolder.cinemaDistanceMallMetroContainer.setVisibility(View.GONE);
            } else {
                viewHolder.cinemaDistanceMallMetroContainer.setVisibility(View.VISIBLE);
                // The station text wins over the mall text. The icon glyph follows the same
                // choice, so icon and text always describe the same place.
                viewHolder.cinemaDistanceMallMetroIcon.setText(ResourceUtils.getString4(!TextUtils.isEmpty(this.data.stationDistanceDoc) ? R.string.iconf_station : R.string.iconf_mall));
                // Goes through the static accessor because the description field is private to
                // ViewHolder.
                ViewHolder.getCinemaDistanceMallMetroDes(viewHolder).setText(!TextUtils.isEmpty(this.data.stationDistanceDoc) ? this.data.stationDistanceDoc : this.data.mallDistanceDoc);
            }
        }
        // If either rating view is missing, the whole rating area is hidden.
        // cinemaAppraiseTagBlock is assumed to exist here.
        if (viewHolder.cinemaAppraise == null || viewHolder.cinemaAppraiseNoScoreView == null) {
            viewHolder.cinemaAppraiseTagBlock.setVisibility(View.GONE);
            if (viewHolder.cinemaAppraiseNoScoreView != null) {
                viewHolder.cinemaAppraiseNoScoreView.setVisibility(View.GONE);
            }
        } else if (this.data.remarkStatus == 1) {
            viewHolder.cinemaAppraiseTagBlock.setVisibility(View.GONE);
            viewHolder.cinemaAppraiseNoScoreView.setVisibility(View.VISIBLE);
            // Status 1 shows the no-score view. The text is replaced only when remarkTag is
            // non-empty; otherwise the view keeps whatever text it already had.
            if (!TextUtils.isEmpty(this.data.remarkTag)) {
                viewHolder.cinemaAppraiseNoScoreView.setText(this.data.remarkTag);
            }
        } else if (this.data.remarkStatus != 2 || TextUtils.isEmpty(this.data.remarkTag)) {
            // Any status other than 1 or 2, or status 2 without a tag, hides both rating views.
            viewHolder.cinemaAppraiseTagBlock.setVisibility(View.GONE);
            viewHolder.cinemaAppraiseNoScoreView.setVisibility(View.GONE);
        } else {
            viewHolder.cinemaAppraiseTagBlock.setVisibility(View.VISIBLE);
            // Status 2 with a tag writes the "好评度" (rating) prefix followed by the tag into
            // cinemaAppraise.
            CodeTextFormatter.appendAndSetText(StringBuilderUtil2.createBuilder("好评度"), this.data.remarkTag, viewHolder.cinemaAppraise);
            viewHolder.cinemaAppraiseNoScoreView.setVisibility(View.GONE);
        }
        // Price is hidden when minPrice is null or negative, when a special notice is set, or when
        // bizStatus is known and not 3. A null bizStatus does not hide it.
        if (this.data.minPrice == null || this.data.minPrice.intValue() < 0 || !TextUtils.isEmpty(this.data.specialRemind) || (this.data.bizStatus != null && this.data.bizStatus.intValue() != 3)) {
            viewHolder.cinemaPrice.setVisibility(View.GONE);
            viewHolder.cinemaPriceYuan.setVisibility(View.GONE);
        } else if (this.data.scheduleCount == null || this.data.scheduleCount.intValue() != 0) {
            viewHolder.cinemaPrice.setVisibility(View.VISIBLE);
            viewHolder.cinemaPriceYuan.setVisibility(View.VISIBLE);
            // minPrice is in hundredths. 3550 becomes 35.5 and formats as "¥35.5", while 4000
            // formats as "¥40" because the "0.##" pattern drops trailing zeros.
            viewHolder.cinemaPrice.setText(Html.fromHtml(StringBuilderUtil2.createBuilder("&yen;").append(new DecimalFormat("0.##").format(this.data.minPrice.intValue() / 100.0f)).toString()));
        } else {
            viewHolder.cinemaPrice.setVisibility(View.GONE);
            viewHolder.cinemaPriceYuan.setVisibility(View.GONE);
        }
        // A null bizStatus hides the status label. Status 3 falls through to the showtime check,
        // and other values are mapped below.
        if (this.data.bizStatus == null) {
            viewHolder.offLineView.setVisibility(View.GONE);
        } else if (3 != this.data.bizStatus.intValue()) {
            viewHolder.offLineView.setVisibility(View.VISIBLE);
            // 4 or 5 show "暂停营业" (suspended) and 6 shows "停止营业" (closed), both in red. Any other
            // non-3 value hides the label again.
            if (this.data.bizStatus.intValue() == 4 || this.data.bizStatus.intValue() == 5) {
                viewHolder.offLineView.setText("暂停营业");
                viewHolder.offLineView.setTextColor(Color.parseColor("#FF4D64"));
            } else if (this.data.bizStatus.intValue() == 6) {
                viewHolder.offLineView.setText("停止营业");
                viewHolder.offLineView.setTextColor(Color.parseColor("#FF4D64"));
            } else {
                viewHolder.offLineView.setVisibility(View.GONE);
            }
        } else if (this.data.scheduleCount == null || this.data.scheduleCount.intValue() != 0) {
            // Status 3 with showtimes, or with an unknown count, needs no label.
            viewHolder.offLineView.setVisibility(View.GONE);
        } else {
            // Status 3 with exactly zero showtimes shows "暂无场次" (no showtimes) in gray.
            viewHolder.offLineView.setVisibility(View.VISIBLE);
            viewHolder.offLineView.setText("暂无场次");
            viewHolder.offLineView.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
        }
        // The feature container is always made visible; its two inner tag containers decide
        // separately whether they show.
        viewHolder.cinemaFeatureContainer.setVisibility(View.VISIBLE);
        // Activity tags are hidden when there are none or when a special notice takes their place.
        if (CollectionUtils6.isEmpty(this.data.activityTags) || !TextUtils.isEmpty(this.data.specialRemind)) {
            viewHolder.cinemaActivityTagContainer.setVisibility(View.GONE);
        } else {
            viewHolder.cinemaActivityTagContainer.setVisibility(View.VISIBLE);
            // The old tag views are cleared first, because a recycled row would otherwise add the
            // new tags after the previous item's.
            viewHolder.cinemaActivityTagContainer.removeAllViews();
            for (ActivityTagVO activityTagVO : this.data.activityTags) {
                // Red-packet tags use their own layout and fill only the description.
                if (activityTagVO.tagType == UIConstants.ActivityTagType.REPPACKET.code) {
                    View tagView = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.oscar_cinema_activity_tag_red_packet, viewHolder.cinemaActivityTagContainer, false);
                    viewHolder.cinemaActivityTagContainer.addView(tagView);
                    ((TextView) tagView.findViewById(R.id.desc)).setText(activityTagVO.title);
                } else {
                    View tagView = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.oscar_cinema_activity_tag, viewHolder.cinemaActivityTagContainer, false);
                    viewHolder.cinemaActivityTagContainer.addView(tagView);
                    RoundedTextView roundedTextView = tagView.findViewById(R.id.activity_tag);
                    TextView textView = tagView.findViewById(R.id.desc);
                    // Other tags take their label text and background colour from the matching
                    // ActivityTagType entry.
                    UIConstants.ActivityTagType tagTypeByCode = UIConstants.ActivityTagType.getTagTypeByCode(activityTagVO.tagType);
                    roundedTextView.setText(tagTypeByCode.tag);
                    roundedTextView.setBackgroundColor(viewHolder.itemView.getResources().getColor(tagTypeByCode.color_2));
                    textView.setText(activityTagVO.title);
                    // Coupon-type descriptions use the plain text colour; every other type uses
                    // the assist colour.
                    if (tagTypeByCode == UIConstants.ActivityTagType.CINEAMQUAN) {
                        color = viewHolder.itemView.getResources().getColor(R.color.common_text_color3);
                    } else {
                        color = viewHolder.itemView.getResources().getColor(R.color.color_tpp_primary_assist);
                    }
                    textView.setTextColor(color);
                }
            }
        }
        // The function row is shown if the cinema supports the cinema card or lists any display
        // supports. Otherwise it is hidden, even when supportBOGO is set.
        if (CollectionUtils6.isEmpty(this.data.displaySupports) && !this.data.supportMcard) {
            viewHolder.cinemaFunctionTagContainer.setVisibility(View.GONE);
        } else {
            viewHolder.cinemaFunctionTagContainer.setVisibility(View.VISIBLE);
            ViewGroup viewGroup = viewHolder.cinemaFunctionTagContainer;
            // Key "3" is dispatched with the container in place of the local tag-building code
            // below.
            ISurgeon functionTagSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(functionTagSurgeon, "3")) {
                functionTagSurgeon.surgeon$dispatch("3", new Object[]{this, viewGroup});
            } else if (viewGroup != null) {
                try {
                    Context context = viewGroup.getContext();
                    // Cleared before adding, for the same recycling reason as the activity tags.
                    viewGroup.removeAllViews();
                    context.getResources().getColor(R.color.color_tpp_primary_subtitle);
                    context.getResources().getColor(R.color.common_color_1048);
                    int strokeColor = context.getResources().getColor(R.color.tpp_secondary_green);
                    int mcardTextColor = context.getResources().getColor(R.color.tpp_secondary_green);
                    // Every function tag shares a 10dp text size, a 4dp right margin and a 15dp
                    // height. Tags are added in this order: cinema card, buy-one-get-one, then
                    // each display support.
                    int textSize = (int) DensityUtil4.dp2px(10.0f);
                    int tagMargin = (int) DensityUtil4.dp2px(4.0f);
                    if (this.data.supportMcard) {
                        // The card tag is a stroked rounded view in the green colour. Its text
                        // changes from "影城卡" (cinema card) to "影城卡已开通" (cinema card activated)
                        // when mcardOpen is set.
                        RoundedTextView mcardView = new RoundedTextView(context, DensityUtil4.dp2pxInt(2.0f), strokeColor, 3, 0.0f, RoundedTextView.ROUND_TYPE.STROKE.ordinal());
                        mcardView.setTextColor(mcardTextColor);
                        String mcardText = "影城卡";
                        if (this.data.mcardOpen) {
                            mcardText = "影城卡已开通";
                        }
                        mcardView.setGravity(Gravity.CENTER);
                        mcardView.setText(mcardText);
                        mcardView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
                        // measure(0, 0) passes MeasureSpec UNSPECIFIED for both width and height,
                        // letting the view take its natural text size before it is added.
                        mcardView.measure(0, 0);
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil4.dp2pxInt(15.0f));
                        layoutParams.rightMargin = tagMargin;
                        viewGroup.addView(mcardView, layoutParams);
                    }
                    // Buy-one-get-one uses a drawable background with 3dp side padding and no font
                    // padding. It is only reached when the row is already visible for a card or a
                    // display support.
                    if (this.data.supportBOGO) {
                        TextView bogoView = new TextView(context);
                        bogoView.setBackground(context.getResources().getDrawable(R.drawable.cinema_card_bogo));
                        bogoView.setTextColor(ContextCompat.getColor(context, R.color.common_color_1047));
                        bogoView.setGravity(Gravity.CENTER);
                        bogoView.setText("会员买一赠一");
                        bogoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
                        bogoView.measure(0, 0);
                        bogoView.setPadding(DensityUtil4.dp2pxInt(3.0f), 0, DensityUtil4.dp2pxInt(3.0f), 0);
                        bogoView.setIncludeFontPadding(false);
                        ViewGroup.MarginLayoutParams bogoParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil4.dp2pxInt(15.0f));
                        bogoParams.rightMargin = tagMargin;
                        viewGroup.addView(bogoView, bogoParams);
                    }
                    if (!CollectionUtils6.isEmpty(this.data.displaySupports)) {
                        // One CinemeFeatureView is created per support string, in list order.
                        for (String displaySupport : this.data.displaySupports) {
                            CinemeFeatureView cinemeFeatureView = new CinemeFeatureView(context);
                            cinemeFeatureView.setText(displaySupport);
                            ViewGroup.MarginLayoutParams featureParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil4.dp2pxInt(15.0f));
                            featureParams.rightMargin = tagMargin;
                            viewGroup.addView(cinemeFeatureView, featureParams);
                        }
                    }
                } catch (Exception e) {
                    // Any exception is logged and the remaining tags are skipped. Tags added
                    // before the failure stay in the container.
                    Logger4.error("cinemaFunctionTagContainer", e);
                }
            }
        }
        // Showtimes appear only without a special notice, and only when there is an intro text or
        // at least one schedule. The intro and the schedule list then toggle independently.
        if (TextUtils.isEmpty(this.data.specialRemind) && (!TextUtils.isEmpty(this.data.showTimeStr) || !CollectionUtils6.isEmpty(this.data.schedules))) {
            viewHolder.cinemaScheContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(this.data.showTimeStr)) {
                viewHolder.cinemaScheIntro.setVisibility(View.VISIBLE);
                viewHolder.cinemaScheIntro.setText(this.data.showTimeStr);
            } else {
                viewHolder.cinemaScheIntro.setVisibility(View.GONE);
            }
            if (!CollectionUtils6.isEmpty(this.data.schedules)) {
                viewHolder.cinemaSchedules.setVisibility(View.VISIBLE);
                FastSelectScheduleView fastSelectScheduleView = viewHolder.cinemaSchedules;
                ISurgeon scheduleSurgeon = $surgeonFlag;
                // Key "2" is dispatched with the schedule view in place of the local fill call.
                if (InstrumentAPI.support(scheduleSurgeon, "2")) {
                    scheduleSurgeon.surgeon$dispatch("2", new Object[]{this, fastSelectScheduleView});
                } else if (fastSelectScheduleView != null) {
                    // Hands the whole record, the fixed argument 7, this row's position and the
                    // listener to the schedule view, which builds its own entries.
                    fastSelectScheduleView.addFastSelectSchedule(this.data, 7, getPosition(), this.eventListener);
                }
            } else {
                viewHolder.cinemaSchedules.setVisibility(View.GONE);
            }
        } else {
            viewHolder.cinemaScheContainer.setVisibility(View.GONE);
        }
        // The special notice, when present, is shown as the row's status text and hidden
        // otherwise.
        if (!TextUtils.isEmpty(this.data.specialRemind)) {
            viewHolder.cinemaStatus.setVisibility(View.VISIBLE);
            viewHolder.cinemaStatus.setText(this.data.specialRemind);
        } else {
            viewHolder.cinemaStatus.setVisibility(View.GONE);
        }
        // The click handler is attached only when a listener exists.
        if (this.eventListener != null) {
            viewHolder.itemView.setOnClickListener(new DebounceClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void onClicked(View view) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    } else if (!TextUtils.isEmpty(((PageCinameMo) BaseCinemaSearchItem.this.data).specialRemind)) {
                        ToastHelper2.showToast(0, ((PageCinameMo) BaseCinemaSearchItem.this.data).specialRemind, false);
                    } else {
                        // Otherwise the click is reported as CinemaInPageItem.ITEM_CLICK_EVENT
                        // with this row's position.
                        BaseCinemaSearchItem.this.dispatchEvent(CinemaInPageItem.ITEM_CLICK_EVENT, BaseCinemaSearchItem.this.getPosition());
                    }
                }
            });
        }
    }

    /**
     * Caches every child view once per row. Fields whose ids are missing from the inflated layout
     * stay null, which is why some of them are null-checked during binding.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView actionArrowView;
        public TextView cinemaAddress;
        public TextView cinemaAppraise;
        public LinearLayout cinemaAppraiseTagBlock;
        public TextView cinemaAppraiseNoScoreView;
        public ViewGroup cinemaActivityTagContainer;
        public CinemaFeatureLayout cinemaFunctionTagContainer;
        public View cinemaFeatureContainer;
        /**
         * Private, so code outside ViewHolder reads it through getCinemaDistanceMallMetroDes.
         */
        private TextView cinemaDistanceMallMetroDes;
        public LinearLayout cinemaDistanceMallMetroContainer;
        public MIconfontTextView cinemaDistanceMallMetroIcon;
        public TextView cinemaDistance;
        public ImageView cinemaListVisitIcon;
        public TextView cinemaPrice;
        public TextView cinemaPriceYuan;
        public View cinemaScheContainer;
        public TextView cinemaScheIntro;
        public FastSelectScheduleView cinemaSchedules;
        public TextView cinemaStatus;
        public TextView cinemaTitle;
        public TextView newcommerTxt;
        public TextView offLineView;
        public TextView oriPriceTxt;
        public TextView recommentTag;

        public ViewHolder(View view) {
            super(view);
            this.cinemaTitle = view.findViewById(R.id.oscar_cinemalist_cinema_name);
            this.cinemaAddress = view.findViewById(R.id.oscar_cinemalist_cinema_address);
            this.cinemaDistance = view.findViewById(R.id.oscar_cinemalist_cinema_distance);
            this.cinemaListVisitIcon = view.findViewById(R.id.last_visited_icon);
            this.recommentTag = view.findViewById(R.id.recomment_tag);
            this.cinemaAppraise = view.findViewById(R.id.oscar_cinemas_score_tag_score);
            this.cinemaAppraiseTagBlock = view.findViewById(R.id.oscar_cinenalist_cinema_tag_block);
            this.cinemaAppraiseNoScoreView = view.findViewById(R.id.oscar_cinenalist_cinema_no_score);
            this.cinemaScheContainer = view.findViewById(R.id.oscar_cinemalist_cinema_schedules_container);
            this.cinemaScheIntro = view.findViewById(R.id.oscar_cinemalist_cinema_schedules_intro);
            this.cinemaSchedules = view.findViewById(R.id.oscar_cinemalist_cinema_schedules);
            // Starts hidden, so the schedule view appears only after a bind that has schedules to
            // show.
            this.cinemaSchedules.setVisibility(View.GONE);
            this.cinemaStatus = view.findViewById(R.id.oscar_cinemalist_cinema_status);
            this.cinemaDistanceMallMetroContainer = view.findViewById(R.id.cinema_distance_mall_metro_des_container);
            this.cinemaDistanceMallMetroIcon = view.findViewById(R.id.cinema_distance_mall_metro_des_icon);
            this.cinemaDistanceMallMetroDes = view.findViewById(R.id.cinema_distance_mall_metro_des);
            this.cinemaFunctionTagContainer = view.findViewById(R.id.cinema_function_tag_container);
            this.cinemaActivityTagContainer = view.findViewById(R.id.cinema_activity_tag_container);
            this.cinemaFeatureContainer = view.findViewById(R.id.cinemaFeatureContainer);
            this.cinemaPrice = view.findViewById(R.id.oscar_cinenalist_cinema_price);
            this.cinemaPriceYuan = view.findViewById(R.id.oscar_cinenalist_cinema_price_yuan);
            this.actionArrowView = view.findViewById(R.id.oscar_cinemalist_cinema_action);
            this.offLineView = view.findViewById(R.id.cinema_offline_status);
            this.oriPriceTxt = view.findViewById(R.id.oscar_cinenalist_cinema_oriprice);
            this.newcommerTxt = view.findViewById(R.id.oscar_cinenalist_cinema_newcomer);
        }

        /**
         * Static accessor for the private description field, used by onBindViewHolder.
         */
        static TextView getCinemaDistanceMallMetroDes(ViewHolder viewHolder) {
            return viewHolder.cinemaDistanceMallMetroDes;
        }
    }
}
