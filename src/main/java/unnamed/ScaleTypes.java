package unnamed;

import android.widget.ImageView;

import com.alibaba.pictures.moimage.MoImageView;

/**
 * Named scale types for the list items' pictures: {@link Type} for ImageView.setScaleType,
 * {@link ScaleType} for MoImageView.setActualImageScaleType.
 */
public final class ScaleTypes {

    private ScaleTypes() {
    }

    /** ImageView scale types by the kind of picture shown. */
    public static final class Type {
        /** An article's cover picture fills its box, cropped at the edges. */
        public static final ImageView.ScaleType ARTICLE_IMAGE = ImageView.ScaleType.CENTER_CROP;

        private Type() {
        }
    }

    /** The image view's own scale types. */
    public static final class ScaleType {
        public static final MoImageView.GScaleType CENTER_CROP = MoImageView.GScaleType.CENTER_CROP;
        public static final MoImageView.GScaleType FOCUS_CROP = MoImageView.GScaleType.FOCUS_CROP;

        private ScaleType() {
        }
    }
}
