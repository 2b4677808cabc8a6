package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map in insertion order that holds at most maxSize entries: a put beyond that drops the
 * oldest entry. Re-putting a key keeps its old place; remove it first to make it the newest.
 */
public class FixedSizeLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private static final long serialVersionUID = 1L;

    private final int maxSize;

    public FixedSizeLinkedHashMap(int maxSize) {
        super(maxSize + 1, 1.0f, false);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
