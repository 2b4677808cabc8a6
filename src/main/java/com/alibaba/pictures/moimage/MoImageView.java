package com.alibaba.pictures.moimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Arrays;

import unnamed.RoundingParams;

/**
 * An image view that loads its picture from a url (setUrl) or a local resource, with a placeholder
 * and failure image, rounded corners and a listener told how the load ended.
 */
public class MoImageView extends AppCompatImageView {

    /** How the picture is fitted into the view. */
    public enum GScaleType {
        CENTER_CROP,
        CENTER_INSIDE,
        FIT_CENTER,
        FIT_HEIGHT,
        FIT_WIDTH,
        FIT_XY,
        FOCUS_CROP
    }

    /** The kind of picture the url holds. */
    public enum ImageViewType {
        DEFAULT,
        GIF,
        WEBPANI
    }

    /** Told how a url load ended; returning true means the listener has shown the result itself. */
    public interface SimpleRequestListener {
        default boolean onResourceReady(Object resource, String url, int originalWidth, int originalHeight) {
            return false;
        }

        default boolean onLoadFailed(@Nullable Exception e, @Nullable String url) {
            return false;
        }
    }

    private String url;
    private int placeholderResId;
    private int failureResId;
    private float[] cornerRadii;
    private boolean radiusClip;
    private SimpleRequestListener requestListener;
    private MoImageViewState.RoundingParams roundingParams;
    private int forcedWidth;
    private int forcedHeight;
    private boolean loadOriginImage;
    private ImageViewType imageType = ImageViewType.DEFAULT;
    private boolean focusCrop;
    private PointF focusPoint;

    public MoImageView(Context context) {
        super(context);
    }

