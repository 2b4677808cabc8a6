/*
 * Fills one row of a RecyclerView list of screenings for a single cinema: start and end times,
 * hall, version, price, sale button, promotional tags, an activity banner and tracking events. The
 * constructor stores a SchedulePageScheduleViewMo as the item's data, along with a display mode, a
 * click listener and ids. onBindViewHolder pushes that data into the ViewHolder's views. The
 * private helpers build tag views and derive flags such as sellable, closed and card discount.
 * Clicks go to static handlers that either call the OnFilmChildOnClickListener or open a
 * PricePopupWindow. Binding writes the fields hasVipTag, specialTag and starMeetingTag, and
 * helpers and click handlers called later read them. Almost every method first asks InstrumentAPI
 * whether $surgeonFlag handles its key; if it does, surgeon$dispatch runs in place of the method
 * body.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.moimage.MoImageViewState;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.app.ui.schedule.listener.OnFilmChildOnClickListener;
import com.taobao.movie.android.app.ui.schedule.widget.PricePopupWindow;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MoTipPopWindow;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.oscar.viewmodel.ScheduleActivityBannerMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageTagViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SpecialActivityTagViewMo;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.android.utils.SizeSpanUtil;

import unnamed.CodeTextFormatter;
import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import unnamed.MoImageFitHelper;
import unnamed.NavigatorProxy;
import unnamed.RegionInfoProxy;
import unnamed.ResourceUtils;
import unnamed.RoundingParams;
import unnamed.ShapeBuilder;
import unnamed.SimplifiedTitleBarHelper;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils7;
import unnamed.TextViewAppender2;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.ViewUtils4;
import unnamed.CollectionUtils6;

/**
 * Every method casts the inherited data field to SchedulePageScheduleViewMo, so the item must
 * always be built with that type. The interface ScheduleItemConstants adds no behaviour that this
 * code relies on.
 */
public class FilmScheduleDataItem extends RecyclerExtDataItem implements ScheduleItemConstants {
    /**
     * Static and shared by all instances. Each guarded method passes its own string key ("1" to
     * "15") to InstrumentAPI.support. When that returns true, the method returns or discards
     * surgeon$dispatch's result and skips its local body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set during binding when a wanda88Vip or specialBuyer tag is shown, and cleared when the
     * screening is closed. setViewVisibleUnless reads it, so while it is true the tvNotEnough hint
     * stays hidden even if sellFlag is 1.
     */
    private boolean hasVipTag;
    /**
     * May be null. onMainClick and onSellClick check it before forwarding a click, so an item
     * without a listener simply ignores taps.
     */
    OnFilmChildOnClickListener childClickListener;
    private String cinemaId;
    private String cinemaName;
    /**
     * Selects one of the binding branches: 1 shows no price and an exchange-style button, 2 and 3
     * show the price with a rebooking or seat label, and any other value is the normal purchase
     * layout.
     */
    private int displayMode;
    /**
     * Passed back to the listener on every forwarded click. It is also written into the tracking
     * args, and the exposure tag uses index - 1.
     */
    private int index;
    private String scheduleId;
    private String showId;
    /**
     * These two tags are copied from the current data's scheduleTag during binding. The tag
     * builders and click handlers check them for null only to decide whether to send their
     * tracking events.
     */
    TagVO specialTag = null;
    TagVO starMeetingTag = null;
    /**
     * One listener instance is shared by every price-related view (explain text, equity deduction
     * text, contrast price layout, real value container). Binding attaches it only when the data
     * has itemDetails.
     */
    private View.OnClickListener itemClickListener = view -> onPriceDetailClick(this, view);

    /**
     * Caches every child view the item touches so binding does not repeat findViewById. The
     * tag-view fields (bogoView, promotionGoods, etc.) are not looked up here; each bind reassigns
     * them from the views it adds to exFlowLayout.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        /**
         * Static accessors that let code outside the holder reach the activity description and the
         * expand control, which are private fields.
         */
        static TextView getActivityContent(ViewHolder holder) {
            return holder.activityContent;
        }

        static View getExpandableView(ViewHolder holder) {
            return holder.expandableView;
        }

        private TextView activityContent;
        private MoImageView activityImage;
        private LinearLayout activityLL;
        private TextView beginTime;
        private TextView bogoView;
        private View buyZone;
        private View contentZone;
        private LinearLayout contrastPriceLayout;
        private TextView endTime;
        private ExFlowLayout exFlowLayout;
        private IconFontTextView expandableIconf;
        private View expandableView;
        private TextView explainTxt;
        private TextView filmFestival;
        private TextView hallNum;
        private LinearLayout mAllValueContainer;
        private LinearLayout mEquityDeductionLayout;
        private TextView mEquityDeductonView;
        private LinearLayout mRealValueContainer;
        private View memberCardPriceDash;
        private TextView memberCardPrice;
        private TextView memberCardPriceSuffix;
        private TextView preSchedule;
        private TextView priceUnit;
        private TextView promotionCash;
        private TextView promotionGoods;
        /**
         * Holds the image tag built by addSpecialImageTag on the last bind. It is null when the
         * data had no special schedule tag, which is why the closed branch checks it before hiding
         * it.
         */
        private MoImageView realSpecialSchedule;
        private TextView realValue;
        private ImageView redPacketView;
        private TextView scheduleSaleBtn;
        private TextView showInfo;
        private TextView singleGoods;
        private TextView specialBuyerTag;
        private TextView specialSchedule;
        private TextView starSchedule;
        private View startContainer;
        private View startDivider;
        private TextView startDate;
        private TextView startTime;
        private TextView tv88Vip;
        private TextView tvNotEnough;
        private TextView zeroSchedule;

