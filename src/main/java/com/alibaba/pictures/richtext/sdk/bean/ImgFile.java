/*
 * Describes an image file on disk: its pixel width and height, its path, and a fragment index
 * within that file. Value equality covers all four fields, and hashCode uses the same four. So
 * equal ImgFile objects hash alike and can serve as map keys.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import com.google.common.base.Objects;

import java.io.Serializable;

public class ImgFile implements Serializable {
    public int imgW;
    public int imgH;
    public String imgFilePath;
    /**
     * Index of this piece inside the file. It is part of equality, so two fragments of the same
     * file and size still differ.
     */
    public int indexFragmentAtFile;

    /**
     * Leaves the sizes and index at zero and the path null.
     */
    public ImgFile() {
    }

    public ImgFile(int imgW, int imgH, String imgFilePath, int indexFragmentAtFile) {
        this.imgW = imgW;
        this.imgH = imgH;
        this.imgFilePath = imgFilePath;
        this.indexFragmentAtFile = indexFragmentAtFile;
    }

    public String getImgFilePath() {
        return imgFilePath;
    }

    public int getImgH() {
        return imgH;
    }

    public int getImgW() {
        return imgW;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImgFile imgFile = (ImgFile) o;
        return imgW == imgFile.imgW &&
                imgH == imgFile.imgH &&
                indexFragmentAtFile == imgFile.indexFragmentAtFile &&
                Objects.equal(imgFilePath, imgFile.imgFilePath);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(imgW, imgH, imgFilePath, indexFragmentAtFile);
    }
}
