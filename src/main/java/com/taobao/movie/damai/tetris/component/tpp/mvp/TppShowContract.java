/*
 * Declares a title-only contract: the view exposes a title text view, the model a title string,
 * and the presenter adds nothing to IPresenter.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.widget.TextView;

import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.IModel;
import cn.ixtanix.tetris.core.IPresenter;
import cn.ixtanix.tetris.core.IView;

public class TppShowContract {
    interface View extends IView{
        TextView getTitle();
    }
    interface Model extends IModel{
        String getTitle();
    }
    interface Presenter<M extends IModel, V extends View, N extends BaseNode> extends IPresenter<M,V,N>{
    }
}
