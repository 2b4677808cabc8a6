/*
 * Fetches image bytes for a URL through the title bar, decodes them into a Bitmap and passes it to
 * H5TitleBar.access$600 from a Runnable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.h5containerold.view.H5TitleBar;

import pnf.this_.object.does.not.Exist;

/**
 * extract image
 */
public class TitleBarImageLoader implements Runnable{

    final   H5TitleBar titleBar;
    final   String     imageUrl;

    public TitleBarImageLoader(final H5TitleBar titleBar, final String imageUrl){
        this.titleBar=titleBar;
        this.imageUrl=imageUrl;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] app_icon = titleBar.getImage(imageUrl);
        // No bytes means nothing is passed on. Undecodable bytes give a null Bitmap, which still
        // reaches access$600.
        if (app_icon != null) {
            Bitmap bi = BitmapFactory.decodeByteArray(app_icon, 0, app_icon.length);
            H5TitleBar.access$600(titleBar, bi);
        }
    }
}
