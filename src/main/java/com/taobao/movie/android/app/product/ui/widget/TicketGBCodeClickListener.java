/*
 * Click handler that, unless it was built disabled, opens QrCodeFullScreenActivity and passes it
 * the model's gbQrCode and the QR colour as intent extras.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.QrCodeFullScreenActivity;
import com.taobao.movie.android.integration.product.model.TicketGBCodeModel;

public class TicketGBCodeClickListener implements View.OnClickListener {
    final TicketGBCodeModel gbCodeModel;
    final int qrCodeColor;
    final boolean disabled;

    TicketGBCodeClickListener(TicketGBCodeBlockView.CodeViewAdapter adapter, boolean disable, TicketGBCodeModel gbCodeModel, int qrCodeColor) {
        this.disabled = disable;
        this.gbCodeModel = gbCodeModel;
        this.qrCodeColor = qrCodeColor;
    }

    @Override
    public void onClick(View v) {
        // A disabled listener ignores the click, so no activity starts.
        if (disabled) {
            return;
        }
        Context context = v.getContext();
        Intent intent = new Intent();
        intent.putExtra("KEY_FULLSCRENN_QR_CODE", 0);
        intent.putExtra("KEY_FULLSCRENN_QR_CODE", gbCodeModel.gbQrCode);
        intent.putExtra("KEY_FULLSCRENN_QR_CODE_COLOR", qrCodeColor);
        // The intent has no action, so setClass names the target; the clicked view's context
        // supplies the package and starts the activity.
        intent.setClass(context, QrCodeFullScreenActivity.class);
        context.startActivity(intent);
    }
}
