/*
 * Decodes UTF-8 byte ranges into strings and keeps up to 128 recent results in one process-wide
 * LRU cache keyed by the ByteBuffer.
 */
package org.android.spdy;

import android.util.LruCache;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

class StringDecoderCache {
    private LruCache<ByteBuffer, String> cache;
    private static StringDecoderCache instance = new StringDecoderCache();

    private StringDecoderCache() {
        cache = new LruCache<ByteBuffer, String>(128);
    }

    public static StringDecoderCache getInstance() {
        return instance;
    }

    public String decode(ByteBuffer buffer) {
        // ByteBuffer equality and hash cover the remaining bytes, so any buffer with the same
        // content between position and limit hits the same entry.
        String value = cache.get(buffer);

        if (value != null) {
            return value;
        }
        // Reads bytes from position to limit out of the backing array without moving the position.
        // Position 2 and limit 7 decode five bytes starting at arrayOffset plus 2. A buffer with
        // no accessible array makes array() throw.
        int lenByte = buffer.limit() - buffer.position();
        try {
            value = new String(buffer.array(), buffer.arrayOffset() + buffer.position(), lenByte, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        cache.put(buffer, value);

        return value;


    }
}
