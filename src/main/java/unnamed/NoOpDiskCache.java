/*
 * A disk cache that stores nothing: open, close, put and remove report false, and get returns
 * null. Lookups give an empty catalog array or a length of -1, and clear and maxSize do nothing.
 * Only the priority passed at construction is kept and reported.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public class NoOpDiskCache implements com.taobao.phenix.cache.disk.DiskCache {
  private final int priority;

  public NoOpDiskCache(int priority) {
    super();
    this.priority = priority;
  }

  @Override
  public int getPriority() {
    return this.priority;
  }

  @Override
  public void clear() {
  }

  @Override
  public boolean close() {
    return false;
  }

  @Override
  public int[] getCatalogs(String key) {
    return new int[0];
  }

  @Override
  public long getLength(String key, int catalog) {
    // -1 is returned for every key and catalog, so callers never see a stored entry's length.
    return -1;
  }

  @Override
  public boolean isSupportCatalogs() {
    return false;
  }

  @Override
  public void maxSize(int maxSize) {
  }

  @Override
  public boolean open(Context context) {
    return false;
  }

  @Override
  public boolean remove(String key, int catalog) {
    return false;
  }

  @Override
  public ImageSource get(String key, int catalog) {
    return null;
  }

  @Override
  public boolean put(String key, int catalog, InputStream is) {
    return false;
  }

  @Override
  public boolean put(String key, int catalog, byte[] data, int offset, int length) {
    return false;
  }
}
