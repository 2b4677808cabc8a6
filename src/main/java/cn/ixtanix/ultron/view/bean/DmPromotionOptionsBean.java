package cn.ixtanix.ultron.view.bean;

import java.io.Serializable;

/** One promotion the buyer may pick on the order page: its id, full title and whether it is picked. */
public class DmPromotionOptionsBean implements Serializable {

    public String id;
    public String fullTitle;
    public boolean checked;
}
