/*
 * Two static bitmap helpers: one draws a scaled overlay onto a copy of a source image, the other
 * stores a bitmap as a PNG row in the shared images store and returns its URI. Each method first
 * asks InstrumentAPI whether $surgeonFlag supports its id ("1" or "2"). If so, it returns the
 * result of surgeon$dispatch on the same arguments instead of running its own body.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore.Images;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.OutputStream;

public class ImageUtils2 {
    private static transient ISurgeon $surgeonFlag;

    public static Bitmap overlayBitmap(Bitmap srcBitmap, Bitmap overlayBitmap, int bottom, float scale) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Bitmap) surgeon.surgeon$dispatch("1", new Object[]{srcBitmap, overlayBitmap, bottom, scale});
        }
        if (srcBitmap == null) {
            return null;
        }
        // Copying leaves the caller's bitmap unchanged and gives Canvas the mutable bitmap it
        // requires.
        Bitmap result = srcBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int w = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();
        int overlayW = overlayBitmap.getWidth();
        int overlayH = overlayBitmap.getHeight();
        Matrix matrix = MatrixUtils.createScaleMatrix(scale, scale);
        // Centers the scaled overlay horizontally and puts its lower edge `bottom` pixels above
        // the source bottom. For a 1000x800 source, a 200x100 overlay, scale 0.5 and bottom 20: x
        // = 500 - 50 = 450 and y = 800 - 20 - 50 = 730, so the 100x50 overlay ends at 780.
        matrix.postTranslate(w / 2.0f - (overlayW / 2.0f * scale), h - bottom - overlayH * scale);
        // Anti-alias, dither and bitmap filtering smooth the scaled overlay edges.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(overlayBitmap, matrix, paint);
        return result;
    }
     public static final String saveBitmapToGallery(ContentResolver cr, Bitmap source,
                                                    String title, String description) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{cr, source, title, description});
        }
        ContentValues values = new ContentValues();
        values.put(Images.Media.TITLE, title);
        values.put(Images.Media.DESCRIPTION, description);
        values.put(Images.Media.MIME_TYPE, "image/png");
         Uri url = null;
        try {
               // The row is inserted first so that the image data can be written through its URI.
               url = cr.insert(Images.Media.EXTERNAL_CONTENT_URI, values);
               if (source != null) {
                  OutputStream imageOut = cr.openOutputStream(url);
                  try {
                     // PNG is lossless, so quality 100 is a formality here and matches the
                     // declared image/png type.
                     source.compress(Bitmap.CompressFormat.PNG, 100, imageOut);
                  } finally {
                     imageOut.close();
                  }
               } else {
                  // A null source leaves an empty row, so it is removed and the method returns
                  // null.
                  cr.delete(url, null, null);
                  url = null;
               }
           } catch (Exception e) {
              // On any failure, the partly written row is deleted so that no broken entry stays in
              // the gallery.
              if (url != null) {
                  cr.delete(url, null, null);
                  url = null;
              }
           }
         return url == null? null : url.toString();
    }
}
