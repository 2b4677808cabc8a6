/*
 * Renders barcode images as Android bitmaps: a Code 128 barcode drawn pixel by pixel from a ZXing
 * bit matrix, and QR codes built by QRCodeEncoder, either plain or with colours and an optional
 * logo from app resources. Each static method first asks InstrumentAPI whether its dispatch id is
 * supported on $surgeonFlag. If it is, the method returns whatever surgeon$dispatch yields for the
 * packed arguments instead of running its own body. Encoding failures reach the caller as
 * WriterException or IllegalArgumentException.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.taobao.xcode.szxing.WriterException;
import com.taobao.xcode.szxing.qrcode.Option;
import com.taobao.xcode.szxing.qrcode.QRCodeEncoder;

import unnamed.AppEntry;

public class CodeBitmapUtils {
    /**
     * Shared dispatch target checked at the top of every method, where the string ids "4", "1" and
     * "2" each select one method.
     */
    private static transient /* synthetic */ ISurgeon $surgeonFlag;

    public CodeBitmapUtils() {
    }

    public static Bitmap createCode128Bitmap(String content, int width,
            int height, int color) throws WriterException {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (Bitmap) $surgeonFlag
                    .surgeon$dispatch("4", new Object[]{content, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(color)});
        }
        BitMatrix bm = null;
        try {
            // Content that Code128Writer cannot encode throws IllegalArgumentException, which is
            // rethrown unchanged.
            bm = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height);
        } catch (IllegalArgumentException e) {
            throw e;
        }
        // The bitmap is sized from the matrix, not from the requested width and height.
        int tempWidth = bm.getWidth();
        int tempHeight = bm.getHeight();
        int[] tempPixels = new int[tempWidth * tempHeight];
        for (int y = 0; y < tempHeight; y++) {
            // Pixels are stored row by row, so pixel (x, y) sits at y * width + x; with a width of
            // 300, row 2 starts at index 600.
            int offset = y * tempWidth;
            for (int x = 0; x < tempWidth; x++) {
                // Set modules get the caller's colour, while unset ones get -1, which as an ARGB
                // int is opaque white.
                tempPixels[offset + x] = bm.get(x, y) ? color : -1;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(tempWidth, tempHeight, Bitmap.Config.ARGB_8888);
        // The stride equals the width because tempPixels has no padding between rows.
        bitmap.setPixels(tempPixels, 0, tempWidth, 0, 0, tempWidth, tempHeight);
        return bitmap;
    }

    public static Bitmap createQrBitmap(String code, int size) throws WriterException {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Bitmap) $surgeonFlag
                    .surgeon$dispatch("1", new Object[]{code, Integer.valueOf(size)});
        }
        try {
            // No Option is passed, so no colours or logo are set here, and the image is square,
            // size by size.
            return QRCodeEncoder.encodeBitmap(code, size, size, null);
        } catch (WriterException e) {
            throw e;
        }
    }

    public static Bitmap createQrBitmapWithOptions(String code, int size, int logoId,
            int logoColor, int backgroundColor, int foregroundColor) throws WriterException {
        Bitmap bitmap = null;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Bitmap) $surgeonFlag.surgeon$dispatch("2", new Object[]{code, Integer.valueOf(size)
                    , Integer.valueOf(logoId), Integer.valueOf(logoColor)
                    , Integer.valueOf(backgroundColor), Integer.valueOf(foregroundColor)});
        }
        try {
            Option option = new Option();
            option.setPdpInnerColor(logoColor);
            option.setBackgroundColor(backgroundColor);
            option.setForegroundColor(foregroundColor);
            // The logo is resolved through the application context held by AppEntry.instance,
            // which must be available before this call.
            Context context = AppEntry.instance.getContext();
            // A logoId of 0 or below means no logo, so no resource lookup happens.
            if (logoId > 0) {
                option.setLogo(BitmapFactory.decodeResource(context.getResources(), logoId));
            }
            bitmap = QRCodeEncoder.encodeBitmap(code, size, size, option);
            return bitmap;
        } catch (WriterException e) {
            throw e;
        }
    }
}
