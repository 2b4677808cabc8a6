/*
 * Image-load callback for a share image view. On a new result it stores the reference from the
 * data source in the view's closeableRef and, when that is non-null, takes a bitmap from it,
 * records height divided by width as the aspect ratio and shows the bitmap. Failure does nothing
 * and leaves the view as it was.
 */
package unnamed;

import android.graphics.Bitmap;

import com.taobao.movie.android.app.oscar.ui.film.widget.CommonShareImageVIew;

public class ShareImageSubscriber extends amd<alm<arz>> {
    final CommonShareImageVIew.UrlLoadCallback callback;
    final CommonShareImageVIew shareImageView;

    public ShareImageSubscriber(CommonShareImageVIew shareImageView, CommonShareImageVIew.UrlLoadCallback callback) {
        this.shareImageView = shareImageView;
        this.callback = callback;
    }

    @Override
    public void onNewResultImpl(ame<alm<arz>> dataSource) {
        this.shareImageView.closeableRef = dataSource.d();
        if (this.shareImageView.closeableRef != null) {
            Bitmap bitmap = ((ary) this.shareImageView.closeableRef.a()).d();
            // A bitmap of width zero would make this float division give infinity or NaN rather
            // than throw.
            this.shareImageView.aspectRatio = ((float) bitmap.getHeight()) / ((float) bitmap.getWidth());
            this.shareImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onFailureImpl(ame dataSource) {
    }
}
