/*
 * Singleton offering two hint entry points, each of which only forwards to the surgeon hook under
 * its key and otherwise does nothing. The nested interface declares matching window callbacks for
 * the widget hint and the hot-recommend hint.
 */
package com.alibaba.pictures.bricks.search;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

public final class WidgetAddingHintUtils {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final WidgetAddingHintUtils INSTANCE = new WidgetAddingHintUtils();

    private WidgetAddingHintUtils() {
    }

    /**
     * Without hook support for key 2, this call has no effect.
     */
    public final void showWidgetHint() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    public final void showHotRecommendHint() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }

    public interface WidgetAddingHintInterface {
        void showWidgetHintWindow();

        void showHotRecommendHintWindow();
    }
}
