/*
 * Composite creator that groups several child creators under one name. addCreator appends children
 * in order, and create concatenates their view data in that order. sortName reports the group
 * name, so Sort keeps, drops or places the whole group as one unit.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData;

import cn.ixtanix.commonbusiness.util.SetUtil;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class ViewDataCreatorByGroup implements ViewDataCreator {
    private static transient ISurgeon $surgeonFlag;
    public final String groupName;
    /**
     * Public and mutable. Children added here or through addCreator run in list order, and a
     * duplicate runs once per occurrence.
     */
    public List<ViewDataCreator> creators = new ArrayList();

    public ViewDataCreatorByGroup(String groupName) {
        this.groupName = groupName;
    }

    public void addCreator(ViewDataCreator viewDataCreator) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, viewDataCreator});
            return;
        }
        this.creators.add(viewDataCreator);
    }

    @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
    @Nullable
    public List<ViewData> create(@NonNull IModelResProvider iModelResProvider) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            return (List) incrementalChange.surgeon$dispatch("3", new Object[]{this, iModelResProvider});
        }
        // When no handler intercepts, this always returns a new list, possibly empty but never
        // null. Children that return null or empty lists are skipped; for example, children
        // yielding [x], null and [y, z] give [x, y, z].
        ArrayList arrayList = new ArrayList();
        for (ViewDataCreator viewDataCreator : this.creators) {
            List<ViewData> create = viewDataCreator.create(iModelResProvider);
            if (!SetUtil.isNullOrEmpty(create)) {
                arrayList.addAll(create);
            }
        }
        return arrayList;
    }

    @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
    public String sortName() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            return (String) incrementalChange.surgeon$dispatch("2", new Object[]{this});
        }
        return this.groupName;
    }
}
