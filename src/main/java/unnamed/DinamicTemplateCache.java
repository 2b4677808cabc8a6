/*
 * Keeps static maps that link DXTemplateItem objects to the view holders that show them, so a
 * template update can reach those holders. registerHolder adds a weak reference to a holder under
 * its template. notifyTemplateUpdated calls updateTemplate on each live holder whose item view is
 * attached, then drops that template's whole list.
 */
package unnamed;

import cn.ixtanix.tetris.v2.adpater.VDinamicXViewHolder;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DinamicTemplateCache {
  private static transient ISurgeon $surgeonFlag;

  private static Map<Integer, DXTemplateItem> templateItemsById = new HashMap<>();

  /**
   * Weak references let holders be garbage collected while still listed, and cleared references
   * are skipped during notification.
   */
  private static Map<DXTemplateItem, List<WeakReference<VDinamicXViewHolder>>> holdersByTemplate = new HashMap<>();

  private static Map<DXTemplateItem, Long> timestampByTemplate = new HashMap<>();

  private static AtomicInteger userIdStartFrom = new AtomicInteger(90000);

  public static void registerHolder(VDinamicXViewHolder item) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "8")) {
      surgeon.surgeon$dispatch("8", new Object[]{item});
      return;
    }
    // Holders without a template are not registered.
    if (item.templateItem == null ) {
      return;
    }

    List<WeakReference<VDinamicXViewHolder>> holders = DinamicTemplateCache.holdersByTemplate.get(item.templateItem);

    // The first holder registered for a template creates that template's list.
    if (holders == null) {
      holders = new ArrayList<>();
      DinamicTemplateCache.holdersByTemplate.put(item.templateItem, holders);
    }

    // Registering the same holder twice adds two references, so that holder would be updated
    // twice.
    WeakReference<VDinamicXViewHolder> holderRef = new WeakReference<>(item);
    holders.add(holderRef);
  }

  public static DXTemplateItem findTemplateById(int id) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "7")) {
      return (DXTemplateItem) surgeon.surgeon$dispatch("7", new Object[]{id});
    }
    return DinamicTemplateCache.templateItemsById.get(id);
  }

  public static void notifyTemplateUpdated(DXTemplateItem item) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "9")) {
      surgeon.surgeon$dispatch("9", new Object[]{item});
      return;
    }
    if (item == null) {
      return;
    }

    if (!DinamicTemplateCache.holdersByTemplate.containsKey(item)) {
      return;
    }

    List<WeakReference<VDinamicXViewHolder>> holderRefs = DinamicTemplateCache.holdersByTemplate.get(item);

    if (holderRefs != null && holderRefs.size() > 0) {
      for (WeakReference<VDinamicXViewHolder> holderRef : holderRefs) {
        VDinamicXViewHolder holder = holderRef.get();
        if (holder != null) {
          // Holders whose item view has no parent are skipped, but they are still dropped with the
          // list below.
          if (holder.itemView.getParent() != null) {
            holder.updateTemplate(item);
          }
        }
      }
    }

    // After one notification the template's list is removed, so holders must register again to
    // receive later updates.
    DinamicTemplateCache.holdersByTemplate.remove(item);
  }
}
