/*
 * Sizes an LRU cache of Bitmaps by memory. The capacity is a fixed byte count, and each entry
 * weighs as much as its bitmap's allocated bytes. Every method first hands the call to the
 * ISurgeon hook when the hook supports that method's id.
 */
package com.alibaba.pictures.bricks.util.blur;

import android.graphics.Bitmap;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class BitmapLruCachePolicy extends LruCachePolicy {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public int maxCacheSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // 15 MB
        return 15728640;
    }

    @Override
    public int computeValueSize(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this, bitmap});
        }
        // A null value counts as 0 bytes. A reused bitmap reports its whole allocation, which can
        // be larger than width × height × bytes per pixel.
        return bitmap != null ? bitmap.getAllocationByteCount() : 0;
    }

    @Override
    public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        // Without the hook, removal leaves the bitmap as it is. A key that is not a String still
        // fails the cast.
        String cacheKey = (String) key;
        Bitmap oldBitmap = (Bitmap) oldValue;
        Bitmap newBitmap = (Bitmap) newValue;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, evicted, cacheKey, oldBitmap, newBitmap});
        }
    }
}
