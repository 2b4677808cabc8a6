/*
 * Flags bitmaps that are far larger than the view showing them. For each view, the background and,
 * for an ImageView, its image drawable are unwrapped and checked by checkDrawable against a memory
 * floor and an area ratio. Each hit gets the page URL, its kind and the view id, then notify sends
 * an OverBitmapBean through the context's bean reporter, which must be non-null whenever a hit
 * occurs.
 */
package com.ali.telescope.internal.plugins.bitmap;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.ali.telescope.base.plugin.ITelescopeContext;

import java.util.HashMap;
import java.util.Map;

import unnamed.BulletTextAppender;

public class OverBitmapAnalyzer implements UiAnalyzer {

    /**
     * A bitmap must have more than 2.25 times the view's pixel count to be flagged, for example
     * 1.5 times each side.
     */
    private static final double IMG_SIZE_THRESHOLD = 2.25;

    private final String mPageName;
    private final String mPageUrl;

    private ITelescopeContext mTelescopeContext;

    public OverBitmapAnalyzer(ITelescopeContext mTelescopeContext, String pageName, String pageUrl) {
        this.mTelescopeContext = mTelescopeContext;
        mPageName = pageName;
        mPageUrl = pageUrl;
    }

    @Override
    public void analysis(View view) {
        innerAnalysis(view);
    }

