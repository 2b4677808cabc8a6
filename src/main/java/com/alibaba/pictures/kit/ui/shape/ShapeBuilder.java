/*
 * Configures one GradientDrawable through chained setters, then returns it from build or sets it
 * as a view background through into. Each gradient method ends in setOrientation plus setColors.
 * The corner methods set either one shared radius or per-corner radii.
 */
package com.alibaba.pictures.kit.ui.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {

  /**
   * One instance per builder; build returns this same object, so later setter calls still change a
   * drawable that has already been handed out.
   */
  private GradientDrawable drawable;

  private ShapeBuilder() {
    drawable = new GradientDrawable();
  }

  public static ShapeBuilder create() {
    return new ShapeBuilder();
  }

  /**
   * Colors go into the array in the order received, so topBottomGradient(a, b, c) yields {a, b, c}
   * and the first argument is drawn at the orientation's start.
   */
  private ShapeBuilder applyThreeColors(GradientDrawable.Orientation orientation, int endColor, int centerColor, int startColor) {
    drawable.setOrientation(orientation);
    drawable.setColors(new int[] {endColor, centerColor, startColor});
    return this;
  }

  /**
   * Alpha runs from 0, fully transparent, to 255, fully opaque.
   */
  public ShapeBuilder alpha(int alpha) {
    drawable.setAlpha(alpha);
    return this;
  }

  public GradientDrawable build() {
    return drawable;
  }

  /**
   * A null view is ignored and the drawable keeps its settings.
   */
  public void into(View view) {
    build();
    if (view == null) {
      return;
    }
    view.setBackground(drawable);
  }

  public ShapeBuilder topBottomGradient(int startColor, int centerColor, int endColor) {
    return applyThreeColors(GradientDrawable.Orientation.TOP_BOTTOM, startColor, centerColor, endColor);
  }

  public ShapeBuilder twoColorGradient(GradientDrawable.Orientation orientation, int startColor, int endColor) {
    return colors(orientation, startColor, endColor);
  }

  public ShapeBuilder gradient(GradientDrawable.Orientation orientation, int startColor, int centerColor, int endColor) {
    return this.applyThreeColors(orientation, startColor, centerColor, endColor);
  }

  /**
   * x and y are fractions of the drawable's width and height.
   */
  public ShapeBuilder gradientCenter(float x, float y) {
    drawable.setGradientCenter(x, y);
    return this;
  }

  public ShapeBuilder colors(GradientDrawable.Orientation orientation, int... colors) {
    drawable.setOrientation(orientation);
    drawable.setColors(colors);
    return this;
  }

  public ShapeBuilder cornerRadius(float cornerRadius) {
    drawable.setCornerRadius(cornerRadius);
    return this;
  }

  /**
   *
   * 建议直接使用 {@link #cornerRadii(float, float, float, float)}
   *
   * @param topLeft     左上边框的圆角
   * @param topRight    右上边框的圆角
   * @param bottomLeft  左下边框的圆角
   * @param bottomRight 右下边框的圆角
   */
  @Deprecated
  public ShapeBuilder cornerRadiiLegacy(float topLeft, float topRight, float bottomLeft,
      float bottomRight) {
    return cornerRadii(topLeft, topRight, bottomLeft, bottomRight);
  }

  /**
   * Arguments run left-top, right-top, left-bottom, right-bottom, but the array follows the
   * clockwise corner order GradientDrawable expects, with an x and y radius for each corner:
   * cornerRadii(1, 2, 3, 4) gives {1,1, 2,2, 4,4, 3,3}.
   */
  public ShapeBuilder cornerRadii(float lt, float rt, float lb, float rb) {
    drawable.setCornerRadii(new float[] {
        lt, lt,
        rt, rt,
        rb, rb,
        lb, lb});
    return this;
  }

  public ShapeBuilder size(int width, int height) {
    drawable.setSize(width, height);
    return this;
  }

  public ShapeBuilder color(int color) {
    drawable.setColor(color);
    return this;
  }

  public ShapeBuilder stroke(int width, int color) {
    drawable.setStroke(width, color);
    return this;
  }

  /**
   * Takes a GradientDrawable shape constant such as RECTANGLE or OVAL.
   */
  public ShapeBuilder shape(int shape) {
    drawable.setShape(shape);
    return this;
  }

}
