/*
 * Header for SmartRefreshLayout that shows a head image above a state label and swaps the label
 * text as the layout reports refresh states. The constructor stacks both views in a vertical
 * column centred in the header. The four setters only store texts, and onStateChanged copies the
 * matching one to the label when its state arrives. Pages reach the views through getAnimView or
 * getHeadView, which return the same image, and getRefreshText.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Pull-to-refresh header: a head view (the animation) above a text that follows the refresh
 * state. Each text stays null until its setter is called.
 */
public class DMRefreshHeader extends InternalAbstract implements IRefreshHeaderContent, RefreshHeader {
    private String pullDownToRefreshText;
    private String refreshingText;
    private String releaseToRefreshText;
    private String releaseToTwoLevelText;

    private final ImageView headView;
    private final PuHuiTiTextView refreshText;

    public DMRefreshHeader(Context context) {
        this(context, null);
    }

    public DMRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        headView = new ImageView(context);
        refreshText = new PuHuiTiTextView(context);
        refreshText.setGravity(Gravity.CENTER);
        content.addView(headView);
        content.addView(refreshText);
        // RelativeLayout params are used so that CENTER_IN_PARENT can centre the column inside the
        // header.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(content, params);
    }

    @NonNull
    public View getHeadView() {
        return headView;
    }

    @Override
    @NonNull
    public View getAnimView() {
        return headView;
    }

    @Override
    @NonNull
    public PuHuiTiTextView getRefreshText() {
        return refreshText;
    }

    @Nullable
    public String getPullDownToRefreshText() {
        return pullDownToRefreshText;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
            @NonNull RefreshState newState) {
        // Only these four states change the label. Any other state leaves the previous text, so
        // after Refreshing the refreshing text stays until one of these four states comes again.
        switch (newState) {
            case PullDownToRefresh:
                // A text that was never set is null, which the label shows as empty.
                refreshText.setText(pullDownToRefreshText);
                break;
            case ReleaseToRefresh:
                refreshText.setText(releaseToRefreshText);
                break;
            case ReleaseToTwoLevel:
                refreshText.setText(releaseToTwoLevelText);
                break;
            case Refreshing:
                refreshText.setText(refreshingText);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPullDownToRefreshText(String text) {
        // The text is only stored; the label changes at the next matching state, not now.
        pullDownToRefreshText = text;
    }

    @Override
    public void setReleaseToRefreshText(String text) {
        releaseToRefreshText = text;
    }

    @Override
    public void setReleaseToTwoLevelText(String text) {
        releaseToTwoLevelText = text;
    }

    @Override
    public void setRefreshingText(String text) {
        refreshingText = text;
    }
}
