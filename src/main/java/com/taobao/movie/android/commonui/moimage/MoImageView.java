package com.taobao.movie.android.commonui.moimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import unnamed.RoundingParams;

/**
 * The image view of the UI layer: the shared {@link com.alibaba.pictures.moimage.MoImageView}
 * under this package's name, with its nested types (GScaleType, ImageViewType,
 * SimpleRequestListener) inherited.
 */
public class MoImageView extends com.alibaba.pictures.moimage.MoImageView {

    /** Set by subclasses when the load of the full url failed; cleared on the next success. */
    protected boolean mFullUrlFail;

    private int forcedWidth;
    private int forcedHeight;

    private boolean loadOriginImage;
    private boolean originImageOnly;

    private ImageViewType imageType = ImageViewType.DEFAULT;
    private SimpleRequestListener requestListener;

    private Drawable placeholderDrawable;
    private Drawable failureDrawable;

    /** Where a FOCUS_CROP picture is centred, in fractions of the picture; null = its centre. */
    private PointF focusPoint;
    private boolean focusCrop;

    public MoImageView(Context context) {
        super(context);
        init();
    }

    public MoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** The url as it was given to setUrl. */
    public String getOriUrl() {
        return super.getUrl();
    }

    /** The url that was requested; the shared view requests the given url unchanged. */
    public String getTargeturl() {
        return super.getUrl();
    }

    /**
     * The size, in pixels, to load the picture at. It is kept here; the shared view loads at the
     * size the view is laid out with.
     */
    public void setForcedLoadImageSize(int width, int height) {
        this.forcedWidth = width;
        this.forcedHeight = height;
    }

    /** Called once from the constructors; subclasses set their defaults here. */
    public void init() {
    }

    public ImageViewType getImageType() {
        return imageType;
    }

    public void setImageType(ImageViewType imageType) {
        this.imageType = imageType;
    }

    @Override
    public void setRequestListener(SimpleRequestListener requestListener) {
        this.requestListener = requestListener;
        super.setRequestListener(requestListener);
    }

    /** The listener the next load reports to; subclasses may answer their own. */
    public SimpleRequestListener getRequestListener() {
        return requestListener;
    }

    @Override
    public void setUrl(String url) {
        doSetUri(url == null ? null : Uri.parse(url));
    }

    /** Loads the picture at uri, reporting to getRequestListener(). */
    protected void doSetUri(Uri uri) {
        final SimpleRequestListener listener = getRequestListener();
        if (failureDrawable == null) {
            super.setRequestListener(listener);
        } else {
            // A failed load shows the failure drawable; the listener is still told first.
            super.setRequestListener(new SimpleRequestListener() {
                @Override
                public boolean onResourceReady(Object resource, String url, int originalWidth, int originalHeight) {
                    return listener != null && listener.onResourceReady(resource, url, originalWidth, originalHeight);
                }

                @Override
                public boolean onLoadFailed(Exception e, String url) {
                    if (listener != null) {
                        listener.onLoadFailed(e, url);
                    }
                    setImageDrawable(failureDrawable);
                    return true;
                }
            });
        }
        String url = uri == null ? null : uri.toString();
        super.setUrl(url);
        if ((url == null || url.isEmpty()) && placeholderDrawable != null) {
            setImageDrawable(placeholderDrawable);
        }
    }

    /** A drawable shown while the url is empty (a resource placeholder is set with the int form). */
    public void setPlaceholderImage(Drawable drawable) {
        placeholderDrawable = drawable;
    }

    /** A drawable shown when a load fails (a resource one is set with the int form). */
    public void setFailureImage(Drawable drawable) {
        failureDrawable = drawable;
    }

    /** Loads the picture at the url (as setUrl); an empty url shows the placeholder. */
    public void setImageURI(String url) {
        setUrl(url);
    }

    /** Drops the picture: the view shows its placeholder (or nothing) until the next setUrl. */
    public void reset() {
        setUrl(null);
    }

    /**
     * Asks for the picture at its original url, without a size or quality suffix; the shared view
     * always requests the url as it was given.
     */
    public void setLoadOriginImage(boolean loadOriginImage) {
        this.loadOriginImage = loadOriginImage;
    }

    public void setUseOriginalUrl(boolean useOriginalUrl) {
        setLoadOriginImage(useOriginalUrl);
    }

    public void setLoadOriginImage(boolean loadOriginImage, boolean originImageOnly) {
        this.loadOriginImage = loadOriginImage;
        this.originImageOnly = originImageOnly;
    }

    /**
     * Rounds the picture as the params say: a circle (the view clipped to an oval), or each
     * corner by its radius in pixels.
     */
    public void setRoundingParams(RoundingParams.RoundingParamsBuilder params) {
        if (params == null) {
            return;
        }
        if (params.isCircle()) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            setClipToOutline(true);
            return;
        }
        float[] radii = params.getCornersRadii();
        setCornerRadii(radii[0], radii[1], radii[2], radii[3]);
    }

    /** The picture's drawing settings (scale type, focus point, rounding) are set on the view itself. */
    public MoImageView getHierarchy() {
        return this;
    }

    @Override
    public void setActualImageScaleType(GScaleType scaleType) {
        focusCrop = scaleType == GScaleType.FOCUS_CROP;
        super.setActualImageScaleType(scaleType);
        applyFocusCrop();
    }

    /** The point of the picture (fractions of its width and height) a FOCUS_CROP keeps in view. */
    public void setActualImageFocusPoint(PointF focusPoint) {
        this.focusPoint = focusPoint;
        applyFocusCrop();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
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
}
