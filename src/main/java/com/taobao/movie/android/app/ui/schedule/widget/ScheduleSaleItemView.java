/*
 * Renders one sale entry in a schedule list in either of two modes. renderData shows a purchase
 * button and routes clicks to a plain click listener. renderSceneData shows a check icon whose
 * click toggles the amount between 0 and 1 through a SelectAmountInterface. Both modes first run
 * the base holder's renderData, then hide its select view and show only their own control, so the
 * two controls never appear together.
 */
package com.taobao.movie.android.app.ui.schedule.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.order.ui.item.OrderingSaleSelectedHolder;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SelectAmountView;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class ScheduleSaleItemView extends OrderingSaleSelectedHolder {

    protected TextView saleBtn;
    protected IconFontTextView btnCheck;
    protected Context mContext;

    public ScheduleSaleItemView(View itemView, Context context) {
        super(itemView);
        saleBtn = itemView.findViewById(R.id.order_ordering_common_sale_btn);
        btnCheck = itemView.findViewById(R.id.sale_select_switch);
        this.mContext = context;

    }

    /**
     * Base rendering gets no amount interface, unchecked, not removable and the last flag false,
     * unlike renderSceneData, which passes true there.
     */
    public void renderData(Sale69Mo equitySaleVO, View.OnClickListener clickListener, boolean isEnable) {
        super.renderData(equitySaleVO, null, false,false, false);
        mSelectView.setVisibility(View.GONE);
        btnCheck.setVisibility(View.GONE);
        saleBtn.setVisibility(View.VISIBLE);
        saleBtn.setText("购买");
        // Colour, background and label choice apply only with a context; without one the button
        // keeps the "购买" label set just above with default styling.
        if (mContext != null) {
            saleBtn.setTextColor(ColorTheme.getPrimaryColor());
            // Corner radius is 6dp in dark mode and 16dp otherwise, with the fill taken from a
            // dark-mode resource or a fixed light colour.
            ShapeBuilder.newBuilder()
                    .radius(DensityUtil4.dpToPx(ColorTheme.isDarkMode() ? 6 : 16))
                    .solid(ColorTheme.isDarkMode() ? ResourceUtils.getColor(R.color.dm_cb_primary_light) : ResourceUtils.parseColor("#FFEBEF"))//填充色
                    .into(saleBtn);
            // "特惠" is shown only when the activity tag object exists and its text is non-empty; a
            // null tag or empty text falls back to "购买".
            if (equitySaleVO.saleActivityTag != null && !TextUtils.isEmpty(equitySaleVO.saleActivityTag.activityTag)) {
                saleBtn.setText("特惠");
            } else {
                saleBtn.setText("购买");
            }
        }
        // The whole row and the button share one listener, so a tap on either triggers the same
        // action.
        itemView.setOnClickListener(clickListener);
        saleBtn.setOnClickListener(clickListener);

    }

    public void renderSceneData(Sale69Mo equitySaleVO, SelectAmountView.SelectAmountInterface saleInterface, boolean isChecked, boolean isRemoveEnable, boolean showSelectCorner) {
        super.renderData(equitySaleVO, saleInterface, isChecked,isRemoveEnable, true);
        // Only the last two of the four radii are rounded (9dp each) on a white fill; the first
        // two stay square.
        if(showSelectCorner) {
            ShapeBuilder.newBuilder().radii(0f,0f, DensityUtil4.dpToPxFloat(9f), DensityUtil4.dpToPxFloat(9f)).solid(ResourceUtils.getColor(R.color.white)).into(mRootview);
        }
        mSelectView.setVisibility(View.GONE);
        saleBtn.setVisibility(View.GONE );
        btnCheck.setVisibility(View.VISIBLE);
        // Counts as selected only when count is exactly 1; null, 0 or 2 all render as unselected.
        boolean selected = equitySaleVO.count != null && equitySaleVO.count == 1;
        if (selected) {
            btnCheck.setText(R.string.icon_font_success);
            btnCheck.setTextColor(ColorTheme.getPrimaryColor());
        } else {
            btnCheck.setText(R.string.icon_font_no_selected);
            btnCheck.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
        }
        if(saleInterface != null) {
            // The lambda captures the selected state from render time, so each tap asks for the
            // opposite amount; without an interface no listener is set here.
            btnCheck.setOnClickListener(v -> handleSceneAmountClick(selected, saleInterface, v));
        }
    }

    /**
     * A checked item asks for amount 0 and an unchecked one asks for 1, e.g. count 1 renders
     * checked and a tap sends 0; the view argument is not read.
     */
    private static void onSceneAmountClick(boolean checked, SelectAmountView.SelectAmountInterface selectAmountInterface, View v) {
        if (checked) {
            selectAmountInterface.onAmountChange(0);
        } else {
            selectAmountInterface.onAmountChange(1);
        }
    }

    /**
     * Public wrapper around the private toggle.
     */
    public static void handleSceneAmountClick(boolean checked, SelectAmountView.SelectAmountInterface selectAmountInterface, View v) {
        onSceneAmountClick(checked, selectAmountInterface, v);
    }
}
