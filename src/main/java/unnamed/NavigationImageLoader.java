/*
 * Fetches image bytes for a URL through the navigation bar, decodes them into a Bitmap and passes
 * it to H5NavigationBar.access$1400. Being a Runnable, the fetch can be scheduled apart from the
 * caller.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.h5containerold.view.H5NavigationBar;

import pnf.this_.object.does.not.Exist;

/**
 * extract image
 */
public class NavigationImageLoader implements Runnable{

    final   H5NavigationBar navigationBar;
    final   String          imageUrl;

    public NavigationImageLoader(final H5NavigationBar navigationBar, final String imageUrl){
        this.navigationBar=navigationBar;
        this.imageUrl=imageUrl;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] app_icon = navigationBar.getImage(imageUrl);
        // No bytes means nothing is passed on. Undecodable bytes make decodeByteArray return null,
        // and that null still reaches access$1400.
        if (app_icon != null) {
            Bitmap bi = BitmapFactory.decodeByteArray(app_icon, 0, app_icon.length);
            H5NavigationBar.access$1400(navigationBar, bi);
        }
    }
}
