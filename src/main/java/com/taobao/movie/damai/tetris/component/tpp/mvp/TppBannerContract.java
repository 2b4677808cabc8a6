/*
 * Declares the banner component's contract: the Model supplies a title, a list of ProjectBean
 * items, a link URL and an image URL, while the View exposes a title TextView, a ViewPager and a
 * background ImageView.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.IModel;
import cn.ixtanix.tetris.core.IPresenter;
import cn.ixtanix.tetris.core.IView;

import com.taobao.movie.damai.tetris.component.tpp.bean.ProjectBean;

import java.util.List;

public class TppBannerContract {
    /**
     * M is bounded only by IModel, not by this contract's Model, while V must be this View.
     */
    interface Presenter<M extends IModel, V extends View, N extends
            BaseNode> extends IPresenter<M, V
            , N> {

    }

    interface View extends IView {
        public TextView getTitle();

        public ViewPager getViewPager();

        public ImageView getBannerBg();
    }


    interface Model extends IModel {
        public String getTitle();

        public List<ProjectBean> getPros();

        public String getUrl();

        public String getImageUrl();
    }
}
