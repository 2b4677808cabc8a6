/*
 * Holds the content card's image, title and description views. They are found by id once, in the
 * constructor, and handed to the presenter through the getters. A getter returns null when the
 * inflated layout lacks that id, which is why the presenter checks the title and description
 * before using them.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtanix.tetris.core.AbsView;

import com.taobao.movie.damai.R;

public class TppCardContentView extends AbsView<TppCardContentContract.Presenter> implements TppCardContentContract.View<TppCardContentContract.Presenter> {

    ImageView img;
    TextView title;
    TextView desc;

    public TppCardContentView(View view) {
        super(view);
        img = getView().findViewById(R.id.image_itemcotent);
        title = getView().findViewById(R.id.tv_tip);
        desc = getView().findViewById(R.id.tv_subtip);
    }

    @Override
    public ImageView getImage() {
        return img;
    }

    @Override
    public TextView getTitle() {
        return title;
    }

    @Override
    public TextView getDesc() {
        return desc;
    }

}
