/*
 * Exception state that keeps the base behavior and only supplies the order-specific exception
 * layout.
 */
package com.taobao.movie.android.app.order.ui.state;

import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.state.ExceptionState;

public class OrderExceptionState extends ExceptionState {
    @Override
    protected int getLayoutId() {
        return R.layout.statemanager_order_exception_layout;
    }
}
