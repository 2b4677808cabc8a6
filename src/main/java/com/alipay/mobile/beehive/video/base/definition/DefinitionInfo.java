/*
 * Holds every definition offered for one video, plus the one currently shown and the default one.
 * The parsers in DefinitionUtils fill it through addDefinition, which keeps codes unique, may then
 * replace the whole list with setDefinitionList, and finally pick the showing and default entries.
 * findDefinition later turns a text label into a code and returns the matching entry. The getter
 * hands out the list field itself and the setter stores the given list, so callers and this object
 * share one list.
 */
package com.alipay.mobile.beehive.video.base.definition;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 视频信息对应的所有清晰度
 */
public class DefinitionInfo {

    /**
     * 清晰度列表
     */
    private List<Definition> definitionList = new ArrayList<Definition>();

    /**
     * 当前显示的清晰度
     */
    private Definition showingDefinition;

    /**
     * 默认清晰度
     */
    private Definition defaultDefinition;

    /**
     * @return the definitionList.
     */
    public List<Definition> getDefinitionList() {
        return definitionList;
    }

    /**
     * @param definitionList
     *            the definitionList to set.
     */
    public void setDefinitionList(List<Definition> definitionList) {
        this.definitionList = definitionList;
    }

    /**
     * @return the showingDefinition.
     */
    public Definition getShowingDefinition() {
        return showingDefinition;
    }

    /**
     * @param currentDefinition
     *            the showingDefinition to set.
     */
    public void setShowingDefinition(Definition currentDefinition) {
        this.showingDefinition = currentDefinition;
    }

    /**
     * @param defaultDefinition
     *            the defaultDefinition to set.
     */
    public void setDefaultDefinition(Definition defaultDefinition) {
        this.defaultDefinition = defaultDefinition;
    }

    /**
     * @return the defaultDefinition.
     */
    public Definition getDefaultDefinition() {
        return defaultDefinition;
    }

    /**
     * 根据清晰度标签查找清晰度
     *
     * @param definitionLabel
     * @return
     */
    public Definition findDefinition(String definitionLabel) {
        // Empty or null labels return before getDefinitionCode is called. That method returns -1
        // for unknown or all-digit labels, so such labels match only an entry whose code is -1.
        if (TextUtils.isEmpty(definitionLabel)) {
            return null;
        }
        int code = DefinitionUtils.getDefinitionCode(definitionLabel);
        if (definitionList != null && definitionList.size() > 0) {
            for (Definition item : definitionList) {
                if (item != null && item.code == code) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 增加清晰度（同一code只保留第一个）
     *
     * @param def
     */
    public void addDefinition(Definition def) {
        if (def == null) {
            return;
        }
        boolean exist = false;
        // The linear scan keeps the first entry for each code, so adding a second Definition with
        // a code already present leaves the list unchanged. Items are read without a null check,
        // so the list must not hold nulls.
        for (Definition item : definitionList) {
            if (item.code == def.code) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            definitionList.add(def);
        }
    }

    @Override
    public String toString() {
        return "DefinitionInfo{" + "mDefinitionList=" + definitionList + ", mShowingDefinition=" + showingDefinition
                + '}';
    }
}
