/*
 * Declares the roles of the section title component: the model exposes a title string, the view
 * can render that title and show or hide it, and the presenter adds nothing beyond the base
 * contract.
 */
package com.taobao.movie.android.app.common.component.section.title;

import com.android.alibaba.ip.runtime.IpChange;
import com.youku.arch.v2.IItem;
import com.youku.arch.v2.view.IContract;

public class SectionTitleContract implements IContract {
    public static transient volatile IpChange $ipChange;

    interface Model<D extends IItem> extends IContract.Model<D> {
        String getTitle();
    }

    interface Presenter<M extends SectionTitleContract.Model, D extends IItem> extends IContract.Presenter<M, D> {
    }

    interface View<P extends SectionTitleContract.Presenter> extends IContract.View<P> {
        void renderTitle(String title);
        void showTitle();
        void hideTitle();
    }
}
