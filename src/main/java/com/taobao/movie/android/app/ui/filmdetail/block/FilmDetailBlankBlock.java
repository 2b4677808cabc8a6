/*
 * Adds an empty spacer block to the film detail list: it binds nothing, inflates the blank layout
 * and reports view type 14.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.view.View;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;

public class FilmDetailBlankBlock extends TbmovieBaseBlock {

    @Override
    protected void bindData(Object data) {

    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_blank_block;
    }

    @Override
    public int getViewType() {
        return 14;
    }
}
