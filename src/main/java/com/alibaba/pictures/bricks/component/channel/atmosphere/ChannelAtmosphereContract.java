/*
 * Contract for a channel atmosphere item built on GenericItem of ItemValue. The view binds an
 * AtmosphereVO with its context and RecyclerView, resizes, reacts to fragment visibility and
 * toggles its background. The presenter receives click and load success or failure callbacks.
 */
package com.alibaba.pictures.bricks.component.channel.atmosphere;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.channel.atmosphere.AtmosphereVO;

import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.Nullable;

/**
 * @description 渠道气氛
 **/
public interface ChannelAtmosphereContract {
    interface Model extends IContract.Model<GenericItem<ItemValue>> {

    }

    interface View extends IContract.View {
        /**
         * All three arguments are nullable, so implementations must tolerate a missing value,
         * context or list.
         */
        void bindView(@Nullable AtmosphereVO atmosphereVO, @Nullable IContext iContext, @Nullable RecyclerView recyclerView);

        void resetViewSize(@Nullable IContext iContext);

        void onFragmentVisibleChange(boolean value);

        void updateAtmosphereBg(boolean show);
    }

    interface Presenter<M extends ChannelAtmosphereContract.Model> extends IContract.Presenter<GenericItem<ItemValue>, M> {
        void onClick();

        void onLoadFail();

        void onLoadSuccess();
    }
}
