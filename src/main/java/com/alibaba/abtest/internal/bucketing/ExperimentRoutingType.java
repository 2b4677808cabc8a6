/*
 * Routing types with int codes 1 and 2. valueOf(int) maps a stored code back to its constant.
 */
package com.alibaba.abtest.internal.bucketing;

public enum ExperimentRoutingType {
    Utdid(1), UserId(2);

    private final int value;

    ExperimentRoutingType(int value) {
        this.value = value;
    }

    /**
     * Unknown codes fall back to Utdid, for example valueOf(3) returns Utdid.
     */
    public static ExperimentRoutingType valueOf(int value) {
        for (ExperimentRoutingType routingType : ExperimentRoutingType.values()) {
            if (routingType.getValue() == value) {
                return routingType;
            }
        }

        return Utdid;
    }

    public int getValue() {
        return value;
    }
}
