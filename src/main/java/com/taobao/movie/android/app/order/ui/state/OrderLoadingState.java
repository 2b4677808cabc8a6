/*
 * Loading state that keeps the base behavior and only supplies the order-specific loading layout.
 */
package com.taobao.movie.android.app.order.ui.state;

import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.state.LoadingState;

public class OrderLoadingState extends LoadingState {
    @Override
    protected int getLayoutId() {
        return R.layout.statemanager_order_loading_layout;
    }
}
