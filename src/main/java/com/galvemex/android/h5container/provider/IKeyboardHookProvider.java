package com.galvemex.android.h5container.provider;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 *  控制键盘事件
 */
public interface IKeyboardHookProvider {

    /**
     * Registry key for this provider. Companion.NAME repeats the same literal, so change both
     * together.
     */
    @NotNull
    String NAME = "KeyboardHookProvider";

    /**
     * 拦截返回键
     * @return true ： 表示自己处理了，false: 表示使用默认实现
     */
    boolean onBackPressed();

    /**
     * Only the flag is set here; how it changes onBackPressed is up to the implementation.
     */
    void setHookBackKey(boolean hook);

    boolean isBackHooked();

    // qualified so that the initializer does not refer to this field by its simple name
    @NotNull
    Companion Companion = IKeyboardHookProvider.Companion.$$INSTANCE;

    final class Companion {


        static final Companion $$INSTANCE = new Companion();

        @NotNull
        public static final String NAME = "KeyboardHookProvider";
        private Companion() {
        }
    }
}
