/*
 * Declares the card-content contract: a Model yielding an offset, image, URL, title, theme type
 * and description, and a View exposing title and description TextViews plus an ImageView.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.IModel;
import cn.ixtanix.tetris.core.IPresenter;
import cn.ixtanix.tetris.core.IView;

public class TppCardContentContract {
    interface Presenter<M extends IModel, V extends View, N extends
            BaseNode> extends IPresenter<M, V
            , N> {

    }

    /**
     * Unlike the banner contract, this View is generic in its presenter type and passes that type
     * on to IView.
     */
    interface View<P extends Presenter> extends IView<P> {
        public TextView getTitle();

        public ImageView getImage();

        public TextView getDesc();
    }


    interface Model<D extends BaseNode> extends IModel {

        public int getOffset();

        public String getImg();

        public String getUrl();

        public String getTitle();

        public String getThemeType();

        public String getDesc();
    }
}
