/*
 * Binds one row of a cinema detail list that shows a facility or service entry, styled by
 * FeatureData.styleType. bindView first hides the icon, tag, end button and arrow views. The
 * matching case then turns back on only the views that style uses and sets the description's size,
 * colour and vertical padding. Last, the description text is set for every style. getLayoutId
 * supplies the row layout in which these views are looked up.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;

import unnamed.BaseCouponItem;
import unnamed.DensityUtil4;
import unnamed.ItemViewHolder;

/**
 * 详情-设施服务
 */

public class CinemaDetailFeatureItem extends BaseCouponItem<CinemaDetailFeatureItem.FeatureData> {

    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;

    public interface FeatureClickListener {
        void onEvent(int i, Object data);
    }

    public CinemaDetailFeatureItem(FeatureData data, FeatureClickListener clickListener, int position) {
        super(data);
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        // When InstrumentAPI.support accepts key "1" for the current $surgeonFlag, the whole bind
        // is handed to surgeon$dispatch with this item and the holder, and the body below does not
        // run.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }

        MIconfontTextView iconView = (MIconfontTextView) holder.findViewById(R.id.oscar_cinema_detail_list_icon);
        RoundedTextView icon2View = (RoundedTextView) holder.findViewById(R.id.oscar_cinema_detail_list_icon2);
        RoundedTextView endBtnView = (RoundedTextView) holder.findViewById(R.id.oscar_cinema_detail_list_endbtn);
        TextView descView = (TextView) holder.findViewById(R.id.oscar_cinema_detail_list_desc);
        ImageView rightIconView = (ImageView) holder.findViewById(R.id.right_arrow);

        //先隐藏所有控件
        rightIconView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        icon2View.setVisibility(View.GONE);
        endBtnView.setVisibility(View.GONE);
        rightIconView.setVisibility(View.GONE);
        // Cases cover styleType 0 to 7; any other value leaves the optional views hidden and keeps
        // the description's size and colour and the row padding from the view's last bind.
        // Example: styleType 4 falls into the 3–6 branch, which shows tagText and the end button
        // with 13dp assist-coloured text and 15dp padding above and below.
        switch (data.styleType) {
            case 0:
                // Style 0 shows only the description and keeps the row's current padding, since
                // this branch makes no setPadding call.
                descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                descView.setTextColor(holder.getContext().getResources().getColor(R.color.common_color_1008));
                break;
            case 1:
                iconView.setVisibility(View.VISIBLE);
                // A zero iconRes skips setText, so the icon view keeps whatever text it held
                // before; a non-zero value is read as a string resource id.
                if (data.iconRes != 0) {
                    iconView.setText(data.iconRes);
                }
                iconView.setTextColor(holder.getContext().getResources().getColor(R.color.common_color_1004));
                rightIconView.setVisibility(View.VISIBLE);
                descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                descView.setTextColor(holder.getContext().getResources().getColor(R.color.color_tpp_primary_main_title));
                // Only top and bottom padding change; left and right are read back from the view,
                // so the layout's horizontal padding is kept. Style 1 uses 20dp, while styles 2 to
                // 7 use 15dp.
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), (int) DensityUtil4.dp2px(20), holder.itemView.getPaddingRight(), (int) DensityUtil4.dp2px(20));
                break;
            case 2:
                iconView.setVisibility(View.VISIBLE);
                if (data.iconRes != 0) {
                    iconView.setText(data.iconRes);
                }
                // Style 2 differs from style 1 only in this icon colour and its smaller 15dp
                // vertical padding.
                iconView.setTextColor(holder.getContext().getResources().getColor(R.color.common_color_1009));
                rightIconView.setVisibility(View.VISIBLE);
                descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                descView.setTextColor(holder.getContext().getResources().getColor(R.color.color_tpp_primary_main_title));
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), (int) DensityUtil4.dp2px(15), holder.itemView.getPaddingRight(), (int) DensityUtil4.dp2px(15));
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                icon2View.setVisibility(View.VISIBLE);
                icon2View.setText(data.tagText);
                endBtnView.setVisibility(View.VISIBLE);
                descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                descView.setTextColor(holder.getContext().getResources().getColor(R.color.color_tpp_primary_assist));
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), (int) DensityUtil4.dp2px(15), holder.itemView.getPaddingRight(), (int) DensityUtil4.dp2px(15));
                break;
            case 7:
                icon2View.setVisibility(View.VISIBLE);
                icon2View.setText(data.tagText);
                descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                descView.setTextColor(holder.getContext().getResources().getColor(R.color.color_tpp_primary_assist));
                // Style 7 removes any click listener on the whole row and, unlike styles 3 to 6,
                // leaves the end button hidden.
                holder.itemView.setOnClickListener(null);
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), (int) DensityUtil4.dp2px(15), holder.itemView.getPaddingRight(), (int) DensityUtil4.dp2px(15));
                break;
        }
        // Set after the switch so that every style, including unmatched ones, shows descText.
        descView.setText(data.descText);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.oscar_cinema_activity_cinemadetail_amap_content_list_item;
    }

    /**
     * Plain holder read by bindView with public, mutable fields. styleType picks the switch
     * branch, iconRes is a string resource shown in the icon view for styles 1 and 2, and tagText
     * is the tag for styles 3 to 7.
     */
    public static class FeatureData {
        public int styleType;
        public int iconRes; //图标文字资源
        public String tagText; //标签
        public String descText; //描述文字


        public FeatureData(int iconRes, String tagText, String descText, int styleType) {
            this.iconRes = iconRes;
            this.tagText = tagText;
            this.descText = descText;
            this.styleType = styleType;
        }
    }
}
