/*
 * Inflates the layout for one step marker into this FrameLayout. The step's child views can
 * therefore be looked up by id right after construction, as HappyCoinDialogDouble does for the
 * icon, right and count views.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.trade.R;

public class HappyCoinDoubleItem extends FrameLayout {

    public HappyCoinDoubleItem(@NonNull Context context) {
        this(context, null);
    }

    public HappyCoinDoubleItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyCoinDoubleItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_result_happy_coin_dialog_double_item, this, true);
    }
}
