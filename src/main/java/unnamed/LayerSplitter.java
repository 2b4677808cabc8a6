/*
 * Flattens a list of layers so that every resulting layer holds exactly one section, keeping the
 * layer id of the layer it came from. A layer A with two sections and a layer B with one section
 * give three layers: A, A, B. Input order is kept.
 */
package unnamed;

import cn.ixtanix.tetris.core.BaseLayer;
import cn.ixtanix.tetris.core.BaseSection;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class LayerSplitter
{
  private static transient ISurgeon $surgeonFlag;

  static
  {
    new TreeSet<>();
    new HashMap<>();
    new HashMap<>();
  }

  public static List<BaseLayer> splitLayersBySection(List<BaseLayer> paramList)
  {
    // When a handler is registered for key "8", the call is handed to surgeon$dispatch and the
    // splitting below is skipped.
    if (InstrumentAPI.support($surgeonFlag, "8"))
    {
      return (List)$surgeonFlag.surgeon$dispatch("8", new Object[] { paramList });
    }

    // Null or empty input gives null, while non-empty input whose layers have no sections gives an
    // empty list.
    if ((paramList == null) || (paramList.size() <= 0)) {
      return null;
    }
    ArrayList localArrayList1 = new ArrayList();
    Iterator localIterator1 = paramList.iterator();
    while (localIterator1.hasNext())
    {
      BaseLayer localBaseLayer1 = (BaseLayer)localIterator1.next();
      List localList = localBaseLayer1.getSections();
      // Layers with a null or empty section list add nothing to the result.
      if ((localList != null) && (localList.size() > 0))
      {
        // Each section becomes its own layer with the parent's layer id
        Iterator localIterator2 = localList.iterator();
        while (localIterator2.hasNext())
        {
          BaseSection localBaseSection = (BaseSection)localIterator2.next();
          // Only the id and a one-element section list are set on the new layer, and the section
          // object itself is shared, not copied.
          BaseLayer localBaseLayer2 = new BaseLayer();
          localBaseLayer2.setLayerId(localBaseLayer1.getLayerId());
          ArrayList localArrayList2 = new ArrayList();
          localArrayList2.add(localBaseSection);
          localBaseLayer2.setSections(localArrayList2);
          localArrayList1.add(localBaseLayer2);
        }
      }
    }
    return localArrayList1;
  }
}
