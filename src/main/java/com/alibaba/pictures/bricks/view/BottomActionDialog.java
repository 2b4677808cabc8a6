/*
 * The constructor builds a vertical white list: one Vh row per action, then a cancel row, all made
 * by row(). The window is then pinned to the bottom at full width. Taps go to static handlers.
 * Vh.onActionClick dismisses the sheet and then calls the listener with the action, the row and
 * the dialog. The outer onActionClick, used by cancel, only dismisses.
 */
package com.alibaba.pictures.bricks.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.bricks.bean.BottomAction;

import java.util.List;

/**
 * Sheet at the bottom of the screen with one row per action and a cancel row. A tap on an action
 * closes the sheet and hands the action to the listener; cancel only closes it.
 */
public class BottomActionDialog extends Dialog {

    public interface OnActionListener {
        void onClick(BottomAction action, View v, Dialog dialog);
    }

    private final OnActionListener listener;

    public BottomActionDialog(Activity activity, List<BottomAction> actions, OnActionListener listener) {
        super(activity);
        this.listener = listener;
        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A null list leaves only the cancel row.
        if (actions != null) {
            for (BottomAction action : actions) {
                root.addView(new Vh(this, action).itemView);
            }
        }
        // The platform's cancel string, so it follows the device language.
        TextView cancel = row(activity, activity.getString(android.R.string.cancel));
        cancel.setOnClickListener(v -> onActionClick(this, v));
        root.addView(cancel);
        setContentView(root);
        // Layout is set on the window after the content, with wrap_content height, so the sheet is
        // as tall as its rows.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    static TextView row(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 50dp as pixels, for example density 2.0 gives a 100 px minimum height.
        view.setMinHeight((int) (context.getResources().getDisplayMetrics().density * 50));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** The cancel row: closes the sheet. */
    public static void onActionClick(BottomActionDialog dialog, View v) {
        dialog.dismiss();
    }

    /** One action row. */
    public static class Vh {
        /**
         * The row added to the root; the Vh itself is not kept after construction.
         */
        final TextView itemView;

        Vh(BottomActionDialog dialog, BottomAction action) {
            itemView = row(dialog.getContext(), action.getTitle());
            itemView.setOnClickListener(v -> onActionClick(dialog, action, v));
        }

        public static void onActionClick(BottomActionDialog dialog, BottomAction action, View v) {
            // Dismissal comes first, so the listener gets a dialog that is already closing.
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onClick(action, v, dialog);
            }
        }
    }
}
