/*
 * Groups city-cluster entries under an optional title and records which entry is selected, all
 * serializable together. Each accessor checks the shared static hook for its method id and, when
 * supported, delegates to it instead of reading or writing the field. Nothing ties the selected
 * bean to the list: set_selectedBean stores any bean, including null or one not in the list.
 */
package cn.ixtanix.projectfiltercopy.floatview.citycluster.data;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CityClusterGroupBean implements Serializable {
    // Hot-patch hook; when it supports a method id, the call is dispatched to it instead.
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private List<CityClusterBean> list;
    @Nullable
    private CityClusterBean _selectedBean;
    @Nullable
    private String title;

    @Nullable
    public final List<CityClusterBean> getList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            // The hook's value is cast without checking element types, so callers rely on it
            // holding CityClusterBean items.
            return (List) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.list;
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.title;
    }

    @Nullable
    public final CityClusterBean get_selectedBean() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (CityClusterBean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this._selectedBean;
    }

    public final void setList(@Nullable List<CityClusterBean> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, list});
            return;
        }
        // The caller's list reference is kept as is, so later changes to that list show through
        // getList.
        this.list = list;
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
            return;
        }
        this.title = title;
    }

    public final void set_selectedBean(@Nullable CityClusterBean cityClusterBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, cityClusterBean});
            return;
        }
        // Passing null clears the selection.
        this._selectedBean = cityClusterBean;
    }
}
