/*
 * Fills the header of the snack and goods list with a title showing how many entries saleList has
 * and, for logged-in users, a tappable subtitle. Tapping the subtitle routes to the myfcode page
 * through PageRouter2, using the clicked view's context.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.trade.R;

import unnamed.LoginManagerProxy;
import unnamed.PageRouter2;
import unnamed.StringBuilderUtil2;

public class SalesListHeaderHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;

    private TextView titleView;
    private TextView mTvSnackCoupon;

    public SalesListHeaderHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.sales_header_title);
        mTvSnackCoupon = itemView.findViewById(R.id.sales_header_title_goods_coupon_des);
    }

    public void renderData(CinemaSalesListVO salesListVO) {
        ISurgeon $surgeon = $surgeonFlag;
        // When the hook accepts key 1, the whole bind goes to surgeon$dispatch.
        if (InstrumentAPI.support($surgeon, "1")) {
            $surgeon.surgeon$dispatch("1", new Object[]{this, salesListVO});
        }
        else {
            if (salesListVO == null) {
                return;
            }
            // With a null saleList the title is not touched, so a recycled holder keeps whatever
            // title it showed before.
            if (salesListVO.saleList != null) {
                titleView.setText(StringBuilderUtil2.createBuilder("小食和商品（").append(salesListVO.saleList.size()).append("）").toString());
            }
            // Shown only to logged-in users when a subtitle exists. Otherwise the view
            // is hidden.
            if (LoginManagerProxy.instance.isLogin() && !TextUtils.isEmpty(salesListVO.subTitle)) {
                mTvSnackCoupon.setText(salesListVO.subTitle);
                mTvSnackCoupon.setVisibility(View.VISIBLE);
                // The listener is set again on every bind that shows the subtitle and carries no
                // data from salesListVO.
                mTvSnackCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageRouter2.openPage(v.getContext(), "myfcode", null);
                    }
                });
            } else {
                mTvSnackCoupon.setVisibility(View.GONE);
            }
        }
    }

}
