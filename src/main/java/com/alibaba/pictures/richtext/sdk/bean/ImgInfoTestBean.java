/*
 * Flat snapshot of an ImgTextBean's image data. The constructor copies the type name, URL,
 * declared size, link and list index from the parsed item, plus the file and fragment details from
 * the bean.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import java.io.Serializable;

public class ImgInfoTestBean implements Serializable {

    public String imgTypeName;
    public String imgUrl;
    public int damaiWidth;
    public int damaiHeight;
    public String href;

    public int indexAtTotalImgList;
    public ImgInfoResTestBean resImg;

    public ImgFile imgFileInfo;
    public int imgFragmentIndex;
    public int imgFragmentWidth;
    public int imgFragmentHeight;

    public int showingBitmapW;
    public int showingBitmapH;
    public int minLocalSplitArea;
    public int screenCardWidth;
    public int estimateHeight;




    /**
     * bean.type, bean.cItem and the item's content must be non-null, because each is dereferenced.
     * resImg, showingBitmapW/H, minLocalSplitArea and screenCardWidth are left at their defaults.
     */
    public ImgInfoTestBean(ImgTextBean bean) {
        this.imgTypeName = bean.type.name();
        this.imgUrl = bean.cItem.getContent().toString();
        this.damaiWidth = bean.cItem.getWidth();
        this.damaiHeight = bean.cItem.getHeight();
        this.href = bean.cItem.getHref();
        this.indexAtTotalImgList = bean.cItem.typeIndex;
        this.imgFileInfo = bean.imgFile;
        this.imgFragmentIndex = bean.imgFragmentIndex;
        this.imgFragmentWidth = bean.imgFragmentWidth;
        this.imgFragmentHeight = bean.imgFragmentHeight;
        this.estimateHeight = bean.estimateHeight;
    }

    public ImgInfoTestBean() {
    }
}
