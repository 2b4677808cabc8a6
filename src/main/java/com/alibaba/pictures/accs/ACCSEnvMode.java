package com.alibaba.pictures.accs;

/** The push channel's server environment. */
public enum ACCSEnvMode {
    RELEASE(0),
    PRE(1),
    TEST(2);

    /** The mode number that the channel takes (ACCSManager.setMode). */
    public final int mode;

    ACCSEnvMode(int mode) {
        this.mode = mode;
    }
}
