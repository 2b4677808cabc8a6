/*
 * One instance is built per request, holding the view, its display state, an optional listener and
 * the url; the pipeline then calls onHappen for each event. onHappen first drops stale results by
 * comparing the url to the tag the view holds under moimage_target_uri, then branches on the event
 * type. Its return value reports whether the event was handled.
 */
package com.alibaba.pictures.phenix;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.moimage.MoImageViewState;
import com.alibaba.pictures.moimage.R;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.PhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

/**
 * Puts the result of one MoImageLoader request into its view: the image (with the state's scale
 * type and corners) on success, the error picture on failure. The request listener is told first
 * and may show the result itself by returning true. A view that was given another url meanwhile
 * is left alone.
 */
public class PhenixImageViewTarget implements IPhenixListener<PhenixEvent> {

    private final ImageView imageView;
    private final MoImageViewState state;
    private final MoImageView.SimpleRequestListener listener;
    private final String url;

    public PhenixImageViewTarget(ImageView imageView, MoImageViewState state,
            @Nullable MoImageView.SimpleRequestListener listener, String url) {
        this.imageView = imageView;
        this.state = state;
        this.listener = listener;
        this.url = url;
    }

    /**
     * A result is stale only when both the tag and the url are set and the tag does not start with
     * the url. Example: a tag of "a.jpg?w=100" with url "a.jpg" still counts as current.
     */
    private boolean isStale() {
        Object tag = imageView.getTag(R.id.moimage_target_uri);
        return tag != null && url != null && !tag.toString().startsWith(url);
    }

    @Override
    public boolean onHappen(PhenixEvent event) {
        if (isStale()) {
            return false;
        }
        if (event instanceof SuccPhenixEvent) {
            BitmapDrawable drawable = ((SuccPhenixEvent) event).getDrawable();
            if (drawable == null) {
                return false;
            }
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            // A listener that returns true takes over the display; the view's background, scale
            // type and corners are then left as they were.
            if (listener != null && listener.onResourceReady(drawable, url, w, h)) {
                return true;
            }
            Integer placeholder = state.getPlaceholderRes();
            // Only a set, non-zero placeholder id clears the background; otherwise a background
            // set elsewhere stays under the image.
            if (placeholder != null && placeholder != 0) {
                imageView.setBackground(null);
            }
            if (imageView instanceof MoImageView) {
                MoImageView view = (MoImageView) imageView;
                view.setActualImageScaleType(state.getScaleType());
                MoImageViewState.RoundingParams rounding = state.getRoundingParams();
                // Per-corner radii take precedence over the single radius. The array is read at
                // indices 0 to 3, and a single radius of 0 or less sets no corners.
                if (rounding != null) {
                    float[] r = rounding.getCornersRadii();
                    view.setCornerRadii(r[0], r[1], r[2], r[3]);
                } else if (state.getCornerRadius() > 0) {
                    view.setCornerRadius(state.getCornerRadius());
                }
            } else if (state.getScaleType() == MoImageView.GScaleType.CENTER_CROP) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageView.setImageDrawable(drawable);
            return true;
        }
        if (event instanceof FailPhenixEvent) {
            MoImageLoadException e = new MoImageLoadException("load failed: " + ((FailPhenixEvent) event).getResultCode());
            if (listener != null && listener.onLoadFailed(e, url)) {
                return true;
            }
            Integer error = state.getErrorRes();
            if (error != null && error != 0) {
                imageView.setImageResource(error);
            }
            // The failure counts as handled even when no error picture is set, in which case the
            // view keeps what it showed.
            return true;
        }
        return false;
    }
}
