/*
 * Serializable record of a requested image URL paired with a result width and height.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

public class ImgInfoResTestBean implements Serializable {

   public String reqImgUrl;
   public int resHeight;
   public int resWidth;


}
