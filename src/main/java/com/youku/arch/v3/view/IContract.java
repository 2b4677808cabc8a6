package com.youku.arch.v3.view;

import java.util.Map;

/**
 * The parts of an item's view: a model parsed from the item, a view that draws it and a presenter
 * that joins them.
 */
public interface IContract {

    interface Model<D> {

        void parseModel(D data);
    }

    interface View<P> {

        android.view.View getRenderView();

        void setPresenter(P presenter);
    }

    interface Presenter<D, M> {

        void init(D data);

        M getModel();

        boolean onMessage(String type, Map<String, Object> params);
    }
}
