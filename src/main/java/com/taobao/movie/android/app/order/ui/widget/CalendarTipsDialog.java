/*
 * Shows a dialog with a subtitle, an image and two buttons. setContent stores the subtitle and
 * image URL, and onCreate copies them into the views, so setContent must be called before the
 * dialog is first shown. Pressing the calendar button passes the click to the registered listener
 * before dismissing. The close button only dismisses.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.trade.R;

public class CalendarTipsDialog extends Dialog implements View.OnClickListener {
    private TextView subTitleView;
    /**
     * Starts empty, so the layout's own subtitle text stays unless setContent supplies non-empty
     * text.
     */
    private String subTitle = "";
    private SimpleDraweeView placeHolderView;
    private String imageUrl;

    private View.OnClickListener listener;

    public CalendarTipsDialog(Context context) {
        super(context, R.style.ticket_tip_dialog);
    }


    /**
     * Only stores the values; onCreate is the only place that reads them.
     */
    public void setContent(String subTitle, String imageUrl) {
        this.subTitle = subTitle;
        this.imageUrl = imageUrl;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Only the calendar button reaches the listener, and a null listener is skipped. Every
        // click on either button then dismisses.
        if (R.id.btn_go_my_calendar == v.getId()) {
            if (listener != null) {
                listener.onClick(v);
            }
        }
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView, because
        // Android rejects feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        this.setContentView(R.layout.calendar_hint_dialog);
        Button button1 = findViewById(R.id.btn_go_my_calendar);
        Button button2 = findViewById(R.id.btn_close);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        subTitleView = findViewById(R.id.im_calender_sub_title);
        placeHolderView = findViewById(R.id.im_calender_place_holder);
        // A null or empty subtitle leaves the layout's default text in place. The image URL is
        // applied as given.
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitle);
        }
        placeHolderView.setUrl(imageUrl);
    }
}
