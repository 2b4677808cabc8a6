/*
 * Serializable page of show comments with a total count, tabs, tips text, a city name and a CDN
 * flag. The nested TabInfo adds a static check that recognises one tab code.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.model.comment.ShowComment;

import java.io.Serializable;
import java.util.List;

public class TabShowComment implements Serializable {
    public List<ShowComment> comments;
    public int count;
    public String ipCityName;
    public boolean localIsCDN;
    /**
     * Inside this class, TabInfo resolves to the nested member class, not the package-level
     * TabInfo of the same name.
     */
    public List<TabInfo> tabs;
    public String tipsDesc;

    public static class TabInfo implements Serializable {
        private static transient ISurgeon $surgeonFlag;
        public String code;
        public String name;
        public String subTitle;
        public String tabForwardUri;
        public String title;
        public Integer type;

        /**
         * Case-insensitive match, so "union_vip" also returns true. The literal is the receiver,
         * so a null tabCode returns false instead of throwing. Being static, it forwards only
         * tabCode to the hook, with no instance.
         */
        public static boolean isVipTab(String tabCode) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{tabCode})).booleanValue();
            }
            return "UNION_VIP".equalsIgnoreCase(tabCode);
        }
    }
}
