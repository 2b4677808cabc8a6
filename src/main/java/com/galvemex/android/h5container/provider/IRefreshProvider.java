package com.galvemex.android.h5container.provider;

import com.galvemex.android.h5container.interface_.IContainerProvider;

import org.jetbrains.annotations.NotNull;

public interface IRefreshProvider extends IContainerProvider {

    /**
     * Registry key for this provider. Companion.NAME repeats the same literal, so keep the two
     * equal.
     */
    @NotNull
    String NAME = "RefreshProvider";


    /**
     * Paired with disableRefresh. Each call only switches the refresh state and carries no data.
     */
    void enableRefresh();

    void disableRefresh();

    // qualified so that the initializer does not refer to this field by its simple name
    @NotNull
    Companion Companion = IRefreshProvider.Companion.$$INSTANCE;

    final class Companion {


        static final Companion $$INSTANCE = new Companion();

        @NotNull
        public static final String NAME = "RefreshProvider";
        private Companion() {
        }
    }
}
