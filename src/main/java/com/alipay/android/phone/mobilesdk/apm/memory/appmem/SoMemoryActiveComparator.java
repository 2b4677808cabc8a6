/*
 * Orders native library memory records by active allocation, largest first.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.appmem;

import com.alipay.fusion.memory.MemoryInspectorApi;

import java.util.Comparator;

/**
 * 按active分配量从大到小排序
 */
final class SoMemoryActiveComparator implements Comparator<MemoryInspectorApi.SoMemoryInfo> {
    @Override
    public int compare(MemoryInspectorApi.SoMemoryInfo o1, MemoryInspectorApi.SoMemoryInfo o2) {
        // Swapping the arguments gives descending order: 5 MB against 2 MB yields -1, placing 5 MB
        // first.
        return MemoryInfoCheckUtils.compareLong(o2.activeAllocation(), o1.activeAllocation());
    }
}
