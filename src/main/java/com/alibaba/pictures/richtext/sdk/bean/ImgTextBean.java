/*
 * One renderable rich-text item, either text or an image in one of several forms, with the data
 * needed to lay it out. estimateHeight computes a display height for each type and caches it. Text
 * is measured through an inflated view, and local files and remote images are scaled to the
 * content width. Other types, or missing data, fall back to IMG_SPLIT_HEIGHT. Equality ignores the
 * cached height, so a bean keeps its identity after it has been measured.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.richtext.R;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager;
import com.google.common.base.Objects;

import java.io.Serializable;

import unnamed.DisplayHelper2;

public class ImgTextBean implements Serializable {
    public ImgTextType type;
    public HtmlParserManager.ConvertedItem cItem;
    public ImgFile imgFile;

    public static final int IMG_SPLIT_HEIGHT = 500;
    /**
     * Fragment index and sizes default to -1, meaning unset. The IMG_URL height branch only runs
     * when both sizes are positive.
     */
    public int imgFragmentIndex = -1;
    public int imgFragmentHeight = -1;
    public int imgFragmentWidth = -1;
    /**
     * Cached result of estimateHeight. -1 means not computed yet, and any value of zero or more is
     * returned directly on later calls.
     */
    public int estimateHeight = -1;

    public ImgTextBean(ImgTextType type, HtmlParserManager.ConvertedItem cItem) {
        this.type = type;
        this.cItem = cItem;
    }

    public ImgTextBean(ImgTextType type, HtmlParserManager.ConvertedItem cItem, ImgFile imgFile) {
        this.type = type;
        this.cItem = cItem;
        this.imgFile = imgFile;
    }

    /**
     * Builds a TEXT bean that wraps the given string in a SpannableString, so it follows the same
     * text path as parsed items. Item type 1 is set as it stands.
     */
    public static ImgTextBean makePlaceHolder(String placeHolderTxt) {
        HtmlParserManager.ConvertedItem placeHolderItem = new HtmlParserManager.ConvertedItem();
        placeHolderItem.type = 1;
        placeHolderItem.content = new SpannableString(placeHolderTxt);
        return new ImgTextBean(ImgTextType.TEXT, placeHolderItem);
    }

    /**
     * Compares type, item, file and fragment fields but not estimateHeight, matching the fields
     * used by hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImgTextBean that = (ImgTextBean) o;
        return imgFragmentIndex == that.imgFragmentIndex &&
                imgFragmentWidth == that.imgFragmentWidth &&
                imgFragmentHeight == that.imgFragmentHeight &&
                Objects.equal(cItem, that.cItem) &&
                type == that.type &&
                Objects.equal(imgFile, that.imgFile);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cItem, type, imgFile, imgFragmentIndex, imgFragmentWidth, imgFragmentHeight);
    }

    /**
     * Returns the display height in pixels and stores it, so later calls skip the work. act
     * supplies the content width, and for text beans inflate must contain the text view. A result
     * below zero is replaced with IMG_SPLIT_HEIGHT.
     */
    public int estimateHeight(Activity act, View inflate) {
        if (estimateHeight >= 0) {
            return estimateHeight;
        }
        // A null type skips every branch and ends at the 500 fallback.
        if (this.type != null) {

            int width = DisplayHelper2.INSTANCE.getContentWidth(act);
            switch (this.type) {
                case TEXT:
                    /**
                     * 文本类型,测量的当前要测量的布局的宽高
                     */
                    TextView textView = inflate.findViewById(R.id.rich_new_project_item_text);
                    if (textView != null) {
                        textView.setText(this.cItem.getContent());
                        // Width is capped at the content width so the text wraps as it would on
                        // screen. The 20000 cap leaves room for long text.
                        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
                        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST);
                        inflate.measure(widthMeasureSpec, heightMeasureSpec);

                        int measuredHeight = inflate.getMeasuredHeight();
                        // A zero measurement is not cached here, so it falls through to the 500
                        // fallback.
                        if (measuredHeight > 0)
                            this.estimateHeight = measuredHeight;
                    }
                    break;
                case IMG_LOCAL_FULL_FILE:
                case IMG_LOCAL_SPLIT_FILE:
                    //获取当前已经下载的bitmap的宽高
                    if (this.imgFile != null) {
                        int w = this.imgFile.getImgW();
                        int h = this.imgFile.getImgH();
                        // Keeps the aspect ratio at the content width. For example, a 1000x2000
                        // file shown at width 500 gives 2000*500/1000 = 1000.
                        if (w > 0 && h > 0) {
                            //待显示图的Height = 原始图的Height * (待显示图Width / 原始图的Width)
                            this.estimateHeight = (int) (h * ((float) width) / w);
                        }
                    }
                    break;
                case IMG_CDN_NONE_SPLIT_URL:
                case IMG_CDN_SPLIT_URL:
                    // Scales the fragment height by the declared item width. For example, fragment
                    // height 500, item width 750 and content width 375 give 250.
                    int cdnW = this.cItem.getWidth();
                    if (cdnW > 0) {
                        //获取将要显示的图的bitmap的宽高
                        this.estimateHeight = (int) (this.imgFragmentHeight * ((float) width) / cdnW);
                    }
                    break;
                case IMG_URL:
                    // Both fragment sizes must be set. For example, 600x900 at content width 300
                    // gives 900*300/600 = 450.
                    if (this.imgFragmentWidth > 0 && this.imgFragmentHeight > 0) {
                        this.estimateHeight = (int) (this.imgFragmentHeight * ((float) width) / this.imgFragmentWidth);
                    }
                    break;
                // IMG_GIF and IMG_FAIL reach this branch and get the fixed height.
                default:
                    this.estimateHeight = IMG_SPLIT_HEIGHT;
                    break;
            }
        }

        // Catches every path that left the value unset, such as a null type, a missing view or
        // file, or zero sizes.
        if (this.estimateHeight < 0) {
            this.estimateHeight = IMG_SPLIT_HEIGHT;
        }
        return this.estimateHeight;
    }
}
