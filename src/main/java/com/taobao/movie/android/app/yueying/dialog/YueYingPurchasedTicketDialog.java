/*
 * Static popup using `dialog_purchased_ticked_layout`. The bound string is only passed on to the
 * base class. It closes through the `close_arrow` id handed to the base class, or through a click
 * on `root_layout`. Instances come only from `of()`.
 */
package com.taobao.movie.android.app.yueying.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.trade.R;

public class YueYingPurchasedTicketDialog extends PopupBaseDialog<String> {

    private YueYingPurchasedTicketDialog(BaseActivity activity) {
        super(activity);
    }

    public static YueYingPurchasedTicketDialog of(BaseActivity activity){
        return new YueYingPurchasedTicketDialog(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_purchased_ticked_layout;
    }

    @Override
    public int getCloseButtonId() {
        return R.id.close_arrow;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id==R.id.root_layout){
            this.dismiss();
        }
    }

    @Override
    public void bindView(@NonNull String data) {
        super.bindView(data);
        // Sends clicks on the whole layout to `onClick`, which dismisses only for the
        // `root_layout` id.
        layoutView.setOnClickListener(this);
    }
}
