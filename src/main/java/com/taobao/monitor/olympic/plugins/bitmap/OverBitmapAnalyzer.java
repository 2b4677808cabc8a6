/*
 * Checks one view at a time for bitmaps that use far more memory than the area they are drawn in,
 * and reports each hit to ViolationSubject. analysis checks the view's background and, for an
 * ImageView, its image drawable. findOversizedBitmapInfo decides whether a drawable is too big and
 * returns a summary map. For image hits, a source URL is looked up by reflection, with the image's
 * resource name as a fallback. buildViolation turns the summary into a ViolationInfo whose
 * throwable's stack trace is the chain of parent ViewGroups, so a report shows where in the tree
 * the view sits.
 */
package com.taobao.monitor.olympic.plugins.bitmap;

import android.graphics.drawable.AnimatedImageDrawable;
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

import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;
import com.taobao.monitor.olympic.common.Switcher;
import com.taobao.monitor.olympic.logger.Logger;
import com.taobao.monitor.olympic.utils.ObjectInvoker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViolationInfo;

public class OverBitmapAnalyzer implements UiAnalyzer {
    private final String pageName;
    private final String imageUrl;

    /**
     * pageName appears in every report's description and tag, and imageUrl only in the
     * description; neither affects the size checks.
     */
    public OverBitmapAnalyzer(String pageName, String imageUrl) {
        this.pageName = pageName;
        this.imageUrl = imageUrl;
    }

    @Override
    public void analysis(View view) {
        Drawable drawable = view.getBackground();
        // DrawableWrapper exists only from API 23, hence the version gate. Only one level of
        // wrapping is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                drawable instanceof DrawableWrapper) {
            drawable = ((DrawableWrapper) drawable).getDrawable();
        }
        if (null != drawable) {
            Map<String, String> info = findOversizedBitmapInfo(view, drawable);
            if (null != info) {
                // 背景图
                Map<String, String> infoCopy = new HashMap<>(info);
                // 新增属性
                infoCopy.put("type", "background");
                // 控件ID
                String viewId = getViewResourceName(view);
                // viewId is "NoResId" when the view's id cannot be resolved to a resource name.
                infoCopy.put("viewId", viewId);

                ViolationSubject.getInstance().notifyViolation(buildViolation(view, infoCopy));
            }
        }

