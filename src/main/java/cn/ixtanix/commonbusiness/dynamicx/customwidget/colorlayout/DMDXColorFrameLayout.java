/*
 * A DinamicX frame layout whose background is a left-to-right gradient tinted from a remote image,
 * plus shadow setters that delegate to ShadowHelper. setImageUrl starts an asynchronous download,
 * and the color reaches resolveColor through ColorResolveListener, or as a fixed fallback if the
 * download fails. resolveColor expands that color into gradient stops, and setGradientParams
 * installs a new GradientDrawable. Each call replaces the whole background, so whichever download
 * resolves last sets the visible background, and nothing changes until a download finishes.
 */
package cn.ixtanix.commonbusiness.dynamicx.customwidget.colorlayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.view.DXNativeFrameLayout;

import unnamed.ColorUtils4;
import unnamed.ShadowHelper;

public class DMDXColorFrameLayout extends DXNativeFrameLayout {
    private static transient ISurgeon $surgeonFlag;

    public DMDXColorFrameLayout(@NonNull Context context) {
        super(context);
    }

    public DMDXColorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DMDXColorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns at once. The listener keeps references to alphas and radii until the download
     * resolves, so changing those arrays in the meantime changes the result.
     */
    public void setImageUrl(String url, float[] alphas, float[] radii) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, url, alphas, radii});
            return;
        }
        MoImageDownloader.getInstance().load(url).download(
                new ColorImageDownloadListener(this, url, alphas, radii)
        );
    }

    public void resolveColor(float[] radii, float[] alphas, int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, radii, alphas, color});
            return;
        }
        // By default there are two equal stops built with alpha argument 1, so the gradient
        // renders as a flat fill; this is used when alphas is null or has fewer than two entries.
        int[] colors = {ColorUtils4.withAlpha(1, color), ColorUtils4.withAlpha(1, color)};
        // With two or more alphas, one stop per alpha replaces the default; for example, alphas
        // {1, 0.5, 0} give three stops of the same color, each built with its own alpha.
        if (alphas != null && alphas.length >= 2) {
            colors = new int[alphas.length];
            for (int i = 0; i < alphas.length; i++) {
                colors[i] = ColorUtils4.withAlpha(alphas[i], color);
            }
        }
        setGradientParams(radii, colors);
    }

    public void setGradientParams(float[] radii, int[] colors) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, radii, colors});
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // GradientDrawable reads the radii as x/y pairs per corner, starting top-left and going
        // clockwise.
        gradientDrawable.setCornerRadii(radii);
        this.setBackground(gradientDrawable);
    }

    public void setShadow(int shadowColor, int offsetX, int offsetY, int radius, int cornerRadius) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, shadowColor, offsetX, offsetY, radius, cornerRadius});
            return;
        }
        ShadowHelper.applyShadow(this, shadowColor, offsetX, offsetY, radius, cornerRadius);
    }

    public void setShadow(int shadowColor, int offsetX, int offsetY, int radius, int cornerRadius, int alpha) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, shadowColor, offsetX, offsetY, radius, cornerRadius, alpha});
            return;
        }
        ShadowHelper.applyShadowWithAlpha(this, shadowColor, offsetX, offsetY, radius, cornerRadius, alpha);
    }

    /**
     * 设置渐变阴影
     */
    public void setShadow(int[] colors, int offsetX, int offsetY, int radius, int cornerRadius, int alpha) {
        // Key "6" keeps this overload's dispatch separate from the other two setShadow variants,
        // which use "4" and "5".
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, colors, offsetX, offsetY, radius, cornerRadius, alpha});
            return;
        }
        ShadowHelper.applyGradientShadow(this, colors, offsetX, offsetY, radius, cornerRadius, alpha);
    }
}
