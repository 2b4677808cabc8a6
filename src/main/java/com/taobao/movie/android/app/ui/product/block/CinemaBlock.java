/*
 * Shows a ticket's cinema name and address, tints the name when the ticket has a special reminder,
 * and shows either an arrow or a phone button depending on whether any cinema phone numbers exist.
 * setupView must run before onBind, since onBind reads the ViewHolder that setupView creates.
 * Clicks on the info area and on the phone button are passed to onEvent with separate codes. The
 * phone code is the same one HotLineBlock sends for its call-cinema row.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import unnamed.ViewBlock;

public class CinemaBlock extends ViewBlock implements View.OnClickListener {

    /**
     * Holds child views found once in the constructor, so every later bind reuses them instead of
     * searching the layout again.
     */
    public static class ViewHolder {
        private TextView cinemaName;  //影院标题名
        private TextView cinemaAddress;  //影院地址
        private View arrow;  //箭头，无电话时显示
        private View cinemaInfo;  //影院信息区域
        private View phoneContainer;
        private MIconfontTextView cinemaPhone; //电话图标按钮

        public ViewHolder(View itemView) {
            cinemaInfo = itemView.findViewById(R.id.cinema_info);
            cinemaName = itemView.findViewById(R.id.cinema_name);
            cinemaAddress = itemView.findViewById(R.id.cinema_address);
            arrow = itemView.findViewById(R.id.arrow);
            phoneContainer = itemView.findViewById(R.id.cinema_phone_container);
            cinemaPhone = itemView.findViewById(R.id.cinema_phone);
        }
    }

    private ViewHolder viewHolder;

    @Override
    protected void setupView(View view) {
        viewHolder = new ViewHolder(view);
    }

    @Override
    protected void onBind(Object data) {
        // The data must be a TicketDetailMo; any other type makes this cast throw
        // ClassCastException.
        TicketDetailMo ticketDetailMo = (TicketDetailMo) data;
        viewHolder.cinemaName.setText(ticketDetailMo.cinemaName);
        viewHolder.cinemaAddress.setText(ticketDetailMo.cinemaAdr);
        //有特别提醒时影院名使用不同颜色
        if (!TextUtils.isEmpty(ticketDetailMo.cinemaSpecialRemind)) {
            viewHolder.cinemaName.setTextColor(view.getResources()
                    .getColor(R.color.common_text_color11));
            // cinemaInfo gets the same listener in both branches; only the name color depends on
            // the reminder text.
            viewHolder.cinemaInfo.setOnClickListener(this);
        } else {
            viewHolder.cinemaName.setTextColor(view.getResources()
                    .getColor(R.color.common_text_color10));
            viewHolder.cinemaInfo.setOnClickListener(this);
        }
        // A null or empty cinemaPhones hides the phone button. Exactly one of arrow and phone
        // container is visible.
        if (ticketDetailMo.cinemaPhones == null || ticketDetailMo.cinemaPhones.isEmpty()) {
            viewHolder.arrow.setVisibility(View.VISIBLE);
            viewHolder.phoneContainer.setVisibility(View.GONE);
        } else {
            viewHolder.arrow.setVisibility(View.GONE);
            viewHolder.phoneContainer.setVisibility(View.VISIBLE);
            // The listener is set only in this branch, so when there are no phone numbers the
            // hidden button keeps whatever listener it already had.
            viewHolder.cinemaPhone.setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_cinema_item;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id picks the event code; a click from any other view sends nothing.
        if (v.getId() == R.id.cinema_info) {
            onEvent(8193);
        } else if (v.getId() == R.id.cinema_phone) {
            onEvent(8194);
        }
    }

    @Override
    public int getOrder() {
        return 17;
    }
}
