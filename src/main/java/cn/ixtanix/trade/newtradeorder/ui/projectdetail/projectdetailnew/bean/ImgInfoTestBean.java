/*
 * Serializable snapshot of one image entry, filled field by field or copied from an ImgTextBean.
 * It carries source size, link, local file, fragment data and display sizes.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

public class ImgInfoTestBean implements Serializable {

   public String imgTypeName;    // 图片类型，方便查看  ImgTextType 类型
   public String imgUrl;    // 原始图片链接
   public int damaiWidth;
   public int damaiHeight;
   public String href;  //hlink

   public ImgInfoResTestBean resImg;

   public int screenCardWidth;   // 可视卡片的宽度
   public int indexAtTotalImgList;  //总的Img图片列表中的索引

   public int imgFragmentIndex;    //分屏图的index
   public int minLocalSplitArea;  //本地分屏图要求最小的分屏高度，方便查看

   public ImgFile imgFileInfo;   // 本地图片保存的信息

   public int showingBitmapW;   //展示在屏幕上的图片的宽度
   public int showingBitmapH;   //展示在屏幕上的图片的高度
   public int estimateHeight;


   public int imgFragmentWidth;
   public int imgFragmentHeight;

   public ImgInfoTestBean(){
   }

   /**
    * Dereferences the bean, its type and its cItem, and calls toString on getText, with no null
    * checks, so all of these must be present. Fragment fields and estimateHeight are copied
    * exactly as stored, so -1 means unset. resImg, screenCardWidth, minLocalSplitArea and the
    * showing sizes stay unfilled.
    */
   public ImgInfoTestBean(ImgTextBean imgTextBean) {

      imgTypeName = imgTextBean.type.name();
      imgUrl = imgTextBean.cItem.getText().toString();
      damaiWidth = imgTextBean.cItem.getWidth();
      damaiHeight = imgTextBean.cItem.getHeight();
      href = imgTextBean.cItem.getHref();
      indexAtTotalImgList = imgTextBean.cItem.index;

      imgFileInfo = imgTextBean.imgFile;

      imgFragmentIndex = imgTextBean.imgFragmentIndex;
      imgFragmentWidth = imgTextBean.imgFragmentWidth;
      imgFragmentHeight = imgTextBean.imgFragmentHeight;
      estimateHeight = imgTextBean.estimateHeight;
   }

}
