/*
 * Renders a two-column order-result card from an OrderResultYoukuResponse, one column for each of
 * the first two entries in its packages list, and reports taps on each column's choose button.
 * onBindViewHolder passes the holder to bindContent. bindContent sets the top tip, resets both
 * columns to the default palette with applyColors, fills the left column from packages[0] and the
 * right column from packages[1], then waits for one layout pass to give both discount blocks the
 * taller of their two heights. Each package's status chooses the button text, the countdown, the
 * click listener and whether the column turns gray. A BannerClickListener forwards a tap to the
 * item's listener and then records a tracking event built from response fields.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.biz.mtop.OrderResultYoukuResponse;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.commonui.utils.SqmHelper;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.YoukuPackageVo;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.android.utils.HighlightTextUtil;
import com.taobao.movie.android.utils.ResourceUtil;
import com.taobao.movie.android.utils.ShapeBuilder;
import com.taobao.movie.shawshank.time.TimeProvider;

import unnamed.UtTracker;

/**
 * Deprecated list item. Every method here casts data to OrderResultYoukuResponse, so data of any
 * other type throws ClassCastException at bind or click time.
 */
@Deprecated
public class OrderResultYoukuItem extends RecyclerExtDataItem {
    private static transient IpChange $ipChange;
    /**
     * Corner radius shared by the card backgrounds and the tip badges. It is computed once from
     * DensityUtils.a(7.0f) when the class loads and read on each bind, so reassigning it affects
     * every later bind of every instance.
     */
    public static float cornerRadius = DensityUtils.a(7.0f);

