/*
 * Check on an image URL, its width and height, and the target view.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageFilter extends Marker {
    boolean check(String url, int width, int height, ImageView imageView);
}
