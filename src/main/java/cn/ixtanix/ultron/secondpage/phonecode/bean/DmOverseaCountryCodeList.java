/*
 * Flattens grouped phone-code data into plain lists for an indexed list view. getIndexList yields
 * one label per group, parseList2IndexList interleaves each group's index with that group's
 * entries, and parseOldList2IndexList copies a list of DmPhoneCodeBean. Each static method first
 * asks InstrumentAPI whether $surgeonFlag supports its key and, if so, returns that hook's result.
 * Otherwise a null list gives null and an empty list gives a new empty list.
 */
package cn.ixtanix.ultron.secondpage.phonecode.bean;

import cn.ixtanix.ultron.R;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppEntry;

/**
 * 国家区号bean
 */
public class DmOverseaCountryCodeList implements Serializable {
    /**
     * Hook checked at the top of each method under keys "1" to "3". When it is supported, its
     * dispatched result replaces the local body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Groups of entries, each carrying its own index label.
     */
    public List<DmOverseaPhoneCodeList> countrycodes;

    /**
     * 获取索引列表
     */
    public static List<String> getIndexList(List<DmOverseaPhoneCodeList> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (List) iSurgeon.surgeon$dispatch("3", new Object[]{list});
        } else if (list == null) {
            return null;
        } else {
            if (list.size() == 0) {
                return new ArrayList();
            }
            ArrayList<String> indexList = new ArrayList<>();
            String menu = AppEntry.getBridge().getString(R.string.iconfont_pingfenmian_);
            for (DmOverseaPhoneCodeList entry : list) {
                // A "#" index is shown as a string resource instead. For example, groups "A", "#"
                // and "B" give the list [A, <resource text>, B].
                if ("#".equals(entry.index)) {
                    indexList.add(menu);
                } else {
                    indexList.add(entry.index);
                }
            }
            return indexList;
        }
    }

    public static List<Object> parseList2IndexList(List<DmOverseaPhoneCodeList> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (List) iSurgeon.surgeon$dispatch("1", new Object[]{list});
        } else if (list == null) {
            return null;
        } else {
            if (list.size() == 0) {
                return new ArrayList();
            }
            // Headers and entries share one list. For example, groups A[a1, a2] and B[b1] give [A,
            // a1, a2, B, b1].
            ArrayList<Object> objectList = new ArrayList<>();
            for (DmOverseaPhoneCodeList entry : list) {
                objectList.add(entry.index);
                objectList.addAll(entry.countryCodeList);
            }
            return objectList;
        }
    }

    public static List<Object> parseOldList2IndexList(List<DmPhoneCodeBean> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (List) iSurgeon.surgeon$dispatch("2", new Object[]{list});
        } else if (list == null) {
            return null;
        } else {
            if (list.size() == 0) {
                return new ArrayList();
            }
            // The list is copied, so later changes to the caller's list do not reach the result.
            return new ArrayList(list);
        }
    }
}
