/*
 * Tracks large ImageViews across analysis calls and reports when most of them show no drawable.
 * Each view is keyed by its window position and size, so the same slot seen again counts once. A
 * slot becomes valid as soon as any sighting finds a drawable there. String tokens read from the
 * view's tag add extra labels that are put in front of the report. result fires only when at least
 * four slots were seen and fewer than 30 percent of them are valid.
 */
package com.taobao.monitor.terminator.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.taobao.monitor.terminator.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ScreenSize;
import unnamed.StringBuilderUtil2;
import unnamed.StringPair;

@Keep
public class UiImageAnalyzer implements UiAnalyzer {

    /**
     * 50 dp in pixels; images whose area is below DP50 squared are skipped.
     */
    private static final int DP50 = DeviceUtils.dpToPx(50.0F);
    private final List<String> errors = new ArrayList<>();
    private final Map<String, Boolean> viewFeatures = new HashMap<>();
    private static final String START = "START";
    private static final String ERROR = "ERROR";
    /**
     * Tag key read in analysis; a String found under it is treated as a loading token.
     */
    private static final int APM_UI_KEY = -308;

    private void analysisBitmap(View view, Drawable drawable) {
        String viewFeature = view2Feature(view);
        Boolean isValid = viewFeatures.get(viewFeature);
        // The first sighting records whether a drawable exists. Later sightings can only upgrade
        // false to true, never the reverse, so a slot that loaded once stays valid.
        if (isValid == null) {
            if (drawable != null) {
                viewFeatures.put(viewFeature, true);
            } else {
                viewFeatures.put(viewFeature, false);
            }
        } else {
            if (!isValid && drawable != null) {
                viewFeatures.put(viewFeature, true);
            }
        }
    }

    private void analysisToken(View view, String token) {
        // ERROR adds the bare class name, START adds it prefixed with IMAGE_ERROR, and other
        // tokens are ignored. Entries are not deduplicated, so a view analysed twice adds its
        // label twice.
        if (ERROR.equals(token)) {
            errors.add(view.getClass().getSimpleName());
        } else if (START.equals(token)) {
            errors.add(StringBuilderUtil2.createBuilder("IMAGE_ERROR").append(view.getClass().getSimpleName()).toString());
        }
    }

    private Drawable getRealDrawable(Drawable drawable) {
        Drawable realDrawable = drawable;
        // On API 23 and above, a DrawableWrapper is unwrapped one level, so a wrapper around
        // nothing counts as no drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // DrawableWrapper
            if (drawable instanceof DrawableWrapper) {
                realDrawable = ((DrawableWrapper) drawable).getDrawable();
            }
        }
        return realDrawable;
    }

    private boolean isImage(View view) {
        // HImageView is excluded by simple name even when it is an ImageView.
        if (view.getClass().getSimpleName().equals("HImageView")) {
            return false;
        }

        if (view instanceof ImageView) {
            return true;
        }
        return false;
    }

    private boolean isSmallView(View child) {
        return child.getWidth() * child.getHeight() < DP50 * DP50;
    }

    /**
     * 根据 当前窗口的进行作用区域唯一
     */
    private String view2Feature(View view) {
        View rootView = view.getRootView();
        int width = ScreenSize.width;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Joins x, y, width and height with no separator; for example x=10, y=200 and a 300x300
        // view give "10200300300".
        return "" + location[0] + location[1] + view.getWidth() + view.getHeight();
    }

    @Override
    public void analysis(View root) {
        if (isImage(root)) {
            // 不考虑太小的图片
            if (isSmallView(root)) {
                return;
            }

            ImageView imageView = (ImageView) root;
            Drawable drawable = imageView.getDrawable();
            // 所有图片位图分析
            analysisBitmap(root, getRealDrawable(drawable));
            // 图片加载token分析
            Object token = root.getTag(APM_UI_KEY);
            if (token instanceof String) {
                analysisToken(root, (String) token);
            }
        }
    }

    @Override
    public StringPair result() {
        int validImageCount = 0;
        int imageCount = viewFeatures.size();
        for (Boolean isValid : viewFeatures.values()) {
            if (isValid != null && isValid) {
                validImageCount++;
            }
        }

        // Five slots with one valid give 0.2, which reports. Ten slots with three valid give 0.3,
        // which does not, because the comparison is strict.
        if (imageCount >= 4 && validImageCount * 1.0f / imageCount < 0.3f) {
            StringBuilder errorMessages = new StringBuilder();
            for (String error : errors) {
                errorMessages.append(error).append(" ");
            }
            // The message lists the collected token labels first, then the two counts.
            errorMessages.append(String.format("the images not show!(imageCount:%s;validImageCount:%s)", imageCount, validImageCount));

            return new StringPair("70%以上的图片空白", errorMessages.toString());
        }

        return null;
    }
}
