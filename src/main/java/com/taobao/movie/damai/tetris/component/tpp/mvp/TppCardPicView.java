/*
 * Wraps the picture card's root view and finds its single image by id once, at construction.
 * getImage returns null if the layout has no such view, and the presenter then stops early.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.view.View;
import android.widget.ImageView;

import cn.ixtanix.tetris.core.AbsView;

import com.taobao.movie.damai.R;

public class TppCardPicView extends AbsView<TppCardPicContract.Presenter> implements TppCardPicContract.View<TppCardPicContract.Presenter> {
    ImageView img;

    public TppCardPicView(View view) {
        super(view);
        img = getView().findViewById(R.id.image_itembg);
    }

    @Override
    public ImageView getImage() {
        return img;
    }
}
