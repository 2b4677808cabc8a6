// Stand-in for the image decoder library's decoder interface (com.taobao.pexode.decoder).
package com.taobao.pexode.decoder;

import android.graphics.Bitmap;

public interface Decoder {
    boolean canDecode(byte[] header);

    Bitmap decode(byte[] data);
}
