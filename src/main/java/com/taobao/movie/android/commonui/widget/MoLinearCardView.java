/*
 * The same two-mode card as the frame-based one, built on a LinearLayout. It reads the MoCardView
 * attribute set, so both views accept the same XML attributes. When mocard_model is unset or not
 * 1, the attributes become a MoShadowDrawable background. When it is 1, only the corner radii are
 * kept, each layout builds a rounded path over the view's bounds, and dispatchDraw clips the
 * children to it. Nothing here changes the radii after construction, so the clip shape comes from
 * the layout attributes alone.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.bricks.R;

import unnamed.LogUtil;

/**
 * Children are arranged by LinearLayout as usual. Only the background and the clipping of child
 * drawing are added.
 */
public class MoLinearCardView extends LinearLayout {

    private MoShadowDrawable mShadowDrawable;

    /**
     * Creates a new drawable tied to this view and the property, and makes it the background. It
     * is called once, from the constructor, and only in the non-clip mode.
     */
    private void bindBgShadow(MoShadowDrawable.Property property) {
        mShadowDrawable = new MoShadowDrawable(this, property);
        setBackground(mShadowDrawable);
    }

    public MoLinearCardView(@NonNull Context context) {
        this(context, null);
    }

    public MoLinearCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoLinearCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run when super returns, so clipModel starts at 0 and
        // then takes the parsed value.
        MoShadowDrawable.Property property = resloveCardProperty(context, attrs);
        // 1: 裁切模式，不绘制阴影背景
        if (clipModel != 1) {
            bindBgShadow(property);
        } else {
            // Only the radii are used in clip mode. Colors, stroke and shadow read from the layout
            // are not drawn.
            mBgRadii = property.getBgRadii();
        }
    }

    /**
     * 0 unless the layout sets mocard_model. The value 1 turns on clipping and skips the
     * background.
     */
    private int clipModel = 0;
    /**
     * Null until the first layout, and also when every radius is zero. In both cases nothing is
     * clipped.
     */
    private Path mClipPath = null;
    /**
     * Radii for the clip path, filled only in clip mode from the parsed property.
     */
    private float[] mBgRadii;

    /**
     * Visits only the attributes the layout set, so unset ones keep the fresh Property's defaults.
     * With null attrs that fresh Property is returned unchanged.
     */
    private MoShadowDrawable.Property resloveCardProperty(Context context, AttributeSet attrs) {
        MoShadowDrawable.Property property = new MoShadowDrawable.Property();
        if (null != attrs) {
            // This view uses MoCardView's styleable, which is why the indices below carry the
            // MoCardView_ prefix.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoCardView);
            if (null == typedArray) {
                return property;
            }
            try {
                int attri_count = typedArray.getIndexCount();
                for (int i = 0; i < attri_count; i++) {
                    int attr = typedArray.getIndex(i);
                    if (attr == R.styleable.MoCardView_mocard_model) {
                        clipModel = typedArray.getInt(attr, 0);
                    } else if (attr == R.styleable.MoCardView_mocard_background_color) {
                        property.setBgColor(typedArray.getColor(attr, Color.WHITE));
                    } else if (attr == R.styleable.MoCardView_mocard_shadow_color) {
                        property.setShadowColor(typedArray.getColor(attr, Color.parseColor("#55000000")));
                    } else if (attr == R.styleable.MoCardView_mocard_background_radius) {
                        property.setBgRadius(typedArray.getDimension(attr, 0));
                    }  else if (attr == R.styleable.MoCardView_mocard_background_radius_lefttop) {
                        property.setBgLeftTopRadius(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardView_mocard_background_radius_righttop) {
                        property.setBgRightTopRadius(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardView_mocard_background_radius_rightbottom) {
                        property.setBgRightBottomRadius(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardView_mocard_background_radius_leftbottom) {
                        property.setBgLeftBottomRadius(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardView_mocard_shadow_radius) {
                        property.setShadowRadius(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardView_mocard_shadow_offx) {
                        property.setShadowDx(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardView_mocard_shadow_offy) {
                        property.setShadowDy(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardView_mocard_stroke_color) {
                        property.setStrokeColor(typedArray.getColor(attr, Color.TRANSPARENT));
                    } else if (attr == R.styleable.MoCardView_mocard_stroke_width) {
                        property.setStrokeWidth(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardView_mocard_stroke_style) {
                        property.setStrokeStyle(typedArray.getInt(attr, Paint.Style.FILL.ordinal()));
                    } else if (attr == R.styleable.MoCardView_mocard_linear_gradient_start) {
                        property.setLinearGradientStart(typedArray.getColor(attr, Color.TRANSPARENT));
                    } else if (attr == R.styleable.MoCardView_mocard_linear_gradient_end) {
                        property.setLinearGradientEnd(typedArray.getColor(attr, Color.TRANSPARENT));
                    }
                }
            } catch (Exception e) {
                LogUtil.e("ImageState_resolve", e.toString());
            } finally {
                // Recycled whether or not parsing failed.
                typedArray.recycle();
            }
        }
        return property;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Only child drawing is clipped. The background, when there is one, is drawn before this
        // method runs.
        if (clipModel == 1 && null != mClipPath) {
            canvas.clipPath(mClipPath);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout rebuilds the path, so it always matches the latest size.
        mClipPath = calculateCirclePath();
    }

    /**
     * Null means no clip. That happens when the radii are missing, not exactly eight, or all zero;
     * otherwise a rounded rectangle over the full bounds is returned.
     */
    private Path calculateCirclePath() {
        if (null == mBgRadii || mBgRadii.length != 8) {
            return null;
        }
        boolean isCorner = false;
        for (int i = 0; i < mBgRadii.length; i++) {
            if (mBgRadii[i] != 0) {
                isCorner = true;
                break;
            }
        }
        if (!isCorner) {
            return null;
        }
        Rect rect = new Rect();
        // The full bounds of the view are used, in local coordinates, so the corners stay at the
        // view edges however a parent cuts the view off.
        rect.set(0, 0, getWidth(), getHeight());
        Path path = new Path();
        RectF rectF = new RectF(rect);
        // For example, {12,12,12,12,0,0,0,0} on a 100x40 view rounds the top-left and top-right
        // corners by 12 and leaves the bottom corners square.
        path.addRoundRect(rectF, this.mBgRadii, Path.Direction.CW);
        return path;
    }

}
