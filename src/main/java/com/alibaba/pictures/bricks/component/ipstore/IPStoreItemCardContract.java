/*
 * Declares the contract for the item card: View.bindView receives the list item, its
 * IPStoreItemCardBean and an isSelect flag, while Model and Present declare nothing.
 */
package com.alibaba.pictures.bricks.component.ipstore;

import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public interface IPStoreItemCardContract extends IContract {

    interface Model {

    }

    interface View {

        void bindView(@NotNull GenericItem<ItemValue> item, @NotNull IPStoreItemCardBean bean, boolean isSelect);


    }

    interface Present {

    }
}