        /**
         * Looks up the views from the inflated layout, then applies theme colours once per holder.
         * The closed and open branches of onBindViewHolder reset these colours on every bind
         * because the holder is reused across rows.
         */
        public ViewHolder(View view) {
            super(view);
            this.contentZone = view.findViewById(R.id.content_zone);
            this.beginTime = view.findViewById(R.id.begin_time);
            this.endTime = view.findViewById(R.id.end_time);
            this.showInfo = view.findViewById(R.id.schedule_show_info);
            this.hallNum = view.findViewById(R.id.hall_num);
            this.mAllValueContainer = view.findViewById(R.id.all_value_container);
            this.memberCardPriceSuffix = view.findViewById(R.id.schedule_member_card_price_suffix);
            this.memberCardPriceDash = view.findViewById(R.id.card_price_dash_line);
            this.memberCardPrice = view.findViewById(R.id.schedule_member_card_price);
            this.realValue = view.findViewById(R.id.real_value);
            this.priceUnit = view.findViewById(R.id.price_unit);
            this.mRealValueContainer = view.findViewById(R.id.real_value_container);
            this.contrastPriceLayout = view.findViewById(R.id.contrast_price_container);
            this.promotionCash = view.findViewById(R.id.oscar_schedule_list_promotion_cash);
            this.exFlowLayout = (ExFlowLayout) view.findViewById(R.id.cinema_function_tag_container);
            this.buyZone = view.findViewById(R.id.buy_zone);
            this.scheduleSaleBtn = view.findViewById(R.id.oscar_schedule_sale_btn);
            this.tvNotEnough = view.findViewById(R.id.tv_not_enough);
            this.tv88Vip = view.findViewById(R.id.tv_88Vip);
            this.specialBuyerTag = view.findViewById(R.id.tv_special_buyer_tag);
            this.zeroSchedule = view.findViewById(R.id.oscar_schedule_list_zero_schedule);
            this.startContainer = view.findViewById(R.id.oscar_schedule_start_container);
            this.startDivider = view.findViewById(R.id.oscar_schedule_sale_divider);
            this.startDate = view.findViewById(R.id.oscar_schedule_sale_start_date);
            this.startTime = view.findViewById(R.id.oscar_schedule_sale_start_time);
            this.redPacketView = view.findViewById(R.id.schedule_red_packet_tag);
            this.mEquityDeductonView = view.findViewById(R.id.equity_deduction_txt);
            this.mEquityDeductionLayout = view.findViewById(R.id.equity_deduction_layout);
            this.explainTxt = view.findViewById(R.id.tv_explain);
            // Gives the zero-schedule banner a solid background with corner radii 0, 0, 3dp and
            // 3dp in setCornerRadii's argument order.
            ShapeBuilder.create().setCornerRadii(0.0f, 0.0f, DensityUtil4.dip2px(3.0f), DensityUtil4.dip2px(3.0f)).setSolidColor(ResourceUtils.parseColor("#1A148AFF")).into(this.zeroSchedule);
            this.activityLL = view.findViewById(R.id.activity_ll);
            this.activityContent = view.findViewById(R.id.activity_content);
            this.expandableView = view.findViewById(R.id.expandable_view);
            this.activityImage = view.findViewById(R.id.activity_image);
            this.expandableIconf = view.findViewById(R.id.expandable_iconf);
            this.promotionCash.setTextColor(ColorTheme.primaryColor());
            this.realValue.setTextColor(ColorTheme.primaryColor());
            this.priceUnit.setTextColor(ColorTheme.primaryColor());
            this.memberCardPriceSuffix.setTextColor(ColorTheme.primaryColor());
            this.memberCardPrice.setTextColor(ColorTheme.primaryColor());
            this.scheduleSaleBtn.setTextColor(ColorTheme.primaryColor());
            // The contrast price background is picked once, when the holder is created, from the
            // dark-mode flag at that moment; binding does not change it.
            this.contrastPriceLayout.setBackgroundResource(ColorTheme.isDarkMode() ? R.drawable.schedule_card_price_bg_dm : R.drawable.schedule_card_price_bg);
        }
    }

    /**
     * The view model goes to the superclass as data, with null as the second argument. cinemaId
     * feeds only the bogo tracking, cinemaName feeds only the price popup, and scheduleId and
     * showId feed tracking args.
     */
    public FilmScheduleDataItem(SchedulePageScheduleViewMo schedulePageScheduleViewMo, int displayMode, OnFilmChildOnClickListener onFilmChildOnClickListener, String cinemaId, String cinemaName, String scheduleId, String showId, int index) {
        super(schedulePageScheduleViewMo, null);
        this.displayMode = displayMode;
        this.childClickListener = onFilmChildOnClickListener;
        this.cinemaId = cinemaId;
        this.scheduleId = scheduleId;
        this.cinemaName = cinemaName;
        this.index = index;
        this.showId = showId;
    }

    /**
     * True only when scheduleTag exists and its cardDiscountTag is non-empty. Binding uses it to
     * show the equity deduction row, and showPricePopup uses it to pick the popup's anchor view.
     */
    private boolean hasCardDiscount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        SchedulePageScheduleViewMo schedulePageScheduleViewMo = (SchedulePageScheduleViewMo) this.data;
        if (schedulePageScheduleViewMo.scheduleTag == null || TextUtils.isEmpty(((SchedulePageScheduleViewMo) this.data).scheduleTag.cardDiscountTag)) {
            return false;
        }
        return true;
    }

    /**
     * An empty or null string hides the view entirely rather than leaving an empty gap. Otherwise
     * the view is shown and the text is set, so a view hidden by an earlier bind becomes visible
     * again.
     */
    private void setTextOrHide(TextView textView, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, textView, str});
        } else if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }
    }

    /**
     * Shows the view only when z is true and hasVipTag is false; in every other case it is set to
     * GONE. Binding must therefore update hasVipTag before calling this, which it does in the
     * scheduleTag block.
     */
    private void setViewVisibleUnless(View view, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view, z});
            return;
        }
        int i = 0;
        if (!z || this.hasVipTag) {
            i = 8;
        }
        view.setVisibility(i);
    }

    /**
     * Acts on the holder returned by getBoundHolder(), not on the holder passed to
     * onBindViewHolder, and does nothing if that is null. It toggles the promotion cash, real
     * value and contrast price views together.
     */
    private void setTagsVisible(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, z});
            return;
        }
        int i = 0;
        if (!z) {
            i = 8;
        }
        ViewHolder viewHolder = (ViewHolder) getBoundHolder();
        if (viewHolder != null) {
            viewHolder.promotionCash.setVisibility(i);
            viewHolder.realValue.setVisibility(i);
            viewHolder.contrastPriceLayout.setVisibility(i);
        }
    }

    /**
     * Every FilmScheduleDataItem inflates the same row layout, whatever its display mode.
     */
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Integer) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return R.layout.oscar_cinema_frag_schedule_list;
    }

    /**
     * Binds in fixed stages: price-click wiring, activity banner, times and zero-schedule margin,
     * sale-start info, tags, mode-specific price and button, button style, card discount, closed
     * or open styling, tracking, and click listeners. Later stages override earlier ones. For
     * example, the closed stage hides tags and views that the mode stages made visible, so
     * reordering the stages changes what is shown.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // formatTradePrice is the text shown as the main price. The mode 2/3 and default branches
        // later split it at the first dot. The parse attempts in the try block only touch the
        // values and catch NumberFormatException.
        String formatTradePrice = SimplifiedTitleBarHelper.instance.formatTradePrice((SchedulePageScheduleViewMo) this.data);
        String formatPriceYuan = OscarUtilV2.INSTANCE.formatPriceYuan(((SchedulePageScheduleViewMo) this.data).cinemaPrice);
        try {
            Float.valueOf(formatPriceYuan.replace("\uffe5", "")).floatValue();
            Float.valueOf(formatTradePrice).floatValue();
        } catch (NumberFormatException ignored) {
        }
        // Price-detail listeners are attached only when there are itemDetails to show. In the
        // empty case they are removed and the text views are also made non-clickable, because the
        // holder may still carry listeners from a previous row.
        if (!CollectionUtils6.isEmpty(((SchedulePageScheduleViewMo) this.data).itemDetails)) {
            holder.explainTxt.setOnClickListener(this.itemClickListener);
            holder.mEquityDeductonView.setOnClickListener(this.itemClickListener);
            holder.contrastPriceLayout.setOnClickListener(this.itemClickListener);
            holder.mRealValueContainer.setOnClickListener(this.itemClickListener);
        } else {
            holder.explainTxt.setOnClickListener(null);
            holder.explainTxt.setClickable(false);
            holder.mEquityDeductonView.setOnClickListener(null);
            holder.mEquityDeductonView.setClickable(false);
            holder.contrastPriceLayout.setOnClickListener(null);
            holder.mRealValueContainer.setOnClickListener(null);
        }
        // Only the first banner is used. The banner row appears only when that banner exists and
        // has both a description and an image; if either is missing, the whole row is hidden.
        if (!CollectionUtils6.isNotEmpty(((SchedulePageScheduleViewMo) this.data).scheduleActivityBanners) || ((SchedulePageScheduleViewMo) this.data).scheduleActivityBanners.get(0) == null) {
            holder.activityLL.setVisibility(View.GONE);
        } else {
            ScheduleActivityBannerMo scheduleActivityBannerMo = ((SchedulePageScheduleViewMo) this.data).scheduleActivityBanners.get(0);
            if (TextUtils.isEmpty(scheduleActivityBannerMo.activityDesc) || TextUtils.isEmpty(scheduleActivityBannerMo.activityImage)) {
                holder.activityLL.setVisibility(View.GONE);
            } else {
                holder.activityLL.setVisibility(View.VISIBLE);
                // Without an activityUrl, the arrow icon is hidden and the click listener is
                // cleared, so a reused row cannot navigate to a previous banner's URL.
                if (TextUtils.isEmpty(scheduleActivityBannerMo.activityUrl)) {
                    holder.expandableIconf.setVisibility(View.GONE);
                    holder.activityLL.setOnClickListener(null);
                } else {
                    holder.expandableIconf.setVisibility(View.VISIBLE);
                    holder.activityLL.setOnClickListener(view -> NavigatorProxy.INSTANCE.handleUrl(view.getContext(), scheduleActivityBannerMo.activityUrl));
                }
                MoImageFitHelper.loadFitWidthView(holder.activityImage, DensityUtil4.dip2px(15.0f), scheduleActivityBannerMo.activityImage);
                holder.activityContent.setText(scheduleActivityBannerMo.activityDesc);
                // getLineCount is valid only after layout, so the check waits for the next global
                // layout. The listener removes itself on its first call so each bind runs the
                // check only once.
                holder.activityContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.activityContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // the expand control only makes sense once the description wraps
                        holder.expandableView.setVisibility(holder.activityContent.getLineCount() > 1 ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }
        holder.beginTime.setText(((SchedulePageScheduleViewMo) this.data).openTime);
        // The end time is shown as closeTime followed by the fixed suffix "散场", built through a
        // fresh StringBuilder and set on endTime.
        TextViewAppender2.appendAndSetText(new StringBuilder(), ((SchedulePageScheduleViewMo) this.data).closeTime, "散场", holder.endTime);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.contentZone.getLayoutParams();
        // When the zero-schedule banner is shown, it sits directly above the content, so the top
        // margin is 0. Otherwise the content gets a 6dp margin. The params are set again so the
        // change takes effect on a reused holder.
        if (((SchedulePageScheduleViewMo) this.data).zeroSchedule) {
            holder.zeroSchedule.setVisibility(View.VISIBLE);
            layoutParams.topMargin = 0;
        } else {
            holder.zeroSchedule.setVisibility(View.GONE);
            layoutParams.topMargin = DensityUtil4.dip2px(6.0f);
        }
        holder.contentZone.setLayoutParams(layoutParams);
        // A sellable row shows the buy zone. An unsellable row hides it and shows sale-start
        // information instead, built from sellDate and sellTip.
        if (isSellable((SchedulePageScheduleViewMo) this.data)) {
            holder.buyZone.setVisibility(View.VISIBLE);
            holder.startContainer.setVisibility(View.GONE);
        } else {
            holder.buyZone.setVisibility(View.GONE);
            holder.startContainer.setVisibility(View.VISIBLE);
            // Cases: date and tip both present show date, divider and tip. A date alone shows just
            // the date. A tip alone shows just the tip in startTime. Neither hides the container,
            // though isSellable would report that case as sellable and so it does not reach this
            // branch.
            if (TextUtils.isEmpty(((SchedulePageScheduleViewMo) this.data).sellDate)) {
                if (TextUtils.isEmpty(((SchedulePageScheduleViewMo) this.data).sellTip)) {
                    holder.startContainer.setVisibility(View.GONE);
                } else {
                    holder.startDate.setVisibility(View.GONE);
                    holder.startDivider.setVisibility(View.GONE);
                    holder.startTime.setVisibility(View.VISIBLE);
                    holder.startTime.setText(((SchedulePageScheduleViewMo) this.data).sellTip);
                }
            } else {
                holder.startDate.setVisibility(View.VISIBLE);
                holder.startDate.setText(((SchedulePageScheduleViewMo) this.data).sellDate);
                if (TextUtils.isEmpty(((SchedulePageScheduleViewMo) this.data).sellTip)) {
                    holder.startTime.setVisibility(View.GONE);
                    holder.startDivider.setVisibility(View.GONE);
                } else {
                    holder.startTime.setVisibility(View.VISIBLE);
                    holder.startDivider.setVisibility(View.VISIBLE);
                    holder.startTime.setText(((SchedulePageScheduleViewMo) this.data).sellTip);
                }
            }
        }
        SchedulePageTagViewMo scheduleTag = ((SchedulePageScheduleViewMo) this.data).scheduleTag;
        SpecialActivityTagViewMo specialActivityTagViewMo;
        // The red packet icon appears only when specialActivityTagVO exists and its type is
        // exactly 1. A missing scheduleTag or tag, or any other type, hides it.
        if (scheduleTag == null || (specialActivityTagViewMo = scheduleTag.specialActivityTagVO) == null || specialActivityTagViewMo.type != 1) {
            holder.redPacketView.setVisibility(View.GONE);
        } else {
            holder.redPacketView.setVisibility(View.VISIBLE);
        }
        SchedulePageTagViewMo scheduleTag1 = ((SchedulePageScheduleViewMo) this.data).scheduleTag;
        String saleActivityTag;
        String activityTag;
        String preScheduleTag;
        String festivalTag;
        String singleShowSaleActivityTag;
        String exhibitionTag;
        String buyOneAndGetOneFreeTag;
        // All tag strings are gathered here so the three mode branches can share them. When
        // scheduleTag is null they are all null, so addTextTag adds nothing and setTextOrHide
        // hides promotionCash.
        if (scheduleTag1 != null) {
            saleActivityTag = scheduleTag1.saleActivityTag;
            // A non-empty new-user tag takes precedence over activityTag for the promotion cash
            // text.
            if (TextUtils.isEmpty(scheduleTag1.getNewUserTag())) {
                activityTag = ((SchedulePageScheduleViewMo) this.data).scheduleTag.activityTag;
            } else {
                activityTag = ((SchedulePageScheduleViewMo) this.data).scheduleTag.getNewUserTag();
            }
            SchedulePageTagViewMo scheduleTag2 = ((SchedulePageScheduleViewMo) this.data).scheduleTag;
            preScheduleTag = scheduleTag2.preScheduleTag;
            festivalTag = scheduleTag2.festivalTag;
            this.starMeetingTag = scheduleTag2.starMeetingTagVO;
            singleShowSaleActivityTag = scheduleTag2.singleShowSaleActivityTag;
            exhibitionTag = scheduleTag2.exhibitionTag;
            buyOneAndGetOneFreeTag = scheduleTag2.buyOneAndGetOneFreeTag;
            String specialPriceTag = scheduleTag2.specialPriceTag;
            this.specialTag = scheduleTag2.specialScheduleTag;
            // Showing the 88VIP tag sets hasVipTag, which later suppresses the tvNotEnough hint
            // through setViewVisibleUnless.
            if (scheduleTag2.wanda88VipTag != null) {
                holder.tv88Vip.setVisibility(View.VISIBLE);
                holder.tv88Vip.setText(((SchedulePageScheduleViewMo) this.data).scheduleTag.wanda88VipTag);
                this.hasVipTag = true;
            } else {
                holder.tv88Vip.setVisibility(View.GONE);
                this.hasVipTag = false;
            }
            // The specialBuyer tag replaces the 88VIP tag: if both are present, tv88Vip is hidden
            // again. hasVipTag becomes true either way.
            if (((SchedulePageScheduleViewMo) this.data).scheduleTag.specialBuyerTag != null) {
                holder.specialBuyerTag.setVisibility(View.VISIBLE);
                holder.specialBuyerTag.setText(((SchedulePageScheduleViewMo) this.data).scheduleTag.specialBuyerTag);
                if (holder.tv88Vip.getVisibility() == 0) {
                    holder.tv88Vip.setVisibility(View.GONE);
                }
                this.hasVipTag = true;
            } else {
                holder.specialBuyerTag.setVisibility(View.GONE);
            }
        } else {
            // With no scheduleTag, both VIP-style badges are hidden.
            holder.tv88Vip.setVisibility(View.GONE);
            holder.specialBuyerTag.setVisibility(View.GONE);
            activityTag = null;
            exhibitionTag = null;
            buyOneAndGetOneFreeTag = null;
            saleActivityTag = null;
            singleShowSaleActivityTag = null;
            preScheduleTag = null;
            festivalTag = null;
        }
        // Reset first so each mode branch decides afresh whether the hint is shown; the sellFlag 2
        // path never calls setViewVisibleUnless and so leaves it hidden.
        holder.tvNotEnough.setVisibility(View.GONE);
        int mode = this.displayMode;
        // Mode 1 shows no price at all: promotion cash, real value, unit and contrast price are
        // all hidden, and only the tags and the sale button remain.
        if (mode == 1) {
            setTagsVisible(false);
            holder.promotionCash.setVisibility(View.GONE);
            holder.realValue.setVisibility(View.GONE);
            holder.priceUnit.setVisibility(View.GONE);
            // The flow layout is cleared and refilled on every bind in a fixed order: special
            // image, buy-one-get-one, sale activity, pre-schedule, festival, star meeting,
            // single-show sale, exhibition. Tags with no text or TagVO return null, and the
            // matching holder field becomes null.
            if (holder.exFlowLayout != null) {
                holder.exFlowLayout.removeAllViews();
                holder.realSpecialSchedule = addSpecialImageTag(holder.exFlowLayout, this.specialTag);
                holder.bogoView = addTextTag(holder.exFlowLayout, buyOneAndGetOneFreeTag, ColorTheme.primaryColor());
                holder.promotionGoods = addTextTag(holder.exFlowLayout, saleActivityTag, ColorTheme.primaryColor());
                holder.preSchedule = addTextTag(holder.exFlowLayout, preScheduleTag, ResourceUtils.getColor(R.color.tpp_secondary_blue));
                holder.specialSchedule = addTextTag(holder.exFlowLayout, festivalTag, ResourceUtils.getColor(R.color.tpp_secondary_purple));
                holder.starSchedule = addStyledTag(holder.exFlowLayout, null, ResourceUtils.getColor(R.color.tpp_secondary_purple), this.starMeetingTag);
                holder.singleGoods = addTextTag(holder.exFlowLayout, singleShowSaleActivityTag, ColorTheme.primaryColor());
                holder.filmFestival = addTextTag(holder.exFlowLayout, exhibitionTag, ResourceUtils.getColor(R.color.tpp_secondary_purple));
            }
            if (((SchedulePageScheduleViewMo) this.data).sellFlag == 2) {
                holder.scheduleSaleBtn.setText("　满座　");
            } else {
                holder.scheduleSaleBtn.setText("选座兑换");
                setViewVisibleUnless(holder.tvNotEnough, ((SchedulePageScheduleViewMo) this.data).sellFlag == 1);
            }
            holder.contrastPriceLayout.setVisibility(View.GONE);
        } else if (mode == 2 || mode == 3) {
            // Modes 2 and 3 share the price layout with the default branch but label the button
            // differently and have no tinyTag check.
            setTagsVisible(true);
            if (holder.exFlowLayout != null) {
                holder.exFlowLayout.removeAllViews();
                holder.realSpecialSchedule = addSpecialImageTag(holder.exFlowLayout, this.specialTag);
                holder.bogoView = addTextTag(holder.exFlowLayout, buyOneAndGetOneFreeTag, ColorTheme.primaryColor());
                holder.promotionGoods = addTextTag(holder.exFlowLayout, saleActivityTag, ColorTheme.primaryColor());
                holder.preSchedule = addTextTag(holder.exFlowLayout, preScheduleTag, ResourceUtils.getColor(R.color.tpp_secondary_blue));
                holder.specialSchedule = addTextTag(holder.exFlowLayout, festivalTag, ResourceUtils.getColor(R.color.tpp_secondary_purple));
                holder.starSchedule = addStyledTag(holder.exFlowLayout, null, ResourceUtils.getColor(R.color.tpp_secondary_purple), this.starMeetingTag);
                holder.singleGoods = addTextTag(holder.exFlowLayout, singleShowSaleActivityTag, ColorTheme.primaryColor());
                holder.filmFestival = addTextTag(holder.exFlowLayout, exhibitionTag, ResourceUtils.getColor(R.color.tpp_secondary_purple));
            }
            setTextOrHide(holder.promotionCash, activityTag);
            String decimalPart;
            // The price is split at the first dot so the integer and fractional parts can be
            // passed separately. For example, "39.9" becomes integerPart "39" and decimalPart
            // ".9", while "40" keeps decimalPart "". An empty price also yields "".
            if (!TextUtils.isEmpty(formatTradePrice) && formatTradePrice.contains(".")) {
                int indexOf = formatTradePrice.indexOf(".");
                String integerPart = formatTradePrice.substring(0, indexOf);
                decimalPart = formatTradePrice.substring(indexOf);
                formatTradePrice = integerPart;
            } else {
                decimalPart = "";
            }
            // Passes the spec string "12,18,12" with three pieces: the currency prefix, the
            // integer part and the decimal part. SizeSpanUtil.buildSizedText builds the styled
            // text from them.
            holder.realValue.setText(SizeSpanUtil.buildSizedText("12,18,12", " ¥ ", formatTradePrice, decimalPart));
            // hasArea controls both the unit view here and the "起" suffix after the member price.
            holder.priceUnit.setVisibility(((SchedulePageScheduleViewMo) this.data).hasArea ? View.VISIBLE : View.GONE);
            if (((SchedulePageScheduleViewMo) this.data).sellFlag == 2) {
                holder.scheduleSaleBtn.setText("满座");
            } else {
                // Outside sellFlag 2, mode 3 gets "座位" and mode 2 gets "改签", and tvNotEnough
                // appears only for sellFlag 1 when no VIP tag is shown.
                holder.scheduleSaleBtn.setText(this.displayMode == 3 ? "座位" : "改签");
                setViewVisibleUnless(holder.tvNotEnough, ((SchedulePageScheduleViewMo) this.data).sellFlag == 1);
            }
            // A missing memberTradePrice yields null and hides the contrast price layout.
            // Otherwise the price is formatted in yuan and shown behind a suffix label.
            String memberPriceText = getMemberPriceText((SchedulePageScheduleViewMo) this.data);
            if (TextUtils.isEmpty(memberPriceText)) {
                holder.contrastPriceLayout.setVisibility(View.GONE);
            } else {
                holder.contrastPriceLayout.setVisibility(View.VISIBLE);
                // The suffix uses scheduleTag.cardActivityTag when it is present and non-empty,
                // and otherwise the fixed text "影城卡价".
                holder.memberCardPriceSuffix.setText(((SchedulePageScheduleViewMo) this.data).scheduleTag != null && !TextUtils.isEmpty(((SchedulePageScheduleViewMo) this.data).scheduleTag.cardActivityTag)
                        ? ((SchedulePageScheduleViewMo) this.data).scheduleTag.cardActivityTag
                        : "影城卡价");
                // For example, memberPriceText "35" with hasArea true passes "¥35" and "起" to
                // CodeTextFormatter.appendAndSetText for memberCardPrice. With hasArea false it
                // passes "¥35" and "".
                CodeTextFormatter.appendAndSetText(StringUtils7.concat("¥", memberPriceText), ((SchedulePageScheduleViewMo) this.data).hasArea ? "起" : "", holder.memberCardPrice);
            }
        } else {
            // The default branch covers displayMode 0 and any value other than 1, 2 and 3. It uses
            // the same tag, price and member-price steps as modes 2 and 3.
            setTagsVisible(true);
            if (holder.exFlowLayout != null) {
                holder.exFlowLayout.removeAllViews();
                holder.realSpecialSchedule = addSpecialImageTag(holder.exFlowLayout, this.specialTag);
                holder.bogoView = addTextTag(holder.exFlowLayout, buyOneAndGetOneFreeTag, ColorTheme.primaryColor());
                holder.promotionGoods = addTextTag(holder.exFlowLayout, saleActivityTag, ColorTheme.primaryColor());
                holder.preSchedule = addTextTag(holder.exFlowLayout, preScheduleTag, ResourceUtils.getColor(R.color.tpp_secondary_blue));
                holder.specialSchedule = addTextTag(holder.exFlowLayout, festivalTag, ResourceUtils.getColor(R.color.tpp_secondary_purple));
                holder.starSchedule = addStyledTag(holder.exFlowLayout, null, ResourceUtils.getColor(R.color.tpp_secondary_purple), this.starMeetingTag);
                holder.singleGoods = addTextTag(holder.exFlowLayout, singleShowSaleActivityTag, ColorTheme.primaryColor());
                holder.filmFestival = addTextTag(holder.exFlowLayout, exhibitionTag, ResourceUtils.getColor(R.color.tpp_secondary_purple));
            }
            setTextOrHide(holder.promotionCash, activityTag);
            String decimalPart;
            if (!TextUtils.isEmpty(formatTradePrice) && formatTradePrice.contains(".")) {
                int indexOf = formatTradePrice.indexOf(".");
                String integerPart = formatTradePrice.substring(0, indexOf);
                decimalPart = formatTradePrice.substring(indexOf);
                formatTradePrice = integerPart;
            } else {
                decimalPart = "";
            }
            holder.realValue.setText(SizeSpanUtil.buildSizedText("12,18,12", " ¥ ", formatTradePrice, decimalPart));
            holder.priceUnit.setVisibility(((SchedulePageScheduleViewMo) this.data).hasArea ? View.VISIBLE : View.GONE);
            SchedulePageScheduleViewMo scheduleMo = (SchedulePageScheduleViewMo) this.data;
            if (scheduleMo.sellFlag == 2) {
                holder.scheduleSaleBtn.setText("满座");
            } else {
                SchedulePageTagViewMo scheduleTag2 = scheduleMo.scheduleTag;
                // A non-empty tinyTag switches the button label from "购票" to "特惠". A null
                // scheduleTag falls back to "购票".
                if (scheduleTag2 == null || TextUtils.isEmpty(scheduleTag2.tinyTag)) {
                    holder.scheduleSaleBtn.setText("购票");
                } else {
                    holder.scheduleSaleBtn.setText("特惠");
                }
                setViewVisibleUnless(holder.tvNotEnough, ((SchedulePageScheduleViewMo) this.data).sellFlag == 1);
            }
            String memberPriceText = getMemberPriceText((SchedulePageScheduleViewMo) this.data);
            if (TextUtils.isEmpty(memberPriceText)) {
                holder.contrastPriceLayout.setVisibility(View.GONE);
            } else {
                holder.contrastPriceLayout.setVisibility(View.VISIBLE);
                holder.memberCardPriceSuffix.setText(((SchedulePageScheduleViewMo) this.data).scheduleTag != null && !TextUtils.isEmpty(((SchedulePageScheduleViewMo) this.data).scheduleTag.cardActivityTag)
                        ? ((SchedulePageScheduleViewMo) this.data).scheduleTag.cardActivityTag
                        : "影城卡价");
                CodeTextFormatter.appendAndSetText(StringUtils7.concat("¥", memberPriceText), ((SchedulePageScheduleViewMo) this.data).hasArea ? "起" : "", holder.memberCardPrice);
            }
        }
        // The button style is set after the mode branches. sellFlag 2 gets subtitle text on a gray
        // fill; every other value gets the theme colour. Corners are 6dp in dark mode and 16dp
        // otherwise.
        if (((SchedulePageScheduleViewMo) this.data).sellFlag == 2) {
            holder.scheduleSaleBtn.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
            ShapeBuilder.create().setCornerRadius(DensityUtil4.dip2pxFloat(ColorTheme.isDarkMode() ? 6.0f : 16.0f)).setSolidColor(ResourceUtils.getColor(R.color.tpp_gray_5)).into(holder.scheduleSaleBtn);
        } else {
            holder.scheduleSaleBtn.setTextColor(ColorTheme.primaryColor());
            ShapeBuilder.create().setCornerRadius(DensityUtil4.dip2pxFloat(ColorTheme.isDarkMode() ? 6.0f : 16.0f)).setSolidColor(ColorTheme.isDarkMode() ? ResourceUtils.getColor(R.color.dm_cb_primary_light) : ResourceUtils.parseColor("#FFEBEF")).into(holder.scheduleSaleBtn);
        }
        // The equity deduction row shows cardDiscountTag. The explain link inside it appears only
        // when itemDetails exist, matching the listener wiring done at the start of the bind.
        if (hasCardDiscount()) {
            holder.mEquityDeductionLayout.setVisibility(View.VISIBLE);
            holder.mEquityDeductonView.setVisibility(View.VISIBLE);
            holder.mEquityDeductonView.setText(((SchedulePageScheduleViewMo) this.data).scheduleTag.cardDiscountTag);
            if (!CollectionUtils6.isEmpty(((SchedulePageScheduleViewMo) this.data).itemDetails)) {
                holder.explainTxt.setVisibility(View.VISIBLE);
            } else {
                holder.explainTxt.setVisibility(View.GONE);
            }
        } else {
            holder.mEquityDeductonView.setVisibility(View.GONE);
            holder.explainTxt.setVisibility(View.GONE);
            holder.mEquityDeductionLayout.setVisibility(View.GONE);
        }
        // A closed screening overrides almost everything set above. Badges, the hint, deduction,
        // the special image, promotion cash, contrast price and the red packet are hidden, the
        // button reads "停售" on gray, and text and tags are greyed. hasVipTag is cleared.
        if (isClosed()) {
            holder.tv88Vip.setVisibility(View.GONE);
            holder.specialBuyerTag.setVisibility(View.GONE);
            this.hasVipTag = false;
            setViewVisibleUnless(holder.tvNotEnough, false);
            holder.scheduleSaleBtn.setText("停售");
            holder.mEquityDeductonView.setVisibility(View.GONE);
            holder.explainTxt.setVisibility(View.GONE);
            holder.mEquityDeductionLayout.setVisibility(View.GONE);
            // Only clickability is cleared here; the price listeners attached earlier stay set but
            // stop receiving clicks.
            holder.contrastPriceLayout.setClickable(false);
            holder.mRealValueContainer.setClickable(false);
            holder.scheduleSaleBtn.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
            ShapeBuilder.create().setCornerRadius(DensityUtil4.dip2pxFloat(ColorTheme.isDarkMode() ? 6.0f : 16.0f)).setSolidColor(ResourceUtils.getColor(R.color.tpp_gray_5)).into(holder.scheduleSaleBtn);
            holder.beginTime.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            holder.showInfo.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            holder.realValue.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            holder.priceUnit.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            holder.promotionCash.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            if (holder.singleGoods != null) {
                holder.singleGoods.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                holder.singleGoods.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            }
            if (holder.preSchedule != null) {
                holder.preSchedule.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                holder.preSchedule.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            }
            if (holder.specialSchedule != null) {
                holder.specialSchedule.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                holder.specialSchedule.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            }
            if (holder.starSchedule != null) {
                holder.starSchedule.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                holder.starSchedule.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            }
            holder.endTime.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            holder.hallNum.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            if (holder.promotionGoods != null) {
                holder.promotionGoods.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                holder.promotionGoods.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            }
            if (holder.filmFestival != null) {
                holder.filmFestival.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                holder.filmFestival.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            }
            if (holder.bogoView != null) {
                holder.bogoView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
                holder.bogoView.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            }
            // The special tag image cannot be recoloured like the text tags, so it is hidden
            // instead.
            if (holder.realSpecialSchedule != null) {
                holder.realSpecialSchedule.setVisibility(View.GONE);
            }
            holder.promotionCash.setVisibility(View.GONE);
            holder.contrastPriceLayout.setVisibility(View.GONE);
            holder.redPacketView.setVisibility(View.GONE);
            // Bold markers inside showVersion and hallName are rewritten to font-colour tags
            // before Html.fromHtml, so the highlighted part is coloured. The closed branch and the
            // open branch use different colours.
            String showVersionHtml = ((SchedulePageScheduleViewMo) this.data).showVersion.replaceAll("<b>", "<font color=\"#CED1D6\">").replaceAll("</b>", "</font>");
            holder.showInfo.setText(Html.fromHtml(showVersionHtml));
            String hallNameHtml = ((SchedulePageScheduleViewMo) this.data).hallName.replaceAll("<b>", "<font color=\"#CED1D6\">").replaceAll("</b>", "</font>");
            holder.hallNum.setText(Html.fromHtml(hallNameHtml));
        } else {
            // The open branch restores every colour and clickability the closed branch may have
            // changed. Without it, a holder reused from a closed row would stay greyed out.
            holder.contrastPriceLayout.setClickable(true);
            holder.mRealValueContainer.setClickable(true);
            holder.beginTime.setTextColor(ResourceUtils.getColor(R.color.common_text_color9));
            holder.showInfo.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
            holder.realValue.setTextColor(ColorTheme.primaryColor());
            holder.priceUnit.setTextColor(ColorTheme.primaryColor());
            holder.promotionCash.setTextColor(ColorTheme.primaryColor());
            if (holder.promotionGoods != null) {
                holder.promotionGoods.setTextColor(ColorTheme.primaryColor());
                holder.promotionGoods.setBackgroundColor(ColorTheme.primaryColor());
            }
            if (holder.singleGoods != null) {
                holder.singleGoods.setTextColor(ColorTheme.primaryColor());
                holder.singleGoods.setBackgroundColor(ColorTheme.primaryColor());
            }
            if (holder.preSchedule != null) {
                holder.preSchedule.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_blue));
                holder.preSchedule.setBackgroundColor(ResourceUtils.getColor(R.color.tpp_secondary_blue));
            }
            if (holder.specialSchedule != null) {
                holder.specialSchedule.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_purple));
                holder.specialSchedule.setBackgroundColor(ResourceUtils.getColor(R.color.tpp_secondary_purple));
            }
            if (holder.starSchedule != null) {
                holder.starSchedule.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_purple));
                holder.starSchedule.setBackgroundColor(ResourceUtils.getColor(R.color.tpp_secondary_purple));
            }
            holder.endTime.setTextColor(ResourceUtils.getColor(R.color.cg_3));
            holder.hallNum.setTextColor(ResourceUtils.getColor(R.color.cg_3));
            // The red packet drawable is set here; visibility was already decided from
            // specialActivityTagVO.type.
            holder.redPacketView.setImageResource(R.drawable.red_packet_tag_icon);
            if (holder.filmFestival != null) {
                holder.filmFestival.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_purple));
                holder.filmFestival.setBackgroundColor(ResourceUtils.getColor(R.color.tpp_secondary_purple));
            }
            if (holder.bogoView != null) {
                holder.bogoView.setTextColor(ColorTheme.primaryColor());
                holder.bogoView.setBackgroundColor(ColorTheme.primaryColor());
            }
            String showVersionHtml = ((SchedulePageScheduleViewMo) this.data).showVersion.replaceAll("<b>", "<font color=\"#FF2E62\">").replaceAll("</b>", "</font>");
            holder.showInfo.setText(Html.fromHtml(showVersionHtml));
            String hallNameHtml = ((SchedulePageScheduleViewMo) this.data).hallName.replaceAll("<b>", "<font color=\"#FF2E62\">").replaceAll("</b>", "</font>");
            holder.hallNum.setText(Html.fromHtml(hallNameHtml));
        }
        // Busy exposure: type "1" is sent when sellFlag is 2 and the row is not closed. Otherwise
        // type "2" is sent if the tvNotEnough hint ended up visible. The two are exclusive, so at
        // most one busy event is sent per bind.
        if (((SchedulePageScheduleViewMo) this.data).sellFlag == 2 && !isClosed()) {
            UtTracker.INSTANCE.expose(holder.scheduleSaleBtn).setEventName("ScheduleBusyExpose").setArgs("show_id", this.showId, "schedule_id", this.scheduleId, "type", "1", "index", String.valueOf(this.index)).send();
        } else if (holder.tvNotEnough.getVisibility() == 0) {
            UtTracker.INSTANCE.expose(holder.scheduleSaleBtn).setEventName("ScheduleBusyExpose").setArgs("show_id", this.showId, "schedule_id", this.scheduleId, "type", "2", "index", String.valueOf(this.index)).send();
        }
        // Sent only when a buy-one-get-one tag was created and is visible. The expose tag adds
        // getPosition(), so each row gets a separate "BogoSceneExpose." tag.
        if (holder.bogoView != null && holder.bogoView.getVisibility() == 0) {
            UtTracker.INSTANCE.expose(holder.bogoView).setEventName("BogoSceneExpose").setExposeTag(StringBuilderUtil2.createBuilder("BogoSceneExpose.").append(getPosition()).toString())
                    .setArgs("cityCode", RegionInfoProxy.INSTANCE.getCityCode(), "scheduleId", ((SchedulePageScheduleViewMo) this.data).scheduleId, "cinemaId", this.cinemaId).send();
        }
        // Rule 15 on the layout params is set with anchor 0 when the contrast price or equity
        // deduction text is visible, and with anchor 1 when neither is.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.mAllValueContainer.getLayoutParams();
        if (holder.contrastPriceLayout.getVisibility() == 0 || holder.mEquityDeductonView.getVisibility() == 0) {
            layoutParams2.addRule(15, 0);
        } else {
            layoutParams2.addRule(15, 1);
        }
        holder.mAllValueContainer.setLayoutParams(layoutParams2);
        // Listeners are set on every bind. The static handlers re-check sellability at click time
        // rather than capturing it now.
        holder.scheduleSaleBtn.setOnClickListener(view -> onSellClick(this, view));
        holder.itemView.setOnClickListener(view -> onMainClick(this, view));
        // The "special" arg is "2" when a specialBuyerTag exists. Otherwise it is "1" when
        // specialScheduleTag has a non-empty tagUrl, and "0" otherwise. For example, a
        // specialBuyerTag and a tagged special schedule together give "2".
        String specialFlag = "0";
        SchedulePageTagViewMo scheduleTag2 = ((SchedulePageScheduleViewMo) this.data).scheduleTag;
        if (scheduleTag2 != null) {
            TagVO specialScheduleTag = scheduleTag2.specialScheduleTag;
            if (!(specialScheduleTag == null || TextUtils.isEmpty(specialScheduleTag.tagUrl))) {
                specialFlag = "1";
            }
        }
        SchedulePageTagViewMo scheduleTag3 = ((SchedulePageScheduleViewMo) this.data).scheduleTag;
        String specialValue = (scheduleTag3 == null || scheduleTag3.specialBuyerTag == null) ? specialFlag : "2";
        // The expose tag uses index - 1, so index 3 yields "schedulelist.dschedule_2". The
        // wandabubble arg is "true" only when priceTag is "3" or "4".
        UtTracker.INSTANCE.expose(holder.itemView).setItemId(((SchedulePageScheduleViewMo) this.data).scheduleId).setEventName("ScheduleExpose")
                .setExposeTag(StringBuilderUtil2.createBuilder("schedulelist.dschedule_").append(this.index - 1).toString())
                .setArgs("show_id", this.showId, "schedule_id", ((SchedulePageScheduleViewMo) this.data).scheduleId, "special", specialValue)
                .addArg("wandabubble",
                        !"3".equals(((SchedulePageScheduleViewMo) this.data).priceTag)
                        && !"4".equals(((SchedulePageScheduleViewMo) this.data).priceTag) ? "false" : "true").send();
    }

    /**
     * Tapping the row forwards to the listener only when the screening is sellable; rows that show
     * sale-start info ignore the tap.
     */
    public static void onMainClick(FilmScheduleDataItem filmScheduleDataItem, View view) {
        if (filmScheduleDataItem.isSellable((SchedulePageScheduleViewMo) filmScheduleDataItem.data)) {
            OnFilmChildOnClickListener listener = filmScheduleDataItem.childClickListener;
            if (listener != null) {
                listener.onChildItemClick((SchedulePageScheduleViewMo) filmScheduleDataItem.data, filmScheduleDataItem.index);
            }
        }
    }

    /**
     * An unsellable row still forwards the button tap when it has both a buy-one-get-one tag and a
     * sellPopUpTip. Otherwise the tap is ignored. Sellable rows always forward, to the same
     * onChildItemClick used by onMainClick.
     */
    public static void onSellClick(FilmScheduleDataItem filmScheduleDataItem, View view) {
        if (!filmScheduleDataItem.isSellable((SchedulePageScheduleViewMo) filmScheduleDataItem.data)) {
            SchedulePageTagViewMo scheduleTag = ((SchedulePageScheduleViewMo) filmScheduleDataItem.data).scheduleTag;
            if (scheduleTag == null || TextUtils.isEmpty(scheduleTag.buyOneAndGetOneFreeTag)
                    || TextUtils.isEmpty(((SchedulePageScheduleViewMo) filmScheduleDataItem.data).sellPopUpTip)) {
                return;
            }
        }
        OnFilmChildOnClickListener listener = filmScheduleDataItem.childClickListener;
        if (listener != null) {
            listener.onChildItemClick((SchedulePageScheduleViewMo) filmScheduleDataItem.data, filmScheduleDataItem.index);
        }
    }

    /**
     * Sends a PriceDetailClick event, with price_tag only when priceTag is non-null, then opens
     * the price popup. The popup may still refuse to open; see showPricePopup.
     */
    public static void onPriceDetailClick(FilmScheduleDataItem filmScheduleDataItem, View view) {
        String priceTag = ((SchedulePageScheduleViewMo) filmScheduleDataItem.data).priceTag;
        if (priceTag != null) {
            UtTracker2.sendClick("PriceDetailClick", "price_tag", priceTag);
        } else {
            UtTracker2.sendClick("PriceDetailClick");
        }
        filmScheduleDataItem.showPricePopup();
    }

    /**
     * The click event is sent only while the item holds a starMeetingTag. Navigation uses tagVO's
     * own tagJumpUrl, and an empty URL does nothing.
     */
    public static void onStarMeetingTagClick(FilmScheduleDataItem filmScheduleDataItem, TagVO tagVO, ExFlowLayout exFlowLayout, View view) {
        if (filmScheduleDataItem.starMeetingTag != null) {
            UtTracker.INSTANCE.click().setEventName("StarMeetingTagClick").setSpm("StarMeetingTag", "denter").send();
        }
        if (!TextUtils.isEmpty(tagVO.tagJumpUrl)) {
            NavigatorProxy.INSTANCE.handleUrl(exFlowLayout.getContext(), tagVO.tagJumpUrl);
        }
    }

    /**
     * A jump URL takes precedence. Without one, a non-empty tagTip opens a tip popup anchored to
     * the tag image, with 24 horizontal margin and text size 12. With neither, the click sends at
     * most the tracking event.
     */
    public static void onSpecialTagClick(FilmScheduleDataItem filmScheduleDataItem, TagVO tagVO, ExFlowLayout exFlowLayout, MoImageView moImageView, View view) {
        if (filmScheduleDataItem.specialTag != null) {
            UtTracker.INSTANCE.click().setEventName("SpecialTagClick").setSpm("SpecialTag", "denter").send();
        }
        if (!TextUtils.isEmpty(tagVO.tagJumpUrl)) {
            NavigatorProxy.INSTANCE.handleUrl(exFlowLayout.getContext(), tagVO.tagJumpUrl);
        } else if (!TextUtils.isEmpty(tagVO.tagTip)) {
            MoTipPopWindow tipPopWindow = new MoTipPopWindow(exFlowLayout.getContext());
            tipPopWindow.configPopHorMargin(24.0f);
            tipPopWindow.setTips(tagVO.tagTip, Float.valueOf(12.0f), Integer.valueOf(-1));
            tipPopWindow.showAsDropDownAuto(moImageView, 0.0f, 0.0f);
        }
    }

    /**
     * Returns null and adds nothing when tagVO is null. Otherwise it inflates an image view, sizes
     * it to the tag's aspect ratio, rounds its corners to 3dp, loads tagUrl and appends it to the
     * flow layout.
     */
    private MoImageView addSpecialImageTag(@NonNull ExFlowLayout exFlowLayout, TagVO tagVO) {
        MoImageView moImageView;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (MoImageView) surgeon.surgeon$dispatch("9", new Object[]{this, exFlowLayout, tagVO});
        } else if (tagVO == null) {
            return null;
        } else {
            ISurgeon surgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon2, "13")) {
                moImageView = (MoImageView) surgeon2.surgeon$dispatch("13", new Object[]{this, exFlowLayout});
            } else {
                moImageView = (MoImageView) LayoutInflater.from(exFlowLayout.getContext()).inflate(R.layout.special_schedule_item, exFlowLayout, false);
            }
            // width follows the tag image's aspect ratio at 15dp height, capped at 60dp
            int min = Math.min(tagVO.tagWidth.intValue() * 15 / tagVO.tagHeight.intValue(), 60);
            // Integer arithmetic, for example: a 120×30 tag gives 120*15/30 = 60dp wide; an 80×40
            // tag gives 30dp; a 300×30 tag gives 150, which is capped to 60dp. The height is
            // always 15dp.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil4.dip2px(min), DensityUtil4.dip2px(15.0f));
            // The rounding params are read from the view, given a 3dp radius if present, and
            // written back, so a null value is passed through unchanged.
            MoImageViewState.RoundingParams roundingParams = moImageView.getRoundingParams();
            if (roundingParams != null) {
                roundingParams.setCornerRadius(DensityUtil4.dip2px(3.0f));
            }
            moImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            moImageView.setRoundingParams(roundingParams);
            moImageView.setUrl(tagVO.tagUrl);
            moImageView.setLayoutParams(layoutParams);
            exFlowLayout.addView(moImageView);
            // The image becomes interactive only when it has a tip or a jump URL. In that case it
            // also gets an exposure event, ViewUtils4.expandToParent with 10, and the click
            // handler.
            if (!TextUtils.isEmpty(tagVO.tagTip) || !TextUtils.isEmpty(tagVO.tagJumpUrl)) {
                if (this.specialTag != null) {
                    UtTracker.INSTANCE.expose(moImageView).setEventName("SpecialTagExpose").setSpm("SpecialTag", "denter").send();
                }
                ViewUtils4.expandToParent(moImageView, 10);
                moImageView.setOnClickListener(view -> onSpecialTagClick(this, tagVO, exFlowLayout, moImageView, view));
            }
            return moImageView;
        }
    }

    /**
     * A plain text tag is a styled tag with no TagVO, so it has no tracking and no click handling.
     */
    private RoundedTextView addTextTag(@NonNull ExFlowLayout exFlowLayout, String str, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (RoundedTextView) surgeon.surgeon$dispatch("10", new Object[]{this, exFlowLayout, str, Integer.valueOf(i)});
        }
        return addStyledTag(exFlowLayout, str, i, null);
    }

    /**
     * Returns null, and adds nothing, when the context is null or no text can be found. The caller
     * stores that null in the holder field, and later recolouring skips it.
     */
    private RoundedTextView addStyledTag(@NonNull ExFlowLayout exFlowLayout, String str, int i, TagVO tagVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (RoundedTextView) surgeon.surgeon$dispatch("11", new Object[]{this, exFlowLayout, str, Integer.valueOf(i), tagVO});
        }
        Context context = exFlowLayout.getContext();
        if (context == null) {
            return null;
        }
        // A TagVO's name replaces str. The star-meeting call passes str as null and relies on
        // this.
        if (tagVO != null) {
            str = tagVO.getTagName();
        }
        if (str == null) {
            return null;
        }
        // Builds a stroked rounded label with a 3dp radius in colour i, then uses the same colour
        // for the text. It is a single ellipsized line at 10sp, added with wrap-content width and
        // 15dp height.
        RoundedTextView roundedTextView = new RoundedTextView(context, DensityUtil4.dip2px(3.0f), i, 3, 0.0f, RoundedTextView.ROUND_TYPE.STROKE.ordinal());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil4.dip2px(15.0f));
        roundedTextView.setMaxLines(1);
        roundedTextView.setGravity(Gravity.CENTER);
        roundedTextView.setEllipsize(TextUtils.TruncateAt.END);
        roundedTextView.setTextColor(i);
        roundedTextView.setTextSize(10.0f);
        roundedTextView.setText(str);
        exFlowLayout.addView(roundedTextView, layoutParams);
        // Only tags with a jump URL get exposure tracking, ViewUtils4.expandToParent with 10, and
        // a click listener; the star-meeting exposure also needs the item's starMeetingTag.
        if (tagVO != null && !TextUtils.isEmpty(tagVO.tagJumpUrl)) {
            if (this.starMeetingTag != null) {
                UtTracker.INSTANCE.expose(roundedTextView).setEventName("StarMeetingTagExpose").setSpm("StarMeetingTag", "denter").send();
            }
            ViewUtils4.expandToParent(roundedTextView, 10);
            roundedTextView.setOnClickListener(view -> onStarMeetingTagClick(this, tagVO, exFlowLayout, view));
        }
        return roundedTextView;
    }

    /**
     * Null when memberTradePrice is null. Otherwise the integer is formatted by
     * OscarUtilV2.formatPriceYuan. Binding treats an empty result as no member price.
     */
    private String getMemberPriceText(SchedulePageScheduleViewMo schedulePageScheduleViewMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this, schedulePageScheduleViewMo});
        }
        Integer num = schedulePageScheduleViewMo.memberTradePrice;
        if (num == null) {
            return null;
        }
        return OscarUtilV2.INSTANCE.formatPriceYuan(num);
    }

    /**
     * Sellable means both sellDate and sellTip are empty. Either one being present marks the
     * screening as not yet on sale, which switches the row to sale-start info and gates both click
     * handlers.
     */
    private boolean isSellable(SchedulePageScheduleViewMo schedulePageScheduleViewMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, schedulePageScheduleViewMo});
        } else if (!TextUtils.isEmpty(schedulePageScheduleViewMo.sellDate) || !TextUtils.isEmpty(schedulePageScheduleViewMo.sellTip)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Closed when scheduleCloseTime is set and earlier than the synced server time, or when
     * stopSell is true. For example, closeTime 1000 with server time 1500 is closed; a null
     * closeTime is closed only when stopSell is true.
     */
    public boolean isClosed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        } else if ((((SchedulePageScheduleViewMo) this.data).scheduleCloseTime == null || ((SchedulePageScheduleViewMo) this.data).scheduleCloseTime.longValue() >= TimeSyncer.INSTANCE.getServerTime()) && !((SchedulePageScheduleViewMo) this.data).stopSell) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns false without showing anything when there are no itemDetails, no view holder, or the
     * item view's context is not an Activity. Otherwise it shows the popup with the details, card
     * coupon tag, festival price tag and cinema name, and returns true.
     */
    public boolean showPricePopup() {
        Context context;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this});
        } else if (CollectionUtils6.isEmpty(((SchedulePageScheduleViewMo) this.data).itemDetails) || getViewHolder() == null || !((context = getContext2(((ViewHolder) getViewHolder()).itemView)) instanceof Activity)) {
            return false;
        } else {
            PricePopupWindow pricePopupWindow;
            // With a card discount the popup anchors to the explain text. Otherwise it anchors to
            // the real price and calls updateOffset before show.
            if (hasCardDiscount()) {
                pricePopupWindow = new PricePopupWindow((Activity) context, ((ViewHolder) getViewHolder()).explainTxt);
            } else {
                pricePopupWindow = new PricePopupWindow((Activity) context, ((ViewHolder) getViewHolder()).realValue);
                pricePopupWindow.updateOffset();
            }
            pricePopupWindow.show(((SchedulePageScheduleViewMo) this.data).itemDetails, ((SchedulePageScheduleViewMo) this.data).cardCouponDiscountTag, ((SchedulePageScheduleViewMo) this.data).festivalPriceTag, this.cinemaName);
            return true;
        }
    }
}
