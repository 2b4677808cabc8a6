/*
 * Contract for the picture card: its view only has to supply the image, and its presenter
 * interface adds nothing beyond IPresenter.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.widget.ImageView;

import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.IModel;
import cn.ixtanix.tetris.core.IPresenter;
import cn.ixtanix.tetris.core.IView;

public class TppCardPicContract {
    interface View<P extends Presenter> extends IView<P> {
        ImageView getImage();
    }

    interface Presenter<M extends IModel, V extends View, N extends BaseNode> extends IPresenter<M, V, N> {
    }
}
