/*
 * Groups the Model, Present and View roles for the head atmosphere component, and Model declares
 * nothing. The view binds a nullable HeadAtmosphereBean together with the activity, an optional
 * parent RecyclerView and an optional EventBus, and it receives scroll updates. The presenter
 * handles click and exposure actions keyed by an entrance position.
 */
package com.alibaba.pictures.bricks.component.home;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.HeadAtmosphereBean;
import com.youku.kubus.EventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NewHeadAtmosphereContract {
    interface Model {}
    interface Present {
        void onPioneerAtmosphereClickAction(@NotNull Context context, @NotNull android.view.View view, @NotNull String entranceType, @NotNull String entrancePos);
        void onExposeChildView(@NotNull android.view.View view, @NotNull String entrancePos);
    }
    interface View {
        void bindView(@Nullable RecyclerView parentRecycleView, @NotNull Activity activity, @Nullable EventBus eventBus, @Nullable HeadAtmosphereBean itemBean);
        /**
         * Unlike bindView, this needs a non-null parent RecyclerView.
         */
        void scrollChanged(@NotNull RecyclerView parentRecycleView, int scrollX);
    }
}
