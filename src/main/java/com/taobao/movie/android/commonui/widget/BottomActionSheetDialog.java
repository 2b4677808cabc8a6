/*
 * Shows a bottom-anchored action sheet with an optional title, one row per option string and a
 * cancel row. renderData must be called before the dialog is first shown, because onCreate reads
 * the title, items and listeners when it builds the views. Tapping an option reports its index
 * through OnClickListener, and tapping cancel calls OnCancelListener; both then dismiss the
 * dialog. showConfirm wraps all of this into a one-option sheet that runs a Runnable.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.bricks.R;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;

public class BottomActionSheetDialog extends Dialog implements View.OnClickListener {

    private OnClickListener clickListener;

    private OnCancelListener cancelListener;

    private ArrayList<String> items;

    private String title;

    public BottomActionSheetDialog(Context context) {
        super(context, R.style.ticket_tip_dialog);
    }

    public static void showConfirm(Context context, String text, final Runnable onConfirm) {
        showConfirm(context, null, text, onConfirm);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel row calls cancelListener; closing through an outside touch or the back
        // key does not reach it.
        if (v.getId() == R.id.action_sheet_cancel_item) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }
        if (v.getId() == R.id.action_sheet_item) {
            if (clickListener != null) {
                // The index comes from the Integer tag set on each row in onCreate.
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    clickListener.onClick((Integer) v.getTag());
                }
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since Android rejects window feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.bottom_action_sheet_layout);
        View card = findViewById(R.id.action_sheet_card);
        // Example: a 1080 px screen at density 3 gives (1080 - 900) / 4 = 45 px of margin on each
        // side of the card.
        int space = (DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(300f)) / 4;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) card.getLayoutParams();
        params.leftMargin = space;
        params.rightMargin = space;
        card.setLayoutParams(params);
        findViewById(R.id.action_sheet_cancel_item).setOnClickListener(this);
        LinearLayout container = findViewById(R.id.action_sheet_container);
        // Clears any children the layout file declares so the container holds only the rows built
        // from items.
        container.removeAllViews();
        if (!CollectionUtils6.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                ViewGroup item = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.mid_action_sheet_item_layout, container, false);
                item.setTag(Integer.valueOf(i));
                item.setOnClickListener(this);
                TextView text = item.findViewById(R.id.text);
                text.setText(items.get(i));
                container.addView(item);
            }
        }
        View titleView = findViewById(R.id.action_sheet_title);
        // Without a title, the header is hidden and the first option row takes the header
        // background instead.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            if (container.getChildCount() > 0) {
                container.getChildAt(0).setBackgroundResource(R.drawable.mid_action_header);
            }
        } else {
            titleView.setVisibility(View.VISIBLE);
            TextView text = findViewById(R.id.action_sheet_title_text);
            text.setText(title);
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params2 = window.getAttributes();
            // The window spans the full screen width and sits at the bottom, so the card margins
            // above set its visible inset.
            params2.width = DensityUtil4.getScreenWidth();
            window.setAttributes(params2);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.slide_in_out_bottom_anim);
        }

    }

    public void renderData(String title, ArrayList<String> items, OnClickListener clickListener, OnCancelListener cancelListener) {
        this.title = title;
        this.cancelListener = cancelListener;
        this.clickListener = clickListener;
        this.items = items;
    }

    public BottomActionSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Index 0 is the only option, so tapping it runs onConfirm (if non-null), and there is no
     * cancel listener.
     */
    public static void showConfirm(Context context, String title, String text, final Runnable onConfirm) {
        ArrayList<String> options = new ArrayList<String>(1);
        options.add(text);
        BottomActionSheetDialog dialog = new BottomActionSheetDialog(context);
        dialog.renderData(title, options, new OnClickListener() {

            @Override
            public void onClick(int i) {
                if (i == 0) {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                }
            }
        }, null);
        dialog.show();
    }

    public void renderData(ArrayList<String> items, OnClickListener clickListener, OnCancelListener cancelListener) {
        renderData(null, items, clickListener, cancelListener);
    }

    /**
     * i is the position of the tapped string in the items list passed to renderData.
     */
    public interface OnClickListener {
        public void onClick(int i);
    }

    public interface OnCancelListener {
        public void onCancel();
    }

}
