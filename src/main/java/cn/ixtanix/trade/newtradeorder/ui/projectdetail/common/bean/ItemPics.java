/*
 * Serializable holder of a project's pictures, kept as a public list of picture info entries.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean;

import cn.ixtanix.commonbusiness.imagebrowse.bean.PicInfo;
import java.io.Serializable;
import java.util.List;

/**
 * Pictures of a project.
 */
public class ItemPics implements Serializable {

    public List<PicInfo> itemPicList;

}
