/*
 * Section header contract: a model exposing a title taken from a GenericItem, a presenter typed to
 * SectionHeaderModel, and a view that renders that title into a TextView.
 */
package com.taobao.movie.android.onearch.component.header;

import android.widget.TextView;

import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.view.IContract;

public class SectionHeaderContract implements IContract {

    interface Model extends IContract.Model<GenericItem<ItemValue>> {
        String getTitle();
    }

    interface Presenter extends IContract.Presenter<GenericItem<ItemValue>, SectionHeaderModel> {
    }

    interface View extends IContract.View {
        TextView getContentView();

        void renderTitle(String title);
    }
}
