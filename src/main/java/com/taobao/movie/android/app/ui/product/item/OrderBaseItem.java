/*
 * Abstract list item that binds one BizOrdersMo order into a shared row layout. The nested
 * ViewHolder resolves all child views once; onBindViewHolder casts to that holder and calls
 * bindHolder. bindHolder loads the two accent colors, fills title, count, cinema and date, and
 * toggles the tags. It shows the film and cinema review buttons only for used tickets. The item
 * registers itself as the click, long-click and review-button listener, and each review button
 * takes one of the two cached colors for both its text and its outline stroke.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

public abstract class OrderBaseItem extends RecyclerExtDataItem implements View.OnClickListener, View.OnLongClickListener {
    private static transient IpChange $ipChange = null;
    /**
     * Accent colors resolved lazily by initColors; 0 means not yet resolved.
     */
    private int appraiseColor;
    private int subtitleColor;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient IpChange $ipChange = null;
        TextView cinemaComment;
        TextView cinemaName;
        View containView;
        RoundedTextView endorseTag;
        TextView filmComment;
        RoundedTextView filmFestival;
        TextView leftIcon;
        TextView openDate;
        TextView price;
        Button rightBtn;
        IconFontTextView rightIcon;
        TextView rightTxt;
        RoundedTextView saleGoods;
        TextView showName;
        RoundedTextView specialSchedule;
        TextView ticketNum;
        TimerTextView timer;
        View timerIcon;

        public ViewHolder(View view) {
            super(view);
            initView();
        }

        /**
         * Looks each child up once by id so bindHolder can set it without searching the tree; a
         * view whose id is absent from the inflated layout is left null.
         */
        private void initView() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "7232")) {
                ipChange.ipc$dispatch("7232", new Object[]{this});
                return;
            }
            this.leftIcon = this.itemView.findViewById(R.id.item_left_icon);
            this.showName = this.itemView.findViewById(R.id.show_name);
            this.ticketNum = this.itemView.findViewById(R.id.ticket_num);
            this.endorseTag = this.itemView.findViewById(R.id.endorse_tag);
            this.cinemaName = this.itemView.findViewById(R.id.cinema_name);
            this.openDate = this.itemView.findViewById(R.id.open_date);
            this.saleGoods = this.itemView.findViewById(R.id.sale_goods);
            this.filmFestival = this.itemView.findViewById(R.id.film_festival);
            this.specialSchedule = this.itemView.findViewById(R.id.special_schedule);
            this.rightIcon = this.itemView.findViewById(R.id.item_right_icon);
            this.rightTxt = this.itemView.findViewById(R.id.item_right_text);
            this.price = this.itemView.findViewById(R.id.order_item_price);
            this.rightBtn = this.itemView.findViewById(R.id.item_right_btn);
            this.timerIcon = this.itemView.findViewById(R.id.mt_ticket_allow_valid);
            this.timer = this.itemView.findViewById(R.id.order_item_time);
            this.cinemaComment = this.itemView.findViewById(R.id.tv_ticket_comment_cinema);
            this.filmComment = this.itemView.findViewById(R.id.tv_ticket_comment_film);
            this.containView = this.itemView.findViewById(R.id.ll_special_schedule_contain);
        }
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder created for this item must be an OrderBaseItem.ViewHolder or a subclass,
        // since any other holder throws ClassCastException here.
        bindHolder((ViewHolder) viewHolder);
    }

    public OrderBaseItem(BizOrdersMo bizOrdersMo, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(bizOrdersMo, onItemEventListener);
    }

    private void initColors(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "7190")) {
            ipChange.ipc$dispatch("7190", new Object[]{this, context});
            return;
        }
        // Each color is fetched only while its field is still 0, so later binds reuse it; a
        // resource that itself resolves to 0 would be fetched again on every bind.
        if (this.appraiseColor == 0) {
            this.appraiseColor = ContextCompat.getColor(context, R.color.appraise_color);
        }
        if (this.subtitleColor == 0) {
            this.subtitleColor = ContextCompat.getColor(context, R.color.color_tpp_primary_subtitle);
        }
    }

    public void bindHolder(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "7191")) {
            ipChange.ipc$dispatch("7191", new Object[]{this, viewHolder});
            return;
        }
        // Colors must be ready before the review buttons below apply them.
        initColors(viewHolder.itemView.getContext());
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setOnLongClickListener(this);
        viewHolder.showName.setText(((BizOrdersMo) this.data).title);
        // Rows are recycled, so every branch below sets visibility both ways to clear state left
        // by an earlier order. A count of 2 is formatted into ticket_amount, while 0 or less hides
        // the line.
        if (((BizOrdersMo) this.data).count > 0) {
            viewHolder.ticketNum.setText(viewHolder.itemView.getResources().getString(R.string.ticket_amount, Integer.valueOf(((BizOrdersMo) this.data).count)));
            viewHolder.ticketNum.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ticketNum.setVisibility(View.GONE);
        }
        if (((BizOrdersMo) this.data).endorse) {
            viewHolder.endorseTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.endorseTag.setVisibility(View.GONE);
        }
        viewHolder.cinemaName.setText(((BizOrdersMo) this.data).cinemaName);
        viewHolder.openDate.setText(((BizOrdersMo) this.data).dateStr);
        // The tag is hidden only when saleGoods is empty and hasOnlineSales is false, and either
        // one alone shows it; its text is not set here.
        if (TextUtils.isEmpty(((BizOrdersMo) this.data).saleGoods) && !((BizOrdersMo) this.data).hasOnlineSales) {
            viewHolder.saleGoods.setVisibility(View.GONE);
        } else {
            viewHolder.saleGoods.setVisibility(View.VISIBLE);
        }
        // Calling equals on the USED constant means a null fullTicketStatus does not throw; it
        // just hides the button.
        if (!TextUtils.isEmpty(((BizOrdersMo) this.data).commentBtnText) && ProductFullStatus.USED.status.equals(((BizOrdersMo) this.data).fullTicketStatus)) {
            viewHolder.filmComment.setVisibility(View.VISIBLE);
            viewHolder.filmComment.setText(((BizOrdersMo) this.data).commentBtnText);
            viewHolder.filmComment.setOnClickListener(this);
            // A non-null commentId takes the subtitle color, and a null one takes the appraise
            // color.
            if (((BizOrdersMo) this.data).commentId != null) {
                applyTextAndStrokeColor(viewHolder.filmComment, this.subtitleColor);
            } else {
                applyTextAndStrokeColor(viewHolder.filmComment, this.appraiseColor);
            }
        } else {
            viewHolder.filmComment.setVisibility(View.GONE);
        }
        // Besides text and USED status, cinemaEvaluateStatus must be non-null before it is
        // unboxed, and only the values 1 or 2 show the button; null, 0 or 3 hide it.
        if (!TextUtils.isEmpty(((BizOrdersMo) this.data).cinemaEvaluateBtnText) && ProductFullStatus.USED.status.equals(((BizOrdersMo) this.data).fullTicketStatus) && ((BizOrdersMo) this.data).cinemaEvaluateStatus != null && (((BizOrdersMo) this.data).cinemaEvaluateStatus.intValue() == 2 || ((BizOrdersMo) this.data).cinemaEvaluateStatus.intValue() == 1)) {
            viewHolder.cinemaComment.setVisibility(View.VISIBLE);
            viewHolder.cinemaComment.setText(((BizOrdersMo) this.data).cinemaEvaluateBtnText);
            viewHolder.cinemaComment.setOnClickListener(this);
            // Status 1 takes the appraise color and status 2 the subtitle color.
            if (((BizOrdersMo) this.data).cinemaEvaluateStatus.intValue() == 1) {
                applyTextAndStrokeColor(viewHolder.cinemaComment, this.appraiseColor);
            } else {
                applyTextAndStrokeColor(viewHolder.cinemaComment, this.subtitleColor);
            }
        } else {
            viewHolder.cinemaComment.setVisibility(View.GONE);
        }
    }

    private void applyTextAndStrokeColor(TextView textView, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "7192")) {
            ipChange.ipc$dispatch("7192", new Object[]{this, textView, Integer.valueOf(i)});
            return;
        }
        textView.setTextColor(i);
        // The cast requires the background to be a GradientDrawable, and any other drawable type
        // throws ClassCastException; a null background only skips the stroke.
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
        if (gradientDrawable != null) {
            // Stroke width is 1 pixel, drawn in the same color as the text.
            gradientDrawable.setStroke(1, i);
        }
    }
}
