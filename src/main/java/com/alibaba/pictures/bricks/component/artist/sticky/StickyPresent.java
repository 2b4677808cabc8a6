/*
 * Subclass of StickyHeaderPresent that adds no fields or behaviour of its own. Its constructor
 * forwards all five arguments unchanged, so sticky-header presentation works exactly as in the
 * parent.
 */
package com.alibaba.pictures.bricks.component.artist.sticky;

import android.view.View;

import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderPresent;
import com.youku.arch.v3.event.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StickyPresent extends StickyHeaderPresent {
    /**
     * The nullable sourceView and popStyle are passed straight to the parent without null checks
     * or defaults.
     */
    public StickyPresent(@NotNull String mClassName, @NotNull String vClassName,
                         @Nullable View sourceView, @NotNull EventHandler eventHandler,
                         @Nullable String popStyle) {
        super(mClassName, vClassName, sourceView, eventHandler, popStyle);
    }
}
