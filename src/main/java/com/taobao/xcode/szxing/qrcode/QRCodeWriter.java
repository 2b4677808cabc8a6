package com.taobao.xcode.szxing.qrcode;

import android.graphics.Bitmap;

import com.taobao.xcode.szxing.WriterException;

/** Short entry points that draw a QR code bitmap through QRCodeEncoder. */
public final class QRCodeWriter {

    /** A size x size code drawn with the default option. */
    public static Bitmap a(String contents, int size) throws WriterException {
        return QRCodeEncoder.encodeBitmap(contents, size, size, null);
    }

    public static Bitmap a(String contents, int width, int height, Option option) throws WriterException {
        return QRCodeEncoder.encodeBitmap(contents, width, height, option);
    }

    public static Bitmap b(String contents, int width, int height, Option option) throws WriterException {
        return QRCodeEncoder.encodeBitmap(contents, width, height, option);
    }
}
