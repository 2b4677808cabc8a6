/*
 * Static helpers that build, trim and save images, plus a check for an installed app. A bitmap can
 * be decoded from a path, built by stacking two bitmaps vertically, or trimmed of the status bar
 * strip, and a result can then be written to a JPEG file whose file URI is returned. The status
 * bar height comes from a private reflective lookup that only the trimming overload uses. Failures
 * are logged under a fixed tag rather than thrown, so callers get null, zero or a URI instead of
 * an exception.
 */
package com.taobao.movie.android.share.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import unnamed.Logger;

public class AndroidUtil {
    public static Bitmap convertToBitmap(String path, int w, int h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 设置为ture只获取图片大小
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // 返回为空
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        float scaleWidth = 0.f, scaleHeight = 0.f;

        opts.inJustDecodeBounds = false;
        float scale = Math.max(scaleWidth, scaleHeight);
        opts.inSampleSize = (int) scale;
        Bitmap decoded = BitmapFactory.decodeFile(path, opts);
        if (decoded == null) {
            return null;
        }
        // The pixel decode is scaled to the outWidth and outHeight read in the bounds-only pass.
        return Bitmap.createScaledBitmap(decoded, width, height, true);
    }

    public static Bitmap toConformBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }

        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        // create the new blank bitmap
        Bitmap newbmp = null;
        // The output width is the narrower of the two inputs, and the wider input is scaled and
        // center-cropped by extractThumbnail to that width at its own height. For example, a
        // 1080x600 background over a 720x300 foreground gives a 720x900 bitmap.
        if (bgWidth > fgWidth) {
            background = ThumbnailUtils.extractThumbnail(background, fgWidth, bgHeight);
            newbmp = Bitmap.createBitmap(fgWidth, bgHeight + fgHeight, Bitmap.Config.ARGB_8888);
        } else if (bgWidth < fgWidth) {
            foreground = ThumbnailUtils.extractThumbnail(foreground, bgWidth, fgHeight);
            newbmp = Bitmap.createBitmap(bgWidth, bgHeight + fgHeight, Bitmap.Config.ARGB_8888);
        } else {
            newbmp = Bitmap.createBitmap(bgWidth, bgHeight + fgHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas cv = new Canvas(newbmp);
        // draw background to the newbmp
        cv.drawBitmap(background, 0, 0, null);
        // The foreground starts at y equal to the background height, so it sits directly below the
        // background with no overlap.
        cv.drawBitmap(foreground, 0, bgHeight, null);

        cv.save(Canvas.ALL_SAVE_FLAG);
        cv.restore();

        return newbmp;
    }

    public static Bitmap toConformBitmap(Bitmap b, Resources res) {
        // create the new blank bitmap
        Bitmap newb = null;
        if (b != null)
        {
            // The height drops by the status bar height, so a 1080x1920 capture with a 72px bar
            // becomes 1080x1848. If the lookup returns 0, the copy keeps the full size.
            newb = Bitmap.createBitmap(b.getWidth(), b.getHeight() - getStatusBarHeight(res), Bitmap.Config.ARGB_8888);

            Canvas cv = new Canvas(newb);
            // draw bg into
            cv.drawBitmap(b, 0, -getStatusBarHeight(res), null); // 向上偏移状态栏高度，去掉状态栏部分
            cv.save(Canvas.ALL_SAVE_FLAG);
            cv.restore();
        }

        return newb;
    }

    private static int getStatusBarHeight(Resources res) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // The resource id is read from the internal dimen class by reflection and then
            // resolved to pixels. Any exception is logged and leaves the height at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = res.getDimensionPixelSize(x);
        } catch (Exception e1) {
            Logger.logErrorAndSave("ShareActivity", e1.toString());
        }
        return statusBarHeight;
    }

    public static Uri savePreviewBitmap(File file, Bitmap b) {

        // Any existing file is deleted first, so the output replaces old content instead of adding
        // to it.
        if (file.exists())
            file.delete();
        try {
            file.createNewFile();
        } catch (IOException e) {
            Logger.logErrorAndSave("ShareActivity", e.toString());
        }
        FileOutputStream bos = null;
        try {
            bos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            Logger.logErrorAndSave("ShareActivity", e.toString());
        }

        if (bos != null) {
            try {
                // Quality 100 is the highest JPEG setting. The stream is closed in finally even
                // when flush throws.
                b.compress(Bitmap.CompressFormat.JPEG, 100, bos);// 100%原始画质
                bos.flush();
            } catch (IOException e) {
                Logger.logErrorAndSave("ShareActivity", e.toString());
            } finally {
                // 关闭流
                try {
                    bos.close();
                } catch (IOException e) {
                    Logger.logErrorAndSave("ShareActivity", e.toString());
                }
            }
        }

        // The URI is returned even when creating or writing the file failed, so it does not show
        // whether the save succeeded.
        return Uri.fromFile(file);
    }

    public static boolean installedApp(Context context, String app) {
        // A null or empty name returns false without querying PackageManager. Otherwise the method
        // scans every installed package for an exact name match.
        if (!TextUtils.isEmpty(app)) {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    if (app.equals(pinfo.get(i).packageName))
                        return true;
                }
            }
        }
        return false;
    }
}
