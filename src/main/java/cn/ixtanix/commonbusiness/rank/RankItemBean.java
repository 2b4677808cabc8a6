/*
 * Serializable holder for one ranked entry: display strings plus an int position and type, kept as
 * public fields that callers set and read directly.
 */
package cn.ixtanix.commonbusiness.rank;

import java.io.Serializable;

public class RankItemBean implements Serializable {
    private static final long serialVersionUID = -1904879820403775553L;
    public String count;
    public String followDesc;
    public String id;
    public int index;
    public String pic;
    public String shortDesc;
    public String shortName;
    public String statusName;
    public int type;
}
