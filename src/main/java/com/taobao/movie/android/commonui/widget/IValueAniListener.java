/*
 * Listener for a value animation that receives progress updates and start, end or cancel actions
 * coded as 1, 2 and 3. Companion repeats those codes as static fields on a single shared instance.
 */
package com.taobao.movie.android.commonui.widget;

import org.jetbrains.annotations.NotNull;

public interface IValueAniListener {
    int ANI_ACTION_CANCEL = 3;
    int ANI_ACTION_END = 2;
    int ANI_ACTION_START = 1;

    void onProgress(float complete, float deltValue);

    /**
     * action is one of the ANI_ACTION_ codes above.
     */
    void onAniAction(int action);

    @NotNull
    Companion Companion = IValueAniListener.Companion.$$INSTANCE;

    final class Companion {
        public static final int ANI_ACTION_START = 1;
        public static final int ANI_ACTION_END = 2;
        public static final int ANI_ACTION_CANCEL = 3;
        static final Companion $$INSTANCE;

        private Companion() {
        }

        static {
            $$INSTANCE = new Companion();
        }
    }
}
