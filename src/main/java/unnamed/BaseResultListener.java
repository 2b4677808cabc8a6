package unnamed;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Subscriber of a decoded-image request: a bitmap reaches onNewResultImpl(Bitmap), a failure
 * reaches onFailureImpl with the request's data source.
 */
public abstract class BaseResultListener extends BaseBitmapDataSubscriber {

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        onFailureImpl(new ImageDataSource(dataSource));
    }

    public abstract void onFailureImpl(ImageDataSource dataSource);
}
