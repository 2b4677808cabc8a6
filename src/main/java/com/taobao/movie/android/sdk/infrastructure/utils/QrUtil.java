/*
 * Builds code bitmaps: QR codes through QRCodeWriter, optionally with custom colours and a logo
 * decoded from an app resource, and Code 128 bar codes whose matrix is painted pixel by pixel into
 * an ARGB bitmap. Encoder failures reach the caller as WriterException.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.sdk.infrastructure.zxing.Code128Writer;
import com.taobao.xcode.szxing.WriterException;
import com.taobao.xcode.szxing.common.BitMatrix;
import com.taobao.xcode.szxing.qrcode.Option;
import com.taobao.xcode.szxing.qrcode.QRCodeWriter;

public class QrUtil {

    public static Bitmap createQrCode(String code, int imageDimen) throws WriterException {
        try {
            return QRCodeWriter.a(code, imageDimen);
        } catch (WriterException e) {
            throw e;
        }
    }

    /**
     * resood is decoded as a drawable resource ID, and a value of 0 or less means no logo.
     * Decoding uses the application context from MovieBaseApplication, so the application instance
     * must exist before this is called.
     */
    public static Bitmap createQrCodeWithLogo(String code, int imageDimen, int resood, int logocolor, int backcolor, int forecolor) throws WriterException {
        try {
            Option o = new Option();
            o.setPdpInnerColor(logocolor);
            o.setBackgroundColor(backcolor);
            o.setForegroundColor(forecolor);
            Context context = MovieBaseApplication.getInstance().getApplicationContext();
            if (resood > 0) {
                Bitmap logo = BitmapFactory.decodeResource(context.getResources(), resood);
                o.setLogo(logo);
            }
            // imageDimen is passed for both dimensions, so the QR image is always square.
            return QRCodeWriter.a(code, imageDimen, imageDimen, o);
        } catch (WriterException e) {
            throw e;
        }
    }

    public static Bitmap createBarCode(String content, int desiredWidth, int desiredHeight) throws WriterException {
        return createBarCode(content, desiredWidth, desiredHeight, Color.BLACK);

    }

    public static Bitmap createBarCode(String content, int desiredWidth, int desiredHeight, int forecolor) throws WriterException {
        BitMatrix result = null;
        try {
            result = Code128Writer.encode(content, desiredWidth, desiredHeight);
        } catch (WriterException e) {
            // The trace is printed and the exception rethrown, so result is never null past this
            // block.
            e.printStackTrace();
            throw e;
        }
        // Android 画出的条形码
        int width = result.b();
        int height = result.c();
        // Pixels are laid out row by row at index y * width + x; in a 3-wide matrix, cell (1, 1)
        // lands at index 4.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // The background is fixed to white whatever forecolor is chosen.
                pixels[offset + x] = result.a(x, y) ? forecolor : Color.WHITE;
            }
        }
        Bitmap bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the rows in pixels are packed with no padding.
        bit.setPixels(pixels, 0, width,
                0, 0, width, height);
        return bit;

    }
}
