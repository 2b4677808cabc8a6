/*
 * Builds a fixed-height horizontal row from an inflated layout that holds an icon image, a left
 * text, a right-hand text and an arrow. Construction sets padding and orientation, inflates the
 * layout, then binds the children. Callers fill the row through updateTextIcon and
 * updateRightText, whose boolean results tell them whether content was set.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil;
import unnamed.MoImageFitHelper;

/**
 * 看点行为控件
 *
 */
public class IconTextView extends LinearLayout {


    private TextView textView;
    private MoImageView iconImageView;
    private TextView rightText;
    private View tipRightArrow;

    public IconTextView(Context context) {
        super(context);
        initd(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    /**
     * Sets 12dp of padding on both sides; the arrow starts hidden and the icon is capped at 75dp
     * wide.
     */
    private void initd(Context context) {
        setPadding(DensityUtil.dpToPxInt(12), 0, DensityUtil.dpToPxInt(12), 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.common_view_icon_text, this, true);
        initView();
    }

    private void initView() {
        textView = findViewById(R.id.tip_tv);
        iconImageView = findViewById(R.id.tip_iv);
        rightText = findViewById(R.id.tip_right_button);
        tipRightArrow = findViewById(R.id.tip_right_arrow);
        tipRightArrow.setVisibility(GONE);
        iconImageView.setMaxWidth(DensityUtil.dpToPxInt(75));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced, so the row is always measured exactly 39dp tall
        // whatever its layout params say.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DensityUtil.dpToPxInt(39), MeasureSpec.EXACTLY));
    }


    /**
     * 文字为空时返回true，表示文字需要隐藏
     */
    public boolean updateTextIcon(String ltext, String iconURL) {

        // An empty URL leaves the icon view as it was rather than hiding it.
        if (!TextUtils.isEmpty(iconURL)) {
            MoImageFitHelper.loadFitWidthView(iconImageView, DensityUtil.dpToPxInt(15), iconURL);
            iconImageView.setLoadOriginImage(true);
            iconImageView.setLoadOriginImage(true);
            iconImageView.setVisibility(VISIBLE);
        }

        // When the text is empty, the old text stays in the view and true is returned, so the
        // caller decides whether to hide it.
        if (!TextUtils.isEmpty(ltext)) {
            textView.setText(ltext);
            return false;
        }
        return true;
    }

    public boolean updateRightText(String ltext) {

        // Empty text returns false and leaves the right text's content and visibility unchanged.
        if (TextUtils.isEmpty(ltext)) {
            return false;
        }

        rightText.setText(ltext);
        rightText.setVisibility(VISIBLE);
        return true;
    }

    /**
     * Colors only the left text, not the right-hand text.
     */
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
}
