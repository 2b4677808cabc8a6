/*
 * Contract for a benefit card item: the view binds a nullable BenefitItemVO with an index and a
 * width. The presenter exposes setupWidth for a width value and onExchangeBenefit for the exchange
 * action.
 */
package com.alibaba.pictures.bricks.component.channel.benefit;

import cn.ixtanix.channel.benefit.bean.BenefitItemVO;

import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.Nullable;

public interface ChannelBenefitCardContract {

    interface Model extends IContract.Model<GenericItem<ItemValue>> {
    }

    interface View extends IContract.View {
        void bindView(@Nullable BenefitItemVO benefitItemVO, int index, int width);
    }

    interface Presenter<M extends Model> extends IContract.Presenter<GenericItem<ItemValue>, M> {
        void onExchangeBenefit();

        int setupWidth();
    }
}
