package unnamed;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;

/** The data source of a decoded-image request, as a failed request reports it. */
public final class ImageDataSource {

    public final DataSource<CloseableReference<CloseableImage>> source;

    public ImageDataSource(DataSource<CloseableReference<CloseableImage>> source) {
        this.source = source;
    }
}
