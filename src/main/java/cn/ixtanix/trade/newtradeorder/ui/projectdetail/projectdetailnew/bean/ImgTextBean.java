/*
 * One item of a mixed text and image list: its ImgTextType, the parsed HTML item, an optional
 * local ImgFile, and fragment sizes that default to -1. estimateHeight works out the item's
 * display height from the size source its type calls for, caches the result and falls back to
 * IMG_SPLIT_HEIGHT. equals and hashCode use the same six fields and leave out the cached height.
 * Methods may be handed to the static $surgeonFlag dispatcher under ids "1" to "3".
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.common.base.Objects;

import java.io.Serializable;

import unnamed.ProjectDetailHelper;

/**
 * 图文混排的对应列表的图片基础信息
 */
public class ImgTextBean implements Serializable {
   private static transient ISurgeon $surgeonFlag;
   /**
    * Fixed height that estimateHeight uses for IMG_GIF and IMG_FAIL, for a null type, and for any
    * branch that could not compute a value.
    */
   public static final int IMG_SPLIT_HEIGHT = 500;                    //选择分屏高度

   public ImgTextType type;    //类型
   public HtmlParserManager.HtmlItem cItem;    //数据内容体

   public ImgFile imgFile;     //下载成功后的图片文件

   /**
    * 以下是图片切片的一些信息
    */
   public int imgFragmentIndex = -1;      //分屏图的index，默认-1
   public int imgFragmentHeight = -1;
   public int imgFragmentWidth = -1;  //默认 -1  则认为是没有值

   /**
    * 预估卡片内容体高度
    */
   public int estimateHeight = -1;

   /**
    * 分别是item类型和对应数据内容体
    *
    * @param aType    类型
    * @param aHtmlItem 数据内容体
    */
   public ImgTextBean(ImgTextType aType, HtmlParserManager.HtmlItem aHtmlItem) {
      type = aType;
      cItem = aHtmlItem;
   }

   /**
    * 分别是item类型和对应数据内容体，以及预下载文件数据
    *
    * @param aType    类型
    * @param aHtmlItem 数据内容体
    * @param downloadImg 预下载文件数据
    */
   public ImgTextBean(ImgTextType aType, HtmlParserManager.HtmlItem aHtmlItem, ImgFile downloadImg) {
      type = aType;
      cItem = aHtmlItem;
      imgFile = downloadImg;
   }

   @Override
   public boolean equals(Object o) {
      ISurgeon surgeon$dispatch = $surgeonFlag;
      if (InstrumentAPI.support(surgeon$dispatch, "2")) {
         return ((Boolean) surgeon$dispatch.surgeon$dispatch("2", new Object[]{this, o})).booleanValue();
      } else if (this == o) {
         return true;
      } else {
         if (o == null || getClass() != o.getClass()) {
            return false;
         }
         ImgTextBean that = (ImgTextBean) o;
         // The fragment ints and the enum type are compared directly; cItem and imgFile go through
         // Guava Objects.equal, so either may be null.
         if (this.imgFragmentIndex != that.imgFragmentIndex || this.imgFragmentWidth != that.imgFragmentWidth || this.imgFragmentHeight != that.imgFragmentHeight || !Objects.equal(this.cItem, that.cItem) || this.type != that.type || !Objects.equal(this.imgFile, that.imgFile)) {
            return false;
         }
         return true;
      }
   }

   @Override
   public int hashCode() {
      ISurgeon surgeon$dispatch = $surgeonFlag;
      if (InstrumentAPI.support(surgeon$dispatch, "3")) {
         return ((Integer) surgeon$dispatch.surgeon$dispatch("3", new Object[]{this})).intValue();
      }
      return Objects.hashCode(this.cItem, this.type, this.imgFile, Integer.valueOf(this.imgFragmentIndex), Integer.valueOf(this.imgFragmentWidth), Integer.valueOf(this.imgFragmentHeight));
   }

   /**
    * 预估内容体高度，无法估算时取IMG_SPLIT_HEIGHT
    */
   public int estimateHeight(Activity activity, View view) {
      ISurgeon surgeon$dispatch = $surgeonFlag;
      if (InstrumentAPI.support(surgeon$dispatch, "1")) {
         return ((Integer) surgeon$dispatch.surgeon$dispatch("1", new Object[]{this, activity, view})).intValue();
      } else if (estimateHeight >= 0) {
         return estimateHeight;
      } else {
         if (type != null) {
            int screenWidth = ProjectDetailHelper.instance.getContentWidth(activity);
            switch (type) {
               case TEXT:
                  // TEXT measures the passed view itself, so it must be non-null: the text is set,
                  // then the view is measured at most screenWidth wide and 20000 high. A height of
                  // zero leaves the cache at -1, so the fallback applies.
                  TextView tv = view.findViewById(R.id.id_new_project_item_text);
                  if (tv != null) {
                     tv.setText(cItem.getText());
                     view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
                     int textH = view.getMeasuredHeight();
                     if (textH > 0) {
                        estimateHeight = textH;
                     }
                  }
                  break;
               case IMG_CDN_SPLIT_URL:
               case IMG_CDN_NONE_SPLIT_URL:
                  // Scales the stored fragment height by screenWidth over the item's source width;
                  // for example, height 500, screenWidth 1080 and width 1440 give 375.
                  int cdnWidth = cItem.getWidth();
                  if (cdnWidth > 0) {
                     estimateHeight = (int) ((float) imgFragmentHeight * screenWidth / cdnWidth);
                  }
                  break;
               case IMG_LOCAL_SPLIT_FILE:
               case IMG_LOCAL_FULL_FILE:
                  // Scales the file's own height to screenWidth; for example, a 750 by 1500 file
                  // at screenWidth 1080 gives 2160.
                  ImgFile f = imgFile;
                  if (f != null) {
                     int w = f.getImgW();
                     int h = f.getImgH();
                     if (w > 0 && h > 0) {
                        estimateHeight = (int) ((float) h * screenWidth / w);
                     }
                  }
                  break;
               case IMG_URL:
                  // Both fragment sizes must be positive, so the -1 defaults skip this and fall
                  // through to the fallback.
                  if (imgFragmentWidth > 0 && imgFragmentHeight > 0) {
                     estimateHeight = (int) ((float) imgFragmentHeight * screenWidth / imgFragmentWidth);
                  }
                  break;
               default:
                  estimateHeight = IMG_SPLIT_HEIGHT;
                  break;
            }
         }
         // Catches every path that left the cache negative, so later calls return this cached
         // value instead of measuring again.
         if (estimateHeight < 0) {
            estimateHeight = IMG_SPLIT_HEIGHT;
         }
         return estimateHeight;
      }
   }

}
