/*
 * Groups the Model, Present and View interfaces of the venue card: Model supplies a possibly null
 * VenueCardBean, and View receives it.
 */
package com.alibaba.pictures.bricks.component.venue.card;

import com.youku.arch.v3.view.IContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VenueCardContract implements IContract {

    public interface Model {
        @Nullable
        VenueCardBean getVenueData();
    }

    public interface Present {
    }

    public interface View {

        /**
         * dispatchId is non-null but the bean may be null, so implementations must handle a
         * missing card.
         */
        void bindData(@Nullable VenueCardBean venueCardBean, @NotNull String dispatchId);

        void updateUi(boolean vAccount);
    }
}
