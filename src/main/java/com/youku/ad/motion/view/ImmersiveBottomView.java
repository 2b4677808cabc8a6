/*
 * Bottom bar that inflates a layout holding one text view and shows caller-supplied text in it;
 * the whole bar serves as its own click target.
 */
package com.youku.ad.motion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.ad.motion.R;

/**
 * 底栏 沉浸式.
 */
public class ImmersiveBottomView extends FrameLayout {

    private TextView mTextView;

    public ImmersiveBottomView(@NonNull Context context) {
        this(context, null);
    }

    public ImmersiveBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ykadmotion_immersive_bottom, this, true);
        mTextView = findViewById(R.id.ykadmotion_immersive_txt);
    }

    public void setText(@Nullable CharSequence text) {
        // Null or empty text is ignored, so the previously shown text stays rather than being
        // cleared.
        if (mTextView != null && text != null && text.length() > 0) {
            mTextView.setText(text);
        }
    }

    /**
     * Returns this view itself, so a listener set on the result covers the entire bar.
     */
    @NonNull
    public ImmersiveBottomView getClickArea() {
        return this;
    }
}
