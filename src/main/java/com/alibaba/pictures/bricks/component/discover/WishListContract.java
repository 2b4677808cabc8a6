/*
 * Contract for a wish list component: the presenter side offers only refresh, and the view
 * receives an adapter and extra more-info JSON, either of which may be null, together with a
 * non-null component.
 */
package com.alibaba.pictures.bricks.component.discover;

import com.alibaba.fastjson.JSONObject;
import com.youku.arch.v3.IComponent;
import com.youku.arch.v3.adapter.VBaseAdapter;
import com.youku.arch.v3.core.ComponentValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishListContract {

    interface Model {
    }

    interface Present {
        void refresh();
    }

    interface View {
        void setAdapter(@Nullable VBaseAdapter<?, ?> adapter,
                        @Nullable JSONObject moreInfoData,
                        @NotNull IComponent<ComponentValue> component);
    }
}
