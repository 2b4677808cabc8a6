/*
 * Runnable that puts a given Bitmap, unchanged, into the view returned by
 * H5NavigationBar.access$700 through setImageBitmap. This lets the view update be posted as a task
 * of its own.
 */
package unnamed;

import android.graphics.Bitmap;

import com.alipay.mobile.h5containerold.view.H5NavigationBar;

import pnf.this_.object.does.not.Exist;

public class NavigationImageSetter implements Runnable{

    final   H5NavigationBar navigationBar;
    final   Bitmap          bitmap;

    public NavigationImageSetter(final H5NavigationBar navigationBar, final Bitmap bitmap){
        this.navigationBar=navigationBar;
        this.bitmap=bitmap;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        H5NavigationBar.access$700(navigationBar).setImageBitmap(bitmap);
    }
}