    private void innerAnalysis(View view) {
        Drawable background = view.getBackground();
        background = getRealDrawable(background);
        if (background != null) {
            Map<String, String> imageInfo = checkDrawable(view, background);
            if (imageInfo != null) {
                // Copied so the added keys leave checkDrawable's map untouched; background and
                // image are reported separately, so one ImageView can yield two beans.
                Map<String, String> imageInfoUrl = new HashMap<>(imageInfo);
                imageInfoUrl.put("url", mPageUrl);
                imageInfoUrl.put("type", "background");
                imageInfoUrl.put("viewId", viewId(view));
                notify(imageInfoUrl);
            }
        }

        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = getRealDrawable(imageView.getDrawable());
            if (drawable != null) {
                Map<String, String> imageInfo = checkDrawable(view, drawable);
                if (imageInfo != null) {
                    Map<String, String> imageInfoUrl = new HashMap<>(imageInfo);
                    imageInfoUrl.put("url", mPageUrl);
                    imageInfoUrl.put("type", "image");
                    imageInfoUrl.put("viewId", viewId(view));
                    imageInfoUrl.put("src", imageUrl(imageView));
                    notify(imageInfoUrl);
                }
            }
        }
    }


    private String viewId(View view) {
        int id = view.getId();
        // Only ids above 0xFFFF are looked up by resource name; smaller ids and failed lookups
        // fall back to "NoResId".
        if (id > 0xFFFF) {
            try {
                return view.getResources().getResourceName(id);
            } catch (Exception e) {

                e.getStackTrace();
            }
        }

        return "NoResId";
    }

    private String imageUrl(ImageView imageView) {
        String url = "";

        ObjectInvoker objectInvoker = ObjectInvoker.wrap(imageView);
        try {
            // getImageUrl is called reflectively only on the recognized subclasses, and a
            // protocol-relative "//" URL is given an "http:" scheme.
            boolean isTaoImageView = isTaoImageView(imageView);
            if (isTaoImageView) {
                url = (String) objectInvoker.invoke("getImageUrl").toObject();
            }
            if (url != null && url.startsWith("//")) {
                url = "http:" + url;
            }
        } catch (Exception e) {
            //ignore
        }
        try {
            // Fallback when no URL was found, whether empty or null: the id kept in the
            // ImageView's mResource field, named only if above 0xFFFF. If every step fails, the
            // result can stay empty or null.
            if (TextUtils.isEmpty(url)) {
                int mResId = (int) objectInvoker.get("mResource").toObject();
                if (mResId > 0xFFFF) {
                    try {
                        url = imageView.getResources().getResourceName(mResId);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return url;
    }

    private boolean isTaoImageView(ImageView imageView) {
        Class<?> cur = imageView.getClass();
        // Matches by simple class name while climbing the hierarchy up to ImageView, so the check
        // needs no compile-time reference to those classes.
        while (cur != Object.class && cur != ImageView.class) {
            String taoImg = cur.getSimpleName();
            if ("TUrlImageView".equals(taoImg) || "LoadableImageView".equals(taoImg)) {
                return true;
            }
            cur = cur.getSuperclass();
        }
        return false;
    }


    private void notify(Map<String, String> imageInfoUrl) {

        String viewId = imageInfoUrl.get("viewId");

        StringBuilder builder = new StringBuilder();
        // The spanning name joins the page name and the view id, then the page URL path as
        // transformed by WebPathUtils; the content is the whole map's toString.
        BulletTextAppender.append(builder, mPageName, "_", viewId);
        String spanningName = builder
                .append(WebPathUtils.noneNumber(WebPathUtils.getUrlPath(mPageUrl))).toString();
        String content = imageInfoUrl.toString();

        OverBitmapBean bean = new OverBitmapBean(spanningName, content);
        mTelescopeContext.getBeanReport().send(bean);

    }


    private Map<String, String> checkDrawable(View view, Drawable drawable) {
        // Only bitmap-backed drawable types are measured; any other drawable returns null at once.
        if (!hasBitmap(drawable)) {
            return null;
        }

        final int vW = view.getWidth();
        final int vH = view.getHeight();
        final int iW = drawable.getIntrinsicWidth();
        final int iH = drawable.getIntrinsicHeight();

        Map<String, String> map = null;
        // Memory assumes 4 bytes per pixel. A 1080x1080 image is 1,166,400 pixels, giving
        // 1,166,400*4/1024 = 4556 KB. In a 300x300 view the limit is 300*2.25*300 = 202,500
        // pixels, so the image is flagged if 4556 meets Switcher.value("bitmapSize", 256). A view
        // not yet laid out has size 0, so it passes the area test.
        int totalPixels = iW * iH;
        int memory = totalPixels * 4 / 1024;
        if (memory >= Switcher.value("bitmapSize", 256) && totalPixels > vW * IMG_SIZE_THRESHOLD * vH) {
            map = new HashMap<>();
            map.put("Drawable", drawable.getClass().getSimpleName());
            map.put("ViewSize", vW + "*" + vH);
            map.put("ImageSize", iW + "*" + iH + "=" + memory + "KB");
            map.put("ViewPath", viewPath(view));
        }

        return map;
    }

    private boolean hasBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable
                || drawable instanceof NinePatchDrawable
                || drawable instanceof AnimationDrawable) {

            return true;
        }
        return false;
    }


    private Drawable getRealDrawable(Drawable drawable) {
        // DrawableWrapper exists from API 23; only one level of wrapping is removed.
        if (Build.VERSION.SDK_INT >= 23 && drawable instanceof DrawableWrapper) {
            drawable = ((DrawableWrapper) drawable).getDrawable();
        }
        return drawable;
    }

    private String viewPath(View view) {

        final ViewParent parent = view.getParent();
        final StringBuilder path = new StringBuilder(view.getClass().getSimpleName());
        ViewGroup tmp = null;
        ViewParent tmpParent = parent;
        // Climbs parents while they are ViewGroups, appending each parent's class and the child's
        // index in it, such as "ImageView->LinearLayout:2->FrameLayout:0"; the first parent that
        // is not a ViewGroup ends the path.
        while (tmpParent instanceof ViewGroup) {
            tmp = (ViewGroup) tmpParent;
            path.append("->")
                    .append(tmp.getClass().getSimpleName())
                    .append(":")
                    .append(tmp.indexOfChild(view));
            view = tmp;
            tmpParent = tmp.getParent();
        }
        return path.toString();
    }

}
