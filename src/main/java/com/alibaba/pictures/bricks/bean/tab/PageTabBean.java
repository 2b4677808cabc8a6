package com.alibaba.pictures.bricks.bean.tab;

import com.alibaba.fastjson.JSONObject;

/**
 * One tab of a channel page: its kind (type), the channel pattern it shows and the ids that pick
 * its content. objArgs holds the tab's request arguments as the server sent them.
 */
public class PageTabBean extends ScrollTitleBean {

    private static final long serialVersionUID = 1L;

    public int type;
    public String categoryId;
    public String groupId;
    public String referItemId;
    public String profitItemId;
    public String patternName;
    public String patternVersion;
    public String spmb;
    public String schema;
    public JSONObject objArgs;

    /** The category and group ids among objArgs; null when the tab has none. */
    public Args parseArgs() {
        if (objArgs == null) {
            return null;
        }
        Args args = new Args();
        args.categoryId = objArgs.getString("categoryId");
        args.groupId = objArgs.getString("groupId");
        return args;
    }

    public static class Args {
        public String categoryId;
        public String groupId;
    }
}
