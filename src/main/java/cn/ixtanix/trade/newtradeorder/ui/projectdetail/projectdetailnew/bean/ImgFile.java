/*
 * Serializable record of an image file: source width and height, local path, and fragment index
 * within the file. The width, height and path getters, equals and hashCode each first offer the
 * call to the static $surgeonFlag dispatcher under ids "1" to "5"; otherwise they use the fields.
 * equals and hashCode cover the same four fields, so records with equal values are interchangeable
 * in hash collections, and ImgTextBean's own equals and hashCode rely on this.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * 下载后的文件数据
 */
public class ImgFile implements Serializable {
   private static transient ISurgeon $surgeonFlag;

   public int imgW;      //对应的原图宽度大小
   public int imgH;      //对应的原图高度大小
   public String imgFilePath;  //本地文件存储路径
   public int indexFragmentAtFile; // 具体的第几个分屏图

   /**
    * Leaves both sizes and the fragment index at zero and the path null.
    */
   public ImgFile(){

   }

   public ImgFile(int imgWidth, int imgHeight, String filePath, int indexFile){
      imgW = imgWidth;
      imgH = imgHeight;
      imgFilePath = filePath;
      indexFragmentAtFile = indexFile;
   }

   /**
    * Read by ImgTextBean.estimateHeight, which scales the height by this width and skips its
    * estimate when either value is zero or negative.
    */
   public int getImgW() {
      ISurgeon surgeon$dispatch = $surgeonFlag;
      if (InstrumentAPI.support(surgeon$dispatch, "1")) {
         return ((Integer) surgeon$dispatch.surgeon$dispatch("1", new Object[]{this})).intValue();
      }
      return imgW;
   }

   public int getImgH() {
      ISurgeon surgeon$dispatch = $surgeonFlag;
      if (InstrumentAPI.support(surgeon$dispatch, "2")) {
         return ((Integer) surgeon$dispatch.surgeon$dispatch("2", new Object[]{this})).intValue();
      }
      return imgH;
   }

   public String getImgFilePath() {
      ISurgeon surgeon$dispatch = $surgeonFlag;
      if (InstrumentAPI.support(surgeon$dispatch, "3")) {
         return (String) surgeon$dispatch.surgeon$dispatch("3", new Object[]{this});
      }
      return imgFilePath;
   }

   @Override
   public boolean equals(Object o) {
      ISurgeon surgeon$dispatch = $surgeonFlag;
      if (InstrumentAPI.support(surgeon$dispatch, "4")) {
         return ((Boolean) surgeon$dispatch.surgeon$dispatch("4", new Object[]{this, o})).booleanValue();
      } else if (this == o) {
         return true;
      } else {
         // Requires an exact class match, so an instance of a subclass never equals an ImgFile.
         if (o == null || getClass() != o.getClass()) {
            return false;
         }
         ImgFile imgFile = (ImgFile) o;
         // The path is compared with Guava Objects.equal, so two null paths count as equal.
         if (this.imgW != imgFile.imgW || this.imgH != imgFile.imgH || this.indexFragmentAtFile != imgFile.indexFragmentAtFile || !Objects.equal(this.imgFilePath, imgFile.imgFilePath)) {
            return false;
         }
         return true;
      }
   }

   @Override
   public int hashCode() {
      ISurgeon surgeon$dispatch = $surgeonFlag;
      if (InstrumentAPI.support(surgeon$dispatch, "5")) {
         return ((Integer) surgeon$dispatch.surgeon$dispatch("5", new Object[]{this})).intValue();
      }
      return Objects.hashCode(Integer.valueOf(this.imgW), Integer.valueOf(this.imgH), this.imgFilePath, Integer.valueOf(this.indexFragmentAtFile));
   }
}
