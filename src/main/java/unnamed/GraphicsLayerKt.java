/*
 * Static helpers over a Compose GraphicsLayerScope. The getters return fixed values: the render
 * effect is always null, and each shadow-colour getter returns the library's default shadow
 * colour, whatever the scope holds. The conversion helpers pass the scope, which is a Compose
 * Density, and one value straight to a DensityConversionsKt function, so all unit math lives
 * there. Several methods only forward to another method in this class, such as renderEffect to
 * defaultRenderEffect.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;
import androidx.compose.ui.graphics.RenderEffect;
import androidx.compose.ui.unit.DpRect;

import org.jetbrains.annotations.Nullable;

public final class GraphicsLayerKt {
   @Nullable
   public static RenderEffect defaultRenderEffect(GraphicsLayerScope scope) {
      // Callers must handle null, as the annotation warns, because no effect is ever built here.
      return null;
   }

   public static long defaultShadowColor(GraphicsLayerScope scope) {
      // The scope argument is not read, so every scope gets the same default colour.
      return GraphicsLayerScopeKt.getDefaultShadowColor();
   }

   public static long shadowColor(GraphicsLayerScope scope) {
      return GraphicsLayerScopeKt.getDefaultShadowColor();
   }

   public static void applyRenderEffect(@Nullable GraphicsLayerScope scope, RenderEffect effect) {
   }

   public static void applyShadowColor(GraphicsLayerScope scope, long color) {
   }

   public static void applyTransformOrigin(GraphicsLayerScope scope, long origin) {
   }

   /**
    * defaultShadow, shadowColorOf and both colour getters all end at the same library default.
    */
   public static long defaultShadow(GraphicsLayerScope scope) {
      return defaultShadowColor(scope);
   }

   public static RenderEffect renderEffect(GraphicsLayerScope scope) {
      return defaultRenderEffect(scope);
   }

   public static long shadowColorOf(GraphicsLayerScope scope) {
      return shadowColor(scope);
   }

   /**
    * This works for any layer scope because GraphicsLayerScope extends Density. The int result is
    * returned exactly as DensityConversionsKt.roundTextUnitToPx gives it.
    */
   public static int toIntOffset(GraphicsLayerScope scope, long value) {
      return DensityConversionsKt.roundTextUnitToPx(scope, value);
   }

   public static int roundToIntFloat(GraphicsLayerScope scope, float value) {
      return DensityConversionsKt.roundDpToPx(scope, value);
   }

   public static void setTransformOrigin(GraphicsLayerScope scope, long origin) {
      applyTransformOrigin(scope, origin);
   }

   public static void setRenderEffect(GraphicsLayerScope scope, RenderEffect effect) {
      applyRenderEffect(scope, effect);
   }

   public static void setShadowColor(GraphicsLayerScope scope, long color) {
      applyShadowColor(scope, color);
   }

   /**
    * The toFloatFrom overloads take a long, a float or an int, and each calls a different
    * DensityConversionsKt function, so the argument's type picks the conversion.
    */
   public static float toFloatFromLong(GraphicsLayerScope scope, long value) {
      return DensityConversionsKt.spToDp(scope, value);
   }

   public static float toFloatFromFloat(GraphicsLayerScope scope, float value) {
      return DensityConversionsKt.pxToDp(scope, value);
   }

   public static float toFloatFromInt(GraphicsLayerScope scope, int value) {
      return DensityConversionsKt.pxIntToDp(scope, value);
   }

   public static long roundSizeLong(GraphicsLayerScope scope, long value) {
      return DensityConversionsKt.sizeToDpSize(scope, value);
   }

   public static float toFloatSize(GraphicsLayerScope scope, long value) {
      return DensityConversionsKt.spToPx(scope, value);
   }

   public static float toFloatDp(GraphicsLayerScope scope, float value) {
      return DensityConversionsKt.dpToPx(scope, value);
   }

   public static Rect toRect(GraphicsLayerScope scope, DpRect rect) {
      return DensityConversionsKt.dpRectToRect(scope, rect);
   }

   public static long roundToLongSize(GraphicsLayerScope scope, long value) {
      return DensityConversionsKt.dpSizeToSize(scope, value);
   }

   /**
    * toPackedFromFloat and toPackedSize both take a float but call different conversions, so the
    * input type alone does not decide which one to use.
    */
   public static long toPackedFromFloat(GraphicsLayerScope scope, float value) {
      return DensityConversionsKt.pxToSp(scope, value);
   }

   public static long toPackedSize(GraphicsLayerScope scope, float value) {
      return DensityConversionsKt.dpToSp(scope, value);
   }

   public static long toPackedFromInt(GraphicsLayerScope scope, int value) {
      return DensityConversionsKt.intPxToSp(scope, value);
   }
}
