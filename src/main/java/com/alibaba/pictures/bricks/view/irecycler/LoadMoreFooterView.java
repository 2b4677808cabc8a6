package com.alibaba.pictures.bricks.view.irecycler;

import android.content.Context;
import android.util.AttributeSet;

/** The bricks list's load-more footer: the same footer as the damai list's (loading, error, the end). */
public class LoadMoreFooterView extends com.taobao.movie.damai.hrecycleview.LoadMoreFooterView {

    public LoadMoreFooterView(Context context) {
        super(context);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
