/*
 * Holds allocation statistics for one named library, read and written as JSON by fastjson under
 * the key names given in the JSONField annotations. type takes one of the Type constants.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.appmem;

import com.alibaba.fastjson.annotation.JSONField;

public class SoMemoryAllocInfo {
    /**
     * Constants for the type field: 1 for malloc allocations and 2 for mmap.
     */
    public @interface Type {
        int MMAP = 2;
        int MALLOC = 1;
    }

    @Type
    @JSONField(name = "type")
    public int type;

    @JSONField(name = "active")
    public long active;

    @JSONField(name = "allocated")
    public long allocated;

    /**
     * Serialised under "allocCount", which differs from the field name.
     */
    @JSONField(name = "allocCount")
    public long allocateCount;

    @JSONField(name = "freed")
    public long freed;

    @JSONField(name = "freeCount")
    public long freeCount;

    @JSONField(name = "name")
    public String name;

    @Override
    public String toString() {
        return "SoMemoryAllocInfo{" +
                "type=" + type +
                ", active=" + active +
                ", allocated=" + allocated +
                ", allocateCount=" + allocateCount +
                ", freed=" + freed +
                ", freeCount=" + freeCount +
                ", name='" + name + '\'' +
                '}';
    }
}
