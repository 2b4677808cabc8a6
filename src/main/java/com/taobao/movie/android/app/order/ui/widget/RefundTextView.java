/*
 * TextView that prefixes, and optionally suffixes, a text with icon-font glyphs, each drawn
 * through its own ReplacementSpan at a fixed size. setText(text, type) joins the left icon, the
 * text and the right icon into one SpannableString, then attaches a span over each non-empty icon
 * range. Each span's getSize sets the paint size before measuring, so the width it reserves
 * matches what draw renders. Type 0 sets plain text, type 1 adds only a refund icon on the left,
 * and type 2 adds a left icon plus an info icon on the right.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil4;

/**
 * "可退按钮"
 */
public class RefundTextView extends MIconfontTextView {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Icon sizes in dp, converted through DensityUtil4 each time a span measures or draws.
     */
    private int leftIconTextSize = 16;
    /**
     * Field initializers run after the superclass constructor returns, so getContext() is already
     * available here; this colour applies only to the left icon.
     */
    private int leftIconTextColor = getContext().getResources().getColor(R.color.common_text_color11);
    private int rightIconTextSize = 16;

    public RefundTextView(Context context) {
        super(context);
    }

    public RefundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Type values other than 0, 1 and 2 leave both icons empty, so the text is wrapped in a
     * span-free SpannableString and gravity is left unchanged.
     */
    public final void setText(CharSequence text, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, text, type});
            return;
        }
        if (type == 0) {
            setText(text);
            return;
        }
        String iconLeft = "";
        String iconRight = "";
        if (type == 1) {
            setGravity(Gravity.LEFT);
            iconLeft = getContext().getString(R.string.iconf_refund);
            iconRight = "";
        } else if (type == 2) {
            setGravity(Gravity.LEFT);
            iconLeft = getContext().getString(R.string.iconf_tuipiaowuyou);
            iconRight = getContext().getString(R.string.iconf_info);
        }

        // Icons sit at the ends of the combined string, so span ranges come from lengths: with a
        // one-character left icon, text 可退 and a one-character right icon, textAll has length 4,
        // the left span covers 0 to 1 and the right span covers 3 to 4.
        String textAll = iconLeft + text + iconRight;
        SpannableString ss = new SpannableString(textAll);

        if (!TextUtils.isEmpty(iconLeft)) {
            ss.setSpan(new ReplacementSpan() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
                        return;
                    }

                    // Draws the glyph 2 dp below the baseline at leftIconTextSize in
                    // leftIconTextColor, writing that size and colour onto the paint passed in.
                    float offsetY = DensityUtil4.dp2pxFloat(2.0F);
                    paint.setTextSize(DensityUtil4.dp2pxFloat(leftIconTextSize));
                    paint.setColor(leftIconTextColor);
                    canvas.drawText(text, start, end, x, y + offsetY, paint);
                }

                @Override
                public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, paint, text, start, end, fm});
                    }

                    // Reserved width is the glyph width at the icon size plus 4 dp, truncated to
                    // int; for example, a measured 30.6 px with 4 dp converting to 8 px gives 38.
                    // Dispatch id 2 lets the hook supply only the measurement.
                    float textlen;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        textlen = (Float) surgeon.surgeon$dispatch("2", new Object[]{this, paint, text, start, end});
                    } else {
                        paint.setTextSize(DensityUtil4.dp2pxFloat(leftIconTextSize));
                        textlen = paint.measureText(text, start, end);
                    }
                    return (int) (DensityUtil4.dp2pxFloat(4.0F) + textlen);
                }
            }, 0, iconLeft.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(iconRight)) {
            ss.setSpan(new ReplacementSpan() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
                        return;
                    }
                    // The right icon is shifted 2 dp right and 2 dp down and keeps the paint's
                    // current colour, unlike the left icon.
                    float offset = DensityUtil4.dp2pxFloat(2.0F);
                    paint.setTextSize(DensityUtil4.dp2pxFloat(rightIconTextSize));
                    canvas.drawText(text, start, end, x + offset, y + offset, paint);
                }

                @Override
                public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, paint, text, start, end, fm});
                    }

                    float textlen;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        textlen = (Float) surgeon.surgeon$dispatch("2", new Object[]{this, paint, text, start, end});
                    } else {
                        paint.setTextSize(DensityUtil4.dp2pxFloat(rightIconTextSize));
                        textlen = paint.measureText(text, start, end);
                    }
                    return (int) (DensityUtil4.dp2pxFloat(4.0F) + textlen);
                }
            }, textAll.length() - iconRight.length(), textAll.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Calls the one-argument setText overload, not this method, so there is no recursion.
        setText(ss);
    }
}