        //////////////////////// 控件
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            drawable = imageView.getDrawable();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    drawable instanceof DrawableWrapper) {
                drawable = ((DrawableWrapper) drawable).getDrawable();
            }
            if (null != drawable) {
                Map<String, String> info = findOversizedBitmapInfo(view, drawable);
                if (null != info) {
                    Map<String, String> infoCopy = new HashMap<>(info);
                    // 新增属性
                    infoCopy.put("type", "image");
                    // 控件ID
                    String viewId = getViewResourceName(view);
                    infoCopy.put("viewId", viewId);
                    // 图片URL
                    String url = "";
                    ObjectInvoker objectInvoker = ObjectInvoker.wrap(imageView);
                    try {
                        // Walks up from the view's own class looking for one of the two image view
                        // simple names, and stops with no match at ImageView or Object. For
                        // example, a subclass of TUrlImageView matches at its parent class. Only a
                        // match is asked for getImageUrl by reflection.
                        Class<?> aClass = imageView.getClass();
                        String className = aClass.getSimpleName();
                        boolean match = false;
                        while (true) {
                            if (aClass == Object.class || aClass == ImageView.class) {
                                match = false;
                                break;
                            } else if (TextUtils.equals("TUrlImageView", className)
                                    || TextUtils.equals("LoadableImageView", className)) {
                                match = true;
                                break;
                            } else {
                                aClass = aClass.getSuperclass();
                                className = aClass.getSimpleName();
                                continue;
                            }
                        }
                        if (match) {
                            url = objectInvoker.invoke("getImageUrl").get();
                            if (null != url) {
                                if (url.startsWith( "//")) {
                                    url = "http:"+ url;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A reflection failure leaves url as "" and falls through to the resource
                        // lookup below. In debug mode it is rethrown instead.
                        Logger.rethrowIfDebug(e);
                    }
                    try {
                        if (TextUtils.isEmpty(url)) {
                            // Runs only when no URL was found. It reads ImageView's mResource
                            // field by reflection, and ids at or below 65535 are not looked up, so
                            // url stays empty.
                            int resId = objectInvoker.field("mResource").get();
                            if (resId > 65535) {
                                try {
                                    url = imageView.getResources().getResourceName(resId);
                                } catch (Exception ex) {
                                    // A failed name lookup is ignored and url keeps its previous
                                    // value.
                                    ex.getStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.rethrowIfDebug(e);
                    }
                    // "src" ends up as a URL, a resource name, "" or null, depending on which
                    // lookup succeeded.
                    infoCopy.put("src", url);
                    ViolationSubject.getInstance().notifyViolation(buildViolation(view, infoCopy));
                }
            }
        }
    }

    private ViolationInfo buildViolation(View view, Map<String, String> info) {
        // The summary map's toString becomes the throwable's message, so the size details travel
        // with the report.
        OverBitmapViolation throwable = new OverBitmapViolation(info.toString());
        /////////////////////////////////////////////////////////////////////////////////////
        List<StackTraceElement> stackTraceElementList = new ArrayList<>();
        ViewParent parent = view.getParent();
        // Records the view's index inside each ancestor ViewGroup, innermost first.
        // StackTraceElement prints as class.method(file:line), so the third child of a FrameLayout
        // inside a LinearLayout at index 0 shows as "FrameLayout.view(SubIndex:2)" then
        // "LinearLayout.view(SubIndex:0)".
        while (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            int index = viewGroup.indexOfChild(view);
            StackTraceElement element = new StackTraceElement(
                    viewGroup.getClass().getSimpleName(),
                    "view",
                    "SubIndex",
                    index
            );
            parent = viewGroup.getParent();
            // view must move up with parent so the next indexOfChild finds the current group
            // inside its own parent.
            view = viewGroup;
            stackTraceElementList.add(element);
        }
        throwable.setStackTrace(stackTraceElementList.toArray(new StackTraceElement[0]));
        /////////////////////////////////////////////////////////////////////////////////////
        ViolationInfo.Builder builder = new ViolationInfo.Builder("HA_BIG_BITMAP");
        String url = imageUrl;
        if (url != null) {
            // 去掉参数，协议头只保留"//"
            int queryIndex = url.indexOf("?");
            if (queryIndex != -1) {
                url = url.substring(0, queryIndex);
            }
            if (url.startsWith("https://")) {
                url = url.substring(6);
            }
            if (url.startsWith("http://")) {
                url = url.substring(5);
            }
        }
        builder.setDescription("图片内存远超控件实际大小" + pageName + ", url:" + url + "viewId:" + info.get("viewId"));
        builder.setThrowable(throwable);
        // All reports for the same view on a page share this tag. Views without an id share
        // "NoResId".
        builder.setTag(pageName + '_' + "viewId:" + info.get("viewId"));
        return builder.build();
    }

    private String getViewResourceName(View view) {
        String resourceName = "NoResId";
        int id = view.getId();
        // Only ids above 65535 are resolved. Any other id, or a lookup that throws, gives
        // "NoResId".
        if (id > 65535) {
            try {
                resourceName = view.getResources().getResourceName(id);
            } catch (Exception ex) {
                ex.getStackTrace();
            }
        }
        return resourceName;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    private Map<String, String> findOversizedBitmapInfo(View view, Drawable drawable) {
        boolean targetDrawable;
        // AnimatedImageDrawable exists only from API 28, so it is tested only there. Other
        // drawable types, such as vector or color drawables, return null at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            targetDrawable = drawable instanceof BitmapDrawable ||
                    drawable instanceof NinePatchDrawable ||
                    drawable instanceof AnimationDrawable;
        } else {
            targetDrawable = drawable instanceof BitmapDrawable ||
                    drawable instanceof NinePatchDrawable ||
                    drawable instanceof AnimationDrawable ||
                    drawable instanceof AnimatedImageDrawable;
        }
        if (!targetDrawable) {
            return null;
        }
        // 控件尺寸
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // Drawable尺寸
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // 内存大小
        int imageMem = drawableWidth * drawableHeight * 4 / 1024;
        // The threshold comes from the Switcher key "BitmapSize" and defaults to 512 KB.
        boolean hit = imageMem >= Switcher.getInt("BitmapSize", 512);
        if (hit) {
            // Reports only when the pixel count exceeds 2.25 times the view area, which is 1.5
            // times in each dimension. For a 300*300 view the limit is 202500. A 1080*1920 image
            // is reported, while a 400*400 image (625 KB, 160000 pixels) passes the threshold but
            // is not reported. An unmeasured 0*0 view makes any image over the threshold a hit.
            double viewSize = width * 2.25d * height;
            double imageSize = drawableWidth * drawableHeight;
            if (imageSize > viewSize) {
                Map<String, String> summary = new HashMap<>();
                summary.put("Drawable", drawable.getClass().getSimpleName());
                summary.put("ViewSize", width + "*" + height);
                summary.put("ImageSize", drawableWidth + "*" + drawableHeight + "=" + imageMem + "KB");
                return summary;
            }
        }
        return null;
    }
}
