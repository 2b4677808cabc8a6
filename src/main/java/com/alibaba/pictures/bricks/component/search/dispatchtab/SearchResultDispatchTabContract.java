/*
 * Groups the Model, Presenter and View interfaces of the dispatch tab component. Only View
 * declares a method, bindData, which takes the bean and two ints.
 */
package com.alibaba.pictures.bricks.component.search.dispatchtab;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;

public final class SearchResultDispatchTabContract implements IContract {

    public interface Model {
    }

    public interface Presenter {
    }

    public interface View {
        void bindData(@NotNull SearchResultDispatchTabBean searchResultDispatchTabBean, int i, int i2);
    }
}
