/*
 * Combines several ViewDataCreator instances under one sort name and concatenates their items in
 * the order the creators were added.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator;

import java.util.ArrayList;
import java.util.List;

public class CompositeViewDataCreator implements ViewDataCreator {

    public final String name;

    public CompositeViewDataCreator(String name) {
        this.name = name;
    }

    /**
     * Public and mutable, so creators can also be added directly. Iteration order here is the
     * output order.
     */
    public List<ViewDataCreator> creators = new ArrayList<>();

    public void addCreator(ViewDataCreator creator) {
        creators.add(creator);
    }

    @Override
    public String sortName() {
        return name;
    }

    @Nullable
    @Override
    public List<TypedItem> create(@NonNull IModelResProvider iModelResProvider) {
        // Always returns a new list, which is empty when there are no creators. A child result
        // that isCollectionEmpty reports as empty adds nothing.
        List<TypedItem> rst = new ArrayList<>();
        for (ViewDataCreator creator : creators) {
            List<TypedItem> list = creator.create(iModelResProvider);
            if (!CollectionUtils.isCollectionEmpty(list)) {
                rst.addAll(list);
            }
        }
        return rst;
    }
}
