package cn.ixtanix.uikit.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A two-part label: a short filled left part (such as "V") and the label text on the right in an
 * outlined box of the same color. Color style 1 is used for brands, 2 for artists. An empty right
 * text shows only the left part.
 */
public class DMLRLabelView extends LinearLayout {

    private static final int COLOR_BRAND = Color.parseColor("#3C7BFF");
    private static final int COLOR_ARTIST = Color.parseColor("#FF2D79");

    private final TextView leftView;
    private final TextView rightView;
    private final GradientDrawable leftBg = new GradientDrawable();
    private final GradientDrawable rightBg = new GradientDrawable();

    public DMLRLabelView(Context context) {
        this(context, null);
    }

    public DMLRLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMLRLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float r = dp(2);
        leftBg.setCornerRadii(new float[]{r, r, 0, 0, 0, 0, r, r});
        rightBg.setCornerRadii(new float[]{0, 0, r, r, r, r, 0, 0});
        leftView = label(leftBg);
        leftView.setTypeface(Typeface.DEFAULT_BOLD);
        rightView = label(rightBg);
        addView(leftView);
        addView(rightView);
        setColor(2);
    }

    /** Sets both parts; an empty right text hides the right part. */
    public void setContent(CharSequence left, CharSequence right) {
        leftView.setText(left);
        leftView.setVisibility(TextUtils.isEmpty(left) ? View.GONE : View.VISIBLE);
        rightView.setText(right);
        rightView.setVisibility(TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);
    }

    /** 1: brand colors; any other value: artist colors. */
    public void setColor(int style) {
        int color = style == 1 ? COLOR_BRAND : COLOR_ARTIST;
        leftBg.setColor(color);
        leftView.setTextColor(Color.WHITE);
        rightBg.setColor(Color.TRANSPARENT);
        rightBg.setStroke(Math.max(1, dp(0.5f)), color);
        rightView.setTextColor(color);
        leftView.invalidate();
        rightView.invalidate();
    }

    private TextView label(GradientDrawable bg) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(3), 0, dp(3), 0);
        tv.setBackground(bg);
        return tv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
