/*
 * Renders a Weex image element through a custom TppWxImageView host, mapping the element's src,
 * resize and placeholder attributes onto that view. setProperty routes incoming keys to the
 * setters. setSrc shows any placeholder first, then loads either a local drawable or a remote
 * image through the instance's image adapter, using a strategy that carries clipping, sharpen,
 * blur and a load listener. After the superclass applies a batch of props, updateProperties
 * derives corner radii from the border drawable, pushes them to the host as rounding params and
 * then calls readyToRender.
 */
package com.taobao.movie.android.common.weex.component;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.common.weex.adapter.PlaceholderLoader;
import com.taobao.movie.android.common.weex.view.TppWxImageView;
import com.taobao.movie.android.commonui.moimage.MoImageRounding;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.adapter.URIAdapter;
import com.taobao.weex.annotation.Component;
import com.taobao.weex.common.WXImageSharpen;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.ui.ComponentCreator;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXImage;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.view.border.BorderDrawable;
import com.taobao.weex.utils.ImgURIUtil;
import com.taobao.weex.utils.SingleFunctionParser;
import com.taobao.weex.utils.WXDomUtils;
import com.taobao.weex.utils.WXUtils;
import com.taobao.weex.utils.WXViewUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import unnamed.Logger2;

/**
 * Loads eagerly (lazyload = false), so the component is created as soon as the framework meets the
 * element.
 */
@Component(lazyload = false)
public class TppWxImageComponent extends WXImage {

