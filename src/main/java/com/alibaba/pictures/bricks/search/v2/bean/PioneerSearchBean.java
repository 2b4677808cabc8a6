/*
 * Models a search page's data: ranking info plus a list of icon entries, each made of public
 * string fields. getPic is the only accessor. It first offers the call to the instrumentation
 * hook, then turns a null picture into an empty string.
 */
package com.alibaba.pictures.bricks.search.v2.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class PioneerSearchBean implements Serializable {
    public SearchRankWordRes rankInfo;
    public List<IconListBean> iconList;

    public static class IconListBean implements Serializable{
        /**
         * Static, so one value is shared by all instances. getPic checks it before using its own
         * body.
         */
        private static transient ISurgeon $surgeonFlag;
        public String idx;
        public String title;
        public String schema;
        public String icon1;
        public String icon2;
        public String pic;
        public String referItemId;
        public String iconComboDispatchId;
        public String comboDispatchId;
        public String comboDispatchSystem;

        public String getPic() {
            ISurgeon surgeon = $surgeonFlag;
            // hot-patch dispatch
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            // A pic that is unset or null comes back as "", so callers of getPic never receive
            // null from this line.
            return pic==null?"":pic;
        }
    }
}
