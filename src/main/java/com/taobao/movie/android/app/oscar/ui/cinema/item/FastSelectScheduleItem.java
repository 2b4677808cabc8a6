/*
 * Binds one schedule tile in a cinema's fast-select schedule row. The tile shows start time,
 * price, hall or version text, tags and a selection highlight, all taken from the
 * FastSelectScheduleVO held as the item's data. setPresale and setSelectedScheduleId only store
 * state that onBindViewHolder reads, so they show only after the next bind. Binding sets the price
 * views first, lets sellFlag 2 override them, sizes the tile from the tags present, and reports an
 * exposure when cinema info exists. Each overridden or public method first hands the call to the
 * static surgeon hook when it supports that method's key.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageTagViewMo;
import com.taobao.movie.android.trade.R;

import java.text.DecimalFormat;

import unnamed.ColorTheme;
import unnamed.DensityUtil;
import unnamed.DisplayHelper;
import unnamed.MoImageFitHelper;
import unnamed.UtTracker;
import unnamed.StringBuilderUtil2;

public class FastSelectScheduleItem extends RecyclerExtDataItem implements View.OnClickListener {
    /**
     * Static hook shared by every instance; when it is non-null and supports a method's key, that
     * method's local body is skipped and the call goes to the hook.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Cinema context sent with click events and exposure tracking; when it is null,
     * onBindViewHolder skips tracking.
     */
    private PageCinameMo cinemaInfo;
    /**
     * When true the special tag image is hidden on every bind, though a tag URL still widens the
     * tile to 116dp.
     */
    private boolean hideSpecialTag = false;
    private boolean presale;
    /**
     * Compared as a string against each bound schedule's id to choose the highlighted background.
     */
    private String selectedScheduleId;
    /**
     * When true, a missing deduction tag leaves an invisible, empty view holding its space instead
     * of removing it.
     */
    private boolean showDeductionPlaceholder;
    /**
     * Same placeholder rule as above, applied to the schedule tag view.
     */
    private boolean showTagPlaceholder;
    /**
     * Created once per item with the pattern "0.##", so a price shows at most two decimals and no
     * trailing zeros.
     */
    private DecimalFormat priceFormat;

    /**
     * Delegates with null cinema info and the tag placeholder off, so items built here skip
     * exposure tracking and send null cinema info on click. hideSpecialTag is set afterwards
     * because the delegate doesn't take it.
     */
    public FastSelectScheduleItem(PageCinameMo cinemaInfo, FastSelectScheduleVO scheduleList, boolean showDeductionPlaceholder, OnItemEventListener eventListener, boolean hideSpecialTag) {
        this(null, scheduleList, false, showDeductionPlaceholder, eventListener);
        this.hideSpecialTag = hideSpecialTag;
    }

    @Override
    public int getLayoutId() {
        if (null != $surgeonFlag && InstrumentAPI.support($surgeonFlag, "4")) {
            return (int) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        return R.layout.oscar_cinema_list_schedule_view_v2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The holder must be this class's ViewHolder; the cast runs before the hook check, so any
        // other holder type throws either way.
        ViewHolder vh = (ViewHolder) holder;
        if (null != $surgeonFlag && InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, vh});
        } else {
            FastSelectScheduleVO bean = (FastSelectScheduleVO) getData();
            if (TextUtils.isEmpty(bean.openTime)) {
                vh.time.setVisibility(View.GONE);
            } else {
                vh.time.setVisibility(View.VISIBLE);
                vh.time.setText(bean.openTime);
                vh.time.requestLayout();
            }

            // Price views are set first so the sellFlag check below can hide them afterwards.
            setPriceText(vh.price, vh.priceIcon, bean, priceFormat);

            float seatHallTextSize = 0;
            if (!TextUtils.isEmpty(bean.hallName)) {
                // Bold markup in the hall name becomes a coloured font tag, so the marked part
                // renders in that colour instead of bold.
                String temp = bean.hallName.replaceAll("<b>", "<font color=\"#2e333e\">")
                        .replaceAll("</b>", "</font>");
                vh.hall.setText(Html.fromHtml(temp));
                // Restores the layout's original pixel size, because a recycled view may still
                // carry the size set in the version branch.
                vh.hall.setTextSize(TypedValue.COMPLEX_UNIT_PX, vh.hallTextSize);
            } else if (!TextUtils.isEmpty(bean.showVersion)) {
                //特殊版本文字缩小
                float size = 75.0F / bean.showVersion.length();
                // The clamp yields 10 for any length. For example, a 5-character version gives
                // 75/5 = 15, then min(10, max(10, 15)) = 10. The length can't be zero because
                // empty strings are excluded above.
                seatHallTextSize = Math.min(10, Math.max(10, size));
                vh.hall.setText(bean.showVersion);
                // The single-argument setTextSize uses sp, unlike the pixel sizes in the other
                // branches; seatHallTextSize is reused below for the deduction text.
                vh.hall.setTextSize(seatHallTextSize);
            } else {
                vh.hall.setText("");
                vh.hall.setTextSize(TypedValue.COMPLEX_UNIT_PX, vh.hallTextSize);
            }

            // sellFlag 2 shows the seat view and hides both price views. Otherwise price and
            // priceIcon keep what setPriceText chose.
            if (bean.sellFlag != null && bean.sellFlag == 2) {
                vh.seat.setVisibility(View.VISIBLE);
                vh.price.setVisibility(View.GONE);
                vh.priceIcon.setVisibility(View.GONE);
            } else {
                vh.seat.setVisibility(View.GONE);
            }

            // A null zeroSchedule counts as false.
            if (bean.zeroSchedule == null || !bean.zeroSchedule) {
                vh.tView.setVisibility(View.GONE);
            } else {
                vh.tView.setVisibility(View.VISIBLE);
            }

            // TextUtils.equals is null-safe; a null scheduleId becomes the string "null" here.
            if (TextUtils.equals(selectedScheduleId, String.valueOf(bean.scheduleId))) {
                vh.itemView.findViewById(R.id.content)
                        .setBackgroundResource(ColorTheme.isDarkMode() ?
                                R.drawable.fast_schedule_select_dm
                                : R.drawable.fast_schedule_select);
            } else {
                vh.itemView.findViewById(R.id.content)
                        .setBackgroundResource(R.drawable.oscar_cinema_list_schedule_selector);
            }

            if (vh.scheduleTagView != null) {
                SchedulePageTagViewMo scheduleTagVO = bean.scheduleTagVO;
                if (null != scheduleTagVO && !TextUtils.isEmpty(scheduleTagVO.scheduleTag)) {
                    vh.scheduleTagView.setVisibility(View.VISIBLE);
                    vh.scheduleTagView.setText(bean.scheduleTagVO.scheduleTag);
                } else {
                    // INVISIBLE keeps the tag's space so this tile lines up with neighbours that
                    // have a tag; GONE removes it.
                    if (showTagPlaceholder) {
                        vh.scheduleTagView.setVisibility(View.INVISIBLE);
                    } else {
                        vh.scheduleTagView.setVisibility(View.GONE);
                    }
                }
            }

            // Width rule: 116dp when a card discount tag, a festival price tag or a special tag
            // URL is present, otherwise 104dp. The later checks only widen, never narrow.
            ViewGroup.LayoutParams layoutParams = vh.contentView.getLayoutParams();
            //优惠标 补位
            if (null != bean.scheduleTagVO && !TextUtils.isEmpty(bean.scheduleTagVO.cardDiscountTag)) {
                vh.deductionView.setVisibility(View.VISIBLE);
                vh.deductionView.setText(bean.scheduleTagVO.cardDiscountTag);
                layoutParams.width = DensityUtil.dp2px(116.0F);
                // Only the version branch gives a positive size, so the deduction text follows
                // that 10sp size. Otherwise it keeps the size it already had.
                if (seatHallTextSize > 0) {
                    vh.deductionView.setTextSize(seatHallTextSize);
                }
            } else {
                if (showDeductionPlaceholder) {
                    vh.deductionView.setVisibility(View.INVISIBLE);
                    if (seatHallTextSize > 0) {
                        vh.deductionView.setTextSize(seatHallTextSize);
                    }
                    // Cleared so the invisible placeholder is not measured with a recycled view's
                    // old tag text.
                    vh.deductionView.setText("");
                } else {
                    vh.deductionView.setVisibility(View.GONE);
                }
                layoutParams.width = DensityUtil.dp2px(104.0F);
            }
            if (null != bean.scheduleTagVO && !TextUtils.isEmpty(bean.scheduleTagVO.festivalPriceTag)) {
                layoutParams.width = DensityUtil.dp2px(116.0F);
            }
            if (null != bean.specialScheduleTag && !TextUtils.isEmpty(bean.specialScheduleTag.tagUrl)) {
                layoutParams.width = DensityUtil.dp2px(116.0F);
            }
            // Assigning the params back applies the new width.
            vh.contentView.setLayoutParams(layoutParams);

            // Set on each bind so a recycled view dispatches clicks to the item now bound to it.
            holder.itemView.setOnClickListener(this);

            if (hideSpecialTag) {
                vh.specialScheduleTagView.setVisibility(View.GONE);
            } else {
                if (null != bean.specialScheduleTag && !TextUtils.isEmpty(bean.specialScheduleTag.tagUrl)) {
                    vh.specialScheduleTagView.setRadiusClipModel(true);
                    MoImageFitHelper.loadFitWidthView(vh.specialScheduleTagView, DensityUtil.dp2px(15.0F), bean.specialScheduleTag.tagUrl);
                    vh.specialScheduleTagView.setVisibility(View.VISIBLE);
                } else {
                    vh.specialScheduleTagView.setVisibility(View.GONE);
                }
            }
            if (cinemaInfo != null) {
                // Exposure tracking on the time view. The spm repeats the item position, so
                // position 3 gives "cinema_3.ditem_3". cinemaId and the schedule id must be
                // non-null here because toString is called on them.
                UtTracker.INSTANCE.bindView(vh.time).setSpm(StringBuilderUtil2.createBuilder("cinema_").append(getPosition()).append(".ditem_").append(getPosition()).toString()).setExposeId(((FastSelectScheduleVO) data).scheduleId.toString()).setEventName("CinemaFilmItemExpose")
                        .addArg("page", "FloatCinemaListFilm")
                        .addArg("show_id", cinemaInfo.showId)
                        .addArg("cinemaId", cinemaInfo.cinemaId.toString())
                        .addArg("collect", cinemaInfo.alwaysGO ? "1" : "0")
                        .addArg("frequent", cinemaInfo.isFrequent() ? "1" : "0")
                        .addArg("lasttime", cinemaInfo.isLasttime() ? "1" : "0")
                        .addArg("recommend_schedule", cinemaInfo.isRecommendCinema() ? "1" : "0")
                        .addBooleanArg("special", cinemaInfo.isContainSpecialSchedule())
                        .commit();
            }
        }

    }

    /**
     * Chooses one price display in priority order: presale text, then the festival price tag, then
     * nothing when tradePrice is null, else the formatted number with a yen sign. Presale wins
     * even when a festival tag exists.
     */
    private void setPriceText(TextView price, TextView priceIcon, FastSelectScheduleVO bean, DecimalFormat format) {
        if (null != $surgeonFlag && InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, bean, price, priceIcon, format});
            return;
        }
        if (presale) {
            priceIcon.setVisibility(View.GONE);
            price.setVisibility(View.VISIBLE);
            price.setText(price.getContext().getString(R.string.cinema_presale_seat));
        } else if (null != bean.scheduleTagVO && !TextUtils.isEmpty(bean.scheduleTagVO.festivalPriceTag)) {
            price.setVisibility(View.VISIBLE);
            priceIcon.setVisibility(View.GONE);
            price.setText(bean.scheduleTagVO.festivalPriceTag);
        } else if (bean.tradePrice == null) {
            price.setVisibility(View.GONE);
            priceIcon.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            priceIcon.setVisibility(View.VISIBLE);
            priceIcon.setText(Html.fromHtml("&yen;"));
            // 价格以分为单位
            String priceText = format.format(bean.tradePrice.intValue() / 100.0F);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString priceSpan = new SpannableString(priceText);
            // The 13dp span covers only the number, so the "起" suffix keeps the view's own text
            // size.
            priceSpan.setSpan(new AbsoluteSizeSpan(DisplayHelper.INSTANCE.dp2px(13.0F)), 0, priceSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(priceSpan);
            // A null hasDiffAreaPrice counts as false.
            if (bean.hasDiffAreaPrice != null && bean.hasDiffAreaPrice) {
                builder.append(new SpannableString("起"));
            }
            price.setText(builder);
        }
        price.requestLayout();
    }


    @Override
    public void onClick(View v) {
        if (null != $surgeonFlag && InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, v});
        } else {
            if (eventListener != null) {
                // Sends the schedule-select event with the cinema info and this tile's schedule;
                // with no listener the click does nothing.
                eventListener.onEvent(CinemaInPageItem.SCHEDULE_SELECT_EVENT, cinemaInfo, getData());
            }
        }

    }

    /**
     * Read by setPriceText during binding, so a change appears only after the item is rebound.
     */
    public void setPresale(boolean presale) {
        if (null != $surgeonFlag && InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, presale});
        } else {
            this.presale = presale;
        }

    }

    /**
     * Looks up every view once at creation so binds don't repeat findViewById.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView time;
        public TextView price;
        public TextView hall;
        public TextView seat;
        public TextView priceIcon;
        public TextView scheduleTagView;
        public TextView deductionView;
        public ViewGroup contentView;
        public MoImageView specialScheduleTagView;
        public View tView;
        public float hallTextSize;

        public ViewHolder(View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.time);
            price = (TextView) itemView.findViewById(R.id.price);
            hall = itemView.findViewById(R.id.hall);
            // Captured once from the inflated layout, before any bind changes it, so binds can
            // restore the original pixel size.
            hallTextSize = hall.getTextSize();
            seat = itemView.findViewById(R.id.seat);
            priceIcon = (TextView) itemView.findViewById(R.id.price_icon);
            tView = itemView.findViewById(R.id.show_tomorrow);
            deductionView = itemView.findViewById(R.id.deduction_price);
            contentView = itemView.findViewById(R.id.content);
            scheduleTagView = itemView.findViewById(R.id.schedule_tag);
            specialScheduleTagView = itemView.findViewById(R.id.special_schedule_tag);
            // Price and yen sign take the theme's primary colour once at creation; binding never
            // resets it.
            priceIcon.setTextColor(ColorTheme.getPrimaryColor());
            price.setTextColor(ColorTheme.getPrimaryColor());
        }
    }

    /**
     * Takes effect on the next bind of this item.
     */
    public void setSelectedScheduleId(String selectedScheduleId) {
        if (null != $surgeonFlag && InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, selectedScheduleId});
        } else {
            this.selectedScheduleId = selectedScheduleId;
        }

    }

    /**
     * The schedule VO becomes the item's data through the superclass, along with the listener.
     */
    public FastSelectScheduleItem(PageCinameMo cinemaInfo, FastSelectScheduleVO scheduleList, boolean showTagPlaceholder, boolean showDeductionPlaceholder, OnItemEventListener eventListener) {
        super(scheduleList, eventListener);
        this.showDeductionPlaceholder = showDeductionPlaceholder;
        priceFormat = new DecimalFormat("0.##");
        this.cinemaInfo = cinemaInfo;
        this.showTagPlaceholder = showTagPlaceholder;
    }
}
