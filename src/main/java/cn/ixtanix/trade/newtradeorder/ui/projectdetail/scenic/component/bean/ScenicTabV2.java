/*
 * Tab bean whose identity is its firstLevel: equals and hashCode compare only that field, and
 * mergeTabs uses the same key to drop repeats. formJson builds an instance from a fastjson object,
 * and the remaining methods derive the tab name, title visibility and validity from the public
 * fields. Every method first asks $surgeonFlag whether it supports that method's key and, if so,
 * returns the dispatched result instead of running its own body.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.CollectionUtils3;
import unnamed.JsonUtils;

public class ScenicTabV2 implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String componentId;
    public FirstLevel firstLevel;
    @Nullable
    public SecondLevel secondLevel;
    @Nullable
    public List<ThirdLevel> thirdLevels;
    public String moduleId;
    //不为 -1 时显示一级标题
    public int tabIndexInTabView = -1;
    public int tabIndex;
    public int tabTotal;
    public boolean select;
    public List<ScenicItem> contentList;
    @Deprecated
    public boolean expandStateSaved = false;

    /**
     * Returns null both for a null object and when JsonUtils.toJavaObject throws, so the result
     * alone does not tell these cases apart.
     */
    public static ScenicTabV2 formJson(JSONObject object) {
        if (InstrumentAPI.support(ScenicTabV2.$surgeonFlag, "7")) {
            return (ScenicTabV2) ScenicTabV2.$surgeonFlag.surgeon$dispatch("7", new Object[]{object});
        }
        if (object != null) {
            try {
                return JsonUtils.toJavaObject(object, ScenicTabV2.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Keeps the first tab for each distinct firstLevel in input order and drops tabs with no
     * firstLevel; e.g. levels A, null, B, A keep the first and third tabs. Distinctness follows
     * FirstLevel's own equals and hashCode. Input that CollectionUtils3 reports as empty gives
     * null, not an empty list.
     */
    public static List<ScenicTabV2> mergeTabs(List<ScenicTabV2> tabs2) {
        if (InstrumentAPI.support(ScenicTabV2.$surgeonFlag, "8")) {
            return (List) ScenicTabV2.$surgeonFlag.surgeon$dispatch("8", new Object[]{tabs2});
        }
        if (!CollectionUtils3.isEmpty(tabs2)) {
            List<ScenicTabV2> resultTabs = new ArrayList<>();
            HashSet<FirstLevel> set = new HashSet<>();
            for (ScenicTabV2 tabV2 : tabs2) {
                if (tabV2.firstLevel == null) {
                    continue;
                }
                if (!set.contains(tabV2.firstLevel)) {
                    resultTabs.add(tabV2);
                    set.add(tabV2.firstLevel);
                }
            }
            return resultTabs;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (InstrumentAPI.support(ScenicTabV2.$surgeonFlag, "1")) {
            return (boolean) ScenicTabV2.$surgeonFlag.surgeon$dispatch("1", new Object[]{this, o});
        }
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a ScenicTabV2; two
        // tabs whose firstLevel are both null count as equal here.
        if (o != null && ScenicTabV2.this.getClass() == o.getClass()) {
            ScenicTabV2 tabV2 = (ScenicTabV2) o;
            return Objects.equal(this.firstLevel, tabV2.firstLevel);
        }
        return false;
    }

    public String getTabName() {
        if (InstrumentAPI.support(ScenicTabV2.$surgeonFlag, "3")) {
            return (String) ScenicTabV2.$surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        String tab;
        // Gives an empty string when firstLevel is null; otherwise returns firstLevel.name as it
        // is.
        if (firstLevel != null) {
            tab = firstLevel.name;
        } else {
            tab = "";
        }
        return tab;
    }

    @Override
    public int hashCode() {
        if (InstrumentAPI.support(ScenicTabV2.$surgeonFlag, "2")) {
            return (Integer) ScenicTabV2.$surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        // Hashes only firstLevel, which keeps it consistent with equals.
        return Objects.hashCode(this.firstLevel);
    }

    public boolean isSameFirstLevel(ScenicTabV2 tabV2) {
        if (InstrumentAPI.support(ScenicTabV2.$surgeonFlag, "6")) {
            return (boolean) ScenicTabV2.$surgeonFlag.surgeon$dispatch("6", new Object[]{this, tabV2});
        }
        // Unlike equals, two tabs that both lack a firstLevel are not the same here; the argument
        // itself is dereferenced, so it must be non-null.
        if (firstLevel != null && tabV2.firstLevel != null) {
            return firstLevel.equals(tabV2.firstLevel);
        }
        return false;
    }

    public boolean isShowFirstTitle4Right() {
        if (InstrumentAPI.support(ScenicTabV2.$surgeonFlag, "4")) {
            return (boolean) ScenicTabV2.$surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        return !(tabIndexInTabView == -1);
    }

    public boolean isValid() {
        if (InstrumentAPI.support(ScenicTabV2.$surgeonFlag, "5")) {
            return (boolean) ScenicTabV2.$surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        // Valid only with a firstLevel and at least one content item; a null or empty contentList
        // fails.
        return (firstLevel != null) && (contentList != null && !contentList.isEmpty());
    }

}
