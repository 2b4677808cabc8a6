/*
 * Holds the theme card's image and title views, found by id once in the constructor. Either getter
 * returns null when the layout lacks that id, and the presenter null-checks only the title.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtanix.tetris.core.AbsView;

import com.taobao.movie.damai.R;

public class TppCardThemeView extends AbsView<TppCardThemeContract.Presenter> implements TppCardThemeContract.View<TppCardThemeContract.Presenter> {
    ImageView imageView;
    TextView title;

    public TppCardThemeView(View view) {
        super(view);
        imageView = getView().findViewById(R.id.image_item);
        title = getView().findViewById(R.id.tv_tip);
    }

    @Override
    public ImageView getImage() {
        return imageView;
    }

    @Override
    public TextView getTitle() {
        return title;
    }
}
