/*
 * Provides a confirm/cancel dialog skeleton shared by the subclasses. The constructor builds the
 * Dialog, asks the subclass for its content view through createContentView and wires the cancel
 * and OK buttons found in that view by id. show(t) passes the data to bindData, then attaches the
 * view and displays it. Tapping OK dismisses the dialog first and defers confirm to a later
 * message-queue turn.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

public abstract class BaseDialog<T> {

    protected Activity activity;
    protected Dialog dialog;
    protected TextView titleView, cancelView, okView;
    protected View contentView;

    @SuppressLint("InflateParams")
    public BaseDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.Purchase_BaseDialog);

        contentView = createContentView();
        titleView = contentView.findViewById(R.id.tv_title);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        okView = (TextView) contentView.findViewById(R.id.tv_OK);
        cancelView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // new Handler() binds to the calling thread's looper, so confirm runs after this
                // click handler has returned and the dismiss call has been made.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        confirm();
                    }
                });
            }
        });
    }

    public void show(T t) {
        // bindData fills the view before setContentView attaches it. Every call reattaches the
        // same contentView instance.
        bindData(t);
        dialog.setContentView(contentView);
        dialog.show();
    }

    public abstract View createContentView();

    public abstract void bindData(T t);

    public abstract void confirm();
}
