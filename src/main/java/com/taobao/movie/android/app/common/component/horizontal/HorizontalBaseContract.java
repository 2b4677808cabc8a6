/*
 * Declares the model, presenter and view roles for a horizontally scrolling card list, where the
 * view exposes its RecyclerView, item spacing, adapter binding and a way to return the list to its
 * start.
 */
package com.taobao.movie.android.app.common.component.horizontal;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.youku.arch.v2.IItem;
import com.youku.arch.v2.adapter.VBaseAdapter;
import com.youku.arch.v2.view.IContract;

import java.util.Map;

public interface HorizontalBaseContract {
    interface Presenter<M extends Model, D extends IItem> extends IContract.Presenter<M, D> {
    }

    interface Model<D extends IItem> extends IContract.Model<D> {
        /**
         * Gives callers a string map on top of the parsed item data.
         */
        Map<String, String> getExtraExtend();
    }

    interface View<P extends Presenter> extends IContract.View<P> {

        int getItemSpace();

        RecyclerView getRecyclerView();

        void resetViewHolder();

        void setAdapter(VBaseAdapter adapter, Activity activity);

        void setItemSpace(int itemSpace);

    }
}
