/*
 * Holds the state for a city cluster header: a type code set at construction and an optional group
 * bean set later. getDisplayTitle prefers the group's own title and falls back to a label chosen
 * by type. Each accessor defers to the $surgeonFlag dispatcher when InstrumentAPI reports its id
 * as supported.
 */
package unnamed;

import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterGroupBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CityClusterTitle {

    private static transient ISurgeon $surgeonFlag;

    private
    @Nullable
    CityClusterGroupBean cityGroup;
    /**
     * Type code: 0 and 1 select fixed fallback labels in getDisplayTitle, and any other value
     * falls back to an empty string.
     */
    private int type;

    public CityClusterTitle(int i) {
        this.type = i;
    }

    @NotNull
    public final String getDisplayTitle() {
        String str;
        // unit serves only as a found-flag: it stays null unless a non-empty group title was
        // taken.
        Unit unit = null;
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        CityClusterGroupBean cityClusterGroupBean = this.cityGroup;
        String str2 = "";
        if (cityClusterGroupBean != null && (str = cityClusterGroupBean.getTitle()) != null) {
            // An empty title is treated the same as a missing one, so the caller never receives
            // it.
            if ((str.length() > 0 ? 1 : 0) == 0) {
                str = null;
            }
            if (str != null) {
                unit = Unit.INSTANCE;
                str2 = str;
            }
        }
        // Example: a group with an empty title and type 1 returns the type-1 label, while the same
        // group with type 2 returns an empty string.
        if (unit == null) {
            int i = this.type;
            if (i == 0) {
                return "当前城市";
            }
            if (i == 1) {
                return "热门城市圈";
            }
            return str2;
        }
        return str2;
    }

    @Nullable
    public final CityClusterGroupBean getCityGroup() {
        return InstrumentAPI.support($surgeonFlag, "1") ? (CityClusterGroupBean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this}) : this.cityGroup;
    }

    public final int getType() {
        return InstrumentAPI.support($surgeonFlag, "3") ? ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue() : this.type;
    }

    public final void setCityGroup(@Nullable CityClusterGroupBean cityClusterGroupBean) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, cityClusterGroupBean});
            return;
        }
        this.cityGroup = cityClusterGroupBean;
    }
}
