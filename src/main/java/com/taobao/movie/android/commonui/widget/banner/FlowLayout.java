package com.taobao.movie.android.commonui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.pictures.moimage.MoImageViewState;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.utils.DensityUtils;

import java.util.List;

/**
 * A row of round avatars (the users of a discussion or a battle), one per url, left to right.
 * Each avatar is as tall and as wide as the row; setSpWidth sets the gap between two avatars in
 * dp (0 by default).
 */
public class FlowLayout extends ViewGroup {

    /** The avatar size when the row's height is not fixed. */
    private static final float DEFAULT_SIZE_DP = 24f;

    private int spacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The gap between two avatars, in dp. */
    public void setSpWidth(int dp) {
        spacing = DensityUtils.dpToPx(dp);
        requestLayout();
    }

    /** Shows one avatar per url, in order; null or empty shows none. */
    public void setUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            MoImageView avatar = new MoImageView(getContext());
            avatar.setRoundingParams(new MoImageViewState.RoundingParams().setRoundAsCircle(true));
            avatar.setUrl(url);
            addView(avatar);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? DensityUtils.dpToPx(DEFAULT_SIZE_DP) : MeasureSpec.getSize(heightMeasureSpec);
        size = Math.max(0, size - getPaddingTop() - getPaddingBottom());
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        int width = getPaddingLeft() + getPaddingRight();
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childSpec, childSpec);
            width += (count > 0 ? spacing : 0) + size;
            count++;
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + spacing;
        }
    }
}
