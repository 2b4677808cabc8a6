/*
 * Runnable that puts a given Bitmap into the view returned by H5TitleBar.access$000 through
 * setImageBitmap, so the view update can be posted separately.
 */
package unnamed;

import android.graphics.Bitmap;

import com.alipay.mobile.h5containerold.view.H5TitleBar;

import pnf.this_.object.does.not.Exist;

public class TitleBarImageSetter implements Runnable {

    final   H5TitleBar titleBar;
    final   Bitmap     bitmap;

    public TitleBarImageSetter(final H5TitleBar titleBar, final Bitmap bitmap){
        this.titleBar=titleBar;
        this.bitmap=bitmap;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        H5TitleBar.access$000(titleBar).setImageBitmap(bitmap);
    }
}
