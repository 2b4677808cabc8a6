/*
 * Defines the footer's Model, View and Presenter roles on the generic item type. All three nested
 * interfaces are package-private, so only code in this package can implement them.
 */
package com.taobao.movie.android.app.search.v2.component.footer;

import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.IContract;

public class SearchFooterContract implements IContract {

    /**
     * Model
     */
    interface Model<D extends IItem<ItemValue>> extends IContract.Model<D> {
    }

    /**
     * View层接口
     */
    interface View extends IContract.View {
        /**
         * Receives the footer label text to show.
         */
        void renderContent(String content);
    }

    /**
     * Presenter
     */
    interface Presenter<D extends IItem<ItemValue>, M extends Model<D>> extends IContract.Presenter<D,M> {
        /**
         * Called by the view when the footer is clicked.
         */
        void dispatchAction();
    }
}
