/*
 * Widget contract for a content card, exposing the title and description text views and the image
 * view.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtanix.tetris.core.IView;

interface TppCardContentContract$View<P extends TppCardContentContract$Presenter> extends IView<P> {
    TextView getDesc();

    ImageView getImage();

    TextView getTitle();
}
