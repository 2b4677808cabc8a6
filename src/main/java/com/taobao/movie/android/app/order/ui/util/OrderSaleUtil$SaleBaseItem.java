/*
 * View holder for one sale goods row. The constructor looks up the title, price, crossed-out
 * price, image, quantity selector and tag views from the row view once and keeps them in public
 * fields for binding code to fill. It also gives the new and hot tags their coloured backgrounds
 * up front, so binding only needs to set text and visibility.
 */
package com.taobao.movie.android.app.order.ui.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.widget.SelectAmountView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ShapeBuilder;

public class OrderSaleUtil$SaleBaseItem extends RecyclerView.ViewHolder {
    /**
     * 标题
     */
    public TextView mDetail;
    /**
     * 实际支付价格
     */
    public TextView mPrice;
    /**
     * 猫卡价
     */
    public TextView mMcardPrice;
    /**
     * 特价label
     */
    public TextView mPriceDesc;
    /**
     * 商品图片
     */
    public SimpleDraweeView mImage;
    /**
     * 商品价格(划线价)
     */
    public TextView mOldPrice;
    /**
     * 数量选择器
     */
    public SelectAmountView mSelectView;
    /**
     * 新人独享 tag
     */
    public TextView mBoughtView;
    /**
     * 热卖
     */
    public TextView mHotView;
    /**
     * 新品
     */
    public TextView mNewView;
    /**
     * 换购
     */
    public TextView mBuyView;
    /**
     * 个人限购 tag
     */
    public TextView mPersonTagView;

    /**
     * findViewById returns null for an id the row layout lacks, so each field is usable only when
     * the inflated layout contains that id.
     */
    public OrderSaleUtil$SaleBaseItem(View itemView) {
        super(itemView);
        mDetail = itemView.findViewById(R.id.order_sale_item_detail);
        mPrice = itemView.findViewById(R.id.order_sale_item_price);
        mMcardPrice = itemView.findViewById(R.id.order_sale_item_mcard_price);
        mPriceDesc = itemView.findViewById(R.id.order_sale_item_price_desc);
        mImage = itemView.findViewById(R.id.order_sale_item_image);
        mOldPrice = itemView.findViewById(R.id.order_sale_item_price_old);
        mSelectView = itemView.findViewById(R.id.order_sale_item_select_view);
        mBoughtView = itemView.findViewById(R.id.order_sale_item_bought);
        mHotView = itemView.findViewById(R.id.order_sale_item_image_hot);
        mNewView = itemView.findViewById(R.id.order_sale_item_image_new);
        mBuyView = itemView.findViewById(R.id.order_sale_item_image_buy);
        mPersonTagView = itemView.findViewById(R.id.order_sale_item_person_tag);

        // The new and hot tags get a 6dp radius on two of the four corners and zero on the other
        // two. The new tag is filled with the secondary green and the hot tag with the common red.
        ShapeBuilder.create().radius(DisplayUtil.dp2px(6), 0, 0, DisplayUtil.dp2px(6))
            .solidColor(ResHelper.getColor(R.color.tpp_secondary_green)).into(mNewView);
        ShapeBuilder.create().radius(DisplayUtil.dp2px(6), 0, 0, DisplayUtil.dp2px(6))
            .solidColor(ResHelper.getColor(R.color.order_common_red)).into(mHotView);
    }
}
