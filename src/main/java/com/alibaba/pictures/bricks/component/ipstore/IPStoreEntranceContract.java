/*
 * Declares the contract for the entrance card: only View has a method, bindView, which receives
 * the list item and its IPStoreEntranceBean, while Model and Present declare nothing.
 */
package com.alibaba.pictures.bricks.component.ipstore;

import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public interface IPStoreEntranceContract extends IContract {

    interface Model {

    }

    interface View {

        void bindView(@NotNull GenericItem<ItemValue> item, @NotNull IPStoreEntranceBean bean);


    }

    interface Present {

    }
}
