/*
 * Shows a small, untitled tip dialog from a fixed layout. Its confirm button dismisses it, and the
 * back key cancels it, but touches outside do not.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

public class TicketTipDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView confirmButton;

    public TicketTipDialog(Context context) {
        this(context, R.style.ticket_tip_dialog);
    }


    public TicketTipDialog(Context context, int cusomerTheme) {
        super(context, cusomerTheme);
        initView(context);
    }

    private void initView(Context context) {
        // The no-title feature has to be requested before setContentView below, because the window
        // rejects feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.context = context;
        setContentView(R.layout.ticket_tip_dialog);
        confirmButton = findViewById(R.id.ticket_tip_confirm);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

}
