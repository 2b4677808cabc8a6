/*
 * Separate-chaining hash map keyed by primitive long. Each operation hashes the key the same way,
 * picks bucket hash % bucketCount and walks that chain; put prepends new entries and calls resize,
 * which doubles the table and relinks existing entries, once size exceeds threshold.
 */
package unnamed;

import java.util.Arrays;

public final class LongHashMap<T> {
    private Entry[] buckets = new Entry[16];
    private int bucketCount = 16;
    /**
     * Kept at bucketCount * 4 / 3: 16 gives 21, so the 22nd distinct key doubles the table to 32
     * buckets with threshold 42.
     */
    private int threshold = 21;
    private int size = 0;

    static final class Entry<T> {
        final long key;
        T value;
        Entry<T> next;

        Entry(long key, T value, Entry<T> next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }

    public void clear() {
        this.size = 0;
        // Bucket count and threshold stay at their grown sizes.
        Arrays.fill(this.buckets, (Object) null);
    }

    public T get(long key) {
        // Folds the high 32 bits into the low ones and clears the sign bit so the modulo index is
        // never negative; key 0x100000005 gives 1 ^ 5 = 4, bucket 4 of 16.
        int hash = ((int) (key ^ (key >>> 32))) & Integer.MAX_VALUE;
        int bucketCount = this.bucketCount;
        T result = null;
        for (Entry entry = this.buckets[hash % bucketCount]; entry != null; entry = entry.next) {
            if (entry.key == key) {
                return (T) entry.value;
            }
        }
        return result;
    }

    public T put(long key, T value) {
        int hash = ((int) (key ^ (key >>> 32))) & Integer.MAX_VALUE;
        int bucketCount = this.bucketCount;
        int index = hash % bucketCount;
        Entry head = this.buckets[index];
        for (Entry entry = head; entry != null; entry = entry.next) {
            if (entry.key == key) {
                Object oldValue = entry.value;
                entry.value = value;
                return (T) oldValue;
            }
        }
        // New keys go to the head of the chain; an existing key only has its value replaced and
        // leaves size unchanged.
        this.buckets[index] = new Entry(key, value, head);
        if (++this.size > this.threshold) {
            resize(bucketCount * 2);
        }
        return null;
    }

    public T remove(long key) {
        int hash = ((int) (key ^ (key >>> 32))) & Integer.MAX_VALUE;
        int bucketCount = this.bucketCount;
        int index = hash % bucketCount;
        Entry entry = this.buckets[index];
        Entry previous = null;
        while (entry != null) {
            Entry next = entry.next;
            if (entry.key == key) {
                if (previous == null) {
                    this.buckets[index] = next;
                } else {
                    previous.next = next;
                }
                this.size--;
                return (T) entry.value;
            }
            previous = entry;
            entry = next;
        }
        // Returns null both when the key is absent and when its stored value was null.
        return null;
    }

    public void resize(int newBucketCount) {
        Entry[] newBuckets = new Entry[newBucketCount];
        for (Entry entry : this.buckets) {
            while (entry != null) {
                long key = entry.key;
                int hash = ((int) (key ^ (key >>> 32))) & Integer.MAX_VALUE;
                // newBucketCount must be positive, as it is the modulus; entries are relinked
                // rather than copied, so chain order can reverse.
                int index = hash % newBucketCount;
                Entry next = entry.next;
                entry.next = newBuckets[index];
                newBuckets[index] = entry;
                entry = next;
            }
        }
        this.buckets = newBuckets;
        this.bucketCount = newBucketCount;
        this.threshold = (newBucketCount * 4) / 3;
    }
}
