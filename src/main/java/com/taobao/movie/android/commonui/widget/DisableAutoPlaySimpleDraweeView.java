/*
 * Subclass of SimpleDraweeView that overrides doSetUrl to turn the stored url into a sized CDN
 * address and pass it to the inherited downloader, with false as the last argument. The size comes
 * from the laid-out view or from loadImageWidth and loadImageHeight.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.CDNHelper;

public class DisableAutoPlaySimpleDraweeView extends SimpleDraweeView {
    public DisableAutoPlaySimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public DisableAutoPlaySimpleDraweeView(Context context) {
        super(context);
    }

    public DisableAutoPlaySimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableAutoPlaySimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void doSetUrl() {
        // A debug switch can turn off image loading for this view.
        if (!(MovieAppInfo.getInstance().getDebug().isImageLoadEnabled())) {
            return;
        }
        // if the image size is taken from the view, wait until the view has been laid out
        if (loadImageSizeAsView() && (getWidth() == 0 || getHeight() == 0)) {
            return;
        }
        String fixUrl;
        // When sizing by view, the check above ensures nonzero width and height here.
        if (loadImageSizeAsView()) {
            fixUrl = CDNHelper.getViewImageUrl(this, url);
        } else {
            fixUrl = CDNHelper.getImageUrl(getContext(), loadImageWidth, loadImageHeight, url);
        }

        // An empty resolved address still goes to the downloader but leaves fullUrl unchanged, so
        // it is never skipped as a repeat.
        if (TextUtils.isEmpty(fixUrl)) {
            if (downloader != null) {
                downloader.download(this, fixUrl, false);
            }
        } else {
            // The same address is not requested again unless fullUrlFail is set; fullUrl holds the
            // last address requested.
            if (!fixUrl.equals(fullUrl) || fullUrlFail) {
                fullUrl = fixUrl;
                if (downloader != null) {
                    downloader.download(this, fixUrl, false);
                }
            }
        }
    }
}
