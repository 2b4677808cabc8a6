/*
 * Draws this view's text as transparent holes cut through a background picture, so whatever lies
 * behind the view shows through the glyphs. setHollowText builds a throwaway TextView with the
 * same text size, padding and the hollow_background drawable, but with fully transparent text, and
 * snapshots it into mBackgroundBitmap via copyByCanvas. It also installs a CLEAR transfer mode.
 * onDraw then paints that bitmap into an offscreen layer and draws the real text with the CLEAR
 * paint, which erases the bitmap pixels under each glyph. Until setHollowText runs, onDraw draws
 * plain text.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

/**
 * 文字区域镂空显示背景的TextView
 */

@Deprecated
public class HollowTextView extends AppCompatTextView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Drawable resource id read once from the hollow_background attribute; 0 when the attribute is
     * not set, in which case setBackgroundResource(0) leaves the snapshot view without a
     * background.
     */
    private final int hollowBackgroundR;
    /**
     * Snapshot drawn under the text; null until setHollowText succeeds, and skipped in onDraw
     * while null or recycled.
     */
    private Bitmap mBackgroundBitmap;
    /**
     * Null until setHollowText, so setXfermode(null) in onDraw keeps normal text drawing before
     * then.
     */
    private PorterDuffXfermode mPorterDuffXfermode;

    public HollowTextView(Context context) {
        this(context, null);
    }

    public HollowTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HollowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HollowTextView, defStyleAttr, 0);
        hollowBackgroundR = array.getResourceId(R.styleable.HollowTextView_hollow_background, 0);
        array.recycle();
    }

    private Bitmap copyByCanvas(View view) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support reports the surgeon handles this id, the call is handed to
        // surgeon$dispatch and the body below does not run; every method here follows the same
        // pattern with its own id.
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Bitmap) surgeon.surgeon$dispatch("3", new Object[]{this, view});
        }
        // UNSPECIFIED specs let the view take its natural size, so the bitmap is exactly the
        // wrapped text plus padding. The layout at the origin gives draw() valid bounds.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.save();
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, canvas});
        } else {
            // The offscreen layer confines the CLEAR erasing to the bitmap drawn into it, rather
            // than to pixels already on the canvas beneath the view. restore() then composites the
            // holed result.
            canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

            if (mBackgroundBitmap != null && !mBackgroundBitmap.isRecycled()) {
                canvas.drawBitmap(mBackgroundBitmap, 0, 0, null);
            }
            // The transfer mode stays on the view's shared paint, so it also applies to every
            // later text draw.
            getPaint().setXfermode(mPorterDuffXfermode);
            super.onDraw(canvas);
            canvas.restore();
        }

    }

    public void setHollowText(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, text});
        } else {
            // Null or empty text returns early and keeps the previous bitmap, mode and text.
            if (TextUtils.isEmpty(text)) return;
            TextView textView = new TextView(getContext());
            textView.setText(text);
            // Transparent text makes the snapshot hold only the background. The same pixel size
            // and padding on the next lines make its area line up with the glyphs drawn at 0,0 by
            // this view.
            textView.setTextColor(0x00000000);
            textView.setBackgroundResource(hollowBackgroundR);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
            textView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            mBackgroundBitmap = copyByCanvas(textView);
            mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            // setText may trigger relayout; invalidate forces onDraw to run with the new bitmap
            // and mode.
            setText(text);
            invalidate();
        }
    }


}
