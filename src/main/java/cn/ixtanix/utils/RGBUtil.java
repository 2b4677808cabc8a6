/*
 * Turns a bitmap into a tint color. getTintColor averages each channel over every pixel, converts
 * the average to HSV, and picks one of a fixed set of colors by brightness first, then saturation,
 * then hue bucket, with the caller's alpha scaled to 0..255. The static handler and colorCache are
 * shared with RGBUtil$1, which runs this work as a task and posts the result back.
 */
package cn.ixtanix.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.FloatRange;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

import unnamed.ColorParser;

public class RGBUtil {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Bound to the main looper, so anything posted to it runs on the main thread.
     */
    static MainHandler handler = new MainHandler();
    /**
     * Tint results keyed by CodecUtil.encode of the caller's flag; RGBUtil$1 writes to it, and a
     * repeated flag overwrites the earlier value.
     */
    static HashMap<String ,Integer> colorCache = new HashMap<String, Integer>();

    @Deprecated
    public static int getTintColor(@FloatRange(from = 0.0f,to = 1.0f) final float alpha,Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{alpha, bitmap});
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int count = width * height;
        final int[] colors = new int[count];
        // Reads every pixel row by row with a stride equal to width, so index i is pixel (i %
        // width, i / width).
        bitmap.getPixels(colors, 0, width, 0, 0, width, height);
        long r = 0;
        long g = 0;
        long b = 0;
        long a = 0;
        // Sums are longs, so large bitmaps such as full-resolution photos do not overflow
        // them.
        for (int i = 0; i < count; i++) {
            r += Color.red(colors[i]);
            g += Color.green(colors[i]);
            b += Color.blue(colors[i]);
            a += Color.alpha(colors[i]);
        }
        // Integer division truncates each mean; for two pixels with red 10 and 13, the sum 23
        // gives 11.
        r = r / count;
        g = g / count;
        b = b / count;
        a = a / count;
        int rgb = Color.argb((int) a, (int) r, (int) g, (int) b);
        ISurgeon colorSurgeon = $surgeonFlag;
        // A second instrumentation point, id "5", can replace the tint choice, given the alpha and
        // the averaged color.
        if (InstrumentAPI.support(colorSurgeon, "5")) {
            return (Integer) colorSurgeon.surgeon$dispatch("5", new Object[]{alpha, rgb});
        }
        // pick a tint from the brightness, saturation and hue bucket of the average color
        float[] hsv = new float[3];
        Color.colorToHSV(rgb, hsv);
        final float hs = hsv[0];
        final float s = hsv[1];
        final float v = hsv[2];
        // Scales alpha from 0..1 to 0..255; alpha 0.5 gives round(127.5) = 128.
        final int toProgress = Math.round(alpha * 255.0f);
        // Order matters: dark averages are caught first whatever their hue, then near-grey ones,
        // and only the rest are sorted by hue in degrees. For an average of (40, 40, 40), v is
        // 40/255 ≈ 0.16, so this branch returns.
        if(v <= 0.35){
            return ColorParser.parseArgb("88",16,toProgress,Integer.valueOf("53", 16),Integer.valueOf("63", 16));
        }
        if(s <= 0.05){
            return ColorParser.parseArgb("AB",16,toProgress,Integer.valueOf("6E", 16),Integer.valueOf("82", 16));
        }
        if(hs <= 10){
            return ColorParser.parseArgb("49",16,toProgress,Integer.valueOf("E6", 16),Integer.valueOf("55", 16));
        }else if(hs <= 30){
            return ColorParser.parseArgb("34",16,toProgress,Integer.valueOf("E8", 16),Integer.valueOf("79", 16));
        }else if(hs <= 50){
            return ColorParser.parseArgb("46",16,toProgress,Integer.valueOf("EE", 16),Integer.valueOf("A4", 16));
        }else if(hs <= 150){
            return ColorParser.parseArgb("59",16,toProgress,Integer.valueOf("89", 16),Integer.valueOf("B9", 16));
        }else if(hs <= 180){
            return ColorParser.parseArgb("98",16,toProgress,Integer.valueOf("4E", 16),Integer.valueOf("AC", 16));
        }else if(hs <= 200){
            return ColorParser.parseArgb("C8",16,toProgress,Integer.valueOf("40", 16),Integer.valueOf("AA", 16));
        }else if(hs <= 230){
            return ColorParser.parseArgb("D8",16,toProgress,Integer.valueOf("3F", 16),Integer.valueOf("96", 16));
        }else if(hs <= 250){
            return ColorParser.parseArgb("D4",16,toProgress,Integer.valueOf("71", 16),Integer.valueOf("76", 16));
        }else if(hs <= 280){
            return ColorParser.parseArgb("BD",16,toProgress,Integer.valueOf("96", 16),Integer.valueOf("5B", 16));
        }else if(hs <= 340){
            return ColorParser.parseArgb("64",16,toProgress,Integer.valueOf("DE", 16),Integer.valueOf("3F", 16));
        }else{
            return ColorParser.parseArgb("49",16,toProgress,Integer.valueOf("E6", 16),Integer.valueOf("55", 16));
        }
    }

    public static interface OnFetchColorListener{
        void onFetchColor(int color);
    }

    public static class MainHandler extends Handler {
        public MainHandler(){
            super(Looper.getMainLooper());
        }
    }
}
