/*
 * Builds one GradientBorderDrawable through chained setters and sets it as a view's background.
 * Corner settings go both to the GradientDrawable radius and to the border's own radius so that
 * fill and border match.
 */
package com.alibaba.pictures.kit.ui.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.MainThread;

/**
 * 用于对控件控件进行形状包边,比如对 layout xml 添加边框
 */
public class BorderShapeBuilder {

  /**
   * Created once per builder; apply hands out this same instance, so setter calls after apply
   * change a background that is already set.
   */
  private GradientBorderDrawable borderDrawable;

  protected BorderShapeBuilder() {
    this.borderDrawable = new GradientBorderDrawable();
  }

  public static BorderShapeBuilder create() {
    return new BorderShapeBuilder();
  }

  private GradientDrawable build() {
    return borderDrawable;
  }

  @MainThread
  public void apply(View view) {
    build();
    if (view == null) {
      return;
    }
    view.setBackground(borderDrawable);
  }

  /**
   * The GradientDrawable and the border receive the same radius; keep both calls together.
   */
  public BorderShapeBuilder cornerRadius(float cornerRadius) {
    borderDrawable.setCornerRadius(cornerRadius);
    borderDrawable.setUniformRadius(cornerRadius);
    return this;
  }

  /**
   * @param topLeft 左上边框的圆角
   * @param topRight 右上边框的圆角
   * @param bottomLeft 左下边框的圆角
   * @param bottomRight 右下边框的圆角
   */
  public BorderShapeBuilder cornerRadii(float topLeft, float topRight, float bottomLeft,
      float bottomRight) {
    // GradientDrawable expects an x and y radius per corner, clockwise from top-left, so
    // bottomRight comes before bottomLeft: cornerRadii(1, 2, 3, 4) gives {1,1, 2,2, 4,4, 3,3}.
    float[] cornerRadiusArray = new float[]{
        topLeft, topLeft,
        topRight, topRight,
        bottomRight, bottomRight,
        bottomLeft, bottomLeft
    };
    borderDrawable.setCornerRadii(cornerRadiusArray);
    // The same array object is passed to both setters.
    borderDrawable.setRadii(cornerRadiusArray);
    return this;
  }

  public BorderShapeBuilder gradient(int color, GradientDrawable.Orientation orientation,
      int... colors) {
    // The first argument is passed on as the border width.
    borderDrawable.setBorderWidth(color);
    borderDrawable.setStrokeOrientation(orientation);
    borderDrawable.setStrokeColors(colors);
    return this;
  }

  public BorderShapeBuilder color(int color) {
    borderDrawable.setColor(color);
    return this;
  }

}
