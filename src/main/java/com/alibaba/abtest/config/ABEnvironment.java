/*
 * Deployment environments, each with an int code. valueOf(int) maps a code back to its constant.
 */
package com.alibaba.abtest.config;

public enum ABEnvironment {
    Product(0), Prepare(1), Daily(2);

    private final int value;

    private ABEnvironment(int value) {
        this.value = value;
    }

    /**
     * Unknown codes fall back to Product, for example valueOf(5) returns Product. Enum's built-in
     * valueOf(String) is separate.
     */
    public static ABEnvironment valueOf(int value) {
        for (ABEnvironment abEnvironment : ABEnvironment.values()) {
            if (abEnvironment.getValue() == value) {
                return abEnvironment;
            }
        }

        return Product;
    }


    public int getValue() {
        return value;
    }
}
