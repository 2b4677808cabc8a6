/*
 * Bounded map kept in comparator order that drops its smallest keys once it holds more than
 * maxSize entries, and hands out entries after a given key by removing them. put, takeAfter and
 * clear hold the instance lock while touching the TreeMap, and putInOrder, getFrom and
 * getFromOrder just delegate.
 */
package com.taobao.tao.powermsg.common.Utils;

import com.pnf.dex2jar2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 *    按键排序、容量固定的表，超出容量时移除最小的键
 */

public class SortedFixedSizeMap<K,V> {

    private int maxSize;
    private TreeMap<K,V> map;

    /**
     * maxSize is not checked; with zero or less each put leaves the map empty.
     */
    public SortedFixedSizeMap(int maxSize,Comparator<? super K> comparator){
        this.maxSize = maxSize;
        map = new TreeMap<>(comparator);
    }

    public synchronized boolean put(K k, V v) {
        map.put(k,v);
        evictOverflow();
        // True even when the new entry was itself evicted as the smallest key.
        return true;
    }

    /**
     * 取出并移除 k 之后的至多 len 个值
     */
    public  ArrayList<V>  takeAfter(K k, int len) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        ArrayList<V> result = new ArrayList<>();
        synchronized (this) {
            // Exclusive view of keys strictly after k; polling it removes entries from the backing
            // map as well.
            NavigableMap<K,V> kvNavigableMap = map.tailMap(k,false);
            if(kvNavigableMap.size() > 0) {
                // Example: with keys 1 to 5, takeAfter(2, 2) returns the values for 3 and 4 and
                // leaves 1, 2 and 5; a len of zero or less returns an empty list.
                for(int i =0; i < len; ++i)
                {
                    Map.Entry<K,V> entry = kvNavigableMap.pollFirstEntry();
                    if(entry != null) {
                        result.add(entry.getValue());
                    } else {
                        break;
                    }
                }
            }
        }
        return result;
    }

    public boolean putInOrder(K k, V v) {
        return put(k, v);
    }

    public ArrayList<V> getFrom(K k, int len) {
        return takeAfter(k, len);
    }

    public ArrayList<V> getFromOrder(K k, int len) {
        return takeAfter(k, len);
    }

    public synchronized void clear(){
        map.clear();
    }


    private void evictOverflow(){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Example: maxSize 3 and 4 entries give 1 overflow, so the single lowest key is removed.
        int overflows = map.size() - maxSize;
        while (overflows-- > 0){
            map.pollFirstEntry();
        }
    }

}
