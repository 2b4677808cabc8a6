/*
 * Contract for the theme card: the view supplies an image and a title text view, and the presenter
 * interface adds nothing to IPresenter.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.IModel;
import cn.ixtanix.tetris.core.IPresenter;
import cn.ixtanix.tetris.core.IView;

public class TppCardThemeContract {
    interface View<P extends Presenter> extends IView<P> {
        ImageView getImage();

        TextView getTitle();
    }

    interface Presenter<M extends IModel, V extends View, N extends BaseNode> extends IPresenter<M, V, N> {
    }
}
