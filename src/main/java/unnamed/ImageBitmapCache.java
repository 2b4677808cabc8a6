/*
 * A process-wide map from string keys to bitmaps, reached through a lazily created singleton. put
 * ignores empty keys and null bitmaps. get never hands out the stored bitmap itself, and clear
 * empties the map. Each method first checks $surgeonFlag, and if a dispatch for its id is
 * supported, it returns that result in place of running its own body.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

public class ImageBitmapCache {
  private static transient ISurgeon $surgeonFlag;
  
  /**
   * Grows as keys are added; entries stay until clear is called, whatever their size.
   */
  private HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>(2);
  
  private static ImageBitmapCache instance;
  
  public static ImageBitmapCache getInstance() {
    if (InstrumentAPI.support($surgeonFlag, "1"))
      return (ImageBitmapCache)$surgeonFlag.surgeon$dispatch("1", new Object[0]); 
    if (instance == null)
      instance = new ImageBitmapCache(); 
    return instance;
  }
  
  public void clear() {
    if (InstrumentAPI.support($surgeonFlag, "4")) {
      $surgeonFlag.surgeon$dispatch("4", new Object[] { this });
      return;
    } 
    if (InstrumentAPI.support($surgeonFlag, "5")) {
      $surgeonFlag.surgeon$dispatch("5", new Object[] { this });
      return;
    } 
    if (!CollectionUtils6.isMapEmpty(this.cache))
      this.cache.clear(); 
  }
  
  public Bitmap get(String key) {
    if (InstrumentAPI.support($surgeonFlag, "3"))
      return (Bitmap)$surgeonFlag.surgeon$dispatch("3", new Object[] { this, key }); 
    // A missing key and a recycled bitmap both lead to null.
    Bitmap bitmap = this.cache.get(key);
    if (bitmap != null && !bitmap.isRecycled())
      return bitmap.copy(Bitmap.Config.ARGB_8888, true); 
    return null;
  }
  
  public void put(String key, Bitmap bitmap) {
    if (InstrumentAPI.support($surgeonFlag, "2")) {
      $surgeonFlag.surgeon$dispatch("2", new Object[] { this, key, bitmap });
      return;
    } 
    if (!TextUtils.isEmpty(key) && bitmap != null)
      this.cache.put(key, bitmap); 
  }
}
