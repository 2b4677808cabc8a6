/*
 * Mutable float width and height, defaulting to 1x1. It offers an exact-equality check and a "WxH"
 * string form.
 */
package unnamed;

public class FloatSize
{
  private float height = 1.0F;
  private float width = 1.0F;
  
  public FloatSize() {}
  
  public FloatSize(float width, float height)
  {
    this.width = width;
    this.height = height;
  }
  
  public boolean sizeEquals(float width, float height)
  {
    // Uses == on floats, so a NaN dimension never matches, and 0.0 matches -0.0.
    if ((this.width == width) && (this.height == height)) {
      return true;
    }
    return false;
  }
  
  public float getWidth()
  {
    return this.width;
  }
  
  public float getHeight()
  {
    return this.height;
  }
  
  public void setSize(float width, float height)
  {
    this.width = width;
    this.height = height;
  }
  
  @Override
  public String toString()
  {
    return this.width + "x" + this.height;
  }
}
