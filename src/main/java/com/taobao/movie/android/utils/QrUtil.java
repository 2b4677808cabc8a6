/*
 * Turns a text string into barcode bitmaps. Two methods render a square QR code through
 * QRCodeWriter.b, one of them styled by an Option that carries colours and a logo decoded from an
 * app resource. The third renders a Code 128 barcode by painting a ZXing BitMatrix pixel by pixel
 * into an ARGB_8888 bitmap. Each method first asks InstrumentAPI whether the shared $surgeonFlag
 * supports its key, and if it does, returns the dispatched result instead of running its own body.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.taobao.xcode.szxing.WriterException;
import com.taobao.xcode.szxing.qrcode.Option;
import com.taobao.xcode.szxing.qrcode.QRCodeWriter;

public class QrUtil {
    private static transient ISurgeon $surgeonFlag;

    public static Bitmap createQrBitmap(String str, int i) throws WriterException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Bitmap) surgeon.surgeon$dispatch("1", new Object[]{str, i});
        }
        try {
            // The same value i is passed for both width and height, so the bitmap is square, and
            // the null Option means no colour or logo styling.
            return QRCodeWriter.b(str, i, i, null);
        } catch (WriterException e) {
            throw e;
        }
    }

    public static Bitmap createQrBitmapWithLogo(String str, int i, int i2, int i3, int i4, int i5) throws WriterException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Bitmap) surgeon.surgeon$dispatch("2", new Object[]{str, i, i2, i3, i4, i5});
        }
        try {
            Option option = new Option();
            option.setPdpInnerColor(i3);
            option.setBackgroundColor(i4);
            option.setForegroundColor(i5);
            Context application = Cornerstone.INSTANCE.getApplication();
            // A resource id of zero or less skips the logo, so callers can pass 0 to get a plain
            // coloured code; the resources come from the application context.
            if (i2 > 0) {
                option.setLogo(BitmapFactory.decodeResource(application.getResources(), i2));
            }
            return QRCodeWriter.b(str, i, i, option);
        } catch (WriterException e) {
            throw e;
        }
    }

    public static Bitmap encodeCode128Bitmap(String str, int i, int i2, int i3) throws WriterException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Bitmap) surgeon.surgeon$dispatch("4", new Object[]{str, i, i2, i3});
        }
        BitMatrix bitMatrix = null;
        try {
            // Width i and height i2 are passed to the writer, but the bitmap below is sized from
            // the returned matrix, so its size may differ from these values.
            bitMatrix = new Code128Writer().encode(str, BarcodeFormat.CODE_128, i, i2);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // After its stack trace is printed, the IllegalArgumentException still reaches the
            // caller unchanged.
            throw e;
        }
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[(width * height)];
        for (int i4 = 0; i4 < height; i4++) {
            int i5 = i4 * width;
            for (int i6 = 0; i6 < width; i6++) {
                // The layout is row-major, so the pixel at (x, y) goes to index y * width + x; for
                // example x=3, y=2 in a 100-wide matrix lands at 203. Set modules take colour i3
                // and all other pixels are opaque white.
                pixels[i5 + i6] = bitMatrix.get(i6, i4) ? i3 : 0xffffffff;
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the array stores rows back to back with no padding.
        createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return createBitmap;
    }
}
