/*
 * Fans a responsive-layout change out to every page in its listener list, which callers fill
 * through getListeners.
 */
package unnamed;

import android.content.res.Configuration;

import com.alibaba.pictures.responsive.page.IResponsivePage;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResponsivePageDispatcher implements IResponsivePage {
  /**
   * The copy-on-write list lets pages be added or removed while a dispatch is iterating, because
   * the iterator walks a snapshot.
   */
  @NotNull
  private CopyOnWriteArrayList<IResponsivePage> listeners;

  @NotNull
  public final CopyOnWriteArrayList<IResponsivePage> getListeners() {
    return listeners;
  }


  public ResponsivePageDispatcher() {
    this.listeners = new CopyOnWriteArrayList<>();
  }

  @Override
  public void onResponsiveLayout(@Nullable Configuration newConfig, int displayType, boolean isSplitMode) {
    // An exception from any page is logged and stops the remaining pages from being notified
    // during this call; null entries are skipped.
    try {
      Iterator<IResponsivePage> iterator = this.listeners.iterator();
      while(iterator.hasNext()) {
        IResponsivePage child = iterator.next();

        if(null != child)
          child.onResponsiveLayout(newConfig, displayType, isSplitMode);
      }
    } catch (Exception e) {
      AppEntry.getDeviceInfo().e(ResponsiveLog.INSTANCE.getTag(), e.toString());
    }
  }
}
