/*
 * Binds a ticket order (BizOrdersMo) into a row built from common_ticket_item_allow. The row shows
 * the show name, ticket count, endorse tag, cinema, showtime, a sale-goods marker, a colored
 * special-schedule tag and a status text. A tap sends event 4097 through onEvent, and a long press
 * sends 4100 through sendEvent with this item attached, so the listener decides what both gestures
 * do. Each optional view gets its visibility set on every path, which keeps recycled rows from
 * showing values from a previous order.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;

/**
 * 我的电影票item有效
 */
public class MyTicketItemAllow extends RecyclerExtDataItem<CustomRecyclerViewHolder, BizOrdersMo>
        implements View.OnClickListener, View.OnLongClickListener {
    public MyTicketItemAllow(BizOrdersMo data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void bindView(CustomRecyclerViewHolder viewHolder) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setOnLongClickListener(this);

        TextView mActivityView = (TextView) viewHolder.findViewById(R.id.item_left_icon);
        // Passes 0 and true; MyTicketItemDisallow calls the same helper with false as the last
        // argument.
        ProductUtil.setActivityIcon(mActivityView, 0, true);

        TextView name = (TextView) viewHolder.findViewById(R.id.show_name);
        TextView ticketNum = (TextView) viewHolder.findViewById(R.id.ticket_num);
        RoundedTextView endorseTag = (RoundedTextView) viewHolder.findViewById(R.id.endorse_tag);
        TextView cinemaNameTxt = (TextView) viewHolder.findViewById(R.id.cinema_name);
        TextView dateTxt = (TextView) viewHolder.findViewById(R.id.open_date);

        name.setText(data.title);
        TextView isGameSession = (TextView) viewHolder.findViewById(R.id.sale_goods);

		// A count of zero or below hides the count label instead of showing it with that number.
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

        // showTime is multiplied by 1000L to turn seconds into milliseconds in long arithmetic;
        // for example 1,600,000,000 seconds becomes 1,600,000,000,000 ms, far beyond the int
        // range.
        String mTimeStr = DateUtil.formatDateTime(data.showTime * 1000L);
        // zeroScheduleDesc is appended after two spaces only when a formatted time exists, so the
        // description never appears without a time in front of it.
        if (!TextUtils.isEmpty(data.zeroScheduleDesc)&&!TextUtils.isEmpty(mTimeStr)) {
            mTimeStr = mTimeStr+"  "+ data.zeroScheduleDesc;
        }
        dateTxt.setText(mTimeStr);

        // The marker stays hidden only when there is neither saleGoods text nor online sales;
        // either one shows it in orange.
        if (TextUtils.isEmpty(data.saleGoods)&&!data.hasOnlineSales) {
            isGameSession.setVisibility(View.GONE);
        } else {
            isGameSession.setTextColor(viewHolder.itemView.getResources().getColor(
                    R.color.common_orange_text_color));
            isGameSession.setVisibility(View.VISIBLE);
        }

        RoundedTextView specialScheduleTag = (RoundedTextView)viewHolder.findViewById(R.id.special_schedule);
        // Only the first special schedule is used, and it must come from a non-empty list, be
        // non-null and have a non-empty tag. Type 1 gets one color pair and every other type gets
        // the second. In each pair the background and the text share the same RGB, with a 0x77
        // alpha on the background and opaque text.
        if(!DataUtil.isEmpty(data.specialSchedules)&&data.specialSchedules.get(0) != null &&
                !TextUtils.isEmpty(data.specialSchedules.get(0).tag)){
            specialScheduleTag.setText(data.specialSchedules.get(0).tag);
            if(data.specialSchedules.get(0).type == 1){
                specialScheduleTag.setBackgroundColor(0x7737b7ff);
                specialScheduleTag.setTextColor(0xff37b7ff);
            }else{
                specialScheduleTag.setBackgroundColor(0x77b390de);
                specialScheduleTag.setTextColor(0xffb390de);
            }
            specialScheduleTag.setVisibility(View.VISIBLE);
        }else{
            specialScheduleTag.setVisibility(View.GONE);
        }

        TextView mTicketStatusTxt = (TextView) viewHolder.findViewById(R.id.item_right_text);

        // valueOf throws for a status that names no ProductFullStatus constant, and the catch then
        // hides the status text; ENDORSING is the only status that shows text.
        try {
            if (!TextUtils.isEmpty(data.fullTicketStatus)) {
                ProductFullStatus fullStatus = ProductFullStatus.valueOf(data.fullTicketStatus);
                switch (fullStatus) {
					case ENDORSING://请求转签中
						mTicketStatusTxt.setText(R.string.product_detail_tk_request_endorsing);
						mTicketStatusTxt.setVisibility(View.VISIBLE);
						break;
                    default:
                        mTicketStatusTxt.setVisibility(View.GONE);
                        break;
                }
            } else {
                mTicketStatusTxt.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mTicketStatusTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_ticket_item_allow;
    }

    @Override
    public void onClick(View v) {
        onEvent(4097);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        sendEvent(4100, this);
        return true;
    }
}
