/*
 * The contract for the second head atmosphere component. Model and Present are empty markers, and
 * the View binds a non-null activity and bean with an optional RecyclerView and EventBus.
 */
package com.alibaba.pictures.bricks.component.home.atmov2;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.HeadAtmosphereV2Bean;
import com.youku.kubus.EventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HeadAtmosphereV2Contract {
    interface Model{}
    interface Present{}
    interface View{
        void bindView(@NotNull Activity activity, @NotNull HeadAtmosphereV2Bean bean, @Nullable RecyclerView recyclerView, @Nullable EventBus eventBus);
    }
}
