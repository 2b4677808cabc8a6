/*
 * Image filter that passes every check to WidgetHelper.download and returns true at once. The
 * bitmap arrives later through an ImageViewBitmapSetter bound to the target view.
 */
package unnamed;

import android.widget.ImageView;

import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class WidgetImageLoader implements ImageFilter {

    @Override
    public boolean check(String url, int width, int height, ImageView imageView) {
        WidgetHelper.download(url, width, height, new ImageViewBitmapSetter(this, imageView));
        return true;
    }
}
