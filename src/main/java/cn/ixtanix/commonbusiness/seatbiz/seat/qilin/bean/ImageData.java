package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean;

import android.graphics.Bitmap;

/**
 * A loaded picture of a seat map: its URL and bitmap.
 */
public class ImageData {

    public final String url;
    public final Bitmap bitmap;

    public ImageData(String url, Bitmap bitmap) {
        this.url = url;
        this.bitmap = bitmap;
    }
}
