/*
 * Adds each counted field of a sample into the running sum in place and returns that same sum
 * object, leaving name and type untouched.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.appmem;

final class SoMemoryAccumulator implements Counter.Accumulator<SoMemoryAllocInfo> {
    @Override
    public SoMemoryAllocInfo accumulate(SoMemoryAllocInfo sum, SoMemoryAllocInfo now) {
        sum.active += now.active;
        sum.allocated += now.allocated;
        sum.allocateCount += now.allocateCount;
        sum.freed += now.freed;
        sum.freeCount += now.freeCount;
        return sum;
    }
}
