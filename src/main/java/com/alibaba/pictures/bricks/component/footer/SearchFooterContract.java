/*
 * Declares the model, view and presenter roles of the search result footer: the view renders a
 * label, optionally in a rounded style, and the presenter handles the footer's action.
 */
package com.alibaba.pictures.bricks.component.footer;

import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.IContract;

public class SearchFooterContract implements IContract {

    /**
     * Model constraints
     */
    interface Model<D extends IItem<ItemValue>> extends IContract.Model<D> {

    }

    /**
     * View constraints
     */
    interface View<P> extends IContract.View<P> {

        public void renderContent(String content);

        /**
         * The flag picks the rounded style; the single-argument form above passes false.
         */
        public void renderContent(String content, boolean hasRadius);

    }

    /**
     * Presenter constraints
     */
    interface Presenter<D extends IItem<ItemValue>, M extends Model<D>> extends IContract.Presenter<D, M> {

        /**
         * SearchFooterView calls this on any tap of the footer.
         */
        public void dispatchAction();
    }
}
