/*
 * Holds a UTABMethod that starts as Pull; the shown code offers no way to change it.
 */
package com.alibaba.ut.abtest;

public class UTABConfiguration {
    private UTABMethod method = UTABMethod.Pull;

    public static final class Builder {
        public Builder() {
            new UTABConfiguration();
        }
    }

    public UTABMethod getMethod() {
        return this.method;
    }
}
