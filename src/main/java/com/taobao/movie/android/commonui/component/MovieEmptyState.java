/*
 * Empty-data state for the state manager that supplies the movie-specific empty layout.
 */
package com.taobao.movie.android.commonui.component;

import com.taobao.movie.android.bricks.R;
import com.taobao.movie.statemanager.state.EmptyState;

/**
 * 数据为空时加载此部局
 */

public class MovieEmptyState extends EmptyState {
    @Override
    protected int getLayoutId() {
        return R.layout.movie_empty_statemanage;
    }
}
