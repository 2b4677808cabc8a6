/*
 * Shows a fixed hotline block with two tappable rows and turns each tap into an event code. It
 * reads nothing from the bound data. The call-cinema row sends the same code as CinemaBlock's
 * phone button.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;

public class HotLineBlock extends TbmovieBaseBlock implements View.OnClickListener {

    private View callCinemaBlock;
    private View xiaomiBlock;
    
    @Override
    protected void initView(View view) {
    	// Both rows are looked up through rootView, not through the view parameter.
    	xiaomiBlock = rootView.findViewById(R.id.order_detail_xiaomi_block);
    	callCinemaBlock = rootView.findViewById(R.id.order_detail_call_cinema_block);
    }

    @Override
    protected void bindData(Object data) {
        // The data argument is ignored; binding only attaches the click listeners.
        xiaomiBlock.setOnClickListener(this);
        callCinemaBlock.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_detail_hotline_block;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_detail_xiaomi_block) {
            onEvent(12289);
        } else if (v.getId() == R.id.order_detail_call_cinema_block) {
            onEvent(8194);
        }
    }

    @Override
    public int getOrder() {
        return 21;
    }
}
