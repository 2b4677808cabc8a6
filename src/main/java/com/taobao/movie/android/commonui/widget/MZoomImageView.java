/*
 * Shows one image in one of two views: an MPhotoView, or a SubsamplingScaleImageView for overlong
 * images. setImageUrl chooses between them from a config switch, the URL scheme and a check on a
 * downloaded bitmap. The two views are toggled so that only one is VISIBLE. Both views report
 * success back to onLoadSuccess, which hides the decorate header, clears the visible view's
 * background and notifies the optional listener. Large-image results and failures go to the
 * tracker through submitDogCat.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.pictures.subsamplingscaleimageview.ImageSource;
import com.alibaba.pictures.subsamplingscaleimageview.SubsamplingDogCat;
import com.alibaba.pictures.subsamplingscaleimageview.SubsamplingScaleImageView;
import com.alibaba.pictures.subsamplingscaleimageview.decoder.ImageLoadListener;
import com.taobao.movie.android.bricks.R;

import unnamed.AppEntry;
import unnamed.BitmapUtils4Kt;
import unnamed.UtTracker;

public class MZoomImageView extends FrameLayout implements SubsamplingDogCat, ImageLoadListener, MPhotoView.ImageLoadListener {
    private static final String TAG = "MZoomImageView";
    private MIconfontTextView decorateHeader;
    private MPhotoView filmImage;
    private SubsamplingScaleImageView filmBigImage;
    private TextView allPhotoView;
    private MPhotoView.ImageLoadListener listener;
    /**
     * Reset at inflation and set true by onLoadSuccess.
     */
    private boolean loadSucc = false;

    public MZoomImageView(Context context) {
        this(context, null, 0);
    }

    public MZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.rich_zoom_iamgeview, this, true);
        afterInflate();
    }

    private void afterInflate() {
        decorateHeader = findViewById(R.id.decorate);
        filmImage = findViewById(R.id.zoom_imageview);
        filmBigImage = findViewById(R.id.zoom_big_imageview);
        allPhotoView = findViewById(R.id.all_photo);
        loadSucc = false;
        // Both views call back into this object, so onLoadSuccess runs whichever view ends up
        // showing the image.
        filmImage.setOnLoadSuccessLister(this);
        filmBigImage.setOnLoadSuccessLister(this);
        // Only the three error callbacks do anything: each reports a failure with its own reason,
        // and the other callbacks are empty.
        filmBigImage.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onImageLoaded() {

            }

            @Override
            public void onPreviewLoadError(Exception e) {
                submitDogCat(false, "preview load error");
            }

            @Override
            public void onImageLoadError(Exception e) {
                submitDogCat(false, "image load error");
            }

            @Override
            public void onTileLoadError(Exception e) {
                submitDogCat(false, "tile load error");
            }

            @Override
            public void onPreviewReleased() {

            }
        });
    }


    public void setDecorateHeaderSize(float decorateHeaderSize) {
        decorateHeader.setTextSize(decorateHeaderSize);
    }


    public MPhotoView getImageView() {
        return filmImage;
    }

    public SubsamplingScaleImageView getFilmBigImage() {
        return filmBigImage;
    }

    public TextView getAllPhotoView() {
        return allPhotoView;
    }

    /**
     * 设置图像资源
     */
    public String setImageUrl(String img_url) {
        return setImageUrl(img_url, false);
    }

    /**
     * 设置图像资源
     *
     * @param img_url
     * @param isLongType 是否采用长图策略
     */
    public String setImageUrl(final String img_url, boolean isLongType) {
        // With the isUsedLargeImageV2 switch off, the image always goes to MPhotoView.
        if (AppEntry.getConfig().isExpected("isUsedLargeImageV2", "on", true)) {
            // Lower-casing makes the scheme check case-insensitive; img_url must be non-null or
            // this throws.
            String lowerUrl = img_url.toLowerCase();
            // A URL not starting with http, such as a local path, skips the size check and goes
            // straight to MPhotoView.
            if (!lowerUrl.startsWith("http") && !lowerUrl.startsWith("https")) {
                filmImage.setVisibility(VISIBLE);
                filmBigImage.setVisibility(GONE);
                filmImage.setImageUrl(img_url, isLongType);
            } else {
                //先取低清图判断大小
                MoImageDownloader.with()
                        .load(img_url, 2200, 2200)
                        .asBitmap(new DownloadImgListener<Bitmap>() {
                            @Override
                            public void onDownloaded(@Nullable String s, Bitmap bitmap) {
                                //判断图片需要大图组件
                                if (BitmapUtils4Kt.isOverlongImage(bitmap, img_url)) {
                                    filmBigImage.setVisibility(VISIBLE);
                                    filmImage.setVisibility(GONE);
                                    filmBigImage.setImage(ImageSource.bitmap(bitmap));
                                    // Called directly after handing over the bitmap, so the header
                                    // is hidden and the listener is notified at once.
                                    onLoadSuccess();
                                    UtTracker.instance.builder().eventName("LargeImageClick").send();
                                    submitDogCat(true, "SubsamplingScaleImageView image load success");
                                } else {
                                    filmImage.setVisibility(VISIBLE);
                                    filmBigImage.setVisibility(GONE);
                                    // Passes the URL string the downloader returned, not img_url.
                                    filmImage.setImageUrl(s, isLongType);
                                }
                            }

                            @Override
                            public void onFail(@NonNull MoImageLoadException exception, @Nullable String info) {
                                // On download failure, only a failure event is sent; neither
                                // view's visibility is changed.
                                submitDogCat(false, "network link error");
                            }
                        });
            }
        } else {
            filmImage.setVisibility(VISIBLE);
            filmBigImage.setVisibility(GONE);
            filmImage.setImageUrl(img_url, isLongType);
        }
        // Returned at once in every branch, before any async download finishes, and always taken
        // from filmImage even if the subsampling view shows the image.
        return filmImage.getImageUrl(img_url);
    }

    public void setImageLoadListener(MPhotoView.ImageLoadListener imageLoadListener) {
        this.listener = imageLoadListener;
    }

    @Override
    public void onLoadSuccess() {
        loadSucc = true;
        decorateHeader.setVisibility(GONE);
        // Only the view currently VISIBLE gets a transparent background; the hidden one keeps its
        // own.
        if (filmImage.getVisibility() == VISIBLE) {
            filmImage.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (filmBigImage.getVisibility() == VISIBLE) {
            filmBigImage.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (listener != null) listener.onLoadSuccess();
    }

    @Override
    public boolean isHardwareAccelerated() {
        // Always reports false, whatever the window's real setting is.
        return false;
    }


    public String getFullUrl() {
        if (filmImage == null) {
            return null;
        }
        return filmImage.getFullUrl();
    }

    @Override
    public void submitDogCat(boolean succ, @Nullable String reason) {
        // Sends LargeImageSuccess or LargeImageFailed, carrying the reason string as the failed
        // reason property.
        UtTracker.instance.builder().eventName(succ ? "LargeImageSuccess" : "LargeImageFailed").property("failed reason", reason).send();
    }
}
