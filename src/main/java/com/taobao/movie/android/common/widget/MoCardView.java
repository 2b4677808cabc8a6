/*
 * A FrameLayout that rounds its card in one of two ways, chosen by the mocard_model attribute.
 * With any model but 1, the parsed Property becomes a CardDrawable background that can add a
 * shadow, a stroke and a gradient. With model 1, no background is set and only the corner radii
 * are kept. In that mode onLayout rebuilds a rounded-rectangle Path after every layout, and
 * dispatchDraw clips the canvas to it before the children draw, so the children are cut at the
 * corners. Each method first checks $ipChange and hands its call there when one is installed.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;

import unnamed.Logger;

public class MoCardView extends FrameLayout {
    public static transient volatile IpChange $ipChange;
    /**
     * Set only in background mode; after setupBackground nothing in this class reads it again.
     */
    private CardDrawable cardDrawable;
    /**
     * Holds the eight values from Property.getRadii, kept only in model 1. In background mode it
     * stays null, so buildClipPath returns null there.
     */
    private float[] radii;
    /**
     * Written by parseAttributes while the constructor runs, so it is valid only after that call
     * returns.
     */
    private int model = 0;
    /**
     * Recomputed on every layout and read by dispatchDraw; null means no clipping.
     */
    private Path clipPath = null;

    public MoCardView(@NonNull Context context) {
        this(context, null);
    }

    public MoCardView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MoCardView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // parseAttributes sets model as a side effect, which is why the mode branch below must
        // come after this call.
        CardDrawable.Property property = parseAttributes(context, attributeSet);
        // model 1 clips the children to the rounded corners instead of drawing a card background
        if (this.model != 1) {
            setupBackground(property);
        } else {
            this.radii = property.getRadii();
        }
    }

    private void setupBackground(CardDrawable.Property property) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.cardDrawable = new CardDrawable(this, property);
            setBackground(this.cardDrawable);
            // Layer type 1 is the platform's software layer, so in background mode the view draws
            // without hardware acceleration.
            setLayerType(1, null);
            return;
        }
        ipChange.ipc$dispatch("b7ab86ad", new Object[]{this, property});
    }

    private CardDrawable.Property parseAttributes(Context context, AttributeSet attributeSet) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            CardDrawable.Property property = new CardDrawable.Property();
            // With no attribute set, the view uses the Property defaults and model 0, which is
            // background mode.
            if (attributeSet != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MoCardView);
                if (typedArray == null) {
                    return property;
                }
                try {
                    int indexCount = typedArray.getIndexCount();
                    // Only attributes set in XML are visited, so an unset attribute leaves the
                    // Property's own default in place.
                    for (int i = 0; i < indexCount; i++) {
                        int index = typedArray.getIndex(i);
                        if (index == R.styleable.MoCardView_mocard_model) {
                            // Any value other than 1 selects background mode; for example, 0 and 2
                            // both draw a CardDrawable.
                            this.model = typedArray.getInt(index, 0);
                        } else if (index == R.styleable.MoCardView_mocard_background_color) {
                            property.setBackgroundColor(typedArray.getColor(index, Color.WHITE));
                        } else if (index == R.styleable.MoCardView_mocard_shadow_color) {
                            property.setShadowColor(typedArray.getColor(index, Color.parseColor("#55000000")));
                        } else if (index == R.styleable.MoCardView_mocard_background_radius) {
                            property.setRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardView_mocard_background_radius_lefttop) {
                            property.setLeftTopRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardView_mocard_background_radius_righttop) {
                            property.setRightTopRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardView_mocard_background_radius_rightbottom) {
                            property.setRightBottomRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardView_mocard_background_radius_leftbottom) {
                            property.setLeftBottomRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardView_mocard_shadow_radius) {
                            property.setShadowRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardView_mocard_shadow_offx) {
                            property.setShadowOffsetX(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardView_mocard_shadow_offy) {
                            property.setShadowOffsetY(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardView_mocard_stroke_color) {
                            property.setStrokeColor(typedArray.getColor(index, Color.TRANSPARENT));
                        } else if (index == R.styleable.MoCardView_mocard_stroke_width) {
                            property.setStrokeWidth(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardView_mocard_stroke_style) {
                            property.setStrokeStyle(typedArray.getInt(index, 0));
                        } else if (index == R.styleable.MoCardView_mocard_linear_gradient_start) {
                            property.setGradientStartColor(typedArray.getColor(index, 0));
                        } else if (index == R.styleable.MoCardView_mocard_linear_gradient_end) {
                            property.setGradientEndColor(typedArray.getColor(index, 0));
                        }
                    }
                } catch (Exception e) {
                    Logger.e("ImageState_resolve", e.toString());
                } finally {
                    typedArray.recycle();
                }
            }
            return property;
        }
        return (CardDrawable.Property) ipChange.ipc$dispatch("c0d2dad", new Object[]{this, context, attributeSet});
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("f167cda4", new Object[]{this, new Boolean(z), new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)});
            return;
        }
        super.onLayout(z, i, i2, i3, i4);
        // The path depends on the view's size, so it is rebuilt after each layout rather than once
        // in the constructor, where the size is still zero.
        this.clipPath = buildClipPath();
    }

    @Override // android.view.ViewGroup
    public void dispatchDraw(Canvas canvas) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("252b46a0", new Object[]{this, canvas});
            return;
        }
        // The clip is applied before super.dispatchDraw so that every child is drawn inside the
        // rounded path. The model check keeps background mode from clipping.
        if (this.model == 1) {
            Path clipPath = this.clipPath;
            if (clipPath != null) {
                canvas.clipPath(clipPath);
            }
        }
        super.dispatchDraw(canvas);
    }

    private Path buildClipPath() {
        boolean hasRadius;
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            float[] radii = this.radii;
            // Path.addRoundRect takes eight values, an x and a y radius for each corner. A missing
            // array or any other length means no clip.
            if (radii == null || radii.length != 8) {
                return null;
            }
            int i = 0;
            // Scans for the first non-zero radius. For radii 12,12,0,0,0,0,0,0 it stops at index 0
            // with hasRadius true. All zeros run to the end and return null, so dispatchDraw skips
            // the clip.
            while (true) {
                float[] currentRadii = this.radii;
                if (i >= currentRadii.length) {
                    hasRadius = false;
                    break;
                } else if (currentRadii[i] != 0.0f) {
                    hasRadius = true;
                    break;
                } else {
                    i++;
                }
            }
            if (!hasRadius) {
                return null;
            }
            Rect rect = new Rect();
            // getDrawingRect gives the visible area offset by the current scroll position. The
            // path therefore sits where the view was scrolled to when layout last ran.
            getDrawingRect(rect);
            Path path = new Path();
            // For a 300 x 200 view with all eight radii at 16, the path is a 300 x 200 rectangle
            // with 16-pixel rounded corners.
            path.addRoundRect(new RectF(rect), this.radii, Path.Direction.CW);
            return path;
        }
        return (Path) ipChange.ipc$dispatch("ef1abd90", new Object[]{this});
    }

    // Instant-reload hook that forwards to the super implementations
    public static Object ipc$super(MoCardView view, String name, Object... args) throws InstantReloadException {
        int hashCode = name.hashCode();
        // Calls are routed by the hash of the name. One value goes to super$onLayout, the other
        // goes to super$dispatchDraw, and any other name raises the exception.
        if (hashCode != -244855388) {
            if (hashCode != 623593120) {
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/taobao/movie/android/common/widget/MoCardView"));
            }
            view.super$dispatchDraw((Canvas) args[0]);
            return null;
        }
        // Arguments arrive boxed in the order onLayout takes them: a Boolean, then four Numbers
        // unboxed to int.
        view.super$onLayout((Boolean) args[0], ((Number) args[1]).intValue(), ((Number) args[2]).intValue(),
                ((Number) args[3]).intValue(), ((Number) args[4]).intValue());
        return null;
    }

    /**
     * These private helpers let the static ipc$super reach the FrameLayout implementations
     * directly, skipping this class's overrides and their $ipChange check.
     */
    private void super$dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    private void super$onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