    public MoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    /** Loads the picture at the url; an empty url shows the placeholder. */
    public void setUrl(@Nullable String url) {
        this.url = url;
        if (url == null || url.isEmpty()) {
            Glide.with(getContext().getApplicationContext()).clear(this);
            if (placeholderResId != 0) {
                setImageResource(placeholderResId);
            } else {
                setImageDrawable(null);
            }
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(getContext().getApplicationContext()).load(url);
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId);
        }
        if (failureResId != 0) {
            request = request.error(failureResId);
        }
        if (forcedWidth > 0 && forcedHeight > 0) {
            request = request.override(forcedWidth, forcedHeight);
        }
        final SimpleRequestListener listener = requestListener;
        if (listener != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                        boolean isFirstResource) {
                    return listener.onLoadFailed(e, url);
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                        DataSource dataSource, boolean isFirstResource) {
                    return listener.onResourceReady(resource, url, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                }
            });
        }
        request.into(this);
    }

    public void setImageUrl(@Nullable String url) {
        setUrl(url);
    }

    /** Loads the picture at the url (as setUrl). */
    public void setImageURI(@Nullable String url) {
        setUrl(url);
    }

    public void setLocalDrawable(int resId) {
        this.url = null;
        Glide.with(getContext().getApplicationContext()).clear(this);
        setImageResource(resId);
    }

    public void setLocalImageBitmap(@Nullable Bitmap bitmap) {
        this.url = null;
        Glide.with(getContext().getApplicationContext()).clear(this);
        setImageBitmap(bitmap);
    }

    public void setRequestListener(@Nullable SimpleRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setPlaceholderImage(int resId) {
        this.placeholderResId = resId;
    }

    public void setPlaceholderResId(int resId) {
        setPlaceholderImage(resId);
    }

    public void setFailureImage(int resId) {
        this.failureResId = resId;
    }

    public void setErrorImage(int resId) {
        setFailureImage(resId);
    }

    public void setErrorResId(int resId) {
        setFailureImage(resId);
    }

    public void setActualImageScaleType(@Nullable GScaleType scaleType) {
        if (scaleType == null) {
            return;
        }
        focusCrop = scaleType == GScaleType.FOCUS_CROP;
        switch (scaleType) {
            case CENTER_INSIDE:
                setScaleType(ScaleType.CENTER_INSIDE);
                break;
            case FIT_CENTER:
            case FIT_HEIGHT:
            case FIT_WIDTH:
                setScaleType(ScaleType.FIT_CENTER);
                break;
            case FIT_XY:
                setScaleType(ScaleType.FIT_XY);
                break;
            default:
                setScaleType(ScaleType.CENTER_CROP);
                break;
        }
    }

    /** The point of the picture (fractions of its width and height) that a FOCUS_CROP keeps in view. */
    public void setActualImageFocusPoint(@Nullable PointF focusPoint) {
        this.focusPoint = focusPoint;
        applyFocusCrop();
    }

    /** The picture's drawing settings (scale type, focus point, rounding) are set on the view itself. */
    public MoImageView getHierarchy() {
        return this;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        applyFocusCrop();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        applyFocusCrop();
        return changed;
    }

    /** Scales the picture to cover the view, as CENTER_CROP, with the focus point as near the centre as it can be. */
    private void applyFocusCrop() {
        Drawable drawable = getDrawable();
        if (!focusCrop || focusPoint == null || drawable == null) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (dw <= 0 || dh <= 0 || vw <= 0 || vh <= 0) {
            return;
        }
        float scale = Math.max(vw / dw, vh / dh);
        float dx = Math.min(0, Math.max(vw - dw * scale, vw / 2 - focusPoint.x * dw * scale));
        float dy = Math.min(0, Math.max(vh - dh * scale, vh / 2 - focusPoint.y * dh * scale));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    /** Whether the view itself is clipped to the rounded corners (on by default once radii are set). */
    public void setRadiusClipModel(boolean radiusClip) {
        this.radiusClip = radiusClip;
        applyCorners();
    }

    public void setCornerRadius(float radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

    public void setCornerRadius(int radius) {
        setCornerRadius((float) radius);
    }

    public void setRadius(float radius) {
        setCornerRadius(radius);
    }

    public void setCornersRadius(float radius) {
        setCornerRadius(radius);
    }

    /** Radii of the top-left, top-right, bottom-right and bottom-left corners, in pixels. */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.cornerRadii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
        this.radiusClip = true;
        applyCorners();
    }

    public void setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    @Nullable
    public float[] getCornerRadii() {
        return cornerRadii;
    }

    /** Decodes every picture at this size (px) instead of the view's size. */
    public void setForcedLoadImageSize(int width, int height) {
        this.forcedWidth = width;
        this.forcedHeight = height;
    }

    /** Sets the view's layout size and decodes pictures at that size (px). */
    public void setFixedWH(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        setLayoutParams(lp);
        setForcedLoadImageSize(width, height);
    }

    /** Urls are always loaded as given (never resized on the CDN), so the original is what loads. */
    public void setLoadOriginImage(boolean loadOriginImage) {
        this.loadOriginImage = loadOriginImage;
    }

    public void setLoadOriginImage(boolean loadOriginImage, boolean originImageOnly) {
        setLoadOriginImage(loadOriginImage);
    }

    public void setUseOriginalUrl(boolean useOriginalUrl) {
        setLoadOriginImage(useOriginalUrl);
    }

    /** The kind of picture the url holds; the loader recognises animated pictures itself. */
    public ImageViewType getImageType() {
        return imageType;
    }

    public void setImageType(ImageViewType imageType) {
        this.imageType = imageType;
    }

    public boolean isLoadOriginImage() {
        return loadOriginImage;
    }

    public void setRoundingParams(@Nullable MoImageViewState.RoundingParams params) {
        this.roundingParams = params;
        syncRounding();
    }

    /** Rounds the picture as the built params say: a circle, or each corner by its radius in pixels. */
    public void setRoundingParams(@Nullable RoundingParams.RoundingParamsBuilder params) {
        if (params == null) {
            return;
        }
        MoImageViewState.RoundingParams rounding = new MoImageViewState.RoundingParams();
        float[] radii = params.getCornersRadii();
        rounding.setCornersRadii(radii[0], radii[1], radii[2], radii[3]);
        rounding.setRoundAsCircle(params.isCircle());
        setRoundingParams(rounding);
    }

    /** The corners of the view as params; changing them changes the view at its next draw. */
    public MoImageViewState.RoundingParams getRoundingParams() {
        if (roundingParams == null) {
            roundingParams = new MoImageViewState.RoundingParams();
            if (cornerRadii != null) {
                roundingParams.setCornersRadii(cornerRadii[0], cornerRadii[1], cornerRadii[2], cornerRadii[3]);
            }
        }
        return roundingParams;
    }

    private void syncRounding() {
        MoImageViewState.RoundingParams params = roundingParams;
        if (params == null) {
            return;
        }
        if (params.isRoundAsCircle()) {
            float r = Math.min(getWidth(), getHeight()) / 2f;
            if (cornerRadii == null || cornerRadii[0] != r) {
                setCornerRadii(r, r, r, r);
            }
        } else if (!Arrays.equals(params.getCornersRadii(), cornerRadii)) {
            float[] r = params.getCornersRadii();
            setCornerRadii(r[0], r[1], r[2], r[3]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        syncRounding();
        super.onDraw(canvas);
    }

    private void applyCorners() {
        final float[] radii = cornerRadii;
        if (!radiusClip || radii == null) {
            setClipToOutline(false);
            return;
        }
        // The outline API rounds all corners alike; the largest radius is used.
        float max = 0;
        for (float r : radii) {
            max = Math.max(max, r);
        }
        final float radius = max;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, @NonNull Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }
}
