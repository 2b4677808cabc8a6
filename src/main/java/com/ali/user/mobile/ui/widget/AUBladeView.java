package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The letter index beside the region list: one entry per group letter, top to bottom; a tap on a
 * letter is passed to the listener.
 */
public class AUBladeView extends LinearLayout {

    /** Told which letter was tapped. */
    public interface OnItemClickListener {
        void onItemClick(String letter);
    }

    private OnItemClickListener mListener;

    public AUBladeView(Context context) {
        this(context, null);
    }

    public AUBladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** Replaces the shown letters. */
    public void setLetters(List<String> letters) {
        removeAllViews();
        if (letters == null) {
            return;
        }
        for (final String letter : letters) {
            TextView item = new TextView(getContext());
            item.setText(letter);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(letter);
                    }
                }
            });
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
        }
    }
}
