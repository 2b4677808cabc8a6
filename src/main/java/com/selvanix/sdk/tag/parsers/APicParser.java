/*
 * Pulls an embedded picture out of a buffer laid out as a four-byte little-endian length followed
 * by that many image bytes. The constructor reads the length once. parse copies the image bytes
 * after the header and decodes them into a Bitmap, returning null when the buffer cannot hold the
 * declared length.
 */
package com.selvanix.sdk.tag.parsers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pnf.dex2jar4;

public class APicParser {

    private byte[] mPicBytes;
    private int mDataLength;

    public APicParser(byte[] bytes) {
        mPicBytes = bytes;
        mDataLength = calcLength(mPicBytes);
    }

    private int calcLength(byte[] bs) {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        int length = 0;
        if (bs == null || bs.length < 4) {
            return 0;
        }
        byte[] lengthBytes = new byte[4];
        System.arraycopy(bs, 0, lengthBytes, 0, 4);
        // Little-endian: bytes 0x10, 0x27, 0x00, 0x00 give 0x2710 = 10000. A last byte with its
        // high bit set makes the result negative, which parse rejects.
        length = (((lengthBytes[3] & 0xff) << 24)
                | ((lengthBytes[2] & 0xff) << 16)
                | ((lengthBytes[1] & 0xff) << 8)
                | ((lengthBytes[0] & 0xff)));
        return length;
    }

    private int getDataLength() {
        return mDataLength;
    }

    public Bitmap parse(BitmapFactory.Options options) {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        Bitmap bitmap = null;
        // The data must fit after the four length bytes: a 104-byte buffer allows at most 100 data
        // bytes. decodeByteArray also returns null for bytes it cannot decode.
        if (mPicBytes == null || mPicBytes.length == 0 || mDataLength <= 0
                || mDataLength > mPicBytes.length - 4) {
            return null;
        }
        byte[] data = new byte[mDataLength];
        System.arraycopy(mPicBytes, 4, data, 0, mDataLength);// there are 4 bytes for data length
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return bitmap;
    }
}