    @Override
    public ImageView initComponentHostView(@NonNull Context context) {
        ImageView imageView;
        // The host is always a TppWxImageView, so the instanceof checks in the resize setters and
        // updateProperties take their TppWxImageView branch for views built here.
        final TppWxImageView changeableImage = new TppWxImageView(context);
        imageView = changeableImage;
        // FIT_XY matches the fallback used by both resize mappers, so an element with no resize
        // attribute looks the same before and after a resize value arrives.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // setCropToPadding only exists from API 16 (JELLY_BEAN), so older devices skip it and may
        // draw the image into the padding area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            imageView.setCropToPadding(true);
        }
        return imageView;
    }


    public TppWxImageComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /**
     * Maps a resize keyword to a platform scale type for plain ImageView hosts. Anything else
     * falls back to FIT_XY: null, empty, an unknown word such as "repeat", or a case mismatch such
     * as "Cover".
     */
    private ImageView.ScaleType getImageResizeMode(String resize) {
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        if (!TextUtils.isEmpty(resize)) {
            switch (resize) {
                case "cover":
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                    break;
                case "contain":
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                    break;
                case "stretch":
                    scaleType = ImageView.ScaleType.FIT_XY;
                    break;
            }
        }
        return scaleType;
    }

    /**
     * Uses the same keyword table as getImageResizeMode but yields the MoImageView scale type that
     * TppWxImageView expects. The two methods must be kept in step so both host kinds resize
     * alike.
     */
    public MoImageView.GScaleType getResizeMode1(String resizeMode) {
        MoImageView.GScaleType scaleType = MoImageView.GScaleType.FIT_XY;
        if (!TextUtils.isEmpty(resizeMode)) {
            switch (resizeMode) {
                case "cover":
                    scaleType = MoImageView.GScaleType.CENTER_CROP;
                    break;
                case "contain":
                    scaleType = MoImageView.GScaleType.FIT_CENTER;
                    break;
                case "stretch":
                    scaleType = MoImageView.GScaleType.FIT_XY;
                    break;
            }
        }
        return scaleType;
    }

    @Override
    @WXComponentProp(name = "resizeMode")
    public void setResizeMode(String resizeMode) {
        if (getHostView() instanceof TppWxImageView) {
            TppWxImageView changeableImage = (TppWxImageView) getHostView();
            if (null != changeableImage)
                changeableImage.setActualImageScaleType(getResizeMode1(resizeMode));

        } else {
            getHostView().setScaleType(getImageResizeMode(resizeMode));
        }
    }

    @Override
    @WXComponentProp(name = "resize")
    public void setResize(String resize) {
        if (getHostView() instanceof TppWxImageView) {
            TppWxImageView changeableImage = (TppWxImageView) getHostView();
            if (null != changeableImage)
                changeableImage.setActualImageScaleType(getResizeMode1(resize));
        } else {
            getHostView().setScaleType(getImageResizeMode(resize));
        }
    }

    /**
     * Resolves a "local"-scheme URI to a bundled drawable. If nothing resolves, the view keeps its
     * current image, which may be the placeholder.
     */
    private void setLocalSrc(Uri uri) {

        Drawable drawable = ImgURIUtil.getDrawableFromLoaclSrc(getContext(), uri);
        if (null != drawable) {
            ImageView imageView = getHostView();
            if (null != imageView) {
                imageView.setImageDrawable(drawable);
            }
        }
    }

    @Override
    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        // The placeholder is applied before the src is checked, so an empty or null src still
        // shows the placeholder and loads nothing else.
        applyPlaceholder();

        if (!TextUtils.isEmpty(src)) {
            // The src is rewritten by the instance's URI adapter before the scheme is read, so the
            // "local" test sees the rewritten scheme, not the raw one.
            Uri rewrited = getInstance().rewriteUri(Uri.parse(src), URIAdapter.IMAGE);
            String scheme = rewrited.getScheme();
            if ("local".equals(scheme)) {
                setLocalSrc(rewrited);
            } else {
                // Blur only affects remote images; local drawables are shown unblurred.
                int blurRadius = parseBlurRadius(getStyles().getBlur());
                setRemoteSrc(rewrited, blurRadius);
            }
        }
    }

    private void applyPlaceholder() {
        String placeholder = getPlaceHolder();

        if (null != placeholder) {
            Uri url = getInstance().rewriteUri(Uri.parse(placeholder), URIAdapter.IMAGE);
            PlaceholderLoader.loadPlaceholder(getHostView(), url.toString());
        }
    }

    /**
     * Returns 0 when there is no blur style, when parsing throws, or when the parse yields no
     * values. Otherwise it takes only the first value of the blur(...) function as produced by
     * BLUR_RADIUS_MAPPER.
     */
    private int parseBlurRadius(@Nullable String blurRadiusRepresentation) {
        int blurRadius = 0;
        if (null != blurRadiusRepresentation) {
            final SingleFunctionParser<Integer> parser = new SingleFunctionParser<>(blurRadiusRepresentation, BLUR_RADIUS_MAPPER);
            final List<Integer> list;
            try {
                list = parser.parse("blur");
            } catch (final Exception e) {
                return blurRadius;
            }
            if (null != list && !list.isEmpty()) {
                blurRadius = list.get(0);
            }
        }

        return blurRadius;
    }

    private void setRemoteSrc(Uri uri, final int blurRadius) {
        WXImageStrategy imageStrategy = new WXImageStrategy();
        // The strategy travels with the request to the image adapter, which receives the URI
        // string, the host view and the image quality attribute.
        imageStrategy.isClipping = true;
        imageStrategy.isSharpen = getAttrs().getImageSharpen() == WXImageSharpen.SHARPEN;
        // Negative radii are clamped, so -3 becomes 0, meaning no blur.
        imageStrategy.blurRadius = Math.max(0, blurRadius);
        imageStrategy.setImageListener(new ConfirmOkListener(this));
        imageStrategy.placeHolder = getPlaceHolder();

        IWXImgLoaderAdapter imageAdapter = getInstance().H();
        // With no adapter available, the remote load is silently skipped and only the placeholder
        // remains.
        if (imageAdapter != null) {
            imageAdapter.setImage(uri.toString(), getHostView(), getAttrs().getImageQuality(), imageStrategy);
        }
    }

    /**
     * A single mapper instance is shared across all components of this class.
     */
    private static SingleFunctionParser.FlatMapper<Integer> BLUR_RADIUS_MAPPER = new BlurRadiusMapper();

    @Override
    public boolean setProperty(String key, Object param) {
        // Returning true marks a key as handled, so super.setProperty never sees it. For
        // "imageQuality" and "filter" this means nothing is applied here at all. Null or
        // non-string values for the three string keys are dropped without calling their setters.
        switch (key) {
            case "resizeMode":
                String resize = WXUtils.getString(param, null);
                if (resize != null) {
                    setResizeMode(resize);
                }
                return true;
            case "src":
                String src = WXUtils.getString(param, null);
                if (src != null) {
                    setSrc(src);
                }
                return true;
            case "resize":
                String tResize = WXUtils.getString(param, null);
                if (tResize != null) {
                    setResize(tResize);
                }
                return true;
            case "imageQuality":

                return true;
            case "filter":

                return true;
            default:
                return super.setProperty(key, param);
        }
    }

    /**
     * Creator to create {@link TppWxImageComponent }
     */
    public static class Creator implements ComponentCreator {
        /**
         * Declared exceptions come from the ComponentCreator contract; plain construction here
         * throws none of them.
         */
        @Override
        public WXComponent createInstance(WXSDKInstance instance,
                                          WXVContainer parent,
                                          BasicComponentData basicComponentData)
                throws IllegalAccessException,
                InvocationTargetException,
                InstantiationException {

            return new TppWxImageComponent(instance, parent, basicComponentData);
        }
    }

    @Override
    public void updateProperties(Map<String, Object> props) {
        super.updateProperties(props);
        // Rounding is only applied to TppWxImageView hosts; other hosts get neither rounding nor
        // the readyToRender call.
        if (getHostView() instanceof TppWxImageView) {
            TppWxImageView view = (TppWxImageView) getHostView();


            // create rounding params.
            float[] borderRadius;
            BorderDrawable border = WXViewUtils.getBorderDrawable(getHostView());
            if (border != null) {
                // Radii are resolved against the content box (content width by content height), so
                // percentage or oversized radii are scaled to the actual image area.
                borderRadius = border.getBorderRadius(new RectF(0, 0,
                        WXDomUtils.getContentWidth(this), WXDomUtils.getContentHeight(this)));
            } else {
                // With no border drawable, eight zero radii (an x/y pair for each of the four
                // corners) give square corners, overriding any earlier rounding.
                borderRadius = new float[8];
                for (int i = 0; i < borderRadius.length; i++) {
                    borderRadius[i] = 0;
                }
            }
            MoImageRounding.RoundingParams params = new MoImageRounding.RoundingParams();
            params.setCornerRadii(borderRadius);

            // set image rounding.
            if (null != view) {
                Logger2.info("FrescoImageAdapter_t", "updateProperties,props:" + JSON.toJSONString(props) + ",view:" + System.identityHashCode(getHostView()));
                view.setRoundingParams(params);
            }



            // Called only after the rounding params are set, so rendering starts with the current
            // corner shape.
            readyToRender();
        }
    }

    /**
     * "placeholder" takes precedence over "placeHolder" when both are present. A non-String value
     * under either key throws ClassCastException. The result is already rewritten by the URI
     * adapter, and null means no placeholder.
     */
    private String getPlaceHolder() {
        String placeHolder = null;
        if (getAttrs().containsKey("placeholder")) {
            placeHolder = (String) getAttrs().get("placeholder");
        } else if (getAttrs().containsKey("placeHolder")) {
            placeHolder = (String) getAttrs().get("placeHolder");
        }

        if (null != placeHolder) {
            placeHolder = getInstance().rewriteUri(Uri.parse(placeHolder), URIAdapter.IMAGE).toString();
        }

        return placeHolder;
    }
}
