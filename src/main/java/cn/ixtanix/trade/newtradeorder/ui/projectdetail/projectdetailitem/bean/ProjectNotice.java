package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * An announcement of a project: a name and its content.
 */
public class ProjectNotice implements Serializable {

    public String name;
    public String content;


    /** An announcement with content to show. */
    public boolean isValid() {
        return content != null && content.trim().length() > 0;
    }

}
