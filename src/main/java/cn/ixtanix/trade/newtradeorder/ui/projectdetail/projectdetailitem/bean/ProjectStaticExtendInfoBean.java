/*
 * Groups the description parts of a project for detail v1: one highlights block, two single
 * rich-text modules, a list of further modules and two plain strings, all public and null until
 * set.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Extended description of a project: highlights, important content, outline, other content
 * and the item description.
 */
public class ProjectStaticExtendInfoBean implements Serializable {

    public HighLights highLightsVO;
    public RichTextModule importantContent;
    public RichTextModule outlineContent;
    /**
     * Further modules beyond the important and outline ones; getOtherContent returns this same
     * list, not a copy.
     */
    public List<RichTextModule> otherContent;
    public String itemDescTitle;
    public String itemExtend;

    public HighLights getHighLightsVO() {
        return highLightsVO;
    }

    public RichTextModule getImportantContent() {
        return importantContent;
    }

    public RichTextModule getOutlineContent() {
        return outlineContent;
    }

    public List<RichTextModule> getOtherContent() {
        return otherContent;
    }

    public String getItemDescTitle() {
        return itemDescTitle;
    }

    public String getItemExtend() {
        return itemExtend;
    }
}
