package com.alibaba.pictures.bricks.component.home;

/**
 * Load state of the home head atmosphere (picture, Lottie or low picture). NONE is the state
 * before any atmosphere is known.
 */
public enum State {
    NONE,
    INIT,
    INVALID,
    PIC_SUCCESS,
    LOTTIE_SUCCESS,
    LOW_PIC_SUCCESS;

    /** True when one of the atmosphere's pictures or its Lottie loaded. */
    public static boolean isLoadSuccess(State state) {
        return state == PIC_SUCCESS || state == LOTTIE_SUCCESS || state == LOW_PIC_SUCCESS;
    }

    /** True when a loaded atmosphere shows its background under the guide bar. */
    public static boolean isInOverlyTheme(State state) {
        return isLoadSuccess(state);
    }
}
