/*
 * Result screen for an order whose tickets are already issued. It follows the base layout flow
 * with a check icon and title, both tinted green, and hides the description. getInstance stores
 * the order under the key that the base onCreate reads.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.order.ui.activity.model.OrderingResultMo;

public class OrderingResultSuccessDrawnFragment extends OrderingResultSuccessDrawBaseFragment {

    public static OrderingResultSuccessDrawnFragment getInstance(OrderingResultMo data) {

        OrderingResultSuccessDrawnFragment fragment = new OrderingResultSuccessDrawnFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_ORDER_RESULT_MO", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ui_frag_ordering_result_success_drawn;
    }

    @Override
    public void setupView(View view) {
        TextView pic = (TextView) view.findViewById(R.id.draw_title_pic);
        TextView text = (TextView) view.findViewById(R.id.draw_title_text);
        TextView desc = (TextView) view.findViewById(R.id.draw_desc);
        pic.setText(R.string.iconf_selected_yes_check);
        // 0xff31cb64 is an opaque ARGB color shared by the icon and the title.
        pic.setTextColor(0xff31cb64);
        text.setText(R.string.ordering_result_success_drawn_title);
        text.setTextColor(0xff31cb64);
        desc.setVisibility(View.GONE);
    }
}
