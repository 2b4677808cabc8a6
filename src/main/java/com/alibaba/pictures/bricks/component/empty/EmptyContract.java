package com.alibaba.pictures.bricks.component.empty;

import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.IContract;

/**
 * Contract of the no-data placeholder row: the view shows a text.
 */
public interface EmptyContract extends IContract {

    interface Model<D extends IItem<ItemValue>> extends IContract.Model<D> {
    }

    interface Presenter<D extends IItem<ItemValue>, M extends Model<D>> extends IContract.Presenter<D, M> {
    }

    interface View {
        void renderContent(String text);
    }
}