    /**
     * Starts with null data; bindContent draws nothing until data is assigned.
     */
    protected OrderResultYoukuItem() {
        super(null);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        // When AndroidInstantRuntime.support accepts the key, the call goes to ipc$dispatch with
        // this and the arguments, and that result replaces the body below. onClick, bindContent,
        // onGlobalLayout, applyColors and both bind methods open with the same check under their
        // own keys.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1650")) {
            return ((Integer) ipChange.ipc$dispatch("1650", new Object[]{this})).intValue();
        }
        // The ids looked up in ViewHolder must exist in this layout, or those fields end up null.
        return R.layout.order_result_youku;
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast assumes the adapter built the holder as this class's ViewHolder; any other
        // holder type throws ClassCastException.
        bindContent((ViewHolder) viewHolder);
    }

    /**
     * Click handler for one package's choose button. It is an inner class, so it reads the item's
     * data and listener when the click happens, not when the handler is created.
     */
    public class BannerClickListener implements View.OnClickListener {
        private static transient IpChange $ipChange;
        /**
         * The values are copied when the handler is built at bind time. type is 100 for the left
         * column and 200 for the right, and status is the package status at that moment.
         */
        int status;
        int type;
        long profitId;

        public BannerClickListener(int type, long profitId, int status) {
            this.type = type;
            this.profitId = profitId;
            this.status = status;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            String str;
            String str2;
            String str3;
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1502")) {
                ipChange.ipc$dispatch("1502", new Object[]{this, view});
                return;
            }
            // Card status for tracking: hasSCard 0 maps to 2, hasSCard 1 maps to 1, and null or
            // any other value keeps -1, which becomes a null value below. For example, hasSCard 0
            // sends ext_card_status "2".
            int code = -1;
            if (((OrderResultYoukuResponse) OrderResultYoukuItem.this.data).hasSCard != null) {
                if (((OrderResultYoukuResponse) OrderResultYoukuItem.this.data).hasSCard.intValue() == 0) {
                    code = 2;
                } else if (((OrderResultYoukuResponse) OrderResultYoukuItem.this.data).hasSCard.intValue() == 1) {
                    code = 1;
                }
            }
            // The item's listener is told first, with event 227, the profit id and the column
            // type, so the tracking call only runs after it returns.
            OrderResultYoukuItem.this.listener.onEvent(227, Long.valueOf(this.profitId), Integer.valueOf(this.type));
            // The twelve slots hold six key/value pairs in key, value order. A null value marks a
            // field the response did not carry.
            String[] strArr = new String[12];
            strArr[0] = "profit_id";
            StringBuilder sb = new StringBuilder();
            sb.append(this.profitId);
            sb.append("");
            strArr[1] = sb.toString();
            strArr[2] = "ybe_type";
            // ybe_type sends the package status as decimal text; status 1 sends "1".
            strArr[3] = this.status + "";
            strArr[4] = "ext_cur_user_type";
            if (((OrderResultYoukuResponse) OrderResultYoukuItem.this.data).userType != null) {
                str = ((OrderResultYoukuResponse) OrderResultYoukuItem.this.data).userType + "";
            } else {
                str = null;
            }
            strArr[5] = str;
            strArr[6] = "ext_user_type";
            if (((OrderResultYoukuResponse) OrderResultYoukuItem.this.data).youkuUserType != null) {
                str2 = ((OrderResultYoukuResponse) OrderResultYoukuItem.this.data).youkuUserType + "";
            } else {
                str2 = null;
            }
            strArr[7] = str2;
            strArr[8] = "ext_card_status";
            if (code != -1) {
                str3 = code + "";
            } else {
                str3 = null;
            }
            strArr[9] = str3;
            strArr[10] = "sqm";
            // The sqm value is read from SqmHelper.a().c() at click time, not at bind time.
            strArr[11] = SqmHelper.a().c();
            UtTracker.a("YoukuBannerClick", strArr);
        }
    }

    /**
     * Binds only when data is non-null and packages holds at least two entries. With zero or one
     * package the views keep whatever they showed before. Entries beyond the second are ignored.
     */
    public void bindContent(final ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1652")) {
            ipChange.ipc$dispatch("1652", new Object[]{this, viewHolder});
        } else if (this.data != null && !CollectionUtils.a(((OrderResultYoukuResponse) this.data).packages) && ((OrderResultYoukuResponse) this.data).packages.size() > 1) {
            // The tip, tvTopTips and the color string "#FF4D64" all go to HighlightTextUtil.a.
            HighlightTextUtil.a(((OrderResultYoukuResponse) this.data).tip, viewHolder.tvTopTips, "#FF4D64");
            // applyColors runs before the two bind calls, so a holder recycled from a grayed-out
            // package gets the default palette back, and the disabled branches in the bind methods
            // can still override it for this bind.
            applyColors(viewHolder);
            // A null entry skips only that column's bind; the other column is still filled.
            if (((OrderResultYoukuResponse) this.data).packages.get(0) != null) {
                bindLeftPackage(((OrderResultYoukuResponse) this.data).packages.get(0), viewHolder);
            }
            if (((OrderResultYoukuResponse) this.data).packages.get(1) != null) {
                bindRightPackage(((OrderResultYoukuResponse) this.data).packages.get(1), viewHolder);
            }
            // Let both blocks wrap their new content again before the heights are matched.
            RelativeLayout.LayoutParams discountParams = (RelativeLayout.LayoutParams) viewHolder.llDiscount.getLayoutParams();
            discountParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            viewHolder.llDiscount.setLayoutParams(discountParams);
            RelativeLayout.LayoutParams discountParamsR = (RelativeLayout.LayoutParams) viewHolder.llDiscountR.getLayoutParams();
            discountParamsR.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            viewHolder.llDiscountR.setLayoutParams(discountParamsR);
            // Real heights are known only after layout, so the matching waits for the next global
            // layout pass of the whole item view.
            viewHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onGlobalLayout() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1417")) {
                        ipChange.ipc$dispatch("1417", new Object[]{this});
                        return;
                    }
                    // Equalize the heights of the two discount blocks
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.llDiscountR.getLayoutParams();
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.llDiscount.getLayoutParams();
                    // The taller block wins. For example, with the left block at 120px and the
                    // right at 96px, the right block is set to 120. When the heights are equal,
                    // the else branch sets the left block to the same value.
                    if (viewHolder.llDiscount.getHeight() > viewHolder.llDiscountR.getHeight()) {
                        layoutParams.height = viewHolder.llDiscount.getHeight();
                        viewHolder.llDiscountR.setLayoutParams(layoutParams);
                    } else {
                        layoutParams2.height = viewHolder.llDiscountR.getHeight();
                        viewHolder.llDiscount.setLayoutParams(layoutParams2);
                    }
                    // The listener removes itself so it runs once per bind. Each bind adds a fresh
                    // listener, so without this the listeners would pile up and re-run on every
                    // layout pass.
                    viewHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Restores the default look of both columns; a null holder is ignored.
     */
    private void applyColors(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1651")) {
            ipChange.ipc$dispatch("1651", new Object[]{this, viewHolder});
            return;
        }
        if (viewHolder != null) {
            // Both column containers get a #FEF9F1 background shape built through ShapeBuilder
            // with cornerRadius.
            ShapeBuilder.a().b(Color.parseColor("#FEF9F1")).a(cornerRadius).a(viewHolder.rlLeftItem);
            ShapeBuilder.a().b(Color.parseColor("#FEF9F1")).a(cornerRadius).a(viewHolder.rlRightItem);
            float f = cornerRadius;
            // The tip badges get the primary red color, with cornerRadius passed as the first and
            // fourth of the four values given to b and 0 for the other two.
            ShapeBuilder.a().b(ResourceUtil.b(R.color.tpp_primary_red)).b(f, 0.0f, 0.0f, f).a(viewHolder.tvTips);
            float f2 = cornerRadius;
            ShapeBuilder.a().b(ResourceUtil.b(R.color.tpp_primary_red)).b(f2, 0.0f, 0.0f, f2).a(viewHolder.tvTipsR);
            viewHolder.tvCost.setTextColor(ResourceUtil.b(R.color.tpp_primary_red));
            viewHolder.tvOriginCost.setTextColor(ResourceUtil.b(R.color.color_tpp_primary_assist));
            viewHolder.tvYoukuRight.setTextColor(ResourceUtil.b(R.color.color_tpp_primary_main_title));
            viewHolder.tvSaveCost.setTextColor(ResourceUtil.b(R.color.tpp_primary_red));
            viewHolder.tvUnit.setTextColor(ResourceUtil.b(R.color.tpp_primary_red));
            // The button background is reset by resource because the disabled branches replace it
            // with a ShapeBuilder shape. Without this reset, a recycled holder would keep the gray
            // shape.
            viewHolder.tvChoose.setBackgroundResource(R.drawable.common_red_small_btn_7_3);
            viewHolder.tvCostR.setTextColor(ResourceUtil.b(R.color.tpp_primary_red));
            viewHolder.tvOriginCostR.setTextColor(ResourceUtil.b(R.color.color_tpp_primary_assist));
            viewHolder.tvYoukuRightR.setTextColor(ResourceUtil.b(R.color.color_tpp_primary_main_title));
            viewHolder.tvSaveCostR.setTextColor(ResourceUtil.b(R.color.tpp_primary_red));
            viewHolder.tvUnitR.setTextColor(ResourceUtil.b(R.color.tpp_primary_red));
            viewHolder.tvChooseR.setBackgroundResource(R.drawable.common_red_small_btn_7_3);
        }
    }

    /**
     * Holds the views of both columns. Fields without a suffix belong to the left column and
     * fields ending in R to the right. Field names do not match ids: tvTips is tv_top_notice,
     * tvChoose is order_time_text_view, and llDiscount is rl_discount_price.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        RelativeLayout rlLeftItem;
        RelativeLayout rlRightItem;
        TextView tvTips;
        TextView tvTipsR;
        TextView tvTopTips;
        TextView tvCost;
        TimerTextView tvChoose;
        TextView tvCostR;
        TimerTextView tvChooseR;
        TextView tvOriginCost;
        TextView tvOriginCostR;
        TextView tvSaveCost;
        TextView tvSaveCostR;
        TextView tvUnit;
        TextView tvUnitR;
        TextView tvYoukuRight;
        TextView tvYoukuRightR;
        MoImageView imgIcon;
        MoImageView imgIconR;
        IconFontTextView iconFontTvChoose;
        IconFontTextView iconFontTvChooseR;
        LinearLayout llDiscount;
        LinearLayout llDiscountR;

        public ViewHolder(View view) {
            super(view);
            this.rlLeftItem = (RelativeLayout) view.findViewById(R.id.rl_left_item);
            this.rlRightItem = (RelativeLayout) view.findViewById(R.id.rl_right_item);
            this.tvTips = (TextView) view.findViewById(R.id.tv_top_notice);
            this.tvTipsR = (TextView) view.findViewById(R.id.tv_top_notice2);
            this.tvTopTips = (TextView) view.findViewById(R.id.tv_top_tips);
            this.tvCost = (TextView) view.findViewById(R.id.tv_cost);
            this.tvOriginCost = (TextView) view.findViewById(R.id.tv_price_normal);
            this.tvYoukuRight = (TextView) view.findViewById(R.id.tv_youku_right);
            this.tvSaveCost = (TextView) view.findViewById(R.id.tv_price_save);
            this.tvChoose = (TimerTextView) view.findViewById(R.id.order_time_text_view);
            this.imgIcon = (MoImageView) view.findViewById(R.id.img_icon);
            this.tvUnit = (TextView) view.findViewById(R.id.tv_unit);
            this.iconFontTvChoose = (IconFontTextView) view.findViewById(R.id.if_already_choose);
            this.llDiscount = (LinearLayout) view.findViewById(R.id.rl_discount_price);
            this.tvCostR = (TextView) view.findViewById(R.id.tv_cost2);
            this.tvOriginCostR = (TextView) view.findViewById(R.id.tv_price_normal2);
            this.tvYoukuRightR = (TextView) view.findViewById(R.id.tv_youku_right2);
            this.tvSaveCostR = (TextView) view.findViewById(R.id.tv_price_save2);
            this.tvChooseR = (TimerTextView) view.findViewById(R.id.order_time_text_view2);
            this.imgIconR = (MoImageView) view.findViewById(R.id.img_icon2);
            this.tvUnitR = (TextView) view.findViewById(R.id.tv_unit2);
            this.iconFontTvChooseR = (IconFontTextView) view.findViewById(R.id.if_already_choose2);
            this.llDiscountR = (LinearLayout) view.findViewById(R.id.rl_discount_price2);
        }
    }

    /**
     * Fills the left column from one package. bindRightPackage repeats the same steps on the R
     * views, with click type 200 instead of 100, so a change here usually needs the same change
     * there.
     */
    private void bindLeftPackage(final YoukuPackageVo youkuPackageVo, final ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1653")) {
            ipChange.ipc$dispatch("1653", new Object[]{this, youkuPackageVo, viewHolder});
            return;
        }
        viewHolder.tvTips.setText(youkuPackageVo.packageTip);
        viewHolder.tvYoukuRight.setText(youkuPackageVo.packageTitle);
        viewHolder.imgIcon.setUrl(youkuPackageVo.packageTitleImage);
        // A zero discount price shows a fixed label instead of a number and hides the unit (8 is
        // View.GONE) at 18.5 dip (unit 1 is TypedValue.COMPLEX_UNIT_DIP). Any other price makes
        // the unit visible again (0 is View.VISIBLE), so a recycled holder does not keep it
        // hidden.
        if (youkuPackageVo.discountPrice == 0) {
            viewHolder.tvCost.setText("免费");
            viewHolder.tvUnit.setVisibility(8);
            viewHolder.tvCost.setTextSize(1, 18.5f);
        } else {
            viewHolder.tvUnit.setVisibility(0);
            viewHolder.tvCost.setTextSize(1, 20.5f);
            viewHolder.tvCost.setText(CollectionUtils.b((long) youkuPackageVo.discountPrice));
        }
        viewHolder.tvOriginCost.setText("¥" + CollectionUtils.b((long) youkuPackageVo.price));
        // The saving is price minus discountPrice, computed before the widening cast. For example,
        // price 1500 and discountPrice 500 pass 1000 to CollectionUtils.b.
        viewHolder.tvSaveCost.setText("省" + CollectionUtils.b((long) (youkuPackageVo.price - youkuPackageVo.discountPrice)) + "元");
        // 17 is Paint.STRIKE_THRU_TEXT_FLAG (16) plus ANTI_ALIAS_FLAG (1), so the original price
        // is drawn struck through. setFlags replaces every flag on the paint, not just these.
        viewHolder.tvOriginCost.getPaint().setFlags(17);
        // Stops any countdown left from an earlier bind of this holder before new text is chosen;
        // otherwise a timer started for status 1 could keep writing into the button. The icon is
        // hidden first, and only statuses 1 and 2 show it again.
        viewHolder.tvChoose.stopTimer();
        viewHolder.iconFontTvChoose.setVisibility(8);
        // Statuses 0 and 1 stay clickable with type 100. Status 1 also starts a countdown from
        // expireTime minus TimeProvider.a() under the ticket_timer_youku hint.
        if (youkuPackageVo.status == 0) {
            viewHolder.tvChoose.setText("选我");
            viewHolder.tvChoose.setOnClickListener(new BannerClickListener(100, youkuPackageVo.profitId, youkuPackageVo.status));
        } else if (youkuPackageVo.status == 1) {
            viewHolder.tvChoose.setTimerHint(R.string.ticket_timer_youku);
            viewHolder.tvChoose.startTimerByHourMinSec(youkuPackageVo.expireTime - TimeProvider.a());
            viewHolder.tvChoose.setOnClickListener(new BannerClickListener(100, youkuPackageVo.profitId, youkuPackageVo.status));
            viewHolder.iconFontTvChoose.setVisibility(0);
        } else if (youkuPackageVo.status == 2 || youkuPackageVo.status == -1 || youkuPackageVo.status == -2 || youkuPackageVo.status == -3) {
            ShapeBuilder.a().b(ResourceUtil.b(R.color.common_text_color15)).a(cornerRadius).a(viewHolder.rlLeftItem);
            float f = cornerRadius;
            ShapeBuilder.a().b(ResourceUtil.b(R.color.common_color_1031)).b(f, 0.0f, 0.0f, f).a(viewHolder.tvTips);
            // The button's gray shape uses the radius from DensityUtils.a(50.0f), not
            // cornerRadius.
            ShapeBuilder.a().b(ResourceUtil.b(R.color.common_color_1031)).a(DensityUtils.a(50.0f)).a(viewHolder.tvChoose);
            viewHolder.tvYoukuRight.setTextColor(ResourceUtil.b(R.color.common_color_1031));
            viewHolder.tvCost.setTextColor(ResourceUtil.b(R.color.common_color_1031));
            viewHolder.tvOriginCost.setTextColor(ResourceUtil.b(R.color.common_color_1031));
            viewHolder.tvSaveCost.setTextColor(ResourceUtil.b(R.color.common_color_1031));
            viewHolder.tvUnit.setTextColor(ResourceUtil.b(R.color.common_color_1031));
            viewHolder.tvChoose.setOnClickListener(null);
            // Only status 2 shows the icon next to the disabled button; the other disabled
            // statuses keep it hidden.
            if (youkuPackageVo.status == 2) {
                viewHolder.tvChoose.setText("已享受福利");
                viewHolder.iconFontTvChoose.setVisibility(0);
            } else if (youkuPackageVo.status == -1) {
                viewHolder.tvChoose.setText("福利已失效");
            } else if (youkuPackageVo.status == -3) {
                viewHolder.tvChoose.setText("无资格");
            } else if (youkuPackageVo.status == -2) {
                viewHolder.tvChoose.setText("选我");
            }
        }
    }

    private void bindRightPackage(final YoukuPackageVo youkuPackageVo, final ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1654")) {
            ipChange.ipc$dispatch("1654", new Object[]{this, youkuPackageVo, viewHolder});
            return;
        }
        viewHolder.tvTipsR.setText(youkuPackageVo.packageTip);
        viewHolder.tvYoukuRightR.setText(youkuPackageVo.packageTitle);
        viewHolder.imgIconR.setUrl(youkuPackageVo.packageTitleImage);
        // Same zero-price handling as the left column, with the size and visibility calls in the
        // opposite order; the two calls touch different views, so the order has no effect.
        if (youkuPackageVo.discountPrice == 0) {
            viewHolder.tvCostR.setText("免费");
            viewHolder.tvCostR.setTextSize(1, 18.5f);
            viewHolder.tvUnitR.setVisibility(8);
        } else {
            viewHolder.tvUnitR.setVisibility(0);
            viewHolder.tvCostR.setTextSize(1, 20.5f);
            viewHolder.tvCostR.setText(CollectionUtils.b((long) youkuPackageVo.discountPrice));
        }
        viewHolder.tvOriginCostR.setText("¥" + CollectionUtils.b((long) youkuPackageVo.price));
        viewHolder.tvOriginCostR.getPaint().setFlags(17);
        // The right column's saving uses the same subtraction; for example, price 2000 and
        // discountPrice 0 pass 2000.
        viewHolder.tvSaveCostR.setText("省" + CollectionUtils.b((long) (youkuPackageVo.price - youkuPackageVo.discountPrice)) + "元");
        // Stops a leftover countdown on the right button, as on the left, before the status branch
        // writes new text.
        viewHolder.tvChooseR.stopTimer();
        viewHolder.iconFontTvChooseR.setVisibility(8);
        if (youkuPackageVo.status == 0) {
            viewHolder.tvChooseR.setText("选我");
            viewHolder.tvChooseR.setOnClickListener(new BannerClickListener(200, youkuPackageVo.profitId, youkuPackageVo.status));
        } else if (youkuPackageVo.status == 1) {
            viewHolder.tvChooseR.setTimerHint(R.string.ticket_timer_youku);
            // The countdown length again comes from expireTime minus TimeProvider.a(). Only status
            // 1 starts a timer, and the stopTimer call above clears it on the next bind.
            viewHolder.tvChooseR.startTimerByHourMinSec(youkuPackageVo.expireTime - TimeProvider.a());
            viewHolder.tvChooseR.setOnClickListener(new BannerClickListener(200, youkuPackageVo.profitId, youkuPackageVo.status));
            viewHolder.iconFontTvChooseR.setVisibility(0);
        } else if (youkuPackageVo.status == 2 || youkuPackageVo.status == -1 || youkuPackageVo.status == -2 || youkuPackageVo.status == -3) {
            ShapeBuilder.a().b(ResourceUtil.b(R.color.common_text_color15)).a(cornerRadius).a(viewHolder.rlRightItem);
            ShapeBuilder.a().b(ResourceUtil.b(R.color.common_color_1031)).b(cornerRadius, 0.0f, 0.0f, cornerRadius).a(viewHolder.tvTipsR);
            ShapeBuilder.a().b(ResourceUtil.b(R.color.common_color_1031)).a(DensityUtils.a(50.0f)).a(viewHolder.tvChooseR);
            viewHolder.tvYoukuRightR.setTextColor(ResourceUtil.b(R.color.common_color_1031));
            viewHolder.tvCostR.setTextColor(ResourceUtil.b(R.color.common_color_1031));
            viewHolder.tvOriginCostR.setTextColor(ResourceUtil.b(R.color.common_color_1031));
            viewHolder.tvSaveCostR.setTextColor(ResourceUtil.b(R.color.common_color_1031));
            viewHolder.tvUnitR.setTextColor(ResourceUtil.b(R.color.common_color_1031));
            // Removing the listener means a tap on a disabled right button sends no event and no
            // tracking.
            viewHolder.tvChooseR.setOnClickListener(null);
            if (youkuPackageVo.status == 2) {
                viewHolder.tvChooseR.setText("已享受福利");
                viewHolder.iconFontTvChooseR.setVisibility(0);
            } else if (youkuPackageVo.status == -1) {
                viewHolder.tvChooseR.setText("福利已失效");
            } else if (youkuPackageVo.status == -3) {
                viewHolder.tvChooseR.setText("无资格");
            } else if (youkuPackageVo.status == -2) {
                viewHolder.tvChooseR.setText("选我");
            }
        }
    }
}
