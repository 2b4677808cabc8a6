/*
 * Rounds a view's corners in one of two ways, chosen in setRadii. On API 22 and up, when the radii
 * form one of five shapes (all equal, top pair, bottom pair, left pair or right pair with the
 * other two zero), the view gets an outline provider and is clipped to it. In every other case a
 * DST_OUT paint is built instead, and drawing has to cut the corners. In that case beginLayer
 * opens an offscreen layer, the content is drawn into it, and clipCorners then erases each rounded
 * corner and calls restore. That restore pairs with the saveLayer, so the two calls must come as a
 * pair. isClipApplied tells the caller which way is in use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

public class RoundedCornerHelper {
   /**
    * Built only on the fallback path of setRadii, with DST_OUT, so every pixel it covers is erased
    * from what is already in the layer.
    */
   private Paint clipPaint;
   /**
    * True while the view is clipped to an outline provider; setRadii clears it when it switches to
    * the fallback path.
    */
   private boolean clipApplied = false;
   private float topLeftRadius;
   private float topRightRadius;
   private float bottomLeftRadius;
   private float bottomRightRadius;
   private Paint layerPaint;

   /**
    * Each corner with a radius above zero gets a path for the area between the corner point and a
    * quarter circle, and painting that path erases it. For example, r = 10 at the top left covers
    * the 10×10 square at the origin minus the arc of the circle centered at (10, 10).
    */
   public void clipCorners(View view, Canvas canvas) {
      if (this.topLeftRadius > 0.0F) {
         Path path = new Path();
         path.moveTo(0.0F, this.topLeftRadius);
         path.lineTo(0.0F, 0.0F);
         path.lineTo(this.topLeftRadius, 0.0F);
         float f = this.topLeftRadius;
         RectF rectF = new RectF(0.0F, 0.0F, f * 2.0F, f * 2.0F);
         // The oval rect is 2r wide, so the arc runs from its top point (r, 0) counterclockwise to
         // its left point (0, r), which closes the corner region.
         path.arcTo(rectF, -90.0F, -90.0F);
         path.close();
         canvas.drawPath(path, this.clipPaint);
      }

      if (this.topRightRadius > 0.0F) {
         int width = view.getWidth();
         Path path = new Path();
         float f2 = width;
         path.moveTo(f2 - this.topRightRadius, 0.0F);
         path.lineTo(f2, 0.0F);
         path.lineTo(f2, this.topRightRadius);
         f2 -= this.topRightRadius * 2.0F;
         float f = this.topRightRadius;
         RectF rectF = new RectF(f2, 0.0F, width, f * 2.0F);
         // The arc runs from the oval's right point (width, r) counterclockwise to its top point
         // (width - r, 0).
         path.arcTo(rectF, 0.0F, -90.0F);
         path.close();
         canvas.drawPath(path, this.clipPaint);
      }

      if (this.bottomLeftRadius > 0.0F) {
         int height = view.getHeight();
         Path path = new Path();
         float f2 = height;
         path.moveTo(0.0F, f2 - this.bottomLeftRadius);
         path.lineTo(0.0F, f2);
         path.lineTo(this.bottomLeftRadius, f2);
         float f = height;
         float bottomLeftRadius = this.bottomLeftRadius;
         float f3 = f - (bottomLeftRadius * 2.0F);
         float f4 = this.bottomLeftRadius * 2.0F;
         RectF rectF = new RectF(0.0F, f3, f4, f);
         // The arc runs clockwise from the bottom point (r, height) to the left point (0, height -
         // r) of the oval in the lower-left 2r square.
         path.arcTo(rectF, 90.0F, 90.0F);
         path.close();
         canvas.drawPath(path, this.clipPaint);
      }

      if (this.bottomRightRadius > 0.0F) {
         int height = view.getHeight();
         int width = view.getWidth();
         Path path = new Path();
         float f = (float)width;
         path.moveTo(f - this.bottomRightRadius, (float)height);
         path.lineTo(f, (float)height);
         path.lineTo(f, (float)height - this.bottomRightRadius);
         f -= this.bottomRightRadius * 2.0F;
         float f2 = (float)height - this.bottomRightRadius * 2.0F;
         RectF rectF = new RectF(f, f2, width, (float)height);
         // The arc runs clockwise from (width, height - r) to (width - r, height), matching the
         // two line segments drawn before it.
         path.arcTo(rectF, 0.0F, 90.0F);
         path.close();
         canvas.drawPath(path, this.clipPaint);
      }

      // This pops the layer pushed by beginLayer and merges the erased result onto the canvas
      // below, so each clipCorners needs one earlier beginLayer.
      canvas.restore();
   }

   public void beginLayer(Canvas canvas) {
      int width = canvas.getWidth();
      RectF rectF = new RectF(0.0F, 0.0F, (float)width, (float)canvas.getHeight());
      // The layer covers the whole canvas, so the DST_OUT paths only erase pixels drawn after this
      // call and before clipCorners.
      canvas.saveLayer(rectF, this.layerPaint, 31);
   }

   public boolean isOutlineSupported() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
   }

   public boolean isClipApplied() {
      return this.clipApplied;
   }

   public void setRadius(View view, float radius) {
      this.setRadii(view, radius, radius, radius, radius);
   }

   /**
    * Radii are stored first so that clipCorners has them if the fallback path is taken. The
    * provider radius is cast to int, so 7.6 becomes 7.
    */
   public void setRadii(View view, float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
      this.topLeftRadius = topLeftRadius;
      this.topRightRadius = topRightRadius;
      this.bottomLeftRadius = bottomLeftRadius;
      this.bottomRightRadius = bottomRightRadius;
      if (this.isOutlineSupported()) {
         // The order of checks matters. All radii equal, zero included, is caught first, so
         // (0,0,0,0) still installs an all-corners provider with radius 0. (8,8,0,0) matches the
         // top-pair case, while (8,8,8,0) matches none and falls through.
         if (topLeftRadius == topRightRadius && topLeftRadius == bottomLeftRadius && bottomLeftRadius == bottomRightRadius) {
            view.setOutlineProvider(new RoundedAllCornersProvider(this, (int)topLeftRadius));
            view.setClipToOutline(true);
            this.clipApplied = true;
            return;
         }

         if (topLeftRadius == topRightRadius && bottomLeftRadius == 0.0F && bottomRightRadius == 0.0F) {
            view.setOutlineProvider(new RoundedTopCornersProvider(this, (int)topLeftRadius));
            view.setClipToOutline(true);
            this.clipApplied = true;
            return;
         }

         if (bottomLeftRadius == bottomRightRadius && topLeftRadius == 0.0F && topRightRadius == 0.0F) {
            view.setOutlineProvider(new RoundedOutlineProvider(this, (int)bottomLeftRadius));
            view.setClipToOutline(true);
            this.clipApplied = true;
            return;
         }

         if (topLeftRadius == bottomLeftRadius && topRightRadius == 0.0F && bottomRightRadius == 0.0F) {
            view.setOutlineProvider(new RoundedLeftCornersProvider(this, (int)topLeftRadius));
            view.setClipToOutline(true);
            this.clipApplied = true;
            return;
         }

         if (topRightRadius == bottomRightRadius && topLeftRadius == 0.0F && bottomLeftRadius == 0.0F) {
            view.setOutlineProvider(new RoundedRightCornersProvider(this, (int)topRightRadius));
            view.setClipToOutline(true);
            this.clipApplied = true;
            return;
         }
      }

      // Reached for mixed radii or APIs below 22. Any earlier outline clip is turned off.
      if (this.clipApplied) {
         view.setClipToOutline(false);
         this.clipApplied = false;
      }
      // A fresh Paint is built on each fallback call; the layer paint has no transfer mode, so the
      // layer merges back with normal drawing.
      this.clipPaint = new Paint();
      this.clipPaint.setColor(Color.WHITE);
      this.clipPaint.setAntiAlias(true);
      this.clipPaint.setStyle(Paint.Style.FILL);
      this.clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      this.layerPaint = new Paint();
      this.layerPaint.setXfermode(null);
   }
}
