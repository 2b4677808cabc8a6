package com.taobao.movie.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.taobao.movie.android.utils.DensityUtils;
import com.youku.arch.v3.util.ColorUtil;

/**
 * The pull-to-refresh header of the one-arch pages: a round spinner in the middle of the header,
 * shown while the list is pulled down or refreshing and hidden once the refresh has finished.
 * It spins in the same red as the load-more footer (SimpleProgressFooter).
 */
public class MaterialHeader extends InternalAbstract implements RefreshHeader {

    private final ProgressBar progressView;

    public MaterialHeader(@Nullable Context context) {
        this(context, null);
    }

    public MaterialHeader(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        progressView.setIndeterminateTintList(ColorStateList.valueOf(ColorUtil.parseColorSafely("#FF335C")));
        int size = DensityUtils.dpToPx(30f);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        int padding = DensityUtils.dpToPx(10f);
        setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
        addView(progressView, params);
        progressView.setVisibility(GONE);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        progressView.setVisibility(offset > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressView.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressView.setVisibility(GONE);
        return 0;
    }
}
