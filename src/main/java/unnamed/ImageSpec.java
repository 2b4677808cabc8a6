/*
 * Holds an image URL and its MoImageView.ImageViewType in two public mutable fields, both set by
 * the constructor.
 */
package unnamed;

import com.alibaba.pictures.moimage.MoImageView;

public class ImageSpec {
    public String url;

    public ImageSpec(String url, MoImageView.ImageViewType viewType) {
        this.url = url;
        this.viewType = viewType;
    }

    public MoImageView.ImageViewType viewType;
}
