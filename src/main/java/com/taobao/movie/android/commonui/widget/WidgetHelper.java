/*
 * Static helpers for text views and drawables. They set pressed-state text colours and outlined
 * rounded backgrounds that fill with the colour when pressed. They show or hide a text view
 * depending on its text, rebuild a progress drawable so bitmap layers draw with rounded corners,
 * and download a bitmap that is reported to a callback on success. The background overloads all
 * call the five-argument setTextViewBackgroundAndTextColor with their own radius and padding
 * values. The helpers share no state besides the public colour fields and the surgeon flag.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.WidgetUtil;

import unnamed.AppEntry;
import unnamed.DensityUtil4;

public class WidgetHelper {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Public, static and not final, so any code may reassign these colour values at run time.
     */
    public static int COLLOR_PRESALE_BTN = -54205;
    public static int COLLOR_BUY_BTN_DISABLE = -7830372;
    public static int COLLOR_BUY_BTN = -54205;
    public static int COLLOR_GROUP_BUY_BTN = -13517440;

    /**
     * The list is matched in order, so the pressed entry must come before the empty state set,
     * which matches every state. Pressed text is white; any other state uses color.
     */
    public static void setTextColor(TextView textView, int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{textView, color});
        } else {
            int[] colors = new int[]{Color.parseColor("#FFFFFFFF"), color};
            int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]};
            ColorStateList colorStateList = new ColorStateList(states, colors);
            textView.setTextColor(colorStateList);
        }
    }

    public static void setTextViewBackgroundAndTextColor(TextView textView, int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{textView, color});
        } else {
            // Defaults: 20 dp corners and 11 dp side padding.
            setTextViewBackgroundAndTextColor(textView, color, 20, true, 11);
        }

    }

    public static void setTextViewBackgroundAndTextColorStyle9X(TextView textView, int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{textView, color});
        } else {
            // Same as the two-argument form but with 14 dp side padding.
            setTextViewBackgroundAndTextColor(textView, color, 20, true, 14);
        }

    }

    static Shape getDrawableShape() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Shape) surgeon.surgeon$dispatch("9", new Object[0]);
        } else {
            // Eight values give the x and y radii for the four corners, all 5 px and not scaled by
            // density; the null inner rectangle makes the shape solid.
            float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            return new RoundRectShape(radii, null, null);
        }
    }

    public static Drawable getProgressBarDrawable(Drawable drawable, boolean clip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Drawable) surgeon.surgeon$dispatch("8", new Object[]{drawable, clip});
        } else {
            int index;
            int layerCount;
            // A LayerDrawable is rebuilt layer by layer, and only the layers with the progress or
            // secondaryProgress id are clipped.
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                layerCount = layerDrawable.getNumberOfLayers();
                Drawable[] layers = new Drawable[layerCount];

                for (index = 0; index < layerCount; ++index) {
                    int id = layerDrawable.getId(index);
                    boolean isProgress = id == android.R.id.progress || id == android.R.id.secondaryProgress;
                    layers[index] = getProgressBarDrawable(layerDrawable.getDrawable(index), isProgress);
                }

                LayerDrawable result = new LayerDrawable(layers);

                // The new LayerDrawable starts without ids, so each id is copied back by index to
                // let callers still find layers by id.
                for (index = 0; index < layerCount; ++index) {
                    result.setId(index, layerDrawable.getId(index));
                }

                return result;
            } else if (drawable instanceof BitmapDrawable) {
                // A bitmap becomes a rounded ShapeDrawable painted with the bitmap as its shader.
                // The bitmap repeats horizontally, and its edge pixels are extended vertically.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(shader);
                // When clip is true, the shape is wrapped in a ClipDrawable so that the drawable's
                // level decides how much of it shows.
                drawable = clip ? new ClipDrawable((Drawable) shapeDrawable, 3, 1) : shapeDrawable;
                return (Drawable) drawable;
            } else {
                // Any other drawable, including null, is returned unchanged.
                return drawable;
            }
        }
    }

    public static void setTextViewBackgroundAndTextColor(TextView textView, int color, boolean withPadding) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{textView, color, withPadding});
        } else {
            // Smaller 5 dp corners and 13 dp side padding; the padding is applied only when
            // withPadding is true.
            setTextViewBackgroundAndTextColor(textView, color, 5, withPadding, 13);
        }

    }

    public static void setTextViewBackgroundAndTextColor(TextView textView, int color, int cornerRadiusDp, boolean withPadding, int paddingDp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{textView, color, cornerRadiusDp, withPadding, paddingDp});
        } else {
            // Sizes are passed through DensityUtil4.dp2px, and the stroke is always 1 dp.
            int strokeWidth = (int) DensityUtil4.dp2px(1.0F);
            int cornerRadius = (int) DensityUtil4.dp2px((float) cornerRadiusDp);
            int white = Color.parseColor("#FFFFFFFF");
            // Normal state: white fill with a coloured stroke. Pressed state: the colour fills it.
            // Both share the same corners and stroke, so the outline does not change when pressed.
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setColor(white);
            normalDrawable.setCornerRadius((float) cornerRadius);
            normalDrawable.setStroke(strokeWidth, color);
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setColor(color);
            pressedDrawable.setCornerRadius((float) cornerRadius);
            pressedDrawable.setStroke(strokeWidth, color);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            background.addState(new int[0], normalDrawable);
            // The text inverts with the background: white on the filled pressed state, color on
            // the white normal state. The pressed entries come first because the empty state set
            // matches everything.
            int[] colors = new int[]{white, color};
            int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]};
            ColorStateList colorStateList = new ColorStateList(states, colors);
            WidgetUtil.setBackgroundOnMainThread(textView, background);
            textView.setTextColor(colorStateList);
            // Only left and right padding are set, and top and bottom are forced to 0; when
            // withPadding is false, the view's existing padding stays.
            if (withPadding) {
                textView.setPadding((int) DensityUtil4.dp2px((float) paddingDp), 0, (int) DensityUtil4.dp2px((float) paddingDp), 0);
            }

        }
    }

    public static void setTextWithVisibility(TextView textView, String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{textView, text});
        } else if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    public static void download(String url, final int width, final int height, final DownloadResultListener resultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{url, width, height, resultListener});
        } else {
            // Asks for the image at width by height; results come back through the listener below.
            MoImageDownloader.with().load(url, width, height).download(new DownloadImgListener<Bitmap>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDownloaded(@Nullable String imageUrl, Bitmap bitmap) {
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(innerSurgeon, "1")) {
                        innerSurgeon.surgeon$dispatch("1", new Object[]{this, imageUrl, bitmap});
                    } else {
                        if (resultListener != null) {
                            resultListener.onSuccess(bitmap);
                        }

                    }
                }

                @Override
                public void onFail(@NonNull MoImageLoadException exception, @Nullable String imageUrl) {
                    // A failed load only reaches a dispatched surgeon handler; resultListener has
                    // no failure method and is not called.
                    ISurgeon innerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(innerSurgeon, "2")) {
                        innerSurgeon.surgeon$dispatch("2", new Object[]{this, exception, imageUrl});
                    }

                }
            });
        }
    }

    /**
     * Has only a success callback.
     */
    public interface DownloadResultListener {
        void onSuccess(Bitmap bitmap);
    }

    public static void setViewBackground(View view, Drawable drawable) {
        // A null view is ignored; a null drawable removes the background.
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
