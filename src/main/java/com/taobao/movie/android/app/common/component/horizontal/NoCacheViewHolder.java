/*
 * Marks each holder non-recyclable, so RecyclerView drops it instead of reusing it for another
 * position.
 */
package com.taobao.movie.android.app.common.component.horizontal;

import android.view.View;

import com.youku.arch.v2.view.DefaultViewHolder;

/**
 * 不要缓存
 */
public class NoCacheViewHolder extends DefaultViewHolder {

    public NoCacheViewHolder(View itemView) {
        super(itemView);
        setIsRecyclable(false);
    }
}
