// Stand-in for the image decoder library's platform decoder (com.taobao.pexode.decoder): decodes JPEG, PNG, GIF (first frame) and WebP with BitmapFactory.
package com.taobao.pexode.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class SystemDecoder implements Decoder {
    @Override
    public boolean canDecode(byte[] header) {
        return header != null && header.length > 0;
    }

    @Override
    public Bitmap decode(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
