/*
 * Takes the decoded result of a pipeline fetch started by loadImage and puts it into an ImageView.
 * It runs on the executor given when it subscribed. A static bitmap is copied, and the copy is
 * what the view receives. For a placeholder, the copy goes into the view's hierarchy if the view
 * is a TppWxImageView that has one; otherwise it is set directly. Animated images and other types
 * are only logged, and failures are ignored.
 */
package com.taobao.movie.android.common.weex.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.pnf.dex2jar3;
import com.taobao.movie.android.common.weex.view.TppWxImageView;
import com.taobao.movie.appinfo.util.LogUtil;

class TppImageLoaderAdapter$2 extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
    final TppImageLoaderAdapter adapter;
    /**
     * True when the fetched image is the strategy's placeholder rather than the requested url.
     */
    final boolean placeholder;
    final ImageView view;

    TppImageLoaderAdapter$2(TppImageLoaderAdapter adapter, boolean placeholder, ImageView view) {
        this.adapter = adapter;
        this.placeholder = placeholder;
        this.view = view;
    }

    @Override
    public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        CloseableReference<CloseableImage> reference = dataSource.getResult();
        // A null or already closed reference is skipped and the view is left unchanged.
        if (reference != null && CloseableReference.isValid(reference)) {
            try {
                CloseableImage image = reference.get();
                if (image instanceof CloseableStaticBitmap) {
                    CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) image;
                    // The copy is made before the finally block closes the reference, so the view
                    // holds a bitmap that does not depend on the pipeline's reference.
                    Bitmap bitmap = copyOf(closeableStaticBitmap.getUnderlyingBitmap());
                    if (this.placeholder) {
                        // Without a hierarchy the placeholder cannot be shown separately, so it is
                        // set as the view's image.
                        if (!(this.view instanceof TppWxImageView) || ((TppWxImageView) this.view).getHierarchy() == null) {
                            this.view.setImageBitmap(bitmap);
                            return;
                        }
                        // One drawable is passed to two hierarchy calls.
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.view.getResources(), bitmap);
                        ((TppWxImageView) this.view).getHierarchy().b(bitmapDrawable);
                        ((TppWxImageView) this.view).getHierarchy().c(bitmapDrawable);
                        return;
                    }
                    this.view.setImageBitmap(bitmap);
                } else if (image instanceof CloseableAnimatedImage) {
                    LogUtil.d("FrescoImageAdapter", "please use fresco image component!");
                } else {
                    LogUtil.d("FrescoImageAdapter", "please use fresco image component!");
                }
            } finally {
                // Runs on every path, including the early returns, so the reference is released
                // exactly once.
                reference.close();
            }
        }
    }

    /**
     * A failed fetch leaves the view unchanged and notifies nobody.
     */
    @Override
    public void onFailureImpl(DataSource dataSource) {
    }

    private static Bitmap copyOf(Bitmap source) {
        Bitmap.Config config = source.getConfig();
        // getConfig() can return null for some bitmaps, and ARGB_8888 is used in that case. The
        // false argument makes the copy immutable.
        return source.copy(config != null ? config : Bitmap.Config.ARGB_8888, false);
    }
}
