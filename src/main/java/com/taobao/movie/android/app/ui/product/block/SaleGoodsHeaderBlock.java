/*
 * Renders the header of a sale-goods detail screen, showing a cinema name and a tip message taken
 * from a SaleGoodsDetailMo. setupView caches the needed child views in a ViewHolder, and onBind
 * later fills them, so setupView must run first. Each overridden method begins by asking
 * InstrumentAPI whether the static $surgeonFlag handles that method's key; if it does, the call
 * goes through surgeon$dispatch and the local body is skipped. getLayoutId and getOrder give the
 * ViewBlock base this block's layout resource and its order value.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.utils.DisplayUtil;
import unnamed.ViewBlock;

public class SaleGoodsHeaderBlock extends ViewBlock {
    /**
     * Static hook checked at the start of every method, each with its own string key.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set only in setupView; onBind dereferences it through the ViewHolder accessors, so binding
     * before setup throws a NullPointerException.
     */
    private ViewHolder holder;

    @Override
    protected void setupView(View itemView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemView});
            return;
        }
        this.holder = new ViewHolder(itemView);
    }

    @Override
    protected void onBind(Object object) {
        // The cast runs before the dispatch check, so an argument of another type throws
        // ClassCastException even when the call would be dispatched.
        SaleGoodsDetailMo saleGoodsDetailMo = (SaleGoodsDetailMo) object;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        // The model, its userInfoItem and its cinemaItem must all be non-null; otherwise the views
        // keep whatever text and visibility they already had.
        if (saleGoodsDetailMo != null && saleGoodsDetailMo.userInfoItem != null && saleGoodsDetailMo.cinemaItem != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    ViewHolder.getMemberTopContainer(holder).getLayoutParams();
            // If the container has no layout params yet, fresh match-parent by wrap-content params
            // are built.
            if (params == null) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            // The top margin is chosen by the member-level check on unionMemberLevel.
            params.topMargin = UserLevel.isGalveMexMember(saleGoodsDetailMo.unionMemberLevel) ? DisplayUtil.dpToPxInt(0.0F) : 0;

            String cinemaName = saleGoodsDetailMo.cinemaItem.cinemaName;
            // A null or empty name sets the view to GONE so it takes no space, rather than showing
            // blank text.
            if (!TextUtils.isEmpty(cinemaName)) {
                ViewHolder.getCinemaNameView(holder).setText(cinemaName);
                ViewHolder.getCinemaNameView(holder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getCinemaNameView(holder).setVisibility(View.GONE);
            }
            // Tip text follows the same rule as the cinema name: shown only when non-empty,
            // otherwise GONE.
            if (!TextUtils.isEmpty(saleGoodsDetailMo.saleTips)) {
                ViewHolder.getTipMessageView(holder).setText(saleGoodsDetailMo.saleTips);
                ViewHolder.getTipMessageView(holder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getTipMessageView(holder).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.product_detail_sale_goods_header_item;
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        // Fixed order value; the other sale-goods blocks here return 5, 11 and 12.
        return 2;
    }

    /**
     * Finds the child views once per item view; the static accessors read the cached fields of the
     * given holder.
     */
    public static class ViewHolder {
        private TextView cinemaNameView;
        private TextView tipMessageView;
        private View memberTopContainer;

        public ViewHolder(View contentView) {
            this.cinemaNameView = contentView.findViewById(R.id.cinema_name);
            this.tipMessageView = contentView.findViewById(R.id.tip_message);
            ImageView birthDayImv = contentView.findViewById(R.id.birthday_img);
            this.memberTopContainer = contentView.findViewById(R.id.member_top_container);
        }

        static TextView getCinemaNameView(ViewHolder holder) {
            return holder.cinemaNameView;
        }

        static TextView getTipMessageView(ViewHolder holder) {
            return holder.tipMessageView;
        }

        static View getMemberTopContainer(ViewHolder holder) {
            return holder.memberTopContainer;
        }
    }
}
