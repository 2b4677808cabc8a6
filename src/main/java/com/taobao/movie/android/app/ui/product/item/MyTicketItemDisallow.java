/*
 * Binds a ticket order that is no longer valid into a row built from common_ticket_item_disallow.
 * It has the same fields as MyTicketItemAllow, but the special-schedule tag gets no per-type
 * colors, and the status appears either as an iconfont glyph or as text. The status string is
 * mapped through ProductFullStatus.valueOf, and each branch sets both the icon view and the text
 * view, so at most one of them is visible. Tap and long press go to the listener as events 4097
 * and 4100, the same codes the valid-ticket row sends.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;

/**
 * 我的电影票item无效
 */
public class MyTicketItemDisallow extends RecyclerExtDataItem<CustomRecyclerViewHolder, BizOrdersMo>
        implements View.OnClickListener, View.OnLongClickListener {
    public MyTicketItemDisallow(BizOrdersMo data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void bindView(CustomRecyclerViewHolder viewHolder) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setOnLongClickListener(this);

        TextView mActivityView = (TextView) viewHolder.findViewById(R.id.item_left_icon);
        // Same helper call as the valid-ticket row, but with false as the last argument.
        ProductUtil.setActivityIcon(mActivityView, 0, false);

        TextView name = (TextView) viewHolder.findViewById(R.id.show_name);
        TextView ticketNum = (TextView) viewHolder.findViewById(R.id.ticket_num);
        RoundedTextView endorseTag = (RoundedTextView) viewHolder.findViewById(R.id.endorse_tag);
        TextView cinemaNameTxt = (TextView) viewHolder.findViewById(R.id.cinema_name);
        TextView dateTxt = (TextView) viewHolder.findViewById(R.id.open_date);

        name.setText(data.title);
        RoundedTextView isGameSession = (RoundedTextView) viewHolder.findViewById(R.id.sale_goods);

		// The count label is hidden for zero or negative counts and filled from the ticket_amount
		// string otherwise.
		if(data.count > 0) {
			ticketNum.setText(viewHolder.itemView.getResources().getString(R.string.ticket_amount, data.count));
			ticketNum.setVisibility(View.VISIBLE);
		}else {
			ticketNum.setVisibility(View.GONE);
		}

        if (data.endorse) {
            endorseTag.setVisibility(View.VISIBLE);
        } else {
            endorseTag.setVisibility(View.GONE);
        }
        cinemaNameTxt.setText(data.cinemaName);

        // Converts seconds to milliseconds with a long multiply; the zero-schedule description is
        // joined with two spaces only when both parts are non-empty.
        String mTimeStr = DateUtil.formatDateTime(data.showTime * 1000L);
        if (!TextUtils.isEmpty(data.zeroScheduleDesc)&&!TextUtils.isEmpty(mTimeStr)) {
            mTimeStr = mTimeStr+"  "+ data.zeroScheduleDesc;
        }
        dateTxt.setText(mTimeStr);

        // Shown when saleGoods has text or hasOnlineSales is true, and hidden only when both are
        // absent.
        if (TextUtils.isEmpty(data.saleGoods)&&!data.hasOnlineSales) {
            isGameSession.setVisibility(View.GONE);
        } else {
            isGameSession.setTextColor(viewHolder.itemView.getResources().getColor(
                    R.color.common_color_1006));
            isGameSession.setBackgroundColor(viewHolder.itemView.getResources().getColor(
                    R.color.common_color_1006));
            isGameSession.setVisibility(View.VISIBLE);
        }

        RoundedTextView specialScheduleTag = (RoundedTextView)viewHolder.findViewById(R.id.special_schedule);
        // Reads only the first special schedule, guarded against an empty list, a null entry and
        // an empty tag; unlike the valid rows, it keeps the layout's colors whatever the type.
        if(!DataUtil.isEmpty(data.specialSchedules)&&data.specialSchedules.get(0) != null &&
                !TextUtils.isEmpty(data.specialSchedules.get(0).tag)){
            specialScheduleTag.setText(data.specialSchedules.get(0).tag);
            specialScheduleTag.setVisibility(View.VISIBLE);
        }else{
            specialScheduleTag.setVisibility(View.GONE);
        }

        MIconfontTextView mTicketStatusIcon = (MIconfontTextView) viewHolder.findViewById(R.id.item_right_icon);
        TextView mTicketStatusTxt = (TextView) viewHolder.findViewById(R.id.item_right_text);

        // A status that matches no constant makes valueOf throw, and the catch hides both status
        // views, so unknown values leave the status area empty.
        try {
            if (!TextUtils.isEmpty(data.fullTicketStatus)) {
                ProductFullStatus fullStatus = ProductFullStatus.valueOf(data.fullTicketStatus);
                switch (fullStatus) {
                    // USED shows the iconf_shown glyph and hides the text.
                    case USED:
                        mTicketStatusTxt.setVisibility(View.GONE);
                        mTicketStatusIcon.setVisibility(View.VISIBLE);
                        mTicketStatusIcon.setText(R.string.iconf_shown);
                        break;
                    // All four endorse-success outcomes share one glyph, whatever the refund
                    // state.
                    case ENDORSE_SUCCESS_NO_REFUND:
                    case ENDORSE_SUCCESS_REFUNDING:
                    case ENDORSE_SUCCESS_REFUNDED:
                    case ENDORSE_SUCCESS_REFUND_FAILED:
                        mTicketStatusTxt.setVisibility(View.GONE);
                        mTicketStatusIcon.setVisibility(View.VISIBLE);
                        mTicketStatusIcon.setText(R.string.iconf_endorse);
                        break;
                    // REFUNDING is the only status rendered as text instead of a glyph, so the
                    // icon is hidden for it.
                    case REFUNDING:
                        mTicketStatusIcon.setVisibility(View.GONE);
                        mTicketStatusTxt.setVisibility(View.VISIBLE);
                        mTicketStatusTxt.setText(R.string.refunding);
                        break;
                    case REFUNDED:
                        mTicketStatusTxt.setVisibility(View.GONE);
                        mTicketStatusIcon.setVisibility(View.VISIBLE);
                        mTicketStatusIcon.setText(R.string.iconf_refunded);
                        break;
                    // Any other constant, ENDORSING included, clears both views.
                    default:
                        mTicketStatusTxt.setVisibility(View.GONE);
                        mTicketStatusIcon.setVisibility(View.GONE);
                        break;
                }
            } else {
                mTicketStatusTxt.setVisibility(View.GONE);
                mTicketStatusIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mTicketStatusTxt.setVisibility(View.GONE);
            mTicketStatusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_ticket_item_disallow;
    }

    @Override
    public void onClick(View v) {
        onEvent(4097);
    }

    @Override
    public boolean onLongClick(View v) {
        // Hands this item to the listener with the event and returns true, so the long press is
        // not also taken as a click.
        sendEvent(4100, this);
        return true;
    }
}
