/*
 * List row for a goods order held in a BizOrdersMo, inflated from order_sale_goods_item_disallow.
 * The nested ViewHolder finds the child views once; onBindViewHolder casts to it and calls
 * bindHolder. bindHolder fills the name, expiry, cinema and count, and maps saleStatus through
 * GoodsOrderStatus to a status glyph or a text label. It also shows the attached-movie block for
 * linked POPCORN orders. Taps and long presses on the whole row become item events through
 * onEvent.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.util.OrderIconUtil;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;

public class SaleGoodsItemDisallow extends RecyclerExtDataItem implements View.OnClickListener, View.OnLongClickListener {
    private static transient IpChange $ipChange;

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder must be this class's ViewHolder, since it is cast without a check.
        bindHolder((ViewHolder) viewHolder);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient IpChange $ipChange;
        TextView attatcTagDes;
        LinearLayout attatchMovieBlock;
        TextView attatchMovieName;
        TextView cinemaName;
        TextView leftIcon;
        View more;
        TextView openDate;
        IconFontTextView rightIcon;
        TextView rightText;
        TextView saleGoodsCount;
        TextView saleGoodsName;

        public ViewHolder(View view) {
            super(view);
            initView();
        }

        /**
         * Looks up the child views once per holder: the first nine go through the holder's own
         * findViewById and the last two through itemView. An id missing from the layout leaves its
         * field null.
         */
        private void initView() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "7226")) {
                ipChange.ipc$dispatch("7226", new Object[]{this});
                return;
            }
            this.leftIcon = (TextView) findViewById(R.id.item_left_icon);
            this.saleGoodsName = (TextView) findViewById(R.id.sale_goods_name);
            this.cinemaName = (TextView) findViewById(R.id.cinema_name);
            this.saleGoodsCount = (TextView) findViewById(R.id.sale_goods_count);
            this.more = findViewById(R.id.more);
            this.openDate = (TextView) findViewById(R.id.open_date);
            this.attatchMovieBlock = (LinearLayout) findViewById(R.id.order_item_attatch_detail_block);
            this.attatcTagDes = (TextView) findViewById(R.id.order_item_attatch_tag);
            this.attatchMovieName = (TextView) findViewById(R.id.order_item_attach_moviename);
            this.rightIcon = (IconFontTextView) this.itemView.findViewById(R.id.item_right_icon);
            this.rightText = (TextView) this.itemView.findViewById(R.id.item_right_text);
        }
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "7205")) {
            return ((Number) ipChange.ipc$dispatch("7205", new Object[]{this})).intValue();
        }
        return R.layout.order_sale_goods_item_disallow;
    }

    public SaleGoodsItemDisallow(BizOrdersMo bizOrdersMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(bizOrdersMo, onItemEventListener);
    }

    public void bindHolder(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "7206")) {
            ipChange.ipc$dispatch("7206", new Object[]{this, viewHolder});
            return;
        }
        viewHolder.itemView.setOnClickListener(this);
        // The item listens to its own row for both taps and long presses, which are handled in
        // onClick and onLongClick below.
        viewHolder.itemView.setOnLongClickListener(this);
        // The left icon is set with fixed arguments, the same for every goods order.
        OrderIconUtil.setLeftIcon(viewHolder.leftIcon, 4, false);
        // With multySaleTypeFlag set, 等 is appended, so title A becomes A等.
        if (((BizOrdersMo) this.data).multySaleTypeFlag) {
            viewHolder.saleGoodsName.setText(((BizOrdersMo) this.data).title + "等");
        } else {
            viewHolder.saleGoodsName.setText(((BizOrdersMo) this.data).title);
        }
        // The expiry line is shown (0 is View.VISIBLE) only when expireTimeDesc has text, and
        // removed from layout (8 is View.GONE) otherwise. Both states are set because rows are
        // recycled.
        if (!TextUtils.isEmpty(((BizOrdersMo) this.data).expireTimeDesc)) {
            viewHolder.openDate.setText(((BizOrdersMo) this.data).expireTimeDesc);
            viewHolder.openDate.setVisibility(0);
        } else {
            viewHolder.openDate.setVisibility(8);
        }
        viewHolder.cinemaName.setText(((BizOrdersMo) this.data).cinemaName);
        // For count 3 with a non-empty usedStatusDesc, sale_goods_count2 is formatted with 3 and
        // the description; with no description, sale_goods_count gets only 3. A count of 0 or less
        // hides the line.
        if (((BizOrdersMo) this.data).count > 0) {
            String str;
            if (!TextUtils.isEmpty(((BizOrdersMo) this.data).usedStatusDesc)) {
                str = viewHolder.itemView.getResources().getString(R.string.sale_goods_count2, Integer.valueOf(((BizOrdersMo) this.data).count), ((BizOrdersMo) this.data).usedStatusDesc);
            } else {
                str = viewHolder.itemView.getResources().getString(R.string.sale_goods_count, Integer.valueOf(((BizOrdersMo) this.data).count));
            }
            viewHolder.saleGoodsCount.setText(str);
            viewHolder.saleGoodsCount.setVisibility(0);
        } else {
            viewHolder.saleGoodsCount.setVisibility(8);
        }
        IconFontTextView iconFontTextView = viewHolder.rightIcon;
        TextView textView = viewHolder.rightText;
        try {
            // Each listed status shows exactly one of the glyph and the text label and hides the
            // other; an empty saleStatus or a status not listed hides both.
            if (!TextUtils.isEmpty(((BizOrdersMo) this.data).saleStatus)) {
                // valueOf matches the enum constant name exactly, case included, so any other
                // saleStatus throws and falls to the catch below.
                switch (GoodsOrderStatus.valueOf(((BizOrdersMo) this.data).saleStatus)) {
                    // Fully refunded and failed-to-buy orders share the refunded glyph.
                    case ALL_REFUNDED:
                    case ALL_BUY_FAILURE:
                        iconFontTextView.setVisibility(0);
                        iconFontTextView.setText(viewHolder.itemView.getContext().getString(R.string.icon_font_status_refunded));
                        textView.setVisibility(8);
                        break;
                    case ALL_REFUNDING:
                        // Refunding is the only status shown as text rather than as a glyph.
                        textView.setText(R.string.refunding);
                        textView.setVisibility(0);
                        iconFontTextView.setVisibility(8);
                        break;
                    case ALL_EXCHANGED:
                        iconFontTextView.setVisibility(0);
                        iconFontTextView.setText(viewHolder.itemView.getContext().getString(R.string.icon_font_status_exchanged));
                        textView.setVisibility(8);
                        break;
                    case ALL_REFUNDED_FAILURE:
                        iconFontTextView.setVisibility(0);
                        iconFontTextView.setText(viewHolder.itemView.getContext().getString(R.string.icon_font_status_refundfail));
                        textView.setVisibility(8);
                        break;
                    case ALL_EXPIRED_NOT_SUPPORT_REFUND:
                        iconFontTextView.setVisibility(0);
                        iconFontTextView.setText(viewHolder.itemView.getContext().getString(R.string.icon_font_status_expire));
                        textView.setVisibility(8);
                        break;
                    default:
                        iconFontTextView.setVisibility(8);
                        textView.setVisibility(8);
                        break;
                }
            } else {
                iconFontTextView.setVisibility(8);
                textView.setVisibility(8);
            }
        } catch (Exception unused) {
            // Unknown status names hide both status views
            iconFontTextView.setVisibility(8);
            textView.setVisibility(8);
        }
        // The attached-movie block is shown only for POPCORN orders with a nonzero main group
        // order id. The movie name is cleared when showName is empty.
        if (TextUtils.equals(((BizOrdersMo) this.data).bizType, BizOrdersMo.BizType.POPCORN.type) && ((BizOrdersMo) this.data).mainGroupTbOrderId != 0) {
            viewHolder.attatchMovieBlock.setVisibility(0);
            if (!TextUtils.isEmpty(((BizOrdersMo) this.data).showName)) {
                // Wraps the name in 《 》 title marks, so showName A is shown as 《A》.
                viewHolder.attatchMovieName.setText("《" + ((BizOrdersMo) this.data).showName + "》");
            } else {
                viewHolder.attatchMovieName.setText("");
            }
        } else {
            viewHolder.attatchMovieBlock.setVisibility(8);
        }
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "7207")) {
            ipChange.ipc$dispatch("7207", new Object[]{this, view});
            return;
        }
        // A tap anywhere on the row sends item event 12289 with no extra argument.
        onEvent(12289);
    }

    @Override
    public boolean onLongClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "7208")) {
            return ((Boolean) ipChange.ipc$dispatch("7208", new Object[]{this, view})).booleanValue();
        }
        // A long press sends event 12292 with this item as argument; returning true consumes the
        // press, so no tap follows it.
        onEvent(12292, this);
        return true;
    }
}
