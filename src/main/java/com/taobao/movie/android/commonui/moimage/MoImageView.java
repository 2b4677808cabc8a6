package com.taobao.movie.android.commonui.moimage;

import android.content.Context;
import android.graphics.Outline;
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
        super.setRequestListener(getRequestListener());
        super.setUrl(uri == null ? null : uri.toString());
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
}
