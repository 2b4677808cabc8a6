/*
 * Shows a fixed usage-notes title above the ticket's instruction text.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class MemoBlock extends TbmovieBaseBlock {


    @Override
    protected void initView(View view) {
    }

    @Override
    protected void bindData(Object data) {
        // The data must be a TicketDetailMo, or this cast throws.
        TicketDetailMo ticketDetailMo = (TicketDetailMo) data;

        // initView stores no views, so both text views are looked up again on every bind.
        TextView titleView = rootView.findViewById(R.id.memo_title);
        TextView bodyView = rootView.findViewById(R.id.memo_body);
        titleView.setText("使用须知");
        bodyView.setText(ticketDetailMo.instruction);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_detail_memo_block;
    }

    @Override
    public int getOrder() {
        return 20;
    }
}
