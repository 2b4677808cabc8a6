package unnamed;

import android.view.View;

/**
 * How ImageLoader binds an image value to a view: a resource id through onBindResource, a url
 * first through shouldLoadUrl, any other value through onBindData.
 */
public abstract class ImageListener {

    public void onBindData(View imageView, Object value) {
    }

    public void onBindResource(View imageView, int resId) {
    }

    /** Whether the url was loaded here; false by default. */
    public boolean shouldLoadUrl(View imageView, Object data, String url) {
        return false;
    }
}
