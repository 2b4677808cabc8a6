/*
 * Contract for a brand and venue background: the view binds a nullable adapter and a raw
 * JSONObject payload against a required component, and the presenter offers refresh. The Model
 * interface declares nothing.
 */
package com.alibaba.pictures.bricks.component.channel.brandandvenue;

import com.alibaba.fastjson.JSONObject;
import com.youku.arch.v3.IComponent;
import com.youku.arch.v3.adapter.VBaseAdapter;
import com.youku.arch.v3.core.ComponentValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandAndVenueBackgroundContract {

    interface Model {}

    interface View {

        void bindData(@Nullable VBaseAdapter<?, ?> adapter,
                      @Nullable JSONObject channelBrandVenueBean,
                      @NotNull IComponent<ComponentValue> component);
    }

    interface Present {

        void refresh();
    }
}
