/*
 * Binds a section title row of a cinema detail list from a CinemaDetailTitleMo. titleType picks
 * the title's text size and the row's top and bottom padding. The optional optDes text and its
 * icon are shown only when optDes is non-empty. When optAble is set, a tap on optDes reports
 * titleType to the listener passed at construction.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaDetailTitleMo;

import unnamed.BaseCouponItem;
import unnamed.DensityUtil4;
import unnamed.ItemViewHolder;

/**
 * 详情-标题item
 */

public class CinemaDetailTitleItem extends BaseCouponItem<CinemaDetailTitleMo> {

    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;

    public interface TitleItemClickListener {
        void onEvent(int i, Object data);
    }

    private TitleItemClickListener clickListener;

    public CinemaDetailTitleItem(CinemaDetailTitleMo data, TitleItemClickListener clickListener) {
        super(data);
        this.clickListener = clickListener;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts key "1", the bind is handed to surgeon$dispatch with
        // this item and the holder instead of running below.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // A null model leaves the row untouched.
        if (data == null) {
            return;
        }
        float textSize = 0;
        float topPadding = 0;
        float bottomPadding = 0;
        // Every matched type uses 17dp text and 15dp top padding and differs only in bottom
        // padding: 6dp for types 1 and 2, 9dp for 3 and 7, and 0 for 4 to 6. Any other titleType
        // keeps the zero defaults, so setTextSize receives 0 and the row gets no vertical padding.
        switch (data.titleType) {
            case 1:
            case 2:
                textSize = 17;
                topPadding = DensityUtil4.dp2px(15);
                bottomPadding = DensityUtil4.dp2px(6);
                break;
            case 3:
            case 7:
                textSize = 17;
                topPadding = DensityUtil4.dp2px(15);
                bottomPadding = DensityUtil4.dp2px(9);
                break;
            case 4:
            case 5:
            case 6:
                textSize = 17;
                topPadding = DensityUtil4.dp2px(15);
                bottomPadding = DensityUtil4.dp2px(0);
                break;
        }

        TextView titleView = (TextView) holder.findViewById(R.id.oscar_cinema_detail_item_head_title);
        TextView optDesView = (TextView) holder.findViewById(R.id.oscar_cinema_detail_item_head_opt);
        IconFontTextView optIconView = (IconFontTextView) holder.findViewById(R.id.oscar_cinema_detail_item_head_opt_icon);

        titleView.setText(data.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // Horizontal padding is fixed at 15dp on both sides; the float pixel values from dp2px are
        // truncated by the int casts.
        holder.itemView.setPadding((int) DensityUtil4.dp2px(15), (int) topPadding, (int) DensityUtil4.dp2px(15), (int) bottomPadding);

        // optDes and its icon are shown or hidden together; clearing the text in the hidden case
        // stops a reused view from keeping an old label.
        if (!TextUtils.isEmpty(data.optDes)) {
            optDesView.setVisibility(View.VISIBLE);
            optIconView.setVisibility(View.VISIBLE);
            optDesView.setText(data.optDes);
        } else {
            optDesView.setVisibility(View.GONE);
            optIconView.setVisibility(View.GONE);
            optDesView.setText("");
        }

        if (data.optAble) {
            // The listener sits on the optDes view only, not on the icon or the whole row. It
            // reports titleType with null data and reads both at tap time.
            optDesView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onEvent(data.titleType, null);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.oscar_cinema_activity_cinemadetail_amap_title_list_item;
    }
}
