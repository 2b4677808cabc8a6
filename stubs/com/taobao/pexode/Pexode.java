// Stand-in for the image decoder library's registry (com.taobao.pexode): keeps the decoders in order and decodes with the first that accepts the data.
package com.taobao.pexode;

import android.content.Context;
import android.graphics.Bitmap;

import com.taobao.pexode.decoder.Decoder;

import java.util.concurrent.CopyOnWriteArrayList;

public final class Pexode {
    /** Whether decoding into ashmem is forced off (set by the app on some system versions). */
    public static boolean f;

    private static final CopyOnWriteArrayList<Decoder> DECODERS = new CopyOnWriteArrayList<>();
    private static Object bytesPool;
    private static Context context;

    private Pexode() {
    }

    /** Adds a decoder. */
    public static void f(Decoder decoder) {
        if (decoder != null) {
            DECODERS.add(decoder);
        }
    }

    /** Sets the bytes pool. */
    public static void l(Object pool) {
        bytesPool = pool;
    }

    /** Prepares the decoders with the app context. */
    public static void j(Context c) {
        context = c;
    }

    /** Makes sure the library is set up. */
    public static void g() {
    }

    public static Bitmap decode(byte[] data) {
        for (Decoder d : DECODERS) {
            if (d.canDecode(data)) {
                Bitmap b = d.decode(data);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
