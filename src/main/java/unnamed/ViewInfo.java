/*
 * Holds two views with a scale and a visibility flag. All four are taken from the constructor and
 * exposed only through getters, since no field has a setter.
 */
package unnamed;

import android.view.View;

public class ViewInfo {
   private View firstView;
   private View secondView;
   private float scale = 0.0F;
   private boolean visible = false;

   public ViewInfo(Class<?> leftViewClass, float scale, boolean visible, View firstView, View secondView) {
      this.scale = scale;
      this.visible = visible;
      this.firstView = firstView;
      this.secondView = secondView;
   }

   public View getSecondView() {
      return this.secondView;
   }

   public View getFirstView() {
      return this.firstView;
   }

   public float getScale() {
      return this.scale;
   }

   public boolean isVisible() {
      return this.visible;
   }
}
