package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;

/**
 * A rich-text part of the project description.
 */
public class RichTextModule implements Serializable {


}
