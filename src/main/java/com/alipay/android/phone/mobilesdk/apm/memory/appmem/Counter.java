package com.alipay.android.phone.mobilesdk.apm.memory.appmem;

/**
 * Sums the values of several samples with an accumulator and counts them, so that a sum can be
 * turned into the average per sample.
 */
final class Counter<T> {

    /**
     * Adds one sample into a running sum and returns the new sum.
     */
    interface Accumulator<T> {
        T accumulate(T sum, T now);
    }

    T value;
    private int count;
    private final Accumulator<T> accumulator;

    Counter(T initial, Accumulator<T> accumulator) {
        this.value = initial;
        this.accumulator = accumulator;
    }

    void accumulate(T now) {
        value = accumulator.accumulate(value, now);
        count++;
    }

    /**
     * The given total divided by the number of samples; 0 when no sample was added.
     */
    double average(double total) {
        return count == 0 ? 0 : total / count;
    }
}
