/*
 * Blends two packed ARGB colors. The RGB channels are converted from the sRGB curve to linear
 * values, combined with FloatMath.scaleWithOffset using the start value as the offset, and
 * converted back. Alpha goes through the same call without any curve.
 */
package unnamed;

public class ColorUtils2
{
  private static float linearToSrgb(float value)
  {
    // This is the standard sRGB encoding: a linear segment up to the threshold, then a power curve
    // with exponent 1/2.4.
    if (value <= 0.0031308F) {
      return 12.92F * value;
    }
    return (float)(1.0549999475479126D * Math.pow(value, 0.4166666567325592D) - 0.054999999701976776D);
  }
  
  private static float srgbToLinear(float value)
  {
    if (value <= 0.04045F) {
      return value / 12.92F;
    }
    return (float)Math.pow((value + 0.055F) / 1.055F, 2.4000000953674316D);
  }
  
  public static int blendColor(float fraction, int startColor, int endColor)
  {
    // Equal colors are returned unchanged, without the float round trip.
    if (startColor == endColor) {
      return startColor;
    }
    float startA = (startColor >> 24 & 0xFF) / 255.0F;
    float startR = srgbToLinear((startColor >> 16 & 0xFF) / 255.0F);
    float startG = srgbToLinear((startColor >> 8 & 0xFF) / 255.0F);
    float startB = srgbToLinear((startColor & 0xFF) / 255.0F);
    float endR = srgbToLinear((endColor >> 16 & 0xFF) / 255.0F);
    float endG = srgbToLinear((endColor >> 8 & 0xFF) / 255.0F);
    float endB = srgbToLinear((endColor & 0xFF) / 255.0F);
    float alpha = FloatMath.scaleWithOffset((endColor >> 24 & 0xFF) / 255.0F, startA, fraction, startA);
    float red = linearToSrgb(FloatMath.scaleWithOffset(endR, startR, fraction, startR)) * 255.0F;
    float green = linearToSrgb(FloatMath.scaleWithOffset(endG, startG, fraction, startG)) * 255.0F;
    float blue = linearToSrgb(FloatMath.scaleWithOffset(endB, startB, fraction, startB)) * 255.0F;
    int a = Math.round(alpha * 255.0F);
    int r = Math.round(red);
    int g = Math.round(green);
    int b = Math.round(blue);
    // The OR order does not matter, because each channel rounded into 0..255 occupies its own
    // 8-bit field.
    return r << 16 | a << 24 | g << 8 | b;
  }
}
