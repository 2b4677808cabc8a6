/*
 * Adds each new Double sample to the running sum and returns the new total.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.appmem;

final class DoubleAccumulator implements Counter.Accumulator<Double> {
    @Override
    public Double accumulate(Double sum, Double now) {
        return sum + now;
    }
}
