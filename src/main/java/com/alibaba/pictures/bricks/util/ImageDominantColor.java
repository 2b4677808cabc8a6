/*
 * Picks five colours in the background from a bitmap's most common hue and returns them with the
 * caller's alpha. A shared pool of five threads scales the bitmap down and counts saturated pixels
 * into twelve 30-degree hue buckets. The winning bucket then indexes one dark palette and four
 * string palettes. Every path, including a null bitmap, a bad size or a thrown exception, ends by
 * posting the array to the main looper, so the callback always runs on the main thread after the
 * call returns.
 */
package com.alibaba.pictures.bricks.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageDominantColor {

    public interface ColorDominantCallback {
        void onColorsDominantSuccess(int[] colors);
    }

    /**
     * Static and shared by all callers, so at most five extractions run at once and later ones
     * wait in the pool's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(5);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void extractDominantColorsAsync(final Bitmap bitmap,
                                                  final int alpha,
                                                  final ColorDominantCallback callback) {
        // bitmap 为 null 或者尺寸无效时直接返回默认颜色
        if (bitmap == null
                || bitmap.getWidth() <= 0
                || bitmap.getHeight() <= 0) {
            // Posted instead of called directly, so the callback stays asynchronous and on the
            // main thread, as on the normal path.
            final int[] defaultColors = createDefaultColors(alpha);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onColorsDominantSuccess(defaultColors);
                }
            });
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 在线程池中提取颜色，最后切回主线程回调
                    int[] colors = computeColors(bitmap, alpha);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onColorsDominantSuccess(colors);
                        }
                    });
                } catch (Exception e) {
                    // 兜底：颜色提取过程中抛异常也返回默认背景
                    final int[] defaultColors = createDefaultColors(alpha);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onColorsDominantSuccess(defaultColors);
                        }
                    });
                }
            }
        });
    }

    /**
     * 默认的蓝灰色调
     */
    private static int[] createDefaultColors(int alpha) {
        String[] colorStrings = {
                "#606580",
                "#A2ADC2",
                "#A2ADC2",
                "#95A5C4",
                "#6D748D"
        };
        int[] colors = new int[5];
        for (int i = 0; i < 5; i++) {
            int color = Color.parseColor(colorStrings[i]);
            // Only the RGB of each string is kept; the alpha argument replaces whatever alpha it
            // had.
            colors[i] = Color.argb(alpha,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color));
        }
        return colors;
    }

    /**
     * 颜色提取：按色相统计出现最多的色相桶，并据此从调色板生成 5 个渐变颜色
     */
    private static int[] computeColors(Bitmap bitmap, int alpha) {
        // 1. 缩放图片以优化性能
        int targetTotalPixels = 1200;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Picks a factor whose square scales the area to about 1200 pixels, keeping the aspect
        // ratio. For example, 400x300 gives sqrt(1200/120000) = 0.1, so the result is 40x30.
        float scaleFactor = (float) Math.sqrt((double) targetTotalPixels / (width * height));
        // The max(1) keeps a very thin image valid. For example, 10000x1 gives a factor of about
        // 0.346, which rounds the height to 0, so it is raised to 1.
        int scaledWidth = Math.max(1, Math.round(width * scaleFactor));
        int scaledHeight = Math.max(1, Math.round(height * scaleFactor));

        // 2. 创建缩放后的位图
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

        // 3. 获取像素数组
        int[] pixels = new int[scaledWidth * scaledHeight];
        // The stride equals scaledWidth, so rows are packed back to back into the array.
        scaledBitmap.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);

        // 4. 统计颜色频率（按色相桶统计，忽略色相为 0 或饱和度过低的像素）
        int[] hueCounts = new int[12];

        for (int pixel : pixels) {
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);

            float[] hsv = new float[3];
            Color.RGBToHSV(r, g, b, hsv);

            float hue = hsv[0];
            float saturation = hsv[1];

            // 过滤色相为 0 或饱和度太低的像素（灰色）
            if (hue <= 0 || saturation <= 0.1) {
                continue;
            }

            // Each bucket spans 30 degrees. For example, hue 75 gives 2.5, which truncates to
            // bucket 2.
            int hueBucket = (int) (hue / 30);
            // Clamps a hue of 360 into the last bucket so the index stays within 0..11.
            if (hueBucket >= 12) {
                hueBucket = 11;
            }
            hueCounts[hueBucket]++;
        }

        // 5. 选出占比最高的色相桶作为主色
        int maxCount = 0;
        int maxHueBucket = 0;
        // The strict > means a tie keeps the lower bucket. If every pixel was filtered out, all
        // counts are 0 and bucket 0 is kept.
        for (int h = 0; h < 12; h++) {
            if (hueCounts[h] > maxCount) {
                maxCount = hueCounts[h];
                maxHueBucket = h;
            }
        }

        // 6. 基于 maxHueBucket 与调色板生成 5 个渐变颜色
        int[] resultColors = new int[5];

        // Turns the bucket back into a hue that is a multiple of 30. The pick methods divide it by
        // 30 again, so all five colours use the same index.
        int baseHue = maxHueBucket * 30;

        int firstColor = pickDominantColor(baseHue, alpha);

        resultColors[0] = firstColor;
        // 其余颜色按色相从各自的调色板中取
        resultColors[1] = pickPaletteColor(new String[]{
                "#FFA64D",
                "#E5E545",
                "#CCCC3D",
                "#94CC5C",
                "#7BCC7B",
                "#7ACCA3",
                "#7ACCCC",
                "#7AA3CC",
                "#A37ACC",
                "#B26BB2",
                "#FF99CC",
                "#FF9999"
        }, baseHue, alpha);
        resultColors[2] = pickPaletteColor(new String[]{
                "#FFA44D",
                "#F2D647",
                "#C0CC3E",
                "#82BF56",
                "#66B26C",
                "#67B397",
                "#67A8B3",
                "#6681B2",
                "#866BB7",
                "#AC6BB7",
                "#DA80B7",
                "#DA7C88"
        }, baseHue, alpha);
        resultColors[3] = pickPaletteColor(new String[]{
                "#E17F46",
                "#DFBD36",
                "#A2AD3D",
                "#75AF51",
                "#64AE6F",
                "#65AF95",
                "#64A4AE",
                "#6580B1",
                "#8469B3",
                "#A969B3",
                "#D17BB0",
                "#D57886"
        }, baseHue, alpha);

        resultColors[4] = pickPaletteColor(new String[]{
                "#CC613D",
                "#BF9926",
                "#7E992E",
                "#559141",
                "#419155",
                "#428574",
                "#5390A5",
                "#6853A5",
                "#9053A5",
                "#A55390",
                "#A55368",
                "#6D748D"
        }, baseHue, alpha);

        return resultColors;
    }

    /**
     * 根据色相和 alpha 选择主色
     */
    private static int pickDominantColor(int baseHue, int alpha) {
        // 每个色相桶对应一个偏暗的颜色
        int[][] palette = new int[][]{
                {178, 62, 62},   // 0: 红棕暗调
                {217, 125, 33},  // 1: 橙色暗调
                {96, 128, 64},   // 2: 黄绿暗调
                {64, 128, 64},   // 3: 绿暗调
                {64, 128, 96},   // 4: 蓝绿暗调
                {64, 128, 128},  // 5: 青灰
                {64, 96, 128},   // 6: 冷蓝
                {64, 64, 128},   // 7: 深蓝紫
                {77, 77, 140},   // 8: 深紫灰蓝
                {109, 77, 140},  // 9: 紫罗兰暗调
                {140, 77, 140},  // 10: 洋红暗调
                {140, 63, 102}   // 11: 玫红暗调
        };
        // With baseHue always from 0 to 330 the index is already 0..11; the min only guards
        // against a larger hue.
        int index = Math.min(baseHue / 30, palette.length - 1);
        int[] c = palette[index];
        return Color.argb(alpha, c[0], c[1], c[2]);
    }

    /**
     * 按色相从调色板中取色，并应用 alpha
     */
    private static int pickPaletteColor(String[] palette, int baseHue, int alpha) {
        int index = Math.min(baseHue / 30, palette.length - 1);
        // Color.parseColor accepts the #RRGGBB strings used here; its RGB is split out so that
        // alpha can be replaced.
        int color = Color.parseColor(palette[index]);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
