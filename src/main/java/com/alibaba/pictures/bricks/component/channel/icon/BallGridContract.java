/*
 * Contract for a grid of ball items: the view takes an optional shared RecycledViewPool, a
 * settings map and a span count, and separately an adapter. Model and Presenter declare nothing.
 */
package com.alibaba.pictures.bricks.component.channel.icon;

import androidx.recyclerview.widget.RecyclerView;

import com.youku.arch.v3.adapter.VBaseAdapter;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * @description 气泡球合集
 **/
public interface BallGridContract {
    interface Model {
    }

    interface View {

        void initRecyclerSettings(@Nullable RecyclerView.RecycledViewPool viewPool,
                                  @Nullable Map<String, ? extends Object> map,
                                  int spanCount);

        void setAdapter(@Nullable VBaseAdapter<?, ?> adapter);
    }

    interface Presenter {
    }
}
