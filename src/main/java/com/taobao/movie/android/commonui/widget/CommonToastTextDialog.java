/*
 * Extends the toast dialog with a single text message, shown in the view common_toast_text_dialog
 * on a GradientDrawable background. makeToast stores the text and the default text layout.
 * onCreateView lets the base class inflate and schedule dismissal, then sets the text and adjusts
 * the background's corner radius before the first draw.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil;

public class CommonToastTextDialog extends CommonToastDialog {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Copied to the text view in onCreateView, so later changes do not reach a view that already
     * exists.
     */
    private CharSequence text;

    /**
     * setText returns this subclass, so setLayout can be chained onto it.
     */
    private static CommonToastTextDialog create(CharSequence charSequence, @LayoutRes int layout) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CommonToastTextDialog) surgeon.surgeon$dispatch("1", new Object[]{charSequence, Integer.valueOf(layout)});
        }
        CommonToastTextDialog commonToastTextDialog = new CommonToastTextDialog();
        commonToastTextDialog.setText(charSequence).setLayout(layout);
        return commonToastTextDialog;
    }

    public static CommonToastTextDialog makeToast(CharSequence charSequence) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            return create(charSequence, R.layout.common_toast_text_dialog);
        }
        return (CommonToastTextDialog) surgeon.surgeon$dispatch("4", new Object[]{charSequence});
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
            this.rootView = onCreateView;
            // Without a view of that id, the returned view is left unchanged.
            if (onCreateView != null && onCreateView.findViewById(R.id.common_toast_text_dialog) != null) {
                final TextView textView = this.rootView.findViewById(R.id.common_toast_text_dialog);
                textView.setText(this.text);
                // A pre-draw listener runs after layout, when getLineCount reflects how the text
                // actually wrapped.
                textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    private static transient ISurgeon $surgeonFlag;

                    // Picks a smaller corner radius once the text wraps to several lines.
                    @Override
                    public boolean onPreDraw() {
                        ISurgeon innerSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(innerSurgeon, "1")) {
                            return ((Boolean) innerSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
                        }
                        // The cast expects this view to have a GradientDrawable background. A null
                        // background skips the radius change.
                        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
                        if (gradientDrawable != null) {
                            if (textView.getLineCount() > 1) {
                                // The radius is 9 for wrapped text and 17 for a single line, both
                                // passed to DensityUtil.dp2px.
                                gradientDrawable.setCornerRadius(DensityUtil.dp2px(9.0f));
                            } else {
                                gradientDrawable.setCornerRadius(DensityUtil.dp2px(17.0f));
                            }
                        }
                        // Removed after the first call so the radius is set only once. Returning
                        // false cancels this frame's draw, so the next frame shows the new
                        // corners.
                        textView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                });
            }
            return this.rootView;
        }
        return (View) surgeon.surgeon$dispatch("3", new Object[]{this, layoutInflater, viewGroup, bundle});
    }

    /**
     * Only stores the text; it takes effect when the view is next created.
     */
    public CommonToastTextDialog setText(CharSequence charSequence) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.text = charSequence;
            return this;
        }
        return (CommonToastTextDialog) surgeon.surgeon$dispatch("2", new Object[]{this, charSequence});
    }
}
